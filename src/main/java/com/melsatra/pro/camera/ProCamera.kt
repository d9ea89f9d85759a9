/*
 * Exposes camera commands as RxJava Singles through one shared singleton. Each command passes its
 * parameter object to a single ProRepository instance. Most commands compose the returned Single
 * with singleIoMain, so the request runs on the IO scheduler and the result is delivered on the
 * Android main thread, where subscribers can update UI directly. Two helper checks compare a
 * firmware version number against fixed thresholds. A shared CameraState instance holds flag state
 * for callers.
 */
package com.melsatra.pro.camera

import com.melsatra.pro.api.CameraResponse
import com.melsatra.pro.api.bean.CalibrationParam
import com.melsatra.pro.api.bean.CustomParam
import com.melsatra.pro.api.bean.ListFileParam
import com.melsatra.pro.api.bean.LiveParam
import com.melsatra.pro.api.bean.OffsetParam
import com.melsatra.pro.api.bean.OptionsParam
import com.melsatra.pro.api.bean.PictureParam
import com.melsatra.pro.api.bean.PreviewParam
import com.melsatra.pro.api.bean.RecordParam
import com.melsatra.pro.api.bean.ResultParam
import com.melsatra.pro.api.bean.StorageSpeedTestParam
import com.melsatra.pro.api.polling.PollingResponse
import com.melsatra.pro.repository.ProRepository

import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object ProCamera {
    /**
     *  Is support exposure and manual white balance.
     */
    fun isSupportExposureManualWB(romVersion: Int): Boolean {
        // The comparison is strict: a version of 135 gives false and 136 gives true.
        return romVersion > 135
    }

    /**
     *  Is support 1280*960 resolution.
     */
    fun isSupport1280_960(romVersion: Int, isQRCode: Boolean): Boolean {
        // A QR-code flag of true short-circuits the version check. Otherwise 154 gives false and
        // 155 gives true.
        return isQRCode || romVersion > 154
    }

    /**
     * Controller for camera.
     */
    private val proRepository = ProRepository()

    /**
     * There is one instance for the whole process because ProCamera is an object, so every caller
     * reads and writes the same flags.
     */
    val cameraState = CameraState()

    /**
     * Builds a new transformer on each call, and the type parameter lets the same helper serve
     * both CameraResponse and PollingResponse streams. Subscribing and disposing both happen on
     * the IO scheduler, while emissions are moved to the main thread.
     */
    fun <T> singleIoMain(): SingleTransformer<T, T> {
        return SingleTransformer {
            it.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    // 订阅者在主线程更新UI
                    .observeOn(AndroidSchedulers.mainThread())
        }
    }

    /**
     * Nothing runs until something subscribes. The repository call is made then, off the main
     * thread.
     */
    fun connect(): Single<CameraResponse> = proRepository.connect().compose(singleIoMain())

    fun disconnect(): Single<CameraResponse> = proRepository.disconnect().compose(singleIoMain())

    fun oscState(): Single<PollingResponse> = proRepository.oscState().compose(singleIoMain())

    fun queryState(): Single<CameraResponse> = proRepository.queryState().compose(singleIoMain())

    fun startPreview(parameters: PreviewParam): Single<CameraResponse> = proRepository.startPreview(parameters).compose(singleIoMain())
    fun stopPreview(): Single<CameraResponse> = proRepository.stopPreview().compose(singleIoMain())
    /**
     * Unlike its neighbours, this returns the repository's Single without singleIoMain. The
     * subscribing and observing threads are therefore whatever the repository or the caller sets.
     */
    fun storageSpeedTest(parameters: StorageSpeedTestParam): Single<CameraResponse> = proRepository.storageSpeedTest(parameters)

    fun startRecord(parameters: RecordParam): Single<CameraResponse> = proRepository.startRecord(parameters).compose(singleIoMain())
    fun stopRecord(): Single<CameraResponse> = proRepository.stopRecord().compose(singleIoMain())

    fun takePicture(parameters: PictureParam): Single<CameraResponse> = proRepository.takePicture(parameters).compose(singleIoMain())
    fun startLive(parameters: LiveParam): Single<CameraResponse> = proRepository.startLive(parameters).compose(singleIoMain())
    fun stopLive(): Single<CameraResponse> = proRepository.stopLive().compose(singleIoMain())

    fun getOffset(): Single<CameraResponse> = proRepository.getOffset().compose(singleIoMain())
    fun setOffset(parameters: OffsetParam): Single<CameraResponse> = proRepository.setOffset(parameters).compose(singleIoMain())
    fun getResult(parameters: ResultParam): Single<CameraResponse> = proRepository.getResult(parameters).compose(singleIoMain())

    fun calibration(parameters: CalibrationParam): Single<CameraResponse> = proRepository.calibration(parameters).compose(singleIoMain())
    fun gyroCalibration(parameters: CalibrationParam): Single<CameraResponse> = proRepository.gyroCalibration(parameters).compose(singleIoMain())

    /**
     * As with storageSpeedTest, no scheduler transform is applied here.
     */
    fun listFiles(parameters: ListFileParam): Single<CameraResponse> = proRepository.listFiles(parameters)

    fun getOptions(parameters: OptionsParam): Single<CameraResponse> = proRepository.getOptions(parameters).compose(singleIoMain())
    fun setOptions(parameters: OptionsParam): Single<CameraResponse> = proRepository.setOptions(parameters).compose(singleIoMain())

    fun getImageParam(): Single<CameraResponse> = proRepository.getImageParam().compose(singleIoMain())

    fun setCustom(parameters: CustomParam): Single<CameraResponse> = proRepository.setCustom(parameters).compose(singleIoMain())

    fun getStoragePath(): Single<CameraResponse> = proRepository.getStoragePath().compose(singleIoMain())
}
