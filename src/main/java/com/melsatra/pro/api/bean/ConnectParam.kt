package com.melsatra.pro.api.bean

import com.google.gson.annotations.SerializedName

/**
 * Serialized under the key date_time; the text is not checked here.
 */
data class ConnectParam(
    @SerializedName("date_time")
    var dateTime: String
) : CommandParam()
