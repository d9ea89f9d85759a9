/*
 * Keeps one shared camera state object and one repository built over a lazily created HTTP camera
 * service, and exposes both through a single entry point. Callers read the state through
 * predicates that compare its current value with fixed codes, or that test it with hasCameraState.
 * Callers also gate features on the firmware version, given either as a number or as a dotted
 * string that is packed into an integer. Camera commands go straight to the repository. Most are
 * then composed with a transformer that picks a worker scheduler for subscription and delivers the
 * result on the Android main thread, while a few return the repository's Single unchanged.
 */
package com.melsatra.pro.manager.camera

import com.melsatra.pro.repository.impl.ProRepositoryImpl
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.ServiceFactory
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
import com.melsatra.prosdk.api.service.CameraApiService
import com.melsatra.prosdk.camera.CameraState
import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * As a Kotlin object this is a process-wide singleton, so every caller reads and writes the same
 * camera state and uses the same repository.
 */
object ProCameraApi {

  /**
   * Built on first access. Since proRepository below is initialised eagerly with it, the service
   * is in practice created as soon as this object is first touched.
   */
  private val cameraApiService: CameraApiService by lazy {
    ServiceFactory.createService(ServiceFactory.CAMERA_BASE_URL, CameraApiService::class.java)
  }

  /**
   * Shared mutable state. The setters and predicates here add no synchronisation of their own, so
   * any thread safety comes from CameraState itself.
   */
  private val cameraState: CameraState = CameraState()

  /**
   * Every command method below delegates to this repository, which wraps the service above.
   */
  private val proRepository = ProRepositoryImpl(cameraApiService)

  fun setCameraState(state: Int) {
    cameraState.setCameraState(state)
  }

  /**
   * The is* predicates test currentCameraState for exact equality with fixed codes, so each
   * matches only those exact values. The has* methods delegate to CameraState.hasCameraState
   * instead.
   */
  fun isRecordMask() = cameraState.currentCameraState == 9

  fun isLiveMask() = cameraState.currentCameraState == 24

  fun isLiveRecordMask() = cameraState.currentCameraState == 25

  fun isPreviewing() = cameraState.currentCameraState == 8

  /**
   * Unlike its neighbours this reads localState rather than currentCameraState, as isIdle below
   * does too.
   */
  fun isLocalPreviewing() = cameraState.localState == 8

  fun isCameraIdle() = cameraState.currentCameraState == 0

  fun isIdle() = cameraState.localState == 0

  /**
   * True for exactly two values, 0 and 8, the same codes that isCameraIdle and isPreviewing test
   * one at a time.
   */
  fun isIdleOrPreview() =
    cameraState.currentCameraState == 0 || cameraState.currentCameraState == 8

  fun isBlcCalibrate() =
    cameraState.currentCameraState == 268435456 || cameraState.currentCameraState == 268435464

  fun isIdleOrRecordOrLive() =
      cameraState.currentCameraState == 0 ||
              cameraState.currentCameraState == 1 ||
              cameraState.currentCameraState == 16

  fun isTakePhotoing() =
      cameraState.currentCameraState == 10 ||
              cameraState.currentCameraState == 40 ||
              cameraState.currentCameraState == 2 ||
              cameraState.currentCameraState == 32

  fun isTakeRecording() =
      cameraState.currentCameraState == 9 ||
              cameraState.currentCameraState == 1

  fun isTakeLiving() =
    cameraState.currentCameraState == 24
          || cameraState.currentCameraState == 25
          || cameraState.currentCameraState == 16

  fun isSysErr() = cameraState.currentCameraState == 134217730

  /**
   * Exact negation of isPhotoMask: true for every state other than 10 and 40.
   */
  fun isNotPhotoMask() =
    cameraState.currentCameraState != 10 &&
            cameraState.currentCameraState != 40

  fun isPhotoMask() =
    cameraState.currentCameraState == 10 ||
            cameraState.currentCameraState == 40

  /**
   * These three pass a fixed code to hasCameraState, the same call that hasCameraState(state)
   * below makes with any code.
   */
  fun hasPreviewState() = cameraState.hasCameraState(8)

  fun hasRecordState() = cameraState.hasCameraState(1)

  fun hasLiveState() = cameraState.hasCameraState(16)

  fun hasCameraState(state: Int): Boolean {
    return cameraState.hasCameraState(state)
  }

  /**
   * setState, clearState and containState pass through to CameraState unchanged; how they alter or
   * read its fields is decided there.
   */
  fun setState(state: Int) {
    cameraState.setState(state)
  }

