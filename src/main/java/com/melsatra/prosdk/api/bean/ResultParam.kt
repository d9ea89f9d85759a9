package com.melsatra.prosdk.api.bean

/**
 * 获取结果指令参数
 */
data class ResultParam(val list_ids: IntArray) : CommandParam()
