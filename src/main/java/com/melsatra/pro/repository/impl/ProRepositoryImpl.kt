/*
 * Implements ProRepository as thin adapters over CameraApiService: each method turns its command
 * enum into a string, pairs it with the caller's parameter bean when there is one, and returns the
 * service's Single unchanged, adding no threading, retries or error mapping. Only connect does
 * work of its own, stamping the request with the phone's current local time, UTC time and a GMT
 * offset string. The class holds nothing but the service reference, so ordering and concurrency
 * rules live in the service and on the camera. queryLeftInfo alone uses the second request type,
 * and oscState skips command requests altogether.
 */
package com.melsatra.pro.repository.impl

import com.melsatra.pro.base.utils.createGmtOffsetString
import com.melsatra.pro.base.utils.formatDate
import com.melsatra.pro.repository.api.ProRepository
import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.CameraRequest.Command
import com.melsatra.prosdk.api.CameraRequest2
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.CalibrationParam
import com.melsatra.prosdk.api.bean.CommandParam
import com.melsatra.prosdk.api.bean.ConnectParam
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
import com.melsatra.prosdk.api.bean.ResetBlcParam
import com.melsatra.prosdk.api.bean.ResultParam
import com.melsatra.prosdk.api.bean.ShutdownParam
import com.melsatra.prosdk.api.bean.StorageSpeedTestParam
import com.melsatra.prosdk.api.polling.PollingResponse
import com.melsatra.prosdk.api.service.CameraApiService

import io.reactivex.Single

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import timber.log.Timber

/**
 * The service is the only field and is never reassigned, so the class carries no per-call state
 * between commands.
 */
class ProRepositoryImpl(private val cameraApiService: CameraApiService) : ProRepository {

    /**
     * Captures one Date and formats it several ways, so every timestamp placed in the CONNECT
     * request describes the same instant.
     */
    override fun connect(): Single<CameraResponse> {
        val localeDefault = Locale.getDefault()
        // The pattern yields month, day, hour, minute, four-digit year, a dot, then seconds; a
        // newly built SimpleDateFormat uses the default time zone, so localTime is the phone's
        // wall-clock time.
        val localSimpleDate = SimpleDateFormat("MMddHHmmyyyy.ss", localeDefault)
        // Reusing this single Date keeps localTime and utcTime from straddling a second or minute
        // boundary, which separate Date() calls could do.
        val currentTime = Date()
        val localTime = localSimpleDate.format(currentTime)
        val timeZoneDefault = TimeZone.getDefault()
        // Built from rawOffset, which excludes daylight saving, so during DST this offset differs
        // from the wall-clock offset that localTime reflects.
        val gmtOffsetString = createGmtOffsetString(true, true, timeZoneDefault.rawOffset)
        Timber.i("gmtOffsetString: $gmtOffsetString")
        // If the string is not a form TimeZone recognizes, getTimeZone falls back to GMT without
        // any error.
        val timeZoneGmt = TimeZone.getTimeZone(gmtOffsetString)
        val zoneTime = formatDate(currentTime, timeZoneGmt, localSimpleDate)
        val zoneTimeUtc = TimeZone.getTimeZone("UTC")
        // formatDate receives the same localSimpleDate that produced localTime, paired here with
        // the UTC zone.
        val utcTime = formatDate(currentTime, zoneTimeUtc, localSimpleDate)
        Timber.i("localTime=$localTime, zoneTime=$zoneTime, utcTime=$utcTime")
        // ConnectParam takes local time, UTC time and offset string in that order; swapping the
        // first two would still compile because both are Strings.
        return cameraApiService.sendCommand(CameraRequest(Command.CONNECT.toString(), ConnectParam(localTime, utcTime, gmtOffsetString)))
    }

