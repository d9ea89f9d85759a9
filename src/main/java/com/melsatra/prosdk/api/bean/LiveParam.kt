/*
 * Assembles the parameter for a live-stream command from origin encoding, stitched output, audio,
 * auto-connect and capture property options. A LiveParam can be built directly with its
 * constructor defaults, or through the Factory presets. Each preset creates fresh OriginOptions,
 * LiveStitchingOptions and AutoConnectOptions on every call. The presets share one piece of state,
 * Factory.audio, which each reads when called, so assign it before building any param that needs a
 * different audio setup.
 */
package com.melsatra.prosdk.api.bean

import com.melsatra.prosdk.api.bean.options.AudioOptions
import com.melsatra.prosdk.api.bean.options.AutoConnectOptions
import com.melsatra.prosdk.api.bean.options.LiveStitchingOptions
import com.melsatra.prosdk.api.bean.options.OriginOptions
import com.melsatra.prosdk.api.bean.options.PropertyOptions
import com.melsatra.prosdk.api.bean.options.StitchingOptions
import com.google.gson.annotations.SerializedName

/**
 * Built directly, it encodes origin at 2560x1440 with bitrate 15000 and leaves stitching, audio
 * and properties null.
 */
class LiveParam(
    var origin: OriginOptions = OriginOptions(width = 2560, height = 1440, bitrate = 15000),
    @SerializedName("stiching")
    var stitching: LiveStitchingOptions? = null, // live中的json参数竟然是 stiching
    var audio: AudioOptions? = null,
    var autoConnect: AutoConnectOptions = AutoConnectOptions(true, 1000, 0),
    var properties: PropertyOptions? = null, // 采集的设置
) : CommandParam() {

    object Factory {

        /**
         * Every factory method passes this value as its audio argument, so reassigning it changes
         * only params built afterwards, not ones already returned.
         */
        var audio: AudioOptions = AudioOptions("aac", "s16", "stereo", 48000, 128)

        fun buildInParam(
            contentType: StitchingOptions.Mode,
            width: Int,
            height: Int,
            originBitrate: Int,
            stitchW: Int,
            stitchH: Int,
            stitchBitrate: Int,
            framerate: Float,
            map: String,
            format: LiveStitchingOptions.FORMAT,
            liveUrl: String,
            saveOrigin: Boolean,
            fileSave: Boolean,
            properties: PropertyOptions?,
            algorithm: String? = null,
        ): LiveParam {
            // The single framerate goes to both origin and stitching, and both enums are sent as
            // their toString() text, so changing an enum's toString changes the strings in the
            // command.
            return LiveParam(
                OriginOptions(
                    bitrate = originBitrate,
                    saveOrigin = saveOrigin,
                    width = width,
                    height = height,
                    framerate = framerate,
                ), LiveStitchingOptions(
                    mode = contentType.toString(),
                    width = stitchW,
                    height = stitchH,
                    bitrate = stitchBitrate,
                    format = format.toString(),
                    framerate = framerate,
                    map = map,
                    algorithm = algorithm,
                    liveUrl = liveUrl,
                    fileSave = fileSave,
                ), audio, AutoConnectOptions(true, 1000, 0), properties
            )
        }

        /**
         * Forwards every argument in the same order to buildInParam, so its result is the same as
         * calling that directly.
         */
        fun customRtmpParam(
            contentType: StitchingOptions.Mode,
            width: Int,
            height: Int,
            originBitrate: Int,
            stitchW: Int,
            stitchH: Int,
            stitchBitrate: Int,
            framerate: Float,
            map: String,
            format: LiveStitchingOptions.FORMAT,
            liveUrl: String,
            saveOrigin: Boolean,
            fileSave: Boolean,
            properties: PropertyOptions?,
            algorithm: String? = null,
        ) = buildInParam(
            contentType,
            width,
            height,
            originBitrate,
            stitchW,
            stitchH,
            stitchBitrate,
            framerate,
            map,
            format,
            liveUrl,
            saveOrigin,
            fileSave,
            properties,
            algorithm,
        )

        /**
         * Unlike buildInParam, it fixes format to RTMP's toString(), sets liveOnHdmi, turns
         * fileSave off and passes no liveUrl, leaving that to LiveStitchingOptions' own default.
         */
        fun hdmiParam(
            contentType: StitchingOptions.Mode,
            width: Int,
            height: Int,
            originBitrate: Int,
            framerate: Float,
            map: String,
            saveOrigin: Boolean,
            stitchW: Int,
            stitchH: Int,
            stitchBitrate: Int,
            properties: PropertyOptions?,
            algorithm: String? = null,
        ) = LiveParam(
            OriginOptions(
                bitrate = originBitrate,
                saveOrigin = saveOrigin,
                width = width,
                height = height,
                framerate = framerate,
            ), LiveStitchingOptions(
                mode = contentType.toString(),
                width = stitchW,
                height = stitchH,
                bitrate = stitchBitrate,
                format = LiveStitchingOptions.FORMAT.RTMP.toString(),
                framerate = framerate,
                map = map,
                algorithm = algorithm,
                liveOnHdmi = true,
                fileSave = false,
            ), audio, AutoConnectOptions(true, 1000, 0), properties
        )

        /**
         * Only bitrate, map and properties come from the caller: origin is fixed at 2560x1440,
         * bitrate 20000, 30 fps with saveOrigin, and stitching at 1920x960, 30 fps on HDMI; for
         * example, aerialParam(8000, m, null) sets stitched bitrate 8000 while origin stays at
         * 20000.
         */
        fun aerialParam(
            bitrate: Int,
            map: String,
            properties: PropertyOptions?
        ) = LiveParam(
            OriginOptions(
                bitrate = 20000,
                saveOrigin = true,
                width = 2560,
                height = 1440,
                framerate = 30f,
            ), LiveStitchingOptions(
                width = 1920,
                height = 960,
                bitrate = bitrate,
                framerate = 30f,
                map = map,
                liveOnHdmi = true,
            ), audio, AutoConnectOptions(true, 1000, 0), properties
        )
    }
}
