package com.melsatra.prosdk.api.bean

/**
 * 扬声器设置指令参数
 */
data class SpeakerParam(val speaker: Int) : CommandParam()
