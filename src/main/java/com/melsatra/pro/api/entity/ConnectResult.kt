/*
 * Models the JSON reply to a connect call, which Gson maps through the SerializedName keys. The
 * nested entities hold the system-info and last-info blocks.
 */
package com.melsatra.pro.api.entity

import com.google.gson.annotations.SerializedName

/**
 * token reads the Fingerprint key. The nullable types let the token and either info block be
 * absent.
 */
data class ConnectResult(
    @SerializedName("_cam_state")
    var camState: Int = 0,
    @SerializedName("Fingerprint")
    var token: String?,
    @SerializedName("sys_info")
    var sysInfoResult: SysInfoEntity?,
    @SerializedName("last_info")
    var camStateInfoResult: LastInfoEntity?
) {
    data class SysInfoEntity(
        @SerializedName("h_v")
        var httpVersion: String,
        @SerializedName("s_v")
        var serverVersion: String,
        @SerializedName("p_v")
        var proServiceVersion: String,
        var sn: String,
        @SerializedName("r_v")
        var romVersion: String,
        @SerializedName("k_v")
        var kernelVersion: String
    )

    data class LastInfoEntity(
        var version: String,
        var state: String?,
        var moduleVersion: String
    )
}
