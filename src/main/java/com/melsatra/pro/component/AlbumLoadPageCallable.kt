/*
 * Wraps the view model's parse of the activity's current page in a Single, running the parse when
 * call is invoked.
 */
package com.melsatra.pro.component

import com.melsatra.pro.model.CameraFile

import io.reactivex.Single

import java.util.concurrent.Callable

internal class AlbumLoadPageCallable(private val listener: AlbumLoadmoreListener) : Callable<Single<ArrayList<CameraFile>>> {
    override fun call(): Single<ArrayList<CameraFile>> {
        return Single.just(listener.activity.viewModel.parseXml(listener.activity.currentPage))
    }
}
