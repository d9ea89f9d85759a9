/*
 * Carries the record URL read from the JSON key _recordUrl.
 */
package com.melsatra.prosdk.api.entity

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Accepts an object or a JSON-encoded string.
 */
@JsonAdapter(MaybeStringGsonDeserializer::class)
data class RecordResult constructor(
    @SerializedName("_recordUrl")
    var recordUrl: String? = null
)
