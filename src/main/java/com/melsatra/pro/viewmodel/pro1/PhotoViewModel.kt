/*
 * Holds the bindable state of a photo-capture settings screen and turns it into capture requests.
 * Each setting (mode, content type, optical flow, delay timer, AEB level, bracket EV step) is read
 * from CameraProperty at construction and written back on change. When isQRCode is true, separate
 * QR-code fields and timer lists are used. Assigning mode drives which setting rows are visible.
 * getPictureParamForCustom converts the current state into a PictureParam, which is used both for
 * shooting through takePictureInteract and for saving a template bundle. Setters raise
 * valueChanged when a value really changes, and applyGeneral must assign values in its fixed
 * order.
 */
package com.melsatra.pro.viewmodel.pro1

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.Bindable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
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
import com.melsatra.pro.manager.interact.PhotoThumbnailInteract
import com.melsatra.pro.manager.interact.picture.TakePictureInteract
import com.melsatra.pro.model.cache.CameraProperty
import com.melsatra.pro.ui.binding.observable.EvObservable
import com.melsatra.pro.ui.component.pro1.TemplateOpActivity
import com.melsatra.pro.ui.widget.HorizontalProgressWheelView
import com.melsatra.pro.viewmodel.ViewModel
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.prosdk.api.bean.PictureParam
import com.melsatra.prosdk.api.bean.options.BurstOptions
import com.melsatra.prosdk.api.bean.options.HDROptions
import com.melsatra.prosdk.api.bean.options.PropertyOptions
import com.melsatra.prosdk.api.bean.options.StitchingOptions
import com.melsatra.prosdk.api.entity.MessageResult
import com.melsatra.prosdk.camera.AEB
import com.melsatra.prosdk.camera.DELAYTIMER
import com.melsatra.prosdk.camera.QRDELAYTIMER
import com.melsatra.statistical.StatisticalManager
import com.melsatra.template.Curves
import com.melsatra.template.Exposure
import com.melsatra.template.Photo
import com.melsatra.template.Property
import com.google.gson.Gson
import com.google.gson.JsonElement
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import javax.inject.Inject
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import timber.log.Timber

/**
 * Both interacts may be null; then takePicture and getThumbnail do nothing. isQRCode fixes, for
 * the object's lifetime, which CameraProperty fields and timer lists are used.
 */
