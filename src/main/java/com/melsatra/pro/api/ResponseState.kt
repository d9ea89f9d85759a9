/*
 * Reply states whose toString gives "done", "error" or "exception".
 */
package com.melsatra.pro.api

enum class ResponseState(private val state: String) {
    DONE("done"),
    ERROR("error"),
    EXCEPTION("exception");

    override fun toString(): String {
        return state
    }
}
