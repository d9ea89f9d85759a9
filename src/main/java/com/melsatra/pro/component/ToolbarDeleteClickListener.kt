/*
 * Asks for confirmation before deleting a template when the toolbar delete view is clicked; only
 * the delete button calls the activity's deleteTemplate, and cancel does nothing.
 */
package com.melsatra.pro.component

import android.view.View

import com.melsatra.pro.R
import com.melsatra.pro.extensions.showErrorDialog

class ToolbarDeleteClickListener(private val activity: TemplateOpActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.showErrorDialog(
                activity.getString(R.string.delete_template_tip),
                activity.getString(R.string.delete),
                activity.getString(R.string.cancel),
                {
                    activity.deleteTemplate()
                }, {})
    }

}
