/*
 * Callback interface through which camera errors arrive as ErrorEntity values.
 */
package com.melsatra.pro.listener

import com.melsatra.prosdk.api.entity.ErrorEntity

interface CameraListener {
    fun onError(error: ErrorEntity)
}
