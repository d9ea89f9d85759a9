/*
 * Holds brightness, saturation, sharpness and contrast as bindable fields for a property panel,
 * seeded from CameraProperty. Seek bar drags change the fields live. Releasing a bar, an arrow
 * click, a reset, recovery or applyProperty copies the value into CameraProperty and passes it to
 * setOptions under its name. So while a bar is being dragged the fields can run ahead of
 * CameraProperty. applyProperty and createProperty move all four values into and out of a
 * Property.
 */
package com.melsatra.pro.viewmodel

import android.content.Context
import android.databinding.Bindable
import android.databinding.ObservableInt
import android.view.View
import com.melsatra.pro.R
import com.melsatra.pro.api.CameraProperty
import com.melsatra.template.Property
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

class PropertyViewModel(context: Context) : ViewModel(context) {

    // 是否显示属性面板
    val showProperty = ObservableInt(View.GONE)

    /**
     * The setter flags valueChanged only when the new value differs, but it stores the value and
     * notifies the binding on every call, even when the value is equal.
     */
    @get:Bindable
    var brightness = CameraProperty.brightness
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            notifyPropertyChanged(5)
        }

    @get:Bindable
    var saturation = CameraProperty.saturation
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            notifyPropertyChanged(34)
        }

    @get:Bindable
    var sharpness = CameraProperty.sharpness
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            notifyPropertyChanged(38)
        }

    @get:Bindable
    var contrast = CameraProperty.contrast
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            notifyPropertyChanged(8)
        }

    /**
     * Shared by all four seek bars: the bar's id picks the setting a callback touches, and ids
     * outside these four are ignored.
     */
    @get:Bindable
    val progressChangeListener = object : DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean) {
            // Only user drags write the fields, so progress changes made in code do not write back
            // into them.
            if (fromUser) {
                when (seekBar?.id) {
                    R.id.sb_brightness -> brightness = value
                    R.id.sb_saturation -> saturation = value
                    R.id.sb_sharpness -> sharpness = value
                    R.id.sb_contrast -> contrast = value
                }
            }
        }

        // The value is pushed only when the drag ends, using the bar's final progress rather than
        // the last onProgressChanged value.
        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {
            val value = seekBar!!.progress
            when (seekBar.id) {
                R.id.sb_brightness -> updateBrightness(value)
                R.id.sb_saturation -> updateSaturation(value)
                R.id.sb_sharpness -> updateSharpness(value)
                R.id.sb_contrast -> updateContrast(value)
            }
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {}
    }


    /**
     * Each arrow click moves a setting by one and pushes it at once. At a limit the value stays
     * put but is still sent: a right click at brightness 255 sends 255 again.
     */
    fun onLeftBrightnessClick(view: View) {
        brightness = if (brightness == -255) -255 else brightness - 1
        updateBrightness(brightness)
    }

    fun onRightBrightnessClick(view: View) {
        brightness = if (brightness == 255) 255 else brightness + 1
        updateBrightness(brightness)
    }

    /**
     * Saturation and contrast stop at 0 and 255, sharpness at 3 and 6, and brightness at -255 and
     * 255.
     */
    fun onLeftSaturationClick(view: View) {
        saturation = if (saturation == 0) 0 else saturation - 1
        updateSaturation(saturation)
    }

    fun onRightSaturationClick(view: View) {
        saturation = if (saturation == 255) 255 else saturation + 1
        updateSaturation(saturation)
    }

    fun onLeftSharpnessClick(view: View) {
        sharpness = if (sharpness == 3) 3 else sharpness - 1
        updateSharpness(sharpness)
    }

    fun onRightSharpnessClick(view: View) {
        sharpness = if (sharpness == 6) 6 else sharpness + 1
        updateSharpness(sharpness)
    }

    fun onLeftContrastClick(view: View) {
        contrast = if (contrast == 0) 0 else contrast - 1
        updateContrast(contrast)
    }

    fun onRightContrastClick(view: View) {
        contrast = if (contrast == 255) 255 else contrast + 1
        updateContrast(contrast)
    }

    /**
     * Sets fixed defaults and pushes each one right after it is set, so four separate setOptions
     * calls follow, in this order.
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
     * Every update writes CameraProperty, so this reads back the last pushed values and resends
     * them. Any field change not yet pushed, such as an unfinished drag, is dropped.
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
     * Keeping CameraProperty in step with what is sent means a new PropertyViewModel and recovery
     * both start from the last pushed value.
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
     * All four fields are set before any is pushed, so the panel already shows the whole Property
     * when the setOptions calls begin.
     */
    fun applyProperty(property: Property) {
        brightness = property.brightness
        saturation = property.saturation
        contrast = property.contrast
        sharpness = property.sharpness

        updateBrightness(brightness)
        updateSaturation(saturation)
        updateContrast(contrast)
        updateSharpness(sharpness)
    }

    /**
     * Snapshots the current field values, which may include a drag not yet pushed to
     * CameraProperty.
     */
    fun createProperty(): Property {
        return Property(brightness, saturation, contrast, sharpness)
    }

}
