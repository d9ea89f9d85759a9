/*
 * Calibration parameters that default to the PANO mode as text and a delay of 5.
 */
package com.melsatra.prosdk.api.bean

import com.melsatra.prosdk.api.bean.options.StitchingOptions

data class CalibrationParam(
    var mode: String = StitchingOptions.Mode.PANO.toString(),
    var delay: Int = 5
) : CommandParam()
