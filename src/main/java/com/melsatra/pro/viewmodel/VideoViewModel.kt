/*
 * Holds the state of the video capture settings screen. Each bindable setter stores its choice
 * through CameraProperty, flags a change and rebuilds the option lists and pixel sizes that depend
 * on it. Mode and content type decide which string arrays fill the two resolution lists. The
 * current selections map to originW/originH, stitchW/stitchH and framerate, which
 * getRecordParamForCustom turns into a RecordParam and createVideo into a Video.General snapshot;
 * applyGeneral replays such a snapshot in dependency order. The visibility of
 * showVideoRealTimeStitching also acts as the flag for whether real-time stitching is in effect,
 * so setters must update it before the resolution methods read it. The class also holds a
 * one-second RxJava timer and a thumbnail loader that lists camera files and shows the first
 * preview.mp4 found after sorting them in descending order.
 */
package com.melsatra.pro.viewmodel

import android.app.Activity
import android.content.Context
import android.databinding.Bindable
import android.databinding.ObservableArrayList
import android.databinding.ObservableBoolean
import android.databinding.ObservableInt
import android.view.View
import android.widget.ImageView

import com.melsatra.insta360.arutils.utils.CropRect
import com.melsatra.insta360.imagecache.cache.ImageFetcher
import com.melsatra.insta360.imagecache.cache.ImageWorker
import com.melsatra.pro.Constants
import com.melsatra.pro.R
import com.melsatra.pro.api.CameraProperty
import com.melsatra.pro.api.ProCamera
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.prosdk.api.bean.ListFileParam
import com.melsatra.prosdk.api.bean.RecordParam
import com.melsatra.prosdk.api.bean.options.PropertyOptions
import com.melsatra.prosdk.api.bean.options.StitchingOptions
import com.melsatra.prosdk.api.entity.ListFileResult
import com.melsatra.prosdk.camera.Spec
import com.melsatra.template.Curves
import com.melsatra.template.Exposure
import com.melsatra.template.Property
import com.melsatra.template.Video
import com.google.gson.Gson
import com.makeramen.roundedimageview.RoundedImageView
import com.tapadoo.alerter.Alerter

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar

import timber.log.Timber

/**
 * isQRCode chooses between the QR-code and the regular CameraProperty accessors for each setting
 * that has both; the interval always uses the regular accessors.
 */
class VideoViewModel(context: Context, private val isQRCode: Boolean) : ViewModel(context) {

    companion object {
        /**
         * Values of mode; they are also positions in the video_mode string array that isTimelapse,
         * isHighFps and isVideoNormal index.
         */
        const val VIDEO_MODE_NORMAL = 0
        const val VIDEO_MODE_HIGH_HPS = 1
        const val VIDEO_MODE_TIMELAPSE = 2
    }
    
    /**
     * Mode labels indexed by mode; the is... checks compare one entry here with a single string
     * resource instead of comparing mode with the constants.
     */
    private val videoMode = context.resources.getStringArray(R.array.video_mode)

    val showVideo = ObservableInt(View.GONE)

    val showContentType = ObservableInt(View.GONE)
    val contentType = ObservableArrayList<String>()
    /**
     * Set only by the contentTypeSelection setter, which maps 0 to PANO and 1 to STEREO; it starts
     * as PANO whatever the stored selection is.
     */
    var contentMode = StitchingOptions.Mode.PANO

    // 是否能调节拍摄模式
    val modeEnabled = ObservableBoolean(true)

    // 是否能调节拍摄内容
    val contentTypeEnabled = ObservableBoolean(true)

    //是否能调节拍摄清晰度
    val realTimeStitchEnabled = ObservableBoolean(true)

    //是否能调节视频分辨率
    val spVideoStitchResolutionEnabled = ObservableBoolean(true)

    //是否能调节视频码率
    val bitrateEnabled = ObservableBoolean(true)

    //是否能调节视频原始拍摄分辨率
    val spVideoSingleLensResolutionEnabled = ObservableBoolean(true)

    //是否能调节平面色彩模式
    val flatColorModeEnabled = ObservableBoolean(true)

    //是否能调节延时拍摄间隔
    val timelapseIntervalEnabled = ObservableBoolean(true)

