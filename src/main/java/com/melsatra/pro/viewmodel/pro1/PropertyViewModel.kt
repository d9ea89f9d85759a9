/*
 * Backs the image property panel: brightness, saturation, sharpness and contrast are bindable
 * fields that start from CameraProperty. Seek bars, step buttons, reset, recovery and template
 * Property objects all change them. Each path sets the bindable field first, which raises
 * valueChanged on a real change and notifies the binding. It then calls the matching update
 * method, which writes CameraProperty and sends the option. Seek bar drags only change the field;
 * the camera is updated once the touch ends.
 */
package com.melsatra.pro.viewmodel.pro1

import android.content.Context
import android.view.View
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import com.melsatra.pro.BR
import com.melsatra.pro.R
import com.melsatra.pro.model.cache.CameraProperty
import com.melsatra.pro.viewmodel.ViewModel
import com.melsatra.template.Property
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

class PropertyViewModel(context: Context) : ViewModel(context) {
    val showProperty = ObservableInt(View.GONE)

    // The numbers passed to notifyPropertyChanged are the generated binding ids
    @get:Bindable
    var brightness: Int = CameraProperty.brightness
        set(value) {
            // valueChanged is only raised here and never cleared in this class; assigning an equal
            // value still notifies the binding.
            if (field != value) {
                valueChanged = true
            }
            field = value
            notifyPropertyChanged(BR.brightness)
        }

    @get:Bindable
    var saturation = CameraProperty.saturation
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            notifyPropertyChanged(BR.saturation)
        }

    @get:Bindable
    var sharpness = CameraProperty.sharpness
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            notifyPropertyChanged(BR.sharpness)
        }

    @get:Bindable
    var contrast = CameraProperty.contrast
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            notifyPropertyChanged(BR.contrast)
        }

    /**
     * Enable flags for each control and the reset button, exposed to the layout; nothing in this
     * class changes them.
     */
    val brightnessEnabled = ObservableBoolean(true)
    val saturationEnabled = ObservableBoolean(true)
    val contrastEnabled = ObservableBoolean(true)
    val sharpnessEnabled = ObservableBoolean(true)
    val resetButtonEnabled = ObservableBoolean(true)

    /**
     * One listener serves all four seek bars; the view id picks which property a callback touches,
     * and any other id is ignored.
     */
    @get:Bindable
    val progressChangeListener = object : DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean) {
            // Only user drags update the field, so progress set from code does not feed back into
            // it; no camera request is sent mid-drag.
            if (fromUser) {
                when (seekBar?.id) {
                    R.id.sb_brightness -> brightness = value
                    R.id.sb_saturation -> saturation = value
                    R.id.sb_sharpness -> sharpness = value
                    R.id.sb_contrast -> contrast = value
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {
            // Nothing to do
        }

        // On release the bar's final progress is sent once, through the update method that matches
        // the bar id.
        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {
            val value = seekBar!!.progress
            when (seekBar.id) {
                R.id.sb_brightness -> updateBrightness(value)
                R.id.sb_saturation -> updateSaturation(value)
                R.id.sb_sharpness -> updateSharpness(value)
                R.id.sb_contrast -> updateContrast(value)
            }
        }
    }

    /**
     * Brightness steps by 1 within -255..255; at a limit the value is kept and still re-sent.
     */
    fun onLeftBrightnessClick(view: View) {
        brightness = if (brightness != -255) brightness - 1 else -255
        updateBrightness(brightness)
    }

    fun onRightBrightnessClick(view: View) {
        brightness = if (brightness != 255) brightness + 1 else 255
        updateBrightness(brightness)
    }

    /**
     * Saturation floors at 0 here and is capped at 255 by the right button.
     */
    fun onLeftSaturationClick(view: View) {
        saturation = if (saturation == 0) 0 else saturation - 1
        updateSaturation(saturation)
    }

    fun onRightSaturationClick(view: View) {
        saturation = if (saturation != 255) saturation + 1 else 255
        updateSaturation(saturation)
    }

    /**
     * Sharpness stays between 3 and 6, e.g. 4 goes to 3 on left, 3 stays 3 on left, and 6 stays 6
     * on right.
     */
    fun onLeftSharpnessClick(view: View) {
        sharpness = if (sharpness != 3) sharpness - 1 else 3
        updateSharpness(sharpness)
    }

    fun onRightSharpnessClick(view: View) {
        sharpness = if (sharpness != 6) sharpness + 1 else 6
        updateSharpness(sharpness)
    }

    /**
     * Contrast floors at 0 here and is capped at 255 by the right button.
     */
    fun onLeftContrastClick(view: View) {
        contrast = if (contrast == 0) 0 else contrast - 1
        updateContrast(contrast)
    }

    fun onRightContrastClick(view: View) {
        contrast = if (contrast != 255) contrast + 1 else 255
        updateContrast(contrast)
    }

    /**
     * Defaults are brightness 0, saturation 64, sharpness 3 and contrast 64; each is sent on its
     * own, so four option requests go out.
     */
    fun onResetClick(view: View) {
        brightness = 0
        updateBrightness(brightness)
        saturation = 64
        updateSaturation(saturation)
        sharpness = 3
        updateSharpness(sharpness)
        contrast = 64
        updateContrast(contrast)
    }

    /**
     * Replays the cached values through the fields and the camera, which also resyncs the bindings
     * if CameraProperty was changed elsewhere.
     */
    fun recovery() {
        brightness = CameraProperty.brightness
        updateBrightness(brightness)
        saturation = CameraProperty.saturation
        updateSaturation(saturation)
        sharpness = CameraProperty.sharpness
        updateSharpness(sharpness)
        contrast = CameraProperty.contrast
        updateContrast(contrast)
    }

    /**
     * Each update method writes the cache before requesting the camera change, so the cache holds
     * the requested value whatever the reply.
     */
    fun updateBrightness(value: Int) {
        CameraProperty.brightness = value
        setOptions("brightness", value)
    }

    fun updateSaturation(value: Int) {
        CameraProperty.saturation = value
        setOptions("saturation", value)
    }

    fun updateSharpness(value: Int) {
        CameraProperty.sharpness = value
        setOptions("sharpness", value)
    }

    fun updateContrast(value: Int) {
        CameraProperty.contrast = value
        setOptions("contrast", value)
    }

    /**
     * All four template fields must be non-null or !! throws before anything is sent; the fields
     * are set first, then updates go out in brightness, saturation, contrast, sharpness order.
     */
    fun applyProperty(property: Property) {
        brightness = property.brightness!!
        saturation = property.saturation!!
        contrast = property.contrast!!
        sharpness = property.sharpness!!
        updateBrightness(brightness)
        updateSaturation(saturation)
        updateContrast(contrast)
        updateSharpness(sharpness)
    }

    /**
     * Snapshot of the current fields in the order brightness, saturation, contrast, sharpness,
     * which applyProperty reads back.
     */
    fun createProperty(): Property {
        return Property(brightness, saturation, contrast, sharpness)
    }
}
