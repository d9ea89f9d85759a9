/*
 * Asks the camera to start its preview with the given parameters. It sets the shared camera state
 * first and holds back the camera's reply for two seconds.
 */
package com.melsatra.pro.manager.interact.preview

import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.PreviewParam

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class StartPreviewInteract @Inject constructor() {

    fun start(previewParam: PreviewParam): Single<CameraResponse> {
        // Camera state flag for preview starting
        ProCameraApi.setState(8192)
        // The state is set as soon as start() is called, before anything subscribes. The
        // two-second delay applies only to a successful reply; errors pass through at once.
        return ProCameraApi.startPreview(previewParam)
            .delay(2, TimeUnit.SECONDS)
    }
}
