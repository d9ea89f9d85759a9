/*
 * Builds the parameters of a video recording command: an origin stream, an optional stitched
 * stream, audio, timelapse and property options. Callers mostly go through Factory, whose methods
 * choose resolution, frame rate and origin bitrate for each recording mode. Each video method adds
 * a stitched stream only when its width, height and bitrate are all given. The video methods all
 * read the one mutable Factory.audio, so changing it affects every later video param, while the
 * timelapse methods send no audio. Gson writes the stitching field under the JSON key "stiching".
 */
package com.melsatra.prosdk.api.bean

import com.melsatra.prosdk.api.bean.options.AudioOptions
import com.melsatra.prosdk.api.bean.options.Mime
import com.melsatra.prosdk.api.bean.options.PropertyOptions
import com.melsatra.prosdk.api.bean.options.RecordOriginOptions
import com.melsatra.prosdk.api.bean.options.StitchingOptions
import com.melsatra.prosdk.api.bean.options.TimelapseOptions
import com.google.gson.annotations.SerializedName

/**
 * 视频录制指令参数
 */
class RecordParam(
    var origin: RecordOriginOptions? = RecordOriginOptions(
        bitrate = 30000
    ),
    @SerializedName("stiching")
    var stitching: StitchingOptions? = null,
    var audio: AudioOptions? = null,
    var timelapse: TimelapseOptions? = null,
    var properties: PropertyOptions? = null
) : CommandParam() {

    object Factory {

        /**
         * Builds a standard recording: picks the origin bitrate from the exact origin size, lowers
         * it for 3840x2160 at 5 fps, then adds a stitched stream only when stitchingW, stitchingH
         * and the possibly adjusted map bitrate are all non-null.
         */
        fun normalParam(
            contentType: StitchingOptions.Mode,
            width: Int,
            height: Int,
            stitchingW: Int? = null,
            stitchingH: Int? = null,
            bitrate: Int? = null,
            framerate: Float = 30f,
            logMode: Int = 0,
            properties: PropertyOptions?
        ): RecordParam {

            // Exact size matches only: 3840x2160 and 3200x2400 give 40000, 1920x1440 and 2560x1440
            // give 30000, and any other size, swapped dimensions included, falls to 40000.
            var originBitrate = when {
                is8K(width, height) -> 40000
                is6K(width, height) -> 40000
                is4K(width, height) -> 30000
                is5K(width, height) -> 30000
                else -> 40000
            }
            var newMapBitrate = bitrate

            // With a full stitching request, only a 7680x3840 stitched size lowers the origin to
            // 8000 and the map bitrate to 12. Any other stitched size keeps origin 40000 and the
            // caller's bitrate. Without a full stitching request the origin simply drops to 8000.
            if(is8K5FPS(width, height, framerate)) {  // 8K5fps
                if (stitchingW != null && stitchingH != null && bitrate != null) {
                    if (stitchingW == 7680 && stitchingH == 3840) {
                        originBitrate = 8000
                        newMapBitrate = 12
                    }
                } else {
                    originBitrate = 8000
                }
            }

            val originOptions = RecordOriginOptions(
                framerate = framerate,
                bitrate = originBitrate,
                width = width,
                height = height,
                logMode = logMode
            )

            // The stitched bitrate is the map value times 1000, so the 8K 5 fps case sends 12000
            // and a caller bitrate of 20 sends 20000. The stitched stream shares the origin frame
            // rate.
            return if (stitchingW != null && stitchingH != null && newMapBitrate != null) {
                RecordParam(
                    origin = originOptions,
                    stitching = StitchingOptions(
                        mode = contentType.toString(),
                        height = stitchingH,
                        width = stitchingW,
                        framerate = framerate,
                        bitrate = newMapBitrate * 1000
                    ),
                    audio = audio,
                    timelapse = null,
                    properties = properties
                )
            } else {
                RecordParam(
                    origin = originOptions,
                    stitching = null,
                    audio = audio,
                    timelapse = null,
                    properties = properties
                )
            }
        }

        /**
         * Takes no size, bitrate or frame rate from the caller; only contentType, logMode and
         * properties vary the result.
         */
        fun highFpsParam(
            contentType: StitchingOptions.Mode,
            logMode: Int,
            properties: PropertyOptions?
        ): RecordParam {

            // High-frame-rate recording never adds a stitched stream. PANO records 1920x1080 at
            // 120 fps. Every other mode records 1920x1440 at 60 fps.
            val originOptions = when (contentType) {
                StitchingOptions.Mode.PANO -> {  //录制全景
                    RecordOriginOptions(
                        framerate = 120f,
                        bitrate = 40000,
                        width = 1920,
                        height = 1080,
                        logMode = logMode
                    )
                }
                else -> {
                    RecordOriginOptions(
                        framerate = 60f,
                        bitrate = 40000,
                        width = 1920,
                        height = 1440,
                        logMode = logMode
                    )
                }
            }

            return RecordParam(
                origin = originOptions,
                stitching = null,
                audio = audio,
                timelapse = null,
                properties = properties
            )
        }


        /**
         * Photo-style timelapse at a fixed 4000x3000 origin, JPEG by default, with no audio or
         * stitched stream; interval is passed straight into TimelapseOptions with the enabled flag
         * set to true.
         */
        fun timelapseParam(
            mime: Mime = Mime.JPEG,
            interval: Long = 0,
            properties: PropertyOptions?
        ) = RecordParam(
            origin = RecordOriginOptions(
                mime = mime.toString(),
                width = 4000,
                height = 3000
            ),
            stitching = null,
            audio = null,
            timelapse = TimelapseOptions(true, interval),
            properties = properties
        )

        /**
         * Same output as timelapseParam, except that mime has no default and must be given.
         */
        fun timelapseParam2(
            mime: Mime,
            interval: Long = 0,
            properties: PropertyOptions?
        ) = RecordParam(
            origin = RecordOriginOptions(
                mime = mime.toString(),
                width = 4000,
                height = 3000
            ),
            stitching = null,
            audio = null,
            timelapse = TimelapseOptions(true, interval),
            properties = properties
        )

        /**
         * Same as timelapseParam2 but with a 5280x3956 origin.
         */
        fun timelapseParamTitan(
            mime: Mime,
            interval: Long = 0,
            properties: PropertyOptions?
        ) = RecordParam(
            origin = RecordOriginOptions(
                mime = mime.toString(),
                width = 5280,
                height = 3956
            ),
            stitching = null,
            audio = null,
            timelapse = TimelapseOptions(true, interval),
            properties = properties
        )

        /**
         * Unlike normalParam there is no size table or 5 fps adjustment, and the hdr flag is
         * passed to the origin options.
         */
        fun normalParam2(
            contentType: StitchingOptions.Mode,
            width: Int,
            height: Int,
            stitchingW: Int? = null,
            stitchingH: Int? = null,
            bitrate: Int? = null,
            framerate: Float = 30f,
            logMode: Int = 0,
            hdr: Boolean = false,
            properties: PropertyOptions?
        ): RecordParam {

          //宽度  720,1920,3840
            val bitr = when {
                // Every branch that follows yields 60000, so only whether a stitched stream is
                // requested matters: 120000 for origin-only recording, 60000 otherwise.
                stitchingW == null || stitchingH == null || bitrate == null -> 120000 //录制纯原画
                stitchingW == 720 -> 60000
                stitchingW == 1920 -> 60000
                stitchingW == 3840 -> 60000
                else -> 60000
            }

            val originOptions = RecordOriginOptions(
                framerate = framerate,
                bitrate = bitr,
                width = width,
                height = height,
                logMode = logMode,
                hdr = hdr
            )

            // Same gate as normalParam, but on the caller's own bitrate, so for example a bitrate
            // of 50 becomes 50000 in the stitched stream.
            return if (stitchingW != null && stitchingH != null && bitrate != null) {
                RecordParam(
                    origin = originOptions,
                    stitching = StitchingOptions(
                        mode = contentType.toString(),
                        height = stitchingH,
                        width = stitchingW,
                        framerate = framerate,
                        bitrate = bitrate * 1000
                    ),
                    audio = audio,
                    timelapse = null,
                    properties = properties
                )
            } else {
                RecordParam(
                    origin = originOptions,
                    stitching = null,
                    audio = audio,
                    timelapse = null,
                    properties = properties
                )
            }
        }

        /**
         * Builds the same shape as normalParam2, with a different origin bitrate and with codec
         * and bit depth chosen by tenBit.
         */
        fun normalParamTitan(
            contentType: StitchingOptions.Mode,
            width: Int,
            height: Int,
            stitchingW: Int? = null,
            stitchingH: Int? = null,
            bitrate: Int? = null,
            framerate: Float = 30f,
            logMode: Int = 0,
            properties: PropertyOptions?,
            tenBit: Boolean,  // 是否使用10bit
            hdr: Boolean = false
        ): RecordParam {

            //宽度 720,1920,3840
            val bitr = when {
                // As in normalParam2 the width branches are all equal: 180000 when recording
                // origin only, 30000 whenever a stitched stream is requested.
                stitchingW == null || stitchingH == null || bitrate == null -> 180000 //录制纯原画
                stitchingW == 720 -> 30000
                stitchingW == 1920 -> 30000
                stitchingW == 3840 -> 30000
                else -> 30000
            }

            // tenBit picks H265 with bit depth 10, otherwise H264 with bit depth 8. The two
            // settings always change together.
            val originOptions =
                RecordOriginOptions(
                    mime = if (tenBit) Mime.H265.toString() else Mime.H264.toString(),
                    bitrate = bitr,
                    width = width,
                    height = height,
                    bitDepth = if (tenBit) 10 else 8,
                    framerate = framerate,
                    logMode = logMode,
                    hdr = hdr
                )

            return if (stitchingW != null && stitchingH != null && bitrate != null) {
                RecordParam(
                    origin = originOptions,
                    stitching = StitchingOptions(
                        mode = contentType.toString(),
                        height = stitchingH,
                        width = stitchingW,
                        framerate = framerate,
                        bitrate = bitrate * 1000
                    ),
                    audio = audio,
                    timelapse = null,
                    properties = properties
                )
            } else {
                RecordParam(
                    origin = originOptions,
                    stitching = null,
                    audio = audio,
                    timelapse = null,
                    properties = properties
                )
            }
        }

        /**
         * Each size check demands that both dimensions match exactly. Only normalParam uses these
         * checks.
         */
        private fun is4K(w: Int, h: Int) = w == 1920 && h == 1440
        private fun is5K(w: Int, h: Int) = w == 2560 && h == 1440
        private fun is6K(w: Int, h: Int) = w == 3200 && h == 2400
        private fun is8K(w: Int, h: Int) = w == 3840 && h == 2160
        /**
         * Compares the frame rate with exact float equality, so only exactly 5f matches.
         */
        private fun is8K5FPS(w: Int, h: Int, fps: Float) = w == 3840 && h == 2160 && fps == 5f

        /**
         * Shared, mutable audio settings read on every video factory call rather than copied at
         * startup; reassigning it changes the audio of all later video params but leaves already
         * built ones untouched.
         */
        var audio = AudioOptions("aac", "s16", "stereo", 48000, 128)

    }
}
