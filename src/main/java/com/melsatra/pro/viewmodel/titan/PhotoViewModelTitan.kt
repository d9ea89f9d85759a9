/*
 * Backs the photo settings screen. It holds the shooting mode, content type, RAW, live stitching,
 * delay timer, AEB and bracket EV step as bindable state, saves most changes to
 * CameraPropertyTitan, and shows or hides setting rows for each mode. The setters chain into each
 * other: choosing bracket mode re-applies the stored AEB index, which resets the EV slider range
 * and restores the cached step for that index. The same state is turned into a PictureParam or
 * RecordParam for camera requests, into statistics for a shot, or into a Photo template, and
 * applyGeneral loads a template back through these setters. Camera responses post thumbnail URLs
 * to picture and clear isTakingPhoto.
 */
package com.melsatra.pro.viewmodel.titan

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
import com.melsatra.pro.model.cache.CameraPropertyTitan
import com.melsatra.pro.ui.component.titan.TemplateOpActivityTitan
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
 * 拍照
 **/
class PhotoViewModelTitan @Inject constructor(private val takePictureInteract: TakePictureInteract?=null, private val photoThumbnailInteract: PhotoThumbnailInteract?=null, context: Context):
    ViewModel(context) {

    /**
     * Mode codes used by mode, updatePhotoMode, getPictureParamForCustom, showThumb and
     * getLeftSize. Any other value falls through to the else branches, or to no branch at all.
     */
    companion object{
        const val PHOTO_MODE_NORMAL = 0
        const val PHOTO_MODE_BRACKET = 1
        const val PHOTO_MODE_TIMELAPSE = 2
        const val PHOTO_MODE_BURST = 3
    }

    /**
     * Raised only around the raw and stitching assignments in applyGeneral, so
     * checkRawAndStitchSwitch does not alert while a template is being loaded.
     */
    var isApplyingGeneral = false  //是否正在应用配置文件（非真正用户操作）

    /**
     * Called on every mode assignment with the new mode, even when the value is unchanged.
     */
    var photoModeChangedCallback : ((Int) -> Unit)? = null

    /**
     * Called from the rawEnable setter after mime and the saved flag are updated.
     */
    var rawTypeChangedCallback : ((Boolean) -> Unit)? = null

    /**
     * Called from processTakePicture after the thumbnail URL is posted, whether or not the
     * response carried a picture URL.
     */
    var takePictureCallback: (() -> Unit)? = null

    //显示拍照页
    val showPhoto = ObservableInt(View.GONE)

    /**
     * Labels for the mode selector; the code never reads them.
     */
    private val photoMode = getStringArray(R.array.photo_mode_titan)

    /**
     * 定时器分段
     */
    private val DELAY_TIMER = getStringArray(R.array.delay_time_titan).asList()
    /**
     * AEB 选项
     */
    private val AEB_LIST = getStringArray(R.array.aeb_list_titan).asList()

    /**
     * The visibility fields below are rewritten together by the showPhoto* methods whenever mode
     * is assigned. Their starting values match normal mode, except that showPhotoInterval starts
     * visible.
     */
    val showContentType = ObservableInt(View.VISIBLE) //显示【内容类型】
    val showOpticalFlow = ObservableInt(View.VISIBLE) //显示【实时拼接】
    val showBracketEvStep = ObservableInt(View.GONE)   //显示【包围 ev 步长】
    val showBracketAEB = ObservableInt(View.GONE) //显示【AEB】
    val showRawSpinner = ObservableInt(View.VISIBLE)  //显示【RAW】
    var showPhotoInterval = ObservableInt(View.VISIBLE) //显示【张数间隔】
    var showPhotoDelay = ObservableInt(View.VISIBLE) //显示【拍照延时，秒】

    /**
     * These enable flags start true and are never changed by this code.
     */
    val modeEnabled = ObservableBoolean(true)
    val contentTypeEnabled = ObservableBoolean(true)
    val opticalFlowEnabled = ObservableBoolean(true)
    val delayTimerEnabled = ObservableBoolean(true)
    val AebEnabled = ObservableBoolean(true)
    val bracketEvEnabled = ObservableBoolean(true)
    val rawSwitchEnabled = ObservableBoolean(true)
    val timelapseIntervalEnabled = ObservableBoolean(true)

    /**
     * Seeded once from the saved interval. applyGeneral changes it, and getTimelapseParamForCustom
     * and createPhoto read it.
     */
    var photoInterval = ObservableLong(CameraPropertyTitan.photoInterval)

    /**
     * Receives a thumbnail URL built from the camera host on port 8000. It uses postValue, so
     * callbacks off the main thread can write to it.
     */
    val picture = MutableLiveData<String>()

    /**
     * Filled by queryPhotoCount with the camera's count of remaining shots.
     */
    val leftPhoto = MutableLiveData<Int>()

    /**
     * Read from ProCameraApi once, at construction. Afterwards it changes only through
     * takePicture, its error path and processTakePicture.
     */
    var isTakingPhoto = ProCameraApi.isPhotoMask() //正在拍摄

    /**
     * 拍照模型
     */
    @get:Bindable
    var mode = CameraPropertyTitan.photoMode
        set(mode) {
            // The setter always saves, notifies, refreshes visibility and invokes the callback,
            // even for an unchanged value. Only valueChanged depends on whether the value differs.
            if (field != mode) {
                valueChanged = true
            }
            field = mode
            notifyPropertyChanged(BR.mode)
            updatePhotoMode(field)
            photoModeChangedCallback?.invoke(field)
        }
    /**
     * 当前拍摄内容类型
     */
    private var contentMode = if (CameraPropertyTitan.photoContentType == 1) StitchingOptions.Mode.STEREO else StitchingOptions.Mode.PANO
    /**
     * Unlike the other setters, this one does not notify the binding, so applyGeneral notifies
     * explicitly. Values other than 0 or 1 are stored but leave contentMode as it was.
     */
    @get:Bindable
    var contentType = CameraPropertyTitan.photoContentType
        set(contentType) {
            if (field != contentType) {
                valueChanged = true
            }
            field = contentType
            when(field){
                0-> contentMode=StitchingOptions.Mode.PANO
                1-> contentMode=StitchingOptions.Mode.STEREO
            }
            CameraPropertyTitan.photoContentType = field
        }
    /**
     * RAW 格式
     */
    private var mime = if (CameraPropertyTitan.photoRawEnable) Mime.RAW_JPEG else Mime.JPEG
    /**
     * Keeps mime in step with the flag, so requests use RAW_JPEG when true and JPEG otherwise.
     * Then it checks for the RAW-plus-stitching combination.
     */
    @get:Bindable
    var rawEnable = CameraPropertyTitan.photoRawEnable
        set(rawEnable) {
            if (field != rawEnable) {
                valueChanged = true
            }
            field = rawEnable
            mime = if (field) Mime.RAW_JPEG else Mime.JPEG
            notifyPropertyChanged(BR.rawEnable)
            CameraPropertyTitan.photoRawEnable = field
            rawTypeChangedCallback?.invoke(field)
            checkRawAndStitchSwitch()
        }
    /**
     * 是否进行实时拼接
     */
    @get:Bindable
    var opticalFlowChecked = CameraPropertyTitan.opticalFlow
        set(opticalFlowChecked) {
            if (field != opticalFlowChecked) {
                valueChanged = true
            }
            field = opticalFlowChecked
            CameraPropertyTitan.opticalFlow = field
            checkRawAndStitchSwitch()
        }
    /**
     * 定时器分段
     */
    @get:Bindable
    var delayTimerListTitan = DELAY_TIMER
        set(delayTimerList) {
            field = delayTimerList
            Timber.i("delayTimerList=$field")
            notifyPropertyChanged(BR.delayTimerListTitan)
        }

    var delayTimerMinSelectableIndexTitan = ObservableInt(0)
    var delayTimerMaxSelectableIndexTitan = ObservableInt(delayTimerListTitan.size - 1)

    @get:Bindable
    var delayTimerSelectIndexTitan = indexOfDelayTimer(CameraPropertyTitan.delayTimer)
        set(delayTimerSelectIndex) {
            field = indexOfDelayTimer(delayTimerSelectIndex)
            notifyPropertyChanged(BR.delayTimerSelectIndexTitan)
        }
    /**
     * AEB 选项
     */
    @get:Bindable
    var aebListTitan = AEB_LIST
        set(aebList) {
            field = aebList
            notifyPropertyChanged(BR.aebListTitan)
        }

    var aebMinSelectableIndexTitan = ObservableInt(0)
    var aebMaxSelectableIndexTitan = ObservableInt(aebListTitan.size - 1)

    @get:Bindable
    var aebSelectIndexTitan: Int = CameraPropertyTitan.aeb
        set(aebSelectIndex) {
            field = aebSelectIndex
            notifyPropertyChanged(BR.aebSelectIndexTitan)
            CameraPropertyTitan.aeb = field
            resetBracketEv()
        }

    @get:Bindable
    val itemSelectedListener: HorizontalProgressWheelView.OnWheelItemSelectedListener = object : HorizontalProgressWheelView.OnWheelItemSelectedListener {
        override fun onWheelItemSelected(wheelView: HorizontalProgressWheelView?, position: Int) {
            Timber.i("onWheelItemSelected pos=$position")
            if (wheelView?.id == R.id.wv_timer) {
                processDelayTimerSelected(position)
            } else if (wheelView?.id == R.id.wv_aeb) {
                processAebSelected(position)
            }
        }

        override fun onWheelItemChanged(wheelView: HorizontalProgressWheelView, position: Int) {

        }
    }

    /**
     * 不同 AEB decide index，_cache[index]
     */
    var aebEvStepCache = this.initAebEvStepCache()

    /**
     * ev 拨档索引
     * 范围：[10, 125]
     */
    @get:Bindable
    var bracketEv: Int = Math.round(CameraPropertyTitan.bracketEvStepAlias * 32.0f)
        set(progress) {
            if (field != progress) {
                valueChanged = true
            }
            field = progress
            //缓存当前 aeb decide 下的 ev step
            aebEvStepCache[aebSelectIndexTitan] = progress
            notifyPropertyChanged(BR.bracketEv)
        }

    @get:Bindable
    var tvBracketEvValue: Float = CameraPropertyTitan.bracketEvStepAlias
        set(progress) {
            field = progress
            notifyPropertyChanged(BR.tvBracketEvValue)
        }

    /**
     * Slider bounds in 1/32 units. The starting pair, 10 to 125, matches AEB index 0, and
     * resetBracketEv narrows the upper bound for other indexes.
     */
    var bracketEvMinValue = ObservableInt(10)
    var bracketEvMaxValue = ObservableInt(125)

    @get:Bindable
    val progressChangeListener: DiscreteSeekBar.OnProgressChangeListener = object : DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(discreteSeekBar: DiscreteSeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                tvBracketEvValue = formatEvValue(progress).toFloat()
                bracketEv = Math.round(tvBracketEvValue * 32)
                updateBracketEv(tvBracketEvValue)
            }
        }

        override fun onStartTrackingTouch(discreteSeekBar: DiscreteSeekBar) {

        }

        override fun onStopTrackingTouch(discreteSeekBar: DiscreteSeekBar) {

        }

    }



    /**
     * Saves the mode first, then rewrites all seven visibility fields for it. An unknown mode is
     * saved but leaves visibility as it was.
     */
    private fun updatePhotoMode(mode: Int) {
        CameraPropertyTitan.photoMode = mode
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

    /**
     * Re-applies the saved AEB index, which resets the EV range and the restored step each time
     * bracket mode is shown.
     */
    private fun showPhotoBracket() {
        showContentType.set(View.VISIBLE)
        showOpticalFlow.set(View.VISIBLE)
        showBracketEvStep.set(View.VISIBLE)
        showRawSpinner.set(View.VISIBLE)
        showPhotoInterval.set(View.GONE)
        showPhotoDelay.set(View.VISIBLE)
        showBracketAEB.set(View.VISIBLE)
        aebSelectIndexTitan=CameraPropertyTitan.aeb
    }

    /**
     * Only the RAW and interval rows stay visible in time-lapse mode. This interval visibility is
     * what createPhoto uses to decide whether to include the interval.
     */
    private fun showPhotoTimelapse() {
        showContentType.set(View.GONE)
        showOpticalFlow.set(View.GONE)
        showBracketEvStep.set(View.GONE)
        showRawSpinner.set(View.VISIBLE)
        showPhotoInterval.set(View.VISIBLE)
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

    /**
     * Turns a wheel position into a delay value and saves it. It marks the state changed even if
     * the same position is chosen again.
     */
    private fun processDelayTimerSelected(index: Int) {
        valueOfDelayTimer(index)
        valueChanged = true
    }

    private fun processAebSelected(index: Int) {
        aebSelectIndexTitan = index
        valueChanged = true
    }

    /**
     * Matches on the delay value and returns the ordinal of the last enum entry with that value.
     * It throws NoSuchElementException when nothing matches.
     */
    private fun indexOfDelayTimer(delayTimer: Int): Int {
        return DELAYTIMER.values().last { it.value==delayTimer }.ordinal
    }

    /**
     * Finds the enum entry at the wheel position and saves its value. A position past the enum's
     * end throws NoSuchElementException.
     */
    private fun valueOfDelayTimer(index: Int) {
        CameraPropertyTitan.delayTimer = DELAYTIMER.values().last { it.ordinal==index }.value
    }

    /**
     * 初始化 aeb 缓存
     * [64, 32, 20, 19]
     */
    private fun initAebEvStepCache(): ArrayList<Int> {
        // Defaults for AEB indexes 0 to 3, in 1/32 EV units. Only the slot of the saved AEB index
        // is replaced by the saved step. For example, a saved step of 0.8 gives round(25.6) = 26.
        val cache = arrayListOf(64, 32, 20, 19)
        cache[CameraPropertyTitan.aeb] = Math.round(CameraPropertyTitan.bracketEvStepAlias * 32.0f)
        return cache
    }

    private fun resetBracketEv() {
        // Upper bounds per AEB index, shown as EV: 125 shows as 3.9, 58 as 1.8, 38 as 1.2 and 28
        // as 0.9. The lower bound is always 10, shown as 0.3. An index outside 0 to 3 keeps the
        // old bounds, and the cache lookup below then throws.
        when (aebSelectIndexTitan) {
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
        // Restores the cached step for the new index. Assigning bracketEv writes that same value
        // back into the cache, and the displayed and saved EV then follow it.
        bracketEv = aebEvStepCache[aebSelectIndexTitan]
        tvBracketEvValue = formatEvValue(bracketEv).toFloat()
        updateBracketEv(tvBracketEvValue)
    }

    /**
     * ev step 值
     * 增幅：0.1
     */
    fun formatEvValue(value: Int): String {
        // Converts 1/32 units to EV with one decimal. Locale.CHINA gives a '.' separator, so the
        // result can be parsed back with toFloat. For example, 45 gives 1.40625, which becomes
        // "1.4".
        return String.format(Locale.CHINA, "%.1f", value / 32.0f)
    }

    /**
     * Steps the shown EV down by 0.1 and re-rounds it to one decimal with DecimalFormat. It stops
     * only when the value equals the formatted minimum exactly. For example, with a minimum of 10,
     * shown as 0.3, going down from 0.4 gives 0.3, and bracketEv becomes round(9.6) = 10.
     */
    fun onLeftBracketEvClick(view: View) {
        val minValueStr = formatEvValue(bracketEvMinValue.get()).toFloat()

        var discreteValue: Float
        if (tvBracketEvValue == minValueStr) {
            discreteValue = minValueStr
        } else {
            discreteValue = DecimalFormat(".0", DecimalFormatSymbols(Locale.CHINA)).format(tvBracketEvValue - 0.1f).toFloat()
        }
        tvBracketEvValue = discreteValue
        bracketEv = Math.round(tvBracketEvValue * 32.0f)
        updateBracketEv(tvBracketEvValue)
    }

    /**
     * This is the mirror of onLeftBracketEvClick. For example, with AEB index 1 the maximum of 58
     * shows as 1.8, and stepping up from 1.7 gives 1.8, so bracketEv becomes round(57.6) = 58.
     */
    fun onRightBracketEvClick(view: View) {
        val maxValueStr = formatEvValue(bracketEvMaxValue.get()).toFloat()
        var discreteValue: Float
        if (tvBracketEvValue == maxValueStr) {
            discreteValue = maxValueStr
        } else {
            discreteValue = DecimalFormat(".0", DecimalFormatSymbols(Locale.CHINA)).format(tvBracketEvValue + 0.1f).toFloat()
        }
        tvBracketEvValue = discreteValue
        bracketEv = Math.round(tvBracketEvValue * 32.0f)
        updateBracketEv(tvBracketEvValue)
    }

    /**
     * Only saves the EV value. Callers must set bracketEv and tvBracketEvValue themselves.
     */
    fun updateBracketEv(discreteValue: Float) {
        CameraPropertyTitan.bracketEvStepAlias = discreteValue
    }

    /**
     * Order matters here. mode comes first, so visibility is refreshed and bracket mode re-applies
     * the saved AEB. The first aeb assignment resets the step from the cache. bracketStep then
     * overwrites bracketEv, which also caches it under that AEB. The second aeb assignment resets
     * from the cache again and so keeps that step. delaySelection is passed both to the index
     * setter and to the saved delay, so it is treated as a delay value.
     */
    fun applyGeneral(general: Photo.General) {
        mode = general.modeSelection
        general.contentTypeSelection?.run {
            contentType = this
            notifyPropertyChanged(BR.contentType)
        }
        general.realTimeStitchChecked?.run {
            isApplyingGeneral = true
            opticalFlowChecked = this
            notifyPropertyChanged(BR.opticalFlowChecked)
            isApplyingGeneral = false
        }
        delayTimerSelectIndexTitan = general.delaySelection
        CameraPropertyTitan.delayTimer = general.delaySelection
        general.aeb?.run {
            aebSelectIndexTitan = this
        }
        general.raw?.run {
            isApplyingGeneral = true
            rawEnable = this
            notifyPropertyChanged(BR.rawEnable)
            isApplyingGeneral = false
        }
        general.bracketStep?.run {
            bracketEv = this
            tvBracketEvValue = formatEvValue(this).toFloat()
            updateBracketEv(tvBracketEvValue)
        }
        general.interval?.run {
            CameraPropertyTitan.photoInterval = this.toLong()
            photoInterval.set(this.toLong())
            // Forces the binding to refresh even when set received the same value and did not
            // notify.
            photoInterval.notifyChange()
        }
        general.aeb?.run {
            CameraPropertyTitan.aeb = this
            aebSelectIndexTitan = this
            notifyPropertyChanged(BR.aebSelectIndexTitan)
        }
    }

    fun getPictureParam(): PictureParam {
        return getPictureParamForCustom(null)
    }

    /**
     * Bracket mode sends a symmetric range from -bracketEv to +bracketEv together with the enum
     * value of the AEB index. Burst mode always asks for a count of 10. Time-lapse and unknown
     * modes get a PictureParam that carries only the property options, because time-lapse uses
     * getTimelapseParamForCustom.
     */
    fun getPictureParamForCustom(propertyOptions: PropertyOptions?): PictureParam {
        val param = when (mode) {
            PHOTO_MODE_NORMAL -> {
                PictureParam.Factory.normalParamTitan(
                    mime,
                    contentMode,
                    opticalFlowChecked,
                    CameraPropertyTitan.delayTimer,
                    propertyOptions
                )
            }
            PHOTO_MODE_BRACKET -> {
                PictureParam.Factory.bracketParamTitan(
                    mime,
                    contentMode,
                    opticalFlowChecked,
                    CameraPropertyTitan.delayTimer,
                    BracketOptions(true, AEB.values()[aebSelectIndexTitan].value, -bracketEv, bracketEv),
                    propertyOptions
                )
            }
            PHOTO_MODE_BURST -> {
                PictureParam.Factory.burstParamTitan(
                    mime,
                    CameraPropertyTitan.delayTimer,
                    BurstOptions(true,10),
                    propertyOptions
                )
            }
            else -> PictureParam(properties = propertyOptions)
        }
        return param
    }

    /**
     * Sends the picture parameters of the current mode. It posts leftPhoto only when a response is
     * both DONE and named QUERY_LEFT_INFO. Errors are swallowed, and the subscription is kept in
     * compositeDisposables.
     */
    fun queryPhotoCount() {
        compositeDisposables.add(
            ProCameraApi.queryLeftInfo(QueryInfoParam(CameraRequest.Command.TAKE_PICTURE.toString(), getPictureParam()))
                .subscribe(Consumer {
                    if (it.state == ResponseState.DONE.toString()&&it.name==CameraRequest.Command.QUERY_LEFT_INFO.toString()) {
                        Timber.i("leftPhoto: $it")
                        leftPhoto.postValue(it.left)
                    }
                }, Consumer<Throwable> {
                })
        )
    }


    fun getTimelapseParam(): RecordParam {
        return getTimelapseParamForCustom(null)
    }

    /**
     * The interval is multiplied by 1000 before it goes into the record parameters. For example, 5
     * becomes 5000.
     */
    fun getTimelapseParamForCustom(propertyOptions: PropertyOptions?): RecordParam {
        return RecordParam.Factory.timelapseParamTitan(mime, photoInterval.get().toInt() * 1000L, propertyOptions)
    }


    /**
     * 拍照并上报统计
     * @param statisticParams 根据情况向其中添加额外参数
     */
    fun takePicture(statisticParams: JsonObject) {

        // The statistics type and the "mode" property are both derived from mode. An unknown mode
        // gives an empty type and adds no "mode" property. Content type, mime and stitching are
        // recorded for every mode, even where those rows are hidden.
        val version = ProCamera.romVersionStr

        val type = when (mode) {
            PHOTO_MODE_NORMAL -> "photo_normal"
            PHOTO_MODE_BRACKET -> "photo_bracket"
            PHOTO_MODE_TIMELAPSE -> "photo_timelapse"
            PHOTO_MODE_BURST -> "photo_burst"
            else -> ""
        }

        when (mode) {
            PHOTO_MODE_NORMAL -> statisticParams.addProperty("mode", "Normal")
            PHOTO_MODE_BRACKET -> statisticParams.addProperty("mode", "aeb")
            PHOTO_MODE_TIMELAPSE -> statisticParams.addProperty("mode", "timelapse")
            PHOTO_MODE_BURST -> statisticParams.addProperty("mode", "burst")
        }
        statisticParams.addProperty("content_type", contentMode.toString())
        statisticParams.addProperty("raw_mode", mime.toString())
        statisticParams.addProperty("optical_flow", if(opticalFlowChecked) "true" else "false")
        val take = StatisticalManager.takePicture(
                type,
                ProCamera.serial,
                version,
                context.getVersionName(),
                context.getSystemVersion(),
                getModel(),
                context.getIp(),
                statisticParams
        )

        // The statistics record is handed to the app before the picture request starts.
        App.instance.recordStatistic(take)

        takePicture(getPictureParam())
    }


    /**
     * Sets the busy flag before subscribing. onError and processTakePicture clear it, and the
     * subscription is added to compositeDisposables.
     */
    private fun takePicture(pictureParam: PictureParam) {
        isTakingPhoto = true
        Timber.i("takePicture")
        takePictureInteract?.apply {
            takePicture(pictureParam)
                    .subscribe(object : SingleObserver<CameraResponse> {
                        override fun onError(e: Throwable) {
                            Timber.e(e, "takePicture failed")
                            isTakingPhoto = false
                        }

                        override fun onSubscribe(d: Disposable) {
                            compositeDisposables.add(d)
                        }

                        override fun onSuccess(t: CameraResponse) {
                            processTakePicture(t)
                        }
                    })
        }
    }

    /**
     * Requests a thumbnail and installs a callback that passes each delivered URL to showThumb for
     * the given view.
     */
    fun getThumbnail(imageView: ImageView) {
        photoThumbnailInteract?.run {
            getThumbnail(true)
            loadThumbnail = { thumbUrl ->
                showThumb(thumbUrl, imageView)
            }
        }
    }

    /**
     * Normal and bracket modes load the URL. Time-lapse and burst modes ignore it and show a fixed
     * drawable. An unknown mode shows nothing.
     */
    fun showThumb(thumbUrl: String,ivThumb: ImageView){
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

    /**
     * Releases the thumbnail helper before the base class cleanup runs.
     */
    override fun onDestroy() {
        photoThumbnailInteract?.run {
            destroy()
        }
        super.onDestroy()
    }

    /**
     * Reads the "_picUrl" string from the results, if there is one. From it the method builds the
     * thumbnail URL on the current host at port 8000, in the form path + "/thumbnail.jpg".
     */
    override fun processTakePicture(cameraResponse: CameraResponse) {
        Timber.i("takePicture: pictureResponse=$cameraResponse")
        isTakingPhoto = false
        cameraResponse.results?.get("_picUrl")?.asString?.let {
            picture.postValue("http://${ServiceFactory.getHost()}:8000$it/thumbnail.jpg")
        }
        takePictureCallback?.invoke()
    }

    /**
     * Parses the results into MessageResult and uses the first entry that has nested results. It
     * returns early if none does, so picture is not posted.
     */
    override fun processMessageResult(cameraResponse: CameraResponse) {
        Timber.i("getResult: $cameraResponse")
        cameraResponse.results.let {
            val messageResult = Gson().fromJson(it, MessageResult::class.java)
            messageResult.res_array?.run {
                val entity = this.firstOrNull {
                    it.results?.results != null
                } ?: return
                val picUrl = entity.results?.results?.picUrl
                val thumbUrl = "http://${ServiceFactory.getHost()}:8000${picUrl}/thumbnail.jpg"
                picture.postValue(thumbUrl)
            }
        }
    }

    /**
     * Nothing happens unless mime is RAW_JPEG, stitching is on and no template is being applied.
     * The first time this combination is reached, the method only sets the saved flag. Only on
     * later occurrences does it show the alert, which needs context to be an Activity.
     */
    private fun checkRawAndStitchSwitch() {
        if (mime == Mime.RAW_JPEG && opticalFlowChecked && !isApplyingGeneral) {
            if (CameraPropertyTitan.showAlertRawStitchFlag) {
                Alerter.create(context as Activity)
                    .setText(R.string.raw_stitch_tip)
                    .setBackgroundColorRes(R.color.colorAccent)
                    .show()
            } else {
                CameraPropertyTitan.showAlertRawStitchFlag = true
            }
        }
    }

    /**
     * Uses a fixed per-shot size for each mode and keeps one shot's worth of free storage in
     * reserve, truncating the result. For example, 274.0 free in normal mode gives (274.0 − 27.4)
     * / 27.4 = 9.
     */
    fun getLeftSize(): Int {
        val eachSize = when (mode) {
            PHOTO_MODE_NORMAL -> {
                getNormalSize()
            }
            PHOTO_MODE_BRACKET -> {
                getBracketSize()
            }
            PHOTO_MODE_TIMELAPSE -> {
                getTimeLapseSize()
            }
            PHOTO_MODE_BURST -> {
                getBurstSize()
            }
            else -> 0.0
        }

        val freeSize: Double = ProCamera.freeStorage
        val total=freeSize-eachSize

        return (total/eachSize).toInt()
    }

    /**
     * Fixed per-shot sizes that getLeftSize uses for each mode.
     */
    private fun getNormalSize(): Double {
        return 27.400000000000002
    }

    private fun getBracketSize(): Double {
        return 16.2
    }

    private fun getBurstSize(): Double {
        return 180.0
    }

    private fun getTimeLapseSize(): Double {
        return 45.0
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

    /**
     * The EV step and AEB index are stored only in bracket mode. The interval is stored only while
     * its row is visible, which after a mode assignment means time-lapse. The fifth field is
     * always null.
     */
    fun createPhoto(exposure: Exposure, property: Property, curves: Curves): Photo {
        val bracketEvStep = if (isBracket()) {
            bracketEv
        } else null

        val interval =  if(showPhotoInterval.get()==View.VISIBLE) {
            photoInterval.get().toInt()
        }else{
            null
        }

        val aebEnum = if(isBracket()){
            aebSelectIndexTitan
        }else{
            null
        }

        val general = Photo.General(
            mode,
            contentType,
            opticalFlowChecked,
            CameraPropertyTitan.delayTimer,
            null,
            rawEnable,
            bracketEvStep,
            interval,
            aebEnum
        )

        return Photo(general = general, exposure = exposure, property = property, curves = curves)
    }

    /**
     * Serializes the template, and either the record parameters for time-lapse or the picture
     * parameters for other modes, to JSON. These go with 0 and the current icon position from
     * PreviewViewModelTitan.
     */
    fun createPhotoBundle(exposure: Exposure, property: Property, curves: Curves, propertyOptions: PropertyOptions?): Bundle {
        return TemplateOpActivityTitan.toBundle(
            Gson().toJson(createPhoto(exposure, property, curves)),
            Gson().toJson(if(isTimeLapse()){
                getTimelapseParamForCustom(propertyOptions)
            }else{
                getPictureParamForCustom(propertyOptions)
            }),
            0,
            PreviewViewModelTitan.currentIconPosition
        )
    }

}
