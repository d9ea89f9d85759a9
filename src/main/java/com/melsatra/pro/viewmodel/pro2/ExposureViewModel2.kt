/*
 * Backs the exposure panel of the camera screen: it holds the chosen exposure mode, EV, ISO cap,
 * ISO, shutter and white balance. It mirrors each of these into the shared CameraProperty2 cache
 * and exposes them to data binding as list selection indices and visibility flags. Input arrives
 * through the spinner, the EV seek bar, the wheel listener and the EV buttons. Plain update
 * methods change only local and cached state, while the AndSetOption variants also pass the value
 * to ExposureViewModel2Helper. Choosing a mode rebuilds the ISO and shutter lists and the
 * visibility flags. restoreExposure, applyExposure and processGetImageParam reload state from the
 * cache, a saved Exposure or a camera response.
 */
package com.melsatra.pro.viewmodel.pro2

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
import com.melsatra.pro.model.cache.CameraProperty2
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

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

import timber.log.Timber

class ExposureViewModel2(
    context: Context
) : ViewModel(context) {

    /**
     * Shared by every instance through the companion object, so the last mode label survives a
     * rebuild of spExposureMode and lets updateExposure find the same mode again by text.
     */
    companion object {
        var modeStr = ""
    }

    var exposureSpinner: Spinner? = null
    /**
     * Set after the long-shutter alert has been shown once, so processShutter shows that alert at
     * most once per instance.
     */
    private var hasLongShutterTips = false
    var isApplyExposure = false
    /**
     * updateModeUI clears this in its finally block, so it reads false after every mode change,
     * including one that failed.
     */
    var isRestoreExposure = false

    @Bindable
    var isoCapSelectIndex = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.isoCapSelectIndex)
        }

    /**
     * The setter writes the cache first and then derives the index from the cache, so the wheel
     * position follows the value order of CameraProperty2.isoCapMap. A value missing from that map
     * gives index -1.
     */
    var isoCapValue: Int = 0
        set(value) {
            field = value
            CameraProperty2.isoCap = value
            isoCapSelectIndex = getISOCapIndex()
        }

    var showIsolatedCallback: (() -> Unit)? = null

    var showLongShutterCallback: ((showLongShutter: Boolean) -> Unit)? = null

    @Bindable
    var shutterSelectIndex = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.shutterSelectIndex)
        }

    /**
     * The EV shown on screen, in one-decimal steps. The stored ev is Math.round(tvEvValue * 32);
     * for example, 1.5 is stored as 48.
     */
    @Bindable
    var tvEvValue: Float = 0f
        set(value) {
            field = value
            notifyPropertyChanged(BR.tvEvValue)
        }

    /**
     * Read only by updateShutterList, which uses it to choose the video shutter list in manual
     * mode.
     */
    var videoFps: Float = 0f

    @Bindable
    var wbSelectIndex = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.wbSelectIndex)
        }

    /*-----------------------------------------字段变量------------------------------------------*/
    private var ISO_CAP_LIST = getStringArray(R.array.iso_cap).asList()
    /**
     * Each list is read from resources once at construction. isLongShutterList and resetExposure
     * tell which list is active by comparing shutterList with these lists using ==.
     */
    private var ISO_LIST = getStringArray(R.array.iso).asList()
    private var ISO_PRIORITY_LIST = getStringArray(R.array.iso_priority).asList()
    private var VIDEO_SHUTTER_LIST_5 = getStringArray(R.array.shutter_video_5).asList()
    private var VIDEO_SHUTTER_LIST_24 = getStringArray(R.array.shutter_video_24).asList()
    private var VIDEO_SHUTTER_LIST_25 = getStringArray(R.array.shutter_video_25).asList()
    private var VIDEO_SHUTTER_LIST_30 = getStringArray(R.array.shutter_video_30).asList()
    private var VIDEO_SHUTTER_LIST_50 = getStringArray(R.array.shutter_video_50).asList()
    private var VIDEO_SHUTTER_LIST_60 = getStringArray(R.array.shutter_video_60).asList()
    private var VIDEO_SHUTTER_LIST_120 = getStringArray(R.array.shutter_video_120).asList()
    private var VIDEO_SHUTTER_LIST_240 = getStringArray(R.array.shutter_video_240).asList()
    private var PHOTO_LONG_SHUTTER_LIST = getStringArray(R.array.long_shutter).asList()
    private var PHOTO_BURST_SHUTTER_LIST = getStringArray(R.array.burst_shutter).asList()
    private var PHOTO_SHUTTER_PRIORITY_LIST = getStringArray(R.array.shutter_priority).asList()

    val spExposureModeEnabled = ObservableBoolean(true)
    val isoCapEnabled = ObservableBoolean(true)
    val evEnabled = ObservableBoolean(true)
    val isoEnabled = ObservableBoolean(true)
    val shutterEnabled = ObservableBoolean(true)
    val longShutterEtEnabled = ObservableBoolean(true)
    val wbEnabled = ObservableBoolean(true)
    val resetButtonEnabled = ObservableBoolean(true)

    val exposureViewModelHelper = ExposureViewModel2Helper(context, this)

    /**
     * The whole panel starts hidden, while each control starts visible until updateModeUI sets the
     * flags for the chosen mode.
     */
    val showExposure = ObservableInt(View.GONE)
    var showEv = ObservableInt(View.VISIBLE)
    val showIsoCap = ObservableInt(View.VISIBLE)
    var showIso = ObservableInt(View.VISIBLE)
    var showShutter = ObservableInt(View.VISIBLE)
    var showWb = ObservableInt(View.VISIBLE)

    val spExposureMode = ObservableArrayList<String>()

    var isFirst = true

    /**
     * Property initializers and init blocks run in declaration order, so the mode labels exist
     * before any later member reads spExposureMode.
     */
    init {
        spExposureMode.addAll(getStringArray(R.array.exposure_mode))
    }

    /**
     * The initializer reads the cache without running the setter, so no UI or mode update happens
     * at construction. The setter flags valueChanged by comparing against the raw value, maps -1
     * to 0, writes the cache, moves the spinner and then calls updateModeUI. For example, passing
     * -1 while the field is 0 still sets valueChanged and leaves index 0. When the spinner reports
     * the selection back, onItemSelected sees position == aaaModeIndex and only refreshes values,
     * so the mode is not set again.
     */
    var aaaModeIndex: Int = CameraProperty2.aaaModeSelectedIndex
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = if (value == -1) 0 else value

            CameraProperty2.aaaModeSelectedIndex = field
            exposureSpinner?.setSelection(field)

            updateModeUI(field)
        }

    @Bindable
    var isoCapList: List<String> = ISO_CAP_LIST
        set(value) {
            field = value
            notifyPropertyChanged(BR.isoCapList)
        }

    var isoCapMinSelectableIndex = ObservableInt(0)
    /**
     * Sized from the initial ISO cap list; nothing in this class changes these bounds afterwards.
     */
    var isoCapMaxSelectableIndex = ObservableInt(isoCapList.size - 1)

    @Bindable
    var isoList: List<String> = ISO_LIST
        set(value) {
            field = value
            notifyPropertyChanged(BR.isoList)
        }

    /**
     * The setter stores the value in the cache and then looks for ISO.isoMap labels whose value
     * matches. It finds each such label in the current isoList and uses index 6 when the label is
     * absent from it. If several labels share the value, the last one visited wins. If none match,
     * isoSelectIndex keeps its old value.
     */
    var isoValue = CameraProperty2.DEFAULT_PROP_ISO
        set(value) {
            field = value
            CameraProperty2.iso = value

            ISO.isoMap.filter {
                it.value == value
            }.forEach {
                var index = isoList.indexOf(it.key)
                if (index == -1) {
                    index = 6
                }
                isoSelectIndex = index
            }

        }

    /**
     * The initial index of 6 is the same one the isoValue setter uses when a label is not in the
     * current list.
     */
    @Bindable
    var isoSelectIndex = 6
        set(value) {
            field = value

            notifyPropertyChanged(BR.isoSelectIndex)

        }

    // iso最小上限选项
    var isoMinSelectableIndex = ObservableInt(0)

    // iso最大上限选项
    var isoMaxSelectableIndex = ObservableInt(isoList.size - 1)

    /**
     * 快门名称到快门值的映射
     */
    private val shutterMap: HashMap<String, Int> =
        SHUTTER.initShutterMap(context.getString(R.string.long_shutter))


    /**
     * Starts as the 30 fps video list; updateShutterList replaces it for manual and
     * shutter-priority modes. shutterMap above maps each label to its value, and getValue on it
     * throws for a label it lacks.
     */
    @Bindable
    var shutterList: List<String> = VIDEO_SHUTTER_LIST_30
        set(value) {
            field = value
            notifyPropertyChanged(BR.shutterList)

        }

    /**
     * For each shutterMap entry whose value matches, the setter looks up its label in shutterList.
     * When the label is missing, it picks index 10 on the long-shutter list (also resetting the
     * cached shutter to its default) or index 0 on any other list. It then stores that entry's
     * value and sends it through the helper at once. When the label is found, the value is stored
     * as given. If no entry matches, neither the field nor shutterSelectIndex changes.
     */
    var shutterValue = CameraProperty2.shutter
        set(value) {
            val filterSelectedIndexList = shutterMap.filter { it.value == value }

            filterSelectedIndexList.forEach {
                var selectedIndex = shutterList.indexOf(it.key)
                if (selectedIndex == -1) {
                    selectedIndex = if (isLongShutterList()) {
                        CameraProperty2.shutter = CameraProperty2.DEFAULT_PROP_SHUTTER
                        10
                    } else {
                        0
                    }

                    field = shutterMap.getValue(shutterList[selectedIndex])
                    exposureViewModelHelper.setOptionShutter(field)
                } else {
                    field = value
                }
                this.shutterSelectIndex = selectedIndex
            }
        }


    /**
     * Only GONE and VISIBLE update CameraProperty2.showLongShutter; any other visibility leaves
     * the cached flag as it was.
     */
    @Bindable
    var showLongShutter: Int = View.GONE
        set(value) {
            field = value
            if (value == View.GONE) {
                CameraProperty2.showLongShutter = false
            } else if (value == View.VISIBLE) {
                CameraProperty2.showLongShutter = true
            }
            notifyPropertyChanged(BR.showLongShutter)
        }

    var shutterMinSelectableIndex = ObservableInt(0)

    /**
     * Sized from the initial list; updateShutterList resets both bounds each time it swaps the
     * list.
     */
    var shutterMaxSelectableIndex = ObservableInt(shutterList.size - 1)

    /**
     * Held as text for two-way binding. updateShutterValueAndSetOption sends an empty string as 0,
     * and non-numeric text makes toInt throw NumberFormatException.
     */
    @get:Bindable
    var longShutter2 = CameraProperty2.longShutter.toString()
        set(value) {
            field = value
            notifyPropertyChanged(BR.longShutter2)
        }

    /**
     * White balance always uses the 3200 support map and its matching label array, whatever the
     * current mode.
     */
    private val supportWbMap: Map<Int, Int> = WB.wbMapSupport3200

    @Bindable
    var wbList: List<String> = getStringArray(R.array.wb_support_3200).asList()
        set(value) {
            field = value
            notifyPropertyChanged(BR.wbList)
        }

    /**
     * For each map entry whose value matches, the index comes from getWbSelectIndexByKey on that
     * entry's key. When nothing matches, wbSelectIndex stays unchanged.
     */
    var wbValue = CameraProperty2.wb
        set(value) {
            field = value
            supportWbMap.filter {
                it.value == value
            }.forEach {
                wbSelectIndex = getWbSelectIndexByKey(it.key)
            }
        }

    @Bindable
    var ev = CameraProperty2.ev
        set(value) {
            // valueChanged is raised only on a real change; it is never cleared here.
            if (field != value) {
                valueChanged = true
            }
            field = value
            notifyPropertyChanged(BR.ev)
        }

    /**
     * While the user drags, only the shown value moves. Release converts it to stored units and
     * sends it, for example -0.3 * 32 = -9.6, which rounds to -10.
     */
    @Bindable
    val progressChangeListener: DiscreteSeekBar.OnProgressChangeListener = object : DiscreteSeekBar.OnProgressChangeListener {
        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {
            updateEVAndSetOption(Math.round(tvEvValue * 32))
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {
        }

        override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean) {
            if (fromUser) {
                updateEVtvUI(exposureViewModelHelper.formatEvValue(value).toFloat())
            }
        }
    }

    /**
     * Every wheel selection sets valueChanged, even when the same position is picked again. Views
     * with other ids, or a null view, change nothing else.
     */
    @Bindable
    val itemSelectedListener: HorizontalProgressWheelView.OnWheelItemSelectedListener = object : HorizontalProgressWheelView.OnWheelItemSelectedListener {
        override fun onWheelItemSelected(view: HorizontalProgressWheelView?, position: Int) {
            valueChanged = true
            when (view?.id) {
                // 点击ISO上限
                R.id.wv_iso_cap -> {
                    processIsoCapSelected(position)
                }
                // 点击ISO
                R.id.wv_iso -> {
                    processIsoSelected(position)
                }
                // 点击快门
                R.id.wv_shutter -> {
                    processShutter(position)
                }
                // 点击白平衡
                R.id.wv_wb -> {
                    processWbSelected(position)
                }
            }
        }

        override fun onWheelItemChanged(view: HorizontalProgressWheelView?, position: Int) {

        }
    }

    fun updateEVValue(newEv: Int) {
        ev = newEv
    }

    /**
     * The split matters: restore and camera-response paths use the plain update methods to refresh
     * the UI without sending values back, while user actions use these AndSetOption methods to
     * refresh and also send.
     */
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
        // The value is sent after the setter runs, so the cache already holds it when the helper
        // is called.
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
        longShutter2 = value
    }

    fun updateShutterValue(value: Int) {
        // Value -1 on the long-shutter list shows the long-shutter input; any other value, or any
        // other list, hides it. This runs before shutterValue is set, so the cached flag that
        // isLongShutter reads is already current.
        if (isLongShutterList() && value == -1) {
            showLongShutter = View.VISIBLE
        } else {
            showLongShutter = View.GONE
        }
        shutterValue = value
    }

    fun updateShutterValueAndSetOption(value: Int) {
        updateShutterValue(value)

        // Long-shutter mode sends the seconds held in longShutter2, with an empty string sent as
        // 0. Otherwise it sends shutterValue, which the setter may have replaced with index 0 or
        // 10 of the list.
        if (isLongShutter()) {
            if (longShutter2.isEmpty()) {
                exposureViewModelHelper.setOptionLongShutter(0)
            } else {
                exposureViewModelHelper.setOptionLongShutter(longShutter2.toInt())
            }
        } else {
            exposureViewModelHelper.setOptionShutter(shutterValue)
        }
    }

    // 仅自动/独立曝光模式下返回ISO上限
    fun getISOCapValue(): Int? {
        // Auto and isolated modes both count here. In any other mode this returns null, and Gson's
        // addProperty then writes a JSON null for iso_cap.
        return if (isAutoExposure(aaaModeIndex)) {
            CameraProperty2.isoCap
        } else {
            null
        }
    }

    private fun getISOCapIndex(): Int {
        // Gives -1 when the cached cap is not among the map's values; createExposure stores that
        // -1 as it is.
        return CameraProperty2.isoCapMap.values.indexOf(CameraProperty2.isoCap)
    }

    fun setSpinner(spinner: Spinner) {
        // The reference lets the aaaModeIndex setter move the spinner. Reselecting the current
        // position reloads ISO, WB, ISO cap and shutter from the cache without sending them, using
        // -1 when long shutter is cached as active. A different position switches the mode, which
        // runs updateModeUI and sends the mode.
        this.exposureSpinner = spinner
        spinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    if (position == aaaModeIndex) {
                        updateIsoValue(CameraProperty2.iso)
                        updateWbValue(CameraProperty2.wb)
                        updateIsoCapValue(CameraProperty2.isoCap)
                        if (isLongShutterList() && CameraProperty2.showLongShutter) {
                            updateShutterValue(-1)
                        } else {
                            updateShutterValue(CameraProperty2.shutter)
                        }
                    } else {
                        updateAAAModeIndexAndSetOption(position)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    fun updateExposure(photoMode: Int) {
        // Rebuilding the mode list first saves the current label in modeStr, so the same mode can
        // be found by text afterwards. If that label is absent from the new list, index 0 is used;
        // for example, a manual label missing from the AEB list falls back to the first entry.
        updateExposureArray(photoMode)
        updateIsoValue(CameraProperty2.iso)
        updateWbValue(CameraProperty2.wb)
        updateIsoCapValue(CameraProperty2.isoCap)

        val index = spExposureMode.indexOf(modeStr)
        updateAAAModeIndexAndSetOption(if (index < 0) 0 else index)
    }

    private fun updateExposureArray(photoMode: Int) {
        // Saves the current label before clearing, because indices are not stable across the three
        // label arrays. Which array is used depends on PreviewViewModel2.currentIconPosition, and
        // for icon position 0 also on whether photoMode is 1.
        if (aaaModeIndex < spExposureMode.size) {
            modeStr = spExposureMode[aaaModeIndex]
        }
        spExposureMode.clear()
        spExposureMode.addAll(
            if (PreviewViewModel2.currentIconPosition != 0) {
                getStringArray(R.array.exposure_mode)
            } else {
                if (photoMode != 1) {
                    getStringArray(R.array.exposure_photo_mode)
                } else {
                    getStringArray(R.array.exposure_photo_aeb_mode)
                }
            }
        )
    }

    private fun updateModeUI(index: Int) {
        // modeStr is set first because updateShutterList reads it through isShutterEnable. In the
        // two priority modes, the show function runs before aaaMode is written, because it
        // compares against the old cached mode to decide whether to show the tip. An index out of
        // range is caught, and the cached mode falls back to auto with no UI change. A label
        // matching none of the five branches leaves aaaMode as it was.
        try {
            modeStr = spExposureMode[index]
            when (modeStr) {
                context.getString(R.string.auto) -> {
                    CameraProperty2.aaaMode = EXPOSURE.AAA_MODE_AUTO.value
                    showAutoUI()
                }
                context.getString(R.string.isolated_exposure) -> {
                    CameraProperty2.aaaMode = EXPOSURE.AAA_MODE_ISOLATED.value
                    showIsolatedUI()
                }
                context.getString(R.string.manual) -> {
                    CameraProperty2.aaaMode = EXPOSURE.AAA_MODE_MANUAL.value
                    showManual()
                    updateIsoList()
                    updateShutterList()
                }
                context.getString(R.string.iso_priority) -> {
                    showISOPriority()
                    CameraProperty2.aaaMode = EXPOSURE.AAA_MODE_ISO_PRIORITY.value
                    updateIsoList()
                }
                context.getString(R.string.shutter_priority) -> {
                    showShutterPriority()
                    CameraProperty2.aaaMode = EXPOSURE.AAA_MODE_SHUTTER_PRIORITY.value
                    updateShutterList()
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            CameraProperty2.aaaMode = EXPOSURE.AAA_MODE_AUTO.value
        } finally {
            isRestoreExposure = false
            exposureViewModelHelper.setOptionAaaMode()
        }
    }

    private fun processIsoCapSelected(position: Int) {
        // getValue throws if the list label has no entry in isoCapMap.
        updateIsoCapValueAndSetOption(CameraProperty2.isoCapMap.getValue(isoCapList[position]))
    }

    private fun processIsoSelected(position: Int) {
        updateIsoValueAndSetOption(ISO.isoMap.getValue(isoList[position]))
    }

    private fun updateIsoList() {
        // ISO priority has its own, shorter list. Because indices differ between the lists, the
        // bounds are reset and the index is resolved again from the cached ISO.
        isoList = if (spExposureMode[aaaModeIndex] == context.getString(R.string.iso_priority)) {
            ISO_PRIORITY_LIST
        } else {
            ISO_LIST
        }
        isoMinSelectableIndex.set(0)
        isoMaxSelectableIndex.set(isoList.size - 1)
        updateIsoValue(CameraProperty2.iso)
    }

    private fun processShutter(position: Int) {
        val shutterSelectId = shutterList[position]

        val selectedShutter = shutterMap.getValue(shutterSelectId)
        // Reloads the long-shutter seconds from the cache before sending, so the long-shutter
        // branch of updateShutterValueAndSetOption sends the cached value.
        updateLongShutterValue(CameraProperty2.longShutter.toString())
        updateShutterValueAndSetOption(selectedShutter)
        // The one-time tip fires for positions below 10 on the long-shutter list or below 11 on
        // the shutter-priority list. Other lists never show it.
        if (isLongShutterList()) {
            if (!hasLongShutterTips && position < 10) {
                hasLongShutterTips = true
                showLongShutterAlert()
            }
        } else {
            if (shutterList == PHOTO_SHUTTER_PRIORITY_LIST && !hasLongShutterTips && position < 11) {
                hasLongShutterTips = true
                showLongShutterAlert()
            }
        }
    }

    /**
     * 更新快门UI
     */
    fun updateShutterList() {

        // Returns early when the mode index is out of range, or when modeStr is neither manual nor
        // shutter priority. In shutter priority, only icon position 0 replaces the list; other
        // positions keep the current one.
        if (aaaModeIndex >= spExposureMode.size) {
            return
        }
        if (!isShutterEnable()) {
            return
        }

        val exposureMode = spExposureMode[aaaModeIndex]
        if (exposureMode == context.getString(R.string.manual)) {
            val curIconPosition = PreviewViewModel2.currentIconPosition


            shutterList = when (curIconPosition) {
                1 -> {
                    // Adding 0.2 before truncating maps fractional rates to their nominal list:
                    // 29.97 gives 30 and 59.94 gives 60. 23.976 gives 24, which has its own list.
                    when ((videoFps + 0.2f).toInt()) {
                        5 -> VIDEO_SHUTTER_LIST_5
                        24 -> VIDEO_SHUTTER_LIST_24
                        25 -> {
                            VIDEO_SHUTTER_LIST_25
                        }
                        30 -> {
                            VIDEO_SHUTTER_LIST_30
                        }
                        50 -> VIDEO_SHUTTER_LIST_50
                        60 -> VIDEO_SHUTTER_LIST_60
                        120 -> VIDEO_SHUTTER_LIST_120
                        240 -> VIDEO_SHUTTER_LIST_240
                        else -> {
                            VIDEO_SHUTTER_LIST_30
                        }
                    }
                }
                0 -> {
                    if (CameraProperty2.photoMode == 3) {
                        PHOTO_BURST_SHUTTER_LIST
                    } else {
                        PHOTO_LONG_SHUTTER_LIST
                    }
                }
                else -> {
                    VIDEO_SHUTTER_LIST_30
                }
            }
        } else if (exposureMode == context.getString(R.string.shutter_priority)) {
            if (PreviewViewModel2.currentIconPosition == 0) {
                shutterList = if (CameraProperty2.photoMode == 3) {
                    PHOTO_BURST_SHUTTER_LIST
                } else {
                    PHOTO_SHUTTER_PRIORITY_LIST
                }
            }
        }

        // Leaving the long-shutter list hides the long-shutter input, and that also clears the
        // cached flag through the showLongShutter setter.
        if (shutterList != PHOTO_LONG_SHUTTER_LIST && showLongShutter == View.VISIBLE) {
            showLongShutter = View.GONE
        }
        shutterMinSelectableIndex.set(0)
        shutterMaxSelectableIndex.set(shutterList.size - 1)

        // isLongShutter reads the list chosen above together with the cached flag, so the value
        // re-resolved here matches the new list.
        updateLongShutterValue(CameraProperty2.longShutter.toString())
        updateShutterValue(if (isLongShutter()) SHUTTER.AE_LONG_SHUTTER.value else CameraProperty2.shutter)

    }

    private fun showLongShutterAlert() {
        // The context must be an Activity, or the cast throws ClassCastException.
        Alerter.create(context as Activity)
            .setText(R.string.long_shutter_tips)
            .setBackgroundColorRes(R.color.error_color)
            .show()
    }

    private fun getWbValueByPosition(position: Int): Int {
        // The wheel position is treated as a WB enum ordinal. A position with no matching ordinal
        // throws NoSuchElementException.
        return WB.values().last {
            it.ordinal == position
        }.value
    }

    private fun getWbSelectIndexByKey(wbKey: Int): Int {
        // Finds the last WB entry whose value equals the key and returns its ordinal; no match
        // throws NoSuchElementException.
        return WB.values().last { it.value == wbKey }.ordinal
    }

    private fun processWbSelected(position: Int) {
        updateWbValueAndSetOption(getWbValueByPosition(position))
    }

    fun onLeftEvClick(view: View) {
        // Steps down by 0.1 and stops at -5.0. DecimalFormat with Locale.CHINA symbols rounds to
        // one decimal with a dot separator, so toFloat can parse it; the pattern drops the leading
        // zero, as in ".9". For example, 1.0 becomes 0.9, which is stored as round(28.8) = 29.
        updateEVtvUI(if (tvEvValue == -5.0f)
            -5.0f
        else
            DecimalFormat(".0", DecimalFormatSymbols(Locale.CHINA)).format(tvEvValue - 0.1f)
                .toFloat()
        )
        updateEVAndSetOption(Math.round(tvEvValue * 32))
    }

    fun onRightEvClick(view: View) {
        // Mirror of onLeftEvClick, stepping up by 0.1 and stopping at 5.0; for example, 0.0
        // becomes 0.1, stored as round(3.2) = 3.
        updateEVtvUI(if (tvEvValue == 5.0f)
            5.0f
        else
            DecimalFormat(".0", DecimalFormatSymbols(Locale.CHINA))
                .format(tvEvValue + 0.1f)
                .toFloat()
        )
        updateEVAndSetOption(Math.round(tvEvValue * 32))
    }

    private fun showAutoUI() {
        // The ISO cap is hidden for icon position 0 and shown for 1 and 2. Any other position
        // leaves its visibility unchanged.
        when (PreviewViewModel2.currentIconPosition) {
            0 -> {
                showIsoCap.set(View.GONE)
            }
            1,
            2 -> {
                showIsoCap.set(View.VISIBLE)
            }
        }
        showEv.set(View.VISIBLE)
        showWb.set(View.VISIBLE)

        showIso.set(View.GONE)
        showShutter.set(View.GONE)
    }

    private fun showIsolatedUI() {
        when (PreviewViewModel2.currentIconPosition) {
            0 -> {
                showIsoCap.set(View.GONE)
            }
            1,
            2 -> {
                showIsoCap.set(View.VISIBLE)
            }
        }
        showEv.set(View.VISIBLE)
        showWb.set(View.VISIBLE)

        showIso.set(View.GONE)
        showShutter.set(View.GONE)
        // Called only after the visibility flags are set, so the callback sees the isolated
        // layout.
        showIsolatedCallback?.invoke()
    }

    private fun showManual() {
        // Manual mode hides EV and ISO cap and shows direct ISO and shutter controls.
        showIsoCap.set(View.GONE)
        showEv.set(View.GONE)
        showWb.set(View.VISIBLE)

        showIso.set(View.VISIBLE)
        showShutter.set(View.VISIBLE)
    }

    private fun showISOPriority() {
        // The tip appears only when entering this mode from another one, while the cache still
        // holds the old mode, and only if no alert is already showing.
        if (CameraProperty2.aaaMode != EXPOSURE.AAA_MODE_ISO_PRIORITY.value && !Alerter.isShowing()) {
            Alerter.create(context as Activity)
                .setText(R.string.iso_shutter_priority_tips)
                .setBackgroundColorRes(R.color.colorAccent)
                .show()
        }
        showIsoCap.set(View.GONE)
        showShutter.set(View.GONE)

        showIso.set(View.VISIBLE)
        showEv.set(View.VISIBLE)
        showWb.set(View.VISIBLE)
    }

    private fun showShutterPriority() {
        // Same rule as the ISO-priority tip: it shows only when the mode changes and no alert is
        // on screen.
        if (CameraProperty2.aaaMode != EXPOSURE.AAA_MODE_SHUTTER_PRIORITY.value && !Alerter.isShowing()) {
            Alerter.create(context as Activity)
                .setText(R.string.iso_shutter_priority_tips)
                .setBackgroundColorRes(R.color.colorAccent)
                .show()
        }
        showIsoCap.set(View.GONE)
        showIso.set(View.GONE)

        showShutter.set(View.VISIBLE)
        showEv.set(View.VISIBLE)
        showWb.set(View.VISIBLE)
    }

    /**
     * 恢复曝光参数
     */
    fun restoreExposure() {

        // Values are reloaded from the cache without sending them. The mode index is applied last,
        // so updateModeUI rebuilds the ISO and shutter lists for the restored mode and sends only
        // the mode.
        updateExposureArray(CameraProperty2.photoMode)
        if (modeStr.isBlank()) {
            if (aaaModeIndex < spExposureMode.size) {
                modeStr = spExposureMode[aaaModeIndex]
            }
        }

        updateEVValue(CameraProperty2.ev)
        updateEVtvUI(exposureViewModelHelper.formatEvValue(ev).toFloat())
        updateIsoCapValue(CameraProperty2.isoCap)
        updateIsoValue(CameraProperty2.iso)
        updateWbValue(CameraProperty2.wb)
        updateLongShutterValue(CameraProperty2.longShutter.toString())
        if (isLongShutterList() && CameraProperty2.showLongShutter) {
            updateShutterValue(SHUTTER.AE_LONG_SHUTTER.value)
        } else {
            updateShutterValue(CameraProperty2.shutter)
        }
        updateAAAModeIndexAndSetOption(CameraProperty2.aaaModeSelectedIndex)
    }

    fun applyExposure(exposure: Exposure, isLongShutter: Boolean, longShutterValue: Int) {
        // Nothing in this class clears this flag after it is set.
        isApplyExposure = true
        updateExposureArray(CameraProperty2.photoMode)

        // The mode is switched first, so isoList and shutterList already belong to the new mode
        // when the selection indices below are resolved.
        if (exposure.mode != CameraProperty2.aaaModeSelectedIndex) {
            updateAAAModeIndexAndSetOption(exposure.mode)
        }

        PreviewViewModel2.isTaking = false
        if (!isAutoExposure(exposure.mode)) {
            // isoSelection is an index into the current isoList; an out-of-range index throws.
            exposure.isoSelection?.let {
                updateIsoValueAndSetOption(ISO.isoMap.getValue(isoList[it]))
            }
            if (isLongShutter) {
                updateLongShutterValue(longShutterValue.toString())
                updateShutterValueAndSetOption(-1)
            } else {
                // shutterSelection holds a raw shutter value, not an index, because createExposure
                // stores CameraProperty2.shutter in it.
                exposure.shutterSelection?.let {
                    updateShutterValueAndSetOption(it)
                }
            }
        } else {
            exposure.isoCapSelection?.let {
                // isoCapSelection is an index into isoCapList, matching what getISOCapIndex
                // stores.
                updateIsoCapValueAndSetOption(CameraProperty2.isoCapMap.getValue(isoCapList[it]))
            }
        }

        exposure.ev?.let {
            updateEVAndSetOption(it)
            // ev was just set by updateEVAndSetOption, so the display is derived from the same
            // value that was sent.
            updateEVtvUI(exposureViewModelHelper.formatEvValue(ev).toFloat())
        }

        // 更新白平衡值
        updateWbValueAndSetOption(exposure.wbSelection)
    }

    fun resetExposure(view: View) {
        // Runs before any default is written, so valueChanged reflects the values the user had
        // rather than the reset ones.
        checkValueChange()
        val currentMode = spExposureMode[aaaModeIndex]
        if (currentMode == context.getString(R.string.auto)) {
            updateIsoCapValueAndSetOption(0)

            updateEVAndSetOption(0)
            updateEVtvUI(0.0f)

        } else if (currentMode == context.getString(R.string.isolated_exposure)) {
            updateIsoCapValueAndSetOption(0)

            updateEVAndSetOption(0)
            updateEVtvUI(0.0f)

        } else if (currentMode == context.getString(R.string.iso_priority)) {
            updateEVAndSetOption(0)
            updateEVtvUI(0.0f)
            updateIsoValueAndSetOption(CameraProperty2.DEFAULT_PROP_ISO)
        } else if (currentMode == context.getString(R.string.shutter_priority)) {
            updateEVAndSetOption(0)
            updateEVtvUI(0.0f)

            // Default shutter index: 10 on the long-shutter list, 11 on the shutter-priority list,
            // otherwise 0. The label at that index is turned into a value through shutterMap.
            val defaultShutter = if (shutterList == PHOTO_LONG_SHUTTER_LIST) {
                10
            } else if (shutterList == PHOTO_SHUTTER_PRIORITY_LIST) {
                11
            } else {
                0
            }
            updateShutterValueAndSetOption(shutterMap.getValue(shutterList[defaultShutter]))
        } else if (currentMode == context.getString(R.string.manual)) {
            updateIsoValueAndSetOption(CameraProperty2.DEFAULT_PROP_ISO)
            val defaultShutter = if (shutterList == PHOTO_LONG_SHUTTER_LIST) {
                10
            } else if (shutterList == PHOTO_SHUTTER_PRIORITY_LIST) {
                11
            } else {
                0
            }
            updateShutterValueAndSetOption(shutterMap.getValue(shutterList[defaultShutter]))
        }
        // White balance is reset in every mode, including a label that matches none of the
        // branches above.
        updateWbValueAndSetOption(CameraProperty2.DEFAULT_PROP_WB)

    }


    private fun checkValueChange() {
        // Can only raise valueChanged; it never clears it. Each mode checks only the values that
        // mode exposes.
        if (CameraProperty2.wb != CameraProperty2.DEFAULT_PROP_WB) {
            valueChanged = true
        }
        val currentMode = spExposureMode[aaaModeIndex]
        if (currentMode == context.getString(R.string.auto) || currentMode == context.getString(
                R.string.isolated_exposure
            )
        ) {
            if (CameraProperty2.ev != 0) {
                valueChanged = true
            }
        } else if (currentMode == context.getString(R.string.manual)) {
            if (CameraProperty2.iso != CameraProperty2.DEFAULT_PROP_ISO || CameraProperty2.shutter != CameraProperty2.DEFAULT_PROP_SHUTTER) {
                valueChanged = true
            }
        } else if (currentMode == context.getString(R.string.iso_priority)) {
            if (CameraProperty2.ev != 0 || CameraProperty2.iso != CameraProperty2.DEFAULT_PROP_ISO) {
                valueChanged = true
            }
        } else if (currentMode == context.getString(R.string.shutter_priority)) {
            if (CameraProperty2.ev != 0 || CameraProperty2.shutter != CameraProperty2.DEFAULT_PROP_SHUTTER) {
                valueChanged = true
            }
        }
    }

    fun createExposure(): Exposure {
        // Mixes indices and raw values: mode, isoSelection and isoCapSelection are indices, while
        // shutterSelection and wbSelection are raw cached values. applyExposure reads each field
        // the same way.
        return Exposure(
            mode = aaaModeIndex,
            ev = ev,
            isoSelection = isoSelectIndex,
            isoCapSelection = getISOCapIndex(),
            shutterSelection = CameraProperty2.shutter,
            wbSelection = CameraProperty2.wb
        )
    }

    fun createExposureJsonObject(iconPosition: Int): JsonObject {
        val exposureJson = JsonObject()
        exposureJson.addProperty("aaa_mode", CameraProperty2.aaaMode)
        // Each mode writes only its own keys. iso_cap is written only for icon positions 1 and 2,
        // and long_shutter replaces shutter when the cached flag is set. An unknown mode yields
        // only aaa_mode.
        when (CameraProperty2.aaaMode) {
            EXPOSURE.AAA_MODE_AUTO.value -> {
                when (iconPosition) {
                    1,
                    2 -> {
                        exposureJson.addProperty("iso_cap", getISOCapValue())
                    }
                }
                exposureJson.addProperty("ev", CameraProperty2.ev)
                exposureJson.addProperty("wb", CameraProperty2.wb)
            }
            EXPOSURE.AAA_MODE_MANUAL.value -> {
                exposureJson.addProperty("iso", CameraProperty2.iso)
                if (CameraProperty2.showLongShutter) {
                    exposureJson.addProperty("long_shutter", CameraProperty2.longShutter)
                } else {
                    exposureJson.addProperty("shutter", CameraProperty2.shutter)
                }
                exposureJson.addProperty("wb", CameraProperty2.wb)
            }
            EXPOSURE.AAA_MODE_ISOLATED.value -> {
                when (iconPosition) {
                    1,
                    2 -> {
                        exposureJson.addProperty("iso_cap", getISOCapValue())
                    }
                }
                exposureJson.addProperty("ev", CameraProperty2.ev)
                exposureJson.addProperty("wb", CameraProperty2.wb)
            }
            EXPOSURE.AAA_MODE_ISO_PRIORITY.value -> {
                exposureJson.addProperty("ev", CameraProperty2.ev)
                exposureJson.addProperty("iso", CameraProperty2.iso)
                exposureJson.addProperty("wb", CameraProperty2.wb)
            }
            EXPOSURE.AAA_MODE_SHUTTER_PRIORITY.value -> {
                exposureJson.addProperty("ev", CameraProperty2.ev)
                if (CameraProperty2.showLongShutter) {
                    exposureJson.addProperty("long_shutter", CameraProperty2.longShutter)
                } else {
                    exposureJson.addProperty("shutter", CameraProperty2.shutter)
                }
                exposureJson.addProperty("wb", CameraProperty2.wb)
            }
        }
        return exposureJson

    }

    private fun isShutterEnable(): Boolean {
        // Reads modeStr rather than aaaModeIndex, so it reflects the label saved most recently by
        // updateModeUI or updateExposureArray.
        return modeStr == context.getString(R.string.manual) || modeStr == context.getString(R.string.shutter_priority)
    }

    private fun isLongShutterList(): Boolean {
        return shutterList == PHOTO_LONG_SHUTTER_LIST
    }

    private fun isLongShutter(): Boolean {
        // Needs both the long-shutter list and the cached flag; either one alone is not enough.
        return isLongShutterList() && CameraProperty2.showLongShutter
    }

    private fun isAutoExposure(modeIndex: Int): Boolean {
        // An index out of range counts as not auto, and isolated exposure counts as auto.
        if (modeIndex >= spExposureMode.size) {
            return false
        }
        val exposureMode = spExposureMode[modeIndex]
        return exposureMode == context.getString(R.string.auto) || exposureMode == context.getString(
            R.string.isolated_exposure
        )
    }

    fun isISOLatedMode(): Boolean {
        // An index past the end of the mode list gives false rather than throwing.
        if (aaaModeIndex >= spExposureMode.size) {
            return false
        }
        val exposureMode = spExposureMode[aaaModeIndex]
        return exposureMode == context.getString(R.string.isolated_exposure)
    }

    override fun processGetImageParam(cameraResponse: CameraResponse) {
        Timber.i("getImageParam: $cameraResponse")
        val result = cameraResponse.results
        // Only refreshes the display and cache through the plain update methods, so nothing is
        // sent back to the camera. An ISO or shutter value of 0 is skipped, and the current
        // selection is kept.
        if (result != null) {
            updateEVValue(result["ev_bias"].asInt)
            updateEVtvUI(exposureViewModelHelper.formatEvValue(result["ev_bias"].asInt).toFloat())
            updateWbValue(result["wb"].asInt)
            if (result["iso_value"].asInt != 0) {
                updateIsoValue(result["iso_value"].asInt)
            }
            if (result["shutter_value"].asInt != 0) {
                updateShutterValue(result["shutter_value"].asInt)
            }
        }
    }

}
