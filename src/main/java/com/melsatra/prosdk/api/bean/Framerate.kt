/*
 * Each frame rate's type equals its ordinal, and FPS5 comes last.
 */
package com.melsatra.prosdk.api.bean

/**
 *  ordinal值代表可设置的值的前后顺序
 */
enum class Framerate(val type: Int) {
    FPS24(0),
    FPS25(1),
    FPS30(2),
    FPS60(3),
    FPS120(4),
    FPS5(5)
}
