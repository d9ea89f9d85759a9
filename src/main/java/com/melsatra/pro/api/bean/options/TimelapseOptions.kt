/*
 * Carries the timelapse switch and its interval, both off or zero by default.
 */
package com.melsatra.pro.api.bean.options

data class TimelapseOptions(
    var enable: Boolean = false,
    var interval: Int = 0
) {

}
