/*
 * Action that writes back the template given at construction through the repository's update when
 * run.
 */
package com.melsatra.pro.viewmodel

import com.melsatra.pro.repository.TemplateRepository
import com.melsatra.template.Template
import io.reactivex.functions.Action

internal class UpdateTemplateDbAction(private val template: Template) : Action {
    override fun run() {
        TemplateRepository.update(template)
    }
}
