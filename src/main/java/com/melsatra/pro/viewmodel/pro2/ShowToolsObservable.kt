/*
 * An ObservableInt that hides itself. Setting it to VISIBLE starts a five-second timer on the io
 * scheduler, and when it fires, GONE is written on the main thread. Every set cancels any pending
 * timer first, so each new VISIBLE restarts the countdown.
 */
package com.melsatra.pro.viewmodel.pro2

import android.view.View

import androidx.databinding.ObservableInt

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class ShowToolsObservable(i: Int) : ObservableInt(i) {

    private var hideTimer: Disposable? = null

    override fun set(value: Int) {
        super.set(value)
        // Cancelling here means a GONE set by hand, or a new VISIBLE, drops the old timer before
        // it can fire.
        hideTimer?.dispose()
        hideTimer = null
        if (value == View.VISIBLE) {
            // Hide again after 5 seconds
            hideTimer = Observable.just(1)
                .delay(5, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Int> {
                    override fun accept(integer: Int) {
                        // Calls the superclass set directly, so hiding neither cancels nor
                        // restarts a timer.
                        super@ShowToolsObservable.set(View.GONE)
                    }
                })
        }
    }
}
