/*
 * Drives a camera preview screen: it coordinates six child view models (photo, video, live stream,
 * exposure, property, curves), exposes data-binding observables for visibility and enablement, and
 * turns shutter-button presses into camera requests. The capture mode lives in the shared
 * companion field currentIconPosition and the selected settings tab in currentTabPosition, and the
 * show/hide, apply and template methods branch on these two. Camera calls are RxJava streams
 * subscribed with the inherited responseObserver, and their answers come back through the
 * overridden process* methods, which update camera state bits, timers and dialogs. Templates are
 * read, applied and rewritten as JSON through Gson, with each mode's selected template id kept in
 * CameraProperty. initUI wires the child callbacks and LiveData sources that the mode and tab
 * handlers rely on, so it runs before them.
 */
package com.melsatra.pro.viewmodel.pro1

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.ImageView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.melsatra.insta360.sdk.render.player.PlayerDelegate
import com.melsatra.pro.R
import com.melsatra.pro.base.extensions.showEstimatedView
import com.melsatra.pro.base.extensions.showTooSlowView
import com.melsatra.pro.base.utils.GsonUtils
import com.melsatra.pro.base.utils.calcLeftTime
import com.melsatra.pro.base.utils.formatSecondToString
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.manager.interact.StorageSpeedTestInteract
import com.melsatra.pro.manager.interact.preview.StartPreviewInteract
import com.melsatra.pro.manager.interact.preview.StopPreviewInteract
import com.melsatra.pro.manager.interact.template.FetchAllTemplateByTypeInteract
import com.melsatra.pro.manager.interact.template.FetchAllTemplateInteract
import com.melsatra.pro.manager.interact.template.UpdateTemplateInteract
import com.melsatra.pro.model.cache.CameraProperty
import com.melsatra.pro.ui.binding.observable.AudioGainObservable
import com.melsatra.pro.viewmodel.ViewModel
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.prosdk.api.bean.LenParam
import com.melsatra.prosdk.api.bean.LiveParam
import com.melsatra.prosdk.api.bean.OptionsParam
import com.melsatra.prosdk.api.bean.PreviewParam
import com.melsatra.prosdk.api.bean.RecordParam
import com.melsatra.prosdk.api.bean.ResultParam
import com.melsatra.prosdk.api.bean.StorageSpeedTestParam
import com.melsatra.prosdk.api.bean.options.PropertyOptions
import com.melsatra.prosdk.api.entity.MessageResult
import com.melsatra.prosdk.api.entity.StateResult
import com.melsatra.prosdk.api.service.ResponseState
import com.melsatra.prosdk.camera.MICTYPE
import com.melsatra.template.Curves
import com.melsatra.template.Live
import com.melsatra.template.Photo
import com.melsatra.template.Template
import com.melsatra.template.Video
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import org.jetbrains.anko.toast
import timber.log.Timber

/**
 * Every dependency is injected. The six child view models are public, so callers and layouts reach
 * their observables through this view model, while the interacts stay private and are only used by
 * this class's methods.
 */
