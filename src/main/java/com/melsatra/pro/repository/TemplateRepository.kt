/*
 * Exposes template storage as one app-wide object that forwards every call to the DAO of a single
 * database instance. Results, threading and failure behaviour are whatever the DAO gives, since
 * nothing is added or caught here.
 */
package com.melsatra.pro.repository

import com.melsatra.pro.App
import com.melsatra.template.Template
import com.melsatra.template.TemplateDatabase

object TemplateRepository {

    /**
     * Created on first use, so the application instance must exist before any query or write runs,
     * and later calls reuse the same database.
     */
    private val templateDatabase by lazy {
        TemplateDatabase.getInstance(App.getInstance())
    }

    fun queryTemplateById(id: String) = templateDatabase.templateDao().queryTemplateById(id)

    fun queryTemplateByName(name: String) = templateDatabase.templateDao().queryTemplateByName(name)

    fun queryAllTemplateByType(type: Int) = templateDatabase.templateDao().queryAllTemplateByType(type)

    fun queryAllTemplateByNameAndType(name: String, type: Int) = templateDatabase.templateDao().queryAllTemplateByNameAndType(name, type)

    fun queryAllTemplate() = templateDatabase.templateDao().queryAllTemplate()

    fun insertTemplate(template: Template) = templateDatabase.templateDao().insertTemplate(template)

    fun deleteAllTemplates() = templateDatabase.templateDao().deleteAllTemplates()

    fun delete(template: Template) = templateDatabase.templateDao().delete(template)

    fun deleteTemplates(templates: List<Template>) = templateDatabase.templateDao().deleteTemplates(templates)

    fun update(template: Template) = templateDatabase.templateDao().update(template)

}
