package com.melsatra.pro.ui.router

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.melsatra.pro.ui.component.pro1.SaveParamsActivity
import com.melsatra.template.Template

object SaveParamsRouter {
    /**
     * From the preview list, "from_activity" matches request code 10000, so the opened screen and
     * the caller agree on where it came from.
     */
    fun goToSaveParamsFromPreviewList(template: Template, activity: Activity) {
        val bundle = Bundle()
        bundle.putInt("from_activity", 10000)
        bundle.putParcelable("template", template)
        val intent = Intent(activity, SaveParamsActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivityForResult(intent, 10000)
    }

    /**
     * From the template list, both values are 10001, which distinguishes it from the preview path.
     */
    fun goToSaveParamsFromTemplateList(template: Template, activity: Activity) {
        val bundle = Bundle()
        bundle.putInt("from_activity", 10001)
        bundle.putParcelable("template", template)
        val intent = Intent(activity, SaveParamsActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivityForResult(intent, 10001)
    }
}
