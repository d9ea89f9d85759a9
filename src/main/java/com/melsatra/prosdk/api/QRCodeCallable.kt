package com.melsatra.prosdk.api

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import io.reactivex.Single
import io.reactivex.SingleSource
import java.util.concurrent.Callable

/**
 * Encodes the content (as UTF-8) into a QR code bitmap of size x size pixels, black on white. The
 * work is done in call(), so under Single.defer it runs on the subscribing scheduler; an encoding
 * failure reaches the subscriber as onError.
 */
class QRCodeCallable(private val content: String, private val size: Int) : Callable<SingleSource<Bitmap>> {

    override fun call(): SingleSource<Bitmap> {
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints)
        // The matrix is size x size unless the code needs more modules than that; its own
        // dimensions are used so no pixel falls outside it.
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Single.just(Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888))
    }
}
