/*
 * Adds a Fingerprint header carrying CameraRequest.token to each request. When the token is null,
 * the request proceeds unchanged.
 */
package com.melsatra.prosdk.api

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain?): Response? {
        val originalRequest = chain?.request()

        // The token is read on every request, so setting or clearing it affects later calls
        // without rebuilding the client.
        return if(CameraRequest.token == null) chain?.proceed(originalRequest!!)
        else {
            val builder: Request.Builder? = originalRequest
                    ?.newBuilder()
                    ?.header("Fingerprint", CameraRequest.token!!)
            chain?.proceed(builder?.build()!!)
        }
    }
}
