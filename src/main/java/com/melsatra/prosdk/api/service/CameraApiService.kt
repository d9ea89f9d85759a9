package com.melsatra.prosdk.api.service

import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.CameraRequest2
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.polling.PollingResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The camera's command API: every command goes to one endpoint, and the state is polled from
 * osc/state.
 */
interface CameraApiService {

    @POST("osc/commands/execute")
    fun sendCommand(@Body request: CameraRequest): Single<CameraResponse>

    @POST("osc/commands/execute")
    fun sendCommand2(@Body request: CameraRequest2): Single<CameraResponse>

    @POST("osc/state")
    fun oscState(): Single<PollingResponse>
}
