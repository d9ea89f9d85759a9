package com.melsatra.pro.model.bean

data class RtsResolutions (
    val abbr: String,
    val framerate: Float,
    val width: Int,
    val height: Int,
) {
    fun toUIString(): String {
        return "$abbr@${framerate}F(${width}x${height})"
    }
}
