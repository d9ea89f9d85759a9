/*
 * Sends usage statistics to the repository on the IO dispatcher and keeps one pending statistic in
 * a persisted preference. A new statistic that fails to send is merged into the stored string
 * through StatisticalManager.makeStatistic. Calling record with null resends the stored statistic
 * and clears it once that succeeds.
 */
package com.melsatra.pro.manager.interact

import com.melsatra.pro.base.delegate.Preference
import com.melsatra.pro.repository.api.StatisticalRepository
import com.melsatra.statistical.Statistic
import com.melsatra.statistical.StatisticalManager
import com.google.gson.Gson

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber

class StatisticalInteract @Inject constructor(
    private val statisticalRepository: StatisticalRepository
) {

    suspend fun record(statistic: Statistic?) {
        withContext(Dispatchers.IO) {
            // A null argument means retry, so the stored JSON is parsed. An empty store gives
            // null, and then nothing is sent.
            val data = statistic ?: if (statistical != "") Gson().fromJson(statistical, Statistic::class.java) else null
            data?.let {
                kotlin.runCatching {
                    statisticalRepository.record(it).also { Timber.i("record response: $it") }
                }.onSuccess {
                    // Only success of a retried statistic clears the pending one.
                    if (statistic == null) {
                        statistical = ""
                    }
                }.onFailure {
                    Timber.e(it, "record error: ")
                    // A retry that fails leaves the stored string unchanged, so the pending
                    // statistic is never merged into itself.
                    if (statistic != null) {
                        statistical = StatisticalManager.makeStatistic(statistical, data)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Backed by Preference under the key "statistical", so the value is kept across restarts
         * and shared by all instances.
         */
        var statistical: String by Preference("statistical", "")
    }
}
