/*
 * Retrofit service with one parameterless GET call that emits a single Translation parsed from the
 * JSON reply.
 */
package com.melsatra.translation

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers

interface TranslationApiService {

    @Headers(
        "Accept: application/json",
        "Domain-Name: translation"
    )
    @GET("http://api.vendor.example/dev/v1/translation/pro_android")
    fun translation(): Single<Translation>

}
