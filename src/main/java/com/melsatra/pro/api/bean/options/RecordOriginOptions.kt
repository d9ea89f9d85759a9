/*
 * Recording capture settings: the same fields as OriginOptions with larger defaults, origin saving
 * on, plus a logMode integer.
 */
package com.melsatra.pro.api.bean.options

class RecordOriginOptions(
    mime: String = Mime.H264.toString(),
    width: Int = 2560,
    height: Int = 1440,
    framerate: Int = 30,
    bitrate: Int = 15000,
    saveOrigin: Boolean = true,
    var logMode: Int = 0, // 录像模式
) : OriginOptions(mime, width, height, framerate, bitrate, saveOrigin)
