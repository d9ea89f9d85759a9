/*
 * Holds the video-capture settings of one camera screen. It exposes them to layouts through
 * data-binding observables and copies every accepted change into the CameraPropertyTitan cache.
 * Most setters flag valueChanged, persist the value and call updateVideoResolution. That method
 * asks getSupportResolution for the resolutions allowed by the current frame rate, content mode,
 * high-fps mode, real-time stitching and ten-bit state, then refills the single-lens and stitch
 * resolution lists. Recording goes through the two interactors, and the overridden process
 * callbacks post the result to record; templates are restored by applyGeneral and built by
 * createVideo and createVideoBundle.
 */
package com.melsatra.pro.viewmodel.titan

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.Bindable
import androidx.databinding.Observable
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
import com.melsatra.pro.model.bean.SupportedResolution
import com.melsatra.pro.model.cache.CameraPropertyTitan
import com.melsatra.pro.ui.component.titan.TemplateOpActivityTitan
import com.melsatra.pro.viewmodel.ViewModel
import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.ProjectFrameRateParam
import com.melsatra.prosdk.api.bean.RecordParam
import com.melsatra.prosdk.api.bean.options.PropertyOptions
import com.melsatra.prosdk.api.bean.options.StitchingOptions
import com.melsatra.statistical.StatisticalManager
import com.melsatra.template.Curves
import com.melsatra.template.Exposure
import com.melsatra.template.Property
import com.melsatra.template.Video
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import timber.log.Timber

/**
 * Both interactors default to null; startRecord and stopRecord still update isRecording but send
 * nothing when their interactor is absent.
 */
