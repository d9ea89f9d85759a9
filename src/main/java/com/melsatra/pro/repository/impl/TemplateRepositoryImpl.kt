/*
 * Wraps the template DAO so that each query runs on the IO scheduler and returns only templates
 * whose model equals the model passed in. Single-item reads pass the DAO's item through filter, so
 * a model mismatch completes the Maybe empty instead of raising an error. List reads map the DAO's
 * list to a filtered copy, which can be empty but is still emitted. Writes are wrapped in
 * Completable.fromCallable, so the DAO call runs only when the result is subscribed, and again on
 * each new subscription.
 */
package com.melsatra.pro.repository.impl

import com.melsatra.pro.repository.db.TemplateRepository
import com.melsatra.template.Template
import com.melsatra.template.TemplateDatabase
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class TemplateRepositoryImpl @Inject constructor(private val templateDatabase: TemplateDatabase) :
    TemplateRepository {


    /**
     * Model is compared with ==, so a null model matches only templates whose model is null; e.g.
     * model "A" against a stored template with model "B" gives an empty Maybe.
     */
    override fun queryTemplateById(id: String, model: String?)
            : Maybe<Template> {
        return templateDatabase.templateDao().queryTemplateById(id)
                .filter{t -> t.model == model}
                .subscribeOn(Schedulers.io())
    }

    override fun queryTemplateByName(name: String, model: String?): Maybe<Template> {
        return templateDatabase.templateDao().queryTemplateByName(name)
                .filter{t -> t.model == model}
                .subscribeOn(Schedulers.io())
    }

    /**
     * flatMap wraps the filtered list in Maybe.just, so a type with no templates of this model
     * still emits an empty list rather than completing empty.
     */
    override fun queryAllTemplateByType(type: Int, model: String?): Maybe<List<Template>> {
        return templateDatabase.templateDao().queryAllTemplateByType(type)
                .flatMap{
                    Maybe.just(it.filter { t -> t.model == model})
                }
                .subscribeOn(Schedulers.io())
    }

    /**
     * Although the name says "All", this returns a single Maybe<Template> and applies the same
     * model filter as the by-id query.
     */
    override fun queryAllTemplateByNameAndType(name: String, type: Int, model: String?): Maybe<Template> {
        return templateDatabase.templateDao().queryAllTemplateByNameAndType(name, type)
                .filter{t -> t.model == model}
                .subscribeOn(Schedulers.io())
    }

    override fun queryAllTemplate(model: String?): Maybe<List<Template>> {
        return templateDatabase.templateDao().queryAllTemplate()
                .flatMap{
                    Maybe.just(it.filter{t -> t.model == model})
                }
                .subscribeOn(Schedulers.io())
    }

    /**
     * No database work happens here; the insert runs on an IO thread once the returned Completable
     * is subscribed.
     */
    override fun insertTemplate(template: Template): Completable {
        return Completable.fromCallable{ templateDatabase.templateDao().insertTemplate(template) }
                .subscribeOn(Schedulers.io())
    }

    override fun deleteAllTemplates(): Completable {
        return Completable.fromCallable ({ templateDatabase.templateDao().deleteAllTemplates() })
                .subscribeOn(Schedulers.io())
    }

    override fun delete(template: Template): Completable {
        return Completable.fromCallable { templateDatabase.templateDao().delete(template) }
                .subscribeOn(Schedulers.io())
    }

    override fun deleteTemplates(templates: List<Template>): Completable {
        return Completable.fromCallable { templateDatabase.templateDao().deleteTemplates(templates) }
                .subscribeOn(Schedulers.io())
    }

    override fun update(template: Template): Completable {
        return Completable.fromCallable { templateDatabase.templateDao().update(template) }
                .subscribeOn(Schedulers.io())
    }
}
