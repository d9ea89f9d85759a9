/*
 * A stateless Rx error consumer that discards every throwable it receives.
 */
package com.melsatra.pro.component

import io.reactivex.functions.Consumer

object RestoreTemplateNameErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) { }
}