class VideoViewModelTitan @Inject constructor(
    private val startRecordInteract: StartRecordInteract? = null,
    private val stopRecordInteract: StopRecordInteract? = null,
    context: Context
) : ViewModel(context) {

    /**
     * Positions in the mode list: updateVideoMode dispatches on them and applyGeneral compares
     * mode against VIDEO_MODE_HIGH_HPS.
     */
    companion object {
        const val VIDEO_MODE_NORMAL = 0
        const val VIDEO_MODE_HIGH_HPS = 1
    }

    /**
     * Receives true after a start response is processed, and false after a stop or a failed start;
     * postValue allows posting from any thread.
     */
    val record = MutableLiveData<Boolean>()
    /**
     * Posted on every colorModeSelection assignment, including one that does not change the value.
     */
    val colorModeChanged = MutableLiveData<Int>()

    /**
     * Set to true as soon as startRecord is called, before any camera response, and cleared by
     * stopRecord or a start error.
     */
    var isRecording = false

    var disposable: Disposable? = null

    /**
     * Receives the framerate of the single-lens resolution that was just selected.
     */
    var videoFrameRateCallback: ((Float) -> Unit)? = null
    var videoContentTypeCallback: (() -> Unit)? = null
    var videoModeCallback: (() -> Unit)? = null
    var showAudioGain: (() -> Unit)? = null
    var hideAudioGain: (() -> Unit)? = null
    var videoFramerateCallback: (() -> Unit)? = null
    var videoBaseFrameRateResetTo2997Callback: (() -> Unit)? = null
    var videoBaseFrameRateNotSupportCallback: (() -> Unit)? = null
    var showNotSupportStabilizationInRealTimeWith3DCallback: (() -> Unit)? = null
    var videoTenBitCallback: (() -> Unit)? = null

    private val videoThumbnailInteract = VideoThumbnailInteract()

    /**
     * Used only for the wrap-around check in the mode setter and for the name lookups in isHighFps
     * and isVideoNormal.
     */
    private val videoMode = getStringArray(R.array.video_mode_titan)

    val showVideo = ObservableInt(View.GONE)
    val showContentType = ObservableInt(View.GONE)
    val modeEntries = ObservableArrayList<String>().apply {
        addAll(getStringArray(R.array.video_mode_titan))
    } // 模式名
    val contentType = ObservableArrayList<String>().apply {
        addAll(getStringArray(R.array.content_type_video_titan))
    }
    /**
     * Only the contentTypeSelection setter changes this. getSupportResolution and the record
     * parameters read it, so it must be current before the resolution lists are rebuilt.
     */
    var contentMode = StitchingOptions.Mode.PANO

    val modeEnabled = ObservableBoolean(true)
    val contentTypeEnabled = ObservableBoolean(true)
    val realTimeStitchEnabled = ObservableBoolean(true)
    val spVideoStitchResolutionEnabled = ObservableBoolean(true)
    val spVideoBaseFrameRateEnabled = ObservableBoolean(true)
    val bitrateEnabled = ObservableBoolean(true)
    val spVideoSingleLensResolutionEnabled = ObservableBoolean(true)
    val flatColorModeEnabled = ObservableBoolean(true)
    val tenBitEnabled = ObservableBoolean(true)

    val spVideoStitchResolution = ObservableArrayList<String>() // 拼接分辨率
    val spVideoSingleLensResolution = ObservableArrayList<String>() // 单镜头分辨率
    /**
     * Which array is used is decided once, at construction, by isSupportProjectFrameRate.
     */
    val spVideoBaseFrameRate = ObservableArrayList<String>().apply {
        if (isSupportProjectFrameRate()) {
            addAll(getStringArray(R.array.project_frame_rate_titan_new))
        } else {
            addAll(getStringArray(R.array.project_frame_rate_titan_old))
        }
    } // 基频列表
    var spFlatColorMode = ObservableArrayList<String>() // 色彩模式列表

    /**
     * Rebuilds the list from one of three arrays; when CineLog is supported, isTenBit picks the
     * 10-bit or the 8-bit list.
     */
    private fun updateColorMode() {
        spFlatColorMode.clear()
        if (isSupportCineLogTitan()) {
            if (isTenBit()) {
                spFlatColorMode.addAll(getStringArray(R.array.video_color_mode_titan_10_bit))
            } else {
                spFlatColorMode.addAll(getStringArray(R.array.video_color_mode_titan_8_bit))
            }
        } else {
            spFlatColorMode.addAll(getStringArray(R.array.video_color_mode_titan))
        }
        // If the new list is shorter, the setter resets the selection and posts colorModeChanged.
        // For example, selection 3 against a three-entry list becomes 0.
        if (colorModeSelection >= spFlatColorMode.size) { // 8bit 10bit 切换 用于重置
            colorModeSelection = 0
        }
    }

    /**
     * Only user drags write bitrate. Programmatic moves, such as those caused by the setter's own
     * notifyPropertyChanged(BR.bitrate), are ignored.
     */
    @Bindable
    val progressChangeListener = object : DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
            if (fromUser) bitrate = value
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {}
        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {}
    }

    /**
     * These visibility flags are also read as state: isRealTimeStitch, isTenBit and the 3D warning
     * all test them.
     */
    var showRealTimeStitchingSwitch = ObservableInt(View.VISIBLE)
    var showVideoRealTimeStitching = ObservableInt(View.GONE)
    var showSaveOrigin = ObservableInt(View.VISIBLE)
    var showSingleLensResolution = ObservableInt(View.VISIBLE)
    var showFlatColorMode = ObservableInt(View.VISIBLE)
    var showTenBit = ObservableInt(View.GONE)

    var showBaseFrameRate = ObservableInt(View.VISIBLE)

    /**
     * Relies on updateOriginResolution having kept the selection inside the list; there is no
     * empty check here.
     */
    private fun getOriginResolutionStr(): String {
        return spVideoSingleLensResolution[videoSingleLensResolutionSelection.get()]
    }


    /**
     * The stitch list can be empty because entries without rtsResolutions are dropped; in that
     * case this returns null.
     */
    private fun getStitchResolutionStr(): String? {
        return if (spVideoStitchResolution.size == 0) {
            null
        } else {
            spVideoStitchResolution[videoStitchResolutionSelection]
        }
    }

    /**
     * Changing the content type moves contentMode, recomputes the resolutions and resets the
     * single-lens choice, in that order.
     */
    @get:Bindable
    var contentTypeSelection = CameraPropertyTitan.videoContentType
        set(value) {
            if (field != value) valueChanged = true
            field = value
            // In normal mode, 0 selects STEREO and 1 selects PANO, while any other index leaves
            // contentMode as it was; in every other mode contentMode is forced to PANO.
            if (isVideoNormal()) {
                when (field) {
                    0 -> contentMode = StitchingOptions.Mode.STEREO
                    1 -> contentMode = StitchingOptions.Mode.PANO
                }
            } else {
                contentMode = StitchingOptions.Mode.PANO
            }
            CameraPropertyTitan.videoContentType = field
            updateVideoResolution()
            showNotSupportStabilizationInRealTimeWith3D()
            // ObservableInt notifies only on an actual change, so the callback in init fires only
            // if the old selection was not 0.
            videoSingleLensResolutionSelection.set(0)
            videoContentTypeCallback?.invoke()
        }

    /**
     * The setter sends no notification; applyGeneral notifies BR.videoStitchResolutionSelection
     * itself.
     */
    @get:Bindable
    var videoStitchResolutionSelection = CameraPropertyTitan.videoResolution
        set(value) {
            if (field != value) valueChanged = true
            field = value
            CameraPropertyTitan.videoResolution = field
        }

    /**
     * Kept as an ObservableInt so the callback registered in init reacts to every set, whether
     * from the layout or from this class.
     */
    @get:Bindable
    var videoSingleLensResolutionSelection =
        ObservableInt(CameraPropertyTitan.videoSingleResolution)

    /**
     * The last accepted frame rate, used for rollback; it starts at 0 rather than at the cached
     * value, so the first rejected change falls back to index 0.
     */
    private var lastVideoBaseFrameRateSelection = 0

    /**
     * Starts at 0 when project frame rate is unsupported. The setter tests the candidate through
     * getSupportResolution(value) before committing it.
     */
    @get:Bindable
    var videoBaseFrameRateSelection =
        if (isSupportProjectFrameRate()) CameraPropertyTitan.videoBaseFrameRate else 0
        set(value) {
            val supportResolution = getSupportResolution(value)
            // Nothing supports the candidate, so the previous value is restored and a notification
            // is sent so the view snaps back to it.
            if (supportResolution.isEmpty()) {
                field = lastVideoBaseFrameRateSelection
                notifyPropertyChanged(BR.videoBaseFrameRateSelection)
                videoBaseFrameRateNotSupportCallback?.invoke()
                return
            }

            if (field != value) valueChanged = true
            field = value
            notifyPropertyChanged(BR.videoBaseFrameRateSelection)
            // The frame rate is sent to the camera only while isRecordMask is false; it is stored
            // locally either way.
            if (!ProCameraApi.isRecordMask()) {
                ProCameraApi.setSysSetting(ProjectFrameRateParam(value)).subscribe(responseObserver)
            }
            lastVideoBaseFrameRateSelection = value
            CameraPropertyTitan.videoBaseFrameRate = value
            updateVideoResolution()
        }

    @get:Bindable
    var colorModeSelection = CameraPropertyTitan.colorMode
        set(value) {
            if (field != value) valueChanged = true
            field = value
            colorModeChanged.postValue(field)
            CameraPropertyTitan.colorMode = field
        }

    /**
     * The notification keeps the seek bar in step when the value comes from the arrow buttons or a
     * template.
     */
    @get:Bindable
    var bitrate = CameraPropertyTitan.videoBitrate
        set(value) {
            if (field != value) valueChanged = true
            field = value
            CameraPropertyTitan.videoBitrate = field
            notifyPropertyChanged(BR.bitrate)
        }

    /**
     * valueChanged is compared against the raw value before wrapping. The layout and callback are
     * re-run even when the mode is unchanged.
     */
    @get:Bindable
    var mode = CameraPropertyTitan.videoMode
        set(value) {
            if (field != value) valueChanged = true
            // A value one past the last mode wraps around; with two modes, 2 becomes 0.
            if (value == videoMode.size) {
                field = 0
            } else {
                field = value
            }
            updateVideoMode(field)
            videoModeCallback?.invoke()
        }

    /**
     * Positions other than the two constants are only persisted and change no layout.
     */
    private fun updateVideoMode(position: Int) {
        CameraPropertyTitan.videoMode = position
        when (position) {
            VIDEO_MODE_NORMAL -> showVideoNormal()
            VIDEO_MODE_HIGH_HPS -> showVideoHighFps()
        }
    }


    /**
     * The inner stitching view follows the checkbox at once. The resolution lists are rebuilt
     * afterwards because isRealTimeStitch reads that view's visibility.
     */
    @get:Bindable
    var realTimeStitchChecked: Boolean = CameraPropertyTitan.realTimeStitching
        set(value) {
            if (field != value) valueChanged = true
            field = value
            showVideoRealTimeStitching.set(if (field) View.VISIBLE else View.GONE)
            CameraPropertyTitan.realTimeStitching = field
            updateVideoResolution()
            showNotSupportStabilizationInRealTimeWith3D()
        }


    @get:Bindable
    var tenBitChecked = CameraPropertyTitan.videoTenBit
        set(value) {
            if (field != value) valueChanged = true
            field = value
            CameraPropertyTitan.videoTenBit = field
            updateTenBit()
        }

    /**
     * Declared after every property it touches, because Kotlin runs initializers and init blocks
     * in declaration order.
     */
    init {
        updateColorMode()
        updateVideoResolution()
        videoSingleLensResolutionSelection.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable, propertyId: Int) {
                valueChanged = true
                // propertyId is not the selection; read the selected index from the observable itself
                val selection = (sender as ObservableInt).get()
                CameraPropertyTitan.videoSingleResolution = selection
                // getOrNull skips the callback when the new selection lies beyond the current
                // supported list.
                getSupportResolution().getOrNull(selection)?.let {
                    videoFrameRateCallback?.invoke(it.framerate)
                }
            }
        })
    }

    /**
     * Clamps bitrate to at least 10: 11 becomes 10, 10 stays 10, and a cached 5 jumps to 10.
     */
    fun onLeftBitrateClick(@Suppress("UNUSED_PARAMETER") view: View) {
        bitrate = if (bitrate > 10) bitrate - 1 else 10
    }

    /**
     * Clamps bitrate to at most 120: 119 becomes 120, and 130 drops to 120.
     */
    fun onRightBitrateClick(@Suppress("UNUSED_PARAMETER") view: View) {
        bitrate = if (bitrate < 120) bitrate + 1 else 120
    }

    /**
     * Ten-bit hides both stitching views regardless of mode; otherwise they reappear only in
     * normal mode. The colour and resolution lists are rebuilt last because isTenBit and
     * isRealTimeStitch have just changed.
     */
    private fun updateTenBit() {
        if (tenBitChecked) {
            showRealTimeStitchingSwitch.set(View.GONE)
            showVideoRealTimeStitching.set(View.GONE)
            videoTenBitCallback?.invoke()
        } else {
            if (isVideoNormal()) {
                showRealTimeStitchingSwitch.set(View.VISIBLE)
                if (realTimeStitchChecked) {
                    showVideoRealTimeStitching.set(View.VISIBLE)
                } else {
                    showVideoRealTimeStitching.set(View.GONE)
                }
            } else {
                showRealTimeStitchingSwitch.set(View.GONE)
                showVideoRealTimeStitching.set(View.GONE)
            }
        }
        updateColorMode()
        updateVideoResolution()
    }

    /**
     * Assigning contentTypeSelection = 0 runs its setter while mode is already normal, so
     * contentMode becomes STEREO. The 3D warning can then fire if stitching is visible.
     */
    private fun showVideoNormal() {
        showAudioGain?.invoke()
        contentType.clear()
        contentType.addAll(getStringArray(R.array.content_type_video_titan))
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
        showFlatColorMode.set(View.VISIBLE)
        showTenBit.set(View.VISIBLE)
        contentTypeSelection = 0
        updateTenBit()
    }

    /**
     * Hiding both stitching views and the ten-bit switch makes isRealTimeStitch and isTenBit false
     * in this mode. The content-type reset forces PANO.
     */
    private fun showVideoHighFps() {
        showAudioGain?.invoke()
        contentType.clear()
        contentType.addAll(getStringArray(R.array.content_type_video_high_fps_titan))
        showContentType.set(View.VISIBLE)
        showRealTimeStitchingSwitch.set(View.GONE)
        showVideoRealTimeStitching.set(View.GONE)
        showSaveOrigin.set(View.VISIBLE)
        showSingleLensResolution.set(View.VISIBLE)
        showFlatColorMode.set(View.VISIBLE)
        showTenBit.set(View.GONE)
        contentTypeSelection = 0
        updateColorMode()
        updateVideoResolution()
    }

    /**
     * Fires whenever stitching is visible with STEREO, whether it was reached by a content-type
     * change or by toggling stitching.
     */
    private fun showNotSupportStabilizationInRealTimeWith3D() {
        if (showVideoRealTimeStitching.get() == View.VISIBLE && contentMode == StitchingOptions.Mode.STEREO) {
            showNotSupportStabilizationInRealTimeWith3DCallback?.invoke()
        }
    }

    /**
     * View visible and user set realTimeStitchChecked true.
     */
    fun isRealTimeStitch(): Boolean {
        return showVideoRealTimeStitching.get() == View.VISIBLE && realTimeStitchChecked
    }

    /**
     * The check works by comparing display names with string resources, so the array entries must
     * match them. If mode equals the list size, it is reset through the setter, which re-runs the
     * mode layout.
     */
    fun isHighFps(): Boolean {
        if (mode == videoMode.size) mode = 0
        return videoMode[mode] == context.getString(R.string.high_fps)
    }

    fun isVideoNormal(): Boolean {
        if (mode == videoMode.size) mode = 0
        return videoMode[mode] == context.getString(R.string.normal)
    }

    fun isTenBit(): Boolean {
        return showTenBit.get() == View.VISIBLE && tenBitChecked
    }

    /**
     * mode is applied first because its setter resets the content type and rebuilds the lists.
     * Each later assignment then overrides those defaults with the template's values.
     */
    fun applyGeneral(general: Video.General) {
        mode = general.modeSelection
        notifyPropertyChanged(BR.mode)
        contentTypeSelection = general.contentTypeSelection
        notifyPropertyChanged(BR.contentTypeSelection)
        realTimeStitchChecked = general.realTimeStitchChecked
        notifyPropertyChanged(BR.realTimeStitchChecked)
        // The stitching setter shows the inner view whenever the box is checked, so high-fps mode
        // hides it again here.
        if (mode == VIDEO_MODE_HIGH_HPS) {
            showVideoRealTimeStitching.set(View.GONE)
        }
        Timber.i("content type changed: " + showVideoRealTimeStitching.get() + ", mode=" + mode)
        general.stitchResolutionSelection?.let { videoStitchResolutionSelection = it }
        notifyPropertyChanged(BR.videoStitchResolutionSelection)
        general.bitrate?.let { bitrate = it }
        // Goes through the validating setter, so an unsupported stored frame rate is rolled back
        // and the not-support callback runs.
        videoBaseFrameRateSelection = general.baseFrameRateSelect
        notifyPropertyChanged(BR.videoBaseFrameRateSelection)
        videoSingleLensResolutionSelection.set(general.originResolutionSelection)
        notifyPropertyChanged(BR.videoSingleLensResolutionSelection)

        notifyPropertyChanged(26)
        // A template without the ten-bit flag is treated as 8-bit.
        tenBitChecked = general.tenBit ?: false
        notifyPropertyChanged(BR.tenBitChecked)
        colorModeSelection = general.colorMode
        notifyPropertyChanged(BR.colorModeSelection)
    }

    fun getRecordParam(): RecordParam {
        return getRecordParamForCustom()
    }

    /**
     * Reads the supported list at the single-lens selection. The stitch size comes from that
     * entry's first rtsResolutions element, or is null when the entry has none.
     */
    fun getRecordParamForCustom(properties: PropertyOptions? = null): RecordParam {
        val colorMode = colorModeSelection
        val resolutionItem = getSupportResolution()[videoSingleLensResolutionSelection.get()]
        return RecordParam.Factory.normalParamTitan(
            contentMode,
            resolutionItem.width,
            resolutionItem.height,
            resolutionItem.rtsResolutions?.get(0)?.width,
            resolutionItem.rtsResolutions?.get(0)?.height,
            bitrate,
            resolutionItem.framerate,
            colorMode,
            properties,
            isTenBit(),
            resolutionItem.isHDR
        )
    }

    /**
     * The second argument is always true from this class.
     */
    fun getThumbnail(imageView: ImageView) {
        videoThumbnailInteract.getThumbnail(imageView, true)
    }

    /**
     * Releases the thumbnail interactor before the base class tears down.
     */
    override fun onDestroy() {
        videoThumbnailInteract.destroy()
        super.onDestroy()
    }

    /**
     * The statistics record is built and stored before the start request is sent. The command's
     * outcome arrives through responseObserver.
     */
    fun startRecord(recordParam: RecordParam, statisticParam: JsonObject, eventName: String) {
        isRecording = true
        startRecordInteract ?: return
        val statistic = StatisticalManager.takeRecord(
            eventName,
            ProCamera.serial,
            ProCamera.romVersionStr,
            context.getVersionName(),
            context.getSystemVersion(),
            getModel(),
            context.getIp(),
            statisticParam
        )
        App.instance.recordStatistic(statistic)
        startRecordInteract.start(recordParam).subscribe(responseObserver)
    }

    /**
     * Undoes the optimistic flag from startRecord and tells observers that recording is off.
     */
    private fun onRecordError() {
        isRecording = false
        record.postValue(false)
    }

    fun stopRecord() {
        isRecording = false
        stopRecordInteract ?: return
        stopRecordInteract.stop().subscribe(responseObserver)
    }

    /**
     * Adjusts the ProCameraApi state flags before posting true, so observers see the updated
     * state.
     */
    override fun processStartRecord(cameraResponse: CameraResponse) {
        Timber.i("startRecord: recordResponse=%s", cameraResponse)
        ProCameraApi.clearState(64)
        ProCameraApi.setState(1)
        record.postValue(true)
    }

    override fun processStopRecord(cameraResponse: CameraResponse) {
        Timber.i("stopRecord: recordResponse=%s", cameraResponse)
        ProCameraApi.clearState(128)
        ProCameraApi.clearState(1)
        record.postValue(false)
    }

    /**
     * Only a failed START_RECORDING resets the recording state; other errors are left to the base
     * handling.
     */
    override fun processError(cameraResponse: CameraResponse) {
        super.processError(cameraResponse)
        if (cameraResponse.name == CameraRequest.Command.START_RECORDING.toString()) {
            onRecordError()
        }
    }

    /**
     * The parameter lets the frame-rate setter test a candidate before storing it; the fourth
     * argument is always false here.
     */
    private fun getSupportResolution(baseFrameRateSelection: Int = videoBaseFrameRateSelection): List<SupportedResolution> {
        val frameRate = getProjectFrameRate(baseFrameRateSelection)
        return getSupportResolutionItems(
            frameRate,
            contentMode == StitchingOptions.Mode.STEREO,
            isHighFps(),
            false,
            isRealTimeStitch(),
            isTenBit()
        )
    }

    /**
     * This method is called from init and from most setters, so every change of mode, content,
     * frame rate, stitching or bit depth refreshes both resolution lists.
     */
    private fun updateVideoResolution() {
        val supportResolution = getSupportResolution()
        // 当前基频无可用分辨率时重置基频
        if (supportResolution.isEmpty()) {
            // This goes through the frame-rate setter. If index 3 has resolutions, that setter
            // calls updateVideoResolution again and fills the lists; if not, it rolls back and
            // fires the not-support callback.
            videoBaseFrameRateSelection = 3
            videoBaseFrameRateResetTo2997Callback?.invoke()
            return
        }
        updateOriginResolution(supportResolution)
        updateStitchResolution(supportResolution)
    }

    private fun updateOriginResolution(resolutions: List<SupportedResolution> = getSupportResolution()) {
        spVideoSingleLensResolution.clear()
        spVideoSingleLensResolution.addAll(resolutions.map { it.toUIString() })
        // Resetting to 0 also triggers the callback from init, which marks valueChanged and
        // reports the framerate.
        if (videoSingleLensResolutionSelection.get() >= spVideoSingleLensResolution.size) {
            videoSingleLensResolutionSelection.set(0)
        }
        videoFramerateCallback?.invoke()
    }

    /**
     * Only entries that have rtsResolutions appear here, so stitch indices can differ from
     * single-lens indices. For example, three supported entries of which two carry rts give a
     * two-item list.
     */
    private fun updateStitchResolution(resolutions: List<SupportedResolution> = getSupportResolution()) {
        spVideoStitchResolution.clear()
        spVideoStitchResolution.addAll(resolutions.mapNotNull {
            it.rtsResolutions?.get(0)
        }.map {
            it.toUIString()
        })
        if (videoStitchResolutionSelection >= spVideoStitchResolution.size) {
            videoStitchResolutionSelection = 0
        }
    }

    /**
     * The stored stitching flag requires the outer switch to be visible and checked.
     * isRealTimeStitch tests the inner view instead.
     */
    fun createVideo(exposure: Exposure, property: Property, curves: Curves): Video {
        val general = Video.General(
            mode,
            contentTypeSelection,
            showRealTimeStitchingSwitch.get() == View.VISIBLE && realTimeStitchChecked,
            videoStitchResolutionSelection,
            getStitchResolutionStr(),
            bitrate,
            originResolutionSelection = videoSingleLensResolutionSelection.get(),
            originResolutionStr = getOriginResolutionStr(),
            tenBit = isTenBit(),
            colorMode = colorModeSelection,
            baseFrameRateSelect = videoBaseFrameRateSelection,
            baseFrameRateStr = getProjectFrameRate(videoBaseFrameRateSelection).toString()
        )
        return Video(general, exposure, property, curves)
    }

    fun createVideoBundle(
        exposure: Exposure,
        property: Property,
        curves: Curves,
        properties: PropertyOptions?
    ): Bundle {
        val video = createVideo(exposure, property, curves)
        // Both the template and the record parameters are serialized as JSON strings for the
        // bundle.
        val videoStr = Gson().toJson(video)
        val recordParamStr = Gson().toJson(getRecordParamForCustom(properties))
        // Passes 0 and the preview's current icon position along with the two JSON strings.
        return TemplateOpActivityTitan.toBundle(videoStr, recordParamStr, 0, PreviewViewModelTitan.currentIconPosition)
    }
}
