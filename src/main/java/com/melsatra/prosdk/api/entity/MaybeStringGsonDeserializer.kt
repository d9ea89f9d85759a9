/*
 * Lets an annotated type be read from a JSON object or from a string containing encoded JSON, by
 * turning a string into a tree first and then converting the tree with a Gson delegate adapter.
 */
package com.melsatra.prosdk.api.entity

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

/**
 * Accepts either a JSON object or a string holding encoded JSON.
 */
class MaybeStringGsonDeserializer<T> : JsonDeserializer<T> {
    /**
     * Passed to getDelegateAdapter as the factory to skip; it creates no adapter for any type.
     */
    private val skipClassAdapter = object : TypeAdapterFactory {
        override fun <A> create(gson: Gson, type: TypeToken<A>): TypeAdapter<A>? = null
    }

    /**
     * Builds a new Gson on each call, and typeOfT must be non-null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun parse(element: JsonElement, typeOfT: Type?): T =
        (Gson().getDelegateAdapter(skipClassAdapter, TypeToken.get(typeOfT!!)) as TypeAdapter<T>).fromJsonTree(element)
    /**
     * A primitive is read as a string and parsed into a tree first, so "{\"_liveUrl\":\"x\"}"
     * becomes an object; a null json throws.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): T {
        if (json!!.isJsonPrimitive) {
            return parse(Gson().fromJson(json.asString, JsonElement::class.java), typeOfT)
        }
        return parse(json, typeOfT)
    }
}
