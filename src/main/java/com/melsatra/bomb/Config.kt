/*
 * Holds one remote configuration entry: an app name, a value and a key.
 */
package com.melsatra.bomb

data class Config(
		val app: String,
		val value: String,
		val key: String
)
