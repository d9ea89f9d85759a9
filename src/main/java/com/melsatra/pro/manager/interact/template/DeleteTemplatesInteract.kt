/*
 * Deletes a list of templates through TemplateRepository in one call and delivers completion or
 * error on the Android main thread.
 */
package com.melsatra.pro.manager.interact.template

import com.melsatra.pro.repository.db.TemplateRepository
import com.melsatra.template.Template

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class DeleteTemplatesInteract @Inject constructor(private val templateRepository: TemplateRepository) {

    fun deleteTemplates(templates: List<Template>): Completable {
        // observeOn moves only the downstream signals to the main thread. Which thread the delete
        // runs on is left to the repository.
        return templateRepository.deleteTemplates(templates)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
