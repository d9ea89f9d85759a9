/*
 * Carries the server's time zone fields returned in each SerialResponse.
 */
package com.melsatra.bomb

data class TimeInfo(
		val timezone: Int,
		val rawOffset: Int,
		val timezoneID: String
)
