/*
 * Plays a panoramic image or video full screen in a PanoramaView, through a renderer built from a
 * render model (planar, spherical, stitched or parallax) and an effect strategy (fisheye,
 * perspective or little star). onCreate reads the url, title and offset extras, then initView
 * builds the renderer, picks the model from the mode, loads the sources on a background thread and
 * wires the gesture, head-tracking, FPS and player listeners. The toolbar and the right settings
 * bar are shown and hidden by animations whose progress is tracked in AN_STATE fields. Lifecycle
 * callbacks pair renderResume and renderPause through the mRenderPause flag, which also gates the
 * wake lock and the network receiver registration. The static nested listener classes reach the
 * activity only through weak references.
 */
package com.melsatra.pro.component;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.expandablelayout.library.ExpandableLayout;
import com.melsatra.insta360.arutils.exception.SourceException;
import com.melsatra.insta360.arutils.metadata.ARMetadataRetriever;
import com.melsatra.insta360.arutils.source.ISource;
import com.melsatra.insta360.arutils.source.SOURCE_TYPE;
import com.melsatra.insta360.arutils.source.SourceFactory;
import com.melsatra.insta360.arutils.utils.ACallback;
import com.melsatra.insta360.arutils.utils.Insta360Log;
import com.melsatra.insta360.sdk.render.controller.GestureController;
import com.melsatra.insta360.sdk.render.controller.HeadTrackerController;
import com.melsatra.insta360.sdk.render.player.IPlayerFactory;
import com.melsatra.insta360.sdk.render.player.PlayerDelegate;
import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer;
import com.melsatra.insta360.sdk.render.renderer.model.PlanarModel;
import com.melsatra.insta360.sdk.render.renderer.model.RenderModel;
import com.melsatra.insta360.sdk.render.renderer.model.SphericalModel;
import com.melsatra.insta360.sdk.render.renderer.model.SphericalPanoParallaxModel;
import com.melsatra.insta360.sdk.render.renderer.model.SphericalParallaxModel;
import com.melsatra.insta360.sdk.render.renderer.model.SphericalParallaxStitchModel;
import com.melsatra.insta360.sdk.render.renderer.model.SphericalRenderModel;
import com.melsatra.insta360.sdk.render.renderer.model.SphericalStitchModel;
import com.melsatra.insta360.sdk.render.renderer.screen.DoubleScreen;
import com.melsatra.insta360.sdk.render.renderer.strategy.FishEyeStrategy;
import com.melsatra.insta360.sdk.render.renderer.strategy.IRenderEffectStrategy;
import com.melsatra.insta360.sdk.render.renderer.strategy.LittleStarStrategy;
import com.melsatra.insta360.sdk.render.renderer.strategy.PerspectiveStrategy;
import com.melsatra.insta360.sdk.render.source.OnLoadSourceListener;
import com.melsatra.insta360.sdk.render.util.CaptureConfig;
import com.melsatra.insta360.sdk.render.util.CaptureScreenCallback;
import com.melsatra.insta360.sdk.render.view.PanoramaView;
import com.melsatra.pro.R;
import com.melsatra.pro.component.base.BaseActivity;
import com.melsatra.pro.extensions.ContextExtensionsKt;
import com.melsatra.pro.utils.AnimationController;
import com.melsatra.pro.utils.BrightnessTools;
import com.melsatra.pro.utils.NetworkSupport;
import com.melsatra.pro.utils.SharedPreferencesTools;
import com.tapadoo.alerter.Alerter;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;
import org.rajawali3d.materials.textures.ISurfacePlayer;
import org.rajawali3d.util.OnFPSUpdateListener;

import timber.log.Timber;

import zlc.season.rxdownload3.RxDownload;
import zlc.season.rxdownload3.core.Mission;
import zlc.season.rxdownload3.core.Status;
import zlc.season.rxdownload3.core.Succeed;

/**
 * The activity is itself the listener for both seek bars and both switches, registered in
 * initView, and for the headset keys reported by MediaButtonController, so onProgressChanged and
 * onCheckedChanged tell their sources apart by view id.
 */
public class PlayerActivity extends BaseActivity implements DiscreteSeekBar.OnProgressChangeListener, CompoundButton.OnCheckedChangeListener, MediaButtonController.OnMediaButtonListener {

    private static final String TAG = "PlayerActivity";
    /**
     * Mode numbers select the render model in initView, onSwitchVideoType and the source-switching
     * methods; onSwitchVideoType parses the number from the clicked view's tag, so any such tag
     * must hold one of these values.
     */
    public static final int MODE_ORIGIN = 0;
    public static final int MODE_PANO = 1;
    public static final int MODE_B_OR_C = 2;
    public static final int MODE_3D = 3;
    public static final int MODE_3D_UD_360 = 4;
    public static final int MODE_3D_LR_180 = 5;

    /**
     * Any running instance that receives this broadcast action finishes itself through
     * mStartNewInstanceReceiver.
     */
    public static final String ACTION_START_NEW_INSTANCE = "com.insta360.insta360player.start_new_instance";

    /**
     * Hosts the renderer and also serves as the UI-thread handle: renderer and loader callbacks
     * post their view updates to it.
     */
    PanoramaView mSurfaceView;
    private String url;
    /**
     * When non-null, initView starts the entry equal to the url and adds every other entry as an
     * extra source for prev/next; when null, only the url is started and the delete entry is
     * hidden.
     */
    public static ArrayList<String> mFiles;
    /**
     * Holds one of the MODE_ constants. It starts from the "mode" extra (default MODE_PANO), is
     * forced to MODE_3D_UD_360 for urls containing "3d", and is reassigned by onSwitchVideoType
     * and by switchNextSource/switchPrevSource.
     */
    private int mMode;
    /**
     * Drives the camera from touch drags and zoom; after every render-model replacement it must be
     * given the new camera and first layer again.
     */
    private GestureController mGestureController;
    /**
     * Drives the camera from device rotation; registered disabled and turned on only when
     * setControllerState switches to rotation mode.
     */
    private HeadTrackerController mHeadTrackerController;
    private GestureDetector mGestureDetector;
    private MediaButtonController mMediaButtonController;
    /**
     * The system brightness and auto-brightness flag captured in onResume, so onPause can put the
     * system back the way it was.
     */
    private int mSystemBright;
    private boolean mSystemAutoBright;
    /**
     * HIDE, SHOW and ANIMATE describe a bar's visibility; ANIMATE is entered from an animation's
     * start callback and left in its end callback.
     */
    public enum AN_STATE {
        HIDE, SHOW, ANIMATE
    }
    /**
     * data source
     **/
    private Insta360PanoRenderer mRenderer;
    /**
     * state
     **/
    private AN_STATE toolbarState = AN_STATE.HIDE;
    /**
     * Becomes SHOW only when the slide-in animation ends; the back key and a single tap slide the
     * bar out only in that state.
     */
    private AN_STATE rightbarState = AN_STATE.HIDE;
    /**
     * Set true once playback has begun and false when the user pauses; renderResume and
     * renderPause touch the player only while it is true.
     */
    private boolean isStarted = false;
    /**
     * True while rendering is paused. Both renderResume and renderPause act only on the opposite
     * value, so repeated calls from onResume, onPause and focus changes never register or
     * unregister the network receiver twice.
     */
    private boolean mRenderPause = false;

    /**
     * The video-type item selected last; its "leftView" and "rightView" radio buttons are
     * unchecked before another item is checked.
     */
    private View mLastSwitchView;
    /**
     * Position saved by MyErrorListener when playback fails at a positive position;
     * MyPreparedListener and the mobile-data dialog seek to it after the next prepare, so a reload
     * resumes near where it stopped.
     */
    private int mLastPosition = -1;
    private String title = null;
    /**
     * Optional "offset" extra; when non-null initView passes it along with the url to
     * SourceFactory.create.
     */
    private String offset= null;
    private NetworkSupport mNetworkSupport;
    private NetworkReceiver mNetworkReceiver = null;
    private IntentFilter mFilter = null;
    /**
     * Set once playback over mobile data has been flagged, so NetworkReceiver does not pause and
     * prompt again on every connectivity broadcast; cleared when Wi-Fi becomes active.
     */
    private boolean lastMobileActived = false;
    /**
     * False while the user drags the progress bar. In that state MyStateChangedListener stops
     * writing positions into the bar and onProgressChanged seeks the player live.
     */
    private boolean progressBarUpdated = true;
    /**
     * Set by onClickPlayer; when the user paused, NetworkReceiver does not restart playback on
     * regaining Wi-Fi.
     */
    private boolean isUserPaused = false;
    /**
     * Mobile-data prompt built by showSweetAlertDialog; any previous one is dismissed and nulled
     * before a new one is built.
     */
    private AlertDialog mAlertDialog = null;
    /**
     * Switches between single-view and split-screen VR output; onCheckedChanged and
     * replaceModelCallback change it, and the FOV helpers read its screen type.
     */
    private DoubleScreen mDoubleScreen;
    private PowerManager.WakeLock mWakeLock;
    /**
     * The decoder rate written by MyRenderingFpsUpdateListener and the render rate written by the
     * renderer's FPS listener; both updates run on the UI thread and each rewrites the same
     * combined label from both values.
     */
    private int mDecodeFps;
    private int mRenderFps;
    /**
     * The latest download status emitted for the save-to-album mission; replaced on every
     * emission.
     */
    private Status currentStatus = new Status();
    /**
     * Holds the download subscriptions so onDestroy can stop them.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Marks that the VR switch was turned on automatically for a stereo mode, so choosing
     * MODE_PANO afterwards turns it off only in that case.
     */
    private boolean mLastSwitchStatus;
    /**
     * Whether drag (finger) control was active when VR mode was switched on; used when VR is
     * switched off to decide whether to toggle the operate mode back.
     */
    private boolean lastIsFinger = true;

