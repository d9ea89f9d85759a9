/*
 * Looks up one template by name and type, optionally narrowed by model, and delivers it on the
 * Android main thread.
 */
package com.melsatra.pro.manager.interact.template

import com.melsatra.pro.repository.db.TemplateRepository
import com.melsatra.template.Template

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class FetchTemplateByNameAndTypeInteract @Inject constructor(private val templateRepository: TemplateRepository) {

    /**
     * The result is a Maybe, so a lookup that finds nothing completes without emitting a value.
     */
    fun queryTemplateByNameAndType(name: String, type: Int,model: String? = null): Maybe<Template> {
        return templateRepository.queryAllTemplateByNameAndType(name, type,model)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
