/*
 * Handles the renderer's source-load results for the preview activity. On success it clears the
 * shared retry counter and the spinner, then posts UI restoration. On failure it replays through
 * the activity, counting attempts in that same counter, and after three retries it posts the error
 * alert.
 */
package com.melsatra.pro.ui.component.pro2

import android.view.View

import com.melsatra.insta360.arutils.exception.SourceException
import com.melsatra.insta360.arutils.source.ISource
import com.melsatra.insta360.sdk.render.source.OnLoadSourceListener

import timber.log.Timber

class PreviewLoadSourceListener(internal val activity: PreviewActivity2): OnLoadSourceListener{
    override fun loadSourceFinish(source: ISource<*>?){
        Timber.i("loadSourceFinish")
        // Resetting on success means a later failure gets the full set of retries.
        activity.count = 0
        activity.viewModel.showPreviewLoading.set(View.GONE)
        activity.runOnUiThread(LoadSourceFinishRunnable(this))
    }

    override fun loadSourceError(error: SourceException?){
        Timber.i("loadSourceError")

        // Failures are ignored during timelapse shooting or before preview has started, but only
        // once the spinner is already hidden.
        if ((activity.viewModel.isTakeTimelapsing() || !activity.viewModel.previewStarted) && activity.viewModel.showPreviewLoading.get() == View.GONE) {
            return
        }
        // retry playback up to three times before showing an error
        if(activity.count < 3){
            activity.count ++
            activity.play()
        }else{
            // Cleared before the alert so that a manual retry from the alert starts counting from
            // zero.
            activity.count = 0
            activity.runOnUiThread(LoadSourceErrorRunnable(this))
        }
    }
}
