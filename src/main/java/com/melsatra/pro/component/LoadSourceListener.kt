/*
 * Reacts to the end of a preview source load. On success it hides the loading indicator and any
 * showing alert. On failure it hides the indicator and shows a persistent error alert; tapping the
 * alert retries playback and shows the indicator again. Every UI change is posted to the UI
 * thread.
 */
package com.melsatra.pro.component

import android.view.View
import com.melsatra.insta360.arutils.exception.SourceException
import com.melsatra.insta360.arutils.source.ISource
import com.melsatra.insta360.sdk.render.source.OnLoadSourceListener
import com.melsatra.pro.R
import com.tapadoo.alerter.Alerter
import timber.log.Timber

class LoadSourceListener(private val activity: PreviewActivity) : OnLoadSourceListener {

    override fun loadSourceFinish(source: ISource<*>?) {
        Timber.i("loadSourceFinish")
        activity.runOnUiThread {
            activity.viewModel.showPreviewLoading.set(View.GONE)
            if (Alerter.isShowing()) {
                Alerter.hide()
            }
        }
    }

    override fun loadSourceError(exception: SourceException?) {
        Timber.i("loadSourceError")
        activity.runOnUiThread {
            activity.viewModel.showPreviewLoading.set(View.GONE)

            // Infinite duration keeps the alert on screen until it is tapped, so the retry stays
            // reachable.
            Alerter.create(activity)
                    .setText(activity.getString(R.string.play_error))
                    .setBackgroundColorRes(R.color.error_color)
                    .enableInfiniteDuration(true)
                    .setOnClickListener {
                        activity.play()
                        Alerter.hide()
                        // The indicator is set visible again so the retried load shows loading
                        // like the first one.
                        activity.viewModel.showPreviewLoading.set(View.VISIBLE)
                    }
                    .show()
        }
    }
}
