/*
 * Holds four optional offset strings, each null when absent.
 */
package com.melsatra.prosdk.api.entity

data class OffsetResult constructor(
    var offset_3d_left: String? = null,
    var offset_3d_right: String? = null,
    var offset_pano_16_9: String? = null,
    var offset_pano_4_3: String? = null
)
