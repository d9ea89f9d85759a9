package com.melsatra.prosdk.api.bean.options

/**
 * flat音频参数
 * @param mime      音频编码
 * @param sampleFormat  采样数据格式
 * @param channelLayout 采样通道类型
 * @param samplerate    采样频率(Hz)
 * @param bitrate   码率
 */
data class AudioOptions(
    var mime: String = "aac",
    var sampleFormat: String? = null,
    var channelLayout: String? = null,
    var samplerate: Int = 0,
    var bitrate: Int = 1000
)
