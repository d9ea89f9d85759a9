/*
 * Callback interface that receives the camera files collected once a listing finishes.
 */
package com.melsatra.pro.listener

import com.melsatra.pro.model.CameraFile

import java.util.ArrayList

interface ListFileListener {
    fun onListFileFinished(cameraFiles: ArrayList<CameraFile>)
}
