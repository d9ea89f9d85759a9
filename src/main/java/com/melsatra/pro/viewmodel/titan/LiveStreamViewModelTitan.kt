/*
 * Holds the state of the camera's live-streaming settings screen. Each bindable setter records
 * whether the value changed and writes the choice to CameraPropertyTitan, then rebuilds the
 * spinner lists, stitch and origin dimensions, framerate or stream URL that depend on it. The mode
 * and content type decide which string arrays and LiveSpecTitan spec lists apply, and the
 * resolution indices pick a width and height from those lists. getLiveParamForCustom turns this
 * state into a LiveParam for starting a stream, and createLive and createLiveBundle turn it into a
 * template; applyGeneral loads a template back in a fixed order. startLive and stopLive subscribe
 * the interactors to responseObserver, and the overridden process handlers update camera state
 * flags and post the result to live.
 */
package com.melsatra.pro.viewmodel.titan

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
import com.melsatra.pro.model.cache.CameraPropertyTitan
import com.melsatra.pro.ui.component.titan.TemplateOpActivityTitan
import com.melsatra.pro.viewmodel.ViewModel
import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.prosdk.api.bean.LiveParam
import com.melsatra.prosdk.api.bean.options.LiveStitchingOptions
import com.melsatra.prosdk.api.bean.options.PropertyOptions
import com.melsatra.prosdk.api.bean.options.StitchingOptions
import com.melsatra.prosdk.api.bean.options.StitchingOptions.Map
import com.melsatra.prosdk.camera.LiveSpecTitan
import com.melsatra.prosdk.camera.Spec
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

/**
 * Both interactors default to null. startLive then does nothing at all, not even statistics, and
 * stopLive subscribes to nothing.
 */
