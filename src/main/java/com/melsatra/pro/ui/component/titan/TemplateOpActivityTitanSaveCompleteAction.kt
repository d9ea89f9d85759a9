/*
 * Runs when the template save stream completes. It builds a new Template from the activity's param
 * and custom values plus the shared current icon position from PreviewViewModelTitan, then inserts
 * it. A successful insert sends the name back to the caller and closes the activity; an insert
 * error is only logged, so the activity stays open.
 */
package com.melsatra.pro.ui.component.titan

import android.content.Intent
import com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan
import com.melsatra.template.Template
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import timber.log.Timber

class TemplateOpActivityTitanSaveCompleteAction(
    private val titan: TemplateOpActivityTitan,
    private val name: String
) :
    Action {

    override fun run() {
        Timber.i("saveTemplate onComplete: ")
        // The icon position is read from the companion-level PreviewViewModelTitan state at this
        // moment, not captured when saving began.
        val template = Template(
            null, name, titan.param, titan.custom,
            PreviewViewModelTitan.currentIconPosition, "Titan"
        )
        titan.insertTemplateInteract.insert(template)
            .subscribe(Action {
                val resultData = Intent()
                resultData.putExtra("templateName", name)
                // The caller sees result code 100 with the templateName extra in onActivityResult.
                titan.setResult(100, resultData)
                titan.finish()
            }, Consumer { e: Throwable ->
                Timber.e(e, "saveTemplate insert error")
            })
    }


}
