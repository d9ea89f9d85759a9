package com.melsatra.prosdk.api.bean

/**
 * 查询信息指令参数
 */
data class QueryInfoParam(val name: String, val parameters: CommandParam) : CommandParam()
