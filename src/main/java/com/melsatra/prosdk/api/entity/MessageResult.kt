/*
 * Models a nested response: a list of entries, each with an id, a name and a results block. That
 * block holds a state, an optional error and a payload with a local flag, a picture URL and
 * per-module boolean outcomes.
 */
package com.melsatra.prosdk.api.entity

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

class MessageResult {
    var res_array: List<ResArrayEntity>? = null

    class ResArrayEntity {
        var id: Int = 0
        var name: String? = null
        /**
         * Accepts an object or a JSON-encoded string, as do the nested error and results.
         */
        @JsonAdapter(MaybeStringGsonDeserializer::class)
        var results: ResultsEntityX? = null

        class ResultsEntityX {
            var state: String? = null
            @JsonAdapter(MaybeStringGsonDeserializer::class)
            var error: ErrorEntity? = null
            @JsonAdapter(MaybeStringGsonDeserializer::class)
            var results: ResultsEntity? = null

            class ResultsEntity {
                var local: Boolean = false
                @SerializedName("_picUrl")
                var picUrl: String? = null
                var module: List<ModuleEntry>? = null

                class ModuleEntry {
                    var index: Int? = null
                    var result: Boolean = false
                }
            }
        }
    }
}
