package com.melsatra.prosdk.api.bean

/**
 * A shell command for camera._startShell, like ShutdownParam.
 */
data class DestructParam(val cmd: String) : CommandParam()
