package com.melsatra.prosdk.camera

/**
 * value is the microphone type that the polled _snd_state reports.
 */
enum class MICTYPE(var value: Int) {

    MUTE(0),

    BUILT_IN(1),

    THREE_DOT_FIVE_MM(2),

    USB(3)
}
