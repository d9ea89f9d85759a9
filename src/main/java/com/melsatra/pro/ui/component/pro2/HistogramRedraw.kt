/*
 * Runnable posted to the UI thread that invalidates the histogram chart, so it redraws with the
 * data CaptureCallback has already pushed.
 */
package com.melsatra.pro.ui.component.pro2

import com.melsatra.pro.R
import com.github.mikephil.charting.charts.LineChart

internal class HistogramRedraw(private val listener: CaptureCallback): Runnable{
    override fun run() {
        listener.activity.findViewById<LineChart>(R.id.chart_histogram).invalidate()
    }
}
