package com.melsatra.pro.api

import com.melsatra.pro.delegate.Preference

import java.util.concurrent.TimeUnit

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ServiceFactory {
    private val TIMEOUT = 30L

    var baseUrl = ""
        get() = "http://$host:20000/"

    var baseUrl2 = ""
        get() = "http://$host:8000"

    var host by Preference("host", "")

    /**
     * Built once, on first use, so the base URL comes from host at that moment. Later changes to
     * host do not alter it.
     */
    private val retrofit by lazy {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BASIC
        // The logging interceptor is an application interceptor, so it runs before the
        // network-level TokenInterceptor adds Fingerprint.
        val client = RetrofitUrlManager.getInstance().with(OkHttpClient.Builder())
                .addNetworkInterceptor(TokenInterceptor())
                .addInterceptor(logging)
                .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT, TimeUnit.SECONDS).build()

        Retrofit.Builder().baseUrl(baseUrl)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build()
    }

    fun <S> createService(serviceClass: Class<S>): S {
        return retrofit.create(serviceClass)
    }

}
