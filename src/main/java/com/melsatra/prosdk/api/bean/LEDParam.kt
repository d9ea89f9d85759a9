/*
 * Command parameter holding a single integer switch field, led_on.
 */
package com.melsatra.prosdk.api.bean

data class LEDParam(
    val led_on: Int,
): CommandParam()
