/*
 * Drives the camera preview screen. It holds the observable flags and text that bound views read,
 * and it switches among the photo, video and live-stream modes (the ICON values) and up to four
 * settings tabs (the TAB values). It also starts and stops preview, recording, live streaming,
 * photo capture and a storage speed test through ProCamera. Mode and tab choices fan out to the
 * photo, video, live, exposure, property and curves child models, mostly by setting their show and
 * enabled flags. A ProCamera state flag is set before most requests, and the matching process
 * override clears it, sets the next flag and resets the take spinner and isTaking. Templates are
 * built from the child models' settings and read back into them.
 */
package com.melsatra.pro.viewmodel

import android.app.Activity
import android.content.Context
import android.databinding.Bindable
import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.graphics.PointF
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.util.Base64
import android.view.View

import com.melsatra.insta360.sdk.render.player.PlayerDelegate
import com.melsatra.pro.Constants
import com.melsatra.pro.R
import com.melsatra.pro.api.CameraProperty
import com.melsatra.pro.api.ProCamera
import com.melsatra.pro.api.StatisticalApi
import com.melsatra.pro.extensions.showEstimatedView
import com.melsatra.pro.extensions.showTooSlowView
import com.melsatra.pro.extensions.getSystemVersion
import com.melsatra.pro.extensions.getVersionName
import com.melsatra.pro.listener.LiveListener
import com.melsatra.pro.listener.PreviewListener
import com.melsatra.pro.listener.RecordListener
import com.melsatra.pro.utils.GsonUtils
import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.ResponseState
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.prosdk.api.bean.LenParam
import com.melsatra.prosdk.api.bean.LiveParam
import com.melsatra.prosdk.api.bean.OptionsParam
import com.melsatra.prosdk.api.bean.PreviewParam
import com.melsatra.prosdk.api.bean.RecordParam
import com.melsatra.prosdk.api.bean.ResultParam
import com.melsatra.prosdk.api.bean.StorageSpeedTestParam
import com.melsatra.prosdk.api.bean.options.PropertyOptions
import com.melsatra.prosdk.api.bean.options.StitchingOptions
import com.melsatra.prosdk.api.entity.ErrorEntity
import com.melsatra.prosdk.api.entity.MessageResult
import com.melsatra.prosdk.api.entity.StateResult
import com.melsatra.prosdk.camera.MICTYPE
import com.melsatra.statistical.StatisticalManager
import com.melsatra.template.Curves
import com.melsatra.template.Live
import com.melsatra.template.Photo
import com.melsatra.template.Template
import com.melsatra.template.Video
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.makeramen.roundedimageview.RoundedImageView

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import org.jetbrains.anko.toast

import timber.log.Timber

/**
 * Takes the shared take-loading flag and the six child models it coordinates. context supplies
 * string resources, and in several paths it is cast to Activity, so it must be an Activity when
 * those paths run.
 */
