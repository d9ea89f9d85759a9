/*
 * Sets the shared camera state and asks the camera to stop its preview. The camera's reply is
 * passed on with no delay.
 */
package com.melsatra.pro.manager.interact.preview

import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.prosdk.api.CameraResponse

import io.reactivex.Single

import javax.inject.Inject

class StopPreviewInteract @Inject constructor() {

    fun stop(): Single<CameraResponse> {
        // Camera state flag for preview stopping
        ProCameraApi.setState(16384)
        // The state is set as soon as stop() is called, whether or not the returned Single is ever
        // subscribed.
        return ProCameraApi.stopPreview()
    }
}
