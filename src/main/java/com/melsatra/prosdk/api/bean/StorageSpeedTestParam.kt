package com.melsatra.prosdk.api.bean

/**
 * 存储测速指令参数
 */
data class StorageSpeedTestParam(val path: String) : CommandParam()
