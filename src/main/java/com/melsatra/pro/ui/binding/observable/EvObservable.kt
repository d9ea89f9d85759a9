/*
 * Holds an HDR EV step in two forms for the QR-code or the normal photo setting, chosen by
 * isQRCode. tvHdrEvValue is the one-decimal value, and hdrEv is its seek bar position in 1/32
 * steps. Drags and both buttons first set tvHdrEvValue, then derive hdrEv from it, then cache
 * tvHdrEvValue through updateHdrEv. Because of this order, evChanged, fired from the hdrEv setter,
 * already sees the new tvHdrEvValue.
 */
package com.melsatra.pro.ui.binding.observable

import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean

import com.melsatra.pro.BR
import com.melsatra.pro.model.cache.CameraProperty

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

class EvObservable(
        private val isQRCode: Boolean,
        private val evChanged: (hdrEvObservable: EvObservable, fromUser: Boolean) -> Unit) : BaseObservable() {

    val hdrEvEnabled = ObservableBoolean(true)

    @get:Bindable
    var hdrEv: Int = Math.round(32 * if (isQRCode) CameraProperty.qrCodePhotohdrEvStepAlias else CameraProperty.hdrEvStepAlias)
        set(hdrEv) {
            // The callback runs after the field changes, so it reads the new hdrEv.
            // fromUser is always true, even for button clicks.
            val changed = field != hdrEv
            field = hdrEv
            if (changed) {
                evChanged(this, true)
            }
            // generated binding id of hdrEv
            notifyPropertyChanged(BR.hdrEv)
        }

    @get:Bindable
    var tvHdrEvValue: Float = if (isQRCode) CameraProperty.qrCodePhotohdrEvStepAlias else CameraProperty.hdrEvStepAlias
        set(tvHdrEvValue) {
            field = tvHdrEvValue
            // generated binding id of tvHdrEvValue
            notifyPropertyChanged(BR.tvHdrEvValue)
        }

    @get:Bindable
    val progressChangeListener: DiscreteSeekBar.OnProgressChangeListener = object : DiscreteSeekBar.OnProgressChangeListener {
        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {}

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {}

        override fun onProgressChanged(seekBar: DiscreteSeekBar?,
                                       value: Int,
                                       fromUser: Boolean) {
            if (fromUser) {
                // A drag to 50 gives 50/32 = 1.5625, shown as 1.6. hdrEv then becomes round(51.2)
                // = 51, so the position snaps to the shown value.
                tvHdrEvValue = formatEvValue(value).toFloat()
                hdrEv = Math.round(32 * tvHdrEvValue)
                updateHdrEv(tvHdrEvValue)
            }
        }
    }

    fun formatEvValue(value: Int): String {
        // Locale.CHINA gives a dot as the decimal separator, so toFloat can parse the result.
        return String.format(Locale.CHINA, "%.1f", value / 32.0f)
    }

    fun onLeftHdrEvClick(view: View) {
        // Subtracting 0.1f leaves float noise such as 1.5000001, and formatting to one decimal
        // removes it. The value stops at exactly 0.
        tvHdrEvValue = if (tvHdrEvValue == 0f) 0f else DecimalFormat(".0", DecimalFormatSymbols(Locale.CHINA)).format(tvHdrEvValue - 0.1f).toFloat()
        hdrEv = Math.round(32 * tvHdrEvValue)
        updateHdrEv(tvHdrEvValue)
    }

    fun onRightHdrEvClick(view: View) {
        // Stops at exactly 3.9, which maps to hdrEv round(124.8) = 125.
        tvHdrEvValue = if (tvHdrEvValue == 3.9f) 3.9f else DecimalFormat(".0", DecimalFormatSymbols(Locale.CHINA)).format(tvHdrEvValue + 0.1f).toFloat()
        hdrEv = Math.round(32 * tvHdrEvValue)
        updateHdrEv(tvHdrEvValue)
    }

    fun updateHdrEv(value: Float) {
        if (isQRCode) {
            CameraProperty.qrCodePhotohdrEvStepAlias = value
        } else {
            CameraProperty.hdrEvStepAlias = value
        }
    }

}
