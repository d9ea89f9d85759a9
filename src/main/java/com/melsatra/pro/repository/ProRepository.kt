/*
 * Wraps camera commands in CameraRequest objects and sends them through one lazily created
 * CameraApiService, returning each reply as an RxJava Single. Most methods follow the same path:
 * they take a CameraRequest.Command, render it with toString() as the command name, optionally
 * attach a parameter object, and pass the request to sendCommand. oscState is the one exception;
 * it calls its own service endpoint and yields a PollingResponse. The class holds no state besides
 * the service, so it imposes no call order of its own.
 */
package com.melsatra.pro.repository

import com.melsatra.prosdk.api.CameraApiService
import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.prosdk.api.bean.CalibrationParam
import com.melsatra.prosdk.api.bean.CommandParam
import com.melsatra.prosdk.api.bean.ConnectParam
import com.melsatra.prosdk.api.bean.CustomParam
import com.melsatra.prosdk.api.bean.DeleteParam
import com.melsatra.prosdk.api.bean.GammaCurveParam
import com.melsatra.prosdk.api.bean.ListFileParam
import com.melsatra.prosdk.api.bean.LiveParam
import com.melsatra.prosdk.api.bean.OffsetParam
import com.melsatra.prosdk.api.bean.OptionsParam
import com.melsatra.prosdk.api.bean.PictureParam
import com.melsatra.prosdk.api.bean.PreviewParam
import com.melsatra.prosdk.api.bean.RecordParam
import com.melsatra.prosdk.api.bean.ResetBlcParam
import com.melsatra.prosdk.api.bean.ResultParam
import com.melsatra.prosdk.api.bean.ShutdownParam
import com.melsatra.prosdk.api.bean.StorageSpeedTestParam
import com.melsatra.prosdk.api.polling.PollingResponse

