/*
 * Base class for screen view models that send camera commands through ProCameraApi and pass the
 * replies back to subclasses. Most requests here subscribe the shared responseObserver. It files
 * each subscription in compositeDisposables and, on a DONE reply, calls the process hook that
 * matches the command name; subclasses override only the hooks they need. ERROR and EXCEPTION
 * replies are parsed into ErrorEntity, shown in a dialog when the context is an Activity, and
 * posted to errorLiveData. Feature checks read ProCamera.machine and its ROM version, and the
 * resolution table is loaded once from a raw JSON resource and then cached until onDestroy clears
 * pending subscriptions.
 */
package com.melsatra.pro.viewmodel

import android.app.Activity
import android.content.Context

import androidx.databinding.BaseObservable
import androidx.lifecycle.MutableLiveData

import com.melsatra.pro.App
import com.melsatra.pro.Constants
import com.melsatra.pro.R
import com.melsatra.pro.base.extensions.showBlcStateTips
import com.melsatra.pro.base.extensions.showErrorConfirmDialog
import com.melsatra.pro.base.utils.ChannelConfig
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.model.bean.ResolutionTable
import com.melsatra.pro.model.bean.SupportedResolution
import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.OptionsParam
import com.melsatra.prosdk.api.bean.options.LiveStitchingOptions
import com.melsatra.prosdk.api.entity.ErrorEntity
import com.melsatra.prosdk.api.service.ResponseState
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * ViewModel基类
 */
abstract class ViewModel(var context: Context) : BaseObservable() {
    /**
     * Delay window, in milliseconds, that setOptions(propName, value) passes to debounce.
     */
    private val UPDATE_FREQUENCY: Long = 600

    /**
     * 添加可销毁对象，在onDestroy()中清除
     */
    protected val compositeDisposables = CompositeDisposable()

    /**
     * Receives each error that passes the filter in error() and every exception. postValue lets it
     * be fed from a background thread, and observers are told on the main thread.
     */
    val errorLiveData = MutableLiveData<ErrorEntity>()

    /**
     * Listener fired by every write to valueChanged, with the written value.
     */
    var valueChangedCallback: ((Boolean) -> Unit)? = null

    // 只通知回调，不保存值
    var valueChanged = false
        set(value) {
            // The setter never assigns field, so reading valueChanged always returns its initial
            // false; only the callback sees the written value.
            this.valueChangedCallback?.invoke(value)
        }

    /**
     * Cache for getSupportResolutionTable. Once set, every later call returns it, and nothing in
     * this class clears it.
     */
    protected var innerSupportResolutionTable: ResolutionTable? = null

    /**
     * 根据字符串数组资源id获取字符串数组
     */
    protected fun getStringArray(resId: Int): Array<String> {
        return context.resources.getStringArray(resId)
    }

    /**
     * 取帧率字符串数组的副本
     */
    protected fun getStringArrayFormatFps(resId: Int): Array<String> {
        // Identity map, so the result is a new array holding the same strings as the one from
        // getStringArray.
        return getStringArray(resId).map {
            it
        }.toTypedArray()

    }

    /**
     * The live format that a shown format name stands for ("rtmp/rtmps" is the label for rtmp with
     * rtmps); null for any other name.
     */
    protected fun liveFormatOf(name: String?): LiveStitchingOptions.FORMAT? = when (name) {
        "rtmp", "rtmp/rtmps", context.getString(R.string.rtmp) -> LiveStitchingOptions.FORMAT.RTMP
        "rtsp", context.getString(R.string.rtsp) -> LiveStitchingOptions.FORMAT.RTSP
        "hls", context.getString(R.string.hls) -> LiveStitchingOptions.FORMAT.HLS
        else -> null
    }

