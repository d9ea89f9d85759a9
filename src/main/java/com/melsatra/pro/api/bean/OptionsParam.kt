package com.melsatra.pro.api.bean

/**
 * Names one property and an optional value of any type, null by default.
 */
data class OptionsParam(val property: String, val value: Any? = null) : CommandParam()
