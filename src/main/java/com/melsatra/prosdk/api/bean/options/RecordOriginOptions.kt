package com.melsatra.prosdk.api.bean.options

/**
 * 设置录像原片的参数
 *
 * @param bitDepth 录制原始编码的比特深度
 */
class RecordOriginOptions(
    mime: String = Mime.H264.toString(),
    width: Int = 2560,
    height: Int = 1440,
    framerate: Float = 30f,
    bitrate: Int = 15000,
    saveOrigin: Boolean = true,
    logMode: Int = 0,
    hdr: Boolean? = null,
    bitDepth: Int? = null
) : OriginOptions(mime, width, height, framerate, bitrate, saveOrigin, logMode, hdr, bitDepth)
