/*
 * Response states whose toString gives the lowercase text, e.g. DONE prints "done".
 */
package com.melsatra.prosdk.api.service

enum class ResponseState(private val state: String) {

    // 成功
    DONE("done"),

    // 异常
    ERROR("error"),

    // 异常
    EXCEPTION("exception");

    override fun toString(): String {
        return state
    }

}
