/*
 * Sets the shared camera state and asks the camera to start recording with the given parameters.
 * The camera's reply is returned unchanged.
 */
package com.melsatra.pro.manager.interact.record

import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.RecordParam

import io.reactivex.Single

import javax.inject.Inject

class StartRecordInteract @Inject constructor() {

    fun start(recordParam: RecordParam): Single<CameraResponse> {
        // Camera state flag for record starting
        ProCameraApi.setState(64)
        // The state is set as soon as start() is called, before anything subscribes to the
        // returned Single.
        return ProCameraApi.startRecord(recordParam)
    }
}
