/*
 * Single-method interface whose implementers supply setOffsetFinished, which takes and returns
 * nothing.
 */
package com.melsatra.pro.listener

interface OffsetListener {
    fun setOffsetFinished()
}
