package com.melsatra.prosdk.api.bean

/**
 * 关机指令参数
 */
data class ShutdownParam(val cmd: String = "setprop sys.powerctl shutdown") : CommandParam()
