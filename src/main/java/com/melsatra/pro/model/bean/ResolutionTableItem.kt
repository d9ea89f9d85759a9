/*
 * Pairs a base and a high frame rate with their supported resolutions.
 */
package com.melsatra.pro.model.bean

data class ResolutionTableItem(
    val baseFramerate: Float,
    val highFramerate: Float,
    val supportedResolutions: List<SupportedResolution>
)
