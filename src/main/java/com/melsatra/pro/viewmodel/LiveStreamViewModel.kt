/*
 * Holds the state of the live-streaming settings screen: spinner item lists, visibility and
 * enabled flags, and the selected indices, which are persisted to CameraProperty under the QR-code
 * keys or the regular keys depending on isQRCode. The selection setters for mode, content type,
 * projection, format, stitch resolution and single-lens resolution each set off a cascade: they
 * write the index back to CameraProperty, refill the option lists from resource arrays, and
 * recompute private width, height and enum fields. getLiveParamForCustom reads those derived
 * fields to build the LiveParam that startLive hands to ProCamera. applyGeneral and createLive
 * move the same settings into and out of a Live template. A one-second ticker drives the
 * elapsed-live-time display.
 */
package com.melsatra.pro.viewmodel

import android.content.Context
import android.databinding.Bindable
import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableInt
import android.view.View

import com.melsatra.pro.Constants
import com.melsatra.pro.R
import com.melsatra.pro.api.CameraProperty
import com.melsatra.pro.api.ProCamera
import com.melsatra.pro.api.StatisticalApi
import com.melsatra.pro.extensions.getSystemVersion
import com.melsatra.pro.extensions.getVersionName
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.prosdk.api.bean.LiveParam
import com.melsatra.prosdk.api.bean.options.LiveStitchingOptions
import com.melsatra.prosdk.api.bean.options.PropertyOptions
import com.melsatra.prosdk.api.bean.options.StitchingOptions
import com.melsatra.prosdk.camera.Spec
import com.melsatra.statistical.StatisticalManager
import com.melsatra.template.Curves
import com.melsatra.template.Exposure
import com.melsatra.template.Live
import com.melsatra.template.Property

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

import timber.log.Timber

