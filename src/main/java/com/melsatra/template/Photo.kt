/*
 * Groups one shot's settings into general, exposure, property and curves parts; only curves can be
 * reassigned after construction.
 */
package com.melsatra.template

data class Photo(
    val general: General,
    val exposure: Exposure,
    val property: Property,
    var curves: Curves,
) {

    /**
     * Nullable fields default to null when left out.
     */
    data class General(
        val modeSelection: Int,
        val contentTypeSelection: Int? = null,
        val realTimeStitchChecked: Boolean? = null,
        val delaySelection: Int,
        val hdrStep: Int? = null,
        val raw: Boolean? = null,
        val bracketStep: Int? = null,
        val interval: Int? = null,
        val aeb: Int? = null,
    )
}
