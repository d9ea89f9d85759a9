/*
 * Logs each response code and turns server trouble into ServerDisconnectException: a 5xx reply is
 * closed and replaced by that exception, socket timeouts are rethrown unchanged, and other
 * failures become it only on paths containing "/osc/state".
 */
package com.melsatra.prosdk.api.polling

import android.util.Log
import com.melsatra.prosdk.api.service.ServerDisconnectException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response

class PollingServerCloseInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return try {
            val response = chain.proceed(request)
            Log.i("OKhttp Server response", "code=${response.code()}")
            if (response.code().div(100) == 5) {
                // Closed before throwing because the caller never receives this response and so
                // cannot close it.
                response.close()
                throw ServerDisconnectException()
            }
            response
        } catch (e: Exception) {
            Log.i("OKhttp Server response", "error message=$e")
            if (e is SocketTimeoutException) {
                throw e
            }
            val urlPath = request.url().encodedPath()
            if (urlPath.contains("/osc/state")) {
                throw ServerDisconnectException()
            } else {
                throw e
            }
        }
    }
}
