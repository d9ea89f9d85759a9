/*
 * Describes one storage volume with its free and total space; SD and USB are values for type.
 */
package com.melsatra.pro.model.bean

data class Storage(
    val index: Int? = null,
    val type: String,
    val path: String,
    val name: String,
    val free: Double,
    val total: Double,
    val test: Boolean,
    val mounttype: String? = null
) {
    companion object {
        const val SD = "sd"
        const val USB = "usb"
    }
}