    /**
     * Index into contentType. For any value other than 0 or 1 the setter leaves contentMode as it
     * was. contentMode is set before updateVideoResolution, because the lists and sizes rebuilt
     * there branch on it.
     */
    @Bindable
    var contentTypeSelection = if (isQRCode) {
        CameraProperty.getQrCodeVideoContentType()
    } else {
        CameraProperty.getVideoContentType()
    }
        set(value) {
            // setValueChanged is raised only when the value differs, but storing and rebuilding
            // still run when the same value is assigned again; the other setters follow the same
            // pattern.
            if (field != value) setValueChanged(true)
            field = value
            when (field) {
                0 -> {
                    contentMode = StitchingOptions.Mode.PANO
                }
                1 -> {
                    contentMode = StitchingOptions.Mode.STEREO
                }
            }
            if (isQRCode) {
                CameraProperty.setQrCodeVideoContentType(field)
            } else {
                CameraProperty.setVideoContentType(field)
            }
            // The rebuild comes before the alert check and the callback, so both see lists and
            // sizes for the new content mode.
            updateVideoResolution()
            showNotSupportStabilizationInRealTimeWith3D()
            videoContentTypeCallback?.invoke()
        }

    /**
     * Invoked last in the content type setter, after the value is stored and the lists are
     * rebuilt.
     */
    var videoContentTypeCallback: (() -> Unit)? = null

    /**
     * Labels for the stitched and single-lens resolution pickers; they are cleared and refilled in
     * place, so bound views keep observing the same list objects.
     */
    var spVideoStitchResolution = ObservableArrayList<String>()
    var spVideoSingleLensResolution = ObservableArrayList<String>()

    /**
     * Index into spVideoStitchResolution. The setter recomputes only stitchW, stitchH and
     * framerate, so the framerate left afterwards comes from the stitch table. Example: pano with
     * several entries, selection 2 gives 1920x1080 at 30.
     */
    @Bindable
    var videoStitchResolutionSelection = if (isQRCode) {
        CameraProperty.getQrCodeVideoResolution()
    } else {
        CameraProperty.getVideoResolution()
    }
        set(value) {
            if (field != value) setValueChanged(true)
            field = value
            if (isQRCode) {
                CameraProperty.setQrCodeVideoResolution(field)
            } else {
                CameraProperty.setVideoResolution(field)
            }
            updateVideoStitchWidthOrHeight()
        }

    /**
     * Index into spVideoSingleLensResolution. The setter refills the whole stitch list for the
     * current content mode, then recomputes the origin size; stitchW and stitchH are not
     * recomputed here.
     */
    @Bindable
    var videoSingleLensResolutionSelection = if (isQRCode) {
        CameraProperty.getQrCodeVideoSingleResolution()
    } else {
        CameraProperty.getVideoSingleResolution()
    }
        set(value) {
            if (field != value) setValueChanged(true)
            field = value
            if (isQRCode) {
                CameraProperty.setQrCodeVideoSingleResolution(field)
            } else {
                CameraProperty.setVideoSingleResolution(field)
            }
            if (contentMode == StitchingOptions.Mode.STEREO) updateVideoStitchResolutionFor3D() else updateVideoStitchResolutionForPano()
            updateVideoOriginWidthOrHeight()
        }

    /**
     * Both read the list at the stored index and throw IndexOutOfBoundsException when that index
     * is past the end, for example selection 4 after the list was refilled with four entries.
     */
    fun getOriginResolutionStr(): String = spVideoSingleLensResolution[videoSingleLensResolutionSelection]
    fun getStitchResolutionStr(): String = spVideoStitchResolution[videoStitchResolutionSelection]

    /**
     * Read from the regular stored interval even when isQRCode is true.
     */
    var videoInterval = ObservableInt(CameraProperty.getVideoInterval().toInt())

    /**
     * The arrow buttons keep bitrate between 1 and 100; the seek bar writes whatever value it
     * reports. This setter notifies its own binding id, while the others rely on callers such as
     * applyGeneral.
     */
    @Bindable
    var bitrate = if (isQRCode) {
        CameraProperty.getQrCodeVideoBitrate()
    } else {
        CameraProperty.getVideoBitrate()
    }
        set(value) {
            if (field != value) setValueChanged(true)
            field = value
            if (isQRCode) {
                CameraProperty.setQrCodeVideoBitrate(field)
            } else {
                CameraProperty.setVideoBitrate(field)
            }
            // data binding field id of bitrate
            notifyPropertyChanged(3)
        }

    fun onLeftBitrateClick(view: View) {
        // Example: 1 minus 1 gives 0, which is raised back to 1; on the right, 100 plus 1 is
        // capped at 100.
        bitrate = (bitrate - 1).coerceAtLeast(1)
    }

