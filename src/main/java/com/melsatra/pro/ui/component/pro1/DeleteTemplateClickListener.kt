/*
 * On click, shows a two-choice dialog through showErrorDialog with delete and cancel labels. The
 * first lambda calls TemplateOpActivity.deleteTemplate, and the second is empty, so the template
 * stays.
 */
package com.melsatra.pro.ui.component.pro1

import android.view.View
import com.melsatra.pro.R
import com.melsatra.pro.base.extensions.showErrorDialog

class DeleteTemplateClickListener(private val activity: TemplateOpActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showErrorDialog(
            activity.getString(R.string.delete_template_tip),
            activity.getString(R.string.delete),
            activity.getString(R.string.cancel),
            {
                activity.deleteTemplate()
            },
            {
                // do nothing
            }
        )
    }

}
