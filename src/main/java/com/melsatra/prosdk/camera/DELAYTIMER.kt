package com.melsatra.prosdk.camera

/**
 * value is the self-timer delay in seconds; 0 means none. The order is the order of the delay
 * wheel (R.array.delay_timer).
 */
enum class DELAYTIMER(var value: Int) {

    OFF(0),

    SECONDS_3(3),

    SECONDS_5(5),

    SECONDS_10(10),

    SECONDS_20(20),

    SECONDS_30(30)
}
