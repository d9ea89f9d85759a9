/*
 * Holds preview stream settings with defaults for a 1920x1440 origin, a 1920x960 stitched output
 * and AudioOptions built from "aac", "s16", "stereo", 48000 and 128.
 */
package com.melsatra.pro.api.bean

import com.melsatra.pro.api.bean.options.AudioOptions
import com.melsatra.pro.api.bean.options.OriginOptions
import com.melsatra.pro.api.bean.options.StitchingOptions

data class PreviewParam(
    var origin: OriginOptions = OriginOptions(width = 1920, height = 1440, expo = 1500),
    @com.google.gson.annotations.SerializedName("stiching")
    var stitching: StitchingOptions = StitchingOptions(width = 1920, height = 960),
    var audio: AudioOptions = AudioOptions("aac", "s16", "stereo", 48000, 128),

    var stabilization : Boolean = true
) : CommandParam() {
    object Factory {
        fun normalParam(): PreviewParam {
            return PreviewParam()
        }

        /**
         * The PANO and STEREO presets keep the 1920x960 stitched size and replace only the mode;
         * every other field uses the class defaults.
         */
        fun panoParam(): PreviewParam {
            return PreviewParam(stitching = StitchingOptions(mode = StitchingOptions.Mode.PANO.toString(), width = 1920, height = 960))
        }

        fun stereoParam(): PreviewParam {
            return PreviewParam(stitching = StitchingOptions(mode = StitchingOptions.Mode.STEREO.toString(), width = 1920, height = 960))
        }
    }
}
