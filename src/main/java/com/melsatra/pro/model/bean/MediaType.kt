/*
 * String constants naming media kinds; CameraFile.type holds one of them and starts at UNKNOWN.
 */
package com.melsatra.pro.model.bean

class MediaType {
    companion object {
        const val VIDEO = "video"
        const val HDR = "hdr"
        const val RAW = "raw"
        const val BURST = "burst"
        const val BRACKET = "bracket"
        const val TIMELAPSE = "timelapse"
        const val UNKNOWN = "unknown"
    }
}
