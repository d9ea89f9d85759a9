/*
 * Callback interface that receives a thumbnail URL string when a picture finishes.
 */
package com.melsatra.pro.listener

interface PhotoListener {
    fun onPictureFinish(thumbUrl: String)
}
