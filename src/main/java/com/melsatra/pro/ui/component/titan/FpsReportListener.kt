/*
 * Shows the renderer's frame rate in the tv_fps view, posting each update to that view.
 */
package com.melsatra.pro.ui.component.titan

import android.widget.TextView
import com.melsatra.pro.R
import org.rajawali3d.materials.textures.ISurfacePlayer
import java.util.Locale

class FpsReportListener(private val titan: PreviewActivityTitan) : ISurfacePlayer.OnRendererFpsReportListener {
    override fun onRendererFpsReport(player: ISurfacePlayer?, fps: Double) {
        titan.findViewById<TextView>(R.id.tv_fps).post {
            // Formats with two decimals in a fixed locale, so for example 29.971 is shown as
            // "29.97 fps".
            titan.findViewById<TextView>(R.id.tv_fps).text = String.format(Locale.CHINA, "%.2f", fps.toFloat()) + " fps"
        }
    }
}
