/*
 * Pairs an ip address string with its country code.
 */
package com.melsatra.statistical

data class IpInfo(
    val country_code: String,
    val ip: String
)
