/*
 * Opens SaveParamsActivityTitan for a result, carrying the template as a parcelable extra. The two
 * entry points differ only in the request code. Each writes the same code into FROM_ACTIVITY and
 * passes it to startActivityForResult, so the opened screen and the caller's onActivityResult
 * share one origin value.
 */
package com.melsatra.pro.ui.router

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.melsatra.pro.ui.component.titan.SaveParamsActivityTitan
import com.melsatra.template.Template

object SaveParamsTitanRouter {

    fun goToSaveParamsFromPreviewList(template: Template, activity: Activity) {
        val bundle = Bundle()
        bundle.putInt(SaveParamsActivityTitan.FROM_ACTIVITY, SaveParamsActivityTitan.REQUEST_CODE_FROM_PREVIEW_LIST)
        // putParcelable requires Template to implement Parcelable, so the opened screen receives a
        // copy rebuilt from the parcel.
        bundle.putParcelable(SaveParamsActivityTitan.TEMPLATE, template)
        val intent = Intent(activity, SaveParamsActivityTitan::class.java)
        intent.putExtras(bundle)
        activity.startActivityForResult(intent, SaveParamsActivityTitan.REQUEST_CODE_FROM_PREVIEW_LIST)
    }

    fun goToSaveParamsFromTemplateList(template: Template, activity: Activity) {
        val bundle = Bundle()
        bundle.putInt(SaveParamsActivityTitan.FROM_ACTIVITY, SaveParamsActivityTitan.REQUEST_CODE_FROM_TEMPLATE_LIST)
        bundle.putParcelable(SaveParamsActivityTitan.TEMPLATE, template)
        val intent = Intent(activity, SaveParamsActivityTitan::class.java)
        intent.putExtras(bundle)
        activity.startActivityForResult(intent, SaveParamsActivityTitan.REQUEST_CODE_FROM_TEMPLATE_LIST)
    }


}
