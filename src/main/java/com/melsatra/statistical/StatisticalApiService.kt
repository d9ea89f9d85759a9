/*
 * Retrofit service with one POST call that sends a Statistic as a JSON body and emits a single
 * RecordResponse wrapping a JsonObject.
 */
package com.melsatra.statistical

import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface StatisticalApiService {

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json",
        "Domain-Name: statistical"
    )
    /**
     * An absolute URL here overrides the Retrofit base URL.
     */
    @POST("https://openapi.vendor.example/data_collection/v1/collect")
    fun record(@Body statistic: Statistic): Single<RecordResponse<JsonObject>>


}
