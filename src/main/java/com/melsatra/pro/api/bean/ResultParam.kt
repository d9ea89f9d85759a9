package com.melsatra.pro.api.bean

/**
 * 返回队列
 */
data class ResultParam(val list_ids: IntArray) : CommandParam() {
}
