/*
 * Implements TranslationRepository by delegating to the injected TranslationService and moving
 * subscription work onto the RxJava IO scheduler.
 */
package com.melsatra.pro.repository.impl

import com.melsatra.pro.repository.api.TranslationRepository
import com.melsatra.translation.Translation
import com.melsatra.translation.TranslationService
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class TranslationRepositoryImpl @Inject constructor(
    private val translationService: TranslationService
) : TranslationRepository {

    override fun translation(): Single<Translation> {
        // No observeOn is set, so callers that need results on the main thread must add it
        // themselves.
        return translationService.translation().subscribeOn(Schedulers.io())
    }
}
