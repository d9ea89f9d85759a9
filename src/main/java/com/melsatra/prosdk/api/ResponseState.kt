/*
 * Three response states whose toString gives their lowercase name.
 */
package com.melsatra.prosdk.api

enum class ResponseState(private val state: String) {

    DONE("done"),

    ERROR("error"),

    EXCEPTION("exception");

    override fun toString(): String {
        return state
    }

}
