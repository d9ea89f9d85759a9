/*
 * Drives a data-bound camera exposure panel. It holds the exposure mode plus the EV, ISO cap, ISO,
 * shutter and white-balance choices, mirrors most of them into the shared CameraProperty store,
 * and sends them to the camera through ExposureViewModelHelper. Each value has an update method
 * that changes local state and an AndSetOption variant that also sends the result. The mode
 * spinner, wheel views and EV seek bar reach these methods through listeners. Setting aaaModeIndex
 * reruns updateModeUI, which picks the visible controls and wheel lists for the mode. restore,
 * apply, reset and processGetImageParam rebuild state from the store, a saved Exposure, defaults
 * or a camera reply.
 */
package com.melsatra.pro.viewmodel.pro1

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
import com.melsatra.pro.model.cache.CameraProperty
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

class ExposureViewModel(context: Context) : ViewModel(context) {

    companion object {
        /**
         * Kept in the companion, so every instance shares it. It holds the label of the current
         * mode so the mode can be found again after spExposureMode is refilled with a different
         * list.
         */
        var modeStr = ""
    }

    val spExposureModeEnabled = ObservableBoolean(true)
    val isoCapEnabled = ObservableBoolean(true)
    val evEnabled = ObservableBoolean(true)
    val isoEnabled = ObservableBoolean(true)
    val shutterEnabled = ObservableBoolean(true)
    val longShutterEtEnabled = ObservableBoolean(true)
    val wbEnabled = ObservableBoolean(true)
    val resetButtonEnabled = ObservableBoolean(true)

    /**
     * Performs every camera option write. It receives this view model so it can read its state
     * back.
     */
    val exposureViewModelHelper: ExposureViewModelHelper = ExposureViewModelHelper(context, this)
    val showExposure = ObservableInt(View.GONE)
    var showEv = ObservableInt(View.VISIBLE)
    val showIsoCap = ObservableInt(View.VISIBLE)
    var showIso = ObservableInt(View.VISIBLE)
    var showShutter = ObservableInt(View.VISIBLE)
    var showWb = ObservableInt(View.VISIBLE)

    /**
     * The spinner's mode labels. aaaModeIndex indexes into this list, and each mode is recognised
     * by comparing its label with a localized string resource.
     */
    val spExposureMode: ObservableArrayList<String> = ObservableArrayList<String>()

    var isFirst = true

    /**
     * Fills the list with the full mode array right away so aaaModeIndex has entries to index
     * before updateExposureArray first runs. It must stay below the declaration of spExposureMode.
     */
    init {
        spExposureMode.addAll(getStringArray(R.array.exposure_mode).toList())
    }

