/*
 * Drives a camera preview screen. It switches between photo, video and live modes and four
 * settings tabs by toggling visibility and enabled flags on six child view models, and it turns
 * the take button into picture, record or live commands. Icon taps may first restart the preview
 * with another color mode and only switch mode in that restart's completion callback. Camera
 * replies come back through the overridden process handlers, which update preview state bits,
 * timers, storage speed test results and loading overlays. Templates are read, applied to the
 * child view models and written back as JSON. The current and last mode icon and isTaking live in
 * the companion object, so every instance shares them.
 */
package com.melsatra.pro.viewmodel.pro2

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.ImageView
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.melsatra.insta360.sdk.render.player.PlayerDelegate
import com.melsatra.pro.BR
import com.melsatra.pro.R
import com.melsatra.pro.base.extensions.showTooSlowView
import com.melsatra.pro.base.utils.GsonUtils
import com.melsatra.pro.base.utils.calcLeftTime
import com.melsatra.pro.base.utils.formatSecondToString
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.manager.interact.StorageSpeedTestInteract
import com.melsatra.pro.manager.interact.preview.RestartPreviewInteract
import com.melsatra.pro.manager.interact.preview.StartPreviewInteract
import com.melsatra.pro.manager.interact.preview.StopPreviewInteract
import com.melsatra.pro.manager.interact.template.FetchAllTemplateByTypeInteract
import com.melsatra.pro.manager.interact.template.FetchAllTemplateInteract
import com.melsatra.pro.manager.interact.template.UpdateTemplateInteract
import com.melsatra.pro.model.cache.CameraProperty2
import com.melsatra.pro.viewmodel.ViewModel
import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.prosdk.api.bean.CommandParam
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
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tapadoo.alerter.Alerter
import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.CopyOnWriteArrayList
import javax.inject.Inject
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import org.jetbrains.anko.toast
import timber.log.Timber

/**
 * Every child view model is injected and exposed, so layouts can bind to them directly while this
 * class decides which one is visible and enabled. The context supplies string resources and is
 * cast to Activity for alerts, the too-slow view and finishing the screen, so it must be an
 * Activity.
 */
