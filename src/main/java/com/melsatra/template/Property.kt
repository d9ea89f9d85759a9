/*
 * Four integer image adjustments held as an immutable value with value equality.
 */
package com.melsatra.template

data class Property(
    val brightness: Int,
    val saturation: Int,
    val contrast: Int,
    val sharpness: Int,
)
