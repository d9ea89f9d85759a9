/*
 * Shared RxJava error consumer that logs a template-list initialisation failure at info level,
 * appending the throwable's string form.
 */
package com.melsatra.pro.ui.component.pro2

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object InitTemplateListErrorConsumer: Consumer<Throwable>{
    override fun accept(t: Throwable?) {
        Timber.i("initTemplateList" + t)
    }
}
