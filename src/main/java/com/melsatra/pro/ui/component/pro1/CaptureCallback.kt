/*
 * Receives capture results and, only while the chart is visible, passes the map, index and min to
 * PreviewActivity.updateChartData, then redraws the chart.
 */
package com.melsatra.pro.ui.component.pro1

import android.view.View
import com.melsatra.insta360.sdk.render.controller.CaptureController
import com.melsatra.pro.R
import com.github.mikephil.charting.charts.LineChart

class CaptureCallback(private val activity: PreviewActivity) : CaptureController.OnCaptureCallback {
    override fun onResult(index: Int, min: Int, map: MutableMap<Int, Int>) {
        if (activity.findViewById<LineChart>(R.id.chart).visibility == View.VISIBLE) {
            activity.updateChartData(map, index, min)
            // The redraw goes through runOnUiThread so the view is invalidated on the main thread,
            // whichever thread delivers onResult.
            activity.runOnUiThread {
                activity.findViewById<LineChart>(R.id.chart).invalidate()
            }
        }

    }

}
