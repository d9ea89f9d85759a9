/*
 * Builds a panorama player view whose renderer setup is chosen by integer XML attributes.
 * Construction runs init once: it reads the frame rate, render mode and four selector integers. It
 * turns each selector into a strategy, player factory, render model and screen, then passes all
 * four to a new Insta360PanoRenderer. That renderer drives a PanoramaView added as the only child.
 * Last, it configures the renderer's player delegate, so playback and source loading begin once
 * the player reports it is prepared.
 */
package com.melsatra.pro.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout
import com.melsatra.insta360.arutils.exception.SourceException
import com.melsatra.insta360.arutils.source.ISource
import com.melsatra.insta360.arutils.source.SourceFactory
import com.melsatra.insta360.sdk.render.player.IPlayerFactory
import com.melsatra.insta360.sdk.render.player.PlayerDelegate
import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer
import com.melsatra.insta360.sdk.render.renderer.model.CylinderRenderModel
import com.melsatra.insta360.sdk.render.renderer.model.DoublePlanarStitchModel
import com.melsatra.insta360.sdk.render.renderer.model.PerPlanarRenderModel
import com.melsatra.insta360.sdk.render.renderer.model.PlanarLoopModel
import com.melsatra.insta360.sdk.render.renderer.model.PlanarModel
import com.melsatra.insta360.sdk.render.renderer.model.PlanarParallaxModel
import com.melsatra.insta360.sdk.render.renderer.model.PlanarStitchLoopModel
import com.melsatra.insta360.sdk.render.renderer.model.PlanarStitchModel
import com.melsatra.insta360.sdk.render.renderer.model.RenderModel
import com.melsatra.insta360.sdk.render.renderer.model.ShaderPlanarStitchLoopModel
import com.melsatra.insta360.sdk.render.renderer.model.ShaderPlanarStitchModel
import com.melsatra.insta360.sdk.render.renderer.model.SinglePlanarStitchModel
import com.melsatra.insta360.sdk.render.renderer.model.SphericalModel
import com.melsatra.insta360.sdk.render.renderer.model.SphericalPanoParallaxModel
import com.melsatra.insta360.sdk.render.renderer.model.SphericalParallaxModel
import com.melsatra.insta360.sdk.render.renderer.model.SphericalParallaxStitchModel
import com.melsatra.insta360.sdk.render.renderer.model.SphericalStitchModel
import com.melsatra.insta360.sdk.render.renderer.screen.BaseScreen
import com.melsatra.insta360.sdk.render.renderer.screen.DoubleScreen
import com.melsatra.insta360.sdk.render.renderer.screen.SingleScreen
import com.melsatra.insta360.sdk.render.renderer.screen.ThumbnailScreen
import com.melsatra.insta360.sdk.render.renderer.strategy.BaseRenderEffectStrategy
import com.melsatra.insta360.sdk.render.renderer.strategy.FishEyeStrategy
import com.melsatra.insta360.sdk.render.renderer.strategy.LittleStarStrategy
import com.melsatra.insta360.sdk.render.renderer.strategy.MagicBallStrategy
import com.melsatra.insta360.sdk.render.renderer.strategy.PerspectiveStrategy
import com.melsatra.insta360.sdk.render.renderer.strategy.SlomoStrategy
import com.melsatra.insta360.sdk.render.source.OnLoadSourceListener
import com.melsatra.insta360.sdk.render.view.PanoramaView
import com.melsatra.pro.R
import org.rajawali3d.materials.textures.ISurfacePlayer

/**
 * Every constructor ends in init. A view built from code alone passes null attributes, so every
 * attribute falls back to its default.
 */
class VrView : FrameLayout {

