/*
 * Keeps the exposure panel's visible state in step with the camera's 3A exposure settings, and
 * pushes each change to the camera as a named option through ProCamera.setOptions. The chosen mode
 * name (modeStr) and the shared CameraProperty values are the source of truth. Wheel and seekbar
 * callbacks store a value in CameraProperty and send it. Mode changes rebuild the mode, ISO and
 * shutter lists, send aaa_mode, and resend that mode's values once the camera answers DONE.
 * Callers rebuild the mode list (updateExposureModeArray, updateShutterIndex) before indices into
 * it are read.
 */
package com.melsatra.pro.viewmodel

import android.app.Activity
import android.content.Context
import android.databinding.Bindable
import android.databinding.InverseBindingMethod
import android.databinding.InverseBindingMethods
import android.databinding.ObservableArrayList
import android.databinding.ObservableInt
import android.view.View
import android.widget.Spinner

import com.melsatra.pro.Constants
import com.melsatra.pro.R
import com.melsatra.pro.api.CameraProperty
import com.melsatra.pro.api.ProCamera
import com.melsatra.pro.widget.HorizontalProgressWheelView
import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.ResponseState
import com.melsatra.prosdk.api.bean.OptionsParam
import com.melsatra.prosdk.api.entity.ErrorEntity
import com.melsatra.prosdk.camera.EXPOSURE
import com.melsatra.prosdk.camera.ISO
import com.melsatra.prosdk.camera.SHUTTER
import com.melsatra.prosdk.camera.WB
import com.melsatra.template.Exposure
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.tapadoo.alerter.Alerter

import io.reactivex.Observable
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.TimeUnit

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

import timber.log.Timber

/**
 * Registers the Spinner's selectedItemPosition for two-way data binding, so a layout can bind the
 * exposure-mode spinner's position both ways.
 */
@InverseBindingMethods(value = [
    (InverseBindingMethod(type = Spinner::class, attribute = "android:selectedItemPosition"))
])
class ExposureViewModel(context: Context) : ViewModel(context) {

    // Compensation in steps of 1/32 EV; for example, 48 means +1.5 EV. Setting the same value
    // again still notifies, but it only marks the panel as changed when the value differs.
    @Bindable
    var ev: Int = 0
        set(value) {
            if (field != value) {
                setValueChanged(true)
            }
            field = value
            notifyPropertyChanged(11)
        }

    // Compensation shown in EV with one decimal place. It is kept separate from ev so that a drag
    // can update the label without sending anything.
    @Bindable
    var tvEvValue = 0.0f
        set(value) {
            field = value
            notifyPropertyChanged(45)
        }

