/*
 * Describes the device and app behind one event; parameter and ip may be null.
 */
package com.melsatra.statistical

import com.google.gson.JsonObject

data class Data(
    val appVersion: String,
    val os: String,
    val romVersion: String,
    val serial: String,
    val model: String = "Insta360 Pro",
    val parameter: JsonObject? = null,
    val ip: String? = null
)
