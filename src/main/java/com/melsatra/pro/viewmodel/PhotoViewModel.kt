/*
 * Backs the photo capture settings screen, holding the chosen mode, content type, stitching flag,
 * delay timer and HDR step as bindable properties. Most setters write the choice through to
 * CameraProperty, choosing the QR-code or regular fields by isQRCode, and mark the settings as
 * changed. The mode setter also switches which option groups are visible. takePicture turns the
 * current state into a PictureParam, sends a usage statistic, and zips the camera call with a wait
 * on the camera state before handing the result to the shared response observer. Thumbnail URLs
 * reach the UI only through takePictureFinishCallback, built either from a file listing or from a
 * message result.
 */
package com.melsatra.pro.viewmodel

import android.content.Context
import android.databinding.Bindable
import android.databinding.ObservableBoolean
import android.databinding.ObservableInt
import android.view.View
import com.melsatra.pro.BR
import com.melsatra.pro.Constants
import com.melsatra.pro.R
import com.melsatra.pro.api.CameraProperty
import com.melsatra.pro.api.ProCamera
import com.melsatra.pro.api.StatisticalApi
import com.melsatra.pro.extensions.getSystemVersion
import com.melsatra.pro.extensions.getVersionName
import com.melsatra.pro.widget.HorizontalProgressWheelView
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.prosdk.api.bean.ListFileParam
import com.melsatra.prosdk.api.bean.PictureParam
import com.melsatra.prosdk.api.bean.options.BurstOptions
import com.melsatra.prosdk.api.bean.options.HDROptions
import com.melsatra.prosdk.api.bean.options.PropertyOptions
import com.melsatra.prosdk.api.bean.options.StitchingOptions
import com.melsatra.prosdk.api.entity.ListFileResult
import com.melsatra.prosdk.api.entity.MessageResult
import com.melsatra.prosdk.camera.DELAYTIMER
import com.melsatra.prosdk.camera.QRDELAYTIMER
import com.melsatra.statistical.StatisticalManager
import com.melsatra.template.Curves
import com.melsatra.template.Exposure
import com.melsatra.template.Photo
import com.melsatra.template.Property
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Comparator
import java.util.Locale
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import timber.log.Timber

/**
 * isQRCode is fixed per instance and decides, in every property, whether CameraProperty's
 * qrCode-prefixed fields or the regular ones are read and written.
 */
class PhotoViewModel(context: Context, private val isQRCode: Boolean) : ViewModel(context) {

    /**
     * Invoked by the mode setter after the new mode is stored and the visible groups are updated.
     */
    var photoModeChangedCallback: ((mode: Int) -> Unit)? = null
    /**
     * Receives a thumbnail URL built from ServiceFactory.host, from either processThumbnail or
     * processMessageResult.
     */
    var takePictureFinishCallback: ((thumbUrl: String) -> Unit)? = null
    /**
     * Invoked each time burst mode's visibility is applied.
     */
    var updateBurstShutterForCamera462Error: (() -> Unit)? = null

    val showPhoto = ObservableInt(View.GONE)
    val photoMode: Array<String> = context.resources.getStringArray(R.array.photo_mode)
    private val DELAY_TIMER = context.resources.getStringArray(R.array.delay_timer).asList()
    private val DELAY_TIMER_QRCODE = context.resources.getStringArray(R.array.delay_timer_qrcode).asList()
    val showContentType = ObservableInt(View.VISIBLE)
    val showOpticalFlow = ObservableInt(View.VISIBLE)
    val showHdrEvStep = ObservableInt(View.GONE)
    val modeEnabled = ObservableBoolean(true)
    val contentTypeEnabled = ObservableBoolean(true)
    val opticalFlowEnabled = ObservableBoolean(true)
    val delayTimerEnabled = ObservableBoolean(true)
    val hdrEvEnabled = ObservableBoolean(true)

