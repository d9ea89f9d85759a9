/*
 * Immutable data class holding one integer audio gain option value.
 */
package com.melsatra.prosdk.api.bean.options

data class AudioGainOptions(
    val audio_gain: Int
)
