/*
 * Applies single exposure settings chosen in the UI. Most setters check the current mode in
 * ExposureViewModel.modeStr against localized mode names, write the value into the CameraProperty
 * cache, then send it through exposureViewModel.setOptions under a fixed option key.
 * setOptionAaaMode instead sends the cached aaa mode itself. On a successful reply it refreshes
 * ISO, white balance, ISO cap and image parameters in the view model, unless a pending apply or
 * restore flag says to swallow that reply. The cache is written only when a setter's guard passes.
 */
package com.melsatra.pro.viewmodel.pro1

import android.content.Context
import com.melsatra.pro.R
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.model.cache.CameraProperty
import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.OptionsParam
import com.melsatra.prosdk.api.entity.ErrorEntity
import com.melsatra.prosdk.api.service.ResponseState
import com.google.gson.Gson
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.util.Locale
import timber.log.Timber

class ExposureViewModelHelper (var context: Context, var exposureViewModel: ExposureViewModel) {
    /**
     * EV is held in 1/32 steps, e.g. 48 gives "1.5" and -16 gives "-0.5"; the fixed locale keeps
     * '.' as the separator whatever the device language.
     */
    fun formatEvValue(value: Int): String {
        return String.format(Locale.CHINA, "%.1f", value / 32f)
    }

    /**
     * Manual mode ignores EV bias, so neither the cache nor the camera is touched there.
     */
    fun setOptionEV(value: Int) {
        if (ExposureViewModel.modeStr == context.getString(R.string.manual)) {
            return
        }
        CameraProperty.ev = value
        exposureViewModel.setOptions("ev_bias", value)
    }

    fun setOptionWb(value: Int) {
        // 录像模式下且当前图标位置为 0 时，不允许更改白平衡
        if (ProCameraApi.isRecordMask() &&
            PreviewViewModel.currentIconPosition == 0) {
            return
        }
        CameraProperty.wb = value
        exposureViewModel.setOptions("wb", value)
    }

    fun setOptionISOCap(value: Int) {
        CameraProperty.isoCap = value
        exposureViewModel.setOptions("iso_cap", value)
    }

    /**
     * ISO is accepted only in ISO-priority or manual mode; in other modes the call is dropped
     * without caching or sending.
     */
    fun setOptionISO(value: Int) {
        if (ExposureViewModel.modeStr == context.getString(R.string.iso_priority) ||
            ExposureViewModel.modeStr == context.getString(R.string.manual)) {
            CameraProperty.iso = value
            exposureViewModel.setOptions("iso_value", value)
        }
    }

    /**
     * -1 is rejected before any mode check; otherwise only shutter-priority and manual modes
     * accept the value.
     */
    fun setOptionShutter(value: Int) {
        if (value == -1) {
            return
        }
        if (ExposureViewModel.modeStr == context.getString(R.string.shutter_priority) ||
            ExposureViewModel.modeStr == context.getString(R.string.manual)) {
            CameraProperty.shutter = value
            exposureViewModel.setOptions("shutter_value", value)
        }
    }

    /**
     * Long shutter is accepted in manual mode only.
     */
    fun setOptionLongShutter(value: Int) {
        if (ExposureViewModel.modeStr != context.getString(R.string.manual)) {
            return
        }
        CameraProperty.longShutter = value
        exposureViewModel.setOptions("long_shutter", value)
    }

    /**
     * Skipped while a capture is in progress; the mode to send is read from the cache, not passed
     * in.
     */
    fun setOptionAaaMode() {
        if (PreviewViewModel.isTaking) {
            return
        }

        val param = OptionsParam("aaa_mode", CameraProperty.aaaMode)
        // Unlike the other setters, this one subscribes its own observer rather than going through
        // exposureViewModel.setOptions, which lets it act on the reply.
        ProCameraApi.setOptions(param).subscribe(object : SingleObserver<CameraResponse> {
            // Transport failures are only logged; the view model is not notified.
            override fun onError(e: Throwable) {
                Timber.e(e)
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(t: CameraResponse) {
                if (t.state == ResponseState.DONE.toString()) {
                    if (t.name == CameraRequest.Command.SET_OPTIONS.toString()) {
                        // Each flag swallows exactly one SET_OPTIONS reply; apply is checked
                        // first, so if both are set the restore flag stays set for the next reply.
                        if  (exposureViewModel.isApplyExposure) {
                            exposureViewModel.isApplyExposure = false
                            return
                        }
                        if  (exposureViewModel.isRestoreExposure) {
                            exposureViewModel.isRestoreExposure = false
                            return
                        }

                        // Pushes the cached ISO, white balance and ISO cap back into the view
                        // model, then requests the image parameters.
                        val value = CameraProperty.iso
                        exposureViewModel.updateIsoValue(value)
                        exposureViewModel.updateWbValue(CameraProperty.wb)
                        exposureViewModel.updateIsoCapValue(CameraProperty.isoCap)
                        Timber.i("updateExposureValueAfterModeChangedSuccessful() aaaMode=${CameraProperty.aaaMode}")
                        exposureViewModel.getImageParam()
                    }
                } else if (t.state == ResponseState.ERROR.toString()) {
                    // The error payload is JSON text decoded into ErrorEntity; states other than
                    // DONE, ERROR and EXCEPTION are ignored.
                    exposureViewModel.error(Gson().fromJson(t.error, ErrorEntity::class.java))
                } else if (t.state == ResponseState.EXCEPTION.toString()) {
                    exposureViewModel.exception(Gson().fromJson(t.error, ErrorEntity::class.java))
                }
            }
        })
    }
}
