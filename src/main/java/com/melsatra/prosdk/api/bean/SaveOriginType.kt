/*
 * Maps origin-saving choices to integer codes: DEF is 0, OFF is 2.
 */
package com.melsatra.prosdk.api.bean

enum class SaveOriginType(val type: Int) {
    DEF(0),
    OFF(2)
}
