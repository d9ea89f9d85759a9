/*
 * Shows each renderer fps report in the tv_fps TextView with two decimals plus " fps". The text
 * change is posted to the view, so it runs on the UI thread.
 */
package com.melsatra.pro.ui.component.pro1

import android.widget.TextView
import com.melsatra.pro.R
import org.rajawali3d.materials.textures.ISurfacePlayer
import java.util.Locale

// fps 回调监听
class FpsReportListener(private val activity: PreviewActivity) :
    ISurfacePlayer.OnRendererFpsReportListener {

    override fun onRendererFpsReport(player: ISurfacePlayer?, fps: Double) {
        activity.findViewById<TextView>(R.id.tv_fps).post {
            // Locale.CHINA formats with a period as decimal point, so a report of 59.5 shows as
            // "59.50 fps".
            activity.findViewById<TextView>(R.id.tv_fps).text =
                String.format(Locale.CHINA, "%.2f", fps.toFloat()) + " fps"
        }
    }
}