class LiveStreamViewModelTitan @Inject constructor(
        private val startLiveInteract: StartLiveInteract? = null,
        private val stopLiveInteract: StopLiveInteract? = null,
        context: Context
) : ViewModel(context) {

    var disposable: Disposable? = null

    /**
     * These values are the positions used by mode. Any other value changes no visibility in
     * updateLiveMode, gives an empty statistics action in startLive, and yields a bare LiveParam()
     * from getLiveParamForCustom.
     */
    companion object {
        const val LIVE_MODE_BUILD_IN = 0
        const val LIVE_MODE_CUSTOM_RTMP = 1
        const val LIVE_MODE_HDMI = 2
    }

    /**
     * Becomes true when startLive subscribes, and goes back to false in processStartLive,
     * onLiveError or stopLive.
     */
    var isConnecting = false

    val showLive = ObservableInt(View.GONE)
    /**
     * Refilled from R.array.content_type each time a mode's visibility is applied, so the
     * content-type spinner always shows the full array.
     */
    val contentType = ObservableArrayList<String>()
    val spContentTypeEnabled = ObservableBoolean(true)

    /**
     * Rebuilt whenever the content type or projection changes. stitchResolutionSelection indexes
     * into this list, both for display and for the spec lookup.
     */
    val spLiveStitchResolution = ObservableArrayList<String>()
    val spLiveStitchResolutionEnabled = ObservableBoolean(true)

    /**
     * Rebuilt together with the stitch list. singleResolutionSelection indexes into it.
     */
    val spLiveSingleLensResolution = ObservableArrayList<String>()
    val spLiveSingleLensResolutionEnabled = ObservableBoolean(true)

    /**
     * Set to GONE in HDMI mode or when the camera reports no live formats.
     */
    val showLiveFormat = ObservableInt(View.GONE)
    val spLiveProjection = ObservableArrayList<String>()
    val spLiveProjectionEnabled = ObservableBoolean(true)
    /**
     * Display copy of liveFormats. In custom RTMP mode "rtmp" is renamed to "rtmp/rtmps" and "hls"
     * is removed, so a position here can name a different entry than the same position in
     * liveFormats.
     */
    val spLiveFormat = ObservableArrayList<String>()
    val spLiveFormatEnabled = ObservableBoolean(true)
    val spLiveModeEnabled = ObservableBoolean(true)

    val showFramerate = ObservableInt(View.VISIBLE)

    val showSingleResolution = ObservableInt(View.VISIBLE)
    val showStreamUrl = ObservableInt(View.VISIBLE)
    val showStreamUrlArrow = ObservableInt(View.VISIBLE)
    val enabledLayoutLiveStreamingUrl = ObservableBoolean(true)

    val enabledLiveStitchBitrate = ObservableBoolean(true)

    /**
     * Derived from contentTypeSelection, with 0 giving PANO and 1 giving STEREO. Any other index
     * keeps the previous mode. It selects the resolution arrays, the spec lists and the projection
     * list.
     */
    private var contentMode: StitchingOptions.Mode = StitchingOptions.Mode.PANO
    /**
     * Only checked for emptiness. When it is empty, the projection spinner falls back to the 3D
     * projection array.
     */
    var liveProjections: ArrayList<String> = ArrayList()
    /**
     * Formats the camera supports, in reverse order. getFormatLiveUrl indexes it with
     * formatSelection.
     */
    private var liveFormats: ArrayList<String> = ArrayList()

    /**
     * Posts true when a start succeeds, and false on a stop or a failed start. Because postValue
     * is used, the callbacks may run off the main thread.
     */
    val live = MutableLiveData<Boolean>()

    /**
     * Defaults that stay in place until a spec lookup succeeds. They are overwritten only by
     * initStitchSpec and initOriginSpec.
     */
    private var liveStitchW = 3840
    private var liveStitchH = 1920
    /**
     * 2560x1920 is also the origin size getLiveParamForCustom sends whenever saving the origin is
     * off.
     */
    private var liveOriginW = 2560
    private var liveOriginH = 1920

    var startTimer = false

    /**
     * Property initializers assign backing fields without calling the custom setters. So the
     * stored CameraPropertyTitan selections do not rebuild anything here, and the lists start as
     * the panoramic arrays until a setter runs.
     */
    init {
        contentType.addAll(getStringArray(R.array.content_type))

        spLiveStitchResolution.addAll(getStringArrayFormatFps(R.array.live_stitch_resolution_pano_titan))
        spLiveSingleLensResolution.addAll(getStringArrayFormatFps(R.array.live_origin_resolution_pano_titan))
        liveProjections = initProjections()
        liveFormats = initFormats()
    }

    /**
     * The setter runs its updates even when the value is unchanged; valueChanged is only set on a
     * real change. Choosing 1 switches to STEREO, reloads the 3D resolution arrays and the
     * stitch3d spec lists, refills the projection spinner and resets the framerate to 30.
     */
    @get:Bindable
    var contentTypeSelection: Int = CameraPropertyTitan.liveContentType
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            when (value) {
                0 -> contentMode = StitchingOptions.Mode.PANO
                1 -> contentMode = StitchingOptions.Mode.STEREO
            }
            CameraPropertyTitan.liveContentType = contentTypeSelection
            notifyPropertyChanged(BR.contentTypeSelection)
            updateLiveResolutionForOriginOrStitch()
            updateLiveProjection()
            updateLiveFramerate()
        }

    /**
     * 0 maps to FLAT and 1 maps to CUBE. Any other index keeps the previous projection.
     */
    private var projectionMode: Map = Map.FLAT
    /**
     * Unlike contentTypeSelection, this setter sends no property notification and leaves the
     * framerate alone. applyGeneral notifies for it explicitly.
     */
    @get:Bindable
    var projectionSelection: Int = CameraPropertyTitan.projectionType
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            when (value) {
                0 -> projectionMode = Map.FLAT
                1 -> projectionMode = Map.CUBE
            }
            CameraPropertyTitan.projectionType = projectionSelection
            updateLiveResolutionForOriginOrStitch()
            updateLiveProjection()
        }

    /**
     * Decides the URL scheme and format that getLiveParamForCustom sends in built-in mode. It
     * defaults to RTMP.
     */
    private var formatMode: LiveStitchingOptions.FORMAT = LiveStitchingOptions.FORMAT.RTMP
    /**
     * The setter refreshes liveUrl but sends no notification for this property itself, so
     * applyGeneral notifies after setting it.
     */
    @get:Bindable
    var formatSelection: Int = CameraPropertyTitan.format
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            // formatMode follows the format name shown at the selected position.
            formatMode = liveFormatOf(spLiveFormat.getOrNull(value) ?: liveFormats.getOrNull(value)) ?: formatMode
            CameraPropertyTitan.format = formatSelection
            updateLiveFormatUrl()
        }

    /**
     * This index is applied to the current stitch spec list. If it is out of range there, the
     * previous stitch width and height stay in place. The single-lens list is also reloaded here.
     */
    @get:Bindable
    var stitchResolutionSelection: Int = CameraPropertyTitan.liveResolution
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            CameraPropertyTitan.liveResolution = stitchResolutionSelection
            updateLiveStitchWidthOrHeight()
            updateLiveFramerate()
        }

    /**
     * This index is applied to the panoramic or 3D origin spec list, chosen by contentMode. If it
     * is out of range, the previous origin size is kept.
     */
    @get:Bindable
    var singleResolutionSelection: Int = CameraPropertyTitan.liveSingleResolution
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            CameraPropertyTitan.liveSingleResolution = singleResolutionSelection
            updateLiveOriginWidthOrHeight()
            updateLiveFramerate()
        }

    /**
     * Both getters read the current spinner lists, so the selection must be within the list that
     * is loaded; otherwise the list access throws.
     */
    val originResolutionStr: String
        get() = spLiveSingleLensResolution[singleResolutionSelection]
    val stitchResolutionStr: String
        get() = spLiveStitchResolution[stitchResolutionSelection]

    /**
     * These are switched off only by updateSwitchBySdCardState when no SD card is present, and
     * switched back on by the mode views or when a card returns.
     */
    var saveOriginEnabled = ObservableBoolean(true)
    var saveOriginClickable = ObservableBoolean(true)
    /**
     * Persisted to CameraPropertyTitan. When it is false, getLiveParamForCustom sends 2560x1920 as
     * the origin size, and estimatedTime counts no origin bitrate.
     */
    @get:Bindable
    var saveOriginChecked = CameraPropertyTitan.liveSaveOrigin
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            CameraPropertyTitan.liveSaveOrigin = saveOriginChecked
            notifyPropertyChanged(BR.saveOriginChecked)
        }

    /**
     * showLiveHDMI switches these off and unchecks the box. The built-in and custom modes switch
     * them back on.
     */
    var saveStitchEnabled = ObservableBoolean(true)
    var saveStitchClickable = ObservableBoolean(true)
    @get:Bindable
    var saveStitchChecked = CameraPropertyTitan.liveSaveStitch
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value

            CameraPropertyTitan.liveSaveStitch = saveStitchChecked

            notifyPropertyChanged(BR.saveStitchChecked)
        }

    /**
     * The setter applies the whole mode update even when the value is unchanged, but sends no
     * notification for mode itself. applyGeneral sends that notification.
     */
    @get:Bindable
    var mode: Int = CameraPropertyTitan.liveMode
        set(value) {
            if (field!= value) {
                valueChanged = true
            }
            field = value
            updateLiveMode(mode)
        }

    /**
     * Not persisted. updateLiveFormatUrl derives it for built-in and custom modes, and a template
     * can overwrite it.
     */
    @get:Bindable
    var liveUrl: String = ""
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            notifyPropertyChanged(BR.liveUrl)
        }

    /**
     * The content-type, stitch and single-resolution setters reset it to 30. createLive saves it
     * in templates, while getLiveParamForCustom passes the literal 30f.
     */
    @get:Bindable
    var liveFramerate: Int = 30
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            notifyPropertyChanged(BR.liveFramerate)
        }

    /**
     * Counted in thousands when used: getLiveParamForCustom and estimatedTime multiply it by 1000,
     * so 8 is sent as 8000. The arrow buttons keep it between 1 and 60.
     */
    @get:Bindable
    var liveStitchBitrate: Int = CameraPropertyTitan.liveStitchBitrate
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            CameraPropertyTitan.liveStitchBitrate = liveStitchBitrate
            notifyPropertyChanged(BR.liveStitchBitrate)
        }

    @get:Bindable
    val progressChangeListener: DiscreteSeekBar.OnProgressChangeListener = object : DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
            if (fromUser) {
                liveStitchBitrate = value
            }
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) {

        }

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) {

        }
    }

    /**
     * Builds a new list from the supported projections, so later changes to this list do not touch
     * ProCamera's list.
     */
    private fun initProjections(): ArrayList<String> {
        return ArrayList<String>(ProCamera.supportProjections)
    }

    /**
     * Clears the field and refills it with the supported formats in reverse order, then returns
     * that same list. For example, a support list of [rtmp, rtsp, hls] becomes [hls, rtsp, rtmp].
     * getFormatLiveUrl calls this again when the list is empty.
     */
    private fun initFormats(): ArrayList<String> {
        liveFormats.clear()
        ProCamera.supportLiveFormats.reversed().forEach {
            liveFormats.add(it)
        }

        return liveFormats
    }

    /**
     * Persists the mode, then rebuilds the resolutions, projections and URL before applying the
     * mode's visibility. In HDMI mode updateLiveFormatUrl leaves liveUrl untouched.
     */
    private fun updateLiveMode(pos: Int) {
        CameraPropertyTitan.liveMode = pos

        updateLiveResolutionForOriginOrStitch()
        updateLiveProjection()
        updateLiveFormatUrl()

        when (pos) {
            LIVE_MODE_BUILD_IN -> showLiveBuildIn()
            LIVE_MODE_CUSTOM_RTMP -> showLiveCustomRtmp()
            LIVE_MODE_HDMI -> showLiveHDMI()
        }
    }

    /**
     * Order matters: mode runs first so the visible lists are built for that mode, and content
     * type and projection come next so the resolution lists and specs exist before the stitch and
     * single-lens indices are applied to them. The content-type, stitch and single-resolution
     * setters each reset liveFramerate to 30, so the template's framerate is applied after them.
     */
    fun applyGeneral(general: Live.General) {
        // Going through the setter runs updateLiveMode. The notification follows because the
        // setter does not send one.
        this.mode = general.modeSelection
        notifyPropertyChanged(BR.mode)

        this.contentTypeSelection = general.contentTypeSelection
        this.projectionSelection = general.projectionSelection
        notifyPropertyChanged(BR.projectionSelection)
        //format: rtmp rtsp hls
        general.formatSelection?.let {
            this.formatSelection = it.toInt()
            notifyPropertyChanged(BR.formatSelection)
        }
        general.stitchResolutionSelection?.let {
            this.stitchResolutionSelection = it.toInt()
            notifyPropertyChanged(BR.stitchResolutionSelection)
        }
        // Applied without a range check, so a template can set a value outside the 1–60 range the
        // buttons keep.
        general.bitrate?.let {
            this.liveStitchBitrate = it.toInt()
        }
        this.singleResolutionSelection = general.originResolutionSelection
        notifyPropertyChanged(BR.singleResolutionSelection)
        // Set after all the setters that reset the framerate to 30, so the template's value
        // survives.
        general.framerate?.let {
            this.liveFramerate = it.toInt()
        }

        //mode: LIVE_MODE_CUSTOM_RTMP
        general.liveUrl?.let {
            this.liveUrl = it
        }
        // Server and key go straight to CameraPropertyTitan without recomputing liveUrl, so the
        // displayed URL is the template's liveUrl, if it has one.
        general.server?.let {
            CameraPropertyTitan.liveServer = it
        }
        general.key?.let {
            CameraPropertyTitan.liveKey = it
        }
        // Applied after the mode, so in HDMI mode the template's saveStitchChecked replaces the
        // false that showLiveHDMI set.
        this.saveOriginChecked = general.saveOriginChecked
        this.saveStitchChecked = general.saveStitchChecked
    }

    /**
     * Shows the format spinner with liveFormats unchanged and hides the URL arrow. When there are
     * no formats, spLiveFormat keeps whatever it held before.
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
     * Example: liveFormats [hls, rtsp, rtmp] is shown as [rtsp, rtmp/rtmps]. The arrow next to the
     * URL is visible only in this mode.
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
            // Replacing the entry at its own index keeps the list size, so the iteration visits
            // each element once.
            spLiveFormat.forEach {
                if (it == "rtmp") {
                    spLiveFormat.set(spLiveFormat.indexOf(it), "rtmp/rtmps")
                }
            }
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
     * HDMI sends no format or URL. Saving the stitch is forced off through the setter, so the off
     * state is also persisted. showStreamUrlArrow is not changed here.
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
     * The statistic is recorded before the start request is sent, with the action name taken from
     * the current mode. isConnecting is set only when the interactor exists.
     */
    fun startLive(liveParam: LiveParam, statisticParam: JsonObject) {
        startLiveInteract?.let {
            val romVersionStr = ProCamera.romVersionStr
            val action = when (mode) {
                LIVE_MODE_BUILD_IN -> "live_buildin"
                LIVE_MODE_CUSTOM_RTMP -> "live_custom"
                LIVE_MODE_HDMI -> "live_hdmi"
                else -> ""
            }
            val statistic = StatisticalManager.takeLive(
                    action, ProCamera.serial, romVersionStr, context.getVersionName(), context.getSystemVersion(), getModel(), context.getIp(), statisticParam)
            App.instance.recordStatistic(statistic)

            isConnecting = true
            it.start(liveParam).subscribe(responseObserver)
        }
    }

    /**
     * Reached only from processError for a failed START_LIVE, so observers of live see false.
     */
    private fun onLiveError() {
        isConnecting = false

        live.postValue(false)
    }

    /**
     * isConnecting is cleared before the stop request is sent, without waiting for the response.
     */
    fun stopLive() {
        isConnecting = false

        stopLiveInteract?.stop()?.subscribe(responseObserver)
    }

    /**
     * Clears state 256 and sets state 16 on the camera API. processStopLive clears 16 again.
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

        // Clears state 512 as well as the state 16 that processStartLive set.
        ProCameraApi.clearState(512)
        ProCameraApi.clearState(16)

        live.postValue(false)
    }

    /**
     * The base handler always runs first. Only a START_LIVE failure resets isConnecting and posts
     * false; other commands' errors are left to the base class.
     */
    override fun processError(cameraResponse: CameraResponse) {
        super.processError(cameraResponse)

        if (cameraResponse.name == CameraRequest.Command.START_LIVE.toString()) {
            onLiveError()
        }
    }

    // Stream URL on the camera for the selected built-in format
    private fun getFormatLiveUrl(): String {
        // If the camera still reports no formats after a reload, the RTMP URL is returned.
        var liveUrl = ""

        if (0 == liveFormats.size) {
            initFormats()
            if (0 == liveFormats.size) {
                liveUrl = "rtmp://" + ServiceFactory.getHost() + "/live/live"
                return liveUrl
            }
        }

        // Compares the format name with localized string resources. A name that matches none of
        // them falls back to the RTMP URL.
        when (liveFormats[formatSelection]) {
            context.getString(R.string.rtmp) -> {
                liveUrl = "rtmp://" + ServiceFactory.getHost() + "/live/live"
            }
            context.getString(R.string.rtsp) -> {
                liveUrl = "rtsp://" + ServiceFactory.getHost() + "/live/live"
            }
            context.getString(R.string.hls) -> {
                liveUrl = "http://" + ServiceFactory.getHost() + ":" + "8000" + "/tmp/live/live.m3u8"
            }
            else -> {
                liveUrl = "rtmp://" + ServiceFactory.getHost() + "/live/live"
            }
        }

        return liveUrl
    }

    /**
     * Same as getLiveParamForCustom with no property options.
     */
    fun getLiveParam(): LiveParam {
        return getLiveParamForCustom(null)
    }

    /**
     * Builds the request from the current fields. Example: with bitrate 8 and saving the origin
     * turned off, it sends an origin size of 2560x1920 and a bitrate of 8000.
     */
    fun getLiveParamForCustom(properties: PropertyOptions?): LiveParam {
        var originW = liveOriginW
        var originH = liveOriginH
        if (!saveOriginChecked) {
            originW = 2560
            originH = 1920
        }
        var bitrate = liveStitchBitrate * 1000

        return when (mode) {
            LIVE_MODE_BUILD_IN -> {
                // In built-in mode the URL comes from formatMode, not from the liveUrl field.
                val format = when (formatMode) {
                    LiveStitchingOptions.FORMAT.RTMP -> "rtmp://" + ServiceFactory.getHost() + "/live/live"
                    LiveStitchingOptions.FORMAT.RTSP -> "rtsp://" + ServiceFactory.getHost() + "/live/live"
                    LiveStitchingOptions.FORMAT.HLS -> "http://" + ServiceFactory.getHost() + ":" + "8000" + "/tmp/live/live.m3u8"
                }

                LiveParam.Factory.buildInParam(
                        contentMode,
                        originW,
                        originH,
                        30000,
                        liveStitchW,
                        liveStitchH,
                        bitrate,
                        30f,
                        projectionMode.toString(),
                        formatMode,
                        format,
                        saveOriginChecked,
                        saveStitchChecked,
                        properties
                )
            }
            LIVE_MODE_CUSTOM_RTMP -> {
                // Server and key are joined with "/", so server "S" and key "K" give "S/K". An
                // empty key gives "S/".
                val rtmp = CameraPropertyTitan.liveServer + "/" + CameraPropertyTitan.liveKey
                LiveParam.Factory.customRtmpParam(
                        contentMode,
                        originW,
                        originH,
                        30000,
                        liveStitchW,
                        liveStitchH,
                        bitrate,
                        30f,
                        projectionMode.toString(),
                        formatMode,
                        rtmp,
                        saveOriginChecked,
                        saveStitchChecked,
                        properties
                )
            }
            LIVE_MODE_HDMI -> {
                // HDMI sends no format or URL, and passes saveOriginChecked but no stitch-saving
                // flag.
                LiveParam.Factory.hdmiParam(
                        contentMode,
                        originW,
                        originH,
                        30000,
                        30f,
                        projectionMode.toString(),
                        saveOriginChecked,
                        liveStitchW,
                        liveStitchH,
                        bitrate,
                        properties
                )
            }
            else -> LiveParam()
        }
    }

    /**
     * The origin rate counts only when saving the origin is on, and the stitch rate only when
     * saving the stitch is on. Example: STEREO with both on and bitrate 10 calls
     * calcLeftTime(25000, 10000, freeStorage). With both off it calls calcLeftTime(0, 0,
     * freeStorage).
     */
    fun estimatedTime(): String {
        var contentModeBitrate: Int = when (contentMode) {
            StitchingOptions.Mode.PANO -> if (saveOriginChecked) 30000 else 0
            StitchingOptions.Mode.STEREO -> if (saveOriginChecked) 25000 else 0
        }

        if (saveStitchChecked) {
            return calcLeftTime(contentModeBitrate, liveStitchBitrate * 1000, ProCamera.freeStorage)
        }
        return calcLeftTime(contentModeBitrate, 0, ProCamera.freeStorage)
    }

    /**
     * Clears the list, then refills it either from the 3D fallback array, when the camera reports
     * no projections, or from the array for the current content type.
     */
    private fun updateLiveProjection() {
        spLiveProjection.clear()
        if (liveProjections.isEmpty()) {
            spLiveProjection.clear()
            spLiveProjection.addAll(getStringArray(R.array.projection_type_3d_titan))
        } else {
            updateLiveProjectionForContentTypeAndMode()
        }
    }

    /**
     * Chooses the array from contentMode only. The selected projection does not affect the list.
     */
    private fun updateLiveProjectionForContentTypeAndMode() {
        when (contentMode) {
            StitchingOptions.Mode.PANO -> {
                spLiveProjection.addAll(getStringArray(R.array.projection_type_pano))
            }
            StitchingOptions.Mode.STEREO -> {
                spLiveProjection.addAll(getStringArray(R.array.projection_type_3d_titan))
            }
        }
    }

    /**
     * Lowers the bitrate but never below 1. Both buttons go through the setter, so the change is
     * persisted and notified.
     */
    fun onLeftBitrateClick(view: View) {
        liveStitchBitrate = if (liveStitchBitrate > 1) liveStitchBitrate - 1 else 1
    }

    /**
     * Raises the bitrate but never above 60; at 60 it stays at 60.
     */
    fun onRightBitrateClick(view: View) {
        liveStitchBitrate = if (liveStitchBitrate < 60) liveStitchBitrate + 1 else 60
    }

    /**
     * With no SD card, both save options are unchecked through their setters, so the off state
     * persists. Only the origin toggle is disabled, though. When a card is present, only a
     * disabled origin toggle is re-enabled, and neither checked state is restored.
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

    /**
     * Built-in mode takes the URL from liveFormats. Custom mode shows the hint text only when both
     * the server and the key are empty. HDMI keeps the current liveUrl.
     */
    fun updateLiveFormatUrl() {
        when (mode) {
            LIVE_MODE_BUILD_IN -> liveUrl = getFormatLiveUrl()
            LIVE_MODE_CUSTOM_RTMP -> {
                liveUrl = if (CameraPropertyTitan.liveServer.isEmpty() && CameraPropertyTitan.liveKey.isEmpty()) context.getString(R.string.format_url_tips) else CameraPropertyTitan.liveServer + "/" + CameraPropertyTitan.liveKey
            }
        }
    }

    /**
     * Always 30. It is called by every setter that changes the content type or a resolution.
     */
    private fun updateLiveFramerate() {
        liveFramerate = 30
    }

    /**
     * Order matters here. The stitch list is rebuilt, then the origin list, then the stitch size
     * is looked up for the current projection, and last the origin size. Neither resolution index
     * is reset, so an index past the end of a new list leaves the previous size in place.
     */
    private fun updateLiveResolutionForOriginOrStitch() {
        Timber.i("updateLiveResolutionForOriginOrStitch: liveModePos:$mode, contentType:$contentMode")
        when (contentMode) {
            StitchingOptions.Mode.PANO -> {
                updateLiveStitchResolutionForPano()
                when (projectionMode) {
                    Map.FLAT -> {
                        updateLiveOriginResolutionForPanoFlat()
                        setLiveStitchWidthOrHeightForPanoFlat()
                    }
                    Map.CUBE -> {
                        updateLiveOriginResolutionForPanoCube()
                        setLiveStitchWidthOrHeightForPanoCube()
                    }
                }
                setLiveOriginWidthOrHeightForPano()
            }
            StitchingOptions.Mode.STEREO -> {
                updateLiveStitchResolutionFor3D()
                when (projectionMode) {
                    Map.FLAT -> {
                        updateLiveOriginResolutionFor3DFlat()
                        setLiveStitchWidthOrHeightFor3DFlat()
                    }
                    Map.CUBE -> {
                        updateLiveOriginResolutionFor3DCube()
                        setLiveStitchWidthOrHeightFor3DCube()
                    }
                }
                setLiveOriginWidthOrHeightFor3D()
            }
        }
    }

    /**
     * The flat and cube variants load the same panoramic origin array. Only the stitch arrays
     * differ by projection.
     */
    private fun updateLiveOriginResolutionForPanoFlat() {
        spLiveSingleLensResolution.clear()
        spLiveSingleLensResolution.addAll(getStringArrayFormatFps(R.array.live_origin_resolution_pano_titan))
    }

    private fun updateLiveOriginResolutionForPanoCube() {
        spLiveSingleLensResolution.clear()
        spLiveSingleLensResolution.addAll(getStringArrayFormatFps(R.array.live_origin_resolution_pano_titan))
    }

    private fun updateLiveOriginResolutionFor3DFlat() {
        spLiveSingleLensResolution.clear()
        spLiveSingleLensResolution.addAll(getStringArrayFormatFps(R.array.live_origin_resolution_3d_titan))
    }

    private fun updateLiveOriginResolutionFor3DCube() {
        spLiveSingleLensResolution.clear()
        spLiveSingleLensResolution.addAll(getStringArrayFormatFps(R.array.live_origin_resolution_3d_titan))
    }

    /**
     * CUBE uses its own stitch array, so stitchResolutionSelection can point to a different
     * resolution after the projection changes.
     */
    private fun updateLiveStitchResolutionForPano() {
        spLiveStitchResolution.clear()
        if (projectionMode === Map.CUBE) {
            spLiveStitchResolution.addAll(getStringArrayFormatFps(R.array.live_stitch_resolution_pano_for_cube_titan))
        } else {
            spLiveStitchResolution.addAll(getStringArrayFormatFps(R.array.live_stitch_resolution_pano_titan))
        }
    }

    private fun updateLiveStitchResolutionFor3D() {
        spLiveStitchResolution.clear()
        if (projectionMode === Map.CUBE) {
            spLiveStitchResolution.addAll(getStringArrayFormatFps(R.array.live_stitch_resolution_3d_for_cube_titan))
        } else {
            spLiveStitchResolution.addAll(getStringArrayFormatFps(R.array.live_stitch_resolution_3d_titan))
        }
    }

    /**
     * Updates the stitch size for the current content type and projection, and reloads the
     * matching origin list.
     */
    private fun updateLiveStitchWidthOrHeight() {
        when (contentMode) {
            StitchingOptions.Mode.PANO -> when (projectionMode) {
                Map.FLAT -> {
                    setLiveStitchWidthOrHeightForPanoFlat()
                    updateLiveOriginResolutionForPanoFlat()
                }
                Map.CUBE -> {
                    setLiveStitchWidthOrHeightForPanoCube()
                    updateLiveOriginResolutionForPanoCube()
                }
            }
            StitchingOptions.Mode.STEREO -> when (projectionMode) {
                Map.FLAT -> {
                    setLiveStitchWidthOrHeightFor3DFlat()
                    updateLiveOriginResolutionFor3DFlat()
                }
                Map.CUBE -> {
                    setLiveStitchWidthOrHeightFor3DCube()
                    updateLiveOriginResolutionFor3DCube()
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
        initStitchSpec(LiveSpecTitan.stitchPanoFlatList, stitchResolutionSelection)
    }

    private fun setLiveStitchWidthOrHeightForPanoCube() {
        initStitchSpec(LiveSpecTitan.stitchPanoCubeList, stitchResolutionSelection)
    }

    private fun setLiveStitchWidthOrHeightFor3DFlat() {
        initStitchSpec(LiveSpecTitan.stitch3dFlatList, stitchResolutionSelection)
    }

    private fun setLiveStitchWidthOrHeightFor3DCube() {
        initStitchSpec(LiveSpecTitan.stitch3dCubeList, stitchResolutionSelection)
    }

    /**
     * Applies a spec only when the index is below the array size. Example: with three specs, index
     * 3 leaves liveStitchW and liveStitchH unchanged.
     */
    private fun initStitchSpec(specArray: Array<Spec>, resolutionIndex: Int) {
        if (checkIndex(specArray, resolutionIndex)) {
            val spec = specArray[resolutionIndex]
            liveStitchW = spec.w
            liveStitchH = spec.h
        }
    }

    private fun setLiveOriginWidthOrHeightForPano() {
        initOriginSpec(LiveSpecTitan.originPanoList, singleResolutionSelection)
    }

    private fun setLiveOriginWidthOrHeightFor3D() {
        initOriginSpec(LiveSpecTitan.origin3dList, singleResolutionSelection)
    }

    /**
     * Same guard as initStitchSpec, applied to the origin size.
     */
    private fun initOriginSpec(specArray: Array<Spec>, resolutionIndex: Int) {
        if (checkIndex(specArray, resolutionIndex)) {
            val spec = specArray[resolutionIndex]
            liveOriginW = spec.w
            liveOriginH = spec.h
        }
    }

    private fun checkIndex(resolutionArray: Array<Spec>, resolutionIndex: Int): Boolean {
        return resolutionIndex < resolutionArray.size
    }

    /**
     * The format index is stored only for built-in and custom modes, and is null otherwise. Both
     * resolution indices are stored along with their display strings, so those strings reflect the
     * lists loaded at the time of the call.
     */
    fun createLive(exposure: Exposure, property: Property, curves: Curves): Live {
        val format = when (mode) {
            LIVE_MODE_BUILD_IN -> formatSelection
            LIVE_MODE_CUSTOM_RTMP -> formatSelection
            else -> null
        }
        val generalModel = Live.General(
                mode,
                contentTypeSelection,
                projectionSelection,
                format,
                stitchResolutionSelection,
                stitchResolutionStr,
                liveFramerate,
                liveStitchBitrate,
                singleResolutionSelection,
                originResolutionStr,
                liveUrl,
                saveOriginChecked,
                saveStitchChecked,
                CameraPropertyTitan.liveServer,
                CameraPropertyTitan.liveKey
        )
        return Live(generalModel, exposure, property, curves)
    }

    /**
     * The template and the LiveParam are serialized to JSON separately. Only the LiveParam carries
     * the property options.
     */
    fun createLiveBundle(exposure: Exposure, property: Property, curves: Curves, properties: PropertyOptions?): Bundle {
        val templateModel = createLive(exposure, property, curves)
        val gson = Gson()
        val templateJson = gson.toJson(templateModel)
        val liveParam = getLiveParamForCustom(properties)
        val liveParamJson = gson.toJson(liveParam)
        return TemplateOpActivityTitan.toBundle(templateJson, liveParamJson, 0, PreviewViewModelTitan.currentIconPosition)
    }
}