class PhotoViewModel @Inject constructor(private val takePictureInteract: TakePictureInteract? = null,
                                         private val photoThumbnailInteract: PhotoThumbnailInteract? = null,
                                         context: Context,
                                         private val isQRCode: Boolean) : ViewModel(context) {

    // 拍照完成回调
    var takePictureCallback: (() -> Unit)? = null
    /**
     * 当前拍照模式改变后的操作
     */
    var photoModeChangedCallback: ((currentMode: Int) -> Unit)? = null

    val showPhoto = ObservableInt(View.GONE)
    /**
     * A QR-code instance always gets the AEB mode list; otherwise the list depends on
     * isSupportAEB().
     */
    val photoMode = getStringArray(if (!isQRCode) if (isSupportAEB()) R.array.photo_mode_aeb else R.array.photo_mode else R.array.photo_mode_aeb)

    private val AEB_LIST: List<String> = getStringArray(R.array.aeb_list).toList()
    private val DELAY_TIMER = getStringArray(R.array.delay_timer).toList()
    private val DELAY_TIMER_QRCODE = getStringArray(R.array.delay_timer_qrcode).toList()

    // 各设置项的可见性
    val showContentType = ObservableInt(View.VISIBLE)
    val showOpticalFlow = ObservableInt(View.VISIBLE)
    val showHdrEvStep = ObservableInt(View.GONE)
    val showBracketEvStep = ObservableInt(View.GONE)
    val showBracketAEB = ObservableInt(View.GONE)

    // 各设置项是否可用
    val aebEnabled = ObservableBoolean(true)
    val modeEnabled = ObservableBoolean(true)
    val contentTypeEnabled = ObservableBoolean(true)
    val opticalFlowEnabled = ObservableBoolean(true)
    val delayTimerEnabled = ObservableBoolean(true)
    val bracketEvEnabled = ObservableBoolean(true)

    @get:Bindable
    var mode = if (isQRCode) CameraProperty.qrCodePhotoMode else CameraProperty.photoMode
        set(value) {
            // valueChanged is raised only on a real change, but notification, persistence,
            // visibility update and the callback run on every assignment. The initializer bypasses
            // this setter, so the visibility fields keep their normal-mode defaults until mode is
            // first assigned.
            if (field != value)
                valueChanged = true
            field = value
            notifyPropertyChanged(BR.mode)
            updatePhotoMode(field)
            photoModeChangedCallback?.invoke(field)
        }

    /**
     * A stored content type of 1 maps to STEREO and any other value maps to PANO.
     */
    private var contentMode = if ((if (isQRCode) CameraProperty.qrCodePhotoContentType else CameraProperty.photoContentType) == 1) StitchingOptions.Mode.STEREO else StitchingOptions.Mode.PANO

    @get:Bindable
    var contentType = if (isQRCode) CameraProperty.qrCodePhotoContentType else CameraProperty.photoContentType
        set(value) {
            if (field != value)
                valueChanged = true
            field = value
            // Only 0 and 1 update contentMode; any other value is stored but leaves contentMode
            // unchanged. This setter does not notify, so applyGeneral notifies BR.contentType
            // itself.
            when (value) {
                0 -> contentMode = StitchingOptions.Mode.PANO
                1 -> contentMode = StitchingOptions.Mode.STEREO
            }
            if (isQRCode)
                CameraProperty.qrCodePhotoContentType = field
            else
                CameraProperty.photoContentType = field
        }

    /**
     * Like contentType, this setter persists but does not notify; applyGeneral notifies after
     * assigning it.
     */
    @get:Bindable
    var opticalFlowChecked = if (isQRCode) CameraProperty.qrCodePhotoopticalFlow else CameraProperty.opticalFlow
        set(value) {
            if (field != value)
                valueChanged = true
            field = value
            if (isQRCode)
                CameraProperty.qrCodePhotoopticalFlow = field
            else
                CameraProperty.opticalFlow = field
        }

    @get:Bindable
    var delayTimerList = if (isQRCode) DELAY_TIMER_QRCODE else DELAY_TIMER
        set(value) {
            field = value
            Timber.i("delayTimerList=$field")
            notifyPropertyChanged(BR.delayTimerList)
        }

    var delayTimerMinSelectableIndex =
            ObservableInt(0)
    /**
     * Computed once from the initial list; reassigning delayTimerList does not update it.
     */
    var delayTimerMaxSelectableIndex =
            ObservableInt(delayTimerList.size - 1)

    @get:Bindable
    var delayTimerSelectIndex: Int = indexOfDelayTimer(if (isQRCode) CameraProperty.qrCodePhotodelayTimer else CameraProperty.delayTimer)
        set(value) {
            field = indexOfDelayTimer(value)
            notifyPropertyChanged(BR.delayTimerSelectIndex)
        }

    @get:Bindable
    val itemSelectedListener = object : HorizontalProgressWheelView.OnWheelItemSelectedListener {
        override fun onWheelItemSelected(wheel: HorizontalProgressWheelView?, position: Int) {
            Timber.i("onWheelItemSelected pos=" + position)
            // Only the delay-timer and AEB wheels react, identified by view id. Selections from
            // other wheels, and the intermediate onWheelItemChanged events, are ignored.
            when (wheel?.id) {
                R.id.wv_delay_timer -> {
                    processDelayTimerSelected(position)
                }

                R.id.wv_aeb -> {
                    processAebSelected(position)
                }
            }
        }

        override fun onWheelItemChanged(wheel: HorizontalProgressWheelView?, position: Int) {
        }
    }

    /**
     * The callback copies EvObservable's flag directly into valueChanged, so it can clear the flag
     * as well as set it.
     */
    val oldHdrObservable = EvObservable(isQRCode) { _, valueChanged ->
        this@PhotoViewModel.valueChanged = valueChanged
    }

    @get:Bindable
    var aebList = AEB_LIST
        set(value) {
            field = value
            notifyPropertyChanged(BR.aebList)
        }


    var aebMinSelectableIndex = ObservableInt(0)
    var aebMaxSelectableIndex = ObservableInt(aebList.size - 1)

    /**
     * The setter persists the index and calls resetBracketEv, which indexes the four-slot
     * aebEvStepCache. Valid indices are therefore 0..3. The setter does not raise valueChanged;
     * processAebSelected does that.
     */
    @get:Bindable
    var aebSelectIndex = CameraProperty.aeb
        set(value) {
            field = value
            notifyPropertyChanged(BR.aebSelectIndex)
            CameraProperty.aeb = field
            resetBracketEv()

        }

    /**
     * Remembers one bracket step per AEB level, so switching levels restores the step last chosen
     * for that level (see bracketEv's setter and resetBracketEv).
     */
    var aebEvStepCache: ArrayList<Int> = initAebEvStepCache()

    @get:Bindable
    var tvBracketEvValue = CameraProperty.bracketEvStepAlias
        set(value) {
            field = value
            notifyPropertyChanged(BR.tvBracketEvValue)
        }
    @get:Bindable
    var bracketEv = Math.round(CameraProperty.bracketEvStepAlias * 32)
        set(value) {
            if (field != value)
                valueChanged = true
            field = value
            aebEvStepCache[aebSelectIndex] = value
            notifyPropertyChanged(BR.bracketEv)
        }
    /**
     * In 1/32-EV units, 10..125 corresponds to 0.3..3.9 EV as shown by formatEvValue.
     * resetBracketEv narrows the maximum per AEB level.
     */
    var bracketEvMinValue = ObservableInt(10)
    var bracketEvMaxValue = ObservableInt(125)

    @get:Bindable
    val progressChangeListener = object : DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean) {
            // Only user drags are applied. The raw position is rounded to one decimal EV and
            // converted back, so bracketEv is quantized: position 20 gives "0.6", then 19.2, which
            // rounds to 19.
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
     * 更新拍照模式
     */
    private fun updatePhotoMode(photoMode: Int) {
        // The mode is persisted before the visibility update. An unknown mode is stored but leaves
        // visibility unchanged.
        if (isQRCode)
            CameraProperty.qrCodePhotoMode = photoMode
        else
            CameraProperty.photoMode = photoMode
        when (photoMode) {
            PHOTO_MODE_NORMAL -> {
                showPhotoNormal()
            }

            PHOTO_MODE_HDR_OR_AEB -> {
                showPhotoHdr()
            }

            PHOTO_MODE_RAW -> {
                showPhotoRaw()
            }

            PHOTO_MODE_BURST -> {
                showPhotoBurst()
            }
        }
    }

    private fun showPhotoNormal() {
        showContentType.set(View.VISIBLE)
        showOpticalFlow.set(View.VISIBLE)
        showHdrEvStep.set(View.GONE)
        showBracketAEB.set(View.GONE)
        showBracketEvStep.set(View.GONE)
    }

    private fun showPhotoHdr() {
        // A non-QR camera without AEB shows only the HDR EV step row. Otherwise the bracket rows
        // appear, and reassigning aebSelectIndex runs its setter to refresh the EV range and the
        // cached step.
        if (!isQRCode && !isSupportAEB()) {
            showContentType.set(View.GONE)
            showOpticalFlow.set(View.GONE)
            showHdrEvStep.set(View.VISIBLE)
            showBracketAEB.set(View.GONE)
            showBracketEvStep.set(View.GONE)
        } else {
            showContentType.set(View.VISIBLE)
            showOpticalFlow.set(View.VISIBLE)
            showHdrEvStep.set(View.GONE)
            showBracketAEB.set(View.VISIBLE)
            showBracketEvStep.set(View.VISIBLE)
            aebSelectIndex = CameraProperty.aeb
        }
    }

    private fun showPhotoRaw() {
        showContentType.set(View.GONE)
        showOpticalFlow.set(View.GONE)
        showHdrEvStep.set(View.GONE)
        showBracketAEB.set(View.GONE)
        showBracketEvStep.set(View.GONE)
    }

    private fun showPhotoBurst() {
        showContentType.set(View.GONE)
        showOpticalFlow.set(View.GONE)
        showHdrEvStep.set(View.GONE)
        showBracketAEB.set(View.GONE)
        showBracketEvStep.set(View.GONE)
    }

    private fun processDelayTimerSelected(position: Int) {
        // Persists the timer value for the chosen position but does not touch
        // delayTimerSelectIndex; the wheel already shows the selection.
        valueOfDelayTimer(position)
        valueChanged = true
    }


    /**
     * Matches by value and returns the ordinal of the last matching enum constant. A value with no
     * match throws NoSuchElementException. The ordinal is used as the wheel index, so the wheel
     * lists must follow enum order.
     */
    private fun indexOfDelayTimer(delayTimerValue: Int): Int {
        return if (isQRCode) {
            QRDELAYTIMER.values().last { it.value == delayTimerValue }.ordinal
        } else {
            DELAYTIMER.values().last { it.value == delayTimerValue }.ordinal
        }
    }

    /**
     * Maps a wheel position to the enum constant with that ordinal and persists its value. A
     * position beyond the enum's size throws.
     */
    private fun valueOfDelayTimer(position: Int) {
        if (isQRCode) {
            val qrdelayTimer = QRDELAYTIMER.values().last { it.ordinal == position }
            CameraProperty.qrCodePhotodelayTimer = qrdelayTimer.value
        } else {
            val delayTimer = DELAYTIMER.values().last { it.ordinal == position }
            CameraProperty.delayTimer = delayTimer.value
        }
    }

    private fun processAebSelected(position: Int) {
        aebSelectIndex = position
        valueChanged = true
    }


    /**
     * 刻度值选择区更新
     */
    private fun resetBracketEv() {
        // Sets the upper limit per AEB level: 125, 58, 38 or 28 in 1/32-EV units, which display as
        // 3.9, 1.8, 1.2 and 0.9 EV. Any other index leaves the range as it was.
        when (aebSelectIndex) {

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

        // Restores the step cached for this level. The cached value is not clamped to the new
        // range. Reassigning bracketEv rewrites the same slot and raises valueChanged if the value
        // differs.
        bracketEv = aebEvStepCache[aebSelectIndex]
        tvBracketEvValue = formatEvValue(bracketEv).toFloat()
        updateBracketEv(tvBracketEvValue)
    }

    /**
     * 刻度值格式化
     */
    fun formatEvValue(value: Int): String {
        // Converts 1/32-EV units to EV with one decimal, e.g. 64 gives "2.0". The fixed locale
        // keeps '.' as the separator, so the toFloat calls on the result can parse it.
        return String.format(Locale.CHINA, "%.1f", value / 32f)
    }

    /**
     * 初始化刻度值缓存列表，记录每个AEB档位的刻度值，从而保证切换档位时能展示之前选择的刻度值
     */
    private fun initAebEvStepCache(): ArrayList<Int> {
        // Defaults per AEB level 0..3 are 64, 32, 20 and 19 (2.0, 1.0, 0.6 and 0.6 EV). The slot
        // for the stored AEB level is replaced by the stored step, so CameraProperty.aeb must be
        // 0..3.
        return arrayListOf<Int>(64, 32, 20, 19).apply {
            set(CameraProperty.aeb, Math.round(CameraProperty.bracketEvStepAlias * 32))
        }
    }


    /**
     * 点击减刻度值
     */
    fun onLeftBracketEvClick(view: View) {
        var newValue: Float
        // Once the displayed value equals the minimum's one-decimal form (0.3 for 10), it stays
        // there. Otherwise 0.1 is subtracted and the result is rounded with DecimalFormat ".0".
        // For example, 1.0 becomes ".9", which parses as 0.9 and gives bracketEv round(28.8) = 29.
        newValue = formatEvValue(bracketEvMinValue.get()).toFloat()
        if (tvBracketEvValue != newValue) {
            newValue = DecimalFormat(".0", DecimalFormatSymbols(Locale.CHINA)).format(tvBracketEvValue - 0.1f).toFloat()
        }
        tvBracketEvValue = newValue
        bracketEv = Math.round(tvBracketEvValue * 32)
        updateBracketEv(tvBracketEvValue)
    }


    /**
     * 点击加刻度值
     */
    fun onRightBracketEvClick(view: View) {
        var newValue: Float
        // Mirrors onLeftBracketEvClick: the value stops at the maximum's one-decimal form, e.g.
        // 1.8 for 58, and otherwise grows by 0.1.
        newValue = formatEvValue(bracketEvMaxValue.get()).toFloat()
        if (tvBracketEvValue != newValue) {
            newValue = DecimalFormat(".0", DecimalFormatSymbols(Locale.CHINA)).format(tvBracketEvValue + 0.1f).toFloat()
        }
        tvBracketEvValue = newValue
        bracketEv = Math.round(tvBracketEvValue * 32)
        updateBracketEv(tvBracketEvValue)
    }

    /**
     * Only persists the value; the caller is responsible for keeping bracketEv and
     * tvBracketEvValue in step.
     */
    fun updateBracketEv(bracketEvStepAlias: Float) {
        CameraProperty.bracketEvStepAlias = bracketEvStepAlias
    }

    /**
     * Values compared against mode in every when branch of this class.
     */
    companion object {
        const val PHOTO_MODE_NORMAL = 0
        const val PHOTO_MODE_RAW = 1
        const val PHOTO_MODE_HDR_OR_AEB = 2
        const val PHOTO_MODE_BURST = 3
    }


    fun applyGeneral(general: Photo.General) {
        // 这里需要按顺序设置
        mode = general.modeSelection
        general.contentTypeSelection?.let { contentType = it; notifyPropertyChanged(BR.contentType) }
        general.realTimeStitchChecked?.let { opticalFlowChecked = it; notifyPropertyChanged(BR.opticalFlowChecked) }
        // delaySelection holds a timer value, not an index: the setter converts it to an index,
        // and the next line persists it as-is.
        delayTimerSelectIndex = general.delaySelection
        if (isQRCode) CameraProperty.qrCodePhotodelayTimer = general.delaySelection else CameraProperty.delayTimer = general.delaySelection
        // hdrStep is in 1/32-EV units; it is applied to the HDR observable in the same way
        // bracketStep is applied below.
        general.hdrStep?.let { oldHdrObservable.hdrEv = it; oldHdrObservable.tvHdrEvValue = oldHdrObservable.formatEvValue(it).toFloat(); oldHdrObservable.updateHdrEv(oldHdrObservable.tvHdrEvValue) }
        // Assigning aebSelectIndex runs resetBracketEv, which loads the cached step; the next line
        // then replaces it with the template's bracketStep.
        general.aeb?.let { CameraProperty.aeb = it; aebSelectIndex = it; notifyPropertyChanged(5) }
        general.bracketStep?.let { bracketEv = it; tvBracketEvValue = formatEvValue(it).toFloat(); updateBracketEv(tvBracketEvValue) }
    }

    private fun getPictureParam() = getPictureParamForCustom(null)

    private fun currentDelayTimer() = if (isQRCode) CameraProperty.qrCodePhotodelayTimer else CameraProperty.delayTimer

    /**
     * properties is null for a direct shot and set for a custom template. An unrecognized mode
     * yields a default PictureParam carrying only the properties.
     */
    fun getPictureParamForCustom(properties: PropertyOptions?): PictureParam {
        return when (mode) {
            PHOTO_MODE_NORMAL -> {
                PictureParam.Factory.normalParam(contentMode, opticalFlowChecked, currentDelayTimer(), properties)
            }

            PHOTO_MODE_HDR_OR_AEB -> {
                // AEB-capable and QR-code instances send a bracket request: the AEB enum value at
                // aebSelectIndex, with a symmetric range -bracketEv..bracketEv. Other cameras get
                // an HDR request using ±hdrEv.
                if (isSupportAEB() || isQRCode)
                    PictureParam.Factory.bracketParam(contentMode, opticalFlowChecked, currentDelayTimer(), HDROptions(true, AEB.values()[aebSelectIndex].value, -bracketEv, bracketEv), properties)
                else
                    PictureParam.Factory.hdrParam(currentDelayTimer(), HDROptions(true, min_ev = -oldHdrObservable.hdrEv, max_ev = oldHdrObservable.hdrEv), properties)
            }

            PHOTO_MODE_RAW -> {
                PictureParam.Factory.rawParam(currentDelayTimer(), properties)
            }

            PHOTO_MODE_BURST -> {
                // Burst mode is sent with a fixed count of 10.
                PictureParam.Factory.burstParam(delay = currentDelayTimer(), burst = BurstOptions(true, 10), properties = properties)
            }

            else -> PictureParam(properties = properties)
        }
    }

    fun takePicture() {
        val romVersion = ProCamera.romVersion.toString()
        // The mode name is recorded in the statistics before the shot request is sent.
        val param = when (mode) {
            PHOTO_MODE_NORMAL -> "photo_normal"
            PHOTO_MODE_HDR_OR_AEB -> "photo_hdr"
            PHOTO_MODE_RAW -> "photo_raw"
            PHOTO_MODE_BURST -> "photo_burst"
            else -> ""
        }

        val bean = StatisticalManager.takePicture(param, ProCamera.serial, romVersion, context.getVersionName(), context.getSystemVersion(), getModel(), context.getIp())
        App.instance.recordStatistic(bean)
        takePicture(getPictureParam())
    }

    private fun takePicture(pictureParam: PictureParam) {
        Timber.i("takePicture")
        // Nothing happens when takePictureInteract is null. Errors are swallowed, and only success
        // reaches processTakePicture, which fires takePictureCallback.
        takePictureInteract?.takePicture(pictureParam)?.subscribe(object : SingleObserver<CameraResponse> {
            override fun onSuccess(cameraResponse: CameraResponse) {
                processTakePicture(cameraResponse)
            }

            override fun onSubscribe(d: Disposable) {
            }

            override fun onError(e: Throwable) {
            }
        })
    }



    /**
     * Receives the thumbnail URL that processMessageResult builds from the camera's result
     * message.
     */
    val picture = MutableLiveData<String>()

    fun getThumbnail(vIvThumb: ImageView) {
        // The thumbnail arrives through the loadThumbnail callback and is rendered by showThumb
        // for the current mode.
        if (photoThumbnailInteract != null) {
            photoThumbnailInteract.getThumbnail(false)
            photoThumbnailInteract.loadThumbnail = {
                showThumb(it, vIvThumb)
            }
        }
    }

    /**
     * 根据拍照模式显示缩略图
     */
    fun showThumb(thumbUrl: String, ivThumb: ImageView) {
        // Only normal mode shows the real thumbnail from the URL; the other modes show a fixed
        // icon, and an unknown mode shows nothing.
        when (mode) {
            PHOTO_MODE_NORMAL -> {
                context.showThumbWithUrl(thumbUrl, ivThumb)
            }

            PHOTO_MODE_HDR_OR_AEB -> {
                context.showResThumb(R.mipmap.ic_hdr, ivThumb)
            }

            PHOTO_MODE_RAW -> {
                context.showResThumb(R.mipmap.ic_raw, ivThumb)
            }

            PHOTO_MODE_BURST -> {
                context.showResThumb(R.mipmap.ic_burst, ivThumb)
            }
        }
    }

    override fun processTakePicture(cameraResponse: CameraResponse) {
        Timber.i("takePicture: pictureResponse=" + cameraResponse)
        takePictureCallback?.invoke()
    }

    override fun processMessageResult(cameraResponse: CameraResponse) {
        Timber.i("getResult: " + cameraResponse)
        val messageResult = Gson().fromJson(cameraResponse.results as JsonElement,
                MessageResult::class.java)
        val res_array = messageResult.res_array
        if (res_array != null) {
            for (arrayEntity in res_array) {
                if (arrayEntity.results?.results != null) {
                    var picUrl: String? = null
                    if (arrayEntity.results != null && arrayEntity.results?.results != null) {
                        picUrl = arrayEntity.results?.results?.picUrl
                    }
                    val thumbnailUrl = "http://" + ServiceFactory.getHost() + ":8000" + picUrl + "/thumbnail.jpg"
                    picture.postValue(thumbnailUrl)
                    return
                }
            }
        }
    }

    /**
     * 根据当前拍照模式的单张大小估算剩余可拍数量
     */
    fun getLeftSize(): Int {
        val size = when (mode) {
            PHOTO_MODE_NORMAL -> getNormalSize()
            PHOTO_MODE_HDR_OR_AEB -> getHdrSize()
            PHOTO_MODE_RAW -> getRawSize()
            PHOTO_MODE_BURST -> getBurstSize()
            else -> 0.0
        }
        // Estimated remaining shots, truncated toward zero. With freeStorage 1000 in normal mode:
        // (1000 - 27.4) / 27.4 = 35.49, so 35.
        return ((ProCamera.freeStorage - size) / size).toInt()
    }

    /**
     * Per-shot size estimates for each mode, in the same unit as ProCamera.freeStorage as used by
     * getLeftSize.
     */
    private fun getNormalSize() = 27.400000000000002

    private fun getHdrSize() = 45.0

    private fun getRawSize() = 16.2

    private fun getBurstSize() = 180.0

    fun isHdrOrAEB() = mode == PHOTO_MODE_HDR_OR_AEB

    fun isBurst() = mode == PHOTO_MODE_BURST

    fun isRaw() = mode == PHOTO_MODE_RAW

    fun createPhoto(exposure: Exposure, property: Property, curves: Curves): Photo {
        // HDR step, bracket step and AEB level are saved only in HDR/AEB mode and are null
        // otherwise. The delay is saved as a timer value, which is the form applyGeneral expects.
        val general = Photo.General(mode, contentType, opticalFlowChecked, currentDelayTimer(), if (isHdrOrAEB()) oldHdrObservable.hdrEv else null, bracketStep = if (isHdrOrAEB()) bracketEv else null, aeb = if (isHdrOrAEB()) aebSelectIndex else null)
        return Photo(general, exposure, property, curves)
    }

    fun createPhotoBundle(exposure: Exposure, property: Property, curves: Curves, properties: PropertyOptions?): Bundle {
        val photo = createPhoto(exposure, property, curves)
        // The template is stored as two JSON strings: the UI-level Photo description and the
        // PictureParam built from the same state with the given properties.
        var photoJson = Gson().toJson(photo)
        val pictureParam = getPictureParamForCustom(properties)
        val pictureParamJson = Gson().toJson(pictureParam)
        return TemplateOpActivity.toBundle(photoJson, pictureParamJson, 0, PreviewViewModel.currentIconPosition)
    }

}
