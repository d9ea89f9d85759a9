/*
 * Blocks the subscribing thread, checking every six seconds, until the camera state equals 8, then
 * emits 0.
 */
package com.melsatra.pro.viewmodel

import com.melsatra.pro.api.ProCamera
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import timber.log.Timber

internal object StopRecordWaiter : SingleSource<Int> {
    override fun subscribe(observer: SingleObserver<in Int>) {
        Timber.i("observer=$observer")
        // poll until the camera reports state 8 again
        do {
            // Sleeps before the first check, so it waits at least six seconds.
            Thread.sleep(6000)
        } while (ProCamera.cameraState.currentCameraState != 8)
        observer.onSuccess(0)
    }
}
