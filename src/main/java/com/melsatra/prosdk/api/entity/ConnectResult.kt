/*
 * Models the connection response read by Gson, where SerializedName maps JSON keys such as
 * "Fingerprint" and "last_info" onto differently named properties.
 */
package com.melsatra.prosdk.api.entity

import com.google.gson.annotations.SerializedName

/**
 * 连接响应
 *
 * @property camState 相机状态
 * @property token Token
 * @property sysInfoResult sys_info
 * @property camStateInfoResult last_info
 * @property machine 机器型号
 */
data class ConnectResult(
    @SerializedName("_cam_state")
    var camState: Int = 0,
    @SerializedName("Fingerprint")
    var token: String?,
    @SerializedName("sys_info")
    val sysInfoResult: SysInfoEntity?,
    @SerializedName("last_info")
    var camStateInfoResult: LastInfoEntity?,
    @SerializedName("machine")
    var machine: String?,
) {
    /**
     * Versions come from the short keys h_v, s_v, p_v, r_v and k_v, while sn keeps its JSON name.
     */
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
        var kernelVersion: String,
    )

    /**
     * With no annotations, Gson matches the JSON keys by the names version, state and
     * moduleVersion.
     */
    data class LastInfoEntity(
        var version: String,
        var state: String?,
        var moduleVersion: String,
    )
}
