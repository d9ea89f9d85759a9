/*
 * Drives a camera calibration screen: it plays the camera's live preview stream in a GL panorama
 * view and wires buttons to calibration, offset restore and pano/stereo switching on a
 * CalibrationViewModel. The view model's preview LiveData steers control: true opens the stream
 * from the service host, and false either finishes a pending exit or restarts the preview in the
 * current mode. Two callbacks set on the view model report finished calibration and finished
 * offset writes, and the activity answers by updating tip text and button visibility. The renderer
 * must be built by initPreview before any stream is played, and player pause and resume follow the
 * activity lifecycle.
 */
package com.melsatra.pro.ui.component

import android.graphics.Color
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.melsatra.insta360.arutils.exception.SourceException
import com.melsatra.insta360.arutils.source.ISource
import com.melsatra.insta360.arutils.source.SourceFactory
import com.melsatra.insta360.arutils.utils.ACallback
import com.melsatra.insta360.sdk.render.controller.GestureController
import com.melsatra.insta360.sdk.render.controller.HeadTrackerController
import com.melsatra.insta360.sdk.render.player.IPlayerFactory
import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer
import com.melsatra.insta360.sdk.render.renderer.model.PlanarModel
import com.melsatra.insta360.sdk.render.renderer.model.RenderModel
import com.melsatra.insta360.sdk.render.renderer.screen.DoubleScreen
import com.melsatra.insta360.sdk.render.renderer.strategy.FishEyeStrategy
import com.melsatra.insta360.sdk.render.source.OnLoadSourceListener
import com.melsatra.pro.App
import com.melsatra.pro.Constants
import com.melsatra.pro.R
import com.melsatra.pro.base.extensions.getIp
import com.melsatra.pro.base.extensions.getSystemVersion
import com.melsatra.pro.base.extensions.getVersionName
import com.melsatra.pro.databinding.ActivityCalibrationBinding
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.ui.component.base.BaseActivity
import com.melsatra.pro.viewmodel.CalibrationViewModel
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.prosdk.api.bean.PreviewParam
import com.melsatra.prosdk.api.bean.options.StitchingOptions
import com.melsatra.statistical.StatisticalManager
import com.google.gson.JsonObject

import kotlinx.android.synthetic.main.activity_calibration.*

import org.rajawali3d.materials.textures.ISurfacePlayer

import timber.log.Timber

class CalibrationActivity : BaseActivity() {
    private lateinit var binding: ActivityCalibrationBinding
    private lateinit var viewModel: CalibrationViewModel
    private var from: String? = null
    private var type: String? = null
    /**
     * Set by onBackPressed; when the view model later posts preview=false, onPreviewStop finishes
     * the screen instead of restarting the preview.
     */
    private var isExit = false
    /**
     * Chooses stereo or pano parameters in startPreview and the stitching mode in calibration;
     * only togglePreview flips it after onCreate.
     */
    private var isStereoPreview = false
    /**
     * Once true, further taps on the restore-origin-offset control do nothing; it is set only when
     * the offset callback reports index 0.
     */
    private var isRestoreOriginOffsetSuccess = false
    private var previewComplete = false

    private lateinit var mRenderer: Insta360PanoRenderer
    /**
     * Starts true, so the first onResume goes through renderResume's branch and clears it;
     * renderPause and renderResume act only when the flag actually changes.
     */
    private var mRenderPause = true
    private lateinit var headTrackerController: HeadTrackerController
    /**
     * Becomes true once the player is prepared and started; until then, pause and resume leave the
     * player alone.
     */
    private var isStarted = false
    /**
     * Replaced by changeModel whenever the preview mode changes; the controllers are pointed at
     * the current instance.
     */
    private lateinit var renderModel: RenderModel
    private lateinit var gestureController: GestureController


