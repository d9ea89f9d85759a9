/*
 * No-op ACallback: its callback method performs no work when invoked.
 */
package com.melsatra.pro.ui.component.titan

import com.melsatra.insta360.arutils.utils.ACallback

object ChangeModelCallback : ACallback {
    override fun callback() {
    }
}
