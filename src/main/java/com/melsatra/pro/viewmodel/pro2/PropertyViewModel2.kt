/*
 * Holds the brightness, saturation and contrast adjustments behind a data-bound panel. It pushes
 * each change into the shared CameraProperty2 cache and to the camera through the inherited
 * setOptions. Seek bars, step buttons, reset, recovery and applyProperty all follow one pattern:
 * they assign the bindable property, which notifies the UI and marks valueChanged on a real
 * change, and then call the matching update method. While a slider is dragged only the property
 * changes; the cache and camera are written when the drag stops. The current values can be
 * exported as a Property or as a JsonObject.
 */
package com.melsatra.pro.viewmodel.pro2

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.melsatra.pro.BR
import com.melsatra.pro.R
import com.melsatra.pro.model.cache.CameraProperty2
import com.melsatra.pro.viewmodel.ViewModel
import com.melsatra.template.Property
import com.google.gson.JsonObject
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

class PropertyViewModel2(context: Context) : ViewModel(context) {

    /**
     * Visibility and enabled flags exposed as observables for layout binding; nothing in this
     * class changes them.
     */
    val showProperty = ObservableInt(View.GONE)
    val brightnessEnabled = ObservableBoolean(true)
    val saturationEnabled = ObservableBoolean(true)
    val contrastEnabled = ObservableBoolean(true)
    val resetButtonEnabled = ObservableBoolean(true)

    /**
     * Starts from the cached value, so a new instance shows whatever was last written through
     * updateBrightness.
     */
    @get:Bindable
    var brightness = CameraProperty2.brightness
        set(value) {
            // valueChanged is raised only when the value differs, but the notify below fires on
            // every assignment, even an unchanged one.
            if (field != value) {
                valueChanged = true
            }
            field = value
            // data binding field id
            notifyPropertyChanged(BR.brightness)
        }

    /**
     * Same pattern as brightness, seeded from the cached saturation.
     */
    @get:Bindable
    var saturation = CameraProperty2.saturation
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            // data binding field id
            notifyPropertyChanged(BR.saturation)
        }

    /**
     * Same pattern as brightness, seeded from the cached contrast.
     */
    @get:Bindable
    var contrast = CameraProperty2.contrast
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            // data binding field id
            notifyPropertyChanged(BR.contrast)
        }

    /**
     * One listener is shared by all three seek bars; the bar's view id decides which property a
     * callback touches, and any other id is ignored.
     */
    @get:Bindable
    val progressChangeListener = object : DiscreteSeekBar.OnProgressChangeListener {

        override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean) {
            // Progress changes that do not come from the user are skipped, so they never reassign
            // the property.
            if (fromUser) {
                when (seekBar?.id) {
                    R.id.sb_brightness -> {
                        brightness = value
                    }
                    R.id.sb_saturation -> {
                        saturation = value
                    }
                    R.id.sb_contrast -> {
                        contrast = value
                    }
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {

        }

        // Writes to the cache and camera only when the drag ends, using the bar's final progress,
        // so one option call is made per gesture rather than one per step.
        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {
            val progress = seekBar?.progress!!

            when (seekBar!!.id) {
                R.id.sb_brightness -> {
                    updateBrightness(progress)
                }
                R.id.sb_saturation -> {
                    updateSaturation(progress)
                }
                R.id.sb_contrast -> {
                    updateContrast(progress)
                }
            }
        }

    }

    fun onLeftBrightnessClick(view: View) {
        // Steps down by one and stops at -255; at -255 the value stays -255 but is still re-sent
        // to the camera.
        brightness = if (brightness == -255) { brightness } else { brightness - 1 }
        updateBrightness(brightness)
    }

    fun onRightBrightnessClick(view: View) {
        brightness = if (brightness == 255) { brightness } else { brightness + 1 }
        updateBrightness(brightness)
    }

    /**
     * Saturation and contrast step within 0..255, unlike brightness, which goes down to -255.
     */
    fun onLeftSaturationClick(view: View) {
        saturation = if (saturation == 0) { saturation } else { saturation - 1 }
        updateSaturation(saturation)
    }

    fun onRightSaturationClick(view: View) {
        saturation = if (saturation == 255) { saturation } else { saturation + 1 }
        updateSaturation(saturation)
    }

    fun onLeftContrastClick(view: View) {
        contrast = if (contrast == 0) { contrast } else { contrast - 1 }
        updateContrast(contrast)
    }

    fun onRightContrastClick(view: View) {
        contrast = if (contrast == 255) { contrast } else { contrast + 1 }
        updateContrast(contrast)
    }

    /**
     * Restores the defaults brightness 0, saturation 64 and contrast 64, sending each to the
     * camera in turn.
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
     * Re-sends the cached values and assigns them first, so the bound UI shows the same numbers
     * that go to the camera.
     */
    fun recovery() {
        brightness = CameraProperty2.brightness
        updateBrightness(brightness)
        saturation = CameraProperty2.saturation
        updateSaturation(saturation)
        contrast = CameraProperty2.contrast
        updateContrast(contrast)
    }

    fun updateBrightness(value: Int) {
        CameraProperty2.brightness = value
        setOptions("brightness", value)
    }

    fun updateSaturation(value: Int) {
        CameraProperty2.saturation = value
        setOptions("saturation", value)
    }

    fun updateContrast(value: Int) {
        CameraProperty2.contrast = value
        setOptions("contrast", value)
    }

    /**
     * Unlike the other paths, all three properties are assigned before any update is sent.
     */
    fun applyProperty(property: Property) {
        brightness = property.brightness
        saturation = property.saturation
        contrast = property.contrast
        updateBrightness(brightness)
        updateSaturation(saturation)
        updateContrast(contrast)
    }

    fun createProperty(): Property {
        // The fourth constructor argument is always 0 here.
        return Property(brightness, saturation, contrast, 0)
    }

    fun createPropertyJsonObject(): JsonObject {
        // The keys match the option names passed to setOptions by the update methods.
        val jsonObject = JsonObject()
        jsonObject.addProperty("brightness", brightness)
        jsonObject.addProperty("saturation", saturation)
        jsonObject.addProperty("contrast", contrast)
        return jsonObject
    }
}