    /**
     * 设置相机参数，可防抖
     */
    fun setOptions(propName: String, value: Any?) {
        Timber.i("setOptions: name=$propName, value=$value")
        // Requests go out only while ProCameraApi.isCameraIdle() is false; otherwise the call is
        // dropped after the log line above, with no reply.
        if (!ProCameraApi.isCameraIdle()) {
            // Each call builds its own stream holding just propName, and value is captured from
            // this call. The setOptions reply becomes a Single and goes to responseObserver, which
            // registers the subscription so onDestroy can clear it.
            Observable.just(propName)
                .debounce(UPDATE_FREQUENCY, TimeUnit.MILLISECONDS) // 一段时间内无新数据发送则发送最近收到的一组数据
                .take(1) // 取第一组数据，也就是最近无新数据后收到的数据
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMapSingle { ProCameraApi.setOptions(OptionsParam(propName, value)) }
                .singleOrError()
                .subscribe(responseObserver)
        }
    }

    fun setOptions(options: List<OptionsParam>) {
        Timber.i("setOptions: value=$options")
        // Sends the whole list as one multi-option request, behind the same isCameraIdle gate as
        // the single-name variant.
        if (!ProCameraApi.isCameraIdle()) {
            ProCameraApi.setMultiOptions(options).subscribe(responseObserver)
        }
    }

    fun getBlcState() {
        // Runs only for a PRO machine whose ROM supports the reset. The reply goes to
        // processGetBlcState rather than responseObserver, so no process hook fires.
        if (isSupportResetBlc()) {
            compositeDisposables.add(ProCameraApi.getOptions(OptionsParam("blc_state"))
                .subscribe(
                    { processGetBlcState(it) },
                    { Timber.e(it, "getBlcState() : onError") }))
        }
    }

    fun getImageParam() {
        // No idle check here; the reply reaches processGetImageParam through the GET_IMAGE_PARAM
        // branch.
        ProCameraApi.getImageParam().subscribe(responseObserver)
    }

    open fun onDestroy() {
        // clear() disposes every pending subscription added by responseObserver and getBlcState
        // but leaves the container usable. An override that skips super leaves those requests
        // running.
        compositeDisposables.clear()
    }

