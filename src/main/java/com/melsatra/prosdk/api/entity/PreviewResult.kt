/*
 * Carries the preview URL read from the JSON key _previewUrl.
 */
package com.melsatra.prosdk.api.entity

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Accepts an object or a JSON-encoded string.
 */
@JsonAdapter(MaybeStringGsonDeserializer::class)
data class PreviewResult constructor(
    @SerializedName("_previewUrl")
    var previewUrl: String
)
