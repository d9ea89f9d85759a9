/*
 * Rx error handler for saving a template; it only logs the throwable at info level.
 */
package com.melsatra.pro.ui.component.pro2

import io.reactivex.functions.Consumer
import timber.log.Timber

object SaveTemplateErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.i("saveTemplate onError: $e")
    }
}