    /**
     * Registered in onCreate and unregistered in onDestroy; finishing on the broadcast leaves only
     * the newly started player running.
     */
    private BroadcastReceiver mStartNewInstanceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_START_NEW_INSTANCE)) {
                finish();
            }
        }
    };

    /**
     * view
     **/
    View mHeadView;
    View mContainView;
    View mRightView;
    ImageView mIvPrev;
    ImageView mIvNext;
    View mImageLayout;
    View mVideoLayout;
    ExpandableLayout mVideoTypeLayout;
    View mScrollView;
    ImageView mIvCancel;
    View mLayoutVRMode;
    View mTimeLayout;
    View mViewOperate;
    Button mBtnOperate;
    Button mMediaController;
    Button mBtnFisheye;
    ImageView mBtnOperate1;
    TextView mTvCurrentTime;
    TextView mTvOperate1;
    TextView mTvTotalTime;
    TextView mTvSettings;
    ImageView mIvDropDown;
    View mListLoopLayout;
    View mLayoutProgress;
    TextView mTvProgress;
    Button mBtnReload;
    ImageView mIvSelect;
    DiscreteSeekBar mSbProgress;
    DiscreteSeekBar mSbBright;
    TextView mTvFileName;
    SwitchCompat mVRSwitchCompat;
    SwitchCompat mLoopSwitchCompat;
    RelativeLayout mLayoutFovValue;
    TextView mTvFPS;
    TextView mTvFov;
    RadioButton mRbtnFovValue;
    View mLayoutVRSwitch;
    View mLayoutLoadingSwitch;
    RelativeLayout mLayoutSaveToAlbum;
    boolean mNeedSwitchVRModel;

    /**
     * Must be called on the UI thread, unlike hideProgressDialog, which posts itself so renderer
     * and loader callbacks can call it from any thread.
     */
    public void showProgressDialog(){
        mLayoutLoadingSwitch.setVisibility(View.VISIBLE);
    }

    /**
     * Hides both the switching overlay and the buffering progress layout.
     */
    public void hideProgressDialog(){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLayoutLoadingSwitch.setVisibility(View.GONE);
                mLayoutProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Must run after setContentView and before initView, because initView and the rest of onCreate
     * dereference these fields.
     */
    private void initViewById(){
        mSurfaceView = (PanoramaView) findViewById(R.id.surfaceView);
        mMediaController = (Button) findViewById(R.id.btn_controller);
        mSbProgress = (DiscreteSeekBar) findViewById(R.id.sb_progress);
        mSbBright = (DiscreteSeekBar) findViewById(R.id.sb_progress_blight);
        mTvFileName = (TextView) findViewById(R.id.tv_filename);
        mVRSwitchCompat = (SwitchCompat) findViewById(R.id.id_sc_vr_mode);
        mLayoutVRMode = findViewById(R.id.id_layout_vr_mode);
        mLoopSwitchCompat = (SwitchCompat) findViewById(R.id.id_sc_list_looping);
        mHeadView = (View) findViewById(R.id.layout_header);
        mContainView = (View) findViewById(R.id.layout_container);
        mRightView = (View) findViewById(R.id.layout_right);
        mIvPrev = (ImageView) findViewById(R.id.iv_prev);
        mIvNext = (ImageView) findViewById(R.id.iv_next);
        mVideoLayout = (View) findViewById(R.id.id_video_layout);
        mImageLayout = (View) findViewById(R.id.id_image_layout);
        mVideoTypeLayout = (ExpandableLayout) findViewById(R.id.id_layout_video_type);
        mListLoopLayout = (View) findViewById(R.id.id_layout_looping);
        mScrollView = (View) findViewById(R.id.layout_scrollview);
        mIvCancel = (ImageView) findViewById(R.id.id_iv_cancel);
        mTvCurrentTime = (TextView) findViewById(R.id.tv_current_time);
        mTvTotalTime = (TextView) findViewById(R.id.tv_total_time);
        mIvDropDown = (ImageView) findViewById(R.id.id_iv_dropdown);
        mTimeLayout = findViewById(R.id.layout_dynamic_overlay);
        mBtnOperate = (Button) findViewById(R.id.btn_operate);
        mBtnOperate1 = (ImageView) findViewById(R.id.id_btn_operate);
        mBtnFisheye = (Button) findViewById(R.id.btn_fisheye);
        mTvOperate1 = (TextView) findViewById(R.id.id_tv_operate);
        mTvSettings = (TextView) findViewById(R.id.id_tv_settings);
        mLayoutProgress = findViewById(R.id.id_layout_progress);
        mTvProgress = (TextView) findViewById(R.id.id_tv_progress);
        mBtnReload = (Button) findViewById(R.id.id_btn_reload);
        mIvSelect = (ImageView) findViewById(R.id.id_tv_select);
        mViewOperate = findViewById(R.id.id_layout_operate);
        mTvFPS = (TextView) findViewById(R.id.id_fps);
        mTvFov = (TextView) findViewById(R.id.id_tv_fov);
        mLayoutVRSwitch = findViewById(R.id.id_layout_vr_switch);
        mLayoutFovValue = (RelativeLayout) findViewById(R.id.id_layout_fov_value);
        mRbtnFovValue = (RadioButton) findViewById(R.id.id_rbtn_fov_value);
        mLayoutLoadingSwitch = (View) findViewById(R.id.layout_loading_switch);
        mLayoutSaveToAlbum = (RelativeLayout) findViewById(R.id.layout_save_to_album);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Returning here skips all setup, so mStartNewInstanceReceiver is never registered and
        // mRenderer stays null; onDestroy tolerates both.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) { // 如果已实例化，会把之前的实例带到前台，下面的就不用执行了
            finish();
            return;
        }
        ContextExtensionsKt.updateLanguage(this);
        mMediaButtonController = new MediaButtonController(this);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Immersive-sticky mode keeps the navigation bar hidden and lets it reappear only briefly
        // on a swipe.
        layoutParams.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        window.setAttributes(layoutParams);

        setContentView(R.layout.activity_player);

        initViewById();
        // The url decides everything that follows; a url ending in .jpg also shows the
        // save-to-album entry.
        url = getIntent().getExtras().getString("url");
        title = getIntent().getExtras().getString("title");
        offset = getIntent().getExtras().getString("offset");
        Log.i("PlayerDebug", "url:" + url);
        if (url.endsWith(".jpg")){
            mLayoutSaveToAlbum.setVisibility(View.VISIBLE);
        }else {
            mLayoutSaveToAlbum.setVisibility(View.GONE);
        }
        // The overlay is raised before initView starts loading and is lowered again by the
        // source-load listener on both finish and error.
        showProgressDialog();
        initView(url);
        Log.i(TAG, "onCreate");
        // Starting in the paused state makes the first renderResume, from onResume or a window
        // focus gain, actually resume the renderer and register the network receiver.
        mRenderPause = true;

        // The receiver is created here but registered only in renderResume, with a filter for
        // connectivity changes.
        mNetworkSupport = new NetworkSupport(getApplicationContext());
        mNetworkReceiver = new NetworkReceiver();
        mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

        // When the video-type panel expands, the summary icon is hidden; when it collapses, the
        // icon is shown again and reflects the current choice: in MODE_PANO it follows the last
        // item (item 1 mono, item 2 top-bottom, any other left-right), otherwise MODE_ORIGIN shows
        // mono and MODE_3D_UD_360 top-bottom.
        mVideoTypeLayout.setOnStateListener(new ExpandableLayout.OnStateListener() {
            @Override
            public void expand() {
                Timber.i("expand: ");
                mIvDropDown.setBackgroundResource(R.mipmap.pic_dropdown1);
                mIvSelect.setVisibility(View.GONE);
            }

            @Override
            public void collapse() {
                Timber.i("collapse: content visible=%s", mVideoTypeLayout.getContentLayout().getVisibility() == View.VISIBLE);
                mIvDropDown.setBackgroundResource(R.mipmap.pic_dropdown);
                mIvSelect.setVisibility(View.VISIBLE);
                if (mLastSwitchView != null) {
                    if (mMode == MODE_PANO) {
                        if (mLastSwitchView.getId() == R.id.id_layout_video_item_1) {
                            mIvSelect.setBackgroundResource(R.mipmap.pic_video_type_mono_normal);
                        } else if (mLastSwitchView.getId() == R.id.id_layout_video_item_2) {
                            mIvSelect.setBackgroundResource(R.mipmap.pic_video_type_tb_normal);
                        } else {
                            mIvSelect.setBackgroundResource(R.mipmap.pic_video_type_lr_normal);
                        }
                    } else {
                        if (mMode == MODE_ORIGIN) { // 自定义视角
                            mIvSelect.setBackgroundResource(R.mipmap.pic_video_type_mono_normal);
                        }else if (mMode == MODE_3D_UD_360) { // 上下
                            mIvSelect.setBackgroundResource(R.mipmap.pic_video_type_tb_normal);
                        }
                    }
                }
            }
        });

        // Sets the initial summary icon from the mode chosen in initView: left-right for
        // MODE_3D_LR_180, top-bottom for MODE_3D_UD_360 and mono for every other mode.
        switch (mMode){
            case MODE_3D_LR_180:
                mIvSelect.setBackgroundResource(R.mipmap.pic_video_type_lr_normal);
                break;
            case MODE_3D_UD_360:
                mIvSelect.setBackgroundResource(R.mipmap.pic_video_type_tb_normal);
                break;
            default:
                mIvSelect.setBackgroundResource(R.mipmap.pic_video_type_mono_normal);
                break;
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_START_NEW_INSTANCE);
        registerReceiver(mStartNewInstanceReceiver, filter);

        // showFov is handed to the renderer's internalOfferTask instead of running now; since
        // showFov posts its label update to the surface view, the text is set on the UI thread
        // whichever thread runs the task.
        mRenderer.internalOfferTask(new Runnable() {
            @Override
            public void run() {
                showFov();
            }
        });
    }

    /**
     * Hides the FPS text, the FOV text and the VR side-switch layout; onResume and both branches
     * of the VR switch call it.
     */
    private void showDevMessage(){
        mTvFPS.setVisibility(View.GONE);
        mTvFov.setVisibility(View.GONE);
        mLayoutVRSwitch.setVisibility(View.GONE);
    }

    /**
     * Reads the live camera, truncates both values to int and shows them as "fov,z"; for example a
     * field of view of 95.7 and a Z of 0.0 give "95,0". The work is posted to the surface view, so
     * renderer-thread callers are allowed.
     */
    public void showFov(){
        mSurfaceView.post(new Runnable() {
            @Override
            public void run() {
                int FOV = (int) mRenderer.getRenderModel().getCamera().getFieldOfView();
                int x = (int) mRenderer.getRenderModel().getCamera().getZ();
                mTvFov.setText(String.valueOf(FOV) + "," + String.valueOf(x));
            }
        });
    }

    /**
     * Same "fov,z" label, but taken from the given strategy's values for the current screen type
     * instead of the camera; onClickRenderEffect uses it right after installing a new strategy.
     */
    public void showFov(IRenderEffectStrategy strategy){
        mSurfaceView.post(new Runnable() {
            @Override
            public void run() {
                int FOV = (int) strategy.getFov(mDoubleScreen.getScreenType());
                int x = (int) strategy.getCameraDistance(mDoubleScreen.getScreenType());
                mTvFov.setText(String.valueOf(FOV) + "," + String.valueOf(x));
            }
        });
    }

    /**
     * Adds 1 to the camera's field of view and clamps it to the strategy's maximum for the current
     * screen type: with a maximum of 120, 119.5 becomes 120.5 and is cut back to 120. The result
     * is saved under the strategy's simple class name plus "_vrFov", the same key read when that
     * strategy is built again.
     */
    public void onClickAddFov(View v){
        double FOV = mRenderer.getRenderModel().getCamera().getFieldOfView();
        FOV += 1;
        double maxFov = mRenderer.getRenderEffectStrategy().getMaxFov(mDoubleScreen.getScreenType());
        if (FOV > maxFov){
            FOV = maxFov;
        }
        mRenderer.getRenderModel().getCamera().setFieldOfView(FOV);
        mRbtnFovValue.setText("Fov " + (int) FOV);
        SharedPreferencesTools.getInstance(this).putFloat(mRenderer.getRenderEffectStrategy().getClass().getSimpleName() + "_vrFov", (float) FOV);
    }

    /**
     * Mirror of onClickAddFov: subtracts 1 and clamps to the strategy's minimum, for example a
     * minimum of 60 turns 60.5 into 60, then saves the value under the same "_vrFov" key.
     */
    public void onClickSubFov(View v){
        double FOV = mRenderer.getRenderModel().getCamera().getFieldOfView();
        FOV -= 1;
        double minFov = mRenderer.getRenderEffectStrategy().getMinFov(mDoubleScreen.getScreenType());
        if (FOV < minFov){
            FOV = minFov;
        }
        mRenderer.getRenderModel().getCamera().setFieldOfView(FOV);
        mRbtnFovValue.setText("Fov " + (int) FOV);
        SharedPreferencesTools.getInstance(this).putFloat(mRenderer.getRenderEffectStrategy().getClass().getSimpleName() + "_vrFov", (float) FOV);
    }

    /**
     * Records whether playback counts as started; renderResume and renderPause consult the flag,
     * and callers pass a cause string describing where the change came from.
     */
    public void setIsStarted(boolean isStarted_, String cause) {
        isStarted = isStarted_;
    }

    /**
     * Builds the renderer and everything hanging off it: listeners, render model, effect strategy,
     * controllers and the background source load. It runs once from onCreate, and every later
     * handler assumes mRenderer, mDoubleScreen and both controllers exist.
     */
    protected void initView(String url_) {
        mNeedSwitchVRModel = false;

        mRenderer = new Insta360PanoRenderer(getApplicationContext());


        mTvFov.setVisibility(View.GONE);

        mVRSwitchCompat.setOnCheckedChangeListener(this);
        mLoopSwitchCompat.setOnCheckedChangeListener(this);
        mSbProgress.setOnProgressChangeListener(this);
        mSbBright.setOnProgressChangeListener(this);


        // distanceY is the previous Y minus the current Y, so it is negative when the finger moves
        // down; any scroll hides the toolbar except a downward move of more than 200 pixels
        // between two events.
        mGestureDetector = new GestureDetector(getApplicationContext(), new GestureDetector.OnGestureListener() {

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (distanceY > -200) {
                    hideToolbar();
                }

                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }
        });

        // Returning true consumes the DOWN event, which is what keeps the following MOVE events
        // flowing to the gesture detector; the null check covers touches after onDestroy has
        // dropped the detector.
        mContainView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (mGestureDetector != null){
                    mGestureDetector.onTouchEvent(event);
                }
                return true;

            }
        });
        mSurfaceView.setFrameRate(60.0);
        mSurfaceView.setRenderMode(0);

        mMode = getIntent().getExtras().getInt("mode", MODE_PANO);

        //測試3D相關
        if (url_.contains("3d")) {
            // A url containing "3d" anywhere forces top-bottom 360; a .jpg url also hides the
            // video controls and a .mp4 url the image controls, while other endings keep both.
            mMode = MODE_3D_UD_360;
            if (url_.endsWith(".jpg")){
                mVideoLayout.setVisibility(View.GONE);
            }else if (url_.endsWith(".mp4")){
                mImageLayout.setVisibility(View.GONE);
            }
        }

        RenderModel renderModel = null;
        // MODE_ORIGIN gets a flat PlanarModel built with 4.0f, 2.0f for .mp4 files and 4.0f, 3.0f
        // otherwise; the spherical modes get their matching spherical model, and MODE_3D_UD_360
        // also sets mNeedSwitchVRModel.
        switch (mMode) {
            case MODE_ORIGIN:
                if (url_.endsWith(".mp4")) {
                    renderModel = new PlanarModel(mRenderer.getId(), 4.0f, 2.0f, 4, 4);
                }else {
                    renderModel = new PlanarModel(mRenderer.getId(), 4.0f, 3.0f, 4, 4);
                }
                break;
            case MODE_PANO:
                renderModel = new SphericalModel(mRenderer.getId());
                break;
            case MODE_B_OR_C:
                renderModel = new SphericalStitchModel(mRenderer.getId());
                break;
            case MODE_3D:
                renderModel = new SphericalParallaxStitchModel(mRenderer.getId());
                break;
            case MODE_3D_UD_360:
                renderModel = new SphericalPanoParallaxModel(mRenderer.getId());
                mNeedSwitchVRModel = true;
                break;
        }

        mDoubleScreen = new DoubleScreen(true);
        // The FOV controls start hidden; onCheckedChanged shows them only while VR mode is on.
        mLayoutFovValue.setVisibility(View.GONE);
        getIntent().getExtras().getBoolean("isLocalFile", true);
        int playerType = IPlayerFactory.DefaultPlayerFactory.TYPE_ARPLAYER;
        IPlayerFactory playerFactory = new IPlayerFactory.DefaultPlayerFactory(playerType);

        // The first strategy is fisheye at x = 0 and y = 0, with the field of view and distance
        // read from "FishEyeStrategy_vrFov" and "FishEyeStrategy_vrDistance", the keys written by
        // the FOV buttons and by VR-mode scrolling.
        double x = 0.0;
        double y = 0.0;
        float FOV = SharedPreferencesTools.getInstance(this).getFloat(FishEyeStrategy.class.getSimpleName() + "_vrFov");
        float z = SharedPreferencesTools.getInstance(this).getFloat(FishEyeStrategy.class.getSimpleName() + "_vrDistance");
        mRenderer.init(new FishEyeStrategy(x, y, FOV, z), playerFactory, renderModel, mDoubleScreen);
        mRbtnFovValue.setText("Fov " + (int) mRenderer.getRenderEffectStrategy().getFov(1));
        // On a finished load in MODE_3D_UD_360 the VR switch is forced on and locked, and
        // mLastSwitchStatus is set so that choosing MODE_PANO later turns it off again; both load
        // outcomes end by lowering the overlay.
        mRenderer.getSourceManager().setOnLoadSourceListener(new OnLoadSourceListener() {
            @Override
            public void loadSourceFinish(ISource source) {
                Log.i(TAG, "loadSourceFinish");
                if (mMode == MODE_3D_UD_360){
                    mSurfaceView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!mVRSwitchCompat.isChecked()){
                                mLastSwitchStatus = true;
                                mVRSwitchCompat.setChecked(true);
                                mVRSwitchCompat.setEnabled(false);
                                mLayoutVRMode.setEnabled(false);
                            }
                        }
                    });
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        Log.i(TAG, "hideProgressDialog()");
                    }
                });
            }

            @Override
            public void loadSourceError(SourceException e) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                    }
                });

            }
        });

        // The toolbar starts hidden and is shown only once the source has been started and
        // setUIVisable has configured it.
        hideToolbar();

        // Source creation and start run off the UI thread. With mFiles set, the entry equal to the
        // url is started and every other entry is added, so prev/next can reach them.
        new Thread(){
            @Override
            public void run() {
                Log.i(TAG, "url source before");
                ISource source;

                if (offset == null) {
                    source = SourceFactory.create(url_);
                }else {
                    source = SourceFactory.create(url_, offset);
                }
                Log.i(TAG, "url source=" + source);

                if (mFiles != null) {
                    for (String file : mFiles) {
                        if (file.equals(url_)) {
                            mRenderer.getSourceManager().start(source);
                        } else {
                            mRenderer.getSourceManager().addSource(SourceFactory.create(file));
                        }
                    }
                } else {
                    mRenderer.getSourceManager().start(source);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            findViewById(R.id.id_layout_delete).setVisibility(View.GONE);
                        }
                    });
                }
                // setUIVisable reads the current source, so it must run after start; the toolbar
                // is then shown and faded over 1000 ms after a 10000 ms delay.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setUIVisable();
                        fadeOutToolbar(1000L, 10000L);
                    }
                });
            }
        }.start();

        // The gesture controller is bound to the initial model's camera; toggleGestureController
        // then disables dragging entirely in MODE_ORIGIN.
        mGestureController = new GestureController(this, renderModel.getCamera());

        mRenderer.getControllerManager().addController(GestureController.class.getSimpleName(), mGestureController);
        toggleGestureController();

        mHeadTrackerController = new HeadTrackerController(this);
        mHeadTrackerController.setEnabled(false);
        mRenderer.getControllerManager().addController(HeadTrackerController.class.getSimpleName(), mHeadTrackerController);

        // 收集FPS回调
        mRenderer.setFPSUpdateListener(new OnFPSUpdateListener() {
            @Override
            public void onFPSUpdate(double fps) {
                mTvFPS.post(new Runnable() {
                    @Override
                    public void run() {
                        mRenderFps = (int) fps;
                        mTvFPS.setText("Render FPS:" + mRenderFps + " Decoder FPS:" + mDecodeFps);
                    }
                });

            }
        });

        mRenderer.getTextureHolder().getPlayerDelegate().setOnRenderingFpsUpdateListener(new MyRenderingFpsUpdateListener(this));

        if (url_.toLowerCase().startsWith("rtmp://") || url_.toLowerCase().startsWith("rtsp://")){
            mRenderer.getTextureHolder().getPlayerDelegate().getPlayer().setOption("suggest_no_delay", true);
            mRenderer.getTextureHolder().getPlayerDelegate().getPlayer().setOption("find_stream_info_max_duration_ms", 0);
            mRenderer.getTextureHolder().getPlayerDelegate().getPlayer().setOption("rtmp_tcp_timeout_ms", -1);
        }

        // The head tracker takes the whole model while the gesture controller takes its first
        // layer; both must be rebound the same way after any model replacement.
        mHeadTrackerController.setHolders(renderModel);
        mGestureController.setHolders(renderModel.getLayerAt(0));
        mGestureController.setOnGestureListener(new GestureDetector.OnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                Log.i("PlayerDebug", "onFling");
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {
                Log.i("PlayerDebug", "onShowPress");
            }

            // A tap first closes the right bar if it is fully shown, and closing it brings the
            // toolbar back afterwards; otherwise the tap acts on the toolbar.
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Log.i("PlayerDebug", "onSingleTapUp");

                if (rightbarState == AN_STATE.SHOW) {
                    slideoutRightBar();
                } else {
                    // 真机上标题栏隐藏后状态可能仍是显示，需要以可见性为准重置状态
                    if (mHeadView.getVisibility() == View.GONE) {
                        toolbarState = AN_STATE.HIDE;
                    }
                    // While the toolbar is shown or fading, the tap clears the fade animations;
                    // when it is hidden, the tap shows it and fades it over 1000 ms after 5000 ms.
                    if (toolbarState == AN_STATE.ANIMATE || toolbarState == AN_STATE.SHOW) {
                        mHeadView.clearAnimation();
                        mContainView.clearAnimation();
                    } else {
                        fadeOutToolbar(1000L, 5000L);
                    }
                }
                return false;
            }

            // Only in split-screen VR, the camera's current field of view and Z are saved under
            // the active strategy's keys, so the next time that strategy is built it starts from
            // these values.
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                Log.i("PlayerDebug", "onScroll");
                showFov();
                IRenderEffectStrategy strategy = mRenderer.getRenderEffectStrategy();
                if (!mDoubleScreen.isSingle()){
                    SharedPreferencesTools.getInstance(PlayerActivity.this).putFloat(strategy.getClass().getSimpleName() + "_vrFov", (float) mRenderer.getRenderModel().getCamera().getFieldOfView());
                    SharedPreferencesTools.getInstance(PlayerActivity.this).putFloat(strategy.getClass().getSimpleName() + "_vrDistance", (float) mRenderer.getRenderModel().getCamera().getZ());
                }

                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                Log.i("PlayerDebug", "onScroll");
            }

            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }
        });

        // The frame listener hides the loading layout as soon as frames arrive.
        mRenderer.setOnFrameAvailableListener(new MyFrameAvailableListener(this));
        Log.i(TAG, "==============================");
        Log.i(TAG, "====url:" + url_);
        Log.i(TAG, "====mode:" + renderModel.getClass().getSimpleName());
        Log.i(TAG, "==============================");
        mSurfaceView.setRenderer(mRenderer);
        // Looping defaults to on, so a single file repeats; the listeners are attached only when
        // the delegate and its player already exist.
        setPlayerLoopingAndListener();

        // 循环播放文件夹
        boolean list_loop = SharedPreferencesTools.getInstance(PlayerActivity.this).getBoolean("list_loop", false);
        // Calling setChecked fires onCheckedChanged, because the listener was attached earlier in
        // initView; that turns single-file looping off and installs the completion listener that
        // advances to the next video.
        if (list_loop){
            mLoopSwitchCompat.setChecked(true);
        }
    }

    /**
     * Toggles the split-screen side-by-side arrangement.
     */
    public void onClickSwitchVRSide(View view) {
        mDoubleScreen.switchSideBySide();
    }

    private void create() {
        // The saved name is everything after the last "/" of the url: ".../pano/a.jpg" becomes
        // "a.jpg", placed in the external storage root. An existing file is only rescanned;
        // otherwise a download mission is created.
        final String appName = url.substring(url.lastIndexOf("/") + 1);
        // 设置保存路径
        final String savePath = Environment.getExternalStorageDirectory().getPath();
        Timber.i("onClickSaveToAlbum create: saveName=" + appName + ", savePath=" + savePath);
        File destFile = new File(savePath + "/" + appName);
        if (destFile.exists()){
            // 扫描文件，以免在相册中找不到
            scanFile(savePath + "/" + appName);
        }else {
            // 创建下载任务
            Mission mission = new Mission(url, appName, savePath);
            // Each subscription is kept so onDestroy can dispose it. The gallery scan runs once the
            // download status is Succeed.
            disposables.add(RxDownload.INSTANCE.create(mission).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Status>() {
                @Override
                public void accept(Status status) throws Exception {
                    currentStatus = status;
                    Timber.i("onClickSaveToAlbum create: currentStatus=" + currentStatus);
                    if (currentStatus instanceof Succeed){
                        Timber.i("onClickSaveToAlbum create: scanFile=" + appName + ", savePath=" + savePath);
                        // 扫描文件，以免在相册中找不到
                        scanFile(savePath + "/" + appName);
                    }
                }
            }));
        }
    }

    /**
     * Starts the download for the same url string that create() put into the Mission, so create()
     * must run first; the status is observed through create's subscription, not this one.
     */
    private void start() {
        // 开始下载任务
        RxDownload.INSTANCE.start(url).subscribe();
        Timber.i("onClickSaveToAlbum start: ");
    }

    /**
     * Scan this file with the Media Scanner.
     */
    private void scanFile(String path) {
        // Both JPEG MIME spellings are passed; when the scan completes, a save-successful alert is
        // shown unless another alert is already on screen.
        MediaScannerConnection.scanFile(this,
                new String[] { path }, new String[] { "image/jpeg","image/jpg" },
                new MediaScannerConnection.OnScanCompletedListener() {
                    public void onScanCompleted(String path, Uri uri) {
                        Timber.i("onClickSaveToAlbum onScanCompleted: path=" + path);
                        if (!Alerter.isShowing()){
                            Alerter.create(PlayerActivity.this).setText(R.string.save_successful).show();
                        }
                    }
                });
    }

    /**
     * Creates the mission, or rescans an existing file, then starts the download.
     */
    public void onClickSaveToAlbum(View view){
        create();
        start();
    }

    /**
     * Stops both fade animations, then hides the header, the prev/next arrows and the container at
     * once and marks the toolbar HIDE, without waiting for any fade to finish.
     */
    private void hideToolbar() {
        Animation aH = mHeadView.getAnimation();
        Animation aC = mContainView.getAnimation();
        if (aH != null) {
            aH.reset();
        }
        if (aC != null) {
            aC.reset();
        }

        mHeadView.clearAnimation();
        mContainView.clearAnimation();

        mHeadView.setVisibility(View.GONE);
        mIvPrev.setVisibility(View.GONE);
        mIvNext.setVisibility(View.GONE);
        toolbarState = AN_STATE.HIDE;
        mContainView.setVisibility(View.GONE);
    }

    /**
     * Configures the controls for the current source and must run on the UI thread after a source
     * exists. Images hide the progress and playback controls and show the image layout unless the
     * mode is MODE_ORIGIN; videos show them and hide the operate and fisheye buttons in
     * MODE_ORIGIN.
     */
    private void setUIVisable(){
        SOURCE_TYPE type=mRenderer.getSourceManager().getCurrentSource().getType();


        if (type.equals(SOURCE_TYPE.BITMAP) || type.equals(SOURCE_TYPE.IMAGE)) {
            mSbProgress.setVisibility(View.GONE);
            mMediaController.setVisibility(View.GONE);
            mTimeLayout.setVisibility(View.GONE);
            mLayoutProgress.setVisibility(View.GONE);
            mVideoLayout.setVisibility(View.GONE);

            Log.i(TAG, "setUIVisable mode=" + mMode);
            if (mMode != MODE_ORIGIN) { // 自定义模式不在操作View显示前面三个按钮
                mImageLayout.setVisibility(View.VISIBLE);
            }else {
                mImageLayout.setVisibility(View.GONE);
            }
        }else{
            mSbProgress.setVisibility(View.VISIBLE);
            mMediaController.setVisibility(View.VISIBLE);
            mTimeLayout.setVisibility(View.VISIBLE);
            mLayoutProgress.setVisibility(View.VISIBLE);
            mVideoLayout.setVisibility(View.VISIBLE);

            if (mMode != MODE_ORIGIN) { // 自定义模式不在操作View显示前面三个按钮
                mBtnOperate.setVisibility(View.VISIBLE);
                mBtnFisheye.setVisibility(View.VISIBLE);
            }else {
                mBtnOperate.setVisibility(View.GONE);
                mBtnFisheye.setVisibility(View.GONE);
            }
            mImageLayout.setVisibility(View.GONE);
        }

        // Same icon mapping as the collapse listener, so the summary icon is also right when the
        // panel never collapses.
        if (mLastSwitchView != null) {
            if (mMode == MODE_PANO) {
                if (mLastSwitchView.getId() == R.id.id_layout_video_item_1) {
                    mIvSelect.setBackgroundResource(R.mipmap.pic_video_type_mono_normal);
                } else if (mLastSwitchView.getId() == R.id.id_layout_video_item_2) {
                    mIvSelect.setBackgroundResource(R.mipmap.pic_video_type_tb_normal);
                } else {
                    mIvSelect.setBackgroundResource(R.mipmap.pic_video_type_lr_normal);
                }
            } else {
                if (mMode == MODE_ORIGIN) { // 自定义视角
                    mIvSelect.setBackgroundResource(R.mipmap.pic_video_type_mono_normal);
                }else if (mMode == MODE_3D_UD_360) { // 上下
                    mIvSelect.setBackgroundResource(R.mipmap.pic_video_type_tb_normal);
                }
            }
        }


        // 判断是否有俯视角度来设置视角显示面板
        if (!mRenderer.getSourceManager().getCurrentSource().hasOffset()) {
            // Sources without an offset show the video-type panel: the previous item is unchecked
            // and the item for the mode is checked (item 1 for MODE_PANO, item 3 for
            // MODE_3D_LR_180, item 2 for MODE_3D_UD_360); other modes leave nothing checked and
            // mLastSwitchView unchanged.
            mVideoTypeLayout.setVisibility(View.VISIBLE);

            if (mLastSwitchView != null) {

                RadioButton leftView = (RadioButton) mLastSwitchView.findViewWithTag("leftView");
                RadioButton rightView = (RadioButton) mLastSwitchView.findViewWithTag("rightView");

                leftView.setChecked(false);
                rightView.setChecked(false);
            }

            if (mMode == MODE_PANO) {
                View view =  findViewById(R.id.id_layout_video_item_1);
                final RadioButton leftView = (RadioButton)  view.findViewWithTag("leftView");
                final RadioButton rightView = (RadioButton)  view.findViewWithTag("rightView");
                leftView.setChecked(true);
                rightView.setChecked(true);
                mLastSwitchView = view;
            }else if (mMode == MODE_3D_LR_180 ) {
                View view =  (View)  findViewById(R.id.id_layout_video_item_3);
                final RadioButton leftView = (RadioButton)  view.findViewWithTag("leftView");
                final RadioButton rightView = (RadioButton)  view.findViewWithTag("rightView");
                leftView.setChecked(true);
                rightView.setChecked(true);
                mLastSwitchView = view;
            }else if (mMode == MODE_3D_UD_360) {
                View view =  (View)  findViewById(R.id.id_layout_video_item_2);
                final RadioButton leftView = (RadioButton)  view.findViewWithTag("leftView");
                final RadioButton rightView = (RadioButton)  view.findViewWithTag("rightView");
                leftView.setChecked(true);
                rightView.setChecked(true);
                mLastSwitchView = view;
            }
        }else {
            mVideoTypeLayout.setVisibility(View.GONE);
        }

        // A title extra takes precedence over any name derived from the url.
        mTvFileName.setText(getFileName(url));
    }

    /**
     * Key 1 toggles play and pause; keys 2 and 3 go to the next and previous source only when the
     * source manager holds more than one source, so with a single file they do nothing.
     */
    @Override
    public void onClickHookButton(int key) {
        if (mRenderer != null){
            if (key == 1){ // 播放/暂停
                onClickPlayer(null);
            }else if (key == 2 && mRenderer.getSourceManager().getSourceSize()> 1){ // Next key
                switchNextSource(null);
            }else if (key == 3 && mRenderer.getSourceManager().getSourceSize()> 1){ // Prev key
                switchPrevSource(null);
            }

        }
    }

    /**
     * 按键监听
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 点击物理返回按钮
            if (rightbarState == AN_STATE.SHOW) {
                slideoutRightBar();
                return true;
            }
        }else{ // 询问耳机按钮事件
            boolean isConsume = mMediaButtonController.onKeyUp(keyCode);
            if (isConsume) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * 按键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsume = mMediaButtonController.onKeyDown(keyCode);
        if (isConsume) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * The clicked item's tag holds the mode number; for example tag "4" gives MODE_3D_UD_360, a
     * SphericalPanoParallaxModel and a locked VR switch. The choice is also saved as "mp4_mode",
     * which switchNextSource and switchPrevSource read for sources without an offset.
     */
    public void onSwitchVideoType(View v) {
        showProgressDialog();
        if (mLastSwitchView != null) {
            RadioButton leftView = (RadioButton) mLastSwitchView.findViewWithTag("leftView");
            RadioButton rightView = (RadioButton) mLastSwitchView.findViewWithTag("rightView");
            leftView.setChecked(false);
            rightView.setChecked(false);
        }

        mMode = Integer.parseInt(v.getTag().toString());

        RadioButton leftView = (RadioButton) v.findViewWithTag("leftView");
        RadioButton rightView = (RadioButton) v.findViewWithTag("rightView");
        leftView.setChecked(true);
        rightView.setChecked(true);

        SphericalRenderModel renderModel = null;
        if (mMode == MODE_PANO) {
            renderModel = new SphericalModel(mRenderer.getId());
            SharedPreferencesTools.getInstance(this).putInteger("mp4_mode",MODE_PANO);
            if (mLastSwitchStatus){
                mVRSwitchCompat.setChecked(false);
                mLastSwitchStatus = false;
            }
            mVRSwitchCompat.setEnabled(true);
            mLayoutVRMode.setEnabled(true);
        }else if (mMode == MODE_3D_UD_360){
            renderModel = new SphericalPanoParallaxModel(mRenderer.getId());
            SharedPreferencesTools.getInstance(this).putInteger("mp4_mode",MODE_3D_UD_360);
            if (!mVRSwitchCompat.isChecked()){
                mLastSwitchStatus = true;
                mVRSwitchCompat.setChecked(true);
            }
            mVRSwitchCompat.setEnabled(false);
            mLayoutVRMode.setEnabled(false);
        }else if (mMode == MODE_3D_LR_180){
            renderModel = new SphericalParallaxModel(mRenderer.getId());
            SharedPreferencesTools.getInstance(this).putInteger("mp4_mode",MODE_3D_LR_180);
            if (!mVRSwitchCompat.isChecked()){
                mLastSwitchStatus = true;
                mVRSwitchCompat.setChecked(true);
            }
            mVRSwitchCompat.setEnabled(false);
            mLayoutVRMode.setEnabled(false);
        }

        // When the renderer has swapped models, both controllers are rebound to the new camera and
        // layers; until then they still point at the old model.
        mRenderer.replaceRenderModel(renderModel, new ACallback() {
            @Override
            public void callback() {
                mGestureController.setCamera(mRenderer.getRenderModel().getCamera());
                mGestureController.setHolders(mRenderer.getRenderModel().getLayerAt(0));
                mHeadTrackerController.setHolders(mRenderer.getRenderModel());
                hideProgressDialog();
            }
        });

        // mLastSwitchView must change before setUIVisable, which unchecks that item's radios and
        // rechecks the one matching the mode; the progress and FOV layouts are hidden afterwards
        // because setUIVisable shows the progress layout for videos.
        mLastSwitchView = v;
        setUIVisable();
        mLayoutProgress.setVisibility(View.GONE);
        mLayoutFovValue.setVisibility(View.GONE);
    }

    public void toggleGestureController() {
        Log.i(TAG, "mMode=" + mMode);
        // A flat MODE_ORIGIN view must not be dragged, so both horizontal and vertical gesture
        // control are turned off; every other mode turns both on.
        if (mMode == MODE_ORIGIN){
            mGestureController.setEnabled(false);
            mGestureController.setVerticalEnabled(false);
        }else {
            mGestureController.setEnabled(true);
            mGestureController.setVerticalEnabled(true);
        }

    }


    /**
     * @param v
     * @return void
     * @Function Retry reload current source
     */
    public void onClickReload(View v) {
        // Shows the loading text and restarts the current source after 500 ms; if a failure saved
        // mLastPosition, the prepared listener seeks back to it.
        mBtnReload.setVisibility(View.GONE);
        mLayoutProgress.setVisibility(View.VISIBLE);
        mTvProgress.setText(R.string.loading_tips);
        mTvProgress.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRenderer.getSourceManager().start(mRenderer.getSourceManager().getCurrentSource());
            }
        }, 500);
    }

    private String getFileName(String url) {
        String realUrl = url.toLowerCase();

        if (title != null) {
            return title;
        }else{

            if (TextUtils.isEmpty(url)) {
                return "";
            } else if (url.startsWith("/")) {
                File fd = new File(url);
                return fd.getName();
            } else if (realUrl.startsWith("http")) {
                int lastSeparatorIndex = url.lastIndexOf("/");
                return url.substring(lastSeparatorIndex + 1);
            } else if (realUrl.startsWith("rtmp://") || realUrl.startsWith("rtsp://")){
                return getString(R.string.network_stream);
            } else {
                return "";
            }
        }
    }

    private boolean isNetworkSource() {
        String realUrl = url.toLowerCase();
        if (!TextUtils.isEmpty(realUrl)) {
            if (realUrl.startsWith("http") || realUrl.startsWith("rtmp://") || realUrl.startsWith("rtsp://")) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    private void setPlayerLoopingAndListener(){
        PlayerDelegate playerDelegate = mRenderer.getTextureHolder().getPlayerDelegate();

        if (playerDelegate != null && playerDelegate.getPlayer() != null) {
            playerDelegate.setLooping(true);
            playerDelegate.setOnInfoListener(new MyInfoListener(this));
            playerDelegate.setOnPreparedListener(new MyPreparedListener(this));
            playerDelegate.setOnStateChangedListener(new MyStateChangedListener(this));
            playerDelegate.setOnErrorListener(new MyErrorListener(this));


        }
    }

    /**
     * Installed only while list looping is on; when a file completes, the player switches to the
     * next source of type VIDEO. The weak reference lets a finished activity be collected even
     * though the player keeps the listener.
     */
    public static class MyCompletionListener implements ISurfacePlayer.OnCompletionListener{
        private WeakReference<PlayerActivity> playerActivityWeakReference;

        public MyCompletionListener(PlayerActivity playerActivity) {
            playerActivityWeakReference = new WeakReference<>(playerActivity);
        }

        @Override
        public void onCompletion(ISurfacePlayer surfacePlayer) {
            if (playerActivityWeakReference.get() == null) {
                return;
            }
            playerActivityWeakReference.get().switchNextSource(SOURCE_TYPE.VIDEO);
        }
    }

    public void onClickCancelMenu(View v) {
        slideoutRightBar();
    }

    /**
     * VR on switches to split screen, landscape and sensor-landscape head tracking, shows the FOV
     * controls, disables zoom and the operate controls, and if drag control was active clicks the
     * visible operate controls so the operate-mode handler runs as if tapped. VR off reverses each
     * step and clicks again when lastIsFinger is set.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.id_sc_vr_mode:
                if (isChecked) {
                    mDoubleScreen.setSingle(false);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    mHeadTrackerController.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

                    for (int i = 0; i < mLayoutFovValue.getChildCount(); i++){
                        mLayoutFovValue.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                    mLayoutFovValue.setVisibility(View.VISIBLE);

                    lastIsFinger = mGestureController.isVerticalEnabled();
                    if (lastIsFinger) {
                        if (mBtnOperate.getVisibility() == View.VISIBLE){
                            mBtnOperate.callOnClick();
                        }
                        if (mViewOperate.getVisibility() == View.VISIBLE){
                            mViewOperate.callOnClick();
                        }
                    }
                    mBtnOperate.setEnabled(false);
                    mTvOperate1.setEnabled(false);
                    mBtnOperate1.setEnabled(false);
                    mViewOperate.setEnabled(false);

                    mGestureController.setZoomEnabled(false);
                    showDevMessage();
                }else {
                    mDoubleScreen.setSingle(true);
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    mHeadTrackerController.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                    mLayoutFovValue.setVisibility(View.GONE);
                    for (int i = 0; i < mLayoutFovValue.getChildCount(); i++){
                        mLayoutFovValue.getChildAt(i).setVisibility(View.GONE);
                    }
                    mBtnOperate.setEnabled(true);
                    mTvOperate1.setEnabled(true);
                    mBtnOperate1.setEnabled(true);
                    mViewOperate.setEnabled(true);

                    mGestureController.setZoomEnabled(true);
                    if (lastIsFinger) {
                        if (mBtnOperate.getVisibility() == View.VISIBLE){
                            mBtnOperate.callOnClick();
                        }
                        if (mViewOperate.getVisibility() == View.VISIBLE){
                            mViewOperate.callOnClick();
                        }
                    }
                    showDevMessage();
                }

                // showFov goes through the renderer's task hand-off so the label reflects the
                // camera after the screen change.
                mRenderer.internalOfferTask(new Runnable() {
                    @Override
                    public void run() {
                        showFov();
                    }
                });

                break;
            // Checked turns single-file looping off and installs the completion listener that
            // advances to the next video; unchecked turns looping back on. Both store "list_loop",
            // which initView reads on the next start.
            case R.id.id_sc_list_looping:
                if (isChecked) {
                    mRenderer.getTextureHolder().getPlayerDelegate().setLooping(false);
                    mRenderer.getTextureHolder().getPlayerDelegate().setOnCompletionListener(new MyCompletionListener(this));
                    SharedPreferencesTools.getInstance(this).putBoolean("list_loop", true);
                } else {
                    mRenderer.getTextureHolder().getPlayerDelegate().setLooping(true);
                    SharedPreferencesTools.getInstance(this).putBoolean("list_loop", false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {

        switch (seekBar.getId()) {

            case R.id.sb_progress:
                // Progress is divided by 1000 to get seconds and shown as zero-padded minutes and
                // seconds: 125000 gives "02:05", and minutes are not capped at 59, so 3725000
                // gives "62:05".
                int seconds = seekBar.getProgress() / 1000;
                String proc1 = "" + seconds / 60;
                if (proc1.length() == 1) {
                    proc1 = "0" + proc1;
                }
                String proc2 = "" + seconds % 60;
                if (proc2.length() == 1) {
                    proc2 = "0" + proc2;
                }
                String label = String.format("%s:%s", proc1, proc2);
                seekBar.setIndicatorFormatter(label);

                // Only while the user drags does the bar seek the player live; positions within
                // 3000 of the end are clamped, so with a max of 60000 a progress of 58000 seeks to
                // 57000.
                if (!progressBarUpdated && mRenderer.getTextureHolder().getPlayerDelegate() != null) {
                    if (seekBar.getProgress() + 3000 > seekBar.getMax()){
                        mRenderer.getTextureHolder().getPlayerDelegate().seekTo(seekBar.getMax() - 3000);
                    }else {
                        mRenderer.getTextureHolder().getPlayerDelegate().seekTo(seekBar.getProgress());
                    }
                }

                break;
            // Brightness is applied live while dragging and shown as a plain number; it is saved
            // only when the drag ends.
            case R.id.sb_progress_blight:
                BrightnessTools.setBrightness(this, value);
                seekBar.setIndicatorFormatter(String.format("%d", value));
                break;
        }

    }

    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

        switch (seekBar.getId()) {
            // Dragging cancels the toolbar fade and forces the header, the arrows and the
            // container fully opaque, so the controls stay up for the whole drag; position updates
            // from the player are suspended.
            case R.id.sb_progress:
                Animation aH = mHeadView.getAnimation();
                Animation aC = mContainView.getAnimation();
                if (aH != null) {
                    aH.cancel();
                }
                if (aC != null) {
                    aC.cancel();
                }
                mHeadView.setVisibility(View.VISIBLE);
                mHeadView.setAlpha(1);
                mIvPrev.setVisibility(View.VISIBLE);
                mIvPrev.setAlpha(1);
                mIvNext.setVisibility(View.VISIBLE);
                mIvNext.setAlpha(1);
                mContainView.setVisibility(View.VISIBLE);
                mContainView.setAlpha(1);
                progressBarUpdated = false;
                break;
            case R.id.sb_progress_blight:
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

        switch (seekBar.getId()) {

            // The final seek uses the same 3000 clamp and also moves the thumb back to the clamped
            // spot, then playback starts, the fade is rescheduled and player position updates
            // resume.
            case R.id.sb_progress:


                if (mRenderer.getTextureHolder().getPlayerDelegate() != null) {
                    if (seekBar.getProgress() + 3000 > seekBar.getMax()){
                        mRenderer.getTextureHolder().getPlayerDelegate().seekTo(seekBar.getMax() - 3000);
                        seekBar.setProgress(seekBar.getMax() - 3000);
                    }else {
                        mRenderer.getTextureHolder().getPlayerDelegate().seekTo(seekBar.getProgress());
                    }
                    mRenderer.getTextureHolder().getPlayerDelegate().start();
                    setIsStarted(true, "onStopTrackingTouch");
                }
                fadeOutToolbar(1000L, 5000L);
                progressBarUpdated = true;
                break;
            case R.id.sb_progress_blight:
                // "appBright" is what onResume applies on the next resume; it is also written to
                // the system setting now.
                SharedPreferencesTools.getInstance(this).putInteger("appBright",seekBar.getProgress());
                BrightnessTools.saveBrightness(getContentResolver(), seekBar.getProgress());
                break;
        }
    }

    private void slideoutRightBar() {
        slideoutRightBar(true);
    }

    /**
     * The rate is the scroll view's size over the right bar's size along the slide axis, heights
     * in portrait and widths in landscape: 600 over 800 gives 0.75. It stays 1.0 while the right
     * bar is unmeasured. When the slide ends, the bar is hidden and, if requested, the toolbar is
     * faded over 1000 ms after 3000 ms.
     */
    private void slideoutRightBar(final boolean show_toolbar) {
        AnimationController ac = new AnimationController();
        boolean isPor = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        float rate = 1.0f;
        if (mRightView.getMeasuredHeight() != 0) {
            rate = isPor ? (mScrollView.getMeasuredHeight() * 1.0f) / mRightView.getMeasuredHeight() : (mScrollView.getMeasuredWidth() * 1.0f) / mRightView.getMeasuredWidth();
        }

        ac.slideOut(mRightView, 500L, 0, new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {
                rightbarState = AN_STATE.ANIMATE;
                mIvCancel.setEnabled(false);
                mRightView.setBackgroundColor(Color.TRANSPARENT);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                mRightView.setVisibility(View.GONE);
                rightbarState = AN_STATE.HIDE;
                if (show_toolbar) {
                    fadeOutToolbar(1000L, 3000L);
                }
            }
        }, isPor, rate);
    }

    /**
     * Converts density-independent pixels to pixels and truncates: 36 dp at density 2.0 gives 72
     * px, and 84 dp at density 1.5 gives 126 px.
     */
    public static int dp2px(Context context, int dpValue) {
        Resources r = context.getResources();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, r.getDisplayMetrics());
        return px;
    }

    /**
     * Portrait gives the settings scroll view full width and wrapped height with a 36 dp left
     * margin for the operate row; landscape gives it full height and the fixed controller width
     * with an 84 dp margin. Layout params are modified in place.
     */
    private void onConfigurationChanged(){
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
            Log.i("PlayerDebug", "SCREEN_ORIENTATION_PRO");
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mScrollView.getLayoutParams();
            layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;

            // 动态设置设置视角等内容距离左边的距离
            RelativeLayout.LayoutParams viewOperateLp =  (RelativeLayout.LayoutParams) mViewOperate.getLayoutParams();
            viewOperateLp.setMargins(dp2px(this, 36), 0, 0, 0);

        } else {
            Log.i("PlayerDebug", "SCREEN_ORIENTATION_LANDSCAPE");
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mScrollView.getLayoutParams();
            layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            layoutParams.width = (int)getResources().getDimension(R.dimen.media_controller_width);

            // 动态设置设置视角等内容距离左边的距离
            RelativeLayout.LayoutParams viewOperateLp =  (RelativeLayout.LayoutParams) mViewOperate.getLayoutParams();
            viewOperateLp.setMargins(dp2px(this, 84), 0, 0, 0);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        onConfigurationChanged();
    }

    /**
     * Gaining focus reapplies the orientation layout and resumes rendering; losing it, for example
     * to a dialog, pauses rendering. The mRenderPause guard makes these calls harmless alongside
     * onResume and onPause.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.i(TAG, "onWindowFocusChanged:" + hasFocus);
        if (hasFocus){
            onConfigurationChanged();
            renderResume();
        }else {
            renderPause();
        }
    }

    /**
     * Uses the same size ratio as the slide-out; the bar becomes visible when the animation
     * starts, and it becomes SHOW with its cancel button enabled only when the animation ends.
     */
    private void slideinRightBar() {
        AnimationController ac = new AnimationController();
        boolean isPor = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        float rate = 1.0f;
        if (mRightView.getMeasuredHeight() != 0) {
            rate = isPor ? (mScrollView.getMeasuredHeight() * 1.0f) / mRightView.getMeasuredHeight() : (mScrollView.getMeasuredWidth() * 1.0f) / mRightView.getMeasuredWidth();
        }
        Log.i("PlayerDebug", "isPortrait:" + isPor + " rate:" + rate);
        ac.slideIn(mRightView, 500L, 0, new Animation.AnimationListener() {

            public void onAnimationStart(Animation animation) {
                mRightView.setVisibility(View.VISIBLE);
                rightbarState = AN_STATE.ANIMATE;
                mRightView.setBackgroundColor(Color.TRANSPARENT);//设置背景颜色
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                rightbarState = AN_STATE.SHOW;
                mIvCancel.setEnabled(true);
            }
        }, isPor, rate);
    }

    /**
     * The toolbar is made visible at once and faded out over duration after delay; a duration of
     * zero or less hides it immediately. toolbarState is SHOW until the fade starts, ANIMATE
     * during it and HIDE at its end; onClickSetting passes 100 and 0 for a quick fade before the
     * right bar slides in.
     */
    private void fadeOutToolbar(final long duration, long delay) {
        AnimationController ac = new AnimationController();
        mHeadView.clearAnimation();
        mContainView.clearAnimation();
        mHeadView.setVisibility(View.VISIBLE);
        mIvPrev.setVisibility(View.VISIBLE);
        mIvNext.setVisibility(View.VISIBLE);
        mContainView.setVisibility(View.VISIBLE);

        toolbarState = AN_STATE.SHOW;

        if (duration <= 0) {
            mHeadView.setVisibility(View.GONE);
            mIvPrev.setVisibility(View.GONE);
            mIvNext.setVisibility(View.GONE);
            toolbarState = AN_STATE.HIDE;
            mContainView.setVisibility(View.GONE);
        } else {
            ac.fadeOut(mHeadView, duration, delay, new Animation.AnimationListener() {

                public void onAnimationStart(Animation animation) {
                    toolbarState = AN_STATE.ANIMATE;
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    mHeadView.setVisibility(View.GONE);
                    mIvPrev.setVisibility(View.GONE);
                    mIvNext.setVisibility(View.GONE);
                    toolbarState = AN_STATE.HIDE;
                }
            });
            ac.fadeOut(mContainView, duration, delay, new Animation.AnimationListener() {

                public void onAnimationStart(Animation animation) {
                }

                public void onAnimationRepeat(Animation animation) {
                }

                public void onAnimationEnd(Animation animation) {
                    mContainView.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * @param currentPosition 当前进度
     * @param total           总进度
     * @return void
     * @Function Set time when update progress
     */
    public void setTimeView(long currentPosition, long total) {
        // Images and bitmaps have no timeline, so nothing is updated; a non-positive total hides
        // the bar, the play button and the time layout.
        if (mRenderer.getSourceManager().getCurrentSource().getType()==SOURCE_TYPE.IMAGE 
        		|| mRenderer.getSourceManager().getCurrentSource().getType()==SOURCE_TYPE.BITMAP) {
			return;
		}
		if (total <= 0) {
			mSbProgress.setVisibility(View.GONE);
			mMediaController.setVisibility(View.GONE);
			mTimeLayout.setVisibility(View.GONE);
		}else {
			mSbProgress.setVisibility(View.VISIBLE);
			mMediaController.setVisibility(View.VISIBLE);
			mTimeLayout.setVisibility(View.VISIBLE);
		}
        // Both values are divided by 1000 and formatted as zero-padded minutes and seconds in one
        // label: 65000 and 3725000 give "01:05 / 62:05", which is why the separate total view is
        // cleared.
        currentPosition = currentPosition / 1000;
        total = total / 1000;
        String proc1 = "" + currentPosition / 60;
        if (proc1.length() == 1) {
            proc1 = "0" + proc1;
        }
        String proc2 = "" + currentPosition % 60;
        if (proc2.length() == 1) {
            proc2 = "0" + proc2;
        }
        String processLabel = proc1 + ":" + proc2 + " / ";
        proc1 = "" + total / 60;
        if (proc1.length() == 1) {
            proc1 = "0" + proc1;
        }
        proc2 = "" + total % 60;
        if (proc2.length() == 1) {
            proc2 = "0" + proc2;
        }
        processLabel += proc1 + ":" + proc2;
        mTvCurrentTime.setText(processLabel);
        mTvTotalTime.setText("");
    }

    public void onClickGoBack(View v) {
        finish();
    }


    public void onClickSetting(View v) {
        fadeOutToolbar(100L, 0);
        slideinRightBar();
    }

    /**
     * The overlay is raised on the UI thread, then switchPrevSource runs on the IO scheduler; it
     * posts its own UI work with runOnUiThread, and the emitted string is not used.
     */
    public void onClickPrev(View v) {
        showProgressDialog();
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> e) throws Exception {
                switchPrevSource(null);
                e.onSuccess("switchPrev");
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * Same pattern as onClickPrev, running switchNextSource on the IO scheduler.
     */
    public void onClickNext(View v) {
        showProgressDialog();
        Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> e) throws Exception {
                switchNextSource(null);
                e.onSuccess("switchNext");
            }
        }).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe();
    }

    /**
     * @param v
     * @return void
     * @Function Start player or pause player
     */
    public void onClickPlayer(View v) {
        // Setting the start time to -1 restarts any running fade from its next frame, so the
        // toolbar stays up for the full delay again after this tap.
        Animation aH = mHeadView.getAnimation();
        Animation aC = mContainView.getAnimation();
        if (aH != null) {
            aH.setStartTime(-1);
        }
        if (aC != null) {
            aC.setStartTime(-1);
        }
        PlayerDelegate playerDelegate = mRenderer.getTextureHolder().getPlayerDelegate();
        // Toggles the player and records whether the user paused, which NetworkReceiver respects
        // when Wi-Fi comes back.
        if (playerDelegate.isPlaying()) {
            playerDelegate.pause();
            isUserPaused = true;
            setIsStarted(false, "click");
        } else {
            playerDelegate.start();
            isUserPaused = false;
            setIsStarted(true, "click");
        }
    }

    private void setControllerState(boolean isFinger) {
        // The current state is judged by vertical drag: the call does nothing when it already
        // matches. Finger mode enables vertical drag and disables and resets the head tracker;
        // rotation mode does the opposite and resets the gesture holders. Horizontal drag is left
        // as it is in both cases.
        if (isFinger == mGestureController.isVerticalEnabled()) {
            return;
        }

        if (isFinger) {
            mGestureController.setVerticalEnabled(true);

            mHeadTrackerController.setEnabled(false);
            mHeadTrackerController.resetHolders();
        } else {
            mGestureController.setVerticalEnabled(false);

            mHeadTrackerController.setEnabled(true);
            mGestureController.resetHolders();
        }
    }

    public void onClickRenderEffect(View v) {
        TextView tvEffect = null;
        // A click on the group resolves its inner label and button; a click on the button itself
        // leaves tvEffect null, so only the icon and tag change.
        if (v instanceof ViewGroup) {
            tvEffect = (TextView) v.findViewById(R.id.id_tv_effect);
            v = v.findViewById(R.id.id_btn_effect);
        }
        // The tag cycles fisheye to perspective to little star and back; the little-star tag is
        // stored as "littestar", and any tag other than "fisheye" or "perspective" takes the
        // fisheye branch. Each strategy is built from its own saved field of view and distance.
        String tag = (String) v.getTag();
        if (tag.equals("fisheye")) { // 切换至perspective
            double x = 0.0;
            double y = 0.0;
            float FOV = SharedPreferencesTools.getInstance(this).getFloat(PerspectiveStrategy.class.getSimpleName() + "_vrFov");
            float z = SharedPreferencesTools.getInstance(this).getFloat(PerspectiveStrategy.class.getSimpleName() + "_vrDistance");
            mRenderer.setRenderEffectStrategyWithAnimation(new PerspectiveStrategy(x, y, FOV, z));
            mRbtnFovValue.setText("Fov " + (int) mRenderer.getRenderEffectStrategy().getFov(1));
            v.setBackgroundResource(R.mipmap.btn_effect_perspective_normal);
            v.setTag("perspective");
            if (tvEffect != null) {
                tvEffect.setText(R.string.perspective);
            }
            Log.i(TAG, "onClickRenderEffect: fisheye-->perspective fov=" + FOV + ", distance=" + z);
        } else if (tag.equals("perspective")) { // 切换至littlestar
            double x = 0.0;
            double y = 0.0;
            float FOV = SharedPreferencesTools.getInstance(this).getFloat(LittleStarStrategy.class.getSimpleName() + "_vrFov");
            float z = SharedPreferencesTools.getInstance(this).getFloat(LittleStarStrategy.class.getSimpleName() + "_vrDistance");
            mRenderer.setRenderEffectStrategyWithAnimation(new LittleStarStrategy(x, y, FOV, z));
            mRbtnFovValue.setText("Fov " + (int) mRenderer.getRenderEffectStrategy().getFov(1));
            v.setBackgroundResource(R.mipmap.btn_effect_littlestar_normal);
            v.setTag("littestar");
            if (tvEffect != null) {
                tvEffect.setText(R.string.little_star);
            }
            Log.i(TAG, "onClickRenderEffect: perspective-->littestar fov=" + FOV + ", distance=" + z);
        } else { // 切换至fisheye
            double x = 0.0;
            double y = 0.0;
            float FOV = SharedPreferencesTools.getInstance(this).getFloat(FishEyeStrategy.class.getSimpleName() + "_vrFov");
            float z = SharedPreferencesTools.getInstance(this).getFloat(FishEyeStrategy.class.getSimpleName() + "_vrDistance");
            mRenderer.setRenderEffectStrategyWithAnimation(new FishEyeStrategy(x, y, FOV, z));
            mRbtnFovValue.setText("Fov " + (int) mRenderer.getRenderEffectStrategy().getFov(1));
            v.setBackgroundResource(R.mipmap.btn_effect_fisheye_normal);
            v.setTag("fisheye");
            if (tvEffect != null) {
                tvEffect.setText(R.string.fisheye);
            }
            Log.i(TAG, "onClickRenderEffect: littestar-->fisheye fov=" + FOV + ", distance=" + z);
        }

        Animation aH = mHeadView.getAnimation();
        Animation aC = mContainView.getAnimation();
        if (aH != null) {
            aH.reset();
        }
        if (aC != null) {
            aC.reset();
        }

        // After an effect change the fade is restarted and the label shows the new strategy's
        // target values.
        fadeOutToolbar(1000L, 5000L);
        showFov(mRenderer.getRenderEffectStrategy());
    }

    public void onClickOperateMode(View v) {
        TextView tvOperate = null;
        if (v instanceof ViewGroup) {
            tvOperate = (TextView) v.findViewById(R.id.id_tv_operate);
            v = v.findViewById(R.id.id_btn_operate);
        }
        String tag = (String) v.getTag();
        // The tag holds the current mode and the click switches to the other one: tag "finger"
        // gives mode "rotation", so isFinger is false and head tracking takes over; the new mode
        // is written back into the tag afterwards.
        String mode = tag.equals("finger") ? "rotation" : "finger";
        boolean isFinger = mode.equals("finger");

        if (tvOperate != null) {
            if (isFinger) {
                tvOperate.setText(R.string.finger);
            } else {
                tvOperate.setText(R.string.rotation);
            }
        }
        setControllerState(isFinger);

        Animation aH = mHeadView.getAnimation();
        Animation aC = mContainView.getAnimation();
        if (aH != null) {
            aH.reset();
        }
        if (aC != null) {
            aC.reset();
        }

        if (isFinger) {
            v.setBackgroundResource(R.drawable.btn_finger);
            Toast.makeText(this, R.string.finger_tip, Toast.LENGTH_SHORT).show();
        } else {
            v.setBackgroundResource(R.drawable.btn_rotation);
            Toast.makeText(this, R.string.rotation_tip, Toast.LENGTH_SHORT).show();
        }
        v.setTag(mode);

        // The toolbar fade is restarted only when the right bar is not visible, so a click from
        // inside the settings bar does not bring the toolbar up behind it.
        if (mRightView.getVisibility() != View.VISIBLE) {
            fadeOutToolbar(1000L, 5000L);
        }
    }

    /**
     * Freezes the current orientation for the duration of the delete dialog, for both the activity
     * and the head tracker.
     */
    private void lockOrientation() {
        boolean isPor = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;

        if (isPor) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mHeadTrackerController.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mHeadTrackerController.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Returns the head tracker to USER orientation in single view or SENSOR_LANDSCAPE in VR, the
     * same values the VR switch sets.
     */
    private void unlockOrientation() {
        if (mDoubleScreen.isSingle()){
            mHeadTrackerController.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
        }else {
            mHeadTrackerController.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    /**
     * Posted via runOnUiThread so the capture callback can call it from whichever thread delivers
     * the bitmap; both dialog buttons dismiss it and release the orientation lock.
     */
    private void showDeleteDialog(final Bitmap bitmap) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final CustomDialogFragment deleteFragment = new CustomDialogFragment();
                deleteFragment.setCustomBitmap(bitmap);
                deleteFragment.setOnClickButtonListener(new CustomDialogFragment.OnClickButtonListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        deleteFragment.dismiss();
                        unlockOrientation();
                    }

                    @Override
                    public void onNegativeButtonClick() {
                        deleteFragment.dismiss();
                        unlockOrientation();
                    }
                });
                deleteFragment.show(getFragmentManager(), "deleteFragment", R.layout.fragment_delete_list);
            }
        });
    }

    /**
     * Requests transient audio focus on the music stream when bMute is true and abandons focus
     * otherwise, returning whether the request was granted; a null context returns false. onResume
     * and onPause call it as a pair.
     */
    @TargetApi(8)
    public static boolean muteAudioFocus(Context context, boolean bMute) {
        if (context == null) {
            Log.d("ANDROID_LAB", "context is null.");
            return false;
        }
        boolean bool = false;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (bMute) {
            int result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            bool = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } else {
            int result = am.abandonAudioFocus(null);
            bool = result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        }
        Log.d("ANDROID_LAB", "pauseMusic bMute=" + bMute + " result=" + bool);
        return bool;
    }

    /**
     * Locks orientation and pauses playback, then captures the renderer's full default viewport as
     * ARGB_8888; the right bar slides out without bringing the toolbar back, and the captured
     * bitmap opens the delete dialog.
     */
    public void onClickDelete(View v) {
        lockOrientation();
        mRenderer.getTextureHolder().getPlayerDelegate().pause();
        CaptureConfig config = new CaptureConfig(0, 0, mRenderer.getDefaultViewportWidth(), mRenderer.getDefaultViewportHeight(), Bitmap.Config.ARGB_8888, 20, true, 5, new CaptureScreenCallback() {
            @Override
            public void onCapture(Bitmap bitmap) {
                showDeleteDialog(bitmap);
            }
        });
        slideoutRightBar(false);
        mRenderer.captureScreen(config);
    }


    /**
     * Captures the camera's field of view and distance, hides the current model, moves to the next
     * source (of the given type if one is passed) and updates url from it.
     */
    private void switchNextSource(final SOURCE_TYPE type) {
        Log.i("PlayerActivity", "showProgressDialog");
        double FOV = mRenderer.getRenderModel().getCamera().getFieldOfView();
        double distance = mRenderer.getRenderModel().getCamera().getZ();
        Insta360Log.setEnabled(true);
        mRenderer.getRenderModel().setVisible(false);
        if (type == null) {
            mRenderer.getSourceManager().switchNextSource();
        } else {
            mRenderer.getSourceManager().switchNextSource(type);
        }
        url = mRenderer.getSourceManager().getCurrentSource().getData().toString();
        ISource source = mRenderer.getSourceManager().getCurrentSource();
        RenderModel rm = null;
        // Sources with an offset pick a stitched model from the metadata comment: "stereo" gives
        // MODE_3D with the parallax stitch model, anything else MODE_B_OR_C.
        if (source.hasOffset()) {
            String comment = ARMetadataRetriever.getInstance().getComment(source.getData().toString(),source.getType());
            if (comment.equals("stereo")) {
                rm = new SphericalParallaxStitchModel(mRenderer.getId());
                mMode = MODE_3D;
            } else {
                rm = new SphericalStitchModel(mRenderer.getId());
                mMode = MODE_B_OR_C;
            }

        } else {
            Log.i(TAG, "switchNextSource before mMode=" + mMode);
            // Without an offset, the mode starts from the saved "mp4_mode". Equal width and height
            // force MODE_3D_UD_360; for other sizes MODE_3D_UD_360 falls back to MODE_PANO, a 2:1
            // frame such as 3840x1920 forces MODE_PANO, and a url containing "origin" forces
            // MODE_ORIGIN.
            mMode = SharedPreferencesTools.getInstance(this).getInteger("mp4_mode", MODE_PANO);
            int width = ARMetadataRetriever.getInstance().getARMetadata(url, source.getType()).getWidth();
            int height = ARMetadataRetriever.getInstance().getARMetadata(url, source.getType()).getHeight();
            if (width == height) { // 大小相等的视频统一模式是上下360
                if (mMode != MODE_3D_UD_360){
                    mMode = MODE_3D_UD_360;
                }
            }else {
                if (mMode == MODE_3D_UD_360){
                    mMode = MODE_PANO;
                }

                if (width == 2 * height){ // 宽等于高X2的视频统一模式是2D全景
                    mMode = MODE_PANO;
                }

                if (url.contains("origin")) { // 测试-切换原始外观
                    mMode = MODE_ORIGIN;
                }
            }

            if (mMode == MODE_PANO) {
                rm = new SphericalModel(mRenderer.getId());
            } else if (mMode == MODE_ORIGIN) {
                if (url.endsWith(".mp4")) {
                    rm = new PlanarModel(mRenderer.getId(), 4.0f, 2.0f, 4, 4);
                }else {
                    rm = new PlanarModel(mRenderer.getId(), 4.0f, 3.0f, 4, 4);
                }
            }else if (mMode == MODE_3D_LR_180){
                rm = new SphericalParallaxModel(mRenderer.getId());
            }else {
                rm = new SphericalPanoParallaxModel(mRenderer.getId());
            }
            Log.i(TAG, "switchNextSource after mMode=" + mMode);
            Log.i(TAG, "switchNextSource after renderModel=" + rm);
        }
        // Gesture control is set from the new mode before the model swap, so MODE_ORIGIN sources
        // cannot be dragged.
        toggleGestureController();
        final RenderModel renderModel = rm;
        replaceModelCallback(renderModel);
        // setUIVisable touches views, so it is posted because this method can run on an IO thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setUIVisable();
            }
        });
        // The values captured before the switch are reapplied to whichever model is current when
        // the task runs, so the viewing field of view and distance carry over between sources.
        mRenderer.internalOfferTask(new Runnable() {
            @Override
            public void run() {
                showFov();

                mRenderer.getRenderModel().getCamera().setZ(distance);
                mRenderer.getRenderModel().getCamera().setFieldOfView(FOV);
            }
        });
    }

    private void replaceModelCallback(final RenderModel renderModel) {
        // Models are compared by class: the same class only makes the hidden model visible again,
        // while a different class is swapped in and the callback finishes the setup.
        if (!mRenderer.getRenderModel().getClass().equals(renderModel.getClass())){
            mRenderer.replaceRenderModel(renderModel, new ACallback() {
                @Override
                public void callback() {
                    // After a swap the model is shown, and outside MODE_ORIGIN both controllers
                    // are rebound. A planar model turns VR off, disables the VR row, requests
                    // portrait and sets single view; a SphericalModel switches to rotation mode
                    // and re-enables the VR row.
                    mRenderer.getRenderModel().setVisible(true);
                    if (mMode != MODE_ORIGIN) {
                        mGestureController.setCamera(mRenderer.getRenderModel().getCamera());
                        mGestureController.setHolders(mRenderer.getRenderModel().getLayerAt(0));
                        mHeadTrackerController.setHolders(mRenderer.getRenderModel());
                    }
                    Log.i(TAG, "switchNextSource changed renderModel=" + mRenderer.getRenderModel());
                    if (mRenderer.getRenderModel() instanceof PlanarModel){
                        mSurfaceView.post(new Runnable() {
                            @Override
                            public void run() {
                                mVRSwitchCompat.setChecked(false);
                                mLayoutVRMode.setEnabled(false);
                                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                            }
                        });
                        mDoubleScreen.setSingle(true);
                    }else if (mRenderer.getRenderModel() instanceof SphericalModel){
                        mSurfaceView.post(new Runnable() {
                            @Override
                            public void run() {
                                lastIsFinger = false;
                                setControllerState(lastIsFinger);
                                mVRSwitchCompat.setEnabled(true);
                                mLayoutVRMode.setEnabled(true);
                            }
                        });
                    }
                }
            });
        }else {
            mRenderer.getRenderModel().setVisible(true);
        }
    }

    /**
     * Mirror of switchNextSource, except that sources without an offset have no 2:1 rule:
     * 3840x1920 with a saved MODE_3D_LR_180 stays MODE_3D_LR_180 here but becomes MODE_PANO when
     * reached through switchNextSource.
     */
    private void switchPrevSource(SOURCE_TYPE type) {
        double FOV = mRenderer.getRenderModel().getCamera().getFieldOfView();
        double distance = mRenderer.getRenderModel().getCamera().getZ();
        Insta360Log.setEnabled(true);
        mRenderer.getRenderModel().setVisible(false);
        if (type == null) {
            mRenderer.getSourceManager().switchPrevSource();
        } else {
            mRenderer.getSourceManager().switchPrevSource(type);
        }
        url = mRenderer.getSourceManager().getCurrentSource().getData().toString();
        ISource source = mRenderer.getSourceManager().getCurrentSource();
        RenderModel rm = null;
        if (source.hasOffset()) {
            String comment = ARMetadataRetriever.getInstance().getComment(source.getData().toString(),source.getType());
            if (comment.equals("stereo")) {
                rm = new SphericalParallaxStitchModel(mRenderer.getId());
                mMode = MODE_3D;
            } else {
                rm = new SphericalStitchModel(mRenderer.getId());
                mMode = MODE_B_OR_C;
            }
        } else {
            mMode = SharedPreferencesTools.getInstance(this).getInteger("mp4_mode", MODE_PANO);

            int width = ARMetadataRetriever.getInstance().getARMetadata(url, source.getType()).getWidth();
            int height = ARMetadataRetriever.getInstance().getARMetadata(url, source.getType()).getHeight();
            if (width == height) { // 大小相等的视频统一模式是上下360
                if (mMode != MODE_3D_UD_360){
                    mMode = MODE_3D_UD_360;
                }
            }else {
                if (mMode == MODE_3D_UD_360){
                    mMode = MODE_PANO;
                }

                if (url.contains("origin")) { // 测试-切换原始外观
                    mMode = MODE_ORIGIN;
                }
            }

            if (mMode == MODE_PANO) {
                rm = new SphericalModel(mRenderer.getId());
            } else if (mMode == MODE_ORIGIN) {
                if (url.endsWith(".mp4")) {
                    rm = new PlanarModel(mRenderer.getId(), 4.0f, 2.0f, 4, 4);
                }else {
                    rm = new PlanarModel(mRenderer.getId(), 4.0f, 3.0f, 4, 4);
                }
            }else if (mMode == MODE_3D_LR_180){
                rm = new SphericalParallaxModel(mRenderer.getId());
            }else {
                rm = new SphericalPanoParallaxModel(mRenderer.getId());
            }
        }
        toggleGestureController();
        final RenderModel renderModel = rm;
        replaceModelCallback(renderModel);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setUIVisable();
            }
        });
        mRenderer.internalOfferTask(new Runnable() {
            @Override
            public void run() {
                showFov();

                mRenderer.getRenderModel().getCamera().setZ(distance);
                mRenderer.getRenderModel().getCamera().setFieldOfView(FOV);
            }
        });
    }

    /**
     * Flipping the switch fires onCheckedChanged, which holds all of the looping logic.
     */
    public void onClickListLooping(View v) {
        mLoopSwitchCompat.setChecked(!mLoopSwitchCompat.isChecked());
    }

    /**
     * Flipping the switch fires onCheckedChanged, which performs the VR on/off steps.
     */
    public void onClickVRMode(View v) {
        mVRSwitchCompat.setChecked(!mVRSwitchCompat.isChecked());
    }

    @Override
    protected void onResume() {
        Log.i(TAG, "onResume");
        // The system brightness is recorded and automatic brightness stopped so the app's own
        // value can apply; with no "appBright" saved, the -1 default falls back to the system
        // value. The chosen value is written to the system setting and shown on the bar.
        mSystemBright = BrightnessTools.getScreenBrightness(this);
        mSystemAutoBright = BrightnessTools.isAutoBrightness(getContentResolver());
        if (mSystemAutoBright) {
            BrightnessTools.stopAutoBrightness(this);
        }
        int bright = SharedPreferencesTools.getInstance(this).getInteger("appBright", -1);
        if (bright < 0) {
            bright = mSystemBright;
        }
        mSbBright.setProgress(bright);
        BrightnessTools.saveBrightness(getContentResolver(), bright);
        super.onResume();
        renderResume();
        muteAudioFocus(this, true);
        showDevMessage();
    }

    @Override
    protected void onPause() {
        Log.i(TAG, "onPause");

        // The order mirrors onResume: rendering and audio focus are released, then automatic
        // brightness is restarted if it was on, or else the recorded system brightness is written
        // back.
        super.onPause();
        renderPause();
        muteAudioFocus(this, false);
        if (mSystemAutoBright) {
            BrightnessTools.startAutoBrightness(this);
        } else {
            BrightnessTools.saveBrightness(getContentResolver(), mSystemBright);
        }

    }

    /**
     * Acts only when paused: resumes the player if playback had started, resumes the renderer,
     * acquires the wake lock and registers the network receiver, then clears the flag.
     */
    private void renderResume(){
        if (mRenderPause) {
            if (mRenderer != null) {
                if (isStarted && mRenderer.getTextureHolder().getPlayerDelegate()!= null)  mRenderer.getTextureHolder().getPlayerDelegate().resume();
                mRenderer.onResume();
            }
            acquireWakeLock(false);
            mRenderPause = false;

            registerReceiver(mNetworkReceiver, mFilter);
        }
    }

    /**
     * Acts only when running: pauses the renderer and a started player, releases the wake lock and
     * unregisters the network receiver, which renderResume registered exactly once.
     */
    private void renderPause() {
        if (!mRenderPause) {
            if (mRenderer != null) {
                mRenderer.onPause();
                if (isStarted && mRenderer.getTextureHolder().getPlayerDelegate()!= null){
                    mRenderer.getTextureHolder().getPlayerDelegate().pause();
                }
            }
            releaseWakeLock();
            mRenderPause = true;

            unregisterReceiver(mNetworkReceiver);
        }
    }

    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy");

        // Stops any download still reporting and drops the gesture detector, whose touch listener
        // checks for null.
        disposables.dispose();

        mGestureDetector = null;
        // The receiver is not registered when onCreate finished early for an instance brought to
        // front, hence the caught IllegalArgumentException.
        try {
            unregisterReceiver(mStartNewInstanceReceiver);
        } catch (IllegalArgumentException e) {
            Log.i(TAG, "start-new-instance receiver was not registered");
        }
        // The renderer is destroyed and nulled last, after the receivers and subscriptions that
        // could still call into it.
        if (mRenderer != null) {
            Log.i("render", "activity onDestroy");
            mRenderer.onDestroy();
            mRenderer = null;
        }
        super.onDestroy();
    }

    private void acquireWakeLock(boolean isFullTime) {
        // With true, the window's keep-screen-on flag is used; with false, as renderResume passes,
        // a new screen-bright wake lock is created and acquired each time, and a missing
        // permission is only logged.
        if (isFullTime) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK|PowerManager.ON_AFTER_RELEASE, "Insta360Player");
            try {
                mWakeLock.acquire();
            } catch (SecurityException e) {
                Log.e("error", "You have to add\n\t<uses-permission android:name=\"android.permission.WAKE_LOCK\"/>\nto your AndroidManifest.xml !");
            }
        }
    }


    private void releaseWakeLock() {
        // Releases only a lock that exists and is held, so a pause before any acquire or a failed
        // acquire is harmless.
        if (mWakeLock != null && mWakeLock.isHeld()) mWakeLock.release();
    }

    /**
     * Forwards decoder frame rates from the player; the label update is posted to the FPS view and
     * combines the value with the latest render rate.
     */
    public static class MyRenderingFpsUpdateListener implements ISurfacePlayer.OnRenderingFpsUpdateListener {
        private WeakReference<PlayerActivity> playerActivityWeakReference;

        public MyRenderingFpsUpdateListener(PlayerActivity playerActivity) {
            playerActivityWeakReference = new WeakReference<>(playerActivity);
        }

        @Override
        public void onRenderingFpsUpdate(ISurfacePlayer holder, final int fps) {
            if (playerActivityWeakReference.get() == null) {
                return;
            }
            final TextView victim = playerActivityWeakReference.get().mTvFPS;
            victim.post(new Runnable() {
                @Override
                public void run() {
                    playerActivityWeakReference.get().mDecodeFps = fps;
                    victim.setText("Render FPS:" + playerActivityWeakReference.get().mRenderFps + " Decoder FPS:" + playerActivityWeakReference.get().mDecodeFps);
                }
            });
        }
    }

    /**
     * After prepare, a network source on active mobile data is flagged and the user is asked
     * before playback starts. Otherwise playback starts only if rendering is not paused, seeking
     * to a saved failure position when positive; isStarted is set either way, so a later
     * renderResume resumes the player.
     */
    public static class MyPreparedListener implements ISurfacePlayer.OnPreparedListener {
        private WeakReference<PlayerActivity> playerActivityWeakReference;

        public MyPreparedListener(PlayerActivity playerActivity) {
            playerActivityWeakReference = new WeakReference<>(playerActivity);
        }

        @Override
        public void onPrepared(ISurfacePlayer player) {
            if (playerActivityWeakReference.get() == null) {
                return;
            }
            if (playerActivityWeakReference.get().mNetworkSupport.isMobileEnabled() && playerActivityWeakReference.get().mNetworkSupport.isMobileActived() && playerActivityWeakReference.get().isNetworkSource()){
                playerActivityWeakReference.get().lastMobileActived = true;
                showAlertDialog();
            }else {
                if (!playerActivityWeakReference.get().mRenderPause){
                    playerActivityWeakReference.get().mRenderer.getTextureHolder().getPlayerDelegate().start();
                    if (playerActivityWeakReference.get().mLastPosition > 0){
                        Log.i("seek", "mLastPosition:" + playerActivityWeakReference.get().mLastPosition);
                        playerActivityWeakReference.get().mRenderer.getTextureHolder().getPlayerDelegate().seekTo(playerActivityWeakReference.get().mLastPosition);
                    }
                }
                playerActivityWeakReference.get().setIsStarted(true, "onPrepared");
            }

        }

        /**
         * The dialog cannot be cancelled: declining finishes the activity, while confirming starts
         * playback, seeks to any saved position and marks it started.
         */
        private void showAlertDialog(){
            new AlertDialog.Builder(playerActivityWeakReference.get())
                    .setTitle(R.string.tip)
                    .setMessage(R.string.mobile_dialog_message)
                    .setCancelable(false)
                    .setNegativeButton(R.string.upgrade_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            playerActivityWeakReference.get().finish();
                        }
                    })
                    .setPositiveButton(R.string.huawei_dialog_confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            playerActivityWeakReference.get().mRenderer.getTextureHolder().getPlayerDelegate().start();
                            if (playerActivityWeakReference.get().mLastPosition > 0){
                                Log.i("seek", "mLastPosition:" + playerActivityWeakReference.get().mLastPosition);
                                playerActivityWeakReference.get().mRenderer.getTextureHolder().getPlayerDelegate().seekTo(playerActivityWeakReference.get().mLastPosition);
                            }
                            playerActivityWeakReference.get().setIsStarted(true, "onPrepared");
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Only builds the dialog into mAlertDialog; NetworkReceiver shows it. Confirming simply
     * restarts playback, and declining finishes the activity.
     */
    private void showSweetAlertDialog(){
        mAlertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.tip)
                .setMessage(R.string.mobile_dialog_message)
                .setNegativeButton(R.string.upgrade_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                })
                .setPositiveButton(R.string.huawei_dialog_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mRenderer.getTextureHolder().getPlayerDelegate().start();
                    }
                })
                .create();
    }

    /**
     * Swaps the play/pause button image for each player state and feeds positions to the bar and
     * the time label unless the user is dragging.
     */
    public static class MyStateChangedListener implements ISurfacePlayer.OnStateChangedListener {
        private WeakReference<PlayerActivity> playerActivityWeakReference;

        public MyStateChangedListener(PlayerActivity playerActivity) {
            playerActivityWeakReference = new WeakReference<>(playerActivity);
        }

        @Override
        public void onStopped() {
            if (playerActivityWeakReference.get() == null) {
                return;
            }
            playerActivityWeakReference.get().mMediaController.setBackgroundResource(R.mipmap.btn_player_play);
        }

        @Override
        public void onPlaying() {
            if (playerActivityWeakReference.get() == null) {
                return;
            }
            playerActivityWeakReference.get().mMediaController.setBackgroundResource(R.mipmap.btn_player_pause);
        }

        @Override
        public void onPaused() {
            if (playerActivityWeakReference.get() == null) {
                return;
            }
            playerActivityWeakReference.get().mMediaController.setBackgroundResource(R.mipmap.btn_player_play);
        }

        @Override
        public void onPositionChanged(long position, long duration) {
            if (playerActivityWeakReference.get() == null) {
                return;
            }
            if (playerActivityWeakReference.get().progressBarUpdated) {
                playerActivityWeakReference.get().mSbProgress.setProgress((int) position);
                playerActivityWeakReference.get().mSbProgress.setMax((int) duration);
                playerActivityWeakReference.get().setTimeView(position, duration);
            }
        }
    }

    public static class MyErrorListener implements ISurfacePlayer.OnErrorListener{
        private WeakReference<PlayerActivity> playerActivityWeakReference;

        public MyErrorListener(PlayerActivity playerActivity) {
            playerActivityWeakReference = new WeakReference<>(playerActivity);
        }

        @Override
        public boolean onError(ISurfacePlayer iSurfacePlayer, int what, int extra) {
            if (playerActivityWeakReference.get() == null) {
                return false;
            }
            int curPos = playerActivityWeakReference.get().mRenderer.getTextureHolder().getPlayerDelegate().getCurrentPosition();
            if (curPos > 0){
                Log.i("seek", "mLastPosition:" + curPos);
                playerActivityWeakReference.get().mLastPosition = curPos;
            }
            playerActivityWeakReference.get().mBtnReload.setVisibility(View.VISIBLE);
            playerActivityWeakReference.get().mLayoutProgress.setVisibility(View.GONE);
            String realUrl = playerActivityWeakReference.get().mRenderer.getSourceManager().getCurrentSource().getData().toString().toLowerCase();
            if (realUrl.startsWith("/") || realUrl.startsWith("file://")) {
                Toast.makeText(playerActivityWeakReference.get(), R.string.play_error_and_check1, Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(playerActivityWeakReference.get(), R.string.play_error_and_check, Toast.LENGTH_LONG).show();
            }
            return false;
        }
    }

    /**
     * Hides the loading layout when a frame is available and the layout is still visible; the null
     * check covers calls before the views are bound.
     */
    public static class MyFrameAvailableListener implements SurfaceTexture.OnFrameAvailableListener {
        private WeakReference<PlayerActivity> playerActivityWeakReference;

        public MyFrameAvailableListener(PlayerActivity playerActivity) {
            playerActivityWeakReference = new WeakReference<>(playerActivity);
        }

        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            if (playerActivityWeakReference.get() == null) {
                return;
            }
            if (playerActivityWeakReference.get().mLayoutProgress != null && playerActivityWeakReference.get().mLayoutProgress.getVisibility() == View.VISIBLE) {
                playerActivityWeakReference.get().mLayoutProgress.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Images and bitmaps ignore info events. The progress case passes extra as the format argument
     * of the buffering text, and the buffering cases disable the play button until buffering ends;
     * every event returns false.
     */
    public static class MyInfoListener implements ISurfacePlayer.OnInfoListener {
        private WeakReference<PlayerActivity> playerActivityWeakReference;

        public MyInfoListener(PlayerActivity playerActivity) {
            playerActivityWeakReference = new WeakReference<>(playerActivity);
        }

        @Override
        public boolean onInfo(ISurfacePlayer player, int what, int extra) {
            if (playerActivityWeakReference.get() == null) {
                return false;
            }
            SOURCE_TYPE sourceType = playerActivityWeakReference.get().mRenderer.getSourceManager().getCurrentSource().getType();
            if (sourceType == SOURCE_TYPE.IMAGE || sourceType == SOURCE_TYPE.BITMAP) {
                return false;
            }
            switch (what) {
                case 1: // 开始缓冲
                    playerActivityWeakReference.get().mLayoutProgress.setVisibility(View.VISIBLE);
                    playerActivityWeakReference.get().mTvProgress.setText(R.string.buffering_loading);
                    playerActivityWeakReference.get().mMediaController.setEnabled(false);
                    Log.i("PlayerDebug", "onInfo start what:" + what + " extra:" + extra);
                    break;
                case 2: // 缓冲结束
                    playerActivityWeakReference.get().mLayoutProgress.setVisibility(View.GONE);
                    playerActivityWeakReference.get().mMediaController.setEnabled(true);
                    Log.i("PlayerDebug", "onInfo end what:" + what + " extra:" + extra);
                    break;
                case 3: // 缓冲进度
                    playerActivityWeakReference.get().mLayoutProgress.setVisibility(View.VISIBLE);
                    playerActivityWeakReference.get().mTvProgress.setText(playerActivityWeakReference.get().getString(R.string.buffering_text, extra));
                    playerActivityWeakReference.get().mMediaController.setEnabled(false);
                    Log.i("PlayerDebug", "onInfo progress what:" + what + " extra:" + extra);
                    break;
                default:
                    Log.i("PlayerDebug", "onInfo what:" + what + " extra:" + extra);
                    break;
            }
            return false;
        }
    }


    /**
     * On each connectivity change the first matching case wins: the first switch to mobile data
     * while a network source plays pauses it and prompts; active Wi-Fi clears the flag, drops any
     * prompt and restarts playback unless the user paused; with neither mobile data nor Wi-Fi
     * enabled, the prompt is shown again.
     */
    public class NetworkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // 网络通知监控
            if (!lastMobileActived && mRenderer.getTextureHolder().getPlayerDelegate().isPlaying() && isNetworkSource() && mNetworkSupport.isMobileEnabled() && mNetworkSupport.isMobileActived()){
                lastMobileActived = true;
                mRenderer.getTextureHolder().getPlayerDelegate().pause();
                if (mAlertDialog != null){
                    mAlertDialog.dismiss();
                    mAlertDialog = null;
                }
                showSweetAlertDialog();
                mAlertDialog.show();
            }else if (isNetworkSource() && mNetworkSupport.isWifiEnabled() && mNetworkSupport.isWifiActived()){
                lastMobileActived = false;
                if (mAlertDialog != null){
                    mAlertDialog.dismiss();
                    mAlertDialog = null;
                }
                if (!isUserPaused && !mRenderer.getTextureHolder().getPlayerDelegate().isPlaying()){
                    mRenderer.getTextureHolder().getPlayerDelegate().start();
                }
            }else if (isNetworkSource() && !mNetworkSupport.isMobileEnabled() && !mNetworkSupport.isWifiEnabled()){
                if (mAlertDialog != null){
                    mAlertDialog.dismiss();
                    mAlertDialog = null;
                }
                showSweetAlertDialog();
                mAlertDialog.show();
            }
        }
    }

    public void onClickVideoType(View view) {
    }
}
