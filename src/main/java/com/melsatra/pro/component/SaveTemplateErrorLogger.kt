/*
 * Logs a failed template save at info level as an RxJava error Consumer, without rethrowing it.
 */
package com.melsatra.pro.component

import io.reactivex.functions.Consumer

import timber.log.Timber

class SaveTemplateErrorLogger : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        Timber.i("saveTemplate onError: $throwable")
    }
}
