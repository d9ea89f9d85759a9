/*
 * Stops the live stream by setting camera state 512, sending stopLive and delaying its reply two
 * seconds on the io scheduler. A DONE reply that has a sequence is held until
 * ProCamera.msgIdsObservalbe emits a list containing that sequence.
 */
package com.melsatra.pro.manager.interact.live

import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.service.ResponseState

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

class StopLiveInteract @Inject constructor() {
    /**
     * 结束直播
     */
    fun stop(): Single<CameraResponse> = run {
        ProCameraApi.setState(512)
        ProCameraApi.stopLive()
            .delay(2,TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .flatMap {
                // Only a DONE reply waits for message ids; any other state is logged and passed on
                // unchanged.
                if (it.state == ResponseState.DONE.toString())
                //请求成功返回了，需要等待对应的 msgIds 过来
                {
                    Timber.i("StopLiveInteract sequence: ${it.sequence}")
                    // The first msgIds list containing the sequence releases the original reply,
                    // not the list. A null sequence skips the wait, and if the msgIds stream
                    // completes without a match, firstOrError fails the Single.
                    it.sequence?.let { sequence ->
                        ProCamera.msgIdsObservalbe
                            .filter { it.contains(sequence) }
                            .map { _ ->
                                it
                            }
                            .firstOrError()
                    } ?: Single.just(it)
                } else {
                    Timber.i("StopLiveInteract failed ")
                    Single.just(it)
                }
            }.observeOn(Schedulers.io())
    }
}
