/*
 * Rx error handler for template list loading that only logs the throwable.
 */
package com.melsatra.pro.ui.component.titan

import io.reactivex.functions.Consumer
import timber.log.Timber

object InitTemplateListErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.i("initTemplateList$e")
    }
}