    /**
     * The initializer bypasses the setter, so the visibility observables keep their declared
     * defaults until mode is first assigned. The setter flags a change only when the value
     * differs, but it persists, refreshes visibility and calls photoModeChangedCallback on every
     * assignment.
     */
    @get:Bindable
    var mode = if (isQRCode) CameraProperty.qrCodePhotoMode else CameraProperty.photoMode
        set(value) {
            if (field != value) {
                setValueChanged(true)
            }
            field = value
            notifyPropertyChanged(BR.mode)
            updatePhotoMode(field)

            photoModeChangedCallback?.invoke(field)
        }

    /**
     * Setting 0 or 1 also switches contentMode to PANO or STEREO; any other value leaves
     * contentMode as it was. The setter sends no binding notification, so callers that need the
     * view refreshed notify BR.contentType themselves, as applyGeneral does.
     */
    @get:Bindable
    var contentType = if (isQRCode) CameraProperty.qrCodePhotoContentType else CameraProperty.photoContentType
        set(value) {
            if (field != value) {
                setValueChanged(true)
            }
            field = value
            if (field == 0) {
                contentMode = StitchingOptions.Mode.PANO
            } else if (field == 1) {
                contentMode = StitchingOptions.Mode.STEREO
            }
            if (isQRCode) {
                CameraProperty.qrCodePhotoContentType = field
            } else {
                CameraProperty.photoContentType = field
            }
        }
    /**
     * Seeded from contentType's initial value: 1 gives STEREO, anything else PANO.
     * getPictureParamForCustom passes this to the normal-mode parameters.
     */
    private var contentMode = if (contentType == 1) StitchingOptions.Mode.STEREO else StitchingOptions.Mode.PANO

    /**
     * Like contentType, this setter persists the value but does not notify the binding.
     */
    @get:Bindable
    var opticalFlowChecked = if (isQRCode) CameraProperty.qrCodePhotoopticalFlow else CameraProperty.opticalFlow
        set(value) {
            if (field != value) {
                setValueChanged(true)
            }
            field = value
            if (isQRCode) {
                CameraProperty.qrCodePhotoopticalFlow = field
            } else {
                CameraProperty.opticalFlow = field
            }
        }

    /**
     * Replacing the list does not update delayTimerMaxSelectableIndex, which is sized from the
     * initial list.
     */
    @get:Bindable
    var delayTimerList: List<String> = if (isQRCode) DELAY_TIMER_QRCODE else DELAY_TIMER
        set(value) {
            field = value
            Timber.i("delayTimerList=" + field)
            notifyPropertyChanged(BR.delayTimerList)
        }
    var delayTimerMinSelectableIndex = ObservableInt(0)
    var delayTimerMaxSelectableIndex = ObservableInt(delayTimerList.size - 1)

    /**
     * Assign a delay value, not an index: the setter converts it with indexOfDelayTimer, so a
     * value with no matching enum entry throws NoSuchElementException.
     */
    @get:Bindable
    var delayTimerSelectIndex = indexOfDelayTimer(if (isQRCode) CameraProperty.qrCodePhotodelayTimer else CameraProperty.delayTimer)
        set(value) {
            field = indexOfDelayTimer(value)
            notifyPropertyChanged(BR.delayTimerSelectIndex)
        }
    /**
     * Reacts only to the wheel with id hpv_delay_timer, and treats the selected position as an
     * enum ordinal.
     */
    @get:Bindable
    val itemSelectedListener: HorizontalProgressWheelView.OnWheelItemSelectedListener
            = object : HorizontalProgressWheelView.OnWheelItemSelectedListener {
        override fun onWheelItemChanged(wheelView: HorizontalProgressWheelView?, position: Int) {
        }

        override fun onWheelItemSelected(wheelView: HorizontalProgressWheelView?, position: Int) {
            Timber.i("onWheelItemSelected pos=" + position)
            if (wheelView?.id == R.id.hpv_delay_timer) {
                processDelayTimerSelected(position)
            }
        }
    }

