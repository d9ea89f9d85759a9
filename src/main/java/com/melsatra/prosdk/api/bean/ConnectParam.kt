package com.melsatra.prosdk.api.bean

import com.google.gson.annotations.SerializedName

/**
 * Local time under the key date_time, then the UTC time and the GMT offset; the text is not
 * checked here.
 */
data class ConnectParam(
    @SerializedName("date_time")
    var dateTime: String,
    @SerializedName("utc_time")
    var utcTime: String,
    @SerializedName("time_zone")
    var timeZone: String
) : CommandParam()
