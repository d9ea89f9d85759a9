package com.melsatra.logger

import android.util.Log

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import timber.log.Timber

/**
 * Usage: Timber.plant(LogbackTree())
 */
class LogbackTree : Timber.DebugTree() {

	companion object {
		private val logger: Logger = LoggerFactory.getLogger("FILE_LOG")
	}

	/**
	 * Only the message reaches FILE_LOG; tag and throwable t are dropped.
	 */
	override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
		when (priority) {
			// SLF4J has no assert level, so ASSERT shares error with ERROR.
			Log.VERBOSE -> logger.trace(message)
			Log.DEBUG -> logger.debug(message)
			Log.INFO -> logger.info(message)
			Log.WARN -> logger.warn(message)
			Log.ERROR, Log.ASSERT -> logger.error(message)
			else -> {
			}
		}
	}
}
