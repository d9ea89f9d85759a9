/*
 * Sends statistic records through a shared repository and returns the reply as a Single that works
 * on the IO scheduler and delivers on the Android main thread. Before each request, record
 * registers the "statistical" domain with RetrofitUrlManager, so requests tagged with that domain
 * go to the matching host.
 */
package com.melsatra.pro.api

import com.melsatra.pro.delegate.Preference
import com.melsatra.pro.repository.StatisticalRepository
import com.melsatra.statistical.RecordResponse
import com.melsatra.statistical.Statistic
import com.google.gson.JsonObject

import io.reactivex.Single
import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

object StatisticalApi {
    private val statisticalRepository = StatisticalRepository()

    /**
     * Subscribing and unsubscribing happen on the IO scheduler, and results are observed on the
     * main thread, so subscribers can update views directly.
     */
    private fun <T> singleIoMain(): SingleTransformer<T, T> {
        return SingleTransformer({
            it.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        })
    }

    var statistical by Preference("statistical", "")

    fun record(statistic: Statistic): Single<RecordResponse<JsonObject>> {
        RetrofitUrlManager.getInstance().putDomain("statistical", " https://openapi.vendor.example")
        return statisticalRepository.record(statistic).compose(singleIoMain())
    }
}
