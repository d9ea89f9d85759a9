/*
 * Gates and sends exposure options for the Titan camera on behalf of an ExposureViewModelTitan.
 * Each setter first checks the current exposure mode, a string compared against localized
 * resources, and only then writes the CameraPropertyTitan cache and calls the owner's setOptions.
 * Values that the mode rejects are dropped without being cached. setOptionAll applies the same
 * rules to several values and sends them as one batch. setOptionAaaMode sends the cached AAA mode
 * and, once that succeeds in auto mode, replays the cached exposure values through setOptionAll.
 */
package com.melsatra.pro.viewmodel.titan

import android.content.Context
import com.melsatra.pro.R
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.model.cache.CameraPropertyTitan
import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.OptionsParam
import com.melsatra.prosdk.api.entity.ErrorEntity
import com.melsatra.prosdk.api.service.ResponseState
import com.melsatra.prosdk.camera.EXPOSURE
import com.google.gson.Gson
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import timber.log.Timber
import java.util.ArrayList
import java.util.Locale

class ExposureViewModelTitanHelper(context: Context,
                                   var exposureViewModelTitan: ExposureViewModelTitan) {

    var context: Context = context

    /**
     * Set while an aaa_mode request is outstanding; further calls to setOptionAaaMode return early
     * until that request succeeds or errors.
     */
    private var isSetAAAMode = false

    /**
     * Every argument defaults to null, and a null argument is skipped. For example, in manual mode
     * setOptionAll(ev = 10, iso = 400) drops ev, caches iso and sends a one-item list with
     * iso_value 400.
     */
    fun setOptionAll(ev: Int? = null,
                     wb: Int? = null,
                     isoCap: Int? = null,
                     iso: Int? = null,
                     shutter: Int? = null,
                     longShutter: Int? = null) {
        val optionsParamList = ArrayList<OptionsParam>()

        if (ev != null) {
            val evValue = ev

            // EV bias is accepted in every mode except manual.
            if (ExposureViewModelTitan.modeStr != context.getString(R.string.manual)) {
                CameraPropertyTitan.ev = evValue
                optionsParamList.add(OptionsParam("ev_bias", evValue))
            }
        }

        if (wb != null) {
            val wbValue = wb

            // With the record mask on and currentIconPosition 0, white balance is neither cached
            // nor sent.
            if (ProCameraApi.isRecordMask() && PreviewViewModelTitan.currentIconPosition == 0) {
            } else {
                CameraPropertyTitan.wb = wbValue
                optionsParamList.add(OptionsParam("wb", wbValue))
            }
        }

        if (isoCap != null) {
            val isoCapValue = isoCap

            // The ISO cap applies only in auto and isolated exposure modes, while a fixed ISO
            // below applies only in manual and ISO priority modes.
            if (ExposureViewModelTitan.modeStr == context.getString(R.string.auto)
                || ExposureViewModelTitan.modeStr == context.getString(R.string.isolated_exposure)) {
                CameraPropertyTitan.isoCap = isoCapValue
                optionsParamList.add(OptionsParam("iso_cap", isoCapValue))
            }
        }

        if (iso != null) {
            val isoValue = iso
            if (ExposureViewModelTitan.modeStr == context.getString(R.string.manual)
                || ExposureViewModelTitan.modeStr == context.getString(R.string.iso_priority)) {
                CameraPropertyTitan.iso = isoValue
                optionsParamList.add(OptionsParam("iso_value", isoValue))
            }
        }

        if (shutter != null) {
            val shutterValue = shutter
            // A shutter of -1 is never cached or sent, whatever the mode.
            if (shutterValue != -1
                && (ExposureViewModelTitan.modeStr == context.getString(R.string.manual)
                    || ExposureViewModelTitan.modeStr == context.getString(R.string.shutter_priority))) {
                CameraPropertyTitan.shutter = shutterValue
                optionsParamList.add(OptionsParam("shutter_value", shutterValue))
            }
        }

        if (longShutter != null) {
            val longShutterValue = longShutter
            // Long shutter is accepted only in manual mode.
            if (ExposureViewModelTitan.modeStr == context.getString(R.string.manual)) {
                CameraPropertyTitan.longShutter = longShutterValue
                optionsParamList.add(OptionsParam("long_shutter", longShutterValue))
            }
        }

        // No call is made when every value was null or filtered out.
        if (optionsParamList.isNotEmpty()) {
            exposureViewModelTitan.setOptions(optionsParamList)
        }
    }

    fun formatEvValue(value: Int): String {
        // Divides by 32 and keeps one decimal, so 48 gives "1.5" and -16 gives "-0.5".
        return String.format(Locale.CHINA, "%.1f", value / 32f)
    }

    /**
     * The single-value setters repeat the gates of setOptionAll but send one option per call.
     */
    fun setOptionEV(value: Int) {
        if (ExposureViewModelTitan.modeStr != context.getString(R.string.manual)) {
            CameraPropertyTitan.ev = value
            exposureViewModelTitan.setOptions(
                "ev_bias",
                value
            )
        }
    }

    fun setOptionWb(value: Int) {
        if (ProCameraApi.isRecordMask() && PreviewViewModelTitan.currentIconPosition == 0) {
        } else {
            CameraPropertyTitan.wb = value
            exposureViewModelTitan.setOptions(
                "wb",
                value
            )
        }
    }

    fun setOptionISOCap(value: Int) {
        if (ExposureViewModelTitan.modeStr == context.getString(R.string.auto)
            || ExposureViewModelTitan.modeStr == context.getString(R.string.isolated_exposure)) {
            CameraPropertyTitan.isoCap = value
            exposureViewModelTitan.setOptions(
                "iso_cap",
                value
            )
        }
    }

    fun setOptionISO(value: Int) {
        if (ExposureViewModelTitan.modeStr == context.getString(R.string.manual)
            || ExposureViewModelTitan.modeStr == context.getString(R.string.iso_priority)) {
            CameraPropertyTitan.iso = value
            exposureViewModelTitan.setOptions(
                "iso_value",
                value
            )
        }
    }

    fun setOptionShutter(value: Int) {
        if (value != -1 && (ExposureViewModelTitan.modeStr == context.getString(R.string.manual)
                || ExposureViewModelTitan.modeStr == context.getString(R.string.shutter_priority))) {
            CameraPropertyTitan.shutter = value
            exposureViewModelTitan.setOptions(
                "shutter_value",
                value
            )
        }
    }

    fun setOptionLongShutter(value: Int) {
        if (ExposureViewModelTitan.modeStr == context.getString(R.string.manual)) {
            CameraPropertyTitan.longShutter = value
            exposureViewModelTitan.setOptions(
                "long_shutter",
                value
            )
        }
    }

    fun setOptionAaaMode() {
        if (isSetAAAMode) {
            return
        }

        // Also skipped while PreviewViewModelTitan reports a capture in progress, and when the
        // record mask is on with photoMode 2.
        if (PreviewViewModelTitan.isTaking) {
            return
        }

        if (ProCameraApi.isRecordMask() && CameraPropertyTitan.photoMode == 2) {
            return
        }

        // Set before subscribing and cleared in both onSuccess and onError, so a completed request
        // releases the guard.
        isSetAAAMode = true
        val optionsParam = OptionsParam(
            "aaa_mode",
            CameraPropertyTitan.aaaMode
        )
        ProCameraApi.setOptions(optionsParam)
            .subscribe(object : SingleObserver<CameraResponse> {

                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(cameraResponse: CameraResponse) {
                    // The owner's restore flag is cleared whatever the response state.
                    if (exposureViewModelTitan.isRestoreExposure) {
                        exposureViewModelTitan.isRestoreExposure = false
                    }

                    isSetAAAMode = false

                    val state = cameraResponse.state

                    if (state == ResponseState.DONE.toString()) {
                        // Only a DONE response to a SET_OPTIONS command triggers the follow-up;
                        // any other command name does nothing.
                        if (cameraResponse.name == CameraRequest.Command.SET_OPTIONS.toString()) {
                            //切换到自动模式后重新下发曝光参数
                            if (CameraPropertyTitan.aaaMode == EXPOSURE.AAA_MODE_AUTO.value) {
                                // The replay goes through setOptionAll, so the mode gates still
                                // filter each cached value before the batch is sent.
                                setOptionAll(CameraPropertyTitan.ev, CameraPropertyTitan.wb, CameraPropertyTitan.isoCap,
                                    CameraPropertyTitan.iso, CameraPropertyTitan.shutter, CameraPropertyTitan.longShutter)

                                Timber.i(
                                    "updateExposureValueAfterModeChangedSuccessful()"
                                            + " aaaMode="
                                            + CameraPropertyTitan.aaaMode
                                )
                            } else {
                                // In any other AAA mode, the owner's getImageParam is called
                                // instead of replaying the values.
                                exposureViewModelTitan.getImageParam()
                            }
                        }
                    } else if (state == ResponseState.ERROR.toString()) {
                        // ERROR and EXCEPTION states parse the response's error JSON with Gson
                        // into an ErrorEntity and hand it to the owner; other states are ignored.
                        exposureViewModelTitan.error(Gson().fromJson(cameraResponse.error, ErrorEntity::class.java))
                    } else if (state == ResponseState.EXCEPTION.toString()) {
                        exposureViewModelTitan.exception(Gson().fromJson(cameraResponse.error, ErrorEntity::class.java))
                    }
                }

                // A transport failure only clears the flags and logs the throwable; nothing is
                // retried.
                override fun onError(e: Throwable) {
                    if (exposureViewModelTitan.isRestoreExposure) {
                        exposureViewModelTitan.isRestoreExposure = false
                    }

                    isSetAAAMode = false
                    Timber.e(e)
                }
            })
    }
}
