/*
 * Lists supported projections and live formats, and whether audio gain is available, all inside an
 * optional value.
 */
package com.melsatra.prosdk.api.entity

class SupportedFunctions {
    var value: ValueEntity? = null

    class ValueEntity {
        var projection: ArrayList<String> = ArrayList()
        var audioGain: Boolean = false
        var liveFormat: ArrayList<String> = ArrayList()
    }
}
