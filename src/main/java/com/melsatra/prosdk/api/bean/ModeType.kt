/*
 * Four mode values whose codes run from zero to three in declared order.
 */
package com.melsatra.prosdk.api.bean

enum class ModeType(val type: Int) {
    THREED(0), PANO(1), HIGHSPEED(2), MAX(3)
}
