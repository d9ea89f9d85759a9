/*
 * Callback pair signalling that live streaming has started or stopped.
 */
package com.melsatra.pro.listener

interface LiveListener {
    fun onLiveStart()
    fun onLiveStop()
}
