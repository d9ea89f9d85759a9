/*
 * Builds the parameter object for a live stream, made up of origin video settings, optional
 * stitched-output settings, audio, auto-connect and stabilization. The constructor gives defaults,
 * and Factory fills in full presets. Every Factory builder passes the shared Factory.audio object
 * and the same auto-connect arguments. Stabilization is always left at its default.
 */
package com.melsatra.pro.api.bean

import com.melsatra.pro.api.bean.options.AudioOptions
import com.melsatra.pro.api.bean.options.AutoConnectOptions
import com.melsatra.pro.api.bean.options.LiveStitchingOptions
import com.melsatra.pro.api.bean.options.OriginOptions
import com.melsatra.pro.api.bean.options.StitchingOptions
import com.melsatra.pro.camera.CameraProperty
import com.google.gson.annotations.SerializedName

/**
 * Unless given, origin is 2560x1440 at bitrate 15000 with no framerate passed, and stitching and
 * audio stay null.
 */
class LiveParam(
    var origin: OriginOptions = OriginOptions(
        width = 2560,
        height = 1440,
        bitrate = 15000
    ),
    @SerializedName("stiching")
    var stitching: LiveStitchingOptions? = null,
    var audio: AudioOptions? = null,
    var autoConnect: AutoConnectOptions = AutoConnectOptions(true, 1000, 0),
    var stabilization: Boolean = true
) : CommandParam() {
    object Factory {
        /**
         * This one instance is passed to every built LiveParam, so reassigning it affects only
         * params built afterwards.
         */
        var audio = AudioOptions(format = "aac", samplefmt = "s16", channellayout = "stereo", samplerate = 48000, bitrate = 128)

        /**
         * The stitched output reuses the origin framerate, so one framerate value drives both
         * streams. The enums are sent as their toString text.
         */
        fun buildInParam(
            contentType: StitchingOptions.Mode,
            width: Int,
            height: Int,
            originBitrate: Int,
            stitchW: Int,
            stitchH: Int,
            stitchBitrate: Int,
            framerate: Int,
            map: String,
            format: LiveStitchingOptions.FORMAT,
            liveUrl: String,
            saveOrigin: Boolean,
            fileSave: Boolean
        ): LiveParam {
            return LiveParam(
                OriginOptions(
                    width = width,
                    height = height,
                    framerate = framerate,
                    bitrate = originBitrate,
                    save = saveOrigin
                ),
                LiveStitchingOptions(
                    contentType = contentType.toString(),
                    width = stitchW,
                    height = stitchH,
                    framerate = framerate,
                    bitrate = stitchBitrate,
                    projection = map,
                    format = format.toString(),
                    url = liveUrl,
                    filesave = fileSave
                ),
                audio,
                autoConnect = AutoConnectOptions(true, 1000, 0)
            )
        }

        /**
         * Same as buildInParam, except the stream URL comes from CameraProperty rather than from
         * the caller.
         */
        fun customRtmpParam(
            contentType: StitchingOptions.Mode, width: Int, height: Int, originBitrate: Int, stitchW: Int, stitchH: Int,
            stitchBitrate: Int, framerate: Int, map: String, format: LiveStitchingOptions.FORMAT, saveOrigin: Boolean,
            fileSave: Boolean
        ): LiveParam {
            // The values are read at call time and joined with a slash, so a server S and a key K
            // give S/K.
            val liveUrl  = "${CameraProperty.liveServer}/${CameraProperty.liveKey}"
            return buildInParam(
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
                fileSave
            )
        }

        /**
         * The format is fixed to the RTMP text, liveOnHdmi is set and file saving is off. No url
         * is passed, so the stitching options keep their own default for it.
         */
        fun hdmiParam(
            contentType: StitchingOptions.Mode,
            width: Int,
            height: Int,
            originBitrate: Int,
            framerate: Int,
            map: String,
            saveOrigin: Boolean,
            stitchW: Int,
            stitchH: Int,
            stitchBitrate: Int
        ): LiveParam {
            return LiveParam(
                OriginOptions(
                    width = width,
                    height = height,
                    framerate = framerate,
                    bitrate = originBitrate,
                    save = saveOrigin
                ),
                LiveStitchingOptions(
                    contentType = contentType.toString(),
                    width = stitchW,
                    height = stitchH ,
                    framerate = framerate,
                    bitrate = stitchBitrate,
                    projection = map,
                    format = LiveStitchingOptions.FORMAT.RTMP.toString(),
                    liveOnHdmi = true,
                    filesave = false
                ),
                audio,
                autoConnect = AutoConnectOptions(true, 1000, 0)
            )
        }

        /**
         * Only the stitched bitrate and projection vary. The origin settings are fixed and saved,
         * and contentType and format are not passed.
         */
        fun aerialParam(
            bitrate: Int,
            map: String
        ): LiveParam {
            // The origin bitrate here is 20000, not the constructor default of 15000. Stitched
            // output is 1920x960 at 30.
            return LiveParam(
                OriginOptions(
                    width = 2560,
                    height = 1440,
                    framerate = 30,
                    bitrate = 20000,
                    save = true
                ),
                LiveStitchingOptions(
                    width = 1920,
                    height = 960,
                    framerate = 30,
                    bitrate = bitrate,
                    projection = map,
                    liveOnHdmi = true
                ),
                audio,
                autoConnect = AutoConnectOptions(true, 1000, 0)
            )
        }
    }
}
