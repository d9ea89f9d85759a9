/*
 * Declares RxJava reads and writes for stored Template objects. Every query takes a nullable model
 * string beside its key. Lookups return Maybe, so callers must handle completion without a value,
 * and inserts, updates and deletes return Completable with no payload.
 */
package com.melsatra.pro.repository.db

import com.melsatra.template.Template

import io.reactivex.Completable
import io.reactivex.Maybe

interface TemplateRepository {

    fun queryTemplateById(id: String, model: String?): Maybe<Template>
    fun queryAllTemplate(model: String?): Maybe<List<Template>>
    fun queryTemplateByName(name: String, model: String?): Maybe<Template>
    fun queryAllTemplateByType(type: Int, model: String?): Maybe<List<Template>>
    fun queryAllTemplateByNameAndType(name: String, type: Int, model: String?): Maybe<Template>

    fun insertTemplate(template: Template): Completable
    fun delete(template: Template): Completable
    fun deleteTemplates(templates: List<Template>): Completable
    fun update(template: Template): Completable
    fun deleteAllTemplates(): Completable
}
