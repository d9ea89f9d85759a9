/*
 * Reads the "Channel" entry of the application's manifest meta-data on every access and falls back
 * to an empty string when the package lookup fails. isTitan tests whether that value starts with
 * "Titan".
 */
package com.melsatra.pro.base.utils

import android.content.pm.PackageManager
import com.melsatra.pro.App

object ChannelConfig {
    val channel: String
        get() {
            return try {
                val applicationInfo =
                    App.instance.packageManager.getApplicationInfo(
                        App.instance.packageName,
                        PackageManager.GET_META_DATA
                    )
                applicationInfo.metaData.getString("Channel", "")
            } catch (e: PackageManager.NameNotFoundException) {
                ""
            }
        }

    fun isTitan(): Boolean {
        return channel.startsWith("Titan")
    }
}
