/*
 * Single-method interface whose implementers supply onCalibrationFinished, which takes and returns
 * nothing.
 */
package com.melsatra.pro.listener

interface CalibrationListener {
    fun onCalibrationFinished()
}
