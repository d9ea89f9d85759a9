/*
 * Runs a camera preview screen by coordinating six child view models: photo, video, live stream,
 * exposure, property and curves. The selected capture icon and the settings tab together decide
 * which child panel is visible and which command the capture button sends. Preview, record, live,
 * picture and storage-test commands go out through the interacts or ProCameraApi, and their
 * replies return through the inherited responseObserver into the process* overrides. State shared
 * between calls lives in the companion fields currentIconPosition, lastIconPosition and isTaking
 * and in the CameraPropertyTitan cache. initUI must run first, because it gives the children their
 * context and callbacks before any click handler depends on them.
 */
package com.melsatra.pro.viewmodel.titan

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.os.Bundle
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
import com.melsatra.pro.model.cache.CameraPropertyTitan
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

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Inject

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import org.jetbrains.anko.toast

import timber.log.Timber

/**
 * The six child view models are public so callers can reach them directly; the interacts are used
 * only inside this class.
 */
class PreviewViewModelTitan @Inject constructor(
    private val restartPreviewInteract: RestartPreviewInteract,
    private val startPreviewInteract: StartPreviewInteract,
    private val stopPreviewInteract: StopPreviewInteract,
    private val updateTemplateInteract: UpdateTemplateInteract,
    private val fetchAllTemplateByTypeInteract: FetchAllTemplateByTypeInteract,
    private val fetchAllTemplateInteract: FetchAllTemplateInteract,
    private val storageSpeedTestInteract: StorageSpeedTestInteract,
    val photoViewModel: PhotoViewModelTitan,
    val videoViewModel: VideoViewModelTitan,
    val liveStreamViewModel: LiveStreamViewModelTitan,
    val exposureViewModel: ExposureViewModelTitan,
    val propertyViewModel: PropertyViewModelTitan,
    val curvesViewModel: CurvesViewModelTitan,
    context: Context
) : ViewModel(context){

    /**
     * Index of the selected settings tab, written only by tabSelectedListener. Its value
     * (TAB_GENERAL to TAB_CURVE) decides whether an icon click swaps the general panel, refreshes
     * curves, or leaves the visible panel alone.
     */
    private var currentTabPosition = TAB_GENERAL

    var isRestore = false

    /**
     * Cleared before every preview restart; nothing in this class sets it back to true.
     */
    var previewStarted = false

    // UI
    val showTakeLoading = ObservableInt(View.GONE)
    /**
     * Starts visible and is hidden by processStartPreview and processStopPreview.
     * processConnectionException treats a still-visible spinner as a sign that preview never came
     * up and offers the exit prompt.
     */
    val showLoading = ObservableInt(View.VISIBLE)
    /**
     * Shown by toggleColorMode while the preview restarts for a new colour mode, separately from
     * the initial loading spinner.
     */
    val showPreviewLoading = ObservableInt(View.VISIBLE)
    val showTools = object : ObservableInt(View.VISIBLE) {}
    /**
     * Evaluated once at construction through the inherited isSupportShowMic; it is not updated
     * later.
     */
    val showMic = if (isSupportShowMic()) ObservableInt(View.VISIBLE) else ObservableInt(View.GONE)
    /**
     * Maps each MICTYPE value to its localized label, so a microphone type read from the camera
     * can be shown by value lookup.
     */
    val micTypeStr = mapOf(
        MICTYPE.MUTE.value to context.getString(R.string.no_mic),
        MICTYPE.BUILT_IN.value to context.getString(R.string.built_in_mic),
        MICTYPE.THREE_DOT_FIVE_MM.value to context.getString(R.string.three_dot_five_mic),
        MICTYPE.USB.value to context.getString(R.string.usb_mic)
    )

    /**
     * The two tab-strip visibilities are set as a pair by initTabUI, so exactly one of the two tab
     * layouts is shown.
     */
    val showTabs = ObservableInt()
    val showTabWithCurves = ObservableInt()
    val showTabWithoutCurves = ObservableInt(View.GONE)
    val title = ObservableField<String>()
    /**
     * initTakeIconState keeps exactly one of these three selection flags true, matching
     * currentIconPosition.
     */
    val takePhotoSelected = ObservableBoolean(true)
    val takeVideoSelected = ObservableBoolean(false)
    val takeLiveSelected = ObservableBoolean(false)
    /**
     * Drawable for the capture button; the show*UI and sync methods switch it between the start
     * and stop variants.
     */
    val takeBackgroundRes = ObservableInt(R.drawable.btn_take_picture)
    val takeEnabled = ObservableBoolean(true)
    val switchTakeModeEnabled = ObservableBoolean(true)
    /**
     * Mirrors the last enable value given to toggleAllUI, so the template list is blocked while
     * controls are locked.
     */
    var toggleShowTemplateList = true

    /**
     * Reading this flag while it is true also re-highlights the template name. Any binding that
     * polls the value therefore sets templateNameHighlight as a side effect.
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
    val exitButContinue = ObservableField(context.getString(R.string.exit_but_continue_recording))
    val exitAndStop = ObservableField(context.getString(R.string.exit_and_stop_recording))
    val exitingAlsoStop = ObservableField(context.getString(R.string.exiting_also_stop_recording))

    /**
     * Visibilities of the exit-while-recording and exit-while-live dialogs; onExitAndStopRecord
     * and onExitAndStopLive hide them again.
     */
    val showRecordingDialog = ObservableInt(View.GONE)
    val showLivingDialog = ObservableInt(View.GONE)
    /**
     * The storage speed test runs through three states: prompt (showStorageSpeedTest), progress
     * (showStorageSpeedTesting) and result. showNormalSpeedTestResult moves from progress to
     * result.
     */
    val showStorageSpeedTest = ObservableInt(View.GONE)
    val showStorageSpeedTesting = ObservableInt(View.GONE)
    val showStorageSpeedTestResult = ObservableInt(View.GONE)
    val storageSpeedTestResultText = ObservableField("")
    val storageSpeedTestResultSrc = ObservableInt(R.mipmap.ic_succeed)

    val showAudioGain = ObservableInt(View.GONE)
    val showPreviewExit = ObservableInt(View.GONE)

    val showTimestamp = ObservableBoolean(false)
    val timestamp = ObservableField<String>()
    val showLeftTimestamp = ObservableBoolean(false)
    val left = ObservableField<String>()
    val togglePreviewRenderer = ObservableBoolean(false)
    /**
     * Holds the SD card state at construction; syncLiveSwitchBySdCardState refreshes it.
     */
    val hasSdCard = ObservableBoolean(ProCamera.hasSdCard)
    /**
     * Shows the generic label until a matching template is found; updateNormalTemplateName
     * restores the label.
     */
    val templateName = ObservableField<String>(context.getString(R.string.templates))
    val templateNameHighlight = ObservableBoolean(false)

    // data
    val preview = MutableLiveData<Boolean>()
    /**
     * These mediators relay the children's LiveData. postValue hands the value to the main thread,
     * so a child may emit from a background thread.
     */
    val picture = MediatorLiveData<String>()
    val leftPhoto = MediatorLiveData<Int>()
    val record = MediatorLiveData<Boolean>()
    val colorModeChanged = MediatorLiveData<Int>()
    val live = MediatorLiveData<Boolean>()
    /**
     * Posted by initTemplateList: false when no Titan templates exist, true otherwise.
     */
    val showTemplateSettings = MutableLiveData<Boolean>()

    /**
     * Only the photo panel is made visible first, and then every child is wired. initTabContentUI
     * runs last and reads the companion currentIconPosition, which outlives this instance. If
     * video or live was chosen on an earlier screen, that panel replaces the photo panel here.
     */
    fun initUI(){
        photoViewModel.showPhoto.set(View.VISIBLE)
        videoViewModel.showVideo.set(View.GONE)
        liveStreamViewModel.showLive.set(View.GONE)
        exposureViewModel.showExposure.set(View.GONE)
        propertyViewModel.showProperty.set(View.GONE)
        curvesViewModel.showCurves.set(View.GONE)
        curvesViewModel.showCurvesTips.set(View.GONE)
        initPhotoViewModel()
        initVideoViewModel()
        initLiveStreamViewModel()
        initExposureViewModel()
        initCurvesViewModel()
        initTakeIconState()
        initTabUI()
        initTabContentUI()
    }

    // logic
    /** Hands the value-changed callback on to every child view model. */
    var templateValueChangedCallback: ((Boolean) -> Unit)? = null
        set(value) {
            photoViewModel.valueChangedCallback = value
            videoViewModel.valueChangedCallback = value
            liveStreamViewModel.valueChangedCallback = value
            exposureViewModel.valueChangedCallback = value
            propertyViewModel.valueChangedCallback = value
            curvesViewModel.valueChangedCallback = value
        }

    /**
     * Seeds the delay-timer and AEB selections from the cache, then connects the photo child's
     * events. A mode change updates exposure only while neither an exposure restore nor a template
     * apply is running, so values being written by those paths are not overwritten.
     */
    private fun initPhotoViewModel() {
        photoViewModel.context = context
        photoViewModel.delayTimerSelectIndexTitan = CameraPropertyTitan.delayTimer
        photoViewModel.aebSelectIndexTitan = CameraPropertyTitan.aeb
        photoViewModel.photoModeChangedCallback = {
            if (!exposureViewModel.isRestoreExposure && !exposureViewModel.isApplyExposure) {
                exposureViewModel.updateExposure(photoViewModel.mode)
            }
        }
        photoViewModel.rawTypeChangedCallback = {
            Timber.i("photo general raw Type: $it")
            updateIntervalOrLongShutter()
        }
        // Forwards each picture result from the photo child to observers of this view model.
        picture.addSource(photoViewModel.picture) {
            picture.postValue(it)
        }
        // Pairs with takePicture, which locks every control; the child calls this once the picture
        // is handled, and the controls are unlocked again.
        photoViewModel.takePictureCallback = { toggleAllUI(true) }
        observeLeftPhoto()
    }

    /**
     * Connects the video child's events to UI alerts, preview restarts and exposure refreshes.
     * Every alert casts context to Activity, so this view model must be built with an Activity
     * context.
     */
    private fun initVideoViewModel() {
        videoViewModel.context = context
        videoViewModel.showAudioGain = { showAudioGain() }
        videoViewModel.hideAudioGain = { hideAudioGain() }
        // The stabilization alert appears only on the video icon, outside photo timelapse, and
        // when no other Alerter banner is already showing, so repeated callbacks do not stack
        // banners.
        videoViewModel.showNotSupportStabilizationInRealTimeWith3DCallback = {
            if (currentIconPosition == ICON_VIDEO && !isPhotoTimelapse() && !Alerter.isShowing()) {
                Alerter.create(context as Activity)
                    .setText(context.getString(R.string.not_support_stabilization_tips))
                    .setBackgroundColorRes(R.color.colorAccent)
                    .show()
            }
        }
        // Video modes 0 and 1 restart the preview with the video child's colour mode. Exposure is
        // refreshed afterwards unless a restore is running.
        videoViewModel.videoModeCallback = {
            val mode = videoViewModel.mode
            if (mode == 0 || mode == 1) {
                // toggle normal or hdr mode
                toggleColorMode(videoViewModel.colorModeSelection)
            }
            if (!exposureViewModel.isRestoreExposure) {
                exposureViewModel.updateExposure(photoViewModel.mode)
            }
        }
        // The 10-bit tip appears only when the video icon is current and 10-bit is checked;
        // unchecking shows nothing.
        videoViewModel.videoTenBitCallback = {
            if (currentIconPosition == ICON_VIDEO && videoViewModel.tenBitChecked) {
                Alerter.create(context as Activity)
                    .setText(context.getString(R.string.ten_bit_preview_tip))
                    .setBackgroundColorRes(R.color.colorAccent)
                    .show()
            }
        }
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
        // A record result clears the busy spinner and the shared isTaking flag before the result
        // is relayed, so observers see the UI already unlocked.
        record.addSource(videoViewModel.record) {
            showTakeLoading.set(View.GONE)
            isTaking = false
            record.postValue(it)
        }
        colorModeChanged.addSource(videoViewModel.colorModeChanged) {
            colorModeChanged.postValue(it)
        }
        // The new frame rate is stored on the exposure child before updateExposure runs, because
        // the exposure refresh reads videoFps.
        videoViewModel.videoFrameRateCallback = {
            if (!exposureViewModel.isRestoreExposure) {
                exposureViewModel.videoFps = it
                exposureViewModel.updateExposure(photoViewModel.mode)
            }
        }
    }

    /**
     * Live results clear the busy state the same way record results do, then pass the value on.
     */
    private fun initLiveStreamViewModel() {
        liveStreamViewModel.context = context
        live.addSource(liveStreamViewModel.live) {
            showTakeLoading.set(View.GONE)
            isTaking = false
            live.postValue(it)
        }
    }

    /**
     * Long-shutter display recomputes the minimum timelapse interval only when it turns on.
     * Toggling isolated mode re-checks the interval floor.
     */
    private fun initExposureViewModel() {
        exposureViewModel.context = context
        exposureViewModel.showLongShutterCallback = {
            if (it) {
                updateIntervalOrLongShutter()
            }
        }
        exposureViewModel.showIsolatedCallback = {
            checkPhotoTimeplaseInterval()
        }
    }

    /**
     * Receives a template's curves undo history when a template is applied, so the curves UI can
     * rebuild its state.
     */
    var curvesUpdateChanged: ((String) -> Unit)? = null

    private fun initCurvesViewModel() {
        curvesViewModel.context = context
    }

    /** 控制通用UI的开关 */
    fun toggleGeneralUI(enable: Boolean) {
        photoViewModel.modeEnabled.set(enable)
        photoViewModel.contentTypeEnabled.set(enable)
        photoViewModel.opticalFlowEnabled.set(enable)
        photoViewModel.delayTimerEnabled.set(enable)
        photoViewModel.AebEnabled.set(enable)
        photoViewModel.bracketEvEnabled.set(enable)
        photoViewModel.rawSwitchEnabled.set(enable)
        photoViewModel.timelapseIntervalEnabled.set(enable)

        videoViewModel.modeEnabled.set(enable)
        videoViewModel.contentTypeEnabled.set(enable)
        videoViewModel.realTimeStitchEnabled.set(enable)
        videoViewModel.spVideoStitchResolutionEnabled.set(enable)
        // The base frame rate control becomes enabled only when the camera supports project frame
        // rate, so enabling all controls never turns on an unsupported one.
        videoViewModel.spVideoBaseFrameRateEnabled.set(isSupportProjectFrameRate() && enable)
        videoViewModel.bitrateEnabled.set(enable)
        videoViewModel.spVideoSingleLensResolutionEnabled.set(enable)
        videoViewModel.flatColorModeEnabled.set(enable)
        videoViewModel.tenBitEnabled.set(enable)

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

        // switchTakeModeEnabled is locked and unlocked together with the general controls, so the
        // user cannot change the capture mode while a capture is in progress.
        switchTakeModeEnabled.set(enable)
    }

    private fun toggleExposureUI(enable: Boolean) {
        exposureViewModel.spExposureModeEnabled.set(enable)
        exposureViewModel.isoCapEnabled.set(enable)
        exposureViewModel.evEnabled.set(enable)
        exposureViewModel.isoEnabled.set(enable)
        exposureViewModel.shutterEnabled.set(enable)
        exposureViewModel.longShutterEtEnabled.set(enable)
        exposureViewModel.wbEnabled.set(enable)
        exposureViewModel.resetButtonEnabled.set(enable)
    }

    private fun togglePropertyUI(enable: Boolean) {
        propertyViewModel.brightnessEnabled.set(enable)
        propertyViewModel.saturationEnabled.set(enable)
        propertyViewModel.contrastEnabled.set(enable)
        propertyViewModel.resetButtonEnabled.set(enable)
    }

    private fun toggleCurvesUI(enable: Boolean) {
        curvesViewModel.curvesEnabled.set(enable)
        curvesViewModel.resetButtonEnabled.set(enable)
    }

    /**
     * Curves may be reset only while the reset button is enabled and no capture spinner is
     * showing.
     */
    fun canResetCurves(): Boolean {
        return curvesViewModel.resetButtonEnabled.get() && showTakeLoading.get() == View.GONE
    }

    private fun toggleTemplateButton(enable: Boolean) {
        toggleShowTemplateList = enable
    }

    /**
     * Locks or unlocks every settings panel and the template list in one call; takePicture and
     * syncTimelapse lock, and the picture callback unlocks.
     */
    fun toggleAllUI(enable: Boolean) {
        toggleGeneralUI(enable)
        toggleExposureUI(enable)
        togglePropertyUI(enable)
        toggleCurvesUI(enable)
        toggleTemplateButton(enable)
    }

    /**
     * Clears the capture spinner and re-enables the capture button before the thumbnail is loaded.
     */
    fun getPhotoThumbnail(imageView: ImageView) {
        showTakeLoading.set(View.GONE)
        takeEnabled.set(true)
        photoViewModel.getThumbnail(imageView)
    }

    fun showPhotoThumbnail(thumbUrl: String, ivThumb: ImageView) {
        photoViewModel.showThumb(thumbUrl, ivThumb)
    }

    fun notifyPhotoValueChanged() {
        photoViewModel.valueChanged = true
    }

    /**
     * When the colour mode is 0, or the current icon equals TAB_GENERAL (0), the icon switches at
     * once. TAB_EXPOSURE equals ICON_VIDEO (1), so that branch handles a switch from video.
     * Example: icon 1 and colour mode 2 first restart the preview with mode 0, and clickPhotoIcon
     * runs only when the restart reports DONE.
     */
    fun onIvPhotoClicked(view: View) {
        // if current is second template icon and current template is video modify template, then toggle color mode
        val colorModeSelection = videoViewModel.colorModeSelection
        when {
            currentIconPosition == TAB_GENERAL || colorModeSelection == 0 -> {
                clickPhotoIcon()
            }
            currentIconPosition == TAB_EXPOSURE -> {
                toggleColorModeForChangeIconPosition(0) {
                    clickPhotoIcon()
                }
            }
            else -> {
                clickPhotoIcon()
            }
        }
    }

    /**
     * A manual switch to another icon also resets the template label and clears all three selected
     * template ids, so no template stays marked as applied.
     */
    private fun clickPhotoIcon() {
        onIvPhotoClicked(false)
        updateNormalTemplateName()
        clearSelected()
    }

    /** 用于定时摄影，其中有延时拍和时间间隔拍，这里会设置成时间间隔拍模式 */
    fun syncTimelapse() {
        // The icon is forced to photo and photo mode is set to 2 before the syncing variant runs.
        // That variant leaves the save button and exposure untouched, and the last call then locks
        // every control.
        currentIconPosition = TAB_GENERAL
        photoViewModel.mode = 2
        onIvPhotoClicked(true)
        toggleAllUI(false)
    }

    /**
     * With isSyncing true, which mirrors a state the camera already has, the save button is kept
     * and no exposure update is sent. isTaking is raised only for the duration of the exposure
     * update.
     */
    private fun onIvPhotoClicked(isSyncing: Boolean) {
        updateCurrentIconPosition(TAB_GENERAL)
        if (!isSyncing) {
            showSaveButton.set(false)
        }

        title.set(context.getString(R.string.photo))
        hideAudioGain()

        initTakeIconState()

        isTaking = true
        if (!isSyncing) {
            exposureViewModel.updateExposure(photoViewModel.mode)
        }

        isTaking = false
        // Only the general tab swaps in the photo panel; on the exposure and property tabs the
        // visible panel stays as it is, and the curves tab re-checks whether tips or curves should
        // show.
        when (currentTabPosition) {
            TAB_GENERAL -> {
                hideGeneral()
                showPhotoUI()

                // The delay timer selection is reloaded from the cache each time the photo panel
                // is shown.
                photoViewModel.delayTimerSelectIndexTitan = CameraPropertyTitan.delayTimer
            }
            TAB_EXPOSURE -> {
            }
            TAB_PROPERTY -> {
            }
            TAB_CURVE -> {
                showCurves()
            }
        }
    }

    fun isPhotoTimelapse() = photoViewModel.isTimeLapse()

    fun isISOLatedMode() = exposureViewModel.isISOLatedMode()

    /**
     * The preview restarts only when the user leaves another icon while the video colour mode is
     * non-zero. Example: from photo with colour mode 1, the preview restarts with mode 1, and
     * clickVideoIcon runs after the DONE reply.
     */
    fun onIvVideoClicked(view: View) {
        val colorMode = videoViewModel.colorModeSelection
        Timber.i("onIvVideoClicked: current=$currentIconPosition, last=${com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan.Companion.lastIconPosition}")
        when {
            currentIconPosition == ICON_VIDEO || colorMode == 0 -> {
                clickVideoIcon()
            }
            else -> {
                toggleColorModeForChangeIconPosition(colorMode) {
                    clickVideoIcon()
                }
            }
        }
    }

    private fun clickVideoIcon() {
        onIvVideoClicked(false)
        updateNormalTemplateName()
        clearSelected()
    }

    /**
     * True while the camera records and the photo icon is in timelapse mode, so the timelapse
     * recording is treated as a photo session.
     */
    fun isPhotoTimelapseRecord() = ProCameraApi.hasRecordState() && isPhotoTimelapse() && currentIconPosition == TAB_GENERAL

    fun isTakeTimelapsing() = isPhotoTimelapse() && currentIconPosition == TAB_GENERAL

    /**
     * During a photo timelapse recording the icon stays on photo with the photo title, and the
     * general tab keeps its current panel instead of showing video controls.
     */
    fun onIvVideoClicked(isSyncing: Boolean) {
        if (isPhotoTimelapseRecord()) {
            updateCurrentIconPosition(TAB_GENERAL)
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

        // Audio gain is offered only on the general tab and only when the photo child is not in
        // timelapse mode.
        if (currentTabPosition == TAB_GENERAL && !isPhotoTimelapse()) {
            showAudioGain()
        } else {
            hideAudioGain()
        }

        when (currentTabPosition) {
            TAB_GENERAL -> {
                if (!isPhotoTimelapseRecord()) {
                    hideGeneral()
                    showVideoUI()
                }
            }
            TAB_EXPOSURE -> {
            }
            TAB_PROPERTY -> {
            }
            TAB_CURVE -> {
                showCurves()
            }
        }

        isTaking = true
        if (!isSyncing) {
            exposureViewModel.updateExposure(photoViewModel.mode)
        }
        isTaking = false
        Timber.i("onIvVideoClicked: end")
    }

    fun getLiveUrl() = liveStreamViewModel.liveUrl

    fun updateLiveFormatUrl() = liveStreamViewModel.updateLiveFormatUrl()

    /**
     * A restart with colour mode 0 is needed only when leaving video with a non-zero colour mode;
     * from photo, or with mode 0, the switch is immediate.
     */
    fun onIvLiveClicked(view: View) {
        val colorMode = videoViewModel.colorModeSelection
        when {
            currentIconPosition == ICON_LIVE || colorMode == 0 -> {
                clickLiveIcon()
            }
            currentIconPosition == ICON_VIDEO -> {
                toggleColorModeForChangeIconPosition(0) {
                    clickLiveIcon()
                }
            }
            else -> {
                clickLiveIcon()
            }
        }
    }

    private fun clickLiveIcon() {
        onIvLiveClicked(false)
        updateNormalTemplateName()
        clearSelected()
    }

    /**
     * Same flow as the video handler: the save button is hidden unless syncing, and audio gain
     * shows only on the general tab.
     */
    fun onIvLiveClicked(isSyncing: Boolean) {
        updateCurrentIconPosition(ICON_LIVE)
        if (!isSyncing) {
            showSaveButton.set(false)
        }

        title.set(context.getString(R.string.live_streaming))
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
            TAB_EXPOSURE -> {
            }
            TAB_PROPERTY -> {
            }
            TAB_CURVE -> {
                showCurves()
            }
        }

        isTaking = true
        if (!isSyncing) {
            exposureViewModel.updateExposure(photoViewModel.mode)
        }
        isTaking = false
    }

    fun updateGammaCurve(gamma: String) {
        curvesViewModel.updateGammaCurve(gamma)
    }

    fun notifyCurvesValueChanged() {
        curvesViewModel.valueChanged = true
    }

    /**
     * Keeps the previous icon in the shared companion field for logging before the new icon is
     * recorded.
     */
    private fun updateCurrentIconPosition(icon: Int) {
        lastIconPosition = currentIconPosition
        currentIconPosition = icon
    }

    /**
     * All three flags are cleared first, so exactly one ends up selected. ICON_PHOTO shares the
     * value 0 with TAB_GENERAL, which is why the photo case is written as TAB_GENERAL.
     */
    private fun initTakeIconState() {
        takePhotoSelected.set(false)
        takeVideoSelected.set(false)
        takeLiveSelected.set(false)
        Timber.i("initTakeIconState: currentIcon=$currentIconPosition")
        when (currentIconPosition) {
            TAB_GENERAL -> takePhotoSelected.set(true)
            ICON_VIDEO -> takeVideoSelected.set(true)
            ICON_LIVE -> takeLiveSelected.set(true)
        }
    }

    /**
     * The button changes to the picture drawable only when the camera is idle or previewing;
     * during a capture the current background stays.
     */
    private fun showPhotoUI() {
        title.set(context.getString(R.string.photo))
        photoViewModel.showPhoto.set(View.VISIBLE)
        photoViewModel.delayTimerSelectIndexTitan = CameraPropertyTitan.delayTimer
        if (ProCameraApi.isIdleOrPreview()) {
            takeBackgroundRes.set(R.drawable.btn_take_picture)
        }
    }

    private fun showVideoUI() {
        Timber.i("showVideoUI: ${videoViewModel.showVideo.get()}")
        title.set(context.getString(R.string.record))
        // For any non-normal video mode, real-time stitching is hidden. notifyChange forces a
        // rebind even when the value was already GONE.
        if (!videoViewModel.isVideoNormal()) {
            videoViewModel.showVideoRealTimeStitching.set(View.GONE)
            videoViewModel.showVideoRealTimeStitching.notifyChange()
        }
        videoViewModel.showVideo.set(View.VISIBLE)
        // The record mask chooses the stop drawable, so returning to video during a recording
        // shows a stop button.
        if (ProCameraApi.isRecordMask()) {
            takeBackgroundRes.set(R.drawable.btn_take_record_stop)
        } else {
            takeBackgroundRes.set(R.drawable.btn_take_record)
        }
    }

    private fun showLiveUI() {
        title.set(context.getString(R.string.live_streaming))
        liveStreamViewModel.showLive.set(View.VISIBLE)
        // Live content type and projection selections are reloaded from the cache each time the
        // live panel opens.
        liveStreamViewModel.contentTypeSelection = CameraPropertyTitan.liveContentType
        liveStreamViewModel.projectionSelection = CameraPropertyTitan.projectionType
        if (ProCameraApi.isLiveMask()) {
            takeBackgroundRes.set(R.drawable.btn_take_live_stop)
        } else {
            takeBackgroundRes.set(R.drawable.btn_take_live)
        }
    }

    // Tabs
    private var tabSelectedListener: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        // A null tab fails the !! check and throws. Otherwise the position is stored before the
        // matching panel is shown, so the icon handlers later see the new tab.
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

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }
    }

    fun getTabSelectedListener(): TabLayout.OnTabSelectedListener = tabSelectedListener

    /**
     * Replaces the listener handed out by getTabSelectedListener; a replacement must update
     * currentTabPosition itself, or the icon handlers keep acting on the old tab.
     */
    fun setTabSelectedListener(tabSelectedListener: TabLayout.OnTabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener
    }

    /**
     * The inherited isSupportCurves decides between the tab strip with curves and the one without.
     */
    private fun initTabUI() {
        if (isSupportCurves()) {
            showTabWithoutCurves.set(View.GONE)
            showTabWithCurves.set(View.VISIBLE)
        } else {
            showTabWithCurves.set(View.GONE)
            showTabWithoutCurves.set(View.VISIBLE)
        }
    }

    /**
     * Rebuilds the general panel for whichever icon is current, with audio gain for video and live
     * but not for photo.
     */
    private fun initTabContentUI() {
        when (currentIconPosition) {
            TAB_GENERAL -> {
                hideGeneral()
                hideAudioGain()
                showPhotoUI()
            }
            ICON_VIDEO -> {
                hideGeneral()
                showAudioGain()
                showVideoUI()
            }
            ICON_LIVE -> {
                hideGeneral()
                showAudioGain()
                showLiveUI()
            }
        }
    }

    private fun hideGeneral() {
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

    /**
     * The panel for the current icon is made visible without hiding the other general panels. The
     * checks then run in the order photo, video, live, so the first visible panel decides the
     * title, audio gain and button drawable.
     */
    fun showGeneral() {
        Timber.i("showGeneral: currentIcon=$currentIconPosition")
        when (currentIconPosition) {
            TAB_GENERAL -> photoViewModel.showPhoto.set(View.VISIBLE)
            ICON_VIDEO -> videoViewModel.showVideo.set(View.VISIBLE)
            ICON_LIVE -> liveStreamViewModel.showLive.set(View.VISIBLE)
        }
        hideExposure()
        hideProperty()
        hideCurves()
        if (photoViewModel.showPhoto.get() == View.VISIBLE) {
            hideAudioGain()
            showPhotoUI()
        } else if (videoViewModel.showVideo.get() == View.VISIBLE) {
            showAudioGain()
            showVideoUI()
        } else if (liveStreamViewModel.showLive.get() == View.VISIBLE) {
            showAudioGain()
            showLiveUI()
        }
    }

    /**
     * Each of the showExposure, showProperty and showCurves methods hides every other panel and
     * the audio gain, so exactly one settings panel is left visible.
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

    var updateCurvesTipsUI: (() -> Unit)? = null
        set(value) {
            field = value
        }

    /**
     * With the video icon and a non-zero colour mode, curves are hidden, a tips panel is shown
     * instead, and reset is disabled. Otherwise curves show, and reset stays disabled only during
     * a photo timelapse recording.
     */
    fun showCurves() {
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
            if (ProCameraApi.isRecordMask() && isPhotoTimelapse() && currentIconPosition == TAB_GENERAL) {
                curvesViewModel.resetButtonEnabled.set(false)
            } else {
                curvesViewModel.resetButtonEnabled.set(true)
            }
            curvesViewModel.showCurvesTips.set(View.GONE)
        }
    }

    /**
     * Tips replace curves only for video with a colour mode other than 0.
     */
    private fun needShowCurvesTips(): Boolean {
        return currentIconPosition == ICON_VIDEO && videoViewModel.colorModeSelection != 0
    }

    /*
     * AudioGain
     */
    var audioGain: Int = CameraPropertyTitan.audioGain
        @Bindable get
        set(value) {
            field = value
            CameraPropertyTitan.audioGain = field
            notifyPropertyChanged(BR.audioGain)
        }

    fun onLeftAudioGainClick(view: View) {
        // Steps down by one until the value equals -30; from -29 it becomes -30, and at -30 it
        // stays there. The command is sent after every click.
        audioGain = if (audioGain != -30) audioGain - 1 else -30
        updateAudioGain(audioGain)
    }

    fun onRightAudioGainClick(view: View) {
        // Steps up by one until the value equals 30, then stays at 30.
        audioGain = if (audioGain != 30) audioGain + 1 else 30
        updateAudioGain(audioGain)
    }

    private fun updateAudioGain(audioGain: Int) {
        // The camera receives the gain offset by 64: -30 is sent as 34, 0 as 64, and 30 as 94.
        setOptions("audio_gain", audioGain + 64)
    }

    @get:Bindable
    val progressChangeListener = object : DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(view: DiscreteSeekBar?, progress: Int, user: Boolean) {
            if (user) {
                audioGain = progress
            }
        }

        override fun onStartTrackingTouch(view: DiscreteSeekBar?) {
        }

        override fun onStopTrackingTouch(view: DiscreteSeekBar?) {
            updateAudioGain((view?.progress)!!)
        }

    }

    fun showAudioGain() {
        // The control appears only when the cached audio type is non-zero and the camera supports
        // gain; hiding it has no conditions.
        if (CameraPropertyTitan.audioType != 0 && ProCamera.supportAudioGain) {
            showAudioGain.set(View.VISIBLE)
        }
    }

    fun hideAudioGain() {
        showAudioGain.set(View.GONE)
    }

    /**
     * The Long interval is narrowed to Int for callers.
     */
    fun getPhotoInterval() = photoViewModel.photoInterval.get().toInt()

    /**
     * The string goes through toLong, so non-numeric text throws NumberFormatException.
     */
    fun setPhotoInterval(interval: String) = photoViewModel.photoInterval.set(interval.toLong())

    fun getPhotoRawEnable(): Boolean {
        return photoViewModel.rawEnable
    }

    fun checkPhotoTimeplaseInterval() {
        // The floor is 4 with RAW, 3 for timelapse in isolated exposure mode, and 2 otherwise. The
        // interval is only ever raised: with RAW on, an interval of 2 becomes 4, while 10 stays
        // 10.
        val minPhotoTimeplaseInterval = if (photoViewModel.rawEnable) {
            // RAW
            4L
        } else if (photoViewModel.isTimeLapse() && exposureViewModel.isISOLatedMode()) {
            3L
        } else {
            2L
        }

        if (photoViewModel.photoInterval.get() < minPhotoTimeplaseInterval) {
            photoViewModel.photoInterval.set(minPhotoTimeplaseInterval)
        }
    }

    /**
     * 根据延时拍、隔离曝光模式，获取最小时间间隔，并自动更新最小时间间隔
     */
    fun updateIntervalOrLongShutter() {
        var minPhotoTimeplaseInterval = if (photoViewModel.rawEnable) {
            // RAW
            4L
        } else if (photoViewModel.isTimeLapse() && exposureViewModel.isISOLatedMode()) {
            3L
        } else {
            2L
        }
        // An interval of 0 counts as unset, so it takes the base floor and that value is written
        // to the cache as well.
        if (photoViewModel.photoInterval.get() == 0L) {
            photoViewModel.photoInterval.set(minPhotoTimeplaseInterval)
            CameraPropertyTitan.photoInterval = minPhotoTimeplaseInterval
        } else {
            val currentInterval = photoViewModel.photoInterval.get()

            // An empty long-shutter string counts as 0; any other text goes through toInt and
            // throws if it is not numeric.
            var longShutter = 0
            val longShutterStr = exposureViewModel.longShutterTitan
            if (longShutterStr.isNotEmpty()) {
                longShutter = longShutterStr.toInt()
            }

            // The long shutter is added to the base floor. Example: RAW with long shutter 8 gives
            // 12. When the cache says long shutter is not shown, the 8 is removed again and 4
            // remains. An interval of 10 is raised to 12 in the first case and kept in the second.
            minPhotoTimeplaseInterval = when {
                getPhotoRawEnable() -> // RAW
                    longShutter + 4L
                photoViewModel.isTimeLapse() && exposureViewModel.isISOLatedMode() -> {
                    longShutter + 3L
                }
                else -> {
                    longShutter + 2L
                }
            }
            if (!CameraPropertyTitan.showLongShutter) {
                minPhotoTimeplaseInterval -= longShutter
            }

            if (currentInterval < minPhotoTimeplaseInterval) {
                photoViewModel.photoInterval.set(minPhotoTimeplaseInterval)
                CameraPropertyTitan.photoInterval = minPhotoTimeplaseInterval
            }
        }

        // An empty long-shutter value on the exposure child is filled from the cache, so later
        // parses find a number.
        if (exposureViewModel.longShutterTitan.isEmpty()) {
            exposureViewModel.updateLongShutterValue(CameraPropertyTitan.longShutter.toString())
        }

        // When long shutter is shown, the exposure child is asked to update its shutter and send
        // the option with -1.
        if (CameraPropertyTitan.showLongShutter) {
            exposureViewModel.updateShutterValueAndSetOption(-1)
        }
    }

    /*
     * Sync UI
     */
    fun syncUpdatePreviewUI() {
        // The capture busy state is cleared and the button re-enabled only when the camera is idle
        // or previewing and no video is recording. Live stays capturable without an SD card; photo
        // and video need one.
        if ((ProCameraApi.isLocalPreviewing() || ProCameraApi.isIdleOrPreview()) && !videoViewModel.isRecording) {
            showTakeLoading.set(View.GONE)
            isTaking = false
            if (currentIconPosition == TAB_GENERAL) {
                showLeftTimestamp.set(false)
            }
            if (currentIconPosition == ICON_LIVE) {
                takeEnabled.set(true)
            } else {
                takeEnabled.set(ProCamera.hasSdCard)
            }
        }

        syncTimer()
        // The button drawable is reset to the start variant for the current icon, replacing any
        // stop drawable.
        syncTakeBgRes()
        syncSdcardState()
    }

    private fun syncTimer() {
        ProCameraApi.isPreviewing()
    }

    private fun syncTakeBgRes() {
        when (currentIconPosition) {
            TAB_GENERAL -> takeBackgroundRes.set(R.drawable.btn_take_picture)
            ICON_VIDEO -> takeBackgroundRes.set(R.drawable.btn_take_record)
            ICON_LIVE -> takeBackgroundRes.set(R.drawable.btn_take_live)
        }
    }

    /**
     * With an SD card present, the remaining-count label is hidden.
     */
    private fun syncSdcardState() {
        if (ProCamera.hasSdCard) {
            showLeftTimestamp.set(false)
        }
    }

    /**
     * Puts the UI in the busy state of an ongoing photo: capture disabled, spinner shown, general
     * controls locked.
     */
    private fun syncUpdatePhotoUI() {
        takeEnabled.set(false)
        showTakeLoading.set(View.VISIBLE)
        isTaking = true
        toggleGeneralUI(false)
    }

    /***
     * Preview页面同步拍照相关UI
     */
    fun syncTakePhotoingState(): Boolean {
        // A photo counts as in progress if the camera mask says so or the child flag is set. The
        // remaining count is shown, the photo icon is restored through the syncing path, and true
        // tells the caller the state was synced.
        if (ProCameraApi.isPhotoMask() || photoViewModel.isTakingPhoto) {
            showLeftTimestamp.set(true)
            left.set(context.getString(R.string.left_time).format(photoViewModel.getLeftSize()))
            onIvPhotoClicked(true)
            syncUpdatePhotoUI()
            return true
        }

        return false
    }

    private var isTakePicturing = false

    /**
     * One-shot observer: the source is removed after the first emission, even when that value is
     * null, so only the first remaining-photo count reaches left.
     */
    private fun observeLeftPhoto() {
        leftPhoto.addSource(photoViewModel.leftPhoto) {
            isTakePicturing = false
            leftPhoto.removeSource(photoViewModel.leftPhoto)
            if (it != null) {
                left.set(context.getString(R.string.left_time).format(it))
            }
        }
    }

    /**
     * Reset by every live start, so the too-slow warning appears at most once per live session.
     */
    private var showOnceInLive = true

    fun syncUpdateLiveSaveFileUI() {
        val saveOrigin = liveStreamViewModel.saveOriginChecked
        val saveStitch = liveStreamViewModel.saveStitchChecked
        // The warning appears only when a live stream is saving origin or stitched files, camera
        // state 1 is absent, and it has not been shown yet in this session.
        if ((saveOrigin || saveStitch) && !ProCameraApi.hasCameraState(1) && showOnceInLive) {
            showOnceInLive = false
            (context as Activity).showTooSlowView()
        }
    }

    fun syncLiveSwitchBySdCardState() {
        // Refreshes the SD flag first, so the live child reads the current state when it updates
        // its switches.
        hasSdCard.set(ProCamera.hasSdCard)
        liveStreamViewModel.updateSwitchBySdCardState()
    }

    fun syncLiveReconnectingState(): Boolean {
        // While live is reconnecting, the timestamp shows the reconnecting text, the remaining
        // time is hidden, and the general controls are locked. true tells the caller which state
        // was synced.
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

    fun syncUpdateLiveUI() {
        takeBackgroundRes.set(R.drawable.btn_take_live_stop)
        toggleGeneralUI(false)
    }

    // CameraProSDK
    fun restartPreview() {
        previewStarted = false
        // Only the video icon keeps its colour mode; photo and live restart with mode 0.
        toggleColorMode(if (currentIconPosition == ICON_VIDEO) videoViewModel.colorModeSelection else 0)
    }

    /*
     * 切换通道
     */
    fun toggleColorMode(colorMode: Int) {
        // Acts only when camera state 8 is set and the camera is not idle; otherwise nothing is
        // sent and no spinner appears. The reply goes to the shared responseObserver.
        if (ProCameraApi.hasCameraState(8) && !ProCameraApi.isCameraIdle()) {
            isTaking = true
            showPreviewLoading.set(View.VISIBLE)
            toggleGeneralUI(false)
            restartPreviewInteract.restart(PreviewParam.Factory.colorModeAndHdrParam(colorMode))
                .subscribe(responseObserver)
        }
    }

    private fun toggleColorModeForChangeIconPosition(colorMode: Int, callback: () -> Unit) {
        // Uses the same precondition as toggleColorMode. When it fails, nothing is sent and the
        // callback never runs, so the icon click has no effect.
        if (ProCameraApi.hasCameraState(8) && !ProCameraApi.isCameraIdle()) {
            isTaking = true
            previewStarted = false
            showLoading.set(View.VISIBLE)
            toggleGeneralUI(false)
            restartPreviewInteract.restart(PreviewParam.Factory.colorModeAndHdrParam(colorMode))
                .subscribe(Consumer<CameraResponse> {
                    // Other response states and errors only restore the controls, so callers must
                    // not assume the callback will run.
                    if (ResponseState.DONE.toString() == it.state && CameraRequest.Command.RESTART_PREVIEW.toString() == it.name) {
                        // This subscriber handles the reply instead of responseObserver, so it
                        // calls processStartPreview itself before running the icon switch.
                        processStartPreview(it)
                        callback()
                    } else if (ResponseState.ERROR.toString() == it.state || ResponseState.EXCEPTION.toString() == it.state) {
                        showLoading.set(View.GONE)
                        isTaking = false
                        toggleGeneralUI(true)
                    }
                }, Consumer<Throwable> {
                    Timber.e("restart preview error, msg=${it.message}")
                    showLoading.set(View.GONE)
                    isTaking = false
                    toggleGeneralUI(true)
                })
        }
    }

    /*
     * 开启预览
     */
    fun startPreview() {
        if (currentIconPosition == ICON_VIDEO) {
            // The colour mode is passed only in video mode 0. Example: mode 1 with colour mode 2
            // starts the preview with 0.
            val colorModeSelection =
                if (videoViewModel.mode == 0) videoViewModel.colorModeSelection else 0
            startPreviewInteract.start(PreviewParam.Factory.colorModeAndHdrParam(colorModeSelection))
                .subscribe(responseObserver)
        } else {
            startPreviewInteract.start(PreviewParam.Factory.normalParam()).subscribe(responseObserver)
        }
    }

    /*
     * 停止预览
     */
    fun stopPreview() {
        // A stop is sent only when state 8 is present; otherwise no spinner is shown and nothing
        // happens.
        if (ProCameraApi.hasCameraState(8)) {
            showLoading.set(View.VISIBLE)
            stopPreviewInteract.stop().subscribe(responseObserver)
        }
    }

    /*
     * 开始录制
     */
    private fun startRecord(recordParam: RecordParam) {
        showTakeLoading.set(View.VISIBLE)
        isTaking = true

        // Photo timelapse on the photo icon is tagged "photo_timelapse". Otherwise video mode 0
        // gives "video_normal", mode 1 "video_binning", and any other mode an empty tag.
        val binningType = when {
            isPhotoTimelapse() && currentIconPosition == TAB_GENERAL -> "photo_timelapse"
            else -> {
                when (videoViewModel.mode) {
                    0 -> "video_normal"
                    1 -> "video_binning"
                    else -> ""
                }
            }
        }
        videoViewModel.startRecord(recordParam, createStatisticJsonObject(recordParam), binningType)
    }

    /*
     *  停止录制
     */
    private fun stopRecord() {
        showTakeLoading.set(View.VISIBLE)
        isTaking = true
        videoViewModel.stopRecord()
    }

    private fun toggleRecord() {
        // The parameter is built before the branch, from the timelapse settings on the photo icon
        // or from the video child otherwise.
        val recordParam = if (isPhotoTimelapse() && currentIconPosition == TAB_GENERAL) {
            photoViewModel.getTimelapseParam()
        } else {
            videoViewModel.getRecordParam()
        }
        // An active recording is stopped. A new one starts only with state 8 and a card already
        // speed-tested. For a photo timelapse, every control is locked first.
        if (ProCameraApi.isRecordMask()) {
            stopRecord()
        } else if (ProCameraApi.containState(8) || ProCameraApi.hasCameraState(8)) {
            if(ProCamera.isStorageSpeedTested) {
                if(isPhotoTimelapse() && currentIconPosition == TAB_GENERAL) {
                    toggleAllUI(false)
                }
                startRecord(recordParam)
            } else {
                // Without a tested card, only the test prompt is shown and nothing is recorded on
                // this call.
                showStorageSpeedTest.set(View.VISIBLE)
            }
        }
    }

    private fun storageSpeedTest() {
        // The result comes back through processStorageSpeedTest, then getResult and
        // processMessageResult.
        showStorageSpeedTesting.set(View.VISIBLE)
        // Nothing is sent when storagePath is null; an error result is shown instead.
        ProCamera.storagePath?.let {
            storageSpeedTestInteract.storageSpeedTest(StorageSpeedTestParam(it))
                .subscribe(responseObserver)
        } ?: run {
            storageSpeedTestResultSrc.set(R.mipmap.ic_error)
            storageSpeedTestResultText.set("")
            showNormalSpeedTestResult()
        }
    }

    /**
     * 存储卡检查dialog
     */
    fun onStorageSpeedTest() {
        // The test starts before the prompt is hidden, so the progress view replaces the prompt
        // with no gap.
        storageSpeedTest()
        showStorageSpeedTest.set(View.GONE)
    }
    fun onStorageSpeedTestCancel() {
        // Cancel undoes what showTakingStateUI locked: it re-enables capture and the general
        // controls.
        showStorageSpeedTest.set(View.GONE)
        takeEnabled.set(true)
        toggleGeneralUI(true)
    }

    /*
     * 开启直播
     */
    private fun startLive() {
        if (ProCameraApi.containState(8) || ProCameraApi.hasCameraState(8)) {
            val saveOriginChecked = liveStreamViewModel.saveOriginChecked
            val saveStitchChecked = liveStreamViewModel.saveStitchChecked
            val liveParam = liveStreamViewModel.getLiveParam()
            // needShow also gates the remaining-time display during live. A speed test is required
            // only when the stream saves origin or stitched files to the card.
            needShow = saveOriginChecked || saveStitchChecked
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

    private fun startLive(liveParam: LiveParam) {
        showTakeLoading.set(View.VISIBLE)
        isTaking = true
        takeEnabled.set(false)
        // Re-arms the one-time too-slow warning for the new session.
        showOnceInLive = true
        liveStreamViewModel.startLive(liveParam, createStatisticJsonObject(liveParam))
    }

    /*
     * 停止开启直播
     */
    private fun stopLive() {
        showTakeLoading.set(View.VISIBLE)
        isTaking = true
        liveStreamViewModel.stopLive()
    }

    private fun showTakingStateUI() {
        takeEnabled.set(false)
        toggleGeneralUI(false)
    }

    fun toggleAction(playerDelegate: PlayerDelegate) {
        // The UI is locked before dispatch. For photo, timelapse mode goes down the record path
        // instead of the picture path.
        showTakingStateUI()
        when (currentIconPosition) {
            TAB_GENERAL -> if (isPhotoTimelapse()) toggleRecord(playerDelegate) else togglePicture(
                playerDelegate
            )
            ICON_VIDEO -> toggleRecord(playerDelegate)
            ICON_LIVE -> toggleLive()
        }
    }

    private fun togglePicture(playerDelegate: PlayerDelegate) {
        takePicture()
        playerDelegate.pause()
    }

    private fun toggleRecord(playerDelegate: PlayerDelegate) {
        // The player is destroyed before recording starts or stops, whereas taking a picture only
        // pauses it.
        playerDelegate.destroy()
        toggleRecord()
    }

    private fun toggleLive() {
        // A stream that is live (state 16) or still reconnecting is stopped; otherwise a stream
        // starts only when state 8 is present.
        if (ProCameraApi.hasCameraState(16) || isLiveConnecting()) {
            stopLive()
        } else if (ProCameraApi.containState(8) || ProCameraApi.hasCameraState(8)) {
            startLive()
        }
    }

    fun getOptions() {
        // Requests the stabilization option; the reply reaches processGetOptions through
        // responseObserver.
        ProCameraApi.getOptions(
            OptionsParam(
                "stabilization", null
            )
        ).doOnError { }.subscribe(responseObserver)
    }

    fun queryState() {
        ProCameraApi.queryState().subscribe(responseObserver)
    }

    private fun clearSelected() {
        CameraPropertyTitan.photoSelectedTemplateId = ""
        CameraPropertyTitan.videoSelectedTemplateId = ""
        CameraPropertyTitan.liveSelectedTemplateId = ""
    }

    fun restoreSaveButtonState(currentTemplate: Template?) {
        // Without a current template the cached save-button flag is forced off before the button
        // reflects it.
        if (currentTemplate == null) {
            CameraPropertyTitan.updateTemplateIconEnabled = false
        }
        showSaveButton.set(CameraPropertyTitan.updateTemplateIconEnabled)
    }

    fun findCurrentTemplate(templates: List<Template>): Template? {
        // Returns the first template whose id matches any of the three selected ids, and puts its
        // name on the label; null when none matches.
        for (template in templates) {
            if (template.id == CameraPropertyTitan.photoSelectedTemplateId ||
                template.id == CameraPropertyTitan.videoSelectedTemplateId ||
                template.id == CameraPropertyTitan.liveSelectedTemplateId) {
                templateName.set(template.name)
                return template
            }
        }

        return null
    }

    fun initTemplateList(): Maybe<List<Template>> {
        // Empty Titan results post false and emit an empty list. Otherwise the templates are
        // fetched again, filtered by the current icon. Observers receive the list on the main
        // thread.
        return fetchAllTemplateInteract.queryAllTemplate(
            "Titan"
        ).flatMap {
            if (it.isEmpty()) {
                showTemplateSettings.postValue(false)
                Maybe.just<List<Template>>(ArrayList())
            } else {
                showTemplateSettings.postValue(true)
                queryAllTemplateByType()
            }
        }.observeOn(AndroidSchedulers.mainThread())
    }

    fun queryAllTemplateByType(): Maybe<List<Template>> {
        return fetchAllTemplateByTypeInteract.queryAllTemplateByType(currentIconPosition, "Titan")
    }

    fun isCanApplyTemplate(): Boolean {
        return ProCameraApi.isPreviewing()
    }

    fun applyTemplate(template: Template) {
        // template.custom must hold properties.len_param; a missing key throws. long_shutter wins
        // over shutter_value when both are present.
        val jsonElement = JsonParser().parse(template.custom)
        val lenParam = jsonElement.asJsonObject.getAsJsonObject("properties").getAsJsonObject("len_param")
        val hasLongShutter = lenParam.has("long_shutter")
        val shutterValue =
            if (hasLongShutter) lenParam["long_shutter"].asInt else lenParam["shutter_value"].asInt
        // The flag is raised before applying, so the photo-mode callback does not overwrite the
        // template's exposure; nothing here lowers it again.
        exposureViewModel.isApplyExposure = true
        when (currentIconPosition) {
            TAB_GENERAL -> {
                applyPhotoTemplate(template, hasLongShutter, shutterValue)
            }
            ICON_VIDEO -> {
                applyVideoTemplate(template, hasLongShutter, shutterValue)
            }
            ICON_LIVE -> {
                applyLiveTemplate(template, hasLongShutter, shutterValue)
            }
        }
    }

    private fun applyPhotoTemplate(template: Template, hasLongShutter: Boolean, shutterValue: Int) {
        // Records the applied template id, parses the content as Photo, and applies the general,
        // exposure and property sections. The curves control points go to the cache and the undo
        // history to curvesUpdateChanged.
        CameraPropertyTitan.photoSelectedTemplateId = template.id
        val photo = Gson().fromJson<Photo>(template.content, Photo::class.java)
        photoViewModel.applyGeneral(photo.general)
        exposureViewModel.applyExposure(photo.exposure, hasLongShutter, shutterValue)
        propertyViewModel.applyProperty(photo.property)
        CameraPropertyTitan.controlPoints = photo.curves.controlPoints
        curvesUpdateChanged?.invoke(photo.curves.undoHistory)
    }

    private fun applyVideoTemplate(template: Template, hasLongShutter: Boolean, shutterValue: Int) {
        CameraPropertyTitan.videoSelectedTemplateId = template.id
        val video = Gson().fromJson<Video>(template.content, Video::class.java)
        videoViewModel.applyGeneral(video.general)
        // Curves are redrawn on the curves tab, so the tips and curves visibility match the new
        // mode.
        if (currentTabPosition == TAB_CURVE) {
            showCurves()
        }
        if (currentTabPosition != TAB_GENERAL) {
            hideAudioGain()
        }
        exposureViewModel.applyExposure(video.exposure, hasLongShutter, shutterValue)
        propertyViewModel.applyProperty(video.property)
        CameraPropertyTitan.controlPoints = video.curves.controlPoints
        curvesUpdateChanged?.invoke(video.curves.undoHistory)
    }

    private fun applyLiveTemplate(template: Template, hasLongShutter: Boolean, shutterValue: Int) {
        // Same order as the photo path, with the live sections and the live selected id.
        CameraPropertyTitan.liveSelectedTemplateId = template.id
        val live = Gson().fromJson<Live>(template.content, Live::class.java)
        liveStreamViewModel.applyGeneral(live.general)
        if (currentTabPosition != TAB_GENERAL) {
            hideAudioGain()
        }
        exposureViewModel.applyExposure(live.exposure, hasLongShutter, shutterValue)
        propertyViewModel.applyProperty(live.property)
        CameraPropertyTitan.controlPoints = live.curves.controlPoints
        curvesUpdateChanged?.invoke(live.curves.undoHistory)
    }

    fun updateTemplate(template: Template?, curves: Curves, previewByte: ByteArray?) {
        // A null template is ignored. content stores the children's state; custom stores the
        // command parameter built with the current lens properties and the preview bytes.
        if (template != null) {
            val exposure = exposureViewModel.createExposure()
            val property = propertyViewModel.createProperty()
            val gson = Gson()
            when (currentIconPosition) {
                TAB_GENERAL -> {
                    template.content = gson.toJson(photoViewModel.createPhoto(exposure, property, curves))
                    // Timelapse templates store the timelapse parameter and other photo templates
                    // the picture parameter.
                    template.custom = gson.toJson(if(photoViewModel.isTimeLapse()) photoViewModel.getTimelapseParamForCustom(getProperties(previewByte)) else photoViewModel.getPictureParamForCustom(getProperties(previewByte)))
                }
                ICON_VIDEO -> {
                    template.content = gson.toJson(videoViewModel.createVideo(exposure, property, curves))
                    template.custom = gson.toJson(videoViewModel.getRecordParamForCustom(getProperties(previewByte)))
                }
                ICON_LIVE -> {
                    template.content = gson.toJson(liveStreamViewModel.createLive(exposure, property, curves))
                    template.custom = gson.toJson(liveStreamViewModel.getLiveParamForCustom(getProperties(previewByte)))
                }
            }
            updateTemplateDb(template)
        }
    }

    private fun updateTemplateDb(template: Template) {
        // On success a toast appears and the save button hides; a failure is only logged and the
        // button stays.
        updateTemplateInteract.update(template).subscribe(Action {
            Timber.i("current template ${template.name} update complete: $template")
            context.toast(context.getString(R.string.update_current_template_success).format())
            showSaveButton.set(false)
        }, Consumer<Throwable> { Timber.e("update current template error, msg=${it.message}: ") })
    }

    fun updateTemplateName(currentTemplate: Template?) {
        // The label is highlighted only when the given template is the one selected for the
        // current icon. A null template yields a null id, which does not match a selected id, so
        // the plain label returns.
        when (currentIconPosition) {
            TAB_GENERAL -> {
                // photo
                if (currentTemplate?.id == CameraPropertyTitan.photoSelectedTemplateId) {
                    updateHighlightTemplateName(currentTemplate.name)
                } else {
                    updateNormalTemplateName()
                }
            }
            ICON_VIDEO -> {
                // video
                if (currentTemplate?.id == CameraPropertyTitan.videoSelectedTemplateId) {
                    updateHighlightTemplateName(currentTemplate.name)
                } else {
                    updateNormalTemplateName()
                }
            }
            ICON_LIVE -> {
                // live stream
                if (currentTemplate?.id == CameraPropertyTitan.liveSelectedTemplateId) {
                    updateHighlightTemplateName(currentTemplate.name)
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
        // notifyChange forces observers to run even when the value was already true, so bound
        // views refresh.
        templateNameHighlight.notifyChange()
    }

    private fun normalTemplateName() {
        templateNameHighlight.set(false)
        templateNameHighlight.notifyChange()
    }

    fun enableSaveButtonByType(templateId: String?, changed: Boolean) {
        when (currentIconPosition) {
            TAB_GENERAL -> {
                // photo
                enableSaveButtonIfNeed(templateId, CameraPropertyTitan.photoSelectedTemplateId, changed)
            }
            ICON_VIDEO -> {
                // video
                enableSaveButtonIfNeed(templateId, CameraPropertyTitan.videoSelectedTemplateId, changed)
            }
            ICON_LIVE -> {
                // live stream
                enableSaveButtonIfNeed(templateId, CameraPropertyTitan.liveSelectedTemplateId, changed)
            }
        }
    }

    private fun enableSaveButtonIfNeed(templateId: String?, selectedTemplateId: String, changed: Boolean) {
        Timber.i("changed: enableSaveButtonIfNeed $changed")
        // The save button follows changed only for the selected template. Example: ids "a" and "a"
        // with changed true show it; any other id hides it.
        if (templateId == selectedTemplateId) {
            showSaveButton.set(changed)
        } else {
            showSaveButton.set(false)
        }
    }

    fun restoreAfterPreview() {
        // Restores the exposure, property and curves children after preview, in that order.
        exposureViewModel.restoreExposure()
        propertyViewModel.recovery()
        curvesViewModel.recovery()
    }

    /*
     * 拍照
     */
    private fun takePicture() {
        // Marks the capture busy before building the parameter, and locks all controls once the
        // command is sent. The child's takePictureCallback unlocks them later.
        isTaking = true
        showTakeLoading.set(View.VISIBLE)
        val imageParam = photoViewModel.getPictureParam()
        photoViewModel.takePicture(
            createStatisticJsonObject(imageParam)
        )
        toggleAllUI(false)
    }

    fun getVideoThumbnail(imageView: ImageView) {
        videoViewModel.getThumbnail(imageView)
    }

    override fun onDestroy() {
        // The video and photo children are torn down before the base class.
        videoViewModel.onDestroy()
        photoViewModel.onDestroy()
        super.onDestroy()
    }

    var updateStabilizationCallback: ((Boolean) -> Unit)? = null

    override fun processGetOptions(cameraResponse: CameraResponse) {
        Timber.i("getOptions: response=%s", cameraResponse)
        // The safe call checks the callback first, so a missing value throws at !! only when a
        // callback is registered.
        val isOn = cameraResponse.results?.get("value")?.asBoolean
        updateStabilizationCallback?.invoke(isOn!!)
    }

    override fun processQueryState(cameraResponse: CameraResponse) {
        Timber.i("queryState: $cameraResponse")
        // A live state takes precedence over a record state; when both are absent, both time
        // labels are hidden.
        val stateResult = Gson().fromJson(cameraResponse.results!!, StateResult::class.java)
        if (stateResult.live != null) {
            processLiveState(stateResult)
        } else if (stateResult.record != null) {
            processRecordState(stateResult)
        } else {
            showTimestamp.set(false)
            showLeftTimestamp.set(false)
        }
    }

    /** 计算直播剩余时间 */
    private var needShow = false

    private fun processLiveState(stateResult: StateResult) {
        // Bitrates and elapsed time are only logged here; needShow is recomputed from the save
        // checkboxes.
        val timePast = stateResult.live?.timePast
        val originBitrate = stateResult.origin?.bitrate
        val liveBitrate = stateResult.live?.bitrate
        Timber.i("originBitrate=$originBitrate, liveBitrate=$liveBitrate, free=${ProCamera.freeStorage}")
        val saveOriginChecked = liveStreamViewModel.saveOriginChecked
        val saveStitchChecked = liveStreamViewModel.saveStitchChecked
        needShow = saveOriginChecked || saveStitchChecked
    }

    private fun processRecordState(stateResult: StateResult) {
        // is timelapse
        if (stateResult.record?.timelapse != null) {
            val timelapseEnable = stateResult.record?.timelapse?.enable
        } else {
            val recordTimePast = stateResult.record?.timePast
            val originBitrate = stateResult.origin?.bitrate
            val recordBitrate = stateResult.record?.bitrate
            Timber.i("originBitrate=$originBitrate, recordBitrate=$recordBitrate, free=${ProCamera.freeStorage}")
        }
    }

    private fun showRealTime(
        timePast: Int?,
        originBitrate: Int?,
        liveOrRecordBitrate: Int?,
        needShow: Boolean,
        saveStitch: Boolean
    ) {
        if (timePast != null) {
            val timePastStr = formatSecondToString(timePast.toLong())
            showTimestamp.set(true)
            timestamp.set(timePastStr)
        }
        // With stitched saving, the remaining time counts both the origin and the live or record
        // bitrate; otherwise only the origin bitrate, with 0 passed for the second.
        if (originBitrate != null && liveOrRecordBitrate != null) {
            val leftSize = if (saveStitch) {
                calcLeftTime(originBitrate, liveOrRecordBitrate, ProCamera.freeStorage)
            } else {
                calcLeftTime(originBitrate, 0, ProCamera.freeStorage)
            }
            if (needShow) {
                showLeftTimestamp.set(true)
                left.set(context.getString(R.string.left_time).format(leftSize))
            }
        }
    }

    fun showRecSec() {
        // The checks run in the order live, reconnecting, recording. A timelapse recording shows
        // the frame count instead of elapsed time, and a null count leaves the label unchanged.
        if (ProCameraApi.isTakeLiving()) {
            val date = formatSecondToString(ProCamera.liveRecSec)
            showTimestamp.set(true)
            timestamp.set(date)
        } else if (isLiveConnecting()) {
            showTimestamp.set(true)
            timestamp.set(context.getString(R.string.live_reconnecting))
        } else if (ProCameraApi.isTakeRecording()) {
            Timber.i("showRecSec: timelapseEnable=${ProCamera.timelapseEnable}")
            if (ProCamera.timelapseEnable) {
                if (ProCamera.timelapseCount != null) {
                    val countStr = ProCamera.timelapseCount.toString()
                    showTimestamp.set(true)
                    timestamp.set(countStr)
                }
            } else {
                val date = formatSecondToString(ProCamera.recSec)
                showTimestamp.set(true)
                timestamp.set(date)
            }
        } else {
            showTimestamp.set(false)
        }
    }

    fun showLeftSec() {
        // An empty formatted value clears the label instead of filling the template with nothing.
        // When neither live nor recording is active, the labels are left as they are.
        if (ProCameraApi.isTakeLiving()) {
            val liveRecLeftSec = formatSecondToString(ProCamera.liveRecLeftSec)
            if (needShow) {
                showLeftTimestamp.set(true)
                if (liveRecLeftSec == "") {
                    left.set("")
                } else {
                    left.set(context.getString(R.string.left_time).format(liveRecLeftSec))
                }
            }
        } else if (ProCameraApi.isTakeRecording()) {
            Timber.i("showLeftSec: timelapseEnable=${ProCamera.timelapseEnable}")
            if (ProCamera.timelapseEnable) {
                showLeftTimestamp.set(false)
            } else {
                val leftSec = formatSecondToString(ProCamera.recLeftSec)
                showLeftTimestamp.set(true)
                if (leftSec == "") {
                    left.set("")
                } else {
                    left.set(context.getString(R.string.left_time).format(leftSec))
                }
            }
        }
    }

    override fun processStartPreview(cameraResponse: CameraResponse) {
        Timber.i("startPreview: previewResponse=%s", cameraResponse)
        // Clears state flag 8192 and sets 8, then hides the spinner and posts true to preview
        // observers.
        ProCameraApi.clearState(8192)
        ProCameraApi.setState(8)
        showLoading.set(View.GONE)
        showTools.set(View.VISIBLE)
        preview.postValue(true)
    }

    override fun processStopPreview(cameraResponse: CameraResponse) {
        Timber.i("stopPreview: previewResponse=%s", cameraResponse)
        // Clears flags 16384 and 8 before hiding the spinner and posting false.
        ProCameraApi.clearState(16384)
        ProCameraApi.clearState(8)
        showLoading.set(View.GONE)
        preview.postValue(false)
    }

    override fun processConnectionException(e: Throwable) {
        super.processConnectionException(e)

        // The exit prompt appears only when the failure comes while the preview spinner is still
        // up.
        if (showLoading.get() == View.VISIBLE) {
            syncPreviewExit()
        }
    }

    override fun processStorageSpeedTest(cameraResponse: CameraResponse) {
        Timber.i("StorageSpeedTest cameraResponse=%s", cameraResponse)
        val sequence = cameraResponse.sequence
        // A sequence number means the test was accepted and its result must be fetched; without
        // one, an error result is shown.
        if (sequence != null) {
            getResult(sequence)
        } else {
            storageSpeedTestResultSrc.set(R.mipmap.ic_error)
            storageSpeedTestResultText.set("")
            showNormalSpeedTestResult()
        }
    }

    private fun getResult(sequence: Int) {
        val resultParam = ResultParam(intArrayOf(sequence))
        // The request runs on the computation scheduler and its reply is delivered on the main
        // thread, then reaches processMessageResult.
        ProCameraApi.getResult(resultParam).compose(ProCameraApi.singleComputationMain()).subscribe(responseObserver)
    }

    override fun processMessageResult(cameraResponse: CameraResponse) {
        // Every message result is read as a storage speed test result.
        processStorageTest(cameraResponse)
    }

    /**
     * 显示存储卡测试结果
     */
    private fun processStorageTest(cameraResponse: CameraResponse) {
        val messageResult =
            Gson().fromJson(cameraResponse.results!!, MessageResult::class.java)
        val messageResultList = messageResult.res_array

        if (messageResultList != null) {
            // Only the first entry of res_array is read; a null array leaves the progress view as
            // it is.
            Timber.i("processStorageTest before=${messageResultList[0].results}")

            //返回正确
            if (ResponseState.DONE.toString() == messageResultList[0].results?.state) {
                // On DONE the local flag must be present, or the !! check throws.
                val speedTestSuc = messageResultList[0].results?.results?.local!!
                val modules = messageResultList[0].results?.results?.module
                var errorStr = ""
                modules?.let {
                    for (module in modules) {
                        if (module.result == false) {
                            // Indices of failing modules are joined with "、" and no leading
                            // separator. Example: modules 2 and 5 failing give "2、5".
                            errorStr += (if (errorStr.hashCode() == 0 && errorStr == "") module.index else "、${module.index}").toString()
                        }
                    }
                }
                // The success icon needs both the card marked as tested and the local check
                // passing. The text is chosen from four combinations of those two flags, and only
                // the failure texts include the module list.
                storageSpeedTestResultSrc.set(if (ProCamera.isStorageSpeedTested && speedTestSuc) R.mipmap.ic_succeed else R.mipmap.ic_error)
                storageSpeedTestResultText.set(
                    if (ProCamera.isStorageSpeedTested) {
                        if (speedTestSuc) {
                            context.resources.getString(R.string.titan_speed_test_success)
                        } else {
                            context.resources.getString(R.string.titan_speed_test_success_with_nv_fail)
                        }
                    } else {
                        if (speedTestSuc) {
                            context.resources.getString(R.string.titan_speed_test_fail, errorStr)
                        } else {
                            context.resources.getString(R.string.titan_speed_test_fail_with_nv_fail, errorStr)
                        }
                    }
                )
                showNormalSpeedTestResult()
            } else if (ResponseState.ERROR.toString() == messageResultList[0].results?.state || ResponseState.EXCEPTION.toString() == messageResultList[0].results?.state) {
                // Known error codes map to string resources, and a missing code maps to the
                // insufficient-speed text. Any other code shows the camera's own description.
                val errorMsg = when (messageResultList[0].results?.error?.code) {
                    "-430" -> context.getString(R.string.storage_speed_430)
                    "-431" -> context.getString(R.string.storage_speed_431)
                    "-432" -> context.getString(R.string.no_storage_space_left)
                    "-433" -> context.getString(R.string.storage_speed_433)
                    "-434" -> context.getString(R.string.storage_speed_insufficient)
                    null -> context.getString(R.string.storage_speed_insufficient)
                    else -> {
                        messageResultList[0].results?.error?.description
                    }
                }
                storageSpeedTestResultSrc.set(R.mipmap.ic_error)
                storageSpeedTestResultText.set(errorMsg)
                showNormalSpeedTestResult()
            }
        }
    }

    private fun showNormalSpeedTestResult() {
        showStorageSpeedTesting.set(View.GONE)
        showStorageSpeedTestResult.set(View.VISIBLE)
    }

    fun dismissNormalSpeedTestResult() {
        // Closing the result re-enables capture.
        showStorageSpeedTestResult.set(View.GONE)
        takeEnabled.set(true)
    }

    fun showNormalUI() {
        // Clears every busy indicator and unlocks the general controls at once.
        showTakeLoading.set(View.GONE)
        isTaking = false
        takeEnabled.set(true)
        toggleGeneralUI(true)
    }

    fun syncPreviewExit() {
        showPreviewExit.set(View.VISIBLE)
    }

    fun onExitAndStopRecord() {
        showRecordingDialog.set(View.GONE)
        stopRecord()
    }

    fun onExitAndStopLive() {
        showLivingDialog.set(View.GONE)
        stopLive()
    }

    fun onPreviewExit() {
        // Finishing the Activity relies on the Activity context given at construction.
        showPreviewExit.set(View.GONE)
        (context as Activity).finish()
    }

    fun isLiveConnecting(): Boolean {
        // Connecting counts as true when camera state 524288 is set or the live child reports it
        // is connecting.
        return ProCameraApi.hasCameraState(524288) || liveStreamViewModel.isConnecting
    }

    fun getPreviewUrl() = "rtmp://" + ServiceFactory.getHost() + "/live/preview"

    fun createBundle(
        cps: CopyOnWriteArrayList<PointF>,
        undoHistory: String,
        previewByte: ByteArray?
    ): Bundle {
        // Builds the Bundle for the current icon from the exposure, property and curves state,
        // with the control points serialized to a string. Any icon value other than the three
        // known ones throws.
        val exposure = exposureViewModel.createExposure()
        val property = propertyViewModel.createProperty()
        val controlPoint2String = GsonUtils.controlPoints2String(cps)
        val curves = Curves(controlPoint2String, undoHistory)
        val properties = getProperties(previewByte)
        val bundle = when (currentIconPosition) {
            TAB_GENERAL -> photoViewModel.createPhotoBundle(exposure, property, curves, properties)
            ICON_VIDEO -> videoViewModel.createVideoBundle(exposure, property, curves, properties)
            ICON_LIVE -> liveStreamViewModel.createLiveBundle(
                exposure, property, curves, properties
            )
            else -> {
                throw RuntimeException("Unreachable code: current icon position=$currentIconPosition")
            }
        }
        return bundle
    }

    private fun getProperties(previewByte: ByteArray?): PropertyOptions {
        // Shutter and long shutter are exclusive: exactly one is filled, depending on the cached
        // showLongShutter flag.
        val shutter = if (CameraPropertyTitan.showLongShutter) null else CameraPropertyTitan.shutter
        val longShutter = if (CameraPropertyTitan.showLongShutter) CameraPropertyTitan.longShutter else null
        val lenParam = LenParam(
            CameraPropertyTitan.aaaMode,
            CameraPropertyTitan.ev,
            CameraPropertyTitan.wb,
            shutter,
            longShutter,
            CameraPropertyTitan.iso,
            exposureViewModel.getISOCapValue(),
            CameraPropertyTitan.brightness,
            CameraPropertyTitan.saturation,
            null,
            CameraPropertyTitan.contrast
        )
        // the preview bytes are only sent along when curves have been set
        val curvesPreviewByte = if (CameraPropertyTitan.controlPoints != "") previewByte else null
        // NO_WRAP keeps the Base64 on one line; without bytes an empty string is sent.
        val previewByteStr = curvesPreviewByte?.let { Base64.encodeToString(it, Base64.NO_WRAP) } ?: ""
        return PropertyOptions(null, lenParam, previewByteStr)
    }

    private fun createStatisticJsonObject(commandParam: CommandParam): JsonObject {
        // Round-trips the command parameter through Gson into a JsonObject. audio_gain is added,
        // offset by 64, only when the gain control is visible; a gain of -5 becomes 59. Exposure
        // and property sections are added next to general.
        val result = JsonObject()
        val gson = Gson()
        val general = gson.fromJson(gson.toJson(commandParam), JsonObject::class.java)
        if (showAudioGain.get() == View.VISIBLE) {
            general.addProperty("audio_gain", (CameraPropertyTitan.audioGain) + 64)
        }
        result.add("general", general)
        result.add("exposure", exposureViewModel.createExposureJsonObject(currentIconPosition))
        result.add("property", propertyViewModel.createPropertyJsonObject())
        return result
    }

    /*
    * Timer interface part
    */

    fun checkLiveCountTimerState() {
    }

    fun checkVideoCountTimerState() {
    }

    /**
     * The companion fields are shared by every instance and outlive this view model. TAB_GENERAL
     * equals ICON_PHOTO and TAB_EXPOSURE equals ICON_VIDEO, so icon checks written with tab
     * constants match the same values.
     */
    companion object {
        const val TAB_GENERAL = 0
        const val TAB_EXPOSURE = 1
        const val TAB_PROPERTY = 2
        const val TAB_CURVE = 3

        const val ICON_PHOTO = 0
        const val ICON_VIDEO = 1
        const val ICON_LIVE = 2

        var currentIconPosition = TAB_GENERAL
        var lastIconPosition = TAB_GENERAL

        /**
         * Shared busy flag that the capture, restart and result handlers raise and clear.
         */
        var isTaking = false
    }
}
