/*
 * Forwards Statistic records to a lazily created StatisticalApiService and returns its reply as an
 * RxJava Single. The reply is a RecordResponse that wraps a Gson JsonObject.
 */
package com.melsatra.pro.repository

import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.statistical.RecordResponse
import com.melsatra.statistical.Statistic
import com.melsatra.statistical.StatisticalApiService
import com.google.gson.JsonObject

import io.reactivex.Single

class StatisticalRepository {

    private val statisticalApiService by lazy { ServiceFactory.createService(StatisticalApiService::class.java) }

    fun record(statistic: Statistic): Single<RecordResponse<JsonObject>> {
        return statisticalApiService.record(statistic)
    }

}
