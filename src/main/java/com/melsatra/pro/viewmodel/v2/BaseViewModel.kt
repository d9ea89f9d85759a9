/*
 * Base class for view models with error and progress LiveData. postValue lets errors be reported
 * from background threads. The stored Rx subscription is disposed when the view model is cleared.
 */
package com.melsatra.pro.viewmodel.v2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable

abstract class BaseViewModel : ViewModel() {

    protected val error = MutableLiveData<Throwable>()
    protected val progress = MutableLiveData<Boolean>()

    protected fun onError(throwable: Throwable) {
        error.postValue(throwable)
    }

    /**
     * Only one subscription is kept, and onCleared disposes whatever is held here at that time.
     */
    protected var disposable: Disposable? = null

    override fun onCleared() {
        cancel()
        super.onCleared()
    }

    private fun cancel() {
        disposable?.dispose()
    }

}
