/*
 * Logs every Throwable it receives at error level through Timber, with stack trace and message.
 */
package com.melsatra.pro.ui.component.pro1

import io.reactivex.functions.Consumer
import timber.log.Timber

object RestoreTemplateNameErrorHandler : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Timber.e(t, "initRestoreTemplateName error msg: ${t.message}")
    }

}
