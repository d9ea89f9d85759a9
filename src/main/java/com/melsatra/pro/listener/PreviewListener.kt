/*
 * Callback pair signalling that the camera preview has started or stopped.
 */
package com.melsatra.pro.listener

interface PreviewListener {
    fun onPreviewStart()
    fun onPreviewStop()
}
