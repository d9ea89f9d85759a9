/*
 * Burst capture settings: an on/off flag and a photo count, off by default.
 */
package com.melsatra.pro.api.bean.options

data class BurstOptions(
    var enable: Boolean = false, // 是否开启
    var count: Int = 0 // 张数
)
