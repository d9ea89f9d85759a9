/*
 * Keeps the data-binding flags for a gamma-curve panel and sends gamma curve strings to the
 * camera. Each string is cached in CameraProperty2 before sending, so recovery() can send the last
 * one again. Replies go to the inherited responseObserver, and this class's
 * processUpdateGammaCurve override does nothing with them.
 */
package com.melsatra.pro.viewmodel.pro2

import android.content.Context
import android.view.View

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.model.cache.CameraProperty2
import com.melsatra.pro.viewmodel.ViewModel
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.GammaCurveParam

class CurvesViewModel2(context: Context) : ViewModel(context) {

    var showCurves: ObservableInt = ObservableInt(View.GONE)
    var showCurvesTips: ObservableInt = ObservableInt(View.GONE)
    var curvesEnabled: ObservableBoolean = ObservableBoolean(true)
    var resetButtonEnabled: ObservableBoolean = ObservableBoolean(true)

    /** 恢复原来的参数 */
    fun recovery() {
        if (CameraProperty2.gamma != "") {
            updateGammaCurve(CameraProperty2.gamma)
        }
    }

    fun updateGammaCurve(gamma: String) {
        // The value is cached before the request goes out, so it stays cached even if the camera
        // call fails.
        CameraProperty2.gamma = gamma
        ProCameraApi.updateGammaCurve(GammaCurveParam(gamma))
            .subscribe(responseObserver)
    }

    override fun processUpdateGammaCurve(cameraResponse: CameraResponse) {}

}