    /**
     * Called by the view model when an offset write finishes. Index 0 marks the origin-offset
     * restore as done and greys its control; other indices only get the common steps. In every
     * case the preview restarts in the current mode and the calibration state returns to IDLE.
     */
    private fun setOffsetFinished(setWhichOffset: Int) {
        when (setWhichOffset) {
            0 -> {
                isRestoreOriginOffsetSuccess = true
                viewModel.restoreOriginOffsetColor.set(Color.DKGRAY)
            }
        }
        startPreview()
        Timber.i("restore finish")
        tv_tips.visibility = View.GONE
        viewModel.tips.set(resources.getString(R.string.calibration_tips))
        // 重置状态
        viewModel.calibrateState.set(CalibrationViewModel.IDLE)
        // 初始化OriginOffset显示状态
        viewModel.initRestoreSetOriginOffset()
    }

    /**
     * Shows the after-calibration tip for the current machine, with PRO2 and TITAN sharing one
     * string; any other machine value keeps the previous tip. It then reveals the yes/no layout
     * and the done label.
     */
    private fun onCalibrationFinished() {
        Timber.i("onCalibrationFinished state=${viewModel.calibrateState.get()}")
        when (ProCamera.machine) {
            Constants.PRO -> {
                viewModel.tips.set(resources.getString(R.string.calibrated_tips))
            }
            Constants.PRO2 -> {
                viewModel.tips.set(resources.getString(R.string.calibrated_tips_pro2))
            }
            Constants.TITAN -> {
                viewModel.tips.set(resources.getString(R.string.calibrated_tips_pro2))
            }
        }
        tv_tips.visibility = View.GONE
        layout_yes_no.visibility = View.VISIBLE
        tv_done.visibility = View.VISIBLE
    }

    /**
     * Runs when the view model posts preview=true: the stream is opened and the view model is
     * asked for the BLC state.
     */
    private fun onPreviewStart() {
        Timber.i("onPreviewStart() state=${viewModel.calibrateState.get()}")
        play()
        viewModel.getBlcState()
    }

    private fun play() {
        // The ?. call skips starting a source when the renderer has no source manager. The spinner
        // shown next is hidden by the load-source listener on either success or error.
        mRenderer.sourceManager?.start(SourceFactory.create("rtmp://${ServiceFactory.host}/live/preview"))
        pb_preview_loading.visibility = View.VISIBLE
    }

    /**
     * Runs when the view model posts preview=false. After a back press it leaves through the base
     * back handling, which bypasses this class's override; otherwise the preview is started again.
     */
    private fun onPreviewStop() {
        if (isExit) {
            super.onBackPressed()
        } else {
            startPreview()
        }
    }

    /**
     * Reads isStereoPreview at call time, so a mode flipped before this runs is honoured.
     */
    private fun startPreview() {
        pb_preview_loading.visibility = View.VISIBLE
        if (isStereoPreview) {
            viewModel.startPreview(PreviewParam.Factory.stereoParam())
        } else {
            viewModel.startPreview(PreviewParam.Factory.panoParam())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this@CalibrationActivity, R.layout.activity_calibration)

        from = intent?.getStringExtra(FROM)
        type = intent?.getStringExtra(TYPE)
        // The observer and both callbacks are in place before initViewModel and
        // checkAndStartPreview run.
        viewModel = CalibrationViewModel(this@CalibrationActivity)
        // Null values are ignored; true goes to start handling and false to stop handling.
        viewModel.preview.observe(this@CalibrationActivity, Observer { needPreview ->
            if (needPreview != null) {
                if (needPreview) {
                    onPreviewStart()
                } else {
                    onPreviewStop()
                }
            }
        })
        viewModel.calibrationFinishedCallback = { onCalibrationFinished() }
        viewModel.offsetSetFinished = { setWhichOffset -> setOffsetFinished(setWhichOffset) }
        binding.viewModel = viewModel
        viewModel.initViewModel(this@CalibrationActivity)
        isExit = false
        isStereoPreview = false
        // initPreview must come before checkAndStartPreview, because play uses the lateinit
        // mRenderer and would throw if the camera already had a preview state.
        initPreview()
        checkAndStartPreview()
        iv_back.setOnClickListener { onBackPressed() }
        tv_toolbar_done.setOnClickListener {
            onBackPressed()
        }
        iv_stereo.setOnClickListener { togglePreview() }
        btn_start.setOnClickListener {
            calibration()
        }
        btn_restore.setOnClickListener {
            restore()
        }
        tv_restore_origin_offset.setOnClickListener {
            restoreOriginOffset()
        }
        btn_again.setOnClickListener {
            againCalibration()
        }
    }

