package com.melsatra.prosdk.api.entity

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

/**
 * Accepts either a JSON object or a string holding encoded JSON.
 */
class MaybeStringGsonDeserializer<T> : JsonDeserializer<T> {
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): T {
        // A null element throws. A string primitive is parsed again as JSON, so "{\"code\":\"1\"}"
        // reads like the object.
        if (json!!.isJsonPrimitive) {
            return Gson().fromJson(json.asString, typeOfT)
        }
        // A fresh Gson is used for the parse, not the passed context.
        return Gson().fromJson(json, typeOfT)
    }
}
