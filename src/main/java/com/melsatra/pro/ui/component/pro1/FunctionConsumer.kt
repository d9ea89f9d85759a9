/*
 * Adapts a Kotlin (Any) -> Any function to an RxJava Consumer and discards the function's return
 * value.
 */
package com.melsatra.pro.ui.component.pro1

import io.reactivex.functions.Consumer

class FunctionConsumer(private val function: (Any) -> Any) : Consumer<Any> {
    override fun accept(t: Any) {
        function.invoke(t)
    }

}
