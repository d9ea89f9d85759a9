package com.melsatra.prosdk.camera

/**
 * value is the delay in seconds between scanning a QR code and the shot, so there is no "off".
 * The order is the order of the wheel (R.array.delay_timer_qrcode).
 */
enum class QRDELAYTIMER(var value: Int) {

    SECONDS_3(3),

    SECONDS_5(5),

    SECONDS_10(10),

    SECONDS_20(20),

    SECONDS_30(30)
}
