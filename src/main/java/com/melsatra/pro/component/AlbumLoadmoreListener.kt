/*
 * Advances the activity's page counter on each load-more gesture and loads that page into the
 * shared fileObserver.
 */
package com.melsatra.pro.component

import com.melsatra.pro.api.ProCamera
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener

import io.reactivex.Single

import timber.log.Timber

internal class AlbumLoadmoreListener(val activity: AlbumActivity) : OnLoadmoreListener {
    override fun onLoadmore(layout: RefreshLayout) {
        activity.currentPage += 1
        Timber.i("currentPage=${activity.currentPage}")
        // The page is incremented before defer so the callable parses the new page number.
        Single.defer(AlbumLoadPageCallable(this))
            .compose(ProCamera.singleIoMain())
            .subscribe(activity.fileObserver)
    }
}
