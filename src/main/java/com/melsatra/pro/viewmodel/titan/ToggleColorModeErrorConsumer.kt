/*
 * A shared RxJava error handler that discards every Throwable it gets.
 */
package com.melsatra.pro.viewmodel.titan

import io.reactivex.functions.Consumer

object ToggleColorModeErrorConsumer : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        // Nothing to do.
    }
}
