/*
 * Lists the files under a camera path and fetches the finished listing, sharing one request among
 * callers who ask at the same time. The first caller starts the request, and later callers only
 * queue their callback until it ends. A DONE reply that carries a sequence waits for that id to
 * appear on ProCamera.msgIdsObservalbe. After that, getResultForFileLists is called and the
 * listing is parsed out of res_array. On success or error, finish hands the queued callbacks their
 * result and reopens the slot for a new request.
 */
package com.melsatra.pro.manager.interact

import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.ListFileParam
import com.melsatra.prosdk.api.bean.ResultParam
import com.melsatra.prosdk.api.service.ResponseState
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.util.concurrent.CopyOnWriteArrayList

object ListFileAsyncInteract {

    /**
     * True from the moment a caller starts a request until finish runs. It is read and set only
     * under the lock on this object, so a concurrent caller sees it and only queues its callback.
     */
    var isRunning = false

    var callbacks = CopyOnWriteArrayList<ICallback>()

    /**
     * A call made while a request is running only adds its callback and never uses its own path.
     * That caller gets the listing of the path already being fetched.
     */
    fun listFileAsync(path: String, callback: ICallback) {
        synchronized(this) {
            callbacks.add(callback)
            if (isRunning) return
            isRunning = true
        }
        val param = ListFileParam(path)
        ProCameraApi.listFilesAsync(param)
                .subscribeOn(Schedulers.io())
                .flatMap { response ->
                    if (response.state == ResponseState.DONE.toString()) {
                        Timber.i("listFilesAsync sequence: " + response.sequence)
                        // With a sequence, the chain waits for the first msgIdsObservalbe emission
                        // that contains it and then passes the original response on. A reply that
                        // is not DONE, or has no sequence, goes straight to the next step.
                        response.sequence?.let { sequence ->
                            return@flatMap ProCamera.msgIdsObservalbe
                                    .filter { it.contains(sequence) }
                                    .map { response }
                                    .firstOrError()
                        }
                    } else {
                        Timber.i("listFilesAsync failed ")
                    }
                    return@flatMap Single.just(response)
                }
                .observeOn(Schedulers.io())
                .flatMap { response ->
                    return@flatMap ProCameraApi.getResultForFileLists(ResultParam(intArrayOf(response.sequence!!)))
                            .subscribeOn(Schedulers.io())
                            .flatMap { camera ->
                                Timber.i("listFilesAsync getResult finish")
                                // Takes the first res_array element, which holds the listing under
                                // results. If the array is missing, the value is null, the cast
                                // throws, and the error reaches every queued callback.
                                val asJsonObject = camera.results?.getAsJsonArray("res_array")?.get(0) as JsonObject
                                try {
                                    // Some replies hold results as a JSON string.
                                    // getAsJsonPrimitive throws when results is an object instead,
                                    // and the catch then parses that object directly.
                                    val asJsonPrimitive = asJsonObject.getAsJsonPrimitive("results")
                                    val toString = asJsonPrimitive.asString
                                    return@flatMap Single.just(Gson().fromJson(toString,
                                            CameraResponse::class.java))
                                } catch (e: Exception) {
                                    return@flatMap Single.just(
                                            Gson().fromJson<CameraResponse>(
                                                    asJsonObject.getAsJsonObject("results"),
                                                    CameraResponse::class.java))
                                }
                            }
                }
                .subscribe(object : SingleObserver<CameraResponse> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onSuccess(t: CameraResponse) {
                        // Both outcomes go through finish, so each queued callback gets the
                        // response or error once.
                        finish().forEach { it.onSuccess(t) }
                    }

                    override fun onError(e: Throwable) {
                        finish().forEach { it.onError(e) }
                    }

                })
    }

    /**
     * Takes the waiting callbacks and resets isRunning before any of them runs, on success and on
     * failure alike, so a call made from a callback starts a fresh request.
     */
    @Synchronized
    private fun finish(): List<ICallback> {
        val waiting = callbacks
        callbacks = CopyOnWriteArrayList()
        isRunning = false
        return waiting
    }

    interface ICallback {
        fun onSuccess(cameraResponse: CameraResponse)
        fun onError(e: Throwable)
    }
}
