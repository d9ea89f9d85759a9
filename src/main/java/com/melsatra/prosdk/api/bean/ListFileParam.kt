/*
 * Command parameter carrying one path string for a file listing.
 */
package com.melsatra.prosdk.api.bean

data class ListFileParam(
    val path: String,
): CommandParam()