    /**
     * Hides the yes/no choice and shows a waiting tip while the view model writes the offset;
     * completion comes back through offsetSetFinished, which restarts the preview.
     */
    private fun restore() {
        layout_yes_no.visibility = View.INVISIBLE
        tv_tips.visibility = View.VISIBLE
        tv_tips.setText(R.string.startPreviewing)
        tv_done.visibility = View.GONE
        viewModel.showDone.set(View.GONE)
        viewModel.setOffset()
    }

    /**
     * After one successful restore this does nothing for the rest of the activity's life. State 1
     * set here is the value onBackPressed checks to refuse leaving.
     */
    private fun restoreOriginOffset() {
        if (!isRestoreOriginOffsetSuccess) {
            tv_tips.visibility = View.VISIBLE
            tv_tips.setText(R.string.restoring)
            viewModel.calibrateState.set(1)
            viewModel.showRestoreOriginOffset.set(View.GONE)
            viewModel.showDone.set(View.GONE)
            viewModel.setOriginOffset()
        }
    }

    private fun againCalibration() {
        calibration()
    }

    /**
     * Records a statistic with the camera serial, ROM version, app and system versions, model, IP
     * and the type extra. It then clears the result UI and starts calibration in the stitching
     * mode that matches the current preview.
     */
    fun calibration() {
        val obj = JsonObject().apply {
            addProperty("type", type)
        }


        // PRO reports a numeric ROM version that is turned into text; other machines supply a
        // string.
        val romVersion = if (ProCamera.machine == Constants.PRO) {
            ProCamera.romVersion.toString()
        } else {
            ProCamera.romVersionStr
        }

        val statistic = StatisticalManager.calibrate(ProCamera.serial,
                romVersion,
                getVersionName(), getSystemVersion(), viewModel.getModel(),
                getIp(),
                obj)
        App.instance.recordStatistic(statistic)


        layout_yes_no.visibility = View.INVISIBLE
        tv_tips.visibility = View.VISIBLE
        tv_tips.setText(R.string.calibrating)
        viewModel.tips.set(resources.getString(R.string.calibrating_tips))
        viewModel.showDone.set(View.GONE)
        viewModel.showRestoreOriginOffset.set(View.GONE)
        tv_done.visibility = View.GONE
        if(isStereoPreview) {
            viewModel.calibration(StitchingOptions.Mode.STEREO)
        } else {
            viewModel.calibration(StitchingOptions.Mode.PANO)
        }
    }

    /**
     * Three cases by camera state: idle, recording or live asks the view model for a pano preview;
     * an existing preview is played directly and the loading indicator is hidden; any other state
     * only hides the loading indicator.
     */
    private fun checkAndStartPreview() {
        if (ProCameraApi.isIdleOrRecordOrLive()) {
            viewModel.startPreview(PreviewParam.Factory.panoParam())
        } else if (ProCameraApi.hasPreviewState()) {
            play()
            viewModel.showLoading.set(View.GONE)
        } else {
            viewModel.showLoading.set(View.GONE)

        }

    }

