/*
 * Turns a camera response into a ProCamera.getResult request built from its sequence number; a
 * null sequence makes apply throw a NullPointerException.
 */
package com.melsatra.pro.component

import com.melsatra.pro.api.ProCamera
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.ResultParam

import io.reactivex.Single
import io.reactivex.functions.Function

internal object AlbumSequenceResultMapper : Function<CameraResponse, Single<CameraResponse>> {
    override fun apply(response: CameraResponse): Single<CameraResponse> {
        val param = ResultParam(intArrayOf(response.sequence!!))
        return ProCamera.getResult(param)
    }
}
