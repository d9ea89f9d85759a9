package com.melsatra.prosdk.api.bean.options

/**
 * 自动重连参数
 * @param enable    配置自动重连是否启用
 * @param interval  配置自动重连间隔参数(ms)
 * @param count 配置自动重连重连次数
 */
data class AutoConnectOptions(var enable: Boolean = false, var interval: Int = 0, var count: Int = 0)
