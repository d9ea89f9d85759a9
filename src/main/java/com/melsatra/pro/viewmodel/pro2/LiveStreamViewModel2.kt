/*
 * Backs a live-streaming settings screen and turns its choices into camera start and stop
 * requests. Each selection setter saves its value to CameraProperty2, sets the valueChanged flag
 * when the value differs, and rebuilds the dependent spinner lists and private dimensions
 * (contentMode, projectionMode, formatMode, liveStitchW/H, liveOriginW/H). getLiveParamForCustom
 * later reads that shared state, so selections must be applied before a LiveParam or a template is
 * built. startLive and stopLive subscribe the interactors to responseObserver, and the overridden
 * processStartLive, processStopLive and processError update camera state flags and publish the
 * outcome through the live LiveData.
 */
package com.melsatra.pro.viewmodel.pro2

import android.content.Context
import android.os.Bundle
import android.view.View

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
import com.melsatra.pro.base.utils.calcLeftTime
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.manager.interact.live.StartLiveInteract
import com.melsatra.pro.manager.interact.live.StopLiveInteract
import com.melsatra.pro.model.cache.CameraProperty2
import com.melsatra.pro.ui.component.pro2.TemplateOpActivity2
import com.melsatra.pro.viewmodel.ViewModel
import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.prosdk.api.bean.LiveParam
import com.melsatra.prosdk.api.bean.options.LiveStitchingOptions
import com.melsatra.prosdk.api.bean.options.PropertyOptions
import com.melsatra.prosdk.api.bean.options.StitchingOptions
import com.melsatra.prosdk.camera.LiveSpec2
import com.melsatra.prosdk.camera.Spec
import com.melsatra.statistical.RecordResponse
import com.melsatra.statistical.StatisticalManager
import com.melsatra.template.Curves
import com.melsatra.template.Exposure
import com.melsatra.template.Live
import com.melsatra.template.Property
import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

import timber.log.Timber

