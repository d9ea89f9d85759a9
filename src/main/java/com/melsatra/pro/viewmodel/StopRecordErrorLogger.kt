/*
 * Logs the throwable's message at error level, or its toString when the message is null.
 */
package com.melsatra.pro.viewmodel

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object StopRecordErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t.message ?: t.toString())
    }

}
