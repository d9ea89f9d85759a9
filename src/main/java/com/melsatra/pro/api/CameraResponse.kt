/*
 * A camera reply: its name, its state, and an optional sequence, results and error as JSON.
 */
package com.melsatra.pro.api

import com.google.gson.JsonObject

data class CameraResponse(
    val name: String,
    val state: String,
    var sequence: Int?,
    var results: JsonObject?,
    var error: JsonObject?
)