class LiveStreamViewModel2 @Inject constructor(private val startLiveInteract: StartLiveInteract? = null, private val stopLiveInteract: StopLiveInteract? = null, context: Context) :
    ViewModel(context) {

    var disposable: Disposable? = null
    /**
     * Set to true only in startLive, and cleared on a start response, a start error, or stopLive.
     */
    var isConnecting = false // 是否正在连接直播
    var startTimer = false // 是否已经开始计时
    /**
     * Copied from ProCamera.supportProjections at init; updateLiveProjection checks only whether
     * it is empty.
     */
    var liveProjections = arrayListOf<String>()
    /**
     * The camera's supported formats in reverse order; getFormatLiveUrl indexes it by
     * formatSelection.
     */
    private var liveFormats = arrayListOf<String>()

    val showLive = ObservableInt(View.GONE)
    val contentType = ObservableArrayList<String>()
    val spContentTypeEnabled = ObservableBoolean(true)
    val spLiveStitchResolution = ObservableArrayList<String>()
    val spLiveStitchResolutionEnabled = ObservableBoolean(true)
    val spLiveSingleLensResolution = ObservableArrayList<String>()
    val spLiveSingleLensResolutionEnabled = ObservableBoolean(true)
    val showLiveFormat = ObservableInt(View.GONE)
    val spLiveProjection = ObservableArrayList<String>()
    val spLiveProjectionEnabled = ObservableBoolean(true)
    val spLiveFormat = ObservableArrayList<String>()
    val spLiveFormatEnabled = ObservableBoolean(true)
    val spStitchingOption = ObservableArrayList<String>() // 拼接方式
    /**
     * Set once at init from isSupportStitchModePro2; when false, getLiveParamForCustom sends a
     * null algorithm and stitchModeSelection is ignored.
     */
    var stitchModeEnabled = ObservableBoolean(false) // 拼接方式是否可以设置
    val spLiveModeEnabled = ObservableBoolean(true)
    val showFramerate = ObservableInt(View.VISIBLE)
    val showSingleResolution = ObservableInt(View.VISIBLE)
    val showStreamUrl = ObservableInt(View.VISIBLE)
    val showStreamUrlArrow = ObservableInt(View.VISIBLE)
    val enabledLayoutLiveStreamingUrl = ObservableBoolean(true)
    val enabledLiveStitchBitrate = ObservableBoolean(true)
    /**
     * Position in the content-type spinner: 0 maps to PANO and 1 to STEREO, and any other value
     * leaves contentMode unchanged. The initial value read from CameraProperty2 does not run the
     * setter, so contentMode stays PANO until the setter is called. After saving, it rebuilds the
     * resolution and projection lists and resets the framerate to 30.
     */
    @Bindable
    var contentTypeSelection = CameraProperty2.liveContentType
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            when(field) {
                0 -> contentMode = StitchingOptions.Mode.PANO
                1 -> contentMode = StitchingOptions.Mode.STEREO
            }
            CameraProperty2.liveContentType = field
            notifyPropertyChanged(BR.contentTypeSelection)
            updateLiveResolutionForOriginOrStitch()
            updateLiveProjection()
            updateLiveFramerate()
        }

    /**
     * 0 maps to FLAT and 1 to CUBE. Because the stitch resolution list depends on projectionMode,
     * the resolutions are recomputed after the mode changes. The setter does not notify binding
     * itself, so applyGeneral notifies BR.projectionSelection explicitly.
     */
    @Bindable
    var projectionSelection = CameraProperty2.projectionType
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value

            when(field) {
                0 -> projectionMode = StitchingOptions.Map.FLAT
                1 -> projectionMode = StitchingOptions.Map.CUBE
            }
            CameraProperty2.projectionType = field
            updateLiveResolutionForOriginOrStitch()
            updateLiveProjection()
        }

    /**
     * A position in the format spinner rather than a format value. The setter saves it and then
     * recomputes liveUrl for the current mode through updateLiveFormatUrl.
     */
    @Bindable
    var formatSelection = CameraProperty2.format
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            // formatMode follows the format name shown at the selected position. getFormatLiveUrl
            // reads the same index from liveFormats, which is in reversed camera order.
            formatMode = liveFormatOf(spLiveFormat.getOrNull(field) ?: liveFormats.getOrNull(field)) ?: formatMode
            CameraProperty2.format = field
            updateLiveFormatUrl()
        }

    /**
     * After saving, the stitch width and height are looked up in the LiveSpec2 list for the
     * current content and projection, and the single-lens resolution list is reloaded.
     */
    @Bindable
    var stitchResolutionSelection = CameraProperty2.liveResolution
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            CameraProperty2.liveResolution = field
            updateLiveStitchWidthOrHeight()
            updateLiveFramerate()
        }

    /**
     * After saving, it picks the single-lens width and height from the LiveSpec2 list for the
     * current content type.
     */
    @Bindable
    var singleResolutionSelection = CameraProperty2.liveSingleResolution
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            CameraProperty2.liveSingleResolution = field
            updateLiveOriginWidthOrHeight()
            updateLiveFramerate()
        }

    /**
     * Read by getLiveParamForCustom, where 0 selects the NORMAL algorithm and any other value
     * selects OPTICAL_FLOW, and only while stitchModeEnabled is true.
     */
    @Bindable
    var stitchModeSelection = CameraProperty2.stitchMode
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            CameraProperty2.stitchMode = field
        }

    /**
     * Enabled and clickable are switched off by updateSwitchBySdCardState when no SD card is
     * present, and switched back on by the per-mode show methods.
     */
    var saveOriginEnabled = ObservableBoolean(true)
    var saveOriginClickable = ObservableBoolean(true)
    /**
     * When false, getLiveParamForCustom replaces the chosen single-lens size with 2560x1920, and
     * estimatedTime counts no original-stream bitrate.
     */
    @Bindable
    var saveOriginChecked = CameraProperty2.liveSaveOrigin
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            CameraProperty2.liveSaveOrigin = field
            notifyPropertyChanged(BR.saveOriginChecked)
        }

    var saveStitchEnabled = ObservableBoolean(true)
    var saveStitchClickable = ObservableBoolean(true)
    /**
     * Forced to false by showLiveHDMI and when there is no SD card; when true, estimatedTime
     * includes the stitched bitrate.
     */
    @Bindable
    var saveStitchChecked = CameraProperty2.liveSaveStitch
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            CameraProperty2.liveSaveStitch = field
            notifyPropertyChanged(BR.saveStitchChecked)
        }

    /**
     * Live mode index matching LIVE_MODE_*. The field is assigned before updateLiveMode runs, so
     * code called from there already sees the new mode. The setter does not notify binding, so
     * applyGeneral notifies BR.mode itself.
     */
    @Bindable
    var mode = CameraProperty2.liveMode
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            updateLiveMode(field)
        }

    /**
     * Built from the device host in built-in mode and from server and key in custom RTMP mode.
     * HDMI mode never writes it.
     */
    @Bindable
    var liveUrl = ""
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            notifyPropertyChanged(BR.liveUrl)
        }

    /**
     * Reset to 30 whenever the content type or a resolution changes. It is saved into templates by
     * createLive, while getLiveParamForCustom passes a fixed 30f.
     */
    @Bindable
    var liveFramerate = 30
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            notifyPropertyChanged(BR.liveFramerate)
        }

    /**
     * Measured in thousands of the unit LiveParam expects: getLiveParamForCustom and estimatedTime
     * multiply it by 1000, so 12 becomes 12000. The arrow buttons keep it between 1 and 60.
     */
    @Bindable
    var liveStitchBitrate = CameraProperty2.liveStitchBitrate
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            CameraProperty2.liveStitchBitrate = field
            notifyPropertyChanged(BR.liveStitchBitrate)
        }

    /**
     * Copies only user drags into liveStitchBitrate. Progress set from code, for example after
     * applyGeneral, is ignored, so a programmatic update does not write back a second time.
     */
    @Bindable
    val progressChangeListener: DiscreteSeekBar.OnProgressChangeListener = object :  DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean) {
            if (fromUser) {
                liveStitchBitrate = value
            }
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {
        }
    }
    /**
     * These defaults are used until a spec lookup succeeds. initStitchSpec and initOriginSpec
     * leave them unchanged when the selection index is beyond the spec list.
     */
    private var liveStitchW = 3840
    private var liveStitchH = 1920
    private var liveOriginW = 2560
    private var liveOriginH = 1440
    /**
     * Mirrors contentTypeSelection, projectionSelection and formatSelection in the form the SDK
     * accepts. Only their setters change these values.
     */
    private var contentMode = StitchingOptions.Mode.PANO
    private var projectionMode = StitchingOptions.Map.FLAT
    private var formatMode = LiveStitchingOptions.FORMAT.RTMP
    /**
     * Receives true after a successful start and false after a stop or a failed start. postValue
     * allows the response callbacks to run off the main thread.
     */
    val live = MutableLiveData<Boolean>()

    /**
     * Fills the spinners with the panorama, flat defaults that match the initial contentMode and
     * projectionMode. The per-mode lists are rebuilt later, when mode is set.
     */
    init {
        contentType.addAll(getStringArray(R.array.content_type))
        spLiveStitchResolution.addAll(getStringArrayFormatFps(R.array.live_stitch_resolution_pano2))
        spLiveSingleLensResolution.addAll(getStringArrayFormatFps(R.array.live_origin_resolution_pano2))
        spStitchingOption.addAll(getStringArray(R.array.live_stitch_mode))
        liveProjections = initProjections()
        // initFormats fills the liveFormats list and returns that same list, so this assignment
        // keeps the same object.
        liveFormats = initFormats()
        stitchModeEnabled.set(isSupportStitchModePro2())
    }

    private fun initProjections(): ArrayList<String> {
        return ArrayList(ProCamera.supportProjections)
    }

    /**
     * Clears the list and refills it in reverse camera order, so a camera that reports [a, b, c]
     * gives [c, b, a].
     */
    private fun initFormats(): ArrayList<String> {
        liveFormats.clear()
        for (format in ProCamera.supportLiveFormats.reversed()) {
            liveFormats.add(format)
        }
        return liveFormats
    }

    /**
     * The mode values stored in mode and in templates. Any other value gives an empty statistic
     * action in startLive and a default LiveParam in getLiveParamForCustom.
     */
    companion object {
        const val LIVE_MODE_BUILD_IN = 0
        const val LIVE_MODE_CUSTOM_RTMP = 1
        const val LIVE_MODE_HDMI = 2
    }

    /**
     * Indexes the current spinner list directly, so a selection past the list's end throws
     * IndexOutOfBoundsException. createLive relies on this method.
     */
    fun getOriginResolutionStr(): String {
        return spLiveSingleLensResolution[singleResolutionSelection]
    }

    fun getStitchResolutionStr(): String {
        return spLiveStitchResolution[stitchResolutionSelection]
    }

    /**
     * Saves the mode, rebuilds the resolution and projection lists, refreshes liveUrl, and only
     * then applies the visibility and switch state for the mode.
     */
    private fun updateLiveMode(pos: Int) {
        CameraProperty2.liveMode = pos
        // 类型/分辨率
        updateLiveResolutionForOriginOrStitch()
        updateLiveProjection()
        updateLiveFormatUrl()
        when (pos) {
            LIVE_MODE_BUILD_IN ->  showLiveBuildIn()
            LIVE_MODE_CUSTOM_RTMP ->  showLiveCustomRtmp()
            LIVE_MODE_HDMI ->  showLiveHDMI()
        }
    }

    /**
     * Restores a saved template, and the order matters. The mode goes first so the lists match it,
     * and the content type goes before the projection because projection handling reads
     * contentMode. Null optional fields keep their current values. liveUrl is written after the
     * mode setter has already derived one, so a saved URL overrides the derived one. Server and
     * key are stored without recomputing liveUrl.
     */
    fun applyGeneral(general: Live.General) {
        mode = general.modeSelection
        notifyPropertyChanged(BR.mode)
        contentTypeSelection = general.contentTypeSelection
        projectionSelection = general.projectionSelection
        notifyPropertyChanged(BR.projectionSelection)
        general.formatSelection?.let {
            formatSelection = it
            notifyPropertyChanged(BR.formatSelection)
        }
        general.stitchResolutionSelection?.let {
            stitchResolutionSelection = it
            notifyPropertyChanged(BR.stitchResolutionSelection)
        }
        general.bitrate?.let {
            liveStitchBitrate = it
        }
        singleResolutionSelection = general.originResolutionSelection
        notifyPropertyChanged(BR.singleResolutionSelection)
        general.framerate?.let {
            liveFramerate = it
        }
        general.liveUrl?.let {
            liveUrl = it
        }
        general.server?.let {
            CameraProperty2.liveServer = it
        }
        general.key?.let {
            CameraProperty2.liveKey = it
        }
        saveOriginChecked = general.saveOriginChecked
        saveStitchChecked = general.saveStitchChecked
    }

    /**
     * Built-in mode shows every supported format, hls included, and shows the URL without the
     * arrow.
     */
    private fun showLiveBuildIn() {
        contentType.clear()
        contentType.addAll(getStringArray(R.array.content_type))
        if (liveFormats.size == 0) {
            showLiveFormat.set(View.GONE)
        } else {
            showLiveFormat.set(View.VISIBLE)
            spLiveFormat.clear()
            spLiveFormat.addAll(liveFormats)
            // 内置直播支持hls
        }
        showFramerate.set(View.VISIBLE)
        showSingleResolution.set(View.VISIBLE)
        showStreamUrl.set(View.VISIBLE)
        showStreamUrlArrow.set(View.GONE)
        saveOriginEnabled.set(true)
        saveOriginClickable.set(true)
        saveStitchEnabled.set(true)
        saveStitchClickable.set(true)
    }

    /**
     * Custom RTMP mode shows the formats with the "rtmp" entry renamed to "rtmp/rtmps" and "hls"
     * removed. For example, [hls, rtsp, rtmp] becomes [rtsp, rtmp/rtmps]. The rename replaces an
     * element without changing the list's size, so the loop keeps iterating; the removal happens
     * after the loop.
     */
    private fun showLiveCustomRtmp() {
        contentType.clear()
        contentType.addAll(getStringArray(R.array.content_type))
        if (liveFormats.size == 0) {
            showLiveFormat.set(View.GONE)
        } else {
            showLiveFormat.set(View.VISIBLE)
            spLiveFormat.clear()
            spLiveFormat.addAll(liveFormats)
            for (format in spLiveFormat) {
                if (format == "rtmp") {
                    spLiveFormat[spLiveFormat.indexOf(format)] = "rtmp/rtmps"
                }
            }
            // 自定义直播不支持hls
            spLiveFormat.remove("hls")
        }
        showFramerate.set(View.VISIBLE)
        showSingleResolution.set(View.VISIBLE)
        showStreamUrl.set(View.VISIBLE)
        showStreamUrlArrow.set(View.VISIBLE)
        saveOriginEnabled.set(true)
        saveOriginClickable.set(true)
        saveStitchEnabled.set(true)
        saveStitchClickable.set(true)
    }

    /**
     * HDMI mode hides the format row and the URL, leaves spLiveFormat as it was, and disables and
     * unchecks saving of the stitched stream.
     */
    private fun showLiveHDMI() {
        contentType.clear()
        contentType.addAll(getStringArray(R.array.content_type))
        showLiveFormat.set(View.GONE)
        showFramerate.set(View.VISIBLE)
        showSingleResolution.set(View.VISIBLE)
        showStreamUrl.set(View.GONE)
        saveOriginEnabled.set(true)
        saveOriginClickable.set(true)
        saveStitchEnabled.set(false)
        saveStitchClickable.set(false)
        saveStitchChecked = false
    }

    /**
     * Does nothing when no StartLiveInteract was injected. Otherwise it records a statistic whose
     * action is named after the mode, marks isConnecting, and subscribes the start request to the
     * shared responseObserver.
     */
    fun startLive(liveParam: LiveParam, statisticParam: JsonObject) {

        startLiveInteract?.let {
            val version = ProCamera.romVersionStr
            val action = when (mode) {
                LIVE_MODE_BUILD_IN -> "live_buildin"
                LIVE_MODE_CUSTOM_RTMP -> "live_custom"
                LIVE_MODE_HDMI -> "live_hdmi"
                else -> ""
            }
            val statistic = StatisticalManager.takeLive(action, ProCamera.serial, version, context.getVersionName(), context.getSystemVersion(), getModel(), context.getIp(), statisticParam)
            App.instance.recordStatistic(statistic)
            isConnecting = true
            it.start(liveParam).subscribe(responseObserver)
        }
    }

    /**
     * Runs only for START_LIVE errors, through processError.
     */
    private fun onLiveError() {
        isConnecting = false
        live.postValue(false)
    }

    /**
     * Clears isConnecting before the stop result arrives, even when no StopLiveInteract is
     * present.
     */
    fun stopLive() {
        isConnecting = false
        stopLiveInteract?.let {
            it.stop().subscribe(responseObserver)
        }
    }

    private fun onRecord(recordResponse: RecordResponse<JsonObject>) {
        Timber.i("statistic live response: $recordResponse")
    }

    /**
     * Updates the ProCameraApi state flags: flag 16 is set here and cleared again by
     * processStopLive. Then it publishes success and ends the connecting state.
     */
    override fun processStartLive(cameraResponse: CameraResponse) {
        Timber.i("startLive: liveResponse=%s", cameraResponse)
        ProCameraApi.clearState(256)
        ProCameraApi.setState(16)
        live.postValue(true)
        isConnecting = false
    }

    override fun processStopLive(cameraResponse: CameraResponse) {
        Timber.i("stopLive: liveResponse=%s", cameraResponse)
        ProCameraApi.clearState(512)
        ProCameraApi.clearState(16)
        live.postValue(false)
    }

    /**
     * Runs the base error handling first. Only a failed START_LIVE resets the connecting state and
     * posts false; other failed commands leave live unchanged.
     */
    override fun processError(cameraResponse: CameraResponse) {
        super.processError(cameraResponse)
        if (cameraResponse.name == CameraRequest.Command.START_LIVE.toString()) {
            onLiveError()
        }
    }

    /**
     * Compares the entry at formatSelection with the localized rtmp, rtsp and hls strings. Any
     * unmatched entry falls back to the rtmp URL. An empty list gives "", and an index past the
     * list's end throws.
     */
    private fun getFormatLiveUrl(): String {
        if (liveFormats.size == 0) return ""
        return when (liveFormats[formatSelection]) {
            context.getString(R.string.rtmp) -> "rtmp://${ServiceFactory.getHost()}/live/live"
            context.getString(R.string.rtsp) -> "rtsp://${ServiceFactory.getHost()}/live/live"
            context.getString(R.string.hls) -> "http://${ServiceFactory.getHost()}:8000/tmp/live/live.m3u8"
            else -> {
                "rtmp://${ServiceFactory.getHost()}/live/live"
            }
        }
    }

    fun getLiveParam(): LiveParam {
        return getLiveParamForCustom(null)
    }

    /**
     * Builds the request from the shared dimensions and modes. With saving of originals off, the
     * original size becomes 2560x1920. The bitrate is scaled by 1000, so 40 gives 40000. Built-in
     * mode derives the URL from formatMode. Custom mode joins server and key with "/", even when
     * they are empty. HDMI sends neither a format nor a URL. The when over formatMode has no else
     * branch, so it must cover every FORMAT value.
     */
    fun getLiveParamForCustom(properties: PropertyOptions?): LiveParam {
        var originW = liveOriginW
        var originH = liveOriginH
        if (!saveOriginChecked) {
            originW = 2560
            originH = 1920
        }
        var stitchW = liveStitchW
        var stitchH = liveStitchH
        val stitchBitrate = liveStitchBitrate * 1000
        val algorithm = if (stitchModeEnabled.get()) {
            if (stitchModeSelection == 0) {
                StitchingOptions.Algorithm.NORMAL.toString()
            } else {
                StitchingOptions.Algorithm.OPTICAL_FLOW.toString()
            }
        } else {
            null
        }
        return when (mode) {
            LIVE_MODE_BUILD_IN -> {
                LiveParam.Factory.buildInParam(contentMode, originW, originH, 60000, stitchW, stitchH, stitchBitrate, 30f, projectionMode.toString(), formatMode, when(formatMode) {
                    LiveStitchingOptions.FORMAT.RTMP -> "rtmp://${ServiceFactory.getHost()}/live/live"
                    LiveStitchingOptions.FORMAT.RTSP -> "rtsp://${ServiceFactory.getHost()}/live/live"
                    LiveStitchingOptions.FORMAT.HLS -> "http://${ServiceFactory.getHost()}:8000/tmp/live/live.m3u8"
                }, saveOriginChecked, saveStitchChecked, properties, algorithm)
            }
            LIVE_MODE_CUSTOM_RTMP -> {
                LiveParam.Factory.customRtmpParam(contentMode, originW, originH, 60000, stitchW, stitchH, stitchBitrate, 30f, projectionMode.toString(), formatMode,  "${CameraProperty2.liveServer}/${CameraProperty2.liveKey}", saveOriginChecked, saveStitchChecked, properties, algorithm)
            }
            LIVE_MODE_HDMI -> {
                LiveParam.Factory.hdmiParam(contentMode, originW, originH, 60000, 30f, projectionMode.toString(), saveOriginChecked, stitchW, stitchH, stitchBitrate, properties, algorithm)
            }
            else -> {
                LiveParam()
            }
        }

    }

    /**
     * The original-stream bitrate is 30000 for panorama and 25000 for stereo when originals are
     * saved, and 0 otherwise. The stitched bitrate is added only when stitched saving is on. For
     * example, panorama with both saves on and a bitrate of 10 calls calcLeftTime(30000, 10000,
     * freeStorage).
     */
    fun estimatedTime(): String {
        val bitrate = when(contentMode) {
            StitchingOptions.Mode.PANO -> {
                if (saveOriginChecked) 30000
                else 0
            }
            StitchingOptions.Mode.STEREO -> {
                if (saveOriginChecked) 25000
                else 0
            }
        }
        return if (saveStitchChecked) {
            calcLeftTime(bitrate, liveStitchBitrate * 1000, ProCamera.freeStorage)
        } else {
            calcLeftTime(bitrate, 0, ProCamera.freeStorage)
        }
    }

    /**
     * When the camera reports no projections, the stereo list is used whatever the content type;
     * otherwise the list follows contentMode.
     */
    private fun updateLiveProjection() {
        spLiveProjection.clear()
        if (liveProjections.isEmpty()) {
            spLiveProjection.clear()
            spLiveProjection.addAll(getStringArray(R.array.projection_type_3d_pro2))
        } else {
            updateLiveProjectionForContentTypeAndMode()
        }
    }

    private fun updateLiveProjectionForContentTypeAndMode() {
        when (contentMode) {
            StitchingOptions.Mode.PANO -> spLiveProjection.addAll(getStringArray(R.array.projection_type_pano))
            StitchingOptions.Mode.STEREO -> spLiveProjection.addAll(getStringArray(R.array.projection_type_3d_pro2))
        }
    }

    /**
     * Lower bound 1: a click at 1 leaves the value at 1.
     */
    fun onLeftBitrateClick(view: View) {
        liveStitchBitrate = if (liveStitchBitrate > 1) liveStitchBitrate - 1 else 1
    }

    /**
     * Upper bound 60: a click at 60 leaves the value at 60.
     */
    fun onRightBitrateClick(view: View) {
        liveStitchBitrate = if (liveStitchBitrate < 60) liveStitchBitrate + 1 else 60
    }

    /**
     * Without an SD card, both save switches are unchecked and the original switch is locked. Once
     * a card is present, only the original switch is unlocked again, and only if it was locked;
     * the stitched switch's clickability is not touched here.
     */
    fun updateSwitchBySdCardState() {
        if (!ProCamera.hasSdCard) {
            saveOriginChecked = false
            saveOriginClickable.set(false)
            saveOriginEnabled.set(false)
            saveStitchChecked = false
        } else {
            if (!saveOriginClickable.get()) {
                saveOriginClickable.set(true)
                saveOriginEnabled.set(true)
            }
        }
    }

    fun updateLiveFormatUrl() {
        when(mode) {
            LIVE_MODE_BUILD_IN -> {
                liveUrl = getFormatLiveUrl()
            }

            LIVE_MODE_CUSTOM_RTMP -> {
                liveUrl = if (CameraProperty2.liveServer.isNotEmpty() || CameraProperty2.liveKey.isNotEmpty()) {
                    "${CameraProperty2.liveServer}/${CameraProperty2.liveKey}"
                } else {
                    context.getString(R.string.format_url_tips)
                }
            }
        }
    }

    private fun updateLiveFramerate() {
        liveFramerate = 30
    }

    /**
     * The stitch list is rebuilt first because it depends on the projection. Then the origin list
     * and stitch size are set per projection, and finally the origin size. The size lookups reuse
     * the current selection indices without fitting them to the new lists.
     */
    private fun updateLiveResolutionForOriginOrStitch() {
        Timber.i("updateLiveResolutionForOriginOrStitch: liveModePos:$mode, contentType:$contentMode")
        when (contentMode) {
            StitchingOptions.Mode.PANO -> { // 全景
                updateLiveStitchResolutionForPano()
                when (projectionMode) {
                    StitchingOptions.Map.FLAT -> {
                        updateLiveOriginResolutionForPanoFlat()
                        setLiveStitchWidthOrHeightForPanoFlat()
                    }
                    StitchingOptions.Map.CUBE -> {
                        updateLiveOriginResolutionForPanoCube()
                        setLiveStitchWidthOrHeightForPanoCube()
                    }
                }
                setLiveOriginWidthOrHeightForPano()
            }

            StitchingOptions.Mode.STEREO -> {
                updateLiveStitchResolutionFor3D()
                when(projectionMode) {
                    StitchingOptions.Map.FLAT -> {
                        updateLiveOriginResolutionFor3DFlat()
                        setLiveStitchWidthOrHeightFor3DFlat()
                    }
                    StitchingOptions.Map.CUBE -> {
                        updateLiveOriginResolutionFor3DCube()
                        setLiveStitchWidthOrHeightFor3DCube()
                    }
                }
                setLiveOriginWidthOrHeightFor3D()
            }
        }
    }

    /**
     * Flat and cube panorama use the same single-lens list.
     */
    private fun updateLiveOriginResolutionForPanoFlat() {
        spLiveSingleLensResolution.clear()
        spLiveSingleLensResolution.addAll(getStringArrayFormatFps(R.array.live_origin_resolution_pano2))
    }

    private fun updateLiveOriginResolutionForPanoCube() {
        spLiveSingleLensResolution.clear()
        spLiveSingleLensResolution.addAll(getStringArrayFormatFps(R.array.live_origin_resolution_pano2))
    }

    /**
     * Flat and cube stereo also share one single-lens list.
     */
    private fun updateLiveOriginResolutionFor3DFlat() {
        spLiveSingleLensResolution.clear()
        spLiveSingleLensResolution.addAll(getStringArrayFormatFps(R.array.live_origin_resolution_3d2))
    }

    private fun updateLiveOriginResolutionFor3DCube() {
        spLiveSingleLensResolution.clear()
        spLiveSingleLensResolution.addAll(getStringArrayFormatFps(R.array.live_origin_resolution_3d2))
    }

    /**
     * A cube projection uses its own panorama stitch list; every other projection uses the flat
     * one.
     */
    private fun updateLiveStitchResolutionForPano() {
        spLiveStitchResolution.clear()
        if (projectionMode == StitchingOptions.Map.CUBE) spLiveStitchResolution.addAll(getStringArrayFormatFps(R.array.live_stitch_resolution_pano_for_cube2))
        else spLiveStitchResolution.addAll(getStringArrayFormatFps(R.array.live_stitch_resolution_pano2))
    }

    private fun updateLiveStitchResolutionFor3D() {
        spLiveStitchResolution.clear()
        if (projectionMode == StitchingOptions.Map.CUBE) spLiveStitchResolution.addAll(getStringArrayFormatFps(R.array.live_stitch_resolution_3d_for_cube2))
        else spLiveStitchResolution.addAll(getStringArrayFormatFps(R.array.live_stitch_resolution_3d2))
    }

    /**
     * Recomputes only the stitch size; the origin list is reloaded, but the origin size stays as
     * it was.
     */
    private fun updateLiveStitchWidthOrHeight() {
        when (contentMode) {
            StitchingOptions.Mode.PANO -> { // 全景
                when (projectionMode) {
                    StitchingOptions.Map.FLAT -> {
                        setLiveStitchWidthOrHeightForPanoFlat()
                        updateLiveOriginResolutionForPanoFlat()
                    }
                    StitchingOptions.Map.CUBE -> {
                        setLiveStitchWidthOrHeightForPanoCube()
                        updateLiveOriginResolutionForPanoCube()
                    }
                }
            }

            StitchingOptions.Mode.STEREO -> {
                when(projectionMode) {
                    StitchingOptions.Map.FLAT -> {
                        setLiveStitchWidthOrHeightFor3DFlat()
                        updateLiveOriginResolutionFor3DFlat()
                    }
                    StitchingOptions.Map.CUBE -> {
                        setLiveStitchWidthOrHeightFor3DCube()
                        updateLiveOriginResolutionFor3DCube()
                    }
                }
            }
        }
    }

    private fun updateLiveOriginWidthOrHeight() {
        when (contentMode) {
            StitchingOptions.Mode.PANO -> setLiveOriginWidthOrHeightForPano()
            StitchingOptions.Mode.STEREO -> setLiveOriginWidthOrHeightFor3D()
        }
    }

    private fun setLiveStitchWidthOrHeightForPanoFlat() {
        initStitchSpec(LiveSpec2.stitchPanoFlatList, stitchResolutionSelection)
    }

    private fun setLiveStitchWidthOrHeightForPanoCube() {
        initStitchSpec(LiveSpec2.stitchPanoCubeList, stitchResolutionSelection)
    }

    private fun setLiveStitchWidthOrHeightFor3DFlat() {
        initStitchSpec(LiveSpec2.stitch3dFlatList, stitchResolutionSelection)
    }

    private fun setLiveStitchWidthOrHeightFor3DCube() {
        initStitchSpec(LiveSpec2.stitch3dCubeList, stitchResolutionSelection)
    }

    /**
     * Leaves the previous size in place when the position is outside the list. For example,
     * position 5 in a three-entry list changes nothing.
     */
    private fun initStitchSpec(specList: Array<Spec>, position: Int) {
        if (checkIndex(specList, position)) {
            val spec = specList[position]
            liveStitchW = spec.w
            liveStitchH = spec.h
        }
    }

    private fun setLiveOriginWidthOrHeightForPano() {
        initOriginSpec(LiveSpec2.originPanoList, singleResolutionSelection)
    }

    private fun setLiveOriginWidthOrHeightFor3D() {
        initOriginSpec(LiveSpec2.origin3dList, singleResolutionSelection)
    }

    private fun initOriginSpec(specList: Array<Spec>, position: Int) {
        if (checkIndex(specList, position)) {
            val spec = specList[position]
            liveOriginW = spec.w
            liveOriginH = spec.h
        }
    }

    /**
     * True when position is below the array size; a size of 4 accepts positions 0 to 3.
     */
    private fun checkIndex(specArray: Array<Spec>, position: Int): Boolean {
        return position < specArray.size
    }

    /**
     * Captures the current selections, their display strings, and the server and key for a
     * template. The format is null outside built-in and custom RTMP modes. getStitchResolutionStr
     * and getOriginResolutionStr throw when a selection is beyond its list.
     */
    fun createLive(exposure: Exposure, property: Property, curves: Curves): Live {
        val format = if(mode == LIVE_MODE_BUILD_IN || mode == LIVE_MODE_CUSTOM_RTMP) {
            formatSelection
        } else {
            null
        }
        val general = Live.General(mode, contentTypeSelection, projectionSelection, format, stitchResolutionSelection, getStitchResolutionStr(), liveFramerate, liveStitchBitrate, singleResolutionSelection, getOriginResolutionStr(), liveUrl, saveOriginChecked, saveStitchChecked, CameraProperty2.liveServer, CameraProperty2.liveKey)
        return Live(general, exposure, property, curves)
    }

    /**
     * Serializes both the template and the matching LiveParam to JSON with Gson and hands the two
     * strings to TemplateOpActivity2.toBundle, along with the preview's current icon position.
     */
    fun createLiveBundle(exposure: Exposure, property: Property, curves: Curves, properties: PropertyOptions?): Bundle {
        val live = createLive(exposure, property, curves)
        val liveStr: String = Gson().toJson(live)
        val liveParamStr: String = Gson().toJson(getLiveParamForCustom(properties))
        return TemplateOpActivity2.toBundle(liveStr, liveParamStr, 0, PreviewViewModel2.currentIconPosition)
    }
}
