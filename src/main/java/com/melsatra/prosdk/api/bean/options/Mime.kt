/*
 * Encoding names whose toString gives the lowercase string, e.g. RAW_JPEG gives "raw+jpeg".
 */
package com.melsatra.prosdk.api.bean.options

enum class Mime private constructor(private val mime: String) {
    JPEG("jpeg"),
    RAW("raw"),
    H264("h264"),
    H265("h265"),
    RAW_JPEG("raw+jpeg");

    override fun toString(): String {
        return mime
    }
}
