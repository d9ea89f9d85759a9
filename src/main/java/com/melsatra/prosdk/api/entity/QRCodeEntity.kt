/*
 * Holds a version, command type, integer predicate, resolution and QR mime as read-only
 * properties, all required at construction.
 */
package com.melsatra.prosdk.api.entity

import com.melsatra.prosdk.api.bean.CommandType
import com.melsatra.prosdk.api.bean.QRMime
import com.melsatra.prosdk.api.bean.Resolution

class QRCodeEntity(
    val version: Int,
    val commandType: CommandType,
    val predicate: Int,
    val resolution: Resolution,
    val mime: QRMime
)
