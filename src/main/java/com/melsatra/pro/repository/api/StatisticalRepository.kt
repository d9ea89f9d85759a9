/*
 * Declares one suspending call that records a Statistic and returns a RecordResponse of
 * JsonObject.
 */
package com.melsatra.pro.repository.api

import com.melsatra.statistical.RecordResponse
import com.melsatra.statistical.Statistic
import com.google.gson.JsonObject

/**
 * desc   : 统计接口
 */
interface StatisticalRepository {

    suspend fun record(statistic: Statistic): RecordResponse<JsonObject>
}
