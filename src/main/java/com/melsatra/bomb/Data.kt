/*
 * Wraps the optional Config payload of a SerialResponse; config may be null.
 */
package com.melsatra.bomb

data class Data(
		val config: Config?
)
