package com.melsatra.prosdk.api.entity

/**
 * The reply of camera._queryState: what is running, with its elapsed seconds and bitrates.
 */
data class StateResult(
    var live: Running? = null,
    var record: Running? = null,
    var origin: Origin? = null
) {
    data class Running(
        var timePast: Int? = null,
        var bitrate: Int? = null,
        var timelapse: Timelapse? = null
    )

    data class Timelapse(var enable: Boolean = false)

    data class Origin(var bitrate: Int? = null)
}
