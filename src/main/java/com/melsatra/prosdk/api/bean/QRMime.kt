/*
 * Maps each stream format to a fixed integer code, 0 through 3, in type.
 */
package com.melsatra.prosdk.api.bean

enum class QRMime(val type: Int) {
    /**
     * 码流格式H264
     */
    H264(0),

    /**
     * 码流格式H265
     */
    H265(1),

    /**
     * 码流格式JPEG
     */
    JPEG(2),

    /**
     * 码流格式RAW
     */
    RAW(3);
}
