package com.melsatra.pro.ui.component.titan

import io.reactivex.functions.Consumer

/**
 * 将 Kotlin 函数适配为 Rx Consumer
 */
class FunctionConsumer<T>(private val function: Function1<T, Any>) : Consumer<T> {
    override fun accept(t: T) {
        // The return value is discarded, so any function returning a value fits.
        function.invoke(t)
    }
}
