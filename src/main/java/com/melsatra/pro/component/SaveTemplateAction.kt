/*
 * Saves the hosting activity's current settings as a new named template and hands the name back to
 * the caller. It builds a Template from the activity's param and custom values and the preview's
 * current icon position, inserts it on an IO thread, and only after success returns the name with
 * result code 100 and finishes the activity; a failed insert is only logged.
 */
package com.melsatra.pro.component

import android.content.Intent

import com.melsatra.pro.repository.TemplateRepository
import com.melsatra.pro.viewmodel.PreviewViewModel
import com.melsatra.template.Template

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class SaveTemplateAction(private val activity: TemplateOpActivity, private val name: String) : Action {
    override fun run() {
        Timber.i("saveTemplate onComplete: ")
        //插入数据库
        val template = Template(null, name, activity.param, activity.custom, PreviewViewModel.currentIconPosition)
        val insertCompletable = Completable.fromAction {
            TemplateRepository.insertTemplate(template)
        }
        // subscribeOn moves the blocking insert off the main thread, and observeOn brings the
        // callbacks back so setResult and finish run on the UI thread.
        insertCompletable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val intent = Intent()
                    intent.putExtra("templateName", name)
                    activity.setResult(100, intent)
                    activity.finish()
                }, { throwable ->
                    Timber.e(throwable, "saveTemplate insert failed")
                })
    }
}
