/*
 * Hosts a full-screen player for a single image or video source. A PlayerView draws the source and
 * reports back through the PlayerInterface callbacks implemented here. The intent's url sets the
 * starting state, and its text also selects one of three display modes. Loading runs on a single
 * background executor; images taller than 4000 pixels are swapped for a cached, or freshly
 * downloaded and downscaled, JPEG before playback. Nearly every callback, click handler and flag
 * change ends in updateUI, which re-derives all overlay visibility and enablement from the
 * activity's fields. Rendering, the wake lock and audio focus follow resume, pause and window
 * focus, while a static file list drives previous and next navigation.
 */
package com.melsatra.pro.view;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.PowerManager;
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
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.andexert.expandablelayout.library.ExpandableLayout;
import com.melsatra.insta360.arutils.source.ISource;
import com.melsatra.insta360.arutils.source.SourceFactory;
import com.melsatra.insta360.arutils.utils.Insta360Log;
import com.melsatra.insta360.sdk.render.renderer.strategy.FishEyeStrategy;
import com.melsatra.insta360.sdk.render.renderer.strategy.LittleStarStrategy;
import com.melsatra.insta360.sdk.render.renderer.strategy.PerspectiveStrategy;
import com.melsatra.pro.R;
import com.melsatra.pro.base.extensions.ContextExtensionsKt;
import com.melsatra.pro.base.utils.BrightnessTools;
import com.melsatra.pro.base.utils.MD5Util;
import com.melsatra.pro.base.utils.SharedPreferencesTools;
import com.melsatra.pro.ui.component.base.BaseActivity;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.tapadoo.alerter.Alerter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import timber.log.Timber;

public class PlayerActivity extends BaseActivity implements DiscreteSeekBar.OnProgressChangeListener, CompoundButton.OnCheckedChangeListener, PlayerView.PlayerInterface {

    /**
     * Display modes held in mMode and compared against the integer tag of the video-type views in
     * onSwitchVideoType. MODE_UN_PANO hides the VR and projection controls, and MODE_3D forces the
     * VR switch on and locks it.
     */
    public final static int MODE_UN_PANO = 0;
    public final static int MODE_PANO = 1;
    public final static int MODE_3D = 2;
    /**
     * Static list of sources shared by previous/next navigation. It must be assigned before those
     * actions run, since getNextSource and getPreSource call isEmpty and indexOf on it; the
     * current url is located in it by equals.
     */
    public static ArrayList<String> mFiles;
    private static final String TAG = "PlayerActivity";
    /**
     * One worker thread runs source parsing, album saving and downscaling, so these jobs run one
     * at a time in submission order; onDestroy shuts it down.
     */
    ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();

    // mode
    private Strategy mStrategy = Strategy.FishEye;
    /**
     * Overlay visibility flags read by updateUI; onTap, the menu handlers and the gesture detector
     * change them.
     */
    private boolean showToolBar = false;
    private boolean showRightBar = false;
    /**
     * True while the user is not dragging the progress bar. updateUI moves the bar only while this
     * holds, and onProgressChanged seeks only while it is false, so programmatic progress updates
     * never cause a seek.
     */
    private boolean isAutoChangeSeekBar = true;
    /**
     * Guards renderResume and renderPause so each runs once per transition. onCreate sets it to
     * true so that the first resume actually starts rendering.
     */
    private boolean mRenderPause = false;
    /**
     * Set at the start of loadSource and cleared by the load success and failure callbacks. While
     * it is set, media buttons and previous/next switching are ignored.
     */
    private boolean isLoadingSource = false;
    /**
     * True while VR is switched on; updateUI then shows the FOV controls and disables the
     * gesture/rotation toggle.
     */
    private boolean isVrMode = false;
    private String url; // 已加载的source
    /**
     * Buffering state consumed by updateUI. A value of -2 hides the progress layout, -1 shows the
     * generic loading text, and any other value is shown as a buffering percentage; both -1 and a
     * percentage disable the play/pause button.
     */
    private int sourceLoadProgress = -2;

    // gesture detector
    private GestureDetector mGestureDetector;

    // view
    private PlayerView mPlayerView;

    /**
     * Overlay views bound in initViewById; updateUI sets their visibility and enablement from the
     * activity's flags.
     */
    View mLayoutVRMode;
    Button mControllerBtn;
    DiscreteSeekBar mSbProgress;
    DiscreteSeekBar mSbBright;
    TextView mTvFileName;
    View mHeadView; // status bar和topdialog的区域
    View mContainView; // toolbar的区域
    View mRightView; // right menu的区域
    ImageView mIvPrev;
    ImageView mIvNext;
    SwitchCompat mVRSwitchCompat;
    // dynamic overlay
    View mTimeLayout;
    TextView mTvCurrentTime;
    TextView mTvTotalTime;
    private int mMode; // 3d还是normal 普通模式还是vr模式
    private PowerManager.WakeLock mWakeLock;
    // 菜单
    View mScrollView;
    View mImageLayout;
    View mVideoLayout;
    ImageView mIvDropDown;
    ExpandableLayout mVideoTypeLayout;
    TextView mTvSettings;
    ImageView mIvCancel;
    View mLayoutProgress;
    TextView mTvProgress;
    TextView mTvStrategy;
    Button mBtnReload;
    TextView mTvOperate;

    ImageView mIvSelect;
    View mViewOperate;
    RelativeLayout mLayoutFovValue;
    RadioButton mRbtnFovValue;
    View mLayoutLoadingSwitch;
    RelativeLayout mLayoutSaveToAlbum;
    ImageView mIvOperateImg;
    ImageView mIvStrategyImg;
    ImageView mIvOperateVideo;
    ImageView mIvStrategyVideo;
    RadioButton mRbPano;
    RadioButton mRbPanoTick;
    RadioButton mRb3d;
    RadioButton mRb3dTick;
    /**
     * Turns key events into hook types for the callback set up in initListener. onKeyDown offers
     * it every key first, and onKeyUp offers it every key except back.
     */
    private MediaButtonController mMediaButtonController;
    /**
     * Album save in progress. While it is non-null, further save clicks do nothing, until taskEnd
     * clears it.
     */
    private DownloadTask downloadTask;
    /**
     * Download of an oversized original; taskEnd hands the file to compress once it completes.
     */
    private DownloadTask loadSmallerFileTask;

    /**
     * A tap peels back one layer at a time. An open right menu closes first (dismissRightMenu also
     * hides the toolbar), then a visible toolbar hides; otherwise the toolbar appears.
     */
    @Override
    public void onTap() {
        if (showRightBar) {
            dismissRightMenu();
        } else if (showToolBar) {
            hideToolbar();
        } else {
            showToolBar();
        }
    }

