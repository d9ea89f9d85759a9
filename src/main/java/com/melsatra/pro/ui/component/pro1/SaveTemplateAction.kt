/*
 * Runs when an earlier save step completes. It builds a Template from
 * PreviewViewModel.currentIconPosition, the activity's custom and param, and the given name, then
 * inserts it. On success it returns the name as "templateName" with REQUEST_CODE_CREATE_TEMPLATE
 * and closes the activity.
 */
package com.melsatra.pro.ui.component.pro1

import android.content.Intent
import com.melsatra.pro.viewmodel.pro1.PreviewViewModel
import com.melsatra.template.Template
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import timber.log.Timber

class SaveTemplateAction(
    private val activity: TemplateOpActivity,
    private val name: String
) : Action {
    override fun run() {
        Timber.i("saveTemplate onComplete: ")
        val template = Template(
            type = PreviewViewModel.currentIconPosition,
            custom = activity.custom,
            content = activity.param,
            name = name
        )
        // Insert errors are only logged, leaving the activity open.
        activity.insertTemplateInteract.insert(template).subscribe(Action {
            val intent = Intent()
            intent.putExtra("templateName", name)
            activity.setResult(TemplateOpActivity.REQUEST_CODE_CREATE_TEMPLATE, intent)
            activity.finish()
        }, Consumer<Throwable> { e ->
            Timber.e(e, "saveTemplate insert onError: ")
        })
    }

}
