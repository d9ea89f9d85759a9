package com.melsatra.pro.api.bean.options

/**
 * Defaults to aac at bitrate 1000; samplerate starts at 0.
 */
data class AudioOptions(
    var mime: String = "aac", // 音频编码格式
    var sampleFormat: String? = null, // 采样格式
    var channelLayout: String? = null, // 通道排列格式
    var samplerate: Int = 0, // 采样率
    var bitrate: Int = 1000 // 比特率
)