    /**
     * A single shared instance, so replies to every request subscribed here go through the same
     * dispatch.
     */
    protected val responseObserver = object : SingleObserver<CameraResponse> {
        override fun onSubscribe(d: Disposable) {
            compositeDisposables.add(d)
        }

        override fun onSuccess(cameraResponse: CameraResponse) {
            // 处理响应
            when (cameraResponse.state) {
                ResponseState.DONE.toString() -> {
                    // 正常响应
                    when (cameraResponse.name) {
                        CameraRequest.Command.START_PREVIEW.toString() -> {
                            processStartPreview(cameraResponse)
                        }
                        CameraRequest.Command.RESTART_PREVIEW.toString() -> {
                            processReStartPreview(cameraResponse)
                        }
                        CameraRequest.Command.STOP_PREVIEW.toString() -> {
                            processStopPreview(cameraResponse)
                        }
                        CameraRequest.Command.GET_RESULT.toString() -> {
                            processMessageResult(cameraResponse)
                        }
                        CameraRequest.Command.START_RECORDING.toString() -> {
                            processStartRecord(cameraResponse)
                        }
                        CameraRequest.Command.STOP_RECORDING.toString() -> {
                            processStopRecord(cameraResponse)
                        }
                        CameraRequest.Command.START_LIVE.toString() -> {
                            processStartLive(cameraResponse)
                        }
                        CameraRequest.Command.STOP_LIVE.toString() -> {
                            processStopLive(cameraResponse)
                        }
                        CameraRequest.Command.QUERY_STATE.toString() -> {
                            processQueryState(cameraResponse)
                        }
                        CameraRequest.Command.SET_OPTIONS.toString() -> {
                            processSetOptions(cameraResponse)
                        }
                        CameraRequest.Command.GET_OPTIONS.toString() -> {
                            processGetOptions(cameraResponse)
                        }
                        CameraRequest.Command.SET_CUSTOM.toString() -> {
                            processSetCustom(cameraResponse)
                        }
                        CameraRequest.Command.GET_OFFSET.toString() -> {
                            processGetOffset(cameraResponse)
                        }
                        CameraRequest.Command.SET_OFFSET.toString() -> {
                            processSetOffset(cameraResponse)
                        }
                        CameraRequest.Command.GET_IMAGE_PARAM.toString() -> {
                            processGetImageParam(cameraResponse)
                        }
                        CameraRequest.Command.GET_STORAGE_PATH.toString() -> {
                            Timber.i("getStoragePath: $cameraResponse")
                        }
                        CameraRequest.Command.STORAGE_SPEED_TEST.toString() -> {
                            processStorageSpeedTest(cameraResponse)
                        }
                        CameraRequest.Command.LIST_FILES.toString() -> {
                            processListFiles(cameraResponse)
                        }
                        CameraRequest.Command.CALIBRATION.toString() -> {
                            processCalibration(cameraResponse)
                        }
                        CameraRequest.Command.SET_SYS_SETTING.toString() -> {
                            processSetSysSetting(cameraResponse)
                        }
                        CameraRequest.Command.GET_SYS_SETTING.toString() -> {
                            processGetSysSetting(cameraResponse)
                        }
                        CameraRequest.Command.UPDATE_GAMMA_CURVE.toString() -> {
                            processUpdateGammaCurve(cameraResponse)
                        }
                        CameraRequest.Command.CALIBRATION_BLC.toString() -> {
                            processBlcCalibration(cameraResponse)
                        }
                        CameraRequest.Command.DELETE.toString() -> {
                            processDelete(cameraResponse)
                        }
                        CameraRequest.Command.DELETE_FILE.toString() -> {
                            processDeleteFile(cameraResponse)
                        }
                    }
                }
                ResponseState.ERROR.toString() -> {
                    // 相机错误
                    processError(cameraResponse)
                    // processError has already run at this point, so subclasses still see power
                    // on/off errors even though error() is skipped for them.
                    if (cameraResponse.name.equals(CameraRequest.Command.MODULE_POWER_OFF.toString())
                        || cameraResponse.name.equals(CameraRequest.Command.MODULE_POWER_ON.toString())
                    ) {
                        // 4G模块开机关机命令的error回调不做处理
                        return
                    }
                    // The error field is decoded with Gson into ErrorEntity; error() may still
                    // drop it, depending on its description.
                    error(Gson().fromJson(cameraResponse.error, ErrorEntity::class.java))
                }
                // Unlike ERROR replies, exception replies go straight to exception(), which has no
                // description filter and no power-command exemption.
                ResponseState.EXCEPTION.toString() -> {
                    // 异常响应
                    exception(Gson().fromJson(cameraResponse.error, ErrorEntity::class.java))
                }
            }
        }

        override fun onError(e: Throwable) {
            Timber.e(e, "onError: ")
            // Stream-level failures, not camera ERROR replies, land here; the base hook does
            // nothing.
            processConnectionException(e)
        }
    }

    /**
     * Every process hook below is empty by default, so a command nobody overrides ends silently
     * after dispatch.
     */
    open fun processStartPreview(cameraResponse: CameraResponse) {}

    open fun processReStartPreview(cameraResponse: CameraResponse) {}

    open fun processStopPreview(cameraResponse: CameraResponse) {}

    open fun processMessageResult(cameraResponse: CameraResponse) {}

    open fun processTakePicture(cameraResponse: CameraResponse) {}

    open fun processStartRecord(cameraResponse: CameraResponse) {}

    open fun processStopRecord(cameraResponse: CameraResponse) {}

    open fun processStartLive(cameraResponse: CameraResponse) {}

    open fun processStopLive(cameraResponse: CameraResponse) {}

    open fun processQueryState(cameraResponse: CameraResponse) {}

    open fun processCalibration(cameraResponse: CameraResponse) {}

    open fun processSetSysSetting(cameraResponse: CameraResponse) {}

    open fun processGetSysSetting(cameraResponse: CameraResponse) {}

    open fun processSetOptions(cameraResponse: CameraResponse) {}

