/*
 * Receives histogram capture results and ignores them while the histogram chart is hidden.
 * Otherwise it hands the bins to the activity and posts a chart redraw onto the UI thread.
 */
package com.melsatra.pro.ui.component.pro2

import android.view.View

import com.melsatra.insta360.sdk.render.controller.CaptureController
import com.melsatra.pro.R
import com.github.mikephil.charting.charts.LineChart

internal class CaptureCallback(internal val activity: PreviewActivity2): CaptureController.OnCaptureCallback{
    override fun onResult(index: Int, total: Int, data: MutableMap<Int, Int>) {
        // Returning early here skips updating and redrawing chart data that is not visible.
        if (activity.findViewById<LineChart>(R.id.chart_histogram).visibility != View.VISIBLE) {
            return
        }
        activity.updateChartData(data, index, total)
        activity.runOnUiThread(HistogramRedraw(this))
    }
}
