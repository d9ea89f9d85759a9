/*
 * Error consumer that only logs the throwable at error level.
 */
package com.melsatra.pro.viewmodel

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object GetOptionsErrorLogger : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.e("error=$error")
    }
}
