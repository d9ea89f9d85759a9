/*
 * Runs a camera calibration screen labelled BLC. It shows the camera's live panorama stream in a
 * half-height GL view, starts a calibration or a reset through BlcViewModel, and reports the
 * outcome in a dialog or a banner. The view model reports preview start and stop, calibration
 * results and reset results back through callbacks set in onCreate. A preview start leads to
 * play(), which points the renderer's source manager at an RTMP address on the camera host.
 * EventBus state events are checked against ProCamera.msgIds to learn when a calibration result is
 * ready, and the back key runs through stopPreview so that onPreviewStop can close the screen.
 */
package com.melsatra.pro.ui.component

import android.content.Intent
import android.net.Uri
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.melsatra.insta360.arutils.exception.SourceException
import com.melsatra.insta360.arutils.source.ISource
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
import com.melsatra.insta360.sdk.render.source.OnLoadSourceListener
import com.melsatra.insta360.sdk.render.view.PanoramaView
import com.melsatra.multi_language.LanguageUtil
import com.melsatra.pro.R
import com.melsatra.pro.base.bus.event.StateEvent
import com.melsatra.pro.base.extensions.getDialogPlus
import com.melsatra.pro.base.extensions.getViewFromResId
import com.melsatra.pro.databinding.ActivityBlcBinding
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.ui.component.base.BaseActivity
import com.melsatra.pro.viewmodel.BlcViewModel
import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.prosdk.api.bean.PreviewParam
import com.melsatra.prosdk.api.bean.ResultParam
import com.melsatra.prosdk.api.entity.MessageResult
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.tapadoo.alerter.Alerter

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.rajawali3d.materials.textures.ISurfacePlayer

import timber.log.Timber

class BlcActivity : BaseActivity() {

