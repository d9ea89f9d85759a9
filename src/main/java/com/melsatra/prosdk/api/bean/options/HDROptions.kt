package com.melsatra.prosdk.api.bean.options

/**
 * HDR
 * @param enable    启用HDR
 * @param count 曝光次数
 * @param min_ev    曝光补偿范围：-20 到 20
 * @param max_ev    曝光补偿范围：-20 到 20
 */
data class HDROptions(
    var enable: Boolean = false,
    var count: Int = 3,
    var min_ev: Int = 0,
    var max_ev: Int = 0
)
