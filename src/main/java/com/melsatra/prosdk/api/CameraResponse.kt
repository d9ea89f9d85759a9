/*
 * Parsed camera reply: name, state, optional sequence, results, error and left; name goes through
 * CameraResponseDeserializer.
 */
package com.melsatra.prosdk.api

import com.google.gson.JsonObject
import com.google.gson.annotations.JsonAdapter

data class CameraResponse(
    @JsonAdapter(CameraResponseDeserializer::class)
    val name: String,
    val state: String,
    var sequence: Int?,
    var results: JsonObject?,
    var error: JsonObject?,
    val left: Int?
)
