/*
 * A no-argument callback whose invocation has no effect at all.
 */
package com.melsatra.pro.viewmodel

object SyncLiveReconnectingStateCallbackSecond : () -> Unit {
    override fun invoke() {
    }
}
