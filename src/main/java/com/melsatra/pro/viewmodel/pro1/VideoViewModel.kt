/*
 * Holds the video capture settings of a camera screen and turns them into recording requests. Each
 * bindable setter stores its value in CameraProperty (under the QR-code keys when isQRCode is set)
 * and flags valueChanged on a real change. It then rebuilds the visible rows, the resolution
 * choice lists, and the width, height and frame rate taken from VideoSpec tables. Those derived
 * values and the selections feed createVideo, getRecordParamForCustom and createVideoBundle, whose
 * output goes to startRecord or into a template bundle. Recording start and stop go through the
 * injected interactors, and a separate one-second Flowable drives an elapsed-time callback.
 */
package com.melsatra.pro.viewmodel.pro1

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.Bindable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData
import com.melsatra.pro.App
import com.melsatra.pro.BR
import com.melsatra.pro.R
import com.melsatra.pro.base.extensions.getIp
import com.melsatra.pro.base.extensions.getSystemVersion
import com.melsatra.pro.base.extensions.getVersionName
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.manager.interact.VideoThumbnailInteract
import com.melsatra.pro.manager.interact.record.StartRecordInteract
import com.melsatra.pro.manager.interact.record.StopRecordInteract
import com.melsatra.pro.model.cache.CameraProperty
import com.melsatra.pro.ui.binding.observable.VideoBitrateObservable
import com.melsatra.pro.ui.component.pro1.TemplateOpActivity
import com.melsatra.pro.viewmodel.ViewModel
import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.RecordParam
import com.melsatra.prosdk.api.bean.options.PropertyOptions
import com.melsatra.prosdk.api.bean.options.Mime
import com.melsatra.prosdk.api.bean.options.StitchingOptions
import com.melsatra.prosdk.camera.Spec
import com.melsatra.prosdk.camera.VideoSpec
import com.melsatra.statistical.StatisticalManager
import com.melsatra.template.Curves
import com.melsatra.template.Exposure
import com.melsatra.template.Property
import com.melsatra.template.Video
import com.google.gson.Gson
import com.tapadoo.alerter.Alerter
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * isQRCode picks which CameraProperty keys every setter reads and writes, and it also lifts the 8K
 * 5fps support check on the normal pano single-lens list. Either interactor may be null;
 * startRecord or stopRecord then sends nothing for that step.
 */
