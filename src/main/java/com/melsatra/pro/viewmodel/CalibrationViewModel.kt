/*
 * Runs a camera calibration screen: it starts or stops the preview, runs a calibration, and reads
 * or writes the lens offsets through ProCameraApi, with every reply subscribed through
 * responseObserver. Replies then arrive at the overridden process handlers. These update the
 * observable fields the layout binds to and post the preview state to LiveData. ProCameraApi state
 * flags are set before a preview request and cleared in the matching handler. Offsets fetched by
 * getOffset are cached in CameraProperty for setOffset to send back.
 */
package com.melsatra.pro.viewmodel

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.MutableLiveData

import com.melsatra.pro.Constants
import com.melsatra.pro.R
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.model.cache.CameraProperty
import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.CalibrationParam
import com.melsatra.prosdk.api.bean.OffsetParam
import com.melsatra.prosdk.api.bean.PreviewParam
import com.melsatra.prosdk.api.bean.options.StitchingOptions
import com.melsatra.prosdk.api.bean.options.StitchingOptions.Mode
import com.melsatra.prosdk.api.bean.options.StitchingOptions.Mode.PANO
import com.melsatra.prosdk.api.bean.options.StitchingOptions.Mode.STEREO
import com.melsatra.prosdk.api.entity.OffsetResult
import com.melsatra.prosdk.api.service.ResponseState
import com.google.gson.Gson
import com.google.gson.JsonElement

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import timber.log.Timber

class CalibrationViewModel(context: Context) : ViewModel(context) {

    companion object {
        /**
         * These are the values passed to offsetSetFinished, telling the listener whether the
         * factory offset or the cached offsets were written.
         */
        const val SET_ORIGIN_OFFSET = 0
        const val SET_LAST_OFFSET = 1
        /**校准即将开始*/
        const val IDLE = 0
        /**正在校准*/
        const val CALIBRATING = 1
        /**校准完成*/
        const val CALIBRATED = 2
    }

    /**
     * Invoked by processCalibration as soon as a calibration reply arrives, before the done view
     * is shown and the preview is restarted.
     */
    var calibrationFinishedCallback: (() -> Unit)? = null
    var offsetSetFinished: ((Int) -> Unit)? = null

    /**
     * Starts visible and is hidden by each preview start, restart or stop handler.
     */
    var showLoading = ObservableInt(View.VISIBLE)
    var showDone = ObservableInt(View.GONE)
    var calibrateState = ObservableInt(IDLE)
    var tips = ObservableField<String>()
    /**
     * Starts GONE and is changed only by initRestoreSetOriginOffset, according to the machine
     * type.
     */
    var showRestoreOriginOffset = ObservableInt(View.GONE)
    var restoreOriginOffsetColor = ObservableInt(Color.LTGRAY)

    /**
     * Assigned only in calibration, so processCalibration throws if it runs before calibration was
     * called on this instance.
     */
    private lateinit var currentMode: Mode
    /**
     * True after a preview starts or restarts, false after it stops; postValue lets the handlers
     * run off the main thread.
     */
    val preview = MutableLiveData<Boolean>()

    /**
     * Kept across the asynchronous write so processSetOffset can report which kind of write
     * finished.
     */
    var setOriginOffsetOrLastOffset = SET_LAST_OFFSET

    /**
     * Resets the screen to IDLE and requests the current offsets, whose reply fills CameraProperty
     * so a later setOffset has values to send.
     */
    fun initViewModel(context: Context) {
        tips.set(context.getString(R.string.calibration_tips))
        calibrateState.set(IDLE)
        showDone.set(View.GONE)
        initRestoreSetOriginOffset()
        restoreOriginOffsetColor.set(Color.LTGRAY)
        getOffset()
    }

    // pro2 支持时展示
    // pro 不展示
    // titan 展示
    fun initRestoreSetOriginOffset() {
        // A machine other than PRO, PRO2 or TITAN leaves the visibility as it was.
        val machine = ProCamera.machine
        if (machine == Constants.PRO) {
            showRestoreOriginOffset.set(View.GONE)
        } else if (machine == Constants.PRO2) {
            if (isSupportRestoreOriginOffsetPro2()) {
                showRestoreOriginOffset.set(View.VISIBLE)
            } else {
                showRestoreOriginOffset.set(View.GONE)
            }
        } else if (machine == Constants.TITAN) {
            showRestoreOriginOffset.set(View.VISIBLE)
        }
    }

    fun startPreview(previewParam: PreviewParam) {
        Timber.i("startPreview")
        // 正在开启预览
        ProCameraApi.setState(8192)
        showLoading.set(View.VISIBLE)
        // PRO starts a fresh preview, while PRO2 and TITAN restart it; each reply is held two
        // seconds before reaching responseObserver. Any other machine sends nothing and leaves the
        // loading indicator visible.
        when (ProCamera.machine) {
            Constants.PRO -> {
                ProCameraApi.startPreview(previewParam).delay(2, TimeUnit.SECONDS)
                        .subscribe(responseObserver)
            }
            Constants.PRO2 -> {
                ProCameraApi.restartPreview(previewParam).delay(2, TimeUnit.SECONDS)
                        .subscribe(responseObserver)
            }
            Constants.TITAN -> {
                ProCameraApi.restartPreview(previewParam).delay(2, TimeUnit.SECONDS)
                        .subscribe(responseObserver)
            }
        }

    }

