package com.melsatra.prosdk.api.bean.options

/**
 * The defaults give 1920x960 at 30 fps and 1000K. hdr and bitDepth are nullable, so null means the
 * value is not yet known.
 */
open class OriginOptions(
    //编码格式：jpeg/raw+jpeg/h264/h265
    var mime: String = Mime.H264.toString(),
    //分辨率宽：有效长度 32-4096
    var width: Int = 1920,
    //分辨率高：有效长度 32-2048
    var height: Int = 960,
    //分辨率帧率：Float 如:24.0
    var framerate: Float = 30f,
    //分辨率码率：单位 K
    var bitrate: Int = 1000,

    var saveOrigin: Boolean = false,
    //LOG模式开启关闭(0：关闭,1：开启是图内,2：开启分离)
    var logMode: Int = 0,
    //需要查询，设置无效 是否设置hdr
    var hdr: Boolean? = null,
    //需要查询，设置无效 位深度：8/10
    var bitDepth: Int? = null)
