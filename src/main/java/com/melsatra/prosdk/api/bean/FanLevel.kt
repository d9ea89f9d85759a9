package com.melsatra.prosdk.api.bean

import com.google.gson.annotations.SerializedName

/**
 * Fan level, read back under the same key.
 */
data class FanLevel(@SerializedName("fan_level") val level: Int) : CommandParam()
