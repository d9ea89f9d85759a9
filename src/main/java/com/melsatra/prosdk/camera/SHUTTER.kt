/*
 * Shutter speeds paired with the numeric codes used for them; initShutterMap turns a displayed
 * speed label, such as "1/60s", into that code, with one long-exposure label supplied by the
 * caller.
 */
package com.melsatra.prosdk.camera

/**
 * Codes rise from 1 at 2s to 43 at 1/8000s but skip 2, 3, 5, 6, 8, 12 and 15; 0 stands for auto
 * and -1 for long exposure.
 */
enum class SHUTTER(var value: Int) {

    // 2s
    AE_SHUTTER_2(1),

    // 1s
    AE_SHUTTER_1(4),

    // 1/2s
    AE_SHUTTER_1D2(7),

    // 1/3s
    AE_SHUTTER_1D3(9),

    // 1/4s
    AE_SHUTTER_1D4(10),

    // 1/5s
    AE_SHUTTER_1D5(11),

    // 1/8s
    AE_SHUTTER_1D8P(13),

    // 1/10s
    AE_SHUTTER_1D10(14),

    // 1/15s
    AE_SHUTTER_1D15(16),

    // 1/20s
    AE_SHUTTER_1D20(17),

    // 1/25s
    AE_SHUTTER_1D25(18),

    // 1/30s
    AE_SHUTTER_1D30(19),

    // 1/40s
    AE_SHUTTER_1D40(20),

    // 1/50s
    AE_SHUTTER_1D50(21),

    // 1/60s
    AE_SHUTTER_1D60(22),

    // 1/80s
    AE_SHUTTER_1D80(23),

    // 1/100s
    AE_SHUTTER_1D100(24),

    // 1/120s
    AE_SHUTTER_1D120(25),

    // 1/160s
    AE_SHUTTER_1D160(26),

    // 1/200s
    AE_SHUTTER_1D200(27),

    // 1/240s
    AE_SHUTTER_1D240(28),

    // 1/320s
    AE_SHUTTER_1D320(29),

    // 1/400s
    AE_SHUTTER_1D400(30),

    // 1/500s
    AE_SHUTTER_1D500(31),

    // 1/640s
    AE_SHUTTER_1D640(32),

    // 1/800s
    AE_SHUTTER_1D800(33),

    // 1/1000s
    AE_SHUTTER_1D1000(34),

    // 1/1250s
    AE_SHUTTER_1D1250(35),

    // 1/1600s
    AE_SHUTTER_1D1600(36),

    // 1/2000s
    AE_SHUTTER_1D2000(37),

    // 1/2500s
    AE_SHUTTER_1D2500(38),

    // 1/3200s
    AE_SHUTTER_1D3200(39),

    // 1/4000s
    AE_SHUTTER_1D4000(40),

    // 1/5000s
    AE_SHUTTER_1D5000(41),

    // 1/6400s
    AE_SHUTTER_1D6400(42),

    // 1/8000s
    AE_SHUTTER_1D8000(43),

    // AUTO = 0
    AE_SHUTTER_AUTO(0),

    // 长曝光
    AE_LONG_SHUTTER(-1);

    companion object {
        /**
         * Builds a new HashMap on every call, holding 37 entries when longShutter differs from the
         * fixed labels; AE_SHUTTER_AUTO gets no entry, so a get with "auto" or any unknown label
         * returns null.
         */
        fun initShutterMap(longShutter: String): HashMap<String, Int> {
            val shutterMap = HashMap<String, Int>()
            // Put first, so if longShutter equals a fixed label such as "2s", the later put
            // replaces it with that speed's code and no key maps to -1.
            shutterMap[longShutter] = AE_LONG_SHUTTER.value
            // Fixed labels follow the enum order from slowest to fastest, e.g. "1s" gives 4 and
            // "1/1000s" gives 34.
            shutterMap["2s"] = AE_SHUTTER_2.value
            shutterMap["1s"] = AE_SHUTTER_1.value
            shutterMap["1/2s"] = AE_SHUTTER_1D2.value
            shutterMap["1/3s"] = AE_SHUTTER_1D3.value
            shutterMap["1/4s"] = AE_SHUTTER_1D4.value
            shutterMap["1/5s"] = AE_SHUTTER_1D5.value
            // The "1/8s" label maps to AE_SHUTTER_1D8P, code 13, the one speed whose name carries
            // the extra P.
            shutterMap["1/8s"] = AE_SHUTTER_1D8P.value
            shutterMap["1/10s"] = AE_SHUTTER_1D10.value
            shutterMap["1/15s"] = AE_SHUTTER_1D15.value
            shutterMap["1/20s"] = AE_SHUTTER_1D20.value
            shutterMap["1/25s"] = AE_SHUTTER_1D25.value
            shutterMap["1/30s"] = AE_SHUTTER_1D30.value
            shutterMap["1/40s"] = AE_SHUTTER_1D40.value
            shutterMap["1/50s"] = AE_SHUTTER_1D50.value
            shutterMap["1/60s"] = AE_SHUTTER_1D60.value
            shutterMap["1/80s"] = AE_SHUTTER_1D80.value
            shutterMap["1/100s"] = AE_SHUTTER_1D100.value
            shutterMap["1/120s"] = AE_SHUTTER_1D120.value
            shutterMap["1/160s"] = AE_SHUTTER_1D160.value
            shutterMap["1/200s"] = AE_SHUTTER_1D200.value
            shutterMap["1/240s"] = AE_SHUTTER_1D240.value
            shutterMap["1/320s"] = AE_SHUTTER_1D320.value
            shutterMap["1/400s"] = AE_SHUTTER_1D400.value
            shutterMap["1/500s"] = AE_SHUTTER_1D500.value
            shutterMap["1/640s"] = AE_SHUTTER_1D640.value
            shutterMap["1/800s"] = AE_SHUTTER_1D800.value
            shutterMap["1/1000s"] = AE_SHUTTER_1D1000.value
            shutterMap["1/1250s"] = AE_SHUTTER_1D1250.value
            shutterMap["1/1600s"] = AE_SHUTTER_1D1600.value
            shutterMap["1/2000s"] = AE_SHUTTER_1D2000.value
            shutterMap["1/2500s"] = AE_SHUTTER_1D2500.value
            shutterMap["1/3200s"] = AE_SHUTTER_1D3200.value
            shutterMap["1/4000s"] = AE_SHUTTER_1D4000.value
            shutterMap["1/5000s"] = AE_SHUTTER_1D5000.value
            shutterMap["1/6400s"] = AE_SHUTTER_1D6400.value
            shutterMap["1/8000s"] = AE_SHUTTER_1D8000.value
            // The caller owns the returned map; changes to it do not affect later calls.
            return shutterMap
        }
    }
}
