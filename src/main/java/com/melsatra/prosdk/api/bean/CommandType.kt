/*
 * Three command kinds, photo, video and live, with codes one to three.
 */
package com.melsatra.prosdk.api.bean

enum class CommandType(val type: Int) {
    PHOTO(1), VIDEO(2), LIVE(3)
}