  fun clearState(state: Int) {
    cameraState.clearState(state)
  }

  fun containState(state: Int) = cameraState.containState(state)

  /**
   * 检测是否支持 1280 * 960
   */
  fun isSupport1280X960(romVersion: Double, isQRCode: Boolean): Boolean {
    // A QR-code flag passes whatever the version. Otherwise the version must be strictly above
    // 0x9A, so a version equal to 0x9A fails.
    return isQRCode || romVersion > 0x9A
  }

  /**
   * 检测是否支持 180 度快门
   */
  fun isSupport180Shutter(romVersion: Double): Boolean {
    // The numeric checks compare a Double against hex Int literals, which Kotlin widens to Double.
    // Some use >= and some use >, so a version exactly equal to its literal passes here but fails
    // isSupportBlc and isSupport3200K, which use strict > against 0xC8.
    return romVersion >= 0xCC
  }

  /**
   * 检测是否支持黑电平校正
   */
  fun isSupportBlc(romVersion: Double): Boolean {
    return romVersion > 0xC8
  }

  /**
   * 检测是否支持色温3200K
   */
  fun isSupport3200K(romVersion: Double): Boolean {
    return romVersion > 0xC8
  }

  /**
   * 检测是否支持手动白平衡
   */
  fun isSupportExposureManualWB(romVersion: Double): Boolean {
    return romVersion > 0x87
  }

  /**
   * 检测是否支持8k5fps
   */
  fun isSupport8k5fps(romVersion: Double): Boolean {
    return romVersion >= 0xAC
  }

  /**
   * Ignores its argument and returns true for any version.
   */
  fun isSupport8k5fpsPro2(romVersion: Double) = true

  /**
   * 检测是否支持GAMMA
   */
  fun isSupportCurves(romVersion: Double): Boolean {
    return romVersion >= 0xAC
  }

  /**
   * 检测是否支持PMode
   */
  fun isSupportPMode(romVersion: Double): Boolean {
    return romVersion >= 0xAC
  }

  /**
   * 检测是否支持setSetting
   */
  fun isSupportSetSetting(romVersion: Double): Boolean {
    return romVersion >= 0xAC
  }

  /**
   * 检测是否支持ShowMic
   */
  fun isSupportShowMic(romVersion: Double): Boolean {
    return romVersion >= 0xCC
  }


  /**
   * 检测是否支持ISO上限
   */
  fun isSupportISOCap(romVersion: Double): Boolean {
    return romVersion >= 0xCC
  }

  /**
   * 检测是否支持重置黑电平
   */
  fun isSupportResetBlc(romVersion: Double): Boolean {
    return romVersion >= 0xCA
  }

  /**
   * 检测是否支持AEB
   */
  fun isSupportAEB(romVersion: Double): Boolean {
    return romVersion >= 0xD2
  }


  /**
   * "major.minor.patch" -> major * 10000 + minor * 100 + patch
   */
  private fun getRomVersionFromStr(romStr: String): Int {
    // Splits on '.'; a string without dots yields one part, which is read as the major number
    // only.
    val chars = romStr.split(".");
    var result: Int = 0
    chars.forEachIndexed { index, s ->
      when (index) {
        0 -> {
          result += s.toInt() * 10000
        }
        1 -> {
          // Minor is weighted by 100, so a minor of 100 or more spills into the major range:
          // "1.100.0" gives 20000, the same as "2.0.0".
          result += s.toInt() * 100
        }
        2 -> {
          // Patch is added as is, so a patch of 100 or more likewise overlaps the minor range:
          // "1.0.100" equals "1.1.0".
          result += s.toInt() * 1
        }
      }
    }
    // Worked example: "1.3.7" gives 1*10000 + 3*100 + 7 = 10307. "1.1" gives 10100, because
    // missing parts add nothing.
    return result
  }


  /**
   * The string-based thresholds are packed versions. Here 10100 is "1.1.0", so "1.0.99" (10099)
   * fails and "1.1" passes.
   */
  fun isSupportAEBStitchPro2(romStr: String): Boolean {
    return getRomVersionFromStr(romStr) >= 10100
  }

  fun isSupportRestoreOriginOffsetPro2(romStr: String): Boolean {
    return getRomVersionFromStr(romStr) >= 10100
  }

  fun isSupportHDRVideoPro2(romStr: String): Boolean {
    return getRomVersionFromStr(romStr) >= 10100
  }

  /**
   * Pro2风扇自动模式版本号为 1.3.7
   */
  fun isSupportFanAutoLevelPro2(romStr: String) = getRomVersionFromStr(romStr) >= 10307