    fun onRightBitrateClick(view: View) {
        bitrate = (bitrate + 1).coerceAtMost(100)
    }

    /**
     * Changes with fromUser false, such as those that follow binding updates, are ignored, so the
     * setter does not fire again on its own notifications.
     */
    @Bindable
    val progressChangeListener = object : DiscreteSeekBar.OnProgressChangeListener {
        override fun onProgressChanged(seekBar: DiscreteSeekBar?, value: Int, fromUser: Boolean) {
            if (fromUser) {
                bitrate = value
            }
        }
        override fun onStartTrackingTouch(seekBar: DiscreteSeekBar?) {}
        override fun onStopTrackingTouch(seekBar: DiscreteSeekBar?) {}
    }

    /**
     * Visibility of the real-time switch itself; only normal mode shows it.
     */
    var showRealTimeStitchingSwitch = ObservableInt(View.VISIBLE)

    /**
     * Besides its visibility, this value is read by the resolution, size and record-param code as
     * the flag that real-time stitching is in effect.
     */
    var showVideoRealTimeStitching = ObservableInt(View.GONE)

    var showSaveOrigin = ObservableInt(View.VISIBLE)

    var showSingleLensResolution = ObservableInt(View.VISIBLE)

    var showFlatColorMode = ObservableInt(View.VISIBLE)

    var showVideoInterval = ObservableInt(View.VISIBLE)

    /**
     * The setter stores the value and switches visibilities and lists through updateVideoMode,
     * then invokes videoModeCallback.
     */
    @Bindable
    var mode = if (isQRCode) {
        CameraProperty.getQrCodeVideoMode()
    } else {
        CameraProperty.getVideoMode()
    }
        set(value) {
            if (field != value) setValueChanged(true)
            field = value
            updateVideoMode(field)
            videoModeCallback?.invoke()
        }

    var videoModeCallback: (() -> Unit)? = null

    /**
     * The setter sets the visibility before storing and rebuilding, because updateVideoResolution
     * reads it to choose the real-time lists. It is VISIBLE only when the switch is checked in
     * normal mode and GONE otherwise.
     */
    @Bindable
    var realTimeStitchChecked = if (isQRCode) {
        CameraProperty.getQrCodeVideoRealTimeStitching()
    } else {
        CameraProperty.getRealTimeStitching()
    }
        set(value) {
            if (field != value) setValueChanged(true)
            field = value
            showVideoRealTimeStitching.set(if (field && mode == VIDEO_MODE_NORMAL) View.VISIBLE else View.GONE)
            if (isQRCode) {
                CameraProperty.setQrCodeVideoRealTimeStitching(field)
            } else {
                CameraProperty.setRealTimeStitching(field)
            }
            updateVideoResolution()
            showNotSupportStabilizationInRealTimeWith3D()
        }

    /**
     * Only stored; getRecordParamForCustom reads it as 1 or 0, and it has no other side effect.
     */
    @Bindable
    var flatColorModeChecked = if (isQRCode) {
        CameraProperty.getQrCodeVideoFlatColorMode()
    } else {
        CameraProperty.getVideoFlatColorMode()
    }
        set(value) {
            if (field != value) setValueChanged(true)
            field = value
            if (isQRCode) {
                CameraProperty.setQrCodeVideoFlatColorMode(field)
            } else {
                CameraProperty.setVideoFlatColorMode(field)
            }
        }

    /**
     * Sizes and frame rate handed to RecordParam. The origin size starts at 2560x1440 at 30, and
     * the stitch size stays null until a stitch method runs. Both the stitch and origin methods
     * write framerate, and the last one called wins.
     */
    private var originW = 2560
    private var originH = 1440
    private var stitchW: Int? = null
    private var stitchH: Int? = null
    var framerate = 30

    /**
     * The position is stored before the visibilities switch; a value outside 0..2 is stored but
     * changes nothing on screen.
     */
    private fun updateVideoMode(position: Int) {
        if (isQRCode) {
            CameraProperty.setQrCodeVideoMode(position)
        } else {
            CameraProperty.setVideoMode(position)
        }
        when (position) {
            VIDEO_MODE_NORMAL -> {
                showVideoNormal()
            }
            VIDEO_MODE_HIGH_HPS -> {
                showVideoHighFps()
            }
            VIDEO_MODE_TIMELAPSE -> {
                showVideoTimelapse()
            }
        }
    }

