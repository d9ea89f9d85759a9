/*
 * Runs a live panoramic camera preview on a PanoramaView and switches it between a half-height
 * portrait surface and a full-screen layout, driving UI visibility through the view model's
 * observable fields. initPreview builds and wires the renderer, its three controllers, the player
 * callbacks and the source listener, so it has to run before any code that touches mRenderer,
 * renderModel or the controllers. The flags stopPreviewRender and isFullScreen are shared between
 * the tap handler, the fps callback and the layout methods, and they decide which views a tap
 * toggles. Player callbacks only record state in isStarted and previewComplete, or post fps text
 * back to the UI thread.
 */
package com.melsatra.pro.component

import android.content.pm.ActivityInfo
import android.text.TextUtils
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import com.melsatra.insta360.sdk.render.controller.CaptureController
import com.melsatra.insta360.sdk.render.controller.GestureController
import com.melsatra.insta360.sdk.render.controller.HeadTrackerController
import com.melsatra.insta360.sdk.render.player.IPlayerFactory
import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer
import com.melsatra.insta360.sdk.render.renderer.model.PlanarModel
import com.melsatra.insta360.sdk.render.renderer.model.RenderModel
import com.melsatra.insta360.sdk.render.renderer.screen.DoubleScreen
import com.melsatra.insta360.sdk.render.renderer.strategy.FishEyeStrategy
import com.melsatra.insta360.sdk.render.source.OnLoadSourceListener
import com.melsatra.insta360.sdk.render.view.PanoramaView
import com.melsatra.pro.R
import com.melsatra.pro.api.ProCamera
import com.melsatra.pro.component.base.BaseActivity
import com.melsatra.pro.listener.CameraListener
import com.melsatra.pro.listener.LiveListener
import com.melsatra.pro.listener.PreviewListener
import com.melsatra.pro.listener.RecordListener
import com.melsatra.pro.viewmodel.PreviewViewModel
import com.melsatra.pro.viewmodel.VideoViewModel
import javax.microedition.khronos.opengles.GL10
import org.rajawali3d.materials.textures.ISurfacePlayer
import timber.log.Timber

class PreviewActivity : BaseActivity(), LiveListener, RecordListener, PreviewListener, CameraListener {

    private lateinit var viewModel: PreviewViewModel
    private lateinit var videoViewModel: VideoViewModel
    /**
     * Like renderModel and the three controllers, this is assigned only in initPreview, and
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mRenderer: Insta360PanoRenderer
    private lateinit var headTrackerController: HeadTrackerController
    private lateinit var gestureController: GestureController
    private lateinit var captureController: CaptureController
    private lateinit var renderModel: RenderModel
    /**
     * Once true, single taps stop toggling the tools and fps reports no longer update the fps
     * label.
     */
    private var stopPreviewRender = false
    /**
     * Set when back is pressed while the toolbar is visible, before the camera state chooses a
     * dialog, a stop or a normal exit.
     */
    private var isExit = false
    /**
     * Set by the prepared callback after the player has been started automatically.
     */
    private var isStarted = false
    private var isFullScreen = false
    /**
     * Set by the completion callback; with looping disabled, completion marks the end of the
     * source.
     */
    private var previewComplete = false
    /**
     * Gives the label the same height as the 2:1 preview surface, so a 1080 px wide screen yields
     * 540 px.
     */
    private fun initTvTimelapseWH() {
        val height = resources.displayMetrics.widthPixels / 2
        findViewById<TextView>(R.id.tv_timelapse).height = height
        findViewById<TextView>(R.id.tv_timelapse).visibility = View.VISIBLE
    }

    /**
     * Only timelapse mode changes anything: the live render and its tools are hidden and the sized
     * timelapse label takes their place.
     */
    private fun updateTimelapseUI() {
        if (videoViewModel.isTimelapse()) {
            hideToolsAndRenderModel()
            hideHistogram()
            initTvTimelapseWH()
        }
    }

    /**
     * Besides hiding the model and overlays, this sets stopPreviewRender, which changes how later
     * taps and fps reports behave.
     */
    private fun hideToolsAndRenderModel() {
        renderModel.setVisible(false)
        stopPreviewRender = true
        viewModel.showTools.set(View.GONE)
        viewModel.showPreviewLoading.set(View.GONE)
    }

