/*
 * Inserts a template through TemplateRepository and delivers completion or error on the Android
 * main thread.
 */
package com.melsatra.pro.manager.interact.template

import com.melsatra.pro.repository.db.TemplateRepository
import com.melsatra.template.Template

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class InsertTemplateInteract @Inject constructor(private val templateRepository: TemplateRepository) {

    fun insert(template: Template): Completable {
        // observeOn moves only the downstream signals to the main thread. Which thread the insert
        // runs on is left to the repository.
        return templateRepository.insertTemplate(template)
            .observeOn(AndroidSchedulers.mainThread())
    }
}
