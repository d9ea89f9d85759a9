package com.melsatra.pro.api.bean.options

// 实景画面采集参数
open class OriginOptions(
    var mime: String = Mime.H264.toString(), // 原始视频编码格式
    var width: Int = 1920, // 视频宽度
    var height: Int = 960, // 视频高度
    var framerate: Int = 30, // 帧率
    var bitrate: Int = 1000, // 比特率
    var saveOrigin: Boolean = false // 是否需要原始视频
)
