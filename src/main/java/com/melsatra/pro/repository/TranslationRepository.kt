/*
 * Wraps a translation API service, created on first use by the service factory, and returns its
 * single call unchanged.
 */
package com.melsatra.pro.repository

import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.translation.TranslationApiService

class TranslationRepository {

    private val translationApiService by lazy {
        ServiceFactory.createService(TranslationApiService::class.java)
    }

    fun translation() = translationApiService.translation()
}
