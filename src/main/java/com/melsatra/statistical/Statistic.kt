/*
 * A batch of Records under one app name; records stays mutable for appending.
 */
package com.melsatra.statistical

data class Statistic(
    val app: String,
    val records: MutableList<Record>
)