    // Index into isoCapList; index 0 means no cap.
    @Bindable
    var isoCapSelectIndex: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(20)
        }

    // Holds a View visibility constant and mirrors it into CameraProperty.showLongShutter: GONE
    // gives false and VISIBLE gives true. Any other value leaves the flag as it was. The callback
    // always receives the flag's resulting value.
    @Bindable
    var showLongShutter: Int = View.GONE
        set(value) {
            field = value
            if (field == View.GONE) {
                CameraProperty.showLongShutter = false
            } else if (field == View.VISIBLE) {
                CameraProperty.showLongShutter = true
            }
            showLongShutterCallback?.invoke(CameraProperty.showLongShutter)
            notifyPropertyChanged(39)
        }

    // Wheel label lists loaded from resources once at construction. updateIsoList and
    // updateShutterList later pick one of them by mode and tab, and the setters and the long
    // shutter checks compare against these same list references.
    private var ISO_CAP: List<String> =
        context.resources.getStringArray(R.array.iso_cap).asList()
    private var ISO_LIST: List<String> =
        context.resources.getStringArray(R.array.iso).asList()
    private var ISO_PRIORITY: List<String> =
        context.resources.getStringArray(R.array.iso_priority).asList()
    private var SHUTTER_LIST: List<String> =
        context.resources.getStringArray(R.array.shutter).asList()
    private var SHUTTER_PRIORITY: List<String> =
        context.resources.getStringArray(R.array.shutter_priority).asList()
    private var LONG_SHUTTER: List<String> =
        context.resources.getStringArray(R.array.long_shutter).asList()
    private var FIVE_FPS_SHUTTER: List<String> =
        context.resources.getStringArray(R.array.five_fps_shutter).asList()
    private var BURST_SHUTTER: List<String> =
        context.resources.getStringArray(R.array.burst_shutter).asList()

    // 高帧率全景拍摄支持的 shutter
    private var HIGH_FPS_PANO_SHUTTER: List<String> =
        context.resources.getStringArray(R.array.high_fps_pano_shutter).asList()

    // 高帧率 3D 拍摄的 shutter
    private var HIGH_FPS_3D_SHUTTER: List<String> =
        context.resources.getStringArray(R.array.high_fps_3d_shutter).asList()

    // When true, the next updateExposureModeArray call clears the flag and only refreshes the UI
    // for the current modeIndex, without rebuilding the mode list.
    var applyTemplate = false

    val showExposure = ObservableInt(View.GONE)
    val spExposureMode = ObservableArrayList<String>()
    // The long shutter value sent when the first entry of LONG_SHUTTER is chosen; recoveryShutter
    // and applyShutter restore it.
    val longShutter: ObservableInt = ObservableInt(1)
    // Per instance, so the long shutter tip is shown at most once in this view model's lifetime.
    private var hasLongShutterTips: Boolean = false
    var showLongShutterCallback: ((Boolean) -> Unit)? = null

    // Maps each shutter label to the value the camera expects. The setters search it by value,
    // while processShutter and getBurstShutterValue look values up by label.
    private val shutterMap: HashMap<String, Int> =
        SHUTTER.initShutterMap(context.getString(R.string.long_shutter))

    // White balance map whose entries wbSelectIndex matches by value and whose keys become wheel
    // positions through getWbSelectIndexByKey.
    private val supportWbMap =
        if (isSupport3200K()) WB.wbMapSupport3200 else WB.wbMap

    // Index into spExposureMode, persisted in CameraProperty.aaaModeSelectedIndex. The value -1,
    // which an empty spinner selection can give, becomes 0. The change check uses the raw value
    // before that coercion. Every assignment rebuilds the shown controls and sends aaa_mode
    // through updateModeUI.
    @Bindable
    var modeIndex: Int = CameraProperty.aaaModeSelectedIndex
        set(value) {
            if (field != value) {
                setValueChanged(true)
            }
            field = if (value == -1) 0 else value
            CameraProperty.aaaModeSelectedIndex = field
            Timber.i("mode modeIndex=$field")
            updateModeUI(field)
        }

    // Dispatches on the mode's display name rather than its index, because the mode lists differ
    // by tab and flags. If position is outside the list, the exception falls back to auto mode,
    // and aaa_mode is still sent.
    private fun updateModeUI(position: Int) {
        try {
            // Writes the companion modeStr, which updateISO, updateShutter and updateLongShutter
            // check before they send anything.
            modeStr = spExposureMode[position]
            when (modeStr) {
                context.getString(R.string.auto) -> showAuto()
                context.getString(R.string.isolated_exposure) -> showIsolated()
                context.getString(R.string.manual) -> showManual()
                context.getString(R.string.iso_priority) -> showISOPriority()
                context.getString(R.string.shutter_priority) -> showShutterPriority()
            }
            updateAAAMode()
        } catch (e: Exception) {
            Timber.e(e)
            CameraProperty.aaaMode = EXPOSURE.AAA_MODE_AUTO.value
            updateAAAMode()
        }
    }

    // ISO cap applies only in auto and isolated modes; spExposureMode[modeIndex] must be in range.
    private fun canSendISOCapValue(): Boolean {
        return when (spExposureMode[modeIndex]) {
            context.getString(R.string.auto),
            context.getString(R.string.isolated_exposure),
            -> true
            else -> false
        }
    }

    // Auto mode shows EV and WB, hides ISO and shutter, and reloads the EV and WB controls from
    // the stored CameraProperty values.
    private fun showAuto() {
        Timber.i("showAuto() aaaMode=${CameraProperty.aaaMode}, modeIndex=$modeIndex")
        CameraProperty.aaaMode = EXPOSURE.AAA_MODE_AUTO.value
        if (isSupportISOCap()) {
            showIsoCap.set(View.VISIBLE)
            isoCapSelectIndex = CameraProperty.isoCap
        } else {
            showIsoCap.set(View.GONE)
        }
        showEv.set(View.VISIBLE)
        showWb.set(View.VISIBLE)
        ev = CameraProperty.ev
        wbSelectIndex = CameraProperty.wb
        showIso.set(View.GONE)
        showShutter.set(View.GONE)
    }

    // Same controls as auto mode; only the aaaMode value sent to the camera differs.
    private fun showIsolated() {
        Timber.i("showIsolated()")
        CameraProperty.aaaMode = EXPOSURE.AAA_MODE_ISOLATED.value
        if (isSupportISOCap()) {
            showIsoCap.set(View.VISIBLE)
            isoCapSelectIndex = CameraProperty.isoCap
        } else {
            showIsoCap.set(View.GONE)
        }
        showEv.set(View.VISIBLE)
        showWb.set(View.VISIBLE)
        ev = CameraProperty.ev
        wbSelectIndex = CameraProperty.wb
        showIso.set(View.GONE)
        showShutter.set(View.GONE)
    }

    // Manual mode hides EV and ISO cap. WB is shown only when ProCamera reports manual WB support
    // for this ROM version. The ISO and shutter lists are rebuilt for the current mode and tab.
    private fun showManual() {
        Timber.i("showManual()")
        CameraProperty.aaaMode = EXPOSURE.AAA_MODE_MANUAL.value
        showIsoCap.set(View.GONE)
        showEv.set(View.GONE)
        if (ProCamera.isSupportExposureManualWB(Constants.romVersion)) {
            showWb.set(View.VISIBLE)
            wbSelectIndex = CameraProperty.wb
        } else {
            showWb.set(View.GONE)
        }

        showIso.set(View.VISIBLE)
        updateIsoList()
        showShutter.set(View.VISIBLE)
        updateShutterList()
    }

    // The tip appears only when the mode is actually entering ISO priority and no other alert is
    // on screen. The context must be an Activity for Alerter.
    private fun showISOPriority() {
        Timber.i("showISOPriority() aaaMode=%s", CameraProperty.aaaMode)
        if (CameraProperty.aaaMode != EXPOSURE.AAA_MODE_ISO_PRIORITY.value
            && !Alerter.isShowing()
        ) {
            Alerter.create(context as Activity)
                .setText(R.string.iso_shutter_priority_tips)
                .setBackgroundColorRes(R.color.colorAccent)
                .show()
        }
        CameraProperty.aaaMode = EXPOSURE.AAA_MODE_ISO_PRIORITY.value
        showIsoCap.set(View.GONE)
        showShutter.set(View.GONE)
        showIso.set(View.VISIBLE)
        updateIsoList()
        showEv.set(View.VISIBLE)
        showWb.set(View.VISIBLE)
        ev = CameraProperty.ev
        // Re-derives the label from ev, because showISOPriority does not otherwise refresh
        // tvEvValue.
        tvEvValue = formatEvValue(ev).toFloat()
        wbSelectIndex = CameraProperty.wb
    }

    // Shows the shutter wheel with the list that updateShutterListForShutterPriority picks, and
    // keeps EV and WB visible as ISO priority does.
    private fun showShutterPriority() {
        Timber.i("showShutterPriority() aaaMode=${CameraProperty.aaaMode}")
        if (CameraProperty.aaaMode != EXPOSURE.AAA_MODE_SHUTTER_PRIORITY.value
            && !Alerter.isShowing()
        ) {
            Alerter.create(context as Activity)
                .setText(R.string.iso_shutter_priority_tips)
                .setBackgroundColorRes(R.color.colorAccent)
                .show()
        }
        CameraProperty.aaaMode = EXPOSURE.AAA_MODE_SHUTTER_PRIORITY.value
        showIsoCap.set(View.GONE)
        showIso.set(View.GONE)
        showShutter.set(View.VISIBLE)
        updateShutterList()
        showEv.set(View.VISIBLE)
        showWb.set(View.VISIBLE)
        ev = CameraProperty.ev
        wbSelectIndex = CameraProperty.wb
    }

    // Converts 1/32 EV steps to an EV string: 48 gives "1.5" and -16 gives "-0.5". The fixed
    // locale keeps the decimal point a dot, so callers can parse the result back with toFloat.
    private fun formatEvValue(value: Int): String {
        return String.format(Locale.CHINA, "%.1f", value / 32.0f)
    }

    // During a drag only the label follows the user. ev is set and sent once, when tracking stops.
    @Bindable
    val progressChangeListener: DiscreteSeekBar.OnProgressChangeListener =
        object : DiscreteSeekBar.OnProgressChangeListener {
            override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean) {
                if (fromUser) {
                    tvEvValue = formatEvValue(value).toFloat()
                }
            }

            override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {
                // Converts back to 1/32 steps: a label of 0.7 gives round(22.4) = 22.
                ev = Math.round(tvEvValue * 32)
                updateEv(ev)
            }
        }

    // Steps the label down by 0.1 EV and stops at exactly -5.0. DecimalFormat(".0") trims float
    // noise, so 1.0 - 0.1 becomes ".9", which parses as 0.9. The result is sent as round(0.9 * 32)
    // = 29.
    fun onLeftEvClick(view: View) {
        tvEvValue = if (tvEvValue == -5.0f) {
            -5.0f
        } else {
            val oneDecimalPlaces =
                DecimalFormat(".0", DecimalFormatSymbols(Locale.CHINA))
            val value = oneDecimalPlaces.format(tvEvValue - 0.1f)
            value.toFloat()
        }
        ev = Math.round(tvEvValue * 32)
        updateEv(ev)
    }

    // Mirror of onLeftEvClick: steps up by 0.1 EV and stops at exactly 5.0.
    fun onRightEvClick(view: View) {
        tvEvValue = if (tvEvValue == 5.0f) {
            5.0f
        } else {
            val oneDecimalPlaces =
                DecimalFormat(".0", DecimalFormatSymbols(Locale.CHINA))
            val value = oneDecimalPlaces.format(tvEvValue + 0.1f)
            value.toFloat()
        }
        ev = Math.round(tvEvValue * 32)
        updateEv(ev)
    }

    // WB wheel labels, taken from the 3200K array when that is supported so that they match
    // supportWbMap.
    @Bindable
    var wbList: List<String> = if (isSupport3200K()) {
        context.resources.getStringArray(R.array.wb_support_3200).asList()
    } else {
        context.resources.getStringArray(R.array.wb).asList()
    }
        set(value) {
            field = value
            notifyPropertyChanged(51)
        }

    // Turns a supportWbMap key into a wheel position. When the map has exactly six entries the key
    // is used as the position as it is. Otherwise the position is the ordinal of the last WB enum
    // entry whose value equals the key.
    private fun getWbSelectIndexByKey(wbKey: Int): Int {
        return if (supportWbMap.size != 6) {
            indexOfWB(wbKey)
        } else {
            wbKey
        }
    }

    private fun indexOfWB(wbValue: Int): Int {
        // last throws NoSuchElementException when no WB entry has this value.
        val last = WB.values().last { wb -> wb.value == wbValue }
        return last.ordinal
    }

    // The setter takes a WB value, not an index. It finds the map entries with that value and
    // stores the wheel position of their key. If no entry matches, the previous position stays,
    // but listeners are still notified.
    @Bindable
    var wbSelectIndex = CameraProperty.DEFAULT_PROP_WB
        set(value) {
            supportWbMap.filter {
                it.value == value
            }.forEach {
                field = getWbSelectIndexByKey(it.key)
            }
            notifyPropertyChanged(52)
        }

    // Routes a settled wheel selection by view id to the handler that stores and sends it. Every
    // selection marks the panel as changed, even when the position is unchanged.
    @Bindable
    val itemSelectedListener: HorizontalProgressWheelView.OnWheelItemSelectedListener =
        object : HorizontalProgressWheelView.OnWheelItemSelectedListener {
            override fun onWheelItemSelected(wheelView: HorizontalProgressWheelView?, position: Int) {
                setValueChanged(true)
                when (wheelView?.id) {
                    R.id.wv_iso_cap -> processIsoCapSelected(position)
                    R.id.wv_iso -> processIsoSelected(position)
                    R.id.wv_shutter -> processShutter(position)
                    R.id.wv_wb -> processWbSelected(position)
                }
            }

            override fun onWheelItemChanged(wheelView: HorizontalProgressWheelView?, position: Int) {
            }
        }

    // Returns null unless ISO cap is supported and the mode is auto or isolated. Index 0 means no
    // cap and yields 0. Any other index is parsed as an integer from its isoCapList label.
    fun getISOCapValue(): Int? {
        if (isSupportISOCap() && canSendISOCapValue()) {
            return if (CameraProperty.isoCap == 0) {
                0
            } else {
                isoCapList[CameraProperty.isoCap].toInt()
            }
        }

        return null
    }

    @Bindable
    var isoCapList = ISO_CAP
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }

    // View visibility constants driving each control row; the show* methods set them per mode.
    val showIsoCap = ObservableInt(View.VISIBLE)
    // Selectable ranges always span the whole current list, and they are reset whenever the list
    // is swapped.
    var isoCapMinSelectableIndex = ObservableInt(0)
    var isoCapMaxSelectableIndex = ObservableInt(isoCapList.size - 1)

    @Bindable
    var isoList = ISO_LIST
        set(value) {
            field = value
            notifyPropertyChanged(21)
        }

    var showEv = ObservableInt(View.VISIBLE)
    var showWb = ObservableInt(View.VISIBLE)

    // The setter takes an ISO value found in ISO.isoMap and stores the index of its label in
    // isoList. If the label is not in the current list, it falls back to index 2 and resets
    // CameraProperty.iso to the default. A value missing from isoMap leaves the index unchanged.
    @Bindable
    var isoSelectIndex = CameraProperty.DEFAULT_PROP_ISO
        set(value) {
            ISO.isoMap.filter {
                it.value == value
            }.forEach {
                field = isoList.indexOf(it.key)
                if (field == -1) {
                    field = 2
                    CameraProperty.iso = CameraProperty.DEFAULT_PROP_ISO
                }
            }
            notifyPropertyChanged(22)
        }

    var showIso = ObservableInt(View.VISIBLE)
    var showShutter = ObservableInt(View.VISIBLE)

    // Current shutter label list. Code tests identity against LONG_SHUTTER and SHUTTER_PRIORITY to
    // decide long shutter handling.
    @Bindable
    var shutterList = SHUTTER_LIST
        set(value) {
            field = value
            notifyPropertyChanged(40)
        }

    // The setter takes a shutter value, not an index. It stores the index of that value's label in
    // shutterList. A label missing from the list falls back to index 10 with the default shutter
    // on LONG_SHUTTER, or to index 0 otherwise, and the stored shutter is resent. Afterwards
    // CameraProperty.shutter is overwritten with the value at the resulting index.
    @Bindable
    var shutterSelectIndex = CameraProperty.DEFAULT_PROP_SHUTTER
        set(value) {
            shutterMap.filter {
                it.value == value
            }.forEach {
                field = shutterList.indexOf(it.key)
                Timber.i("shutterSelectIndex =$field")
                if (field == -1) {
                    field = if (shutterList == LONG_SHUTTER) {
                        CameraProperty.shutter = CameraProperty.DEFAULT_PROP_SHUTTER
                        10
                    } else {
                        Timber.i("shutter reset: $shutterList")
                        0
                    }
                    updateShutter(CameraProperty.shutter)
                }
            }
            Timber.i("shutter value: $value")
            // Throws IndexOutOfBounds if field is outside the current list, for example a stale
            // index after the list was swapped for a shorter one.
            shutterMap[shutterList[field]]?.let {
                CameraProperty.shutter = it
            }
            notifyPropertyChanged(41)
        }

    var isoMinSelectableIndex = ObservableInt(0)
    var isoMaxSelectableIndex = ObservableInt(isoList.size - 1)
    var shutterMinSelectableIndex = ObservableInt(0)
    var shutterMaxSelectableIndex = ObservableInt(shutterList.size - 1)

    // Maps a wheel position to its label and value, and moves the selection before sending.
    // Sending goes through setOptionsWithFixFrequency, and updateShutter or updateLongShutter then
    // applies the mode gate.
    private fun processShutter(position: Int) {
        val key = shutterList[position]
        val value = shutterMap.getValue(key)
        shutterSelectIndex = value

        // long shutter
        when {
            shutterList == LONG_SHUTTER -> {
                Timber.i("shutter pos with long shutter=$position")
                // On LONG_SHUTTER, positions 0 to 9 trigger the one-time long shutter tip.
                // Position 0 is the entry that switches to the separate long shutter value.
                if (!hasLongShutterTips && position < 10) {
                    hasLongShutterTips = true
                    showLongShutterAlert()
                }
                // Position 0 shows the long shutter control and sends longShutter's value instead
                // of the wheel value. Every other position hides that control and sends the normal
                // shutter.
                if (position == 0) {
                    showLongShutter = View.VISIBLE
                    setOptionsWithFixFrequency(longShutter.get()) { updateLongShutter(it) }
                } else {
                    showLongShutter = View.GONE
                    setOptionsWithFixFrequency(value) { updateShutter(it) }
                }
            }
            shutterList == SHUTTER_PRIORITY -> {
                // On SHUTTER_PRIORITY the tip threshold is position 11 instead of 10, and no long
                // shutter entry is handled.
                if (!hasLongShutterTips && position < 11) {
                    hasLongShutterTips = true
                    showLongShutterAlert()
                }
                Timber.i("shutter key=$key, value=$value")
                setOptionsWithFixFrequency(value) {
                    Timber.i("shutter key exec value: $it")
                    updateShutter(it)
                }
            }
            else -> {
                Timber.i("shutter key=$key, value=$value")
                setOptionsWithFixFrequency(value) {
                    Timber.i("shutter key exec value: $it")
                    updateShutter(it)
                }
            }
        }
    }

    // Requires the context to be an Activity.
    private fun showLongShutterAlert() {
        Alerter.create(context as Activity)
            .setText(R.string.long_shutter_tips)
            .setBackgroundColorRes(R.color.error_color)
            .show()
    }

    // Looks the label up in CameraProperty.isoCapMap; getValue throws if the label is missing.
    // updateISOCap receives the mapped value and treats it as an index into isoCapList.
    private fun processIsoCapSelected(position: Int) {
        Timber.i("processIsoCapSelected: modeIndex=$position")
        setOptionsWithFixFrequency(CameraProperty.isoCapMap.getValue(isoCapList[position])) {
            updateISOCap(it)
        }
    }

    // Converts the wheel position to a WB value before storing and sending.
    private fun processWbSelected(position: Int) {
        setOptionsWithFixFrequency(getWbValueByPosition(position)) {
            updateWB(it)
        }
    }

    // Builds a new one-item stream on each call, so separate calls are not merged with one
    // another. execFunc runs on the main thread with the value passed in.
    private fun setOptionsWithFixFrequency(value: Int, execFunc: (Int) -> Unit) {
        Observable.just(value).debounce(UPDATE_FREQUENCY, TimeUnit.MILLISECONDS).take(1)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                execFunc(value)
            }
    }

    // Inverse of getWbSelectIndexByKey: a six-entry map uses the position as the value. Otherwise
    // the position is read as a WB enum ordinal.
    private fun getWbValueByPosition(position: Int): Int {
        return if (supportWbMap.size != 6) {
            valueOfWB(position)
        } else {
            position
        }
    }

    // last throws NoSuchElementException when the position is not a WB ordinal.
    private fun valueOfWB(position: Int): Int {
        return WB.values().last { wb -> wb.ordinal == position }.value
    }

    // getValue throws NoSuchElementException if the label is missing from ISO.isoMap.
    private fun processIsoSelected(position: Int) {
        setOptionsWithFixFrequency(ISO.isoMap.getValue(isoList[position])) { updateISO(it) }
    }

    // Rebuilds the mode list for the current tab and flags and keeps the same mode by name. For
    // example, if manual was selected and the new list lacks it, indexOfExposure returns 0 and the
    // first mode is used. The modeIndex assignment already runs updateModeUI, so the final call
    // refreshes the UI a second time.
    fun updateExposureModeArray(isHdr: Boolean, isTimelapse: Boolean) {
        Timber.i("exposure mode index before--->: $modeIndex")
        if (applyTemplate) {
            applyTemplate = false
            updateModeUI(modeIndex)
            return
        }
        // The guard keeps the previous name when the index no longer fits the old list.
        if (modeIndex < spExposureMode.size) { // 临时保存之前的状态信息
            modeStr = spExposureMode[modeIndex]
        }
        Timber.i("exposure mode str before--->: $modeStr")
        reInitExposureModeList(isHdr, isTimelapse)
        Timber.i("exposure spExposureMode---->=$spExposureMode")
        Timber.i("exposure modeIndex---->=$modeIndex")
        modeIndex = indexOfExposure(modeStr)
        // Non-auto modes need the ISO and shutter lists that fit the new tab before the UI is
        // rebuilt.
        if (!isAutoOrISOLatedMode(modeIndex)) {
            updateShutterList()
            updateIsoList()
        }
        updateModeUI(modeIndex)
    }

    // Fills spExposureMode from resource arrays chosen by tab, P-mode support and the HDR or
    // timelapse flags. A tab position other than 0, 1 or 2 leaves the list empty, and later index
    // reads then fail or fall back.
    private fun reInitExposureModeList(isHdr: Boolean, isTimelapse: Boolean) {
        spExposureMode.clear()
        when (PreviewViewModel.currentIconPosition) {
            // photo
            0 -> {
                if (isSupportPMode()) {
                    spExposureMode.addAll(
                        if (isHdr) {
                            context.resources.getStringArray(R.array.exposure_photo_hdr_mode)
                        } else {
                            context.resources.getStringArray(R.array.exposure_photo_mode)
                        }
                    )
                } else {
                    spExposureMode.addAll(
                        if (isHdr) {
                            context.resources.getStringArray(R.array.exposure_photo_hdr_mode_before)
                        } else {
                            context.resources.getStringArray(R.array.exposure_photo_mode_before)
                        }
                    )
                }
            }
            // video
            1 -> {
                if (isTimelapse) {
                    reInitTimelapseExposureMode()
                } else {
                    reInitVideoNormalExposureMode()
                }
            }
            // live
            2 -> reInitLiveExposureMode()
        }
    }

    companion object {
        /**
         * Value passed to debounce in setOptionsWithFixFrequency, in milliseconds.
         */
        const val UPDATE_FREQUENCY = 600L

        /**
         * Display name of the selected mode. It lives in the companion, so every instance shares
         * it, and it survives instance recreation. An empty string tells updateModeIndex to take
         * the name from the list.
         */
        var modeStr: String = ""
    }

    // With HDR on, some tab switches (photo to video or live, live to photo, and timelapse video
    // to photo) re-resolve modeIndex from the remembered name. In every case aaa_mode is resent.
    fun updateExposureModeIndex(isHdr: Boolean, isTimelapse: Boolean) {
        if (isHdr) {
            Timber.i("exposure mode aaaMode: ${CameraProperty.aaaMode}")
            Timber.i("exposure mode aaaMode index: ${CameraProperty.aaaModeSelectedIndex}")
            when (PreviewViewModel.lastIconPosition) {
                0 -> {
                    when (PreviewViewModel.currentIconPosition) {
                        1, 2 -> {
                            modeIndex = indexOfExposure(modeStr)
                        }
                    }
                }
                2 -> {
                    if (PreviewViewModel.currentIconPosition == 0) {
                        modeIndex = indexOfExposure(modeStr)
                    }
                }
                1 -> {
                    if (PreviewViewModel.currentIconPosition == 0 && isTimelapse) {
                        modeIndex = indexOfExposure(modeStr)
                    }
                }
            }
        }
        Timber.i("exposure list: $spExposureMode")
        Timber.i("exposure mode index: $modeIndex")

        notifyPropertyChanged(29)
        updateAAAMode()
    }

    // Missing names map to index 0, the list's first mode.
    private fun indexOfExposure(exposureName: String): Int {
        val index = spExposureMode.indexOf(exposureName)
        Timber.i("exposure indexOfExposure index: $index")
        return if (index < 0) 0 else index
    }

    // Rebuilds the mode list for the tab. On normal video and on live it raises a below-default
    // shutter to the default. It then rebuilds the shutter list for the current mode and
    // re-resolves modeIndex from modeStr.
    fun updateShutterIndex(isHdr: Boolean, isTimelapse: Boolean) {
        when (PreviewViewModel.currentIconPosition) {
            0 -> {
                if (isHdr) {
                    reInitHdrExposureMode()
                } else {
                    if (isTimelapse) {
                        reInitTimelapseExposureMode()
                    }
                }
            }

            1 -> {
                if (isTimelapse) {
                    reInitTimelapseExposureMode()
                } else {
                    reInitVideoNormalExposureMode()
                    updateDefaultShutterIndex()
                }
            }

            2 -> {
                updateDefaultShutterIndex()
            }
        }
        updateShutterList()
        Timber.i("exposure shutterList=: $shutterList")
        Timber.i("exposure shutterSelectIndex=: $shutterSelectIndex")
        updateModeIndex()
    }

    // Shutter values at or below the default are raised to it, and the long shutter flag is
    // cleared, without sending anything.
    fun defaultShutter() {
        if (CameraProperty.shutter <= CameraProperty.DEFAULT_PROP_SHUTTER) {
            CameraProperty.shutter = CameraProperty.DEFAULT_PROP_SHUTTER
            CameraProperty.showLongShutter = false
        }
    }

    // A blank modeStr is taken from the list at modeIndex. Otherwise the name wins and modeIndex
    // follows it, which also rebuilds the UI through the setter. aaa_mode is sent again either
    // way.
    fun updateModeIndex() {
        Timber.i("exposure spExposureMode=: $spExposureMode")
        Timber.i("exposure modeIndex=: ${modeIndex}, modeStr=${modeStr}")
        if (modeStr.isBlank()) {
            if (modeIndex < spExposureMode.size) {
                modeStr = spExposureMode[modeIndex]
            }
        } else {
            modeIndex = indexOfExposure(modeStr)
        }
        updateAAAMode()
    }

    private fun reInitLiveExposureMode() {
        reInitVideoNormalExposureMode()
    }

    fun reInitVideoNormalExposureMode() {
        spExposureMode.clear()
        spExposureMode.addAll(context.resources.getStringArray(R.array.exposure_mode))
    }

    fun reInitTimelapseExposureMode() {
        spExposureMode.clear()
        if (isSupportPMode()) {
            spExposureMode.addAll(context.resources.getStringArray(R.array.exposure_video_timelapse_mode))
        } else {
            spExposureMode.addAll(context.resources.getStringArray(R.array.exposure_video_timelapse_mode_before))
        }
    }

    // Photo's normal mode list is the timelapse mode list.
    fun reInitPhotoNormalExposureMode() {
        reInitTimelapseExposureMode()
    }

    fun reInitHdrExposureMode() {
        spExposureMode.clear()
        if (isSupportPMode()) {
            spExposureMode.addAll(context.resources.getStringArray(R.array.exposure_photo_hdr_mode))
        } else {
            spExposureMode.addAll(context.resources.getStringArray(R.array.exposure_photo_hdr_mode_before))
        }
    }

    // Assigns the value to the setter, which converts it to a list index.
    private fun updateDefaultShutterIndex() {
        if (CameraProperty.shutter < CameraProperty.DEFAULT_PROP_SHUTTER) {
            CameraProperty.shutter = CameraProperty.DEFAULT_PROP_SHUTTER
            shutterSelectIndex = CameraProperty.DEFAULT_PROP_SHUTTER
        }
    }

    // ISO priority uses its own label list. Reassigning isoSelectIndex re-finds the stored ISO in
    // the new list, or falls back as its setter describes.
    private fun updateIsoList() {
        isoList = if (spExposureMode[modeIndex] == context.getString(R.string.iso_priority)) {
            ISO_PRIORITY
        } else {
            ISO_LIST
        }
        isoMinSelectableIndex.set(0)
        isoMaxSelectableIndex.set(isoList.size - 1)
        isoSelectIndex = CameraProperty.iso
    }

    private fun hideLongShutter() {
        if (showLongShutter == View.VISIBLE) {
            showLongShutter = View.GONE
        }
    }

    // Returns early if modeIndex is outside the list. Otherwise it picks the shutter list by mode,
    // resets the selectable range, and restores the selection through recoveryShutter. Any list
    // other than LONG_SHUTTER hides the long shutter control, which also clears
    // CameraProperty.showLongShutter.
    fun updateShutterList() {
        if (modeIndex >= spExposureMode.size) {
            return
        }
        val modeStr = spExposureMode[modeIndex]
        shutterList = when (modeStr) {
            context.getString(R.string.manual) -> updateShutterListForManualMode()
            context.getString(R.string.shutter_priority) -> updateShutterListForShutterPriority()
            else -> SHUTTER_LIST
        }
        Timber.i("updateShutterList() shutterSelectIndex=$shutterSelectIndex")
        Timber.i("updateShutterList() shutter=${CameraProperty.shutter}")
        if (shutterList != LONG_SHUTTER) {
            hideLongShutter()
        }
        shutterMinSelectableIndex.set(0)
        shutterMaxSelectableIndex.set(shutterList.size - 1)
        recoveryShutter()
    }

    // Photo with photoMode 3 uses the burst list and other photo modes use the long shutter list.
    // Video picks by videoMode and content type. Unknown video modes or content types throw
    // RuntimeException. Tabs other than photo or video get the default list.
    private fun updateShutterListForManualMode(): List<String> {
        return when (PreviewViewModel.currentIconPosition) {
            0 -> {
                // burst
                if (CameraProperty.photoMode == 3) {
                    BURST_SHUTTER
                } else {
                    LONG_SHUTTER
                }
            }
            1 -> {
                when (CameraProperty.videoMode) {
                    0 -> {
                        // FIVE_FPS_SHUTTER is used only with 8K 5fps support, content type 0 and
                        // videoSingleResolution 1; any other combination gets the default list.
                        if (isSupport8k5fps()) {
                            if (CameraProperty.videoContentType == 0) {
                                // panoramic
                                if (CameraProperty.videoSingleResolution == 1) {
                                    FIVE_FPS_SHUTTER
                                } else {
                                    SHUTTER_LIST
                                }
                            } else {
                                SHUTTER_LIST
                            }
                        } else {
                            SHUTTER_LIST
                        }
                    }
                    // high frame rate
                    1 -> {
                        when (CameraProperty.videoContentType) {
                            0 -> HIGH_FPS_PANO_SHUTTER
                            1 -> HIGH_FPS_3D_SHUTTER
                            else -> throw RuntimeException("not exist video content type")
                        }
                    }
                    2 -> LONG_SHUTTER
                    else -> throw RuntimeException("not exist video mode")
                }
            }
            else -> SHUTTER_LIST
        }
    }

    // Outside photo, and in photo except photoMode 3 (burst), the list is SHUTTER_PRIORITY.
    private fun updateShutterListForShutterPriority(): List<String> {
        return if (PreviewViewModel.currentIconPosition != 0) {
            SHUTTER_PRIORITY
        } else {
            if (CameraProperty.photoMode == 3) {
                BURST_SHUTTER
            } else {
                SHUTTER_PRIORITY
            }
        }
    }

    // Finds the stored aaaMode's name in the current list. If the name is absent, it falls back to
    // the saved aaaModeSelectedIndex. Unknown aaaMode values map to index 0.
    private fun recoveryMode() {
        val index = when (CameraProperty.aaaMode) {
            EXPOSURE.AAA_MODE_AUTO.value -> spExposureMode.indexOf(context.getString(R.string.auto))
            EXPOSURE.AAA_MODE_MANUAL.value -> spExposureMode.indexOf(context.getString(R.string.manual))
            EXPOSURE.AAA_MODE_ISOLATED.value -> spExposureMode.indexOf(context.getString(R.string.isolated_exposure))
            EXPOSURE.AAA_MODE_SHUTTER_PRIORITY.value -> spExposureMode.indexOf(context.getString(R.string.shutter_priority))
            EXPOSURE.AAA_MODE_ISO_PRIORITY.value -> spExposureMode.indexOf(context.getString(R.string.iso_priority))
            else -> 0
        }
        modeIndex = if (index == -1) {
            CameraProperty.aaaModeSelectedIndex
        } else {
            index
        }
    }

    // A long shutter that was showing on LONG_SHUTTER is restored with its saved value, and the
    // wheel selects the long shutter entry. Otherwise the long shutter flag is cleared and the
    // stored shutter value is re-selected.
    private fun recoveryShutter() {
        // 长快门列表且之前显示了长快门时，恢复长快门值
        shutterSelectIndex = if (shutterList == LONG_SHUTTER
            && CameraProperty.showLongShutter
        ) {
            longShutter.set(CameraProperty.longShutter)
            showLongShutter = View.VISIBLE
            SHUTTER.AE_LONG_SHUTTER.value
        } else {
            Timber.i("exposure recovery shutterSelectIndex=${shutterSelectIndex}")
            Timber.i("exposure recovery shutter=${CameraProperty.shutter}")
            Timber.i("exposure recovery shutterList=$shutterList")
            CameraProperty.showLongShutter = false
            CameraProperty.shutter
        }
    }

    // Restores every control from CameraProperty. The mode goes first because its setter rebuilds
    // the visible rows and the ISO and shutter lists that the later index setters search.
    fun recovery() {
        recoveryMode()
        ev = CameraProperty.ev
        tvEvValue = formatEvValue(ev).toFloat()
        isoCapSelectIndex = CameraProperty.isoCap
        isoSelectIndex = CameraProperty.iso
        recoveryShutter()
        wbSelectIndex = CameraProperty.wb
    }

    // Each update* method stores the value in CameraProperty before sending it, so a later resend
    // or a recovery uses the same value.
    private fun updateEv(value: Int) {
        CameraProperty.ev = value
        setOptions("ev_bias", value)
    }

    private fun updateWB(value: Int) {
        CameraProperty.wb = value
        setOptions("wb", value)
    }

    // The value is an index into isoCapList. Index 0 sends 0 and other indices send their label
    // parsed as an integer. Nothing happens while ISO cap is unsupported.
    private fun updateISOCap(value: Int) {
        if (isSupportISOCap()) {
            CameraProperty.isoCap = value
            if (value == 0) {
                setOptions("iso_cap", value)
            } else {
                setOptions("iso_cap", isoCapList[value].toInt())
            }
        }
    }

    // ISO is stored and sent only in manual and ISO priority modes. In other modes the call does
    // nothing, not even store the value.
    private fun updateISO(value: Int) {
        Timber.i("setOptions: updateISO aaaMode=${modeStr}, ${CameraProperty.aaaMode}")
        if (modeStr == context.getString(R.string.manual) || modeStr == context.getString(R.string.iso_priority)) {
            CameraProperty.iso = value
            setOptions("iso_value", value)
        }
    }

    // Stored and sent only in manual and shutter priority modes. Other callers rely on this gate,
    // for example the reset helpers.
    fun updateShutter(value: Int) {
        Timber.i("setOptions: updateShutter aaaMode=${modeStr}, ${CameraProperty.aaaMode}")
        if (modeStr == context.getString(R.string.manual) || modeStr == context.getString(R.string.shutter_priority)) {
            CameraProperty.shutter = value
            setOptions("shutter_value", value)
        }
    }

    // Long shutter is stored and sent only in manual mode.
    fun updateLongShutter(value: Int) {
        Timber.i("updateLongShutter: modeStr=${modeStr}")
        if (modeStr == context.getString(R.string.manual)) {
            CameraProperty.longShutter = value
            setOptions("long_shutter", value)
        }
    }

    // Nothing is sent while a capture is in progress. After the camera confirms a SET_OPTIONS, the
    // mode's own values are resent, because the values it should use follow from the aaa_mode it
    // has just accepted. Error and exception replies are parsed into ErrorEntity and passed to the
    // base class handlers.
    private fun updateAAAMode() {
        if (PreviewViewModel.isTaking()) {
            return
        }
        Timber.i("updateAAAMode() aaaMode=${CameraProperty.aaaMode}")
        val param = OptionsParam(
            "aaa_mode",
            CameraProperty.aaaMode,
        )
        ProCamera.setOptions(param).subscribe(object : SingleObserver<CameraResponse> {
            override fun onSubscribe(d: Disposable) {}

            override fun onSuccess(response: CameraResponse) {
                if (response.state == ResponseState.DONE.toString()) {
                    if (response.name == CameraRequest.Command.SET_OPTIONS.toString()) {
                        updateExposureValueAfterModeChangedSuccessful()
                    }
                } else if (response.state == ResponseState.ERROR.toString()) {
                    this@ExposureViewModel.error(
                        Gson().fromJson(response.error as JsonElement, ErrorEntity::class.java)
                    )
                } else if (response.state == ResponseState.EXCEPTION.toString()) {
                    this@ExposureViewModel.exception(
                        Gson().fromJson(response.error as JsonElement, ErrorEntity::class.java)
                    )
                }
            }

            override fun onError(e: Throwable) {
                Timber.e(e)
            }
        })
    }

    // Resends only the values that apply in the confirmed mode. Auto and isolated get ISO cap, EV
    // and WB. Manual gets ISO, shutter or long shutter, and WB. ISO priority gets EV, ISO and WB.
    // Shutter priority gets EV, shutter or long shutter, and WB.
    fun updateExposureValueAfterModeChangedSuccessful() {
        Timber.i("updateExposureValueAfterModeChangedSuccessful() aaaMode=${CameraProperty.aaaMode}")
        when (CameraProperty.aaaMode) {
            EXPOSURE.AAA_MODE_AUTO.value, EXPOSURE.AAA_MODE_ISOLATED.value -> {
                updateISOCap(CameraProperty.isoCap)
                updateEv(CameraProperty.ev)
                updateWB(CameraProperty.wb)
            }
            EXPOSURE.AAA_MODE_MANUAL.value -> {
                updateISO(CameraProperty.iso)
                if ((shutterList == LONG_SHUTTER) && CameraProperty.showLongShutter) {
                    updateLongShutter(CameraProperty.longShutter)
                } else {
                    updateShutter(CameraProperty.shutter)
                }
                updateWB(CameraProperty.wb)
            }
            EXPOSURE.AAA_MODE_ISO_PRIORITY.value -> {
                updateEv(CameraProperty.ev)
                updateISO(CameraProperty.iso)
                updateWB(CameraProperty.wb)
            }
            EXPOSURE.AAA_MODE_SHUTTER_PRIORITY.value -> {
                updateEv(CameraProperty.ev)
                if ((shutterList == LONG_SHUTTER) && CameraProperty.showLongShutter) {
                    updateLongShutter(CameraProperty.longShutter)
                } else {
                    updateShutter(CameraProperty.shutter)
                }
                updateWB(CameraProperty.wb)
            }
        }
    }

    // An index outside the list counts as neither auto nor isolated.
    private fun isAutoOrISOLatedMode(modeIndex: Int): Boolean {
        if (modeIndex >= spExposureMode.size) {
            return false
        }
        return when (spExposureMode[modeIndex]) {
            context.getString(R.string.auto),
            context.getString(R.string.isolated_exposure)
            -> true
            else -> false
        }
    }

    // Applies a saved Exposure, whose ISO, shutter and WB fields are values rather than indices.
    // If the mode is unchanged, each value is set and sent at once. If the mode differs, the mode
    // setter sends aaa_mode. The other values are mostly only stored in CameraProperty, where
    // updateExposureValueAfterModeChangedSuccessful reads them when it resends. applyShutter still
    // sends in both branches.
    fun applyExposure(exposure: Exposure, isLongShutter: Boolean, longShutterValue: Int) {
        Timber.i("applyExposure exposure mode list size: ${spExposureMode.size}")
        if (exposure.mode == CameraProperty.aaaModeSelectedIndex) {
            Timber.i("applyExposure exposure mode not change: mode=${exposure.mode}")
            if (!isAutoOrISOLatedMode(exposure.mode)) {
                exposure.isoSelection?.let {
                    isoSelectIndex = it
                    updateISO(it)
                }
                // The shutter list must match the mode before applyShutter looks up the selection
                // in it.
                updateShutterList()
                applyShutter(isLongShutter, longShutterValue, exposure)
            }
            exposure.ev?.let {
                ev = it
                tvEvValue = formatEvValue(it).toFloat()
                updateEv(it)
            }
            CameraProperty.wb = exposure.wbSelection
            wbSelectIndex = exposure.wbSelection
            updateWB(CameraProperty.wb)
        } else {
            Timber.i("applyExposure exposure mode changed: mode=${exposure.mode}")
            modeIndex = exposure.mode
            // Notifies the mode binding explicitly.
            notifyPropertyChanged(29)
            if (!isAutoOrISOLatedMode(exposure.mode)) {
                exposure.isoSelection?.let {
                    isoSelectIndex = it
                    CameraProperty.iso = it
                }
                applyShutter(isLongShutter, longShutterValue, exposure)
            }
            exposure.ev?.let {
                ev = it
                tvEvValue = formatEvValue(it).toFloat()
                CameraProperty.ev = it
            }
            CameraProperty.wb = exposure.wbSelection
            wbSelectIndex = exposure.wbSelection
        }
    }

    // In long shutter mode, it switches to LONG_SHUTTER, selects its long shutter entry and stores
    // the saved long value. processShutter(0) then shows the control and sends it. Otherwise the
    // selection value goes through the setter, and the value read back from the resolved index is
    // what gets sent.
    private fun applyShutter(
        isLongShutter: Boolean,
        longShutterValue: Int,
        exposure: Exposure
    ) {
        if (isLongShutter) {
            shutterList = LONG_SHUTTER
            shutterSelectIndex = SHUTTER.AE_LONG_SHUTTER.value
            longShutter.set(longShutterValue)
            processShutter(0)
        } else {
            showLongShutter = View.GONE
            exposure.shutterSelection?.let {
                shutterSelectIndex = it
                val key = shutterList[shutterSelectIndex]
                val value = shutterMap.getValue(key)
                Timber.i("setOptions: applyShutter list=${shutterList}")
                Timber.i("setOptions: applyShutter selection=$it, index=$shutterSelectIndex, key=$key, value=$value")
                updateShutter(value)
            }
        }
    }

    // Returns the camera value of the selected shutter label; isRestore first re-selects the
    // default shutter. getValue throws if the label is missing from shutterMap.
    fun getBurstShutterValue(isRestore: Boolean): Int {
        if (isRestore) {
            shutterSelectIndex = CameraProperty.DEFAULT_PROP_SHUTTER
        }
        val key = shutterList[shutterSelectIndex]
        Timber.i("getBurstShutterValue BURST_SHUTTER=$BURST_SHUTTER")
        Timber.i("getBurstShutterValue shutterList=$shutterList")
        Timber.i("getBurstShutterValue shutterMap=$shutterMap")
        Timber.i("getBurstShutterValue shutterSelectIndex=$shutterSelectIndex, key=$key")
        return shutterMap.getValue(key)
    }

    // Resets only the controls that the current mode shows, chosen by the mode's name.
    fun resetExposure(view: View) {
        when (spExposureMode[modeIndex]) {
            context.getString(R.string.auto),
            context.getString(R.string.isolated_exposure),
            -> resetAutoMode()
            context.getString(R.string.manual) -> resetManualMode()
            context.getString(R.string.iso_priority) -> resetISOPriorityMode()
            context.getString(R.string.shutter_priority) -> resetShutterPriorityMode()
        }
    }

    // The panel is marked changed only when EV or WB differ from defaults. The ISO cap wheel is
    // reset on screen, but no ISO cap value is sent.
    private fun resetAutoMode() {
        if (CameraProperty.ev != 0 || CameraProperty.wb != CameraProperty.DEFAULT_PROP_WB) {
            setValueChanged(true)
        }
        resetIsoCap()
        resetEv()
        resetWb()
        updateEv(0)
        updateWB(CameraProperty.DEFAULT_PROP_WB)
    }

    // The UI is reset before the defaults are sent; updateISO and updateShutter still apply their
    // mode gates.
    private fun resetManualMode() {
        if (CameraProperty.iso != CameraProperty.DEFAULT_PROP_ISO
            || CameraProperty.shutter != CameraProperty.DEFAULT_PROP_SHUTTER
            || CameraProperty.wb != CameraProperty.DEFAULT_PROP_WB
        ) {
            setValueChanged(true)
        }
        resetIso()
        resetShutter()
        resetWb()
        updateISO(CameraProperty.DEFAULT_PROP_ISO)
        updateShutter(CameraProperty.DEFAULT_PROP_SHUTTER)
        updateWB(CameraProperty.DEFAULT_PROP_WB)
    }

    private fun resetISOPriorityMode() {
        if (CameraProperty.ev != 0
            || CameraProperty.iso != CameraProperty.DEFAULT_PROP_ISO
            || CameraProperty.wb != CameraProperty.DEFAULT_PROP_WB
        ) {
            setValueChanged(true)
        }
        resetEv()
        resetIso()
        resetWb()
        updateEv(0)
        updateISO(CameraProperty.DEFAULT_PROP_ISO)
        updateWB(CameraProperty.DEFAULT_PROP_WB)
    }

    private fun resetShutterPriorityMode() {
        if (CameraProperty.ev != 0
            || CameraProperty.shutter != CameraProperty.DEFAULT_PROP_SHUTTER
            || CameraProperty.wb != CameraProperty.DEFAULT_PROP_WB
        ) {
            setValueChanged(true)
        }
        resetEv()
        resetShutter()
        resetWb()
        updateEv(0)
        updateShutter(CameraProperty.DEFAULT_PROP_SHUTTER)
        updateWB(CameraProperty.DEFAULT_PROP_WB)
    }

    private fun resetEv() {
        ev = 0
        tvEvValue = 0.0f
    }

    private fun resetIso() {
        isoSelectIndex = CameraProperty.DEFAULT_PROP_ISO
    }

    private fun resetIsoCap() {
        isoCapSelectIndex = 0
    }

    // Hiding the long shutter control also clears CameraProperty.showLongShutter through the
    // showLongShutter setter.
    private fun resetShutter() {
        showLongShutter = View.GONE
        shutterSelectIndex = CameraProperty.DEFAULT_PROP_SHUTTER
    }

    private fun resetWb() {
        wbSelectIndex = CameraProperty.DEFAULT_PROP_WB
    }

    // Returns false, so the ISO cap row stays hidden in auto and isolated modes, getISOCapValue
    // returns null, and updateISOCap does nothing.
    private fun isSupportISOCap(): Boolean {
        return false
    }

    // Snapshot for a template: the mode index and ev come from this view model. ISO, shutter and
    // WB are the stored values from CameraProperty, in the form applyExposure's value-taking
    // setters expect.
    fun createExposure(): Exposure {
        return Exposure(
            modeIndex,
            ev,
            CameraProperty.iso,
            CameraProperty.shutter,
            CameraProperty.wb
        )
    }
}
