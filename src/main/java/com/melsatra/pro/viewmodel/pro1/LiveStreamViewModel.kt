/*
 * Holds the state behind the live-streaming settings screen. Each bindable selection is mirrored
 * into CameraProperty, into either its QR-code fields or its regular fields depending on isQRCode.
 * A change re-runs an update chain that rebuilds the spinner lists, recomputes the stitch and
 * origin width and height and the frame rate, and resets the visibility and enabled flags for the
 * chosen live mode. getLiveParamForCustom turns that state into a LiveParam for startLive,
 * createLive and createLiveBundle serialize it as a template, and applyGeneral loads a template
 * back.
 */
package com.melsatra.pro.viewmodel.pro1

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
import com.melsatra.pro.model.cache.CameraProperty
import com.melsatra.pro.ui.component.pro1.TemplateOpActivity
import com.melsatra.pro.viewmodel.ViewModel
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.prosdk.api.bean.LiveParam
import com.melsatra.prosdk.api.bean.options.LiveStitchingOptions.FORMAT
import com.melsatra.prosdk.api.bean.options.PropertyOptions
import com.melsatra.prosdk.api.bean.options.StitchingOptions.Map
import com.melsatra.prosdk.api.bean.options.StitchingOptions.Mode
import com.melsatra.prosdk.camera.LiveSpec
import com.melsatra.prosdk.camera.Spec
import com.melsatra.statistical.RecordResponse
import com.melsatra.statistical.StatisticalManager
import com.melsatra.template.Curves
import com.melsatra.template.Exposure
import com.melsatra.template.Live
import com.melsatra.template.Property
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import timber.log.Timber

/**
 * The two interacts are nullable: when either is null, startLive or stopLive does nothing.
 * isQRCode decides, for every property below, whether the qrCode* or the plain CameraProperty
 * fields are read at construction and written on change.
 */
