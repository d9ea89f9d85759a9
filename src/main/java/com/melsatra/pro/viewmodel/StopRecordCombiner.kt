/*
 * Combines a camera response with an integer by returning the response unchanged. The integer is
 * ignored.
 */
package com.melsatra.pro.viewmodel

import com.melsatra.prosdk.api.CameraResponse
import io.reactivex.functions.BiFunction

internal object StopRecordCombiner : BiFunction<CameraResponse, Int, CameraResponse> {
    override fun apply(cameraResponse: CameraResponse, t2: Int): CameraResponse {
        return cameraResponse
    }

}
