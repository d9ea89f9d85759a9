package com.melsatra.prosdk.api.bean.options

/**
 * 包围拍摄
 * @param enable    是否启动包围拍摄
 * @param count 包围拍摄拍摄次数：3/5/7
 * @param min_ev    曝光补偿范围：-20 到 20
 * @param max_ev    曝光补偿范围：-20 到 20
 */
data class BracketOptions(
    var enable: Boolean = false,
    var count: Int = 3,
    var min_ev: Int = 0,
    var max_ev: Int = 0
)
