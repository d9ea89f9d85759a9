/*
 * Queries every template of a given type, optionally narrowed by model, and delivers the result on
 * the Android main thread.
 */
package com.melsatra.pro.manager.interact.template

import com.melsatra.pro.repository.db.TemplateRepository
import com.melsatra.template.Template

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class FetchAllTemplateByTypeInteract @Inject constructor(private val templateRepository: TemplateRepository) {

    /**
     * model defaults to null. The value is passed unchanged to the repository, which decides how
     * null is handled.
     */
    fun queryAllTemplateByType(type: Int,model: String? = null): Maybe<List<Template>> {
        return templateRepository.queryAllTemplateByType(type,model)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
