/*
 * Carries a live URL read from the JSON key _liveUrl.
 */
package com.melsatra.prosdk.api.entity

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Accepts an object or a JSON-encoded string.
 */
@JsonAdapter(MaybeStringGsonDeserializer::class)
data class LiveResult constructor(
    @SerializedName("_liveUrl")
    var liveUrl: String? = null
)
