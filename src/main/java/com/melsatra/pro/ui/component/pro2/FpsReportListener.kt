/*
 * Receives renderer frame-rate reports and posts a text update to the fps label itself, so the
 * label is written on the UI thread rather than the reporting thread.
 */
package com.melsatra.pro.ui.component.pro2

import android.widget.TextView

import com.melsatra.pro.R

import org.rajawali3d.materials.textures.ISurfacePlayer

internal class FpsReportListener(internal val activity: PreviewActivity2): ISurfacePlayer.OnRendererFpsReportListener{
    override fun onRendererFpsReport(player: ISurfacePlayer?, fps: Double) {
        activity.findViewById<TextView>(R.id.tv_fps).post(FpsTextUpdate(this, fps))
    }
}
