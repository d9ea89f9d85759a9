/*
 * Opens TemplateListActivityTitan for a result only when canApplyTemplate is true, passing the
 * current icon position as the TYPE extra.
 */
package com.melsatra.pro.ui.router

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.melsatra.pro.R
import com.melsatra.pro.ui.component.titan.TemplateListActivityTitan
import com.tapadoo.alerter.Alerter

object TemplateListTitanRouter {
    fun goToTemplateListIfCan(
        canApplyTemplate: Boolean,
        currentIconPosition: Int,
        activity: Activity
    ) {
        if (canApplyTemplate) {
            val bundle = Bundle()
            bundle.putInt(TemplateListActivityTitan.TYPE, currentIconPosition)
            val intent = Intent(activity, TemplateListActivityTitan::class.java)
            intent.putExtras(bundle)
            activity.startActivityForResult(intent, TemplateListActivityTitan.REQUEST_CODE_TEMPLATE_LIST)
        } else {
            // When applying is blocked, no activity starts and an Alerter banner shows the
            // camera-busy tip instead.
            Alerter.create(activity).setText(activity.getString(R.string.camera_busy_tip)).show()
        }
    }
}
