/*
 * Finds the newest photo or video thumbnail on the camera and hands its URL to loadThumbnail on
 * the main thread. The async mode joins the shared listing in ListFileAsyncInteract. The direct
 * mode calls listFiles and tracks the subscription so destroy can cancel it. Both modes feed a
 * DONE response to processThumbnail, which parses the entries and sorts them by the date-time
 * taken from their names. It then builds a URL for the first thumbnail it finds.
 */
package com.melsatra.pro.manager.interact

import com.melsatra.pro.base.utils.spiltFilenameToDateTimeStr
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.prosdk.api.bean.ListFileParam
import com.melsatra.prosdk.api.entity.ListFileResult
import com.melsatra.prosdk.api.service.ResponseState
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import javax.inject.Inject

class PhotoThumbnailInteract @Inject constructor() {
    /**
     * Set by destroy. Only the async callback checks it, because that callback stays queued in
     * ListFileAsyncInteract and cannot be disposed from here.
     */
    private var isDestroy = false

    var loadThumbnail: ((path: String) -> Unit)? = null

    /**
     * Holds only the direct listing subscription, so clear in destroy cancels that request. It
     * does not cancel the async one or the main-thread hop.
     */
    val compositeDisposable = CompositeDisposable()

    fun getThumbnail(async: Boolean) {
        if (async) {
            ProCamera.storagePath?.let {
                ListFileAsyncInteract.listFileAsync(it, object : ListFileAsyncInteract.ICallback {
                    override fun onSuccess(cameraResponse: CameraResponse) {
                        Timber.i("msg=$cameraResponse")
                        if (cameraResponse.state == ResponseState.DONE.toString()) {
                            if (!isDestroy) processThumbnail(cameraResponse)
                        }
                    }

                    override fun onError(e: Throwable) {

                    }
                })
            }
        } else {
            ProCamera.storagePath?.let {
                ProCameraApi.listFiles(ListFileParam(it))
                        .subscribeOn(Schedulers.io())
                        .doOnError { e -> Timber.e("onError=$e") }
                        .subscribe(object : SingleObserver<CameraResponse> {
                            override fun onSubscribe(d: Disposable) {
                                compositeDisposable.add(d)
                            }

                            override fun onSuccess(cameraResponse: CameraResponse) {
                                Timber.i("msg=$cameraResponse")
                                if (cameraResponse.state == ResponseState.DONE.toString()) {
                                    processThumbnail(cameraResponse)
                                }
                            }

                            override fun onError(e: Throwable) {

                            }
                        })
            }
        }
    }

    private fun processThumbnail(cameraResponse: CameraResponse) {
        val entries = Gson().fromJson(cameraResponse.results, ListFileResult::class.java).entries

        // The filter keeps entries whose fileUrl contains /VID_ or /PIC_, and a null fileUrl
        // counts as false. The comparator passes o1 before o, so later date-time strings sort
        // first.
        entries?.filter {
            // keep only video and photo entries
            it.fileUrl?.contains("/VID_") ?: false || it.fileUrl?.contains("/PIC_") ?: false
        }?.sortedWith(Comparator { o, o1 ->
            compareValues(spiltFilenameToDateTimeStr(o1.fileUrl), spiltFilenameToDateTimeStr(o.fileUrl))
        })?.forEach {
            // The URL is the camera host on port 8000, then the entry's fileUrl, then a slash.
            // Only the first sorted entry whose name ends in thumbnail.jpg gets its name appended
            // and is delivered.
            var url = "http://" + ServiceFactory.getHost() + ":8000" + it.fileUrl + "/"
            if (it.name?.endsWith("thumbnail.jpg") == true) {
                url += it.name
                Timber.i("url=$url")
                // Moves the call to the main thread, whichever thread delivered the listing.
                Single.just(url)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ loadThumbnail?.invoke(url) }, { e -> Timber.e(e, "load thumbnail error msg: ${e.message}") })

                // Because forEach is inline, this return leaves processThumbnail itself, so at
                // most one thumbnail is loaded per listing.
                return
            }
        }
    }

    fun destroy() {
        isDestroy = true
        compositeDisposable.clear()
    }
}