  /**
   * Titan风扇自动模式版本号为 1.3.7
   */
  fun isSupportFanAutoLevelTitan(romStr: String) = getRomVersionFromStr(romStr) >= 10307

  /**
   * 10307 is "1.3.7", the version the nearby doc comments name for the fan and LOG checks; the
   * remaining checks reuse the same threshold.
   */
  fun isSupportRec790Pro2(romStr: String) = getRomVersionFromStr(romStr) >= 10307
  /**
   * Titan LOG曲线版本号为 1.3.7
   */
  fun isSupportCineLogTitan(romStr: String) = getRomVersionFromStr(romStr) >= 10307

  fun isSupportProjectFrameRatePro2(romStr: String) = getRomVersionFromStr(romStr) >= 10307

  fun isSupportStitchedImageCenterPro2(romStr: String) = getRomVersionFromStr(romStr) >= 10307

  fun isSupportStitchModePro2(romStr: String) = getRomVersionFromStr(romStr) >= 10307

  fun isSupportProjectFrameRateTitan(romStr: String) = getRomVersionFromStr(romStr) >= 10307
  fun isSupportStitchedImageCenterTitan(romStr: String) = getRomVersionFromStr(romStr) >= 10307

  /**
   * The three transformers differ only in the scheduler used for subscribing and disposing. All of
   * them deliver onSuccess and onError on the Android main thread, so subscribers may touch views
   * directly.
   */
  fun <T> singleComputationMain(): SingleTransformer<T, T> {
    return SingleTransformer {
      // unsubscribeOn moves disposal of the upstream onto the same pool, so it does not run on
      // whichever thread calls dispose.
      it.subscribeOn(Schedulers.computation())
          .unsubscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
    }
  }

  fun <T> singleIoMain(): SingleTransformer<T, T> {
    return SingleTransformer {
      it.subscribeOn(Schedulers.io())
        .unsubscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
    }
  }

  /**
   * Schedulers.single is one shared thread, so work subscribed through this transformer runs one
   * task at a time.
   */
  fun <T> singleSingleMain(): SingleTransformer<T, T> {
    return SingleTransformer {
      it.subscribeOn(Schedulers.single())
          .unsubscribeOn(Schedulers.single())
          .observeOn(AndroidSchedulers.mainThread())
    }
  }

  /**
   * connect and the preview, record, option-read, multi-option and gamma calls use the I/O pool;
   * most other commands use the computation pool.
   */
  fun connect(): Single<CameraResponse> {
    return proRepository.connect()
        .compose(singleIoMain())
  }

  fun disconnect(): Single<CameraResponse> {
    return proRepository.disconnect()
        .compose(singleComputationMain())
  }

  /**
   * Returned without a transformer, so subscription and delivery stay on whatever thread the
   * caller arranges. The same holds for storageSpeedTest, getResultForFileLists, calibration,
   * listFiles and listFilesAsync.
   */
  fun oscState(): Single<PollingResponse> {
    return proRepository.oscState()
  }

  fun queryState(): Single<CameraResponse> {
    return proRepository.queryState()
        .compose(singleComputationMain())
  }

  fun startPreview(parameters: PreviewParam): Single<CameraResponse> {
    return proRepository.startPreview(parameters)
        .compose(singleIoMain())
  }

  fun restartPreview(parameters: PreviewParam): Single<CameraResponse> {
    return proRepository.restartPreview(parameters)
        .compose(singleIoMain())
  }

  fun stopPreview(): Single<CameraResponse> {
    return proRepository.stopPreview()
        .compose(singleIoMain())
  }

  fun storageSpeedTest(parameters: StorageSpeedTestParam): Single<CameraResponse> {
    return proRepository.storageSpeedTest(parameters)
  }

  fun startRecord(parameters: RecordParam): Single<CameraResponse> {
    return proRepository.startRecord(parameters)
        .compose(singleIoMain())
  }

  fun stopRecord(): Single<CameraResponse> {
    return proRepository.stopRecord()
        .compose(singleIoMain())
  }

  fun takePicture(parameters: PictureParam): Single<CameraResponse> {
    return proRepository.takePicture(parameters)
        .compose(singleComputationMain())
  }

  fun startLive(parameters: LiveParam): Single<CameraResponse> {
    return proRepository.startLive(parameters)
        .compose(singleComputationMain())
  }

  fun stopLive(): Single<CameraResponse> {
    return proRepository.stopLive()
        .compose(singleComputationMain())
  }

  fun getOffset(): Single<CameraResponse> {
    return proRepository.getOffset()
        .compose(singleComputationMain())
  }

