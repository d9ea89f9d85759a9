package com.melsatra.prosdk.api.bean

/**
 * ordinal值不代表可设置的值的前后顺序，对应的type值才是可设置的值
 */
enum class HDMIState(val type: Int) {
    /**
     * 关闭
     */
    HDMI_OFF(0),

    /**
     * 开启
     */
    HDMI_ON(1)
}
