/*
 * A FrameLayout that hosts a PanoramaView and plays one media source through an
 * Insta360PanoRenderer, relaying player, loading and gesture events to a PlayerInterface. The
 * first play call builds the view, renderer, gesture and head-tracking controllers and listeners;
 * every play then starts its source. The render model is chosen from the name given to play: names
 * containing "origin" go on a flat plane, names containing "3d" on a parallax sphere, all others
 * on a plain sphere. Most other methods do nothing until checkPlayer or checkModel passes, so
 * calling them before play has no effect.
 */
package com.melsatra.pro.view;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.melsatra.insta360.arutils.exception.SourceException;
import com.melsatra.insta360.arutils.source.ISource;
import com.melsatra.insta360.arutils.source.SourceFactory;
import com.melsatra.insta360.arutils.utils.ACallback;
import com.melsatra.insta360.sdk.render.controller.GestureController;
import com.melsatra.insta360.sdk.render.controller.HeadTrackerController;
import com.melsatra.insta360.sdk.render.player.IPlayerFactory;
import com.melsatra.insta360.sdk.render.player.PlayerDelegate;
import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer;
import com.melsatra.insta360.sdk.render.renderer.model.PlanarModel;
import com.melsatra.insta360.sdk.render.renderer.model.RenderModel;
import com.melsatra.insta360.sdk.render.renderer.model.SphericalModel;
import com.melsatra.insta360.sdk.render.renderer.model.SphericalPanoParallaxModel;
import com.melsatra.insta360.sdk.render.renderer.model.SphericalRenderModel;
import com.melsatra.insta360.sdk.render.renderer.screen.BaseScreen;
import com.melsatra.insta360.sdk.render.renderer.screen.DoubleScreen;
import com.melsatra.insta360.sdk.render.renderer.strategy.FishEyeStrategy;
import com.melsatra.insta360.sdk.render.renderer.strategy.IRenderEffectStrategy;
import com.melsatra.insta360.sdk.render.source.OnLoadSourceListener;
import com.melsatra.insta360.sdk.render.view.PanoramaView;
import com.melsatra.pro.App;
import com.melsatra.pro.base.utils.SharedPreferencesTools;

import org.rajawali3d.materials.textures.ISurfacePlayer;

class PlayerView extends FrameLayout {

    /**
     * The constructor's context cast to Activity; building this view with a non-Activity context
     * throws ClassCastException in initView.
     */
    protected Activity mActivity;
    private String mUrl;

    private int mWidth = 0;
    private int mHeight = 0;

    private PanoramaView mPanoramaView;
    private Insta360PanoRenderer mRenderer;
    private GestureController mGestureController;
    private HeadTrackerController mHeadTrackerController;
    private PlayerDelegate mPlayerDelegate;
    private RenderModel mRenderModel;
    private DoubleScreen mDoubleScreen;

    private PlayerInterface mPlayerInterface;

    /**
     * Set once createResources has run, so later play calls reuse the renderer and only start a
     * new source.
     */
    private boolean mIsResourcesAvailable = false;

    private String mName; // 判断播放的是全景还是普通模式

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PlayerView(Context context) {
        super(context);
        initView(context);
    }

    protected void initView(Context context) {
        mActivity = (Activity) context;
        mUrl = null;
    }

    void setListener(PlayerInterface listener) {
        mPlayerInterface = listener;
    }

    /**
     * Name and size are stored before createResources because building the renderer calls
     * getRenderModel, which reads them; a null name throws there.
     */
    public void play(String name, String url, int width, int height) {
        mUrl = url;
        mName = name;
        mWidth = width;
        mHeight = height;
        if (!mIsResourcesAvailable) {
            createResources();
        }
        startSourceInner(SourceFactory.create(mUrl));
    }

    public void stop() {
        if (checkPlayer()) {
            // Hidden before stopping; a later load-finish or load-error callback makes the model
            // visible again.
            mRenderModel.setVisible(false);
            mPlayerDelegate.stop();
        }
    }

    protected void createResources() {
        // Order matters: the renderer needs the view, the controllers bind to the renderer's
        // model, and the listeners attach to those controllers.
        initPanoramaView();
        mRenderer = createRenderer();
        mPanoramaView.setRenderer(mRenderer);
        initController();
        initListener();
        addView(mPanoramaView);
        mIsResourcesAvailable = true;
    }

