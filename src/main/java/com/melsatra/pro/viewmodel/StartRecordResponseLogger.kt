/*
 * Logs the record response at info level. A null response is accepted and logged as the text null.
 */
package com.melsatra.pro.viewmodel

import com.melsatra.statistical.RecordResponse
import com.google.gson.JsonObject
import io.reactivex.functions.Consumer
import timber.log.Timber

internal object StartRecordResponseLogger : Consumer<RecordResponse<JsonObject>?> {
    override fun accept(recordResponse: RecordResponse<JsonObject>?) {
        Timber.i("record response: $recordResponse")
    }
}
