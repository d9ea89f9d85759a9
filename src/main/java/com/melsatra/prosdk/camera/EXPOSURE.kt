package com.melsatra.prosdk.camera

/**
 * value is the camera's aaa_mode code.
 */
enum class EXPOSURE(var value: Int) {

    AAA_MODE_MANUAL(0),

    AAA_MODE_AUTO(1),

    AAA_MODE_ISOLATED(2),

    AAA_MODE_SHUTTER_PRIORITY(3),

    AAA_MODE_ISO_PRIORITY(4)
}
