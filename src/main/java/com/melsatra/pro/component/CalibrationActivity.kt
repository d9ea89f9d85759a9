/*
 * Runs a camera calibration screen: a live preview is streamed from the camera into a renderer,
 * and the user can calibrate, restore the offset or calibrate again. The activity builds a
 * CalibrationViewModel and registers itself as its PreviewListener, along with callbacks for
 * calibration end, offset end and blc state. The view model starts and stops the camera preview.
 * In response, onPreviewStart pulls the RTMP stream into the renderer, and onPreviewStop either
 * leaves the screen or starts preview again. isStereoPreview picks the layout, render model,
 * preview parameters and calibration mode, and isExit turns the next onPreviewStop into leaving.
 */
package com.melsatra.pro.component

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.melsatra.insta360.arutils.source.SourceFactory
import com.melsatra.insta360.sdk.render.controller.GestureController
import com.melsatra.insta360.sdk.render.controller.HeadTrackerController
import com.melsatra.insta360.sdk.render.player.IPlayerFactory
import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer
import com.melsatra.insta360.sdk.render.renderer.model.PlanarModel
import com.melsatra.insta360.sdk.render.renderer.model.RenderModel
import com.melsatra.insta360.sdk.render.renderer.screen.DoubleScreen
import com.melsatra.insta360.sdk.render.renderer.strategy.FishEyeStrategy
import com.melsatra.insta360.sdk.render.renderer.strategy.IRenderEffectStrategy
import com.melsatra.insta360.sdk.render.view.PanoramaView
import com.melsatra.pro.R
import com.melsatra.pro.api.ProCamera
import com.melsatra.pro.component.base.BaseActivity
import com.melsatra.pro.databinding.ActivityCalibrationBinding
import com.melsatra.pro.extensions.showBlcStateTips
import com.melsatra.pro.listener.PreviewListener
import com.melsatra.pro.viewmodel.CalibrationViewModel
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.prosdk.api.bean.PreviewParam
import com.melsatra.prosdk.api.bean.options.StitchingOptions
import timber.log.Timber

class CalibrationActivity : BaseActivity(), PreviewListener {

    private lateinit var binding: ActivityCalibrationBinding

    private lateinit var viewModel: CalibrationViewModel

    private lateinit var gestureController: GestureController

    private lateinit var headTrackerController: HeadTrackerController

    private lateinit var mRenderer: Insta360PanoRenderer

    /**
     * Set once the player is prepared and started; renderPause and renderResume touch the player
     * only after this is true.
     */
    var isStarted = false
    /**
     * Set by onBackPressed and reset in onCreate; while true, onPreviewStop finishes the screen
     * instead of restarting preview.
     */
    private var isExit: Boolean = false

