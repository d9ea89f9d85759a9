package com.melsatra.prosdk.api.bean

import com.google.gson.annotations.SerializedName

/**
 * Anti-flicker frequency setting, read back under the same key.
 */
data class FrequencyParam(@SerializedName("flicker") val frequency: Int) : CommandParam()
