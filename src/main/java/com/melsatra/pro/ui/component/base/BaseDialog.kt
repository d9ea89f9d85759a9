/*
 * Dialog that shows the given layout resource and ignores taps outside its window.
 */
package com.melsatra.pro.ui.component.base

import android.app.Dialog
import android.content.Context

class BaseDialog(context: Context, themeId: Int, res:Int) : Dialog(context, themeId) {

    init {
        setContentView(res)
        setCanceledOnTouchOutside(false)
    }
}
