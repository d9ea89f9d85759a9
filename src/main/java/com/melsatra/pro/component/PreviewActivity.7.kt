/*
 * Shows a panoramic preview through an Insta360PanoRenderer and lets the user cycle display modes,
 * go full screen, toggle a brightness histogram, mute the sound and open VrActivity. Every mode
 * change goes through changeModel, which picks either a spherical model bound to the gesture and
 * head-tracker controllers or a flat planar model, then hands it to the renderer. The current mode
 * is kept in the tag of the mode button, and the histogram switch in the tag of the histogram
 * button, so later calls read those tags back. The chart is only shown with the capture controller
 * enabled, and hidden with it disabled.
 */
package com.melsatra.pro.component

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import com.melsatra.insta360.arutils.utils.ACallback
import com.melsatra.insta360.sdk.render.controller.CaptureController
import com.melsatra.insta360.sdk.render.controller.GestureController
import com.melsatra.insta360.sdk.render.controller.HeadTrackerController
import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer
import com.melsatra.insta360.sdk.render.renderer.model.PlanarModel
import com.melsatra.insta360.sdk.render.renderer.model.RenderModel
import com.melsatra.insta360.sdk.render.renderer.model.SphericalModel
import com.melsatra.insta360.sdk.render.renderer.strategy.FishEyeStrategy
import com.melsatra.insta360.sdk.render.renderer.strategy.LittleStarStrategy
import com.melsatra.insta360.sdk.render.renderer.strategy.PerspectiveStrategy
import com.melsatra.insta360.sdk.render.view.PanoramaView
import com.melsatra.pro.R
import com.melsatra.pro.component.base.BaseActivity
import com.melsatra.pro.listener.CameraListener
import com.melsatra.pro.listener.LiveListener
import com.melsatra.pro.listener.PreviewListener
import com.melsatra.pro.listener.RecordListener
import com.melsatra.pro.viewmodel.PreviewViewModel
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import org.rajawali3d.ATransformable3D
import timber.log.Timber