class LiveStreamViewModel(
    context: Context,
    private val liveProjections: ArrayList<String>,
    private val liveFormats: ArrayList<String>,
    private val isQRCode: Boolean
) : ViewModel(context) {

    /**
     * Subscription of the elapsed-time ticker. startTimer sets it and stopTimer disposes it; it is
     * never cleared back to null.
     */
    var disposable: Disposable? = null
    /**
     * Stops repeated startTimer calls from subscribing a second interval. It goes back to false
     * only when stopTimer actually disposes a live subscription.
     */
    var startTimer = false
    val showLive = ObservableInt(View.GONE)
    /**
     * Item list for the content-type spinner. Each show* method for the current mode refills it.
     */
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
    val spLiveModeEnabled = ObservableBoolean(true)
    val showFramerate = ObservableInt(View.VISIBLE)
    val showSingleResolution = ObservableInt(View.VISIBLE)
    val showStreamUrl = ObservableInt(View.VISIBLE)
    val showStreamUrlArrow = ObservableInt(View.VISIBLE)
    val enabledLayoutLiveStreamingUrl = ObservableBoolean(true)
    val enabledLiveStitchBitrate = ObservableBoolean(true)
    /**
     * These private working values are derived from the selection indices by their setters, and
     * getLiveParamForCustom reads them instead of the indices. Their defaults equal index 0 of the
     * flat pano tables: a 3840x1920 stitch and a 2560x1440 origin.
     */
    private var contentMode = StitchingOptions.Mode.PANO
    private var liveStitchW = 3840
    private var liveStitchH = 1920
    private var liveOriginW = 2560
    private var liveOriginH = 1440
    private var projectionMode = StitchingOptions.Map.FLAT
    private var formatMode = LiveStitchingOptions.FORMAT.RTMP

    /**
     * The callback gets the tick count 0, 1, 2 and so on once per second on the main thread, not a
     * duration in milliseconds. onBackpressureLatest drops ticks that pile up while the main
     * thread is busy. While the flag is set, further calls do nothing.
     */
    fun startTimer(timeCallback: (Long) -> Unit) {
        if (!startTimer) {
            startTimer = true
            Timber.i("count start")
            disposable = Flowable.interval(1, TimeUnit.SECONDS)
                .onBackpressureLatest()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { timeCallback(it) }
        }
    }

    /**
     * The callback runs, and the flag resets, only when a subscription exists and is still active.
     * With a null or already disposed subscription the method only logs.
     */
    fun stopTimer(callback: () -> Unit) {
        Timber.i("count cancelCountLiveTime")
        disposable?.run {
            if (!isDisposed) {
                dispose()
                startTimer = false
                callback()
            }
        }
    }

    /**
     * Fires a usage record first, then sets the camera state and returns ProCamera's request. The
     * caller must subscribe to the returned Single for the live start to be issued.
     */
    fun startLive(liveParam: LiveParam): Single<CameraResponse> {
        val statistic = StatisticalManager.takeLive(
            Constants.serial,
            Constants.romVersion.toInt(),
            context.getVersionName(),
            context.getSystemVersion()
        )
        // The record subscription is not kept in any field, so nothing here cancels it. A result
        // is only logged.
        StatisticalApi.record(statistic)
            .subscribe({ recordCameraResponse ->
                Timber.i("record response: $recordCameraResponse")
            }, { throwable ->
                Timber.e(throwable, "record error: ")
                // On failure the entry is not lost: makeStatistic folds it into the pending
                // StatisticalApi.statistical.
                StatisticalApi.statistical =
                    StatisticalManager.makeStatistic(StatisticalApi.statistical, statistic)
            })
        // The state is assigned before the request runs, whatever the request's outcome.
        ProCamera.cameraState.state = 256
        return ProCamera.startLive(liveParam)
    }

    fun stopLive(): Single<CameraResponse> {
        // As in startLive, the state is set before the stop request is returned unsubscribed.
        ProCamera.cameraState.state = 512
        return ProCamera.stopLive()
    }

    private fun getFormatLiveUrl() = when (formatSelection) {
        0 -> "rtmp://${ServiceFactory.host}/live/live"
        1 -> "rtsp://${ServiceFactory.host}/live/live"
        2 -> "http://${ServiceFactory.host}:8000/sdcard/liveStream/live.m3u8"
        else -> "rtmp://${ServiceFactory.host}/live/live"
    }

    /**
     * Same as getLiveParamForCustom with no PropertyOptions.
     */
    fun getLiveParam(): LiveParam {
        return getLiveParamForCustom(null)
    }

    /**
     * Builds the LiveParam for the current mode from the derived fields. mode, the save flags and
     * the bitrate are the only selections it reads directly.
     */
    fun getLiveParamForCustom(properties: PropertyOptions?): LiveParam {
        // originTime defaults to 25000 and is raised to 30000 for PANO. fps is 30 except for
        // STEREO, where it is 25 when the origin is exactly 1280x960 and 24 otherwise. Example:
        // STEREO with singleResolutionSelection 1 gives a 1280x960 origin, so fps is 25.
        var originTime = 25000
        var fps = 30
        when (contentMode) {
            StitchingOptions.Mode.PANO -> originTime = 30000
            StitchingOptions.Mode.STEREO -> {
                fps = if (liveOriginW == 1280 && liveOriginH == 960) 25 else 24
            }
            else -> {
                // do nothing
            }
        }

        // The spinner-side bitrate is a small integer, clamped to 1..50 by the arrow buttons, and
        // it is scaled by 1000 here. For example, 8 becomes 8000.
        val stitchBitrate = liveStitchBitrate * 1000

        when (mode) {
            LIVE_MODE_BUILD_IN -> {
                // 内置连接
                val liveUrl: String = when (formatMode) {
                    LiveStitchingOptions.FORMAT.RTMP -> {
                        "rtmp://${ServiceFactory.host}/live/live"
                    }
                    LiveStitchingOptions.FORMAT.RTSP -> {
                        "rtsp://${ServiceFactory.host}/live/live"
                    }
                    LiveStitchingOptions.FORMAT.HLS -> {
                        "http://${ServiceFactory.host}:8000/sdcard/liveStream/live.m3u8"
                    }
                }
                return LiveParam.buildInParam(
                    contentMode,
                    liveOriginW,
                    liveOriginH,
                    originTime,
                    liveStitchW,
                    liveStitchH,
                    stitchBitrate,
                    fps,
                    projectionMode.toString(),
                    formatMode,
                    liveUrl,
                    saveOriginChecked,
                    saveStitchChecked,
                    properties
                )
            }
            // The URL is always server + "/" + key from the QR-code or regular properties. Unlike
            // updateLiveFormatUrl, it does not substitute a tips string when both are empty.
            LIVE_MODE_CUSTOM_RTMP -> {
                // 自定义RTMP
                return LiveParam.customRtmpParam(
                    contentMode,
                    liveOriginW,
                    liveOriginH,
                    originTime,
                    liveStitchW,
                    liveStitchH,
                    stitchBitrate,
                    fps,
                    projectionMode.toString(),
                    formatMode,
                    if (isQRCode) CameraProperty.qrCodeLiveServer + "/" + CameraProperty.qrCodeLiveKey
                    else CameraProperty.liveServer + "/" + CameraProperty.liveKey,
                    saveOriginChecked,
                    saveStitchChecked,
                    properties
                )
            }
            // HDMI passes no format and no URL, and its stitch arguments come after
            // saveOriginChecked, in a different order from the other builders.
            LIVE_MODE_HDMI -> {
                // HDMI
                return LiveParam.hdmiParam(
                    contentMode,
                    liveOriginW,
                    liveOriginH,
                    originTime,
                    fps,
                    projectionMode.toString(),
                    saveOriginChecked,
                    liveStitchW,
                    liveStitchH,
                    stitchBitrate,
                    properties
                )
            }
            // Aerial uses only the bitrate, the projection and the properties. The resolutions,
            // fps and save flags are not passed.
            LIVE_MODE_AERIAL -> return LiveParam.aerialParam(
                stitchBitrate,
                projectionMode.toString(),
                properties
            )
        }
        // Reached only when mode is outside 0..3, which yields a default-constructed LiveParam.
        return LiveParam()
    }

    /**
     * The origin rate is 30000 for PANO or 25000 for STEREO, and only when saving the origin. The
     * stitch rate is the bitrate x 1000, and only when saving the stitch. Both go with
     * Constants.free to stringForLeftTime. Example: PANO with origin saved and stitch not saved
     * passes 30000, 0 and free.
     */
    fun estimatedTime(): String {
        val originTime = when (contentMode) {
            StitchingOptions.Mode.PANO -> if (saveOriginChecked) 30000 else 0
            StitchingOptions.Mode.STEREO -> if (saveOriginChecked) 25000 else 0
        }

        val stitchBitrate = if (saveStitchChecked) {
            liveStitchBitrate * 1000
        } else 0

        return stringForLeftTime(originTime, stitchBitrate, Constants.free)
    }

    /**
     * Called from the mode setter after the field is updated, so the list refreshes below already
     * see the new mode. The resolution lists are rebuilt before the projection list and the URL.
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

        // The show* call comes last because it overrides visibility and may force
        // saveOriginChecked or saveStitchChecked. Those setters persist the forced values.
        when (pos) {
            LIVE_MODE_BUILD_IN -> {
                showLiveBuildIn()
            }
            LIVE_MODE_CUSTOM_RTMP -> {
                showLiveCustomRtmp()
            }
            LIVE_MODE_HDMI -> {
                showLiveHDMI()
            }
            LIVE_MODE_AERIAL -> {
                showLiveAerial()
            }
        }
    }

    /**
     * Each assignment goes through its setter and cascades, so the order matters. mode comes first
     * so that later list rebuilds use the template's mode. A null optional field leaves the
     * current value as it is. The notify calls cover setters that do not notify themselves.
     */
    fun applyGeneral(general: Live.General) {
        mode = general.modeSelection
        notifyPropertyChanged(28)
        contentTypeSelection = general.contentTypeSelection
        projectionSelection = general.projectionSelection
        notifyPropertyChanged(32)
        // formatSelection is null for HDMI and aerial templates (see createLive), so the current
        // format stays.
        general.formatSelection?.let {
            formatSelection = it
            notifyPropertyChanged(14)
        }
        general.stitchResolutionSelection?.let {
            stitchResolutionSelection = it
            notifyPropertyChanged(44)
        }
        general.framerate?.let {
            liveFramerate = it
        }
        general.bitrate?.let {
            liveStitchBitrate = it
        }
        // singleResolutionSelection is assigned after stitchResolutionSelection, so the origin
        // sizes are computed after the origin list has been rebuilt for the new stitch index.
        singleResolutionSelection = general.originResolutionSelection
        notifyPropertyChanged(42)
        // Assigned after mode, so a stored URL replaces the one updateLiveFormatUrl produced
        // during the mode change.
        general.liveUrl?.let {
            liveUrl = it
        }
        // Server and key always go to the regular liveServer and liveKey, which are also the
        // fields createLive reads.
        general.server?.let {
            CameraProperty.liveServer = it
        }
        general.key?.let {
            CameraProperty.liveKey = it
        }
        // Assigned after mode, so the template's values replace any values that showLiveHDMI or
        // showLiveAerial forced.
        saveOriginChecked = general.saveOriginChecked
        saveStitchChecked = general.saveStitchChecked
    }

    /**
     * Derived from mode, so it is current after any mode change.
     */
    val isAerial: Boolean
        @Bindable get() = mode == LIVE_MODE_AERIAL

    /**
     * The format row appears only when the camera supplied formats. The URL is shown, but its
     * arrow is hidden in this mode.
     */
    private fun showLiveBuildIn() {
        contentType.clear()
        contentType.addAll(context.resources.getStringArray(R.array.content_type))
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
     * Same as built-in except that "hls" is removed from the format list and the URL arrow is
     * shown.
     */
    private fun showLiveCustomRtmp() {
        contentType.clear()
        contentType.addAll(context.resources.getStringArray(R.array.content_type))
        if (liveFormats.size == 0) {
            showLiveFormat.set(View.GONE)
        } else {
            showLiveFormat.set(View.VISIBLE)
            spLiveFormat.clear()
            spLiveFormat.addAll(liveFormats)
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
     * Hides the format and URL rows, and locks saving the stitch off. The setter also persists the
     * false value.
     */
    private fun showLiveHDMI() {
        contentType.clear()
        contentType.addAll(context.resources.getStringArray(R.array.content_type))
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
     * Offers only the pano content type and hides the format, framerate, single-resolution and URL
     * rows. It forces the origin to be saved and the stitch not to be saved, with both switches
     * locked.
     */
    private fun showLiveAerial() {
        contentType.clear()
        contentType.add(context.resources.getString(R.string.content_type_pano))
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
     * If the camera supplied no projections, the 3D projection array is always used. Otherwise
     * PANO uses the pano array except in aerial mode, and STEREO uses the 3D array.
     */
    private fun updateLiveProjection() {
        spLiveProjection.clear()

        if (liveProjections.isEmpty()) {
            // This second clear repeats the one above and changes nothing.
            spLiveProjection.clear()
            spLiveProjection.addAll(context.resources.getStringArray(R.array.projection_type_3d))
            return
        }

        when (contentMode) {
            StitchingOptions.Mode.PANO -> {
                when (mode) {
                    LIVE_MODE_BUILD_IN, LIVE_MODE_CUSTOM_RTMP, LIVE_MODE_HDMI -> {
                        spLiveProjection.addAll(context.resources.getStringArray(R.array.projection_type_pano))
                    }
                    LIVE_MODE_AERIAL -> {
                        spLiveProjection.addAll(context.resources.getStringArray(R.array.projection_type_3d))
                    }
                }
            }
            StitchingOptions.Mode.STEREO -> {
                spLiveProjection.addAll(context.resources.getStringArray(R.array.projection_type_3d))
            }
        }
    }

    /**
     * Only the built-in and custom RTMP modes rewrite liveUrl. HDMI and aerial keep whatever URL
     * was there before.
     */
    fun updateLiveFormatUrl() {
        when (mode) {
            LIVE_MODE_BUILD_IN -> {
                // 内置连接
                liveUrl = getFormatLiveUrl()
            }
            LIVE_MODE_CUSTOM_RTMP -> {
                // 自定义RTMP
                val liveUrl = if (isQRCode) {
                    // The tips string appears only when both server and key are empty. If only one
                    // is set, they are still joined. For example, server "S" with an empty key
                    // gives "S/".
                    if (CameraProperty.qrCodeLiveServer.isEmpty() && CameraProperty.qrCodeLiveKey.isEmpty()) {
                        // 如果没有值，默认值
                        context.getString(R.string.format_url_tips)
                    } else {
                        // 如果有值
                        CameraProperty.qrCodeLiveServer + "/" + CameraProperty.qrCodeLiveKey
                    }
                } else {
                    if (CameraProperty.liveServer.isEmpty() && CameraProperty.liveKey.isEmpty()) {
                        // 如果没有值，默认值
                        context.getString(R.string.format_url_tips)
                    } else {
                        // 如果有值
                        CameraProperty.liveServer + "/" + CameraProperty.liveKey
                    }
                }

                // Qualified because the local val liveUrl shadows the property.
                this@LiveStreamViewModel.liveUrl = liveUrl
            }
        }
    }

    /**
     * PANO is always 30. STEREO gives 25 only when the origin list contains the 1280x960 label and
     * the selection is its last entry; otherwise it gives 24. Example: a two-entry list ending in
     * that label with selection 1 gives 25.
     */
    private fun updateLiveFramerate() {
        if (contentMode == StitchingOptions.Mode.PANO) {
            liveFramerate = 30
        } else if (contentMode == StitchingOptions.Mode.STEREO) {
            if (spLiveSingleLensResolution.contains(context.resources.getString(R.string.live_origin_1280_960))
                && singleResolutionSelection == spLiveSingleLensResolution.size - 1
            ) {
                liveFramerate = 25
            } else {
                liveFramerate = 24
            }
        }
    }

    /**
     * Refreshes both spinner lists and the derived sizes. For PANO, the stitch list comes first
     * because it depends on projection. Next comes the base origin list, then the flat or cube
     * variant, which may replace the origin list according to the stitch index. The stitch size
     * and then the origin size are set last. STEREO follows the same order with the 3D tables.
     */
    private fun updateLiveResolutionForOriginOrStitch() {
        Timber.i(
            "updateLiveResolutionForOriginOrStitch: liveModePos:$mode" + ", contentType:" + contentMode
        )
        when (contentMode) {
            StitchingOptions.Mode.PANO -> {
                updateLiveStitchResolutionForPano()
                updateLiveOriginResolutionForPano()
                when (projectionMode) {
                    StitchingOptions.Map.FLAT -> {
                        updateLiveOriginResolutionForPanoFlat()
                        setLiveStitchWidthOrHeightForPanoFlat()
                    }
                    StitchingOptions.Map.CUBE -> {
                        updateLiveOriginResolutionForPanoCube()
                        setLiveStitchWidthOrHeightForPanoCube()
                    }
                    else -> {
                        // do nothing
                    }
                }
                setLiveOriginWidthOrHeightForPano()
            }
            StitchingOptions.Mode.STEREO -> {
                updateLiveStitchResolutionFor3D()
                updateLiveOriginResolutionFor3D()
                updateLiveOriginResolutionFor3DForStitchResolutionClick()
                setLiveOriginWidthOrHeightFor3D()
                setLiveStitchWidthOrHeightFor3D()
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Has no aerial branch, so in aerial mode the list is left empty unless the 1280x960 variant
     * refills it.
     */
    private fun updateLiveOriginResolutionForPano() {
        spLiveSingleLensResolution.clear()
        when (mode) {
            LIVE_MODE_BUILD_IN -> {
                spLiveSingleLensResolution.addAll(context.resources.getStringArray(R.array.live_origin_resolution_pano))
            }
            LIVE_MODE_CUSTOM_RTMP -> {
                spLiveSingleLensResolution.addAll(context.resources.getStringArray(R.array.live_origin_resolution_pano))
            }
            LIVE_MODE_HDMI -> {
                spLiveSingleLensResolution.addAll(context.resources.getStringArray(R.array.live_origin_resolution_pano))
            }
        }
    }

    /**
     * Delegates to ProCamera with the ROM version string and the QR-code flag.
     */
    private fun isSupport1280X960(): Boolean {
        return ProCamera.isSupport1280X960(Constants.romVersion, isQRCode)
    }

    /**
     * Applies only on cameras that support 1280x960. Stitch indices 0–2 keep the standard list,
     * and indices 3–6 use the list with 1280x960. Any other index leaves the list cleared.
     * Example: index 4 (1920x1080) selects the extended list.
     */
    private fun updateLiveOriginResolutionForPanoFlat() {
        if (isSupport1280X960()) {
            spLiveSingleLensResolution.clear()
            when (stitchResolutionSelection) {
                0, 1, 2 -> {
                    spLiveSingleLensResolution.addAll(
                        context.resources.getStringArray(R.array.live_origin_resolution_pano)
                    )
                }
                3, 4, 5, 6 -> {
                    spLiveSingleLensResolution.addAll(
                        context.resources.getStringArray(R.array.live_origin_resolution_pano_for_support_1280_960)
                    )
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * The cube table switches to the extended list from index 2 (1620x1080) upward. Indices 0–1
     * keep the standard list.
     */
    private fun updateLiveOriginResolutionForPanoCube() {
        if (isSupport1280X960()) {
            spLiveSingleLensResolution.clear()
            when (stitchResolutionSelection) {
                0, 1 -> {
                    spLiveSingleLensResolution.addAll(
                        context.resources.getStringArray(R.array.live_origin_resolution_pano)
                    )
                }
                2, 3, 4, 5 -> {
                    spLiveSingleLensResolution.addAll(
                        context.resources.getStringArray(R.array.live_origin_resolution_pano_for_support_1280_960)
                    )
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Like the pano version, aerial mode leaves the 3D origin list empty.
     */
    private fun updateLiveOriginResolutionFor3D() {
        spLiveSingleLensResolution.clear()
        when (mode) {
            LIVE_MODE_BUILD_IN -> {
                spLiveSingleLensResolution.addAll(context.resources.getStringArray(R.array.live_origin_resolution_3d))
            }
            LIVE_MODE_CUSTOM_RTMP -> {
                spLiveSingleLensResolution.addAll(context.resources.getStringArray(R.array.live_origin_resolution_3d))
            }
            LIVE_MODE_HDMI -> {
                spLiveSingleLensResolution.addAll(context.resources.getStringArray(R.array.live_origin_resolution_3d))
            }
        }
    }

    /**
     * On cameras that support 1280x960, 3D stitch indices 0–1 keep the standard list and 2–3 use
     * the extended one. Any other index leaves the list empty.
     */
    private fun updateLiveOriginResolutionFor3DForStitchResolutionClick() {
        if (isSupport1280X960()) {
            spLiveSingleLensResolution.clear()
            when (stitchResolutionSelection) {
                0, 1 -> {
                    spLiveSingleLensResolution.addAll(
                        context.resources.getStringArray(R.array.live_origin_resolution_3d)
                    )
                }
                2, 3 -> {
                    spLiveSingleLensResolution.addAll(
                        context.resources.getStringArray(R.array.live_origin_resolution_3d_for_support_1280_960)
                    )
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    /**
     * Non-aerial modes pick the cube or flat pano array according to projectionMode. Aerial has
     * its own array whatever the projection.
     */
    private fun updateLiveStitchResolutionForPano() {
        spLiveStitchResolution.clear()
        when (mode) {
            LIVE_MODE_BUILD_IN, LIVE_MODE_CUSTOM_RTMP, LIVE_MODE_HDMI -> if (projectionMode == StitchingOptions.Map.CUBE) {
                spLiveStitchResolution.addAll(
                    context.resources.getStringArray(R.array.live_stitch_resolution_pano_for_cube)
                )
            } else {
                spLiveStitchResolution.addAll(
                    context.resources.getStringArray(R.array.live_stitch_resolution_pano)
                )
            }
            LIVE_MODE_AERIAL -> spLiveStitchResolution.addAll(
                context.resources.getStringArray(R.array.live_stitch_resolution_pano_for_aerial)
            )
        }
    }

    /**
     * All modes share one 3D stitch list.
     */
    private fun updateLiveStitchResolutionFor3D() {
        spLiveStitchResolution.clear()
        spLiveStitchResolution.addAll(context.resources.getStringArray(R.array.live_stitch_resolution_3d))
    }

    /**
     * Runs when the stitch index changes. It sets the stitch size first and then rebuilds the
     * origin list, which depends on that index. It does not recompute liveOriginW and liveOriginH.
     */
    private fun updateLiveStitchWidthOrHeight() {
        when (contentMode) {
            StitchingOptions.Mode.PANO -> {
                when (projectionMode) {
                    StitchingOptions.Map.FLAT -> {
                        setLiveStitchWidthOrHeightForPanoFlat()
                        updateLiveOriginResolutionForPanoFlat()
                    }
                    StitchingOptions.Map.CUBE -> {
                        setLiveStitchWidthOrHeightForPanoCube()
                        updateLiveOriginResolutionForPanoCube()
                    }
                    else -> {
                        // do nothing
                    }
                }
            }
            StitchingOptions.Mode.STEREO -> {
                setLiveStitchWidthOrHeightFor3D()
                updateLiveOriginResolutionFor3DForStitchResolutionClick()
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Recomputes only the origin size, from singleResolutionSelection, for the current content
     * mode.
     */
    private fun updateLiveOriginWidthOrHeight() {
        when (contentMode) {
            StitchingOptions.Mode.PANO -> {
                setLiveOriginWidthOrHeightForPano()
            }
            StitchingOptions.Mode.STEREO -> {
                setLiveOriginWidthOrHeightFor3D()
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Maps the flat stitch index to a size. Most entries are 2:1, but indices 1 (3840x2160) and 4
     * (1920x1080) are 16:9. An index outside 0–6 keeps the previous size.
     */
    private fun setLiveStitchWidthOrHeightForPanoFlat() {
        when (stitchResolutionSelection) {
            0 -> {
                liveStitchW = 3840
                liveStitchH = 1920
            }
            1 -> {
                liveStitchW = 3840
                liveStitchH = 2160
            }
            2 -> {
                liveStitchW = 2880
                liveStitchH = 1440
            }
            3 -> {
                liveStitchW = 2160
                liveStitchH = 1080
            }
            4 -> {
                liveStitchW = 1920
                liveStitchH = 1080
            }
            5 -> {
                liveStitchW = 1920
                liveStitchH = 960
            }
            6 -> {
                liveStitchW = 1440
                liveStitchH = 720
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * Maps the cube stitch index to a size. For example, 2 gives 1620x1080. An index outside 0–4
     * keeps the previous size.
     */
    private fun setLiveStitchWidthOrHeightForPanoCube() {
        when (stitchResolutionSelection) {
            0 -> {
                liveStitchW = 2880
                liveStitchH = 1920
            }
            1 -> {
                liveStitchW = 2610
                liveStitchH = 1440
            }
            2 -> {
                liveStitchW = 1620
                liveStitchH = 1080
            }
            3 -> {
                liveStitchW = 1440
                liveStitchH = 960
            }
            4 -> {
                liveStitchW = 1080
                liveStitchH = 720
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * 3D frames are square. For example, index 1 gives 2880x2880. An index outside 0–3 keeps the
     * previous size.
     */
    private fun setLiveStitchWidthOrHeightFor3D() {
        when (stitchResolutionSelection) {
            0 -> {
                liveStitchW = 3840
                liveStitchH = 3840
            }
            1 -> {
                liveStitchW = 2880
                liveStitchH = 2880
            }
            2 -> {
                liveStitchW = 1920
                liveStitchH = 1920
            }
            3 -> {
                liveStitchW = 1440
                liveStitchH = 1440
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun initStitchSpec(array: Array<Spec>, position: Int) {
        checkIndex(array, position)
        val spec = array[position]
        liveStitchW = spec.w
        liveStitchH = spec.h
    }

    /**
     * Pano origin sizes: 0 gives 2560x1440, 1 gives 1920x1440, 2 gives 1280x960. Other indices
     * keep the previous size.
     */
    private fun setLiveOriginWidthOrHeightForPano() {
        when (singleResolutionSelection) {
            0 -> {
                liveOriginW = 2560
                liveOriginH = 1440
            }
            1 -> {
                liveOriginW = 1920
                liveOriginH = 1440
            }
            2 -> {
                liveOriginW = 1280
                liveOriginH = 960
            }
            else -> {
                // do nothing
            }
        }
    }

    /**
     * 3D origin sizes: 0 gives 1920x1440, 1 gives 1280x960. Other indices keep the previous size.
     */
    private fun setLiveOriginWidthOrHeightFor3D() {
        when (singleResolutionSelection) {
            0 -> {
                liveOriginW = 1920
                liveOriginH = 1440
            }
            1 -> {
                liveOriginW = 1280
                liveOriginH = 960
            }
            else -> {
                // do nothing
            }
        }
    }

    private fun initOriginSpec(array: Array<Spec>, position: Int) {
        checkIndex(array, position)
        val spec = array[position]
        liveOriginW = spec.w
        liveOriginH = spec.h
    }

    private fun checkIndex(array: Array<Spec>, position: Int) {
        if (position >= array.size) {
            return
        }
    }

    /**
     * Indexes the list directly, so singleResolutionSelection must lie within the current list.
     * createLive uses getOrElse for this label instead.
     */
    val originResolutionStr: String
        get() = spLiveSingleLensResolution[singleResolutionSelection]

    /**
     * Indexes directly. createLive calls it, so stitchResolutionSelection must lie within the
     * current stitch list there.
     */
    val stitchResolutionStr: String
        get() = spLiveStitchResolution[stitchResolutionSelection]

    /**
     * The initializer reads CameraProperty without running the setter, so contentMode keeps its
     * PANO default until this is assigned. The setter marks a change only when the value differs.
     * Index 0 maps to PANO and 1 to STEREO; other values keep the old mode. It then persists the
     * value, notifies, and refreshes the lists and the framerate.
     */
    @Bindable
    var contentTypeSelection = if (isQRCode)
        CameraProperty.qrCodeLiveContentType else CameraProperty.liveContentType
        set(value) {
            if (field != value) {
                setValueChanged(true)
            }
            field = value
            // The when reads the property getter, which returns the field that was just assigned.
            when (contentTypeSelection) {
                0 -> contentMode = StitchingOptions.Mode.PANO
                1 -> contentMode = StitchingOptions.Mode.STEREO
                else -> {
                    // do nothing
                }
            }

            if (isQRCode) {
                CameraProperty.qrCodeLiveContentType = contentTypeSelection
            } else {
                CameraProperty.liveContentType = contentTypeSelection
            }

            notifyPropertyChanged(7)

            // The framerate is refreshed last because the STEREO rule reads the origin list that
            // the resolution refresh rebuilds.
            updateLiveResolutionForOriginOrStitch()
            updateLiveProjection()
            updateLiveFramerate()
        }
        @Bindable get() = field

    /**
     * As with content type, projectionMode keeps its FLAT default until this setter runs. Index 0
     * maps to FLAT and 1 to CUBE. The setter does not notify itself and does not recompute the
     * framerate.
     */
    @Bindable
    var projectionSelection = if (isQRCode) {
        CameraProperty.qrCodeLiveProjectionType
    } else {
        CameraProperty.projectionType
    }
        set(value) {
            if (field != value) {
                setValueChanged(true)
            }
            field = value
            when (projectionSelection) {
                0 -> projectionMode = StitchingOptions.Map.FLAT
                1 -> projectionMode = StitchingOptions.Map.CUBE
                else -> {
                    // do nothing
                }
            }

            if (isQRCode) {
                CameraProperty.qrCodeLiveProjectionType = projectionSelection
            } else {
                CameraProperty.projectionType = projectionSelection
            }

            // The lists are rebuilt because cube projection has its own stitch list and size
            // table.
            updateLiveResolutionForOriginOrStitch()
            updateLiveProjection()
        }
        @Bindable get() = field

    /**
     * Index 0 maps to RTMP, 1 to RTSP and 2 to HLS, and the value is persisted. Only the built-in
     * and custom RTMP modes then change liveUrl.
     */
    @Bindable
    var formatSelection = if (isQRCode) {
        CameraProperty.qrCodeLiveFormat
    } else {
        CameraProperty.format
    }
        set(value) {
            if (field != value) {
                setValueChanged(true)
            }
            field = value
            when (formatSelection) {
                0 -> formatMode = LiveStitchingOptions.FORMAT.RTMP
                1 -> formatMode = LiveStitchingOptions.FORMAT.RTSP
                2 -> formatMode = LiveStitchingOptions.FORMAT.HLS
                else -> {
                    // do nothing
                }
            }

            if (isQRCode) {
                CameraProperty.qrCodeLiveFormat = formatSelection
            } else {
                CameraProperty.format = formatSelection
            }

            updateLiveFormatUrl()
        }
        @Bindable get() = field

    /**
     * Persists the index, then recomputes the stitch size and origin list, and then the framerate.
     * The STEREO framerate depends on the rebuilt origin list.
     */
    @Bindable
    var stitchResolutionSelection = if (isQRCode) {
        CameraProperty.qrCodeLiveResolution
    } else {
        CameraProperty.liveResolution
    }
        set(value) {
            if (field != value) {
                setValueChanged(true)
            }
            field = value
            if (isQRCode) {
                CameraProperty.qrCodeLiveResolution = stitchResolutionSelection
            } else {
                CameraProperty.liveResolution = stitchResolutionSelection
            }
            updateLiveStitchWidthOrHeight()
            updateLiveFramerate()
        }
        @Bindable get() = field

    /**
     * Persists the index, then recomputes the origin size and the framerate.
     */
    @Bindable
    var singleResolutionSelection = if (isQRCode) {
        CameraProperty.qrCodeLiveSingleResolution
    } else {
        CameraProperty.liveSingleResolution
    }
        set(value) {
            if (field != value) {
                setValueChanged(true)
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
        @Bindable get() = field

    /**
     * Set by the show* methods: false in aerial mode, true in all others.
     */
    var saveOriginEnabled = ObservableBoolean(true)
    var saveOriginClickable = ObservableBoolean(true)

    /**
     * Persisted and notified on every assignment. showLiveAerial forces it to true.
     */
    @Bindable
    var saveOriginChecked = if (isQRCode) {
        CameraProperty.qrCodeLiveSaveOrigin
    } else {
        CameraProperty.liveSaveOrigin
    }
        set(value) {
            if (field != value) {
                setValueChanged(true)
            }
            field = value
            if (isQRCode) {
                CameraProperty.qrCodeLiveSaveOrigin = saveOriginChecked
            } else {
                CameraProperty.liveSaveOrigin = saveOriginChecked
            }
            notifyPropertyChanged(35)
        }
        @Bindable get() = field

    var saveStitchEnabled = ObservableBoolean(true)
    var saveStitchClickable = ObservableBoolean(true)

    /**
     * Persisted and notified on every assignment. showLiveHDMI and showLiveAerial force it to
     * false.
     */
    @Bindable
    var saveStitchChecked = if (isQRCode) {
        CameraProperty.qrCodeLiveSaveStitch
    } else {
        CameraProperty.liveSaveStitch
    }
        set(value) {
            if (field != value) {
                setValueChanged(true)
            }
            field = value
            if (isQRCode) {
                CameraProperty.qrCodeLiveSaveStitch = saveStitchChecked
            } else {
                CameraProperty.liveSaveStitch = saveStitchChecked
            }
            notifyPropertyChanged(36)
        }
        @Bindable get() = field

    /**
     * The setter calls updateLiveMode even when the value is unchanged, so assigning the same mode
     * still rebuilds every list and visibility flag. updateLiveMode also persists the mode.
     */
    @Bindable
    var mode = if (isQRCode)
        CameraProperty.qrCodeLiveMode else CameraProperty.liveMode
        set(value) {
            if (field != value) {
                setValueChanged(true)
            }
            field = value
            updateLiveMode(mode)
        }
        @Bindable get() = field

    /**
     * Not persisted. It is rebuilt by updateLiveFormatUrl or restored by applyGeneral.
     */
    @Bindable
    var liveUrl = ""
        set(value) {
            if (field != value) {
                setValueChanged(true)
            }
            field = value
            notifyPropertyChanged(27)
        }
        @Bindable get() = field

    /**
     * Not persisted. It is derived by updateLiveFramerate or taken from a template.
     * getLiveParamForCustom computes its own fps and does not read this value.
     */
    @Bindable
    var liveFramerate = 30
        set(value) {
            if (field != value) {
                setValueChanged(true)
            }
            field = value
            notifyPropertyChanged(25)
        }
        @Bindable get() = field

    /**
     * Persisted on each assignment. The arrow buttons clamp it to 1..50, while the seek bar
     * assigns its progress as it is.
     */
    @Bindable
    var liveStitchBitrate = if (isQRCode)
        CameraProperty.qrCodeLiveStitchBitrate else CameraProperty.liveStitchBitrate
        set(value) {
            if (field != value) {
                setValueChanged(true)
            }
            field = value
            if (isQRCode) {
                CameraProperty.qrCodeLiveStitchBitrate = liveStitchBitrate
            } else {
                CameraProperty.liveStitchBitrate = liveStitchBitrate
            }
            notifyPropertyChanged(26)
        }
        @Bindable get() = field

    fun onLeftBitrateClick(view: View) {
        // Steps down by one with a floor of 1. For example, 1 stays 1.
        liveStitchBitrate = if (liveStitchBitrate > 1) {
            liveStitchBitrate - 1
        } else 1
    }

    fun onRightBitrateClick(view: View) {
        // Steps up by one with a ceiling of 50. For example, 50 stays 50.
        liveStitchBitrate = if (liveStitchBitrate < 50) {
            liveStitchBitrate + 1
        } else 50
    }

    @get:Bindable
    val progressChangeListener = object :
        DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(
            discreteSeekBar: DiscreteSeekBar?, progress: Int,
            fromUser: Boolean
        ) {
            // Only user drags write the bitrate back, so progress set through binding does not
            // feed back into the setter.
            if (fromUser) {
                liveStitchBitrate = progress
            }
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {

        }

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {

        }
    }

    /**
     * Captures the current selections into a Live template together with the given exposure,
     * property and curves. applyGeneral can later replay it.
     */
    fun createLive(exposure: Exposure, property: Property, curves: Curves): Live {
        val general = Live.General(
            modeSelection = mode,
            contentTypeSelection = contentTypeSelection,
            projectionSelection = projectionSelection,
            formatSelection = when (mode) {
                // Format is stored only for modes that use it. null makes applyGeneral keep the
                // current format.
                LIVE_MODE_BUILD_IN, LIVE_MODE_CUSTOM_RTMP -> formatSelection
                else -> null
            },
            stitchResolutionSelection = stitchResolutionSelection,
            stitchResolutionStr = stitchResolutionStr,
            framerate = liveFramerate,
            bitrate = liveStitchBitrate,
            originResolutionSelection = singleResolutionSelection,
            originResolutionStr = spLiveSingleLensResolution.getOrElse(singleResolutionSelection) { "" },
            liveUrl = liveUrl,
            saveOriginChecked = saveOriginChecked,
            saveStitchChecked = saveStitchChecked,
            server = CameraProperty.liveServer,
            key = CameraProperty.liveKey
        )
        return Live(
            general = general,
            exposure = exposure,
            property = property,
            curves = curves
        )
    }

    /**
     * The values 0–3 are compared against mode and stored through it in CameraProperty.
     */
    companion object {
        const val LIVE_MODE_BUILD_IN = 0
        const val LIVE_MODE_CUSTOM_RTMP = 1
        const val LIVE_MODE_HDMI = 2
        const val LIVE_MODE_AERIAL = 3
    }
}
