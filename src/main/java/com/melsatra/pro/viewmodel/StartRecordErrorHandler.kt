/*
 * Handles a failed record start by logging the error. It then replaces the shared statistical
 * value with the result of combining it with this statistic.
 */
package com.melsatra.pro.viewmodel

import com.melsatra.pro.api.StatisticalApi
import com.melsatra.statistical.Statistic
import com.melsatra.statistical.StatisticalManager
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class StartRecordErrorHandler(private val statistic: Statistic) : Consumer<Throwable?> {
    override fun accept(error: Throwable?) {
        Timber.e(error, "record error: ")
        StatisticalApi.statistical =
            StatisticalManager.makeStatistic(
                StatisticalApi.statistical,
                statistic
            )
    }
}