    /**
     * The template list takes priority and consumes the press. If the toolbar is hidden, the press
     * does nothing. Otherwise the camera states are checked in order and the first match wins. If
     * no state matches and localState is not 0, the press is swallowed without action.
     */
    override fun onBackPressed() {
        if (findViewById<RelativeLayout>(R.id.layout_template).visibility == View.VISIBLE) {
            hideTemplateListUI()
            return
        }
        if (findViewById<View>(R.id.toolbar_preview).visibility == View.VISIBLE) {
            isExit = true
            // getCameraState() is queried again for each comparison rather than read once.
            if (ProCamera.getCameraState().currentCameraState == 9) {
                viewModel.showRecordingDialog.set(View.VISIBLE)
            } else if (ProCamera.getCameraState().currentCameraState == 24) {
                viewModel.showLivingDialog.set(View.VISIBLE)
            } else if (ProCamera.getCameraState().currentCameraState == 25) {
                viewModel.showLivingDialog.set(View.VISIBLE)
            } else if (ProCamera.getCameraState().currentCameraState == 8) {
                viewModel.stopPreview()
            } else if (ProCamera.getCameraState().localState == 0) {
                super.onBackPressed()
            }
        }
    }

    private fun onExitAndContinue() {
        finish()
    }

    /**
     * The anonymous renderer subclass passes each new player to initPlayOptions. The surface is
     * sized, the renderer is initialised and attached to the view, the controllers are registered
     * under their simple class names, and then the player and source callbacks are wired.
     */
    private fun initPreview() {
        mRenderer = object : Insta360PanoRenderer(applicationContext) {
            override fun onPlayerInit(player: ISurfacePlayer?) {
                initPlayOptions(player)
            }
        }
        // Sizes the view to the 2:1 portrait surface before the renderer is attached.
        setSurfaceHeight()
        findViewById<PanoramaView>(R.id.panoramaView).setFrameRate(60.0)
        findViewById<PanoramaView>(R.id.panoramaView).setRenderMode(0)

        // Initialize render params
        // Set fish eye strategy renderer
        val strategy = FishEyeStrategy()
        // Set default player factory
        val factory: IPlayerFactory = IPlayerFactory.DefaultPlayerFactory()
        // Set planar model
        renderModel = PlanarModel(mRenderer.id)
        // Set double screen
        val screen = DoubleScreen(true)
        // The strategy, player factory, planar model and double screen are all supplied here,
        // before the view receives the renderer.
        mRenderer.init(strategy, factory, renderModel, screen)
        // Set Insta360PanoRenderer
        findViewById<PanoramaView>(R.id.panoramaView).setRenderer(mRenderer)
        // Add controllers
        // Here, we add three Controllers
        // HeadTrackerController, for controlling the movement of the renderer with the phone's gyroscope sensor
        headTrackerController = HeadTrackerController(this)
        // Registered but disabled; smallPreview disables it again when leaving full screen.
        headTrackerController.isEnabled = false
        mRenderer.controllerManager.addController(HeadTrackerController::class.java.simpleName, headTrackerController)

        // GestureController, for controlling the movement of the renderer with screen touches
        gestureController = GestureController(this, null)
        gestureController.setVerticalEnabled(true)//上下滑动
        gestureController.isEnabled = true
        gestureController.setOnGestureListener(object : GestureDetector.OnGestureListener {
            override fun onShowPress(e: MotionEvent?) {
            }

            // There are three cases. In the normal half-height preview, a tap toggles the tools.
            // With rendering stopped and not full screen, a tap only hides the mode layout and the
            // small button. In full screen, a tap toggles the mode layout and the small button
            // together.
            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                if (!stopPreviewRender && !isFullScreen) {
                    if (viewModel.showTools.get() == View.VISIBLE) {
                        viewModel.showTools.set(View.GONE)
                    } else {
                        viewModel.showTools.set(View.VISIBLE)
                    }
                } else if (stopPreviewRender && !isFullScreen) {
                    findViewById<RelativeLayout>(R.id.layout_mode).visibility = View.GONE
                    findViewById<ImageView>(R.id.iv_small).visibility = View.GONE
                } else {
                    if (findViewById<RelativeLayout>(R.id.layout_mode).visibility == View.VISIBLE) {
                        findViewById<RelativeLayout>(R.id.layout_mode).visibility = View.GONE
                        findViewById<ImageView>(R.id.iv_small).visibility = View.GONE
                    } else {
                        findViewById<RelativeLayout>(R.id.layout_mode).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.iv_small).visibility = View.VISIBLE
                    }
                }
                return false
            }

            override fun onDown(e: MotionEvent?): Boolean {
                return false
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
                return false
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
                return false
            }

            override fun onLongPress(e: MotionEvent?) {
            }
        })
        mRenderer.controllerManager.addController(GestureController::class.java.simpleName, gestureController)

        // CaptureController, for capturing images from the renderer
        captureController = CaptureController(mRenderer, 1, 500, 250, PreviewCaptureCallback(this))
        mRenderer.controllerManager.addController(CaptureController::class.java.simpleName, captureController)
        captureController.isEnabled = false

        // Set video player listeners
        initPlayer()
        initLoadSourceListener()
    }

    /**
     * All callbacks attach to the delegate taken from the renderer's texture holder. Preparation
     * starts playback at once, and completion, which looping cannot suppress, sets
     * previewComplete.
     */
    private fun initPlayer() {
        val playerTextureHolder = mRenderer.textureHolder
        val playerDelegate = playerTextureHolder.playerDelegate
        // Disable looping
        playerDelegate.setLooping(false)
        // Set prepare callback for auto play
        playerDelegate.setOnPreparedListener(object : ISurfacePlayer.OnPreparedListener {
            override fun onPrepared(player: ISurfacePlayer?) {
                playerDelegate.start()
                isStarted = true
            }
        })
        // Set state change callback
        playerDelegate.setOnStateChangedListener(object : ISurfacePlayer.OnStateChangedListener {

            override fun onPlaying(player: ISurfacePlayer?) {
            }

            override fun onStopped(player: ISurfacePlayer?) {
            }
        })
        // Set completion callback
        playerDelegate.setOnCompletionListener(object : ISurfacePlayer.OnCompletionListener {
            override fun onCompletion(player: ISurfacePlayer?) {
                Timber.i("onCompletion")
                previewComplete = true
            }
        })
        // Set render fps report callback
        playerDelegate.setOnRendererFpsReportListener(object : ISurfacePlayer.OnRendererFpsReportListener {
            // The report arrives with a GL10 handle from the rendering side, so the label update
            // is posted to the UI thread. stopPreviewRender is checked when the posted block runs,
            // not when the report arrives.
            override fun onRendererFpsReport(egl: GL10?, fps: Int) {
                runOnUiThread {
                    if (!stopPreviewRender) {
                        val tvFps = findViewById<TextView>(R.id.tv_fps)
                        tvFps.text = fps.toString()
                        if (!TextUtils.isEmpty(tvFps.text)) {
                            tvFps.visibility = View.VISIBLE
                        }
                    }
                }
            }
        })
    }

    /**
     * Both callbacks are empty, so success and failure codes from loading a source are ignored.
     */
    private fun initLoadSourceListener() {
        // Set source load callback
        mRenderer.sourceManager.setOnLoadSourceListener(object : OnLoadSourceListener {

            override fun onSuccess() {
            }

            override fun onFailed(errCode: Int, errMsg: String?) {
            }

        })
    }

    /**
     * This is called from the renderer's onPlayerInit. A null player leaves the options unset, and
     * the two keys are passed to the player as given.
     */
    fun initPlayOptions(player: ISurfacePlayer?) {
        //set player options
        if (player != null) {
            player.setOption("suggest_no_delay", true)
            player.setOption("realtime_packet_source_max_video_frames", 30)
        }
    }

    /**
     * The view takes the full width and half that as height, so 1080 px wide gives 1080×540. The
     * cast assumes the view's parent is a RelativeLayout and throws otherwise.
     */
    private fun setSurfaceHeight() {
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = screenWidth / 2
        val layoutParams = findViewById<PanoramaView>(R.id.panoramaView).layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = screenWidth
        layoutParams.height = screenHeight
        findViewById<PanoramaView>(R.id.panoramaView).layoutParams = layoutParams
    }

    /**
     * Unlike setSurfaceHeight, this fills the whole display width and height, with the same
     * RelativeLayout parent requirement.
     */
    private fun setSurfaceMatchHW() {
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        val layoutParams = findViewById<PanoramaView>(R.id.panoramaView).layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = screenWidth
        layoutParams.height = screenHeight
        findViewById<PanoramaView>(R.id.panoramaView).layoutParams = layoutParams
    }

    /**
     * The View parameter matches the click-handler signature. Leaving full screen clears
     * isFullScreen, fixes the orientation, turns off head tracking and restores the 2:1 surface.
     * It then shows the toolbar, bottom bar, tabs, controls and tools again, hides the full-screen
     * mode views, and calls changeModel(false) and showHistogram.
     */
    fun smallPreview(view: View) {
        isFullScreen = false
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        headTrackerController.setScreenOrientation(5)
        headTrackerController.isEnabled = false

        setSurfaceHeight()
        findViewById<View>(R.id.toolbar_preview).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.layout_bottom).visibility = View.VISIBLE
        viewModel.showTabs.set(View.VISIBLE)
        findViewById<ScrollView>(R.id.control).visibility = View.VISIBLE
        viewModel.showTools.set(View.VISIBLE)
        findViewById<ImageView>(R.id.iv_small).visibility = View.GONE
        changeModel(false)
        findViewById<RelativeLayout>(R.id.layout_mode).visibility = View.GONE
        showHistogram()
    }

}
