/*
 * Four stitching choices coded zero to three, with STICH_OFF last.
 */
package com.melsatra.prosdk.api.bean

enum class LiveProjection(val type: Int) {
    STICH_NORMAL(type = 0),
    STICH_CUBE(type = 1),
    STICH_OPTICAL_FLOW(type = 2),
    STICH_OFF(type = 3)
}
