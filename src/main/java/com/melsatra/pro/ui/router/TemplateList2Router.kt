/*
 * Opens TemplateListActivity2 for a result only when a template may be applied, passing the
 * current icon position as the TYPE extra.
 */
package com.melsatra.pro.ui.router

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.melsatra.pro.R
import com.melsatra.pro.ui.component.pro2.TemplateListActivity2
import com.tapadoo.alerter.Alerter

object TemplateList2Router {
    fun goToTemplateListIfCan(canApplyTemplate: Boolean, currentIconPosition: Int, activity: Activity) {
        if (canApplyTemplate) {
            val bundle = Bundle()
            bundle.putInt(TemplateListActivity2.TYPE, currentIconPosition)
            val intent = Intent(activity, TemplateListActivity2::class.java)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, TemplateListActivity2.REQUEST_CODE_TEMPLATE_LIST)
        } else {
            // When applying is not allowed, nothing is started and an Alerter banner on this
            // activity shows the camera-busy tip.
            Alerter.create(activity).setText(activity.getString(R.string.camera_busy_tip)).show()
        }
    }
}
