/*
 * Receives capture results and, only while the chart view is visible, passes them to the activity
 * and then redraws the chart.
 */
package com.melsatra.pro.component

import android.view.View
import com.melsatra.insta360.sdk.render.controller.CaptureController
import com.melsatra.pro.R
import com.github.mikephil.charting.charts.LineChart

class CaptureCallback(private val activity: PreviewActivity) : CaptureController.OnCaptureCallback {

    override fun onResult(first: Int, second: Int, map: Map<Int, Int>) {
        if (activity.findViewById<LineChart>(R.id.chart).visibility == View.VISIBLE) {
            // updateChartData is called on whatever thread delivers the result; only the
            // invalidate is posted to the UI thread.
            activity.updateChartData(map, first, second)
            activity.runOnUiThread {
                activity.findViewById<LineChart>(R.id.chart).invalidate()
            }
        }
    }
}