  fun setOffset(parameters: OffsetParam): Single<CameraResponse> {
    return proRepository.setOffset(parameters)
        .compose(singleComputationMain())
  }

  fun getResult(parameters: ResultParam): Single<CameraResponse> {
    return proRepository.getResult(parameters)
        .compose(singleComputationMain())
  }

  /**
   * Makes the same repository call as getResult, but leaves it uncomposed, so the caller chooses
   * the threads.
   */
  fun getResultForFileLists(parameters: ResultParam): Single<CameraResponse> {
    return proRepository.getResult(parameters)
  }

  fun calibration(parameters: CalibrationParam): Single<CameraResponse> {
    return proRepository.calibration(parameters)
  }

  fun gyroCalibration(parameters: CalibrationParam): Single<CameraResponse> {
    return proRepository.gyroCalibration(parameters)
      .compose(singleComputationMain())
  }

  fun listFiles(parameters: ListFileParam): Single<CameraResponse> {
    return proRepository.listFiles(parameters)
  }

  fun listFilesAsync(parameters: ListFileParam): Single<CameraResponse> {
    return proRepository.listFilesAsync(parameters)
  }

  fun getOptions(parameters: OptionsParam): Single<CameraResponse> {
    return proRepository.getOptions(parameters)
        .compose(singleIoMain())
  }

  /**
   * Passes a list to the repository's setOptions overload and uses the I/O pool, whereas the
   * single-option setOptions below uses the computation pool.
   */
  fun setMultiOptions(parameters: List<OptionsParam>): Single<CameraResponse> {
    return proRepository.setOptions(parameters)
        .compose(singleIoMain())
  }

  fun setOptions(parameters: OptionsParam): Single<CameraResponse> {
    return proRepository.setOptions(parameters)
        .compose(singleComputationMain())
  }

  fun getImageParam(): Single<CameraResponse> {
    return proRepository.getImageParam()
        .compose(singleIoMain())
  }

  fun setCustom(parameters: CustomParam): Single<CameraResponse> {
    return proRepository.setCustom(parameters)
            .compose(singleComputationMain())
  }

  fun getStoragePath(): Single<CameraResponse> {
    return proRepository.getStoragePath()
            .compose(singleComputationMain())
  }

  fun setSysSetting(prop: CommandParam): Single<CameraResponse> {
    return proRepository.setSysSetting(prop)
            .compose(singleComputationMain())
  }

  fun getSysSetting(): Single<CameraResponse> {
    return proRepository.getSysSetting()
            .compose(singleComputationMain())
  }

  fun updateGammaCurve(parameters: GammaCurveParam): Single<CameraResponse> {
    return proRepository.updateGammaCurve(parameters)
        .compose(singleIoMain())
  }

  fun blcCalibration(): Single<CameraResponse> {
    return proRepository.blcCalibration()
        .compose(singleComputationMain())
  }

  fun resetBlc(): Single<CameraResponse> {
    return proRepository.resetBlc()
        .compose(singleComputationMain())
  }

  /**
   * Still routed through the repository's delete call; the annotation points callers to deleteFile
   * below.
   */
  @Deprecated("just for Pro, changed to deleteFile")
  fun delete(parameters: DeleteParam): Single<CameraResponse> {
    return proRepository.delete(parameters)
            .compose(singleComputationMain())
  }

  fun deleteFile(parameters: DeleteFileParam): Single<CameraResponse> {
    return proRepository.deleteFile(parameters)
            .compose(singleComputationMain())
  }

  fun shutdown(parameters: ShutdownParam): Single<CameraResponse> {
    return proRepository.shutdown(parameters)
        .compose(singleComputationMain())
  }

  /**
   * Overload with no parameter object; what request it sends is decided by the repository.
   */
  fun shutdown(): Single<CameraResponse> {
    return proRepository.shutdown()
        .compose(singleComputationMain())
  }

  fun destruct(parameters: DestructParam): Single<CameraResponse> {
    return proRepository.destruct(parameters)
        .compose(singleComputationMain())
  }

  fun modulePowerOn(): Single<CameraResponse> {
    return proRepository.modulePowerOn()
        .compose(singleComputationMain())
  }

  fun modulePowerOff(): Single<CameraResponse> {
    return proRepository.modulePowerOff()
        .compose(singleComputationMain())
  }

  /**
   * Like most commands, its result arrives on the main thread after subscription on the
   * computation pool.
   */
  fun queryLeftInfo(parameters: QueryInfoParam): Single<CameraResponse> {
    return proRepository.queryLeftInfo(parameters)
        .compose(singleComputationMain())
  }

}
