/*
 * Opens SaveParamsActivity for a result, with the given template parcelled into the extras. The
 * preview-list and template-list variants are identical apart from the request code. That code is
 * stored as FROM_ACTIVITY and also used as the startActivityForResult request code, so both sides
 * agree on where the request came from.
 */
package com.melsatra.pro.ui.router

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.melsatra.pro.ui.component.pro1.SaveParamsActivity
import com.melsatra.template.Template

object SaveParamsRouter {
    fun goToSaveParamsFromPreviewList(template: Template, activity: Activity) {
        val bundle = Bundle()
        bundle.putInt(SaveParamsActivity.FROM_ACTIVITY, SaveParamsActivity.REQUEST_CODE_FROM_PREVIEW_LIST)
        bundle.putParcelable(SaveParamsActivity.TEMPLATE, template)
        val intent = Intent(activity, SaveParamsActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivityForResult(intent, SaveParamsActivity.REQUEST_CODE_FROM_PREVIEW_LIST)
    }

    fun goToSaveParamsFromTemplateList(template: Template, activity: Activity) {
        val bundle = Bundle()
        bundle.putInt(SaveParamsActivity.FROM_ACTIVITY, SaveParamsActivity.REQUEST_CODE_FROM_TEMPLATE_LIST)
        bundle.putParcelable(SaveParamsActivity.TEMPLATE, template)
        val intent = Intent(activity, SaveParamsActivity::class.java)
        intent.putExtras(bundle)
        activity.startActivityForResult(intent, SaveParamsActivity.REQUEST_CODE_FROM_TEMPLATE_LIST)
    }
}
