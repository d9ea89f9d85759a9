package com.melsatra.prosdk.api.bean

/**
 * 全部重置指令参数
 */
data class ResetAllParam(val reset_all: Int) : CommandParam()
