/*
 * Adds live-stream settings on top of StitchingOptions: a push URL, the stream container format,
 * an HDMI output flag and a local-save flag. The eight shared constructor values are passed
 * straight to the parent. Gson reads and writes liveUrl under the JSON key _liveUrl.
 */
package com.melsatra.pro.api.bean.options

import com.google.gson.annotations.SerializedName

/**
 * 推送视频流的参数
 */
class LiveStitchingOptions(
    mime: String = Mime.H264.toString(), // 编码格式
    mode: String = StitchingOptions.Mode.PANO.toString(), // 拼接模式
    width: Int? = null, // 宽度
    height: Int? = null, // 高度
    framerate: Int? = null, // 帧率
    bitrate: Int? = null, // 比特率
    map: String = StitchingOptions.Map.FLAT.toString(), // 投影方式
    algorithm: String? = null, // 算法
    @SerializedName("_liveUrl") var liveUrl: String? = null, // 推流地址
    var format: String = FORMAT.RTMP.toString(), // 直播流封装格式 [rtmp, rtsp, hls]
    var liveOnHdmi: Boolean = false, // HDMI 输出拼接直播流
    var fileSave: Boolean = false // 本机也保存视频文件
) : StitchingOptions(mime, mode, width, height, framerate, bitrate, map, algorithm) {

    enum class FORMAT(private val format: String) {
        RTMP("rtmp"),
        RTSP("rtsp"),
        HLS("hls");

        /**
         * Returns the lowercase name, which is the value the format field stores.
         */
        override fun toString(): String {
            return format
        }
    }
}