    /**
     * Normal mode offers every content type and the real-time switch, and the real-time block
     * follows realTimeStitchChecked. updateVideoResolution runs after that visibility is set,
     * since it reads it.
     */
    private fun showVideoNormal() {
        showAudioGain?.invoke()
        contentType.clear()
        contentType.addAll(context.resources.getStringArray(R.array.content_type))
        showContentType.set(View.VISIBLE)
        showRealTimeStitchingSwitch.set(View.VISIBLE)
        Timber.i("showVideoNormal: $realTimeStitchChecked")
        if (realTimeStitchChecked) {
            showVideoRealTimeStitching.set(View.VISIBLE)
        } else {
            showVideoRealTimeStitching.set(View.GONE)
        }
        showSaveOrigin.set(View.VISIBLE)
        showSingleLensResolution.set(View.VISIBLE)
        updateVideoResolution()
        showFlatColorMode.set(View.VISIBLE)
        showVideoInterval.set(View.GONE)
    }

    /**
     * High-fps hides both real-time views, so updateVideoResolution falls into the lists used
     * without real-time stitching.
     */
    private fun showVideoHighFps() {
        showAudioGain?.invoke()
        contentType.clear()
        contentType.addAll(context.resources.getStringArray(R.array.content_type))
        showContentType.set(View.VISIBLE)
        showRealTimeStitchingSwitch.set(View.GONE)
        showVideoRealTimeStitching.set(View.GONE)
        showSaveOrigin.set(View.VISIBLE)
        showSingleLensResolution.set(View.VISIBLE)
        updateVideoResolution()
        showFlatColorMode.set(View.VISIBLE)
        showVideoInterval.set(View.GONE)
    }

    /**
     * Hooks invoked first by the show methods: timelapse calls hideAudioGain, and the other two
     * modes call showAudioGain.
     */
    var hideAudioGain:(() -> Unit)? = null

    var showAudioGain:(() -> Unit)? = null

    /**
     * Timelapse leaves only the pano entry and hides the resolution, save-origin and flat color
     * views. It does not call updateVideoResolution, so both resolution lists and the sizes keep
     * their earlier contents.
     */
    private fun showVideoTimelapse() {
        hideAudioGain?.invoke()
        contentType.clear()
        contentType.add(context.resources.getString(R.string.content_type_pano))
        showContentType.set(View.GONE)
        showRealTimeStitchingSwitch.set(View.GONE)
        showVideoRealTimeStitching.set(View.GONE)
        showSaveOrigin.set(View.GONE)
        showSingleLensResolution.set(View.GONE)
        showFlatColorMode.set(View.GONE)
        showVideoInterval.set(View.VISIBLE)
    }

    /**
     * Alerts only when real-time stitching is visible and the content is stereo. The context must
     * be an Activity here, or the cast throws ClassCastException.
     */
    private fun showNotSupportStabilizationInRealTimeWith3D() {
        if (showVideoRealTimeStitching.get() == View.VISIBLE && contentMode == StitchingOptions.Mode.STEREO) {
            Alerter.create(context as Activity)
                .setText(context.getString(R.string.not_support_stabilization_tips))
                .setBackgroundColorRes(R.color.colorAccent)
                .show()
        }
    }

    /**
     * Each check looks up mode in videoMode, so mode must be a valid index of that array.
     */
    fun isTimelapse(): Boolean {
        return videoMode[mode] == context.getString(R.string.timelapse)
    }

    fun isHighFps(): Boolean {
        return videoMode[mode] == context.getString(R.string.high_fps)
    }

    fun isVideoNormal(): Boolean {
        return videoMode[mode] == context.getString(R.string.normal)
    }

    /**
     * Replays a saved Video.General. Mode goes first so the visibilities exist, then content type,
     * then real-time, because each setter rebuilds lists from the state set before it. Nullable
     * fields that are null keep their current values, yet their property change is still notified.
     */
    fun applyGeneral(general: Video.General) {
        // the numbers are the generated data binding field ids
        mode = general.modeSelection
        notifyPropertyChanged(28)
        contentTypeSelection = general.contentTypeSelection
        notifyPropertyChanged(7)
        realTimeStitchChecked = general.realTimeStitchChecked
        notifyPropertyChanged(33)
        // The real-time setter above shows the real-time options only in normal mode. High-fps
        // and timelapse never offer real-time stitching, so the visibility is kept GONE here.
        if (mode == VIDEO_MODE_HIGH_HPS || mode == VIDEO_MODE_TIMELAPSE) {
            showVideoRealTimeStitching.set(View.GONE)
        }
        Timber.i("content type changed: ${showVideoRealTimeStitching.get()}, mode=$mode")

        // The stitch selection is applied after the lists are rebuilt, so it indexes the list
        // built for the restored mode and content.
        general.stitchResolutionSelection?.apply {
            videoStitchResolutionSelection = this
        }
        notifyPropertyChanged(49)

        general.bitrate?.apply {
            bitrate = this
        }
        // Setting the lens selection refills the stitch list once more for the content mode and
        // recomputes the origin size.
        videoSingleLensResolutionSelection = general.originResolutionSelection
        notifyPropertyChanged(48)

        flatColorModeChecked = general.flatModeChecked
        notifyPropertyChanged(13)

        // The interval is stored as a Long and mirrored in videoInterval; notifyChange forces an
        // update even when set received the same value.
        general.interval?.apply {
            CameraProperty.setVideoInterval(this.toLong())
            videoInterval.set(this)
            videoInterval.notifyChange()
        }
    }

