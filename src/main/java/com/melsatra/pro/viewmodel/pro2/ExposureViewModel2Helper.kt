/*
 * Checks each exposure setting against the current ExposureViewModel2.modeStr, then caches the
 * values that pass in CameraProperty2 and sends them through ExposureViewModel2.setOptions. The
 * single setters each apply one mode rule and send one option. setOptionAll applies the same rules
 * to several values at once and sends them as one batch. setOptionAaaMode sends the cached AAA
 * mode. If that succeeds in auto mode, it sends every cached value again through setOptionAll; in
 * any other mode it asks the view model to read the image parameters again.
 */
package com.melsatra.pro.viewmodel.pro2

import android.content.Context

import com.melsatra.pro.R
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.model.cache.CameraProperty2
import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.OptionsParam
import com.melsatra.prosdk.api.entity.ErrorEntity
import com.melsatra.prosdk.api.service.ResponseState
import com.melsatra.prosdk.camera.EXPOSURE
import com.google.gson.Gson
import com.google.gson.JsonElement

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import java.util.Locale

import timber.log.Timber

class ExposureViewModel2Helper(var context: Context, var exposureViewModel2: ExposureViewModel2) {

    /**
     * Set while an aaa_mode request is in flight and cleared in both onSuccess and onError, so
     * setOptionAaaMode calls made in between are dropped.
     */
    private var isSetAAAMode = false

    //setOption ==================================================================================
    fun setOptionAll(
        ev: Int? = null,
        wb: Int? = null,
        isoCap: Int? = null,
        iso: Int? = null,
        shutter: Int? = null,
        longShutter: Int? = null
    ) {
        // Collects only the values allowed in the current mode. A null argument leaves that option
        // out.
        val optionsList = arrayListOf<OptionsParam>()

        ev?.let {
            // EV bias is cached and sent in every mode except manual.
            if (ExposureViewModel2.modeStr != context.getString(R.string.manual)) {
                CameraProperty2.ev = it
                optionsList.add(OptionsParam("ev_bias", it))
            }
        }

        wb?.let {
            // While recording, white balance passes only when currentIconPosition is not 0, the
            // same rule setOptionWb uses.
            if (!ProCameraApi.isRecordMask() || PreviewViewModel2.currentIconPosition != 0) {
                CameraProperty2.wb = it
                optionsList.add(OptionsParam("wb", it))
            }
        }

        isoCap?.let {
            if (ExposureViewModel2.modeStr == context.getString(R.string.auto) ||
                ExposureViewModel2.modeStr == context.getString(R.string.isolated_exposure)) {
                CameraProperty2.isoCap = it
                optionsList.add(OptionsParam("iso_cap", it))
            }
        }

        iso?.let {
            if (ExposureViewModel2.modeStr == context.getString(R.string.manual) ||
                ExposureViewModel2.modeStr == context.getString(R.string.iso_priority)) {
                CameraProperty2.iso = it
                optionsList.add(OptionsParam("iso_value", it))
            }
        }

        shutter?.let {
            // A shutter value of -1 is never cached or sent, whatever the mode.
            if (it != -1) {
                if (ExposureViewModel2.modeStr == context.getString(R.string.manual) ||
                    ExposureViewModel2.modeStr == context.getString(R.string.shutter_priority)
                ) {
                    CameraProperty2.shutter = it
                    optionsList.add(
                        OptionsParam(
                            "shutter_value",
                            it
                        )
                    )
                }
            }
        }

        longShutter?.let {
            if (ExposureViewModel2.modeStr == context.getString(R.string.manual)) {
                CameraProperty2.longShutter = it
                optionsList.add(OptionsParam("long_shutter", it))
            }
        }

        // Skips the setOptions call when every argument was null or filtered out.
        if (optionsList.isNotEmpty()) {
            exposureViewModel2.setOptions(optionsList)
        }
    }

    /**
     * 格式化 ev 值
     */
    fun formatEvValue(value: Int): String {
        // Divides by 32 and keeps one decimal: 48 gives "1.5" and -16 gives "-0.5". Locale.CHINA
        // keeps a dot as the decimal separator.
        return String.format(Locale.CHINA, "%.1f", value / 32.0f)
    }

    /**
     * ev
     */
    fun setOptionEV(value: Int) {
        if (ExposureViewModel2.modeStr == context.getString(R.string.manual)) {
            return
        }

        CameraProperty2.ev = value
        exposureViewModel2.setOptions("ev_bias", value)
    }

    /**
     * 白平衡
     */
    fun setOptionWb(value: Int) {
        if (ProCameraApi.isRecordMask() && PreviewViewModel2.currentIconPosition == 0) {
            // 录像时为锁定模式不需要更新系统
            return
        }

        CameraProperty2.wb = value
        exposureViewModel2.setOptions("wb", value)
    }

