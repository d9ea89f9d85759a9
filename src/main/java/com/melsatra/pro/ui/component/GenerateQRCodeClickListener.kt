/*
 * Handles the generate button. If the reminder flag is set and the first tab's photo fragment
 * reports HDR or AEB, it shows a note dialog first and generates only through that dialog.
 * Otherwise it generates straight away.
 */
package com.melsatra.pro.ui.component

import android.view.View
import com.melsatra.pro.Constants
import com.melsatra.pro.R
import com.melsatra.pro.base.extensions.showInfoDialog
import com.google.android.material.tabs.TabLayout

internal class GenerateQRCodeClickListener(private val activity: QRCodeGeneratorActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (Constants.showRemindForProQR) {
            val tabLayout = activity.findViewById<TabLayout>(R.id.tabs)
            if (tabLayout.selectedTabPosition == 0) {
                if (activity.mSectionsPagerAdapter?.photoFragment?.isHdrOrAEB() == true) {
                    activity.apply {
                        showInfoDialog(getString(R.string.pro1_aeb_note),
                                getString(R.string.got_it), getString(R.string.cancel), {
                            // In either dialog callback, a true argument clears the global
                            // reminder so the note is skipped next time; only the first callback
                            // then generates.
                            if (it) {
                                Constants.showRemindForProQR = false
                            }
                            generateQRCode()
                        }, {
                            if (it) {
                                Constants.showRemindForProQR = false
                            }
                        }, true)

                    }
                    // Returning here makes the dialog the only path to generation, so the direct
                    // call below does not also run.
                    return
                }
            }
        }
        activity.generateQRCode()
    }
}
