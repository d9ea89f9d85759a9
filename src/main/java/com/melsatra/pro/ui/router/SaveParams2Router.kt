/*
 * Opens SaveParamsActivity2 for a result, with the template parcelled into the extras. The two
 * methods differ only in which request code they use. Each passes that one code both as the
 * FROM_ACTIVITY extra and as the request code, so the opened screen and the caller's
 * onActivityResult see the same origin value.
 */
package com.melsatra.pro.ui.router

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.melsatra.pro.ui.component.pro2.SaveParamsActivity2
import com.melsatra.template.Template

object SaveParams2Router {
    fun goToSaveParamsFromPreviewList(template: Template, activity: Activity) {
        val bundle = Bundle()
        bundle.putInt(SaveParamsActivity2.FROM_ACTIVITY, SaveParamsActivity2.REQUEST_CODE_FROM_PREVIEW_LIST)
        bundle.putParcelable(SaveParamsActivity2.TEMPLATE, template)
        val intent = Intent(activity, SaveParamsActivity2::class.java)
        intent.putExtras(bundle)
        activity.startActivityForResult(intent, SaveParamsActivity2.REQUEST_CODE_FROM_PREVIEW_LIST)
    }

    fun goToSaveParamsFromTemplateList(template: Template, activity: Activity) {
        val bundle = Bundle()
        bundle.putInt(SaveParamsActivity2.FROM_ACTIVITY, SaveParamsActivity2.REQUEST_CODE_FROM_TEMPLATE_LIST)
        bundle.putParcelable(SaveParamsActivity2.TEMPLATE, template)
        val intent = Intent(activity, SaveParamsActivity2::class.java)
        intent.putExtras(bundle)
        activity.startActivityForResult(intent, SaveParamsActivity2.REQUEST_CODE_FROM_TEMPLATE_LIST)
    }
}