    open fun processGetOptions(cameraResponse: CameraResponse) {}

    open fun processSetCustom(cameraResponse: CameraResponse) {}

    open fun processGetOffset(cameraResponse: CameraResponse) {}

    open fun processSetOffset(cameraResponse: CameraResponse) {}

    open fun processStorageSpeedTest(cameraResponse: CameraResponse) {}

    open fun processUpdateGammaCurve(cameraResponse: CameraResponse) {}

    open fun processListFiles(cameraResponse: CameraResponse) {}

    open fun processGetImageParam(cameraResponse: CameraResponse) {}

    open fun processBlcCalibration(cameraResponse: CameraResponse) {}

    open fun processDelete(cameraResponse: CameraResponse) {}

    open fun processDeleteFile(cameraResponse: CameraResponse) {}

    /**
     * Called for each ERROR reply, before the power-command check and before error().
     */
    open fun processError(cameraResponse: CameraResponse) {}

    open fun processConnectionException(e: Throwable) {}

    private fun processGetBlcState(cameraResponse: CameraResponse) {
        // results may be null or may lack value. Either way state is null, which differs from "1"
        // and so shows the tips.
        val state = cameraResponse.results?.get("value")?.asString
        // Assumes context is an Activity; the cast throws ClassCastException for any other
        // Context.
        if (state != "1") {
            (context as Activity).showBlcStateTips()
        }
    }

    protected fun isSupport3200K(): Boolean {
        return ProCameraApi.isSupport3200K(ProCamera.romVersion)
    }

    protected fun isSupportBlc(): Boolean {
        // Machines other than PRO are reported unsupported without consulting the ROM check.
        return if (ProCamera.machine == Constants.PRO) ProCameraApi.isSupportBlc(ProCamera.romVersion) else false
    }

    protected fun isSupportSetting(): Boolean {
        // Starts true, so machines outside the three listed keep settings enabled; only PRO
        // consults its ROM version.
        var isSupported = true
        when (ProCamera.machine) {
            Constants.PRO -> {
                isSupported = ProCameraApi.isSupportSetSetting(ProCamera.romVersion)
            }
            Constants.PRO2 -> {
                isSupported = true
            }
            Constants.TITAN -> {
                isSupported = true
            }
        }
        return isSupported
    }

    protected fun isSupportCurves(): Boolean {
        // The Titan channel skips the ROM check entirely and always reports curve support.
        return if (ChannelConfig.isTitan()) {
            true
        } else {
            ProCameraApi.isSupportCurves(ProCamera.romVersion)
        }
    }

    fun isSupportPMode(): Boolean {
        return ProCameraApi.isSupportPMode(ProCamera.romVersion)
    }

    protected fun isSupport8k5fps(): Boolean {
        return ProCameraApi.isSupport8k5fps(ProCamera.romVersion)
    }

    private fun isSupportResetBlc(): Boolean {
        return if (ProCamera.machine == Constants.PRO) ProCameraApi.isSupportResetBlc(ProCamera.romVersion) else false
    }

    fun isSupport180Shutter(): Boolean = ProCameraApi.isSupport180Shutter(ProCamera.romVersion)

    fun isSupportShowMic(): Boolean = ProCameraApi.isSupportShowMic(ProCamera.romVersion)

    fun isSupportAEB(): Boolean = ProCameraApi.isSupportAEB(ProCamera.romVersion)

    /**
     * These Pro2 and Titan checks take romVersionStr, while the older ones above take romVersion.
     */
    fun isSupportAEBStitchPro2(): Boolean = ProCameraApi.isSupportAEBStitchPro2(ProCamera.romVersionStr)

    fun isSupportRestoreOriginOffsetPro2(): Boolean =
        ProCameraApi.isSupportRestoreOriginOffsetPro2(ProCamera.romVersionStr)

    fun isSupportHDRVideoPro2(): Boolean =
        ProCameraApi.isSupportHDRVideoPro2(ProCamera.romVersionStr)

