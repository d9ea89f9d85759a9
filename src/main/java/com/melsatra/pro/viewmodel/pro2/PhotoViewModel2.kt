/*
 * Holds the state of a camera's photo-settings panel and turns it into capture requests: the
 * bindable setters persist each choice into CameraProperty2, flip panel visibility and set
 * valueChanged only when a value really changes. Mode changes go through updatePhotoMode to the
 * show* helpers, and the AEB index drives resetBracketEv, which swaps the seek-bar range and
 * restores a per-AEB cached step. Bracket steps live in 1/32 units in bracketEv, while
 * tvBracketEvValue holds the one-decimal display value. getPictureParamForCustom and
 * getTimelapseParamForCustom build requests from that state; takePicture logs statistics and then
 * captures, and processTakePicture and processMessageResult publish the resulting thumbnail URL.
 * applyGeneral loads a saved Photo.General back into the panel, and createPhoto and
 * createPhotoBundle build one from the current state.
 */
package com.melsatra.pro.viewmodel.pro2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import androidx.databinding.ObservableLong
import androidx.lifecycle.MutableLiveData
import com.melsatra.pro.App
import com.melsatra.pro.BR
import com.melsatra.pro.R
import com.melsatra.pro.base.extensions.getIp
import com.melsatra.pro.base.extensions.getSystemVersion
import com.melsatra.pro.base.extensions.getVersionName
import com.melsatra.pro.base.extensions.showResThumb
import com.melsatra.pro.base.extensions.showThumbWithUrl
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.manager.interact.PhotoThumbnailInteract
import com.melsatra.pro.manager.interact.picture.TakePictureInteract
import com.melsatra.pro.model.cache.CameraProperty2
import com.melsatra.pro.ui.component.pro2.TemplateOpActivity2
import com.melsatra.pro.ui.widget.HorizontalProgressWheelView
import com.melsatra.pro.viewmodel.ViewModel
import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.prosdk.api.bean.PictureParam
import com.melsatra.prosdk.api.bean.QueryInfoParam
import com.melsatra.prosdk.api.bean.RecordParam
import com.melsatra.prosdk.api.bean.options.BracketOptions
import com.melsatra.prosdk.api.bean.options.BurstOptions
import com.melsatra.prosdk.api.bean.options.Mime
import com.melsatra.prosdk.api.bean.options.PropertyOptions
import com.melsatra.prosdk.api.bean.options.StitchingOptions
import com.melsatra.prosdk.api.entity.MessageResult
import com.melsatra.prosdk.api.service.ResponseState
import com.melsatra.prosdk.camera.AEB
import com.melsatra.prosdk.camera.DELAYTIMER
import com.melsatra.statistical.StatisticalManager
import com.melsatra.template.Curves
import com.melsatra.template.Exposure
import com.melsatra.template.Photo
import com.melsatra.template.Property
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.tapadoo.alerter.Alerter
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import timber.log.Timber

/**
 * Both interacts are optional: with a null takePictureInteract no capture request is sent, and
 * with a null photoThumbnailInteract thumbnails are never loaded.
 */