    /**
     * Same as getRecordParamForCustom with no property options.
     */
    fun getRecordParam(interval: Long): RecordParam {
        return getRecordParamForCustom(interval, null)
    }

    /**
     * In normal mode with real-time visible, the stitch size and bitrate are passed; without
     * real-time those three are null, so only the lens size and framerate go out. High-fps sends
     * the content mode and flat color, timelapse only the interval, and an unknown mode yields a
     * RecordParam of nulls with 0.
     */
    fun getRecordParamForCustom(interval: Long, properties: PropertyOptions?): RecordParam {
        val flatColor = if (flatColorModeChecked) 1 else 0
        return when (mode) {
            VIDEO_MODE_NORMAL -> {
                if (showVideoRealTimeStitching.get() == View.VISIBLE) {
                    RecordParam.Factory.normalParam(contentMode, originW, originH, stitchW, stitchH, bitrate, framerate, flatColor, properties)
                } else {
                    RecordParam.Factory.normalParam(contentMode, originW, originH, null, null, null, framerate, flatColor, properties)
                }
            }
            VIDEO_MODE_HIGH_HPS -> {
                RecordParam.Factory.highFpsParam(contentMode, flatColor, properties)
            }
            VIDEO_MODE_TIMELAPSE -> {
                RecordParam.Factory.timelapseParam(interval, properties)
            }
            else -> {
                RecordParam(null, null, null, null, null, 0, properties)
            }
        }
    }

    /**
     * startTimer blocks a second subscription while one is live.
     */
    var disposable: Disposable? = null
    var startTimer: Boolean = false

    /**
     * Flowable.interval emits 0, 1, 2 and so on, one per second after a one-second delay, on the
     * main thread; if the callback falls behind, onBackpressureLatest keeps only the newest tick.
     */
    fun startTimer(timeCallback: (Long) -> Unit) {
        if (!startTimer) {
            startTimer = true
            Timber.i("count start")
            disposable = Flowable.interval(1, TimeUnit.SECONDS).onBackpressureLatest().observeOn(AndroidSchedulers.mainThread()).subscribe(timeCallback)
        }
    }

    /**
     * Only a live subscription is disposed, after which the flag is reset and the callback runs. A
     * second call, or a call before any start, does nothing, including the callback.
     */
    fun stopTimer(callback: () -> Unit) {
        Timber.i("count cancelCountLiveTime")
        disposable?.apply {
            if (!isDisposed) {
                dispose()
                startTimer = false
                callback.invoke()
            }
        }
    }

