/*
 * Launches TemplateOpActivity2 for a result in one of two modes, each under its own request code.
 * Update mode passes OP_TYPE 1 together with the existing template. Create mode does not fill the
 * extras itself; the view model's createBundle builds them from the control points, undo history
 * and an optional byte array.
 */
package com.melsatra.pro.ui.router

import android.app.Activity
import android.content.Intent
import android.graphics.PointF
import android.os.Bundle
import com.melsatra.pro.ui.component.pro2.TemplateOpActivity2
import com.melsatra.pro.viewmodel.pro2.PreviewViewModel2
import com.melsatra.template.Template
import java.util.concurrent.CopyOnWriteArrayList

object TemplateOp2Router {
    fun goToUpdateTemplate(template: Template, activity: Activity) {
        val bundle = Bundle()
        bundle.putInt(TemplateOpActivity2.OP_TYPE, 1)
        bundle.putParcelable(TemplateOpActivity2.TEMPLATE, template)
        val intent = Intent(activity, TemplateOpActivity2::class.java)
        intent.putExtras(bundle)
        activity.startActivityForResult(intent, TemplateOpActivity2.REQUEST_CODE_UPDATE_TEMPLATE)
    }

    fun goToCreateNewTemplate(byteY: ByteArray?, controlPoints: CopyOnWriteArrayList<PointF>, undoHistory: String, viewModel: PreviewViewModel2, activity: Activity) {
        val bundle = viewModel.createBundle(controlPoints, undoHistory, byteY)
        val intent = Intent(activity, TemplateOpActivity2::class.java)
        // A null bundle from createBundle does not stop the launch; the activity still starts
        // without extras.
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        activity.startActivityForResult(intent, TemplateOpActivity2.REQUEST_CODE_CREATE_TEMPLATE)
    }
}