class PhotoViewModel2 @Inject constructor(
    private val takePictureInteract: TakePictureInteract? = null,
    private val photoThumbnailInteract: PhotoThumbnailInteract? = null,
    context: Context
) : ViewModel(context) {

    companion object {
        const val PHOTO_MODE_NORMAL = 0 // 普通拍摄模式
        const val PHOTO_MODE_BRACKET = 1 // 包围曝光
        const val PHOTO_MODE_TIMELAPSE = 2 // 延时拍摄模式
        const val PHOTO_MODE_BURST = 3 // 短时连拍
    }

    /**
     * Visibility flags hold View.VISIBLE or View.GONE; updatePhotoMode sets all seven section
     * flags together, so each mode has one fixed layout.
     */
    val showPhoto: ObservableInt = ObservableInt(View.GONE)
    private val photoMode: Array<String> = getStringArray(R.array.photo_mode2)
    private val DELAY_TIMER = getStringArray(R.array.delay_timer2).asList()
    private val AEB_LIST: List<String> = getStringArray(R.array.aeb_list).asList()
    val showContentType = ObservableInt(View.VISIBLE)
    val showOpticalFlow = ObservableInt(View.VISIBLE)
    val showBracketEvStep = ObservableInt(View.GONE)
    val showBracketAEB = ObservableInt(View.GONE)
    val showRawSpinner = ObservableInt(View.VISIBLE)
    var showPhotoInterval = ObservableInt(View.VISIBLE)
    var showPhotoDelay = ObservableInt(View.VISIBLE)

    val modeEnabled = ObservableBoolean(true)
    val contentTypeEnabled = ObservableBoolean(true)
    val opticalFlowEnabled = ObservableBoolean(true)
    val delayTimerEnabled = ObservableBoolean(true)
    val AebEnabled = ObservableBoolean(true)
    val bracketEvEnabled = ObservableBoolean(true)
    val rawSwitchEnabled = ObservableBoolean(true)
    val timelapseIntervalEnabled = ObservableBoolean(true)

    var photoModeChangedCallback: ((Int) -> Unit)? = null
    var rawTypeChangedCallback: ((Boolean) -> Unit)? = null
    /**
     * Starts from the persisted interval; applyGeneral writes both this and
     * CameraProperty2.photoInterval so the two stay equal.
     */
    var photoInterval: ObservableLong = ObservableLong(CameraProperty2.photoInterval)
    /**
     * Receives the thumbnail URL of the latest capture, posted from processTakePicture or
     * processMessageResult, so it may be set from a background thread.
     */
    val picture: MutableLiveData<String> = MutableLiveData()

    val leftPhoto: MutableLiveData<Int> = MutableLiveData()//剩余拍照张数LiveData
    /**
     * Starts from the camera's mask state, becomes true when a capture is sent, and becomes false
     * again on the capture's success or error.
     */
    var isTakingPhoto = ProCameraApi.isPhotoMask()
    var takePictureCallback: (() -> Unit)? = null

    @Bindable
    var mode = CameraProperty2.photoMode //0:精细 1:包围曝光
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            notifyPropertyChanged(BR.mode)
            updatePhotoMode(field)
            photoModeChangedCallback?.run { invoke(field) }
        }
    /**
     * Derived from the persisted content type: 1 maps to STEREO and any other value to PANO.
     */
    private var contentMode = if (CameraProperty2.photoContentType == 1) StitchingOptions.Mode.STEREO else StitchingOptions.Mode.PANO
    @Bindable
    var contentType = CameraProperty2.photoContentType
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            // Only 0 and 1 change contentMode; any other value is still persisted but the previous
            // stitching mode is kept.
            when (field) {
                0 -> contentMode = StitchingOptions.Mode.PANO
                1 -> contentMode = StitchingOptions.Mode.STEREO
            }
            CameraProperty2.photoContentType = field
        }

    private var mime: Mime = if (CameraProperty2.photoRawEnable) Mime.RAW_JPEG else Mime.JPEG

    @Bindable
    var rawEnable = CameraProperty2.photoRawEnable
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            if (field) {
                mime = Mime.RAW_JPEG
            } else {
                mime = Mime.JPEG
            }
            notifyPropertyChanged(BR.rawEnable)
            CameraProperty2.photoRawEnable = field
            rawTypeChangedCallback?.run { invoke(field) }
            checkRawAndStitchSwitch()
        }

    @Bindable
    var opticalFlowChecked = CameraProperty2.opticalFlow
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            CameraProperty2.opticalFlow = field
            checkRawAndStitchSwitch()
        }

    @Bindable
    var delayTimerList2: List<String> = DELAY_TIMER
        set(value) {
            field = value
            Timber.i("delayTimerList=$field")
            notifyPropertyChanged(BR.delayTimerList2)
        }

    /**
     * The selectable index range starts out spanning the whole delay list, from index 0 to size -
     * 1.
     */
    var delayTimerMinSelectableIndex2 = ObservableInt(0)
    var delayTimerMaxSelectableIndex2 = ObservableInt(delayTimerList2.size - 1)

    @Bindable
    var delayTimerSelectIndex2 = indexOfDelayTimer(CameraProperty2.delayTimer)
        set(value) {
            field = indexOfDelayTimer(value)
            notifyPropertyChanged(BR.delayTimerSelectIndex2)
        }

    @Bindable
    var aebList2: List<String> = AEB_LIST
        set(value) {
            field = value
            notifyPropertyChanged(BR.aebList2)
        }

    var aebMinSelectableIndex2 = ObservableInt(0)
    var aebMaxSelectableIndex2 = ObservableInt(aebList2.size - 1)

    @Bindable
    var aebSelectIndex2 = CameraProperty2.aeb
        set(value) {
            field = value
            notifyPropertyChanged(BR.aebSelectIndex2)
            CameraProperty2.aeb = field
            resetBracketEv()
        }

    @Bindable
    val itemSelectedListener = object : HorizontalProgressWheelView.OnWheelItemSelectedListener {
        override fun onWheelItemSelected(
            wheelView: HorizontalProgressWheelView?,
            position: Int
        ) {
            Timber.i("onWheelItemSelected pos=$position")
            when (wheelView?.id) {
                R.id.wv_delay_timer -> processDelayTimerSelected(position)
                R.id.wv_aeb -> processAebSelected(position)
            }
        }

        override fun onWheelItemChanged(
            wheelView: HorizontalProgressWheelView?,
            position: Int
        ) {
        }
    }

    private fun processDelayTimerSelected(position: Int) {
        // Writes the timer value straight to CameraProperty2 and does not update
        // delayTimerSelectIndex2.
        valueOfDelayTimer(position)
        valueChanged = true
    }

    private fun processAebSelected(position: Int) {
        aebSelectIndex2 = position
        valueChanged = true
    }

    private fun indexOfDelayTimer(delayTimerValue: Int): Int {
        // Uses the last enum constant with a matching value; if no constant matches, last throws
        // NoSuchElementException.
        return DELAYTIMER.values().last { it.value == delayTimerValue }.ordinal
    }

    private fun valueOfDelayTimer(position: Int) {
        // Throws NoSuchElementException when position is not a valid DELAYTIMER ordinal.
        CameraProperty2.delayTimer = DELAYTIMER.values().last { it.ordinal == position }.value
    }

    @Bindable
    var bracketEv = Math.round(CameraProperty2.bracketEvStepAlias * 32)
        set(value) {
            if (field != value) {
                valueChanged = true
            }
            field = value
            // Records the step for the current AEB index so that resetBracketEv can restore it
            // when the user comes back to that index.
            aebEvStepCache[aebSelectIndex2] = value
            notifyPropertyChanged(BR.bracketEv)
        }

    @Bindable
    var tvBracketEvValue = CameraProperty2.bracketEvStepAlias
        set(value) {
            field = value
            notifyPropertyChanged(BR.tvBracketEvValue)
        }
    /**
     * Bounds in 1/32 units; formatEvValue shows 10 as 0.3 and 125 as 3.9.
     */
    var bracketEvMinValue = ObservableInt(10)
    var bracketEvMaxValue = ObservableInt(125)

    var aebEvStepCache: ArrayList<Int> = initAebEvStepCache()

    private fun initAebEvStepCache(): ArrayList<Int> {
        // Default step per AEB index in 1/32 units (64 shows as 2.0, 32 as 1.0); the entry for the
        // persisted AEB index is replaced by the persisted step.
        return arrayListOf(64, 32, 20, 19).apply {
            this[CameraProperty2.aeb] = Math.round(CameraProperty2.bracketEvStepAlias * 32)
        }
    }

    @Bindable
    val progressChangeListener = object : DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(
            seekBar: DiscreteSeekBar?,
            value: Int,
            fromUser: Boolean
        ) {
            // Only user drags are handled; the raw value is rounded to one decimal and scaled
            // back, e.g. 50 gives 1.5625, shown as 1.6, and bracketEv becomes round(51.2) = 51, so
            // the stored step always matches the displayed tenth.
            if (fromUser) {
                tvBracketEvValue = formatEvValue(value).toFloat()
                bracketEv = Math.round(tvBracketEvValue * 32)
                updateBracketEv(tvBracketEvValue)
            }
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {
        }
    }

    /**
     * Converts 1/32 units to a one-decimal string, e.g. 45 gives "1.4"; the Chinese locale uses a
     * period as decimal separator, so callers can parse the result with toFloat().
     */
    fun formatEvValue(value: Int): String {
        return String.format(Locale.CHINA, "%.1f", value * 1.0f / 32)
    }

    private fun resetBracketEv() {
        // The maximum shrinks as the AEB index rises: 125, 58, 38 and 28, which formatEvValue
        // shows as 3.9, 1.8, 1.2 and 0.9; the minimum stays 10, shown as 0.3.
        when (aebSelectIndex2) {
            0 -> {
                bracketEvMaxValue.set(125)
                bracketEvMinValue.set(10)
            }
            1 -> {
                bracketEvMaxValue.set(58)
                bracketEvMinValue.set(10)
            }
            2 -> {
                bracketEvMaxValue.set(38)
                bracketEvMinValue.set(10)
            }
            3 -> {
                bracketEvMaxValue.set(28)
                bracketEvMinValue.set(10)
            }
        }
        // Restores the step cached for this AEB index, then derives the display value and persists
        // it.
        bracketEv = aebEvStepCache[aebSelectIndex2]
        tvBracketEvValue = formatEvValue(bracketEv).toFloat()
        updateBracketEv(tvBracketEvValue)
    }

    fun onLeftBracketEvClick(view: View) {
        // At the minimum the value stays put; otherwise it drops by 0.1, e.g. 1.4 becomes 1.3 and
        // bracketEv round(41.6) = 42. The ".0" pattern writes values below 1 without a leading
        // zero (".9"), which toFloat still parses.
        var evValue = formatEvValue(bracketEvMinValue.get()).toFloat()
        if (tvBracketEvValue != evValue) {
            evValue = DecimalFormat(".0", DecimalFormatSymbols(Locale.CHINA))
                .format(tvBracketEvValue - 0.1f)
                .toFloat()
        }
        tvBracketEvValue = evValue
        bracketEv = Math.round(tvBracketEvValue * 32)
        updateBracketEv(tvBracketEvValue)
    }

    fun onRightBracketEvClick(view: View) {
        // Mirror of onLeftBracketEvClick: it stops at the formatted maximum, otherwise it adds 0.1
        // and re-derives bracketEv from the rounded display value.
        var evValue = formatEvValue(bracketEvMaxValue.get()).toFloat()
        if (tvBracketEvValue != evValue) {
            evValue = DecimalFormat(".0", DecimalFormatSymbols(Locale.CHINA))
                .format(tvBracketEvValue + 0.1f)
                .toFloat()
        }
        tvBracketEvValue = evValue
        bracketEv = Math.round(tvBracketEvValue * 32)
        updateBracketEv(tvBracketEvValue)
    }

    fun applyGeneral(general: Photo.General) {
        // Assigning the mode runs updatePhotoMode; in bracket mode that also resets the AEB index
        // from CameraProperty2 before the template's own values are applied below.
        mode = general.modeSelection
        general.contentTypeSelection?.let {
            contentType = it
            notifyPropertyChanged(BR.contentType)
        }

        general.realTimeStitchChecked?.let {
            // isApplyingGeneral suppresses the RAW-stitching alert while template values are
            // loaded.
            isApplyingGeneral = true
            opticalFlowChecked = it
            notifyPropertyChanged(BR.opticalFlowChecked)
            isApplyingGeneral = false
        }

        // delaySelection is a timer value: the setter maps it to an index, and the next line
        // persists the value itself.
        delayTimerSelectIndex2 = general.delaySelection
        CameraProperty2.delayTimer = general.delaySelection

        // The AEB index is set before the step so that resetBracketEv runs first and the template
        // step below then overrides it and is cached in the new AEB slot.
        general.aeb?.let {
            aebSelectIndex2 = it
        }

        general.raw?.let {
            isApplyingGeneral = true
            rawEnable = it
            notifyPropertyChanged(BR.rawEnable)
            isApplyingGeneral = false
        }

        general.bracketStep?.let {
            // The bracketEv setter stores this step in aebEvStepCache for the current AEB index,
            // so the second AEB assignment at the end of this method restores the same step
            // instead of a default.
            bracketEv = it
            tvBracketEvValue = formatEvValue(bracketEv).toFloat()
            updateBracketEv(tvBracketEvValue)
        }

        general.interval?.let {
            CameraProperty2.photoInterval = it.toLong()
            photoInterval.set(it.toLong())
            // set() notifies only on a real change, so notifyChange forces bound views to refresh
            // even when the interval is unchanged.
            photoInterval.notifyChange()
        }

        // Applies the AEB index again and notifies; because the step was just cached,
        // resetBracketEv restores it and only the slider range is refreshed.
        general.aeb?.let {
            CameraProperty2.aeb = it
            aebSelectIndex2 = it
            notifyPropertyChanged(BR.aebSelectIndex2)
        }
    }

    fun updateBracketEv(value: Float) {
        CameraProperty2.bracketEvStepAlias = value
    }

    private fun updatePhotoMode(mode: Int) {
        CameraProperty2.photoMode = mode
        // Persists the mode first, then applies that mode's layout; values outside the four
        // constants change no visibility.
        when (mode) {
            PHOTO_MODE_NORMAL -> {
                showPhotoNormal()
            }
            PHOTO_MODE_BRACKET -> {
                showPhotoBracket()
            }
            PHOTO_MODE_TIMELAPSE -> {
                showPhotoTimelapse()
            }
            PHOTO_MODE_BURST -> {
                showPhotoBurst()
            }
        }
    }

    private fun showPhotoNormal() {
        showContentType.set(View.VISIBLE)
        showOpticalFlow.set(View.VISIBLE)
        showBracketEvStep.set(View.GONE)
        showRawSpinner.set(View.VISIBLE)
        showPhotoInterval.set(View.GONE)
        showPhotoDelay.set(View.VISIBLE)
        showBracketAEB.set(View.GONE)
    }

    private fun showPhotoBracket() {
        // Content type and optical flow are shown in bracket mode only when
        // isSupportAEBStitchPro2() holds; getPictureParamForCustom applies the same condition to
        // the stitching flag.
        if (isSupportAEBStitchPro2()) {
            showContentType.set(View.VISIBLE)
            showOpticalFlow.set(View.VISIBLE)
        } else {
            showContentType.set(View.GONE)
            showOpticalFlow.set(View.GONE)
        }
        showBracketEvStep.set(View.VISIBLE)
        showRawSpinner.set(View.VISIBLE)
        showPhotoInterval.set(View.GONE)
        showPhotoDelay.set(View.VISIBLE)
        showBracketAEB.set(View.VISIBLE)
        // Reassigning the persisted AEB index runs resetBracketEv, which brings the slider range
        // and step in line with that index.
        aebSelectIndex2 = CameraProperty2.aeb
    }

    private fun showPhotoTimelapse() {
        showContentType.set(View.GONE)
        showOpticalFlow.set(View.GONE)
        showBracketEvStep.set(View.GONE)
        showRawSpinner.set(View.VISIBLE)
        showPhotoInterval.set(View.VISIBLE)
        // Time-lapse is the only layout that shows the interval and hides the delay; createPhoto
        // uses this visibility to decide whether to save the interval.
        showPhotoDelay.set(View.GONE)
        showBracketAEB.set(View.GONE)
    }

    private fun showPhotoBurst() {
        showContentType.set(View.GONE)
        showOpticalFlow.set(View.GONE)
        showBracketEvStep.set(View.GONE)
        showRawSpinner.set(View.VISIBLE)
        showPhotoInterval.set(View.GONE)
        showPhotoDelay.set(View.VISIBLE)
        showBracketAEB.set(View.GONE)
    }

    fun isBracket(): Boolean {
        return mode == PHOTO_MODE_BRACKET
    }

    fun isBurst(): Boolean {
        return mode == PHOTO_MODE_BURST
    }

    fun isTimeLapse(): Boolean {
        return mode == PHOTO_MODE_TIMELAPSE
    }

    fun getPictureParam(): PictureParam {
        return getPictureParamForCustom(null)
    }

    /**
     * 按当前拍照模式获取拍照参数
     */
    fun getPictureParamForCustom(properties: PropertyOptions?): PictureParam {
        // Time-lapse and unknown modes fall to the last branch, which carries only the properties;
        // time-lapse captures are built by getTimelapseParamForCustom instead.
        return when (mode) {
            PHOTO_MODE_BRACKET -> {
                // The bracket offsets are symmetric in 1/32 units, e.g. bracketEv 32 gives
                // -32..32; AEB.values() is indexed by aebSelectIndex2, so that index must be a
                // valid AEB ordinal.
                val minevOffset = -bracketEv
                val maxevOffset = bracketEv
                PictureParam.Factory.bracketParam(
                    mime,
                    contentMode,
                    isSupportAEBStitchPro2() && opticalFlowChecked,
                    CameraProperty2.delayTimer,
                    BracketOptions(true, AEB.values()[aebSelectIndex2].value, minevOffset, maxevOffset),
                    properties
                )
            }
            PHOTO_MODE_BURST -> {
                // Burst always passes a fixed 10 in BurstOptions and carries no stitching
                // settings.
                PictureParam.Factory.burstParam(
                    mime,
                    CameraProperty2.delayTimer,
                    BurstOptions(true, 10),
                    properties
                )
            }
            PHOTO_MODE_NORMAL -> {
                PictureParam.Factory.normalParam2(
                    mime,
                    contentMode,
                    opticalFlowChecked,
                    CameraProperty2.delayTimer,
                    properties
                )
            }
            else -> {
                PictureParam(properties = properties)
            }
        }
    }

    /**
     * True only while applyGeneral assigns opticalFlowChecked or rawEnable;
     * checkRawAndStitchSwitch reads it to skip the alert.
     */
    var isApplyingGeneral = false
    fun queryPhotoCount() {
        compositeDisposables.add(
            ProCameraApi.queryLeftInfo(QueryInfoParam(CameraRequest.Command.TAKE_PICTURE.toString(), getPictureParam()))
                .subscribe(Consumer { response ->
                    if (ResponseState.DONE.toString() == response.state && response.name == CameraRequest.Command.QUERY_LEFT_INFO.toString()) {
                        Timber.i("leftPhoto: $response")
                        leftPhoto.postValue(response.left)
                    }
                }, Consumer<Throwable> { Timber.e(it) })
        )
    }

    fun getLeftSize(): Int {
        var needCapacity = 0.0
        when (mode) {
            PHOTO_MODE_NORMAL -> {
                needCapacity = getNormalSize()
            }
            PHOTO_MODE_BRACKET -> {
                needCapacity = getBracketSize()
            }
            PHOTO_MODE_TIMELAPSE -> {
                needCapacity = getTimeLapseSize()
            }
            PHOTO_MODE_BURST -> {
                needCapacity = getBurstSize()
            }
        }
        // Free storage minus one capture's size, divided by that size and truncated toward zero:
        // with the burst size of 180, a free value of 900 gives 720 / 180 = 4, and 100 gives 0.
        return ((ProCamera.freeStorage - needCapacity) / needCapacity).toInt()
    }

    private fun getNormalSize(): Double {
        return 27.400000000000002
    }

    private fun getBracketSize(): Double {
        return 16.2
    }

    private fun getTimeLapseSize(): Double {
        return 45.0
    }

    private fun getBurstSize(): Double {
        return 180.0
    }

    /**
     * 延时拍摄
     */
    fun getTimelapseParam(): RecordParam {
        return getTimelapseParamForCustom(null)
    }

    fun getTimelapseParamForCustom(properties: PropertyOptions?): RecordParam {
        // photoInterval is truncated to Int and multiplied by 1000, so an interval of 5 is passed
        // as 5000.
        return RecordParam.Factory.timelapseParam2(mime, photoInterval.get().toInt() * 1000L, properties)
    }

    /**
     * 拍照
     */
    fun takePicture(statisticParam: JsonObject) {
        val romVersionStr = ProCamera.romVersionStr
        // This local shadows the property, so the following when and the statistics calls use
        // this.mode to read the actual mode.
        val mode = when (mode) {
            PHOTO_MODE_NORMAL -> "photo_normal"
            PHOTO_MODE_BRACKET -> "photo_bracket"
            PHOTO_MODE_TIMELAPSE -> "photo_timelapse"
            PHOTO_MODE_BURST -> "photo_burst"
            else -> ""
        }
        // A mode outside the four constants adds no "mode" entry to the statistics JSON and gives
        // an empty label above.
        when (this.mode) {
            PHOTO_MODE_NORMAL -> statisticParam.addProperty("mode", "Normal")
            PHOTO_MODE_BRACKET -> statisticParam.addProperty("mode", "aeb")
            PHOTO_MODE_TIMELAPSE -> statisticParam.addProperty("mode", "timelapse")
            PHOTO_MODE_BURST -> statisticParam.addProperty("mode", "burst")
        }
        statisticParam.addProperty("content_type", contentMode.toString())
        statisticParam.addProperty("raw_mode", mime.toString())
        statisticParam.addProperty("optical_flow", if (opticalFlowChecked) "true" else "false")
        val statistic = StatisticalManager.takePicture(
            mode,
            ProCamera.serial,
            romVersionStr,
            context.getVersionName(),
            context.getSystemVersion(),
            getModel(),
            context.getIp(),
            statisticParam
        )
        // The statistic is recorded before the capture is requested, so it is logged even if the
        // capture later fails.
        App.instance.recordStatistic(statistic)

        takePicture(getPictureParam())
    }

    /**
     * 拍照
     */
    private fun takePicture(pictureParam: PictureParam) {
        // Marked busy before the request; the flag is cleared in processTakePicture on success or
        // in onError, but if takePictureInteract is null it stays true.
        isTakingPhoto = true
        Timber.i("takePicture")
        takePictureInteract?.takePicture(pictureParam)?.subscribe(object : SingleObserver<CameraResponse> {
            override fun onSuccess(t: CameraResponse) {
                processTakePicture(t)
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
                isTakingPhoto = false
            }
        })
    }

    fun getThumbnail(imageView: ImageView) {
        photoThumbnailInteract?.let {
            // Requests the thumbnail and then installs the callback, which calls showThumb with
            // whatever mode is current when the URL arrives.
            it.getThumbnail(true)
            // 设置图片缩略图回调
            it.loadThumbnail = { thumbUrl -> showThumb(thumbUrl, imageView) }
        }
    }

    fun showThumb(thumbUrl: String, ivThumb: ImageView) {
        // Normal and bracket modes load the URL; time-lapse and burst ignore it and show a fixed
        // resource image.
        when (mode) {
            PHOTO_MODE_NORMAL -> {
                context.showThumbWithUrl(thumbUrl, ivThumb)
            }
            PHOTO_MODE_BRACKET -> {
                context.showThumbWithUrl(thumbUrl, ivThumb)
            }
            PHOTO_MODE_TIMELAPSE -> {
                context.showResThumb(R.mipmap.ic_hdr, ivThumb)
            }
            PHOTO_MODE_BURST -> {
                context.showResThumb(R.mipmap.ic_burst, ivThumb)
            }
        }
    }

    override fun onDestroy() {
        // The thumbnail interact is released before the base class tears down.
        photoThumbnailInteract?.destroy()
        super.onDestroy()
    }

    override fun processTakePicture(cameraResponse: CameraResponse) {
        Timber.i("takePicture: pictureResponse=$cameraResponse")
        // Clears the busy flag before publishing; takePictureCallback runs even when the response
        // carries no "_picUrl".
        isTakingPhoto = false
        cameraResponse.results?.get("_picUrl")?.let {
            // The thumbnail address is built from ServiceFactory.host, port 8000, the returned
            // picture path and "/thumbnail.jpg".
            picture.postValue("http://" + ServiceFactory.host + ":8000" + it.asString + "/thumbnail.jpg")
        }
        takePictureCallback?.run { invoke() }
    }

    override fun processMessageResult(cameraResponse: CameraResponse) {
        Timber.i("getResult: $cameraResponse")
        // Parses the raw results into a MessageResult; a null res_array posts nothing.
        val messageResult = Gson().fromJson(cameraResponse.results as JsonElement, MessageResult::class.java)
        messageResult.res_array?.run {
            this.forEach {
                if (it.results?.results != null) {
                    val picUrl =
                        "http://" + ServiceFactory.host + ":8000" + it.results?.results?.picUrl + "/thumbnail.jpg"
                    picture.postValue(picUrl)
                    // Non-local return from the forEach lambda: only the first entry with nested
                    // results is posted and the rest are skipped.
                    return
                }
            }
        }
    }

    private fun checkRawAndStitchSwitch() {
        // Acts only when RAW and optical flow are both on outside applyGeneral; the first time it
        // only sets the flag, and only later occurrences show the alert, which requires context to
        // be an Activity.
        if (mime == Mime.RAW_JPEG && opticalFlowChecked && !isApplyingGeneral) {
            if (CameraProperty2.showAlertRawStitchFlag) {
                Alerter.create(context as Activity)
                    .setText(R.string.raw_stitch_tip)
                    .setBackgroundColorRes(R.color.colorAccent)
                    .show()
            } else {
                CameraProperty2.showAlertRawStitchFlag = true
            }
        }
    }

    fun createPhoto(exposure: Exposure, property: Property, curves: Curves): Photo {
        // Bracket step and AEB index are saved only in bracket mode, and the interval only while
        // the time-lapse layout has it visible; all three are null otherwise.
        val aebStep = if (isBracket()) bracketEv else null
        val frequency = if (showPhotoInterval.get() == View.VISIBLE) photoInterval.get().toInt() else null
        val aeb = if (isBracket()) aebSelectIndex2 else null
        // The delay field receives the raw timer value, which applyGeneral reads back as
        // delaySelection and maps to an index.
        val photoGeneral = Photo.General(
            mode,
            contentType,
            opticalFlowChecked,
            CameraProperty2.delayTimer,
            null,
            rawEnable,
            aebStep,
            frequency,
            aeb
        )
        return Photo(photoGeneral, exposure, property, curves)
    }

    fun createPhotoBundle(exposure: Exposure, property: Property, curves: Curves, properties: PropertyOptions?): Bundle {
        val photo: Photo = createPhoto(exposure, property, curves)
        val optionsJson = Gson().toJson(photo)
        // Time-lapse saves a record request while the other modes save a picture request, both
        // with the given properties and serialized to JSON beside the template.
        val takeJson = Gson().toJson(if (isTimeLapse()) getTimelapseParamForCustom(properties) else getPictureParamForCustom(properties))
        val bundle = TemplateOpActivity2.toBundle(optionsJson, takeJson, 0, PreviewViewModel2.currentIconPosition)
        return bundle
    }
}
