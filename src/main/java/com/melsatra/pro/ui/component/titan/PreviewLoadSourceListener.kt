/*
 * Reacts to the titan preview's source-load results and shares titan.count with the activity as a
 * retry counter. A finished load resets the counter, hides the loading indicator, switches the
 * general UI according to the live-connecting state and dismisses any alert. A failed load replays
 * through titan.play(), and after repeated failures it shows a persistent alert that replays when
 * tapped.
 */
package com.melsatra.pro.ui.component.titan

import android.view.View
import com.melsatra.insta360.arutils.exception.SourceException
import com.melsatra.insta360.arutils.source.ISource
import com.melsatra.insta360.sdk.render.source.OnLoadSourceListener
import com.melsatra.pro.R
import com.tapadoo.alerter.Alerter
import timber.log.Timber

class PreviewLoadSourceListener(private val titan: PreviewActivityTitan) : OnLoadSourceListener {
    override fun loadSourceFinish(source: ISource<*>?) {
        //加载视频源完成
        Timber.i("loadSourceFinish")
        // Resetting the counter here gives a later error a fresh run of retries.
        titan.count = 0
        titan.viewModel.showPreviewLoading.set(View.GONE)
        titan.runOnUiThread {
            if (titan.viewModel.isLiveConnecting()) {
                titan.viewModel.toggleGeneralUI(false)
            } else {
                titan.viewModel.toggleGeneralUI(true)
            }
            if (Alerter.isShowing()) {
                Alerter.hide()
            }
        }
    }

    override fun loadSourceError(exception: SourceException?) {
        //视频源载入错误时重新播放
        Timber.i("loadSourceError")
        // 仅在非缩时摄影且已开启预览，或加载提示仍在显示时重试
        if (!((!titan.viewModel.isTakeTimelapsing() && titan.viewModel.previewStarted) || titan.viewModel.showPreviewLoading.get() != View.GONE)) {
            return
        }

        // 最多重试 3 次，之后提示错误
        if (titan.count < 3) {
            titan.count++
            titan.play()
        } else{
            // This branch is reached on the fourth consecutive error, after counts 0, 1 and 2 were
            // each retried. Resetting the counter before the alert gives a tap-triggered replay
            // three new retries.
            titan.count = 0
            titan.runOnUiThread {
                titan.viewModel.showPreviewLoading.set(View.GONE)
                Alerter.create(titan)
                        .setText(titan.getString(R.string.play_error))
                        .setBackgroundColorRes(R.color.error_color)
                        .enableInfiniteDuration(true)
                        .setOnClickListener {
                            // 重新加载
                            titan.play()
                            Alerter.hide()
                            // Making the loading state visible again also passes the early-return
                            // check above, so a failure of this replay is still retried.
                            titan.viewModel.showPreviewLoading.set(View.VISIBLE)
                        }
                        .show()
            }
        }
    }
}
