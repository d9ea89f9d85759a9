/*
 * A stateless Rx completion action whose run method does nothing.
 */
package com.melsatra.pro.component

import io.reactivex.functions.Action

object RestoreTemplateNameCompleteAction : Action {
    override fun run() {}
}
