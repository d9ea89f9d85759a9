/*
 * Launches TemplateOpActivity for a result, either to update an existing template or to create a
 * new one. Update mode sets OP_TYPE to 1 and parcels the template. Create mode takes its extras
 * from the view model's createBundle, built from the control points, undo history and the nullable
 * byte array.
 */
package com.melsatra.pro.ui.router

import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import com.melsatra.pro.ui.component.pro1.TemplateOpActivity
import com.melsatra.pro.viewmodel.pro1.PreviewViewModel
import com.melsatra.template.Template
import java.util.concurrent.CopyOnWriteArrayList

object TemplateOpRouter {
    fun goToUpdateTemplate(template: Template, activity: Activity) {
        val bundle = Bundle()
        bundle.putInt(TemplateOpActivity.OP_TYPE, 1)
        bundle.putParcelable(TemplateOpActivity.TEMPLATE, template)
        val intent = Intent(activity, TemplateOpActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivityForResult(intent, TemplateOpActivity.REQUEST_CODE_UPDATE_TEMPLATE)
    }

    fun goToCreateNewTemplate(byteY: ByteArray?, controlPoints: CopyOnWriteArrayList<PointF>, undoHistory: String, viewModel: PreviewViewModel, activity: Activity) {
        val bundle = viewModel.createBundle(controlPoints, undoHistory, byteY)
        val intent = Intent(activity, TemplateOpActivity::class.java)
        // If createBundle returns null, the activity is still started under
        // REQUEST_CODE_CREATE_TEMPLATE, just without extras.
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        activity.startActivityForResult(intent, TemplateOpActivity.REQUEST_CODE_CREATE_TEMPLATE)
    }
}
