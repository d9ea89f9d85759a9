/*
 * Bundles four settings parts in a data class; only curves is a var, so it alone can be reassigned
 * after construction.
 */
package com.melsatra.template

data class Video(
    val general: General,
    val exposure: Exposure,
    val property: Property,
    var curves:Curves
) {
    /**
     * Only modeSelection, contentTypeSelection, realTimeStitchChecked and
     * originResolutionSelection lack defaults and must be passed; every nullable field defaults to
     * null.
     */
    data class General(
        val modeSelection: Int,
        val contentTypeSelection: Int,
        val realTimeStitchChecked: Boolean,
        val stitchResolutionSelection: Int? = null,
        val stitchResolutionStr: String? = null,
        val bitrate: Int? = null,
        val saveOriginChecked: Boolean = true,
        val originResolutionSelection: Int,
        val originResolutionStr: String? = null,
        val flatModeChecked: Boolean = false,
        val interval: Int? = null,
        val tenBit: Boolean? = null,
        val colorMode: Int = 0,
        val baseFrameRateSelect: Int = 0,
        val baseFrameRateStr: String = ""
    )
}
