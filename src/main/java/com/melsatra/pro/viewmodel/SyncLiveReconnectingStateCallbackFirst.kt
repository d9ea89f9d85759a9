/*
 * A no-argument callback that does nothing when invoked.
 */
package com.melsatra.pro.viewmodel

object SyncLiveReconnectingStateCallbackFirst : () -> Unit {
    override fun invoke() {
    }
}
