/*
 * Shows or hides the gamma curve panel and sends a gamma curve string to the camera.
 * updateGammaCurve saves the requested curve in CameraProperty. When that curve is empty in live
 * or record mode, it swaps in a built-in default, then sends the result through ProCameraApi.
 * recovery replays the saved curve.
 */
package com.melsatra.pro.viewmodel.pro1

import android.content.Context
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.model.cache.CameraProperty
import com.melsatra.pro.viewmodel.ViewModel
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.GammaCurveParam

class CurvesViewModel(context: Context) : ViewModel(context) {
    var showCurves = ObservableInt(View.GONE)
    var showCurvesTips = ObservableInt(View.GONE)

    var curvesEnabled = ObservableBoolean(true)
    var resetButtonEnabled = ObservableBoolean(true)

    /**
     * Resends the saved curve; an empty one is skipped, so recovery never pushes the default curve
     * itself.
     */
    fun recovery() {
        if (CameraProperty.gamma != "") {
            updateGammaCurve(CameraProperty.gamma)
        }
    }

    fun updateGammaCurve(gamma: String) {
        // The raw argument is saved before any default is swapped in, so an empty request stays
        // empty in CameraProperty and recovery will not resend it.
        CameraProperty.gamma = gamma
        // 直播或录像模式下未设置曲线时，使用默认曲线
        var gammaString = if (gamma == ""
            && (ProCameraApi.isLiveMask() || ProCameraApi.isRecordMask())) "AQACAAUACQAOABIAFgAaAB8AIwAnACoAMAAzADcAOwA/AEIARwBMAE8AUgBYAFoAYABjAGcAagBwAHQAdwB7AIEAhACIAIsAjwCTAJgAmgCfAKMApwCqAK4AswC3ALsAvwDEAMYAywDPANMA1wDcAOAA4wDnAOsA8AD0APgA/AD/AAQBCAEMARABEwEXARwBIAEjAScBKwEwATQBNwE7AUEBQgFGAUwBUAFTAVcBXAFeAWMBZwFrAW4BdAF4AXsBfwGDAYYBjAGQAZMBlwGcAZ4BowGoAaoBrwG0AbcBuwG/AcIByAHKAc8B0wHWAdoB4AHjAecB6wHuAfQB9gH7Af8BAwIGAgwCDQITAhcCGgIeAiQCJQIrAi4CMgI2AjsCPgJDAkYCSgJPAlECVgJbAl0CYgJnAmoCbgJ0AnUCewJ/AoIChgKKAo8CkQKXApsCngKiAqcCqgKuArICuAK5Ar0CwwLGAskCzgLTAtcC2gLeAuIC5wLpAu4C8gL2AvoC/QICAwYDCgMOAxMDFwMaAx4DIgMnAykDLgMyAzYDOgM/A0MDRwNLA04DUwNXA1sDXwNiA2YDawNuA3IDdgN5A38DgwOGA4oDkAOTA5cDmgOfA6IDqAOrA64DswO3A7oDvwPDA8cDygPQA9ID1wPbA98D5APoA+wD8AP1A/cD/AM=" else gamma

        // Outside live and record mode an empty curve is sent unchanged; the reply goes to the
        // inherited responseObserver.
        ProCameraApi.updateGammaCurve(GammaCurveParam(gammaString))
            .subscribe(responseObserver)
    }

    /**
     * The gamma reply changes no state here, whether it succeeded or not.
     */
    override fun processUpdateGammaCurve(cameraResponse: CameraResponse) {
        // Nothing to do
    }
}