import io.reactivex.Single

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ProRepository {

    /**
     * This is built on the first command rather than at construction. Kotlin's default lazy is
     * synchronized, so concurrent first calls still get one shared service instance.
     */
    private val cameraApiService by lazy { ServiceFactory.createService(CameraApiService::class.java) }

    fun connect(): Single<CameraResponse> {
        // Stamps the connect request with the phone's current local time in a 15-character
        // pattern: month, day, 24-hour hour, minute, four-digit year, a dot, then seconds.
        val simpleDateFormat = SimpleDateFormat("MMddHHmmyyyy.ss", Locale.getDefault())
        val param = ConnectParam(simpleDateFormat.format(Date()))
        // Unlike disconnect, connect is the only parameterised command whose parameter is built
        // here rather than supplied by the caller.
        val request = CameraRequest(CameraRequest.Command.CONNECT.toString(), param)
        return cameraApiService.sendCommand(request)
    }

    fun disconnect(): Single<CameraResponse> {
        // Sends the command name alone, with no parameter object attached.
        val request = CameraRequest(CameraRequest.Command.DISCONNECT.toString())
        return cameraApiService.sendCommand(request)
    }

    /**
     * Bypasses CameraRequest and sendCommand and calls a dedicated service method, so the reply is
     * a PollingResponse rather than a CameraResponse.
     */
    fun oscState(): Single<PollingResponse> {
        return cameraApiService.oscState()
    }

    fun queryState(): Single<CameraResponse> {
        // Reads state through the generic command channel, so the result comes back as a
        // CameraResponse, unlike oscState.
        val request = CameraRequest(CameraRequest.Command.QUERY_STATE.toString())
        return cameraApiService.sendCommand(request)
    }

    fun startPreview(parameters: PreviewParam): Single<CameraResponse> {
        // The caller's PreviewParam is forwarded as given; nothing in this class checks or fills
        // in its values.
        val request = CameraRequest(CameraRequest.Command.START_PREVIEW.toString(), parameters)
        return cameraApiService.sendCommand(request)
    }

    fun stopPreview(): Single<CameraResponse> {
        val request = CameraRequest(CameraRequest.Command.STOP_PREVIEW.toString())
        return cameraApiService.sendCommand(request)
    }

    fun storageSpeedTest(parameters: StorageSpeedTestParam): Single<CameraResponse> {
        val request = CameraRequest(CameraRequest.Command.STORAGE_SPEED_TEST.toString(), parameters)
        return cameraApiService.sendCommand(request)
    }

    fun startRecord(parameters: RecordParam): Single<CameraResponse> {
        val request = CameraRequest(CameraRequest.Command.START_RECORDING.toString(), parameters)
        return cameraApiService.sendCommand(request)
    }

    fun stopRecord(): Single<CameraResponse> {
        // Carries no parameters, so the request names no particular recording.
        val request = CameraRequest(CameraRequest.Command.STOP_RECORDING.toString())
        return cameraApiService.sendCommand(request)
    }

    fun takePicture(parameters: PictureParam): Single<CameraResponse> {
        val request = CameraRequest(CameraRequest.Command.TAKE_PICTURE.toString(), parameters)
        return cameraApiService.sendCommand(request)
    }

    fun startLive(parameters: LiveParam): Single<CameraResponse> {
        val request = CameraRequest(CameraRequest.Command.START_LIVE.toString(), parameters)
        return cameraApiService.sendCommand(request)
    }

    fun stopLive(): Single<CameraResponse> {
        val request = CameraRequest(CameraRequest.Command.STOP_LIVE.toString())
        return cameraApiService.sendCommand(request)
    }

    /**
     * getOffset reads with no parameters, while setOffset below sends the caller's OffsetParam
     * under a separate command name.
     */
    fun getOffset(): Single<CameraResponse> {
        val request = CameraRequest(CameraRequest.Command.GET_OFFSET.toString())
        return cameraApiService.sendCommand(request)
    }

    fun setOffset(parameters: OffsetParam): Single<CameraResponse> {
        val request = CameraRequest(CameraRequest.Command.SET_OFFSET.toString(), parameters)
        return cameraApiService.sendCommand(request)
    }

    fun getResult(parameters: ResultParam): Single<CameraResponse> {
        val request = CameraRequest(CameraRequest.Command.GET_RESULT.toString(), parameters)
        return cameraApiService.sendCommand(request)
    }

    /**
     * calibration and gyroCalibration accept the same CalibrationParam type; only the command name
     * sent with it differs.
     */
    fun calibration(parameters: CalibrationParam): Single<CameraResponse> {
        val request = CameraRequest(CameraRequest.Command.CALIBRATION.toString(), parameters)
        return cameraApiService.sendCommand(request)
    }

    fun gyroCalibration(parameters: CalibrationParam): Single<CameraResponse> {
        val request = CameraRequest(CameraRequest.Command.GYRO_CALIBRATION.toString(), parameters)
        return cameraApiService.sendCommand(request)
    }

    fun listFiles(parameters: ListFileParam): Single<CameraResponse> {
        val request = CameraRequest(CameraRequest.Command.LIST_FILES.toString(), parameters)
        return cameraApiService.sendCommand(request)
    }

    /**
     * getOptions and setOptions both take an OptionsParam and differ only in command name, so the
     * parameter's contents decide which options are read or written.
     */
    fun getOptions(parameters: OptionsParam): Single<CameraResponse> {
        val request = CameraRequest(CameraRequest.Command.GET_OPTIONS.toString(), parameters)
        return cameraApiService.sendCommand(request)
    }

    fun setOptions(parameters: OptionsParam): Single<CameraResponse> {
        val request = CameraRequest(CameraRequest.Command.SET_OPTIONS.toString(), parameters)
        return cameraApiService.sendCommand(request)
    }

    fun getImageParam(): Single<CameraResponse> {
        val request = CameraRequest(CameraRequest.Command.GET_IMAGE_PARAM.toString())
        return cameraApiService.sendCommand(request)
    }

    fun setCustom(parameters: CustomParam): Single<CameraResponse> {
        val request = CameraRequest(CameraRequest.Command.SET_CUSTOM.toString(), parameters)
        return cameraApiService.sendCommand(request)
    }

    fun getStoragePath(): Single<CameraResponse> {
        val request = CameraRequest(CameraRequest.Command.GET_STORAGE_PATH.toString())
        return cameraApiService.sendCommand(request)
    }

    /**
     * This setter takes a CommandParam named prop, while getSysSetting sends no parameters and
     * reads the settings back.
     */
    fun setSysSetting(prop: CommandParam): Single<CameraResponse> {
        val request = CameraRequest(CameraRequest.Command.SET_SYS_SETTING.toString(), prop)
        return cameraApiService.sendCommand(request)
    }

    fun getSysSetting(): Single<CameraResponse> {
        val request = CameraRequest(CameraRequest.Command.GET_SYS_SETTING.toString())
        return cameraApiService.sendCommand(request)
    }

    fun updateGammaCurve(parameters: GammaCurveParam): Single<CameraResponse> {
        val request = CameraRequest(CameraRequest.Command.UPDATE_GAMMA_CURVE.toString(), parameters)
        return cameraApiService.sendCommand(request)
    }

    fun blcCalibration(): Single<CameraResponse> {
        // This sends CALIBRATION_BLC with no parameter.
        val request = CameraRequest(CameraRequest.Command.CALIBRATION_BLC.toString())
        return cameraApiService.sendCommand(request)
    }

    fun resetBlc(): Single<CameraResponse> {
        // This reuses the CALIBRATION_BLC command from blcCalibration and adds a freshly created
        // ResetBlcParam, so the attached parameter is the only thing in the request that separates
        // a reset from a calibration.
        val request = CameraRequest(CameraRequest.Command.CALIBRATION_BLC.toString(), ResetBlcParam())
        return cameraApiService.sendCommand(request)
    }

    fun delete(parameters: DeleteParam): Single<CameraResponse> {
        // The caller's DeleteParam is sent as is; this class does not check it, even when it is
        // empty.
        val request = CameraRequest(CameraRequest.Command.DELETE.toString(), parameters)
        return cameraApiService.sendCommand(request)
    }

    fun shutdown(parameters: ShutdownParam): Single<CameraResponse> {
        // This sends the START_SHELL command, not a command named for shutdown; the ShutdownParam
        // is the only shutdown-specific part of the request.
        val request = CameraRequest(CameraRequest.Command.START_SHELL.toString(), parameters)
        return cameraApiService.sendCommand(request)
    }

}
