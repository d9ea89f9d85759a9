/*
 * Command parameter that holds one path string and no other data.
 */
package com.melsatra.pro.api.bean

data class ListFileParam(
    val path: String
) : CommandParam()