    public void initPanoramaView() {
        mPanoramaView = new PanoramaView(mActivity);
        mPanoramaView.setBackgroundColor(Color.parseColor("#000000"));
        mPanoramaView.setFrameRate(60);
        // Frames are drawn only when a render is requested rather than continuously.
        mPanoramaView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        mPanoramaView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
    }

    protected Insta360PanoRenderer createRenderer() {
        // Built on the application context, while the view and controllers use the activity.
        Insta360PanoRenderer renderer = new Insta360PanoRenderer(App.Companion.getInstance());
        renderer.init(getRenderInitEffectStrategy(), getPlayerFactory(),
                getRenderModel(renderer.getId()), getRenderScreen(renderer.getId()));
        renderer.getRenderModelScene().setBackgroundColor(Color.parseColor("#000000"));
        return renderer;
    }

    private IRenderEffectStrategy getRenderInitEffectStrategy() {
        // Restores the field of view saved by addFov and subFov; their key is built from the
        // current strategy's class name, so it matches "FishEyeStrategy_vrFov" while the strategy
        // is a FishEyeStrategy. A missing value gives 0.
        int fov = SharedPreferencesTools.getInstance(App.Companion.getInstance()).getInteger(FishEyeStrategy.class.getSimpleName() + "_vrFov", 0);
        int distance = SharedPreferencesTools.getInstance(App.Companion.getInstance()).getInteger(FishEyeStrategy.class.getSimpleName() + "_vrDistance", 0);
        return new FishEyeStrategy(0, 0, fov, distance);
    }

    private IPlayerFactory getPlayerFactory() {
        return new IPlayerFactory.DefaultPlayerFactory(IPlayerFactory.DefaultPlayerFactory.TYPE_ARPLAYER);
    }

    /**
     * The screen is kept in mDoubleScreen because switchVRMode, isVRMode and the fov limits read
     * it later.
     */
    private BaseScreen getRenderScreen(String contentURI) {
        mDoubleScreen = new DoubleScreen(true);
        return mDoubleScreen;
    }

    protected void initController() {
        // Gesture
        mGestureController = new GestureController(mActivity, mRenderer.getRenderModel().getCamera());
        mRenderer.getControllerManager().addController(GestureController.class.getSimpleName(), mGestureController);
        mGestureController.setHolders(mRenderer.getRenderModel().getLayerAt(0));
        // Head track
        mHeadTrackerController = new HeadTrackerController(mActivity);
        // Head tracking starts off; setControllerState switches between it and vertical dragging.
        mHeadTrackerController.setEnabled(false);
        mRenderer.getControllerManager().addController(HeadTrackerController.class.getSimpleName(), mHeadTrackerController);
        mHeadTrackerController.setHolders(mRenderer.getRenderModel());
    }

