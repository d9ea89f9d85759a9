/*
 * Launches TemplateOpActivityTitan for a result in update or create mode, and the request code
 * tells the caller which one came back. Update passes OP_TYPE 1 with the parcelled template.
 * Create delegates building the extras to PreviewViewModelTitan.createBundle, using the control
 * points, undo history and the optional byte array.
 */
package com.melsatra.pro.ui.router

import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import com.melsatra.pro.ui.component.titan.TemplateOpActivityTitan
import com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan
import com.melsatra.template.Template
import java.util.concurrent.CopyOnWriteArrayList

object TemplateOpTitanRouter {
    fun goToUpdateTemplate(template: Template, activity: Activity) {
        val bundle = Bundle()
        bundle.putInt(TemplateOpActivityTitan.OP_TYPE, 1)
        bundle.putParcelable(TemplateOpActivityTitan.TEMPLATE, template)
        val intent = Intent(activity, TemplateOpActivityTitan::class.java)
        intent.putExtras(bundle)
        activity.startActivityForResult(intent, TemplateOpActivityTitan.REQUEST_CODE_UPDATE_TEMPLATE)
    }

    fun goToCreateNewTemplate(
        byteY: ByteArray?,
        controlPoints: CopyOnWriteArrayList<PointF>,
        undoHistory: String,
        viewModel: PreviewViewModelTitan,
        activity: Activity
    ) {
        val bundle = viewModel.createBundle(controlPoints, undoHistory, byteY)
        val intent = Intent(activity, TemplateOpActivityTitan::class.java)
        // A null bundle skips putExtras, but the create request is still launched without extras.
        bundle?.let {
            intent.putExtras(it)
        }
        activity.startActivityForResult(intent, TemplateOpActivityTitan.REQUEST_CODE_CREATE_TEMPLATE)
    }
}
