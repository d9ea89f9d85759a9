/*
 * Fetches translation data after registering the "translation" domain with RetrofitUrlManager. It
 * applies no scheduler transform, so the caller chooses the threads.
 */
package com.melsatra.pro.api

import com.melsatra.pro.repository.TranslationRepository
import com.melsatra.translation.Translation

import io.reactivex.Single

import me.jessyan.retrofiturlmanager.RetrofitUrlManager

object TranslationApi {
    private val translationRepository = TranslationRepository()

    fun translation(): Single<Translation> {
        RetrofitUrlManager.getInstance().putDomain("translation", "http://api.vendor.example")
        return translationRepository.translation()
    }
}