class PreviewViewModel2 @Inject constructor(
    private val restartPreviewInteract: RestartPreviewInteract,
    private val startPreviewInteract: StartPreviewInteract,
    private val stopPreviewInteract: StopPreviewInteract,
    private val updateTemplateInteract: UpdateTemplateInteract,
    private val fetchAllTemplateByTypeInteract: FetchAllTemplateByTypeInteract,
    private val fetchAllTemplateInteract: FetchAllTemplateInteract,
    private val storageSpeedTestInteract: StorageSpeedTestInteract,
    val photoViewModel: PhotoViewModel2,
    val videoViewModel: VideoViewModel2,
    val liveStreamViewModel: LiveStreamViewModel2,
    val exposureViewModel: ExposureViewModel2,
    val propertyViewModel: PropertyViewModel2,
    val curvesViewModel: CurvesViewModel2,
    context: Context
) : ViewModel(context) {
    /**
     * Tab indices are compared with TabLayout positions in onTabSelected. Icon indices are also
     * passed as the template type to queryAllTemplateByType. Values in a companion object are
     * shared by all instances and last as long as the process, so a recreated screen starts from
     * the last chosen mode.
     */
    companion object {
        const val TAB_GENERAL = 0
        const val TAB_EXPOSURE = 1
        const val TAB_PROPERTY = 2
        const val TAB_CURVE = 3

        const val ICON_PHOTO = 0
        const val ICON_VIDEO = 1
        const val ICON_LIVE = 2

        /** 点击的界面icon */
        var currentIconPosition = ICON_PHOTO
        /** 上一次点击的界面icon */
        var lastIconPosition = ICON_PHOTO

        /**
         * Raised while a picture, record, live or preview-restart command is pending and cleared
         * when its reply or the preview sync arrives. Mode switches also set it around their
         * updateExposure call.
         */
        var isTaking = false
    }

    /**
     * Cleared here at the start of each preview restart; it is public so other code can set it.
     */
    var previewStarted = false

    /**
     * Last tab index reported by tabSelectedListener. Mode switches, template application,
     * showVideoHdrTip and the curves logic read it to decide which panel, tip and audio gain
     * control to show.
     */
    private var currentTabPosition = TAB_GENERAL

    /**
     * True when a live stream saves origin or stitched files; only then does showLeftSec show
     * remaining live time. Set in startLive and again from each live state reply.
     */
    private var needShow = false

    /**
     * Behaves like ObservableInt but prints a stack trace tagged with its name on every set, so
     * the log shows the call site of each loading overlay change.
     */
    class LogObservableInt(val tag: String, value: Int) : ObservableInt(value) {
        override fun set(value: Int) {
            super.set(value)
            RuntimeException(tag + " setObservableInt:" + value).printStackTrace()
        }
    }

    /**
     * Loading overlay over the take button; shown while a picture, record or live command is
     * pending and hidden by the matching reply, getPhotoThumbnail, showNormalUI or the preview
     * sync.
     */
    val showTakeLoading = LogObservableInt("showTakeLoading", View.GONE)
    /**
     * Full-screen loading, visible from creation until a preview start reply hides it;
     * processConnectionException treats it still being visible as a failed preview and shows the
     * exit prompt.
     */
    val showLoading: ObservableInt = LogObservableInt("showLoading", View.VISIBLE)
    /**
     * Overlay that toggleColorMode raises while the preview restarts with a new color mode.
     */
    val showPreviewLoading: ObservableInt = LogObservableInt("showPreviewLoading", View.VISIBLE)
    val showTools: ObservableInt = ObservableInt(View.VISIBLE)
    /**
     * Decided once at construction from isSupportShowMic.
     */
    val showMic = if (isSupportShowMic()) ObservableInt(View.VISIBLE) else ObservableInt(View.GONE)
    /**
     * Label for each MICTYPE, keyed by the enum's int value so a numeric mic type can be looked up
     * directly; a value not in the map gives null.
     */
    val micTypeStr = mapOf<Int, String>(
        MICTYPE.MUTE.value to context.getString(R.string.no_mic),
        MICTYPE.BUILT_IN.value to context.getString(R.string.built_in_mic),
        MICTYPE.THREE_DOT_FIVE_MM.value to context.getString(R.string.three_dot_five_mic),
        MICTYPE.USB.value to context.getString(R.string.usb_mic)
    )
    val showTabs = ObservableInt(View.VISIBLE)
    /**
     * Two tab bars exist, one with a curves tab and one without; initTabUI makes exactly one of
     * them visible depending on isSupportCurves.
     */
    val showTabWithCurves = ObservableInt(View.VISIBLE)
    val showTabWithoutCurves = ObservableInt(View.GONE)
    val title = ObservableField<String>()

    /**
     * After initTakeIconState exactly one of these three is true for the photo, video or live
     * icon, matching currentIconPosition.
     */
    val takePhotoSelected = ObservableBoolean(true)
    val takeVideoSelected = ObservableBoolean(false)
    val takeLiveSelected = ObservableBoolean(false)
    /**
     * Drawable of the take button; the stop variants are set by showVideoUI, showLiveUI and
     * syncUpdateLiveUI while the camera records or streams.
     */
    val takeBackgroundRes = ObservableInt(R.drawable.btn_take_picture)
    val takeEnabled = ObservableBoolean(true)
    val switchTakeModeEnabled = ObservableBoolean(true)
    /**
     * Whether the template list may open; toggleAllUI writes its enabled argument here.
     */
    var toggleShowTemplateList = true

    /**
     * Reading this value while it is true also highlights the template name, so each binding read
     * of a shown save button marks the name as modified.
     */
    val showSaveButton = object : ObservableBoolean(false) {
        override fun get(): Boolean {
            val get = super.get()
            if (get) {
                highlightTemplateName()
            }
            return get
        }
    }

    /**
     * Texts for the exit dialogs; onExitAndStopRecord and onExitAndStopLive hide the matching
     * dialog and stop the take.
     */
    val exitButContinue = ObservableField<String>(context.getString(R.string.exit_but_continue_recording))
    val exitAndStop = ObservableField<String>(context.getString(R.string.exit_and_stop_recording))
    val exitingAlsoStop = ObservableField<String>(context.getString(R.string.exiting_also_stop_recording))
    val showRecordingDialog = ObservableInt(View.GONE)
    val showLivingDialog = ObservableInt(View.GONE)

    /**
     * The storage speed test has three stages shown one after another: the prompt, the running
     * indicator, and the result panel with its icon and text.
     */
    val showStorageSpeedTest = ObservableInt(View.GONE)
    val showStorageSpeedTesting = ObservableInt(View.GONE)
    val showStorageSpeedTestResult = ObservableInt(View.GONE)
    val storageSpeedTestResultText = ObservableField<String>("")
    val storageSpeedTestResultSrc = ObservableInt(R.mipmap.ic_succeed)

    val showAudioGain = ObservableInt(View.GONE)

    val showPreviewExit = ObservableInt(View.GONE)

    /**
     * showTimestamp and timestamp display elapsed time or the reconnecting text; showLeftTimestamp
     * and left display the remaining time or remaining photo count.
     */
    val showTimestamp = ObservableBoolean(false)
    val timestamp = ObservableField<String>()
    val showLeftTimestamp = ObservableBoolean(false)
    val left = ObservableField<String>()
    val togglePreviewRenderer = ObservableBoolean(false)

    /**
     * Snapshot of ProCamera.hasSdCard taken at construction; syncLiveSwitchBySdCardState refreshes
     * it.
     */
    val hasSdCard = ObservableBoolean(ProCamera.hasSdCard)

    /**
     * Shows the selected template's name, or the generic templates label when no template is
     * selected for the current mode.
     */
    val templateName = ObservableField<String>(context.getString(R.string.templates))
    val templateNameHighlight = ObservableBoolean(false)


    /**
     * Posted true by processStartPreview and false by processStopPreview.
     */
    val preview = MutableLiveData<Boolean>()
    /**
     * These mediators re-post values from the child view models so the screen observes one object;
     * their sources are attached in the init methods below.
     */
    val picture = MediatorLiveData<String>()
    val leftPhoto = MediatorLiveData<Int>()
    val record = MediatorLiveData<Boolean>()
    val colorModeChanged = MediatorLiveData<Int>()
    val live = MediatorLiveData<Boolean>()
    /**
     * Posted by initTemplateList: false when no Pro2 templates exist, true otherwise.
     */
    val showTemplateSettings = MutableLiveData<Boolean>()

    /** 切换TAB时显示对应界面 */
    var tabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        // Stores the tab position and shows its panel; a position outside the four tab constants
        // changes currentTabPosition but shows nothing.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            currentTabPosition = tab?.position!!
            Timber.i("onTabSelected: $currentTabPosition")
            when (currentTabPosition) {
                TAB_GENERAL -> showGeneral()
                TAB_EXPOSURE -> showExposure()
                TAB_PROPERTY -> showProperty()
                TAB_CURVE -> showCurves()
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {}
    }

    /**
     * Backed by CameraProperty2.audioGain, so the value outlives this view model. The setter only
     * stores and notifies bindings; updateAudioGain is what sends the value to the camera.
     */
    @Bindable
    var audioGain = CameraProperty2.audioGain
        set(value) {
            field = value
            CameraProperty2.audioGain = field
            // data binding id of the audioGain property
            notifyPropertyChanged(BR.audioGain)
        }

    /**
     * The bound gain follows every user step, but the camera option is sent only when the drag
     * ends, so one drag issues one request. Programmatic progress changes are ignored.
     */
    @Bindable
    val progressChangeListener: DiscreteSeekBar.OnProgressChangeListener = object : DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean) {
            if (fromUser) {
                audioGain = value
            }
        }

        // Sends the position where the drag stopped through updateAudioGain.
        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {
            updateAudioGain(seekBar?.progress!!)
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {}
    }

    /** template value changed */
    var templateValueChangedCallback: ((Boolean) -> Unit)? = null
        set(value) {
            // Assigning a callback hands the same function to all six child view models, so a
            // value change in any panel reports through it.
            photoViewModel.valueChangedCallback = value
            videoViewModel.valueChangedCallback = value
            liveStreamViewModel.valueChangedCallback = value
            exposureViewModel.valueChangedCallback = value
            propertyViewModel.valueChangedCallback = value
            curvesViewModel.valueChangedCallback = value
        }
    /**
     * Receives a template's curve undo history after the template is applied, so the curve editor
     * can reload it.
     */
    var curvesUpdateChanged: ((String) -> Unit)? = null
    var updateCurvesTipsUI: (() -> Unit)? = null
    /**
     * Receives the stabilization value read in processGetOptions.
     */
    var updateStabilizationCallback: ((Boolean) -> Unit)? = null

    var isRestore = false

    /** =========================================================================================================================
     * 页面初始化
     * */

    fun initUI() {
        // 初始化模块显示
        photoViewModel.showPhoto.set(View.VISIBLE)
        // Only the photo panel starts visible; the video, live, exposure, property and curves
        // panels and the curves tip are hidden until a mode or tab selects them.
        videoViewModel.showVideo.set(View.GONE)
        liveStreamViewModel.showLive.set(View.GONE)
        exposureViewModel.showExposure.set(View.GONE)
        propertyViewModel.showProperty.set(View.GONE)
        curvesViewModel.showCurves.set(View.GONE)
        curvesViewModel.showCurvesTips.set(View.GONE)

        // Child view models receive their context and callbacks before initTakeIconState and the
        // tab setup read their state.
        initPhotoViewModel()
        initVideoViewModel()
        initLiveStreamViewModel()
        initExposureViewModel()
        initCurvesViewModel()

        // 初始化拍摄选项状态
        initTakeIconState()
        initTabUI()
        initTabContentUI()
    }

    private fun initPhotoViewModel() {
        // 初始化ViewModel
        photoViewModel.context = context

        // 初始化拍照数值
        photoViewModel.delayTimerSelectIndex2 = CameraProperty2.delayTimer
        // Spinner indices are restored from CameraProperty2 so the panel opens with the last saved
        // delay timer and AEB choice.
        photoViewModel.aebSelectIndex2 = CameraProperty2.aeb

        // 注册拍照相关监听
        photoViewModel.photoModeChangedCallback = {
            if (!exposureViewModel.isRestoreExposure && !exposureViewModel.isApplyExposure) {
                // Skipped while exposure is being restored or a template's exposure is being
                // applied, so a mode change does not recompute exposure during those steps.
                exposureViewModel.updateExposure(photoViewModel.mode)
            }
        }
        // RAW raises the minimum timelapse interval, so the interval and long shutter are
        // re-checked.
        photoViewModel.rawTypeChangedCallback = {
            Timber.i("photo general raw Type: $it")
            updateIntervalOrLongShutter()
        }
        // Forwards each picture result from the photo panel to observers of this view model.
        picture.addSource(photoViewModel.picture) {
            picture.postValue(it)
        }
        // Runs when the photo panel reports the picture was taken and releases the
        // toggleAllUI(false) lock set in takePicture.
        photoViewModel.takePictureCallback = {
            toggleAllUI(true)
        }
        // Attaches the one-shot remaining-photo observer.
        observeLeftPhoto()
    }

    private fun initVideoViewModel() {
        // 初始化ViewModel
        videoViewModel.context = context

        // 注册视频相关监听
        videoViewModel.showAudioGain = {
            showAudioGain()
        }
        videoViewModel.hideAudioGain = {
            hideAudioGain()
        }
        // Alerts only on the video icon without photo timelapse and only when no other alert is on
        // screen, so repeated callbacks do not stack alerts.
        videoViewModel.showNotSupportStabilizationInRealTimeWith3DCallback = {
            if (currentIconPosition == ICON_VIDEO && !isPhotoTimelapse() && !Alerter.isShowing()) {
                Alerter.create(context as Activity)
                    .setText(context.getString(R.string.not_support_stabilization_tips))
                    .setBackgroundColorRes(R.color.colorAccent)
                    .show()
            }
        }
        // Video modes 0 and 1 restart the preview with the selected color mode, mode 2 restarts it
        // with color mode 0, and any other mode leaves the preview alone. Exposure is then
        // recomputed unless a restore is running.
        videoViewModel.videoModeCallback = {
            when (videoViewModel.mode) {
                0, 1 -> {
                    toggleColorMode(videoViewModel.colorModeSelection)
                }
                2 -> {
                    toggleColorMode(0)
                }
            }
            if (!exposureViewModel.isRestoreExposure) {
                exposureViewModel.updateExposure(photoViewModel.mode)
            }
        }
        videoViewModel.videoContentTypeCallback = {
            if (!exposureViewModel.isRestoreExposure) {
                exposureViewModel.updateExposure(photoViewModel.mode)
            }
        }
        // Copies the new frame rate into the exposure panel unless a restore is running.
        videoViewModel.videoFrameRateCallback = {
            if (!exposureViewModel.isRestoreExposure) {
                exposureViewModel.videoFps = it
            }
        }
        // Both base frame rate callbacks only show an alert; the settings themselves are handled
        // by the video panel.
        videoViewModel.videoBaseFrameRateNotSupportCallback = {
            Alerter.create(context as Activity)
                .setText(context.getString(R.string.not_support_base_frame_rate_tip))
                .setBackgroundColorRes(R.color.colorAccent)
                .show()
        }
        videoViewModel.videoBaseFrameRateResetTo2997Callback = {
            Alerter.create(context as Activity)
                .setText(context.getString(R.string.reset_to_origin_base_frame_rate_tip))
                .setBackgroundColorRes(R.color.colorAccent)
                .show()
        }
        // Any record reply ends the pending take: the take loading is hidden and isTaking cleared
        // before the value is re-posted.
        record.addSource(videoViewModel.record) {
            showTakeLoading.set(View.GONE)
            isTaking = false
            record.postValue(it)
        }
        // Color mode changes from the video panel are forwarded unchanged.
        colorModeChanged.addSource(videoViewModel.colorModeChanged) {
            colorModeChanged.postValue(it)
        }
    }

    private fun initLiveStreamViewModel() {
        // 初始化ViewModel
        liveStreamViewModel.context = context

        // 注册直播相关监听
        live.addSource(liveStreamViewModel.live) {
            // Any live reply ends the pending take in the same way as a record reply, then the
            // value is re-posted.
            showTakeLoading.set(View.GONE)
            isTaking = false
            live.postValue(it)
        }
    }

    private fun initExposureViewModel() {
        // 初始化ViewModel
        exposureViewModel.context = context

        // 注册曝光相关监听
        exposureViewModel.showLongShutterCallback = {
            if (it) {
                // Only turning long shutter on re-checks the interval; turning it off leaves the
                // interval as it is.
                updateIntervalOrLongShutter()
            }
        }
        // Isolated ISO mode with timelapse raises the minimum interval to 3, so the interval is
        // re-clamped.
        exposureViewModel.showIsolatedCallback = {
            checkPhotoTimeplaseInterval()
        }

    }

    private fun initCurvesViewModel() {
        curvesViewModel.context = context
    }

    /** =========================================================================================================================
     * 控制UI显示
     * */

    /** 控制常规界面可交互性 */
    fun toggleGeneralUI(enabled: Boolean) {
        /** toggle General */
        // 照片
        photoViewModel.modeEnabled.set(enabled)
        // Enables or disables every General setting of all three modes together, so a running take
        // cannot change photo, video or live settings; true restores editing.
        photoViewModel.contentTypeEnabled.set(enabled)
        photoViewModel.opticalFlowEnabled.set(enabled)
        photoViewModel.delayTimerEnabled.set(enabled)
        photoViewModel.AebEnabled.set(enabled)
        photoViewModel.bracketEvEnabled.set(enabled)
        photoViewModel.rawSwitchEnabled.set(enabled)
        photoViewModel.timelapseIntervalEnabled.set(enabled)

        // 视频
        videoViewModel.modeEnabled.set(enabled)
        videoViewModel.contentTypeEnabled.set(enabled)
        videoViewModel.realTimeStitchEnabled.set(enabled)
        videoViewModel.spVideoStitchResolutionEnabled.set(enabled)
        videoViewModel.bitrateEnabled.set(enabled)
        videoViewModel.spVideoSingleLensResolutionEnabled.set(enabled)
        videoViewModel.flatColorModeEnabled.set(enabled)
        // Base frame rate stays disabled on cameras without project frame rate support, even when
        // enabled is true.
        videoViewModel.spVideoBaseFrameRateEnabled.set(isSupportProjectFrameRate() && enabled)

        // 直播
        liveStreamViewModel.spLiveModeEnabled.set(enabled)
        liveStreamViewModel.spContentTypeEnabled.set(enabled)
        liveStreamViewModel.spLiveStitchResolutionEnabled.set(enabled)
        liveStreamViewModel.enabledLiveStitchBitrate.set(enabled)
        liveStreamViewModel.spLiveProjectionEnabled.set(enabled)
        liveStreamViewModel.spLiveFormatEnabled.set(enabled)
        liveStreamViewModel.enabledLayoutLiveStreamingUrl.set(enabled)
        liveStreamViewModel.spLiveSingleLensResolutionEnabled.set(enabled)
        liveStreamViewModel.saveOriginEnabled.set(enabled)
        liveStreamViewModel.saveStitchEnabled.set(enabled)
        // Mode switching is locked together with the General settings.
        switchTakeModeEnabled.set(enabled)

    }

    /** 控制曝光界面可交互性 */
    private fun toggleExposureUI(enabled: Boolean) {
        // Exposure tab controls, changed only through toggleAllUI.
        exposureViewModel.spExposureModeEnabled.set(enabled)
        exposureViewModel.isoCapEnabled.set(enabled)
        exposureViewModel.evEnabled.set(enabled)
        exposureViewModel.isoEnabled.set(enabled)
        exposureViewModel.shutterEnabled.set(enabled)
        exposureViewModel.longShutterEtEnabled.set(enabled)
        exposureViewModel.wbEnabled.set(enabled)
        exposureViewModel.resetButtonEnabled.set(enabled)
    }

    /** 控制图像属性界面可交互性 */
    private fun togglePropertyUI(enabled: Boolean) {
        // Property tab controls, changed only through toggleAllUI.
        propertyViewModel.brightnessEnabled.set(enabled)
        propertyViewModel.saturationEnabled.set(enabled)
        propertyViewModel.contrastEnabled.set(enabled)
        propertyViewModel.resetButtonEnabled.set(enabled)
    }

    /** 控制曲线界面可交互性 */
    private fun toggleCurvesUI(enabled: Boolean) {
        // Curve controls; showCurves may set the reset button again depending on mode and
        // recording state.
        curvesViewModel.curvesEnabled.set(enabled)
        curvesViewModel.resetButtonEnabled.set(enabled)
    }

    fun canResetCurves(): Boolean {
        // Resetting curves needs the reset button enabled and no pending take, which is signalled
        // by the take loading overlay being gone.
        return curvesViewModel.resetButtonEnabled.get() && showTakeLoading.get() == View.GONE
    }

    /** 允许/禁止显示模板列表 */
    private fun toggleTemplateButton(enabled: Boolean) {
        // Only stores the flag; whoever opens the template list is expected to read
        // toggleShowTemplateList.
        toggleShowTemplateList = enabled
    }

    /** 控制所有界面可交互性 */
    fun toggleAllUI(enabled: Boolean) {
        // Locks or releases every tab and the template list at once. takePicture, timelapse start
        // and syncTimelapse lock; takePictureCallback releases.
        toggleGeneralUI(enabled)
        toggleExposureUI(enabled)
        togglePropertyUI(enabled)
        toggleCurvesUI(enabled)

        /** 模板列表 */
        toggleTemplateButton(enabled)
    }

    fun getPhotoThumbnail(imageView: ImageView) {
        // Called after a photo: the take loading is cleared and the take button enabled before the
        // thumbnail loads.
        showTakeLoading.set(View.GONE)
        Timber.i("showTakeLoading gone getPhotoThumbnail")
        takeEnabled.set(true)
        photoViewModel.getThumbnail(imageView)
    }

    fun showPhotoThumbnail(thumbUrl: String, ivThumb: ImageView) {
        photoViewModel.showThumb(thumbUrl, ivThumb)
    }

    fun notifyPhotoValueChanged() {
        photoViewModel.valueChanged = true
    }

    /** 点击photo icon */
    fun onIvPhotoClicked(view: View) {
        // Leaving video with a non-zero color mode and HDR off first restarts the preview with
        // color mode 0 and switches to photo only after the restart succeeds. Example: video icon,
        // color mode 2, HDR off, tapping photo restarts with 0 and then switches; with HDR on, or
        // when coming from live, the switch is immediate.
        val colorMode = videoViewModel.colorModeSelection
        if (currentIconPosition != ICON_PHOTO && colorMode != 0) {
            if (currentIconPosition == ICON_VIDEO) {
                if (!videoViewModel.isVideoHdr()) {
                    toggleColorModeForChangeIconPosition(0) {
                        clickPhotoIcon()
                    }
                } else {
                    clickPhotoIcon()
                }
            } else {
                clickPhotoIcon()
            }
        } else {
            clickPhotoIcon()
        }
    }

    private fun clickPhotoIcon() {
        // A tap switch also resets the template label and clears the selected template id of every
        // mode, so no template stays marked as applied.
        onIvPhotoClicked(false)
        updateNormalTemplateName()
        clearSelected()
    }

    /** 同步延时摄影状态 */
    fun syncTimelapse() {
        // Sets the icon before updateCurrentIconPosition runs, so afterwards both current and last
        // icon are photo. Photo mode is set to 2, the photo panel is shown without resetting the
        // save button or exposure, and every control is locked.
        currentIconPosition = ICON_PHOTO
        photoViewModel.mode = 2
        onIvPhotoClicked(true)
        toggleAllUI(false)
    }

    /** 切换到拍照模式并刷新界面 */
    private fun onIvPhotoClicked(isSyncing: Boolean) {
        // Syncing calls keep the save button and skip updateExposure; user taps reset both.
        updateCurrentIconPosition(ICON_PHOTO)
        if (!isSyncing) {
            showSaveButton.set(false)
        }
        title.set(context.getString(R.string.photo))

        hideVideoHdrTip()
        hideAudioGain()
        initTakeIconState()

        // isTaking is true only while the updateExposure call itself executes.
        isTaking = true
        if (!isSyncing) {
            exposureViewModel.updateExposure(photoViewModel.mode)
        }
        isTaking = false
        // On the General tab the photo panel replaces whichever mode panel was shown; on the
        // curves tab the curves view is re-evaluated because its tip depends on the mode; other
        // tabs are left as they are.
        when (currentTabPosition) {
            TAB_GENERAL -> {
                hideGeneral()
                showPhotoUI()
                photoViewModel.delayTimerSelectIndex2 = CameraProperty2.delayTimer
            }
            TAB_CURVE -> {
                showCurves()
            }
        }
    }

    /** 获取拍照模式 */
    fun isPhotoTimelapse(): Boolean {
        // Delegates to the photo panel, so it reports the photo mode even while the video or live
        // icon is selected.
        return photoViewModel.isTimeLapse()
    }

    /** 获取ISO联动模式状态 */
    fun isISOLatedMode(): Boolean {
        return exposureViewModel.isISOLatedMode()
    }

    /** 点击视频icon */
    fun onIvVideoClicked(view: View) {
        val colorMode = videoViewModel.colorModeSelection
        Timber.i("onIvVideoClicked: current=$currentIconPosition, last=$lastIconPosition")
        // Entering video with a non-zero color mode: with HDR off the preview restarts with that
        // color mode before switching; with HDR on it restarts with 0 unless the previous icon was
        // already video. Example: from photo, color mode 1, HDR off, the preview restarts with 1
        // and then clickVideoIcon runs.
        if (currentIconPosition != ICON_VIDEO && colorMode != 0) {
            if (!videoViewModel.isVideoHdr()) {
                toggleColorModeForChangeIconPosition(colorMode) {
                    clickVideoIcon()
                }
            } else {
                if (lastIconPosition == ICON_VIDEO) {
                    clickVideoIcon()
                } else {
                    toggleColorModeForChangeIconPosition(0) {
                        clickVideoIcon()
                    }
                }
            }
        } else {
            clickVideoIcon()
        }
    }

    private fun clickVideoIcon() {
        onIvVideoClicked(false)
        updateNormalTemplateName()
        clearSelected()
    }

    /**
     * True only while a recording state is present, the photo mode is timelapse and the photo icon
     * is current.
     */
    fun isPhotoTimelapseRecord(): Boolean {
        return ProCameraApi.hasRecordState() && isPhotoTimelapse() && currentIconPosition == ICON_PHOTO
    }

    /**
     * Same test as isPhotoTimelapseRecord without requiring a recording state.
     */
    fun isTakeTimelapsing(): Boolean {
        return isPhotoTimelapse() && currentIconPosition == ICON_PHOTO
    }

    /** 切换到视频模式并刷新界面 */
    fun onIvVideoClicked(isSyncing: Boolean) {
        // During a photo timelapse recording a video tap keeps the photo icon and title, and the
        // General panels are not swapped below.
        if (isPhotoTimelapseRecord()) {
            // 如果在录间隔拍，切换界面时，update current icon position to photo and title to photo
            updateCurrentIconPosition(ICON_PHOTO)
            title.set(context.getString(R.string.photo))
        } else {
            updateCurrentIconPosition(ICON_VIDEO)
            title.set(context.getString(R.string.record))
        }

        Timber.i("onIvVideoClicked: isSyncing=$isSyncing currentIcon=$currentIconPosition lastIcon=$lastIconPosition")

        initTakeIconState()
        if (!isSyncing) {
            showSaveButton.set(false)
        }
        // HDR tip and audio gain appear only on the General tab and only when the photo mode is
        // not timelapse.
        if (currentTabPosition == TAB_GENERAL && !isPhotoTimelapse()) {
            showVideoHdrTip()
            showAudioGain()
        } else {
            hideVideoHdrTip()
            hideAudioGain()
        }

        when (currentTabPosition) {
            TAB_GENERAL -> {
                // Panels are swapped only without a running photo timelapse, matching the icon
                // choice made above.
                if (!isPhotoTimelapseRecord()) {
                    showVideoHdrTip()
                    hideGeneral()
                    showVideoUI()
                }
            }
            TAB_CURVE -> {
                showCurves()
            }
        }


        // isTaking is true only while updateExposure itself executes.
        isTaking = true
        if (!isSyncing) {
            exposureViewModel.updateExposure(photoViewModel.mode)

        }
        isTaking = false
        // With burst timelapse, long shutter is switched off in CameraProperty2 and in the
        // exposure panel, and the shutter spinner returns to the stored shutter.
        if (photoViewModel.isBurst() && photoViewModel.isTimeLapse()) {
            CameraProperty2.showLongShutter = false
            exposureViewModel.showLongShutter = View.GONE
            exposureViewModel.shutterSelectIndex = CameraProperty2.shutter
        }

        Timber.i("onIvVideoClicked: end")
    }

    /** 获取直播链接 */
    fun getLiveUrl() = liveStreamViewModel.liveUrl

    /** 刷新直播format链接 */
    fun updateLiveFormatUrl() {
        liveStreamViewModel.updateLiveFormatUrl()
    }

    /** 点击直播icon */
    fun onIvLiveClicked(view: View) {
        val colorMode = videoViewModel.colorModeSelection
        // Leaving video for live with a non-zero color mode and HDR off restarts the preview with
        // color mode 0 first; from photo, or with HDR on, live is selected immediately.
        if (currentIconPosition != ICON_LIVE && colorMode != 0) {
            if (currentIconPosition == ICON_VIDEO) {
                if (videoViewModel.isVideoHdr()) {
                    clickLiveIcon()
                } else {
                    toggleColorModeForChangeIconPosition(0) {
                        clickLiveIcon()
                    }
                }
            } else {
                clickLiveIcon()
            }
        } else {
            clickLiveIcon()
        }
    }

    private fun clickLiveIcon() {
        onIvLiveClicked(false)
        updateNormalTemplateName()
        clearSelected()
    }

    /** 切换到直播模式并刷新界面 */
    fun onIvLiveClicked(isSyncing: Boolean) {
        // Same steps as the photo switch, with the live title and panel.
        updateCurrentIconPosition(ICON_LIVE)
        if (!isSyncing) {
            showSaveButton.set(false)
        }
        title.set(context.getString(R.string.live_streaming))

        hideVideoHdrTip()
        // Audio gain shows on the General tab only; showAudioGain still requires a non-zero audio
        // type and camera support.
        if (currentTabPosition != TAB_GENERAL) {
            hideAudioGain()
        } else {
            showAudioGain()
        }

        initTakeIconState()
        when (currentTabPosition) {
            TAB_GENERAL -> {
                hideGeneral()
                showLiveUI()
            }
            TAB_CURVE -> {
                showCurves()
            }
        }
        // isTaking is true only while updateExposure itself executes.
        isTaking = true
        if (!isSyncing) {
            exposureViewModel.updateExposure(photoViewModel.mode)

        }
        isTaking = false
    }

    /** 更新gamma曲线值 */
    fun updateGammaCurve(gamma: String) {
        curvesViewModel.updateGammaCurve(gamma)
    }

    fun notifyCurvesValueChanged() {
        curvesViewModel.valueChanged = true
    }

    /** =========================================================================================================================
     * UI改变刷新
     * */

    private fun updateCurrentIconPosition(currentIcon: Int) {
        // Keeps one step of history; onIvVideoClicked reads lastIconPosition to skip the preview
        // restart when returning to video with HDR on.
        lastIconPosition = currentIconPosition
        currentIconPosition = currentIcon
    }

    /** restore take icon state */
    private fun initTakeIconState() {
        // All three flags are cleared first, so an icon value outside the three constants leaves
        // none selected.
        takePhotoSelected.set(false)
        takeVideoSelected.set(false)
        takeLiveSelected.set(false)
        Timber.i("initTakeIconState: currentIcon=$currentIconPosition")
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

    private fun showPhotoUI() {
        title.set(context.getString(R.string.photo))
        photoViewModel.showPhoto.set(View.VISIBLE)
        photoViewModel.delayTimerSelectIndex2 = CameraProperty2.delayTimer

        // The picture drawable is set only when the camera is idle or previewing, so a running
        // take keeps its current button.
        if (ProCameraApi.isIdleOrPreview()) {
            takeBackgroundRes.set(R.drawable.btn_take_picture)
        }
    }

    private fun showVideoUI() {
        Timber.i("showVideoUI: ${videoViewModel.showVideo.get()}")

        title.set(context.getString(R.string.record))
        // Real-time stitching is hidden for video modes other than normal; notifyChange makes
        // bound views refresh even if the value was already GONE.
        if (!videoViewModel.isVideoNormal()) {
            videoViewModel.showVideoRealTimeStitching.set(View.GONE)
            videoViewModel.showVideoRealTimeStitching.notifyChange()
        }
        videoViewModel.showVideo.set(View.VISIBLE)

        // The stop drawable shows while ProCameraApi.isRecordMask is true.
        if (ProCameraApi.isRecordMask()) {
            takeBackgroundRes.set(R.drawable.btn_take_record_stop)
        } else {
            takeBackgroundRes.set(R.drawable.btn_take_record)
        }
    }

    private fun showLiveUI() {
        title.set(context.getString(R.string.live_streaming))
        liveStreamViewModel.showLive.set(View.VISIBLE)
        // Live spinners are reloaded from CameraProperty2 each time the panel appears.
        liveStreamViewModel.contentTypeSelection = CameraProperty2.liveContentType
        liveStreamViewModel.projectionSelection = CameraProperty2.projectionType

        // The stop drawable shows while ProCameraApi.isLiveMask is true.
        if (ProCameraApi.isLiveMask()) {
            takeBackgroundRes.set(R.drawable.btn_take_live_stop)
        } else {
            takeBackgroundRes.set(R.drawable.btn_take_live)
        }
    }

    private fun initTabUI() {
        // Exactly one tab bar is made visible.
        if (isSupportCurves()) {
            showTabWithoutCurves.set(View.GONE)
            showTabWithCurves.set(View.VISIBLE)
        } else {
            showTabWithCurves.set(View.GONE)
            showTabWithoutCurves.set(View.VISIBLE)
        }
    }

    private fun initTabContentUI() {
        // Shows the General content for the stored icon, including the HDR tip and audio gain that
        // belong to that mode.
        when (currentIconPosition) {
            ICON_PHOTO -> {
                hideVideoHdrTip()
                hideGeneral()
                hideAudioGain()
                showPhotoUI()
            }
            ICON_VIDEO -> {
                showVideoHdrTip()
                hideGeneral()
                showAudioGain()
                showVideoUI()
            }
            ICON_LIVE -> {
                hideVideoHdrTip()
                hideGeneral()
                showAudioGain()
                showLiveUI()
            }
        }
    }

    /** =========================================================================================================================
     * TAB界面切换
     * */

    private fun hideGeneral() {
        // Hides all three mode panels; the tab methods call it before showing their own panel.
        photoViewModel.showPhoto.set(View.GONE)
        videoViewModel.showVideo.set(View.GONE)
        liveStreamViewModel.showLive.set(View.GONE)
    }

    private fun hideExposure() {
        exposureViewModel.showExposure.set(View.GONE)
    }

    private fun hideProperty() {
        propertyViewModel.showProperty.set(View.GONE)
    }

    private fun hideCurves() {
        curvesViewModel.showCurves.set(View.GONE)
        curvesViewModel.showCurvesTips.set(View.GONE)
    }

    /** showTab && 隐藏其他界面 */
    fun showGeneral() {
        Timber.i("showGeneral: currentIcon=$currentIconPosition")

        // Shows the panel for the current icon, then checks panel visibility in photo, video, live
        // order and applies that mode's extras: HDR tip, audio gain, title and take button.
        when (currentIconPosition) {
            ICON_PHOTO -> photoViewModel.showPhoto.set(View.VISIBLE)
            ICON_VIDEO -> videoViewModel.showVideo.set(View.VISIBLE)
            ICON_LIVE -> liveStreamViewModel.showLive.set(View.VISIBLE)
        }
        hideExposure()
        hideProperty()
        hideCurves()
        // 根据当前显示的常规模块刷新界面
        if (photoViewModel.showPhoto.get() == View.VISIBLE) {
            hideVideoHdrTip()
            hideAudioGain()
            showPhotoUI()
        } else if (videoViewModel.showVideo.get() == View.VISIBLE) {
            showVideoHdrTip()
            showAudioGain()
            showVideoUI()
        } else if (liveStreamViewModel.showLive.get() == View.VISIBLE) {
            hideVideoHdrTip()
            showAudioGain()
            showLiveUI()
        }
    }

    /** showTab && 隐藏其他界面 */
    fun showExposure() {
        // Exposure tab hides every other panel and the General-only extras before showing itself.
        Timber.i("showExposure()")
        hideVideoHdrTip()
        hideAudioGain()
        hideGeneral()
        hideProperty()
        hideCurves()
        exposureViewModel.showExposure.set(View.VISIBLE)
    }

    /** showTab && 隐藏其他界面 */
    fun showProperty() {
        // Property tab follows the same pattern as the exposure tab.
        hideVideoHdrTip()
        hideAudioGain()
        hideGeneral()
        hideExposure()
        hideCurves()
        propertyViewModel.showProperty.set(View.VISIBLE)
    }

    /** showTab && 隐藏其他界面 */
    fun showCurves() {
        // Curves tab: when needShowCurvesTips is true the editor is hidden, reset is disabled and
        // a tip is shown instead.
        hideVideoHdrTip()
        hideAudioGain()
        hideGeneral()
        hideExposure()
        hideProperty()
        Timber.i("showCurves: ${needShowCurvesTips()}")
        if (needShowCurvesTips()) {
            curvesViewModel.showCurves.set(View.GONE)
            curvesViewModel.resetButtonEnabled.set(false)
            curvesViewModel.showCurvesTips.set(View.VISIBLE)
        } else {
            curvesViewModel.showCurves.set(View.VISIBLE)
            // 录拍摄拍时不使能，其他状态使能
            if (ProCameraApi.isRecordMask() && isPhotoTimelapse() && currentIconPosition == ICON_PHOTO) {
                // Reset is blocked while a photo timelapse records and enabled in every other
                // case.
                curvesViewModel.resetButtonEnabled.set(false)
            } else {
                curvesViewModel.resetButtonEnabled.set(true)
            }
            curvesViewModel.showCurvesTips.set(View.GONE)
        }
    }

    /** 视频非HDR且非普通色彩模式时显示曲线提示 */
    private fun needShowCurvesTips(): Boolean {
        // Example: video icon, HDR off, color mode 1 gives true; the same with HDR on, or with
        // color mode 0, gives false.
        return currentIconPosition == ICON_VIDEO && !videoViewModel.isVideoHdr() && videoViewModel.colorModeSelection != 0
    }

    /** =========================================================================================================================
     * 音频增益 & video界面hdr tip
     * */

    fun onLeftAudioGainClick(view: View) {
        // The step buttons move the gain by 1 within -30..30 and send it at once. Example: -30
        // stays -30, -29 becomes -30.
        var gain = audioGain
        gain = if (gain != -30) gain - 1 else -30
        audioGain = gain
        updateAudioGain(gain)
    }

    fun onRightAudioGainClick(view: View) {
        var gain = audioGain
        // Example: 29 becomes 30, 30 stays 30.
        gain = if (gain != 30) gain + 1 else 30
        audioGain = gain
        updateAudioGain(gain)
    }

    private fun updateAudioGain(progress: Int) {
        // The camera option takes the gain plus 64: -30 is sent as 34, 0 as 64 and 30 as 94.
        setOptions("audio_gain", progress + 64)
    }

    fun showAudioGain() {
        // Shown only when the stored audio type is not 0 and the camera supports audio gain;
        // callers rely on this check.
        if (CameraProperty2.audioType != 0 && ProCamera.supportAudioGain) {
            showAudioGain.set(View.VISIBLE)
        }
    }

    fun hideAudioGain() {
        showAudioGain.set(View.GONE)
    }

    fun showVideoHdrTip() {
        // The HDR tip is limited to the General tab; the video panel decides whether it actually
        // appears.
        if (currentTabPosition == TAB_GENERAL) {
            videoViewModel.showHdrTip()
        }
    }

    fun hideVideoHdrTip() {
        videoViewModel.hideHdrTip()
    }


    /** =========================================================================================================================
     * 延时模块间隔限制
     * */

    /** 获取延时摄影间隔 */
    fun getPhotoInterval(): Int {
        return photoViewModel.photoInterval.get().toInt()
    }

    /** 设置延时摄影间隔 */
    fun setPhotoInterval(interval: String) {
        photoViewModel.photoInterval.set(interval.toLong())
    }

    /** 获取延时摄影录raw状态 */
    fun getPhotoRawEnable(): Boolean {
        return photoViewModel.rawEnable
    }

    /** 检测延时模块间隔设置合理性 */
    fun checkPhotoTimeplaseInterval() {
        // Minimum interval is 4 with RAW, otherwise 3 for timelapse in isolated ISO mode,
        // otherwise 2. The interval is only raised, never lowered. Example: RAW on, interval 3
        // becomes 4; interval 10 stays 10.
        var minInterval: Long = 2
        if (photoViewModel.rawEnable) {
            minInterval = 4
        } else if (photoViewModel.isTimeLapse() && exposureViewModel.isISOLatedMode()) {
            minInterval = 3
        }
        if (photoViewModel.photoInterval.get() < minInterval) {
            photoViewModel.photoInterval.set(minInterval)
        }
    }

    /** 检测延时模块间隔设置合理性: 长曝时， 延时摄影间隔需随着变化 */
    fun updateIntervalOrLongShutter() {
        // Uses the same base minimum as checkPhotoTimeplaseInterval, but an interval of 0 is
        // treated as unset and replaced by that minimum, which is also persisted.
        var currentMinInterval: Long = 2
        if (photoViewModel.rawEnable) {
            currentMinInterval = 4
        } else if (photoViewModel.isTimeLapse() && exposureViewModel.isISOLatedMode()) {
            currentMinInterval = 3
        }
        if (photoViewModel.photoInterval.get() == 0L) {
            photoViewModel.photoInterval.set(currentMinInterval)
            CameraProperty2.photoInterval = currentMinInterval
        } else {
            // With long shutter shown the floor is the long shutter value plus the base minimum.
            // Example: long shutter "10", RAW off, not isolated: floor 12, so an interval of 5
            // becomes 12 and is persisted. An empty long shutter counts as 0.
            val interval = photoViewModel.photoInterval.get()
            val longShutter = exposureViewModel.longShutter2
            val longShutterValue = if (longShutter.isNotEmpty()) longShutter.toInt() else 0
            val longShutterMinInterval = if (getPhotoRawEnable()) {
                longShutterValue + 4L
            } else if (photoViewModel.isTimeLapse() && exposureViewModel.isISOLatedMode()) {
                3L + longShutterValue
            } else {
                longShutterValue + 2L
            }
            // maxInterval is the value the interval must reach: the long shutter floor while long
            // shutter is shown, otherwise the base minimum.
            val maxInterval = if (CameraProperty2.showLongShutter) longShutterMinInterval else currentMinInterval
            if (interval < maxInterval) {
                photoViewModel.photoInterval.set(maxInterval)
                CameraProperty2.photoInterval = maxInterval
            }
        }
        // 打开长曝联动，更新shutter等于长曝
        if (TextUtils.isEmpty(exposureViewModel.longShutter2)) {
            // An empty long shutter field is refilled from CameraProperty2 before the shutter is
            // synced.
            exposureViewModel.updateLongShutterValue(CameraProperty2.longShutter.toString())
        }
        if (CameraProperty2.showLongShutter) {
            // While long shutter is shown, the shutter is synced through
            // updateShutterValueAndSetOption with -1.
            exposureViewModel.updateShutterValueAndSetOption(-1)
        }
    }

    /** =========================================================================================================================
     * 根据状态查询返回更新UI
     */

    /** 根据相机状态同步预览界面 */
    fun syncUpdatePreviewUI() {
        // Runs only when the camera is previewing or idle and no video recording is active: the
        // take ends, the remaining-photo text hides in photo mode, and the take button is enabled
        // always for live and otherwise only with an SD card.
        if ((ProCameraApi.isLocalPreviewing() || ProCameraApi.isIdleOrPreview()) && !videoViewModel.isRecording) {
            showTakeLoading.set(View.GONE)
            Timber.i("showTakeLoading gone syncUpdatePreviewUI")

            isTaking = false
            /** hide rec timer */
            if (currentIconPosition == ICON_PHOTO) {
                showLeftTimestamp.set(false)
            }
            /** 直播时直接使能, 其他模式取决于SD卡是否可用 */
            if (currentIconPosition == ICON_LIVE) {
                takeEnabled.set(true)
            } else {
                takeEnabled.set(ProCamera.hasSdCard)
            }
        }
        // These run in every case; syncTakeBgRes resets the button to the non-stop drawable of the
        // current icon.
        syncTimer()
        syncTakeBgRes()
        syncSdcardState()
    }

    private fun syncTimer() {
        if (ProCameraApi.isPreviewing()) {
        }
    }

    /**
     * Chooses the idle drawable by icon regardless of camera state.
     */
    private fun syncTakeBgRes() {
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
        if (ProCamera.hasSdCard) {
            showLeftTimestamp.set(false)
        }
    }

    /** 拍照中界面 */
    private fun syncUpdatePhotoUI() {
        // Locks the take button and General controls and shows take loading while a photo is still
        // in progress.
        takeEnabled.set(false)
        showTakeLoading.set(View.VISIBLE)
        Timber.i("showTakeLoading visible syncUpdatePhotoUI")

        isTaking = true
        toggleGeneralUI(false)
    }

    /** 同步拍照中状态 */
    fun syncTakePhotoingState(): Boolean {
        // Restores an in-progress photo after the screen returns: shows the remaining count,
        // switches to photo without resetting the save button or exposure, then locks the UI.
        // Returns whether a photo was in progress.
        if (ProCameraApi.isPhotoMask() || photoViewModel.isTakingPhoto) {
            showLeftTimestamp.set(true)
            left.set(String.format(context.getString(R.string.left_time), photoViewModel.getLeftSize()))
            onIvPhotoClicked(true)
            syncUpdatePhotoUI()
            return true
        }
        return false
    }

    private var isTakePicturing = false
    /**
     * The first value from the photo panel removes the source, so later leftPhoto values are not
     * forwarded until this is attached again. The count is written into left; leftPhoto itself
     * receives no value.
     */
    private fun observeLeftPhoto() {
        leftPhoto.addSource(photoViewModel.leftPhoto) {
            isTakePicturing = false
            leftPhoto.removeSource(photoViewModel.leftPhoto)
            if (it != null) {
                left.set(String.format(context.getString(R.string.left_time), it))
            }
        }
    }

    /** 直播保存文件时 */
    private var showOnceInLive = true
    /**
     * Shows the too-slow view at most once per live start, when origin or stitched files are saved
     * and the camera lacks state 1; startLive re-arms showOnceInLive.
     */
    fun syncUpdateLiveSaveFileUI() {
        val saveOrigin = liveStreamViewModel.saveOriginChecked
        val saveStitch = liveStreamViewModel.saveStitchChecked
        if ((saveOrigin || saveStitch) && !ProCameraApi.hasCameraState(1) && showOnceInLive) {
            showOnceInLive = false
            (context as Activity).showTooSlowView()
        }
    }

    /** 同步sd卡开关 */
    fun syncLiveSwitchBySdCardState() {
        // Refreshes the SD card flag and lets the live panel adjust its save switches.
        hasSdCard.set(ProCamera.hasSdCard)
        liveStreamViewModel.updateSwitchBySdCardState()
    }

    /** 直播重连 */
    fun syncLiveReconnectingState(): Boolean {
        // While the stream reconnects: shows the reconnecting text, hides remaining time and locks
        // General controls. Returns whether it was reconnecting.
        if (isLiveConnecting()) {
            Timber.i("live connecting")
            showTimestamp.set(true)
            timestamp.set(context.getString(R.string.live_reconnecting))
            showLeftTimestamp.set(false)
            toggleGeneralUI(false)
            return true
        }
        return false
    }

    /** 直播中界面 */
    fun syncUpdateLiveUI() {
        // Live is running: stop drawable and General controls locked.
        takeBackgroundRes.set(R.drawable.btn_take_live_stop)
        toggleGeneralUI(false)
    }

    /**
     * The restart keeps the video color mode only on the video icon; photo and live restart with
     * color mode 0.
     */
    fun restartPreview() {
        previewStarted = false
        toggleColorMode(if (currentIconPosition == ICON_VIDEO) videoViewModel.colorModeSelection else 0)
    }

    /** =========================================================================================================================
     * interact事务
     */

    fun toggleColorMode(colorMode: Int) {
        // Runs only when the camera has state 8, which processStartPreview sets, and is not idle;
        // otherwise the call does nothing. Replies go to the shared responseObserver.
        if (ProCameraApi.hasCameraState(8) && !ProCameraApi.isCameraIdle()) {
            isTaking = true
            showPreviewLoading.set(View.VISIBLE)
            toggleGeneralUI(false)
            restartPreviewInteract.restart(PreviewParam.Factory.colorModeAndHdrParam(colorMode, videoViewModel.isVideoHdr()))
                .subscribe(responseObserver)
        }
    }

    /**
     * Restarts the preview for an icon change and runs callback only after a DONE reply named
     * RESTART_PREVIEW, calling processStartPreview directly to clear loading and set state 8.
     * Without state 8, or with the camera idle, nothing runs and the icon does not change. On an
     * error reply or stream error the UI is released and callback is not called.
     */
    private fun toggleColorModeForChangeIconPosition(colorMode: Int, callback: () -> Unit) {
        if (ProCameraApi.hasCameraState(8) && !ProCameraApi.isCameraIdle()) {
            isTaking = true
            previewStarted = false
            showLoading.set(View.VISIBLE)
            toggleGeneralUI(false)
            restartPreviewInteract.restart(PreviewParam.Factory.colorModeAndHdrParam(colorMode, videoViewModel.isVideoHdr()))
                .subscribe({
                    // Replies in any other state are ignored, leaving loading shown until a DONE
                    // or error reply arrives.
                    if (it.state == ResponseState.DONE.toString() && it.name == CameraRequest.Command.RESTART_PREVIEW.toString()) {
                        processStartPreview(it)
                        callback()
                    } else if (it.state == ResponseState.ERROR.toString() || it.state == ResponseState.EXCEPTION.toString()) {
                        showLoading.set(View.GONE)
                        toggleGeneralUI(true)
                        isTaking = false
                    }
                }, {
                    // A stream error releases the UI the same way as an error reply.
                    Timber.e(it)
                    showLoading.set(View.GONE)
                    toggleGeneralUI(true)
                    isTaking = false
                })
        }
    }

    fun startPreview() {

        // On the video icon the selected color mode is kept only in video mode 0; other video
        // modes start with color mode 0, and photo and live start with the normal parameters.
        if (currentIconPosition == ICON_VIDEO) {
            var colorMode = videoViewModel.colorModeSelection
            if (videoViewModel.mode != 0) {
                colorMode = 0
            }
            startPreviewInteract.start(PreviewParam.Factory.colorModeAndHdrParam(colorMode, videoViewModel.isVideoHdr()))
                .subscribe(responseObserver)
        } else {
            startPreviewInteract.start(PreviewParam.Factory.normalParam())
                .subscribe(responseObserver)
        }
    }

    fun stopPreview() {
        // Stops only when state 8 is set; processStopPreview hides the loading again.
        if (ProCameraApi.hasCameraState(8)) {
            showLoading.set(View.VISIBLE)
            stopPreviewInteract.stop().subscribe(responseObserver)
        }
    }

    /** =========================================================================================================================
     * 拍摄事务
     */

    /** interact */
    private fun startRecord(recordParam: RecordParam) {
        showTakeLoading.set(View.VISIBLE)
        isTaking = true
        var recordMode = ""
        // The mode tag sent with record statistics is photo_timelapse for a photo timelapse,
        // otherwise one tag per video mode 0, 1 or 2; any other video mode sends an empty tag.
        recordMode = if (isPhotoTimelapse() && currentIconPosition == ICON_PHOTO) {
            "photo_timelapse"
        } else {
            when (videoViewModel.mode) {
                0 -> "video_normal"
                1 -> "video_binning"
                2 -> "video_hdr"
                else -> ""
            }
        }
        videoViewModel.startRecord(recordParam, createStatisticJsonObject(recordParam), recordMode)
    }

    /** interact */
    private fun stopRecord() {
        // Take loading stays until the record reply arrives through the record mediator.
        showTakeLoading.set(View.VISIBLE)
        isTaking = true
        videoViewModel.stopRecord()
    }

    private fun toggleRecord() {
        // A timelapse on the photo icon records with the photo panel's timelapse parameters;
        // everything else uses the video parameters.
        val recordParam: RecordParam = if (isPhotoTimelapse() && currentIconPosition == ICON_PHOTO) {
            photoViewModel.getTimelapseParam()
        } else {
            videoViewModel.getRecordParam()
        }
        // With the record state present this tap stops. Otherwise starting needs state 8 and a
        // passed storage speed test; an untested card shows the test prompt instead of recording.
        // Without state 8 nothing is sent.
        if (ProCameraApi.isRecordMask()) {
            stopRecord()
        } else {
            if (ProCameraApi.containState(8) || ProCameraApi.hasCameraState(8)) {
                if (ProCamera.isStorageSpeedTested) {
                    // A timelapse locks every tab for its whole run; normal video keeps the lock
                    // set by showTakingStateUI.
                    if (isPhotoTimelapse() && currentIconPosition == ICON_PHOTO) {
                        toggleAllUI(false)
                    }
                    startRecord(recordParam)
                } else {
                    /* 显示模态UI */
                    showStorageSpeedTest.set(View.VISIBLE)
                }
            }
        }
    }

    private fun storageSpeedTest() {
        // The testing indicator shows before the request; the reply goes through
        // processStorageSpeedTest, getResult and processStorageTest.
        showStorageSpeedTesting.set(View.VISIBLE)
        // With no storage path, no request is sent and an error result is shown instead.
        if (ProCamera.storagePath != null) {
            val storageSpeedTestParam = StorageSpeedTestParam(ProCamera.storagePath!!)
            storageSpeedTestInteract.storageSpeedTest(storageSpeedTestParam)
                .subscribe(responseObserver)
        } else {
            storageSpeedTestResultSrc.set(R.mipmap.ic_error)
            storageSpeedTestResultText.set("")
            showNormalSpeedTestResult()
        }
    }

    /**
     * Starts the test and hides the prompt; the record or live start is not retried afterwards, so
     * the user taps take again once the test passes.
     */
    fun onStorageSpeedTest() {
        storageSpeedTest()

        showStorageSpeedTest.set(View.GONE)
    }

    /**
     * Cancelling undoes the take button and General lock set by showTakingStateUI.
     */
    fun onStorageSpeedTestCancel() {
        showStorageSpeedTest.set(View.GONE)

        takeEnabled.set(true)
        toggleGeneralUI(true)
    }

    /** interact */
    private fun startLive(liveParam: LiveParam) {
        showTakeLoading.set(View.VISIBLE)
        isTaking = true
        takeEnabled.set(false)
        // Re-arms the one-time too-slow warning for this stream.
        showOnceInLive = true
        liveStreamViewModel.startLive(liveParam, createStatisticJsonObject(liveParam))
    }

    /** interact */
    private fun stopLive() {
        showTakeLoading.set(View.VISIBLE)
        isTaking = true
        liveStreamViewModel.stopLive()
    }

    private fun startLive() {
        // Live needs state 8; the storage speed test is required only when origin or stitched
        // files are saved, and needShow records that choice for showLeftSec.
        if (ProCameraApi.containState(8) || ProCameraApi.hasCameraState(8)) {
            val saveOrigin = liveStreamViewModel.saveOriginChecked
            val saveStitch = liveStreamViewModel.saveStitchChecked
            val liveParam = liveStreamViewModel.getLiveParam()
            needShow = saveOrigin || saveStitch
            if (needShow) {
                if (ProCamera.isStorageSpeedTested) {
                    startLive(liveParam)
                } else {
                    /* 显示模态UI */
                    showStorageSpeedTest.set(View.VISIBLE)
                }
            } else {
                startLive(liveParam)
            }
        }
    }

    private fun showTakingStateUI() {
        takeEnabled.set(false)
        toggleGeneralUI(false)
    }

    fun toggleAction(playerDelegate: PlayerDelegate) {
        // The take button and General controls are locked before dispatch; the matching reply or
        // sync later releases them.
        showTakingStateUI()
        when (currentIconPosition) {
            ICON_PHOTO -> {
                // A photo timelapse takes the record path, so the photo icon covers both single
                // pictures and timelapse.
                if (isPhotoTimelapse()) {
                    toggleRecord(playerDelegate)
                } else {
                    togglePicture(playerDelegate)
                }
            }
            ICON_VIDEO -> {
                toggleRecord(playerDelegate)
            }
            ICON_LIVE -> {
                toggleLive()
            }
        }

    }

    private fun togglePicture(playerDelegate: PlayerDelegate) {
        takePicture()
        // The player is paused for a picture but destroyed before recording.
        playerDelegate.pause()
    }

    private fun toggleRecord(playerDelegate: PlayerDelegate) {
        playerDelegate.destroy()
        toggleRecord()
    }

    private fun toggleLive() {
        // Starts only when the camera lacks state 16 and no reconnect is running; otherwise the
        // tap stops the stream, including during a reconnect.
        if (!ProCameraApi.hasCameraState(16) && !isLiveConnecting()) {
            if (ProCameraApi.containState(8) || ProCameraApi.hasCameraState(8)) {
                startLive()
            }
        } else {
            stopLive()
        }
    }


    /** interact */
    fun getOptions() {
        // Requests the stabilization option; the reply reaches processGetOptions.
        ProCameraApi.getOptions(OptionsParam("stabilization", null))
            .doOnError { Timber.e(it) }
            .subscribe(responseObserver)
    }

    fun queryState() {
        ProCameraApi.queryState().subscribe(responseObserver)
    }

    /**
     * Empties the selected template id of every mode.
     */
    private fun clearSelected() {
        CameraProperty2.photoSelectedTemplateId = ""
        CameraProperty2.videoSelectedTemplateId = ""
        CameraProperty2.liveSelectedTemplateId = ""
    }

    /** =========================================================================================================================
     * 模板事务
     * */

    /** 根据Template图标的使能状态恢复Save按钮，没有当前模板时置为false */
    fun restoreSaveButtonState(currentTemplate: Template?) {
        // Without a current template the persisted enable flag is also reset, so later restores
        // keep save hidden.
        if (currentTemplate == null) {
            CameraProperty2.updateTemplateIconEnabled = false
        }
        showSaveButton.set(CameraProperty2.updateTemplateIconEnabled)
    }

    /** 查询当前模板 */
    fun findCurrentTemplate(templates: List<Template>): Template? {
        // Returns the first template whose id equals the selected id of any mode, not only the
        // current one, and shows its name; with no match templateName is left unchanged.
        templates.forEach {
            if (it.id == CameraProperty2.photoSelectedTemplateId ||
                it.id == CameraProperty2.videoSelectedTemplateId ||
                it.id == CameraProperty2.liveSelectedTemplateId
            ) {
                templateName.set(it.name)
                return it
            }
        }
        return null
    }

    /** 初始化模板信息 */
    fun initTemplateList(): Maybe<List<Template>> {
        // An empty list posts false and completes with an empty list without the per-type query;
        // otherwise the templates for the current icon are returned. Results are observed on the
        // main thread.
        return fetchAllTemplateInteract.queryAllTemplate("Pro2")
            .flatMap {
                if (it.isEmpty()) {
                    showTemplateSettings.postValue(false)
                    Maybe.just<List<Template>>(ArrayList())
                } else {
                    showTemplateSettings.postValue(true)
                    queryAllTemplateByType()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    fun queryAllTemplateByType(): Maybe<List<Template>> {
        // The icon position doubles as the template type.
        return fetchAllTemplateByTypeInteract.queryAllTemplateByType(currentIconPosition, "Pro2")
    }

    fun isCanApplyTemplate(): Boolean {
        // Templates can be applied only while the camera reports previewing.
        return ProCameraApi.isPreviewing()
    }

    /** 应用模板 */
    fun applyTemplate(template: Template) {
        val parser = JsonParser()
        // The shutter comes from template.custom under properties.len_param: long_shutter when
        // present, else shutter_value. Example: a len_param holding long_shutter 8 gives
        // isLongShutter true and shutterValue 8.
        val lenParamElement = parser.parse(template.custom).asJsonObject
            .getAsJsonObject("properties")
            .getAsJsonObject("len_param")
        val isLongShutter = lenParamElement.has("long_shutter")
        val shutterValue =
            if (isLongShutter) lenParamElement.get("long_shutter")
                .asInt else lenParamElement.get("shutter_value").asInt
        // Set before the mode-specific apply so photoModeChangedCallback skips updateExposure
        // while general settings change; it is not cleared here.
        exposureViewModel.isApplyExposure = true
        when (currentIconPosition) {
            ICON_PHOTO -> {
                applyPhotoTemplate(template, isLongShutter, shutterValue)
            }
            ICON_VIDEO -> {
                applyVideoTemplate(template, isLongShutter, shutterValue)
            }
            ICON_LIVE -> {
                applyLiveTemplate(template, isLongShutter, shutterValue)
            }
        }
    }

    /**
     * Records the template id first, then applies general, exposure and property settings from
     * template.content; curve points go to CameraProperty2 and the undo history to
     * curvesUpdateChanged.
     */
    private fun applyPhotoTemplate(template: Template, isLongShutter: Boolean, shutterValue: Int) {
        CameraProperty2.photoSelectedTemplateId = template.id
        val photo = Gson().fromJson(template.content, Photo::class.java)
        photoViewModel.applyGeneral(photo.general)
        exposureViewModel.applyExposure(photo.exposure, isLongShutter, shutterValue)
        propertyViewModel.applyProperty(photo.property)
        CameraProperty2.controlPoints = photo.curves.controlPoints
        curvesUpdateChanged?.invoke(photo.curves.undoHistory)
    }

    private fun applyVideoTemplate(template: Template, isLongShutter: Boolean, shutterValue: Int) {
        CameraProperty2.videoSelectedTemplateId = template.id
        val video = Gson().fromJson(template.content, Video::class.java)
        videoViewModel.applyGeneral(video.general)
        // 录像加载flatModeChecked, tab跳转曲线界面
        if (currentTabPosition == TAB_CURVE) {
            // A video template may change color mode or HDR, so the curves tab re-evaluates
            // whether to show its tip.
            showCurves()
        }
        // Off the General tab the audio gain control is hidden after the general settings are
        // applied.
        if (currentTabPosition != TAB_GENERAL) {
            hideAudioGain()
        }
        exposureViewModel.applyExposure(video.exposure, isLongShutter, shutterValue)
        propertyViewModel.applyProperty(video.property)
        CameraProperty2.controlPoints = video.curves.controlPoints
        curvesUpdateChanged?.invoke(video.curves.undoHistory)
        // Off the General tab the HDR tip is removed when the applied settings turn HDR on.
        if (currentTabPosition != TAB_GENERAL && videoViewModel.isVideoHdr()) {
            videoViewModel.hideHdrTip()
        }
    }

    /**
     * Same sequence as the photo template, with the audio gain hidden off the General tab.
     */
    private fun applyLiveTemplate(template: Template, isLongShutter: Boolean, shutterValue: Int) {
        CameraProperty2.liveSelectedTemplateId = template.id
        val liveTemplate = Gson().fromJson(template.content, Live::class.java)
        liveStreamViewModel.applyGeneral(liveTemplate.general)
        if (currentTabPosition != TAB_GENERAL) {
            hideAudioGain()
        }
        exposureViewModel.applyExposure(liveTemplate.exposure, isLongShutter, shutterValue)
        propertyViewModel.applyProperty(liveTemplate.property)
        CameraProperty2.controlPoints = liveTemplate.curves.controlPoints
        curvesUpdateChanged?.invoke(liveTemplate.curves.undoHistory)
    }

    /** 更新模板信息 */
    fun updateTemplate(template: Template?, curves: Curves, byteY: ByteArray?) {
        if (template != null) {
            // content receives the mode's full settings and custom its command parameters with the
            // current lens properties, which applyTemplate later reads back. A null template does
            // nothing.
            val exposure = exposureViewModel.createExposure()
            val property = propertyViewModel.createProperty()
            val gson = Gson()
            when (currentIconPosition) {
                ICON_PHOTO -> {
                    template.content = gson.toJson(photoViewModel.createPhoto(exposure, property, curves))
                    // Timelapse photo templates store timelapse parameters; other photo templates
                    // store picture parameters.
                    template.custom = gson.toJson(
                        if (photoViewModel.isTimeLapse())
                            photoViewModel.getTimelapseParamForCustom(getProperties(byteY))
                        else
                            photoViewModel.getPictureParamForCustom(getProperties(byteY))
                    )
                }
                ICON_VIDEO -> {
                    template.content = gson.toJson(videoViewModel.createVideo(exposure, property, curves))
                    template.custom = gson.toJson(videoViewModel.getRecordParamForCustom(getProperties(byteY)))

                }
                ICON_LIVE -> {
                    template.content = gson.toJson(liveStreamViewModel.createLive(exposure, property, curves))
                    template.custom = gson.toJson(liveStreamViewModel.getLiveParamForCustom(getProperties(byteY)))
                }
            }
            // The changed template object is written to storage; callers keep the same instance.
            updateTemplateDb(template)
        }
    }

    private fun updateTemplateDb(template: Template) {
        // On success the save button is hidden and a toast shown; errors are only logged and the
        // save button stays as it was.
        updateTemplateInteract.update(template).subscribe(Action {
            Timber.i("current template ${template.name} update complete: $template")
            context.toast(String.format(context.getString(R.string.update_current_template_success)))
            showSaveButton.set(false)
        }, Consumer<Throwable> { Timber.e(it) })
    }

    /** 根据icon position更新对应的template name */
    fun updateTemplateName(currentTemplate: Template?) {
        // Highlights the template name when the given template is the one selected for the current
        // mode; otherwise shows the generic label.
        when (currentIconPosition) {
            ICON_PHOTO -> {
                if (currentTemplate?.id == CameraProperty2.photoSelectedTemplateId) {
                    updateHighlightTemplateName(currentTemplate!!.name)
                } else {
                    updateNormalTemplateName()
                }
            }
            ICON_VIDEO -> {
                if (currentTemplate?.id == CameraProperty2.videoSelectedTemplateId) {
                    updateHighlightTemplateName(currentTemplate!!.name)
                } else {
                    updateNormalTemplateName()
                }
            }
            ICON_LIVE -> {
                if (currentTemplate?.id == CameraProperty2.liveSelectedTemplateId) {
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

    private fun highlightTemplateName() {
        templateNameHighlight.set(true)
        // notifyChange makes bound views refresh even if the flag already had this value.
        templateNameHighlight.notifyChange()
    }

    private fun normalTemplateName() {
        templateNameHighlight.set(false)
        templateNameHighlight.notifyChange()
    }

    /** 根据icon position使能对应template的保存图标 */
    fun enableSaveButtonByType(templateId: String?, changed: Boolean) {
        // Save is offered only for the template selected in the current mode.
        when (currentIconPosition) {
            ICON_PHOTO -> {
                enableSaveButtonIfNeed(templateId, CameraProperty2.photoSelectedTemplateId, changed)
            }
            ICON_VIDEO -> {
                enableSaveButtonIfNeed(templateId, CameraProperty2.videoSelectedTemplateId, changed)
            }
            ICON_LIVE -> {
                enableSaveButtonIfNeed(templateId, CameraProperty2.liveSelectedTemplateId, changed)
            }
        }
    }

    /** 如果当前模板对应的icon position icon被选中, 才使能save bar button，否则使能failed */
    private fun enableSaveButtonIfNeed(currentTemplateId: String?, selectedTemplateId: String?, enabled: Boolean) {
        Timber.i("changed: enableSaveButtonIfNeed $enabled")
        // 相同模板ID
        if (currentTemplateId == selectedTemplateId) {
            // The same id shows save according to enabled; any other id hides it.
            showSaveButton.set(enabled)
        } else {
            showSaveButton.set(false)
        }
    }


    /** =========================================================================================================================
     * 预览事务
     */

    /** 恢复曝光、属性、曲线设置 */
    fun restoreAfterPreview() {
        // Hands the restore to the exposure, property and curves view models in that order.
        exposureViewModel.restoreExposure()
        propertyViewModel.recovery()
        curvesViewModel.recovery()
    }

    /** =========================================================================================================================
     *
     * interact */
    private fun takePicture() {
        // isTaking and the loading are raised before the command; all UI is locked after it, and
        // takePictureCallback releases it.
        isTaking = true
        showTakeLoading.set(View.VISIBLE)
        Timber.i("showTakeLoading visible")
        // The statistics JSON is built from the picture parameters before they are sent.
        val statisticJson = createStatisticJsonObject(photoViewModel.getPictureParam())
        photoViewModel.takePicture(statisticJson)
        toggleAllUI(false)
    }

    fun getVideoThumbnail(imageView: ImageView) {
        videoViewModel.getThumbnail(imageView)
    }

    /** =========================================================================================================================
     * 销毁viewmodel */
    override fun onDestroy() {
        // The video and photo view models are destroyed here before the base cleanup.
        this.videoViewModel.onDestroy()
        this.photoViewModel.onDestroy()
        super.onDestroy()
    }

    override fun processGetOptions(cameraResponse: CameraResponse) {
        Timber.i("getOptions: response=%s", cameraResponse)
        // Passes results.value, read as a boolean, to updateStabilizationCallback.
        updateStabilizationCallback?.invoke(cameraResponse.results?.get("value")?.asBoolean!!)

    }

    /**
     * Image parameter replies are handled entirely by the exposure panel.
     */
    override fun processGetImageParam(cameraResponse: CameraResponse) = exposureViewModel.processGetImageParam(cameraResponse)

    override fun processQueryState(cameraResponse: CameraResponse) {
        Timber.i("queryState: $cameraResponse")
        // Live state takes precedence over record state; a reply with neither hides both time
        // displays.
        val stateResult = Gson().fromJson(cameraResponse.results, StateResult::class.java)
        if (stateResult.live != null) {
            processLiveState(stateResult)
        } else if (stateResult.record != null) {
            processRecordState(stateResult)
        } else {
            showTimestamp.set(false)
            showLeftTimestamp.set(false)
        }
    }

    /** 直播状态 */
    private fun processLiveState(stateResult: StateResult) {
        val recSec = stateResult.live?.timePast
        val originBitrate = stateResult.origin?.bitrate
        val liveBitrate = stateResult.live?.bitrate
        Timber.i("originBitrate=$originBitrate, liveBitrate=$liveBitrate, free=${ProCamera.freeStorage}")
        val saveOrigin = liveStreamViewModel.saveOriginChecked
        val saveStitch = liveStreamViewModel.saveStitchChecked
        // Only the save-file flags from a live state reply are kept; they decide whether
        // showLeftSec shows remaining time.
        needShow = saveOrigin || saveStitch
    }

    /** 录像状态 */
    private fun processRecordState(stateResult: StateResult) {
        if (stateResult.record?.timelapse != null) {
            stateResult.record?.timelapse?.enable
        } else {
            val recSec = stateResult.record?.timePast
            val originBitrate = stateResult.origin?.bitrate
            val videoBitrate = stateResult.record?.bitrate
            Timber.i("originBitrate=$originBitrate, recordBitrate=$videoBitrate, free=${ProCamera.freeStorage}")
        }
    }

    /** 显示直播/录像已录制时间 */
    fun showRecSec() {

        // Priority: live elapsed time, then the reconnecting text, then recording, which shows the
        // timelapse shot count or elapsed seconds; otherwise the timestamp is hidden.
        if (ProCameraApi.isTakeLiving()) {
            val recSec = ProCamera.liveRecSec
            val leftSec = formatSecondToString(recSec)
            showTimestamp.set(true)
            timestamp.set(leftSec)
        } else if (isLiveConnecting()) {
            showTimestamp.set(true)
            timestamp.set(context.getString(R.string.live_reconnecting))
        } else if (ProCameraApi.isTakeRecording()) {
            Timber.i("showRecSec: timelapseEnable=${ProCamera.timelapseEnable}")
            if (ProCamera.timelapseEnable) {
                // A null timelapse count leaves the timestamp unchanged.
                ProCamera.timelapseCount?.let {
                    val string = it.toString()
                    showTimestamp.set(true)
                    timestamp.set(string)
                }
            } else {
                val recSec = ProCamera.recSec
                val leftTime = formatSecondToString(recSec)
                showTimestamp.set(true)
                timestamp.set(leftTime)
            }
        } else {
            showTimestamp.set(false)
        }
    }

    /** 录制时显示剩余时间 */
    fun showLeftSec() {
        // Live shows remaining time only when files are saved. An empty formatted string is shown
        // bare instead of inside the left_time text. A timelapse recording hides remaining time.
        if (ProCameraApi.isTakeLiving()) {
            val leftSec = ProCamera.liveRecLeftSec
            val string = formatSecondToString(leftSec)
            if (needShow) {
                showLeftTimestamp.set(true)
                if (string == "") {
                    left.set(string)
                } else {
                    left.set(String.format(context.getString(R.string.left_time), string))
                }
            }
        } else if (ProCameraApi.isTakeRecording()) {
            Timber.i("showLeftSec: timelapseEnable=${ProCamera.timelapseEnable}")
            if (ProCamera.timelapseEnable) {
                showLeftTimestamp.set(false)
            } else {
                val leftSec = ProCamera.recLeftSec
                val string = formatSecondToString(leftSec)
                showLeftTimestamp.set(true)
                if (string == "") {
                    left.set(string)
                } else {
                    left.set(String.format(context.getString(R.string.left_time), string))
                }
            }
        }
    }

    private fun showRealTime(recSec: Int?, originBitrate: Int?, liveOrRecordBitrate: Int?, needShow: Boolean, saveStitch: Boolean) {
        if (recSec != null) {
            val leftSec = formatSecondToString(recSec.toLong())
            showTimestamp.set(true)
            timestamp.set(leftSec)
        }
        if (originBitrate != null) {
            if (liveOrRecordBitrate != null) {
                val leftTime = if (saveStitch) {
                    calcLeftTime(originBitrate, liveOrRecordBitrate, ProCamera.freeStorage)
                } else {
                    calcLeftTime(originBitrate, 0, ProCamera.freeStorage)
                }
                if (needShow) {
                    showLeftTimestamp.set(true)
                    left.set(String.format(context.getString(R.string.left_time), leftTime))
                }
            }
        }
    }

    override fun processStartPreview(cameraResponse: CameraResponse) {
        Timber.i("startPreview: previewResponse=%s", cameraResponse)
        // A start reply clears state 8192 and sets state 8, which toggleColorMode, stopPreview and
        // the take paths check.
        ProCameraApi.clearState(8192)
        ProCameraApi.setState(8)
        showLoading.set(View.GONE)
        showTools.set(View.VISIBLE)
        preview.postValue(true)
    }

    override fun processStopPreview(cameraResponse: CameraResponse) {
        Timber.i("stopPreview: previewResponse=%s", cameraResponse)
        // A stop reply clears states 16384 and 8.
        ProCameraApi.clearState(16384)
        ProCameraApi.clearState(8)
        showLoading.set(View.GONE)
        preview.postValue(false)
    }

    override fun processConnectionException(e: Throwable) {
        super.processConnectionException(e)
        // A connection error while the full-screen loading is visible shows the exit prompt;
        // otherwise only the base handling runs.
        if (showLoading.get() == View.VISIBLE) {
            syncPreviewExit()
        }
    }

    override fun processStorageSpeedTest(cameraResponse: CameraResponse) {
        Timber.i("StorageSpeedTest cameraResponse=%s", cameraResponse)
        // Without a sequence the result cannot be fetched, so an error result with empty text is
        // shown.
        if (cameraResponse.sequence == null) {
            storageSpeedTestResultSrc.set(R.mipmap.ic_error)
            storageSpeedTestResultText.set("")
            showNormalSpeedTestResult()
        } else {
            cameraResponse.sequence?.let { getResult(it) }
        }
    }

    private fun getResult(sequence: Int) {
        // Requests the result of this one sequence; the reply returns through
        // processMessageResult.
        val resultParam = ResultParam(IntArray(1) { sequence })
        ProCameraApi.getResult(resultParam)
            .compose(ProCameraApi.singleComputationMain())
            .subscribe(responseObserver)
    }

    /**
     * Every message result is handled as a storage test result.
     */
    override fun processMessageResult(cameraResponse: CameraResponse) {
        processStorageTest(cameraResponse)
    }

    private fun processStorageTest(cameraResponse: CameraResponse) {

        val messageResult = Gson().fromJson(cameraResponse.results, MessageResult::class.java)
        messageResult.res_array?.let {
            Timber.i("processStorageTest before=${it[0].results}")
            // Only the first entry of res_array is read.
            if (it[0].results?.state == ResponseState.DONE.toString()) {
                // results.local selects the icon and text variant below.
                val result = it[0].results?.results?.local!!

                var string = ""
                // Failed module indices are joined with "、". Example: modules 0 passed, 1 and 2
                // failed gives "1、2"; no failures gives "".
                it[0].results?.results?.module?.forEach {
                    if (!it.result) {
                        string += if (string == "") it.index.toString() else "、" + it.index
                    }
                }

                // The card counts as tested only when no module failed; later record and live
                // starts check this flag.
                ProCamera.isStorageSpeedTested = string == ""
                /* 显示写入结果 */
                if (ProCamera.isStorageSpeedTested) {
                    // All modules passed: local true gives the success icon and text, false the
                    // error icon with the other success text. Some failed: both give the error
                    // icon and a failure text that includes the index list.
                    if (result) {
                        /* 成功图标, 写入成功 */
                        storageSpeedTestResultSrc.set(R.mipmap.ic_succeed)
                        storageSpeedTestResultText.set(context.resources.getString(R.string.pro2_speed_test_success))
                    } else {
                        /* 错误图标，写入成功 */
                        storageSpeedTestResultSrc.set(R.mipmap.ic_error)
                        storageSpeedTestResultText.set(context.resources.getString(R.string.pro2_speed_test_success_with_nv_fail))
                    }
                } else {
                    if (result) {
                        /* 错误图标，写入失败 */
                        storageSpeedTestResultSrc.set(R.mipmap.ic_error)
                        storageSpeedTestResultText.set(context.resources.getString(R.string.pro2_speed_test_fail, string))
                    } else {
                        /* 错误图标，写入失败 */
                        storageSpeedTestResultSrc.set(R.mipmap.ic_error)
                        storageSpeedTestResultText.set(context.resources.getString(R.string.pro2_speed_test_fail_with_nv_fail, string))
                    }
                }
                showNormalSpeedTestResult()
            } else if (it[0].results?.state == ResponseState.ERROR.toString() || it[0].results?.state == ResponseState.EXCEPTION.toString()) {
                // Error or exception replies show the error icon; each listed code has its own
                // text, a missing code uses the insufficient text, and any other code shows the
                // camera's description.
                storageSpeedTestResultSrc.set(R.mipmap.ic_error)
                storageSpeedTestResultText.set(
                    when (it[0].results?.error?.code) {
                        "-430" -> {
                            context.getString(R.string.storage_speed_430)
                        }
                        "-431" -> {
                            context.getString(R.string.storage_speed_431)
                        }
                        "-432" -> {
                            context.getString(R.string.no_storage_space_left)
                        }
                        "-433" -> {
                            context.getString(R.string.storage_speed_433)
                        }
                        "-434" -> {
                            context.getString(R.string.storage_speed_insufficient)
                        }
                        null -> {
                            context.getString(R.string.storage_speed_insufficient)
                        }
                        else -> {
                            it[0].results?.error?.description
                        }
                    })
                showNormalSpeedTestResult()
            }
        }

        // General controls are released after every message result, even when its state was
        // neither done nor error.
        toggleGeneralUI(true)
    }

    private fun showNormalSpeedTestResult() {
        showStorageSpeedTesting.set(View.GONE)
        showStorageSpeedTestResult.set(View.VISIBLE)
    }

    /** 点击遮罩关闭 */
    fun dismissNormalSpeedTestResult() {
        // Closing the result re-enables take without starting a record or stream.
        showStorageSpeedTestResult.set(View.GONE)
        takeEnabled.set(true)
    }

    /**
     * Resets the take state: hides take loading, clears isTaking, enables take and the General
     * controls.
     */
    fun showNormalUI() {
        showTakeLoading.set(View.GONE)
        Timber.i("showTakeLoading gone showNormalUI")

        isTaking = false
        takeEnabled.set(true)
        toggleGeneralUI(true)
    }

    fun syncPreviewExit() {
        showPreviewExit.set(View.VISIBLE)
    }

    /** 退出并停止录制 */
    fun onExitAndStopRecord() {
        showRecordingDialog.set(View.GONE)
        stopRecord()
    }

    /** 退出并停止直播 */
    fun onExitAndStopLive() {
        showLivingDialog.set(View.GONE)
        stopLive()
    }

    /** page finish activity */
    fun onPreviewExit() {
        // Hides the prompt and finishes the hosting Activity.
        showPreviewExit.set(View.GONE)
        (context as Activity).finish()
    }

    /** =========================================================================================================================
     * 判断状态 */

    /** 是否正在直播链接 */
    fun isLiveConnecting(): Boolean {
        // Either camera state 524288 or the live panel's own connecting flag counts as connecting.
        return (ProCameraApi.hasCameraState(524288)
                || liveStreamViewModel.isConnecting)
    }

    /** 获取预览直播链接 */
    fun getPreviewUrl(): String {
        // Built on each call from ServiceFactory.getHost().
        return "rtmp://" + ServiceFactory.getHost() + "/live/preview"
    }

    /** =========================================================================================================================
     * 创建相关参数 */

    /** 创建当前模式的参数Bundle */
    fun createBundle(cps: CopyOnWriteArrayList<PointF>, undoHistory: String, byteY: ByteArray?): Bundle {
        // Combines exposure, property, curves (points as a string plus undo history) and lens
        // properties into the current mode's Bundle. Icon positions other than the three constants
        // throw.
        val exposureBundle = exposureViewModel.createExposure()
        val propertyBundle = propertyViewModel.createProperty()
        val controlPointsStr = GsonUtils.controlPoints2String(cps)
        val bundle = Curves(controlPointsStr, undoHistory)
        val propertyOptions = getProperties(byteY)
        when (currentIconPosition) {
            ICON_PHOTO -> {
                // 拍照
                return photoViewModel.createPhotoBundle(exposureBundle, propertyBundle, bundle, propertyOptions)
            }
            ICON_VIDEO -> {
                // 录像
                return videoViewModel.createVideoBundle(exposureBundle, propertyBundle, bundle, propertyOptions)
            }
            ICON_LIVE -> {
                // 直播
                return liveStreamViewModel.createLiveBundle(exposureBundle, propertyBundle, bundle, propertyOptions)
            }
            else -> {
                throw RuntimeException("Unreachable code: current icon position=${currentIconPosition}")
            }
        }
    }

    private fun getProperties(byteY: ByteArray?): PropertyOptions {
        // Exactly one of shutter and long shutter is set, chosen by showLongShutter; the other is
        // null.
        val shutter = if (CameraProperty2.showLongShutter) null else CameraProperty2.shutter
        val longShutter = if (CameraProperty2.showLongShutter) CameraProperty2.longShutter else null
        // Curve data is byteY in Base64 without line breaks, only when control points are not
        // empty and byteY is given; otherwise an empty string.
        return PropertyOptions(null,
            LenParam(
                aaa_mode = CameraProperty2.aaaMode,
                ev_bias = CameraProperty2.ev,
                wb = CameraProperty2.wb,
                shutter_value = shutter,
                long_shutter = longShutter,
                iso_value = CameraProperty2.iso,
                iso_cap = exposureViewModel.getISOCapValue(),
                brightness = CameraProperty2.brightness,
                saturation = CameraProperty2.saturation,
                contrast = CameraProperty2.contrast
            ),
            if (CameraProperty2.controlPoints != "" && byteY != null) Base64.encodeToString(byteY, Base64.NO_WRAP) else ""
        )
    }

    /** 更新拍照/录像/直播对应card统计信息 */
    private fun createStatisticJsonObject(commandParam: CommandParam): JsonObject {
        val jsonObject = JsonObject()
        val gson = Gson()
        // Round-trips the command parameters through Gson to obtain a mutable JsonObject for the
        // general section.
        val properties = gson.fromJson(gson.toJson(commandParam), JsonObject::class.java)
        // Audio gain is added only while its control is visible, with the same +64 offset as
        // updateAudioGain; example: gain -5 is stored as 59.
        if (showAudioGain.get() == View.VISIBLE) {
            properties.addProperty("audio_gain", CameraProperty2.audioGain + 64)
        }
        jsonObject.add("general", properties)
        jsonObject.add("exposure", exposureViewModel.createExposureJsonObject(currentIconPosition))
        jsonObject.add("property", propertyViewModel.createPropertyJsonObject())
        return jsonObject
    }

    fun checkLiveCountTimerState() {
    }

    fun checkVideoCountTimerState() {
    }

}
