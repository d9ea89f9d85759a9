package com.melsatra.pro.viewmodel.pro2

import io.reactivex.functions.Consumer

/**
 * Drops every Throwable it receives without logging or rethrowing it.
 */
internal object ToggleColorModeErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {}
}
