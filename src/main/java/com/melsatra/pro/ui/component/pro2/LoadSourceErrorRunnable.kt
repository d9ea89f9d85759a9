/*
 * Runs on the UI thread after the automatic retries are used up. It hides the preview spinner and
 * shows an error alert that stays until it is tapped.
 */
package com.melsatra.pro.ui.component.pro2

import android.view.View

import com.melsatra.pro.R
import com.tapadoo.alerter.Alerter

internal class LoadSourceErrorRunnable(private val listener: PreviewLoadSourceListener): Runnable{
    override fun run() {
        listener.activity.viewModel.showPreviewLoading.set(View.GONE)
        Alerter.create(listener.activity)
            .setText(listener.activity.getString(R.string.play_error))
            .setBackgroundColorRes(R.color.error_color)
            .enableInfiniteDuration(true)
            .setOnClickListener(View.OnClickListener{
                // Tapping the alert restarts playback, dismisses it and shows the spinner again;
                // the counter was already reset, so a fresh round of automatic retries follows.
                listener.activity.play()
                Alerter.hide()
                listener.activity.viewModel.showPreviewLoading.set(View.VISIBLE)
            })
            .show()
    }
}
