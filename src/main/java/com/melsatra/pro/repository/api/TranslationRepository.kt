/*
 * Declares the source of Translation data, delivered as a single-value RxJava result.
 */
package com.melsatra.pro.repository.api

import com.melsatra.translation.Translation
import io.reactivex.Single

interface TranslationRepository {
    fun translation(): Single<Translation>
}
