package com.melsatra.prosdk.api.bean.options

/**
 * 连拍
 * @param enable    是否启动连拍
 * @param count 连拍拍摄次数
 */
data class BurstOptions(
    var enable: Boolean = false,
    var count: Int = 0
)
