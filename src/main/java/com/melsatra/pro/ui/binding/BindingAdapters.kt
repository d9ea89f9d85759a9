/*
 * Connects custom camera-control widgets and text fields to data-binding attributes, mostly by
 * passing a bound value straight to a setter on the view. The longer adapters attach TextWatchers
 * to exposure and interval fields. On each edit they parse the text, clamp shutter values, and
 * write the result to the static CameraProperty, CameraProperty2 or CameraPropertyTitan holders.
 * They also raise the paired interval in the given view model so it stays longer than the
 * exposure. Each adapter runs when the layout binds or a bound value changes, and the watchers
 * capture only the EditText and the view model passed at that moment.
 */
package com.melsatra.pro.ui.binding

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingListener
import androidx.databinding.InverseBindingMethod
import androidx.databinding.InverseBindingMethods

import com.melsatra.pro.model.cache.CameraProperty
import com.melsatra.pro.model.cache.CameraProperty2
import com.melsatra.pro.model.cache.CameraPropertyTitan
import com.melsatra.pro.ui.widget.HorizontalProgressWheelView
import com.melsatra.pro.viewmodel.pro1.PreviewViewModel
import com.melsatra.pro.viewmodel.pro1.VideoViewModel
import com.melsatra.pro.viewmodel.pro2.PhotoViewModel2
import com.melsatra.pro.viewmodel.pro2.PreviewViewModel2
import com.melsatra.pro.viewmodel.titan.PhotoViewModelTitan
import com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan
import com.google.android.material.tabs.TabLayout

import kotlin.jvm.JvmStatic

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

/**
 * Lets layouts use two-way binding on a Spinner's selectedItemPosition; with no event or method
 * given, data binding falls back to the default getter for the attribute and to an event attribute
 * named after it with an "AttrChanged" suffix.
 */
@InverseBindingMethods(
    InverseBindingMethod(
        type = Spinner::class,
        attribute = "android:selectedItemPosition"
    )
)
object BindingAdapters {

    @BindingAdapter("itemSelectedListener")
    @JvmStatic
    fun setOnWheelItemSelectedListener(
        wheelView: HorizontalProgressWheelView,
        itemSelectedListener: HorizontalProgressWheelView.OnWheelItemSelectedListener
    ) {
        // The wheel keeps a single listener set through this call, so binding a new listener swaps
        // out the one bound before.
        wheelView.setOnWheelItemSelectedListener(itemSelectedListener)
    }

    @BindingAdapter("progressChangeListener")
    @JvmStatic
    fun setOnProgressChangeListener(
        discreteSeekBar: DiscreteSeekBar,
        progressChangeListener: DiscreteSeekBar.OnProgressChangeListener?
    ) {
        // The listener parameter is nullable, and a null bound value is handed to the seek bar
        // unchanged.
        discreteSeekBar.setOnProgressChangeListener(progressChangeListener)
    }

    @BindingAdapter("indicatorFormatterValue")
    @JvmStatic
    fun setIndicatorFormatter(discreteSeekBar: DiscreteSeekBar, value: String) {
        // The bound string is forwarded as the format for the seek bar's value indicator.
        discreteSeekBar.setIndicatorFormatter(value)
    }

    //android:background 在 ImageView 上设置为图片资源
    @BindingAdapter("android:background")
    @JvmStatic
    fun setBackground(view: ImageView, resId: Int) {
        // Sets the image content, so the ImageView's real background drawable is not changed by
        // this adapter.
        view.setImageResource(resId)
    }

    @BindingAdapter("android:selected")
    @JvmStatic
    fun setSelected(view: ImageView, selected: Boolean) {
        view.isSelected = selected
    }

    @BindingAdapter("android:enabled")
    @JvmStatic
    fun setEnabled(view: ImageView, enabled: Boolean) {
        view.isEnabled = enabled
    }

