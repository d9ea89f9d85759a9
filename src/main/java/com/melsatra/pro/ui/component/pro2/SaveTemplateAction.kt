/*
 * Used as an Rx Action, so it runs when the source it is subscribed to completes. It builds a PRO2
 * Template from the activity's param and custom values, the shared PreviewViewModel2 icon position
 * and the given name, then inserts it. A successful insert returns the name to the caller and
 * closes the activity, while an insert error is only logged.
 */
package com.melsatra.pro.ui.component.pro2

import android.content.Intent
import com.melsatra.pro.viewmodel.pro2.PreviewViewModel2
import com.melsatra.template.Template
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import timber.log.Timber

class SaveTemplateAction(private val activity: TemplateOpActivity2, private val name: String) : Action {

    override fun run() {
        Timber.i("saveTemplate onComplete: ")
        val template = Template(
                content = activity.param,
                custom = activity.custom,
                type = PreviewViewModel2.currentIconPosition,
                model = Template.MODEL_PRO2,
                name = name
        )
        activity.insertTemplateInteract.insert(template).subscribe(Action {
            val intent = Intent()
            intent.putExtra("templateName", name)
            // The result code here is the create-template request code, and the name travels in
            // the "templateName" extra.
            activity.setResult(TemplateOpActivity2.REQUEST_CODE_CREATE_TEMPLATE, intent)
            activity.finish()
        }, Consumer<Throwable> { e ->
            Timber.e(e, "saveTemplate insert onError: ")
        })
    }
}
