/*
 * Logs save-template errors at info level through Timber, without a stack trace.
 */
package com.melsatra.pro.ui.component.pro1

import io.reactivex.functions.Consumer
import timber.log.Timber

object SaveTemplateErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.i("saveTemplate onError: $t")
    }

}
