/*
 * String constants naming media kinds; CameraFile.type holds UNKNOWN until something assigns
 * another kind.
 */
package com.melsatra.pro.model

class MediaType {

    companion object {
        const val VIDEO = "video"
        const val BURST = "burst"
        const val RAW = "raw"
        const val HDR = "hdr"
        const val TIMELAPSE = "timelapse"

        const val UNKNOWN = "unknown"
    }

}
