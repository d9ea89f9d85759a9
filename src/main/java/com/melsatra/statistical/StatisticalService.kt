/*
 * Retrofit API whose suspend record call posts a Statistic as a JSON body and returns a
 * RecordResponse with JsonObject data.
 */
package com.melsatra.statistical

import com.google.gson.JsonObject

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface StatisticalService {

    @Headers("Content-Type: application/json", "Accept: application/json", "Domain-Name: openapi")
    @POST("data_collection/v1/collect")
    suspend fun record(@Body statistic: Statistic): RecordResponse<JsonObject>
}
