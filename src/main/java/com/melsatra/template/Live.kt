/*
 * Groups General, Exposure, Property and Curves into one value; only curves can be replaced after
 * construction.
 */
package com.melsatra.template

data class Live(
    val general: General,
    val exposure: Exposure,
    val property: Property,
    var curves: Curves,
) {
    /**
     * Seven fields are required; the other eight are nullable and default to null when omitted.
     */
    data class General(
        val modeSelection: Int,
        val contentTypeSelection: Int,
        val projectionSelection: Int,
        val formatSelection: Int? = null,
        val stitchResolutionSelection: Int? = null,
        val stitchResolutionStr: String? = null,
        val framerate: Int? = null,
        val bitrate: Int? = null,
        val originResolutionSelection: Int,
        val originResolutionStr: String,
        val liveUrl: String? = null,
        val saveOriginChecked: Boolean,
        val saveStitchChecked: Boolean,
        val server: String? = null,
        val key: String? = null,
    )
}
