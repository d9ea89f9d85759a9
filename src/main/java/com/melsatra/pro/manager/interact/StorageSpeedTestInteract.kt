/*
 * Starts a storage speed test on the camera and delivers the response through the
 * computation-to-main scheduler transformer. A DONE response that carries a sequence is held back
 * until ProCamera.msgIdsObservalbe emits an id containing that sequence. Then the same response is
 * passed on, while any other response passes straight through.
 */
package com.melsatra.pro.manager.interact

import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.StorageSpeedTestParam
import com.melsatra.prosdk.api.service.ResponseState

import io.reactivex.Single

import javax.inject.Inject

class StorageSpeedTestInteract @Inject constructor() {
    fun storageSpeedTest(storageSpeedTestParam: StorageSpeedTestParam): Single<CameraResponse> {
        return ProCameraApi.storageSpeedTest(storageSpeedTestParam)
            .compose(ProCameraApi.singleComputationMain())
            .flatMap {
                if (it.state == ResponseState.DONE.toString()) {
                    // If the id stream completes without a match, firstOrError makes the returned
                    // Single fail.
                    it.sequence?.run {
                        ProCamera.msgIdsObservalbe.filter {id ->
                            id.contains(this)
                        }.map { _ -> it }.firstOrError()
                    } ?: Single.just(it)
                } else {
                    Single.just(it)
                }
            }
    }
}
