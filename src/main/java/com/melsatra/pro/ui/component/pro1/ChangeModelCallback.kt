/*
 * Singleton ACallback whose callback() has an empty body, so invoking it has no effect.
 */
package com.melsatra.pro.ui.component.pro1

import com.melsatra.insta360.arutils.utils.ACallback

object ChangeModelCallback : ACallback {

    override fun callback() {
    }

}