class LiveStreamViewModel @Inject constructor(
        private val startLiveInteract: StartLiveInteract? = null,
        private val stopLiveInteract: StopLiveInteract? = null,
        context: Context,
        private val isQRCode: Boolean
) : ViewModel(context) {

    /**
     * Subscription of the one-second timer; stopTimer disposes it.
     */
    var disposable: Disposable? = null
    /**
     * Guards startTimer so that a second call does not start another interval while one is
     * running.
     */
    var startTimer = false

    /**
     * Only its emptiness is checked, in updateLiveProjection, to choose between the 3D fallback
     * list and the content-type based lists.
     */
    var liveProjections = ArrayList<String>()
    /**
     * Raw format names. spLiveFormat is built from them, and getFormatLiveUrl indexes them with
     * formatSelection.
     */
    private var liveFormats = ArrayList<String>()
    val showLive = ObservableInt(View.GONE)
    /**
     * Rebuilt by every show* method; the aerial mode leaves a single panorama entry.
     */
    val contentType = ObservableArrayList<String>()
    val spContentTypeEnabled = ObservableBoolean(true)
    val spLiveStitchResolution = ObservableArrayList<String>()
    val spLiveStitchResolutionEnabled = ObservableBoolean(true)
    val spLiveSingleLensResolution = ObservableArrayList<String>()
    val spLiveSingleLensResolutionEnabled = ObservableBoolean(true)
    /**
     * Set to GONE when there are no formats, and in the HDMI and aerial modes.
     */
    val showLiveFormat = ObservableInt(View.GONE)
    val spLiveProjection = ObservableArrayList<String>()
    val spLiveProjectionEnabled = ObservableBoolean(true)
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
     * Follows contentTypeSelection (0 is PANO, 1 is STEREO). It picks the resolution lists, the
     * frame rate, and the playRate and gyroDuration sent in LiveParam.
     */
    private var contentMode = Mode.PANO
    /**
     * Follows projectionSelection (0 is FLAT, 1 is CUBE). It picks the stitch resolution list and
     * the LiveSpec table, and its toString() is passed to LiveParam.
     */
    private var projectionMode = Map.FLAT

    /**
     * Used only by the built-in branch of getLiveParamForCustom to pick the server URL scheme.
     */
    private var formatMode = FORMAT.RTMP

    /**
     * Set to true by processStartLive and to false by processStopLive. postValue lets those hooks
     * run off the main thread.
     */
    val live = MutableLiveData<Boolean>()

    /**
     * Index into contentType. The setter marks valueChanged only when the value really changes,
     * but it always persists, notifies and reruns the update chain, so assigning the same value
     * again still refreshes the lists.
     */
    @get:Bindable
    var contentTypeSelection = if (isQRCode) CameraProperty.qrCodeLiveContentType else CameraProperty.liveContentType
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            // Any index other than 0 or 1 leaves contentMode as it was.
            when (value) {
                0 -> contentMode = Mode.PANO
                1 -> contentMode = Mode.STEREO
            }
            if (isQRCode) {
                CameraProperty.qrCodeLiveContentType = contentTypeSelection
            } else {
                CameraProperty.liveContentType = contentTypeSelection
            }
            notifyPropertyChanged(BR.contentTypeSelection)
            // Resolutions are rebuilt first because updateLiveFramerate reads the freshly rebuilt
            // spLiveSingleLensResolution together with singleResolutionSelection.
            updateLiveResolutionForOriginOrStitch()
            updateLiveProjection()
            updateLiveFramerate()
        }

    /**
     * The setter does not notify BR.projectionSelection itself; applyGeneral notifies it right
     * after the assignment. It also does not recompute the frame rate.
     */
    @get:Bindable
    var projectionSelection = if (isQRCode) CameraProperty.qrCodeLiveProjectionType else CameraProperty.projectionType
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            when (value) {
                0 -> projectionMode = Map.FLAT
                1 -> projectionMode = Map.CUBE
            }
            if (isQRCode) {
                CameraProperty.qrCodeLiveProjectionType = projectionSelection
            } else {
                CameraProperty.projectionType = projectionSelection
            }
            // Needed because PANO with CUBE uses its own stitch resolution array and LiveSpec
            // table.
            updateLiveResolutionForOriginOrStitch()
            updateLiveProjection()
        }


    /**
     * Index into the format list, persisted per isQRCode.
     */
    @get:Bindable
    var formatSelection = if (isQRCode) CameraProperty.qrCodeLiveFormat else CameraProperty.format
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            // formatMode follows the format name shown at the selected position and drives
            // getLiveParamForCustom. getFormatLiveUrl looks up liveFormats[formatSelection], so the
            // index must stay within liveFormats.
            formatMode = liveFormatOf(spLiveFormat.getOrNull(value) ?: liveFormats.getOrNull(value)) ?: formatMode
            if (isQRCode) {
                CameraProperty.qrCodeLiveFormat = formatSelection
            } else {
                CameraProperty.format = formatSelection
            }
            // Only the built-in mode's liveUrl depends on the format. The custom mode's liveUrl is
            // built from server and key, and the other modes leave liveUrl alone.
            updateLiveFormatUrl()
        }

    /**
     * Index into spLiveStitchResolution and the matching LiveSpec stitch table for the current
     * content type and projection. Callers such as applyGeneral notify
     * BR.stitchResolutionSelection themselves.
     */
    @get:Bindable
    var stitchResolutionSelection = if (isQRCode) CameraProperty.qrCodeLiveResolution else CameraProperty.liveResolution
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            if (isQRCode) {
                CameraProperty.qrCodeLiveResolution = stitchResolutionSelection
            } else {
                CameraProperty.liveResolution = stitchResolutionSelection
            }
            // On cameras where isSupport1280X960 is true, this can swap the origin resolution
            // list, and updateLiveFramerate must then see the new list.
            updateLiveStitchWidthOrHeight()
            updateLiveFramerate()
        }


    /**
     * Index into spLiveSingleLensResolution and LiveSpec.originPanoList or origin3dList. The
     * resulting origin size decides playRate in stereo mode.
     */
    @get:Bindable
    var singleResolutionSelection = if (isQRCode) CameraProperty.qrCodeLiveSingleResolution else CameraProperty.liveSingleResolution
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            if (isQRCode) {
                CameraProperty.qrCodeLiveSingleResolution = singleResolutionSelection
            } else {
                CameraProperty.liveSingleResolution = singleResolutionSelection
            }
            updateLiveOriginWidthOrHeight()
            updateLiveFramerate()
        }

    /**
     * Turned on and off by the show* methods and by updateSwitchBySdCardState.
     */
    var saveOriginEnabled = ObservableBoolean(true)
    var saveOriginClickable = ObservableBoolean(true)

    /**
     * The aerial mode forces this to true, and a missing SD card forces it to false. It decides
     * whether estimatedTime counts the gyroDuration, and it is passed to LiveParam.
     */
    @get:Bindable
    var saveOriginChecked = if (isQRCode) CameraProperty.qrCodeLiveSaveOrigin else CameraProperty.liveSaveOrigin
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            if (isQRCode) {
                CameraProperty.qrCodeLiveSaveOrigin = saveOriginChecked
            } else {
                CameraProperty.liveSaveOrigin = saveOriginChecked
            }
            notifyPropertyChanged(BR.saveOriginChecked)
        }

    var saveStitchEnabled = ObservableBoolean(true)
    var saveStitchClickable = ObservableBoolean(true)

    /**
     * Forced to false in the HDMI and aerial modes and when there is no SD card. It decides
     * whether estimatedTime counts the bitrate.
     */
    @get:Bindable
    var saveStitchChecked = if (isQRCode) CameraProperty.qrCodeLiveSaveStitch else CameraProperty.liveSaveStitch
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            if (isQRCode) {
                CameraProperty.qrCodeLiveSaveStitch = saveStitchChecked
            } else {
                CameraProperty.liveSaveStitch = saveStitchChecked
            }
            notifyPropertyChanged(BR.saveStitchChecked)
        }

    /**
     * One of the LIVE_MODE_* constants. The field is assigned before updateLiveMode runs, so the
     * list and URL rebuilds that read mode already see the new value. applyGeneral sends the
     * BR.mode notification.
     */
    @get:Bindable
    var mode = if (isQRCode) CameraProperty.qrCodeLiveMode else CameraProperty.liveMode
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            updateLiveMode(value)
        }

    @get:Bindable
    var liveUrl = ""
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            notifyPropertyChanged(BR.liveUrl)
        }

    @get:Bindable
    var liveFramerate = 30
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            notifyPropertyChanged(BR.liveFramerate)
        }

    @get:Bindable
    var liveStitchBitrate = if (isQRCode) CameraProperty.qrCodeLiveStitchBitrate else CameraProperty.liveStitchBitrate
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            if (isQRCode) {
                CameraProperty.qrCodeLiveStitchBitrate = liveStitchBitrate
            } else {
                CameraProperty.liveStitchBitrate = liveStitchBitrate
            }
            notifyPropertyChanged(BR.liveStitchBitrate)
        }

    /**
     * Only drags made by the user write the bitrate, so progress changes not made by the user are
     * ignored.
     */
    @get:Bindable
    val progressChangeListener: DiscreteSeekBar.OnProgressChangeListener = object : DiscreteSeekBar.OnProgressChangeListener {
        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar) = Unit
        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar) = Unit
        override fun onProgressChanged(seekBar: DiscreteSeekBar, value: Int, fromUser: Boolean) {
            if (fromUser) {
                liveStitchBitrate = value
            }
        }
    }

    /**
     * Defaults that stay in place until initStitchSpec finds a valid LiveSpec entry.
     */
    private var liveStitchW = 3840
    private var liveStitchH = 1920
    /**
     * The pair 1280 by 960 is the only origin size that gives the stereo playRate of 25 in
     * getLiveParamForCustom.
     */
    private var liveOriginW = 2560
    private var liveOriginH = 1440

    /**
     * Fills the default panorama lists. spLiveFormat stays empty until the mode setter runs
     * showLiveBuildIn or showLiveCustomRtmp.
     */
    init {
        contentType.addAll(getStringArray(R.array.content_type))
        spLiveStitchResolution.addAll(getStringArrayFormatFps(R.array.live_stitch_resolution_pano))
        spLiveSingleLensResolution.addAll(getStringArrayFormatFps(R.array.live_origin_resolution_pano))
        liveProjections = initProjections()
        liveFormats = initFormats()
    }

    /**
     * In the QR-code case, fills the existing list from resources and returns that same instance.
     * Otherwise it returns a new copy of ProCamera.supportProjections.
     */
    private fun initProjections(): ArrayList<String> {
        if (isQRCode) {
            getStringArray(R.array.projection_type_pano).let {
                liveProjections.clear()
                liveProjections.addAll(it)
            }
        } else {
            return ArrayList(ProCamera.supportProjections)
        }
        return liveProjections
    }

    /**
     * Refills liveFormats in place. In the non-QR case the camera's order is reversed, so a camera
     * list [a, b, c] becomes [c, b, a] and formatSelection 0 means c.
     */
    private fun initFormats(): ArrayList<String> {
        if (isQRCode) {
            getStringArray(R.array.format_type).let { strings ->
                liveFormats.clear()
                liveFormats.addAll(strings)
            }
        } else {
            liveFormats.clear()
            ProCamera.supportLiveFormats.reversed().forEach {
                liveFormats.add(it)
            }
        }
        return liveFormats
    }

    /**
     * Expects singleResolutionSelection to be a valid index into the current list.
     */
    fun getOriginResolutionStr() = spLiveSingleLensResolution[singleResolutionSelection]

    /**
     * Expects stitchResolutionSelection to be a valid index into the current list; createLive
     * calls this directly.
     */
    fun getStitchResolutionStr() = spLiveStitchResolution[stitchResolutionSelection]

    /**
     * Persists the mode, rebuilds the resolution and projection lists and the URL, then applies
     * the mode's visibility rules. A value outside 0..3 is persisted and rebuilt but changes no
     * visibility.
     */
    private fun updateLiveMode(pos: Int) {
        if (isQRCode) {
            CameraProperty.qrCodeLiveMode = pos
        } else {
            CameraProperty.liveMode = pos
        }
        updateLiveResolutionForOriginOrStitch()
        updateLiveProjection()
        updateLiveFormatUrl()
        when (pos) {
            LIVE_MODE_BUILD_IN -> showLiveBuildIn()
            LIVE_MODE_CUSTOM_RTMP -> showLiveCustomRtmp()
            LIVE_MODE_HDMI -> showLiveHDMI()
            LIVE_MODE_AERIAL -> showLiveAerial()
        }
    }

    /**
     * Goes through the public setters, so each assignment fires its own update chain. The mode is
     * applied first so that the later resolution indexes are checked against that mode's lists,
     * and content type and projection come before the resolution indexes that depend on them. The
     * nullable template fields keep the current value when they are null.
     */
    fun applyGeneral(general: Live.General) {
        general.apply {
            this@LiveStreamViewModel.mode = modeSelection
            notifyPropertyChanged(BR.mode)
            this@LiveStreamViewModel.contentTypeSelection = contentTypeSelection
            this@LiveStreamViewModel.projectionSelection = projectionSelection
            notifyPropertyChanged(BR.projectionSelection)
            formatSelection?.let { this@LiveStreamViewModel.formatSelection = it; notifyPropertyChanged(BR.formatSelection) }
            stitchResolutionSelection?.let { this@LiveStreamViewModel.stitchResolutionSelection = it; notifyPropertyChanged(BR.stitchResolutionSelection) }
            framerate?.let { this@LiveStreamViewModel.liveFramerate = it }
            bitrate?.let { this@LiveStreamViewModel.liveStitchBitrate = it }
            this@LiveStreamViewModel.singleResolutionSelection = originResolutionSelection
            notifyPropertyChanged(BR.singleResolutionSelection)
            liveUrl?.let { this@LiveStreamViewModel.liveUrl = it }
            server?.let { CameraProperty.liveServer = it }
            key?.let { CameraProperty.liveKey = it }
            this@LiveStreamViewModel.saveOriginChecked = saveOriginChecked
            this@LiveStreamViewModel.saveStitchChecked = saveStitchChecked
        }
    }

    /**
     * The values match spinner positions; mode, CameraProperty and the template all store them as
     * plain Ints.
     */
    companion object {
        // 内置推流
        const val LIVE_MODE_BUILD_IN = 0

        // 自定义推流
        const val LIVE_MODE_CUSTOM_RTMP = 1

        // HDMI采集卡直播
        const val LIVE_MODE_HDMI = 2

        // 机载直播
        const val LIVE_MODE_AERIAL = 3
    }

    /**
     * Used by updateSwitchBySdCardState to keep saving the originals on in the aerial mode.
     */
    fun isAerial(): Boolean {
        return mode == LIVE_MODE_AERIAL
    }

    /**
     * Shows the raw format names and hides the URL arrow, because the built-in URL comes from
     * getFormatLiveUrl and is not typed in.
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
     * Same as the built-in mode, except that the label "rtmp" is shown as "rtmp/rtmps" and "hls"
     * is removed. For example, [hls, rtsp, rtmp] becomes [rtsp, rtmp/rtmps]. The URL arrow is
     * shown so that a server and key can be entered.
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
            spLiveFormat.forEach {
                if (it == "rtmp") {
                    spLiveFormat[spLiveFormat.indexOf(it)] = "rtmp/rtmps"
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
     * Hides the format and URL rows and locks saving the stitched file off. Going through the
     * saveStitchChecked setter also persists the false value.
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
     * Offers only the panorama content type. It hides the frame rate, origin resolution and URL
     * rows, and locks both switches, with the original forced on and the stitched file forced off.
     */
    private fun showLiveAerial() {
        contentType.clear()
        contentType.add(context.getString(R.string.content_type_pano))
        showLiveFormat.set(View.GONE)
        showFramerate.set(View.GONE)
        showSingleResolution.set(View.GONE)
        showStreamUrl.set(View.GONE)
        saveOriginEnabled.set(false)
        saveOriginClickable.set(false)
        saveOriginChecked = true
        saveStitchEnabled.set(false)
        saveStitchClickable.set(false)
        saveStitchChecked = false
    }

    /**
     * Does nothing if a timer is already running. Flowable.interval emits 0, 1, 2 and so on, the
     * first after one second; onBackpressureLatest keeps only the newest tick if the main thread
     * falls behind. Errors go to TimerErrorConsumer.
     */
    fun startTimer(timeCallback:(Long) -> Unit) {
        if (!startTimer) {
            startTimer = true
            Timber.i("count start")
            disposable = Flowable.interval(1, TimeUnit.SECONDS)
                    .onBackpressureLatest()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer<Long> { timeCallback(it) }, TimerErrorConsumer)
        }
    }

    /**
     * Acts only on a live subscription. In that case it clears startTimer and then calls the
     * callback. If the timer was never started or is already disposed, nothing happens and the
     * callback is not called.
     */
    fun stopTimer(callback: () -> Unit) {
        Timber.i("count cancelCountLiveTime")
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
            startTimer = false
            callback()
        }
    }

    /**
     * Records a statistic whose type string depends on mode (an empty string for an unknown mode)
     * before sending the start command. The response is handled by responseObserver from the base
     * ViewModel.
     */
    fun startLive(liveParam: LiveParam) {
        startLiveInteract?.let { cmd ->
            val romVersion = ProCamera.romVersion.toString()
            val liveType = when(mode) {
                LIVE_MODE_BUILD_IN -> "live_buildin"
                LIVE_MODE_CUSTOM_RTMP -> "live_custom"
                LIVE_MODE_HDMI -> "live_hdmi"
                LIVE_MODE_AERIAL -> "live_aerial"
                else -> ""
            }
            val statistic = StatisticalManager.takeLive(
                    liveType,
                    ProCamera.serial,
                    romVersion,
                    context.getVersionName(),
                    context.getSystemVersion(),
                    getModel(),
                    context.getIp()
            )
            App.instance.recordStatistic(statistic)
            cmd.start(liveParam)
                    .subscribe(responseObserver)
        }
    }

    fun stopLive() {
        stopLiveInteract?.let { cmd ->
            cmd.stop()
                    .subscribe(responseObserver)
        }
    }

    private fun onRecord(recordResponse: RecordResponse<JsonObject>) {
        Timber.i("statistic live response: $recordResponse")
    }

    /**
     * Updates ProCameraApi state flags; the 16 flag set here is cleared again in processStopLive.
     */
    override fun processStartLive(cameraResponse: CameraResponse) {
        Timber.i("startLive: liveResponse=%s", cameraResponse)
        ProCameraApi.clearState(256)
        ProCameraApi.setState(16)
        live.postValue(true)
    }

    override fun processStopLive(cameraResponse: CameraResponse) {
        Timber.i("stopLive: liveResponse=%s", cameraResponse)
        ProCameraApi.clearState(512)
        ProCameraApi.clearState(16)
        live.postValue(false)
    }

    private fun getFormatLiveUrl(): String {
        if (liveFormats.size == 0) {
            initFormats()
            if (liveFormats.size == 0) {
                return "rtmp://" + ServiceFactory.getHost() + "/live/live"
            }
        }
        val formatType = liveFormats[formatSelection]
        return when (formatType) {
            context.getString(R.string.rtmp) -> "rtmp://" + ServiceFactory.getHost() + "/live/live"
            context.getString(R.string.rtsp) -> "rtsp://" + ServiceFactory.getHost() + "/live/live"
            context.getString(R.string.hls) -> "http://" + ServiceFactory.getHost() + ":8000/sdcard/liveStream/live.m3u8"
            else -> "rtmp://" + ServiceFactory.getHost() + "/live/live"
        }
    }

    /**
     * Same as getLiveParamForCustom without extra PropertyOptions.
     */
    fun getLiveParam(): LiveParam {
        return getLiveParamForCustom(null)
    }

    /**
     * Stereo keeps gyroDuration 25000, with playRate 25 when the origin size is 1280 by 960 and 24
     * otherwise. Panorama uses gyroDuration 30000 and playRate 30. The built-in mode builds its
     * server from formatMode, and the custom mode joins server and key, so server S and key K give
     * "S/K". The aerial mode sends only bitrate and projection, and an unknown mode gets an empty
     * LiveParam.
     */
    fun getLiveParamForCustom(properties: PropertyOptions?): LiveParam {
        var gyroDuration = 25000
        var playRate = 30f
        when (contentMode) {
            Mode.STEREO -> {
                playRate = if (liveOriginW == 1280 && liveOriginH == 960) 25f else 24f
            }
            Mode.PANO -> {
                gyroDuration = 30000
            }
        }
        val livingBitrate = liveStitchBitrate * 1000
        return when (mode) {
            LIVE_MODE_BUILD_IN -> {
                val liveServer = when (formatMode) {
                    FORMAT.RTMP -> "rtmp://" + ServiceFactory.getHost() + "/live/live"
                    FORMAT.RTSP -> "rtsp://" + ServiceFactory.getHost() + "/live/live"
                    FORMAT.HLS -> "http://" + ServiceFactory.getHost() + ":8000/sdcard/liveStream/live.m3u8"
                }
                LiveParam.Factory.buildInParam(
                        contentMode,
                        liveOriginW,
                        liveOriginH,
                        gyroDuration,
                        liveStitchW,
                        liveStitchH,
                        livingBitrate,
                        playRate,
                        projectionMode.toString(),
                        formatMode,
                        liveServer,
                        saveOriginChecked,
                        saveStitchChecked,
                        properties
                )
            }
            LIVE_MODE_HDMI -> {
                LiveParam.Factory.hdmiParam(
                        contentMode,
                        liveOriginW,
                        liveOriginH,
                        gyroDuration,
                        playRate,
                        projectionMode.toString(),
                        saveOriginChecked,
                        liveStitchW,
                        liveStitchH,
                        livingBitrate,
                        properties
                )
            }
            LIVE_MODE_CUSTOM_RTMP -> {
                LiveParam.Factory.customRtmpParam(
                        contentMode,
                        liveOriginW,
                        liveOriginH,
                        gyroDuration,
                        liveStitchW,
                        liveStitchH,
                        livingBitrate,
                        playRate,
                        projectionMode.toString(),
                        formatMode,
                        if (isQRCode) CameraProperty.qrCodeLiveServer + "/" + CameraProperty.qrCodeLiveKey else CameraProperty.liveServer + "/" + CameraProperty.liveKey,
                        saveOriginChecked,
                        saveStitchChecked,
                        properties
                )
            }
            LIVE_MODE_AERIAL -> LiveParam.Factory.aerialParam(livingBitrate, projectionMode.toString(), properties)
            else -> LiveParam()
        }
    }

    /**
     * Counts the gyroDuration only when the original is saved, and the bitrate only when the
     * stitched file is saved. For example, panorama with only the original saved calls
     * calcLeftTime(30000, 0, freeStorage).
     */
    fun estimatedTime(): String {
        val gyroDuration = when (contentMode) {
            Mode.STEREO -> {
                if (saveOriginChecked) 25000 else 0
            }
            Mode.PANO -> {
                if (saveOriginChecked) 30000 else 0
            }
        }
        return if (saveStitchChecked) {
            calcLeftTime(gyroDuration, liveStitchBitrate * 1000, ProCamera.freeStorage)
        } else {
            calcLeftTime(gyroDuration, 0, ProCamera.freeStorage)
        }
    }

    /**
     * If the camera reported no projections, it falls back to the 3D list. The clear here matters
     * because the helper below only appends.
     */
    private fun updateLiveProjection() {
        spLiveProjection.clear()
        if (liveProjections.isEmpty()) {
            spLiveProjection.apply {
                clear()
                addAll(getStringArray(R.array.projection_type_3d))
            }
        } else {
            updateLiveProjectionForContentTypeAndMode()
        }
    }

    /**
     * In panorama mode, the aerial mode gets the 3D list and the other three modes get the
     * panorama list. Stereo always gets the 3D list.
     */
    private fun updateLiveProjectionForContentTypeAndMode() {
        when (contentMode) {
            Mode.PANO -> {
                when (mode) {
                    LIVE_MODE_BUILD_IN, LIVE_MODE_CUSTOM_RTMP, LIVE_MODE_HDMI -> {
                        spLiveProjection.apply {
                            addAll(getStringArray(R.array.projection_type_pano))
                        }
                    }
                    LIVE_MODE_AERIAL -> {
                        spLiveProjection.apply {
                            addAll(getStringArray(R.array.projection_type_3d))
                        }
                    }
                }
            }
            Mode.STEREO -> {
                spLiveProjection.apply {
                    addAll(getStringArray(R.array.projection_type_3d))
                }
            }
        }
    }

    /**
     * Lowers the bitrate by one, but not below 1; at 1 it stays 1.
     */
    fun onLeftBitrateClick(view: View) {
        liveStitchBitrate = if (liveStitchBitrate > 1) liveStitchBitrate - 1 else 1
    }

    /**
     * Raises the bitrate by one, but not above 50; at 50 it stays 50.
     */
    fun onRightBitrateClick(view: View) {
        liveStitchBitrate = if (liveStitchBitrate < 50) liveStitchBitrate + 1 else 50
    }

    /**
     * Without an SD card, both saves are unchecked and the original switch is locked. With a card
     * and a locked switch, the switch is unlocked, except in the aerial mode, where it stays
     * locked and checked. saveStitchClickable is never changed here.
     */
    fun updateSwitchBySdCardState() {
        if (!ProCamera.hasSdCard) {
            saveOriginChecked = false
            saveOriginClickable.set(false)
            saveOriginEnabled.set(false)
            saveStitchChecked = false
        } else if (!saveOriginClickable.get()) {
            if (isAerial()) {
                // 机载直播模式，保存原始文件必须开启
                saveOriginChecked = true
                return
            }
            saveOriginClickable.set(true)
            saveOriginEnabled.set(true)
        }
    }

    // 推流地址切换 内置/自定义rtmp
    fun updateLiveFormatUrl() {
        when (mode) {
            LIVE_MODE_BUILD_IN -> liveUrl = getFormatLiveUrl()
            LIVE_MODE_CUSTOM_RTMP -> {
                liveUrl = if (isQRCode) {
                    if (CameraProperty.qrCodeLiveServer.isEmpty() && CameraProperty.qrCodeLiveKey.isEmpty()) // 地址与密钥均为空，提示输入
                        context.getString(R.string.format_url_tips)
                    else "${CameraProperty.qrCodeLiveServer}/${CameraProperty.qrCodeLiveKey}"
                } else {
                    if (CameraProperty.liveServer.isEmpty() && CameraProperty.liveKey.isEmpty()) // 地址与密钥均为空，提示输入
                        context.getString(R.string.format_url_tips)
                    else "${CameraProperty.liveServer}/${CameraProperty.liveKey}"
                }
            }
        }
    }

    // 更新帧率
    private fun updateLiveFramerate() {
        if (contentMode == Mode.PANO) {
            liveFramerate = 30
        } else if (contentMode == Mode.STEREO) {
            liveFramerate = if (spLiveSingleLensResolution.contains(context.resources.getString(R.string.live_origin_1280_960))) {
                if (singleResolutionSelection == spLiveSingleLensResolution.size - 1) 25 else 24
            } else 24
        }
    }

    // 更新可用分辨率
    private fun updateLiveResolutionForOriginOrStitch() {
        Timber.i("updateLiveResolutionForOriginOrStitch: liveModePos:$mode, contentType:$contentMode")
        when (contentMode) {
            Mode.PANO -> {
                updateLiveStitchResolutionForPano()
                updateLiveOriginResolutionForPano()
                when (projectionMode) {
                    Map.FLAT -> {
                        updateLiveOriginResolutionForPanoFlat()
                        setLiveStitchWidthOrHeightForPanoFlat()
                    }
                    Map.CUBE -> {
                        updateLiveOriginResolutionForPanoCube()
                        setLiveStitchWidthOrHeightForPanoCube()
                    }
                    else -> {
                    }
                }
                setLiveOriginWidthOrHeightForPano()
            }
            Mode.STEREO -> {
                updateLiveStitchResolutionFor3D()
                updateLiveOriginResolutionFor3D()
                updateLiveOriginResolutionFor3DForStitchResolutionClick()
                setLiveOriginWidthOrHeightFor3D()
                setLiveStitchWidthOrHeightFor3D()
            }
            else -> {
            }
        }
    }

    /**
     * In the aerial mode the list stays empty after the clear.
     */
    private fun updateLiveOriginResolutionForPano() {
        spLiveSingleLensResolution.clear()
        when (mode) {
            LIVE_MODE_BUILD_IN, LIVE_MODE_CUSTOM_RTMP, LIVE_MODE_HDMI -> {
                spLiveSingleLensResolution.addAll(getStringArrayFormatFps(R.array.live_origin_resolution_pano))
            }
        }
    }

    private fun isSupport1280X960(): Boolean {
        return ProCameraApi.isSupport1280X960(ProCamera.romVersion, isQRCode)
    }

    /**
     * Runs only on cameras where isSupport1280X960 is true. Stitch indexes 0 to 2 keep the
     * standard list and 3 to 6 use the extended one; any other index leaves the list empty.
     */
    private fun updateLiveOriginResolutionForPanoFlat() {
        if (isSupport1280X960()) {
            spLiveSingleLensResolution.clear()
            when (stitchResolutionSelection) {
                0, 1, 2 -> spLiveSingleLensResolution.addAll(getStringArrayFormatFps(R.array.live_origin_resolution_pano))
                3, 4, 5, 6 -> spLiveSingleLensResolution.addAll(getStringArrayFormatFps(R.array.live_origin_resolution_pano_for_support_1280_960))
            }
        }
    }

    /**
     * Cube uses the same rule with indexes 0 to 1 for the standard list and 2 to 5 for the
     * extended one.
     */
    private fun updateLiveOriginResolutionForPanoCube() {
        if (isSupport1280X960()) {
            spLiveSingleLensResolution.clear()
            when (stitchResolutionSelection) {
                0, 1 -> spLiveSingleLensResolution.addAll(getStringArrayFormatFps(R.array.live_origin_resolution_pano))
                in 2..5 -> spLiveSingleLensResolution.addAll(getStringArrayFormatFps(R.array.live_origin_resolution_pano_for_support_1280_960))
            }
        }
    }

    private fun updateLiveOriginResolutionFor3D() {
        spLiveSingleLensResolution.clear()
        when (mode) {
            LIVE_MODE_BUILD_IN, LIVE_MODE_CUSTOM_RTMP, LIVE_MODE_HDMI -> {
                spLiveSingleLensResolution.addAll(getStringArrayFormatFps(R.array.live_origin_resolution_3d))
            }
        }
    }

    /**
     * Stereo uses the same rule with indexes 0 to 1 for the standard list and 2 to 3 for the
     * extended one.
     */
    private fun updateLiveOriginResolutionFor3DForStitchResolutionClick() {
        if (isSupport1280X960()) {
            spLiveSingleLensResolution.clear()
            when (stitchResolutionSelection) {
                0, 1 -> spLiveSingleLensResolution.addAll(getStringArrayFormatFps(R.array.live_origin_resolution_3d))
                2, 3 -> spLiveSingleLensResolution.addAll(getStringArrayFormatFps(R.array.live_origin_resolution_3d_for_support_1280_960))
            }
        }
    }

    /**
     * Any mode outside the four constants leaves the stitch list empty.
     */
    private fun updateLiveStitchResolutionForPano() {
        spLiveStitchResolution.clear()
        when (mode) {
            LIVE_MODE_BUILD_IN, LIVE_MODE_CUSTOM_RTMP, LIVE_MODE_HDMI -> {
                if (projectionMode == Map.CUBE) {
                    spLiveStitchResolution.addAll(getStringArrayFormatFps(R.array.live_stitch_resolution_pano_for_cube))
                } else {
                    spLiveStitchResolution.addAll(getStringArrayFormatFps(R.array.live_stitch_resolution_pano))
                }
            }
            LIVE_MODE_AERIAL -> {
                spLiveStitchResolution.addAll(getStringArrayFormatFps(R.array.live_stitch_resolution_pano_for_aerial))
            }
        }
    }

    private fun updateLiveStitchResolutionFor3D() {
        spLiveStitchResolution.clear()
        spLiveStitchResolution.addAll(getStringArrayFormatFps(R.array.live_stitch_resolution_3d))
    }

    /**
     * Runs when the stitch resolution changes. It sets the stitch size, then picks the origin list
     * for supporting cameras, and leaves the origin size as it was.
     */
    private fun updateLiveStitchWidthOrHeight() {
        when (contentMode) {
            Mode.PANO -> when (projectionMode) {
                Map.FLAT -> {
                    setLiveStitchWidthOrHeightForPanoFlat()
                    updateLiveOriginResolutionForPanoFlat()
                }
                Map.CUBE -> {
                    setLiveStitchWidthOrHeightForPanoCube()
                    updateLiveOriginResolutionForPanoCube()
                }
            }
            Mode.STEREO -> {
                setLiveStitchWidthOrHeightFor3D()
                updateLiveOriginResolutionFor3DForStitchResolutionClick()
            }
        }
    }

    /**
     * Runs when the origin resolution changes and reads the LiveSpec table for the current content
     * mode.
     */
    private fun updateLiveOriginWidthOrHeight() {
        when (contentMode) {
            Mode.PANO -> setLiveOriginWidthOrHeightForPano()
            Mode.STEREO -> setLiveOriginWidthOrHeightFor3D()
        }
    }

    private fun setLiveStitchWidthOrHeightForPanoFlat() {
        initStitchSpec(LiveSpec.stitchPanoFlatList, stitchResolutionSelection)
    }

    private fun setLiveStitchWidthOrHeightForPanoCube() {
        initStitchSpec(LiveSpec.stitchPanoCubeList, stitchResolutionSelection)
    }

    private fun setLiveStitchWidthOrHeightFor3D() {
        initStitchSpec(LiveSpec.stitch3dList, stitchResolutionSelection)
    }

    /**
     * An index at or past the end of the array keeps the previous width and height.
     */
    private fun initStitchSpec(array: Array<Spec>, index: Int) {
        if (checkIndex(array, index)) {
            array[index].let {
                liveStitchW = it.w
                liveStitchH = it.h
            }
        }
    }

    private fun setLiveOriginWidthOrHeightForPano() {
        initOriginSpec(LiveSpec.originPanoList, singleResolutionSelection)
    }

    private fun setLiveOriginWidthOrHeightFor3D() {
        initOriginSpec(LiveSpec.origin3dList, singleResolutionSelection)
    }

    /**
     * Same rule as initStitchSpec, applied to the origin size.
     */
    private fun initOriginSpec(array: Array<Spec>, index: Int) {
        if (checkIndex(array, index)) {
            array[index].let {
                liveOriginW = it.w
                liveOriginH = it.h
            }
        }
    }

    private fun checkIndex(array: Array<Spec>, index: Int): Boolean {
        return index < array.size
    }

    /**
     * The format is stored only for the built-in and custom modes; the null stored for the other
     * modes makes applyGeneral keep the current formatSelection. The origin label falls back to an
     * empty string when the index is out of range.
     */
    fun createLive(exposure: Exposure, property: Property, curves: Curves): Live {
        val format = when (mode) {
            LIVE_MODE_BUILD_IN, LIVE_MODE_CUSTOM_RTMP -> {
                formatSelection
            }
            else -> null
        }
        val general = Live.General(
                mode,
                contentTypeSelection,
                projectionSelection,
                format,
                stitchResolutionSelection,
                getStitchResolutionStr(),
                liveFramerate,
                liveStitchBitrate,
                singleResolutionSelection,
                spLiveSingleLensResolution.getOrElse(singleResolutionSelection) { "" },
                liveUrl,
                saveOriginChecked,
                saveStitchChecked,
                CameraProperty.liveServer,
                CameraProperty.liveKey)
        return Live(general, exposure, property, curves)
    }

    /**
     * Both the template and the start parameters are serialized with Gson so that
     * TemplateOpActivity.toBundle can carry them as strings.
     */
    fun createLiveBundle(exposure: Exposure, property: Property, curves: Curves, properties: PropertyOptions?): Bundle {
        // template
        val live = createLive(exposure, property, curves)
        val liveJson = Gson().toJson(live)

        // param
        val liveParam = getLiveParamForCustom(properties)
        val startLiveParamJson = Gson().toJson(liveParam)
        return TemplateOpActivity.toBundle(liveJson, startLiveParamJson, 0, PreviewViewModel.currentIconPosition)
    }

}
