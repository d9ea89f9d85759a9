/*
 * Describes a recording request and provides Factory presets for normal, high framerate, timelapse
 * and storage speed test recordings. The normal and high framerate presets attach the shared
 * Factory.audio value, while the timelapse and speed test presets leave audio null. Gson reads and
 * writes stitching under the key "stiching".
 */
package com.melsatra.pro.api.bean

import com.melsatra.pro.api.bean.options.AudioOptions
import com.melsatra.pro.api.bean.options.Mime
import com.melsatra.pro.api.bean.options.RecordOriginOptions
import com.melsatra.pro.api.bean.options.StitchingOptions
import com.melsatra.pro.api.bean.options.TimelapseOptions

class RecordParam(
    /**
     * 录像原始输出码流配置，[RecordOriginOptions]
     */
    var origin: RecordOriginOptions = RecordOriginOptions(bitrate = 30000),

    @com.google.gson.annotations.SerializedName("stiching")
    /**
     * 缝合输出参数，[StitchingOptions]
     */
    var stitching: StitchingOptions? = null,

    /**
     * 音频编码相关的参数，[AudioOptions]
     */
    var audio: AudioOptions? = null,

    /**
     * 延时摄影参数，[TimelapseOptions]
     */
    var timelapse: TimelapseOptions? = null,

    /**
     * 录制时长
     */
    var duration: Int = -1,

    /**
     * 文件覆盖
     */
    var fileOverride: Boolean = false,

    /**
     * 存储路径
     */
    var storagePath: String? = null,

    /**
     * 本次录制是否进行实时速度测试
     */
    var storageSpeedTest: Boolean = false,

    var stabilization : Boolean = true,// 是否开启防抖

    val logMode: Int = 0,
) : CommandParam() {

    object Factory {

        /**
         * Shared mutable audio settings read by normalParam and highFpsParam at call time;
         * reassigning it changes the audio of every later request they build.
         */
        var audio = AudioOptions("aac", "s16", "stereo", 48000, 128)

        fun normalParam(
            contentType: StitchingOptions.Mode,
            width: Int,
            height: Int,
            stitchingW: Int? = null,
            stitchingH: Int? = null,
            bitrate: Int? = null,
            logMode: Int = 0,
        ): RecordParam {
            // The origin bitrate comes from an exact size match: 1920x1440 (is4K) gives 30_000,
            // while 3840x2160, 3200x2400, 2560x1440 and any unmatched size all give 40_000.
            val origin = RecordOriginOptions(width = width, height = height,
                    bitrate = when {
                        is8K(width, height) -> 40_000
                        is6K(width, height) -> 40_000
                        is5K(width, height) -> 40_000
                        is4K(width, height) -> 30_000
                        else -> 40_000
                    }, logMode = logMode)
            // A stitched output is added only when stitchingW, stitchingH and bitrate are all
            // non-null, and its bitrate is multiplied by 1000, so 50 becomes 50000. If any of them
            // is null, no stitching is requested.
            return if (stitchingW != null && stitchingH != null && bitrate != null) {
                val stitching = StitchingOptions(mode = contentType.toString(), width = stitchingW, height = stitchingH, bitrate = bitrate * 1000)
                RecordParam(origin = origin, stitching = stitching, audio = audio, logMode = logMode)
            } else {
                RecordParam(origin = origin, audio = audio, logMode = logMode)
            }
        }

        fun highFpsParam(
            contentType: StitchingOptions.Mode,
            logMode: Int
        ): RecordParam {
            // PANO gets 1920x1080 at framerate 120, and every other mode gets 1920x1440 at
            // framerate 60, both with bitrate 40_000.
            val options = if (contentType == StitchingOptions.Mode.PANO) {
                RecordOriginOptions(width = 1920, height = 1080, framerate = 120, bitrate = 40_000)
            } else {
                RecordOriginOptions(width = 1920, height = 1440, framerate = 60, bitrate = 40_000)
            };
            return RecordParam(origin = options, audio = audio, logMode = logMode)
        }


        fun timelapseParam(interval: Int = 0): RecordParam {
            // The timelapse origin is a JPEG 4000x3000 output with saveOrigin true, and no audio
            // or stitching is set.
            return RecordParam(origin = RecordOriginOptions(mime = Mime.JPEG.toString(), width = 4000, height = 3000, saveOrigin = true),
                    timelapse = TimelapseOptions(true, interval))
        }

        fun storageSpeedTestParam(): RecordParam {
            // Sets up a 3840x2160 recording with duration 60 and the speed test flag set, with
            // stabilization turned off.
            return RecordParam(
                origin = RecordOriginOptions(width = 3840, height = 2160, bitrate = 40000, saveOrigin = true),
                duration = 60,
                storageSpeedTest = true,
                stabilization = false
            )
        }


        /**
         * The size checks compare exact width and height, so a swapped pair such as 2160x3840
         * matches none of them.
         */
        fun is8K(width: Int, height: Int): Boolean {
            return width == 3840 && height == 2160
        }

        fun is6K(width: Int, height: Int): Boolean {
            return width == 3200 && height == 2400
        }

        fun is5K(width: Int, height: Int): Boolean {
            return width == 2560 && height == 1440
        }

        fun is4K(width: Int, height: Int): Boolean {
            return width == 1920 && height == 1440
        }


        /**
         * 其他没有的录像模式，没有想要的，自己构造
         */
    }
}
