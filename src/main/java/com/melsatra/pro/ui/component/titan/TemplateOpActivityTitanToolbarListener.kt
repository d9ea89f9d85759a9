/*
 * Handles a toolbar click by asking the user to confirm deleting the template, with the prompt and
 * button labels taken from the activity's string resources.
 */
package com.melsatra.pro.ui.component.titan

import android.view.View
import com.melsatra.pro.R
import com.melsatra.pro.base.extensions.showErrorDialog

class TemplateOpActivityTitanToolbarListener(private val titan: TemplateOpActivityTitan) :
    View.OnClickListener {

    override fun onClick(v: View) {
        val tip = titan.getString(R.string.delete_template_tip)
        val confirm = titan.getString(R.string.delete)
        val cancel = titan.getString(R.string.cancel)
        // Only the confirm button triggers deleteTemplate; the cancel callback is empty, so the
        // dialog simply closes.
        titan.showErrorDialog(tip, confirm, cancel, { titan.deleteTemplate() }, {
        })
    }


}