@Suppress("unused")
class PreviewViewModel(
    var showTakeLoading: ObservableInt,
    val photoViewModel: PhotoViewModel,
    val liveStreamViewModel: LiveStreamViewModel,
    val videoViewModel: VideoViewModel,
    val exposureViewModel: ExposureViewModel,
    val propertyViewModel: PropertyViewModel,
    val curvesViewModel: CurvesViewModel,
    context: Context
) : ViewModel(context) {

    /**
     * tabSelectedListener compares TabLayout positions against the tab values 0 to 3. The icon
     * values 0 to 2 select the capture mode, and createBundle stores the icon value as
     * template_type.
     */
    companion object {
        const val TAB_GENERAL = 0
        const val TAB_EXPOSURE = 1
        const val TAB_PROPERTY = 2
        const val TAB_CURVE = 3

        const val ICON_PHOTO = 0
        const val ICON_VIDEO = 1
        const val ICON_LIVE = 2

        /**
         * Kept in the companion, so every instance reads and writes the same icon position.
         * updateCurrentIconPosition copies the old value into lastIconPosition before overwriting
         * it.
         */
        var lastIconPosition = ICON_PHOTO
        var currentIconPosition = ICON_PHOTO

        /**
         * Raised while a capture request is pending or while the exposure mode array is rebuilt.
         * The response handlers, syncUpdatePreviewUI and showNormalUI clear it. Being in the
         * companion, it is shared by all instances.
         */
        var isTaking = false
    }

    /**
     * The loading overlay starts visible. processStartPreview and processStopPreview hide it, and
     * stopPreview shows it again.
     */
    private val showLoading = ObservableInt(View.VISIBLE)
    private val showPreviewLoading = ObservableInt(View.VISIBLE)
    private val showTools = ObservableInt(View.VISIBLE)
    /**
     * isSupportShowMic is evaluated once, at construction, so this visibility does not follow
     * later changes.
     */
    private val showMic = if (isSupportShowMic()) ObservableInt(View.VISIBLE) else ObservableInt(View.GONE)
    /**
     * Maps each MICTYPE value to its localized label. toMap() returns a read-only copy of the
     * mutable map built here.
     */
    private val micTypeStr: Map<Int, String> = mutableMapOf<Int, String>(
            MICTYPE.MUTE.value to context.getString(R.string.no_mic),
            MICTYPE.BUILT_IN.value to context.getString(R.string.built_in_mic),
            MICTYPE.THREE_DOT_FIVE_MM.value to context.getString(R.string.three_dot_five_mic),
            MICTYPE.USB.value to context.getString(R.string.usb_mic)
    ).toMap()
    /**
     * initTabUI swaps the next two flags so that only one tab strip is visible, with or without
     * the curves tab. By default the strip with curves shows.
     */
    private val showTabs = ObservableInt(View.VISIBLE)
    private val showTabWithCurves = ObservableInt(View.VISIBLE)
    private val showTabWithoutCurves = ObservableInt(View.GONE)
    private val title = ObservableField<String>()

    /**
     * Instance state, unlike the icon position. It decides which panel the mode click handlers
     * refresh.
     */
    private var currentTabPosition = TAB_GENERAL
    private val takePhotoSelected = ObservableBoolean(true)
    private val takeVideoSelected = ObservableBoolean(false)
    private val takeLiveSelected = ObservableBoolean(false)
    private val takeBackgroundRes = ObservableInt(R.drawable.btn_take_picture)
    private val takeEnabled = ObservableBoolean(true)
    /**
     * Every read, data binding reads included, reports the current value to
     * showTemplateUpdateCallback. The callback therefore fires on get rather than on set, and it
     * may fire repeatedly with the same value.
     */
    private val showSetCustomEnabled = object : ObservableBoolean(false) {
        override fun get(): Boolean {
            val get = super.get()
            showTemplateUpdateCallback?.invoke(get)
            return get
        }
    }
    /**
     * The speed-test group below has separate visibilities for the prompt, testing, failed and
     * success panels. The handlers switch these one at a time.
     */
    private val showRecordingDialog = ObservableInt(View.GONE)
    private val showLivingDialog = ObservableInt(View.GONE)
    private val showStorageSpeedTest = ObservableInt(View.GONE)
    private val showStorageSpeedTesting = ObservableInt(View.GONE)
    private val showStorageSpeedTestFailed = ObservableInt(View.GONE)
    private val storageSpeedTestFailedText = ObservableField<String>("")
    private val showStorageSpeedTestSuccess = ObservableInt(View.GONE)
    private val showAudioGain = ObservableInt(View.VISIBLE)
    private val showPreviewExit = ObservableInt(View.GONE)
    private val showTimestamp = ObservableBoolean(false)
    private val timestamp = ObservableField<String>()
    private val showLeftTimestamp = ObservableBoolean(false)
    private val left = ObservableField<String>()
    private val togglePreviewRenderer = ObservableBoolean(false)
    /**
     * Seeded from Constants.hasSdCard at construction and refreshed only in
     * syncLiveSwitchBySdCardState.
     */
    private val hasSdCard = ObservableBoolean(Constants.hasSdCard)
    /**
     * Shows the generic templates label until updateTemplateName finds that the current template
     * is the one selected for the active mode.
     */
    private val templateName = ObservableField<String>(context.getString(R.string.templates))
    private val templateNameHighlight = ObservableBoolean(false)
    /**
     * Receives the stabilization value in processGetOptions.
     */
    private var updateStabilizationCallback: ((Boolean) -> Unit)? = null
    private var recordListener: RecordListener? = null
    private var liveListener: LiveListener? = null
    private var previewListener: PreviewListener? = null
    private var showTemplateUpdateCallback: ((Boolean) -> Unit)? = null
    /**
     * Invoked by onPreviewExit after the exit prompt is hidden.
     */
    var previewExitCallback: (() -> Unit)? = null
    /**
     * Invoked by showCurves just before the curves tips are shown.
     */
    var updateCurvesTipsUI: (() -> Unit)? = null

    /**
     * These getters return the same observable instances the class uses, so callers can both read
     * and set them.
     */
    fun getShowLoading() = showLoading
    fun getShowPreviewLoading() = showPreviewLoading
    fun getShowTools() = showTools
    fun getShowMic() = showMic
    fun getMicTypeStr() = micTypeStr
    fun getShowTabs() = showTabs
    fun getShowTabWithCurves() = showTabWithCurves
    fun getShowTabWithoutCurves() = showTabWithoutCurves
    fun getTitle(): ObservableField<String> = title
    fun getTakePhotoSelected() = takePhotoSelected
    fun getTakeVideoSelected() = takeVideoSelected
    fun getTakeLiveSelected() = takeLiveSelected
    fun getTakeBackgroundRes() = takeBackgroundRes
    fun getTakeEnabled() = takeEnabled
    fun getShowSetCustomEnabled() = showSetCustomEnabled
    fun getShowRecordingDialog() = showRecordingDialog
    fun getShowLivingDialog() = showLivingDialog
    fun getShowStorageSpeedTest() = showStorageSpeedTest
    fun getShowStorageSpeedTesting() = showStorageSpeedTesting
    fun getShowStorageSpeedTestFailed() = showStorageSpeedTestFailed
    fun getStorageSpeedTestFailedText() = storageSpeedTestFailedText
    fun getShowStorageSpeedTestSuccess() = showStorageSpeedTestSuccess
    fun getShowAudioGain() = showAudioGain
    fun getShowPreviewExit() = showPreviewExit
    fun getShowTimestamp() = showTimestamp
    fun getTimestamp() = timestamp
    fun getShowLeftTimestamp() = showLeftTimestamp
    fun getLeft() = left
    fun getTogglePreviewRenderer() = togglePreviewRenderer
    fun getHasSdCard() = hasSdCard
    fun getTemplateName() = templateName
    fun getTemplateNameHighlight() = templateNameHighlight

    /**
     * Enables or disables every general-tab control of the photo, video and live models in one
     * call. showTakingStateUI, syncUpdatePhotoUI and syncUpdateLiveUI pass false. syncTimer and
     * showNormalUI pass true.
     */
    fun toggleGeneralUI(enable: Boolean) {
        photoViewModel.modeEnabled.set(enable)
        photoViewModel.contentTypeEnabled.set(enable)
        photoViewModel.opticalFlowEnabled.set(enable)
        photoViewModel.delayTimerEnabled.set(enable)
        photoViewModel.hdrEvEnabled.set(enable)

        videoViewModel.modeEnabled.set(enable)
        videoViewModel.contentTypeEnabled.set(enable)
        videoViewModel.realTimeStitchEnabled.set(enable)
        videoViewModel.spVideoStitchResolutionEnabled.set(enable)
        videoViewModel.bitrateEnabled.set(enable)
        videoViewModel.spVideoSingleLensResolutionEnabled.set(enable)
        videoViewModel.flatColorModeEnabled.set(enable)
        videoViewModel.timelapseIntervalEnabled.set(enable)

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
    }

    /**
     * Photo icon handler. It switches mode and hides the custom-template button, resets the label
     * to the generic text and forgets the selected template id for all three modes. It then
     * recomputes the shutter and exposure-mode indexes from the HDR and timelapse flags.
     */
    fun onIvPhotoClicked(view: View) {
        onIvPhotoClicked(false)
        updateNormalTemplateName()
        clearSelected()
        exposureViewModel.updateShutterIndex(photoViewModel.isHdr, videoViewModel.isTimelapse)
        exposureViewModel.updateExposureModeIndex(photoViewModel.isHdr, videoViewModel.isTimelapse)
    }

    /**
     * isSyncing is true when syncTakePhotoingState mirrors a capture already underway; the
     * custom-template button is then left as it is. The exposure-mode array is rebuilt with
     * isTaking raised, so anything reading the shared flag during that call sees true. Only the
     * general and curve tabs change panels here; the exposure and property tabs are left
     * untouched.
     */
    private fun onIvPhotoClicked(isSyncing: Boolean) {
        updateCurrentIconPosition(ICON_PHOTO)
        if (!isSyncing) showSetCustomEnabled.set(false)
        title.set(context.getString(R.string.photo))
        hideAudioGain()
        initTakeIconState()
        isTaking = true
        exposureViewModel.updateExposureModeArray(photoViewModel.isHdr, videoViewModel.isTimelapse)
        isTaking = false
        when (currentTabPosition) {
            TAB_GENERAL -> {
                hideGeneral()
                showPhotoUI()
                photoViewModel.setDelayTimerSelectIndex(CameraProperty.getDelayTimer())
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

    /**
     * Video icon handler. It runs the same sequence as the photo handler.
     */
    fun onIvVideoClicked(view: View) {
        onIvVideoClicked(false)
        updateNormalTemplateName()
        clearSelected()
        exposureViewModel.updateShutterIndex(photoViewModel.isHdr, videoViewModel.isTimelapse)
        exposureViewModel.updateExposureModeIndex(photoViewModel.isHdr, videoViewModel.isTimelapse)
    }

    /**
     * Audio gain is offered only on the general tab and never for timelapse. When burst and
     * timelapse are both set, long shutter is turned off in CameraProperty and in the exposure
     * model, and the shutter index is reloaded from CameraProperty, all while isTaking is raised.
     */
    fun onIvVideoClicked(isSyncing: Boolean) {
        updateCurrentIconPosition(ICON_VIDEO)
        if (!isSyncing) showSetCustomEnabled.set(false)
        title.set(context.getString(R.string.record))
        if (!videoViewModel.isTimelapse && currentTabPosition == TAB_GENERAL) showAudioGain() else hideAudioGain()
        initTakeIconState()
        isTaking = true
        exposureViewModel.updateExposureModeArray(photoViewModel.isHdr, videoViewModel.isTimelapse)
        if (photoViewModel.isBurst && videoViewModel.isTimelapse) {
            CameraProperty.showLongShutter = false
            exposureViewModel.showLongShutter = View.GONE
            exposureViewModel.setShutterSelectIndex(CameraProperty.getShutter())
        }
        isTaking = false
        when (currentTabPosition) {
            TAB_GENERAL -> {
                hideGeneral()
                showVideoUI()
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

    /**
     * Live icon handler. It runs the same sequence as the photo and video handlers.
     */
    fun onIvLiveClicked(view: View) {
        onIvLiveClicked(false)
        updateNormalTemplateName()
        clearSelected()
        exposureViewModel.updateShutterIndex(photoViewModel.isHdr, videoViewModel.isTimelapse)
        exposureViewModel.updateExposureModeIndex(photoViewModel.isHdr, videoViewModel.isTimelapse)
    }

    /**
     * After this runs, updateTemplateName and enableCustomIconByType find no selected template in
     * any mode until a template is applied again.
     */
    private fun clearSelected() {
        Constants.photoSelectedTemplateId = ""
        Constants.videoSelectedTemplateId = ""
        Constants.liveSelectedTemplateId = ""
    }

    /**
     * Audio gain is offered on the general tab only. Unlike video, there is no timelapse check.
     */
    fun onIvLiveClicked(isSyncing: Boolean) {
        updateCurrentIconPosition(ICON_LIVE)
        if (!isSyncing) showSetCustomEnabled.set(false)
        title.set(context.getString(R.string.live_streaming))
        if (currentTabPosition != TAB_GENERAL) hideAudioGain() else showAudioGain()
        initTakeIconState()
        isTaking = true
        exposureViewModel.updateExposureModeArray(photoViewModel.isHdr, videoViewModel.isTimelapse)
        isTaking = false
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
    }

    /**
     * The parameter shadows the companion field, so the companion is named explicitly. The old
     * value moves to lastIconPosition first.
     */
    private fun updateCurrentIconPosition(currentIconPosition: Int) {
        lastIconPosition = PreviewViewModel.currentIconPosition
        PreviewViewModel.currentIconPosition = currentIconPosition
    }

    /**
     * Clears all three selectors, then sets only the one for the current icon. An icon value
     * outside 0 to 2 leaves none selected.
     */
    fun initTakeIconState() {
        takePhotoSelected.set(false)
        takeVideoSelected.set(false)
        takeLiveSelected.set(false)
        when (currentIconPosition) {
            ICON_PHOTO -> takePhotoSelected.set(true)
            ICON_VIDEO -> takeVideoSelected.set(true)
            ICON_LIVE -> takeLiveSelected.set(true)
        }
    }

    /**
     * Shows the photo panel, re-reads the delay timer index from CameraProperty and resets the
     * take button to the picture drawable.
     */
    private fun showPhotoUI() {
        title.set(context.getString(R.string.photo))
        photoViewModel.showPhoto.set(View.VISIBLE)
        photoViewModel.setDelayTimerSelectIndex(CameraProperty.getDelayTimer())
        takeBackgroundRes.set(R.drawable.btn_take_picture)
    }

    /**
     * For video modes other than normal, the real-time stitching row is hidden and notifyChange is
     * forced, which notifies observers even when the value was already GONE. The stop drawable is
     * used only when currentCameraState equals 9, the same value toggleRecord treats as a request
     * to stop.
     */
    private fun showVideoUI() {
        title.set(context.getString(R.string.record))
        if (!videoViewModel.isVideoNormal) {
            videoViewModel.showVideoRealTimeStitching.set(View.GONE)
            videoViewModel.showVideoRealTimeStitching.notifyChange()
        }
        videoViewModel.showVideo.set(View.VISIBLE)
        if (ProCamera.getCameraState().currentCameraState == 9)
            takeBackgroundRes.set(R.drawable.btn_take_record_stop)
        else
            takeBackgroundRes.set(R.drawable.btn_take_record)
    }

    /**
     * Reloads the live content type and projection from CameraProperty. The stop drawable is
     * chosen when currentCameraState equals 24.
     */
    private fun showLiveUI() {
        title.set(context.getString(R.string.live_streaming))
        liveStreamViewModel.showLive.set(View.VISIBLE)
        liveStreamViewModel.setContentTypeSelection(CameraProperty.getLiveContentType())
        liveStreamViewModel.setProjectionSelection(CameraProperty.getProjectionType())
        if (ProCamera.getCameraState().currentCameraState == 24)
            takeBackgroundRes.set(R.drawable.btn_take_live_stop)
        else
            takeBackgroundRes.set(R.drawable.btn_take_live)
    }

    /**
     * The two flags are always set as a pair, so exactly one tab strip shows, decided by
     * isSupportCurves.
     */
    fun initTabUI() {
        if (isSupportCurves()) {
            showTabWithoutCurves.set(View.GONE)
            showTabWithCurves.set(View.VISIBLE)
        } else {
            showTabWithCurves.set(View.GONE)
            showTabWithoutCurves.set(View.VISIBLE)
        }
    }

    /**
     * Rebuilds the general panel for the current icon. Unlike showGeneral, video here always
     * requests audio gain, whether or not timelapse is on.
     */
    fun initTabContentUI() {
        when (currentIconPosition) {
            ICON_PHOTO -> {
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

    /**
     * Hides only the three general panels. The exposure, property and curves panels have their own
     * helpers.
     */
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
    }

    /**
     * Shows the current icon's panel and hides the other tabs' panels. It then picks the audio
     * gain state and mode UI by checking visibility in photo, video, live order. The other general
     * panels are not hidden here, so the first one visible in that order decides which UI is
     * refreshed.
     */
    fun showGeneral() {
        when (currentIconPosition) {
            ICON_PHOTO -> photoViewModel.showPhoto.set(View.VISIBLE)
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
            if (videoViewModel.isTimelapse) {
                hideAudioGain()
            } else {
                showAudioGain()
            }
            showVideoUI()
        } else if (liveStreamViewModel.showLive.get() == View.VISIBLE) {
            showAudioGain()
            showLiveUI()
        }
    }

    /**
     * Exposure tab. It hides everything else and rebuilds the exposure mode array from the HDR and
     * timelapse flags. It then signals property id 29 on the exposure model so bound views re-read
     * it.
     */
    fun showExposure() {
        Timber.i("showExposure()")
        hideAudioGain()
        hideGeneral()
        hideProperty()
        hideCurves()
        exposureViewModel.showExposure.set(View.VISIBLE)
        exposureViewModel.updateExposureModeArray(photoViewModel.isHdr, videoViewModel.isTimelapse)
        exposureViewModel.notifyPropertyChanged(29)
    }

    /**
     * Property tab. It hides audio gain and the other panels before showing the property panel.
     */
    fun showProperty() {
        hideAudioGain()
        hideGeneral()
        hideExposure()
        hideCurves()
        propertyViewModel.showProperty.set(View.VISIBLE)
    }

    /**
     * Curves tab. When the photo mode is 1 or video flat color is on, the tips callback runs,
     * reset is disabled and the tips show. Otherwise reset is enabled and the tips are hidden. The
     * curves panel is shown in both cases.
     */
    fun showCurves() {
        hideAudioGain()
        hideGeneral()
        hideExposure()
        hideProperty()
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

    /**
     * True only on the photo icon when photoViewModel.mode equals 1.
     */
    private fun isPhotoRaw(): Boolean = currentIconPosition == ICON_PHOTO && photoViewModel.mode == 1
    /**
     * True only on the video icon when flat color is checked.
     */
    private fun isVideoFlatColor(): Boolean = currentIconPosition == ICON_VIDEO && videoViewModel.flatColorModeChecked

    /**
     * Lets syncUpdateLiveSaveFileUI show the too-slow view at most once per live start.
     * startLive(LiveParam) resets it to true.
     */
    private var showOnceInLive = true

    /**
     * Seeded from CameraProperty at construction. The setter stores the value, writes it through
     * to CameraProperty and notifies property id 1. It does not contact the camera;
     * updateAudioGain does that.
     */
    @get:Bindable
    var audioGain: Int = CameraProperty.getAudioGain()
        set(value) {
            field = value
            CameraProperty.setAudioGain(field)
            notifyPropertyChanged(1)
        }

    /**
     * User drags update audioGain on every step, but the camera option is sent only once, when
     * tracking stops. Changes made in code (fromUser false) are ignored.
     */
    @get:Bindable
    val progressChangeListener = object : DiscreteSeekBar.OnProgressChangeListener {
        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {}
        override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean) {
            if (fromUser) {
                audioGain = value
            }
        }
        // The seek bar must be non-null, or the !! throws. The final progress is sent even if it
        // equals the current gain.
        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {
            val intValue = seekBar!!.progress
            updateAudioGain(intValue)
        }
    }

    /**
     * Steps the gain down by one with a floor of -30 and always sends it. At -30 a tap re-sends
     * -30, which updateAudioGain turns into option value 66.
     */
    fun onLeftAudioGainClick(view: View) {
        audioGain = if (audioGain != -30) audioGain - 1 else -30
        updateAudioGain(audioGain)
    }

    /**
     * Steps the gain up by one with a ceiling of 30. At 30 a tap re-sends 30, giving option value
     * 126.
     */
    fun onRightAudioGainClick(view: View) {
        audioGain = if (audioGain != 30) audioGain + 1 else 30
        updateAudioGain(audioGain)
    }

    // the camera expects the gain shifted by 96
    private fun updateAudioGain(value: Int) {
        // Example: a gain of -5 is sent as audio_gain 91.
        setOptions("audio_gain", value + 96)
    }

    /**
     * Shows the gain control only when the audio type is not 0 and Constants.supportAudioGain is
     * set. Otherwise the current visibility is left unchanged, so a hidden control stays hidden.
     */
    fun showAudioGain() {
        if (CameraProperty.getAudioType() != 0 && Constants.supportAudioGain) showAudioGain.set(View.VISIBLE)
    }

    fun hideAudioGain() {
        showAudioGain.set(View.GONE)
    }

    /**
     * When localState equals 8, it ends the capture loading: it hides the take spinner, clears
     * isTaking and, on the photo icon, hides the remaining-storage text. The take button is
     * re-enabled always for live, and only with an SD card otherwise. The timer, drawable and
     * SD-card sync run in every case.
     */
    fun syncUpdatePreviewUI() {
        if (ProCamera.getCameraState().localState == 8) {
            showTakeLoading.set(View.GONE)
            isTaking = false
            if (currentIconPosition == ICON_PHOTO) {
                showLeftTimestamp.set(false)
            }
            if (currentIconPosition == ICON_LIVE) {
                takeEnabled.set(true)
            } else {
                takeEnabled.set(Constants.hasSdCard)
            }
        }
        syncTimer()
        syncTakeBgRes()
        syncSdcardState()
    }

    /**
     * When currentCameraState equals 8, it re-enables the general controls and stops whichever of
     * the live or video timers is running. Both timestamps are hidden once each timer stops.
     */
    private fun syncTimer() {
        if (ProCamera.getCameraState().currentCameraState == 8) {
            toggleGeneralUI(true)
            if (liveStreamViewModel.startTimer) liveStreamViewModel.stopTimer {
                showTimestamp.set(false);showLeftTimestamp.set(false)
            }
            if (videoViewModel.startTimer) videoViewModel.stopTimer {
                showTimestamp.set(false);showLeftTimestamp.set(false)
            }
        }
    }

    /**
     * Resets the take button to the start drawable of the current icon. It never picks a stop
     * drawable, unlike showVideoUI and showLiveUI.
     */
    private fun syncTakeBgRes() {
        when (currentIconPosition) {
            ICON_PHOTO -> takeBackgroundRes.set(R.drawable.btn_take_picture)
            ICON_VIDEO -> takeBackgroundRes.set(R.drawable.btn_take_record)
            ICON_LIVE -> takeBackgroundRes.set(R.drawable.btn_take_live)
        }
    }

    /**
     * With an SD card present, the remaining-storage text is hidden.
     */
    private fun syncSdcardState() {
        if (Constants.hasSdCard) {
            showLeftTimestamp.set(false)
        }
    }

    // ****************************** Preview *************************************************************** //

    fun startPreview() {
        // Flag 8192 is set before the request; processStartPreview clears it and sets flag 8. The
        // response reaches responseObserver two seconds after it arrives, emitted on RxJava's
        // computation scheduler because of delay.
        ProCamera.getCameraState().setState(8192)
        ProCamera.startPreview(PreviewParam.Factory.normalParam())
                .delay(2L, TimeUnit.SECONDS)
                .subscribe(responseObserver)
    }

    /**
     * Runs only while flag 8 is set. It raises flag 16384 and shows the loading overlay;
     * processStopPreview later clears 16384 and 8.
     */
    fun stopPreview() {
        if (ProCamera.getCameraState().hasCameraState(8)) {
            ProCamera.getCameraState().setState(16384)
            showLoading.set(View.VISIBLE)
            ProCamera.stopPreview().subscribe(responseObserver)
        }
    }

    /***
     * ****************************** [Capture Operation Start] *******************************************************
     */


    // ****************************** [Photo]

    private fun syncUpdatePhotoUI() {
        // Locks the take button, shows the take spinner, raises isTaking and disables the general
        // controls while a photo is in progress.
        takeEnabled.set(false)
        showTakeLoading.set(View.VISIBLE)
        isTaking = true
        toggleGeneralUI(false)
    }

    /**
     * When currentCameraState is 10 or 40, it brings the screen in line with a capture already
     * underway. It shows the remaining-storage text built from photoViewModel.getLeftSize() and
     * switches to the photo icon without hiding the custom-template button. It then locks the
     * controls. The return value reports whether this happened.
     */
    fun syncTakePhotoingState(): Boolean {
        if (ProCamera.getCameraState().currentCameraState == 10 || ProCamera.getCameraState().currentCameraState == 40) {
            showLeftTimestamp.set(true)
            val storageRemained = String.format(context.getString(R.string.left_time), photoViewModel.getLeftSize())
            left.set(storageRemained)
            onIvPhotoClicked(true)
            syncUpdatePhotoUI()
            return true
        }
        return false
    }

    // ****************************** Record

    private fun startRecord(recordParam: RecordParam) {
        // A usage statistic is posted first; a failure there is only logged and does not block
        // recording. Constants.romVersion.toInt() throws if the version text is not an integer.
        // Flag 64 stays raised until processStartRecord clears it and sets flag 1.
        val statistic = StatisticalManager.takeRecord(
                Constants.serial, Constants.romVersion.toInt(), context.getVersionName(), context.getSystemVersion()
        )
        StatisticalApi.record(statistic).subscribe({ }, { Timber.e(it) })
        ProCamera.getCameraState().setState(64)
        showTakeLoading.set(View.VISIBLE)
        isTaking = true
        ProCamera.startRecord(recordParam).subscribe(responseObserver)
    }

    /**
     * Raises flag 128 until processStopRecord clears it along with flag 1. The zip's second source
     * emits Unit at once, so the combined Single yields the stopRecord response unchanged. Errors
     * are logged and then still delivered to responseObserver.
     */
    fun stopRecord() {
        ProCamera.getCameraState().setState(128)
        showTakeLoading.set(View.VISIBLE)
        isTaking = true
        Single.zip(ProCamera.stopRecord(),
                SingleSource<Unit> { Single.just(Unit).subscribe(it) },
                BiFunction<CameraResponse, Unit, CameraResponse> { response, _ -> response })
                .doOnError { Timber.e(it) }
                .compose(ProCamera.singleIoMain())
                .subscribe(responseObserver)
    }

    /**
     * Shows the too-slow view once when origin or stitched saving is on and flag 1 is not set.
     * showOnceInLive blocks repeats until the next startLive(LiveParam). context must be an
     * Activity.
     */
    fun syncUpdateLiveSaveFileUI() {
        val saveOriginEnabled = liveStreamViewModel.getSaveOriginChecked()
        val saveStitchEnabled = liveStreamViewModel.getSaveStitchChecked()
        if ((saveOriginEnabled || saveStitchEnabled) && !ProCamera.getCameraState().hasCameraState(1) && showOnceInLive) {
            showOnceInLive = false
            (context as Activity).showTooSlowView()
        }
    }

    /**
     * Without an SD card, both save switches are unchecked and the origin switch is locked. With a
     * card, a locked origin switch is unlocked, except in aerial mode, where it is checked and
     * stays unclickable.
     */
    fun syncLiveSwitchBySdCardState() {
        hasSdCard.set(Constants.hasSdCard)
        if (!Constants.hasSdCard) {
            liveStreamViewModel.setSaveOriginChecked(false)
            liveStreamViewModel.getSaveOriginClickable().set(false)
            liveStreamViewModel.getSaveOriginEnabled().set(false)
            liveStreamViewModel.setSaveStitchChecked(false)
        } else {
            if (!liveStreamViewModel.getSaveOriginClickable().get()) {
                if (liveStreamViewModel.isAerial()) {
                    liveStreamViewModel.setSaveOriginChecked(true)
                } else {
                    liveStreamViewModel.getSaveOriginClickable().set(true)
                    liveStreamViewModel.getSaveOriginEnabled().set(true)
                }
            }
        }
    }

    /**
     * The record parameters are built even when the call ends up stopping. currentCameraState 9
     * stops recording. Otherwise recording starts only while flag 8 is present: directly in test
     * mode, or else through the storage speed-test prompt. When neither condition holds nothing is
     * sent, and through toggleAction the take button stays disabled.
     */
    fun toggleRecord(interval: Long) {
        val recordParam = videoViewModel.getRecordParam(interval)
        if (ProCamera.getCameraState().currentCameraState == 9) {
            stopRecord()
        } else if (ProCamera.getCameraState().containState(8) || ProCamera.getCameraState().hasCameraState(8)) {
            if (Constants.isTest) {
                startRecord(recordParam)
            } else {
                showStorageSpeedTest.set(View.VISIBLE)
            }
        }
    }

    /**
     * Shows the testing panel and sends the test for Constants.path, with the zip passing the
     * response through unchanged. With a null path no request is made and the testing panel stays
     * visible.
     */
    private fun storageSpeedTest() {
        showStorageSpeedTesting.set(View.VISIBLE)
        if (Constants.path != null) Single.zip(
                ProCamera.storageSpeedTest(StorageSpeedTestParam(Constants.path!!)),
                SingleSource<Unit> { Single.just(Unit).subscribe(it) },
                BiFunction<CameraResponse, Unit, CameraResponse> { response, _ -> response }
        )
                .compose(ProCamera.singleIoMain())
                .subscribe(responseObserver)
    }

    /**
     * Confirm button of the speed-test prompt. It starts the test, then hides the prompt.
     */
    fun onStorageSpeedTest() {
        storageSpeedTest()
        showStorageSpeedTest.set(View.GONE)
    }

    /**
     * Cancel button of the prompt. It hides the prompt and re-enables the take button.
     */
    fun onStorageSpeedTestCancel() {
        showStorageSpeedTest.set(View.GONE)
        takeEnabled.set(true)
    }

    // ****************************** Live
    fun syncLiveReconnectingState(): Boolean {
        // While flag 524288 is set, it shows the reconnecting text in place of the clock, hides
        // the remaining-storage text and stops both timers with empty completions. Returns whether
        // the flag was set.
        if (ProCamera.getCameraState().hasCameraState(524288)) {
            Timber.i("live connecting")
            showTimestamp.set(true)
            timestamp.set(context.getString(R.string.live_reconnecting))
            showLeftTimestamp.set(false)
            if (videoViewModel.startTimer) {
                videoViewModel.stopTimer { }
            }
            if (liveStreamViewModel.startTimer) {
                liveStreamViewModel.stopTimer { }
            }
            return true
        }
        return false
    }

    /**
     * Shows the live stop drawable and locks the general controls.
     */
    fun syncUpdateLiveUI() {
        takeBackgroundRes.set(R.drawable.btn_take_live_stop)
        toggleGeneralUI(false)
    }

    /**
     * Locks the UI, re-arms the one-time too-slow warning and sends the live request through
     * liveStreamViewModel. processStartLive sets flag 16.
     */
    private fun startLive(
            liveParam: LiveParam
    ) {
        showTakeLoading.set(View.VISIBLE)
        isTaking = true
        takeEnabled.set(false)
        showOnceInLive = true
        liveStreamViewModel.startLive(liveParam).subscribe(responseObserver)
    }

    /**
     * The stop response is delayed two seconds before it reaches responseObserver. processStopLive
     * then clears flags 512 and 16.
     */
    fun stopLive() {
        showTakeLoading.set(View.VISIBLE)
        isTaking = true
        liveStreamViewModel.stopLive()
                .delay(2L, TimeUnit.SECONDS)
                .compose(ProCamera.singleIoMain())
                .subscribe(responseObserver)
    }

    /**
     * Queries the camera state only when the video timer is not running, so processQueryState can
     * start it. While the timer runs, no request is sent.
     */
    fun checkVideoCountTimerState() {
        if (!videoViewModel.startTimer) queryState()
    }

    /**
     * Same check for the live timer.
     */
    fun checkLiveCountTimerState() {
        if (!liveStreamViewModel.startTimer) queryState()
    }

    /**
     * True when live streaming also saves origin or stitched files. processLiveState passes it to
     * showRealTime, which shows remaining time only when it is true.
     */
    private var needShow = false
    /**
     * Starts live only while flag 8 is present. Without saving, it streams at once. With saving,
     * test mode streams at once, and otherwise the storage speed-test prompt appears instead.
     */
    private fun startLive() {
        if (ProCamera.getCameraState().containState(8) || ProCamera.getCameraState().hasCameraState(8)) {
            val saveOriginEnabled = liveStreamViewModel.getSaveOriginChecked()
            val saveStitchEnabled = liveStreamViewModel.getSaveStitchChecked()
            val liveParam = liveStreamViewModel.getLiveParam()
            needShow = saveOriginEnabled || saveStitchEnabled
            if (!needShow)
                startLive(liveParam)
            else {
                if (Constants.isTest) {
                    startLive(liveParam)
                } else {
                    showStorageSpeedTest.set(View.VISIBLE)
                }
            }
        }
    }

    /**
     * Locks the take button and general controls before any capture action. showNormalUI,
     * syncUpdatePreviewUI and the speed-test buttons are among the paths that re-enable them.
     */
    private fun showTakingStateUI() {
        takeEnabled.set(false)
        toggleGeneralUI(false)
    }

    /**
     * Locks the controls, then dispatches the take button by the current icon.
     */
    fun toggleAction(playerDelegate: PlayerDelegate, videoInterval: Long) {
        showTakingStateUI()
        when (currentIconPosition) {
            ICON_PHOTO -> togglePicture(playerDelegate)
            ICON_VIDEO -> toggleRecord(playerDelegate, videoInterval)
            ICON_LIVE -> toggleLive()
        }
    }

    /**
     * The capture goes through photoViewModel, then the preview player is paused.
     */
    private fun togglePicture(playerDelegate: PlayerDelegate) {
        takePicture()
        playerDelegate.pause()
    }

    /**
     * The preview player is destroyed before recording is toggled, whether recording starts or
     * stops.
     */
    private fun toggleRecord(playerDelegate: PlayerDelegate, videoInterval: Long) {
        playerDelegate.destroy()
        toggleRecord(videoInterval)
    }

    /**
     * Stops the stream when flag 16 (set by processStartLive) or 524288 (the flag
     * syncLiveReconnectingState checks) is present. Otherwise, with flag 8 present, it starts
     * directly when no files are saved. When files are saved, it first shows the estimated-time
     * view: confirming calls startLive(), and cancelling re-enables the take button. With no
     * matching flag nothing happens.
     */
    private fun toggleLive() {
        if ((ProCamera.getCameraState().hasCameraState(16)
                        || ProCamera.getCameraState().hasCameraState(524288))
        ) {
            // if is living, stop
            stopLive()
        } else {
            if (ProCamera.getCameraState().containState(8)
                    || ProCamera.getCameraState().hasCameraState(8)
            ) {
                // if not living, start
                val saveOriginEnabled = liveStreamViewModel.getSaveOriginChecked()
                val saveStitchEnabled = liveStreamViewModel.getSaveStitchChecked()
                if (!saveOriginEnabled && !saveStitchEnabled)
                    startLive()
                else {
                    (context as Activity).showEstimatedView(liveStreamViewModel.estimatedTime(),
                            {
                                startLive()
                            }, {
                        takeEnabled.set(true)
                    })
                }
            }
        }
    }

    // ****************************** Picture
    fun getOptions() {
        // Requests the stabilization option. Errors are logged and then delivered to
        // responseObserver.
        ProCamera.getOptions(OptionsParam("stabilization", null))
                .doOnError { Timber.e(it) }
                .subscribe(responseObserver)
    }

    /**
     * processQueryState turns a state response into running timers.
     */
    fun queryState() {
        ProCamera.queryState().subscribe(responseObserver)
    }

    /**
     * Raises isTaking and shows the spinner before handing the capture to photoViewModel.
     */
    fun takePicture() {
        isTaking = true
        showTakeLoading.set(View.VISIBLE)
        photoViewModel.takePicture()
    }

    // ****************************** [Capture Operation End] *******************************************************

    fun isCanApplyTemplate(): Boolean {
        // Templates can be applied only while currentCameraState equals 8.
        return ProCamera.getCameraState().currentCameraState == 8
    }

    // ****************************** [Apply template Start ] *******************************************************
    fun applyTemplate(template: Template) {
        // Marks the exposure model as applying a template. It reads the shutter from the custom
        // JSON at properties.len_param: long_shutter when present, otherwise shutter_value.
        // Missing properties or len_param objects make the chained calls throw. The rest goes to
        // the method for the current icon.
        exposureViewModel.setApplyTemplate(true)
        val element = JsonParser().parse(template.custom)
        val asJsonObject = element.asJsonObject
        val jsonObject = asJsonObject.getAsJsonObject("properties")
        val asJsonObject1 = jsonObject.getAsJsonObject("len_param")
        val isLongShutter = asJsonObject1.has("long_shutter")
        val shutterValue = if (isLongShutter) asJsonObject1.get("long_shutter").asInt else asJsonObject1.get("shutter_value").asInt
        when (currentIconPosition) {
            ICON_PHOTO -> applyPhotoTemplate(template, isLongShutter, shutterValue)
            ICON_VIDEO -> applyVideoTemplate(template, isLongShutter, shutterValue)
            ICON_LIVE -> applyLiveTemplate(template, isLongShutter, shutterValue)
        }
    }

    /**
     * Records the template as selected for photo. It resets the exposure modes to HDR when
     * modeSelection is 2 and to normal otherwise. It then applies general, exposure, property and
     * curves in that order. The undo history reaches the curves callback only if one is set.
     */
    private fun applyPhotoTemplate(template: Template, isLongShutter: Boolean, shutterValue: Int) {
        Constants.photoSelectedTemplateId = template.id
        val photo = Gson().fromJson(template.content, Photo::class.java)
        if (photo.general.modeSelection != 2) {
            exposureViewModel.reInitPhotoNormalExposureMode()
        } else {
            exposureViewModel.reInitHdrExposureMode()
        }
        photoViewModel.applyGeneral(photo.general)
        exposureViewModel.applyExposure(photo.exposure, isLongShutter, shutterValue)
        propertyViewModel.applyProperty(photo.property)
        CameraProperty.setControlPoints(photo.curves.controlPoints)
        curvesViewModel.updateControlPointsCallback?.apply {
            invoke(photo.curves.undoHistory)
        }
    }

    /**
     * Follows the same pattern for video, with modeSelection 2 selecting the timelapse exposure
     * modes. If the curves tab is open and the template turns flat mode on, the curves panel is
     * rebuilt so its tips show. Audio gain is hidden on every tab except general.
     */
    private fun applyVideoTemplate(template: Template, isLongShutter: Boolean, shutterValue: Int) {
        Constants.videoSelectedTemplateId = template.id
        val video = Gson().fromJson(template.content, Video::class.java)
        if (video.general.modeSelection != 2) {
            exposureViewModel.reInitVideoNormalExposureMode()
        } else {
            exposureViewModel.reInitTimelapseExposureMode()
        }
        videoViewModel.applyGeneral(video.general)
        if (currentTabPosition == TAB_CURVE && video.general.flatModeChecked) showCurves()
        if (currentTabPosition != TAB_GENERAL) hideAudioGain()
        exposureViewModel.applyExposure(video.exposure, isLongShutter, shutterValue)
        propertyViewModel.applyProperty(video.property)
        CameraProperty.setControlPoints(video.curves.controlPoints)
        curvesViewModel.updateControlPointsCallback?.apply {
            invoke(video.curves.undoHistory)
        }
    }

    /**
     * Live templates get no mode-dependent exposure reset. Otherwise the order matches the photo
     * and video methods.
     */
    private fun applyLiveTemplate(template: Template, isLongShutter: Boolean, shutterValue: Int) {
        Constants.liveSelectedTemplateId = template.id
        val live = Gson().fromJson(template.content, Live::class.java)
        liveStreamViewModel.applyGeneral(live.general)
        if (currentTabPosition != TAB_GENERAL) hideAudioGain()
        exposureViewModel.applyExposure(live.exposure, isLongShutter, shutterValue)
        propertyViewModel.applyProperty(live.property)
        CameraProperty.setControlPoints(live.curves.controlPoints)
        curvesViewModel.updateControlPointsCallback?.apply {
            invoke(live.curves.undoHistory)
        }
    }
    // ****************************** [Apply template End] *******************************************************

    // ****************************** [update template Start] *******************************************************

    fun updateTemplate(template: Template?, curves: Curves, previewFrame: ByteArray?, timelapseInterval: Int) {
        // Does nothing for a null template. content receives the mode object built from the child
        // models and curves. custom receives the camera parameter object carrying getProperties.
        // The timelapse interval is multiplied by 1000 as a Long, so 5 becomes 5000. The template
        // is then saved in the background.
        if (template != null) {
            val exposure = exposureViewModel.createExposure()
            val property = propertyViewModel.createProperty()
            val gson = Gson()
            when (currentIconPosition) {
                ICON_PHOTO -> {
                    val photo = photoViewModel.createPhoto(exposure, property, curves)
                    template.content = gson.toJson(photo)
                    template.custom = gson.toJson(photoViewModel.getPictureParamForCustom(getProperties(previewFrame)))
                }
                ICON_VIDEO -> {
                    val video = videoViewModel.createVideo(timelapseInterval, exposure, property, curves)
                    template.content = gson.toJson(video)
                    template.custom = gson.toJson(videoViewModel.getRecordParamForCustom(timelapseInterval * 1000L, getProperties(previewFrame)))
                }
                ICON_LIVE -> {
                    val live = liveStreamViewModel.createLive(exposure, property, curves)
                    template.content = gson.toJson(live)
                    template.custom = gson.toJson(liveStreamViewModel.getLiveParamForCustom(getProperties(previewFrame)))
                }
            }
            updateTemplateDb(template)
        }
    }

    /**
     * Saves on the IO scheduler. On success it logs, shows a toast and hides the set-custom button
     * on the main thread. Failures are only logged, so the button stays visible.
     */
    private fun updateTemplateDb(template: Template) {
        Completable.fromAction { template.save() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Action {
                    Timber.i("current template ${template.name} update complete: " + template.toString())
                    context.toast(String.format(context.getString(R.string.update_current_template_success)))
                    showSetCustomEnabled.set(false)
                }, { Timber.e(it) })
    }

    /**
     * Collects the exposure and image values from CameraProperty, taking the ISO cap from the
     * exposure model. Shutter and long shutter are exclusive. With showLongShutter true, shutter
     * is null and longShutter holds the long value; otherwise the reverse.
     */
    fun getProperties(previewFrame: ByteArray?): PropertyOptions {
        val shutter = if (CameraProperty.showLongShutter) null else CameraProperty.getShutter()
        val longShutter = if (CameraProperty.showLongShutter) CameraProperty.getLongShutter() else null
        val lenParam = LenParam(
                CameraProperty.getAaaMode(),
                CameraProperty.getEv(),
                CameraProperty.getWb(),
                shutter,
                longShutter,
                CameraProperty.getIso(),
                exposureViewModel.getISOCapValue(),
                CameraProperty.getBrightness(),
                CameraProperty.getSaturation(),
                CameraProperty.getSharpness(),
                CameraProperty.getContrast()
        )
        // no preview image is stored when there are no control points
        val frame = if (CameraProperty.getControlPoints() == "") null else previewFrame
        // Encodes the frame as Base64 without line breaks. A null frame gives an empty string.
        val preview = if (frame == null) "" else Base64.encodeToString(frame, Base64.NO_WRAP)
        return PropertyOptions(null, lenParam, preview)
    }
    // ****************************** [update template End] *******************************************************

    fun updateTemplateName(currentTemplate: Template?) {
        // Highlights the template's own name when its id equals the selected id for the current
        // icon; otherwise it shows the generic label. A null template yields a null id, which is
        // compared as is.
        when (currentIconPosition) {
            ICON_PHOTO -> {
                if (currentTemplate?.id == Constants.photoSelectedTemplateId) {
                    updateHighlightTemplateName(currentTemplate.name)
                } else {
                    updateNormalTemplateName()
                }
            }
            ICON_VIDEO -> {
                if (currentTemplate?.id == Constants.videoSelectedTemplateId) {
                    updateHighlightTemplateName(currentTemplate.name)
                } else {
                    updateNormalTemplateName()
                }
            }
            ICON_LIVE -> {
                if (currentTemplate?.id == Constants.liveSelectedTemplateId) {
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

    /**
     * notifyChange after set re-notifies observers even when the value did not change.
     */
    private fun highlightTemplateName() {
        templateNameHighlight.set(true)
        templateNameHighlight.notifyChange()
    }

    private fun normalTemplateName() {
        templateNameHighlight.set(false)
        templateNameHighlight.notifyChange()
    }

    /**
     * Passes the selected id of the current icon to enableCustomIconIfNeed.
     */
    fun enableCustomIconByType(templateId: String?, changed: Boolean) {
        when (currentIconPosition) {
            ICON_PHOTO -> enableCustomIconIfNeed(templateId, Constants.photoSelectedTemplateId, changed)
            ICON_VIDEO -> enableCustomIconIfNeed(templateId, Constants.videoSelectedTemplateId, changed)
            ICON_LIVE -> enableCustomIconIfNeed(templateId, Constants.liveSelectedTemplateId, changed)
        }
    }

    /**
     * The set-custom button follows changed only for the selected template. Any other id hides it.
     */
    private fun enableCustomIconIfNeed(templateId: String?, selectedTemplateId: String?, changed: Boolean) {
        Timber.i("changed: enableCustomIconIfNeed $changed")
        if (templateId == selectedTemplateId) {
            showSetCustomEnabled.set(changed)
        } else {
            showSetCustomEnabled.set(false)
        }
    }

    /**
     * Resets the shutter defaults by mode. Live also updates the mode index, video resets the
     * shutter only when timelapse is off, and photo keeps its shutter. Exposure, property and
     * curves then run recovery in every case.
     */
    fun restoreAfterPreview() {
        if (currentIconPosition == ICON_LIVE) {
            exposureViewModel.updateModeIndex()
            exposureViewModel.defaultShutter()
        } else if (currentIconPosition == ICON_VIDEO) {
            if (!videoViewModel.isTimelapse) {
                exposureViewModel.defaultShutter()
            }
        }
        exposureViewModel.recovery()
        propertyViewModel.recovery()
        curvesViewModel.recovery()
    }

    /**
     * For HDR outside timelapse, when the exposure mode list has five entries and the index is
     * above 0, the index moves down one (for example 3 to 2) before the HDR modes are rebuilt.
     * Burst refreshes the shutter list. Timelapse then updates only the shutter index; otherwise
     * the mode array is rebuilt.
     */
    fun notifyPhotoModeChanged() {
        if (photoViewModel.isHdr) {
            Timber.i("exposure spEMs: ${exposureViewModel.spExposureMode}")
            Timber.i("exposure spEMs mode index: ${exposureViewModel.getModeIndex()}")
            if (!videoViewModel.isTimelapse &&
                    exposureViewModel.spExposureMode.size == 5
                    && exposureViewModel.getModeIndex() > 0
            ) {
                exposureViewModel.setModeIndex(exposureViewModel.getModeIndex() - 1)
            }
            exposureViewModel.reInitHdrExposureMode()
        }
        if (photoViewModel.isBurst) {
            exposureViewModel.updateShutterList()
        }
        if (videoViewModel.isTimelapse) {
            exposureViewModel.updateShutterIndex(photoViewModel.isHdr, true)
        } else {
            exposureViewModel.updateExposureModeArray(photoViewModel.isHdr, videoViewModel.isTimelapse)
        }
    }

    /**
     * Rebuilds the exposure mode array and signals property id 29, as showExposure does.
     */
    fun needUpdateExposureModeArray() {
        exposureViewModel.updateExposureModeArray(photoViewModel.isHdr, videoViewModel.isTimelapse)
        exposureViewModel.notifyPropertyChanged(29)
    }

    /**
     * Refreshes the shutter list, then applies the burst shutter value the exposure model picks
     * for restore or normal use.
     */
    fun needUpdateExposureShutterList(isRestore: Boolean) {
        exposureViewModel.updateShutterList()
        val burstShutterValue = exposureViewModel.getBurstShutterValue(isRestore)
        exposureViewModel.updateShutter(burstShutterValue)
    }

    fun notifyExposureShutterIndexChanged() {
        exposureViewModel.updateShutterIndex(photoViewModel.isHdr, videoViewModel.isTimelapse)
    }

    /**
     * Normal video requests a thumbnail with the flag set only when real-time stitching is checked
     * and the content mode is STEREO. High frame rate passes false. Other modes request no
     * thumbnail.
     */
    fun getVideoThumbnail(videoThumbnail: RoundedImageView) {
        val isVideoNormal = videoViewModel.isVideoNormal
        if (isVideoNormal) {
            val enable = videoViewModel.realTimeStitchChecked && videoViewModel.contentMode == StitchingOptions.Mode.STEREO
            videoViewModel.getThumbnail(videoThumbnail, enable)
        } else if (videoViewModel.isHighFps) {
            videoViewModel.getThumbnail(videoThumbnail, false)
        }
    }

    fun getUpdateStabilizationCallback() = updateStabilizationCallback
    fun setUpdateStabilizationCallback(callback: ((Boolean) -> Unit)?) {
        this.updateStabilizationCallback = callback
    }


    /******************************* [Process response data Start] */

    override fun processGetOptions(cameraResponse: CameraResponse) {
        // Reads the value field as a boolean. The ?. operator skips the whole call, argument
        // included, when no callback is set. With a callback, missing results or a missing value
        // make the !! throw.
        Timber.i("getOptions: response=%s", cameraResponse)
        val getOptionsResult = cameraResponse.results
        val isStabilizationOn = getOptionsResult?.get("value")?.asBoolean
        updateStabilizationCallback?.invoke(isStabilizationOn!!)
    }

    /**
     * Copies nine image parameters into CameraProperty. Nothing happens when results is null, and
     * a missing key makes asInt throw.
     */
    override fun processGetImageParam(cameraResponse: CameraResponse) {
        Timber.i("getImageParam: $cameraResponse")
        val results = cameraResponse.results
        results?.apply {
            CameraProperty.setAaaMode(results.get("aaa_mode").asInt)
            CameraProperty.setEv(results.get("ev_bias").asInt)
            CameraProperty.setIso(results.get("iso_value").asInt)
            CameraProperty.setShutter(results.get("shutter_value").asInt)
            CameraProperty.setWb(results.get("wb").asInt)
            CameraProperty.setBrightness(results.get("brightness").asInt)
            CameraProperty.setSaturation(results.get("saturation").asInt)
            CameraProperty.setSharpness(results.get("sharpness").asInt)
            CameraProperty.setContrast(results.get("contrast").asInt)
        }
    }


    /**
     * Live data takes precedence over record data. With neither, both timestamps are hidden.
     */
    override fun processQueryState(cameraResponse: CameraResponse) {
        Timber.i("queryState: $cameraResponse")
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

    /**
     * On each timer tick it shows the tick plus the camera's timePast, defaulting to 2: tick 10
     * with timePast 30 shows 40, and with none it shows 12. Remaining time is shown only when a
     * save switch is on. The bitrates are captured once, at query time.
     */
    private fun processLiveState(stateResult: StateResult) {
        val timePast = stateResult.live?.timePast
        val originBitrate = stateResult.origin?.bitrate
        val liveBitrate = stateResult.live?.bitrate
        val remainRecordTime = Constants.free
        Timber.i("originBitrate=$originBitrate, liveBitrate=$liveBitrate, free=${remainRecordTime}")

        val saveOriginEnabled = liveStreamViewModel.getSaveOriginChecked()
        val saveStitchEnabled = liveStreamViewModel.getSaveStitchChecked()
        needShow = saveOriginEnabled || saveStitchEnabled
        liveStreamViewModel.startTimer { time: Long ->
            showRealTime(time.toInt() + (timePast ?: 2), originBitrate, liveBitrate, needShow)
        }
    }

    /**
     * A timelapse section sets Constants.isTimelapseEnabled. When enabled, it starts a timer that
     * shows Constants.tlCount if set and always hides the remaining-storage text. Without
     * timelapse data, the timer shows elapsed time as in the live case, with remaining time always
     * allowed.
     */
    private fun processRecordState(stateResult: StateResult) {
        if (stateResult.record?.timelapse != null) {
            stateResult.record?.timelapse?.apply {
                Constants.isTimelapseEnabled = enable
                if (enable) videoViewModel.startTimer { _: Long ->
                    if (Constants.tlCount != null) {
                        val formatInfo = Constants.tlCount.toString()
                        showTimestamp.set(true)
                        timestamp.set(formatInfo)
                    }
                    showLeftTimestamp.set(false)
                }
            }
        } else {
            val timePast = stateResult.record?.timePast
            val originBitrate = stateResult.origin?.bitrate
            val recordBitrate = stateResult.record?.bitrate
            val remainRecordTime = Constants.free
            Timber.i("originBitrate=$originBitrate, recordBitrate=$recordBitrate, free=${remainRecordTime}")
            videoViewModel.startTimer { time: Long ->
                showRealTime(time.toInt() + (timePast ?: 2), originBitrate, recordBitrate, true)
            }
        }
    }

    /**
     * The clock shows whenever timePast is non-null. The remaining-time text needs both bitrates
     * plus need, and it is computed against Constants.free.
     */
    private fun showRealTime(timePast: Int?, originBitrate: Int?, liveOrRecordBitrate: Int?, need: Boolean) {
        if (timePast != null) {
            val time = stringForTime(timePast)
            showTimestamp.set(true)
            timestamp.set(time)
        }
        if (originBitrate != null && liveOrRecordBitrate != null) {
            val leftTime = stringForLeftTime(originBitrate, liveOrRecordBitrate, Constants.free)
            if (need) {
                showLeftTimestamp.set(true)
                left.set(String.format(context.getString(R.string.left_time), leftTime))
            }
        }
    }

    /**
     * Clears the 8192 flag raised by startPreview, sets flag 8, hides the loading overlay and
     * notifies the preview listener.
     */
    override fun processStartPreview(cameraResponse: CameraResponse) {
        Timber.i("startPreview: previewResponse=%s", cameraResponse)
        ProCamera.getCameraState().clearState(8192)
        ProCamera.getCameraState().setState(8)
        showLoading.set(View.GONE)
        previewListener?.onPreviewStart()
    }

    /**
     * Clears 16384 and 8, hides the overlay and notifies the listener.
     */
    override fun processStopPreview(cameraResponse: CameraResponse) {
        Timber.i("stopPreview: previewResponse=%S", cameraResponse)
        ProCamera.getCameraState().clearState(16384)
        ProCamera.getCameraState().clearState(8)
        showLoading.set(View.GONE)
        previewListener?.onPreviewStop()
    }

    /**
     * Clears 64 and sets 1, then ends the take spinner and isTaking.
     */
    override fun processStartRecord(cameraResponse: CameraResponse) {
        Timber.i("startRecord: recordResponse=%s", cameraResponse)
        ProCamera.getCameraState().clearState(64)
        ProCamera.getCameraState().setState(1)
        showTakeLoading.set(View.GONE)
        isTaking = false
        recordListener?.onRecordStart()
    }


    /**
     * Clears 128 and 1, then ends the spinner and isTaking.
     */
    override fun processStopRecord(cameraResponse: CameraResponse) {
        Timber.i("stopRecord: recordResponse=%s", cameraResponse)
        ProCamera.getCameraState().clearState(128)
        ProCamera.getCameraState().clearState(1)
        showTakeLoading.set(View.GONE)
        isTaking = false
        recordListener?.onRecordStop()
    }

    /**
     * Clears 256 and sets 16, then notifies the live listener that streaming began.
     */
    override fun processStartLive(cameraResponse: CameraResponse) {
        Timber.i("startLive: liveResponse=%s", cameraResponse)
        ProCamera.getCameraState().clearState(256)
        ProCamera.getCameraState().setState(16)
        showTakeLoading.set(View.GONE)
        isTaking = false
        liveListener?.onLiveStart()
    }

    /**
     * Clears 512 and 16, then notifies the live listener.
     */
    override fun processStopLive(cameraResponse: CameraResponse) {
        Timber.i("stopLive: liveResponse=%s", cameraResponse)
        ProCamera.getCameraState().clearState(512)
        ProCamera.getCameraState().clearState(16)
        showTakeLoading.set(View.GONE)
        isTaking = false
        liveListener?.onLiveStop()
    }

    /**
     * The speed-test reply carries a sequence number, and getResult is called for that sequence.
     * DONE with a GET_RESULT name goes to processStorageTest. ERROR and EXCEPTION go to the base
     * error and exception handlers with the parsed error. Other states are ignored. A failed
     * fetch, or a reply without a sequence, shows the failed panel.
     */
    override fun processStorageSpeedTest(cameraResponse: CameraResponse) {
        Timber.i("StorageSpeedTest cameraResponse=%s", cameraResponse)
        cameraResponse.sequence?.apply {
            val sequence = this.toInt()
            val param = ResultParam(intArrayOf(sequence))
            ProCamera.getResult(param)
                    .compose(ProCamera.singleIoMain())
                    .subscribe(object : SingleObserver<CameraResponse> {
                        override fun onSuccess(cameraResponse: CameraResponse) {
                            Timber.i("storageTest=$cameraResponse")
                            val state = cameraResponse.state
                            if (state == ResponseState.DONE.toString()) {
                                if (cameraResponse.name == CameraRequest.Command.GET_RESULT.toString()) {
                                    processStorageTest(cameraResponse)
                                }
                            } else if (state == ResponseState.ERROR.toString()) {
                                this@PreviewViewModel.error(Gson().fromJson(cameraResponse.error, ErrorEntity::class.java))
                            } else if (state == ResponseState.EXCEPTION.toString()) {
                                this@PreviewViewModel.exception(Gson().fromJson(cameraResponse.error, ErrorEntity::class.java))
                            }
                        }

                        override fun onSubscribe(d: Disposable) {
                            Timber.i("onSubscribe=$d")
                        }

                        override fun onError(e: Throwable) {
                            Timber.e("onError=$e")
                            showNormalSpeedTestFailed()
                        }
                    })
        }
        if (cameraResponse.sequence == null) {
            showNormalSpeedTestFailed()
        }

    }

    /**
     * Only the first res_array entry is read: an empty array makes this[0] throw, and a missing
     * result or state returns silently. For ERROR or EXCEPTION, codes -430 to -434 each pick their
     * own string and other codes use the camera's description. A missing code falls back to the
     * insufficient-speed text. The failed panel is shown afterwards.
     */
    fun processStorageTest(cameraResponse: CameraResponse) {
        val result = Gson().fromJson(cameraResponse.results, MessageResult::class.java)
        result.res_array?.apply {
            Timber.i("processStorageTest before=" + this[0].results)
            val results = this[0].results
            if (results == null || results.state == null) return
            if (results.state == ResponseState.DONE.toString()) {
                showNormalSpeedTestFailed()
            } else if (results.state == ResponseState.ERROR.toString()
                    || results.state == ResponseState.EXCEPTION.toString()
            ) {
                val errorCode = results.error?.code
                if (errorCode != null) {
                    when (errorCode) {
                        "-430" ->
                            storageSpeedTestFailedText.set(context.getString(R.string.storage_speed_430))
                        "-431" ->
                            storageSpeedTestFailedText.set(context.getString(R.string.storage_speed_431))
                        "-432" ->
                            storageSpeedTestFailedText.set(context.getString(R.string.no_storage_space_left))
                        "-433" ->
                            storageSpeedTestFailedText.set(context.getString(R.string.storage_speed_433))
                        "-434" ->
                            storageSpeedTestFailedText.set(context.getString(R.string.storage_speed_insufficient))
                        else -> storageSpeedTestFailedText.set(results.error?.description)
                    }
                } else {
                    storageSpeedTestFailedText.set(context.getString(R.string.storage_speed_insufficient))
                }
                showNormalSpeedTestFailed()
            } else {
                return
            }
        }
    }

    /**
     * Hides the testing panel. Outside test mode the failed panel appears; in test mode the
     * success panel appears.
     */
    private fun showNormalSpeedTestFailed() {
        if (!Constants.isTest) {
            showStorageSpeedTesting.set(View.GONE)
            showStorageSpeedTestFailed.set(View.VISIBLE)
        } else {
            showStorageSpeedTesting.set(View.GONE)
            showStorageSpeedTestSuccess.set(View.VISIBLE)
        }
    }

    /**
     * Dismisses the failed panel and re-enables the take button.
     */
    fun onStorageSpeedTestFailed() {
        showStorageSpeedTestFailed.set(View.GONE)
        takeEnabled.set(true)
    }

    /**
     * Dismisses the success panel and re-enables the take button.
     */
    fun onStorageSpeedTestSuccess() {
        showStorageSpeedTestSuccess.set(View.GONE)
        takeEnabled.set(true)
    }

    /******************************  [Process response data End] */

    fun showNormalUI() {
        // Restores the idle state: no spinner, isTaking cleared, and the take button and general
        // controls enabled.
        showTakeLoading.set(View.GONE)
        isTaking = false
        takeEnabled.set(true)
        toggleGeneralUI(true)
    }

    /**
     * Shows the exit prompt; onPreviewExit hides it and runs previewExitCallback.
     */
    fun syncPreviewExit() {
        showPreviewExit.set(View.VISIBLE)
    }

    /**
     * Exit prompt during recording. It hides the dialog, then stops recording.
     */
    fun onExitAndStopRecord() {
        showRecordingDialog.set(View.GONE)
        stopRecord()
    }

    /**
     * Exit prompt during streaming. It hides the dialog, then stops the stream.
     */
    fun onExitAndStopLive() {
        showLivingDialog.set(View.GONE)
        stopLive()
    }

    fun onPreviewExit() {
        showPreviewExit.set(View.GONE)
        previewExitCallback?.invoke()
    }

    /**
     * Builds an RTMP address from the host given by ServiceFactory with the fixed path
     * live/preview.
     */
    fun getPreviewUrl() = "rtmp://" + ServiceFactory.getHost() + "/live" + "/" + "preview"

    fun getPreviewListener() = previewListener

    fun setPreviewListener(previewListener: PreviewListener?) {
        this.previewListener = previewListener
    }

    fun getRecordListener() = recordListener

    fun setRecordListener(recordListener: RecordListener?) {
        this.recordListener = recordListener
    }

    fun getLiveListener() = liveListener

    fun setLiveListener(liveListener: LiveListener?) {
        this.liveListener = liveListener
    }

    // ****************************** Tab
    var tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(p0: TabLayout.Tab?) {}
        override fun onTabUnselected(p0: TabLayout.Tab?) {}
        // tab must be non-null, or the !! throws. The position is stored before dispatch so that
        // later mode clicks refresh the right panel. Positions outside 0 to 3 change no panel.
        override fun onTabSelected(tab: TabLayout.Tab?) {
            currentTabPosition = tab!!.position
            when (currentTabPosition) {
                TAB_GENERAL -> showGeneral()
                TAB_EXPOSURE -> showExposure()
                TAB_PROPERTY -> showProperty()
                TAB_CURVE -> showCurves()
            }
        }
    }

    fun getShowTemplateUpdateCallback() = showTemplateUpdateCallback

    fun setShowTemplateUpdateCallback(showTemplateUpdateCallback: ((Boolean) -> Unit)?) {
        this.showTemplateUpdateCallback = showTemplateUpdateCallback
    }

    /**
     * Builds the same content and custom JSON as updateTemplate under the keys param and custom,
     * without saving anything. Control points are serialized with GsonUtils. type is always 0, and
     * template_type is the current icon value, for example 1 for video.
     */
    fun createBundle(cps: CopyOnWriteArrayList<PointF>, undo: String, preview: ByteArray?, timelapseInterval: Int): Bundle {
        val bundle = Bundle()
        val exposure = exposureViewModel.createExposure()
        val property = propertyViewModel.createProperty()
        val ctrlPts = GsonUtils.controlPoints2String(cps)
        val curves = Curves(ctrlPts, undo)
        when (currentIconPosition) {
            ICON_PHOTO -> {
                bundle.putString("param", Gson().toJson(photoViewModel.createPhoto(exposure, property, curves)))
                bundle.putString("custom", Gson().toJson(photoViewModel.getPictureParamForCustom(getProperties(preview))))
            }
            ICON_VIDEO -> {
                bundle.putString("param", Gson().toJson(videoViewModel.createVideo(timelapseInterval, exposure, property, curves)))
                bundle.putString("custom", Gson().toJson(videoViewModel.getRecordParamForCustom(timelapseInterval * 1000L, getProperties(preview))))
            }
            ICON_LIVE -> {
                bundle.putString("param", Gson().toJson(liveStreamViewModel.createLive(exposure, property, curves)))
                bundle.putString("custom", Gson().toJson(liveStreamViewModel.getLiveParamForCustom(getProperties(preview))))
            }
        }
        bundle.putInt("type", 0)
        bundle.putInt("template_type", currentIconPosition)
        return bundle
    }
}
