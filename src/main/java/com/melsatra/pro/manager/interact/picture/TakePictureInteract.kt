/*
 * Takes a picture in two stages. First the shutter request is sent, and a DONE reply with a
 * sequence waits for a matching msgIds emission. Then a DONE response triggers getResult for that
 * sequence, and the nested result becomes the final CameraResponse.
 */
package com.melsatra.pro.manager.interact.picture

import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.PictureParam
import com.melsatra.prosdk.api.bean.ResultParam
import com.melsatra.prosdk.api.service.ResponseState
import com.google.gson.Gson
import com.google.gson.JsonObject

import io.reactivex.Single

import javax.inject.Inject

class TakePictureInteract @Inject constructor() {

    /**
     * 拍照
     * @param pictureParam
     */
    fun takePicture(pictureParam: PictureParam): Single<CameraResponse> =        ProCameraApi.takePicture(pictureParam)
            .compose(ProCameraApi.singleComputationMain())
            .flatMap {
                if (it.state == ResponseState.DONE.toString())
                //证明快门成功返回了，需要等待放msgIds 过来，然后加入成功
                {
                    // The wait ends on the first msgIds list containing the sequence and emits the
                    // shutter reply rather than the list.
                    it.sequence?.let { sequence ->
                        ProCamera.msgIdsObservalbe
                            .filter { it.contains(sequence) }
                            .map { _ ->
                                it
                            }
                            .firstOrError()
                    } ?: Single.just(it)
                } else {
                    Single.just(it)
                }
            }
            .flatMap {
                // Replies that are not DONE skip the result query and are emitted unchanged.
                if (it.state != ResponseState.DONE.toString()) return@flatMap Single.just(it)
                ProCameraApi.getResult(ResultParam(intArrayOf(it.sequence!!)))
                    .flatMap {
                        // Only the first element of res_array is read. Gson parses its results
                        // object into a new CameraResponse, which replaces the getResult reply.
                        val tempJson = it.results?.getAsJsonArray("res_array")?.get(0) as JsonObject
                        Single.just(Gson().fromJson(tempJson.getAsJsonObject("results"), CameraResponse::class.java))
                    }
            }
}
