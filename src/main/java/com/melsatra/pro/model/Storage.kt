/*
 * Immutable storage entry with its path, name, and free and total space; USB and SD name storage
 * kinds.
 */
package com.melsatra.pro.model

data class Storage(
    val type: String,
    val path: String,
    val name: String,
    val free: Double,
    val total: Double,
    val test: Boolean
) {
    companion object {
        const val USB = "usb"
        const val SD = "sd"
    }
}
