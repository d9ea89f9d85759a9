/*
 * Encoding formats whose toString gives the lowercase string the option classes store.
 */
package com.melsatra.pro.api.bean.options

/**
 * 编码格式
 */
enum class Mime(private val mime: String) {
    JPEG("jpeg"),
    RAW("raw"),
    H264("h264"),
    H265("h265");

    override fun toString(): String {
        return mime
    }
}
