/*
 * Wraps the repository deletion of one fixed template as an RxJava Action, run whenever the action
 * is invoked.
 */
package com.melsatra.pro.component

import com.melsatra.pro.repository.TemplateRepository
import com.melsatra.template.Template

import io.reactivex.functions.Action

class DeleteTemplateAction(private val template: Template) : Action {
    override fun run() {
        TemplateRepository.delete(template)
    }

}
