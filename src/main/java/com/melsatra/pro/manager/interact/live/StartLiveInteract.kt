/*
 * Starts a live stream by setting the camera state to 256 and then returning the camera's
 * startLive request for the given parameters.
 */
package com.melsatra.pro.manager.interact.live

import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.LiveParam

import io.reactivex.Single

import javax.inject.Inject

class StartLiveInteract @Inject constructor() {
    /**
     * 开始直播
     * @param liveParam
     */
    fun start(liveParam: LiveParam): Single<CameraResponse> = run {
        ProCameraApi.setState(256)
        ProCameraApi.startLive(liveParam)
    }
}
