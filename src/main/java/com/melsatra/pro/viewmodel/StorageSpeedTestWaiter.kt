/*
 * Blocks the subscriber's thread until the camera state equals 8, then emits 0.
 */
package com.melsatra.pro.viewmodel

import com.melsatra.pro.api.ProCamera
import io.reactivex.SingleObserver
import io.reactivex.SingleSource

internal object StorageSpeedTestWaiter : SingleSource<Int> {
    override fun subscribe(observer: SingleObserver<in Int>) {
        // poll until the camera reports state 8 again
        do {
            // Waits 5000 ms before each check, including the first.
            Thread.sleep(1000 * 5)
        } while (ProCamera.cameraState.currentCameraState != 8)
        observer.onSuccess(0)
    }

}