    /**
     * Flipped only by togglePreview; selects square vs 2:1 view, render model, preview param and
     * calibration mode together.
     */
    private var isStereoPreview: Boolean = false
    var previewComplete = false
    /**
     * Replaced by changeModel whenever the preview mode is toggled.
     */
    private lateinit var renderModel: RenderModel
    /**
     * Starts true so the first onResume runs the resume branch; the guard makes repeated pause or
     * resume calls no-ops.
     */
    private var mRenderPause = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_calibration)
        viewModel = CalibrationViewModel(this)
        viewModel.setPreviewListener(this)
        viewModel.setCalibrationFinishedCallback { onCalibrationFinished() }
        viewModel.setOffsetSetFinished { setOffsetFinished() }
        binding.viewModel = viewModel
        viewModel.tips.set(resources.getString(R.string.calibration_tips))
        // onBackPressed refuses to leave only while this state is 1, so starting at 0 allows
        // leaving.
        viewModel.calibrateState.set(0)
        viewModel.showDone.set(View.GONE)
        viewModel.offset
        viewModel.setBlcStateCallback { showBlcStateTips(this@CalibrationActivity) }

        isExit = false
        isStereoPreview = false
        // initPreview must run first because play(), reachable from checkAndStartPreview, uses
        // mRenderer.sourceManager.
        initPreview()
        checkAndStartPreview()

        //back
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.tv_toolbar_done).setOnClickListener { onBackPressed() }

        //stereo
        findViewById<ImageView>(R.id.iv_stereo).setOnClickListener { togglePreview() }
        //calibration
        findViewById<Button>(R.id.btn_start).setOnClickListener { calibration() }
        //restore
        findViewById<Button>(R.id.btn_restore).setOnClickListener { restore() }
        //again
        findViewById<Button>(R.id.btn_again).setOnClickListener { againCalibration() }
    }

    /**
     * Hides the yes/no choice and asks the view model to set the offset; its completion callback,
     * setOffsetFinished, restarts preview.
     */
    private fun restore() {
        findViewById<RelativeLayout>(R.id.layout_yes_no).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_tips).setText(R.string.startPreviewing)
        findViewById<LinearLayout>(R.id.tv_done).visibility = View.GONE
        viewModel.showDone.set(View.GONE)
        viewModel.setOffset()
    }

    private fun againCalibration() {
        calibration()
    }

    /**
     * The calibration mode follows the current preview, so after toggling to stereo this passes
     * STEREO, otherwise PANO.
     */
    fun calibration() {
        findViewById<RelativeLayout>(R.id.layout_yes_no).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_tips).setText(R.string.calibrating)
        viewModel.tips.set(resources.getString(R.string.calibrating_tips))
        viewModel.showDone.set(View.GONE)
        findViewById<LinearLayout>(R.id.tv_done).visibility = View.GONE
        if (isStereoPreview) {
            viewModel.calibration(StitchingOptions.Mode.STEREO)
        } else {
            viewModel.calibration(StitchingOptions.Mode.PANO)
        }
    }


    /**
     * State values 0, 1 or 16 start a new panoramic preview, whose onPreviewStart then plays the
     * stream. If hasCameraState(8) holds, the stream is played directly without starting preview.
     * Any other state only hides the loading indicator. Pano is used because isStereoPreview is
     * always false here.
     */
    private fun checkAndStartPreview() {
        Timber.i("current=" + ProCamera.getCameraState().currentCameraState)
        if (ProCamera.getCameraState().currentCameraState == 0 ||
                ProCamera.getCameraState().currentCameraState == 1 ||
                ProCamera.getCameraState().currentCameraState == 16) {
            viewModel.startPreview(PreviewParam.Factory.panoParam())
        } else if (ProCamera.getCameraState().hasCameraState(8)) {
            play()
            viewModel.showLoading.set(View.GONE)
        } else {
            viewModel.showLoading.set(View.GONE)
        }
    }

    /**
     * Creates the renderer, sizes the view, then inits it with a fisheye strategy, a planar model
     * and DoubleScreen before attaching it to the view.
     */
    private fun initPreview() {
        mRenderer = Insta360PanoRenderer(this.applicationContext)
        setSurfaceHeight()
        findViewById<PanoramaView>(R.id.panoramaView).setFrameRate(60.0)
        findViewById<PanoramaView>(R.id.panoramaView).setRenderMode(0)
        val playerFactory = IPlayerFactory.DefaultPlayerFactory()
        val effectStrategy: IRenderEffectStrategy = FishEyeStrategy()
        renderModel = PlanarModel(mRenderer.id)
        mRenderer.init(effectStrategy, playerFactory, renderModel, DoubleScreen(true))
        findViewById<PanoramaView>(R.id.panoramaView).setRenderer(mRenderer)

        //HeadTracker
        headTrackerController = HeadTrackerController(this)
        headTrackerController.setEnabled(false)
        // Controllers are registered under their class simple names, so each type occupies one
        // slot in the controller manager.
        mRenderer.controllerManager.addController(HeadTrackerController::class.java.simpleName, headTrackerController)

        //Gesture
        gestureController = GestureController(this, null)
        gestureController.setEnabled(true)
        mRenderer.controllerManager.addController(GestureController::class.java.simpleName, gestureController)

        initPlayer()
        initLoadSourceListener()
    }

    /**
     * Stream options are applied only when an underlying player exists. The listeners are attached
     * regardless, and the prepared listener starts playback.
     */
    private fun initPlayer() {
        val result = mRenderer.textureHolder.playerDelegate
        if (null != result.player) {
            result.player.setOption("suggest_no_delay", true)
            result.player.setOption("find_stream_info_probe_bytes", 1000000)
        }
        result.setLooping(false)
        result.setOnPreparedListener {
            result.start()
            isStarted = true
            Timber.i("setOnPreparedListener")
        }
        result.setOnStateChangedListener(PlayerStateChangedListener())
        result.setOnCompletionListener {
            Timber.i("onCompletion")
            previewComplete = true
        }
    }

    private fun initLoadSourceListener() {
        mRenderer.sourceManager.setOnLoadSourceListener(LoadSourceListener(this))
    }

    /**
     * Keeps a 2:1 view: a 1080 px wide screen gives 1080 x 540, using integer division.
     */
    private fun setSurfaceHeight() {
        val deviceWidth = resources.displayMetrics.widthPixels
        val deviceHeight = deviceWidth / 2
        val params = findViewById<PanoramaView>(R.id.panoramaView).layoutParams as RelativeLayout.LayoutParams
        params.width = deviceWidth
        params.height = deviceHeight
        findViewById<PanoramaView>(R.id.panoramaView).layoutParams = params
    }

    /**
     * Preview is stopped first; layout and model change at once. The stream in the new mode starts
     * only when onPreviewStop calls startPreview with the matching param.
     */
    private fun togglePreview() {
        viewModel.stopPreview()
        if (isStereoPreview) {
            findViewById<ImageView>(R.id.iv_stereo).setBackgroundResource(R.mipmap.camera_ic_panoramic)
            isStereoPreview = false
            panoPreview()
        } else {
            findViewById<ImageView>(R.id.iv_stereo).setBackgroundResource(R.mipmap.camera_ic_3d)
            isStereoPreview = true
            stereoPreview()
        }
    }

    private fun panoPreview() {
        Timber.i("pano")
        setSurfaceHeight()
        changeModel(false)
    }

    /**
     * Makes the view square, e.g. 1080 x 1080 on a 1080 px wide screen.
     */
    private fun stereoPreview() {
        Timber.i("stereo")
        val deviceWidth = resources.displayMetrics.widthPixels
        val params = findViewById<PanoramaView>(R.id.panoramaView).layoutParams as RelativeLayout.LayoutParams
        params.width = deviceWidth
        params.height = deviceWidth
        findViewById<PanoramaView>(R.id.panoramaView).layoutParams = params
        changeModel(true)
    }


    /**
     * The stereo model is built with extra size arguments, and the gesture camera and both
     * controllers' holders are bound to it. The pano model only clears the gesture camera.
     */
    private fun changeModel(stereo: Boolean) {
        if (stereo) {
            renderModel = PlanarModel(mRenderer.id, 4f, 4f, 4, 4)
            gestureController.setCamera(renderModel.camera)
            headTrackerController.setHolders(renderModel)
            gestureController.setHolders(renderModel)
        } else {
            renderModel = PlanarModel(mRenderer.id)
            gestureController.setCamera(null)
        }
        // The completion callback passed here does nothing, so nothing waits on the swap.
        mRenderer.replaceRenderModel(renderModel) { }
    }

    /**
     * Called by the view model once the camera preview is running; attaches the stream and resets
     * the calibration state to 0.
     */
    override fun onPreviewStart() {
        Timber.i("onPreviewStart() state=" + viewModel.calibrateState.get())
        play()
        viewModel.calibrateState.set(0)
        viewModel.blcState
    }

    /**
     * Both back navigation and mode toggling stop preview, and this flag tells the two cases
     * apart.
     */
    override fun onPreviewStop() {
        if (isExit) {
            super.onBackPressed()
        } else {
            startPreview()
        }
    }

    /**
     * Shows the loading bar before requesting preview; the param matches the current mode.
     */
    private fun startPreview() {
        findViewById<ProgressBar>(R.id.pb_preview_loading).visibility = View.VISIBLE
        if (isStereoPreview) {
            viewModel.startPreview(PreviewParam.Factory.stereoParam())
        } else {
            viewModel.startPreview(PreviewParam.Factory.panoParam())
        }
    }

    private fun play() {
        mRenderer.sourceManager?.start(SourceFactory.create("rtmp://" + ServiceFactory.getHost() + "/live/preview"))
        findViewById<ProgressBar>(R.id.pb_preview_loading).visibility = View.VISIBLE
    }

    override fun onPause() {
        super.onPause()
        renderPause()
    }

    override fun onResume() {
        super.onResume()
        renderResume()
    }

    /**
     * The view model is torn down before the renderer, and both before the superclass.
     */
    override fun onDestroy() {
        viewModel.onDestroy()
        mRenderer.onDestroy()
        super.onDestroy()
    }
    private fun renderResume() {
        if (mRenderPause) {
            if (isStarted) {
                if (null != mRenderer.textureHolder.playerDelegate) {
                    mRenderer.textureHolder.playerDelegate.resume()
                }
            }
            mRenderPause = false
        }
    }

    private fun renderPause() {
        if (!mRenderPause) {
            if (isStarted) {
                if (null != mRenderer.textureHolder.playerDelegate) {
                    mRenderer.textureHolder.playerDelegate.pause()
                }
            }
            mRenderPause = true
        }
    }


    /**
     * isExit is set first and stays set even if nothing else happens. While calibrateState is 1,
     * nothing else is done. When the camera state is 8, preview is stopped and the screen closes
     * later from onPreviewStop. Otherwise it closes immediately only when localState is 0.
     */
    override fun onBackPressed() {
        isExit = true
        Timber.i("onBackPressed localState=" + ProCamera.getCameraState().localState + ", cameraState=" + ProCamera.getCameraState().currentCameraState)
        if (viewModel.calibrateState.get() != 1) {
            if (ProCamera.getCameraState().currentCameraState == 8) {
                viewModel.stopPreview()
            } else if (ProCamera.getCameraState().localState == 0) {
                super.onBackPressed()
            }
        }
    }

    /**
     * Runs when the view model finishes restoring the offset; restarts preview in the current mode
     * and puts back the default tip.
     */
    private fun setOffsetFinished() {
        startPreview()
        Timber.i("restore finish")
        findViewById<TextView>(R.id.tv_tips).visibility = View.GONE
        viewModel.tips.set(resources.getString(R.string.calibration_tips))
    }

    /**
     * Shows the yes/no layout, whose buttons lead to restore or againCalibration, plus the done
     * indicator.
     */
    private fun onCalibrationFinished() {
        Timber.i("onCalibrationFinished state=" + viewModel.calibrateState.get())
        viewModel.tips.set(resources.getString(R.string.calibrated_tips))
        findViewById<TextView>(R.id.tv_tips).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.layout_yes_no).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.tv_done).visibility = View.VISIBLE
    }
}
