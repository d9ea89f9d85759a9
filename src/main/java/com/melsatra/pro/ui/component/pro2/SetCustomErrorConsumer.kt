/*
 * Shared RxJava error consumer for the save request; it logs the failure message at info level,
 * and the safe call allows a null throwable.
 */
package com.melsatra.pro.ui.component.pro2

import io.reactivex.functions.Consumer

import timber.log.Timber

internal object SetCustomErrorConsumer: Consumer<Throwable>{
    override fun accept(t: Throwable?) {
        Timber.i("setCustom Error: ${t?.message}")
    }
}
