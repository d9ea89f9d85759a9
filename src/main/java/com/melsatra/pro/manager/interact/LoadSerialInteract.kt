package com.melsatra.pro.manager.interact

import com.melsatra.bomb.SerialResponse
import com.melsatra.pro.base.delegate.Preference
import com.melsatra.pro.repository.api.SerialRepository
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import javax.inject.Inject

class LoadSerialInteract @Inject constructor(private val serialRepository: SerialRepository) {

    companion object {
        var serial by Preference("serial", "")
    }

    fun loadSerial(): Single<SerialResponse> {
        // The "openapi" domain is registered before the request, so calls tagged with that domain
        // resolve to this base URL (the setting openapi.url, where another server stands in).
        RetrofitUrlManager.getInstance().putDomain("openapi", System.getProperty("openapi.url", "https://openapi.example"))
        // Results are delivered on the main thread.
        return serialRepository.lockSerial().observeOn(AndroidSchedulers.mainThread())
    }

}
