/*
 * A shared, stateless callback whose callback method does nothing when invoked.
 */
package com.melsatra.pro.component

import com.melsatra.insta360.arutils.utils.ACallback

object ChangeModelCallback : ACallback {
    override fun callback() { }
}
