package com.melsatra.prosdk.camera

/**
 * value is the number of bracketed frames.
 */
enum class AEB(var value: Int) {

    THREE(3),

    FIVE(5),

    SEVEN(7),

    NINE(9)
}
