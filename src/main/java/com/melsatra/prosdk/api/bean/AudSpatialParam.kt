package com.melsatra.prosdk.api.bean

import com.google.gson.annotations.SerializedName

/**
 * Spatial audio on (1) or off (0), read back under the same key.
 */
data class AudSpatialParam(@SerializedName("aud_spatial") val audSpatial: Int) : CommandParam()
