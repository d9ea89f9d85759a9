/*
 * Callback pair signalling when recording starts and when it stops.
 */
package com.melsatra.pro.listener

interface RecordListener {
    fun onRecordStart()
    fun onRecordStop()
}
