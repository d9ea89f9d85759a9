/*
 * Carries a single project frame rate value as a command parameter.
 */
package com.melsatra.prosdk.api.bean

data class ProjectFrameRateParam(
    val prj_fps: Int
) : CommandParam()
