/*
 * Feeds capture results into the titan preview's line chart through updateChartData, along with
 * the result's index and size. Only a visible chart is updated, so results that arrive while it is
 * hidden are dropped.
 */
package com.melsatra.pro.ui.component.titan

import android.view.View
import com.melsatra.insta360.sdk.render.controller.CaptureController
import com.melsatra.pro.R
import com.github.mikephil.charting.charts.LineChart

class CaptureResultCallback(private val titan: PreviewActivityTitan) : CaptureController.OnCaptureCallback {
    override fun onResult(index: Int, size: Int, result: Map<Int, Int?>) {
        val chart = titan.findViewById<LineChart>(R.id.chart)
        if (chart.visibility == View.VISIBLE) {
            titan.updateChartData(result, index, size)
            // The redraw is done through runOnUiThread because view invalidation belongs on the UI
            // thread, and the chart is looked up again inside the posted block.
            titan.runOnUiThread { titan.findViewById<LineChart>(R.id.chart).invalidate() }
        }
    }
}
