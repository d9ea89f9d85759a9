/*
 * Response wrapper; data carries a payload of caller-chosen type T.
 */
package com.melsatra.statistical

data class RecordResponse<T>(
    val code: Int,
    val timeInfo: TimeInfo,
    val data: T,
    val requestId: String,
    val errorMsg: String
)
