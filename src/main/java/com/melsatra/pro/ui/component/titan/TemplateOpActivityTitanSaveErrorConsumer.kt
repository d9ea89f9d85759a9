/*
 * Logs a failed template save at info level and does nothing else.
 */
package com.melsatra.pro.ui.component.titan

import io.reactivex.functions.Consumer
import timber.log.Timber

object TemplateOpActivityTitanSaveErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.i("saveTemplate onError: $t")
    }
}