    fun stopPreview() {
        // 仅在预览中时停止
        if (ProCameraApi.hasCameraState(8)) {
            ProCameraApi.setState(16384)
            showLoading.set(View.VISIBLE)
            ProCameraApi.stopPreview().subscribe(responseObserver)
        }
    }

    fun calibration(mode: Mode) {
        currentMode = mode
        calibrateState.set(CALIBRATING)
        // STEREO is sent as StitchingOptions.THREED; every other mode sends its toString().
        ProCameraApi.calibration(CalibrationParam(if (mode == STEREO) StitchingOptions.THREED else mode.toString()))
                .compose(ProCameraApi.singleComputationMain())
                .flatMap { response ->
                    if (response.state == ResponseState.DONE.toString()) {
                        // 等待 MsgId 列表中出现包含此 sequence 的值时再返回对应响应
                        response.sequence?.let { sequenceCompare ->
                            ProCamera.msgIdsObservalbe.filter { it.contains(sequenceCompare) }
                                    .map { response }
                                    .firstOrError()
                        } ?: Single.just(response)
                    } else {
                        Single.just(response)
                    }
                }
                .subscribe(responseObserver)

        // Logged right after subscribing, so this shows CALIBRATING rather than the result.
        Timber.i("calibrateState=${calibrateState.get()}")
    }

    fun getOffset() {
        ProCameraApi.getOffset().subscribe(responseObserver)
    }

    /**
     * Sends the four offsets cached by processGetOffset; an offset the camera did not return is
     * sent as an empty string.
     */
    fun setOffset() {
        setOriginOffsetOrLastOffset = SET_LAST_OFFSET
        ProCameraApi.setOffset(OffsetParam().apply {
            offset_pano_4_3 = CameraProperty.offset_pano_4_3
            offset_pano_16_9 = CameraProperty.offset_pano_16_9
            offset_3d_left = CameraProperty.offset_3d_left
            offset_3d_right = CameraProperty.offset_3d_right
        }).subscribe(responseObserver)
    }

    fun setOriginOffset() {
        setOriginOffsetOrLastOffset = SET_ORIGIN_OFFSET
        ProCameraApi.setOffset(OffsetParam().apply {
            // Only the factory flag is set here; the offset strings keep OffsetParam's defaults.
            using_factory_offset = true
        }).subscribe(responseObserver)
    }

    override fun processStartPreview(data: CameraResponse) {
        Timber.i("processStartPreview: response=$data")
        // Clears the pending-start flag and sets state 8, which stopPreview checks before
        // stopping.
        ProCameraApi.clearState(8192)
        ProCameraApi.setState(8)
        showLoading.set(View.GONE)
        preview.postValue(true)
    }

    override fun processReStartPreview(data: CameraResponse) {
        Timber.i("processReStartPreview: response=$data")
        ProCameraApi.clearState(8192)
        ProCameraApi.setState(8)
        showLoading.set(View.GONE)
        preview.postValue(true)
    }

    override fun processError(cameraResponse: CameraResponse) {
        // The base handling runs first; the screen is then closed only when a RESTART_PREVIEW
        // request failed and the camera reports idle.
        super.processError(cameraResponse)
        // 重新开启预览失败且相机空闲时退出界面
        if (cameraResponse.name == CameraRequest.Command.RESTART_PREVIEW.toString() && ProCameraApi.isCameraIdle()) {
            (context as Activity).finish()
        }
    }

    override fun processStopPreview(data: CameraResponse) {
        Timber.i("processStopPreview: response=$data")
        // Clearing state 8 as well makes stopPreview do nothing until a preview starts again.
        ProCameraApi.clearState(16384)
        ProCameraApi.clearState(8)
        showLoading.set(View.GONE)
        preview.postValue(false)
    }


    override fun processCalibration(data: CameraResponse) {
        Timber.i("processCalibration: $data")
        calibrateState.set(CALIBRATED)
        calibrationFinishedCallback?.invoke()
        showDone.set(View.VISIBLE)
        // The preview type follows the mode saved by calibration; modes other than PANO and STEREO
        // start no preview.
        when (currentMode) {
            PANO -> startPreview(PreviewParam.Factory.panoParam())
            STEREO -> startPreview(PreviewParam.Factory.stereoParam())
        }
    }

    override fun processGetOffset(data: CameraResponse) {
        Timber.i("processGetOffset: $data")
        // Null fields become empty strings, so CameraProperty holds no null offsets after this.
        val offsetResult = Gson().fromJson(data.results as JsonElement, OffsetResult::class.java)
        CameraProperty.offset_3d_left = offsetResult.offset_3d_left?:""
        CameraProperty.offset_3d_right = offsetResult.offset_3d_right?:""
        CameraProperty.offset_pano_16_9 = offsetResult.offset_pano_16_9?:""
        CameraProperty.offset_pano_4_3 = offsetResult.offset_pano_4_3?:""
    }

    override fun processSetOffset(data: CameraResponse) {
        Timber.i("processSetOffset: $data")
        // Reports whichever setter ran last, so two writes sent in quick succession both report
        // the later one's value.
        offsetSetFinished?.let {
            it.invoke(setOriginOffsetOrLastOffset)
        }
    }
}
