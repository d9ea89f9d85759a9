/*
 * Declares a Retrofit call that fetches the lock_serial configuration and emits it once as an
 * RxJava SerialResponse.
 */
package com.melsatra.bomb

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Headers

interface SerialService {

	@GET("https://openapi.vendor.example/app/v1/common/config/pro?key=lock_serial")
	@Headers("Accept: application/json", "Domain-Name: openapi")
	fun lockSerial(): Single<SerialResponse>

}