    /**
     * These four are filled in by the init helpers during construction. A selector value outside a
     * helper's cases leaves its field null, and the null is passed on to renderer.init.
     */
    var screen: BaseScreen? = null
    var renderer: Insta360PanoRenderer? = null
    var rendererModel: RenderModel? = null
    var strategy: BaseRenderEffectStrategy? =null
    var playerFactory:IPlayerFactory? = null
    /**
     * The frame rate and render mode are handed to the PanoramaView only once, in init. Assigning
     * these properties later does not reach the view.
     */
    var framerate: Double = 60.0
    var rendererMode: Int = 0

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        init(attrs, defStyle)
    }

    private fun init(attrs: AttributeSet?, defStyle: Int) {
        // defStyle is passed as the default style attribute and no default style resource is
        // given. The TypedArray must be recycled once all values are read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.VrView, defStyle, 0)
        // The attribute is read as a float and widened back. With no attribute set, 60.0 becomes
        // 60f and then 60.0 again.
        framerate = a.getFloat(R.styleable.VrView_framerate, framerate.toFloat()).toDouble()
        rendererMode = a.getInt(R.styleable.VrView_rendererMode, rendererMode)
        // Default 1 selects FishEyeStrategy. The player factory default 1 selects the ARPLAYER
        // type.
        val rendererStrategy = a.getInt(R.styleable.VrView_rendererStrategy, 1)
        initStrategy(rendererStrategy)
        val rendererFactory = a.getInt(R.styleable.VrView_rendererFactory, 1)
        initPlayerFactory(rendererFactory)
        // The renderer must exist before initRendererModel, because every model constructor takes
        // renderer?.id. Built any earlier or later, it would receive null.
        renderer = Insta360PanoRenderer(context.applicationContext)
        // Default 0 gives PlanarModel. The screen default 0 gives SingleScreen.
        val rendererModelType = a.getInt(R.styleable.VrView_rendererModelType, 0)
        initRendererModel(rendererModelType)
        val rendererScreen = a.getInt(R.styleable.VrView_rendererScreen, 0)
        initScreen(rendererScreen)
        a.recycle()
        val videoView = PanoramaView(context)
        videoView.setFrameRate(framerate)
        videoView.setRenderMode(rendererMode)
        //配置渲染器，也可以支持自定义
        renderer?.let {
            // Strategy, factory, model and screen are all set by this point. init receives them in
            // this order.
            it.init(strategy, playerFactory, rendererModel, screen)
        }
        // The panorama view shows this view's renderer, at the framerate and render mode above.
        videoView.setRenderer(renderer)
        // Added as the only child, the panorama view fills this FrameLayout according to its
        // default layout parameters.
        addView(videoView)
        // This runs last because it reads the texture holder of a renderer that has already been
        // initialised.
        initPlayer()
    }

    private fun initPlayer(){
        // The chain ends in !!. If the renderer, its texture holder or the player delegate is
        // null, a NullPointerException is thrown here during construction.
        val delegate: PlayerDelegate = renderer?.textureHolder?.playerDelegate!!
        // Options are set only when a player object already exists. Otherwise they are skipped
        // without error.
        if (delegate.player != null) {
            delegate.player.setOption("suggest_no_delay", true)
            delegate.player.setOption("find_stream_info_probe_bytes", 1_000_000)
        }
        // Looping is off, so playback stops at the end of the media.
        delegate.isLooping = false
        // On prepared, the delegate starts playback first. The source manager then starts a source
        // created by SourceFactory from a fixed file path, and the event is logged.
        delegate.setOnPreparedListener { player: ISurfacePlayer ->
            delegate.start()
            renderer?.sourceManager?.start(SourceFactory.create("/sdcard/Insta360Player/sd.mp4"))
            Log.i("TAG", "onPrepared")
        }
        delegate.setOnCompletionListener { mediaPlayer: ISurfacePlayer? -> }
    }

    private fun initLoadSourceListener(){
        //监听加载状态，可选
        renderer?.sourceManager?.setOnLoadSourceListener(object : OnLoadSourceListener {
            override fun loadSourceError(exception: SourceException) {
                //加载资源失败---
            }
            override fun loadSourceFinish(source: ISource<*>) {
                //加载资源成功---
            }
        })
    }

    private fun initScreen(screenType: Int) {
        // Screen 3 throws during construction. Integers above 3 or below 0 leave screen null,
        // because the when has no else branch.
        when (screenType) {
            RENDERER_SCREEN_SINGLE -> screen = SingleScreen() //普通模式，单屏
            RENDERER_SCREEN_DOUBLE -> screen = DoubleScreen(true) //普通模式，左右目：立体全景VR
            RENDERER_SCREEN_THUMBNAIL -> screen = ThumbnailScreen() //渲染缩略图
            RENDERER_SCREEN_CUSTOM -> throw RuntimeException("must be call setScreen() set custom renderer screen")
        }
    }

    private fun initRendererModel(modelType: Int) {
        // The value indexes the RENDERER_MODEL_ constants. For example, rendererModelType 9 builds
        // SphericalModel, and 16 throws. Any value outside 0..16 leaves rendererModel null.
        when (modelType) {
            RENDERER_MODEL_PLANAR -> rendererModel = PlanarModel(renderer?.id) // 球面展开模式
            // The loop models take an extra float argument, passed here as 0f.
            RENDERER_MODEL_PLANAR_LOOP -> rendererModel = PlanarLoopModel(renderer?.id, 0f) // 轮播模式
            RENDERER_MODEL_PLANAR_STITCH -> rendererModel = PlanarStitchModel(renderer?.id) // 拼接模式
            RENDERER_MODEL_PLANAR_STITCH_LOOP -> rendererModel = PlanarStitchLoopModel(renderer?.id, 0f) // 拼接轮播模式
            RENDERER_MODEL_PLANAR_PARALLAX -> rendererModel = PlanarParallaxModel(renderer?.id) // 视差模式
            RENDERER_MODEL_PLANAR_SINGLE_STITCH -> rendererModel = SinglePlanarStitchModel(renderer?.id) // 单路拼接模式
            RENDERER_MODEL_PLANAR_DOUBLE_STITCH -> rendererModel = DoublePlanarStitchModel(renderer?.id) // 双路拼接模式
            RENDERER_MODEL_PLANAR_SHADER_STITCH -> rendererModel = ShaderPlanarStitchModel(renderer?.id) // 多路拼接模式
            RENDERER_MODEL_PLANAR_SHADER_STITCH_LOOP -> rendererModel = ShaderPlanarStitchLoopModel(renderer?.id, 0f) // 多路拼接轮播模式
            RENDERER_MODEL_SPHERE -> rendererModel = SphericalModel(renderer?.id) // 渲染球体
            RENDERER_MODEL_SPHERE_STITCH -> rendererModel = SphericalStitchModel(renderer?.id) // 双路拼接全景模式
            // The cylinder and perspective models both take three float arguments, each passed as
            // 1f here.
            RENDERER_MODEL_CYLINDER -> rendererModel = CylinderRenderModel(renderer?.id, 1f, 1f, 1f) //圆形拼接大投屏模式
            RENDERER_MODEL_PER_PLANAR -> rendererModel = PerPlanarRenderModel(renderer?.id, 1f, 1f, 1f) // 透视投影
            RENDERER_MODEL_SPHERE_PARALLAX -> rendererModel = SphericalParallaxModel(renderer?.id)
            RENDERER_MODEL_SPHERE_PARALLAX_STITCH -> rendererModel = SphericalParallaxStitchModel(renderer?.id)
            RENDERER_MODEL_SPHERE_PARALLAX_PANORAMA -> rendererModel = SphericalPanoParallaxModel(renderer?.id) // 动态视差模式
            RENDERER_MODEL_CUSTOM -> {
                throw RuntimeException("must be call setRendererModel() set custom renderer model")
            }
        }
    }

    private fun initPlayerFactory(factoryType: Int) {
        // Each known type builds a default player factory of that type; the custom value throws.
        when (factoryType) {
            RENDERER_FACTORY_IJKPLAYER -> playerFactory = IPlayerFactory.DefaultPlayerFactory(IPlayerFactory.DefaultPlayerFactory.TYPE_IJKPLAYER)
            RENDERER_FACTORY_ARPLAYER -> playerFactory = IPlayerFactory.DefaultPlayerFactory(IPlayerFactory.DefaultPlayerFactory.TYPE_ARPLAYER)
            RENDERER_FACTORY_MEDIAPLAYER -> playerFactory = IPlayerFactory.DefaultPlayerFactory(IPlayerFactory.DefaultPlayerFactory.TYPE_MEDIAPLAYER)
            RENDERER_FACTORY_CUSTOM -> throw RuntimeException("must be call setPlayerFactory() set custom renderer player")
        }
    }

    private fun initStrategy(strategyType: Int) {
        // The value indexes the RENDERER_STRATEGY_ constants. For example, strategyType 3 builds
        // LittleStarStrategy, and 5 throws. Any value outside 0..5 leaves strategy null.
        when (strategyType) {
            RENDERER_STRATEGY_SLOMO -> strategy = SlomoStrategy()
            RENDERER_STRATEGY_FISH_EYE -> strategy = FishEyeStrategy()
            RENDERER_STRATEGY_MAGIC_BALL -> strategy = MagicBallStrategy()
            RENDERER_STRATEGY_LITTLE_STAR -> strategy = LittleStarStrategy()
            RENDERER_STRATEGY_PERSPECTIVE -> strategy = PerspectiveStrategy()
            RENDERER_STRATEGY_CUSTOM -> throw RuntimeException("must be call setStrategy() set custom renderer strategy")
        }
    }

    /**
     * These integers are compared against the values read from the styled attributes. Each group
     * numbers its choices from 0 without gaps, and the last value in each group is the custom case
     * that throws.
     */
    companion object {
        private val RENDERER_SCREEN_SINGLE = 0 //普通模式，单屏
        private val RENDERER_SCREEN_DOUBLE = 1 //普通模式，左右目：立体全景VR
        private val RENDERER_SCREEN_THUMBNAIL = 2 //渲染缩略图
        private val RENDERER_SCREEN_CUSTOM = 3 //自主设置

        private val RENDERER_MODEL_PLANAR = 0 // 球面展开模式
        private val RENDERER_MODEL_PLANAR_LOOP = 1 // 轮播模式
        private val RENDERER_MODEL_PLANAR_STITCH = 2 // 拼接模式
        private val RENDERER_MODEL_PLANAR_STITCH_LOOP = 3 // 拼接轮播模式
        private val RENDERER_MODEL_PLANAR_PARALLAX = 4 // 视差模式
        private val RENDERER_MODEL_PLANAR_SINGLE_STITCH = 5 // 单路拼接模式
        private val RENDERER_MODEL_PLANAR_DOUBLE_STITCH = 6 // 双路拼接模式
        private val RENDERER_MODEL_PLANAR_SHADER_STITCH = 7 // 多路拼接模式
        private val RENDERER_MODEL_PLANAR_SHADER_STITCH_LOOP = 8 // 多路拼接轮播模式
        private val RENDERER_MODEL_SPHERE = 9 // 渲染球体
        private val RENDERER_MODEL_SPHERE_STITCH = 10 // 双路拼接全景模式
        private val RENDERER_MODEL_CYLINDER = 11 // 圆形拼接大投屏模式
        private val RENDERER_MODEL_PER_PLANAR = 12 // 透视投影
        private val RENDERER_MODEL_SPHERE_PARALLAX = 13
        private val RENDERER_MODEL_SPHERE_PARALLAX_STITCH = 14
        private val RENDERER_MODEL_SPHERE_PARALLAX_PANORAMA = 15 // 动态视差模式
        private val RENDERER_MODEL_CUSTOM = 16 // 自主传入

        /**
         * The factory numbering is separate from the strategy numbering. The same integer 1 means
         * ARPLAYER here and FishEyeStrategy below.
         */
        private val RENDERER_FACTORY_IJKPLAYER = 0 //ijk
        private val RENDERER_FACTORY_ARPLAYER = 1 //insta360播放器 播放unstitched
        private val RENDERER_FACTORY_MEDIAPLAYER = 2 //原生
        private val RENDERER_FACTORY_CUSTOM = 3 //自主传入

        private val RENDERER_STRATEGY_SLOMO = 0
        private val RENDERER_STRATEGY_FISH_EYE = 1
        private val RENDERER_STRATEGY_MAGIC_BALL = 2
        private val RENDERER_STRATEGY_LITTLE_STAR = 3
        private val RENDERER_STRATEGY_PERSPECTIVE = 4
        private val RENDERER_STRATEGY_CUSTOM = 5
    }
}
