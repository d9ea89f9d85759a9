package com.melsatra.prosdk.api.bean

import com.google.gson.annotations.SerializedName

/**
 * Audio recording on (1) or off (0), read back under the same key.
 */
data class AudOnParam(@SerializedName("aud_on") val audOn: Int) : CommandParam()
