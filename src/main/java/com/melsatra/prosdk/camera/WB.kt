package com.melsatra.prosdk.camera

/**
 * value is the camera's wb code. The order is the order of the white-balance wheel
 * (R.array.wb_support_3200).
 */
enum class WB(var value: Int) {

    IP_WB_MODE_AUTOMATIC(0),

    IP_WB_MODE_INCANDESCENT(1),

    IP_WB_MODE_D3200(6),

    IP_WB_MODE_D4000(2),

    IP_WB_MODE_D5000(3),

    IP_WB_MODE_SUNNY(4),

    IP_WB_MODE_CLOUDY(5);

    companion object {
        /**
         * Each code maps to itself; the 3200K mode is left out.
         */
        val wbMap = values().filter { it != IP_WB_MODE_D3200 }.associate { it.value to it.value }

        /**
         * Each code maps to itself, the 3200K mode included.
         */
        val wbMapSupport3200 = values().associate { it.value to it.value }
    }
}
