/*
 * Command parameter pairing a property name with an optional untyped value.
 */
package com.melsatra.prosdk.api.bean

data class OptionsParam(
    val property: String,
    val value: Any? = null,
): CommandParam()
