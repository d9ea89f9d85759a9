/*
 * Visibility value that starts a five-second timer each time it is set to VISIBLE. A new VISIBLE
 * restarts the countdown. When the timer fires, it sets GONE on the main thread.
 */
package com.melsatra.pro.viewmodel.titan

import android.view.View
import androidx.databinding.ObservableInt
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ShowToolsObservableInt(value: Int) : ObservableInt(value) {

    private var hideTimer: Disposable? = null

    // Once shown, the tools hide themselves again after five seconds.
    override fun set(value: Int) {
        super.set(value)
        if (value == View.VISIBLE) {
            // Disposing the pending timer first means repeated shows extend the time shown instead
            // of stacking hides.
            hideTimer?.dispose()
            hideTimer = Observable.just(1).delay(5, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe { super.set(View.GONE) }
        }
    }

}
