package com.melsatra.prosdk.api.bean.options

import com.google.gson.annotations.SerializedName

/**
 *
 * @param mime  编码格式：h264/h265
 * @param mode  拼接类型：pano/watermark
 * @param width 分辨率宽：有效长度 32-4096
 * @param height    分辨率高：有效长度 32-2048
 * @param framerate 分辨率帧率：如:24.0
 * @param bitrate   分辨率码率：单位 K
 * @param map   投影：flat/cubic/flat-horizontal-od/flat-even-od/flat-high-view
 * @param algorithm 算法：ptc/ofa
 * @param liveUrl   直播推流地址
 * @param format    直播格式：rtmp/rtsp/hls, default:rtmp
 * @param liveOnHdmi    是否通过HDMI直播: default:false
 * @param fileSave  同时录制拼接的视频：default:false
 */
class LiveStitchingOptions(
    mime: String = Mime.H264.toString(),
    mode: String = Mode.PANO.toString(),
    width: Int? = null,
    height: Int? = null,
    framerate: Float? = null,
    bitrate: Int? = null,
    map: String = StitchingOptions.Map.FLAT.toString(),
    algorithm: String? = null,
    @SerializedName("_liveUrl")
    var liveUrl: String? = null,
    var format: String = FORMAT.RTMP.toString(),
    var liveOnHdmi: Boolean = false,
    var fileSave: Boolean = false
) : StitchingOptions(mime, mode, width, height, framerate, bitrate, map, algorithm) {

    /**
     * These are the allowed values for format. The property holds the lowercase string, not the
     * constant, and defaults to "rtmp".
     */
    enum class FORMAT(private val format: String) {
        RTMP("rtmp"),
        RTSP("rtsp"),
        HLS("hls");

        /**
         * This returns the stored string, so renaming a constant leaves saved values unchanged,
         * but editing the string changes what format holds.
         */
        override fun toString(): String {
            return format
        }
    }

}
