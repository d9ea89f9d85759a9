/*
 * Builds Retrofit services for the camera on top of one shared OkHttp client. The camera URLs are
 * derived from a host value stored through Preference. Every request goes through the polling
 * interceptor, BASIC logging and TokenInterceptor, and has a 30-second timeout.
 */
package com.melsatra.prosdk.api

import com.melsatra.pro.base.delegate.Preference
import com.melsatra.prosdk.api.polling.PollingServerCloseInterceptor

import java.util.concurrent.TimeUnit

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ServiceFactory {
    /**
     * In seconds. It applies to the connect, write and read timeouts alike.
     */
    private val TIMEOUT = 30L

    /** The camera's command API. */
    val CAMERA_BASE_URL
        get() = "http://$host:20000/"

    /** The camera's file server. */
    val CAMERA_FILE_URL
        get() = "http://$host:8000"

    /**
     * Renames the generated getter so it does not clash with the JVM signature of getHost() below.
     */
    @get:JvmName("hostValue")
    var host by Preference("host", "")

    fun getHost() = host

    /**
     * Built once, on first use. A service made by createService keeps the base URL it was made
     * with.
     */
    private val client by lazy {
        // BASIC logs only the request and response lines, not headers or bodies.
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BASIC
        // TokenInterceptor is a network interceptor, so it runs after both application
        // interceptors and once for each request actually sent.
        RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
                .addNetworkInterceptor(TokenInterceptor())
                .addInterceptor(PollingServerCloseInterceptor())
                .addInterceptor(logging)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS).build()
    }

    /**
     * Builds a new Retrofit instance on each call, but all of them share the one lazily built
     * client. The RxJava2 adapter lets service methods return Rx types, and Gson converts the
     * bodies.
     */
    fun <S> createService(baseUrl: String, serviceClass: Class<S>): S {
        return Retrofit.Builder().baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
                .create(serviceClass)
    }

}
