/*
 * Runs on the UI thread once a source has loaded. It shows the general controls unless a live
 * connection is in progress, and hides any error alert still on screen.
 */
package com.melsatra.pro.ui.component.pro2

import com.tapadoo.alerter.Alerter

internal class LoadSourceFinishRunnable(private val listener: PreviewLoadSourceListener): Runnable{
    override fun run() {
        if(listener.activity.viewModel.isLiveConnecting()){
            listener.activity.viewModel.toggleGeneralUI(false)
        }else{
            listener.activity.viewModel.toggleGeneralUI(true)
        }
        if (Alerter.isShowing()){
            Alerter.hide()
        }
    }
}
