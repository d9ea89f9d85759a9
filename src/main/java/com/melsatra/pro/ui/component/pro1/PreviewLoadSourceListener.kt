/*
 * Handles the end of source loading for PreviewActivity on the UI thread. Both outcomes hide the
 * preview loading indicator. Success also hides any Alerter banner still showing. An error shows a
 * persistent error banner unless the view model reports timelapse video, and tapping the banner
 * retries playback and shows the indicator again.
 */
package com.melsatra.pro.ui.component.pro1

import android.view.View
import com.melsatra.insta360.arutils.exception.SourceException
import com.melsatra.insta360.arutils.source.ISource
import com.melsatra.insta360.sdk.render.source.OnLoadSourceListener
import com.melsatra.pro.R
import com.tapadoo.alerter.Alerter
import timber.log.Timber

class PreviewLoadSourceListener(private val activity: PreviewActivity) : OnLoadSourceListener {
    override fun loadSourceFinish(source: ISource<*>?) {
        Timber.i("loadSourceFinish")
        activity.runOnUiThread {
            activity.viewModel.showPreviewLoading.set(View.GONE)
            if (Alerter.isShowing) {
                Alerter.hide()
            }
        }
    }

    override fun loadSourceError(error: SourceException?) {
        Timber.i("loadSourceError")
        activity.runOnUiThread {
            activity.viewModel.showPreviewLoading.set(View.GONE)
            // For timelapse video an error only hides the indicator and shows no banner.
            if (!activity.viewModel.isVideoTimelapse()) {
                Alerter.create(activity)
                    .setText(activity.getString(R.string.play_error))
                    .setBackgroundColorRes(R.color.error_color)
                    .enableInfiniteDuration(true)
                    .setOnClickListener {
                        activity.play()
                        Alerter.hide()
                        activity.viewModel.showPreviewLoading.set(View.VISIBLE)
                    }
                    .show()
            }
        }
    }
}
