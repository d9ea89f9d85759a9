/*
 * Describes live preview settings as a command parameter: origin stream, stitched output (sent
 * under the JSON key "stiching"), audio and a stabilization flag, each with defaults. The Factory
 * variants keep these defaults and swap out a single block.
 */
package com.melsatra.prosdk.api.bean

import com.melsatra.prosdk.api.bean.options.AudioOptions
import com.melsatra.prosdk.api.bean.options.OriginOptions
import com.melsatra.prosdk.api.bean.options.StitchingOptions
import com.google.gson.annotations.SerializedName

data class PreviewParam(
    var origin: OriginOptions = OriginOptions(width = 1920, height = 1440, bitrate = 15000),
    @SerializedName("stiching")
    var stitching: StitchingOptions = StitchingOptions(width = 1920, height = 960, autoCorrectionDiff = 1000),
    var audio: AudioOptions = AudioOptions("aac", "s16", "stereo", 48000, 128),
    var stabilization: Boolean = true,
) : CommandParam() {

    object Factory {

        fun normalParam(): PreviewParam {
            return PreviewParam()
        }

        /**
         * Replacing the stitching block drops the autoCorrectionDiff of 1000 from the default,
         * leaving whatever StitchingOptions uses when that argument is omitted.
         */
        fun panoParam(): PreviewParam {
            return PreviewParam(
                stitching = StitchingOptions(mode = StitchingOptions.Mode.PANO.toString(), width = 1920, height = 960)
            )
        }

        fun stereoParam(): PreviewParam {
            return PreviewParam(
                stitching = StitchingOptions(mode = StitchingOptions.Mode.STEREO.toString(), width = 1920, height = 960)
            )
        }

        /**
         * colorMode is passed as logMode, hdr stays null unless given, and the default stitching
         * block with its autoCorrectionDiff is kept.
         */
        fun colorModeAndHdrParam(colorMode: Int, hdr: Boolean? = null): PreviewParam {
            return PreviewParam(
                origin = OriginOptions(width = 1920, height = 1440, bitrate = 15000, logMode = colorMode, hdr = hdr)
            )
        }

    }

}
