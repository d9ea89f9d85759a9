/*
 * Logs a failed template update with its stack trace, prefixed by its message text.
 */
package com.melsatra.pro.viewmodel

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object UpdateTemplateDbErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.e(throwable, "${throwable.message}: ")
    }
}