    /**
     * In VR mode each drag saves the current field of view and distance under keys of the form
     * name_vrFov and name_vrDistance. These are the same suffixes onClickRenderEffect reads back
     * using each strategy class's simple name as the prefix.
     */
    @Override
    public void onScroll() {
        if (mPlayerView.isVRMode()) {
            // RenderEffectStrategy存偏移值 FOV 距离
            SharedPreferencesTools.getInstance(PlayerActivity.this).putInteger(mPlayerView.getRenderEffectStrategyName() + "_vrFov", mPlayerView.getFov());
            SharedPreferencesTools.getInstance(PlayerActivity.this).putInteger(mPlayerView.getRenderEffectStrategyName() + "_vrDistance", mPlayerView.getDistance());
        }
    }

    @Override
    public void onError(int what) {
        mBtnReload.setVisibility(View.VISIBLE);
        hideLoading();
        if (url.startsWith("/") || url.startsWith("file://")) {
            Toast.makeText(this, R.string.play_error_and_check1, Toast.LENGTH_LONG).show();
        } else {
            Log.i(TAG, "onError (what, extra)=" + what);
            Toast.makeText(this, getString(R.string.play_error_and_check) + what, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The playback state and position callbacks only redraw, because updateUI reads the current
     * state straight from the player.
     */
    @Override
    public void onStopped() {
        updateUI();
    }

    @Override
    public void onPlaying() {
        updateUI();
    }

    @Override
    public void onPaused() {
        updateUI();
    }

    @Override
    public void onPositionChanged(long currentTime, long totalTime) {
        updateUI();
    }

    // 1: 加载中, 2: 加载完成, 3: 缓冲进度
    @Override
    public void onInfo(int what, int progress) {
        // Codes map onto sourceLoadProgress: 1 becomes -1 (loading), 2 becomes -2 (hidden) and 3
        // becomes the given percentage. Any other code leaves it unchanged but still refreshes the
        // UI.
        switch (what) {
            case 1:
                sourceLoadProgress = -1;
                break;
            case 2:
                sourceLoadProgress = -2;
                break;
            case 3:
                sourceLoadProgress = progress;
                break;
        }
        updateUI();
    }

    /**
     * Starts playback once the player is ready, unless the activity is paused; in that case
     * renderResume resumes the player later.
     */
    @Override
    public void onPrepare() {
        if (!mRenderPause) {
            mPlayerView.resume();
        }
    }

    /**
     * Runs after the player finishes a 3D/pano switch, possibly off the UI thread, so the work is
     * posted there; the loading overlay shown by onSwitchVideoType is hidden only here.
     */
    @Override
    public void onSwitch3dOrPano() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // 模式切换完成后再设置
                if (mMode == MODE_PANO) {
                    mLayoutVRMode.setEnabled(true);
                } else if (mMode == MODE_3D) {
                    // setChecked fires onCheckedChanged whenever it changes the switch, which
                    // requests landscape and turns VR on in the player.
                    mVRSwitchCompat.setChecked(true);
                    mLayoutVRMode.setEnabled(false);
                }
                hideLoading();
            }
        });
    }

    /**
     * Aligns the VR switch with the mode of a newly loaded source. Normal sources force VR off and
     * portrait, pano sources allow toggling, and 3D sources force VR on and lock the switch.
     */
    @Override
    public void onSwitchResource() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mMode == MODE_UN_PANO) {
                    mVRSwitchCompat.setChecked(false);
                    mLayoutVRMode.setEnabled(false);
                    // This runs after setChecked(false), whose onCheckedChanged requests the
                    // user's orientation, so the portrait request here overrides it.
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else if (mMode == MODE_PANO) {
                    mVRSwitchCompat.setEnabled(true);
                    mLayoutVRMode.setEnabled(true);
                } else if (mMode == MODE_3D) {
                    mVRSwitchCompat.setEnabled(false);
                    mVRSwitchCompat.setChecked(true);
                    mLayoutVRMode.setEnabled(true);
                }
            }
        });
    }

    /**
     * Clears the loading flag first so switching works again, then refreshes the VR controls for
     * the new mode, hides the spinner and redraws the overlay.
     */
    @Override
    public void loadSourceSuccess() {
        isLoadingSource = false;
        onSwitchResource(); // 需要更新一下UI
        hideLoading();
        updateUI();
    }

    /**
     * Only unblocks switching and hides the spinner; the reload button is shown by onError, not
     * here.
     */
    @Override
    public void loadSourceFail() {
        isLoadingSource = false;
        hideLoading();
    }

    /**
     * Binds every overlay view. It must run after setContentView and before initListener or
     * updateUI, which dereference these fields.
     */
    private void initViewById() {
        mControllerBtn = findViewById(R.id.btn_controller);
        mSbProgress = findViewById(R.id.sb_progress);
        mSbBright = findViewById(R.id.sb_progress_blight);
        mTvFileName = findViewById(R.id.tv_filename);
        mVRSwitchCompat = findViewById(R.id.id_sc_vr_mode);
        mLayoutVRMode = findViewById(R.id.id_layout_vr_mode);
        mHeadView = findViewById(R.id.layout_header);
        mContainView = findViewById(R.id.layout_container);
        mRightView = findViewById(R.id.layout_right);
        mIvPrev = findViewById(R.id.iv_prev);
        mIvNext = findViewById(R.id.iv_next);
        mVideoLayout = findViewById(R.id.id_video_layout);
        mImageLayout = findViewById(R.id.id_image_layout);
        mVideoTypeLayout = findViewById(R.id.id_layout_video_type);
        mScrollView = findViewById(R.id.layout_scrollview);
        mIvCancel = findViewById(R.id.id_iv_cancel);
        mTvCurrentTime = findViewById(R.id.tv_current_time);
        mTvTotalTime = findViewById(R.id.tv_total_time);
        mIvDropDown = findViewById(R.id.id_iv_dropdown);
        mTimeLayout = findViewById(R.id.layout_dynamic_overlay);
        mTvSettings = findViewById(R.id.id_tv_settings);
        mLayoutProgress = findViewById(R.id.id_layout_progress);
        mTvProgress = findViewById(R.id.id_tv_progress);
        mBtnReload = findViewById(R.id.id_btn_reload);
        mIvSelect = findViewById(R.id.id_tv_select);
        mViewOperate = findViewById(R.id.id_layout_operate);
        mLayoutFovValue = findViewById(R.id.id_layout_fov_value);
        mRbtnFovValue = findViewById(R.id.id_rbtn_fov_value);
        mLayoutLoadingSwitch = findViewById(R.id.layout_loading_switch);
        mLayoutSaveToAlbum = findViewById(R.id.layout_save_to_album);
        mIvStrategyImg = findViewById(R.id.iv_strategy_image);
        mIvStrategyVideo = findViewById(R.id.iv_strategy_video);
        mTvStrategy = findViewById(R.id.id_tv_effect);
        mIvOperateImg = findViewById(R.id.iv_operate_image);
        mIvOperateVideo = findViewById(R.id.iv_operate_video);
        mTvOperate = findViewById(R.id.id_tv_operate);
        mRbPano = findViewById(R.id.rb_pano);
        mRbPanoTick = findViewById(R.id.rb_pano_tick);
        mRb3d = findViewById(R.id.rb_3d);
        mRb3dTick = findViewById(R.id.rb_3d_tick);
    }

    /**
     * Restores the brightness slider from the saved appBright value, falling back to the current
     * screen brightness when none was stored (-1). It then resumes rendering and requests
     * transient audio focus.
     */
    @Override
    protected void onResume() {
        Log.i(TAG, "onResume");

        int mAppBright = SharedPreferencesTools.getInstance(this).getInteger("appBright", -1);
        if (mAppBright < 0) {
            mAppBright = BrightnessTools.getScreenBrightness(this);
        }
        mSbBright.setProgress(mAppBright);

        super.onResume();
        renderResume();
        muteAudioFocus(this, true);
    }

    /**
     * Mirror of onResume: stops rendering, releases the wake lock through renderPause and gives up
     * audio focus.
     */
    @Override
    protected void onPause() {
        Log.i(TAG, "onPause");
        super.onPause();
        renderPause();
        muteAudioFocus(this, false);
    }

    /**
     * Reapplies the orientation-dependent menu sizes and margins after a configuration change; the
     * VR switch and onSwitchResource both request orientation changes.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        resizeUI();
    }

    /**
     * Rendering also follows window focus. It pauses while another window holds focus and resumes,
     * after a layout pass, when focus returns; renderResume and renderPause ignore repeats, so
     * overlap with onResume and onPause has no extra effect.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Log.i(TAG, "onWindowFocusChanged:" + hasFocus);


        if (hasFocus) {
            // resizeUI
            resizeUI();
            renderResume();
        } else {
            renderPause();
        }
    }

    /**
     * Order matters here. checkUrl reads the url and sets mMode before any view exists, and views
     * are bound before listeners use them. hideToolbar and showLoading run before mPlayerView
     * exists, which is why updateUI allows a null player.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        checkUrl();
        ContextExtensionsKt.updateLanguage(this);
        initWindows();
        // 设置View
        setContentView(R.layout.activity_player);
        initViewById();
        initListener();
        hideToolbar();
        showLoading();
        // 初始化渲染
        mRenderPause = true;
        mPlayerView = new PlayerView(this);
        mPlayerView.setListener(this);
        FrameLayout layout = findViewById(R.id.player_background);
        // Index 0 places the player beneath the overlay children already in the background layout,
        // so the toolbar and menus draw on top.
        layout.addView(mPlayerView, 0);
        updateUI();
        loadSource(url);

    }

    /**
     * Stops current playback, records the new url, then reads the source's dimensions on the
     * worker thread. Sources up to 4000 pixels tall play directly; a 5760x2880 source plays as is,
     * while an 11000x5500 one goes through the downscale path.
     */
    private void loadSource(String url) {
        isLoadingSource = true;
        mPlayerView.stop();
        // The field is set here because playInUIThread and compress read this.url rather than a
        // parameter.
        this.url = url;
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // 解析文件,如果大于4000压缩,否则直接播放
                ISource source = SourceFactory.create(url);
                int width = source.getWidth();
                int height = source.getHeight();
                if (height > 4000) {
                    File file = new File(getSmallerWorkUrl(url));
                    if (file.exists()) {
                        // The cached file's own size is used, so the player gets the downscaled
                        // dimensions rather than the original's.
                        ISource mWorkSource = SourceFactory.create(file.getAbsolutePath());
                        playInUIThread(file.getPath(), mWorkSource.getWidth(), mWorkSource.getHeight());
                    } else {
                        // 下载原图并进行压缩
                        loadSmallerResource(url);
                    }
                } else {
                    playInUIThread(url, width, height);
                }
            }
        });
    }

    /**
     * Downloads the original into the app files directory, named by the MD5 of its url plus
     * _origin.jpg. Already-completed files are fetched again rather than passed over, and progress
     * callbacks come at most every 30 ms; taskEnd hands the finished file to compress.
     */
    private void loadSmallerResource(String url) {
        loadSmallerFileTask = new DownloadTask.Builder(url, getFilesDir()).setFilename(MD5Util.getMD5String(url) + "_origin.jpg").setMinIntervalMillisCallbackProcess(30).setPassIfAlreadyCompleted(false).build();
        loadSmallerFileTask.execute(downloadListener);
    }

    /**
     * Hands playback to the UI thread. The player receives the url field as read when the runnable
     * runs, plus the path actually decoded and its size, which differ from the original for
     * downscaled images.
     */
    private void playInUIThread(String fileUrl, int width, int height) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mPlayerView.play(url, fileUrl, width, height);
            }
        });
    }

    /**
     * Cache path for the downscaled copy: the files directory's string form, directly followed by
     * the MD5 of the url and .jpg. loadSource checks this path and compress writes it, so both
     * must be given the same url.
     */
    private String getSmallerWorkUrl(String url) {
        return getFilesDir() + MD5Util.getMD5String(url) + ".jpg";
    }

    private void log(int index, long t1, long t2) {
        Timber.i("s" + index + ":" + (t2 - t1));
    }

    // 初始化为沉浸式状态栏
    private void initWindows() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 隐藏虚拟按键
        params.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        // The flags go into the window attributes; with sticky immersive mode a swipe reveals the
        // navigation bar briefly before it hides again.
        window.setAttributes(params);
    }

    /**
     * Wires media buttons, the video-type expander, the VR switch, both seek bars and touch
     * handling on the toolbar area. Expanding or collapsing the video-type list redraws the UI so
     * the dropdown arrow and the current-type icon swap.
     */
    private void initListener() {
        mMediaButtonController = new MediaButtonController(new MediaButtonController.OnMediaButtonListener() {
            @Override
            public void onClickHookButton(int hookType) {
                if (isLoadingSource) {
                    return;
                }
                if (hookType == 1) {
                    onClickPlayer(null);
                } else if (hookType == 2) {
                    switchNextSource();
                } else if (hookType == 3) {
                    switchPrevSource();
                }
            }
        });
        mVideoTypeLayout.setOnStateListener(new ExpandableLayout.OnStateListener() {
            @Override
            public void expand() {
                updateUI();
            }

            @Override
            public void collapse() {
                updateUI();
            }
        });
        mVRSwitchCompat.setOnCheckedChangeListener(this);
        mSbProgress.setOnProgressChangeListener(this);
        mSbBright.setOnProgressChangeListener(this);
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
                // Every scroll step whose distanceY is above -200 hides the toolbar; only a single
                // step below that leaves it shown.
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
        // Returning true consumes every touch on the toolbar area, so touches there never reach
        // the player beneath and only feed the detector above.
        mContainView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mGestureDetector != null) {
                    mGestureDetector.onTouchEvent(event);
                }
                return true;
            }
        });
    }

    /**
     * Recomputes the whole overlay from fields on every call rather than tracking changes, so any
     * handler can call it after changing state. runOnUiThread runs it at once on the UI thread and
     * posts it from other threads, so background callbacks may call it too.
     */
    private void updateUI() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTvFileName.setText(getFileName(url));
                // VR mode shows the FOV controls and disables the gesture/rotation toggle,
                // matching onCheckedChanged turning gesture control off when VR starts.
                if (isVrMode) {
                    mLayoutFovValue.setVisibility(View.VISIBLE);
                    mIvOperateImg.setEnabled(false);
                    mIvOperateVideo.setEnabled(false);
                    mTvOperate.setEnabled(false);
                    mViewOperate.setEnabled(false);
                } else {
                    mLayoutFovValue.setVisibility(View.GONE);
                    mIvOperateImg.setEnabled(true);
                    mIvOperateVideo.setEnabled(true);
                    mTvOperate.setEnabled(true);
                    mViewOperate.setEnabled(true);
                }
                if (mVideoTypeLayout.isOpened()) {
                    mIvDropDown.setBackgroundResource(R.mipmap.pic_dropdown1);
                    mIvSelect.setVisibility(View.GONE);
                } else {
                    mIvDropDown.setBackgroundResource(R.mipmap.pic_dropdown);
                    mIvSelect.setVisibility(View.VISIBLE);
                }

                if (showRightBar) {
                    mRightView.setVisibility(View.VISIBLE);
                    mIvCancel.setEnabled(true);
                } else {
                    mRightView.setVisibility(View.GONE);
                    mIvCancel.setEnabled(false);
                }
                if (showToolBar) {
                    mHeadView.setVisibility(View.VISIBLE);
                    mIvPrev.setVisibility(View.VISIBLE);
                    mIvNext.setVisibility(View.VISIBLE);
                    mContainView.setVisibility(View.VISIBLE);
                } else {
                    mHeadView.setVisibility(View.GONE);
                    mIvPrev.setVisibility(View.GONE);
                    mIvNext.setVisibility(View.GONE);
                    mContainView.setVisibility(View.GONE);
                }
                // Perspective, the only other strategy, falls to the default branch.
                switch (mStrategy) {
                    case FishEye:
                        mIvStrategyImg.setBackgroundResource(R.mipmap.btn_effect_fisheye_normal);
                        mIvStrategyVideo.setBackgroundResource(R.mipmap.btn_effect_fisheye_normal);
                        mTvStrategy.setText(R.string.fisheye);
                        break;
                    case LittleStar:
                        mIvStrategyImg.setBackgroundResource(R.mipmap.btn_effect_littlestar_normal);
                        mIvStrategyVideo.setBackgroundResource(R.mipmap.btn_effect_littlestar_normal);
                        mTvStrategy.setText(R.string.little_star);
                        break;
                    default:
                        mIvStrategyImg.setBackgroundResource(R.mipmap.btn_effect_perspective_normal);
                        mIvStrategyVideo.setBackgroundResource(R.mipmap.btn_effect_perspective_normal);
                        mTvStrategy.setText(R.string.perspective);
                        break;
                }
                // The mode decides whether the VR and video-type controls appear. The ticked radio
                // pair and the VR switch's enablement mirror the mode set by switchMode or
                // onSwitchVideoType.
                switch (mMode) {
                    case MODE_UN_PANO:
                        mLayoutVRMode.setVisibility(View.GONE);
                        mVideoTypeLayout.setVisibility(View.GONE);
                        break;
                    case MODE_PANO:
                        mLayoutVRMode.setVisibility(View.VISIBLE);
                        mVideoTypeLayout.setVisibility(View.VISIBLE);
                        mIvSelect.setBackgroundResource(R.mipmap.pic_video_type_mono_normal);
                        mRbPano.setChecked(true);
                        mRbPanoTick.setChecked(true);
                        mRb3d.setChecked(false);
                        mRb3dTick.setChecked(false);
                        mVRSwitchCompat.setEnabled(true);
                        mLayoutVRMode.setEnabled(true);
                        break;
                    case MODE_3D:
                        mLayoutVRMode.setVisibility(View.VISIBLE);
                        mVideoTypeLayout.setVisibility(View.VISIBLE);
                        mIvSelect.setBackgroundResource(R.mipmap.pic_video_type_tb_normal);
                        mRbPano.setChecked(false);
                        mRbPanoTick.setChecked(false);
                        mRb3d.setChecked(true);
                        mRb3dTick.setChecked(true);
                        mVRSwitchCompat.setEnabled(false);
                        mLayoutVRMode.setEnabled(false);
                        break;
                }
                // Images show the save button and hide the progress bar, and normal images also
                // hide the image menu. Anything isImage rejects is treated as a video or stream.
                if (isImage()) {
                    if (mMode == MODE_UN_PANO) {
                        mImageLayout.setVisibility(View.GONE);
                    } else {
                        mImageLayout.setVisibility(View.VISIBLE);
                    }
                    mVideoLayout.setVisibility(View.GONE);
                    mLayoutSaveToAlbum.setVisibility(View.VISIBLE);
                    mSbProgress.setVisibility(View.GONE);
                } else { // 是stream
                    mImageLayout.setVisibility(View.GONE);
                    mVideoLayout.setVisibility(View.VISIBLE);
                    mLayoutSaveToAlbum.setVisibility(View.GONE);
                    mSbProgress.setVisibility(View.VISIBLE);
                    // normal不需要 vr和3d模式需要
                    if (mMode == MODE_UN_PANO) {
                        mIvOperateVideo.setVisibility(View.GONE);
                        mIvStrategyVideo.setVisibility(View.GONE);
                    } else {
                        mIvOperateVideo.setVisibility(View.VISIBLE);
                        mIvStrategyVideo.setVisibility(View.VISIBLE);
                    }
                }
                if (sourceLoadProgress == -1) {
                    mLayoutProgress.setVisibility(View.VISIBLE);
                    mTvProgress.setText(R.string.buffering_loading);
                    mControllerBtn.setEnabled(false);
                } else if (sourceLoadProgress == -2) {
                    mLayoutProgress.setVisibility(View.GONE);
                    mControllerBtn.setEnabled(true);
                } else {
                    mLayoutProgress.setVisibility(View.VISIBLE);
                    mTvProgress.setText(getString(R.string.buffering_text, sourceLoadProgress));
                    mControllerBtn.setEnabled(false);
                }
                // mPlayerView is still null during the first calls made from onCreate, so the
                // player-dependent part is skipped then.
                if(mPlayerView == null){
                    return;
                }
                if (mPlayerView.isGestureEnable()) {
                    mTvOperate.setText(R.string.finger);
                    mIvOperateImg.setBackgroundResource(R.drawable.btn_finger);
                    mIvOperateVideo.setBackgroundResource(R.drawable.btn_finger);
                } else {
                    mIvOperateImg.setBackgroundResource(R.drawable.btn_rotation);
                    mIvOperateVideo.setBackgroundResource(R.drawable.btn_rotation);
                    mTvOperate.setText(R.string.rotation);
                }
                mRbtnFovValue.setText("Fov " + mPlayerView.getFov());
                if (!mPlayerView.isPlaying()) {
                    mControllerBtn.setBackgroundResource(R.mipmap.btn_player_play);
                } else {
                    mControllerBtn.setBackgroundResource(R.mipmap.btn_player_pause);
                }

                // Skipped while the user drags, so the thumb is not pulled back to the playing
                // position mid-drag. Images stop right after the bar is updated, leaving the time
                // layout and play button as they are.
                if (isAutoChangeSeekBar) {
                    int current = mPlayerView.getCurrent();
                    int total = mPlayerView.getTotal();
                    mSbProgress.setProgress(current);
                    mSbProgress.setMax(total);
                    if (isImage()) {
                        return;
                    }
                    // A total of zero or less hides the bar, play button and time. Otherwise the
                    // combined current/total text goes into the current-time view and the total
                    // view is cleared.
                    if (total <= 0) {
                        mSbProgress.setVisibility(View.GONE);
                        mControllerBtn.setVisibility(View.GONE);
                        mTimeLayout.setVisibility(View.GONE);
                    } else {
                        mSbProgress.setVisibility(View.VISIBLE);
                        mControllerBtn.setVisibility(View.VISIBLE);
                        mTimeLayout.setVisibility(View.VISIBLE);
                    }
                    mTvCurrentTime.setText(formatTime(current, total));
                    mTvTotalTime.setText("");
                }
            }
        });
    }

    /**
     * Cancels both downloads and drops the listener and gesture detector before releasing the
     * player, then stops the worker from taking new jobs; shutdown does not interrupt a job
     * already running.
     */
    @Override
    protected void onDestroy() {
        Log.i(TAG, "onDestroy");
        if (downloadTask != null) {
            downloadTask.cancel();
            downloadTask = null;
        }
        if (loadSmallerFileTask != null) {
            loadSmallerFileTask.cancel();
            loadSmallerFileTask = null;
        }
        downloadListener = null;
        mGestureDetector = null;
        if (mPlayerView != null) {
            mPlayerView.onDestroy();
        }

        singleThreadExecutor.shutdown();
        super.onDestroy();
    }

    /**
     * The player applies the FOV step itself; updateUI then refreshes the Fov label.
     */
    public void onClickAddFov(View view) {
        mPlayerView.addFov();
        updateUI();
    }

    public void onClickSubFov(View view) {
        mPlayerView.subFov();
        updateUI();
    }

    /**
     * Cycles FishEye to Perspective to LittleStar and back to FishEye. Each new strategy gets zero
     * for its first two arguments, plus the FOV and distance saved by onScroll under its class's
     * simple name, or 0 when none were saved.
     */
    public void onClickRenderEffect(View view) {
        switch (mStrategy) {
            case FishEye:
                mPlayerView.setRenderEffectStrategyWithAnimation(
                        new PerspectiveStrategy(0.0, 0.0,
                                SharedPreferencesTools.getInstance(PlayerActivity.this).getInteger(PerspectiveStrategy.class.getSimpleName() + "_vrFov", 0),
                                SharedPreferencesTools.getInstance(PlayerActivity.this).getInteger(PerspectiveStrategy.class.getSimpleName() + "_vrDistance", 0)));
                mStrategy = Strategy.Perspective;
                break;
            case LittleStar:
                mPlayerView.setRenderEffectStrategyWithAnimation(
                        new FishEyeStrategy(0.0, 0.0,
                                SharedPreferencesTools.getInstance(PlayerActivity.this).getInteger(FishEyeStrategy.class.getSimpleName() + "_vrFov", 0),
                                SharedPreferencesTools.getInstance(PlayerActivity.this).getInteger(FishEyeStrategy.class.getSimpleName() + "_vrDistance", 0)));
                mStrategy = Strategy.FishEye;
                break;
            case Perspective:
                mPlayerView.setRenderEffectStrategyWithAnimation(
                        new LittleStarStrategy(0.0, 0.0,
                                SharedPreferencesTools.getInstance(PlayerActivity.this).getInteger(LittleStarStrategy.class.getSimpleName() + "_vrFov", 0),
                                SharedPreferencesTools.getInstance(PlayerActivity.this).getInteger(LittleStarStrategy.class.getSimpleName() + "_vrDistance", 0)));
                mStrategy = Strategy.LittleStar;
                break;
        }
        updateUI();
    }

    /**
     * Toggles between gesture control and rotation control and shows a tip for the one now active.
     */
    public void onClickOperateMode(View view) {
        if (mPlayerView.isGestureEnable()) {
            mPlayerView.setControllerState(false);
            Toast.makeText(PlayerActivity.this, R.string.rotation_tip, Toast.LENGTH_SHORT).show();
        } else {
            mPlayerView.setControllerState(true);
            Toast.makeText(PlayerActivity.this, R.string.finger_tip, Toast.LENGTH_SHORT).show();
        }
        updateUI();
    }

    /**
     * The clicked view's tag must be an integer string equal to one of the MODE constants. Only
     * the pano and 3D choices are saved under mp4_mode, and the loading overlay stays until
     * onSwitch3dOrPano hides it.
     */
    public void onSwitchVideoType(View view) {
        showLoading();
        mMode = Integer.parseInt(view.getTag().toString());
        if (mMode == MODE_PANO) {
            SharedPreferencesTools.getInstance(PlayerActivity.this).putInteger("mp4_mode", MODE_PANO);
        } else if (mMode == MODE_3D) {
            SharedPreferencesTools.getInstance(PlayerActivity.this).putInteger("mp4_mode", MODE_3D);
        }
        mPlayerView.switch3dOrPano(mMode == MODE_3D);
        updateUI();
    }

    /**
     * Hides the reload button that onError showed and asks the player to restart the current
     * source.
     */
    public void onClickReload(View view) {
        mBtnReload.setVisibility(View.GONE);
        mPlayerView.reStart();
    }

    // ###########################################以下是点击事件################################################
    // -----------------------------------toolbar----------------------------------------------
    public void onClickCancelMenu(View view) {
        dismissRightMenu();
    }

    public void onClickGoBack(View view) {
        finish();
    }

    public void onClickSetting(View view) {
        hideToolbar();
        showRightMenu();
    }

    /**
     * Shows loading first; switchSource hides it at once when there is no target, and
     * loadSourceSuccess hides it after a successful switch.
     */
    public void onClickPrev(View view) {
        showLoading();
        switchPrevSource();
    }

    public void onClickNext(View view) {
        showLoading();
        switchNextSource();
    }

    /**
     * Downloads the current url into a fixed folder on external storage, one save at a time; the
     * work runs on the worker thread so that file checks stay off the UI thread.
     */
    public void onClickSaveToAlbum(View view) {
        if (downloadTask != null) {
            return;
        }
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Insta360Pro/";
                File f = new File(savePath);
                if (!f.exists()) {
                    f.mkdirs();
                }
                String saveName = url.substring(url.lastIndexOf("/") + 1);

                String[] split = url.split("/");
                if (split.length > 2) {
                    saveName = split[split.length - 2] + "_" + split[split.length - 1];
                }
                File file = new File(savePath + saveName);

                int i = 1;

                // A name already on disk gets a counter inserted before every dot of the last
                // segment, giving dir_a(1).jpg, then dir_a(2).jpg, until a free name is found.
                while (file.exists()) {
                    saveName = split[split.length - 2] + "_" + split[split.length - 1].replace(".", "(" + i + ").");
                    file = new File(savePath + saveName);
                    i += 1;
                }

                Timber.i("onClickSaveToAlbum startDownload: saveName=" + saveName + ", savePath=" + savePath);

                // The task writes into the folder f under the chosen name, and the shared
                // listener's taskEnd clears downloadTask so a later save can start.
                downloadTask = new DownloadTask.Builder(url, f).setFilename(saveName).setMinIntervalMillisCallbackProcess(30).setPassIfAlreadyCompleted(false).build();
                downloadTask.execute(downloadListener);
            }
        });

    }

    /**
     * Toggles based on the player's own state; the button icon changes later, when onPlaying or
     * onPaused triggers updateUI.
     */
    public void onClickPlayer(View view) {
        if (mPlayerView.isPlaying()) {
            mPlayerView.pause();
        } else {
            mPlayerView.resume();
        }
    }

    /**
     * Flips the switch in code; the onCheckedChanged it triggers performs the actual VR switch.
     */
    public void onClickVRMode(View view) {
        mVRSwitchCompat.setChecked(!mVRSwitchCompat.isChecked());
    }

    /**
     * Back closes an open right menu and consumes the key; otherwise back gets default handling.
     * Other keys go to the media button controller first and are consumed when it reports handling
     * them.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (showRightBar) {
                dismissRightMenu();
                return true;
            }
        } else {
            boolean b = mMediaButtonController.onKeyUp(keyCode);
            if (b) { // 如果覆盖或检测到了,不再执行默认事件
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Every key down, back included, is offered to the media button controller before default
     * handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b = mMediaButtonController.onKeyDown(keyCode);
        if (b) { // 如果覆盖或检测到了,不再执行默认事件
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    // ###########################################以上是点击事件################################################

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Turning VR on locks landscape and switches gesture control off. Turning it off returns
        // orientation to the user's setting but leaves the control mode as it was; updateUI runs
        // before the player switches.
        int id = buttonView.getId();
        if (id == R.id.id_sc_vr_mode) {
            Timber.i("id_sc_vr_mode check");
            if (isChecked) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                isVrMode = true;
                mPlayerView.setControllerState(false);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                isVrMode = false;
            }
            updateUI();
            mPlayerView.switchVRMode(isChecked);
        }
    }

    /**
     * For the progress bar, the bubble shows the position in milliseconds as mm:ss. For example,
     * 125000 ms gives 125 s, minute 2 and second 5, shown as 02:05; minutes past 99 simply print
     * more digits.
     */
    @Override
    public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
        switch (seekBar.getId()) {
            case R.id.sb_progress:
                int time = seekBar.getProgress() / 1000;
                String minute = "" + (time / 60);
                if (minute.length() == 1) {
                    minute = "0" + minute;
                }
                String second = "" + (time % 60);
                if (second.length() == 1) {
                    second = "0" + second;
                }
                String positionFormatText = String.format("%s:%s", minute, second);
                seekBar.setIndicatorFormatter(positionFormatText);
                // Seeks live only while the user drags, and positions within the last 3000 ms are
                // clamped back. With a max of 60000 and progress 58500, 61500 exceeds 60000, so
                // the seek goes to 57000.
                if (!isAutoChangeSeekBar) {
                    if (seekBar.getProgress() + 3000 > seekBar.getMax()) {
                        mPlayerView.seek(seekBar.getMax() - 3000);
                    } else {
                        mPlayerView.seek(seekBar.getProgress());
                    }
                }
                break;
            // Brightness applies on every change but is saved as appBright only when the drag
            // ends.
            case R.id.sb_progress_blight:
                BrightnessTools.setBrightness(this, value);
                seekBar.setIndicatorFormatter(String.format("%d", value));
                break;
        }
    }

    /**
     * Dragging the progress bar stops updateUI from moving it and lets onProgressChanged seek.
     */
    @Override
    public void onStartTrackingTouch(DiscreteSeekBar seekBar) {
        switch (seekBar.getId()) {
            case R.id.sb_progress:
                isAutoChangeSeekBar = false;
                break;
        }
    }

    /**
     * Ends a drag with the same 3-second clamp, also moving the thumb to the clamped spot. It then
     * resumes playback, even if playback was paused before, and turns automatic bar updates back
     * on.
     */
    @Override
    public void onStopTrackingTouch(DiscreteSeekBar seekBar) {
        switch (seekBar.getId()) {
            case R.id.sb_progress:
                if (seekBar.getProgress() + 3000 > seekBar.getMax()) {
                    mPlayerView.seek(seekBar.getMax() - 3000);
                    seekBar.setProgress(seekBar.getMax() - 3000);
                } else {
                    mPlayerView.seek(seekBar.getProgress());
                }
                mPlayerView.resume();
                isAutoChangeSeekBar = true;
                break;
            case R.id.sb_progress_blight:
                SharedPreferencesTools.getInstance(PlayerActivity.this).putInteger("appBright", seekBar.getProgress());
                break;
        }
    }

    // -----------------------------------right---------------------------------------------
    private void dismissRightMenu() {
        // Closing the menu also hides the toolbar, so the player is left with no overlay.
        showRightBar = false;
        updateUI();
        hideToolbar();
    }

    private void showRightMenu() {
        showRightBar = true;
        updateUI();
    }

    // -----------------------------------toolbar----------------------------------------------
    private void showToolBar() {
        showToolBar = true;
        updateUI();
    }

    private void hideToolbar() {
        showToolBar = false;
        updateUI();
    }

    private void switchNextSource() {
        switchSource(getNextSource());
    }

    private void switchPrevSource() {
        switchSource(getPreSource());
    }

    /**
     * Ignored while a load is in progress. switchMode sets mMode from the target's name before
     * loadSource, so updateUI already shows the new mode's controls during loading.
     */
    private void switchSource(String target) {
        if (isLoadingSource) {
            return;
        }
        // An empty target (no next source for a url outside the list) keeps the current source.
        if (TextUtils.isEmpty(target)) {
            hideLoading();
            return;
        }
        Insta360Log.setEnabled(true);
        switchMode(target);
        updateUI();
        loadSource(target);
    }

    // ------------------------------------渲染--------------------------------------------------
    private void renderResume() {
        // Resumes playback and the player's rendering and takes a new wake lock, once per paused
        // period.
        if (mRenderPause) {
            mPlayerView.resume();
            mPlayerView.onResume();
            acquireWakeLock();
            mRenderPause = false;
        }
    }

    /**
     * Stops rendering before pausing playback, the reverse of renderResume's order, and lets the
     * screen sleep again.
     */
    private void renderPause() {
        if (!mRenderPause) {
            mPlayerView.onPause();
            mPlayerView.pause();
            releaseWakeLock();
            mRenderPause = true;
        }
    }

    /**
     * Posts to the UI thread because taskEnd may arrive elsewhere; a banner already on screen
     * blocks a second one.
     */
    private void showSaveSuccess() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Timber.i("show");
                if (!Alerter.isShowing()) {
                    Alerter.create(PlayerActivity.this).setText(R.string.save_successful).show();
                }
            }
        });
    }

    /**
     * Registers the saved file with the media scanner under JPEG MIME types so gallery apps can
     * find it; the completion callback does nothing.
     */
    private void AddToSystemGallery(String filePath) {
        MediaScannerConnection.scanFile(this, new String[]{filePath}, new String[]{"image/jpeg", "image/jpg"}, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
            }
        });
    }

    /**
     * On the worker thread, decodes the original at half size in each dimension, redraws it 4096
     * wide with the height kept in proportion, and writes it as quality-100 JPEG to the current
     * url's cache path before playing it. For example, an 11000x5500 original decodes as
     * 5500x2750, and 2750*4096/5500 gives a 4096x2048 output.
     */
    public void compress(File originFile) {
        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 2;    // width，hight设为原来的二分之一
                Bitmap bitmap = BitmapFactory.decodeFile(originFile.getAbsolutePath(), options);
                int targetSize = 4096;
                // Integer arithmetic: the multiplication comes before the division so the ratio is
                // not cut down to zero.
                int targetHeight = bitmap.getHeight() * targetSize / bitmap.getWidth();

                Timber.i("targetSize:" + targetSize + "," + targetHeight);
                // 创建一张缩放后新图
                Bitmap newBitmap = Bitmap.createBitmap(targetSize, targetHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(newBitmap);
                RectF rectF = new RectF(0, 0, targetSize, targetHeight);
                canvas.drawBitmap(bitmap, null, rectF, null);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

                // Write errors are only printed, and playback is still started with the cache path
                // afterwards.
                try {
                    FileOutputStream fos = new FileOutputStream(getSmallerWorkUrl(url));
                    fos.write(baos.toByteArray());
                    fos.flush();
                    fos.close();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // Both bitmaps are recycled once the encoded bytes have been written, since only
                // the bytes are still needed.
                newBitmap.recycle();
                bitmap.recycle();

                playInUIThread(getSmallerWorkUrl(url), targetSize, targetHeight);
            }
        });

    }

    /**
     * Returns the entry after the current url, wrapping from last to first; an empty url, an empty
     * list or a url not in the list yields an empty string. For example, with three files and the
     * current one at index 2, the result is index 0.
     */
    private String getNextSource() {
        if (TextUtils.isEmpty(url) || mFiles.isEmpty()) {
            return "";
        }
        int index = mFiles.indexOf(url);
        String target = "";
        if (index < 0) { // 未找到
            return target;
        }
        index += 1;
        if (index >= mFiles.size()) { // 后面就去尝试从头播起
            index = 0;
        }
        target = mFiles.get(index);
        return target;
    }

    /**
     * Returns the entry before the current url, wrapping from first to last. A url not in the list
     * gets index -1, which becomes -2 and also wraps, so it yields the last entry rather than an
     * empty string.
     */
    private String getPreSource() {
        if (TextUtils.isEmpty(url) || mFiles.isEmpty()) {
            return "";
        }
        int index = mFiles.indexOf(url);
        index -= 1;
        if (index < 0) { // 尝试播最后一个
            index = mFiles.size() - 1;
        }
        return mFiles.get(index);
    }

    /**
     * Urls ending in jpg or png, in any case, count as images; anything else, jpeg included, is
     * treated as a video or stream.
     */
    private boolean isImage() {
        return url.toLowerCase().endsWith("jpg") || url.toLowerCase().endsWith("png");
    }

    /**
     * Shared by both download tasks. Most callbacks only log, and taskEnd tells the two apart by
     * comparing the finished task with the two task fields.
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void taskStart(@NonNull DownloadTask task) {
            Timber.i("download taskStart");
        }

        @Override
        public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaderFields) {
            Timber.i("download connectTrialStart");
        }

        @Override
        public void connectTrialEnd(@NonNull DownloadTask task, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
            Timber.i("download connectTrialEnd");
        }

        @Override
        public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause cause) {
            Timber.i("download downloadFromBeginning");
        }

        @Override
        public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {
            Timber.i("download downloadFromBreakpoint");
        }

        @Override
        public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
            Timber.i("download connectStart");
        }

        @Override
        public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
            Timber.i("download connectEnd");
        }

        @Override
        public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {
            Timber.i("download fetchStart");
        }

        @Override
        public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
            Timber.i("download progress:" + blockIndex + "," + increaseBytes);
        }

        @Override
        public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {
            Timber.i("download fetchEnd");
        }

        @Override
        public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
            // Only completed downloads are acted on. A cancelled or failed end only frees its task
            // field, so a later save can start, and ends a downscale download's loading as a failed
            // load.
            if (cause != EndCause.COMPLETED) {
                if (downloadTask == task) {
                    downloadTask = null;
                }
                if (loadSmallerFileTask == task) {
                    loadSmallerFileTask = null;
                    loadSourceFail();
                }
                return;
            }
            // A completed save shows the success banner, registers the file with the media scanner
            // and frees the slot for another save.
            if (downloadTask != null && downloadTask == task) {
                showSaveSuccess();
                AddToSystemGallery(task.getFile().getAbsolutePath());
                downloadTask = null;
            }

            // A completed download of an oversized original is passed to compress, which writes
            // the cached copy and starts playback.
            if (loadSmallerFileTask != null && loadSmallerFileTask == task) {
                compress(loadSmallerFileTask.getFile());
                loadSmallerFileTask = null;
            }
        }
    };

    /**
     * Projection choices cycled by onClickRenderEffect and mapped to icons and labels in updateUI.
     */
    enum Strategy {
        FishEye,
        LittleStar,
        Perspective
    }

    /**
     * Creates a new screen-bright wake lock on each call; renderResume limits this to once per
     * resume. Without the WAKE_LOCK permission, acquire throws SecurityException, which is only
     * logged.
     */
    private void acquireWakeLock() {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "Insta360Player");
        try {
            mWakeLock.acquire();
        } catch (SecurityException e) {
            Log.e("error", "You have to add\n\t" + "<uses-permission android:name=\"android.permission.WAKE_LOCK\"/>\n" + "to your AndroidManifest.xml !");
        }
    }

    /**
     * Releases only a lock that is held, so a failed acquire or a repeated call does nothing.
     */
    private void releaseWakeLock() {
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }

    /**
     * Passing true requests transient audio focus for music with no listener, which asks other
     * players to pause; false abandons it. Returns whether the audio manager answered
     * AUDIOFOCUS_REQUEST_GRANTED, and false for a null context.
     */
    public static boolean muteAudioFocus(Context context, boolean bMute) {
        if (context == null) {
            Log.d("ANDROID_LAB", "context is null.");
            return false;
        }
        boolean bResult = false;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (bMute) {
            int result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            bResult = (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        } else {
            int result = am.abandonAudioFocus(null);
            bResult = (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        }
        Log.d("ANDROID_LAB", "pauseMusic bMute=" + bMute + " result=" + bResult);
        return bResult;
    }

    /**
     * Formats millisecond values as mm:ss / mm:ss, padding single digits with a zero. For example,
     * current 65000 and total 3600000 give 01:05 / 60:00.
     */
    private String formatTime(long current, long total) {
        long currentFormat = current / 1000;
        long totalFormat = total / 1000;
        StringBuilder sb = new StringBuilder();
        String currentMinute = "" + currentFormat / 60;
        if (currentMinute.length() == 1) {
            currentMinute = "0" + currentMinute;
        }
        sb.append(currentMinute).append(":");
        String currentSecond = "" + currentFormat % 60;

        if (currentSecond.length() == 1) {
            currentSecond = "0" + currentSecond;
        }
        sb.append(currentSecond).append(" / ");
        String totalMinute = "" + totalFormat / 60;
        if (totalMinute.length() == 1) {
            totalMinute = "0" + totalMinute;
        }
        sb.append(totalMinute).append(":");
        String totalSeconds = "" + totalFormat % 60;
        if (totalSeconds.length() == 1) {
            totalSeconds = "0" + totalSeconds;
        }
        sb.append(totalSeconds);
        return sb.toString();
    }

    /**
     * dp和px转换
     */
    public static int dp2px(Context mContext, int dpValue) {
        // The int cast rounds toward zero: 36 dp at density 2.625 is 94.5 and is returned as 94.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, mContext.getResources().getDisplayMetrics());
    }

    /**
     * Shown before each user-started switch and hidden again by hideLoading when loading ends.
     */
    private void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mLayoutLoadingSwitch.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Also resets sourceLoadProgress to -2, but does not call updateUI, so the buffering layout
     * disappears only on the next redraw.
     */
    private void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sourceLoadProgress = -2;
                mLayoutLoadingSwitch.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reads the url extra, finishing the activity when it is empty, and sets mMode from it through
     * switchMode.
     */
    private void checkUrl() {
        url = getIntent().getExtras().getString("url");
        if (TextUtils.isEmpty(url)) {
            finish();
        }
        switchMode(url);
    }

    /**
     * Title text for the toolbar. A local path gives its file name, http and https urls give the
     * text after the last slash, RTMP and RTSP streams show a network-stream label, and anything
     * else shows nothing; scheme checks ignore case.
     */
    private String getFileName(String url) {
        String lowerCaseUrl = url.toLowerCase();
        if (TextUtils.isEmpty(url)) {
            return "";
        } else if (url.startsWith("/")) {
            File file = new File(url);
            return file.getName();
        } else if (lowerCaseUrl.startsWith("http")) {
            return url.substring(url.lastIndexOf("/") + 1);
        } else if (lowerCaseUrl.startsWith("rtmp://") || lowerCaseUrl.startsWith("rtsp://")) {
            return getString(R.string.network_stream);
        } else {
            return "";
        }
    }

    /**
     * The mode comes from case-sensitive substrings checked in order, so 3d beats origin and a url
     * containing both is treated as 3D; everything else is panoramic.
     */
    private void switchMode(String url) {
        if (url.contains("3d")) {
            mMode = MODE_3D;
        } else if (url.contains("origin")) {
            mMode = MODE_UN_PANO;
        } else {
            mMode = MODE_PANO;
        }
    }

    /**
     * Portrait stretches the menu scroll view across the width with wrapped height and indents the
     * operate row by 36 dp. Landscape gives it full height at the media_controller_width size with
     * an 84 dp indent; the existing layout params objects are changed in place.
     */
    private void resizeUI() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mScrollView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mViewOperate.getLayoutParams();
            params1.setMargins(dp2px(this, 36), 0, 0, 0);
        } else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mScrollView.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            params.width = (int) getResources().getDimension(R.dimen.media_controller_width);
            RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) mViewOperate.getLayoutParams();
            params1.setMargins(dp2px(this, 84), 0, 0, 0);
        }
    }
}
