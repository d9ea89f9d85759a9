/*
 * Adapts a Kotlin one-argument function into an RxJava Consumer by passing each accepted value
 * straight to it.
 */
package com.melsatra.pro.ui.component.pro2

import io.reactivex.functions.Consumer

internal class FunctionConsumer(
    private val function: Function1<Any?, Unit>
) : Consumer<Any?> {

    override fun accept(t: Any?) {
        function(t)
    }

}
