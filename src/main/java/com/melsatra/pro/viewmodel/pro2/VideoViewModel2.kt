/*
 * Holds the video capture settings for a camera screen: mode, content type, real-time stitching,
 * resolutions, base frame rate, color mode and bitrate. Each setting's setter saves it to
 * CameraProperty2 and marks valueChanged when the value really differs. Changing the mode, content
 * type, stitching or frame rate rebuilds the resolution lists through updateVideoResolution,
 * updateOriginResolution and updateStitchResolution. The current selections also produce a
 * RecordParam for recording, and a Video template that applyGeneral can apply again later.
 * Recording starts and stops through the injected interacts, and the camera responses arrive in
 * the process* overrides, which update the record LiveData.
 */
package com.melsatra.pro.viewmodel.pro2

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
import com.melsatra.pro.model.bean.RtsResolutions
import com.melsatra.pro.model.bean.SupportedResolution
import com.melsatra.pro.model.cache.CameraProperty2
import com.melsatra.pro.ui.component.pro2.TemplateOpActivity2
import com.melsatra.pro.viewmodel.ViewModel
import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.ProjectFrameRateParam
import com.melsatra.prosdk.api.bean.RecordParam
import com.melsatra.prosdk.api.bean.options.PropertyOptions
import com.melsatra.prosdk.api.bean.options.StitchingOptions.Mode
import com.melsatra.statistical.StatisticalManager
import com.melsatra.template.Curves
import com.melsatra.template.Exposure
import com.melsatra.template.Property
import com.melsatra.template.Video
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import timber.log.Timber

