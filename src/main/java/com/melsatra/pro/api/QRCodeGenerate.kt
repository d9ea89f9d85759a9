/*
 * createQRCode defers encoding until the Single is subscribed, so the bitmap is built on the
 * subscriber's thread.
 */
package com.melsatra.pro.api

import android.graphics.Bitmap

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import io.reactivex.Single

object QRCodeGenerate {

    fun photoQRCode(){
    }

    fun createQRCode(content: String, size: Int): Single<Bitmap> {
        return Single.defer {
            Single.just(QRCodeEncoder.syncEncodeQRCode(content, size))
        }
    }
}
