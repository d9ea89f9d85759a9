/*
 * Shows a live panoramic preview, streamed over RTMP from the host held by ServiceFactory and
 * drawn through a spherical model on a PanoramaView. onCreate builds the renderer, registers
 * head-tracking and gesture controllers, configures the player delegate and its listeners, and
 * then starts the source, so the callbacks are in place before loading begins. The isStarted and
 * mRenderPause flags are shared by the prepared callback and the lifecycle hooks, so pause and
 * resume reach the player only after playback has begun. A tap toggles the toolbar, and a button
 * cycles the render effect.
 */
package com.melsatra.pro.ui.component

import android.opengl.GLSurfaceView
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.melsatra.insta360.arutils.exception.SourceException
import com.melsatra.insta360.arutils.source.ISource
import com.melsatra.insta360.arutils.source.SourceFactory
import com.melsatra.insta360.sdk.render.controller.GestureController
import com.melsatra.insta360.sdk.render.controller.HeadTrackerController
import com.melsatra.insta360.sdk.render.player.IPlayerFactory
import com.melsatra.insta360.sdk.render.player.PlayerDelegate
import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer
import com.melsatra.insta360.sdk.render.renderer.TextureHolder
import com.melsatra.insta360.sdk.render.renderer.model.RenderModel
import com.melsatra.insta360.sdk.render.renderer.model.SphericalModel
import com.melsatra.insta360.sdk.render.renderer.screen.DoubleScreen
import com.melsatra.insta360.sdk.render.renderer.strategy.FishEyeStrategy
import com.melsatra.insta360.sdk.render.renderer.strategy.LittleStarStrategy
import com.melsatra.insta360.sdk.render.renderer.strategy.PerspectiveStrategy
import com.melsatra.insta360.sdk.render.source.OnLoadSourceListener
import com.melsatra.insta360.sdk.render.view.PanoramaView
import com.melsatra.pro.R
import com.melsatra.pro.ui.component.base.BaseActivity
import com.melsatra.prosdk.api.ServiceFactory
import org.rajawali3d.materials.textures.ISurfacePlayer
import timber.log.Timber

class VrActivity : BaseActivity(), GestureDetector.OnGestureListener {

    companion object {
        /**
         * Intent extra key for a float volume read in initPlayer; if the extra is absent the
         * volume is 0, so the preview plays muted.
         */
        const val VOLUME = "volume"
    }

    /**
     * Set only in onPrepared; renderPause and renderResume check it so the player delegate is not
     * paused or resumed before playback has started.
     */
    private var isStarted = false
    /**
     * Starts true, so the first onResume goes through renderResume; flipping it in each hook makes
     * a repeated pause or resume do nothing.
     */
    private var mRenderPause = true

    private lateinit var mRenderer: Insta360PanoRenderer
    private lateinit var gestureController: GestureController
    private lateinit var headTrackerController: HeadTrackerController
    private lateinit var renderModel: RenderModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vr)

        findViewById<ImageView>(R.id.iv_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onBackPressed()
            }
        })

        // Runs after setContentView because initPreview looks up the PanoramaView and the loading
        // bar in this layout.
        initPreview()
    }

// ================================================================
// 事件分发
// ================================================================

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        // Each single tap flips the toolbar between VISIBLE and GONE; an INVISIBLE toolbar also
        // becomes VISIBLE. Returning false leaves the event unconsumed.
        if (findViewById<View>(R.id.layout_toolbar_vr).visibility == View.VISIBLE) {
            findViewById<View>(R.id.layout_toolbar_vr).visibility = View.GONE
        } else {
            findViewById<View>(R.id.layout_toolbar_vr).visibility = View.VISIBLE
        }
        return false
    }

    fun onChangeRenderEffectClick(view: View) {
        // The button's tag, which must be a non-null String for this cast, holds the current
        // effect and picks the next one: fisheye goes to perspective, perspective goes to little
        // star, and any other tag, including the one written in the perspective branch, goes back
        // to fisheye. Each branch also rewrites the tag and background, so the next click
        // continues the cycle.
        when (view.tag as String) {
            "fisheye" -> {
                mRenderer.setRenderEffectStrategyWithAnimation(PerspectiveStrategy())
                view.setBackgroundResource(R.mipmap.btn_effect_perspective_normal)
                view.tag = "perspective"
            }

            "perspective" -> {
                mRenderer.setRenderEffectStrategyWithAnimation(LittleStarStrategy())
                view.setBackgroundResource(R.mipmap.btn_effect_littlestar_normal)
                view.tag = "littestar"
            }

            else -> {
                mRenderer.setRenderEffectStrategyWithAnimation(FishEyeStrategy())
                view.setBackgroundResource(R.mipmap.btn_effect_fisheye_normal)
                view.tag = "fisheye"
            }
        }
    }

