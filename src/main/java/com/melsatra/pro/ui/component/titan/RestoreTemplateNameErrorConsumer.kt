/*
 * Rx error handler for restoring the template name that logs the throwable at error level.
 */
package com.melsatra.pro.ui.component.titan

import io.reactivex.functions.Consumer
import timber.log.Timber

object RestoreTemplateNameErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "initRestoreTemplateName error msg: ${e.message}")

    }
}
