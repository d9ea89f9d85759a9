/*
 * Holds the curves screen state: observable visibility and reset flags, plus calls that store a
 * gamma string and send it to the camera.
 */
package com.melsatra.pro.viewmodel

import android.content.Context
import android.databinding.ObservableBoolean
import android.databinding.ObservableInt
import android.view.View
import com.melsatra.pro.api.CameraProperty
import com.melsatra.pro.api.ProCamera
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.GammaCurveParam

class CurvesViewModel(context: Context) : ViewModel(context) {

    /**
     * Empty override, so gamma curve responses get no handling here.
     */
    override fun processUpdateGammaCurve(cameraResponse: CameraResponse) {

    }

    var updateControlPointsCallback: ((String) -> Unit)? = null

    var showCurves = ObservableInt(View.GONE)

    var showCurvesTips = ObservableInt(View.GONE)

    var resetButtonEnabled = ObservableBoolean(true)

    fun recovery() {
        // Reapplies the stored gamma only when one exists; an empty value skips the camera call.
        if (CameraProperty.gamma != "")
            updateGammaCurve(CameraProperty.gamma)
    }

    fun updateGammaCurve(gamma: String) {
        // Stored before sending, so recovery() resends it even if this call fails.
        CameraProperty.gamma = gamma
        ProCamera.updateGammaCurve(
            GammaCurveParam(
                gamma
            )
        )
            .subscribe(responseObserver)
    }
}
