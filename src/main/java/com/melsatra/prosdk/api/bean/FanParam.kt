package com.melsatra.prosdk.api.bean

import com.google.gson.annotations.SerializedName

/**
 * Fan on (1) or off (0), read back as fan_on.
 */
data class FanParam(@SerializedName("fan_on") val fan: Int) : CommandParam()