class PreviewActivity : BaseActivity(),
        LiveListener,
        RecordListener,
        PreviewListener,
        CameraListener{

    lateinit var viewModel: PreviewViewModel
    private lateinit var gestureController: GestureController
    private lateinit var headTrackerController: HeadTrackerController
    /**
     * Reused buffer, cleared at the start of each updateChartData call so points from an earlier
     * call never stay in the chart.
     */
    val entries: ArrayList<Entry> = ArrayList<Entry>()
    private lateinit var captureController: CaptureController
    private var isStabilization = false
    private var stopPreviewRender = false
    private lateinit var mRenderer: Insta360PanoRenderer


    /**
     * Picks which branch onConfigurationChanged takes; fullScreenPreview sets it to true.
     */
    private var isFullScreen = false
    /**
     * Must be set before changeModel, closePreview or openPreviewRenderer reads it, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var renderModel: RenderModel
    /**
     * Both outcomes are ignored, so changeModel neither waits for nor reacts to the renderer's
     * answer.
     */
    private object ChangeModelCallback : ACallback<Void> {
        override fun onSuccessful(result: Void?) {
        }
        override fun onFailed() {
        }
    }
    /**
     * Builds the model for the requested kind, rewires the controllers to it and passes it to the
     * renderer; full picks the spherical model, otherwise the planar one.
     */
    private fun changeModel(full: Boolean) {
        if (full) {
            // 当前已经是全景模型

            if (renderModel is SphericalModel) {
                // An existing spherical model is kept with its controller bindings, and
                // replaceRenderModel is not called again.
                return
            }
            renderModel = SphericalModel(mRenderer.id)
            gestureController.camera = renderModel.camera

            // Head tracking turns the whole model while gestures turn only its first layer, so the
            // two rotations stay separate.
            headTrackerController.setHolders(renderModel as ATransformable3D)
            gestureController.setHolders(renderModel.getLayerAt(0) as ATransformable3D)

        } else {
            // Unlike the spherical branch, a new planar model is built even when the current one
            // is already planar.
            renderModel = PlanarModel(mRenderer.id)
            // With no camera, drag gestures have nothing to move on the flat view.
            gestureController.camera = null
        }
        mRenderer.replaceRenderModel(renderModel, ChangeModelCallback)

    }
    /**
     * Cycles on the button tag: fisheye to flat, flat to perspective, perspective to littestar,
     * and every other tag, littestar included, back to fisheye. For example, a tag of "flat" loads
     * the spherical model, sets PerspectiveStrategy and stores "perspective".
     */
    fun onChangeRenderEffectClick(view: View) {
        //切换鱼眼 立体 平面
        val tag = view.tag as String
        if (tag == "fisheye") {
            // 切换成平面模式
            changeModel(false)
            view.setBackgroundResource(R.mipmap.preview_ic_tile)
            view.tag = "flat"
            // The histogram can only appear in flat mode, and even then only if the histogram
            // button is switched on.
            showHistogram()

        } else if(tag == "flat") {
            // 切换成透视模式
            changeModel(true)
            mRenderer.setRenderEffectStrategyWithAnimation(PerspectiveStrategy())
            view.setBackgroundResource(R.mipmap.preview_ic_perspective)
            view.tag = "perspective"
            hideHistogram()

        } else if(tag == "perspective") {
            // 切换成小行星模式
            changeModel(true)
            mRenderer.setRenderEffectStrategyWithAnimation(LittleStarStrategy())
            view.setBackgroundResource(R.mipmap.play_ic_vplanet_n)
            view.tag = "littestar"
            hideHistogram()

        } else {
            // 切鱼眼模式
            changeModel(true)
            mRenderer.setRenderEffectStrategyWithAnimation(FishEyeStrategy())
            view.setBackgroundResource(R.mipmap.play_ic_vfish_n)
            view.tag = "fisheye"
            hideHistogram()

        }
    }
    fun fullScreenPreview(view: View) {
        isFullScreen = true
        // 全屏预览
        var toolbar = findViewById<View>(R.id.toolbar_preview)
        toolbar.visibility = View.GONE
        val tab = findViewById<LinearLayout>(R.id.layout_bottom)
        tab.visibility = View.GONE
        viewModel.showTabs.set(View.GONE)

        val controls = findViewById<ScrollView>(R.id.control)
        controls.visibility = View.GONE
        viewModel.showTools.set(View.GONE)

        val small = findViewById<ImageView>(R.id.iv_small)
        small.visibility = View.VISIBLE

        // The screen follows the device sensor, while head tracking is told the same orientation
        // but turned off.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        headTrackerController.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        headTrackerController.isEnabled = false

        hideHistogram()

        // Full screen always restarts in fisheye and stores "fisheye" in the mode tag, so the next
        // mode click goes to flat as in the normal cycle.
        setSurfaceMatchHW()
        changeModel(true)
        mRenderer.setRenderEffectStrategyWithAnimation(FishEyeStrategy())

        val mode = findViewById<ImageView>(R.id.iv_mode)
        mode.setBackgroundResource(R.mipmap.play_ic_vfish_n)
        mode.tag = "fisheye"

        val vMode = findViewById<RelativeLayout>(R.id.layout_mode)
        vMode.visibility = View.VISIBLE
    }

    /**
     * Resizes the panorama view for the new orientation; padding values are in pixels because
     * setPadding takes pixels.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        Timber.i("orientation=${newConfig?.orientation}")
        if (isFullScreen) {
            if (newConfig != null && newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Timber.i("landscape USER")

                val mode = findViewById<ImageView>(R.id.iv_mode)
                // In full-screen landscape only flat mode leaves 50 pixels at the top for the
                // histogram and uses setSurfaceHeight; the other modes fill the screen.
                if (mode.tag == "flat") {
                    showHistogram()
                    findViewById<PanoramaView>(R.id.panoramaView).setPadding(0, 50, 0, 0)
                    setSurfaceHeight()
                } else {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    findViewById<PanoramaView>(R.id.panoramaView).setPadding(0, 0, 0, 0)
                    setSurfaceMatchHW()
                }

            } else if (newConfig != null && newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // portrait
                Timber.i("portrait")
                findViewById<PanoramaView>(R.id.panoramaView).setPadding(0, 0, 0, 0)
                setSurfaceMatchHW()
            }
        } else {
            // Outside full screen the activity locks itself back to portrait.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            findViewById<PanoramaView>(R.id.panoramaView).setPadding(0, 0, 0, 0)
            setSurfaceHeight()
        }
        // The base class is called only after the layout has been adjusted.
        super.onConfigurationChanged(newConfig)
    }
    fun toggleStabilization(view: View) {
        //防抖
        viewModel.setOptions("stabilization", !isStabilization)
        updateStabilizationIcon(!isStabilization)
    }

    fun goVr(view: View) {
        // The current volume goes to VrActivity as the float extra "volume".
        val volume = mRenderer.textureHolder.playerDelegate.volume
        val bundle = Bundle()
        bundle.putFloat("volume", volume)
        // 创建Intent对象
        val intent = Intent(
                this@PreviewActivity, VrActivity::class.java)
        intent.putExtras(bundle)
        // 调用startActivity方法
        startActivity(intent)
    }
    /**
     * The tag works as a switch holding "0" or "1"; any other tag leaves the view unchanged.
     */
    fun toggleHistogram(view: View){
        // 开关直方图
        val tag = view.tag
        if (tag == "0") {
            view.tag = "1"
            view.setBackgroundResource(R.mipmap.camera_ic_histogram_a)
            showHistogram()
        } else if (tag == "1") {
            view.tag = "0"
            view.setBackgroundResource(R.mipmap.camera_ic_histogram_n)
            hideHistogram()
        }
    }


    private fun showHistogram() {
        val ivHist = findViewById<ImageView>(R.id.iv_histogram)

        // Reads the histogram button rather than this view, so mode changes and reopening the
        // preview respect the user's histogram choice.
        if (ivHist.tag == "1") {
            val chart = findViewById<LineChart>(R.id.chart)
            chart.visibility = View.VISIBLE
            this.captureController.isEnabled = true
        }
    }
    private fun hideHistogram() {
        findViewById<LineChart>(R.id.chart).visibility = View.GONE
        // Disabled every time the chart hides, whatever the histogram button says.
        this.captureController.isEnabled = false
    }
    /**
     * Turns a brightness-to-count map into a filled white curve. The range 0..256 is inclusive,
     * giving 257 points, and keys missing from map count as zero: with map {0 to 5, 255 to 12}, x
     * 0 gets 5, x 255 gets 12 and every other x gets 0.
     */
    internal fun updateChartData(map: Map<Int, Int>, w: Int, h: Int) {

        entries.clear()
        for (i in 0..256) {
            entries.add(Entry(i.toFloat(), map[i]?.toFloat() ?: 0f))
        }
        val dataSet = LineDataSet(entries, "")
        dataSet.setDrawFilled(true)
        dataSet.setDrawCircles(false)
        dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        dataSet.lineWidth = 0.1f
        dataSet.circleRadius = 3f
        dataSet.setDrawCircleHole(false)
        dataSet.color = Color.WHITE
        // A fill alpha of 255 makes the area under the curve fully opaque.
        dataSet.fillAlpha = 255
        dataSet.fillColor = Color.WHITE
        dataSet.setDrawValues(false)

        val lineData = LineData(dataSet as ILineDataSet)
        findViewById<LineChart>(R.id.chart).data = lineData

        // Legend and all axes are turned off so only the filled curve is drawn.
        findViewById<LineChart>(R.id.chart).legend.isEnabled = false

        findViewById<LineChart>(R.id.chart).xAxis.isEnabled = false

        findViewById<LineChart>(R.id.chart).axisRight.isEnabled = false

        findViewById<LineChart>(R.id.chart).axisLeft.isEnabled = false
    }

    fun closePreviewRenderer(view: View) {
        closePreview()
    }
    private fun closePreview() {
        // The model is only hidden, not replaced, so openPreviewRenderer can show the same model
        // again.
        renderModel.setVisible(false)
        viewModel.togglePreviewRenderer.set(true)
        stopPreviewRender = true
        viewModel.showTools.set(View.GONE)
        hideHistogram()

    }
    fun openPreviewRenderer(view: View) {
        renderModel.setVisible(true)
        viewModel.togglePreviewRenderer.set(false)
        stopPreviewRender = false
        viewModel.showTools.set(View.VISIBLE)
        showHistogram()
    }
    /**
     * Toggles between mute and full volume and keeps the voice icon and its tag in step. The
     * volume is compared exactly, so any value other than 0 or 1 leaves both unchanged.
     */
    fun togglePreviewVoice(view: View) {
        val playerDelegate = mRenderer.textureHolder.playerDelegate
        if (playerDelegate.volume == 0f) {
            playerDelegate.volume = 1f
            findViewById<ImageView>(R.id.iv_voice).setBackgroundResource(R.mipmap.camera_ic_volume_up)
            findViewById<ImageView>(R.id.iv_voice).tag = "1"

        } else if (playerDelegate.volume == 1f) {
            playerDelegate.volume = 0f
            findViewById<ImageView>(R.id.iv_voice).setBackgroundResource(R.mipmap.camera_ic_volume_off)
            findViewById<ImageView>(R.id.iv_voice).tag = "0"

        }
    }
}