    fun isSupportAutoFanLevel(): Boolean {
        // Machines other than PRO2 and TITAN, PRO included, report false.
        return when (ProCamera.machine) {
            Constants.PRO2 -> ProCameraApi.isSupportFanAutoLevelPro2(ProCamera.romVersionStr)
            Constants.TITAN -> ProCameraApi.isSupportFanAutoLevelTitan(ProCamera.romVersionStr)
            else -> false
        }
    }

    fun isSupportRec790Pro2(): Boolean =
        ProCameraApi.isSupportRec790Pro2(ProCamera.romVersionStr)

    fun isSupportCineLogTitan(): Boolean =
        ProCameraApi.isSupportCineLogTitan(ProCamera.romVersionStr)

    fun isSupportProjectFrameRate(): Boolean {
        // Same machine split as isSupportAutoFanLevel: PRO and unknown machines give false.
        return when (ProCamera.machine) {
            Constants.PRO2 -> ProCameraApi.isSupportProjectFrameRatePro2(ProCamera.romVersionStr)
            Constants.TITAN -> ProCameraApi.isSupportProjectFrameRateTitan(ProCamera.romVersionStr)
            else -> false
        }
    }

    fun isSupportStitchedImageCenter(): Boolean {
        // Only PRO2 and TITAN can report true; each uses its own ROM check.
        return when (ProCamera.machine) {
            Constants.PRO2 -> ProCameraApi.isSupportStitchedImageCenterPro2(ProCamera.romVersionStr)
            Constants.TITAN -> ProCameraApi.isSupportStitchedImageCenterTitan(ProCamera.romVersionStr)
            else -> false
        }
    }

    fun isSupportStitchModePro2(): Boolean =
        ProCameraApi.isSupportStitchModePro2(ProCamera.romVersionStr)

    /**
     * Display name for the machine type; an unrecognised machine gives an empty string.
     */
    fun getModel(): String {
        return when {
            ProCamera.machine == Constants.PRO -> {
                "Insta360 Pro"
            }
            ProCamera.machine == Constants.PRO2 -> {
                "Insta360 Pro2"
            }
            ProCamera.machine == Constants.TITAN -> {
                "Insta360 Titan"
            }
            else -> ""
        }
    }

    fun getProjectFrameRate(selection: Int): Float {
        // Without project frame rate support, selection is ignored.
        if (!isSupportProjectFrameRate()) return 29.97f // 不支持项目帧率时默认29.97

        // selection indexes a fixed list. For example, 5 gives 50f and 6 gives 59.94f, and any
        // index outside 0..7 falls back to 29.97f.
        return when (selection) {
            0 -> 23.976f
            1 -> 24f
            2 -> 25f
            3 -> 29.97f
            4 -> 30f
            5 -> 50f
            6 -> 59.94f
            7 -> 60f
            else -> 29.97f
        }
    }

    /**
     * 根据基础帧率、3D、高帧率、HDR、拼接和10bit，返回当前设置所支持的分辨率
     */
    fun getSupportResolutionItems(
        baseFrameRate: Float,
        is3D: Boolean,
        isHighFps: Boolean,
        isHdr: Boolean,
        isStitch: Boolean,
        isTenBit: Boolean
    ): MutableList<SupportedResolution> {
        // The group match uses exact Float equality, so 29.97f matches only a table value of
        // 29.97f. When no group matches, or no entry passes the filter, the result is a new empty
        // list.
        return getSupportResolutionTable().firstOrNull { it.baseFramerate == baseFrameRate }
            ?.supportedResolutions?.filter {
                // All five flags must match. For example, a 3D request with stitching off keeps
                // only entries with is3d true and isRTS false.
                it.is3d == is3D && it.isHighFPS == isHighFps && it.isHDR == isHdr && it.isRTS == isStitch && it.is10bit == isTenBit
            }?.toMutableList() ?: mutableListOf()
    }