    void initListener() {
        mGestureController.setOnGestureListener(new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mPlayerInterface != null) {
                    mPlayerInterface.onTap();
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (mPlayerInterface != null) {
                    mPlayerInterface.onScroll();
                }
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Log.i("xym", "onScroll");
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
        // On first creation mPlayerDelegate is assigned only on the next line, so checkPlayer
        // fails and this call does nothing; startSourceInner applies the gesture setting again.
        toggleGestureController();
        mPlayerDelegate = mRenderer.getTextureHolder().getPlayerDelegate();
        // Player callbacks are attached only when the texture holder already has a player; without
        // one, no player event reaches the listener.
        if (mPlayerDelegate != null && mPlayerDelegate.getPlayer() != null) {
            mPlayerDelegate.setLooping(true);
            mPlayerDelegate.setOnStateChangedListener(new ISurfacePlayer.OnStateChangedListener() {
                @Override
                public void onPlaying() {
                    if (mPlayerInterface != null) {
                        mPlayerInterface.onPlaying();
                    }
                }

                @Override
                public void onPaused() {
                    if (mPlayerInterface != null) {
                        mPlayerInterface.onPaused();
                    }
                }

                @Override
                public void onStopped() {
                    if (mPlayerInterface != null) {
                        mPlayerInterface.onStopped();
                    }
                }

                @Override
                public void onPositionChanged(long current, long total) {
                    if (mPlayerInterface != null) {
                        mPlayerInterface.onPositionChanged(current, total);
                    }
                }
            });

            mPlayerDelegate.setOnErrorListener(new ISurfacePlayer.OnErrorListener() {
                @Override
                public boolean onError(ISurfacePlayer mp, int what, int code) {
                    if (mPlayerInterface != null) {
                        // Only the what value is forwarded; the second code is dropped.
                        mPlayerInterface.onError(what);
                    }
                    return false;
                }
            });

            mPlayerDelegate.setOnInfoListener(new ISurfacePlayer.OnInfoListener() {
                @Override
                public boolean onInfo(ISurfacePlayer mp, int what, int code) {
                    // Info events are dropped for names ending in jpg or png.
                    if (isImage()) {
                        return false;
                    }
                    if (mPlayerInterface != null) {
                        mPlayerInterface.onInfo(what, code);
                    }
                    return false;
                }
            });

            mPlayerDelegate.setOnPreparedListener(new ISurfacePlayer.OnPreparedListener() {
                @Override
                public void onPrepared(ISurfacePlayer mp) {
                    if (mPlayerInterface != null) {
                        mPlayerInterface.onPrepare();
                    }
                }
            });
        }

        mRenderer.getSourceManager().setOnLoadSourceListener(new OnLoadSourceListener() {
            @Override
            public void loadSourceFinish(ISource iSource) {
                if (mPlayerInterface != null) {
                    // The model hidden by stop or startSourceInner is shown again here, but only
                    // while a listener is set.
                    mRenderModel.setVisible(true);
                    mPlayerInterface.loadSourceSuccess();
                }
            }

            @Override
            public void loadSourceError(SourceException e) {
                if (mPlayerInterface != null) {
                    mRenderModel.setVisible(true);
                    mPlayerInterface.loadSourceFail();
                }
            }
        });
    }

    private RenderModel getRenderModel(String contentURI) {
        RenderModel renderModel;
        // "origin" is tested before "3d", so a name containing both gets the flat plane.
        if (mName.contains("origin")) {
            int width = mWidth;
            int height = mHeight;
            float sphereWidth;
            float sphereHeight;

            // An unknown width gives a 4 x 4 square.
            if (width == 0) {
                sphereWidth = 4;
                // 宽高未知时按正方形显示
                sphereHeight = sphereWidth;
            } else {
                // Height follows the source's aspect ratio in float arithmetic, e.g. 1920 x 1080
                // gives 4 x 2.25 and 1080 x 1920 gives 4 x about 7.11.
                sphereWidth = 4;
                // 按资源宽高比设置画面高度，避免变形
                sphereHeight = sphereWidth * height / width;
            }

            renderModel = new PlanarModel(contentURI, sphereWidth, sphereHeight);
        } else if (mName.contains("3d")) {
            renderModel = new SphericalPanoParallaxModel(contentURI);
        } else {
            renderModel = new SphericalModel(contentURI);
        }
        return renderModel;
    }

    protected void startSourceInner(ISource source) {
        // The current model stays hidden until the new source finishes loading or the model-swap
        // callback runs.
        mRenderer.getRenderModel().setVisible(false);
        toggleGestureController();
        RenderModel renderModel = getRenderModel(mRenderer.getId());
        // If the new model would be the same kind as the current one, the current model is kept
        // and the freshly built one is dropped, so only the source changes.
        if (mRenderer.getRenderModel().typeEquals(renderModel)) {
            mRenderModel = mRenderer.getRenderModel();
            mRenderer.getSourceManager().start(source);
        } else {
            mRenderModel = renderModel;
            // Otherwise the model is swapped and the source started in one call; the callback
            // rebinds the controllers to the new model before notifying.
            mRenderer.setRenderModelAndStartSource(mRenderModel, source, new ACallback() {
                @Override
                public void callback() {
                    mRenderer.getRenderModel().setVisible(true);
                    PlayerView.this.resetController();
                    if (mPlayerInterface != null) {
                        mPlayerInterface.onSwitchResource();
                    }
                    mRenderModel.setVisible(true);
                    // Sphere models switch to head tracking once the swap completes.
                    if (mRenderModel instanceof SphericalModel) {
                        setControllerState(false);
                    }
                }
            });
        }
    }

    public void switch3dOrPano(boolean curr3D) {
        SphericalRenderModel model = null;
        if (curr3D) {
            // true selects the parallax sphere, false the plain sphere; mRenderModel points at the
            // new model before the swap completes.
            model = new SphericalPanoParallaxModel(mRenderer.getId());
        } else {
            model = new SphericalModel(mRenderer.getId());
        }
        mRenderModel = model;
        mRenderer.replaceRenderModel(model, new ACallback() {
            @Override
            public void callback() {
                PlayerView.this.resetController();
                if (mPlayerInterface != null) {
                    mPlayerInterface.onSwitch3dOrPano();
                }
            }
        });
    }

    private void resetController() {
        // Flat "origin" sources have gesture control switched off, so their controllers are left
        // bound as they were.
        if (isUnPano(mName)) {
            return;
        } else {
            mGestureController.setCamera(mRenderer.getRenderModel().getCamera());
            mGestureController.setHolders(mRenderer.getRenderModel().getLayerAt(0));
            mHeadTrackerController.setHolders(mRenderer.getRenderModel());
        }
    }

    private boolean isUnPano(String name) {
        return name.contains("origin");
    }

    /**
     * Reports the vertical-drag flag, which setControllerState treats as the current mode, not the
     * controller's overall enabled state.
     */
    boolean isGestureEnable() {
        if (mGestureController != null) {
            return mGestureController.isVerticalEnabled();
        }
        return false;
    }

    void switchVRMode(boolean vr) {
        if (checkPlayer()) {
            if (vr) {
                // 切换为双屏VR模式
                mDoubleScreen.setSingle(false);
                // VR mode also locks to sensor landscape and turns zoom off; single-screen mode
                // restores user orientation and zoom.
                mHeadTrackerController.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                mGestureController.setZoomEnabled(false);
            } else {
                // 切换为单屏
                mDoubleScreen.setSingle(true);
                mHeadTrackerController.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                mGestureController.setZoomEnabled(true);
            }
        }
    }

    boolean isPlaying() {
        if (checkPlayer()) {
            return mPlayerDelegate.isPlaying();
        }
        return false;
    }

    void resume() {
        if (checkPlayer()) {
            mPlayerDelegate.start();
        }
    }

    // 手势控制开关
    void setControllerState(boolean drag) {
        // The vertical flag stands for the current mode, so asking for the mode already in effect
        // does nothing.
        if (drag == mGestureController.isVerticalEnabled()) {
            return;
        }
        if (drag) {
            mGestureController.setVerticalEnabled(true);
            mHeadTrackerController.setEnabled(false);
            mHeadTrackerController.resetHolders();
        } else {
            mGestureController.setVerticalEnabled(false);
            mHeadTrackerController.setEnabled(true);
            mGestureController.resetHolders();
        }
    }

    int getCurrent() {
        if (checkPlayer()) {
            return mPlayerDelegate.getCurrentPosition();
        }
        return 0;
    }

    int getTotal() {
        if (checkPlayer()) {
            // The duration is narrowed from long to int, so values beyond Integer.MAX_VALUE wrap.
            return (int) mPlayerDelegate.getDuration();
        }
        return 0;
    }

    void pause() {
        if (checkPlayer()) {
            mPlayerDelegate.pause();
        }
    }

    void onResume() {
        if (checkPlayer()) {
            mRenderer.onResume();
        }
    }

    void onPause() {
        if (checkPlayer()) {
            mRenderer.onPause();
        }
    }

    void onDestroy() {
        // The listener is cleared first so no callbacks reach it during or after teardown.
        mPlayerInterface = null;
        if (checkPlayer()) {
            mRenderer.onDestroy();
        }
    }

    void setScreenOrientation(int screenOrientation) {
        if (checkPlayer()) {
            mHeadTrackerController.setScreenOrientation(screenOrientation);
        }
    }

    void setRenderEffectStrategyWithAnimation(IRenderEffectStrategy renderEffectStrategy) {
        if (checkPlayer()) {
            mRenderer.setRenderEffectStrategyWithAnimation(renderEffectStrategy);
        }
    }

    void seek(int progress) {
        if (checkPlayer()) {
            mPlayerDelegate.seekTo(progress);
        }
    }

    void reStart() {
        if (checkPlayer()) {
            // Restarts whatever source the source manager currently holds, on the current model.
            mRenderer.getSourceManager().start(mRenderer.getSourceManager().getCurrentSource());
        }
    }

    boolean isVRMode() {
        // Needs createResources to have run, since mDoubleScreen is assigned only there; unlike
        // the methods around it, this one has no checkPlayer guard.
        return !mDoubleScreen.isSingle();
    }

    int getFov() {
        if (checkModel()) {
            // Camera values are truncated to int, e.g. a field of view of 74.9 reads as 74.
            return (int) mRenderer.getRenderModel().getCamera().getFieldOfView();
        }
        return 0;
    }

    int getDistance() {
        if (checkModel()) {
            return (int) mRenderer.getRenderModel().getCamera().getZ();
        }
        return 0;
    }

    void addFov() {
        if (checkModel()) {
            // Steps up by one and clamps to the strategy's maximum for the current screen type,
            // e.g. 89.5 with a maximum of 90 becomes 90 rather than 90.5.
            double nextFov = mRenderer.getRenderModel().getCamera().getFieldOfView() + 1;
            double maxFov = mRenderer.getRenderEffectStrategy().getMaxFov(mDoubleScreen.getScreenType());
            nextFov = (nextFov > maxFov) ? maxFov : nextFov;
            mRenderer.getRenderModel().getCamera().setFieldOfView(nextFov);
            // Saved after clamping, as the truncated value from getFov, under the current
            // strategy's class name so getRenderInitEffectStrategy can restore it.
            SharedPreferencesTools.getInstance(mRenderer.getContext()).putInteger(getRenderEffectStrategyName() + "_vrFov", getFov());
        }
    }

    void subFov() {
        if (checkModel()) {
            // Mirrors addFov, stepping down by one and clamping to the strategy's minimum.
            double nextFov = mRenderer.getRenderModel().getCamera().getFieldOfView() - 1;
            double minFov = mRenderer.getRenderEffectStrategy().getMinFov(mDoubleScreen.getScreenType());
            nextFov = (nextFov < minFov) ? minFov : nextFov;
            mRenderer.getRenderModel().getCamera().setFieldOfView(nextFov);
            SharedPreferencesTools.getInstance(mRenderer.getContext()).putInteger(getRenderEffectStrategyName() + "_vrFov", getFov());
        }
    }

    String getRenderEffectStrategyName() {
        return mRenderer.getRenderEffectStrategy().getClass().getSimpleName();
    }

    private boolean checkPlayer() {
        // True only after createResources has run and a player delegate was found; the playback
        // methods do nothing otherwise.
        return mRenderer != null && mRenderer.getTextureHolder() != null && mPlayerDelegate != null;
    }

    private boolean checkModel() {
        // Lighter check used by the camera methods, which need a render model but no player.
        return mRenderer != null && mRenderer.getRenderModel() != null;
    }

    private void toggleGestureController() {
        if (checkPlayer()) {
            // Flat sources get no gesture control at all; sphere sources start in drag mode with
            // vertical dragging on.
            if (mName.contains("origin")) {
                // 非全景资源禁用手势控制
                mGestureController.setEnabled(false);
                mGestureController.setVerticalEnabled(false);
            } else {
                // 全景资源开启手势控制
                mGestureController.setEnabled(true);
                mGestureController.setVerticalEnabled(true);
            }
        }
    }

    private boolean isImage() {
        // Case-insensitive suffix check on the name, so "clip.JPG" counts as an image.
        return mName.toLowerCase().endsWith("jpg") || mName.toLowerCase().endsWith("png");
    }

    /**
     * Callbacks from PlayerView; none are delivered while no listener is set, including after
     * onDestroy.
     */
    public interface PlayerInterface {
        // 单击屏幕
        void onTap();

        // 手指滑动屏幕
        void onScroll();

        // 播放器播放
        void onPlaying();

        // 播放器暂停
        void onPaused();

        // 播放器停止播放
        void onStopped();

        // 播放器错误
        void onError(int code);

        // 播放器准备完成
        void onPrepare();

        // 播放器播放的资源信息发生变化
        void onInfo(int what, int extra);

        // 播放进度
        void onPositionChanged(long current, long total);

        // 资源加载成功
        void loadSourceSuccess();

        // 资源加载失败
        void loadSourceFail();

        // 切换全景和非全景
        void onSwitch3dOrPano();

        // 切换播放视频的资源
        void onSwitchResource();
    }
}