class PreviewViewModel @Inject constructor(private val startPreviewInteract: StartPreviewInteract,
                                           private val stopPreviewInteract: StopPreviewInteract,
                                           private val updateTemplateInteract: UpdateTemplateInteract,
                                           private val fetchAllTemplateByTypeInteract: FetchAllTemplateByTypeInteract,
                                           private val fetchAllTemplateInteract: FetchAllTemplateInteract,
                                           private val storageSpeedTestInteract: StorageSpeedTestInteract,
                                           val photoViewModel: PhotoViewModel,
                                           val videoViewModel: VideoViewModel,
                                           val liveStreamViewModel: LiveStreamViewModel,
                                           val exposureViewModel: ExposureViewModel,
                                           val propertyViewModel: PropertyViewModel,
                                           val curvesViewModel: CurvesViewModel,
                                           context: Context) : ViewModel(context) {

    var isRestore: Boolean = false

    /**
     * Index of the selected settings tab. Only tabSelectedListener writes it, and it starts at
     * TAB_GENERAL. The mode handlers and template appliers read it to decide which panel to
     * refresh.
     */
    private var currentTabPosition = TAB_GENERAL

    /**
     * Invoked by showCurves when the curves tab opens for a RAW photo or a flat-color video,
     * before the tips are made visible.
     */
    var updateCurvesTipsUI: (() -> Unit)? = null

    /**
     * Receives the stabilization flag that processGetOptions parses after getOptions has been
     * called.
     */
    var updateStabilizationCallback: ((Boolean) -> Unit)? = null

    /**
     * Receives the curves undo history each time a template is applied, after
     * CameraProperty.controlPoints has already been replaced.
     */
    var curvesUpdateChanged: ((String) -> Unit)? = null

    /**
     * The setter hands the same callback to all six child view models, so a change in any panel
     * reports through one listener; the value is passed on, not kept here.
     */
    var templateValueChangedCallback: ((value: Boolean) -> Unit)? = null
        set(callback) {
            photoViewModel.valueChangedCallback = callback
            videoViewModel.valueChangedCallback = callback
            liveStreamViewModel.valueChangedCallback = callback
            exposureViewModel.valueChangedCallback = callback
            propertyViewModel.valueChangedCallback = callback
            curvesViewModel.valueChangedCallback = callback
        }

    /**
     * Spinner over the take button. It is shown when a photo, record or live request starts and
     * hidden by the matching result, by a preview sync or by showNormalUI.
     */
    val showTakeLoading = ObservableInt(View.GONE)
    /**
     * Starts visible and is cleared by processStartPreview or processStopPreview. stopPreview
     * shows it again only when it actually sends a stop request.
     */
    val showLoading = ObservableInt(View.VISIBLE)
    val showPreviewLoading = ObservableInt(View.VISIBLE)
    val showTools = ObservableInt(View.VISIBLE)
    /**
     * Decided once at construction and not evaluated again later.
     */
    val showMic = if (isSupportShowMic()) ObservableInt(View.VISIBLE) else ObservableInt(View.GONE)
    /**
     * Maps each MICTYPE value to its localized label; the strings are resolved once from the
     * constructor context.
     */
    val micTypeStr = mapOf(
            MICTYPE.MUTE.value to context.getString(R.string.no_mic),
            MICTYPE.BUILT_IN.value to context.getString(R.string.built_in_mic),
            MICTYPE.THREE_DOT_FIVE_MM.value to context.getString(R.string.three_dot_five_mic),
            MICTYPE.USB.value to context.getString(R.string.usb_mic)
    )
    val showTabs = ObservableInt(View.VISIBLE)
    val showTabWithCurves = ObservableInt(View.VISIBLE)
    val showTabWithoutCurves = ObservableInt(View.GONE)
    val title = ObservableField<String>()
    val takePhotoSelected = ObservableBoolean(true)
    val takeVideoSelected = ObservableBoolean(false)
    val takeLiveSelected = ObservableBoolean(false)
    val takeBackgroundRes = ObservableInt(R.drawable.btn_take_picture)
    val takeEnabled = ObservableBoolean(true)
    val switchTakeModeEnabled = ObservableBoolean(true)
    /**
     * Reading a true value also highlights the template name, so every binding read while the
     * button is shown applies the highlight again. Setting the value never does that by itself.
     */
    val showSaveButton = object : ObservableBoolean(false) {
        override fun get(): Boolean {
            return super.get().also {
                if (it) {
                    highlightTemplateName()
                }
            }
        }
    }
    val showRecordingDialog = ObservableInt(View.GONE)
    val showLivingDialog = ObservableInt(View.GONE)
    val showStorageSpeedTest = ObservableInt(View.GONE)
    val showStorageSpeedTesting = ObservableInt(View.GONE)
    val showStorageSpeedTestFailed = ObservableInt(View.GONE)
    val storageSpeedTestFailedText = ObservableField<String>("")
    val showStorageSpeedTestSuccess = ObservableInt(View.GONE)
    val showAudioGain = ObservableInt(View.VISIBLE)
    val showPreviewExit = ObservableInt(View.GONE)
    val showTimestamp = ObservableBoolean(false)
    val timestamp = ObservableField<String>()
    val showLeftTimestamp = ObservableBoolean(false)
    val left = ObservableField<String>()
    val togglePreviewRenderer = ObservableBoolean(false)
    val hasSdCard = ObservableBoolean(ProCamera.hasSdCard)
    val templateName = ObservableField<String>(context.getString(R.string.templates))
    val templateNameHighlight = ObservableBoolean(false)
    /**
     * Posted true after a start-preview response and false after a stop-preview response.
     */
    val preview = MutableLiveData<Boolean>()
    /**
     * These mediators relay the child view models' results and only emit after initUI has added
     * their sources.
     */
    val picture = MediatorLiveData<String>()
    val record = MediatorLiveData<Boolean>()
    val live = MediatorLiveData<Boolean>()
    /**
     * Posted by initTemplateList: false when no template exists at all, true otherwise.
     */
    val showTemplateSettings = MutableLiveData<Boolean>()
    val liveUrl
        get() = liveStreamViewModel.liveUrl
    /**
     * Built on every read from the current ServiceFactory.host, so a host change takes effect
     * without recreating the view model.
     */
    val previewUrl
        get() = "rtmp://" + ServiceFactory.host + "/live/preview"
    var tabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        // Tab positions are read as TAB_* constants, so the TabLayout order has to match them. A
        // null tab throws instead of keeping the old position. A position outside the four
        // constants only updates currentTabPosition and shows nothing.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            currentTabPosition = tab?.position ?: throw NullPointerException()
            when (currentTabPosition) {
                TAB_GENERAL -> {
                    showGeneral()
                }
                TAB_EXPOSURE -> {
                    showExposure()
                }
                TAB_PROPERTY -> {
                    showProperty()
                }
                TAB_CURVE -> {
                    showCurves()
                }
            }
        }
    }
    val audioGainObservable = AudioGainObservable()
    /**
     * Lets the slow-storage warning in syncUpdateLiveSaveFileUI fire once per live session;
     * startLive with a parameter re-arms it.
     */
    private var showOnceInLive = true
    /**
     * Whether the live stream also saves files. startLive and processLiveState set it, and it
     * decides whether the remaining-time estimate is shown.
     */
    private var needShow = false

    // 初始化UI状态后，外面同步参数
    fun initUI() {
        // Starts with only the photo panel visible. The wiring and tab setup below then correct
        // visibility for the actual currentIconPosition.
        photoViewModel.showPhoto.set(View.VISIBLE)
        videoViewModel.showVideo.set(View.GONE)
        liveStreamViewModel.showLive.set(View.GONE)
        exposureViewModel.showExposure.set(View.GONE)
        propertyViewModel.showProperty.set(View.GONE)
        curvesViewModel.showCurves.set(View.GONE)
        // 照片UI
        initPhotoViewModel()
        // 录像UI
        initVideoViewModel()
        // 直播UI
        initLiveStreamViewModel()
        // 曝光UI
        initExposureViewModel()
        // 色彩UI
        initCurvesViewModel()
        // 初始状态
        initTakeIconState()
        // 初始Tab UI
        initTabUI()
        // Runs last because it reads currentIconPosition and the video mode to decide which panel
        // and audio-gain button end up visible.
        initTabContentUI()
    }

    // 初始化PhotoViewModel
    private fun initPhotoViewModel() {
        // Seeds the delay timer and AEB selections from the cached CameraProperty values before
        // the callbacks are installed.
        photoViewModel.context = context
        photoViewModel.delayTimerSelectIndex = CameraProperty.delayTimer
        photoViewModel.aebSelectIndex = CameraProperty.aeb
        // The check also covers a template apply, so a mode change caused by restoring or applying
        // exposure leaves those values as they are.
        photoViewModel.photoModeChangedCallback = {
            // 若由于恢复曝光而改变到对应的拍照下的参数，下面的都不要执行
            if (!exposureViewModel.isRestoreExposure && !exposureViewModel.isApplyExposure) {
                exposureViewModel.updateExposure(photoViewModel.mode)
            }
        }
        // Forwards each picture result unchanged; postValue delivers it on the main thread.
        picture.addSource(photoViewModel.picture) {
            picture.postValue(it)
        }
        // Counterpart of takePicture, which disabled every panel. The photo view model invokes
        // this callback after the take, and it re-enables them.
        photoViewModel.takePictureCallback = {
            toggleAllUI(true)
        }
    }

    // 初始化VideoViewModel
    private fun initVideoViewModel() {
        videoViewModel.context = context
        // Routes through showAudioGain, so the audio-type and camera-support checks still apply to
        // video.
        videoViewModel.showAudioGain = {
            showAudioGain()
        }
        videoViewModel.hideAudioGain = {
            hideAudioGain()
        }
        // Mode, content type and frame-rate changes each recompute exposure from
        // photoViewModel.mode, but none of them does so while an exposure restore is running.
        videoViewModel.videoModeCallback = {
            if (!exposureViewModel.isRestoreExposure) {
                exposureViewModel.updateExposure(photoViewModel.mode)
            }
        }
        videoViewModel.videoContentTypeCallback = {
            if (!exposureViewModel.isRestoreExposure) {
                exposureViewModel.updateExposure(photoViewModel.mode)
            }
        }
        videoViewModel.videoFramerateCallback = {
            if (!exposureViewModel.isRestoreExposure) {
                exposureViewModel.updateExposure(photoViewModel.mode)
            }
        }
        // Each record result clears the take spinner and the shared isTaking flag before it is
        // relayed, whether the request started or stopped recording.
        record.addSource(videoViewModel.record) {
            showTakeLoading.set(View.GONE)
            isTaking = false
            record.postValue(it)
        }
    }

    // 初始化LiveStreamViewModel
    private fun initLiveStreamViewModel() {
        liveStreamViewModel.context = context
        // Same as for recording: every live result clears the spinner and isTaking before it is
        // relayed.
        live.addSource(liveStreamViewModel.live) {
            showTakeLoading.set(View.GONE)
            isTaking = false
            live.postValue(it)
        }
    }

    // 初始化ExposureViewModel
    private fun initExposureViewModel() {
        exposureViewModel.context = context
        // Only a switch to long shutter acts here. It raises the video interval so it fits the
        // shutter; see updateVideoIntervalOrLongShutter.
        exposureViewModel.showLongShutterCallback = {
            if (it) {
                updateVideoIntervalOrLongShutter()
            }
        }
    }

    private fun initCurvesViewModel() {
        curvesViewModel.context = context
    }

    // 设置所有子模块UI可交互性
    fun toggleAllUI(enable: Boolean) {
        toggleGeneralUI(enable)
        toggleExposureUI(enable)
        togglePropertyUI(enable)
        toggleCurvesUI(enable)
    }

    // 设置通用子模块UI可交互性
    fun toggleGeneralUI(enable: Boolean) {
        // 照片
        photoViewModel.modeEnabled.set(enable)
        photoViewModel.contentTypeEnabled.set(enable)
        photoViewModel.opticalFlowEnabled.set(enable)
        photoViewModel.delayTimerEnabled.set(enable)
        photoViewModel.oldHdrObservable.hdrEvEnabled.set(enable)
        photoViewModel.aebEnabled.set(enable)
        photoViewModel.bracketEvEnabled.set(enable)
        // 录像
        videoViewModel.modeEnabled.set(enable)
        videoViewModel.contentTypeEnabled.set(enable)
        videoViewModel.realTimeStitchEnabled.set(enable)
        videoViewModel.spVideoStitchResolutionEnabled.set(enable)
        videoViewModel.videoBitrateObservable.bitrateEnabled.set(enable)
        videoViewModel.spVideoSingleLensResolutionEnabled.set(enable)
        videoViewModel.flatColorModeEnabled.set(enable)
        videoViewModel.timelapseIntervalEnabled.set(enable)
        // 直播
        liveStreamViewModel.spLiveModeEnabled.set(enable)
        liveStreamViewModel.spContentTypeEnabled.set(enable)
        liveStreamViewModel.spLiveStitchResolutionEnabled.set(enable)
        liveStreamViewModel.enabledLiveStitchBitrate.set(enable)
        liveStreamViewModel.spLiveProjectionEnabled.set(enable)
        liveStreamViewModel.spLiveFormatEnabled.set(enable)
        liveStreamViewModel.enabledLayoutLiveStreamingUrl.set(enable)
        liveStreamViewModel.spLiveSingleLensResolutionEnabled.set(enable)
        liveStreamViewModel.saveOriginEnabled.set(enable)
        liveStreamViewModel.saveStitchEnabled.set(enable)
        // 拍照录像直播切换
        switchTakeModeEnabled.set(enable)
    }

    // 设置曝光UI可交互性
    fun toggleExposureUI(enable: Boolean) {
        exposureViewModel.spExposureModeEnabled.set(enable)
        exposureViewModel.isoCapEnabled.set(enable)
        exposureViewModel.evEnabled.set(enable)
        exposureViewModel.isoEnabled.set(enable)
        exposureViewModel.shutterEnabled.set(enable)
        exposureViewModel.longShutterEtEnabled.set(enable)
        exposureViewModel.wbEnabled.set(enable)
        exposureViewModel.resetButtonEnabled.set(enable)
    }

    // 设置Property UI可交互性
    fun togglePropertyUI(enable: Boolean) {
        propertyViewModel.brightnessEnabled.set(enable)
        propertyViewModel.saturationEnabled.set(enable)
        propertyViewModel.contrastEnabled.set(enable)
        propertyViewModel.sharpnessEnabled.set(enable)
        propertyViewModel.resetButtonEnabled.set(enable)
    }

    // 设置Curves UI可交互性
    fun toggleCurvesUI(enable: Boolean) {
        curvesViewModel.curvesEnabled.set(enable)
        curvesViewModel.resetButtonEnabled.set(enable)
    }

    fun getPhotoThumbnail(imageView: ImageView) {
        photoViewModel.getThumbnail(imageView)
    }

    fun showPhotoThumbnail(thumbUrl: String, ivThumb: ImageView) {
        photoViewModel.showThumb(thumbUrl, ivThumb)
    }

    fun notifyPhotoValueChanged() {
        photoViewModel.valueChanged = true
    }

    /**
     * A user tap switches mode as a non-sync change. It then resets the template name label and
     * clears the selected template id of all three modes, so no template stays marked after a
     * manual switch.
     */
    fun onIvPhotoClicked(v: View) {
        onIvPhotoClicked(false)
        updateNormalTemplateName()
        clearSelected()
    }

    /**
     * isSyncing is true when the camera is already taking a photo and the UI is catching up (see
     * syncTakePhotoingState). In that case the save button and the exposure are left untouched.
     */
    private fun onIvPhotoClicked(isSyncing: Boolean) {
        updateCurrentIconPosition(ICON_PHOTO)
        if (!isSyncing) {
            showSaveButton.set(false)
        }
        title.set(context.getString(R.string.photo))
        hideAudioGain()
        initTakeIconState()

        // isTaking is raised only around the exposure update, so code reading the shared flag
        // during that call sees a take in progress. Afterwards it is cleared, whatever value it
        // held before.
        isTaking = true
        if (!isSyncing) {
            exposureViewModel.updateExposure(photoViewModel.mode)
        }
        isTaking = false
        // Only the general and curves tabs show mode-specific content. On the exposure and
        // property tabs the visible panel stays as it was.
        when (currentTabPosition) {
            TAB_GENERAL -> {
                hideGeneral()
                showPhotoUI()
                photoViewModel.delayTimerSelectIndex = CameraProperty.delayTimer
            }
            TAB_CURVE -> {
                showCurves()
            }
        }
    }

    fun isVideoTimelapse() = videoViewModel.isTimelapse()

    fun onIvVideoClicked(v: View) {
        onIvVideoClicked(false)
        updateNormalTemplateName()
        clearSelected()
    }

    /**
     * Same flow as the photo handler. The audio-gain button is offered only on the general tab and
     * never for timelapse video.
     */
    fun onIvVideoClicked(isSyncing: Boolean) {
        updateCurrentIconPosition(ICON_VIDEO)
        if (!isSyncing) {
            showSaveButton.set(false)
        }
        title.set(context.getString(R.string.record))
        // 延时摄影或不在通用Tab时隐藏音量按钮
        if (!videoViewModel.isTimelapse() && currentTabPosition == TAB_GENERAL) {
            showAudioGain()
        } else {
            hideAudioGain()
        }
        initTakeIconState()

        isTaking = true
        if (!isSyncing) {
            exposureViewModel.updateExposure(photoViewModel.mode)
        }
        isTaking = false
        when (currentTabPosition) {
            TAB_GENERAL -> {
                hideGeneral()
                showVideoUI()
            }
            TAB_CURVE -> {
                showCurves()
            }
        }
    }

    fun updateLiveFormatUrl() {
        liveStreamViewModel.updateLiveFormatUrl()
    }

    fun onIvLiveClicked(v: View) {
        onIvLiveClicked(false)
        updateNormalTemplateName()
        clearSelected()
    }

    /**
     * Live offers audio gain on the general tab, still subject to the checks inside showAudioGain,
     * and hides it on every other tab.
     */
    fun onIvLiveClicked(isSyncing: Boolean) {
        updateCurrentIconPosition(ICON_LIVE)
        if (!isSyncing) {
            showSaveButton.set(false)
        }
        title.set(context.getString(R.string.live_streaming))
        when (currentTabPosition) {
            TAB_GENERAL -> {
                showAudioGain()
            }
            else -> {
                hideAudioGain()
            }
        }
        initTakeIconState()

        isTaking = true
        if (!isSyncing) {
            exposureViewModel.updateExposure(photoViewModel.mode)
        }
        isTaking = false
        when (currentTabPosition) {
            TAB_GENERAL -> {
                hideGeneral()
                showLiveUI()
            }
            TAB_CURVE -> {
                showCurves()
            }
        }
    }

    fun updateGammaCurve(gamma: String) {
        curvesViewModel.updateGammaCurve(gamma)
    }

    fun notifyCurvesValueChanged() {
        curvesViewModel.valueChanged = true
    }

    /**
     * Saves the previous mode in lastIconPosition before switching. Both fields live in the
     * companion object, so they outlast this instance.
     */
    private fun updateCurrentIconPosition(icon: Int) {
        lastIconPosition = currentIconPosition
        currentIconPosition = icon
    }

    // 初始化拍照，录像或直播
    private fun initTakeIconState() {
        // All three flags are cleared first, so exactly one is set for a known icon position and
        // none for any other value.
        takePhotoSelected.set(false)
        takeVideoSelected.set(false)
        takeLiveSelected.set(false)
        when (currentIconPosition) {
            ICON_PHOTO -> {
                takePhotoSelected.set(true)
            }
            ICON_VIDEO -> {
                takeVideoSelected.set(true)
            }
            ICON_LIVE -> {
                takeLiveSelected.set(true)
            }
        }
    }

    // 初始化拍照录像界面UI
    private fun showPhotoUI() {
        title.set(context.getString(R.string.photo))
        photoViewModel.showPhoto.set(View.VISIBLE)
        photoViewModel.delayTimerSelectIndex = CameraProperty.delayTimer
        takeBackgroundRes.set(R.drawable.btn_take_picture)
    }

    /**
     * Any video mode other than normal hides real-time stitching. ObservableInt.set does not
     * notify when the value is already GONE, so notifyChange is needed to make the binding refresh
     * anyway.
     */
    private fun showVideoUI() {
        title.set(context.getString(R.string.record))
        if (!videoViewModel.isVideoNormal()) {
            videoViewModel.showVideoRealTimeStitching.set(View.GONE)
            // force update
            videoViewModel.showVideoRealTimeStitching.notifyChange()
        }
        videoViewModel.showVideo.set(View.VISIBLE)
        // While the camera reports a recording, the take button shows the stop icon, so reopening
        // the panel mid-recording keeps the matching action.
        if (ProCameraApi.isRecordMask()) {
            takeBackgroundRes.set(R.drawable.btn_take_record_stop)
        } else {
            takeBackgroundRes.set(R.drawable.btn_take_record)
        }
    }

    private fun showLiveUI() {
        title.set(context.getString(R.string.live_streaming))
        liveStreamViewModel.showLive.set(View.VISIBLE)
        // The live content type and projection selections are reloaded from CameraProperty each
        // time the panel is shown.
        liveStreamViewModel.contentTypeSelection = CameraProperty.liveContentType
        liveStreamViewModel.projectionSelection = CameraProperty.projectionType
        if (ProCameraApi.isLiveMask()) {
            takeBackgroundRes.set(R.drawable.btn_take_live_stop)
        } else {
            takeBackgroundRes.set(R.drawable.btn_take_live)
        }
    }

    // 初始化 Curve Tab
    private fun initTabUI() {
        // Exactly one of the two tab layouts is visible: the one with a curves tab when curves are
        // supported, the other one otherwise.
        if (isSupportCurves()) {
            showTabWithoutCurves.set(View.GONE)
            showTabWithCurves.set(View.VISIBLE)
        } else {
            showTabWithCurves.set(View.GONE)
            showTabWithoutCurves.set(View.VISIBLE)
        }
    }

    // 初始化当前内容界面
    private fun initTabContentUI() {
        // Picks the panel and audio-gain state for the mode held in currentIconPosition. An
        // unknown value leaves what the top of initUI set.
        when (currentIconPosition) {
            ICON_PHOTO -> {
                hideGeneral()
                hideAudioGain()
                showPhotoUI()
            }
            ICON_VIDEO -> {
                hideGeneral()
                if (videoViewModel.isTimelapse()) hideAudioGain() else showAudioGain()
                showVideoUI()
            }
            ICON_LIVE -> {
                hideGeneral()
                showAudioGain()
                showLiveUI()
            }
        }
    }

    // 隐藏General相关的界面
    private fun hideGeneral() {
        photoViewModel.showPhoto.set(View.GONE)
        videoViewModel.showVideo.set(View.GONE)
        liveStreamViewModel.showLive.set(View.GONE)
    }

    // 隐藏曝光相关的界面
    private fun hideExposure() {
        exposureViewModel.showExposure.set(View.GONE)
    }

    // 隐藏Property相关的界面
    private fun hideProperty() {
        propertyViewModel.showProperty.set(View.GONE)
    }

    // 隐藏Curves相关的界面
    private fun hideCurves() {
        curvesViewModel.showCurves.set(View.GONE)
    }

    /**
     * First makes the current mode's panel visible and hides the other tabs. The following when
     * then takes the first visible panel in photo, video, live order, so photo wins if more than
     * one is visible.
     */
    fun showGeneral() {
        when (currentIconPosition) {
            ICON_PHOTO -> {
                photoViewModel.showPhoto.set(View.VISIBLE)
            }
            ICON_VIDEO -> {
                videoViewModel.showVideo.set(View.VISIBLE)
            }
            ICON_LIVE -> {
                liveStreamViewModel.showLive.set(View.VISIBLE)
            }
        }
        hideExposure()
        hideProperty()
        hideCurves()
        when {
            photoViewModel.showPhoto.get() == View.VISIBLE -> {
                hideAudioGain()
                showPhotoUI()
            }
            videoViewModel.showVideo.get() == View.VISIBLE -> {
                if (videoViewModel.isTimelapse()) {
                    hideAudioGain()
                } else {
                    showAudioGain()
                }
                showVideoUI()
            }
            liveStreamViewModel.showLive.get() == View.VISIBLE -> {
                showAudioGain()
                showLiveUI()
            }
        }
    }

    /**
     * Each non-general tab hides audio gain and all three general panels before showing its own
     * panel.
     */
    fun showExposure() {
        Timber.i("showExposure()")
        hideAudioGain()
        hideGeneral()
        hideProperty()
        hideCurves()
        exposureViewModel.showExposure.set(View.VISIBLE)
    }

    fun showProperty() {
        hideAudioGain()
        hideGeneral()
        hideExposure()
        hideCurves()
        propertyViewModel.showProperty.set(View.VISIBLE)
    }

    fun showCurves() {
        hideAudioGain()
        hideGeneral()
        hideExposure()
        hideProperty()
        // A RAW photo or a flat-color video shows the curves tip and disables reset. Any other
        // case hides the tip and enables reset, overriding whatever toggleCurvesUI set earlier.
        if (isPhotoRaw() || isVideoFlatColor()) {
            updateCurvesTipsUI?.invoke()
            curvesViewModel.resetButtonEnabled.set(false)
            curvesViewModel.showCurvesTips.set(View.VISIBLE)
        } else {
            curvesViewModel.resetButtonEnabled.set(true)
            curvesViewModel.showCurvesTips.set(View.GONE)
        }
        curvesViewModel.showCurves.set(View.VISIBLE)
    }

    // 是否是RAW拍照
    private fun isPhotoRaw() =
            currentIconPosition == ICON_PHOTO && photoViewModel.isRaw()


    // 是否是Flat Color录像
    private fun isVideoFlatColor() =
            currentIconPosition == ICON_VIDEO && videoViewModel.isFlatColor()

    // 部分机型不支持AudioGain
    private fun showAudioGain() {
        // Needs both a non-zero CameraProperty.audioType and camera support. If either check
        // fails, the button keeps its current state rather than being hidden.
        if (CameraProperty.audioType != 0 && ProCamera.supportAudioGain) {
            showAudioGain.set(View.VISIBLE)
        }
    }

    // 隐藏音量按钮
    private fun hideAudioGain() {
        showAudioGain.set(View.GONE)
    }

    /**
     * videoInterval is stored as text, so an empty or non-numeric value makes toInt throw.
     */
    fun getVideoInterval() = videoViewModel.videoInterval.toInt()

    fun setVideoInterval(interval: String) {
        videoViewModel.videoInterval = interval
    }

    // 视频间隔不能小于2秒，开启长曝光时不能小于长曝光值加2秒
    fun updateVideoIntervalOrLongShutter() {
        // Example: with long shutter shown and longShutter "10", the floor is 2 + 10 = 12, so an
        // interval of "5" becomes "12" and is also written to CameraProperty. With long shutter
        // off the floor is 2, and a "5" stays. Values at or above the floor are never changed.
        when {
            !TextUtils.isEmpty(videoViewModel.videoInterval) -> {
                val interval = videoViewModel.videoInterval.toInt()
                // An empty longShutter counts as 0, which lowers the floor to 2.
                val baseLine = 2 + (if (exposureViewModel.longShutter.isEmpty()) 0 else exposureViewModel.longShutter.toInt()).toLong()
                val videoInterval = if (CameraProperty.showLongShutter) baseLine else 2L
                if (interval < videoInterval) {
                    videoViewModel.videoInterval = videoInterval.toString()
                    CameraProperty.videoInterval = videoInterval
                }
            }
            else -> {
                // 若本地没有VideoInterval值，设置成2
                videoViewModel.videoInterval = 2L.toString()
                CameraProperty.videoInterval = 2L
            }
        }
        // Afterwards an empty long-shutter field is refilled from CameraProperty. With long
        // shutter shown, the shutter option is then set to -1 through the exposure view model.
        if (TextUtils.isEmpty(exposureViewModel.longShutter)) {
            exposureViewModel.updateLongShutterValue(CameraProperty.longShutter.toString())
        }
        if (CameraProperty.showLongShutter) {
            exposureViewModel.updateShutterValueAndSetOption(-1)
        }
    }

    // 预览过程中同步拍摄状态和UI
    fun syncUpdatePreviewUI() {
        // Clears the take state only when the camera is previewing or idle and no recording is
        // running. After that, live can always be started, while photo and video need an SD card.
        if ((ProCameraApi.isLocalPreviewing() || ProCameraApi.isIdleOrPreview()) && !videoViewModel.isRecording) {
            showTakeLoading.set(View.GONE)
            isTaking = false
            if (currentIconPosition == ICON_PHOTO) {
                showLeftTimestamp.set(false)
            }
            if (currentIconPosition == ICON_LIVE) {
                takeEnabled.set(true)
            } else {
                takeEnabled.set(ProCamera.hasSdCard)
            }
        }
        // Timers, icons and the SD card label are synced whatever the check above decided.
        syncTimer()
        syncTakeBgRes()
        syncSdcardState()
    }

    private fun syncTimer() {
        // Once preview runs, the general controls are unlocked and any live or record timer still
        // running is stopped, which hides both timestamps.
        if (ProCameraApi.isPreviewing()) {
            toggleGeneralUI(true)
            if (liveStreamViewModel.startTimer) {
                liveStreamViewModel.stopTimer {
                    showTimestamp.set(false)
                    showLeftTimestamp.set(false)
                }
            }
            if (videoViewModel.startTimer) {
                videoViewModel.stopTimer {
                    showTimestamp.set(false)
                    showLeftTimestamp.set(false)
                }
            }
        }
    }

    private fun syncTakeBgRes() {
        // Sets the start icon for the current mode without checking camera state.
        when (currentIconPosition) {
            ICON_PHOTO -> {
                takeBackgroundRes.set(R.drawable.btn_take_picture)
            }
            ICON_VIDEO -> {
                takeBackgroundRes.set(R.drawable.btn_take_record)
            }
            ICON_LIVE -> {
                takeBackgroundRes.set(R.drawable.btn_take_live)
            }
        }
    }

    private fun syncSdcardState() {
        // With a card present, the remaining-count label is hidden.
        if (ProCamera.hasSdCard) {
            showLeftTimestamp.set(false)
        }
    }

    // 预览过程中拍照UI状态调整
    private fun syncUpdatePhotoUI() {
        // Locks the take button and the general controls and sets the shared isTaking flag while a
        // photo is in progress.
        takeEnabled.set(false)
        showTakeLoading.set(View.VISIBLE)
        isTaking = true
        toggleGeneralUI(false)
    }

    // 预览过程中同步正在拍照的状态，显示剩余数量
    fun syncTakePhotoingState(): Boolean = when {
        // When the camera reports a photo in progress, this shows the remaining count, switches to
        // photo mode as a sync (no exposure update, save button kept) and locks the controls. It
        // returns true only in that case.
        ProCameraApi.isPhotoMask() -> {
            showLeftTimestamp.set(true)
            left.set(String.format(context.getString(R.string.left_time), photoViewModel.getLeftSize()))
            onIvPhotoClicked(true)
            syncUpdatePhotoUI()
            true
        }
        else -> false
    }

    // 直播保存文件时提示一次存储速度过慢
    fun syncUpdateLiveSaveFileUI() {
        // Warns at most once per live session, and only when a file is being saved while the
        // camera lacks state 1. context must be an Activity, or the cast throws.
        val checkedOrigin = liveStreamViewModel.saveOriginChecked
        val checkedStitch = liveStreamViewModel.saveStitchChecked
        if ((checkedOrigin || checkedStitch) &&
            !ProCameraApi.hasCameraState(1) && showOnceInLive) {
            showOnceInLive = false
            (context as Activity).showTooSlowView()
        }
    }

    /**
     * Copies the SD card flag into the observable before the live view model updates its switches.
     */
    fun syncLiveSwitchBySdCardState() {
        hasSdCard.set(ProCamera.hasSdCard)
        liveStreamViewModel.updateSwitchBySdCardState()
    }

    fun syncLiveReconnectingState(): Boolean = when {
        // With state 524288 set, the timestamp shows the reconnecting text. Both timers stop with
        // empty callbacks, so the label stays visible instead of being hidden.
        ProCameraApi.hasCameraState(524288) -> {
            Timber.i("live connecting")
            showTimestamp.set(true)
            timestamp.set(context.getString(R.string.live_reconnecting))
            showLeftTimestamp.set(false)
            if (videoViewModel.startTimer) {
                videoViewModel.stopTimer {}
            }
            if (liveStreamViewModel.startTimer) {
                liveStreamViewModel.stopTimer {}
            }
            true
        }
        else -> false
    }

    // 预览过程中直播相关UI状态恢复调整
    fun syncUpdateLiveUI() {
        // Restores the live-stop icon and locks the general controls, for when a live is found
        // running during sync.
        takeBackgroundRes.set(R.drawable.btn_take_live_stop)
        toggleGeneralUI(false)
    }

    fun startPreview() {
        // Always sends a start request; the response arrives in processStartPreview through
        // responseObserver.
        startPreviewInteract.start(PreviewParam.Factory.normalParam())
                .subscribe(responseObserver)
    }

    fun stopPreview() {
        // A stop is sent only while state 8, the bit processStartPreview sets, is present.
        // Otherwise neither the spinner nor a request appears.
        if (ProCameraApi.hasCameraState(8)) {
            showLoading.set(View.VISIBLE)
            stopPreviewInteract.stop().subscribe(responseObserver)
        }
    }

    /**
     * Both record helpers show the spinner and set isTaking; the record mediator clears them when
     * a result comes back.
     */
    private fun startRecord(recordParam: RecordParam) {
        showTakeLoading.set(View.VISIBLE)
        isTaking = true
        videoViewModel.startRecord(recordParam)
    }

    private fun stopRecord() {
        showTakeLoading.set(View.VISIBLE)
        isTaking = true
        videoViewModel.stopRecord()
    }

    private fun toggleRecord() {
        // The record parameter is built before the branch, even when the call ends up stopping.
        val recordParam = videoViewModel.getRecordParam()
        // Recording stops whenever the record mask is set. Starting needs state 8 and a storage
        // speed test that has already run; otherwise the test prompt opens and nothing starts.
        // With neither state present nothing happens, and the take button stays disabled from
        // toggleAction.
        if (ProCameraApi.isRecordMask()) {
            stopRecord()
        } else if (ProCameraApi.containState(8)
                || ProCameraApi.hasCameraState(8)) {
            if (ProCamera.isStorageSpeedTested) {
                startRecord(recordParam)
            } else {
                showStorageSpeedTest.set(View.VISIBLE)
            }
        }
    }

    private fun storageSpeedTest() {
        // The testing panel is shown before the request, and it stays until a result handler swaps
        // it for the success or failed panel.
        showStorageSpeedTesting.set(View.VISIBLE)
        // The test request is sent only when a storage path is known; otherwise it fails at once.
        ProCamera.storagePath?.let {
            storageSpeedTestInteract.storageSpeedTest(StorageSpeedTestParam(it)).subscribe(responseObserver)
        } ?: showNormalSpeedTestFailed()
    }

    fun onStorageSpeedTest() {
        // Starts the test and hides the prompt. The take the user asked for is not started
        // afterwards; the success and failed handlers only re-enable the button.
        storageSpeedTest()
        showStorageSpeedTest.set(View.GONE)
    }

    /**
     * Cancelling only re-enables the take button and sends nothing to the camera.
     */
    fun onStorageSpeedTestCancel() {
        showStorageSpeedTest.set(View.GONE)
        takeEnabled.set(true)
    }

    /**
     * Besides starting the live, this re-arms the once-per-session slow-storage warning.
     */
    private fun startLive(liveParam: LiveParam) {
        showTakeLoading.set(View.VISIBLE)
        isTaking = true
        takeEnabled.set(false)
        showOnceInLive = true
        liveStreamViewModel.startLive(liveParam)
    }

    private fun stopLive() {
        showTakeLoading.set(View.VISIBLE)
        isTaking = true
        liveStreamViewModel.stopLive()
    }

    private fun startLive() {
        // Runs only with state 8 present. A live that saves original or stitched files needs a
        // completed storage speed test first; one that saves nothing starts at once.
        if (ProCameraApi.containState(8)
                || ProCameraApi.hasCameraState(8)) {
            val checkedSave: Boolean = liveStreamViewModel.saveOriginChecked
            val checkedSaveStitch: Boolean = liveStreamViewModel.saveStitchChecked
            val liveParam = liveStreamViewModel.getLiveParam()
            // 若保存原片或拼接片，未测速时弹出速度测试
            needShow = checkedSave || checkedSaveStitch
            if (needShow) {
                if (ProCamera.isStorageSpeedTested) {
                    startLive(liveParam)
                } else {
                    showStorageSpeedTest.set(View.VISIBLE)
                }
            } else {
                startLive(liveParam)
            }
        }
    }

    // 显示Taking状态
    private fun showTakingStateUI() {
        takeEnabled.set(false)
        toggleGeneralUI(false)
    }

    /**
     * Entry point for the shutter button. It locks the button and general controls, then acts for
     * the current mode; an unknown mode leaves them locked.
     */
    fun toggleAction(playerDelegate: PlayerDelegate) {
        showTakingStateUI()
        when (currentIconPosition) {
            ICON_PHOTO -> {
                togglePicture(playerDelegate)
            }
            ICON_VIDEO -> {
                toggleRecord(playerDelegate)
            }
            ICON_LIVE -> {
                toggleLive()
            }
        }
    }

    // 拍照并暂停预览
    private fun togglePicture(playerDelegate: PlayerDelegate) {
        // The picture is requested before the player pauses.
        takePicture()
        playerDelegate.pause()
    }

    private fun toggleRecord(playerDelegate: PlayerDelegate) {
        // The player stops before recording is toggled.
        playerDelegate.stop()
        toggleRecord()
    }

    private fun toggleLive() {
        when {
            // With state 16 or 524288 the live is stopped. Otherwise, with state 8 present, a live
            // that saves files first shows the estimated time: confirming starts the live and
            // cancelling re-enables the take button.
            ProCameraApi.hasCameraState(16) || ProCameraApi.hasCameraState(524288) -> {
                stopLive()
            }
            ProCameraApi.containState(8) || ProCameraApi.hasCameraState(8) -> {
                val checkedOrigin: Boolean = liveStreamViewModel.saveOriginChecked
                val checkedStitch: Boolean = liveStreamViewModel.saveStitchChecked
                if (!checkedOrigin && !checkedStitch) {
                    startLive()
                } else {
                    (context as Activity).showEstimatedView(liveStreamViewModel.estimatedTime(), {
                        startLive()
                    }, {
                        takeEnabled.set(true)
                    })
                }
            }
        }
    }

    fun getOptions() {
        // Asks only for the stabilization option; the answer reaches processGetOptions.
        ProCameraApi.getOptions(OptionsParam("stabilization", null))
                .doOnError { Timber.e(it) }
                .subscribe(responseObserver)
    }

    fun queryState() {
        ProCameraApi.queryState().subscribe(responseObserver)
    }

    // 清除拍照，录像和直播选中的模板ID
    private fun clearSelected() {
        CameraProperty.photoSelectedTemplateId = ""
        CameraProperty.videoSelectedTemplateId = ""
        CameraProperty.liveSelectedTemplateId = ""
    }

    // 恢复保存模板按钮的状态，没有当前模板时禁用
    fun restoreSaveButtonState(currentTemplate: Template?) {
        // A missing template also clears the persisted enable flag, so the button stays hidden on
        // later restores until something sets the flag again.
        if (currentTemplate == null) {
            CameraProperty.updateTemplateIconEnabled = false
        }
        showSaveButton.set(CameraProperty.updateTemplateIconEnabled)
    }

    // 根据当前拍照，录像或直播的SelectedTemplateId拿到现在对应的模板
    fun findCurrentTemplate(templates: List<Template>): Template? {
        // Each template is matched against the selected ids of all three modes, not only the
        // current one. The first hit sets templateName as a side effect and is returned; with no
        // hit the label is left unchanged.
        for (template in templates) {
            when (template.id) {
                CameraProperty.photoSelectedTemplateId,
                CameraProperty.videoSelectedTemplateId,
                CameraProperty.liveSelectedTemplateId -> {
                    templateName.set(template.name)
                    return template
                }
            }
        }
        return null
    }

    /**
     * An empty table hides template settings and emits an empty list without querying by type.
     * Otherwise settings are shown and the current mode's templates are fetched. Results are
     * observed on the main thread.
     */
    fun initTemplateList(): Maybe<List<Template>> =
            fetchAllTemplateInteract.queryAllTemplate()
                    .flatMap {
                        if (it.isEmpty()) {
                            showTemplateSettings.postValue(false)
                            return@flatMap Maybe.just<List<Template>>(arrayListOf())
                        }
                        showTemplateSettings.postValue(true)
                        queryAllTemplateByType()
                    }
                    .observeOn(AndroidSchedulers.mainThread())


    /**
     * The ICON_* value of the current mode is passed as the template type.
     */
    fun queryAllTemplateByType(): Maybe<List<Template>> =
            fetchAllTemplateByTypeInteract.queryAllTemplateByType(currentIconPosition)

    fun isCanApplyTemplate() = ProCameraApi.isPreviewing()

    // 将模板应用到当前的拍照，录像或直播
    fun applyTemplate(template: Template) {
        // custom must hold properties.len_param. If it contains long_shutter, that value is used
        // as a long shutter; otherwise shutter_value is read as a normal shutter. Example:
        // {"long_shutter": 8} gives isLongShutter true and shutterValue 8.
        val jsonObject = JsonParser().parse(template.custom)
        val lenParam = jsonObject.asJsonObject.getAsJsonObject("properties").getAsJsonObject("len_param")
        val isLongShutter: Boolean
        val shutterValue: Int
        when (lenParam.has("long_shutter")) {
            true -> {
                isLongShutter = true
                shutterValue = lenParam.get("long_shutter").asInt
            }
            else -> {
                isLongShutter = false
                shutterValue = lenParam.get("shutter_value").asInt
            }
        }
        // isApplyExposure is raised before the mode-specific apply, so the photo mode callback
        // skips its own exposure update while the template is written. This method does not lower
        // it again.
        exposureViewModel.isApplyExposure = true
        when (currentIconPosition) {
            ICON_PHOTO -> applyPhotoTemplate(template, isLongShutter, shutterValue)
            ICON_VIDEO -> applyVideoTemplate(template, isLongShutter, shutterValue)
            ICON_LIVE -> applyLiveTemplate(template, isLongShutter, shutterValue)
        }
    }

    private fun applyPhotoTemplate(template: Template, isLongShutter: Boolean, shutterValue: Int) {
        // The id is stored first, then general, exposure and property settings are applied, and
        // the curve points and undo history come last.
        CameraProperty.photoSelectedTemplateId = template.id
        val photo = Gson().fromJson(template.content, Photo::class.java)
        photoViewModel.applyGeneral(photo.general)
        exposureViewModel.applyExposure(photo.exposure, isLongShutter, shutterValue)
        propertyViewModel.applyProperty(photo.property)
        CameraProperty.controlPoints = photo.curves.controlPoints
        curvesUpdateChanged?.invoke(photo.curves.undoHistory)
    }

    private fun applyVideoTemplate(template: Template, isLongShutter: Boolean, shutterValue: Int) {
        CameraProperty.videoSelectedTemplateId = template.id
        val video = Gson().fromJson(template.content, Video::class.java)
        videoViewModel.applyGeneral(video.general)
        // On the curves tab the template re-runs showCurves so the tip and reset state
        // match the new mode.
        if (currentTabPosition == TAB_CURVE) {
            showCurves()
        }
        // Off the general tab, the audio-gain button is hidden after the general settings are
        // applied.
        if (currentTabPosition != TAB_GENERAL) {
            hideAudioGain()
        }
        exposureViewModel.applyExposure(video.exposure, isLongShutter, shutterValue)
        propertyViewModel.applyProperty(video.property)
        CameraProperty.controlPoints = video.curves.controlPoints
        curvesUpdateChanged?.invoke(video.curves.undoHistory)
    }

    private fun applyLiveTemplate(template: Template, isLongShutter: Boolean, shutterValue: Int) {
        CameraProperty.liveSelectedTemplateId = template.id
        val live = Gson().fromJson(template.content, Live::class.java)
        liveStreamViewModel.applyGeneral(live.general)
        // As with video, the audio-gain button is hidden after the general settings are applied
        // whenever the general tab is not selected.
        if (currentTabPosition != TAB_GENERAL) {
            hideAudioGain()
        }
        exposureViewModel.applyExposure(live.exposure, isLongShutter, shutterValue)
        propertyViewModel.applyProperty(live.property)
        CameraProperty.controlPoints = live.curves.controlPoints
        curvesUpdateChanged?.invoke(live.curves.undoHistory)
    }

    /**
     * A null template is ignored. Otherwise content receives the full mode settings including
     * curves, and custom receives the camera parameters from getProperties, both as JSON, before
     * the row is updated.
     */
    fun updateTemplate(template: Template?, curves: Curves, byteY: ByteArray?) {
        template?.run {
            val exposure = exposureViewModel.createExposure()
            val property = propertyViewModel.createProperty()
            val gson = Gson()
            when (currentIconPosition) {
                ICON_PHOTO -> {
                    this.content = gson.toJson(photoViewModel.createPhoto(exposure, property, curves))
                    this.custom = gson.toJson(photoViewModel.getPictureParamForCustom(getProperties(byteY)))
                }
                ICON_VIDEO -> {
                    this.content = gson.toJson(videoViewModel.createVideo(exposure, property, curves))
                    this.custom = gson.toJson(videoViewModel.getRecordParamForCustom(getProperties(byteY)))
                }
                ICON_LIVE -> {
                    this.content = gson.toJson(liveStreamViewModel.createLive(exposure, property, curves))
                    this.custom = gson.toJson(liveStreamViewModel.getLiveParamForCustom(getProperties(byteY)))
                }
            }
            updateTemplateDb(this)
        }
    }

    private fun updateTemplateDb(template: Template) {
        // On success a toast is shown and the save button is hidden. Failures are only logged, and
        // the button keeps its state.
        updateTemplateInteract.update(template)
                .subscribe(Action {
                    Timber.i("current template " + template.name + " update complete: " + template.toString())
                    context.toast(String.format(context.getString(R.string.update_current_template_success)))
                    showSaveButton.set(false)
                }, Consumer<Throwable> { Timber.e(it) })
    }

    fun updateTemplateName(currentTemplate: Template?) {
        // Highlights the name only when the template is the one selected for the current mode. Any
        // other case, including a null template with a non-null selected id, restores the default
        // label.
        when (currentIconPosition) {
            ICON_PHOTO -> {
                if (currentTemplate?.id == CameraProperty.photoSelectedTemplateId) {
                    updateHighlightTemplateName(currentTemplate!!.name)
                } else {
                    updateNormalTemplateName()
                }
            }
            ICON_VIDEO -> {
                if (currentTemplate?.id == CameraProperty.videoSelectedTemplateId) {
                    updateHighlightTemplateName(currentTemplate!!.name)
                } else {
                    updateNormalTemplateName()
                }
            }
            ICON_LIVE -> {
                if (currentTemplate?.id == CameraProperty.liveSelectedTemplateId) {
                    updateHighlightTemplateName(currentTemplate!!.name)
                } else {
                    updateNormalTemplateName()
                }
            }
        }
    }

    private fun updateHighlightTemplateName(name: String) {
        templateName.set(name)
        highlightTemplateName()
    }

    private fun updateNormalTemplateName() {
        templateName.set(context.getString(R.string.templates))
        normalTemplateName()
    }

    // 高亮模板名称
    private fun highlightTemplateName() {
        templateNameHighlight.set(true)
        // notifyChange forces a rebind even when the flag already held this value, because set
        // alone would not notify then. normalTemplateName does the same.
        templateNameHighlight.notifyChange()
    }

    private fun normalTemplateName() {
        templateNameHighlight.set(false)
        templateNameHighlight.notifyChange()
    }

    // enable保存模板按钮
    fun enableSaveButtonByType(templateId: String?, changed: Boolean) {
        when (currentIconPosition) {
            ICON_PHOTO -> {
                enableSaveButtonIfNeed(templateId, CameraProperty.photoSelectedTemplateId, changed)
            }
            ICON_VIDEO -> {
                enableSaveButtonIfNeed(templateId, CameraProperty.videoSelectedTemplateId, changed)
            }
            ICON_LIVE -> {
                enableSaveButtonIfNeed(templateId, CameraProperty.liveSelectedTemplateId, changed)
            }
        }
    }

    private fun enableSaveButtonIfNeed(templateId: String?, selectedTemplateId: String?, changed: Boolean) {
        Timber.i("changed: enableSaveButtonIfNeed " + changed)
        // The save button follows changed only for the template selected in the current mode; any
        // other id hides it.
        if (templateId == selectedTemplateId) {
            showSaveButton.set(changed)
        } else {
            showSaveButton.set(false)
        }
    }

    // 恢复曝光，色彩属性和曲线
    fun restoreAfterPreview() {
        // Restores exposure, then property, then curves values, each through its own view model.
        exposureViewModel.restoreExposure()
        propertyViewModel.recovery()
        curvesViewModel.recovery()
    }

    // 直接拍照
    private fun takePicture() {
        // Unlike record and live, a photo take locks all four tabs; the photo take callback
        // unlocks them.
        isTaking = true
        showTakeLoading.set(View.VISIBLE)
        photoViewModel.takePicture()
        toggleAllUI(false)
    }

    fun getVideoThumbnail(imageView: ImageView) {
        // Only normal and high-fps video fetch a thumbnail; for other modes the image view is left
        // as it is.
        if (videoViewModel.isVideoNormal()) {
            videoViewModel.getThumbnail(imageView)
        } else if (videoViewModel.isHighFps()) {
            videoViewModel.getThumbnail(imageView)
        }
    }

    fun checkVideoCountTimerState() {
        // State is queried only when no record timer is running, so a running counter keeps going
        // without a new query.
        if (!videoViewModel.startTimer) {
            queryState()
        }
    }

    fun checkLiveCountTimerState() {
        if (!liveStreamViewModel.startTimer) {
            queryState()
        }
    }

    override fun onDestroy() {
        // The video view model's subscription is disposed before the base class cleanup.
        videoViewModel.disposable?.dispose()
        super.onDestroy()
    }

    override fun processGetOptions(cameraResponse: CameraResponse) {
        Timber.i("getOptions: response=%s", cameraResponse)
        // results.value is read as a boolean. The argument is evaluated only when a callback is
        // set: then a missing results map or value throws NullPointerException, and with no
        // callback nothing happens.
        val result = cameraResponse.results?.get("value")
        val value = if (cameraResponse.results != null && result != null) result.asBoolean else null
        updateStabilizationCallback?.invoke(value ?: throw NullPointerException())
    }

    override fun processQueryState(cameraResponse: CameraResponse) {
        Timber.i("queryState: " + cameraResponse)
        // live is checked before record, so a state holding both is handled as live. When neither
        // is present, both timestamps are hidden.
        val stateResult = Gson().fromJson(cameraResponse.results, StateResult::class.java)
        when (true) {
            (stateResult.live != null) -> {
                processLiveState(stateResult)
            }
            (stateResult.record != null) -> {
                processRecordState(stateResult)
            }
            else -> {
                showTimestamp.set(false)
                showLeftTimestamp.set(false)
            }
        }
    }

    private fun processLiveState(stateResult: StateResult) {
        // Elapsed time is the timer value plus the camera's timePast, or 2 when that is missing.
        // For example, timePast 30 and a timer value of 5 show 35, formatted by
        // formatSecondToString.
        val timePast = stateResult.live?.timePast
        val originBitrate = stateResult.origin?.bitrate
        val liveBitrate = stateResult.live?.bitrate
        Timber.i("originBitrate=" + originBitrate + ", liveBitrate=" + liveBitrate + ", free=" + ProCamera.freeStorage)
        val checkedOrigin: Boolean = liveStreamViewModel.saveOriginChecked
        val checkedStitch: Boolean = liveStreamViewModel.saveStitchChecked
        // needShow is recomputed from the save switches, so the remaining-time label appears only
        // when files are being saved.
        needShow = checkedOrigin || checkedStitch
        liveStreamViewModel.startTimer {
            showRealTime(it.toInt() + (timePast ?: 2), originBitrate, liveBitrate, needShow)
        }
    }

    private fun processRecordState(stateResult: StateResult) {
        // 延时摄影开启时显示计数
        if (stateResult.record?.timelapse != null) {
            // With a timelapse section present, the timer runs only when timelapse is enabled and
            // shows ProCamera.timelapseCount; a disabled timelapse starts no timer. Without that
            // section, elapsed and remaining time are always shown.
            if (stateResult.record?.timelapse?.enable == true) {
                videoViewModel.startTimer {
                    ProCamera.timelapseCount?.run {
                        val interval = this.toString()
                        showTimestamp.set(true)
                        timestamp.set(interval)
                    }
                    showLeftTimestamp.set(false)
                }
            }
        } else {
            val timePast = stateResult.record?.timePast
            val originBitrate = stateResult.origin?.bitrate
            val recordBitrate = stateResult.record?.bitrate
            Timber.i("originBitrate=" + originBitrate + ", recordBitrate=" + recordBitrate + ", free=" + ProCamera.freeStorage)
            videoViewModel.startTimer {
                showRealTime(it.toInt() + (timePast ?: 2), originBitrate, recordBitrate, true)
            }
        }
    }

    private fun showRealTime(timePast: Int?, originBitrate: Int?, liveOrRecordBitrate: Int?, needShow: Boolean) {
        // A null timePast leaves the elapsed label as it was. The remaining time needs both
        // bitrates and the free storage, and it is shown only when needShow is set.
        timePast?.run {
            showTimestamp.set(true)
            timestamp.set(formatSecondToString(this.toLong()))
        }
        if (originBitrate != null && liveOrRecordBitrate != null) {
            val leftTime = calcLeftTime(originBitrate, liveOrRecordBitrate, ProCamera.freeStorage)
            if (needShow) {
                showLeftTimestamp.set(true)
                left.set(String.format(context.getString(R.string.left_time), leftTime))
            }
        }
    }

    override fun processStartPreview(cameraResponse: CameraResponse) {
        Timber.i("startPreview: previewResponse=%s", cameraResponse)
        // Clears state 8192 and sets state 8, the bit that stopPreview and the take paths check.
        ProCameraApi.clearState(8192)
        ProCameraApi.setState(8)
        showLoading.set(View.GONE)
        preview.postValue(true)
    }

    override fun processStopPreview(cameraResponse: CameraResponse) {
        Timber.i("stopPreview: previewResponse=%s", cameraResponse)
        // Clears states 16384 and 8, then hides the spinner and posts false.
        ProCameraApi.clearState(16384)
        ProCameraApi.clearState(8)
        showLoading.set(View.GONE)
        preview.postValue(false)
    }

    override fun processStorageSpeedTest(cameraResponse: CameraResponse) {
        Timber.i("StorageSpeedTest cameraResponse=%s", cameraResponse)
        // A response without a sequence ends the test at once through showNormalSpeedTestFailed.
        // With a sequence, getResult fetches the outcome, which then arrives in
        // processMessageResult.
        if (cameraResponse.sequence == null) {
            showNormalSpeedTestFailed()
        } else {
            cameraResponse.sequence?.run {
                getResult(this)
            }
        }
    }

    // 通过sequence获取storage测速结果
    private fun getResult(sequence: Int) =
            ProCameraApi.getResult(ResultParam(intArrayOf(sequence)))
                    .compose(ProCameraApi.singleComputationMain())
                    .subscribe(responseObserver)

    /**
     * Every message result is handled as a storage speed test result.
     */
    override fun processMessageResult(cameraResponse: CameraResponse) {
        processStorageTest(cameraResponse)
    }

    private fun processStorageTest(cameraResponse: CameraResponse) {
        val messageResult = Gson().fromJson(cameraResponse.results, MessageResult::class.java)
        // Only the first entry of res_array is read. DONE goes straight to
        // showNormalSpeedTestFailed; ERROR or EXCEPTION first sets the failure text from the error
        // code. Any other state changes nothing, and the testing panel stays up.
        messageResult.res_array?.run {
            Timber.i("processStorageTest before=" + this[0].results)
            when (this[0].results?.state) {
                ResponseState.DONE.toString() -> {
                    showNormalSpeedTestFailed()
                }
                ResponseState.ERROR.toString(), ResponseState.EXCEPTION.toString() -> {
                    // Codes -430 to -433 each pick their own string. -434 and a missing code share
                    // the storage_speed_insufficient text, and any other code shows the camera's
                    // own description.
                    when (this[0].results?.error?.code) {
                        "-430" -> {
                            storageSpeedTestFailedText.set(context.getString(R.string.storage_speed_430))
                        }
                        "-431" -> {
                            storageSpeedTestFailedText.set(context.getString(R.string.storage_speed_431))
                        }
                        "-432" -> {
                            storageSpeedTestFailedText.set(context.getString(R.string.no_storage_space_left))
                        }
                        "-433" -> {
                            storageSpeedTestFailedText.set(context.getString(R.string.storage_speed_433))
                        }
                        "-434" -> {
                            storageSpeedTestFailedText.set(context.getString(R.string.storage_speed_insufficient))
                        }
                        null -> {
                            storageSpeedTestFailedText.set(context.getString(R.string.storage_speed_insufficient))
                        }
                        else -> {
                            storageSpeedTestFailedText.set(this[0].results?.error?.description)
                        }
                    }
                    showNormalSpeedTestFailed()
                }
            }
        }
    }

    private fun showNormalSpeedTestFailed() {
        // The panel shown depends only on ProCamera.isStorageSpeedTested: the failed panel when it
        // is false, the success panel when it is true. The testing panel is hidden either way.
        if (!ProCamera.isStorageSpeedTested) {
            showStorageSpeedTesting.set(View.GONE)
            showStorageSpeedTestFailed.set(View.VISIBLE)
        } else {
            showStorageSpeedTesting.set(View.GONE)
            showStorageSpeedTestSuccess.set(View.VISIBLE)
        }
    }

    fun onStorageSpeedTestFailed() {
        showStorageSpeedTestFailed.set(View.GONE)
        takeEnabled.set(true)
    }

    fun onStorageSpeedTestSuccess() {
        showStorageSpeedTestSuccess.set(View.GONE)
        takeEnabled.set(true)
    }

    fun showNormalUI() {
        // Resets the take spinner, the shared isTaking flag, the take button and the general
        // controls in one step.
        showTakeLoading.set(View.GONE)
        isTaking = false
        takeEnabled.set(true)
        toggleGeneralUI(true)
    }

    fun syncPreviewExit() {
        showPreviewExit.set(View.VISIBLE)
    }

    fun onExitAndStopRecord() {
        // Dismisses the recording dialog and stops recording; the screen itself is not closed
        // here.
        showRecordingDialog.set(View.GONE)
        stopRecord()
    }

    fun onExitAndStopLive() {
        showLivingDialog.set(View.GONE)
        stopLive()
    }

    fun onPreviewExit() {
        // context must be an Activity, or the cast throws.
        showPreviewExit.set(View.GONE)
        (context as Activity).finish()
    }

    fun createBundle(cps: CopyOnWriteArrayList<PointF>, undoHistory: String, byteY: ByteArray?): Bundle {
        // Curves are built from the cps points converted to a string plus the given undo history.
        // An icon position outside the three constants throws.
        val exposure = exposureViewModel.createExposure()
        val property = propertyViewModel.createProperty()
        val curves = Curves(GsonUtils.controlPoints2String(cps), undoHistory)
        val properties = getProperties(byteY)
        return when (currentIconPosition) {
            ICON_PHOTO -> {
                photoViewModel.createPhotoBundle(exposure, property, curves, properties)
            }
            ICON_VIDEO -> {
                videoViewModel.createVideoBundle(exposure, property, curves, properties)
            }
            ICON_LIVE -> {
                liveStreamViewModel.createLiveBundle(exposure, property, curves, properties)
            }
            else -> {
                throw RuntimeException("Unreachable code: current icon position=" + currentIconPosition)
            }
        }
    }

    private fun getProperties(byteY: ByteArray?): PropertyOptions {
        // Exactly one of shutter and long shutter is filled, chosen by
        // CameraProperty.showLongShutter, and the other is null. The ISO cap comes from the
        // exposure view model; every other value comes from CameraProperty.
        val lenParamReference = LenParam(CameraProperty.aaaMode, CameraProperty.ev,
                CameraProperty.wb, if (CameraProperty.showLongShutter) null else CameraProperty.shutter,
                if (CameraProperty.showLongShutter) CameraProperty.longShutter else null,
                CameraProperty.iso, exposureViewModel.getISOCapValue(), CameraProperty.brightness,
                CameraProperty.saturation, CameraProperty.sharpness, CameraProperty.contrast)
        // byteY is used only when CameraProperty.controlPoints is not empty. It is Base64 encoded
        // without line breaks, and an absent value becomes an empty string.
        val controlPoints = if (CameraProperty.controlPoints == "") null else byteY
        val base64 = if (controlPoints == null) "" else Base64.encodeToString(controlPoints, Base64.NO_WRAP)
        return PropertyOptions(null, lenParamReference, base64)
    }

    /**
     * isTaking, lastIconPosition and currentIconPosition are shared by every instance and keep
     * their values after this view model is destroyed, so a new screen starts in the last mode
     * used.
     */
    companion object {
        /**
         * Mode values kept in currentIconPosition; they are also passed as the template type when
         * templates are queried.
         */
        const val ICON_PHOTO = 0

        const val ICON_VIDEO = 1

        const val ICON_LIVE = 2

        // 通用，曝光，色彩属性和曲线的Tab
        const val TAB_GENERAL = 0

        const val TAB_EXPOSURE = 1

        const val TAB_PROPERTY = 2

        const val TAB_CURVE = 3

        // 是否正在拍摄
        var isTaking = false

        var lastIconPosition = 0

        var currentIconPosition = 0
    }
}
