/*
 * Immutable holder for two integers and a zone ID string, compared by value.
 */
package com.melsatra.statistical

data class TimeInfo(
    val timezone: Int,
    val rawOffset: Int,
    val timezoneID: String
)
