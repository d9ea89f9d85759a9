/*
 * Delegates lockSerial to SerialService, subscribing on RxJava's IO scheduler.
 */
package com.melsatra.pro.repository.impl

import com.melsatra.bomb.SerialResponse
import com.melsatra.bomb.SerialService
import com.melsatra.pro.repository.api.SerialRepository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SerialRepositoryImpl @Inject constructor(
        private val serialService: SerialService
) : SerialRepository {

    /**
     * subscribeOn runs the service call on an IO thread, so main-thread callers don't block.
     */
    override fun lockSerial(): Single<SerialResponse> {
        return serialService.lockSerial()
                .subscribeOn(Schedulers.io())
    }
}
