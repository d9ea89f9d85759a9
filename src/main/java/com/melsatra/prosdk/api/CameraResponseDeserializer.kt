/*
 * Unwraps one level. If the element is a JSON object, its "name" member is parsed as typeOfT. Any
 * other element is parsed directly, so {"name":"x"} and "x" both yield x.
 */
package com.melsatra.prosdk.api

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.lang.reflect.Type

class CameraResponseDeserializer<T> : JsonDeserializer<T> {
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): T {
        return if (json is JsonObject) {
            val name = json.get("name")
            Gson().fromJson(name, typeOfT)
        } else {
            Gson().fromJson<T>(json, typeOfT)
        }
    }
}