    var exposureSpinner: Spinner? = null
    /**
     * The initial value comes from the store without running the setter. The setter flags
     * valueChanged only on a real change, maps -1 to 0, persists the index and syncs the spinner.
     * It always calls updateModeUI, which sends the AAA mode even when the index is unchanged.
     */
    var aaaModeIndex: Int = CameraProperty.aaaModeSelectedIndex
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = if (value == -1) 0 else value
            CameraProperty.aaaModeSelectedIndex = field
            // The field is assigned before setSelection, so the spinner listener compares against
            // the new index, takes its refresh branch and does not set the mode a second time.
            exposureSpinner?.setSelection(field)
            updateModeUI(field)
        }
    /**
     * Makes the long-shutter tip appear at most once per instance.
     */
    private var hasLongShutterTips = false
    var isRestoreExposure = false
    /**
     * These lists are loaded once. Shutter lists are later recognised with ==, which compares list
     * contents.
     */
    private val ISO_CAP_LIST = getStringArray(R.array.iso_cap).toList()
    private val ISO_LIST = getStringArray(R.array.iso).toList()
    private val ISO_PRIORITY_LIST = getStringArray(R.array.iso_priority).toList()
    private val VIDEO_SHUTTER_LIST_5 = getStringArray(R.array.shutter_video_5).toList()
    private val VIDEO_SHUTTER_LIST_30 = getStringArray(R.array.shutter_video_30).toList()
    private val VIDEO_SHUTTER_LIST_50 = getStringArray(R.array.shutter_video_50).toList()
    private val VIDEO_SHUTTER_LIST_60 = getStringArray(R.array.shutter_video_60).toList()
    private val VIDEO_SHUTTER_LIST_120 = getStringArray(R.array.shutter_video_120).toList()
    private val VIDEO_SHUTTER_LIST_240 = getStringArray(R.array.shutter_video_240).toList()
    private val PHOTO_LONG_SHUTTER_LIST = getStringArray(R.array.long_shutter).toList()
    private val PHOTO_BURST_SHUTTER_LIST = getStringArray(R.array.burst_shutter).toList()
    private val PHOTO_SHUTTER_PRIORITY_LIST =
        getStringArray(R.array.shutter_priority).toList()

    @Bindable
    var isoCapList: List<String> = ISO_CAP_LIST
        set(value) {
            field = value
            notifyPropertyChanged(BR.isoCapList)
        }

    @Bindable
    var isoCapSelectIndex = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.isoCapSelectIndex)
        }
    /**
     * Stores the cap, writes it to CameraProperty and recomputes the wheel index from the value's
     * position among isoCapMap's values. This relies on the map's value order matching isoCapList;
     * a value not in the map gives index -1.
     */
    var isoCapValue = 0
        set(value) {
            field = value
            CameraProperty.isoCap = field
            isoCapSelectIndex = getISOCapIndex()
        }
    var isApplyExposure = false
    var isoCapMinSelectableIndex: ObservableInt = ObservableInt(0)
    var isoCapMaxSelectableIndex: ObservableInt = ObservableInt(isoCapList.size - 1)
    var showIsolatedCallback: (() -> Unit)? = null

    @Bindable
    var isoList: List<String> = ISO_LIST
        set(value) {
            field = value
            notifyPropertyChanged(BR.isoList)
        }

    @Bindable
    var isoSelectIndex = 6
        set(value) {
            field = value
            notifyPropertyChanged(BR.isoSelectIndex)
        }
    var isoMinSelectableIndex: ObservableInt = ObservableInt(0)
    var isoMaxSelectableIndex: ObservableInt = ObservableInt(isoList.size - 1)

    /**
     * 当前ISO
     */
    var isoValue = CameraProperty.DEFAULT_PROP_ISO
        set(value) {
            field = value

            CameraProperty.iso = field
            ISO.isoMap.filter {
                it.value == value
            }.forEach { it ->
                val isoIndex: Int = if (isoList.indexOf(it.key) == -1) 6 else isoList.indexOf(it.key)
                isoSelectIndex = isoIndex
            }
        }
    /**
     * Maps every shutter label from all lists to its camera value. The long-shutter label is
     * passed in so that entry can be included.
     */
    private val shutterMap: HashMap<String, Int> =
        SHUTTER.initShutterMap(context.getString(R.string.long_shutter))

    @Bindable
    var shutterList: List<String> = VIDEO_SHUTTER_LIST_30
        set(value) {
            field = value
            notifyPropertyChanged(BR.shutterList)
        }

    @Bindable
    var shutterSelectIndex = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.shutterSelectIndex)
        }
    /**
     * The field only changes when some map entry has this value; otherwise nothing happens. If the
     * matching label is not in the current list, the value snaps to index 10 on the long list
     * (also resetting the stored shutter to its default) or to index 0 on other lists. The snapped
     * value is then sent to the camera.
     */
    var shutterValue: Int = CameraProperty.shutter
        set(value) {

            shutterMap.filter {
                it.value == value
            }.forEach {
                var shutterIndex: Int = shutterList.indexOf(it.key)
                if (shutterIndex == -1) {
                    if (isLongShutterList()) {
                        shutterIndex = 10
                        CameraProperty.shutter = CameraProperty.DEFAULT_PROP_SHUTTER
                    } else {
                        shutterIndex = 0
                    }
                    field = shutterMap.getValue(shutterList[shutterIndex])
                    exposureViewModelHelper.setOptionShutter(field)
                } else {
                    field = value
                }
                shutterSelectIndex = shutterIndex
            }
        }
    var showLongShutterCallback: ((Boolean) -> Unit)? = null

    @Bindable
    var showLongShutter = View.GONE
        set(value) {
            field = value
            if (value == View.GONE) {
                CameraProperty.showLongShutter = false
            } else if (value == View.VISIBLE) {
                CameraProperty.showLongShutter = true
            }
            notifyPropertyChanged(BR.showLongShutter)
        }
    var shutterMinSelectableIndex = ObservableInt(0)
    var shutterMaxSelectableIndex = ObservableInt(shutterList.size - 1)

    @Bindable
    var longShutter = CameraProperty.longShutter.toString()
        set(value) {
            field = value
            notifyPropertyChanged(BR.longShutter)
        }

    private val supportWbMap = WB.wbMapSupport3200

    @Bindable
    var wbList: List<String> = getStringArray(R.array.wb_support_3200).toList()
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
     * Does not write to CameraProperty. For each supportWbMap entry with this value, the wheel
     * index becomes the ordinal of the last WB constant whose value equals that entry's key.
     */
    var wbValue: Int = CameraProperty.wb
        set(value) {
            field = value
            supportWbMap.filter {
                it.value == value
            }.forEach {
                wbSelectIndex = getWbSelectIndexByKey(it.key)
            }
        }

    @Bindable
    var tvEvValue = 0.0f
        set(value) {
            field = value
            notifyPropertyChanged(BR.tvEvValue)
        }

    @Bindable
    var ev: Int = CameraProperty.ev
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            notifyPropertyChanged(BR.ev)
        }

    @Bindable
    val progressChangeListener: DiscreteSeekBar.OnProgressChangeListener = object :
        DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean) {
            if (fromUser) {
                updateEVtvUI(exposureViewModelHelper.formatEvValue(value).toFloat())
            }
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {}

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {
            updateEVAndSetOption(Math.round(tvEvValue * 32))
        }
    }

    @Bindable
    val itemSelectedListener: HorizontalProgressWheelView.OnWheelItemSelectedListener =
        object : HorizontalProgressWheelView.OnWheelItemSelectedListener {

            override fun onWheelItemChanged(wv: HorizontalProgressWheelView?, position: Int) {
            }

            override fun onWheelItemSelected(wv: HorizontalProgressWheelView?, position: Int) {
                valueChanged = true
                when (wv?.id) {
                    R.id.wv_iso_cap -> processIsoCapSelected(position)
                    R.id.wv_iso -> processIsoSelected(position)
                    R.id.wv_shutter -> processShutter(position)
                    R.id.wv_wb -> processWbSelected(position)
                    else -> {
                    }
                }
            }
        }

    fun updateEVUI(newEv: Int) {
        ev = newEv
    }

    fun updateEVAndSetOption(newEv: Int) {
        updateEVUI(newEv)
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

    /**
     * The cap is always stored, but it is sent only while the mode is auto or isolated exposure.
     */
    fun updateIsoCapValueAndSetOption(value: Int) {
        updateIsoCapValue(value)
        if (isAutoExposure(aaaModeIndex)) {
            exposureViewModelHelper.setOptionISOCap(isoCapValue)
        }
    }

    fun updateIsoValue(value: Int) {
        isoValue = value
    }

    fun updateIsoValueAndSetOption(value: Int) {
        updateIsoValue(value)
        // 设置相机ISO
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
        longShutter = value
    }

    /**
     * On the long-shutter list, -1 stands for the long-shutter entry and reveals the length input.
     * The flag is set before shutterValue, so isLongShutter already sees the new state in
     * updateShutterValueAndSetOption.
     */
    fun updateShutterValue(value: Int) {
        if (isLongShutterList() && value == -1) {
            showLongShutter = View.VISIBLE
        } else {
            showLongShutter = View.GONE
        }

        shutterValue = value
    }

    /**
     * Sends the field value, which the setter may have snapped to another entry, not the raw
     * argument. When long shutter is active, the typed length is sent instead: empty text sends 0,
     * and non-numeric text makes toInt throw.
     */
    fun updateShutterValueAndSetOption(value: Int) {
        updateShutterValue(value)
        if (isLongShutter()) {
            if (longShutter.isEmpty()) {
                exposureViewModelHelper.setOptionLongShutter(0)
            } else {
                exposureViewModelHelper.setOptionLongShutter(longShutter.toInt())
            }
        } else {
            exposureViewModelHelper.setOptionShutter(shutterValue)
        }
    }

    /**
     * Keeps the spinner so aaaModeIndex can drive its selection.
     */
    fun setSpinner(spinner: Spinner) {
        exposureSpinner = spinner
        exposureSpinner!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Reselecting the current mode, including the echo from setSelection, only reloads
                // the wheels from CameraProperty and sends nothing. When long shutter was active
                // on the long list, -1 is used so the input field reappears.
                if (position == aaaModeIndex) {
                    updateIsoValue(CameraProperty.iso)
                    updateWbValue(CameraProperty.wb)
                    updateIsoCapValue(CameraProperty.isoCap)
                    if (isLongShutterList() && CameraProperty.showLongShutter) {
                        updateShutterValue(-1)
                    } else {
                        updateShutterValue(CameraProperty.shutter)
                    }
                } else {
                    updateAAAModeIndexAndSetOption(position)
                }
            }
        }
    }

    /**
     * After the list swap, the mode is found again by label. For example, a label at index 3 of
     * the full list may sit at index 1 of the photo list. If the label is missing, the first mode
     * is used.
     */
    fun updateExposure(photoMode: Int) {
        updateExposureArray(photoMode)
        val mode = spExposureMode.indexOf(modeStr)
        updateAAAModeIndexAndSetOption(if (mode < 0) 0 else mode)
        updateIsoValue(CameraProperty.iso)
        updateWbValue(CameraProperty.wb)
        updateIsoCapValue(CameraProperty.isoCap)
    }

    /**
     * Saves the current label before clearing, because aaaModeIndex refers to the old list. A
     * non-zero currentIconPosition loads the full list; position 0 loads the AEB list when
     * photoMode is 2 and the photo list otherwise.
     */
    private fun updateExposureArray(photoMode: Int) {
        if (aaaModeIndex < spExposureMode.size) {
            modeStr = spExposureMode[aaaModeIndex]
        }
        spExposureMode.clear()
        spExposureMode.addAll(
            if (PreviewViewModel.currentIconPosition != 0) getStringArray(R.array.exposure_mode).toList()
            else if (photoMode != 2) getStringArray(R.array.exposure_photo_mode).toList()
            else getStringArray(R.array.exposure_photo_aeb_mode).toList()
        )
    }


    /**
     * Maps the label to an AAA constant, sets visibilities and refreshes wheel lists. Any
     * exception, such as an out-of-range position, is logged and falls back to auto. The finally
     * block always sends the AAA mode, even when the label matches no branch and the stored mode
     * is left unchanged.
     */
    private fun updateModeUI(position: Int) {
        try {
            modeStr = spExposureMode[position]
            when (modeStr) {
                context.getString(R.string.auto) -> {
                    CameraProperty.aaaMode = EXPOSURE.AAA_MODE_AUTO.value
                    showAutoUI()
                }
                context.getString(R.string.isolated_exposure) -> {
                    CameraProperty.aaaMode = EXPOSURE.AAA_MODE_ISOLATED.value
                    showIsolatedUI()
                }
                context.getString(R.string.manual) -> {
                    CameraProperty.aaaMode = EXPOSURE.AAA_MODE_MANUAL.value
                    showManual()
                    updateIsoList()
                    updateShutterList()
                }
                context.getString(R.string.iso_priority) -> {
                    // For both priority modes, the show method runs before CameraProperty.aaaMode
                    // is updated, because it compares against the previous mode to show its tip
                    // only when the mode is entered.
                    showISOPriority()
                    CameraProperty.aaaMode = EXPOSURE.AAA_MODE_ISO_PRIORITY.value
                    updateIsoList()
                }
                context.getString(R.string.shutter_priority) -> {
                    showShutterPriority()
                    CameraProperty.aaaMode = EXPOSURE.AAA_MODE_SHUTTER_PRIORITY.value
                    updateShutterList()
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
            CameraProperty.aaaMode = EXPOSURE.AAA_MODE_AUTO.value
        } finally {
            exposureViewModelHelper.setOptionAaaMode()
        }
    }

    private fun processIsoCapSelected(position: Int) {
        // getValue throws if the label has no entry in isoCapMap.
        val isoCap = isoCapList[position]
        val value = CameraProperty.isoCapMap.getValue(isoCap)
        updateIsoCapValueAndSetOption(value)
    }

    /**
     * 設定ISO上限値
     */
    fun getISOCapValue(): Int? {
        // 当前处于自动或测光模式
        return if (isAutoExposure(aaaModeIndex)) CameraProperty.isoCap else null
    }

    /**
     * Returns -1 when the stored cap is not among the map's values. This index feeds both the
     * wheel and createExposure.
     */
    private fun getISOCapIndex(): Int {
        return CameraProperty.isoCapMap.values.indexOf(CameraProperty.isoCap)
    }

    private fun processIsoSelected(position: Int) {
        val isoStr = isoList[position]
        val value: Int = ISO.isoMap.getValue(isoStr)
        updateIsoValueAndSetOption(value)
    }

    /**
     * Resets the selectable range and re-applies the stored ISO so its index is recomputed against
     * the new list, falling back to 6.
     */
    private fun updateIsoList() {
        isoList = if (spExposureMode[aaaModeIndex] ==
            context.getString(R.string.iso_priority)
        ) ISO_PRIORITY_LIST else ISO_LIST
        isoMinSelectableIndex.set(0)
        isoMaxSelectableIndex.set(isoList.size - 1)
        updateIsoValue(CameraProperty.iso)
    }

    /**
     * 処理快門帶入相機
     */
    private fun processShutter(position: Int) {
        val shutterStr = shutterList[position]
        val shutter: Int = shutterMap.getValue(shutterStr)
        updateLongShutterValue(CameraProperty.longShutter.toString())
        updateShutterValueAndSetOption(shutter)
        if (isLongShutterList()) {
            if (!hasLongShutterTips && position < 10) {
                hasLongShutterTips = true
                showLongShutterAlert()
            }
        } else if (shutterList == PHOTO_SHUTTER_PRIORITY_LIST) {
            if (!hasLongShutterTips && position < 11) {
                hasLongShutterTips = true
                showLongShutterAlert()
            }
        }
    }

    /**
     * Returns early for an out-of-range index, or when modeStr, which updateModeUI has just set,
     * is neither manual nor shutter priority.
     */
    fun updateShutterList() {

        if (aaaModeIndex >= spExposureMode.size) return
        if (!isShutterEnable()) {
            return
        }

        when (spExposureMode[aaaModeIndex]) {
            // In photo (position 0) with photoMode 3, the burst list is used; otherwise the long
            // list. Video (position 1) picks by frame rate, with unknown rates getting the 30 fps
            // list. Any other position also gets the 30 fps list.
            context.getString(R.string.manual) -> shutterList = when (PreviewViewModel.currentIconPosition) {
                // 连拍模式使用连拍快门列表
                0 -> if (CameraProperty.photoMode == 3) PHOTO_BURST_SHUTTER_LIST else PHOTO_LONG_SHUTTER_LIST
                1 -> {
                    when (CameraProperty.videoFps) {
                        5 -> VIDEO_SHUTTER_LIST_5
                        30 -> VIDEO_SHUTTER_LIST_30
                        50 -> VIDEO_SHUTTER_LIST_50
                        60 -> VIDEO_SHUTTER_LIST_60
                        120 -> VIDEO_SHUTTER_LIST_120
                        240 -> VIDEO_SHUTTER_LIST_240
                        else -> VIDEO_SHUTTER_LIST_30
                    }
                }
                else -> VIDEO_SHUTTER_LIST_30
            }
            // Shutter priority changes the list only in photo; elsewhere the previous list stays.
            context.getString(R.string.shutter_priority) ->
                if (PreviewViewModel.currentIconPosition == 0) {
                    shutterList =
                        if (CameraProperty.photoMode != 3) PHOTO_SHUTTER_PRIORITY_LIST
                        else PHOTO_BURST_SHUTTER_LIST
                }
        }

        // The long-shutter input only belongs to the long list.
        if (shutterList != PHOTO_LONG_SHUTTER_LIST && showLongShutter == View.VISIBLE) {
            showLongShutter = View.GONE
        }

        shutterMinSelectableIndex.set(0)
        shutterMaxSelectableIndex.set(shutterList.size - 1)
        updateLongShutterValue(CameraProperty.longShutter.toString())
        // Re-applies the stored shutter so the setter snaps it to an entry of the new list.
        updateShutterValue(if (isLongShutter()) SHUTTER.AE_LONG_SHUTTER.value else CameraProperty.shutter)
    }

    /**
     * Alerter for long shutter tips
     */
    private fun showLongShutterAlert() {
        // The context must be an Activity, or this cast throws.
        Alerter.create(context as Activity)
            .setText(R.string.long_shutter_tips)
            .setBackgroundColorRes(R.color.error_color)
            .show()
    }

    private fun processWbSelected(position: Int) {
        updateWbValueAndSetOption(getWbValueByPosition(position))
    }

    private fun getWbValueByPosition(position: Int): Int {
        // Wheel positions are WB ordinals. A position with no matching constant throws
        // NoSuchElementException.
        return WB.values().last { it.ordinal == position }.value
    }

    private fun getWbSelectIndexByKey(wbKey: Int): Int {
        return WB.values().last { it.value == wbKey }.ordinal
    }

    fun onLeftEvClick(view: View) {
        val evResult: Float
        // The limit test is exact equality. Otherwise the value is stepped by 0.1 and rounded to
        // one decimal with the ".0" pattern; these symbols use '.', so toFloat can parse the
        // result. For example, 1.0 becomes 0.9, which is sent as round(28.8) = 29.
        evResult = if (tvEvValue == -5.0f) {
            -5.0f
        } else {
            val f = DecimalFormat(".0", DecimalFormatSymbols(Locale.CHINA))
            val value: Float = tvEvValue - 0.1f
            f.format(value).toFloat()
        }

        updateEVtvUI(evResult)
        updateEVAndSetOption(Math.round(tvEvValue * 32))
    }

    fun onRightEvClick(view: View) {
        val evResult: Float
        // Mirror of the left step with an upper limit of 5.0. For example, 0.5 becomes 0.6, which
        // is sent as round(19.2) = 19.
        evResult = if (tvEvValue == 5.0f) {
            5.0f
        } else {
            val f = DecimalFormat(".0", DecimalFormatSymbols(Locale.CHINA))
            val value: Float = tvEvValue + 0.1f
            f.format(value).toFloat()
        }

        updateEVtvUI(evResult)
        updateEVAndSetOption(Math.round(tvEvValue * 32))
    }

    /**
     * Auto and isolated exposure are the modes that use the ISO cap. An index beyond the list
     * counts as not auto.
     */
    private fun isAutoExposure(modeIndex: Int): Boolean {
        if (modeIndex >= spExposureMode.size) {
            return false
        }

        return spExposureMode[modeIndex] == context.getString(R.string.auto) ||
                spExposureMode[modeIndex] == context.getString(R.string.isolated_exposure)
    }

    fun isISOLatedMode(): Boolean {
        if (aaaModeIndex >= spExposureMode.size) {
            return false
        }
        return spExposureMode[aaaModeIndex] == context.getString(R.string.isolated_exposure)
    }

    private fun showAutoUI() {
        // The ISO cap shows for icon positions 1 and 2 and hides for 0. Other positions leave it
        // as it was.
        when (PreviewViewModel.currentIconPosition) {
            0 -> showIsoCap.set(View.GONE) // 拍照模式
            1 /*视频*/, 2 -> showIsoCap.set(View.VISIBLE)
        }

        showEv.set(View.VISIBLE)
        showWb.set(View.VISIBLE)

        // 测光界面的ISO和快门一直不显示
        showIso.set(View.GONE)
        showShutter.set(View.GONE)
    }

    private fun showIsolatedUI() {
        when (PreviewViewModel.currentIconPosition) {
            0 -> showIsoCap.set(View.GONE) // 拍照模式
            1 /*视频*/, 2 -> showIsoCap.set(View.VISIBLE)
        }

        showEv.set(View.VISIBLE)
        showWb.set(View.VISIBLE)
        // 测光界面的ISO和快门一直不显示
        showIso.set(View.GONE)
        showShutter.set(View.GONE)
        // The only difference from showAutoUI is this callback.
        showIsolatedCallback?.invoke()
    }


    private fun showManual() {

        showIsoCap.set(View.GONE)
        showEv.set(View.GONE)
        showWb.set(View.VISIBLE)
        showIso.set(View.VISIBLE)
        showShutter.set(View.VISIBLE)

    }

    private fun showISOPriority() {
        // The tip appears only when entering from another mode and while no alert is showing.
        if (CameraProperty.aaaMode != EXPOSURE.AAA_MODE_ISO_PRIORITY.value && !Alerter.isShowing()) {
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
        if (CameraProperty.aaaMode != EXPOSURE.AAA_MODE_SHUTTER_PRIORITY.value && !Alerter.isShowing()) {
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
     * The mode is set first so updateModeUI swaps in the right ISO and shutter lists before the
     * values are resolved against them. Every value is then sent again. Unlike updateExposure, the
     * stored index is used directly rather than found again by label.
     */
    fun restoreExposure() {
        isRestoreExposure = true
        updateExposureArray(CameraProperty.photoMode)
        if (modeStr.isBlank() && aaaModeIndex < spExposureMode.size) {
            modeStr = spExposureMode[aaaModeIndex]
        }
        updateAAAModeIndexAndSetOption(CameraProperty.aaaModeSelectedIndex)
        updateEVAndSetOption(CameraProperty.ev)
        updateEVtvUI(exposureViewModelHelper.formatEvValue(ev).toFloat())
        updateIsoCapValueAndSetOption(CameraProperty.isoCap)
        updateIsoValueAndSetOption(CameraProperty.iso)
        updateWbValueAndSetOption(CameraProperty.wb)
        // Loaded before the shutter, so the long-shutter branch sends the stored length.
        updateLongShutterValue(CameraProperty.longShutter.toString())

        if (isLongShutterList() && CameraProperty.showLongShutter) {
            updateShutterValueAndSetOption(SHUTTER.AE_LONG_SHUTTER.value)
        } else {
            updateShutterValueAndSetOption(CameraProperty.shutter)
        }
    }

    /**
     * The fields follow createExposure: isoSelection and isoCapSelection are wheel indices into
     * the current lists, while shutterSelection, wbSelection and ev are camera values. The auto
     * test uses exposure.mode against the rebuilt list.
     */
    fun applyExposure(exposure: Exposure, isLongShutter: Boolean, longShutterValue: Int) {
        isApplyExposure = true
        updateExposureArray(CameraProperty.photoMode)
        if (exposure.mode != CameraProperty.aaaModeSelectedIndex) {
            updateAAAModeIndexAndSetOption(exposure.mode)
        }

        // This clears PreviewViewModel.isTaking whether or not the mode changed.
        PreviewViewModel.isTaking = false

        if (!isAutoExposure(exposure.mode)) {
            if (exposure.isoSelection != null) {
                val iso = ISO.isoMap.getValue(isoList[exposure.isoSelection!!])
                updateIsoValueAndSetOption(iso)
            }
            // The long-shutter flag wins over shutterSelection. The length text is set before -1
            // is sent, because the send path reads it.
            if (isLongShutter) {
                updateLongShutterValue(longShutterValue.toString())
                updateShutterValueAndSetOption(-1)
            } else if (exposure.shutterSelection != null) {
                updateShutterValueAndSetOption(exposure.shutterSelection!!)
            }
        } else {
            if (exposure.isoCapSelection != null) {
                val iso = CameraProperty.isoCapMap.getValue(isoCapList[exposure.isoCapSelection!!])
                updateIsoCapValueAndSetOption(iso)
            }
        }
        if (exposure.ev != null) {
            updateEVAndSetOption(exposure.ev!!)
            updateEVtvUI(exposureViewModelHelper.formatEvValue(ev).toFloat())
        }
        updateWbValueAndSetOption(exposure.wbSelection)

    }

    /**
     * checkValueChange runs first, so valueChanged reflects whether anything differed from the
     * defaults before they are overwritten. The local modeStr shadows the companion field.
     */
    fun resetExposure(view: View) {
        checkValueChange()
        val modeStr = spExposureMode[aaaModeIndex]

        if (modeStr == context.getString(R.string.auto) || modeStr == context.getString(R.string.isolated_exposure)) {
            updateIsoCapValueAndSetOption(0)
        }

        // 自动曝光、测光，ev进行重置
        if (modeStr == context.getString(R.string.auto) ||
            modeStr == context.getString(R.string.isolated_exposure) ||
            modeStr == context.getString(R.string.iso_priority) ||
            modeStr == context.getString(R.string.shutter_priority)
        ) {
            updateEVAndSetOption(0)
            updateEVtvUI(0.0f)
        }

        // 手动ISO重置
        if (modeStr == context.getString(R.string.manual) ||
            modeStr == context.getString(R.string.iso_priority)
        ) {
            updateIsoValueAndSetOption(CameraProperty.DEFAULT_PROP_ISO)
        }

        // 快门重置
        if (modeStr == context.getString(R.string.manual) ||
            modeStr == context.getString(R.string.shutter_priority)
        ) {
            // The default index is 10 on the long list, 11 on the priority list and 0 otherwise.
            if (shutterList == PHOTO_LONG_SHUTTER_LIST) {
                updateShutterValueAndSetOption(shutterMap.getValue(shutterList[10]))
            } else if (shutterList == PHOTO_SHUTTER_PRIORITY_LIST) {
                updateShutterValueAndSetOption(shutterMap.getValue(shutterList[11]))
            } else {
                updateShutterValueAndSetOption(shutterMap.getValue(shutterList[0]))
            }
        }

        updateWbValueAndSetOption(CameraProperty.DEFAULT_PROP_WB)

    }

    /**
     * Only ever sets valueChanged to true. For each mode it compares only the stored values that
     * reset changes with their defaults.
     */
    private fun checkValueChange() {
        if (CameraProperty.wb != CameraProperty.DEFAULT_PROP_WB) {
            valueChanged = true
        }
        val modeStr = spExposureMode[aaaModeIndex]
        if (modeStr == context.getString(R.string.auto) || modeStr == context.getString(R.string.isolated_exposure)) {
            if (CameraProperty.ev != 0) {
                valueChanged = true
            }
        } else if (modeStr == context.getString(R.string.manual)) {
            if (CameraProperty.iso != CameraProperty.DEFAULT_PROP_ISO || CameraProperty.shutter != CameraProperty.DEFAULT_PROP_SHUTTER) {
                valueChanged = true
            }
        } else if (modeStr == context.getString(R.string.iso_priority)) {
            if (CameraProperty.ev != 0 || CameraProperty.iso != CameraProperty.DEFAULT_PROP_ISO) {
                valueChanged = true
            }
        } else if (modeStr == context.getString(R.string.shutter_priority)) {
            if (CameraProperty.ev != 0 || CameraProperty.shutter != CameraProperty.DEFAULT_PROP_SHUTTER) {
                valueChanged = true
            }
        }
    }

    /**
     * Mixes indices and raw values: mode index, EV units, ISO wheel index, cap index, shutter
     * value and WB value. applyExposure reads each the same way.
     */
    fun createExposure(): Exposure {
        return Exposure(
            aaaModeIndex, ev,
            isoSelectIndex, getISOCapIndex(), CameraProperty.shutter,
            CameraProperty.wb
        )
    }

    /**
     * The keys depend on the stored AAA mode; an unknown mode yields only aaa_mode. long_shutter
     * replaces shutter while the long-shutter flag is set.
     */
    fun createExposureJsonObject(iconPosition: Int): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("aaa_mode", CameraProperty.aaaMode)
        when (CameraProperty.aaaMode) {
            EXPOSURE.AAA_MODE_AUTO.value -> {
                // iso_cap is written only for icon positions 1 and 2. getISOCapValue is non-null
                // here because the mode is auto.
                if (iconPosition == 1 || iconPosition == 2) {
                    jsonObject.addProperty("iso_cap", getISOCapValue())
                }
                jsonObject.addProperty("ev", CameraProperty.ev)
                jsonObject.addProperty("wb", CameraProperty.wb)
            }
            EXPOSURE.AAA_MODE_MANUAL.value -> {
                jsonObject.addProperty("iso", CameraProperty.iso)
                if (CameraProperty.showLongShutter) {
                    jsonObject.addProperty("long_shutter", CameraProperty.longShutter)
                } else {
                    jsonObject.addProperty("shutter", CameraProperty.shutter)
                }
                jsonObject.addProperty("wb", CameraProperty.wb)
            }
            EXPOSURE.AAA_MODE_ISOLATED.value -> {
                if (iconPosition == 1 || iconPosition == 2) {
                    jsonObject.addProperty("iso_cap", getISOCapValue())
                }
                jsonObject.addProperty("ev", CameraProperty.ev)
                jsonObject.addProperty("wb", CameraProperty.wb)
            }
            EXPOSURE.AAA_MODE_ISO_PRIORITY.value -> {
                jsonObject.addProperty("ev", CameraProperty.ev)
                jsonObject.addProperty("iso", CameraProperty.iso)
                jsonObject.addProperty("wb", CameraProperty.wb)
            }
            EXPOSURE.AAA_MODE_SHUTTER_PRIORITY.value -> {
                jsonObject.addProperty("ev", CameraProperty.ev)
                if (CameraProperty.showLongShutter) {
                    jsonObject.addProperty("long_shutter", CameraProperty.longShutter)
                } else {
                    jsonObject.addProperty("shutter", CameraProperty.shutter)
                }
                jsonObject.addProperty("wb", CameraProperty.wb)
            }
        }
        return jsonObject
    }

    /**
     * Reads the shared companion modeStr, not the spinner.
     */
    private fun isShutterEnable(): Boolean {
        return modeStr == context.getString(R.string.manual) ||
                modeStr == context.getString(R.string.shutter_priority)
    }

    private fun isLongShutterList(): Boolean {
        return shutterList == PHOTO_LONG_SHUTTER_LIST
    }

    private fun isLongShutter(): Boolean {
        return isLongShutterList() && CameraProperty.showLongShutter
    }

    /**
     * Updates the UI and local state only; nothing is sent back to the camera. A zero ISO or
     * shutter is skipped so it does not overwrite the wheels. A null results object does nothing,
     * and a missing key makes asInt throw.
     */
    override fun processGetImageParam(cameraResponse: CameraResponse) {
        Timber.i("getImageParam: $cameraResponse")
        cameraResponse.results?.apply {
            /**
             * 自動曝光補正値
             */
            updateEVUI(get("ev_bias").asInt)
            updateEVtvUI(exposureViewModelHelper.formatEvValue(get("ev_bias").asInt).toFloat())
            updateWbValue(get("wb").asInt)

            if (get("iso_value").asInt != 0) {
                updateIsoValue(get("iso_value").asInt)
            }
            if (get("shutter_value").asInt != 0) {
                // A reported value other than -1 also hides the long-shutter input.
                updateShutterValue(get("shutter_value").asInt)
            }
        }
    }
}
