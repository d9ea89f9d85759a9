/*
 * Command parameter with mutable offset strings and a factory-offset flag, all null until set.
 */
package com.melsatra.prosdk.api.bean

class OffsetParam : CommandParam() {
    var offset_3d_left: String? = null
    var offset_3d_right: String? = null
    var offset_pano_16_9: String? = null
    var offset_pano_4_3: String? = null
    var using_factory_offset: Boolean? = null
}
