/*
 * Shared callback instance whose callback() body is empty, so invoking it has no effect.
 */
package com.melsatra.pro.ui.component.pro2

import com.melsatra.insta360.arutils.utils.ACallback

internal object ChangeModelCallback: ACallback{
    override fun callback() {

    }

}
