/*
 * Pairs a name with another parameter object, so one CommandParam nests inside another.
 */
package com.melsatra.prosdk.api.bean

data class CustomParam(val name: String, val parameters: CommandParam) : CommandParam()
