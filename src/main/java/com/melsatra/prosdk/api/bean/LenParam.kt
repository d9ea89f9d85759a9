/*
 * Holds lens and image settings, with nullable fields defaulting to null; unlike its sibling
 * params, it does not extend CommandParam.
 */
package com.melsatra.prosdk.api.bean

data class LenParam(
    val aaa_mode: Int,
    val ev_bias: Int,
    val wb: Int,
    val shutter_value: Int? = null,
    val long_shutter: Int? = null,
    val iso_value: Int,
    val iso_cap: Int? = null,
    val brightness: Int,
    val saturation: Int,
    val sharpness: Int? = null,
    val contrast: Int,
)
