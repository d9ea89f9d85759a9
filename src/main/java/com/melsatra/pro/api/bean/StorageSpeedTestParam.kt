/*
 * Command parameter carrying a storage path to run a speed test on.
 */
package com.melsatra.pro.api.bean

data class StorageSpeedTestParam(val path: String) : CommandParam()
