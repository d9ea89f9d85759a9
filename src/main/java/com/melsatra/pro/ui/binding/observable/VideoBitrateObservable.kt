/*
 * Keeps a video bitrate level in step with a seek bar and two step buttons. It stores the value in
 * the QR-code or normal cache slot picked by isQRCode. The setter stores the value, fires
 * bitrateChanged on real changes and notifies bindings, so drags and clicks only assign bitrate.
 */
package com.melsatra.pro.ui.binding.observable

import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean

import com.melsatra.pro.BR
import com.melsatra.pro.model.cache.CameraProperty

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

class VideoBitrateObservable(
        private val isQRCode: Boolean,
        private val bitrateChanged: (videoBitrateObservable: VideoBitrateObservable, fromUser: Boolean) -> Unit) : BaseObservable() {

    @get:Bindable
    var bitrate: Int = if (isQRCode) CameraProperty.qrCodeVideoBitrate else CameraProperty.videoBitrate
        set(bitrate) {
            // The callback runs after the field and cache change, so it sees the new bitrate.
            // fromUser is always true.
            val changed = field != bitrate
            field = bitrate
            if (isQRCode) {
                CameraProperty.qrCodeVideoBitrate = field
            } else {
                CameraProperty.videoBitrate = field
            }
            if (changed) {
                bitrateChanged(this, true)
            }
            // generated binding id of bitrate
            notifyPropertyChanged(BR.bitrate)
        }

    @get:Bindable
    val progressChangeListener: DiscreteSeekBar.OnProgressChangeListener = object : DiscreteSeekBar.OnProgressChangeListener {
        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {}

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {}

        override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean) {
            if (fromUser) {
                // Drag values are assigned as they come; only the buttons keep the value within 1
                // to 100.
                bitrate = value
            }
        }
    }

    val bitrateEnabled = ObservableBoolean(true)

    fun onLeftBitrateClick(view: View) {
        // Steps down to a floor of 1. At 1 it sets 1 again, which fires no callback because
        // nothing changed.
        bitrate = if (bitrate > 1) bitrate - 1 else 1
    }

    fun onRightBitrateClick(view: View) {
        bitrate = if (bitrate < 100) bitrate + 1 else 100
    }

}
