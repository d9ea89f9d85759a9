/*
 * Swallows errors from startTimer's interval subscription by doing nothing.
 */
package com.melsatra.pro.viewmodel.pro1

import io.reactivex.functions.Consumer

internal object TimerErrorConsumer : Consumer<Throwable?> {
    override fun accept(t: Throwable?) {
    }
}
