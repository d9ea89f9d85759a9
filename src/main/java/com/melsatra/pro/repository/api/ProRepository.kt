/*
 * Declares the camera command API as RxJava Single calls: connecting, preview, recording,
 * pictures, live streaming, offsets and calibration, file listing and deletion, options and system
 * settings, power and shutdown. ProRepositoryImpl answers each method by wrapping a command name
 * and an optional parameter bean into a request for CameraApiService. Every call except oscState
 * therefore yields a CameraResponse. The interface holds no state and enforces no call order.
 */
package com.melsatra.pro.repository.api

import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.CalibrationParam
import com.melsatra.prosdk.api.bean.CommandParam
import com.melsatra.prosdk.api.bean.CustomParam
import com.melsatra.prosdk.api.bean.DeleteFileParam
import com.melsatra.prosdk.api.bean.DeleteParam
import com.melsatra.prosdk.api.bean.DestructParam
import com.melsatra.prosdk.api.bean.GammaCurveParam
import com.melsatra.prosdk.api.bean.ListFileParam
import com.melsatra.prosdk.api.bean.LiveParam
import com.melsatra.prosdk.api.bean.OffsetParam
import com.melsatra.prosdk.api.bean.OptionsParam
import com.melsatra.prosdk.api.bean.PictureParam
import com.melsatra.prosdk.api.bean.PreviewParam
import com.melsatra.prosdk.api.bean.QueryInfoParam
import com.melsatra.prosdk.api.bean.RecordParam
import com.melsatra.prosdk.api.bean.ResultParam
import com.melsatra.prosdk.api.bean.ShutdownParam
import com.melsatra.prosdk.api.bean.StorageSpeedTestParam
import com.melsatra.prosdk.api.polling.PollingResponse

import io.reactivex.Single

/**
 * desc   : 相机命令接口
 */
interface ProRepository {
    fun connect(): Single<CameraResponse>
    fun disconnect(): Single<CameraResponse>
    /**
     * The only method typed to PollingResponse; the implementation calls the service's oscState
     * directly instead of building a command request.
     */
    fun oscState(): Single<PollingResponse>
    fun queryState(): Single<CameraResponse>
    fun startPreview(parameters: PreviewParam): Single<CameraResponse>
    fun restartPreview(parameters: PreviewParam): Single<CameraResponse>
    fun stopPreview(): Single<CameraResponse>
    fun storageSpeedTest(parameters: StorageSpeedTestParam): Single<CameraResponse>
    fun startRecord(parameters: RecordParam): Single<CameraResponse>
    fun stopRecord(): Single<CameraResponse>
    fun takePicture(parameters: PictureParam): Single<CameraResponse>

    fun startLive(parameters: LiveParam): Single<CameraResponse>
    fun stopLive(): Single<CameraResponse>

    fun getOffset(): Single<CameraResponse>
    fun setOffset(parameters: OffsetParam): Single<CameraResponse>
    fun getResult(parameters: ResultParam): Single<CameraResponse>

    fun calibration(parameters: CalibrationParam): Single<CameraResponse>
    fun gyroCalibration(parameters: CalibrationParam): Single<CameraResponse>

    fun listFiles(parameters: ListFileParam): Single<CameraResponse>
    /**
     * Takes the same ListFileParam as listFiles; only the command name sent differs
     * (LIST_FILES_ASYNC).
     */
    fun listFilesAsync(parameters: ListFileParam): Single<CameraResponse>

    /**
     * The implementation routes this one through sendCommand2 with a CameraRequest2, unlike every
     * other command here.
     */
    fun queryLeftInfo(parameters: QueryInfoParam): Single<CameraResponse>

    fun getOptions(parameters: OptionsParam): Single<CameraResponse>
    fun setOptions(parameters: OptionsParam): Single<CameraResponse>
    /**
     * Batch overload: the whole list goes as the parameter of one SET_OPTIONS request, not one
     * request per item.
     */
    fun setOptions(parameters: List<OptionsParam>): Single<CameraResponse>
    fun getImageParam(): Single<CameraResponse>
    fun setCustom(parameters: CustomParam): Single<CameraResponse>
    fun getStoragePath(): Single<CameraResponse>

    fun setSysSetting(prop: CommandParam): Single<CameraResponse>
    fun getSysSetting(): Single<CameraResponse>

    fun updateGammaCurve(parameters: GammaCurveParam): Single<CameraResponse>

    fun blcCalibration(): Single<CameraResponse>
    /**
     * Sends the same CALIBRATION_BLC command as blcCalibration, told apart only by an attached
     * ResetBlcParam.
     */
    fun resetBlc(): Single<CameraResponse>

    fun delete(parameters: DeleteParam): Single<CameraResponse>
    fun deleteFile(parameters: DeleteFileParam): Single<CameraResponse>

    /**
     * With parameters this goes out as a START_SHELL command, while the no-argument overload below
     * sends SHUTDOWN.
     */
    fun shutdown(parameters: ShutdownParam): Single<CameraResponse>
    fun shutdown(): Single<CameraResponse>

    /**
     * Also sent as START_SHELL; only the DestructParam content separates it from
     * shutdown(ShutdownParam).
     */
    fun destruct(parameters: DestructParam): Single<CameraResponse>

    fun modulePowerOn(): Single<CameraResponse>
    fun modulePowerOff(): Single<CameraResponse>
}
