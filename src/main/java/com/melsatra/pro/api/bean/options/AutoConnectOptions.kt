/*
 * Automatic connection settings: disabled by default, with zero interval and count.
 */
package com.melsatra.pro.api.bean.options

data class AutoConnectOptions(
    var enable: Boolean = false, // 是否开启
    var interval: Int = 0, // 间隔
    var count: Int = 0 // 次数
)
