/*
 * Builds the PropertyOptions request sent to the camera from the lens values cached in
 * CameraProperty, plus an ISO cap and optional control-point bytes from the caller.
 */
package com.melsatra.pro.manager.interact

import android.util.Base64

import com.melsatra.pro.model.cache.CameraProperty
import com.melsatra.prosdk.api.bean.LenParam
import com.melsatra.prosdk.api.bean.options.PropertyOptions

class PropertyOptionsInteract {
    /**
     * The flag showLongShutter decides which shutter field is sent, and the other one is set to
     * null. controlPoints is empty when the cached controlPoints string is empty. Otherwise it is
     * byteY encoded as Base64 with no line breaks, or empty if byteY is null.
     */
    fun getProperties(isoCapValue: Int?, byteY: ByteArray?): PropertyOptions {
        return PropertyOptions(
            lenParam = LenParam(
                aaaMode = CameraProperty.aaaMode, ev = CameraProperty.ev, wb = CameraProperty.wb,
                shutter = if (CameraProperty.showLongShutter) null else CameraProperty.shutter,
                longShutter = if (CameraProperty.showLongShutter) CameraProperty.longShutter else null,
                iso = CameraProperty.iso, isoCapValue = isoCapValue, brightness = CameraProperty.brightness,
                saturation = CameraProperty.saturation, sharpness = CameraProperty.sharpness, contrast = CameraProperty.contrast
            ),
            controlPoints = if (CameraProperty.controlPoints == "") "" else
                byteY?.let { Base64.encodeToString(it, Base64.NO_WRAP) } ?: ""
        )
    }
}