    fun getSupportResolutionTable(): ResolutionTable {
        // The cached table wins. The choice below is made only on the first call, so a later
        // change of machine or ROM is not picked up.
        return innerSupportResolutionTable
            ?: when {
                // Project frame rate support selects the newer raw tables; otherwise the old ones
                // are read.
                isSupportProjectFrameRate()  -> {
                    // 项目帧率的分辨率表
                    when (ProCamera.machine) {
                        Constants.PRO2 -> {
                            getResolutionTableFromRaw(R.raw.pro2singlelensresolutiontable)
                        }
                        Constants.TITAN -> {
                            getResolutionTableFromRaw(R.raw.titansinglelensresolutiontable)
                        }
                        else -> throw RuntimeException("not support yet")
                    }.also {
                        innerSupportResolutionTable = it
                    }
                }
                else -> {
                    // 不支持项目帧率就读旧分辨率表
                    when (ProCamera.machine) {
                        Constants.PRO2 -> {
                            getResolutionTableFromRaw(R.raw.pro2singlelensresolutiontableold)
                        }
                        Constants.TITAN -> {
                            getResolutionTableFromRaw(R.raw.titansinglelensresolutiontableold)
                        }
                        else -> throw RuntimeException("not support yet")
                    }.also {
                        innerSupportResolutionTable = it
                    }
                }

            }
    }

    private fun getResolutionTableFromRaw(rawResId: Int): ResolutionTable {
        // Reads through the application's resources rather than context.
        val inputStream = App.instance.resources.openRawResource(rawResId)
        val reader = BufferedReader(InputStreamReader(inputStream))
        var json = ""
        try {
            var jsonLine: String? = reader.readLine()
            while (jsonLine != null) {
                // Lines are joined with no separator, which keeps the JSON parseable because line
                // breaks are only whitespace between tokens.
                json += jsonLine
                jsonLine = reader.readLine()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        finally {
            // Closing the reader also closes the raw input stream beneath it.
            reader.close()
        }
        val resolutionTable = Gson().fromJson(json, ResolutionTable::class.java)
        // Each group's baseFramerate is copied onto its entries, so an entry still carries its
        // rate after getSupportResolutionItems lifts it out of the group.
        for (resolution in resolutionTable) {
            for (supportResolution in resolution.supportedResolutions) {
                supportResolution.baseFramerate = resolution.baseFramerate
            }
        }
        return resolutionTable
    }

    open fun error(errorEntity: ErrorEntity) {
        Timber.e("errorEntity=$errorEntity")
        // A description containing either phrase is dropped entirely: no dialog and no post to
        // errorLiveData.
        if (!errorEntity.description.contains("state not allow") && !errorEntity.description.contains(
                "operation not allowed"
            )
        ) {
            showErrorMsgDialog(errorEntity)
            // postValue delivers later on the main thread. If several values are posted before
            // delivery, observers see only the latest.
            errorLiveData.postValue(errorEntity)
        }
    }

    open fun exception(errorEntity: ErrorEntity) {
        Timber.e("exception=$errorEntity")
        // No filter here: every exception shows a dialog and is posted.
        showErrorMsgDialog(errorEntity)
        errorLiveData.postValue(errorEntity)
    }

    private fun showErrorMsgDialog(error: ErrorEntity) {
        // Five listed codes get text from string resources; any other code shows the description
        // as the camera sent it.
        val errorMsg = when (error.code) {
            "-430" -> context.getString(R.string.storage_speed_430)
            "-431" -> context.getString(R.string.storage_speed_431)
            "-432" -> context.getString(R.string.no_storage_space_left)
            "-433" -> context.getString(R.string.storage_speed_433)
            "-434" -> context.getString(R.string.storage_speed_insufficient)
            else -> error.description
        }
        // The local copy lets the smart cast to Activity work, which the mutable context property
        // would not allow.
        val context = this.context
        // With a non-Activity context no dialog appears, though callers still post the error to
        // errorLiveData.
        if (context is Activity) {
            context.showErrorConfirmDialog(
                errorMsg,
                context.getString(R.string.confirm)
            )
        }
    }

}
