/*
 * Describes a photo capture request: each constructor argument fills one option group, and the
 * nested Factory builds common presets. Every preset except rawParam keeps the default JPEG
 * 4000x3000 origin. With Gson, the stitching field is read and written under the key "stiching",
 * so that key is part of the serialized form.
 */
package com.melsatra.pro.api.bean

import com.melsatra.pro.api.bean.options.BurstOptions
import com.melsatra.pro.api.bean.options.HDROptions
import com.melsatra.pro.api.bean.options.Mime
import com.melsatra.pro.api.bean.options.OriginOptions
import com.melsatra.pro.api.bean.options.StitchingOptions

class PictureParam(
    /**
     * 原始输出配置，[OriginOptions]
     */
    var origin: OriginOptions = OriginOptions(mime = Mime.JPEG.toString(),
            width = 4000, height = 3000, saveOrigin = true),

    /**
     * 缝合输出参数，[StitchingOptions]
     */
    @com.google.gson.annotations.SerializedName("stiching")
    var stitching: StitchingOptions? = null,
    /**
     * 连拍参数，[BurstOptions]
     */
    var burst: BurstOptions? = null,
    /**
     * 拍图倒计时
     */
    var delay: Int = 0,

    /**
     * 存储路径
     */
    var storagePath: String? = null,

    /**
     * HDR拍图，[HDROptions]
     */
    var hdr: HDROptions? = null,

    var stabilization: Boolean = true // 是否开启防抖
) : CommandParam() {

    object Factory {

        fun normalParam(
            contentType: StitchingOptions.Mode,
            opticalFlow: Boolean = false,
            delay: Int = 0
        ): PictureParam {
            // The optical flow flag selects the OPTICAL_FLOW algorithm name, otherwise NORMAL;
            // either is passed on as a string.
            val algorithm = if (opticalFlow) {
                StitchingOptions.Algorithm.OPTICAL_FLOW.toString()
            } else {
                StitchingOptions.Algorithm.NORMAL.toString()
            }
            // The size starts at 7680x3840, which PANO keeps. STEREO changes it to 7680x7680, and
            // any other mode falls through with 7680x3840.
            var stichW = 7680
            var stichH = 3840
            if (contentType == StitchingOptions.Mode.PANO) {
                stichW = 7680
                stichH = 3840
            } else if (contentType == StitchingOptions.Mode.STEREO) {
                stichW = 7680
                stichH = 7680
            }
            // Only stitching and delay are set, so origin stays the JPEG 4000x3000 default with
            // saveOrigin true.
            return PictureParam(
                stitching = StitchingOptions(mime = Mime.JPEG.toString(), mode = contentType.toString(),
                    width = stichW, height = stichH, algorithm = algorithm),
                delay = delay
            )
        }

        fun rawParam(
            delay: Int = 0
        ): PictureParam {
            // Uses the same origin size as the default, but with RAW as the mime.
            return PictureParam(origin = OriginOptions(mime = Mime.RAW.toString(), width = 4000, height = 3000, saveOrigin = true), delay = delay)
        }


        fun hdrParam(
            delay: Int = 0,
            hdr: HDROptions = HDROptions(true)
        ): PictureParam {
            // Leaves stitching and burst null; only hdr and delay differ from the constructor
            // defaults.
            return PictureParam(delay = delay, hdr = hdr)
        }


        fun burstParam(
            delay: Int = 0,
            burst: BurstOptions = BurstOptions(true)
        ): PictureParam {
            return PictureParam(burst = burst, delay = delay)
        }

        /**
         * 其他没有的照片拍摄模式，没有想要的，自己构造
         */
    }
}
