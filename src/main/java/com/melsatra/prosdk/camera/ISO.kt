/*
 * Camera ISO settings, each carrying a numeric code, with a companion map that turns a displayed
 * ISO label into that code.
 */
package com.melsatra.prosdk.camera

/**
 * Codes rise by one, from 1 for ISO 100 to 19 for ISO 6400, and 0 is kept for auto.
 */
enum class ISO(var value: Int) {

    IP_ISO_100(1),

    IP_ISO_125(2),

    IP_ISO_160(3),

    IP_ISO_200(4),

    IP_ISO_250(5),

    IP_ISO_320(6),

    IP_ISO_400(7),

    IP_ISO_500(8),

    IP_ISO_640(9),

    IP_ISO_800(10),

    IP_ISO_1000(11),

    IP_ISO_1250(12),

    IP_ISO_1600(13),

    IP_ISO_2000(14),

    IP_ISO_2500(15),

    IP_ISO_3200(16),

    IP_ISO_4000(17),

    IP_ISO_5000(18),

    IP_ISO_6400(19),

    // AUTO = 0
    IP_ISO_AUTO(0);

    /**
     * isoMap keys are the ISO number as text, e.g. "800" gives 10, and the label "Off" maps to the
     * auto code 0; a get with any other label returns null.
     */
    companion object {
        // 映射iso
        val isoMap = mapOf(
            100.toString() to IP_ISO_100.value,
            125.toString() to IP_ISO_125.value,
            160.toString() to IP_ISO_160.value,
            200.toString() to IP_ISO_200.value,
            250.toString() to IP_ISO_250.value,
            320.toString() to IP_ISO_320.value,
            400.toString() to IP_ISO_400.value,
            500.toString() to IP_ISO_500.value,
            640.toString() to IP_ISO_640.value,
            800.toString() to IP_ISO_800.value,
            1000.toString() to IP_ISO_1000.value,
            1250.toString() to IP_ISO_1250.value,
            1600.toString() to IP_ISO_1600.value,
            2000.toString() to IP_ISO_2000.value,
            2500.toString() to IP_ISO_2500.value,
            3200.toString() to IP_ISO_3200.value,
            4000.toString() to IP_ISO_4000.value,
            5000.toString() to IP_ISO_5000.value,
            6400.toString() to IP_ISO_6400.value,
            "Off" to IP_ISO_AUTO.value
        )
    }
}
