/*
 * Finds the newest video or picture preview on the camera and shows it as a round thumbnail in an
 * ImageView. It lists the camera storage path, either through ListFileAsyncInteract or a direct
 * listFiles call. It picks the first entry named like a preview clip and queues its URL on
 * ThumbHandlerThread. The result comes back through the ILoadThumbCallback methods, which draw it
 * with Glide. The caller must call destroy to unregister the callback and stop pending work.
 */
package com.melsatra.pro.manager.interact

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.melsatra.pro.R
import com.melsatra.pro.base.utils.spiltFilenameToDateTimeStr
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.manager.thumb.ThumbHandlerThread
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.prosdk.api.bean.ListFileParam
import com.melsatra.prosdk.api.entity.ListFileResult
import com.melsatra.prosdk.api.service.ResponseState
import com.google.gson.Gson

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class VideoThumbnailInteract: ThumbHandlerThread.ILoadThumbCallback {
    val compositeDisposable: CompositeDisposable
    /**
     * mUrl and mImageView hold the latest requested URL and its target view. The callbacks compare
     * against mUrl, so results for any other URL are ignored.
     */
    var mUrl: String? = null
    var mImageView: ImageView? = null
    /**
     * Set only by destroy. Every callback checks it before touching the view.
     */
    private var isDestroy = false

    init {
        // Once registered, this instance gets callbacks for every ThumbHandlerThread task, which
        // is why both callbacks match originUrl against mUrl.
        ThumbHandlerThread.registerCallback(this)
        compositeDisposable = CompositeDisposable()
    }

    override fun loadThumbSuccess(originUrl: String, targetUrl: String) {
        if (!isDestroy) {
            mUrl?.let { url ->
                if (url == originUrl) {
                    mImageView?.let { imageView ->
                        loadCircleImage(imageView, targetUrl)
                    }
                }
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    override fun loadThumbFailed(originUrl: String, errorCode: Int) {
        if (!isDestroy) {
            mUrl?.let { url ->
                if (url == originUrl) {
                    mImageView?.let { imageView ->
                        loadCircleImage(imageView, R.mipmap.ic_unknown)
                    }
                }
            }
        }
    }

    fun getThumbnail(imageView: ImageView, async: Boolean) {
        // Both branches do nothing when storagePath is null. Errors are only logged on the direct
        // path and ignored on the async path. The direct path's disposable goes into
        // compositeDisposable so that destroy can cancel it.
        if (async) {
            ProCamera.storagePath?.let { storagePath ->
                ListFileAsyncInteract.listFileAsync(storagePath,
                    object : ListFileAsyncInteract.ICallback {
                        override fun onSuccess(cameraResponse: CameraResponse) {
                            Timber.i("msg=$cameraResponse")
                            // Responses that are not DONE are dropped without showing anything.
                            if (cameraResponse.state != ResponseState.DONE.toString()) {
                                return
                            }
                            if (isDestroy) {
                                return
                            }
                            processThumbnail(cameraResponse, imageView)
                        }

                        override fun onError(e: Throwable) {

                        }
                    })
            }
        } else {
            ProCamera.storagePath?.let { storagePath ->
                ProCameraApi.listFiles(ListFileParam(path = storagePath))
                        .subscribeOn(Schedulers.io())
                        .doOnError { e ->
                            Timber.e("onError=" + e)
                        }
                        .subscribe(object : SingleObserver<CameraResponse> {
                            override fun onSubscribe(d: Disposable) {
                                compositeDisposable.add(d)
                            }

                            override fun onSuccess(cameraResponse: CameraResponse) {
                                Timber.i("msg=$cameraResponse")
                                if (cameraResponse.state != ResponseState.DONE.toString()) {
                                    return
                                }
                                if (isDestroy) {
                                    return
                                }
                                processThumbnail(cameraResponse, imageView)
                            }

                            override fun onError(e: Throwable) {

                            }
                        })
            }
        }
    }

    private fun processThumbnail(cameraResponse: CameraResponse, imageView: ImageView) {
        var mediaUrl: String? = null
        Gson().fromJson(cameraResponse.results, ListFileResult::class.java).run {
            // Keeps only entries whose URL contains /VID_ or /PIC_. They are sorted descending by
            // the date-time string that spiltFilenameToDateTimeStr derives from each URL.
            entries?.filter { entity ->
                entity.fileUrl != null && (entity.fileUrl!!.contains("/VID_") || entity.fileUrl!!.contains("/PIC_"))
            }?.sortedByDescending {entity ->
                spiltFilenameToDateTimeStr(entity.fileUrl)
            }?.also { entries ->
                for (entity in entries) {
                    mediaUrl = "http://${ServiceFactory.getHost()}:8000${entity.fileUrl}/"
                    entity.name?.run {
                        if (this.endsWith("preview.mp4")) {
                            mediaUrl += this
                            Timber.i("url=$mediaUrl")
                            loadThumbnail(mediaUrl!!, imageView)
                            // Returns from processThumbnail at the first entry whose name ends in
                            // preview.mp4. If no entry matches, nothing is loaded and the view is
                            // left as it was.
                            return
                        }
                    }
                }
            }
        }
    }

    private fun loadThumbnail(url: String, imageView: ImageView) {
        mUrl = url
        mImageView = imageView
        // Records the request first so the later callback can be matched. The Single only moves
        // the URL across schedulers before queueing it on ThumbHandlerThread.
        Single.just(url).compose(ProCameraApi.singleComputationMain())
                .subscribe(object : SingleObserver<String> {
                    override fun onSubscribe(d: Disposable) {
                        compositeDisposable.add(d)
                    }

                    override fun onError(e: Throwable) {
                        Timber.e("onError=" + e)
                    }

                    override fun onSuccess(url: String) {
                        ThumbHandlerThread.addTask(url)
                    }
                })
    }

    private fun loadCircleImage(imageView: ImageView, data: Any) {
        // post runs the Glide load on the view's UI thread, whichever thread delivered the
        // callback.
        imageView.post{
            Glide.with(imageView.context)
                .load(data)
                .circleCrop()
                .into(imageView)
        }
    }

    /**
     * Clearing the fields and setting isDestroy makes late callbacks do nothing. clearAllTask
     * empties the whole ThumbHandlerThread queue, not just this instance's tasks.
     */
    fun destroy() {
        mUrl = null
        mImageView = null
        isDestroy = true
        compositeDisposable.clear()
        ThumbHandlerThread.unRegisterCallback(this)
        ThumbHandlerThread.clearAllTask()
    }
}