    /**
     * Integer step equal to the float alias times 32, rounded; for example, a stored alias of 1.5
     * gives 48. The HDR picture parameters and createPhoto read this value.
     */
    @get:Bindable
    var hdrEv = Math.round(if (isQRCode) CameraProperty.qrCodePhotohdrEvStepAlias * 32 else CameraProperty.hdrEvStepAlias * 32)
        set(value) {
            if (field != value) {
                setValueChanged(true)
            }
            field = value
            notifyPropertyChanged(BR.hdrEv)
        }

    /**
     * Float shown to the user; the seek bar, the arrow buttons and applyGeneral each set it
     * together with hdrEv.
     */
    @get:Bindable
    var tvHdrEvValue = if (isQRCode) CameraProperty.qrCodePhotohdrEvStepAlias else CameraProperty.hdrEvStepAlias
        set(value) {
            field = value
            notifyPropertyChanged(BR.tvHdrEvValue)
        }

    @get:Bindable
    val progressChangeListener: DiscreteSeekBar.OnProgressChangeListener
            = object : DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean) {
            // Only user drags are applied. The raw value is divided by 32 and rounded to one
            // decimal, and hdrEv is recomputed from that rounded float, so it can differ from the
            // seek position: 50 gives 1.5625, shown as 1.6, and hdrEv becomes round(51.2) = 51.
            if (fromUser) {
                tvHdrEvValue = formatEvValue(value).toFloat()
                hdrEv = Math.round(tvHdrEvValue * 32)

                updateHdrEv(tvHdrEvValue)
            }
        }

        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {
        }
    }

    /**
     * Persists the mode, then applies the matching visibility; a mode outside the four constants
     * is persisted but leaves visibility unchanged.
     */
    private fun updatePhotoMode(mode: Int) {
        if (isQRCode) {
            CameraProperty.qrCodePhotoMode = mode
        } else {
            CameraProperty.photoMode = mode
        }
        when (mode) {
            PHOTO_MODE_NORMAL -> showPhotoNormal()
            PHOTO_MODE_RAW -> showPhotoRaw()
            PHOTO_MODE_HDR -> showPhotoHdr()
            PHOTO_MODE_BURST -> showPhotoBurst()
        }
    }

    private fun showPhotoNormal() {
        showContentType.set(View.VISIBLE)
        showOpticalFlow.set(View.VISIBLE)
        showHdrEvStep.set(View.GONE)
    }

    /**
     * RAW, HDR and burst all hide content type and optical flow; of the four layouts, only HDR
     * shows the EV step control.
     */
    private fun showPhotoRaw() {
        showContentType.set(View.GONE)
        showOpticalFlow.set(View.GONE)
        showHdrEvStep.set(View.GONE)
    }

    private fun showPhotoHdr() {
        showContentType.set(View.GONE)
        showOpticalFlow.set(View.GONE)
        showHdrEvStep.set(View.VISIBLE)
    }

    private fun showPhotoBurst() {
        showContentType.set(View.GONE)
        showOpticalFlow.set(View.GONE)
        showHdrEvStep.set(View.GONE)

        updateBurstShutterForCamera462Error?.invoke()
    }

    /**
     * Writes the delay value for the wheel position to CameraProperty and flags the change;
     * delayTimerSelectIndex itself is not updated here.
     */
    private fun processDelayTimerSelected(position: Int) {
        valueOfDelayTimer(position)
        setValueChanged(true)
    }

    /**
     * Scans the enum from its last entry backwards and returns the ordinal of the first entry
     * whose value matches, so with duplicate values the highest ordinal wins. first throws when
     * nothing matches.
     */
    private fun indexOfDelayTimer(delayTimerValue: Int): Int {
        if (isQRCode) {
            return QRDELAYTIMER.values()[QRDELAYTIMER.values().indices.reversed().first { QRDELAYTIMER.values()[it].value == delayTimerValue }].ordinal
        } else {
            return DELAYTIMER.values()[DELAYTIMER.values().indices.reversed().first { DELAYTIMER.values()[it].value == delayTimerValue }].ordinal
        }
    }
    /**
     * Looks up the entry whose ordinal equals index, which amounts to values()[index]; an index
     * outside the enum throws NoSuchElementException.
     */
    private fun valueOfDelayTimer(index: Int) {
        if (isQRCode) {
            CameraProperty.qrCodePhotodelayTimer = QRDELAYTIMER.values()[QRDELAYTIMER.values().indices.reversed()
                    .first { QRDELAYTIMER.values()[it].ordinal == index }]
                    .value
        } else {
            CameraProperty.delayTimer = DELAYTIMER.values()[DELAYTIMER.values().indices.reversed()
                    .first { DELAYTIMER.values()[it].ordinal == index }]
                    .value
        }
    }

    /**
     * Locale.CHINA keeps a dot as the decimal separator, so callers can parse the result with
     * toFloat. Example: 48 gives "1.5".
     */
    fun formatEvValue(value: Int): String {
        return String.format(Locale.CHINA, "%.1f", value / 32.0f)
    }

    /**
     * Steps the displayed EV down by 0.1, stopping at exactly 0. DecimalFormat(".0") yields text
     * such as ".4", which toFloat accepts; from 0.5 this gives 0.4, and hdrEv becomes round(12.8)
     * = 13.
     */
    fun onLeftHdrEvClick(view: View) {
        tvHdrEvValue = if (tvHdrEvValue == 0f) 0.0f else DecimalFormat(".0", DecimalFormatSymbols(Locale.CHINA)).format(tvHdrEvValue - 0.1F).toFloat()
        hdrEv = Math.round(tvHdrEvValue * 32)

        updateHdrEv(tvHdrEvValue)
    }

    /**
     * Mirror of the left button, capped at exactly 3.9.
     */
    fun onRightHdrEvClick(view: View) {
        tvHdrEvValue = if (tvHdrEvValue == 3.9f) 3.9f else DecimalFormat(".0", DecimalFormatSymbols(Locale.CHINA)).format(tvHdrEvValue + 0.1F).toFloat()
        hdrEv = Math.round(tvHdrEvValue * 32)

        updateHdrEv(tvHdrEvValue)
    }

    /**
     * Stores only the float alias; hdrEv stays in the view model and is read when parameters are
     * built.
     */
    fun updateHdrEv(value: Float) {
        if (isQRCode) {
            CameraProperty.qrCodePhotohdrEvStepAlias = value
        } else {
            CameraProperty.hdrEvStepAlias = value
        }
    }

    /**
     * Applies a saved Photo.General. Null optional fields are skipped, so the null hdrStep that
     * createPhoto writes outside HDR mode keeps the current EV. mode is assigned first, so its
     * callback and visibility run before the other fields change. delaySelection is a delay value,
     * which the setter turns into an index.
     */
    fun applyGeneral(general: Photo.General) {
        mode = general.modeSelection
        general.contentTypeSelection?.let {
            contentType = it
            notifyPropertyChanged(BR.contentType)
        }
        general.realTimeStitchChecked?.let {
            opticalFlowChecked = it
            notifyPropertyChanged(BR.opticalFlowChecked)
        }
        delayTimerSelectIndex = general.delaySelection
        general.hdrStep?.let {
            hdrEv = it
            tvHdrEvValue = formatEvValue(it).toFloat()
            updateHdrEv(tvHdrEvValue)
        }
    }

    /**
     * Builds the parameters with no extra property options.
     */
    private fun getPictureParam(): PictureParam {
        return getPictureParamForCustom(null)
    }


    /**
     * Reads the delay timer from CameraProperty, not from delayTimerSelectIndex. Burst always uses
     * BurstOptions(true, 10). HDR passes the bracket as -hdrEv and hdrEv, so hdrEv 48 gives -48
     * and 48. Any mode outside the four constants yields a PictureParam that carries only
     * properties.
     */
    fun getPictureParamForCustom(properties: PropertyOptions?): PictureParam {
        val delayTimer = if (isQRCode) CameraProperty.qrCodePhotodelayTimer else CameraProperty.delayTimer
        val pictureParam = when (mode) {
            PHOTO_MODE_NORMAL -> PictureParam.Factory.normalParam(contentMode, opticalFlowChecked, delayTimer, properties)
            PHOTO_MODE_RAW -> PictureParam.Factory.rawParam(delayTimer, properties)
            PHOTO_MODE_BURST -> PictureParam.Factory.burstParam(delayTimer, BurstOptions(true, 10), properties)
            PHOTO_MODE_HDR -> PictureParam.Factory.hdrParam(delayTimer, HDROptions(true, 0, -hdrEv, hdrEv, 2, null), properties)
            else -> PictureParam(properties = properties)
        }
        return pictureParam
    }

    /**
     * The statistic upload runs independently, and the capture starts without waiting for it. If
     * the upload fails, the statistic is merged into StatisticalApi.statistical through
     * makeStatistic.
     */
    fun takePicture() {
        val statistic = StatisticalManager.takePicture(Constants.serial,
                Constants.romVersion.toInt(),
                getVersionName(context),
                getSystemVersion(context))
        val recordSingle = StatisticalApi.record(statistic)
        recordSingle.subscribe(
                { recordResponse ->
                    Timber.i("record response: " + recordResponse)
                },
                { throwable ->
                    Timber.e(throwable, "record error: " )
                    StatisticalApi.statistical = StatisticalManager.makeStatistic(StatisticalApi.statistical, statistic)
                }
        )

        takePicture(getPictureParam())
    }

    private fun takePicture(pictureParam: PictureParam) {
        Timber.i("takePicture")
        val singleCameraResult = ProCamera.takePicture(pictureParam)
        val singleDelay = SingleSource<Int> { observer ->
            // Hold the result back until the camera reports state 8
            Thread.sleep(3000)
            while (ProCamera.getCameraState().getCurrentCameraState() != 8) {

            }
            observer.onSuccess(0)
        }
        // zip emits only after both sources succeed and keeps just the camera response.
        // responseObserver therefore receives it no earlier than the delay source finishes, which
        // takes at least three seconds plus the polling time.
        val single = Single.zip(singleCameraResult, singleDelay, BiFunction<CameraResponse, Int, CameraResponse> { t1, _ -> t1 })
        single.compose(ProCamera.singleIoMain())
                .subscribe(responseObserver)
    }

    /**
     * Does nothing when Constants.path is null. The listing runs on the io scheduler; errors are
     * only logged by doOnError, and the observer's own onError ignores them.
     */
    fun getThumbnail () {
        val path = Constants.path ?: return
        val listFileParam = ListFileParam(path)

        val single = ProCamera.listFiles(listFileParam)
        single
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .doOnError { throwable -> Timber.e("onError=" + throwable) }
                .subscribe(object : SingleObserver<CameraResponse> {
                    override fun onSuccess(cameraResponse: CameraResponse) {
                        Timber.i("msg=" + cameraResponse)
                        processThumbnail(cameraResponse)
                    }

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onError(e: Throwable) {

                    }
                })
    }

    /**
     * Keeps PIC_ and VID_ entries whose date string passes getMatchFileName and sorts them newest
     * first by comparing o2 before o1. It then reports the first entry whose name ends with
     * thumbnail.jpg. The return inside the inline forEach and apply exits processThumbnail, so at
     * most one URL is sent. A null entries list sends nothing.
     */
    private fun processThumbnail (response : CameraResponse) {
        val listFileResult = Gson().fromJson<ListFileResult>(response.results, ListFileResult::class.java)

        val entries = listFileResult.entries
        entries?.filter { it.fileUrl?.contains("/VID_") == true || it.fileUrl?.contains("/PIC_") == true }
                ?.filter { getMatchFileName()(getDateTimeStr()(it.fileUrl)) }
                ?.sortedWith(Comparator { o1, o2 ->  compareValues(getDateTimeStrToLocalDateTime()(getDateTimeStr()(o2.fileUrl)), getDateTimeStrToLocalDateTime()(getDateTimeStr()(o1.fileUrl)))})?.
                forEach {
                    // Joins the host, port 8000, the entry's fileUrl and a trailing slash; the
                    // file name is appended below.
                    val baseUrl = "http://" + ServiceFactory.host + ":" + 8000 + it.fileUrl + "/"
                    it.name?.apply {
                        if (endsWith("thumbnail.jpg")) {
                            val picUrl = baseUrl + this
                            Timber.i("url=" + picUrl)
                            takePictureFinishCallback?.invoke(picUrl)
                            return
                        }
                    }
                }
    }

    /**
     * Only logs the response; no callback is invoked here.
     */
    override fun processTakePicture(response : CameraResponse) {
        Timber.i("takePicture: pictureResponse=" + response)

    }

    /**
     * Sends the URL for the first res_array item that has nested results, then returns, so later
     * items are ignored.
     */
    override fun processMessageResult(response: CameraResponse) {
        Timber.i("getResult: " + response)
        val msg = Gson().fromJson<MessageResult>(response.results, MessageResult::class.java)
        msg.res_array?.forEach {
            if (it.results?.results != null) {
                val picUrl = it.results?.results?.picUrl
                takePictureFinishCallback?.invoke("http://${ServiceFactory.host}:8000$picUrl/thumbnail.jpg")
                return
            }
        }
    }

    /**
     * Estimates how many more shots fit: free minus one shot, divided by one shot, truncated. With
     * free 450.0 in HDR mode, (450 - 45) / 45 = 9. For an unknown mode the divisor is 0.0, so a
     * positive free value gives Infinity, which toInt turns into Int.MAX_VALUE.
     */
    fun getLeftSize () : Int {
        val oneSize = when (mode) {
            PHOTO_MODE_NORMAL -> getNormalSize()
            PHOTO_MODE_RAW -> getRawSize()
            PHOTO_MODE_HDR -> getHdrSize()
            PHOTO_MODE_BURST -> getBurstSize()
            else -> 0.0
        }

        return ((Constants.free - oneSize) / oneSize).toInt()
    }

    fun isHdr():Boolean {
        return mode == PHOTO_MODE_HDR
    }

    fun isBurst():Boolean {
        return mode == PHOTO_MODE_BURST
    }

    private fun getNormalSize() : Double {
        return 27.400000000000002
    }

    private fun getRawSize() : Double {
        return 16.2
    }

    private fun getHdrSize() : Double {
        return 45.0
    }

    private fun getBurstSize() : Double {
        return 180.0
    }

    /**
     * These are the values mode holds and that every when over mode compares against.
     */
    companion object {
        const val PHOTO_MODE_NORMAL = 0
        const val PHOTO_MODE_RAW = 1
        const val PHOTO_MODE_HDR = 2
        const val PHOTO_MODE_BURST = 3
    }

    /**
     * Snapshot of the current settings for a saved template. The delay is stored as its value,
     * which applyGeneral turns back into an index. hdrStep is set only in HDR mode and is null
     * otherwise.
     */
    fun createPhoto(exposure: Exposure, property: Property, curves: Curves): Photo {
        return Photo(
                Photo.General(
                        mode,
                        contentType,
                        opticalFlowChecked,
                        if (isQRCode) CameraProperty.qrCodePhotodelayTimer else CameraProperty.delayTimer,
                        if (isHdr()) hdrEv else null
                ),
                exposure,
                property,
                curves
        )
    }

}
