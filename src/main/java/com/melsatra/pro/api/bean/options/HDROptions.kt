package com.melsatra.pro.api.bean.options

/**
 * Defaults to three shots, with both ev bounds at zero.
 */
data class HDROptions(
    var enable: Boolean = false, // 是否开启
    var count: Int = 3, // 张数
    var min_ev: Int = 0, // 最小 ev
    var max_ev: Int = 0 // 最大 ev
)
