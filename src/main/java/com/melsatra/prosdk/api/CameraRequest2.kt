/*
 * Same shape as CameraRequest, but the argument field is named param.
 */
package com.melsatra.prosdk.api

class CameraRequest2(
    val name: String,
    val param: Any? = null
)
