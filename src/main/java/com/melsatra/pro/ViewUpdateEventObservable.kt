package com.melsatra.pro

import com.melsatra.pro.ui.widget.CatmullRomView
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

/**
 * Emits each update that the CatmullRomView reports through its onUpdate listener (a redraw of
 * the curve, a removed point, an undo). The value is the number of control points at that moment.
 * Only one subscriber is served at a time: subscribing takes over the view's listener, and
 * disposing gives it back only if it is still this one's.
 */
class ViewUpdateEventObservable(private val view: CatmullRomView) : Observable<Int>() {

    override fun subscribeActual(observer: Observer<in Int>) {
        val listener = Listener(view, observer)
        observer.onSubscribe(listener)
        view.onUpdate = listener
    }

    private class Listener(
            private val view: CatmullRomView,
            private val observer: Observer<in Int>
    ) : MainThreadDisposable(), CatmullRomView.OnDrawUpdateListener {

        override fun onUpdate() {
            if (!isDisposed) {
                observer.onNext(view.mControlPoints.size)
            }
        }

        override fun onDispose() {
            if (view.onUpdate === this) {
                view.onUpdate = null
            }
        }
    }
}
