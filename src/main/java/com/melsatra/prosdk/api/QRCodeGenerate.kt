/*
 * Wraps QRCodeCallable in Single.defer, so the callable runs again for each subscription.
 */
package com.melsatra.prosdk.api

import android.graphics.Bitmap
import io.reactivex.Single

object QRCodeGenerate {

    fun createQRCode(content: String, size: Int): Single<Bitmap> {
        val callable = QRCodeCallable(content, size)
        return Single.defer(callable)
    }
}
