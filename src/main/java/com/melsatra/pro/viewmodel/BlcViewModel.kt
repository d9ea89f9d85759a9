/*
 * Drives a camera preview and a black-level calibration workflow through ProCameraApi, subscribing
 * each request to responseObserver and handling the replies in the overridden process hooks.
 * Preview start and stop set a pending state flag and show loading; the matching response clears
 * that flag, hides loading and invokes an optional callback. Calibration and reset record which
 * operation is pending in the shared CURRENT_STATE before sending, so processMessageResult can
 * later route the outcome to the matching callback.
 */
package com.melsatra.pro.viewmodel

import android.content.Context
import android.view.View

import androidx.databinding.ObservableInt

import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.PreviewParam
import com.melsatra.prosdk.api.bean.ResultParam
import com.melsatra.prosdk.api.entity.MessageResult
import com.google.gson.Gson
import com.google.gson.JsonElement

import java.util.concurrent.TimeUnit

import timber.log.Timber

class BlcViewModel(context: Context) : ViewModel(context) {

  /**
   * Starts visible, so loading shows until the first preview response hides it.
   */
  val showLoading = ObservableInt(View.VISIBLE)

  var onPreviewStartCallback: (() -> Unit)? = null
  var onPreviewStopCallback: (() -> Unit)? = null

  override fun processStartPreview(cameraResponse: CameraResponse) {
    Timber.i("startPreview: response=%s", cameraResponse)
    // Clears flag 8192 set by startPreview and sets flag 8, which stopPreview checks before
    // sending.
    ProCameraApi.clearState(8192)
    ProCameraApi.setState(8)
    showLoading.set(View.GONE)
    onPreviewStartCallback?.invoke()
  }

  override fun processStopPreview(cameraResponse: CameraResponse) {
    Timber.i("stopPreview: response=%s", cameraResponse)
    ProCameraApi.clearState(16384)
    ProCameraApi.clearState(8)
    showLoading.set(View.GONE)
    onPreviewStopCallback?.invoke()
  }

  override fun processBlcCalibration(cameraResponse: CameraResponse) {
    Timber.i("blc calibration response=%s", cameraResponse)
    // getResult sends nothing until this sequence is stored.
    blcSequenceId = cameraResponse.sequence
  }

  var blcSequenceId: Int? = null

  override fun processMessageResult(cameraResponse: CameraResponse) {
    Timber.i("message result response=%s", cameraResponse)
    // If res_array is null, nothing is handled and CURRENT_STATE stays as it was.
    val resArrayEntityList = Gson().fromJson(cameraResponse.results as JsonElement, MessageResult::class.java).res_array
    if (resArrayEntityList != null) {
      for (resArrayEntity in resArrayEntityList) {
        val name = resArrayEntity.name
        Timber.i("processMessageResult: name=$name")
        // Only the first entry carrying a state is handled
        if (resArrayEntity.results?.state != null) {
          val state = resArrayEntity.results?.state!!
          // Only the exact string "done" counts as success; any other state reports failure.
          val isSuccess = state == "done"
          if (isSuccess) {
            Timber.i("blc success")
          } else {
            Timber.i("blc failed")
          }

          // When CURRENT_STATE is -1, no callback fires, but the loop still returns.
          when (CURRENT_STATE) {
            BLC_CALIBRATION -> {
              onBlcCalibrationFinished?.invoke(isSuccess)
              // Resetting to -1 keeps a later message without a new request from firing the
              // callback again.
              CURRENT_STATE = -1
            }
            RESET_BLC -> {
              onResetBlcFinished?.invoke(isSuccess)
              CURRENT_STATE = -1
            }
          }
          return
        }
      }
    }
  }

  // -1 代表当前未做任何事情
  // 0 代表当前原来做的是检测黑电平校准，因此当收到 message 返回时，应该切换到 onBlcCalibrationFinished 的回调上
  // 1 代表当前原来做的是重置黑电平校准值，因此当收到 message 返回时，应该切换到 onResetBlcFinished 的回调上
  companion object {
    const val BLC_CALIBRATION = 0
    const val RESET_BLC = 1

    /**
     * Lives in the companion object, so every BlcViewModel instance shares it.
     */
    var CURRENT_STATE: Int = -1
  }

  var onBlcCalibrationFinished: ((Boolean) -> Unit)? = null
  var onResetBlcFinished: ((Boolean) -> Unit)? = null

  fun startPreview(previewParam: PreviewParam) {
    Timber.i("startPreview")
    ProCameraApi.setState(8192)
    showLoading.set(View.VISIBLE)
    // The response reaches the observer two seconds late, so loading stays visible that long.
    ProCameraApi.startPreview(previewParam)
      .delay(2, TimeUnit.SECONDS)
      .subscribe(responseObserver)
  }

  fun stopPreview() {
    // Without flag 8, the call does nothing and loading is left unchanged.
    if (ProCameraApi.hasCameraState(8)) {
      ProCameraApi.setState(16384)
      showLoading.set(View.VISIBLE)
      ProCameraApi.stopPreview().subscribe(responseObserver)
    }
  }

  fun resetBlc() {
    // When the camera is neither idle nor previewing, the request is dropped and CURRENT_STATE is
    // not set.
    if (ProCameraApi.isIdleOrPreview()) {
      CURRENT_STATE = RESET_BLC
      ProCameraApi.resetBlc().subscribe(responseObserver)
    }
  }

  fun blcCalibration() {
    if (ProCameraApi.isIdleOrPreview()) {
      CURRENT_STATE = BLC_CALIBRATION
      ProCameraApi.blcCalibration().subscribe(responseObserver)
    }
  }

  fun getResult() {
    if (blcSequenceId != null) {
      ProCameraApi.getResult(ResultParam(intArrayOf(blcSequenceId!!))).subscribe(responseObserver)
    }
  }

}
