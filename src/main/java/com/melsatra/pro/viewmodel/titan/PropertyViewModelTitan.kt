/*
 * Holds brightness, saturation and contrast for a camera image panel, bound to three
 * DiscreteSeekBars and to step buttons. The fields start from the CameraPropertyTitan cache. Their
 * setters set valueChanged only on a real change, and always notify the binding. Dragging a bar
 * changes only the field while the finger moves. The cache and the camera (through setOptions) are
 * updated when the touch stops. Step buttons, reset, recovery and applyProperty set the field and
 * push it right away. createProperty and createPropertyJsonObject export the current three values.
 */
package com.melsatra.pro.viewmodel.titan

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.melsatra.pro.BR
import com.melsatra.pro.R
import com.melsatra.pro.model.cache.CameraPropertyTitan
import com.melsatra.pro.viewmodel.ViewModel
import com.melsatra.template.Property
import com.google.gson.JsonObject
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

class PropertyViewModelTitan(context: Context) : ViewModel(context) {

    val showProperty = ObservableInt(View.GONE)
    val brightnessEnabled = ObservableBoolean(true)
    val saturationEnabled = ObservableBoolean(true)
    val contrastEnabled = ObservableBoolean(true)
    val resetButtonEnabled = ObservableBoolean(true)

    @get:Bindable
    var brightness = CameraPropertyTitan.brightness
        set(value) {
            // valueChanged is set only when the value really differs, but notifyPropertyChanged
            // fires on every assignment, even the same value.
            if (field != value) {
                valueChanged = true
            }
            field = value
            notifyPropertyChanged(BR.brightness)
        }

    @get:Bindable
    var saturation = CameraPropertyTitan.saturation
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            notifyPropertyChanged(BR.saturation)
        }

    @get:Bindable
    var contrast = CameraPropertyTitan.contrast
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            notifyPropertyChanged(BR.contrast)
        }

    @get:Bindable
    val progressChangeListener = object : DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean) {
            // Only drags by the user write the field, so progress set by the binding does not
            // write back into it.
            if (fromUser) {
                when (seekBar?.id) {
                    R.id.sb_brightness -> brightness = value
                    R.id.sb_saturation -> saturation = value
                    R.id.sb_contrast -> contrast = value
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {
        }

        // The camera gets one update per drag, with the bar's final progress, rather than one per
        // step.
        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {
            val progress = seekBar!!.progress
            when (seekBar.id) {
                R.id.sb_brightness -> updateBrightness(progress)
                R.id.sb_saturation -> updateSaturation(progress)
                R.id.sb_contrast -> updateContrast(progress)
            }
        }
    }

    fun onLeftBrightnessClick(view: View) {
        // Steps by one and holds at -255, so -10 becomes -11 and -255 stays -255; brightness alone
        // goes below zero.
        brightness = if (brightness != -255) brightness - 1 else -255
        updateBrightness(brightness)
    }

    fun onRightBrightnessClick(view: View) {
        brightness = if (brightness != 255) brightness + 1 else 255
        updateBrightness(brightness)
    }

    fun onLeftSaturationClick(view: View) {
        // Saturation and contrast step within 0..255: 0 stays 0, and 255 stays 255 on the right
        // button.
        saturation = if (saturation != 0) saturation - 1 else 0
        updateSaturation(saturation)
    }

    fun onRightSaturationClick(view: View) {
        saturation = if (saturation != 255) saturation + 1 else 255
        updateSaturation(saturation)
    }

    fun onLeftContrastClick(view: View) {
        contrast = if (contrast != 0) contrast - 1 else 0
        updateContrast(contrast)
    }

    fun onRightContrastClick(view: View) {
        contrast = if (contrast != 255) contrast + 1 else 255
        updateContrast(contrast)
    }

    /**
     * Reset values are brightness 0, saturation 64 and contrast 64, and each is pushed to the
     * cache and the camera.
     */
    fun onResetClick(view: View) {
        brightness = 0
        updateBrightness(brightness)

        saturation = 64
        updateSaturation(saturation)

        contrast = 64
        updateContrast(contrast)
    }

    /**
     * Reloads the cached values and sends them again, so the fields and the camera agree with
     * CameraPropertyTitan.
     */
    fun recovery() {
        brightness = CameraPropertyTitan.brightness
        updateBrightness(brightness)

        saturation = CameraPropertyTitan.saturation
        updateSaturation(saturation)

        contrast = CameraPropertyTitan.contrast
        updateContrast(contrast)
    }

    /**
     * The cache is written first, then the "brightness" key goes to setOptions; the same key
     * strings appear in createPropertyJsonObject.
     */
    fun updateBrightness(value: Int) {
        CameraPropertyTitan.brightness = value
        setOptions("brightness", value)
    }

    fun updateSaturation(value: Int) {
        CameraPropertyTitan.saturation = value
        setOptions("saturation", value)
    }

    fun updateContrast(value: Int) {
        CameraPropertyTitan.contrast = value
        setOptions("contrast", value)
    }

    /**
     * All three fields are set before any update call. The updates read the fields back, and any
     * differing value sets valueChanged.
     */
    fun applyProperty(property: Property) {
        brightness = property.brightness
        saturation = property.saturation
        contrast = property.contrast

        // update to camera
        updateBrightness(brightness)
        updateSaturation(saturation)
        updateContrast(contrast)
    }

    fun createProperty(): Property {
        // The fourth Property argument is always 0 here.
        return Property(brightness, saturation, contrast, 0)
    }

    fun createPropertyJsonObject(): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("brightness", brightness)
        jsonObject.addProperty("saturation", saturation)
        jsonObject.addProperty("contrast", contrast)
        return jsonObject
    }

}
