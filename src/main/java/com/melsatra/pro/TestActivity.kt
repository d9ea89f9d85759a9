/*
 * Loads the sample_bezier_view layout and configures its CatmullRomView with a 240 by 180 dp curve
 * area and the points returned by initCps.
 */
package com.melsatra.pro

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

import com.melsatra.pro.base.extensions.dip2px
import com.melsatra.pro.base.extensions.initCps
import com.melsatra.pro.ui.widget.CatmullRomView

import org.jetbrains.anko.AnkoLogger

class TestActivity : AppCompatActivity(), AnkoLogger {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sample_bezier_view)

        // dip2px converts dp into device pixels, and toFloat matches the Float-typed curvesWidth
        // and curvesHeight properties.
        val width = dip2px(240f).toFloat()
        val height = dip2px(180f).toFloat()

        findViewById<CatmullRomView>(R.id.catmullRomView).curvesWidth = width
        findViewById<CatmullRomView>(R.id.catmullRomView).curvesHeight = height
        findViewById<CatmullRomView>(R.id.catmullRomView).setData(initCps())
    }
}
