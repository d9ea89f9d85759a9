/*
 * Forwards statistics to StatisticalService through a suspending call, returning the service's
 * response unchanged.
 */
package com.melsatra.pro.repository.impl

import com.melsatra.pro.repository.api.StatisticalRepository
import com.melsatra.statistical.RecordResponse
import com.melsatra.statistical.Statistic
import com.melsatra.statistical.StatisticalService
import com.google.gson.JsonObject

import javax.inject.Inject

/**
 * desc   : 统计接口实现
 */
class StatisticalRepositoryImpl @Inject constructor(
        private val statisticalService: StatisticalService
) : StatisticalRepository {

    /**
     * No dispatcher switch or error handling here: the caller's coroutine context applies and any
     * exception from the service propagates to the caller.
     */
    override suspend fun record(statistic: Statistic): RecordResponse<JsonObject> {
        return statisticalService.record(statistic)
    }
}