class VideoViewModel @Inject constructor(
    private val startRecordInteract: StartRecordInteract? = null,
    private val stopRecordInteract: StopRecordInteract? = null,
    context: Context,
    private val isQRCode: Boolean
) : ViewModel(context) {
    /**
     * Subscription of the elapsed-time ticker, created by startTimer and disposed by stopTimer.
     */
    var disposable: Disposable? = null
    /**
     * Set true in startRecord before any response arrives, and cleared by stopRecord and by a
     * failed start.
     */
    var isRecording: Boolean = false
    /**
     * Guards startTimer so a second call while the ticker runs does not subscribe again; stopTimer
     * clears it after disposing.
     */
    var startTimer = false
    /**
     * Invoked from initOriginSpec each time a single-lens spec sets a new frame rate.
     */
    var videoFramerateCallback: (() -> Unit)? = null
    /**
     * Invoked at the end of the mode setter, after rows and lists have been rebuilt for the new
     * mode.
     */
    var videoModeCallback: (() -> Unit)? = null
    /**
     * Invoked at the end of the contentTypeSelection setter, after the resolution lists have been
     * rebuilt.
     */
    var videoContentTypeCallback: (() -> Unit)? = null

    // 开始 or 结束录像的响应
    val record = MutableLiveData<Boolean>()

    private val videoThumbnailInteract: VideoThumbnailInteract = VideoThumbnailInteract()
    /**
     * Labels indexed by mode; isTimelapse, isHighFps and isVideoNormal compare these labels with
     * string resources rather than comparing mode with the constants.
     */
    private val videoMode: Array<String> = getStringArray(R.array.video_mode)
    val showVideo = ObservableInt(View.GONE)
    val showContentType = ObservableInt(View.GONE)
    /**
     * Narrowed to a single pano label in timelapse and refilled with the full list in the other
     * two modes.
     */
    val contentType = ObservableArrayList<String>()
    /**
     * Follows contentTypeSelection, where 0 gives PANO and 1 gives STEREO; it chooses which label
     * arrays and VideoSpec tables the update methods use.
     */
    var contentMode = StitchingOptions.Mode.PANO

    val modeEnabled = ObservableBoolean(true)
    val contentTypeEnabled = ObservableBoolean(true)
    val realTimeStitchEnabled = ObservableBoolean(true)
    val spVideoStitchResolutionEnabled = ObservableBoolean(true)
    val spVideoSingleLensResolutionEnabled = ObservableBoolean(true)
    val flatColorModeEnabled = ObservableBoolean(true)
    val timelapseIntervalEnabled = ObservableBoolean(true)

    /**
     * Labels for the stitched resolution picker; videoStitchResolutionSelection is an index into
     * this list, so rebuilding it changes what that index means.
     */
    val spVideoStitchResolution: ObservableArrayList<String> = ObservableArrayList()
    val spVideoSingleLensResolution: ObservableArrayList<String> = ObservableArrayList()

    /**
     * Fills the pickers with the pano defaults before any setter runs, so the lists are not empty
     * on first bind.
     */
    init {
        contentType.clear()
        contentType.addAll(getStringArray(R.array.content_type))
        spVideoStitchResolution.addAll(getStringArrayFormatFps(R.array.video_stitch_resolution_pano))
        spVideoSingleLensResolution.addAll(getStringArrayFormatFps(R.array.video_origin_resolution_pano))
        Timber.i("startRecordInteract: $startRecordInteract")
    }

    /**
     * Looks up the label at the current single-lens selection; createVideo calls it only outside
     * timelapse.
     */
    private fun getOriginResolutionStr(): String {
        return spVideoSingleLensResolution[videoSingleLensResolutionSelection]
    }

    private fun getStitchResolutionStr(): String {
        return spVideoStitchResolution[videoStitchResolutionSelection]
    }

    @get:Bindable
    var contentTypeSelection: Int =
        if (isQRCode) {
            CameraProperty.qrCodeVideoContentType
        } else {
            CameraProperty.videoContentType
        }
        set(value) {
            // The old value is read before the field is assigned, so valueChanged is set only on a
            // real change; the other setters follow the same order.
            if (contentTypeSelection != value) {
                valueChanged = true
            }
            field = value
            // Any value other than 0 or 1 leaves contentMode unchanged.
            when (field) {
                0 -> {
                    contentMode = StitchingOptions.Mode.PANO
                }
                1 -> {
                    contentMode = StitchingOptions.Mode.STEREO
                }
            }
            if (isQRCode) {
                CameraProperty.qrCodeVideoContentType = field
            } else {
                CameraProperty.videoContentType = field
            }
            // contentMode is updated first because updateVideoResolution chooses lists and specs
            // from it, and the stereo warning below also reads it.
            updateVideoResolution()
            showNotSupportStabilizationInRealTimeWith3D()
            videoContentTypeCallback?.invoke()
        }

    companion object {
        /**
         * These values double as indexes into videoMode and as the positions stored in
         * CameraProperty.
         */
        const val VIDEO_MODE_NORMAL: Int = 0
        const val VIDEO_MODE_HIGH_HPS: Int = 1
        const val VIDEO_MODE_TIMELAPSE: Int = 2
    }

    /**
     * Stores the position first, then switches the panels; a position outside 0..2 is stored but
     * changes no rows.
     */
    private fun updateVideoMode(position: Int) {
        if (isQRCode) {
            CameraProperty.qrCodeVideoMode = position
        } else {
            CameraProperty.videoMode = position
        }
        when (position) {
            VIDEO_MODE_NORMAL -> {
                showVideoNormal()
            }

            VIDEO_MODE_HIGH_HPS -> {
                showVideoHighFps()
            }

            VIDEO_MODE_TIMELAPSE -> {
                showVideoTimelapse()
            }
        }

    }

    /**
     * The real-time row follows realTimeStitchChecked and is set before updateVideoResolution,
     * which reads that row's visibility to pick the real-time or plain lists.
     */
    private fun showVideoNormal() {
        showAudioGain?.invoke()
        contentType.clear()
        contentType.addAll(getStringArray(R.array.content_type))
        showContentType.set(View.VISIBLE)
        showRealTimeStitchingSwitch.set(View.VISIBLE)
        Timber.i("showVideoNormal: $realTimeStitchChecked")
        if (realTimeStitchChecked) {
            showVideoRealTimeStitching.set(View.VISIBLE)
        } else {
            showVideoRealTimeStitching.set(View.GONE)
        }
        showSaveOrigin.set(View.VISIBLE)
        showSingleLensResolution.set(View.VISIBLE)
        updateVideoResolution()
        showFlatColorMode.set(View.VISIBLE)
        showVideoInterval.set(View.GONE)
    }

    /**
     * Hiding the real-time row before updateVideoResolution makes it take the non-real-time
     * branches, which for high fps load the high-fps lists.
     */
    private fun showVideoHighFps() {
        showAudioGain?.invoke()
        contentType.clear()
        contentType.addAll(getStringArray(R.array.content_type))
        showContentType.set(View.VISIBLE)
        showRealTimeStitchingSwitch.set(View.GONE)
        showVideoRealTimeStitching.set(View.GONE)
        showSaveOrigin.set(View.VISIBLE)
        showSingleLensResolution.set(View.VISIBLE)
        updateVideoResolution()
        showFlatColorMode.set(View.VISIBLE)
        showVideoInterval.set(View.GONE)
    }

    /**
     * No resolution update runs here, so both pickers keep their previous contents while hidden,
     * and createVideo sends no resolution labels in this mode.
     */
    private fun showVideoTimelapse() {
        hideAudioGain?.invoke()
        contentType.clear()
        contentType.add(context.resources.getString(R.string.content_type_pano))
        showContentType.set(View.GONE)
        showRealTimeStitchingSwitch.set(View.GONE)
        showVideoRealTimeStitching.set(View.GONE)
        showSaveOrigin.set(View.GONE)
        showSingleLensResolution.set(View.GONE)
        showFlatColorMode.set(View.GONE)
        showVideoInterval.set(View.VISIBLE)
    }

    /**
     * Warns only when the real-time row is visible and the content is stereo; the cast requires
     * context to be an Activity.
     */
    private fun showNotSupportStabilizationInRealTimeWith3D() {
        if (showVideoRealTimeStitching.get() == View.VISIBLE) {
            if (contentMode == StitchingOptions.Mode.STEREO) {
                Alerter.create(context as Activity)
                    .setText(context.getString(R.string.not_support_stabilization_tips))
                    .setBackgroundColorRes(R.color.colorAccent)
                    .show()
            }
        }
    }

    fun isTimelapse(): Boolean {
        // mode must be a valid index into videoMode.
        return videoMode[mode] == context.getString(R.string.timelapse)
    }

    fun isHighFps(): Boolean {
        return videoMode[mode] == context.getString(R.string.high_fps)
    }

    fun isVideoNormal(): Boolean {
        return videoMode[mode] == context.getString(R.string.normal)
    }

    @get:Bindable
    var mode: Int = if (isQRCode) CameraProperty.qrCodeVideoMode else CameraProperty.videoMode
        set(value) {
            if (mode != value) {
                valueChanged = true
            }
            field = value
            // updateVideoMode runs before the callback, so listeners see the stored mode and the
            // rebuilt rows.
            updateVideoMode(value)
            videoModeCallback?.invoke()
        }

    @get:Bindable
    var videoStitchResolutionSelection: Int =
        if (isQRCode) CameraProperty.qrCodeVideoResolution else CameraProperty.videoResolution
        set(value) {
            if (videoStitchResolutionSelection != value) {
                valueChanged = true
            }
            field = value
            if (isQRCode) {
                CameraProperty.qrCodeVideoResolution = field
            } else {
                CameraProperty.videoResolution = field
            }
            // Only the stitch spec is reapplied, so framerate takes the stitch table's value
            // without updating CameraProperty.videoFps or invoking videoFramerateCallback.
            updateVideoStitchWidthOrHeight()
        }

    @get:Bindable
    var videoSingleLensResolutionSelection: Int =
        if (isQRCode) CameraProperty.qrCodeVideoSingleResolution else CameraProperty.videoSingleResolution
        set(value) {
            if (videoSingleLensResolutionSelection != value) {
                valueChanged = true
            }
            field = value
            if (isQRCode) {
                CameraProperty.qrCodeVideoSingleResolution = field
            } else {
                CameraProperty.videoSingleResolution = field
            }
            // The stitch list is rebuilt for the current content mode before the origin spec is
            // applied; the origin spec then sets framerate and CameraProperty.videoFps and fires
            // videoFramerateCallback.
            if (contentMode == StitchingOptions.Mode.STEREO) {
                updateVideoStitchResolutionFor3D()
            } else {
                updateVideoStitchResolutionForPano()
            }
            updateVideoOriginWidthOrHeight()
        }


    @get:Bindable
    var videoInterval: String =
        if (isQRCode) CameraProperty.qrCodeVideoInterval.toString() else CameraProperty.videoInterval.toString()
        set(value) {
            // Unlike the other setters, this one notifies binding itself and neither flags
            // valueChanged nor writes CameraProperty; applyGeneral writes the interval property
            // separately.
            field = value
            notifyPropertyChanged(BR.videoInterval)
        }


    /**
     * A true flag marks the settings as changed; a false value leaves the changed state as it is.
     */
    val videoBitrateObservable =
        VideoBitrateObservable(isQRCode) { _, if4K: Boolean ->
            this@VideoViewModel.valueChanged = this@VideoViewModel.valueChanged || if4K
        }

    @get:Bindable
    var realTimeStitchChecked: Boolean =
        if (isQRCode) CameraProperty.qrCodeVideoRealTimeStitching else CameraProperty.realTimeStitching
        set(value) {
            if (realTimeStitchChecked != value) {
                valueChanged = true
            }
            field = value
            // The row is shown only when checked in normal mode, and its visibility is set before
            // updateVideoResolution because that method branches on it.
            if (field && mode == VIDEO_MODE_NORMAL) {
                showVideoRealTimeStitching.set(View.VISIBLE)
            } else {
                showVideoRealTimeStitching.set(View.GONE)
            }
            if (isQRCode) {
                CameraProperty.qrCodeVideoRealTimeStitching = field
            } else {
                CameraProperty.realTimeStitching = field
            }
            updateVideoResolution()
            showNotSupportStabilizationInRealTimeWith3D()
        }
    /**
     * Visible only after showVideoNormal; the high-fps and timelapse panels hide it.
     */
    var showRealTimeStitchingSwitch = ObservableInt(View.VISIBLE)

    // 实时拼接选项的显示状态（高帧率和延时摄影模式下隐藏）
    var showVideoRealTimeStitching = ObservableInt(View.GONE)

    // 是否保存原图
    var showSaveOrigin = ObservableInt(View.VISIBLE)

    var showSingleLensResolution = ObservableInt(View.VISIBLE)

    @get:Bindable
    var flatColorModeChecked: Boolean =
        if (isQRCode) CameraProperty.qrCodeVideoFlatColorMode else CameraProperty.videoFlatColorMode
        set(value) {
            if (flatColorModeChecked != value) {
                valueChanged = true
            }
            field = value
            if (isQRCode) CameraProperty.qrCodeVideoFlatColorMode = field else CameraProperty.videoFlatColorMode =
                field
        }
    var showFlatColorMode = ObservableInt(View.VISIBLE)

    // 延时摄影间隔（s）
    var showVideoInterval = ObservableInt(View.VISIBLE)

    // 实际录像的数据
    private var originW = 2560
    private var originH = 1440
    /**
     * Stay null until initStitchSpec finds a matching spec, and are passed as they are to
     * RecordParam.Factory.normalParam.
     */
    private var stitchW: Int? = null
    private var stitchH: Int? = null
    /**
     * Overwritten by both initStitchSpec and initOriginSpec; updateVideoResolution applies the
     * origin spec last, so its rate wins there.
     */
    var framerate = 30.0F
    /**
     * showVideoTimelapse calls hideAudioGain, and the normal and high-fps panels call
     * showAudioGain.
     */
    var hideAudioGain: (() -> Unit)? = null
    var showAudioGain: (() -> Unit)? = null

    fun applyGeneral(general: Video.General) {
        // mode is applied first so its panel and lists exist before content type and real-time
        // stitching are set on top of them. The setters do not notify binding, so each assignment
        // is followed by notifyPropertyChanged.
        mode = general.modeSelection
        notifyPropertyChanged(BR.mode)
        contentTypeSelection = general.contentTypeSelection
        notifyPropertyChanged(BR.contentTypeSelection)
        realTimeStitchChecked = general.realTimeStitchChecked
        notifyPropertyChanged(BR.realTimeStitchChecked)
        // The realTimeStitchChecked setter shows the real-time row only in normal mode, so it stays
        // hidden here for high-fps and timelapse.
        if (mode == VIDEO_MODE_HIGH_HPS || mode == VIDEO_MODE_TIMELAPSE) {
            showVideoRealTimeStitching.set(View.GONE)
        }
        Timber.i("content type changed: ${showVideoRealTimeStitching.get()}, mode=$mode")
        // A null stitch selection keeps the current one, but the property is notified either way.
        general.stitchResolutionSelection?.let {
            videoStitchResolutionSelection = it
        }
        notifyPropertyChanged(BR.videoStitchResolutionSelection)
        general.bitrate?.let {
            videoBitrateObservable.bitrate = it
        }
        // Applied unconditionally; its setter also rebuilds the stitch list and reapplies the
        // origin spec.
        videoSingleLensResolutionSelection = general.originResolutionSelection
        notifyPropertyChanged(BR.videoSingleLensResolutionSelection)
        flatColorModeChecked = general.flatModeChecked
        notifyPropertyChanged(BR.flatColorModeChecked)
        // Both the CameraProperty value and the bound text are updated, since the videoInterval
        // setter writes only the text.
        general.interval?.let {
            if (isQRCode) {
                CameraProperty.qrCodeVideoInterval = it.toLong()
            } else {
                CameraProperty.videoInterval = it.toLong()
            }
            videoInterval = it.toString()
        }
    }

    /**
     * The label lists are rebuilt first so the two spec lookups that follow use indexes into the
     * new lists; the origin spec runs last and sets the final framerate.
     */
    private fun updateVideoResolution() {
        updateVideoResolutionForOriginOrStitch()
        updateVideoStitchWidthOrHeight()
        updateVideoOriginWidthOrHeight()
    }

    /**
     * Non-QR devices without 8K 5fps support get the _before list. In timelapse no branch matches,
     * so the list is left empty.
     */
    private fun updateVideoOriginResolutionForPano() {
        spVideoSingleLensResolution.clear()
        when (mode) {
            VIDEO_MODE_NORMAL -> {
                if (isSupport8k5fps().not() && !isQRCode) {
                    spVideoSingleLensResolution.addAll(getStringArrayFormatFps(R.array.video_origin_resolution_pano_before))
                } else {
                    spVideoSingleLensResolution.addAll(getStringArrayFormatFps(R.array.video_origin_resolution_pano))
                }

            }
            VIDEO_MODE_HIGH_HPS -> {
                spVideoSingleLensResolution.addAll(
                    getStringArrayFormatFps(R.array.video_origin_resolution_high_fps_pano)
                )
            }
        }
    }

    private fun updateVideoStitchResolutionForPano() {
        spVideoStitchResolution.clear()
        spVideoStitchResolution.addAll(getStringArrayFormatFps(R.array.video_stitch_resolution_pano))
    }

    /**
     * Same as the plain pano version but with the real-time list for normal mode; timelapse again
     * leaves the list empty.
     */
    private fun updateVideoOriginResolutionForPanoRealTime() {
        spVideoSingleLensResolution.clear()
        when (mode) {
            VIDEO_MODE_NORMAL -> {
                spVideoSingleLensResolution.addAll(getStringArrayFormatFps(R.array.video_origin_resolution_pano_for_real_time))
            }
            VIDEO_MODE_HIGH_HPS -> {
                spVideoSingleLensResolution.addAll(
                    getStringArrayFormatFps(R.array.video_origin_resolution_high_fps_pano)
                )
            }
        }
    }

    /**
     * Stereo counterpart of the plain pano list builder, with no device-support check.
     */
    private fun updateVideoOriginResolutionFor3D() {
        spVideoSingleLensResolution.clear()
        when (mode) {
            VIDEO_MODE_NORMAL -> {
                spVideoSingleLensResolution.addAll(getStringArrayFormatFps(R.array.video_origin_resolution_3d))
            }
            VIDEO_MODE_HIGH_HPS -> {
                spVideoSingleLensResolution.addAll(
                    getStringArrayFormatFps(R.array.video_origin_resolution_high_fps_3d)
                )
            }
        }
    }


    private fun updateVideoOriginResolutionFor3DRealTime() {
        spVideoSingleLensResolution.clear()
        when (mode) {
            VIDEO_MODE_NORMAL -> {
                spVideoSingleLensResolution.addAll(getStringArrayFormatFps(R.array.video_origin_resolution_3d_for_real_time))
            }
            VIDEO_MODE_HIGH_HPS -> {
                spVideoSingleLensResolution.addAll(
                    getStringArrayFormatFps(R.array.video_origin_resolution_high_fps_3d)
                )
            }
        }
    }

    private fun updateVideoStitchResolutionFor3D() {
        spVideoStitchResolution.clear()
        spVideoStitchResolution.addAll(getStringArrayFormatFps(R.array.video_stitch_resolution_3d))
    }

    /**
     * The stitch list is reloaded only when the real-time row is visible; otherwise it keeps its
     * previous contents.
     */
    private fun updateVideoResolutionForOriginOrStitch() {
        when (contentMode) {
            StitchingOptions.Mode.PANO -> {
                if (showVideoRealTimeStitching.get() == View.VISIBLE) {
                    updateVideoOriginResolutionForPanoRealTime()
                    updateVideoStitchResolutionForPano()
                } else {
                    updateVideoOriginResolutionForPano()
                }
            }
            StitchingOptions.Mode.STEREO -> {
                if (showVideoRealTimeStitching.get() == View.VISIBLE) {
                    updateVideoOriginResolutionFor3DRealTime()
                    updateVideoStitchResolutionFor3D()
                } else {
                    updateVideoOriginResolutionFor3D()
                }
            }
        }
    }

    private fun updateVideoStitchWidthOrHeight() {
        when (contentMode) {
            StitchingOptions.Mode.PANO -> {
                setVideoStitchWidthOrHeightForPano()
            }
            StitchingOptions.Mode.STEREO -> {
                setVideoStitchWidthOrHeightFor3D()
            }
        }
    }

    /**
     * Branches on the same real-time visibility as updateVideoResolutionForOriginOrStitch, so the
     * spec table chosen here lines up with the label list built there.
     */
    private fun updateVideoOriginWidthOrHeight() {
        if (showVideoRealTimeStitching.get() == View.VISIBLE) {
            when (contentMode) {
                StitchingOptions.Mode.PANO -> {
                    setVideoOriginWidthOrHeightForPanoWithRealTime()
                }
                StitchingOptions.Mode.STEREO -> {
                    setVideoOriginWidthOrHeightFor3DWithRealTime()
                }
            }
        } else {
            when (contentMode) {
                StitchingOptions.Mode.PANO -> {
                    setVideoOriginWidthOrHeightForPano()
                }
                StitchingOptions.Mode.STEREO -> {
                    setVideoOriginWidthOrHeightFor3D()
                }
            }
        }
    }

    private fun setVideoStitchWidthOrHeightForPano() {
        // A stitch list with exactly one label selects the single-entry table; any other size uses
        // the general pano table.
        if (spVideoStitchResolution.size == 1) {
            //8K5fps对照表
            initStitchSpec(VideoSpec.stitchPano8k5fps, videoStitchResolutionSelection)
        } else {
            initStitchSpec(VideoSpec.stitchPanoList, videoStitchResolutionSelection)
        }
    }

    private fun setVideoStitchWidthOrHeightFor3D() {
        initStitchSpec(VideoSpec.stitch3dList, videoStitchResolutionSelection)
    }

    private fun setVideoOriginWidthOrHeightForPano() {
        // Uses the same condition as updateVideoOriginResolutionForPano, keeping the spec table
        // aligned with the labels shown.
        if (isSupport8k5fps().not() && !isQRCode) {
            initOriginSpec(VideoSpec.originPanoBeforeList, videoSingleLensResolutionSelection)
        } else {
            initOriginSpec(VideoSpec.originPanoList, videoSingleLensResolutionSelection)
        }
    }

    private fun setVideoOriginWidthOrHeightForPanoWithRealTime() {
        initOriginSpec(VideoSpec.originPanoWithRealtimeList, videoSingleLensResolutionSelection)
    }

    private fun setVideoOriginWidthOrHeightFor3D() {
        initOriginSpec(VideoSpec.origin3dList, videoSingleLensResolutionSelection)
    }

    private fun setVideoOriginWidthOrHeightFor3DWithRealTime() {
        initOriginSpec(VideoSpec.origin3dWithRealtimeList, videoSingleLensResolutionSelection)
    }

    /**
     * On a valid index it copies width, height and frame rate and pushes the rate to
     * CameraProperty.videoFps and the callback. For example, index 3 in a three-entry table fails
     * checkIndex, and the previous originW, originH and framerate stay in effect.
     */
    private fun initOriginSpec(array: Array<Spec>, index: Int) {
        if (checkIndex(array, index)) {
            array[index].apply {
                originW = w
                originH = h
                // Assumes every origin spec carries a frame rate.
                this@VideoViewModel.framerate = framerate!!.toFloat()
                CameraProperty.videoFps = this@VideoViewModel.framerate.toInt()
                videoFramerateCallback?.invoke()
            }
        }
    }

    /**
     * Same lookup as initOriginSpec, but it neither writes CameraProperty.videoFps nor fires
     * videoFramerateCallback.
     */
    private fun initStitchSpec(array: Array<Spec>, index: Int) {
        if (checkIndex(array, index)) {
            array[index].apply {
                stitchW = w
                stitchH = h
                this@VideoViewModel.framerate = framerate!!.toFloat()
            }
        }
    }

    private fun checkIndex(array: Array<Spec>, index: Int): Boolean {
        // Only the upper bound is compared: for size 4, index 3 passes and index 4 fails.
        return index < array.size
    }

    fun isFlatColor(): Boolean {
        return flatColorModeChecked
    }

    /**
     * Fields are positional: the seventh is always false. The resolution labels are null in
     * timelapse, and the interval is included only while its row is visible, so "5" becomes 5.
     */
    fun createVideo(exposure: Exposure, property: Property, curves: Curves): Video {
        val general: Video.General = Video.General(
            mode, contentTypeSelection, realTimeStitchChecked,
            videoStitchResolutionSelection, if (isTimelapse()) null else getStitchResolutionStr(),
            videoBitrateObservable.bitrate, false, videoSingleLensResolutionSelection,
            if (isTimelapse()) null else getOriginResolutionStr(),
            flatColorModeChecked,
            if (showVideoInterval.get() == View.VISIBLE) Integer.valueOf(videoInterval) else null
        )
        return Video(general, exposure, property, curves)
    }

    fun getRecordParam(): RecordParam {
        return getRecordParamForCustom(null)
    }

    fun getRecordParamForCustom(properties: PropertyOptions?): RecordParam {
        // The flat color switch is sent as 1 when checked and 0 otherwise.
        val flatModeVal = if (flatColorModeChecked) 1 else 0
        return when (mode) {
            VIDEO_MODE_NORMAL -> {
                // With real-time stitching visible, the stitch size and bitrate go along with the
                // lens size.
                if (showVideoRealTimeStitching.get() == View.VISIBLE) {
                    RecordParam.Factory.normalParam(
                        contentMode,
                        originW,
                        originH,
                        stitchW,
                        stitchH,
                        videoBitrateObservable.bitrate,
                        framerate,
                        flatModeVal,
                        properties,
                    )
                } else {
                    // Without real-time stitching, the stitch size and bitrate are sent as null.
                    RecordParam.Factory.normalParam(
                        contentMode,
                        originW,
                        originH,
                        null,
                        null,
                        null,
                        framerate,
                        flatModeVal,
                        properties,
                    )
                }

            }
            VIDEO_MODE_HIGH_HPS -> {
                RecordParam.Factory.highFpsParam(contentMode, flatModeVal, properties)
            }
            VIDEO_MODE_TIMELAPSE -> {
                // The interval text is in seconds and is sent in milliseconds: "5" becomes 5000L.
                RecordParam.Factory.timelapseParam(
                    Mime.JPEG, videoInterval.toInt() * 1000L, properties
                )
            }
            else -> {
                // A mode outside the three constants yields a parameter set that carries only the
                // custom properties.
                RecordParam(null, null, null, null, properties)
            }
        }
    }

    fun startTimer(timeCallback: ((countLiveTime: Long) -> Unit)) {
        if (!startTimer) {
            startTimer = true
            Timber.i("count start")
            // Emits 0, 1, 2, … once per second, with the first tick after one second. Ticks arrive
            // on the main thread, and if it falls behind only the latest tick is kept.
            disposable = Flowable.interval(1, TimeUnit.SECONDS)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    override fun accept(countLiveTime: Long) {
                        timeCallback.invoke(countLiveTime)
                    }

                })
        }
    }

    /**
     * The flag is reset and the callback runs only when a live subscription is disposed; calling
     * this again afterwards does nothing.
     */
    fun stopTimer(callback: () -> Unit) {
        Timber.i("count cancelCountLiveTime")
        val disposable = this.disposable
        if (disposable != null && disposable.isDisposed.not()) {
            disposable.dispose()
            startTimer = false
            callback.invoke()
        }
    }

    fun getThumbnail(imageView: ImageView) {
        videoThumbnailInteract.getThumbnail(imageView, false)
    }

    fun startRecord(recordParam: RecordParam) {
        // Set before the request is sent, so it is already true when a start error arrives and
        // onRecordError resets it.
        isRecording = true
        startRecordInteract?.also {
            // Logs a statistic whose mode label maps 0, 1 and 2 to the three names, or to an empty
            // label for other values.
            App.instance.recordStatistic(
                StatisticalManager.takeRecord(
                    when (mode) {
                        VIDEO_MODE_NORMAL -> "video_normal"
                        VIDEO_MODE_HIGH_HPS -> "video_binning"
                        VIDEO_MODE_TIMELAPSE -> "video_timelapse"
                        else -> ""
                    },
                    ProCamera.serial,
                    ProCamera.romVersion.toString(),
                    context.getVersionName(),
                    context.getSystemVersion(),
                    getModel(),
                    context.getIp()
                )
            )

            // The response goes to responseObserver from the base class, whose handling this class
            // extends through the overrides below.
            it.start(recordParam)
                .subscribe(responseObserver)
        }
    }

    /**
     * The base handling runs first; only a failed start-recording command also resets the
     * recording state.
     */
    override fun processError(cameraResponse: CameraResponse) {
        super.processError(cameraResponse)
        if (cameraResponse.name == CameraRequest.Command.START_RECORDING.toString()) {
            onRecordError()
        }
    }

    private fun onRecordError() {
        isRecording = false
        // postValue lets this run off the main thread; observers receive false.
        record.postValue(false)
    }

    fun stopRecord() {
        isRecording = false
        stopRecordInteract?.stop()?.subscribe(responseObserver)
    }

    /**
     * The camera state is updated before observers are told recording started.
     */
    override fun processStartRecord(cameraResponse: CameraResponse) {
        Timber.i("startRecord: recordResponse=%s", cameraResponse)
        ProCameraApi.clearState(64)
        ProCameraApi.setState(1)
        record.postValue(true)
    }

    /**
     * The camera state is cleared before observers are told recording stopped.
     */
    override fun processStopRecord(cameraResponse: CameraResponse) {
        Timber.i("stopRecord: recordResponse=%s", cameraResponse)
        ProCameraApi.clearState(128)
        ProCameraApi.clearState(1)
        record.postValue(false)
    }

    fun createVideoBundle(exposure: Exposure, property: Property, curves: Curves,
                          properties: PropertyOptions?): Bundle {
        // The same settings are serialized twice: once as the Video template and once as the
        // record parameters that include the custom properties. Both go to JSON via Gson along
        // with 0 and the current icon position.
        val video = createVideo(exposure, property, curves)
        return TemplateOpActivity.toBundle(
            Gson().toJson(video),
            Gson().toJson(getRecordParamForCustom(properties)),
            0,
            PreviewViewModel.currentIconPosition
        )
    }
}