    @BindingAdapter(
        value = ["android:onTabChanged", "android:currentTabAttrChanged"],
        requireAll = false
    )
    @JvmStatic
    fun setListeners(
        view: TabLayout,
        listener: TabLayout.OnTabSelectedListener,
        attrChange: InverseBindingListener?
    ) {
        // attrChange is non-null only when a layout binds currentTab two-way through the
        // AttrChanged attribute; then each tab callback runs the bound listener first and calls
        // onChange afterwards so binding reads the new tab back into the model. With one-way use
        // the bound listener is added directly.
        if (attrChange == null) {
            view.addOnTabSelectedListener(listener)
        } else {
            view.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    listener.onTabReselected(tab)
                    attrChange.onChange()
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    listener.onTabUnselected(tab)
                    attrChange.onChange()
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    listener.onTabSelected(tab)
                    attrChange.onChange()
                }
            })
        }
    }

    @BindingAdapter("android:textWatcher")
    @JvmStatic
    fun editTextWatcher(editText: EditText, previewViewModel: PreviewViewModel) {
        // 曝光时间｜调节长快门参数，输入的范围，
        // 防止在修改时，超过最大值的情况
        val maxShutter = if (previewViewModel.isSupport180Shutter()) 180 else 60
        // The limit is chosen once, when the adapter binds: 180 seconds if the view model reports
        // 180-second support, else 60; a later change in that support does not affect a watcher
        // already attached.
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!(s.isNullOrBlank())) {
                    // parseInt accepts only an optional sign and digits, so the field's input type
                    // must keep every other character out.
                    val shutter = Integer.parseInt(s.toString())
                    // Both bounds test the value read before any setText, so at most one clamp
                    // fires. setText calls this watcher again synchronously; the nested call sees
                    // the clamped text and does the full update, then this outer call finishes
                    // with the same clamped text. Example: typing 200 with a limit of 60 rewrites
                    // the field to 60 and stores 60.
                    if (shutter < 1) {
                        editText.setText("1")
                    }
                    if (shutter > maxShutter) {
                        editText.setText("$maxShutter")
                    }
                    if (editText.text != null && editText.text.toString().isNotBlank()) {
                        // setText leaves the cursor at the start, so it is moved to the end to
                        // keep further typing appended to the number.
                        editText.setSelection(editText.text.toString().length)
                        CameraProperty.longShutter = Integer.parseInt(editText.text.toString())
                    }
                    // Reads the field again rather than using shutter, so the interval is compared
                    // with the clamped exposure.
                    val photoTime = editText.text.toString().toLong()
                    //描述：获取当前的间隔时间
                    val curInterval = previewViewModel.getVideoInterval()
                    //描述：如果间隔时间不大于曝光时间，间隔时间设为曝光时间+2秒
                    if (curInterval <= photoTime) {
                        // Example: an exposure of 30 with a current interval of 25 gives an
                        // interval of 32; an interval of 40 is left alone. An equal interval of 30
                        // is also raised, to 32.
                        previewViewModel.setVideoInterval("${photoTime + 2}")
                    }
                    // The static holder takes the interval whether or not it was just raised, and
                    // only then is the view model told that photo values changed.
                    CameraProperty.videoInterval = previewViewModel.getVideoInterval().toLong()
                    previewViewModel.notifyPhotoValueChanged()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
        })
    }

    @BindingAdapter("android:pro2longShutterTextWatcher")
    @JvmStatic
    fun pro2longShutterTextWatcher(editText: EditText, previewViewModel: PreviewViewModel2) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!(s.isNullOrBlank())) {
                    // Same parse-and-clamp flow as the first shutter watcher, but with a fixed
                    // range of 1 to 55 seconds; the re-entrant setText call applies here too.
                    val shutter = Integer.parseInt(s.toString())
                    if (shutter < 1) {
                        editText.setText("1")
                    }
                    if (shutter > 55) {
                        editText.setText("55")
                    }
                    if (editText.text != null && editText.text.toString().isNotBlank()) {
                        editText.setSelection(editText.text.toString().length)
                        CameraProperty2.longShutter = Integer.parseInt(editText.text.toString())
                    }
                    val photoTime = editText.text.toString().toLong()
                    val curInterval = previewViewModel.getPhotoInterval()
                    // The interval is pushed out only while CameraProperty2.showLongShutter is
                    // set; otherwise the user's interval is kept even if it is shorter than the
                    // exposure. Example: exposure 30, interval 20, raw off, timelapse and isolated
                    // mode on gives 33.
                    if (CameraProperty2.showLongShutter && (curInterval <= photoTime)) {
                        //描述：raw开启时，间隔时间比曝光时间长4秒
                        if (previewViewModel.getPhotoRawEnable()) {
                            previewViewModel.setPhotoInterval("${photoTime + 4}")
                        } else {
                            //描述：延时拍照且isISOLatedMode时，间隔时间比曝光时间长3秒
                            if (previewViewModel.isPhotoTimelapse() && previewViewModel.isISOLatedMode()) {
                                previewViewModel.setPhotoInterval("${photoTime + 3}")
                            }
                            //描述：其他情况，间隔时间比曝光时间长2秒
                            else {
                                previewViewModel.setPhotoInterval("${photoTime + 2}")
                            }
                        }
                    }
                    CameraProperty2.photoInterval = previewViewModel.getPhotoInterval().toLong()
                    previewViewModel.notifyPhotoValueChanged()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
        })
    }

    @BindingAdapter("android:titanlongShutterTextWatcher")
    @JvmStatic
    fun titanlongShutterTextWatcher(editText: EditText, previewViewModel: PreviewViewModelTitan) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!(s.isNullOrBlank())) {
                    // Titan variant with the same flow, clamped to 1 to 150 seconds, writing
                    // CameraPropertyTitan and gated on that holder's showLongShutter flag.
                    val shutter = Integer.parseInt(s.toString())
                    if (shutter < 1) {
                        editText.setText("1")
                    }
                    if (shutter > 150) {
                        editText.setText("150")
                    }
                    if (editText.text != null && editText.text.toString().isNotBlank()) {
                        editText.setSelection(editText.text.toString().length)
                        CameraPropertyTitan.longShutter = Integer.parseInt(editText.text.toString())
                    }
                    val photoTime = editText.text.toString().toLong()
                    val curInterval = previewViewModel.getPhotoInterval()
                    // Example: exposure 100 with interval 100 and raw on yields 104, because the
                    // test is less-than-or-equal.
                    if (CameraPropertyTitan.showLongShutter && (curInterval <= photoTime)) {
                        //描述：raw开启时，间隔时间比曝光时间长4秒
                        if (previewViewModel.getPhotoRawEnable()) {
                            previewViewModel.setPhotoInterval("${photoTime + 4}")
                        } else {
                            //描述：延时拍照且isISOLatedMode时，间隔时间比曝光时间长3秒
                            if (previewViewModel.isPhotoTimelapse() && previewViewModel.isISOLatedMode()) {
                                previewViewModel.setPhotoInterval("${photoTime + 3}")
                            }
                            //描述：其他情况，间隔时间比曝光时间长2秒
                            else {
                                previewViewModel.setPhotoInterval("${photoTime + 2}")
                            }
                        }
                    }
                    CameraPropertyTitan.photoInterval = previewViewModel.getPhotoInterval().toLong()
                    previewViewModel.notifyPhotoValueChanged()
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
        })
    }

    @BindingAdapter("android:videoIntervalWatcher")
    @JvmStatic
    fun videoIntervalWatcher(editText: EditText, videoViewModel: VideoViewModel?) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!(s.isNullOrBlank())) {
                    // Unlike the shutter watchers there is no clamping here: the typed number is
                    // stored as the video interval as long as it parses as a Long.
                    if (editText.text != null && editText.text.toString().isNotBlank()) {
                        editText.setSelection(editText.text.toString().length)
                        CameraProperty.videoInterval = editText.text.toString().toLong()
                    }
                    // The view model may be null, in which case only the static holder is updated;
                    // the flag is never set for blank text.
                    videoViewModel?.valueChanged = true
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
        })
    }

    @BindingAdapter("android:photoIntervalWatcher")
    @JvmStatic
    fun photoIntervalWatcher(editText: EditText, photoViewModel: PhotoViewModel2?) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!(s.isNullOrBlank())) {
                    if (editText.text != null && editText.text.toString().isNotBlank()) {
                        editText.setSelection(editText.text.toString().length)
                        // Writes both the view model's observable interval and the static holder,
                        // so the two hold the same value after each non-blank edit.
                        photoViewModel?.photoInterval?.set(editText.text.toString().toLong())
                        CameraProperty2.photoInterval = editText.text.toString().toLong()
                    }
                    photoViewModel?.valueChanged = true
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
        })
    }

    @BindingAdapter("android:photoIntervalWatcher")
    @JvmStatic
    fun photoIntervalWatcher(editText: EditText, photoViewModel: PhotoViewModelTitan?) {
        editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (!(s.isNullOrBlank())) {
                    if (editText.text != null && editText.text.toString().isNotBlank()) {
                        editText.setSelection(editText.text.toString().length)
                        photoViewModel?.photoInterval?.set(editText.text.toString().toLong())
                        CameraPropertyTitan.photoInterval = editText.text.toString().toLong()
                    }
                    photoViewModel?.valueChanged = true
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {

            }
        })
    }

    /**
     * The three dsb setters forward bound values as they are; none of them checks the value
     * against the others, so bind min, max and value consistently.
     */
    @BindingAdapter("app:dsb_max")
    @JvmStatic
    fun setDsbMax(seekBar: DiscreteSeekBar, value: Int) {
        seekBar.max = value
    }

    @BindingAdapter("dsb_min")
    @JvmStatic
    fun setDsbMin(seekBar: DiscreteSeekBar, value: Int) {
        seekBar.min = value
    }

    @BindingAdapter("app:dsb_value")
    @JvmStatic
    fun setDsbValue(seekBar: DiscreteSeekBar, value: Int) {
        seekBar.progress = value
    }

    @BindingAdapter("android:src")
    @JvmStatic
    fun setSrc(view: ImageView, resId: Int) {
        // Same call as setBackground, so on an ImageView both android:src and android:background
        // set the displayed image.
        view.setImageResource(resId)
    }
}
