/*
 * Stops recording and, when the camera reports a DONE state with a sequence, waits for the
 * matching message id to appear on ProCamera.msgIdsObservalbe before emitting. Any other reply is
 * emitted at once.
 */
package com.melsatra.pro.manager.interact.record

import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.service.ResponseState

import io.reactivex.Single

import javax.inject.Inject

class StopRecordInteract @Inject constructor() {

    fun stop(): Single<CameraResponse> {
        // Camera state flag for record stopping
        ProCameraApi.setState(128)
        return ProCameraApi.stopRecord()
            .compose(ProCameraApi.singleIoMain())
            .flatMap { cameraResponse ->
                if (cameraResponse.state != ResponseState.DONE.toString()) {
                    return@flatMap Single.just(cameraResponse)
                } else {
                    val msgId = cameraResponse.sequence
                    if (null != msgId) {
                        // If msgIdsObservalbe completes before any emitted set contains this id,
                        // firstOrError fails with NoSuchElementException. If it never emits the
                        // id, the Single never finishes.
                        val msgIdInt: Int = msgId.toInt()
                        // Wait until the camera reports this message id before emitting the response
                        return@flatMap ProCamera.msgIdsObservalbe
                            .filter { it.contains(msgIdInt) }
                            .map { cameraResponse }
                            .firstOrError()
                    } else {
                        // A DONE reply without a sequence has no id to wait for, so it is emitted
                        // at once.
                        return@flatMap Single.just(cameraResponse)
                    }
                }
            }
    }
}
