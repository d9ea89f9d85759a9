/*
 * Builds single-event Statistic batches and merges them into a JSON string that accumulates
 * records. The calibrate, takePicture, takeRecord and takeLive builders each wrap one Record,
 * stamped with System.currentTimeMillis(), under the shared APP name. makeStatistic then appends
 * that first record to a previously serialized batch, or starts a new one. A Statistic can be
 * posted through StatisticalService.
 */
package com.melsatra.statistical

import com.google.gson.Gson
import com.google.gson.JsonObject

object StatisticalManager {

    /**
     * This var is read at each build, so changing it affects later batches only; batches parsed
     * back from JSON keep their stored app.
     */
    var APP = "pro_android"

    const val EVENT_CALIBRATE = "calibration"
    const val EVENT_PHOTO_NORMAL = "photo_normal"
    const val EVENT_PHOTO_HDR = "photo_hdr"
    const val EVENT_PHOTO_BRACKET = "photo_bracket"
    const val EVENT_PHOTO_BURST = "photo_burst"
    const val EVENT_PHOTO_RAW = "photo_raw"
    const val EVENT_PHOTO_TIMELAPSE = "photo_timelapse"
    const val EVENT_RECORD_NORMAL = "video_normal"
    const val EVENT_RECORD_HDR_BETA = "video_hdr"
    const val EVENT_RECORD_BINNING = "video_binning"
    const val EVENT_RECORD_TIMELAPSE = "video_timelapse"
    const val EVENT_LIVE_BUILDIN = "live_buildin"
    const val EVENT_LIVE_HDMI = "live_hdmi"
    const val EVENT_LIVE_CUSTOM = "live_custom"
    const val EVENT_LIVE_AERIAL = "live_aerial"

    fun calibrate(
            serial: String,
            romVersion: String,
            appVersion: String,
            os: String,
            model: String,
            ip: String,
            parameter: JsonObject? = null
    ): Statistic {
        return Statistic(APP, mutableListOf(
                Record(EVENT_CALIBRATE, Data(appVersion, os, romVersion, serial, model, parameter, ip), System.currentTimeMillis())))
    }

    /**
     * Same as calibrate but with the event name supplied, e.g. EVENT_PHOTO_HDR; takeRecord and
     * takeLive below have identical bodies.
     */
    fun takePicture(
            eventName: String,
            serial: String,
            romVersion: String,
            appVersion: String,
            os: String,
            model: String,
            ip: String,
            parameter: JsonObject? = null
    ): Statistic {
        return Statistic(APP, mutableListOf(
                Record(eventName, Data(appVersion, os, romVersion, serial, model, parameter, ip), System.currentTimeMillis())))
    }

    fun takeRecord(
            eventName: String,
            serial: String,
            romVersion: String,
            appVersion: String,
            os: String,
            model: String,
            ip: String,
            parameter: JsonObject? = null
    ): Statistic {
        return Statistic(APP, mutableListOf(
                Record(eventName, Data(appVersion, os, romVersion, serial, model, parameter, ip), System.currentTimeMillis())))
    }

    fun takeLive(
            eventName: String,
            serial: String,
            romVersion: String,
            appVersion: String,
            os: String,
            model: String,
            ip: String,
            parameter: JsonObject? = null
    ): Statistic {
        return Statistic(APP, mutableListOf(
                Record(eventName, Data(appVersion, os, romVersion, serial, model, parameter, ip), System.currentTimeMillis())))
    }

    /**
     * Only records[0] of the given statistic is taken, so any others are dropped, and an empty
     * records list throws IndexOutOfBoundsException.
     */
    fun makeStatistic(statistical: String, statistic: Statistic): String {
        val data: String
        val statisticBean: Statistic
        // An empty string means nothing is stored yet, so a fresh one-record batch is serialized.
        if (statistical == "") {
            statisticBean = Statistic(APP, mutableListOf(statistic.records[0]))
            data = Gson().toJson(statisticBean)
        } else {
            // Parses the stored batch and appends to it, so two calls yield JSON with two records.
            statisticBean = Gson().fromJson(statistical, Statistic::class.java)
            statisticBean.records.add(statistic.records[0])
            data = Gson().toJson(statisticBean)
        }
        return data
    }
}