class VideoViewModel2 @Inject constructor(
    private val startRecordInteract: StartRecordInteract? = null,
    private val stopRecordInteract: StopRecordInteract? = null,
    context: Context
) : ViewModel(context) {

    /**
     * Holds the running one-second timer subscription. startTimer sets it, and stopTimer and
     * onDestroy dispose of it.
     */
    var disposable: Disposable? = null

    /**
     * Gets true once the camera confirms a recording start, and false after a stop response or a
     * failed start. The value is posted, so it may be set from any thread.
     */
    val record = MutableLiveData<Boolean>()
    val colorModeChanged = MutableLiveData<Int>()
    private val videoThumbnailInteract = VideoThumbnailInteract()
    /**
     * The mode names are indexed by mode. isHighFps, isVideoNormal and isVideoHdr compare the
     * entry at that index with a resource string, so the order of this array decides which index
     * means which mode.
     */
    private val videoMode = if (isSupportHDRVideoPro2()) {
        getStringArray(R.array.video_mode2_with_hdr)
    } else {
        getStringArray(R.array.video_mode2)
    }
    val showVideo = ObservableInt(View.GONE)
    var videoModeCallback: (() -> Unit)? = null
    var isRecording = false

    /**
     * The last base frame rate that passed the resolution check. The setter falls back to it when
     * a new choice has no supported resolution. It starts at 0, not at the stored value.
     */
    private var lastVideoBaseFrameRateSelection = 0
    var videoBaseFrameRateNotSupportCallback: (() -> Unit)? = null
    var showAudioGain: (() -> Unit)? = null
    var hideAudioGain: (() -> Unit)? = null
    /**
     * Guard flag, so a second startTimer call while counting does not start another interval.
     */
    var startTimer: Boolean = false

    val showContentType = ObservableInt(View.GONE)
    val modeEntries = ObservableArrayList<String>()
    val contentType = ObservableArrayList<String>()
    /**
     * Stitching mode used in the record parameters and in the resolution query. Only the content
     * type setter changes it.
     */
    var contentMode = Mode.PANO
    val modeEnabled = ObservableBoolean(true)

    val contentTypeEnabled = ObservableBoolean(true)
    val realTimeStitchEnabled = ObservableBoolean(true)
    val spVideoStitchResolutionEnabled = ObservableBoolean(true)
    val spVideoBaseFrameRateEnabled = ObservableBoolean(true)
    val bitrateEnabled = ObservableBoolean(true)
    val spVideoSingleLensResolutionEnabled = ObservableBoolean(true)
    val flatColorModeEnabled = ObservableBoolean(true)

    val spVideoStitchResolution = ObservableArrayList<String>()
    val spVideoSingleLensResolution = ObservableArrayList<String>()
    val spVideoBaseFrameRate = ObservableArrayList<String>()
    var spFlatColorMode = ObservableArrayList<String>()

    /**
     * The entry lists are picked once at construction from the camera support checks. Only
     * contentType is refilled later, by the mode views.
     */
    init {
        if (isSupportHDRVideoPro2()) {
            modeEntries.addAll(getStringArray(R.array.video_mode2_with_hdr))
        } else {
            modeEntries.addAll(getStringArray(R.array.video_mode2))
        }
        contentType.addAll(getStringArray(R.array.content_type2))
        if (isSupportProjectFrameRate()) {
            spVideoBaseFrameRate.addAll(getStringArray(R.array.project_frame_rate_pro2_new))
        } else {
            spVideoBaseFrameRate.addAll(getStringArray(R.array.project_frame_rate_pro2_old))
        }
        if (isSupportRec790Pro2()) {
            spFlatColorMode.addAll(getStringArray(R.array.video_color_mode_pro2_rec790))
        } else {
            spFlatColorMode.addAll(getStringArray(R.array.video_color_mode_pro2))
        }
    }

    /**
     * Index 0 means stereo and 1 means panorama; any other value keeps the previous contentMode.
     * Each set stores the value and rebuilds the resolutions for the new mode. It also sets the
     * single-lens index to 0, and the change callback on that index then rebuilds the stitch list.
     */
    @get:Bindable
    var contentTypeSelection = CameraProperty2.videoContentType
        set(value) {
            if (field != value) {
                // Only a different value marks the settings as changed; the saving and refreshing
                // below run on every assignment.
                valueChanged = true
            }
            field = value
            if (value == 0) {
                contentMode = Mode.STEREO
            } else if (value == 1) {
                contentMode = Mode.PANO
            }
            CameraProperty2.videoContentType = field
            updateVideoResolution()
            showNotSupportStabilizationInRealTimeWith3D()
            videoSingleLensResolutionSelection.set(0)
            videoContentTypeCallback?.invoke()
        }

    @get:Bindable
    var videoStitchResolutionSelection = CameraProperty2.videoResolution
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            CameraProperty2.videoResolution = field
        }

    /**
     * An ObservableInt, so the layout can bind to it two ways. Its changes are handled by the
     * callback in the next init block, not by a setter.
     */
    @get:Bindable
    var videoSingleLensResolutionSelection = ObservableInt(CameraProperty2.videoSingleResolution)

    init {
        // Persist the chosen single-lens resolution and refresh the stitch resolutions
        videoSingleLensResolutionSelection.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // ObservableInt notifies only when its value really changes, so setting the same
                // index again does not set this flag.
                valueChanged = true
                CameraProperty2.videoSingleResolution = videoSingleLensResolutionSelection.get()
                updateStitchResolution()
            }
        })
    }

    /**
     * Without project frame rate support, the first selection is 0 instead of the stored value.
     */
    @get:Bindable
    var videoBaseFrameRateSelection =
        if (isSupportProjectFrameRate()) CameraProperty2.videoBaseFrameRate else 0
        set(value) {
            // The candidate is checked before it is stored, by passing the new index to
            // getSupportResolution. If that index gives no resolution for the current mode and
            // content type, the field goes back to lastVideoBaseFrameRateSelection and the UI is
            // told to redraw the old choice.
            if (getSupportResolution(value).isEmpty()) {
                field = lastVideoBaseFrameRateSelection
                notifyPropertyChanged(BR.videoBaseFrameRateSelection)
                videoBaseFrameRateNotSupportCallback?.invoke()
                return
            }
            if (field != value) {
                valueChanged = true
            }
            field = value
            notifyPropertyChanged(BR.videoBaseFrameRateSelection)
            // While isRecordMask reports true, the camera is not told, but the choice is still
            // stored here.
            if (!ProCameraApi.isRecordMask()) {
                ProCameraApi.setSysSetting(ProjectFrameRateParam(value)).subscribe(responseObserver)
            }
            lastVideoBaseFrameRateSelection = value
            CameraProperty2.videoBaseFrameRate = value
            // The resolution lists depend on the frame rate, so they are rebuilt after the value
            // is stored.
            updateVideoResolution()
        }

    @get:Bindable
    var colorModeSelection = CameraProperty2.colorMode
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            // Posting lets observers react to the color mode on the main thread.
            colorModeChanged.postValue(value)
            CameraProperty2.colorMode = field
        }

    @get:Bindable
    var bitrate = CameraProperty2.videoBitrate
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            CameraProperty2.videoBitrate = field
            // Notifies so the seek bar follows changes made by the arrow buttons.
            notifyPropertyChanged(BR.bitrate)
        }

    var videoFrameRateCallback: ((Float) -> Unit)? = null

    @get:Bindable
    val progressChangeListener = object : DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
            // Only drags by the user write the bitrate, so progress changes made by the binding
            // are not written back.
            if (fromUser) {
                bitrate = value
            }
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {}
        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {}
    }

    /**
     * Steps down by one with a floor of 10: 11 gives 10, and any value of 10 or less becomes 10.
     */
    fun onLeftBitrateClick(@Suppress("UNUSED_PARAMETER") view: View) {
        bitrate = if (bitrate > 10) bitrate - 1 else 10
    }

    /**
     * Steps up by one with a ceiling of 120: 119 gives 120, and any value of 120 or more becomes
     * 120.
     */
    fun onRightBitrateClick(@Suppress("UNUSED_PARAMETER") view: View) {
        bitrate =
            if (bitrate < 120) bitrate + 1 else 120
    }

    /**
     * The tip is shown only for index 2, which is VIDEO_MODE_HDR_BETA.
     */
    fun showHdrTip() {
        if (mode != 2) {
            showHdrTip.set(View.GONE)
        } else {
            showHdrTip.set(View.VISIBLE)
        }
    }

    fun hideHdrTip() {
        showHdrTip.set(View.GONE)
    }

    /**
     * An index equal to the array size is wrapped to 0 through the mode setter, which also applies
     * the mode views again.
     */
    fun isHighFps(): Boolean {
        if (mode == videoMode.size) {
            mode = 0
        }
        return videoMode[mode] == context.getString(R.string.high_fps)
    }

    fun isVideoNormal(): Boolean {
        if (mode == videoMode.size) {
            mode = 0
        }
        return videoMode[mode] == context.getString(R.string.normal)
    }

    fun isVideoHdr(): Boolean {
        if (mode == videoMode.size) {
            mode = 0
        }
        return videoMode[mode] == context.getString(R.string.hdr_video)
    }

    /**
     * True only when the switch is shown, which happens in normal mode, and checked. High frame
     * rate and HDR hide the switch, so they give false even when the stored flag is on.
     */
    fun isRealTimeStitch(): Boolean {
        return showRealTimeStitchingSwitch.get() == View.VISIBLE && realTimeStitchChecked
    }

    /**
     * With three mode names, setting 3 stores 0. The setter then saves the index, changes the
     * views and calls videoModeCallback.
     */
    @get:Bindable
    var mode = CameraProperty2.videoMode
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            if (value == videoMode.size) {
                field = 0
            } else {
                field = value
            }
            updateVideoMode(field)
            videoModeCallback?.invoke()
        }

    var showRealTimeStitchingSwitch = ObservableInt(View.VISIBLE)
    var showVideoRealTimeStitching = ObservableInt(View.GONE)
    var showSaveOrigin = ObservableInt(View.VISIBLE)
    var showSingleLensResolution = ObservableInt(View.VISIBLE)
    var showFlatColorMode = ObservableInt(View.VISIBLE)

    @get:Bindable
    var realTimeStitchChecked = CameraProperty2.realTimeStitching
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            // The stitching settings panel is shown only while the box is checked.
            showVideoRealTimeStitching.set(if (value) View.VISIBLE else View.GONE)
            CameraProperty2.realTimeStitching = field
            updateVideoResolution()
            showNotSupportStabilizationInRealTimeWith3D()
        }
    var showHdrTip = ObservableInt(View.VISIBLE)
    var showBaseFrameRate = ObservableInt(View.VISIBLE)

    /**
     * Saves the index and applies the matching set of views. An index outside the three constants
     * is still saved but changes no view.
     */
    private fun updateVideoMode(position: Int) {
        CameraProperty2.videoMode = position
        when (position) {
            VIDEO_MODE_NORMAL -> showVideoNormal()
            VIDEO_MODE_HIGH_HPS -> showVideoHighFps()
            VIDEO_MODE_HDR_BETA -> showVideoHdrBeta()
        }
    }

    /**
     * Normal mode shows every section, and the real-time stitching panel follows the stored
     * checkbox.
     */
    private fun showVideoNormal() {
        showAudioGain?.invoke()
        contentType.clear()
        contentType.addAll(getStringArray(R.array.content_type_video_2))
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
        showHdrTip.set(View.GONE)
    }

    /**
     * High frame rate hides real-time stitching and saving the origin, so isRealTimeStitch is
     * false while this mode is on.
     */
    private fun showVideoHighFps() {
        showAudioGain?.invoke()
        contentType.clear()
        contentType.addAll(getStringArray(R.array.content_type_video_2))
        showContentType.set(View.VISIBLE)
        showRealTimeStitchingSwitch.set(View.GONE)
        showVideoRealTimeStitching.set(View.GONE)
        showSaveOrigin.set(View.GONE)
        showSingleLensResolution.set(View.VISIBLE)
        updateVideoResolution()
        showFlatColorMode.set(View.VISIBLE)
        showHdrTip.set(View.GONE)
    }

    private fun showVideoHdrBeta() {
        showAudioGain?.invoke()
        contentType.clear()
        contentType.addAll(getStringArray(R.array.content_type_video_2))
        // HDR forces panorama content (index 1) before hiding the picker, so contentMode and the
        // resolutions match the choice the user can no longer see.
        contentTypeSelection = 1
        showContentType.set(View.GONE)
        showRealTimeStitchingSwitch.set(View.GONE)
        showVideoRealTimeStitching.set(View.GONE)
        showSaveOrigin.set(View.GONE)
        showSingleLensResolution.set(View.VISIBLE)
        updateVideoResolution()
        showFlatColorMode.set(View.GONE)
        showHdrTip.set(View.VISIBLE)
    }

    /**
     * Warns only when the real-time stitching panel is visible and the content is stereo.
     */
    private fun showNotSupportStabilizationInRealTimeWith3D() {
        if (showVideoRealTimeStitching.get() == View.VISIBLE) {
            if (contentMode == Mode.STEREO) {
                showNotSupportStabilizationInRealTimeWith3DCallback?.invoke()
            }
        }
    }

    var showNotSupportStabilizationInRealTimeWith3DCallback: (() -> Unit)? = null

    /**
     * Order matters. The mode goes first, because its views refill the content types and HDR
     * forces panorama. Content type and stitching come next, then frame rate and single-lens
     * index, which are checked against them. The notify calls follow setters that do not notify
     * for themselves.
     */
    fun applyGeneral(general: Video.General) {
        mode = general.modeSelection
        notifyPropertyChanged(BR.mode)
        contentTypeSelection = general.contentTypeSelection
        notifyPropertyChanged(BR.contentTypeSelection)
        realTimeStitchChecked = general.realTimeStitchChecked
        notifyPropertyChanged(BR.realTimeStitchChecked)
        // Index 1 is high frame rate, where the stitching panel stays hidden even if the template
        // had it checked.
        if (mode == 1) {
            showVideoRealTimeStitching.set(View.GONE)
        }
        Timber.i("content type changed: ${showVideoRealTimeStitching.get()}, mode=$mode")
        // Null optional values keep the current selection.
        general.stitchResolutionSelection?.let { videoStitchResolutionSelection = it }
        notifyPropertyChanged(BR.videoStitchResolutionSelection)
        general.bitrate?.let { bitrate = it }
        videoBaseFrameRateSelection = general.baseFrameRateSelect
        notifyPropertyChanged(BR.videoBaseFrameRateSelection)
        videoSingleLensResolutionSelection.set(general.originResolutionSelection)
        notifyPropertyChanged(BR.videoSingleLensResolutionSelection)
        colorModeSelection = general.colorMode
        notifyPropertyChanged(BR.colorModeSelection)
    }

    fun getRecordParam(): RecordParam = getRecordParamForCustom(null)

    /**
     * Looks up the resolution at the single-lens index in the list for the current settings. The
     * stitch size comes from its first real-time stitching entry, so rtsWidth and rtsHeight are
     * null when it has none. The index must fit the list kept by updateOriginResolution.
     */
    fun getRecordParamForCustom(properties: PropertyOptions?): RecordParam {
        val colorMode = colorModeSelection
        val resolution = getSupportResolution()[videoSingleLensResolutionSelection.get()]
        val width = resolution.width
        val height = resolution.height
        val rtsResolutions = resolution.rtsResolutions?.get(0)
        val rtsWidth = rtsResolutions?.width
        val rtsHeight = rtsResolutions?.height
        val fps = resolution.framerate
        val hdr = resolution.isHDR
        return RecordParam.Factory.normalParam2(
            contentMode,
            width,
            height,
            rtsWidth,
            rtsHeight,
            bitrate,
            fps,
            colorMode,
            hdr,
            properties,
        )
    }

    /**
     * The interval sends 0, 1, 2 and so on, one each second, to the callback on the main thread.
     * onBackpressureLatest keeps only the newest tick if the main thread falls behind.
     */
    fun startTimer(timeCallback: (Long) -> Unit) {
        if (!startTimer) {
            startTimer = true
            Timber.i("count start")
            disposable = Flowable.interval(1, TimeUnit.SECONDS)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { t: Long? -> timeCallback(t!!) }
        }
    }

    /**
     * Disposes and calls the callback only if a timer is running. Otherwise nothing happens and
     * the flag stays as it is.
     */
    fun stopTimer(callback: () -> Unit) {
        Timber.i("count cancelCountLiveTime")
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
            startTimer = false
            callback.invoke()
        }
    }

    fun getThumbnail(imageView: ImageView) {
        videoThumbnailInteract.getThumbnail(imageView, true)
    }

    /**
     * Frees the thumbnail loader and stops the timer before the base class cleans up.
     */
    override fun onDestroy() {
        videoThumbnailInteract.destroy()
        disposable?.dispose()
        super.onDestroy()
    }

    fun startRecord(recordParam: RecordParam, statisticParam: JsonObject, eventName: String) {
        // isRecording is set before the camera answers; the record LiveData waits for
        // processStartRecord.
        isRecording = true
        startRecordInteract?.let {
            // The statistic is built from the camera serial, firmware, app and system versions,
            // model and IP, plus the caller's parameters. It goes to App before the start request.
            // If startRecordInteract is null, only the flag changes.
            val statistic = StatisticalManager.takeRecord(
                eventName,
                ProCamera.serial,
                ProCamera.romVersionStr,
                context.getVersionName(),
                context.getSystemVersion(),
                getModel(),
                context.getIp(),
                statisticParam,
            )
            App.instance.recordStatistic(statistic)
            // The response goes through responseObserver, which leads to processStartRecord or
            // processError.
            it.start(recordParam).subscribe(responseObserver)
        }
    }

    private fun onRecordError() {
        isRecording = false
        record.postValue(false)
    }

    fun stopRecord() {
        isRecording = false
        stopRecordInteract?.run {
            stop().subscribe(responseObserver)
        }
    }

    override fun processStartRecord(cameraResponse: CameraResponse) {
        Timber.i("startRecord: recordResponse=%s", cameraResponse)
        // Changes the shared ProCameraApi state with these flag values before announcing the
        // start.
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

    override fun processError(cameraResponse: CameraResponse) {
        super.processError(cameraResponse)
        // Only a failed start resets the recording state; other command errors get only the base
        // handling.
        if (cameraResponse.name == CameraRequest.Command.START_RECORDING.toString()) {
            onRecordError()
        }
    }

    /**
     * The default argument is the current selection, so the frame rate setter can test a
     * candidate. Stereo, high frame rate, HDR and real-time stitching are read from the current
     * state; the last filter is always false.
     */
    private fun getSupportResolution(
        videoBaseFrameRateSelection: Int = this.videoBaseFrameRateSelection,
    ) = getSupportResolutionItems(
        getProjectFrameRate(videoBaseFrameRateSelection),
        contentMode == Mode.STEREO,
        isHighFps(),
        isVideoHdr(),
        isRealTimeStitch(),
        false,
    )

    private fun updateVideoResolution() {
        val list = getSupportResolution()
        if (list.isEmpty()) {
            // When nothing fits, the frame rate falls back to index 3 and the callback fires. The
            // setter checks index 3 and itself calls updateVideoResolution, so the lists are
            // rebuilt there and not here.
            videoBaseFrameRateSelection = 3
            videoBaseFrameRateResetTo2997Callback?.invoke()
            return
        }
        updateOriginResolution(list)
        updateStitchResolution(list)
    }

    /**
     * Text of the selected single-lens entry. It relies on updateOriginResolution keeping the
     * index inside the list.
     */
    private fun getOriginResolutionStr() = spVideoSingleLensResolution[videoSingleLensResolutionSelection.get()]

    /**
     * Null when no resolution offers stitching, so the template stores no stitch text.
     */
    private fun getStitchResolutionStr(): String? {
        return when {
            spVideoStitchResolution.isEmpty() -> null
            else -> spVideoStitchResolution[videoStitchResolutionSelection]
        }
    }

    private fun updateOriginResolution(resolutions: List<SupportedResolution> = getSupportResolution()) {
        spVideoSingleLensResolution.clear()
        // One entry per supported resolution, in the same order, so this list's index matches
        // getSupportResolution's index, as getRecordParamForCustom needs.
        spVideoSingleLensResolution.addAll(resolutions.map { resolution -> resolution.toUIString() })
        // Clamp: if the list shrinks from four entries to two while index 3 is selected, the index
        // becomes 0. That set also fires the callback that rebuilds the stitch list.
        if (videoSingleLensResolutionSelection.get() >= spVideoSingleLensResolution.size) {
            videoSingleLensResolutionSelection.set(0)
        }
        // Reports the frame rate of the resolution that is now selected.
        videoFrameRateCallback?.invoke(resolutions[videoSingleLensResolutionSelection.get()].framerate)
    }

    private fun updateStitchResolution(resolutions: List<SupportedResolution> = getSupportResolution()) {
        spVideoStitchResolution.clear()
        val list = mutableListOf<RtsResolutions>()
        // Takes the first stitch size of each resolution that has any and skips the rest. So this
        // list can be shorter, and its indexes need not match the single-lens list.
        resolutions.forEach { resolution -> resolution.rtsResolutions?.let { list.add(it[0]) } }
        spVideoStitchResolution.addAll(list.map { resolutions -> resolutions.toUIString() })
        // Clamped through the setter, so 0 is also saved.
        if (videoStitchResolutionSelection >= spVideoStitchResolution.size) {
            videoStitchResolutionSelection = 0
        }
    }

    /**
     * Takes the selection indexes and their display texts, so a template can be shown and later
     * applied again with applyGeneral.
     */
    fun createVideo(exposure: Exposure, property: Property, curves: Curves): Video {
        val general = Video.General(
            modeSelection = mode,
            contentTypeSelection = contentTypeSelection,
            realTimeStitchChecked = realTimeStitchChecked,
            stitchResolutionSelection = videoStitchResolutionSelection,
            stitchResolutionStr = getStitchResolutionStr(),
            bitrate = bitrate,
            originResolutionSelection = videoSingleLensResolutionSelection.get(),
            originResolutionStr = getOriginResolutionStr(),
            colorMode = colorModeSelection,
            baseFrameRateSelect = videoBaseFrameRateSelection,
            baseFrameRateStr = getProjectFrameRate(videoBaseFrameRateSelection).toString(),
        )
        return Video(general, exposure, property, curves)
    }

    fun createVideoBundle(
        exposure: Exposure,
        property: Property,
        curves: Curves,
        properties: PropertyOptions?,
    ): Bundle {
        // Both the template and the record parameters are turned into JSON for
        // TemplateOpActivity2, along with PreviewViewModel2's current icon position.
        val videoInfo = Gson().toJson(createVideo(exposure, property, curves))
        val videoParam = Gson().toJson(getRecordParamForCustom(properties))
        return TemplateOpActivity2.toBundle(videoInfo, videoParam, 0, PreviewViewModel2.currentIconPosition)
    }

    var videoContentTypeCallback: (() -> Unit)? = null
    var videoBaseFrameRateResetTo2997Callback: (() -> Unit)? = null

    /**
     * These are indexes into the mode array, handled in updateVideoMode.
     */
    companion object {
        const val VIDEO_MODE_NORMAL = 0
        const val VIDEO_MODE_HIGH_HPS = 1
        const val VIDEO_MODE_HDR_BETA = 2
    }
}
