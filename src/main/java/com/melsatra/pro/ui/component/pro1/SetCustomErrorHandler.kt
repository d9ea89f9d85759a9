/*
 * Error consumer for SaveParamsActivity.setCustom that logs only the message at info level.
 */
package com.melsatra.pro.ui.component.pro1

import io.reactivex.functions.Consumer
import timber.log.Timber

object SetCustomErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.i("setCustom Error: ${t.message}")
    }
}
