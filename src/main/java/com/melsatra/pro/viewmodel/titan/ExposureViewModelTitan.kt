/*
 * Drives a camera exposure panel by keeping the exposure mode, EV, ISO cap, ISO, shutter and white
 * balance in data-bound fields, mirroring most of them into CameraPropertyTitan. Changes made by
 * the user go through the update...AndSetOption methods, which also send the value to the camera
 * through ExposureViewModelTitanHelper. Values read back from the camera, from the cache or from a
 * saved template go through the plain update... methods, which only refresh the fields and the
 * cache. Picking a mode changes which controls are visible and which strings the ISO and shutter
 * wheels offer, so the mode list has to be rebuilt before a mode index is applied again. The same
 * state can be packed into an Exposure template or a JSON object.
 */
package com.melsatra.pro.viewmodel.titan

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

import androidx.databinding.Bindable
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt

import com.melsatra.pro.BR
import com.melsatra.pro.R
import com.melsatra.pro.model.cache.CameraPropertyTitan
import com.melsatra.pro.ui.widget.HorizontalProgressWheelView
import com.melsatra.pro.viewmodel.ViewModel
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.camera.EXPOSURE
import com.melsatra.prosdk.camera.ISO
import com.melsatra.prosdk.camera.SHUTTER
import com.melsatra.prosdk.camera.WB
import com.melsatra.template.Exposure
import com.google.gson.JsonObject
import com.tapadoo.alerter.Alerter

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlin.math.roundToInt

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

import timber.log.Timber

class ExposureViewModelTitan(context: Context) : ViewModel(context) {

    /**
     * Option lists are read once from string resources and hold the labels the wheels display.
     * ISO.isoMap, shutterMap and CameraPropertyTitan.isoCapMap turn a chosen label into the number
     * sent to the camera.
     */
    private val ISO_CAP_LIST = getStringArray(R.array.iso_cap).asList()
    private val ISO_LIST = getStringArray(R.array.iso).asList()
    private val ISO_PRIORITY_LIST = getStringArray(R.array.iso_priority).asList()
    /**
     * There is one shutter list per nominal video frame rate, and updateShutterList chooses among
     * them using videoFps.
     */
    private val VIDEO_SHUTTER_LIST_5 =
        getStringArray(R.array.shutter_video_5).asList()
    private val VIDEO_SHUTTER_LIST_24 =
        getStringArray(R.array.shutter_video_24).asList()
    private val VIDEO_SHUTTER_LIST_25 =
        getStringArray(R.array.shutter_video_25).asList()
    private val VIDEO_SHUTTER_LIST_30 =
        getStringArray(R.array.shutter_video_30).asList()
    private val VIDEO_SHUTTER_LIST_50 =
        getStringArray(R.array.shutter_video_50).asList()
    private val VIDEO_SHUTTER_LIST_60 =
        getStringArray(R.array.shutter_video_60).asList()
    private val VIDEO_SHUTTER_LIST_120 =
        getStringArray(R.array.shutter_video_120).asList()
    private val VIDEO_SHUTTER_LIST_240 =
        getStringArray(R.array.shutter_video_240).asList()
    /**
     * updateShutterList puts the long list up for manual photo, the burst list when photoMode is
     * 3, and the priority list for photo shutter priority. Later code compares shutterList with
     * these lists by equality to tell which one is active.
     */
    private val PHOTO_LONG_SHUTTER_LIST =
        getStringArray(R.array.long_shutter).asList()
    private val PHOTO_BURST_SHUTTER_LIST =
        getStringArray(R.array.burst_shutter).asList()
    private val PHOTO_SHUTTER_PRIORITY_LIST =
        getStringArray(R.array.shutter_priority).asList()

    /**
     * This is only read when manual mode builds a video shutter list.
     */
    var videoFps = 0f

    /**
     * Enable flags for the layout. Nothing in this class changes them after construction.
     */
    val spExposureModeEnabled = ObservableBoolean(true)
    val isoCapEnabled = ObservableBoolean(true)
    val evEnabled = ObservableBoolean(true)
    val isoEnabled = ObservableBoolean(true)
    val shutterEnabled = ObservableBoolean(true)
    val longShutterEtEnabled = ObservableBoolean(true)
    val wbEnabled = ObservableBoolean(true)
    val resetButtonEnabled = ObservableBoolean(true)

    var exposureSpinner: Spinner? = null

    val exposureViewModelHelper = ExposureViewModelTitanHelper(context, this)
    val showExposure = ObservableInt(View.GONE)

    /**
     * showAutoUI, showIsolatedUI, showManual, showISOPriority and showShutterPriority rewrite
     * these every time the mode is applied.
     */
    var showEv = ObservableInt(View.VISIBLE)
    val showIsoCap = ObservableInt(View.VISIBLE)
    var showIso = ObservableInt(View.VISIBLE)
    var showShutter = ObservableInt(View.VISIBLE)
    var showWb = ObservableInt(View.VISIBLE)

    /**
     * updateExposureArray replaces these contents according to the preview tab and photo mode. A
     * mode index therefore only has meaning against the current contents, which is why modeStr
     * keeps the mode name across rebuilds.
     */
    val spExposureMode = ObservableArrayList<String>().apply {
        addAll(getStringArray(R.array.exposure_mode))
    }

