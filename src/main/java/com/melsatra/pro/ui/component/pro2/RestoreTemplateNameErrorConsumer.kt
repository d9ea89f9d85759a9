/*
 * Shared RxJava error consumer that logs a template-name restore failure at error level with its
 * stack trace and message.
 */
package com.melsatra.pro.ui.component.pro2

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object RestoreTemplateNameErrorConsumer: Consumer<Throwable>{
    override fun accept(t: Throwable?) {
        Timber.e(t, "initRestoreTemplateName" + " error msg: " + t!!.message)
    }
}
