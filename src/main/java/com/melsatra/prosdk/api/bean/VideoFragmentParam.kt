/*
 * Command parameter that carries a single integer video_fragment value, extending CommandParam.
 */
package com.melsatra.prosdk.api.bean

data class VideoFragmentParam(
    val video_fragment: Int
) : CommandParam()
