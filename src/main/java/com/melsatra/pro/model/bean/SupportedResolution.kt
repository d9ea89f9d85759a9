/*
 * Describes one recording mode and builds its label in either a high-frame-rate format or a
 * lens-and-size format.
 */
package com.melsatra.pro.model.bean

import com.melsatra.pro.App
import com.melsatra.pro.R

data class SupportedResolution(
    val abbr: String,
    val bitrate: Int,
    val framerate: Float,
    val height: Int,
    val is3d: Boolean,
    val isHDR: Boolean,
    val isHighFPS: Boolean,
    val is10bit : Boolean,
    val isRTS: Boolean,
    val lensCount: Int,
    val width: Int,
    val rtsResolutions: ArrayList<RtsResolutions>? = null
) {
    /**
     * Declared in the body, so equals and copy ignore it; only the high-FPS label reads it.
     */
    var baseFramerate = 29.97f // 高帧率基准帧率

    fun toUIString(): String {

        if (isHighFPS) {
            return "$abbr${if (is3d && !isHDR) "3D" else ""}@$framerate ${
                App.instance.getString(
                    R.string.base_on
                )
            } $baseFramerate"
        } else {
            return "$abbr${if (is3d && !isHDR) "3D" else ""}@${framerate}F(${this.lensCount} * ${this.width}x${this.height})"
        }
    }
}