    private lateinit var viewModel: BlcViewModel
    private lateinit var binding: ActivityBlcBinding
    /**
     * Created in initPreview, which onCreate runs before anything else touches it. play(), the
     * pause and resume helpers and onDestroy all read it, so reaching them before initPreview
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mRenderer: Insta360PanoRenderer
    private lateinit var gestureController: GestureController
    private lateinit var headTrackerController: HeadTrackerController
    private lateinit var renderModel: RenderModel

    /**
     * Set by onBackPressed. onPreviewStop reads it to choose between closing the activity and
     * restarting preview.
     */
    private var isExit = false
    /**
     * Starts true, so the first onResume runs the body of renderResume and clears it. The flag
     * makes each pause or resume act once per transition, even if a lifecycle callback repeats.
     */
    private var mRenderPause = true
    /**
     * Becomes true only when the player reports prepared. Until then, renderPause and renderResume
     * leave the player delegate alone.
     */
    private var isStarted = false
    private var previewComplete = false
    /**
     * Launch extra read under the FROM key, or -1 when the extra is absent. Only
     * FROM_CHECK_BLC_STATE (0) changes what the back key does.
     */
    private var from = -1
    private var mFromMainActivity = false
    /**
     * Latches after the first lookup of camera messages, so onStateSyncEvent calls guessBlcMessage
     * at most once for each activity instance.
     */
    private var mIsShowingTips = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_blc)

        // The callbacks are wired before checkAndStartPreview runs, so a preview start requested
        // there can already reach onPreviewStart.
        viewModel = BlcViewModel(this)
        viewModel.onPreviewStartCallback = { onPreviewStart() }
        viewModel.onPreviewStopCallback = { onPreviewStop() }
        viewModel.onBlcCalibrationFinished = { processBlcCalibrationFinished(it) }
        // Reset result handler. It shows a green or a red banner, re-enables the two controls that
        // resetBlc disabled, and restarts the stream.
        viewModel.onResetBlcFinished = {
            if (it) {
                Alerter.create(this)
                    .setText(R.string.reset_color_calibration_success)
                    .setBackgroundColorRes(R.color.christi)
                    .show();
            } else {
                Alerter.create(this)
                    .setText(R.string.reset_color_calibration_fail)
                    .setBackgroundColorRes(R.color.error_color)
                    .show();
            }
            findViewById<TextView>(R.id.tv_reset_blc).isEnabled = true
            findViewById<Button>(R.id.btn_blc).isEnabled = true
            play()
        }
        binding.viewModel = viewModel
        isExit = false

        // Missing extras leave mFromMainActivity false and from at -1.
        val intent = intent
        val extras = intent.extras
        if (extras != null) {
            mFromMainActivity = extras.getBoolean(FROM_MAIN)
            from = extras.getInt(FROM, -1)
        }

        // The order matters because initPreview creates mRenderer, which checkAndStartPreview may
        // use at once through play().
        initPreview()
        checkAndStartPreview()

        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
        findViewById<Button>(R.id.btn_blc).setOnClickListener { blcCalibration() }
        findViewById<TextView>(R.id.tv_reset_blc).setOnClickListener { resetBlc() }
        findViewById<ImageView>(R.id.ivGoTutorial).setOnClickListener {
            goTutorial()
        }
    }

    /**
     * Picks one of two help pages by the app language and opens it with a generic ACTION_VIEW
     * intent.
     */
    private fun goTutorial() {
        if (LanguageUtil.isChinese(this)) {
            startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://bbs.vendor.example/topic/18")))
        } else {
            startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://forum.vendor.example/topic/22")))
        }
    }

    /**
     * Maps the success flag to a message and an icon, then shows them in the result dialog.
     */
    private fun processBlcCalibrationFinished(isSuccessful: Boolean) {
        if (isSuccessful) {
            val tips = getString(R.string.blc_calibration_success)
            showBlcResultTips(tips, R.mipmap.ic_succeed)

        } else {
            val tips = getString(R.string.blc_calibration_failed)
            showBlcResultTips(tips, R.mipmap.ic_error)

        }
    }

    /**
     * Inflates the result dialog and fills in the icon and text. Its confirm button dismisses the
     * dialog, restores the label and enabled state that blcCalibration changed, and restarts the
     * stream.
     */
    private fun showBlcResultTips(tips: String, resId: Int) {
        val dialogView = getViewFromResId(R.layout.dialog_blc_calibration)
        val dialog = dialogView.findViewById<ImageView>(R.id.iv_logo)
        val button = dialogView.findViewById<Button>(R.id.btn_blc_confirm)
        val tipsTextView = dialogView.findViewById<TextView>(R.id.tv_blc_result_tips)
        dialog.setImageResource(resId)
        tipsTextView.text = tips
        val dialogPlus = getDialogPlus(dialogView)
        dialogPlus.show()

        button.setOnClickListener {
            dialogPlus.dismiss()
            findViewById<Button>(R.id.btn_blc).isEnabled = true
            findViewById<Button>(R.id.btn_blc).setText(R.string.ready_to_blc)
            play()
        }
    }

    /**
     * Both controls stay disabled until onResetBlcFinished turns them back on.
     */
    private fun resetBlc() {
        findViewById<TextView>(R.id.tv_reset_blc).isEnabled = false
        findViewById<Button>(R.id.btn_blc).isEnabled = false
        viewModel.resetBlc()
    }

    /**
     * The button stays disabled and shows the tips text until the user confirms the result dialog.
     */
    private fun blcCalibration() {
        findViewById<Button>(R.id.btn_blc).isEnabled = false
        findViewById<Button>(R.id.btn_blc).setText(R.string.blc_tips)
        viewModel.blcCalibration()
    }

    /**
     * Runs on the main thread for each state event and makes two independent checks. The first
     * applies only when the screen was opened from the main screen: the first time the camera is
     * idle or previewing with pending message ids, it looks for a calibration result among them.
     * The second applies once this screen has started a calibration: it fetches the result when
     * the camera lists the calibration's sequence id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStateSyncEvent(stateEvent: StateEvent) {
        if (mFromMainActivity && !mIsShowingTips) {
            if (ProCameraApi.isIdleOrPreview()) {
                val array = ProCamera.msgIds
                if (array != null && array.isNotEmpty()) {
                    guessBlcMessage(array)
                    mIsShowingTips = true
                }
            }
        }

        val blcSequenceId = viewModel.blcSequenceId
        if (blcSequenceId == null) {
            return
        }
        val array = ProCamera.msgIds
        if (array != null) {
            if (array.contains(blcSequenceId)) {
                viewModel.getResult()
            }
        }
    }

    /**
     * Asks the camera for the results of all given message ids and parses the JSON as a
     * MessageResult. It then scans for the first entry named CALIBRATION_BLC. A state of "done"
     * counts as success and any other non-null state as failure. A null state ends the scan
     * without showing a dialog, and request errors are only logged.
     */
    private fun guessBlcMessage(ids: IntArray) {
        ProCameraApi.getResult(ResultParam(ids))
            .subscribe({ cameraResponse: CameraResponse ->
                Timber.i("guessBlcMessage: cameraResponse=$cameraResponse")
                val messageResult: MessageResult = Gson().fromJson(
                    cameraResponse.results as JsonElement, MessageResult::class.java
                )
                messageResult.res_array?.let {
                    for (entity in it) {
                        Timber.i("guessBlcMessage: name=${entity.name}")
                        if (CameraRequest.Command.CALIBRATION_BLC.toString() == entity.name) {
                            if (entity.results?.state  == null) {
                                return@subscribe
                            }
                            val state = entity.results?.state!!
                            var result = false
                            if (state == "done") {
                                Timber.i("blc success")
                                result = true
                            } else {
                                Timber.i("blc failed")
                            }
                            processBlcCalibrationFinished(result)
                            return@subscribe
                        }
                    }
                }
            }) { e: Throwable ->
                Timber.e(e, ": $e")
            }
    }


    /**
     * Called through the view model once the requested preview has started.
     */
    private fun onPreviewStart() {
        play()
    }

    private fun play() {
        mRenderer.sourceManager?.start(SourceFactory.create("rtmp://" + ServiceFactory.getHost() + "/live/preview"))
        findViewById<ProgressBar>(R.id.pb_preview_loading).visibility = View.VISIBLE
    }

    /**
     * After a stop, a pending exit closes the screen through the default back handling. Otherwise
     * preview is requested again.
     */
    private fun onPreviewStop() {
        if (isExit) {
            super.onBackPressed()
        } else {
            startPreview()
        }
    }

    /**
     * Only asks the camera for a panorama preview. Playback starts later, when
     * onPreviewStartCallback calls play().
     */
    private fun startPreview() {
        findViewById<ProgressBar>(R.id.pb_preview_loading).visibility = View.VISIBLE
        val panoPreviewParam = PreviewParam.Factory.panoParam()
        viewModel.startPreview(panoPreviewParam)
    }

    /**
     * Sets up the renderer with a fish-eye strategy, a planar model and a double screen. It draws
     * only when dirty, at up to 60 fps. A head tracker is registered but disabled and gestures are
     * enabled; the controller manager keys each controller by its simple class name.
     */
    private fun initPreview() {
        mRenderer = Insta360PanoRenderer(applicationContext)
        setSurfaceHeight()
        findViewById<PanoramaView>(R.id.panorama_view).setFrameRate(60.0)
        findViewById<PanoramaView>(R.id.panorama_view).setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY)
        val playerFactory = IPlayerFactory.DefaultPlayerFactory()
        val screenStrategy: IRenderEffectStrategy = FishEyeStrategy()
        renderModel = PlanarModel(mRenderer.id)
        val screen = DoubleScreen(true)
        mRenderer.init(screenStrategy, playerFactory, renderModel, screen)
        findViewById<PanoramaView>(R.id.panorama_view).setRenderer(mRenderer)
        headTrackerController = HeadTrackerController(this)
        headTrackerController.isEnabled = false
        mRenderer.controllerManager.addController(HeadTrackerController::class.java.simpleName, headTrackerController)
        gestureController = GestureController(this, null)
        gestureController.isEnabled = true
        mRenderer.controllerManager.addController(GestureController::class.java.simpleName, gestureController)

        initPlayer()
        initLoadSourceListener()

    }

    /**
     * The player options apply only when a player already exists. Looping is off, and the prepared
     * listener starts playback and sets isStarted, which lets pause and resume reach the player.
     */
    private fun initPlayer() {
        val playerDelegate = mRenderer.textureHolder.playerDelegate
        if (playerDelegate.player != null) {
            playerDelegate.player.setOption("suggest_no_delay", true)
            playerDelegate.player.setOption("find_stream_info_probe_bytes", 1000000)
        }
        playerDelegate.setLooping(false)
        playerDelegate.setOnPreparedListener { player: ISurfacePlayer ->
            playerDelegate.start()
            isStarted = true
            Timber.i("setOnPreparedListener")
        }
        playerDelegate.setOnStateChangedListener(object : ISurfacePlayer.OnStateChangedListener {
            override fun onPlaying() {
                Timber.i("onPlaying")
            }

            override fun onStopped() {
                Timber.i("onStopped")
            }

            override fun onPaused() {
                Timber.i("onPaused")
            }

            override fun onPositionChanged(position: Long, duration: Long) {}
        })
        playerDelegate.setOnCompletionListener { player: ISurfacePlayer ->
            Timber.i("onCompletion")
            // Recorded when the stream ends.
            previewComplete = true
        }
    }

    /**
     * Both callbacks hide the spinner through runOnUiThread, since the view is touched from the
     * listener. A load error is only logged.
     */
    private fun initLoadSourceListener() {
        mRenderer.sourceManager.setOnLoadSourceListener(object :
            OnLoadSourceListener {
            override fun loadSourceFinish(source: ISource<*>) {
                Timber.i("loadSourceFinish")
                runOnUiThread {
                    findViewById<ProgressBar>(R.id.pb_preview_loading).visibility = View.GONE
                }
            }

            override fun loadSourceError(exception: SourceException) {
                Timber.i("loadSourceError")
                runOnUiThread {
                    findViewById<ProgressBar>(R.id.pb_preview_loading).visibility = View.GONE
                }
            }
        })
    }

    /**
     * Gives the view a 2:1 shape from the screen width; for example, a width of 1080 gives a
     * height of 540. The cast requires the view's parent to be a RelativeLayout.
     */
    private fun setSurfaceHeight() {
        val displayMetrics = resources.displayMetrics
        val width = displayMetrics.widthPixels
        val height = width / 2
        val playerView = findViewById<PanoramaView>(R.id.panorama_view)
        val params = playerView.layoutParams as RelativeLayout.LayoutParams
        params.width = width
        params.height = height
        playerView.layoutParams = params
    }

    /**
     * Sets the opening state. If a calibration is already running, the controls are locked, the
     * loaders are hidden and no stream starts. If the camera is idle, recording or live, a preview
     * is requested and play follows through the callback. If a preview already exists, the stream
     * plays at once. In any other state, only the loading indicator is hidden.
     */
    private fun checkAndStartPreview() {
        if (ProCameraApi.isBlcCalibrate()) { // blc状态中
            findViewById<Button>(R.id.btn_blc).isEnabled = false
            findViewById<Button>(R.id.btn_blc).setText(R.string.blc_tips)
            findViewById<TextView>(R.id.tv_reset_blc).isEnabled = false
            viewModel.showLoading.set(View.GONE)
            findViewById<ProgressBar>(R.id.pb_preview_loading).visibility = View.GONE
            return
        }
        if (ProCameraApi.isIdleOrRecordOrLive()) {
            val panoPreviewParam = PreviewParam.Factory.panoParam()
            viewModel.startPreview(panoPreviewParam)
        } else if (ProCameraApi.hasPreviewState()) {
            play()
            viewModel.showLoading.set(View.GONE)
        } else {
            viewModel.showLoading.set(View.GONE)
        }
    }

    /**
     * Pauses the player when the activity leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        renderPause()
    }

    override fun onResume() {
        super.onResume()
        renderResume()
    }

    /**
     * The view model is released first, then the renderer, before the base class tears down.
     */
    override fun onDestroy() {
        viewModel.onDestroy()
        mRenderer.onDestroy()
        super.onDestroy()
    }

    /**
     * Resumes the player only if it was prepared. The flag is cleared either way, so a later pause
     * acts again.
     */
    private fun renderResume() {
        if (mRenderPause) {
            if (isStarted && mRenderer.textureHolder.playerDelegate != null) {
                mRenderer.textureHolder.playerDelegate.resume()
            }
            mRenderPause = false
        }
    }

    /**
     * The mirror of renderResume: it pauses a prepared player and marks the render as paused.
     */
    private fun renderPause() {
        if (!mRenderPause) {
            if (isStarted && mRenderer.textureHolder.playerDelegate != null) {
                mRenderer.textureHolder.playerDelegate.pause()
            }
            mRenderPause = true
        }
    }

    /**
     * Back is deferred while preview runs: isExit is set first so the onPreviewStop callback,
     * fired after stopPreview, finishes the activity instead of restarting preview. While
     * calibrating or while btnBlc is disabled, no branch runs, isExit is left as it was and the
     * activity stays open.
     */
    override fun onBackPressed() {
        if (!ProCameraApi.isBlcCalibrate() && findViewById<Button>(R.id.btn_blc).isEnabled) {
            isExit = true
            if (ProCameraApi.isPreviewing()) {
                // When opened to check the calibration state, it returns FROM_BLC_BACK and
                // finishes at once without stopping the preview.
                if (from == FROM_CHECK_BLC_STATE) {
                    this.setResult(FROM_BLC_BACK)
                    super@BlcActivity.finish()
                } else {
                    viewModel.stopPreview()
                }
            } else if (ProCameraApi.isIdle()) {
                Timber.i("onBackPressed: mFromMainActivity=$mFromMainActivity")
                // When opened from the main screen, it opens ControlPanelActivity with the
                // original extras instead of going back.
                if (mFromMainActivity) {
                    val extras = intent.extras
                    val intent = Intent(this, ControlPanelActivity::class.java)
                    if (extras != null) {
                        intent.putExtras(extras)
                    }
                    startActivity(intent)
                    super@BlcActivity.finish()
                } else {
                    super.onBackPressed()
                }

            }
        }
    }

    /**
     * Keys and codes for the launch extras and for the result returned to the caller.
     */
    companion object {
        const val FROM_MAIN = "MainActivity"
        const val FROM = "from"
        const val FROM_CHECK_BLC_STATE = 0
        const val FROM_BLC_BACK = 1
    }
}
