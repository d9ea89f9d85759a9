/*
 * On any click, it asks for confirmation in an error-style dialog with delete and cancel labels.
 * The activity's deleteTemplate is passed as the action for delete, and cancel gets an empty
 * action.
 */
package com.melsatra.pro.ui.component.pro2

import android.view.View
import com.melsatra.pro.R
import com.melsatra.pro.base.extensions.showErrorDialog

/**
 * 删除模板工具条按钮点击监听
 */
class TemplateOpToolbarClickListener(private val activity: TemplateOpActivity2) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showErrorDialog(
                activity.getString(R.string.delete_template_tip),
                activity.getString(R.string.delete),
                activity.getString(R.string.cancel),
                { activity.deleteTemplate() },
                { }
        )
    }
}