// ================================================================
// 初始化
// ================================================================

    private fun initPreview() {

        mRenderer = Insta360PanoRenderer(applicationContext)
        findViewById<PanoramaView>(R.id.panoramaView).apply {
            // With RENDERMODE_WHEN_DIRTY, frames are drawn only when a redraw is requested, not
            // continuously.
            setFrameRate(60.0)
            setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY)
        }

        val playerFactory = IPlayerFactory.DefaultPlayerFactory()
        val effectStrategy = FishEyeStrategy()

        // The model is tied to this renderer by its id; the head tracker later drives the whole
        // model, while the gesture controller gets only its first layer.
        renderModel = SphericalModel(mRenderer.id)

        val screen = DoubleScreen(false)
        // init runs before setRenderer, so the view receives a renderer that already has its
        // strategy, player factory, model and screen.
        mRenderer.init(effectStrategy, playerFactory, renderModel, screen)

        findViewById<PanoramaView>(R.id.panoramaView).apply {
            setRenderer(mRenderer)
        }

        // Add HeadTrackerController
        headTrackerController = HeadTrackerController(this)
        headTrackerController.setEnabled(true)
        // Controllers are registered under their class simple names as keys; head tracking is
        // switched on here.
        mRenderer.controllerManager.addController(HeadTrackerController::class.java.simpleName, headTrackerController)
        headTrackerController.setHolders(renderModel)

        // Add GestureController
        gestureController = GestureController(this, null)
        // Gesture control is registered but left disabled; this activity is still set as its
        // gesture listener, which is how onSingleTapUp is wired.
        gestureController.setEnabled(false)
        mRenderer.controllerManager.addController(GestureController::class.java.simpleName, gestureController)
        gestureController.setHolders(renderModel.getLayerAt(0))
        gestureController.setOnGestureListener(this)

        // Player and load listeners are set before the source starts, so an early prepare or load
        // result still reaches onPrepared and loadSourceFinish.
        initPlayer()
        initLoadSourceListener()
        mRenderer.sourceManager.start(SourceFactory.create("rtmp://" + ServiceFactory.host + "/live/preview"))
    }

    private fun initPlayer() {
        val volume = intent.getFloatExtra(VOLUME, 0f)
        val textureHolder: TextureHolder = mRenderer.textureHolder
        val playerDelegate: PlayerDelegate = textureHolder.getPlayerDelegate()
        /*
		 * [Optional]
		 * Suggest the player not to delay playback
		 */
        if (playerDelegate.player != null) {
            // The low-delay option is applied only when the delegate already holds a player.
            playerDelegate.player.setOption("suggest_no_delay", true)
        }

        /*
         * [Optional]
         * Set the audio volume
         */playerDelegate.setVolume(volume)
        playerDelegate.setLooping(false)

        /*
         * [Required]
         * Call when the source is ready
         */
        playerDelegate.setOnPreparedListener(object : ISurfacePlayer.OnPreparedListener {
            override fun onPrepared(player: ISurfacePlayer) {
                // Playback starts only once the source is prepared, and setting isStarted here
                // lets later lifecycle pauses and resumes reach the delegate.
                playerDelegate.start()
                isStarted = true
                Timber.i("setOnPreparedListener")
            }
        })

        /*
         * [Optional]
         * State changed
         */playerDelegate.setOnStateChangedListener(object : ISurfacePlayer.OnStateChangedListener {
            override fun onStopped() {
                Timber.i("onStopped")
            }

            override fun onPlaying() {
                Timber.i("onPlaying")
            }

            override fun onPositionChanged(position: Long, duration: Long) {}
            override fun onPaused() {
                Timber.i("onPaused")
            }
        })

        /*
         * [Optional]
         * Play complete
         */playerDelegate.setOnCompletionListener(object : ISurfacePlayer.OnCompletionListener {
            override fun onCompletion(player: ISurfacePlayer) {
                Timber.i("onCompletion")
            }
        })
    }

    private fun initLoadSourceListener() {
        mRenderer.sourceManager.setOnLoadSourceListener(object : OnLoadSourceListener {
            override fun loadSourceFinish(source: ISource<*>) {
                Timber.i("loadSourceFinish")
                // The hide is posted with runOnUiThread so the view is changed on the main thread,
                // whichever thread delivers this callback.
                runOnUiThread { findViewById<ProgressBar>(R.id.pb_loading).visibility = View.GONE }
            }

            override fun loadSourceError(sourceException: SourceException) {
                // A load error is only logged, and the progress bar stays visible.
                Timber.i("loadSourceError")
            }
        })
    }

// ================================================================
// 生命周期
// ================================================================

    private fun renderResume() {
        // Example: on the first onResume, mRenderPause is true and isStarted is false, so only the
        // flag is cleared. After onPrepared, onPause pauses the delegate and sets the flag, and
        // the next onResume resumes it.
        if (mRenderPause) {
            if (isStarted && mRenderer.textureHolder.getPlayerDelegate() != null) {
                mRenderer.textureHolder.getPlayerDelegate().resume()
            }
            mRenderPause = false
        }
    }

    private fun renderPause() {
        if (!mRenderPause) {
            if (isStarted && mRenderer.textureHolder.getPlayerDelegate() != null) {
                mRenderer.textureHolder.getPlayerDelegate().pause()
            }
            mRenderPause = true
        }
    }

    override fun onPause() {
        super.onPause()
        renderPause()
    }

    override fun onResume() {
        super.onResume()
        renderResume()
    }

    override fun onDestroy() {
        // The renderer is released before the superclass teardown runs.
        mRenderer.onDestroy()
        super.onDestroy()
    }

    override fun onDown(e: MotionEvent?): Boolean {
        return false
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent?) {
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent?) {
    }
}
