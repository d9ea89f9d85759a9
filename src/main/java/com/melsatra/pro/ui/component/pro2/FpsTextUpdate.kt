/*
 * Runnable that writes the reported frame rate into the fps label with two decimals, so 29.976
 * shows as "29.98 fps".
 */
package com.melsatra.pro.ui.component.pro2

import android.widget.TextView

import com.melsatra.pro.R

import java.util.Locale

internal class FpsTextUpdate(private val listener: FpsReportListener, private val fps: Double): Runnable{
    override fun run() {
        val tv: TextView = listener.activity.findViewById(R.id.tv_fps)
        // The fixed locale keeps the decimal separator a dot whatever the device language.
        tv.text = "${String.format(Locale.CHINA, "%.2f", fps.toFloat())} fps"
    }
}
