/*
 * Stand-in for the maker's version-check library (com.melsatra.checkversion), whose source is not
 * here: only the members this app calls.
 */
package com.melsatra.checkversion

/** A newer version found by the check, as the check service read it. */
data class UpgradeResultData(
    val id: Int,
    val temp: Int,
    val versionCode: Int,
    val versionName: String,
    val createTime: String,
    val downloadUrl: String,
    val forced: Boolean,
    val note: String,
    val app: String,
    val importantTag: Boolean,
    val version: String,
    val fileMd5: String,
    val fileSize: Long
)