    /**
     * The view stays hidden until a thumbnail finishes loading; with no Constants.path, or when
     * the listing fails, it is never shown.
     */
    fun getThumbnail(imageView: RoundedImageView, stitch: Boolean) {
        imageView.visibility = View.GONE
        Constants.path?.let {
            // The response is handled on the io scheduler, so processThumbnail runs off the main
            // thread.
            ProCamera.listFiles(ListFileParam(it)).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io()).subscribe(object : SingleObserver<CameraResponse> {
                override fun onSuccess(t: CameraResponse) {
                    Timber.i("msg=$t")
                    processThumbnail(t, stitch, imageView)
                }

                override fun onSubscribe(d: Disposable) {}

                override fun onError(e: Throwable) {}
            })
        }
    }

    /**
     * Parses the listing with Gson and keeps entries whose fileUrl contains /VID_ or /PIC_ and
     * passes matchFileName on dateTimeStr; entries with a null fileUrl are dropped. The rest are
     * sorted in descending order of dateTimeStrToLocalDateTime.
     */
    private fun processThumbnail(t: CameraResponse, stitch: Boolean, imageView: RoundedImageView) {
        val results = Gson().fromJson(t.results, ListFileResult::class.java)
        results.entries?.let {
            it.filter {
                it.fileUrl?.let {
                    if (it.contains("/VID_") || it.contains("/PIC_")) {
                        val dateTimeStr = dateTimeStr(it)
                        matchFileName(dateTimeStr)
                    } else {
                        false
                    }
                } ?: false
            }.sortedWith(compareByDescending { dateTimeStrToLocalDateTime(dateTimeStr(it.fileUrl)) })
        }?.forEach {
            val url = "http://${ServiceFactory.getHost()}:8000${it.fileUrl}/"
            it.name?.apply {
                if (endsWith("preview.mp4")) {
                    val vidUrl = "$url$this"
                    Timber.i("url=$vidUrl")
                    loadThumbnail(stitch, vidUrl, imageView)
                    // forEach is inline, so this return leaves processThumbnail and only the first
                    // matching preview loads; when none matches, nothing loads and the view stays
                    // hidden.
                    return
                }
            }
        }
    }

    /**
     * The enqueue callback on the shared ImageFetcher asks for width 600, with height 600 when
     * stitched and 300 otherwise, and a 600x300 crop at the top-left corner.
     */
    private fun loadThumbnail(stitch: Boolean, url: String, imageView: RoundedImageView) {
        ImageFetcher.getInstance().setOnEnqueueRequestCallback {
            it.setWidth(600)
            it.setHeight(if (stitch) 600 else 300)
            val cropRect = CropRect()
            cropRect.left = 0
            cropRect.top = 0
            cropRect.right = 600
            cropRect.bottom = 300
            it.setCropRect(cropRect)
        }
        // The URL passes through ProCamera.singleIoMain() before the fetcher is called; loadFinish
        // makes the loaded view visible again.
        Single.just(url).compose(ProCamera.singleIoMain()).subscribe(object : io.reactivex.SingleObserver<String> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onSuccess(t: String) {
                ImageFetcher.getInstance().loadImage(t, imageView)
                ImageFetcher.getInstance().setOnLoadImageListener(object : ImageWorker.OnLoadImageListener {
                    override fun loadBegin(iv: ImageView?, imageUrl: String?) {
                    }

                    override fun loadFinish(iv: ImageView?, imageUrl: String?) {
                        iv?.visibility = View.VISIBLE
                    }

                }
                )
            }

            override fun onError(e: Throwable) {
                Timber.e("onError=$e")
            }

        })
    }


    /**
     * Order matters: lists first, then stitch sizes, then origin sizes, so the origin framerate is
     * the one left in framerate. Example: pano with real-time and lens selection 0 ends at
     * 2560x1440 at 30, whatever the stitch step set.
     */
    private fun updateVideoResolution() {
        updateVideoResolutionForOriginOrStitch()
        updateVideoStitchWidthOrHeight()
        updateVideoOriginWidthOrHeight()
    }

    /**
     * Pano lists without real-time; the longer array is used when isSupport8k5fps() or isQRCode is
     * true. In timelapse the list is left empty.
     */
    private fun updateVideoOriginResolutionForPano() {
        spVideoSingleLensResolution.clear()
        when (mode) {
            VIDEO_MODE_NORMAL -> {
                if (isSupport8k5fps() || isQRCode) {
                    spVideoSingleLensResolution.addAll(context.resources.getStringArray(R.array.video_origin_resolution_pano))
                } else {
                    spVideoSingleLensResolution.addAll(context.resources.getStringArray(R.array.video_origin_resolution_pano_before))
                }
            }
            VIDEO_MODE_HIGH_HPS -> {
                spVideoSingleLensResolution.addAll(context.resources.getStringArray(R.array.video_origin_resolution_high_fps_pano))
            }
            VIDEO_MODE_TIMELAPSE -> {
            }
        }
    }

    private fun updateVideoStitchResolutionForPano() {
        spVideoStitchResolution.clear()
        spVideoStitchResolution.addAll(context.resources.getStringArray(R.array.video_stitch_resolution_pano))
    }

    /**
     * The real-time pano lists differ only in normal mode; timelapse again leaves the list empty.
     */
    private fun updateVideoOriginResolutionForPanoRealTime() {
        spVideoSingleLensResolution.clear()
        when (mode) {
            VIDEO_MODE_NORMAL -> {
                spVideoSingleLensResolution.addAll(context.resources.getStringArray(R.array.video_origin_resolution_pano_for_real_time))
            }
            VIDEO_MODE_HIGH_HPS -> {
                spVideoSingleLensResolution.addAll(context.resources.getStringArray(R.array.video_origin_resolution_high_fps_pano))
            }
            VIDEO_MODE_TIMELAPSE -> {
            }
        }
    }

    /**
     * 3D follows the pano pattern: normal mode picks a 3D array, high-fps the high-fps 3D array,
     * and timelapse leaves the list empty.
     */
    private fun updateVideoOriginResolutionFor3D() {
        spVideoSingleLensResolution.clear()
        when (mode) {
            VIDEO_MODE_NORMAL -> {
                spVideoSingleLensResolution.addAll(context.resources.getStringArray(R.array.video_origin_resolution_3d))
            }
            VIDEO_MODE_HIGH_HPS -> {
                spVideoSingleLensResolution.addAll(context.resources.getStringArray(R.array.video_origin_resolution_high_fps_3d))
            }
            VIDEO_MODE_TIMELAPSE -> {
            }
        }
    }

    private fun updateVideoOriginResolutionFor3DRealTime() {
        spVideoSingleLensResolution.clear()
        when (mode) {
            VIDEO_MODE_NORMAL -> {
                spVideoSingleLensResolution.addAll(context.resources.getStringArray(R.array.video_origin_resolution_3d_for_real_time))
            }
            VIDEO_MODE_HIGH_HPS -> {
                spVideoSingleLensResolution.addAll(context.resources.getStringArray(R.array.video_origin_resolution_high_fps_3d))
            }
            VIDEO_MODE_TIMELAPSE -> {
            }
        }
    }

    private fun updateVideoStitchResolutionFor3D() {
        spVideoStitchResolution.clear()
        spVideoStitchResolution.addAll(context.resources.getStringArray(R.array.video_stitch_resolution_3d))
    }

    /**
     * The stitch list is refilled only when real-time stitching is visible; otherwise it keeps its
     * earlier entries.
     */
    private fun updateVideoResolutionForOriginOrStitch() {
        when (contentMode) {
            StitchingOptions.Mode.PANO -> {
                if (showVideoRealTimeStitching.get() == View.VISIBLE) {
                    updateVideoOriginResolutionForPanoRealTime()
                    updateVideoStitchResolutionForPano()
                } else {
                    updateVideoOriginResolutionForPano()
                }
            }
            StitchingOptions.Mode.STEREO -> {
                if (showVideoRealTimeStitching.get() == View.VISIBLE) {
                    updateVideoOriginResolutionFor3DRealTime()
                    updateVideoStitchResolutionFor3D()
                } else {
                    updateVideoOriginResolutionFor3D()
                }
            }
        }
    }

    private fun updateVideoStitchWidthOrHeight() {
        when (contentMode) {
            StitchingOptions.Mode.PANO -> setVideoStitchWidthOrHeightForPano()
            StitchingOptions.Mode.STEREO -> setVideoStitchWidthOrHeightFor3D()
        }
    }

    private fun updateVideoOriginWidthOrHeight() {
        if (showVideoRealTimeStitching.get() == View.VISIBLE) {
            when (contentMode) {
                StitchingOptions.Mode.PANO -> setVideoOriginWidthOrHeightForPanoWithRealTime()
                StitchingOptions.Mode.STEREO -> setVideoOriginWidthOrHeightFor3DWithRealTime()
            }
        } else {
            when (contentMode) {
                StitchingOptions.Mode.PANO -> setVideoOriginWidthOrHeightForPano()
                StitchingOptions.Mode.STEREO -> setVideoOriginWidthOrHeightFor3D()
            }
        }
    }

    /**
     * A one-entry stitch list means 7680x3840 at 5 fps whatever the selection. Otherwise
     * selections 0 to 2 map to a size at 30 fps, and any other index keeps the previous values.
     * Example: selection 1 gives 3840x2160 at 30.
     */
    private fun setVideoStitchWidthOrHeightForPano() {
        if (spVideoStitchResolution.size == 1) {
            stitchW = 7680
            stitchH = 3840
            framerate = 5
        } else {
            when (videoStitchResolutionSelection) {
                0 -> {
                    stitchW = 3840
                    stitchH = 1920
                    framerate = 30
                }
                1 -> {
                    stitchW = 3840
                    stitchH = 2160
                    framerate = 30
                }
                2 -> {
                    stitchW = 1920
                    stitchH = 1080
                    framerate = 30
                }
            }
        }
    }

    /**
     * Only index 0 is mapped, to 3840x3840 at 30; other indices leave the previous values.
     */
    private fun setVideoStitchWidthOrHeightFor3D() {
        when (videoStitchResolutionSelection) {
            0 -> {
                stitchW = 3840
                stitchH = 3840
                framerate = 30
            }
        }
    }

    private fun initStitchSpec(array: Array<Spec>, index: Int) {
        checkIndex(array, index)
        val spec = array[index]
        stitchW = spec.w
        stitchH = spec.h
        framerate = spec.framerate!!
    }

    /**
     * The two tables differ by an extra 3840x2160 entry at 5 fps at index 1, which shifts the rest
     * by one. Example: selection 2 gives 3200x2400 in the longer table and 2560x1440 in the
     * shorter one. Unmatched indices keep the previous size.
     */
    private fun setVideoOriginWidthOrHeightForPano() {
        if (isSupport8k5fps() || isQRCode) {
            when (videoSingleLensResolutionSelection) {
                0 -> {
                    originW = 3840
                    originH = 2160
                    framerate = 30
                }
                1 -> {
                    originW = 3840
                    originH = 2160
                    framerate = 5
                }
                2 -> {
                    originW = 3200
                    originH = 2400
                    framerate = 30
                }
                3 -> {
                    originW = 2560
                    originH = 1440
                    framerate = 30
                }
                4 -> {
                    originW = 1920
                    originH = 1440
                    framerate = 30
                }
            }
        } else {
            when (videoSingleLensResolutionSelection) {
                0 -> {
                    originW = 3840
                    originH = 2160
                    framerate = 30
                }
                1 -> {
                    originW = 3200
                    originH = 2400
                    framerate = 30
                }
                2 -> {
                    originW = 2560
                    originH = 1440
                    framerate = 30
                }
                3 -> {
                    originW = 1920
                    originH = 1440
                    framerate = 30
                }
            }
        }
    }

    /**
     * Real-time pano maps two lens sizes, both at 30 fps; other indices keep the previous size.
     */
    private fun setVideoOriginWidthOrHeightForPanoWithRealTime() {
        when (videoSingleLensResolutionSelection) {
            0 -> {
                originW = 2560
                originH = 1440
                framerate = 30
            }
            1 -> {
                originW = 1920
                originH = 1440
                framerate = 30
            }
        }
    }

    /**
     * 3D without real-time maps index 0 to 3200x2400 and index 1 to 1920x1440, both at 30.
     */
    private fun setVideoOriginWidthOrHeightFor3D() {
        when (videoSingleLensResolutionSelection) {
            0 -> {
                originW = 3200
                originH = 2400
                framerate = 30
            }
            1 -> {
                originW = 1920
                originH = 1440
                framerate = 30
            }
        }
    }

    /**
     * Real-time 3D maps only index 0.
     */
    private fun setVideoOriginWidthOrHeightFor3DWithRealTime() {
        when (videoSingleLensResolutionSelection) {
            0 -> {
                originW = 1920
                originH = 1440
                framerate = 30
            }
        }
    }

    private fun initOriginSpec(array: Array<Spec>, index: Int) {
        checkIndex(array, index)
        val spec = array[index]
        originW = spec.w
        originH = spec.h
        framerate = spec.framerate!!
    }

    private fun checkIndex(array: Array<Spec>, index: Int) {
        if (index >= array.size) {
            return
        }
    }

    /**
     * Snapshots the current selections for saving. The label strings are skipped in timelapse,
     * where the lists may be empty or left from another mode. The interval comes from the
     * parameter, not the videoInterval field, and is kept only while its view is visible.
     */
    fun createVideo(videoInterval: Int, exposure: Exposure, property: Property, curves: Curves): Video {
        val general = Video.General(
            modeSelection = mode,
            contentTypeSelection = contentTypeSelection,
            realTimeStitchChecked = realTimeStitchChecked,
            stitchResolutionSelection = videoStitchResolutionSelection,
            originResolutionSelection = videoSingleLensResolutionSelection,
            flatModeChecked = flatColorModeChecked,
            stitchResolutionStr = if (isTimelapse()) null else getStitchResolutionStr(),
            bitrate = bitrate,
            interval = if (showVideoInterval.get() == View.VISIBLE) videoInterval else null,
            originResolutionStr = if (isTimelapse()) null else getOriginResolutionStr()
        )
        return Video(general, exposure, property, curves)
    }
}