    /**
     * Builds the renderer with a fisheye strategy, a flat planar model and a double screen, then
     * attaches it to panoramaView. Head-tracker (disabled) and gesture (enabled) controllers are
     * registered under their simple class names. RENDERMODE_WHEN_DIRTY draws frames only when a
     * render is requested, not continuously.
     */
    private fun initPreview() {
        mRenderer = Insta360PanoRenderer(applicationContext)
        setSurfaceHeight()
        panoramaView.setFrameRate(60.0)
        panoramaView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY)
        val playerFactory = IPlayerFactory.DefaultPlayerFactory()
        val fishEyeStrategy = FishEyeStrategy()
        renderModel = PlanarModel(mRenderer.id)
        val screen = DoubleScreen(true)
        mRenderer.init(fishEyeStrategy, playerFactory, renderModel, screen)
        panoramaView.setRenderer(mRenderer)
        headTrackerController = HeadTrackerController(this)
        headTrackerController.setEnabled(false)
        mRenderer.controllerManager.addController(
                HeadTrackerController::class.java.simpleName,
                headTrackerController
        )
        gestureController = GestureController(this, null)
        gestureController.setEnabled(true)
        mRenderer.controllerManager.addController(
                GestureController::class.java.simpleName,
                gestureController
        )
        initPlayer()
        initLoadSourceListener()
    }

    /**
     * Player options are set only when the delegate already has a player. The prepared listener
     * starts playback and sets isStarted, which gates later pause and resume calls.
     */
    private fun initPlayer() {
        val playerDelegate = mRenderer.textureHolder.playerDelegate
        if (playerDelegate.player != null) {
            playerDelegate.player.setOption("suggest_no_delay", true)
            playerDelegate.player.setOption("find_stream_info_probe_bytes", 1000000)
        }
        playerDelegate.setLooping(false)
        playerDelegate.setOnPreparedListener(object : ISurfacePlayer.OnPreparedListener {
            override fun onPrepared(iSurfacePlayer: ISurfacePlayer) {
                playerDelegate.start()
                isStarted = true
                Timber.i("setOnPreparedListener")
            }
        })
        playerDelegate.setOnStateChangedListener(object : ISurfacePlayer.OnStateChangedListener {
            override fun onPlaying() {
                Timber.i("onPlaying")

            }

            override fun onPaused() {
                Timber.i("onPaused")
            }

            override fun onStopped() {
                Timber.i("onStopped")
            }

            override fun onPositionChanged(i: Long, i1: Long) {

            }
        })
        playerDelegate.setOnCompletionListener(object : ISurfacePlayer.OnCompletionListener {
            override fun onCompletion(iSurfacePlayer: ISurfacePlayer) {
                Timber.i("onCompletion")
                previewComplete = true
            }
        })
    }

    /**
     * Both outcomes hide the spinner shown by play and startPreview; the view change is posted to
     * the UI thread.
     */
    private fun initLoadSourceListener() {
        mRenderer.sourceManager.setOnLoadSourceListener(object : OnLoadSourceListener {
            override fun loadSourceFinish(iSource: ISource<*>) {
                Timber.i("loadSourceFinish")
                runOnUiThread {
                    pb_preview_loading.visibility = View.GONE
                }
            }

            override fun loadSourceError(e: SourceException) {
                Timber.i("loadSourceError")
                runOnUiThread {
                    pb_preview_loading.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Sizes the view to full width and half that height, a 2:1 frame; for example, 1080 px wide
     * gives 1080 x 540, and integer division drops the half pixel of an odd width.
     */
    private fun setSurfaceHeight() {
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = screenWidth / 2
        val layoutParams = panoramaView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = screenWidth
        layoutParams.height = screenHeight
        panoramaView.layoutParams = layoutParams
    }

    /**
     * Stops the current preview, then flips the mode, swaps the icon and resizes the view. For
     * PRO2 and TITAN the false value is posted, so the observer runs after isStereoPreview has
     * flipped, and onPreviewStop restarts the stream with the new parameters. Other machine values
     * skip the stop.
     */
    private fun togglePreview() {
        when (ProCamera.machine) {
            Constants.PRO -> {
                viewModel.stopPreview()
            }
            Constants.PRO2 -> {
                viewModel.preview.postValue(false)
            }
            Constants.TITAN -> {
                viewModel.preview.postValue(false)
            }
        }

        if (isStereoPreview) {
            iv_stereo.setBackgroundResource(R.mipmap.camera_ic_panoramic)
            isStereoPreview = false
            panoPreview()
        } else {
            iv_stereo.setBackgroundResource(R.mipmap.camera_ic_3d)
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
     * Stereo uses a square view, for example 1080 x 1080, instead of pano's 2:1 frame.
     */
    private fun stereoPreview() {
        Timber.i("stereo")
        val screenWidth = resources.displayMetrics.widthPixels
        val layoutParams = panoramaView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = screenWidth
        layoutParams.height = screenWidth
        panoramaView.layoutParams = layoutParams
        changeModel(true)
    }

    /**
     * Stereo swaps in a planar model built with extra size arguments, gives its camera to the
     * gesture controller and points both controllers at it. Pano goes back to the default model
     * and detaches the gesture camera. The empty callback ignores the result of the swap.
     */
    private fun changeModel(isStereo: Boolean) {
        if (isStereo) {
            renderModel = PlanarModel(mRenderer.id, 4f, 4f, 4, 4)
            gestureController.setCamera(renderModel.camera)
            headTrackerController.setHolders(arrayOf(renderModel))
            gestureController.setHolders(arrayOf(renderModel))
        } else {
            renderModel = PlanarModel(mRenderer.id)
            gestureController.setCamera(null)
        }
        mRenderer.replaceRenderModel(renderModel, ACallback { })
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
     * The view model is torn down first, then the renderer, then the base class.
     */
    override fun onDestroy() {
        viewModel.onDestroy()
        mRenderer.onDestroy()
        super.onDestroy()
    }

    private fun renderResume() {
        if (mRenderPause) {
            if (isStarted && mRenderer.textureHolder.playerDelegate != null) {
                mRenderer.textureHolder.playerDelegate.resume()

            }
            mRenderPause = false
        }
    }

    private fun renderPause() {
        if (!mRenderPause) {
            if (isStarted && mRenderer.textureHolder.playerDelegate != null) {
                mRenderer.textureHolder.playerDelegate.pause()
            }
            mRenderPause = true
        }
    }

    override fun onBackPressed() {
        // isExit is set only when the back press is not ignored during a reset.
        // isBackFromCalibration is cleared on every press and set again
        // only when leaving for a preview screen in stereo mode.
        isBackFromCalibration = false
        if (viewModel.calibrateState.get() == 1) {
            // 正在重置时，不允许退出
        } else {
            isExit = true
            // While previewing, a null from stops the preview, and leaving waits for
            // onPreviewStop. If from names either preview screen, the activity leaves at once; any
            // other from value does nothing. When not previewing, leaving happens only if the
            // camera is idle.
            if (ProCameraApi.isPreviewing()) {
                if (from == null) {
                    viewModel.stopPreview();
                } else if (from == FROM_ACTIVITY_PREVIEW_2 || from == FROM_ACTIVITY_PREVIEW_TITAN) {
                    if (isStereoPreview) {
                        isBackFromCalibration = true
                    }
                    super.onBackPressed()
                }
            } else if (ProCameraApi.isIdle()) {
                super.onBackPressed()
            }
        }
    }

    /**
     * FROM and TYPE are intent extra keys read in onCreate. The two FROM_ACTIVITY values are the
     * from values that let back leave directly while previewing.
     */
    companion object {
        const val FROM = "from"
        const val TYPE = "type"
        const val FROM_ACTIVITY_PREVIEW_2 = "from_activity_preview_2"
        const val FROM_ACTIVITY_PREVIEW_TITAN = "from_activity_preview_titan"
        const val VIDEO = "实时拼接录像"
        const val LIVE = "直播"

        /**
         * Written by onBackPressed but never read in this class; as a companion field it is shared
         * by all instances.
         */
        var isBackFromCalibration = false
    }
}
