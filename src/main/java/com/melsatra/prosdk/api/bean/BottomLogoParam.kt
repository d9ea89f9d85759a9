package com.melsatra.prosdk.api.bean

import com.google.gson.annotations.SerializedName

/**
 * Bottom logo on (1) or off (0), read back as set_logo.
 */
data class BottomLogoParam(@SerializedName("set_logo") val logo: Int) : CommandParam()
