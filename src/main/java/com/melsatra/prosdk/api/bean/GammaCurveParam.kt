package com.melsatra.prosdk.api.bean

/**
 * The tone curve: base64 of the Y bytes, or empty for the default curve.
 */
data class GammaCurveParam(val gamma: String) : CommandParam()
