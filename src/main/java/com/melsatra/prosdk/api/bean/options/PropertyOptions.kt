package com.melsatra.prosdk.api.bean.options

import com.melsatra.prosdk.api.bean.LenParam

/**
 * 获取/设置属性的参数
 *
 * @property audio_gain 音量
 * @property len_param 镜头参数
 * @property gamma_param 伽马参数
 */
data class PropertyOptions(
    val audio_gain: Int? = null,
    val len_param: LenParam? = null,
    val gamma_param: String? = null,
)
