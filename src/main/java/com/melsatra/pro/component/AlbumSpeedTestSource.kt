/*
 * Emits 0 once the camera reports state 0 or 8. It first sleeps five seconds, then busy-polls
 * ProCamera's camera state, so subscribing blocks the calling thread for that whole time.
 */
package com.melsatra.pro.component

import com.melsatra.pro.api.ProCamera

import io.reactivex.SingleObserver
import io.reactivex.SingleSource

import timber.log.Timber

internal object AlbumSpeedTestSource : SingleSource<Int> {
    override fun subscribe(observer: SingleObserver<in Int>) {
        Thread.sleep(5000)
        // Polls until the camera reports state 0 or 8
        do {
            Timber.i("storageSpeedTest camState =${ProCamera.getCameraState().currentCameraState}")
        } while (ProCamera.getCameraState().currentCameraState != 0
            && ProCamera.getCameraState().currentCameraState != 8)
        observer.onSuccess(0)
    }
}
