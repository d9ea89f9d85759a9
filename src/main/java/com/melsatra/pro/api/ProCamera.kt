/*
 * Wraps a single ProRepository as a process-wide entry point for camera commands, each returned as
 * an RxJava Single, most composed with singleIoMain so the work subscribes on the io scheduler and
 * results arrive on the Android main thread. Gamma curve updates use singleSingleMain instead,
 * while storageSpeedTest, calibration and listFiles hand back the repository Single untouched. The
 * rest are pure ROM version thresholds: isSupport1280X960 is true for any version when isQRCode is
 * set and otherwise only above 154, so 154.0 gives false and 154.5 true, and isSupportBlc needs
 * more than 200 while isSupportResetBlc needs at least 202.
 */
package com.melsatra.pro.api

import com.melsatra.pro.repository.ProRepository
import com.melsatra.prosdk.api.bean.CalibrationParam
import com.melsatra.prosdk.api.bean.CommandParam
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
import com.melsatra.prosdk.api.bean.ResultParam
import com.melsatra.prosdk.api.bean.ShutdownParam
import com.melsatra.prosdk.api.bean.StorageSpeedTestParam
import com.melsatra.prosdk.camera.CameraState
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ProCamera {

    /**
     * Because this is an object, this one CameraState instance is shared by every caller that
     * reaches it through ProCamera.
     */
    val cameraState = CameraState()
    /**
     * Every command below delegates to this one repository instance, so all callers share whatever
     * connection state it holds.
     */
    private var proRepository = ProRepository()

    /**
     * 在io线程执行，主线程回调
     */
    fun <T> singleIoMain(): SingleTransformer<T, T> =
        SingleTransformer<T, T> {
            // unsubscribeOn moves disposal onto the io scheduler as well, so disposing a
            // subscription from the UI does not run the upstream teardown on the main thread.
            it.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }

    /**
     * 在single线程执行，主线程回调
     */
    fun <T> singleSingleMain(): SingleTransformer<T, T> =
        SingleTransformer<T, T> {
            // Schedulers.single() is one shared worker thread, so every Single routed through here
            // runs one at a time in the order it was subscribed, unlike the io pool.
            it.subscribeOn(Schedulers.single())
                .unsubscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
        }

    /**
     * 连接相机
     */
    fun connect() = proRepository.connect().compose(singleIoMain())

    /**
     * 断开连接
     */
    fun disconnect() = proRepository.disconnect().compose(singleIoMain())

    /**
     * 查询osc状态
     */
    fun oscState() = proRepository.oscState().compose(singleIoMain())

    /**
     * 查询拍摄状态
     */
    fun queryState() = proRepository.queryState().compose(singleIoMain())

    /**
     * 预览
     */
    fun startPreview(parameters: PreviewParam) =
        proRepository.startPreview(parameters).compose(singleIoMain())

    /**
     * Stops the preview started by startPreview, with the same io subscription and main-thread
     * delivery.
     */
    fun stopPreview() = proRepository.stopPreview().compose(singleIoMain())

    /**
     * No compose here, so the Single runs and emits on whatever schedulers the subscriber chooses,
     * unlike the preview calls around it.
     */
    fun storageSpeedTest(parameters: StorageSpeedTestParam) =
        proRepository.storageSpeedTest(parameters)

    /**
     * 录像
     */
    fun startRecord(parameters: RecordParam) =
        proRepository.startRecord(parameters).compose(singleIoMain())

    /**
     * Stops recording; because the result is delivered on the main thread, the subscriber can
     * update views directly in its callback.
     */
    fun stopRecord() = proRepository.stopRecord().compose(singleIoMain())

    /**
     * 照相
     */
    fun takePicture(parameters: PictureParam) =
        proRepository.takePicture(parameters).compose(singleIoMain())

    /**
     *    直播
     */
    fun startLive(parameters: LiveParam) =
        proRepository.startLive(parameters).compose(singleIoMain())

    /**
     * Stops a live stream begun with startLive, using the same io-to-main threading as the other
     * composed commands.
     */
    fun stopLive() = proRepository.stopLive().compose(singleIoMain())

    /**
     * offset
     */
    fun getOffset() = proRepository.getOffset().compose(singleIoMain())

    /**
     * Writes offsets through the same repository as getOffset, with the result delivered on the
     * main thread.
     */
    fun setOffset(parameters: OffsetParam) =
        proRepository.setOffset(parameters).compose(singleIoMain())

    /**
     * result
     */
    fun getResult(parameters: ResultParam) =
        proRepository.getResult(parameters).compose(singleIoMain())

    /**
     * regular校正
     */
    fun calibration(parameters: CalibrationParam) = proRepository.calibration(parameters)

    /**
     * Gyro calibration gets the io-to-main compose, while calibration, taking the same
     * CalibrationParam type, returns the repository Single without it.
     */
    fun gyroCalibration(parameters: CalibrationParam) =
        proRepository.gyroCalibration(parameters).compose(singleIoMain())

    /**
     * listFile
     */
    fun listFiles(parameters: ListFileParam) = proRepository.listFiles(parameters)

    /**
     * option
     */
    fun getOptions(parameters: OptionsParam) =
        proRepository.getOptions(parameters).compose(singleIoMain())

    /**
     * Takes the same OptionsParam type as getOptions and is composed the same way, with io
     * subscription and main-thread delivery.
     */
    fun setOptions(parameters: OptionsParam) =
        proRepository.setOptions(parameters).compose(singleIoMain())

    /**
     * 图像参数
     */
    fun getImageParam() = proRepository.getImageParam().compose(singleIoMain())

    /**
     * setCustom
     */
    fun setCustom(parameters: CustomParam) =
        proRepository.setCustom(parameters).compose(singleIoMain())

    /**
     * getStoragePath
     */
    fun getStoragePath() = proRepository.getStoragePath().compose(singleIoMain())

    /**
     * setSysSetting
     */
    fun setSysSetting(prop: CommandParam) =
        proRepository.setSysSetting(prop).compose(singleIoMain())

    /**
     * getSysSetting
     */
    fun getSysSetting() =
        proRepository.getSysSetting().compose(singleIoMain())

    /**
     * Gamma curve
     */
    fun updateGammaCurve(parameters: GammaCurveParam) =
        proRepository.updateGammaCurve(parameters).compose(singleSingleMain())


    /**
     * blc calibration
     */
    fun blcCalibration() = proRepository.blcCalibration().compose(singleIoMain())

    /**
     * reset blc
     */
    fun resetBlc() = proRepository.resetBlc().compose(singleIoMain())

    /**
     * delete file
     */
    fun delete(parameters: DeleteParam) = proRepository.delete(parameters).compose(singleIoMain())

    /**
     * shutdown
     */
    fun shutdown(parameters: ShutdownParam) =
        proRepository.shutdown(parameters).compose(singleIoMain())

    /********************************************rom相关******************************************/
    /**
     *  是否支持高ISO拍摄
     */
    fun isSupportISOCap(romVersion: Double) =
        romVersion >= 204

    /**
     *  是否四周黑色部分设为透明色
     */
    fun isSupportShowMic(romVersion: Double) =
        romVersion >= 204

    /**
     *  是否支持分辨率为1280*960
     */
    fun isSupport1280X960(romVersion: Double, isQRCode: Boolean) =
        isQRCode || romVersion > 154

    /**
     *  rom172升级
     *  是否支持pmode
     */
    fun isSupportPMode(romVersion: Double) =
        romVersion >= 172

    /**
     *  rom172升级
     *  是否支持8k5fps
     */
    fun isSupport8k5fps(romVersion: Double) =
        romVersion >= 172

    /**
     *  rom172升级
     *  是否支持设置相机Options
     */
    fun isSupportSetSetting(romVersion: Double) =
        romVersion >= 172

    /**
     *  rom172升级
     *  是否支持设置curves
     */
    fun isSupportCurves(romVersion: Double) =
        romVersion >= 172

    /**
     *  rom202升级
     *  是否支持reset blc
     */
    fun isSupportResetBlc(romVersion: Double) =
        romVersion >= 202

    /**
     *  是否支持自动白平衡校准
     */
    fun isSupportBlc(romVersion: Double) =
        romVersion > 200

    /**
     * 是否支持白平衡为3200K
     */
    fun isSupport3200K(romVersion: Double) =
        romVersion > 200

    /**
     *  是否支持手动白平衡
     */
    fun isSupportExposureManualWB(romVersion: Double) =
        romVersion > 135

    /**
     * rom204升级
     * 支持180shutter
     */
    fun isSupport180Shutter(romVersion: Double) =
        romVersion >= 204
}
