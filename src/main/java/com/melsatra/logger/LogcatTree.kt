/*
 * Forwards every Timber log call, including tag and throwable, to the Orhanobut Logger, which
 * prints formatted Logcat output.
 */
package com.melsatra.logger

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

import timber.log.Timber

/**
 * Usage: Timber.plant(LogcatTree())
 */
class LogcatTree : Timber.Tree() {

	init {
		// Prints six call-stack frames per entry after skipping the innermost five.
		val formatStrategy: PrettyFormatStrategy = PrettyFormatStrategy.newBuilder()
				.methodCount(6)
				.methodOffset(5)
				.build()
		Logger.addLogAdapter(AndroidLogAdapter(formatStrategy))
	}

	override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
		Logger.log(priority, tag, message, t)
	}
}