    var isFirst = true

    /**
     * Every assignment runs the whole setter, even one that leaves the value the same. It stores
     * the index in the cache, moves the spinner and calls updateModeUI, which always sends the AAA
     * mode to the camera. valueChanged is only raised when the index really changes.
     */
    var aaaModeIndex = CameraPropertyTitan.aaaModeSelectedIndex
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            // An index of -1 becomes 0, the first mode in the list.
            field = if (value == -1) 0 else value
            CameraPropertyTitan.aaaModeSelectedIndex = field
            // If the spinner later reports this position to the listener added in setSpinner, the
            // position equals aaaModeIndex. The listener then takes its refresh branch and does
            // not assign the index again.
            exposureSpinner?.setSelection(field)
            updateModeUI(field)
        }

    // region [[ISO Cap]]
    var isoCapMinSelectableIndex = ObservableInt(0)
    /**
     * The upper bound is the last index of the ISO cap list; for example, 8 labels give a bound of
     * 7.
     */
    var isoCapMaxSelectableIndex = ObservableInt(ISO_CAP_LIST.size - 1)

    @Bindable
    var isoCapList = ISO_CAP_LIST
        set(value) {
            field = value
            notifyPropertyChanged(BR.isoCapList)
        }

    @Bindable
    var isoCapSelectIndex: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.isoCapSelectIndex)
        }

    /**
     * Stores the cap in the cache and sets the wheel index to the cap's position among isoCapMap's
     * values. The wheel is only right if that map keeps its values in the same order as
     * isoCapList. A cap that is not in the map gives -1.
     */
    var isoCapValue: Int = 0
        set(value) {
            field = value
            CameraPropertyTitan.isoCap = field
            isoCapSelectIndex = getISOCapIndex()
        }
    // endregion

    // region [[EV]]
    @Bindable
    var tvEvValue: Float = 0f
        set(value) {
            field = value
            notifyPropertyChanged(BR.tvEvValue)
        }

    @Bindable
    var ev: Int = CameraPropertyTitan.ev
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            notifyPropertyChanged(BR.ev)
        }
    // endregion

    // region [[ISO]]
    @Bindable
    var isoList = ISO_LIST
        set(value) {
            field = value
            notifyPropertyChanged(BR.isoList)
        }

    /**
     * Stores the value in the cache, then looks up each isoMap label mapped to this value and
     * finds its position in the current isoList. A label that is missing from the list falls back
     * to position 6. If no label maps to the value, the wheel stays where it was. If several
     * labels do, the last one handled wins.
     */
    var isoValue: Int = CameraPropertyTitan.DEFAULT_PROP_ISO
        set(value) {
            field = value
            CameraPropertyTitan.iso = field
            ISO.isoMap.filterValues { it == value }
                .forEach { (key, _) ->
                    var index = isoList.indexOf(key)
                    if (index == -1) {
                        index = 6
                    }
                    isoSelectIndex = index
                }
        }

    @Bindable
    var isoSelectIndex: Int = 6
        set(value) {
            field = value
            notifyPropertyChanged(BR.isoSelectIndex)
        }

    var isoMinSelectableIndex = ObservableInt(0)
    var isoMaxSelectableIndex = ObservableInt(isoList.size - 1)
    // endregion

    // region [[Shutter]]
    @Bindable
    var showLongShutter = View.GONE
        set(value) {
            field = value
            if (value == View.GONE) {
                CameraPropertyTitan.showLongShutter = false
            } else if (value == View.VISIBLE) {
                CameraPropertyTitan.showLongShutter = true
            }
            notifyPropertyChanged(BR.showLongShutter)
        }

    /**
     * Its keys are the labels used in the shutter lists. Lookups use getValue, so a label that is
     * not in the map throws NoSuchElementException.
     */
    private val shutterMap =
        SHUTTER.initShutterMap(context.getString(R.string.long_shutter))

    @Bindable
    var shutterList = VIDEO_SHUTTER_LIST_30
        set(value) {
            field = value
            notifyPropertyChanged(BR.shutterList)
        }

    var shutterMinSelectableIndex = ObservableInt(0)
    var shutterMaxSelectableIndex = ObservableInt(shutterList.size - 1)

    @Bindable
    var shutterSelectIndex = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.shutterSelectIndex)
        }

    // A value missing from the current list falls back to a default entry of that list
    var shutterValue = CameraPropertyTitan.shutter
        set(value) {
            // The field is only written inside this loop. A value with no label in shutterMap
            // leaves both shutterValue and the wheel index unchanged. On the fallback path, the
            // fallback value is sent to the camera even when the caller is just refreshing the UI.
            // For example, a photo shutter value that has no label in the current video list sends
            // the list's first entry.
            shutterMap.filterValues { it == value }
                .forEach { (key, _) ->
                    var index = shutterList.indexOf(key)
                    if (index == -1) {
                        if (isLongShutterList()) {
                            // Position 10 of the long list is also the entry resetExposure uses,
                            // and the cached shutter is reset to its default along with it.
                            index = 10
                            CameraPropertyTitan.shutter = CameraPropertyTitan.DEFAULT_PROP_SHUTTER
                        } else {
                            index = 0
                        }
                        field = shutterMap.getValue(shutterList[index])
                        exposureViewModelHelper.setOptionShutter(field)
                    } else {
                        field = value
                    }
                    shutterSelectIndex = index
                }
        }

    @get:Bindable
    var longShutterTitan = CameraPropertyTitan.longShutter.toString()
        set(value) {
            field = value
            notifyPropertyChanged(BR.longShutterTitan)
        }

    // endregion

    // region [[WB]]
    private val supportWbMap = WB.wbMapSupport3200

    @Bindable
    var wbList = getStringArray(R.array.wb_support_3200).asList()
        set(value) {
            field = value
            notifyPropertyChanged(BR.wbList)
        }

    @Bindable
    var wbSelectIndex: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.wbSelectIndex)
        }

    /**
     * Takes each supportWbMap key whose value equals the new value, and uses the ordinal of the
     * last WB constant whose value equals that key as the wheel index. No match leaves the wheel
     * unchanged, and a key with no WB constant makes last throw. The cache is not written here.
     */
    var wbValue: Int = CameraPropertyTitan.wb
        set(value) {
            field = value
            val list = supportWbMap.filterValues {
                it == value
            }

            list.forEach { (key, _) ->
                wbSelectIndex = getWbSelectIndexByKey(key)
            }
        }
    // endregion

    private var hasLongShutterTips = false

    companion object {
        /**
         * It is shared by every instance. It holds the current mode's name so that updateExposure
         * can find the same mode after the list has been rebuilt.
         */
        var modeStr = ""
    }

    @Bindable
    val progressChangeListener = object : DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(
            seekBar: DiscreteSeekBar?,
            value: Int,
            fromUser: Boolean
        ) {
            if (fromUser) {
                updateEVtvUI(exposureViewModelHelper.formatEvValue(value).toFloat())
            }
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {
            updateEVAndSetOption((tvEvValue * 32).roundToInt())
        }
    }

    /**
     * The plain update methods only change the bound field. Each ...AndSetOption companion also
     * passes the value to the helper, and so to the camera.
     */
    fun updateEVValue(newEv: Int) {
        ev = newEv
    }

    fun updateEVAndSetOption(newEv: Int) {
        updateEVValue(newEv)
        exposureViewModelHelper.setOptionEV(newEv)
    }

    fun updateEVtvUI(evtv: Float) {
        tvEvValue = evtv
    }

    fun updateAAAModeIndexAndSetOption(modeIndex: Int) {
        aaaModeIndex = modeIndex
    }

    fun updateIsoCapValue(value: Int) {
        isoCapValue = value
    }

    fun updateIsoCapValueAndSetOption(value: Int) {
        updateIsoCapValue(value)
        exposureViewModelHelper.setOptionISOCap(isoCapValue)
    }

    fun updateIsoValue(value: Int) {
        isoValue = value
    }

    fun updateIsoValueAndSetOption(value: Int) {
        updateIsoValue(value)
        exposureViewModelHelper.setOptionISO(isoValue)
    }

    fun updateWbValue(value: Int) {
        wbValue = value
    }

    fun updateWbValueAndSetOption(value: Int) {
        updateWbValue(value)
        exposureViewModelHelper.setOptionWb(wbValue)
    }

    fun updateLongShutterValue(value: String) {
        longShutterTitan = value
    }

    /**
     * On the long list, -1 stands for choosing long shutter and shows the entry field. Any other
     * value hides it. The cache flag is written through showLongShutter before shutterValue is
     * set, so isLongShutter in the caller sees the new state.
     */
    fun updateShutterValue(value: Int) {
        if (isLongShutterList() && value == -1) {
            showLongShutter = View.VISIBLE
        } else {
            showLongShutter = View.GONE
        }

        shutterValue = value
    }

    fun updateShutterValueAndSetOption(value: Int) {
        updateShutterValue(value)

        // In long shutter mode the typed value is sent instead of a shutter value. Empty text
        // sends 0, and text that is not a number makes toInt throw.
        if (isLongShutter()) {
            if (longShutterTitan.isEmpty()) {
                exposureViewModelHelper.setOptionLongShutter(0)
            } else {
                exposureViewModelHelper.setOptionLongShutter(longShutterTitan.toInt())
            }
        } else {
            exposureViewModelHelper.setOptionShutter(shutterValue)
        }
    }

    @Bindable
    val itemSelectedListener = object : HorizontalProgressWheelView.OnWheelItemSelectedListener {
        override fun onWheelItemSelected(wheelView: HorizontalProgressWheelView?, position: Int) {
            valueChanged = true
            when (wheelView?.id) {
                R.id.wv_iso_cap -> {
                    processIsoCapSelected(position)
                }
                R.id.wv_iso -> {
                    processIsoSelected(position)
                }
                R.id.wv_shutter -> {
                    processShutter(position)
                }
                R.id.wv_wb -> {
                    processWbSelected(position)
                }
            }
        }

        override fun onWheelItemChanged(wheelView: HorizontalProgressWheelView?, position: Int) {
        }
    }

    /**
     * The spinner has to be registered here before aaaModeIndex assignments can move it. When the
     * current mode is selected again, the listener only reloads ISO, WB, ISO cap and shutter from
     * the cache without sending them. Any other position goes through the aaaModeIndex setter.
     */
    fun setSpinner(spinner: Spinner) {
        exposureSpinner = spinner
        val spinnerSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                if (position == aaaModeIndex) {
                    updateIsoValue(CameraPropertyTitan.iso)
                    updateWbValue(CameraPropertyTitan.wb)
                    updateIsoCapValue(CameraPropertyTitan.isoCap)
                    // Passing -1 keeps long shutter selected when the long list is active and the
                    // cache says long shutter is shown.
                    if (isLongShutterList() && CameraPropertyTitan.showLongShutter) {
                        updateShutterValue(-1)
                    } else {
                        updateShutterValue(CameraPropertyTitan.shutter)
                    }
                    return
                }
                updateAAAModeIndexAndSetOption(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

        spinner.onItemSelectedListener = spinnerSelectedListener
    }

    /**
     * Rebuilds the mode list for photoMode, reloads the cached values and then looks for the
     * previous mode name in the new list. A name that is not there falls back to index 0; for
     * example, a mode that is missing from the AEB list selects the first entry.
     */
    fun updateExposure(photoMode: Int) {
        updateExposureArray(photoMode)
        updateIsoValue(CameraPropertyTitan.iso)
        updateWbValue(CameraPropertyTitan.wb)
        updateIsoCapValue(CameraPropertyTitan.isoCap)
        val index = spExposureMode.indexOf(modeStr)

        updateAAAModeIndexAndSetOption(if (index < 0) 0 else index)
    }

    private fun updateExposureArray(photoMode: Int) {
        // The current mode name is saved before clearing. The guard keeps a stale index from
        // reading past the end of the old list.
        if (aaaModeIndex < spExposureMode.size) {
            modeStr = spExposureMode[aaaModeIndex]
        }

        spExposureMode.clear()
        spExposureMode.addAll(
            when (PreviewViewModelTitan.currentIconPosition) {
                0 -> {
                    when (photoMode) {
                        1 -> {
                            getStringArray(R.array.exposure_photo_aeb_mode)
                        }
                        else -> {
                            getStringArray(R.array.exposure_photo_mode)
                        }
                    }
                }
                else -> {
                    getStringArray(R.array.exposure_mode)
                }
            }
        )
    }

    /**
     * Compares the mode name at the given position with the localized mode strings, sets the
     * cached aaaMode, switches control visibility and rebuilds the ISO or shutter list where the
     * mode uses one. An out-of-range position is caught and falls back to auto. A name that
     * matches nothing leaves aaaMode unchanged. In every case the finally block sends the mode.
     */
    private fun updateModeUI(position: Int) {
        try {
            modeStr = spExposureMode[position]
            when (modeStr) {
                context.getString(R.string.auto) -> {
                    CameraPropertyTitan.aaaMode = EXPOSURE.AAA_MODE_AUTO.value
                    showAutoUI()
                }
                context.getString(R.string.isolated_exposure) -> {
                    CameraPropertyTitan.aaaMode = EXPOSURE.AAA_MODE_ISOLATED.value
                    showIsolatedUI()
                }
                context.getString(R.string.manual) -> {
                    CameraPropertyTitan.aaaMode = EXPOSURE.AAA_MODE_MANUAL.value
                    showManual()
                    updateIsoList()
                    updateShutterList()

                }
                context.getString(R.string.iso_priority) -> {
                    // showISOPriority runs before aaaMode is written because it compares the old
                    // cached mode to decide whether to show the tip. The tip therefore appears
                    // only when entering this mode.
                    showISOPriority()
                    CameraPropertyTitan.aaaMode = EXPOSURE.AAA_MODE_ISO_PRIORITY.value
                    updateIsoList()
                }
                context.getString(R.string.shutter_priority) -> {
                    // The same ordering applies here: the tip is shown only when coming from
                    // another mode.
                    showShutterPriority()
                    CameraPropertyTitan.aaaMode = EXPOSURE.AAA_MODE_SHUTTER_PRIORITY.value
                    updateShutterList()
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            CameraPropertyTitan.aaaMode = EXPOSURE.AAA_MODE_AUTO.value
        } finally {
            exposureViewModelHelper.setOptionAaaMode()
        }
    }

    private fun processIsoCapSelected(position: Int) {
        // getValue throws if the label at this position has no entry in isoCapMap.
        val isoCapValue = CameraPropertyTitan.isoCapMap.getValue(isoCapList[position])
        updateIsoCapValueAndSetOption(isoCapValue)
    }

    /**
     * Returns the cached cap only in auto or isolated mode and null in any other mode. Gson stores
     * the null as a JSON null in createExposureJsonObject.
     */
    fun getISOCapValue(): Int? {
        return when {
            isAutoExposure(aaaModeIndex) -> {
                CameraPropertyTitan.isoCap
            }
            else -> {
                return null
            }
        }
    }

    private fun getISOCapIndex(): Int {
        // Gives -1 when the cached cap is not among the map's values.
        return CameraPropertyTitan.isoCapMap.values.indexOf(CameraPropertyTitan.isoCap)
    }

    private fun processIsoSelected(position: Int) {
        val isoValue = ISO.isoMap.getValue(isoList[position])
        updateIsoValueAndSetOption(isoValue)
    }

    /**
     * ISO priority has its own list. The bounds are reset, and the cached ISO is applied again so
     * that its position is found in the new list.
     */
    private fun updateIsoList() {
        isoList = when (spExposureMode[aaaModeIndex]) {
            context.getString(R.string.iso_priority) -> ISO_PRIORITY_LIST
            else -> ISO_LIST
        }
        isoMinSelectableIndex.set(0)
        isoMaxSelectableIndex.set(isoList.size - 1)
        updateIsoValue(CameraPropertyTitan.iso)
    }

    /**
     * The long-shutter text is reloaded from the cache before sending, so picking long shutter
     * sends the cached long value. The one-time tip fires for entries before position 10 on the
     * long list and before position 11 on the priority list. These are the same positions
     * resetExposure uses as defaults.
     */
    private fun processShutter(position: Int) {
        val shutter = shutterList[position]
        val shutterValue = shutterMap.getValue(shutter)
        updateLongShutterValue(CameraPropertyTitan.longShutter.toString())
        updateShutterValueAndSetOption(shutterValue)
        if (isLongShutterList()) {
            if (!hasLongShutterTips) {
                if (position < 10) {
                    hasLongShutterTips = true
                    showLongShutterAlert()
                }
            }
        } else if (shutterList == PHOTO_SHUTTER_PRIORITY_LIST) {
            if (!hasLongShutterTips) {
                if (position < 11) {
                    hasLongShutterTips = true
                    showLongShutterAlert()
                }
            }
        }
    }

    /**
     * Only manual and shutter priority change the list, and isShutterEnable checks modeStr, which
     * updateModeUI sets before calling here. Shutter priority outside tab 0 keeps whatever list is
     * current. Bounds and selection are then reapplied to the resulting list.
     */
    fun updateShutterList() {
        if (aaaModeIndex >= spExposureMode.size) {
            return
        }

        if (!isShutterEnable()) {
            return
        }

        when (spExposureMode[aaaModeIndex]) {
            context.getString(R.string.manual) -> {
                shutterList = when (PreviewViewModelTitan.currentIconPosition) {
                    0 -> {
                        if (CameraPropertyTitan.photoMode == 3) {
                            PHOTO_BURST_SHUTTER_LIST
                        } else {
                            PHOTO_LONG_SHUTTER_LIST
                        }
                    }
                    1 -> {
                        // The +0.2 rounds fractional frame rates to their nominal value: 29.97
                        // gives 30, 59.94 gives 60 and 23.976 gives 24. 24 and 25 each use their
                        // own list. Unknown rates fall back to the 30 list.
                        when ((videoFps + 0.2f).toInt()) {
                            5 -> VIDEO_SHUTTER_LIST_5
                            24 -> VIDEO_SHUTTER_LIST_24
                            25 -> VIDEO_SHUTTER_LIST_25
                            30 -> VIDEO_SHUTTER_LIST_30
                            50 -> VIDEO_SHUTTER_LIST_50
                            60 -> VIDEO_SHUTTER_LIST_60
                            120 -> VIDEO_SHUTTER_LIST_120
                            240 -> VIDEO_SHUTTER_LIST_240
                            else -> VIDEO_SHUTTER_LIST_30
                        }
                    }
                    else -> {
                        VIDEO_SHUTTER_LIST_30
                    }
                }
            }
            context.getString(R.string.shutter_priority) -> {
                if (PreviewViewModelTitan.currentIconPosition == 0) {
                    shutterList = when (CameraPropertyTitan.photoMode == 3) {
                        true -> PHOTO_BURST_SHUTTER_LIST
                        else -> PHOTO_SHUTTER_PRIORITY_LIST
                    }
                }
            }
        }

        // Hides the long-shutter entry field once the long list is no longer active.
        if (shutterList != PHOTO_LONG_SHUTTER_LIST && showLongShutter == View.VISIBLE) {
            showLongShutter = View.GONE
        }
        shutterMinSelectableIndex.set(0)
        shutterMaxSelectableIndex.set(shutterList.size - 1)
        updateLongShutterValue(CameraPropertyTitan.longShutter.toString())
        // While long shutter is active, AE_LONG_SHUTTER is passed so that the long-shutter entry
        // stays selected.
        updateShutterValue(if (isLongShutter()) SHUTTER.AE_LONG_SHUTTER.value else CameraPropertyTitan.shutter)
    }

    var showLongShutterCallback: ((Boolean) -> Unit)? = null

    /**
     * showIsolatedUI invokes this each time isolated mode is applied.
     */
    var showIsolatedCallback: (() -> Unit)? = null


    private fun showLongShutterAlert() {
        // context must be an Activity here, or the cast throws.
        Alerter.create(context as Activity)
            .setText(R.string.long_shutter_tips)
            .setBackgroundColorRes(R.color.error_color)
            .show()
    }


    private fun processWbSelected(position: Int) {
        updateWbValueAndSetOption(getWbValueByPosition(position))
    }

    /**
     * The wheel position is treated as a WB ordinal, so a position beyond the enum makes last
     * throw.
     */
    private fun getWbValueByPosition(position: Int): Int {
        return WB.values().last {
            it.ordinal == position
        }.value
    }

    private fun getWbSelectIndexByKey(key: Int): Int {
        return WB.values().last {
            it.value == key
        }.ordinal
    }

    /**
     * Steps down by 0.1 and stops at exactly −5. The ".0" pattern with Locale.CHINA symbols always
     * writes a period, which toFloat can parse. For example, 1.2 − 0.1 = 1.0999999 is written as
     * "1.1", and 0.5 is written as ".5", which still parses.
     */
    fun onLeftEvClick(view: View) {
        updateEVtvUI(if (tvEvValue == -5f) -5f else DecimalFormat(".0", DecimalFormatSymbols(Locale.CHINA))
            .format(tvEvValue.minus(0.1f))
            .toFloat())
        updateEVAndSetOption((tvEvValue * 32).roundToInt())
    }

    /**
     * This mirrors the left button: it steps up by 0.1, stops at 5, and 4.9 becomes 5.0.
     */
    fun onRightEvClick(view: View) {
        updateEVtvUI(if (tvEvValue == 5f) 5f else DecimalFormat(".0", DecimalFormatSymbols(Locale.CHINA))
            .format(tvEvValue.plus(0.1f))
            .toFloat())
        updateEVAndSetOption((tvEvValue * 32).roundToInt())
    }

    /**
     * The ISO cap is hidden in tab 0 and shown in tabs 1 and 2. Any other tab leaves it unchanged.
     */
    private fun showAutoUI() {
        when (PreviewViewModelTitan.currentIconPosition) {
            0 -> {
                showIsoCap.set(View.GONE)
            }
            2 -> {
                showIsoCap.set(View.VISIBLE)
            }
            1 -> {
                showIsoCap.set(View.VISIBLE)
            }
        }
        showEv.set(View.VISIBLE)
        showWb.set(View.VISIBLE)
        showIso.set(View.GONE)
        showShutter.set(View.GONE)
    }

    private fun showIsolatedUI() {
        when (PreviewViewModelTitan.currentIconPosition) {
            0 -> {
                showIsoCap.set(View.GONE)
            }
            2 -> {
                showIsoCap.set(View.VISIBLE)
            }
            1 -> {
                showIsoCap.set(View.VISIBLE)
            }
        }
        showEv.set(View.VISIBLE)
        showWb.set(View.VISIBLE)
        showIso.set(View.GONE)
        showShutter.set(View.GONE)
        showIsolatedCallback?.invoke()
    }

    /**
     * Manual mode hides the ISO cap and EV because ISO and shutter are set directly.
     */
    private fun showManual() {
        showIsoCap.set(View.GONE)
        showEv.set(View.GONE)
        showWb.set(View.VISIBLE)
        showIso.set(View.VISIBLE)
        showShutter.set(View.VISIBLE)
    }

    private fun showISOPriority() {
        // The tip is shown only when switching into this mode, and never over an alert that is
        // already showing.
        if (CameraPropertyTitan.aaaMode != EXPOSURE.AAA_MODE_ISO_PRIORITY.value) {
            if (!Alerter.isShowing()) {
                Alerter.create(context as Activity)
                    .setText(R.string.iso_shutter_priority_tips)
                    .setBackgroundColorRes(R.color.colorAccent)
                    .show()
            }
        }
        showIsoCap.set(View.GONE)
        showShutter.set(View.GONE)
        showIso.set(View.VISIBLE)
        showEv.set(View.VISIBLE)
        showWb.set(View.VISIBLE)
    }

    private fun showShutterPriority() {
        if (CameraPropertyTitan.aaaMode != EXPOSURE.AAA_MODE_SHUTTER_PRIORITY.value) {
            if (!Alerter.isShowing()) {
                Alerter.create(context as Activity)
                    .setText(R.string.iso_shutter_priority_tips)
                    .setBackgroundColorRes(R.color.colorAccent)
                    .show()
            }
        }
        showIsoCap.set(View.GONE)
        showIso.set(View.GONE)
        showShutter.set(View.VISIBLE)
        showEv.set(View.VISIBLE)
        showWb.set(View.VISIBLE)
    }

    var isRestoreExposure = false
    /**
     * Reloads everything from the cache. The mode index is applied last, so updateModeUI rebuilds
     * the ISO and shutter lists against the restored values and sends the mode. If modeStr is
     * blank, it is taken from the current index so updateShutterList's mode check can pass.
     */
    fun restoreExposure() {
        isRestoreExposure = true

        updateExposureArray(CameraPropertyTitan.photoMode)
        if (modeStr.isBlank()) {
            if (aaaModeIndex < spExposureMode.size) {
                modeStr = spExposureMode[aaaModeIndex]
            }
        }
        updateEVValue(CameraPropertyTitan.ev)
        updateEVtvUI(exposureViewModelHelper.formatEvValue(ev).toFloat())
        updateIsoCapValue(CameraPropertyTitan.isoCap)
        updateIsoValue(CameraPropertyTitan.iso)
        updateWbValue(CameraPropertyTitan.wb)
        updateLongShutterValue(CameraPropertyTitan.longShutter.toString())
        if (isLongShutterList() && CameraPropertyTitan.showLongShutter) {
            updateShutterValue(SHUTTER.AE_LONG_SHUTTER.value)
        } else {
            updateShutterValue(CameraPropertyTitan.shutter)
        }
        updateAAAModeIndexAndSetOption(CameraPropertyTitan.aaaModeSelectedIndex)
    }

    var isApplyExposure = false
    /**
     * Applies a saved template. The mode is switched only if it differs from the cached index.
     * Non-auto modes then get ISO and shutter, and auto or isolated modes get the ISO cap,
     * followed by EV and WB for every mode. isoSelection and isoCapSelection are positions in the
     * current lists, so the mode list has to be rebuilt first.
     */
    fun applyExposure(exposure: Exposure, isLongShutter: Boolean, longShutterValue: Int) {
        isApplyExposure = true

        updateExposureArray(CameraPropertyTitan.photoMode)
        if (exposure.mode != CameraPropertyTitan.aaaModeSelectedIndex) {
            updateAAAModeIndexAndSetOption(exposure.mode)
        }

        PreviewViewModelTitan.isTaking = false
        if (!isAutoExposure(exposure.mode)) {
            exposure.isoSelection?.also {
                val isoValue = ISO.isoMap.getValue(isoList[it])
                updateIsoValueAndSetOption(isoValue)
            }

            if (isLongShutter) {
                updateLongShutterValue(longShutterValue.toString())
                updateShutterValueAndSetOption(-1)
            } else {
                // createExposure stores the cached shutter value in this slot, so it is passed on
                // as a value, not as a list position.
                exposure.shutterSelection?.also {
                    updateShutterValueAndSetOption(it)
                }
            }
        } else {
            exposure.isoCapSelection?.also {
                updateIsoCapValueAndSetOption(CameraPropertyTitan.isoCapMap.getValue(isoCapList[it]))
            }
        }

        exposure.ev?.also {
            updateEVAndSetOption(it)
            // ev is formatted after it has been set, so the shown text matches the value that was
            // sent.
            updateEVtvUI(exposureViewModelHelper.formatEvValue(ev).toFloat())
        }

        // wbSelection holds the cached WB value that createExposure stored, not a wheel position.
        updateWbValueAndSetOption(exposure.wbSelection)
    }

    /**
     * checkValueChange runs first because it compares the cache with the defaults before the
     * resets below overwrite it. The default shutter is position 10 on the long list, 11 on the
     * priority list and 0 on any other list. WB is reset in every mode.
     */
    fun resetExposure(view: View) {
        checkValueChange()

        when (spExposureMode[aaaModeIndex]) {
            context.getString(R.string.auto) -> {
                updateIsoCapValueAndSetOption(0)
                updateEVAndSetOption(0)
                updateEVtvUI(0f)
            }
            context.getString(R.string.isolated_exposure) -> {
                updateIsoCapValueAndSetOption(0)
                updateEVAndSetOption(0)
                updateEVtvUI(0f)
            }
            context.getString(R.string.iso_priority) -> {
                updateEVAndSetOption(0)
                updateEVtvUI(0f)
                updateIsoValueAndSetOption(CameraPropertyTitan.DEFAULT_PROP_ISO)
            }
            context.getString(R.string.shutter_priority) -> {
                updateEVAndSetOption(0)
                updateEVtvUI(0f)
                when {
                    shutterList == PHOTO_LONG_SHUTTER_LIST -> {
                        updateShutterValueAndSetOption(shutterMap.getValue(shutterList[10]))
                    }
                    shutterList == PHOTO_SHUTTER_PRIORITY_LIST -> {
                        updateShutterValueAndSetOption(shutterMap.getValue(shutterList[11]))
                    }
                    else -> {
                        updateShutterValueAndSetOption(shutterMap.getValue(shutterList[0]))
                    }
                }
            }
            context.getString(R.string.manual) -> {
                updateIsoValueAndSetOption(CameraPropertyTitan.DEFAULT_PROP_ISO)
                when {
                    shutterList == PHOTO_LONG_SHUTTER_LIST -> {
                        updateShutterValueAndSetOption(shutterMap.getValue(shutterList[10]))
                    }
                    shutterList == PHOTO_SHUTTER_PRIORITY_LIST -> {
                        updateShutterValueAndSetOption(shutterMap.getValue(shutterList[11]))
                    }
                    else -> {
                        updateShutterValueAndSetOption(shutterMap.getValue(shutterList[0]))
                    }
                }
            }
        }

        updateWbValueAndSetOption(CameraPropertyTitan.DEFAULT_PROP_WB)
    }

    /**
     * Raises valueChanged if any setting that the current mode resets differs from its default. It
     * never clears the flag.
     */
    private fun checkValueChange() {
        if (CameraPropertyTitan.wb != CameraPropertyTitan.DEFAULT_PROP_WB) {
            valueChanged = true
        }
        when (spExposureMode[aaaModeIndex]) {
            context.getString(R.string.auto),
            context.getString(R.string.isolated_exposure) -> {
                if (CameraPropertyTitan.ev != 0) {
                    valueChanged = true
                }
            }
            context.getString(R.string.manual) -> {
                if (CameraPropertyTitan.iso != CameraPropertyTitan.DEFAULT_PROP_ISO
                    || CameraPropertyTitan.shutter != CameraPropertyTitan.DEFAULT_PROP_SHUTTER
                ) {
                    valueChanged = true
                }
            }
            context.getString(R.string.iso_priority) -> {
                if (CameraPropertyTitan.ev != 0
                    || CameraPropertyTitan.iso != CameraPropertyTitan.DEFAULT_PROP_ISO
                ) {
                    valueChanged = true
                }
            }
            context.getString(R.string.shutter_priority) -> {
                if (CameraPropertyTitan.ev != 0
                    || CameraPropertyTitan.shutter != CameraPropertyTitan.DEFAULT_PROP_SHUTTER
                ) {
                    valueChanged = true
                }
            }
            else -> {
            }
        }
    }

    /**
     * Mixes positions and values: the ISO and ISO cap slots are list positions, while shutter and
     * WB are cached values. This is the same split applyExposure expects when reading a template
     * back.
     */
    fun createExposure(): Exposure {
        return Exposure(
            aaaModeIndex,
            ev,
            isoSelectIndex,
            getISOCapIndex(),
            CameraPropertyTitan.shutter,
            CameraPropertyTitan.wb
        )
    }

    /**
     * Always writes aaa_mode, then adds only the keys the mode uses. iso_cap is added only for
     * iconPosition 1 or 2, and long_shutter replaces shutter when the cached flag is set. An
     * aaaMode that matches no case produces only aaa_mode.
     */
    fun createExposureJsonObject(iconPosition: Int): JsonObject {
        val exposure = JsonObject()
        exposure.addProperty("aaa_mode", CameraPropertyTitan.aaaMode)
        when (CameraPropertyTitan.aaaMode) {
            EXPOSURE.AAA_MODE_AUTO.value -> {
                when (iconPosition) {
                    1, 2 -> {
                        exposure.addProperty("iso_cap", getISOCapValue())
                    }
                    else -> {
                    }
                }
                exposure.addProperty("ev", CameraPropertyTitan.ev)
                exposure.addProperty("wb", CameraPropertyTitan.wb)
            }
            EXPOSURE.AAA_MODE_ISOLATED.value -> {
                when (iconPosition) {
                    1, 2 -> {
                        exposure.addProperty("iso_cap", getISOCapValue())
                    }
                    else -> {
                    }
                }
                exposure.addProperty("ev", CameraPropertyTitan.ev)
                exposure.addProperty("wb", CameraPropertyTitan.wb)
            }
            EXPOSURE.AAA_MODE_MANUAL.value -> {
                exposure.addProperty("iso", CameraPropertyTitan.iso)
                if (CameraPropertyTitan.showLongShutter) {
                    exposure.addProperty("long_shutter", CameraPropertyTitan.longShutter)
                } else {
                    exposure.addProperty("shutter", CameraPropertyTitan.shutter)
                }
                exposure.addProperty("wb", CameraPropertyTitan.wb)
            }
            EXPOSURE.AAA_MODE_ISO_PRIORITY.value -> {
                exposure.addProperty("ev", CameraPropertyTitan.ev)
                exposure.addProperty("iso", CameraPropertyTitan.iso)
                exposure.addProperty("wb", CameraPropertyTitan.wb)
            }
            EXPOSURE.AAA_MODE_SHUTTER_PRIORITY.value -> {
                exposure.addProperty("ev", CameraPropertyTitan.ev)
                if (CameraPropertyTitan.showLongShutter) {
                    exposure.addProperty("long_shutter", CameraPropertyTitan.longShutter)
                } else {
                    exposure.addProperty("shutter", CameraPropertyTitan.shutter)
                }
                exposure.addProperty("wb", CameraPropertyTitan.wb)
            }
        }
        return exposure
    }

    /**
     * Reads the shared modeStr, not aaaModeIndex, so it reflects the last mode name that was
     * applied or saved.
     */
    private fun isShutterEnable(): Boolean {
        return (modeStr == context.getString(R.string.manual)
                || modeStr == context.getString(R.string.shutter_priority))
    }

    private fun isLongShutterList(): Boolean {
        return shutterList == PHOTO_LONG_SHUTTER_LIST
    }

    /**
     * Requires both the long list to be active and the cached flag to be set; a long value left in
     * the cache does not count on other lists.
     */
    private fun isLongShutter(): Boolean {
        return isLongShutterList() && CameraPropertyTitan.showLongShutter
    }

    /**
     * An index past the end of the current mode list counts as not auto.
     */
    private fun isAutoExposure(modeIndex: Int): Boolean {
        if (modeIndex >= spExposureMode.size) {
            return false
        }
        return when (spExposureMode[modeIndex]) {
            context.getString(R.string.auto),
            context.getString(R.string.isolated_exposure) -> {
                true
            }
            else -> {
                false
            }
        }
    }

    fun isISOLatedMode(): Boolean {
        if (aaaModeIndex >= spExposureMode.size) {
            return false
        }
        return spExposureMode[aaaModeIndex] == context.getString(R.string.isolated_exposure)
    }

    /**
     * Applies the values the camera reports without sending them back. A zero ISO or shutter is
     * skipped, which keeps the current selection. If results is null, nothing changes.
     */
    override fun processGetImageParam(cameraResponse: CameraResponse) {
        Timber.i("getImageParam: $cameraResponse")
        cameraResponse.results?.run {
            updateEVValue(get("ev_bias").asInt)
            updateEVtvUI(exposureViewModelHelper.formatEvValue(get("ev_bias").asInt).toFloat())
            updateWbValue(get("wb").asInt)
            if (get("iso_value").asInt != 0) updateIsoValue(get("iso_value").asInt)
            if (get("shutter_value").asInt != 0) updateShutterValue(get("shutter_value").asInt)
        }
    }
}
