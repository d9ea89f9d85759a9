/*
 * Keeps the gamma curve for the Titan camera. updateGammaCurve stores the curve string in the
 * CameraPropertyTitan cache and sends it through ProCameraApi, and the inherited responseObserver
 * receives the result. recovery re-sends a stored curve only when the cached string is non-empty.
 */
package com.melsatra.pro.viewmodel.titan

import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.model.cache.CameraPropertyTitan
import com.melsatra.pro.viewmodel.ViewModel
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.GammaCurveParam

class CurvesViewModelTitan(context: Context) : ViewModel(context) {

    var showCurves = ObservableInt(View.GONE)
    var showCurvesTips = ObservableInt(View.GONE)
    var curvesEnabled = ObservableBoolean(true)
    var resetButtonEnabled = ObservableBoolean(true)

    fun recovery() {
        if (CameraPropertyTitan.gamma != "") {
            updateGammaCurve(CameraPropertyTitan.gamma)
        }
    }

    /**
     * No action is taken here when the gamma-curve response arrives.
     */
    override fun processUpdateGammaCurve(cameraResponse: CameraResponse) {
    }

    fun updateGammaCurve(gamma: String) {
        CameraPropertyTitan.gamma = gamma
        ProCameraApi.updateGammaCurve(
            GammaCurveParam(
                gamma
            )
        ).subscribe(responseObserver)
    }
}
