/*
 * Combines a camera response with an integer and keeps only the response, discarding the integer.
 */
package com.melsatra.pro.component

import com.melsatra.prosdk.api.CameraResponse

import io.reactivex.functions.BiFunction

internal object AlbumSpeedTestCombiner : BiFunction<CameraResponse, Int, CameraResponse> {
    override fun apply(t1: CameraResponse, t2: Int): CameraResponse {
        return t1
    }
}
