/*
 * Models the lock_serial reply: status code, server time, Data payload, request id and error
 * message.
 */
package com.melsatra.bomb

data class SerialResponse(
		val code: Int,
		val timeInfo: TimeInfo,
		val data: Data,
		val requestId: String,
		val errorMsg: String
)
