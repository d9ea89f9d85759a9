/*
 * Command parameter holding a single integer switch field, gyro_on.
 */
package com.melsatra.prosdk.api.bean

data class GyroParam(
    val gyro_on: Int,
): CommandParam()
