/*
 * PreviewActivity runs a panoramic camera preview screen and serves as the preview, record, live
 * and camera listener for it. Most callbacks restart rendering of viewModel.previewUrl through
 * play() and then set the loading indicator, the take-button drawable and the tool visibility
 * through PreviewViewModel's observable fields. Two flags carry state from one callback to a later
 * one. isRestore changes what the next onPreviewStart does, and isStopAndExit makes a record or
 * live stop go on to viewModel.stopPreview(). A Reactive Streams subscriber redraws the gamma
 * curve each time it receives a value.
 */
package com.melsatra.pro.component

import android.os.PowerManager
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melsatra.insta360.arutils.source.SourceFactory
import com.melsatra.insta360.sdk.render.controller.CaptureController
import com.melsatra.insta360.sdk.render.controller.GestureController
import com.melsatra.insta360.sdk.render.controller.HeadTrackerController
import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer
import com.melsatra.insta360.sdk.render.renderer.model.RenderModel
import com.melsatra.pro.R
import com.melsatra.pro.adapter.TemplateAdapter
import com.melsatra.pro.api.ProCamera
import com.melsatra.pro.component.base.BaseActivity
import com.melsatra.pro.databinding.ActivityPreviewBinding
import com.melsatra.pro.extensions.showErrorConfirmDialog
import com.melsatra.pro.listener.CameraListener
import com.melsatra.pro.listener.LiveListener
import com.melsatra.pro.listener.PreviewListener
import com.melsatra.pro.listener.RecordListener
import com.melsatra.pro.viewmodel.CurvesViewModel
import com.melsatra.pro.viewmodel.ExposureViewModel
import com.melsatra.pro.viewmodel.LiveStreamViewModel
import com.melsatra.pro.viewmodel.PhotoViewModel
import com.melsatra.pro.viewmodel.PreviewViewModel
import com.melsatra.pro.viewmodel.PropertyViewModel
import com.melsatra.pro.viewmodel.VideoViewModel
import com.melsatra.prosdk.api.entity.ErrorEntity
import com.melsatra.template.Template
import com.github.mikephil.charting.data.Entry
import com.makeramen.roundedimageview.RoundedImageView
import io.reactivex.disposables.CompositeDisposable
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription
import timber.log.Timber

class PreviewActivity : BaseActivity(), PreviewListener, RecordListener, LiveListener, CameraListener {

    /**
     * It requests Long.MAX_VALUE in onSubscribe, so it never limits the publisher. Each Int it
     * receives is only logged and then triggers updateGammaCurve().
     */
    private val subscriber: Subscriber<Int> = object : Subscriber<Int> {
        override fun onComplete() {
            Timber.i("subscriber onComplete")
        }

        override fun onSubscribe(s: Subscription?) {
            Timber.i("subscriber onSubscribe")
            s?.request(Long.MAX_VALUE)
        }

        override fun onError(t: Throwable?) {
            Timber.i("onSubscribe onError")
        }

        override fun onNext(t: Int?) {
            Timber.i("subscriber t=$t")
            updateGammaCurve()
        }
    }

    /**
     * Starts as true. Nothing in this class changes it.
     */
    private var mRenderPause = true

    /**
     * onRecordStop sets this back to false when a timelapse recording ends.
     */
    private var stopPreviewRender = false

    private lateinit var mRenderer: Insta360PanoRenderer
    private lateinit var renderModel: RenderModel
    private lateinit var headTrackerController: HeadTrackerController
    private lateinit var captureController: CaptureController
    private lateinit var gestureController: GestureController
    private lateinit var binding: ActivityPreviewBinding
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()
    private lateinit var liveFormats: ArrayList<String>

    private lateinit var liveProjections: ArrayList<String>

    private val adapter = TemplateAdapter()
    private val layoutManager = LinearLayoutManager(this)

    private lateinit var photoViewModel: PhotoViewModel
    private lateinit var videoViewModel: VideoViewModel
    private lateinit var curvesViewModel: CurvesViewModel
    private lateinit var liveStreamViewModel: LiveStreamViewModel
    private lateinit var propertyViewModel: PropertyViewModel
    private lateinit var exposureViewModel: ExposureViewModel
    private var currentTemplate: Template? = null

    /**
     * If camera state flag 8 is absent, this does nothing. With no currentTemplate it turns the
     * set-custom option off; otherwise it passes the template id and the changed flag on to
     * enableCustomIconByType.
     */
    private val templateValueChangedCallback: (changed: Boolean) -> Unit = {changed ->
        Timber.i("changed: $changed")
        // camera state flag 8 must be set before the custom icon is updated
        if (ProCamera.cameraState.hasCameraState(8)) {
            if (currentTemplate == null){
                viewModel.showSetCustomEnabled.set(false)
            }else{
                viewModel.enableCustomIconByType(currentTemplate?.id, changed)
            }
        }
    }
    private val entries: ArrayList<Entry> = ArrayList()

    private var previewComplete = false

    /**
     * When true, onRecordStop and onLiveStop call viewModel.stopPreview() after they restore the
     * normal UI.
     */
    private var isStopAndExit = false

