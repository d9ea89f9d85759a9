/*
 * Shows each renderer frame-rate report in the activity's fps text view.
 */
package com.melsatra.pro.component

import android.widget.TextView
import com.melsatra.pro.R
import org.rajawali3d.materials.textures.ISurfacePlayer
import java.util.Locale

class FpsReportListener(private val activity: PreviewActivity) : ISurfacePlayer.OnRendererFpsReportListener {

    override fun onRendererFpsReport(player: ISurfacePlayer, fps: Double) {
        // post runs the update on the view's UI thread; the value is formatted to two decimals,
        // followed by an fps suffix.
        activity.findViewById<TextView>(R.id.tv_fps).post {
            activity.findViewById<TextView>(R.id.tv_fps).text =
                    String.format(Locale.CHINA, "%.2f", fps.toFloat()) + " fps"
        }
    }
}
