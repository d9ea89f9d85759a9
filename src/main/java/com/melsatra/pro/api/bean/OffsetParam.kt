package com.melsatra.pro.api.bean

/**
 * Four optional offset strings, each null until assigned, one per named layout.
 */
class OffsetParam : CommandParam() {
    var offset_3d_left: String? = null
    var offset_3d_right: String? = null
    var offset_pano_16_9: String? = null
    var offset_pano_4_3: String? = null
}
