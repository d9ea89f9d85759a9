package com.melsatra.prosdk.api.bean

/**
 * 重置BLC指令参数
 */
data class ResetBlcParam(val reset: Boolean = true) : CommandParam()
