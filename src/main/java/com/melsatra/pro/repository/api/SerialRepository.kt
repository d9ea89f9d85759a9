/*
 * Declares one RxJava call, lockSerial, yielding a SerialResponse.
 */
package com.melsatra.pro.repository.api

import com.melsatra.bomb.SerialResponse

import io.reactivex.Single

interface SerialRepository {

    fun lockSerial(): Single<SerialResponse>
}