    override fun disconnect(): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.DISCONNECT.toString()))
    }

    override fun oscState(): Single<PollingResponse> {
        return cameraApiService.oscState()
    }

    override fun queryState(): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.QUERY_STATE.toString()))
    }

    override fun startPreview(parameters: PreviewParam): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.START_PREVIEW.toString(), parameters))
    }

    /**
     * Carries the same PreviewParam as startPreview; only the command name distinguishes
     * restarting from starting.
     */
    override fun restartPreview(parameters: PreviewParam): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.RESTART_PREVIEW.toString(), parameters))
    }

    override fun stopPreview(): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.STOP_PREVIEW.toString()))
    }

    override fun storageSpeedTest(parameters: StorageSpeedTestParam): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.STORAGE_SPEED_TEST.toString(), parameters))
    }

    override fun startRecord(parameters: RecordParam): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.START_RECORDING.toString(), parameters))
    }

    override fun stopRecord(): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.STOP_RECORDING.toString()))
    }

    override fun takePicture(parameters: PictureParam): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.TAKE_PICTURE.toString(), parameters))
    }

    override fun startLive(parameters: LiveParam): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.START_LIVE.toString(), parameters))
    }

    override fun stopLive(): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.STOP_LIVE.toString()))
    }

    override fun getOffset(): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.GET_OFFSET.toString()))
    }

    override fun setOffset(parameters: OffsetParam): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.SET_OFFSET.toString(), parameters))
    }

    override fun getResult(parameters: ResultParam): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.GET_RESULT.toString(), parameters))
    }

    override fun calibration(parameters: CalibrationParam): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.CALIBRATION.toString(), parameters))
    }

    override fun gyroCalibration(parameters: CalibrationParam): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.GYRO_CALIBRATION.toString(), parameters))
    }

    override fun listFiles(parameters: ListFileParam): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.LIST_FILES.toString(), parameters))
    }

    /**
     * Same bean as listFiles; the LIST_FILES_ASYNC command name is the only difference in the
     * request.
     */
    override fun listFilesAsync(parameters: ListFileParam): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.LIST_FILES_ASYNC.toString(), parameters))
    }

    override fun getOptions(parameters: OptionsParam): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.GET_OPTIONS.toString(), parameters))
    }

    override fun setOptions(parameters: OptionsParam): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.SET_OPTIONS.toString(), parameters))
    }

    /**
     * The List itself becomes the request parameter, so its serialized shape is decided by
     * CameraRequest and the service.
     */
    override fun setOptions(parameters: List<OptionsParam>): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.SET_OPTIONS.toString(), parameters))
    }

    override fun getImageParam(): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.GET_IMAGE_PARAM.toString()))
    }

    override fun setCustom(parameters: CustomParam): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.SET_CUSTOM.toString(), parameters))
    }

    override fun getStoragePath(): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.GET_STORAGE_PATH.toString()))
    }

    /**
     * Takes a generic CommandParam rather than a dedicated bean, unlike the other setters here.
     */
    override fun setSysSetting(prop: CommandParam): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.SET_SYS_SETTING.toString(), prop))
    }

    override fun getSysSetting(): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.GET_SYS_SETTING.toString()))
    }

    override fun updateGammaCurve(parameters: GammaCurveParam): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.UPDATE_GAMMA_CURVE.toString(), parameters))
    }

    /**
     * Sends no parameter object; resetBlc below reuses this command name.
     */
    override fun blcCalibration(): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.CALIBRATION_BLC.toString()))
    }

    /**
     * A ResetBlcParam is built with no arguments on each call, so whatever defaults it holds
     * decide what the request carries.
     */
    override fun resetBlc(): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.CALIBRATION_BLC.toString(), ResetBlcParam()))
    }

    override fun delete(parameters: DeleteParam): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.DELETE.toString(), parameters))
    }

    /**
     * Kept separate from delete: DELETE_FILE with DeleteFileParam versus DELETE with DeleteParam.
     */
    override fun deleteFile(parameters: DeleteFileParam): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.DELETE_FILE.toString(), parameters))
    }

    /**
     * Sends START_SHELL, not SHUTDOWN; the ShutdownParam supplies the request content.
     */
    override fun shutdown(parameters: ShutdownParam): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.START_SHELL.toString(), parameters))
    }

    /**
     * The plain SHUTDOWN command, sent with no parameters.
     */
    override fun shutdown(): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.SHUTDOWN.toString()))
    }

    /**
     * Same START_SHELL command as shutdown(ShutdownParam); only the parameter type differs.
     */
    override fun destruct(parameters: DestructParam): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.START_SHELL.toString(), parameters))
    }

    override fun modulePowerOn(): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.MODULE_POWER_ON.toString()))
    }

    override fun modulePowerOff(): Single<CameraResponse> {
        return cameraApiService.sendCommand(CameraRequest(Command.MODULE_POWER_OFF.toString()))
    }

    /**
     * The only method pairing CameraRequest2 with sendCommand2; keep that pairing if the request
     * type changes.
     */
    override fun queryLeftInfo(parameters: QueryInfoParam): Single<CameraResponse> {
        return cameraApiService.sendCommand2(CameraRequest2(Command.QUERY_LEFT_INFO.toString(), parameters))
    }
}