    /**
     * ISO 上限
     */
    fun setOptionISOCap(value: Int) {
        // The ISO cap applies only in auto and isolated-exposure modes. In any other mode the
        // value is neither cached nor sent.
        if (ExposureViewModel2.modeStr == context.getString(R.string.auto) ||
            ExposureViewModel2.modeStr == context.getString(R.string.isolated_exposure)) {
            CameraProperty2.isoCap = value
            exposureViewModel2.setOptions("iso_cap", value)
        }
    }

    /**
     * ISO
     */
    fun setOptionISO(value: Int) {
        // The ISO value applies only in manual and ISO-priority modes.
        if (ExposureViewModel2.modeStr == context.getString(R.string.manual) ||
            ExposureViewModel2.modeStr == context.getString(R.string.iso_priority)) {
            CameraProperty2.iso = value
            exposureViewModel2.setOptions("iso_value", value)
        }
    }

    /**
     * 快门
     */
    fun setOptionShutter(value: Int) {
        if (value != -1) {
            if (ExposureViewModel2.modeStr == context.getString(R.string.manual) ||
                ExposureViewModel2.modeStr == context.getString(R.string.shutter_priority)) {
                CameraProperty2.shutter = value
                exposureViewModel2.setOptions("shutter_value", value)
            }
        }
    }

    /**
     * 长曝
     */
    fun setOptionLongShutter(value: Int) {
        if (ExposureViewModel2.modeStr == context.getString(R.string.manual)) {
            CameraProperty2.longShutter = value
            exposureViewModel2.setOptions("long_shutter", value)
        }
    }

    /**
     * 设置 AAA Mode
     */
    fun setOptionAaaMode() {
        // Every early return below leaves isSetAAAMode false, so a later call can still send.
        if (isSetAAAMode) {
            return
        }

        if (PreviewViewModel2.isTaking) {
            return
        }

        // While recording with photoMode 2, the AAA mode is not sent.
        if (ProCameraApi.isRecordMask() && CameraProperty2.photoMode == 2) {
            return
        }

        if (ProCameraApi.isIdle()) {
            return
        }

        // The flag is raised only after all guards pass, just before the request goes out.
        isSetAAAMode = true

        val param = OptionsParam("aaa_mode", CameraProperty2.aaaMode)
        ProCameraApi.setOptions(param)
            .subscribe(object : SingleObserver<CameraResponse> {
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(cameraResponse: CameraResponse) {
                    // isRestoreExposure is cleared whatever the outcome, here and in onError.
                    if (exposureViewModel2.isRestoreExposure) {
                        exposureViewModel2.isRestoreExposure = false
                    }
                    isSetAAAMode = false
                    when (cameraResponse.state) {
                        ResponseState.DONE.toString() -> {
                            // Only a DONE reply to SET_OPTIONS leads to the follow-up step; any
                            // other DONE reply is ignored.
                            if (cameraResponse.name == CameraRequest.Command.SET_OPTIONS.toString()) {
                                if (CameraProperty2.aaaMode == EXPOSURE.AAA_MODE_AUTO.value) {
                                    // In auto mode the values cached in CameraProperty2 are
                                    // reapplied through setOptionAll, so each one still passes the
                                    // mode checks for the new mode.
                                    setOptionAll(
                                        CameraProperty2.ev, CameraProperty2.wb,
                                        CameraProperty2.isoCap, CameraProperty2.iso,
                                        CameraProperty2.shutter,
                                        CameraProperty2.longShutter
                                    )

                                    Timber.i("updateExposureValueAfterModeChangedSuccessful() aaaMode=${CameraProperty2.aaaMode}")
                                } else {
                                    // Outside auto mode, the parameters are read back from the
                                    // camera instead of replaying the cached values.
                                    exposureViewModel2.getImageParam()
                                }
                            }
                        }
                        // The error payload is parsed into an ErrorEntity with a new Gson
                        // instance. Any state other than DONE, ERROR or EXCEPTION matches no
                        // branch, so nothing is done.
                        ResponseState.ERROR.toString() -> {
                            exposureViewModel2.error(
                                Gson().fromJson(
                                    cameraResponse.error as JsonElement,
                                    ErrorEntity::class.java
                                )
                            )
                        }
                        ResponseState.EXCEPTION.toString() -> {
                            exposureViewModel2.exception(
                                Gson().fromJson(
                                    cameraResponse.error as JsonElement,
                                    ErrorEntity::class.java
                                )
                            )
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    if (exposureViewModel2.isRestoreExposure) {
                        exposureViewModel2.isRestoreExposure = false
                    }
                    isSetAAAMode = false
                    // A failed request is only logged, and no state is reported to the view model.
                    Timber.e(e)
                }
            })
    }
}