    /**
     * Only onPreviewStart reads this. It clears the flag first, so the restore runs for just one
     * preview start.
     */
    private var isRestore = false
    private var templateClicked = false
    private var isFullScreen = false
    private var isStabilization = false
    private var isExit = false

    //是否开始预览
    private var isStarted = false

    lateinit var viewModel: PreviewViewModel

    private var mWakeLock: PowerManager.WakeLock? = null
    private var previewStarted = false

    /**
     * 开始预览
     */
    private fun play() {
        Timber.i("Insta start")
        findViewById<RoundedImageView>(R.id.iv_thumb).post {
            mRenderer.sourceManager?.start(SourceFactory.create(viewModel.previewUrl))
        }
    }

    private var unRegistrar: Unregistrar? = null
    /**
     * 切换防抖图标
     */
    private fun updateStabilizationIcon(isStabilization: Boolean){
        Timber.i("stabilization=$isStabilization")
        this.isStabilization = isStabilization
        if(isStabilization){
            findViewById<ImageView>(R.id.iv_antishake).setBackgroundResource(R.mipmap.camera_ic_antishake_a)
        }else{
            findViewById<ImageView>(R.id.iv_antishake).setBackgroundResource(R.mipmap.camera_ic_antishake_n)
        }
    }

    /**
     * After the dialog, the UI goes back to its normal state.
     */
    override fun onError(error: ErrorEntity) {
        Timber.i("onError=$error")
        showErrorMsgDialog(error)
        viewModel.showNormalUI()
    }

    /**
     * Error codes are compared as strings. For example "-432" maps to no_storage_space_left, and
     * any code not listed shows error.description unchanged.
     */
    private fun showErrorMsgDialog(error: ErrorEntity) {
        val msg = when (error.code) {
            "-430" -> {
                getString(R.string.storage_speed_430)
            }
            "-431" -> {
                getString(R.string.storage_speed_431)
            }
            "-432" -> {
                getString(R.string.no_storage_space_left)
            }
            "-433" -> {
                getString(R.string.storage_speed_433)
            }
            "-434" -> {
                getString(R.string.storage_speed_insufficient)
            }
            else -> error.description
        }
        showErrorConfirmDialog(msg, getString(R.string.confirm))
    }

    /**
     * The bare property reads below only run their getters, and their values are thrown away.
     */
    override fun onPreviewStart() {
        play()
        viewModel.showPreviewLoading.set(View.VISIBLE)
        previewStarted = true
        viewModel.options
        viewModel.blcState

        // The restore path runs restoreAfterPreview and then initRestoreTemplateName. Otherwise
        // only the imageParam getter runs.
        if (isRestore) {
            isRestore = false
            viewModel.restoreAfterPreview()
            initRestoreTemplateName()
        } else {
            viewModel.imageParam
        }
    }

    /**
     * Leaves the screen through the superclass's back-press handling.
     */
    override fun onPreviewStop() {
        super.onBackPressed()
    }

    /**
     * runOnUiThread lets view updates happen on the main thread, whatever thread calls this.
     */
    private fun onPictureFinish(picUrl: String){
        runOnUiThread {
            viewModel.showNormalUI()
            showThumb(picUrl)
        }
    }

    /**
     * Unlike the other start callbacks, this one hides the loading indicator instead of showing
     * it.
     */
    override fun onRecordStart() {
        viewModel.showPreviewLoading.set(View.GONE)
        updateTimelapseUI()
        play()
        viewModel.takeBackgroundRes.set(R.drawable.btn_take_record_stop)
        viewModel.takeEnabled.set(true)
        viewModel.options
    }

    override fun onRecordStop() {
        Timber.i("onRecordStop()")
        // Only a timelapse recording needs this. It hides the timelapse label, shows the render
        // model again, turns preview rendering back on and shows the tools. The steps after it run
        // for every recording.
        if (videoViewModel.isTimelapse()){
            val tv = findViewById<TextView>(R.id.tv_timelapse)
            tv.visibility = View.GONE
            renderModel.setVisible(true)
            stopPreviewRender = false
            viewModel.showTools.set(View.VISIBLE)
        }
        showHistogram()
        play()
        viewModel.showPreviewLoading.set(View.VISIBLE)
        viewModel.takeBackgroundRes.set(R.drawable.btn_take_record)
        viewModel.takeEnabled.set(true)
        viewModel.toggleGeneralUI(true)
        if (isStopAndExit){
            viewModel.stopPreview()
        }
    }

    override fun onLiveStart() {
        play()
        viewModel.showPreviewLoading.set(View.VISIBLE)
        viewModel.takeBackgroundRes.set(R.drawable.btn_take_live_stop)
        viewModel.takeEnabled.set(true)
        viewModel.options
    }

    /**
     * Mirrors onRecordStop without the timelapse and histogram steps. It puts back the idle live
     * button and the general UI before any stop-and-exit.
     */
    override fun onLiveStop() {
        play()
        viewModel.showPreviewLoading.set(View.VISIBLE)
        viewModel.takeBackgroundRes.set(R.drawable.btn_take_live)
        viewModel.takeEnabled.set(true)
        viewModel.toggleGeneralUI(true)
        if (isStopAndExit){
            viewModel.stopPreview()
        }
    }

}
