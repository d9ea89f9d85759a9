/*
 * Keeps an audio gain in step with a seek bar, two step buttons and the cached CameraProperty
 * value, and sends it to the camera. The setter stores the gain and notifies bindings. The camera
 * gets the gain plus a per-machine offset only when a drag ends or a button is pressed.
 */
package com.melsatra.pro.ui.binding.observable

import android.view.View

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.melsatra.pro.BR
import com.melsatra.pro.Constants
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.model.cache.CameraProperty
import com.melsatra.prosdk.api.bean.OptionsParam

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

import timber.log.Timber

class AudioGainObservable : BaseObservable() {

    @get:Bindable
    var audioGain: Int = CameraProperty.audioGain
        set(audioGain) {
            field = audioGain
            CameraProperty.audioGain = field
            // generated binding id of audioGain
            notifyPropertyChanged(BR.audioGain)
        }

    @get:Bindable
    val progressChangeListener: DiscreteSeekBar.OnProgressChangeListener = object : DiscreteSeekBar.OnProgressChangeListener {

        override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean) {
            // Programmatic progress changes, such as those from the binding, are ignored here.
            if (fromUser) {
                audioGain = value
            }
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {}

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {
            // Sends the final drag position once; the !! throws if seekBar is null.
            updateAudioGain(seekBar?.progress!!)
        }
    }

    fun onLeftAudioGainClick(view: View) {
        // The floor is -30; at -30 the same value is set and sent again.
        audioGain = if (audioGain != -30) audioGain - 1 else -30
        updateAudioGain(audioGain)
    }

    fun onRightAudioGainClick(view: View) {
        audioGain = if (audioGain != 30) audioGain + 1 else 30
        updateAudioGain(audioGain)
    }

    // Each camera model expects the gain shifted by its own offset
    private fun updateAudioGain(audioGain: Int) {
        Constants.run {
            // Constants.run lets PRO, PRO2 and TITAN resolve as Constants members. A gain of -30
            // sends 66 on PRO and 34 on PRO2 or TITAN; any other machine gets no request.
            when (ProCamera.machine) {
                PRO -> setOptions("audio_gain", audioGain + 96)
                PRO2 -> setOptions("audio_gain", audioGain + 64)
                TITAN -> setOptions("audio_gain", audioGain + 64)
            }
        }
    }

    private fun setOptions(name: String, value: Any) {
        Timber.i("setOptions: name=$name, value=$value")
        val option = OptionsParam(name, value)
        ProCameraApi.setOptions(option).subscribe()
    }
}
