/*
 * Shows the camera's live stream in a panorama renderer and drives capture, recording and live
 * streaming. It also lets the user edit a tone curve, view a luminance histogram and apply saved
 * parameter templates for the current mode. The injected view model publishes preview, record,
 * live, picture and error LiveData, and the observers here route each value to a start or stop
 * handler; most handlers restart the stream with play() and set the view model's observable
 * fields. Camera state events arrive on the main thread and are checked against ProCameraApi in a
 * fixed order, where the first matching state wins. onCreate builds the renderer, controllers and
 * player before asking for preview, and the pause and resume callbacks keep the player and a wake
 * lock in step with the activity. Flags such as stopPreviewRender, isFullScreen, isStopAndExit and
 * tempTemplate carry state between these paths.
 */
package com.melsatra.pro.ui.component.pro1

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.LevelListDrawable
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.os.PowerManager
import android.util.Base64
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.melsatra.insta360.arutils.source.SourceFactory
import com.melsatra.insta360.sdk.render.controller.CaptureController
import com.melsatra.insta360.sdk.render.controller.GestureController
import com.melsatra.insta360.sdk.render.controller.HeadTrackerController
import com.melsatra.insta360.sdk.render.player.IPlayerFactory
import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer
import com.melsatra.insta360.sdk.render.renderer.model.PlanarModel
import com.melsatra.insta360.sdk.render.renderer.model.RenderModel
import com.melsatra.insta360.sdk.render.renderer.model.SphericalModel
import com.melsatra.insta360.sdk.render.renderer.screen.DoubleScreen
import com.melsatra.insta360.sdk.render.renderer.strategy.FishEyeStrategy
import com.melsatra.insta360.sdk.render.renderer.strategy.LittleStarStrategy
import com.melsatra.insta360.sdk.render.renderer.strategy.PerspectiveStrategy
import com.melsatra.pro.R
import com.melsatra.pro.ViewUpdateEventObservable
import com.melsatra.pro.base.bus.event.StateEvent
import com.melsatra.pro.base.extensions.dip2px
import com.melsatra.pro.base.extensions.initCps
import com.melsatra.pro.base.extensions.showResThumb
import com.melsatra.pro.base.utils.GsonUtils
import com.melsatra.pro.databinding.ActivityPreviewBinding
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.model.cache.CameraProperty
import com.melsatra.pro.model.cache.CameraProperty2
import com.melsatra.pro.ui.adapter.TemplateAdapter
import com.melsatra.pro.ui.component.EditLiveUrlActivity
import com.melsatra.pro.ui.component.base.BaseActivity
import com.melsatra.pro.ui.router.EditLiveUrlRouter
import com.melsatra.pro.ui.router.SaveParamsRouter
import com.melsatra.pro.ui.router.TemplateListRouter
import com.melsatra.pro.ui.router.TemplateOpRouter
import com.melsatra.pro.ui.router.VrRouter
import com.melsatra.pro.viewmodel.pro1.PreviewViewModel
import com.melsatra.pro.viewmodel.pro1.PreviewViewModel.Companion.currentIconPosition
import com.melsatra.prosdk.api.entity.ErrorEntity
import com.melsatra.template.Curves
import com.melsatra.template.Template
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.tapadoo.alerter.Alerter

import dagger.android.AndroidInjection

import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_preview.*

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.rajawali3d.materials.textures.ISurfacePlayer
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

import timber.log.Timber

/**
 * mRenderer, renderModel and the three controllers are lateinit and only assigned in initPreview,
 * which onCreate runs before checkAndStartPreview; any method that touches them must run after
 * that point.
 */
class PreviewActivity : BaseActivity() {
    private lateinit var binding: ActivityPreviewBinding
    private lateinit var unRegistrar: Unregistrar
    @Inject
    lateinit var viewModel: PreviewViewModel
    /**
     * Set to true by onBackPressed when the toolbar is visible and reset in onCreate; while it is
     * true, syncPreviewAndPlay will not restart the stream after the player completes.
     */
    private var isExit = false
    /**
     * Set in onPreviewStart; syncIdleState reads and clears it so that syncPreviewExit is called
     * once per preview when the camera reports idle.
     */
    private var previewStarted = false
    /**
     * Read from the "is_restore" intent extra. onPreviewStart clears it after its restore branch,
     * so the restore path runs for the first preview start only.
     */
    private var isRestore = false
    private lateinit var mRenderer: Insta360PanoRenderer
    /**
     * Created anew by acquireWakeLock(false) on every resume. releaseWakeLock is only reached
     * after a resume has set mRenderPause to false, so the lock is initialised before it is read.
     */
    private lateinit var mWakeLock: PowerManager.WakeLock
    private var isFullScreen = false
    private lateinit var headTrackerController: HeadTrackerController
    private lateinit var gestureController: GestureController
    private lateinit var captureController: CaptureController
    private lateinit var renderModel: RenderModel
    /**
     * Local copy of the last known stabilization state; toggleStabilization sends its negation to
     * the camera.
     */
    private var isStabilization = false
    /**
     * True while the render model is hidden (a timelapse recording, or a preview closed by the
     * user). The tap handler then hides the mode overlay instead of toggling the tools.
     */
    private var stopPreviewRender = false //停止渲染标识
    /**
     * Starts as true so that the first onResume takes the resume branch and acquires the wake
     * lock.
     */
    private var mRenderPause = true
    /**
     * Set by the "exit and stop" buttons; onRecordStop and onLiveStop then also call stopPreview.
     */
    private var isStopAndExit = false
    /**
     * Becomes true once the player reports prepared; pause and resume are only forwarded to the
     * player after that.
     */
    private var isStarted = false
    /**
     * The selected template for the current mode. Null means nothing is selected, and the
     * save-button callback then hides the save button.
     */
    private var tempTemplate: Template? = null
    /**
     * Marks that a template was applied from the list; hideTemplateListUI consumes it to reset the
     * save button.
     */
    private var templateClicked = false
    /**
     * Cleared in onStop. Only the restore-name query in initRestoreTemplateName adds to it.
     */
    private var compositeDisposable = CompositeDisposable()
    private val adapter = TemplateAdapter()
    private val layoutManager = LinearLayoutManager(this)

    // Toggles the save button when the values of the applied template change
    private val templateValueChangedCallback: (Boolean) -> Unit = { changed ->
        Timber.i("changed: $changed")
        if (ProCameraApi.hasPreviewState()) {
            // With no selected template the button is hidden whatever the value of changed;
            // otherwise the view model decides from the template id and the changed flag.
            if (tempTemplate == null) {
                viewModel.showSaveButton.set(false)
            } else {
                viewModel.enableSaveButtonByType(tempTemplate?.id, changed)
            }
        }
    }

    /**
     * Posting to iv_thumb defers the start to the main thread's queue, after any pending layout.
     * Each call builds a new source from viewModel.previewUrl, and the ?. call skips the start
     * when sourceManager is null. The start, stop and sync handlers all call this to (re)attach
     * the stream.
     */
    fun play() {
        Timber.i("Insta start")
        iv_thumb.post {
            Timber.i("start preview")
            mRenderer.sourceManager?.start(SourceFactory.create(viewModel.previewUrl))
            Timber.i("start preview end")
        }
    }

    /**
     * Records the new state in isStabilization and switches between the active and normal
     * anti-shake icons.
     */
    private fun updateStabilizationIcon(stabilization: Boolean) {
        Timber.i("stabilization=$stabilization")
        isStabilization = stabilization
        if (stabilization) {
            iv_antishake.setBackgroundResource(R.mipmap.camera_ic_antishake_a)
        } else {
            iv_antishake.setBackgroundResource(R.mipmap.camera_ic_antishake_n)
        }
    }

    /**
     * play() and the loading indicator come first so the stream reconnects while options and BLC
     * state are fetched. A restore start reapplies the saved state and looks up the template name,
     * and clears isRestore so later starts read image parameters from the camera instead.
     */
    private fun onPreviewStart() {
        play()
        viewModel.showPreviewLoading.set(View.VISIBLE)
        previewStarted = true
        viewModel.getOptions()
        viewModel.getBlcState()
        if (isRestore) {
            isRestore = false
            viewModel.restoreAfterPreview()
            initRestoreTemplateName()
        } else {
            viewModel.getImageParam()
        }
    }

    /**
     * Calls the superclass onBackPressed directly, skipping this class's override and its dialog
     * checks, so a preview value of false closes the activity.
     */
    private fun onPreviewStop() {
        super.onBackPressed()
    }

    /**
     * Timelapse handling runs before play() so the render model is already hidden when the stream
     * restarts. The take button switches to its stop-record image.
     */
    private fun onRecordStart() {
        viewModel.showPreviewLoading.set(View.GONE)
        updateTimelapseUI()
        play()
        viewModel.takeBackgroundRes.set(R.drawable.btn_take_record_stop)
        viewModel.takeEnabled.set(true)
        viewModel.getOptions()
    }

    /**
     * For a video timelapse this undoes what updateTimelapseUI did: the overlay is hidden, the
     * render model shown, rendering resumed and the tools restored. When the user chose
     * exit-and-stop, the preview is stopped as well.
     */
    private fun onRecordStop() {
        Timber.i("onRecordStop()")
        if (viewModel.isVideoTimelapse()) {
            tv_timelapse.visibility = View.GONE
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
        if (isStopAndExit) {
            viewModel.stopPreview()
        }
    }

    /**
     * Same stream restart as the other handlers, with the take button set to its stop-live image.
     */
    private fun onLiveStart() {
        play()
        viewModel.showPreviewLoading.set(View.VISIBLE)
        viewModel.takeBackgroundRes.set(R.drawable.btn_take_live_stop)
        viewModel.takeEnabled.set(true)
        viewModel.getOptions()
    }

    /**
     * Mirrors onRecordStop for live streaming, without the timelapse handling.
     */
    private fun onLiveStop() {
        play()
        viewModel.showPreviewLoading.set(View.VISIBLE)
        viewModel.takeBackgroundRes.set(R.drawable.btn_take_live)
        viewModel.takeEnabled.set(true)
        viewModel.toggleGeneralUI(true)
        if (isStopAndExit) {
            viewModel.stopPreview()
        }
    }

    /**
     * Injection happens before super.onCreate so the view model exists for the setup that follows.
     * The init calls run in a set order: the view model is wired first, then the charts, then the
     * renderer, and only then does checkAndStartPreview run, because play() needs mRenderer.
     * Stabilization is queried only when the camera is not in a photo mask.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview)
        viewModel.exposureViewModel.setSpinner(sp_exposure_mode)
        isRestore = intent.getBooleanExtra("is_restore", false)
        if (isRestore) {
            viewModel.exposureViewModel.isRestoreExposure = true
        }
        // The companion's currentIconPosition picks the mode for the whole screen: 0 is photo, 1
        // is record and 2 is live, as the template titles in showTemplate show.
        currentIconPosition = intent.getIntExtra("from_id", 0)

        initPreviewViewModel()
        initHistogramChart()
        initCurvesChart()
        initPreview()
        checkAndStartPreview()
        if (ProCameraApi.isNotPhotoMask()) {
            initStabilization()
        }
        initRecyclerView()
        initListener()

        isExit = false
        //键盘可见性监听
        unRegistrar = KeyboardVisibilityEvent.registerEventListener(this) { isOpen ->
            if (!isOpen) {
                // Closing the keyboard commits the edited video interval or long-shutter value;
                // opening it does nothing.
                viewModel.updateVideoIntervalOrLongShutter()
            }
        }
    }

    /**
     * Requests Long.MAX_VALUE, so the upstream is never throttled by demand. Each emitted value
     * runs updateGammaCurve on the main thread. An error is only logged, and after onError the
     * stream sends nothing more.
     */
    private val subscriber = object : Subscriber<Int> {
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
     * LATEST keeps only the newest chart event when the consumer falls behind. debounce then emits
     * only after 30 ms of quiet: events at 0, 10 and 20 ms produce a single updateGammaCurve at
     * about 50 ms. observeOn brings that call back to the main thread.
     */
    private fun initCurvesChart() {
        initCurvesData()
        ViewUpdateEventObservable(curves_chart)
                .toFlowable(BackpressureStrategy.LATEST)
                .debounce(30, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }

    private fun updateGammaCurve() {
        // Exactly four control points are treated as the reset state. The stored points are
        // cleared, the chart is rebuilt from initCurvesData and an empty curve string is sent.
        if (curves_chart.mControlPoints.size == 4) {
            CameraProperty.controlPoints = ""
            curves_chart.reset()
            initCurvesData()
            viewModel.updateGammaCurve("")
        } else {
            // Any other point count sends the chart's y values as single-line Base64 (NO_WRAP adds
            // no newlines); nothing is sent when yByteArray is null.
            val byteArray = curves_chart.yByteArray
            byteArray?.let {
                val gammaCurveStr = Base64.encodeToString(it, Base64.NO_WRAP)
                viewModel.updateGammaCurve(gammaCurveStr)
            }
        }
    }

    /**
     * The change is only signalled when there is history to undo, so an undo that does nothing
     * does not mark the template as changed.
     */
    fun onUndo(view: View) {
        if (curves_chart.hasHistory()) {
            viewModel.notifyCurvesValueChanged()
        }
        curves_chart.undo()
    }

    /**
     * Like onUndo, the change is only signalled when a control point is actually selected for
     * removal.
     */
    fun onCancelPoint(view: View) {
        if (curves_chart.hasSelectControlPoint()) {
            viewModel.notifyCurvesValueChanged()
        }
        curves_chart.removeControlPointAt()
    }

    /**
     * Sets the chart's drawing area to 240 x 180 dp in pixels and routes every touch to
     * notifyCurvesValueChanged. An empty stored string loads the default points from initCps();
     * otherwise the stored string is parsed back with GsonUtils.
     */
    private fun initCurvesData() {
        val curvesWidth = dip2px(240f)
        val curvesHeight = dip2px(180f)
        curves_chart.apply {
            touchCallback = {
                viewModel.notifyCurvesValueChanged()
            }
            this.curvesWidth = curvesWidth.toFloat()
            this.curvesHeight = curvesHeight.toFloat()
        }
        if (CameraProperty.controlPoints == "") {
            curves_chart.setData(initCps())
        } else {
            val controlPoints = GsonUtils.string2ControlPoints(CameraProperty.controlPoints)
            curves_chart.setData(controlPoints)
        }
    }

    /**
     * The change is only signalled when stored points exist, so resetting an already default curve
     * leaves the save state alone. After that it does the same reset as the four-point branch of
     * updateGammaCurve.
     */
    fun onResetClick(view: View) {
        if (!CameraProperty.controlPoints.isBlank()) {
            viewModel.notifyCurvesValueChanged()
        }
        CameraProperty.controlPoints = ""
        curves_chart.reset()
        initCurvesData()
        viewModel.updateGammaCurve("")
    }

    /**
     * Bundles the serialised control points and the full undo history into Curves, so the template
     * keeps both the curve and its undo trail, and passes the raw y bytes alongside.
     */
    fun updateTemplate(view: View) {
        Timber.i("updateTemplate() tempTemplate=$tempTemplate")
        val controlPoints = GsonUtils.controlPoints2String(curves_chart.mControlPoints)
        val fullHistory = curves_chart.undoHistory
        val curves = Curves(controlPoints, fullHistory)
        viewModel.updateTemplate(tempTemplate, curves, curves_chart.yByteArray)
    }

    /**
     * Toggles between VISIBLE and GONE only; an INVISIBLE panel is left as it is. The title
     * follows currentIconPosition, and a value outside 0 to 2 leaves the title unchanged.
     */
    fun showTemplate(view: View) {
        if (layout_template.visibility == View.VISIBLE) {
            hideTemplateListUI()
        } else if (layout_template.visibility == View.GONE) {
            initTemplateList()
            showTemplateListUI()
            when (currentIconPosition) {
                0 -> tv_type.text = getString(R.string.photo_template_type)
                1 -> tv_type.text = getString(R.string.record_template_type)
                2 -> tv_type.text = getString(R.string.live_template_type)
            }
        }
    }

    /**
     * Registers the settings-icon observer and then subscribes to the template query; the result
     * goes to onTemplateList.
     */
    private fun initTemplateList() {
        observeTemplateSettingsState()
        val maybe = viewModel.initTemplateList()
        maybe.subscribe { onTemplateList(it) }
    }

    /**
     * A null value is ignored; true shows the template settings icon and false hides it.
     */
    private fun observeTemplateSettingsState() {
        viewModel.showTemplateSettings.observe(this, Observer {
            it?.let {
                if (it) {
                    iv_setting_template.visibility = View.VISIBLE
                } else {
                    iv_setting_template.visibility = View.GONE
                }
            }
        })
    }

    /**
     * An empty list hides the plus icon and shows the create prompt in place of the list. A
     * non-empty list replaces the adapter's data with a copy, clears the old selection marks and
     * then restores the selection.
     */
    private fun onTemplateList(templates: List<Template>) {
        if (templates.isEmpty()) {
            iv_plus_template.visibility = View.GONE
            toggleCrateButton(true)
        } else {
            iv_plus_template.visibility = View.VISIBLE
            toggleCrateButton(false)
            adapter.clearData()
            adapter.mSelectedMap.clear()
            adapter.addData(ArrayList(templates))
            initSelectedTemplate()
        }
    }

    /**
     * Walks the adapter's data with a running index, marking every row unselected and then
     * selecting the row whose id matches the stored selected id for the current mode. Example: in
     * mode 1, with videoSelectedTemplateId matching the third row, the map becomes {0:false,
     * 1:false, 2:true, …} and tempTemplate is that row. With no match, tempTemplate stays null and
     * no row is highlighted.
     */
    private fun initSelectedTemplate() {
        tempTemplate = null
        var index = 0
        adapter.mDatas.forEach { template ->
            adapter.mSelectedMap[index] = false
            when (currentIconPosition) {
                0 -> {
                    if (template.id == CameraProperty.photoSelectedTemplateId) {
                        updateSelectedState(index, template)
                    }
                }
                1 -> {
                    if (template.id == CameraProperty.videoSelectedTemplateId) {
                        updateSelectedState(index, template)

                    }
                }
                2 -> {
                    if (template.id == CameraProperty.liveSelectedTemplateId) {
                        updateSelectedState(index, template)
                    }
                }
            }
            index++
        }
    }

    /**
     * Marks the row, scrolls it into view and makes it the current template before redrawing the
     * whole list.
     */
    private fun updateSelectedState(index: Int, template: Template) {
        adapter.mSelectedMap[index] = true
        recyclerView.scrollToPosition(index)
        tempTemplate = template
        adapter.notifyDataSetChanged()
    }

    /**
     * Errors from the restore-name query are only logged; tempTemplate then keeps whatever it
     * held.
     */
    private val restoreTemplateNameErrorHandler: Consumer<Throwable> = Consumer {
        Timber.i("initNameAfterRestore Error")
    }

    /**
     * Runs only on the restore path of onPreviewStart. The current template is found among those
     * of the current type, and the save button state is rebuilt from it. The disposable is added
     * to the composite so onStop ends a query still in flight.
     */
    private fun initRestoreTemplateName() {
        val disposable = viewModel.queryAllTemplateByType()
                .subscribe({ templates ->
                    tempTemplate = viewModel.findCurrentTemplate(templates)
                    viewModel.restoreSaveButtonState(tempTemplate)
                }, restoreTemplateNameErrorHandler)
        compositeDisposable.add(disposable)
    }

    /**
     * Vertical list with a custom divider; the !! throws if the divider drawable cannot be loaded.
     * Tapping a row applies the template, its send action opens save-params and its info action
     * opens the update screen.
     */
    private fun initRecyclerView() {
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL).apply {
            setDrawable(ContextCompat.getDrawable(this@PreviewActivity, R.drawable.ic_list_divider)!!)
        }
        recyclerView.addItemDecoration(decoration)
        recyclerView.adapter = adapter
        adapter.itemClickCallback = { _, _, item ->
            applyTemplateIfCan(item)
        }
        adapter.sendClickCallback = { _, _, item ->
            SaveParamsRouter.goToSaveParamsFromPreviewList(item, this)
        }
        adapter.infoClickCallback = { _, _, item ->
            TemplateOpRouter.goToUpdateTemplate(item, this)
        }
    }

    /**
     * When the view model allows it, the template is applied, the save button is hidden and
     * initSelectedTemplate runs again so the highlight follows the stored selected id. Otherwise a
     * "camera busy" alert is shown and nothing is applied.
     */
    private fun applyTemplateIfCan(template: Template) {
        if (viewModel.isCanApplyTemplate()) {
            Timber.i("changed: click template:")
            templateClicked = true
            viewModel.applyTemplate(template)
            viewModel.showSaveButton.set(false)
            initSelectedTemplate()
        } else {
            Alerter.create(this@PreviewActivity)
                    .setText(getString(R.string.camera_busy_tip))
                    .show()
        }
    }

    /**
     * true shows the create button and a tip naming the current mode, formatted into the shared
     * tip string, and hides the list; false does the reverse.
     */
    private fun toggleCrateButton(visibility: Boolean) {
        if (visibility) {
            btn_create.visibility = View.VISIBLE
            tv_create_tips.visibility = View.VISIBLE
            val strTips = getString(R.string.create_and_save_parameter_to_a_new_template)
            when (currentIconPosition) {
                0 -> tv_create_tips.text = String.format(strTips, getString(R.string.little_photo))
                1 -> tv_create_tips.text = String.format(strTips, getString(R.string.little_video))
                2 -> tv_create_tips.text = String.format(strTips, getString(R.string.little_live))
            }
            recyclerView.visibility = View.GONE
        } else {
            btn_create.visibility = View.GONE
            tv_create_tips.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * The histogram is display-only: touch, drag and scaling are off. The grid background is black
     * with alpha 0x4D, about 30 % opacity.
     */
    private fun initHistogramChart() {
        chart.setDrawGridBackground(true)
        chart.setGridBackgroundColor(Color.parseColor("#4D000000"))
        chart.description.isEnabled = false
        chart.setTouchEnabled(false)
        chart.isDragEnabled = false
        chart.setScaleEnabled(false)
    }

    private fun initListener() {
        iv_back.setOnClickListener { onBackPressed() }
        // Both exit-and-stop buttons set isStopAndExit, so the matching stop handler also stops
        // the preview; the continue buttons only finish the activity.
        btn_live_exit_and_stop.setOnClickListener {
            viewModel.onExitAndStopLive()
            isStopAndExit = true
        }
        btn_live_exit_and_continue.setOnClickListener { finish() }
        btn_record_exit_and_stop.setOnClickListener {
            viewModel.onExitAndStopRecord()
            isStopAndExit = true
        }
        btn_record_exit_and_continue.setOnClickListener { finish() }
        // The take button passes the player delegate so the view model can act on the current
        // player.
        iv_take.setOnClickListener { viewModel.toggleAction(mRenderer.textureHolder.playerDelegate) }
        iv_thumb.setOnClickListener {
            startActivity(Intent(this, AlbumActivity::class.java))
        }
        btn_create.setOnClickListener { createNewTemplate() }
        iv_plus_template.setOnClickListener { createNewTemplate() }
        iv_setting_template.setOnClickListener {
            //如果模板渲染过程中，不能进入模版管理界面
            TemplateListRouter.goToTemplateListIfCan(viewModel.isCanApplyTemplate(), currentIconPosition, this)
        }
        iv_template_back.setOnClickListener {
            hideTemplateListUI()
        }
    }

    /**
     * Like applyTemplateIfCan, this is gated on isCanApplyTemplate. A new template starts from the
     * chart's current y bytes, control points and undo history.
     */
    private fun createNewTemplate() {
        if (viewModel.isCanApplyTemplate()) {
            val bytes = curves_chart.yByteArray
            TemplateOpRouter.goToCreateNewTemplate(bytes, curves_chart.mControlPoints, curves_chart.undoHistory, viewModel, this)
        } else {
            Alerter.create(this@PreviewActivity)
                    .setText(getString(R.string.camera_busy_tip))
                    .show()
        }
    }


    private fun showTemplateListUI() {
        layout_template.visibility = View.VISIBLE
    }

    /**
     * If a template was applied while the list was open, the save button is reset for that id with
     * changed=false. The template name is refreshed every time, even when tempTemplate is null.
     */
    private fun hideTemplateListUI() {
        layout_template.visibility = View.GONE
        if (templateClicked) {
            templateClicked = false
            viewModel.enableSaveButtonByType(tempTemplate?.id, false)
        }
        viewModel.updateTemplateName(tempTemplate)
    }

    /**
     * The context, restore flag and callbacks are set before binding and the LiveData observers.
     * curvesUpdateChanged clears the point selection, rebuilds the chart from the stored points
     * and sends the curve, and only then puts back the given undo history.
     */
    private fun initPreviewViewModel() {
        viewModel.context = this
        viewModel.isRestore = isRestore
        viewModel.initUI()
        viewModel.templateValueChangedCallback = templateValueChangedCallback
        viewModel.curvesUpdateChanged = { undoHistory ->
            curves_chart.resetSelectControlPoint()
            initCurvesData()
            updateGammaCurve()
            curves_chart.undoHistory = undoHistory
        }
        viewModel.updateStabilizationCallback = { stabilization ->
            updateStabilizationIcon(stabilization)
        }
        viewModel.updateCurvesTipsUI = { initCurvesTipsHeight() }
        binding.viewModel = viewModel
        observePreviewState()
        observePictureState()
        observeRecordState()
        observeLiveState()
        observeErrorState()
    }

    /**
     * Null errors are skipped; any other error goes to onError.
     */
    private fun observeErrorState() {
        viewModel.errorLiveData.observe(this, Observer { error ->
            error?.let { onError(it) }
        })
    }

    /**
     * An error only logs and returns the UI to its normal state; preview state is not changed
     * here.
     */
    private fun onError(error: ErrorEntity) {
        Timber.i("onError=$error")
        viewModel.showNormalUI()
    }

    /**
     * A null thumbnail URL is ignored; otherwise the normal UI comes back and the photo thumbnail
     * is loaded into iv_thumb.
     */
    private fun observePictureState() {
        viewModel.picture.observe(this, Observer { thumbUrl ->
            Timber.i("thumbUrl: $thumbUrl")
            thumbUrl?.let {
                viewModel.showNormalUI()
                viewModel.showPhotoThumbnail(it, iv_thumb)
            }
        })
    }

    /**
     * A null value is ignored; true runs onLiveStart and false runs onLiveStop.
     */
    private fun observeLiveState() {
        viewModel.live.observe(this, Observer { starting ->
            Timber.i("observer live: $starting")
            starting?.let {
                if (it) {
                    onLiveStart()
                } else {
                    onLiveStop()
                }
            }
        })
    }

    /**
     * Same dispatch for recording: true goes to onRecordStart, false to onRecordStop and null is
     * ignored.
     */
    private fun observeRecordState() {
        viewModel.record.observe(this, Observer { starting ->
            starting?.let {
                if (it) {
                    onRecordStart()
                } else {
                    onRecordStop()
                }
            }
        })
    }

    /**
     * true runs onPreviewStart, and false runs onPreviewStop, which closes the screen.
     */
    private fun observePreviewState() {
        viewModel.preview.observe(this, Observer { starting ->
            Timber.i("observer preview: $starting")
            starting?.let {
                if (it) {
                    onPreviewStart()
                } else {
                    onPreviewStop()
                }
            }
        })
    }

    /**
     * Sizes the tips view to the curves layout. If that layout has not been measured yet (height
     * 0), the root scroll view's height is used instead. The control scroll view then jumps to the
     * top.
     */
    private fun initCurvesTipsHeight() {
        val layoutParams = tv_curves_tips.layoutParams
        val height = layout_curves.height
        layoutParams.height = if (height != 0) height else scrollView_root.height
        tv_curves_tips.layoutParams = layoutParams
        control.fullScroll(ScrollView.FOCUS_UP)
    }

    private fun initStabilization() {
        viewModel.queryState()
    }

    /**
     * Three cases. Idle, recording or live asks the view model to start the preview, and
     * onPreviewStart runs once the preview LiveData reports it. A camera that already has preview
     * state gets play() directly, and its image parameters are read unless this is a restore. Any
     * other state just hides the loading view.
     */
    private fun checkAndStartPreview() {
        if (ProCameraApi.isIdleOrRecordOrLive()) {
            viewModel.startPreview()
        } else if (ProCameraApi.hasPreviewState()) {
            play()
            viewModel.showLoading.set(View.GONE)
            if (!isRestore) {
                viewModel.getImageParam()
            }
        } else {
            viewModel.showLoading.set(View.GONE)
        }
    }

    /**
     * Delivered on the main thread. Every state event refreshes the GPS, mic and battery
     * indicators and then resolves the camera state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStateSyncEvent(stateEvent: StateEvent) {
        updateGps()
        updateMic()
        updateBattery()
        checkCameraState()
    }

    /**
     * A null state hides the icon. States 0 and 1 share an image; any value other than 0 to 3
     * keeps the icon visible with its previous image.
     */
    private fun updateGps() {
        if (ProCamera.gpsState != null) {
            iv_toolbar_gps.visibility = View.VISIBLE
            when (ProCamera.gpsState) {
                0, 1 -> iv_toolbar_gps.setImageResource(R.mipmap.iv_gps_0)
                2 -> iv_toolbar_gps.setImageResource(R.mipmap.iv_gps_2)
                3 -> iv_toolbar_gps.setImageResource(R.mipmap.iv_gps_3)
            }
        } else {
            iv_toolbar_gps.visibility = View.GONE
        }
    }

    /**
     * The mic type indexes viewModel.micTypeStr; with no sound state the label is cleared.
     */
    private fun updateMic() {
        if (ProCamera.sndState != null) {
            val type = ProCamera.sndState!!.type
            tvMic.text = viewModel.micTypeStr[type]
        } else {
            Timber.i(": no mic")
            tvMic.text = ""
        }
    }

    private fun updateBattery() {
        val level = iv_toolbar_battery.drawable as LevelListDrawable
        // Levels above 100 are clamped for the drawable and label and then hide the whole battery
        // group. For example, 120 gives level 100 and "100%", and all three views go GONE. 57
        // gives level 57, "57%", and the charge icon follows isCharged.
        if (ProCamera.batteryLevel > 100) {
            level.level = 100
            tv_toolbar_percent.text = "100" + "%"
        } else {
            level.level = ProCamera.batteryLevel
            tv_toolbar_percent.text = "" + ProCamera.batteryLevel + "%"
        }
        if (ProCamera.batteryLevel > 100) {
            iv_toolbar_battery.visibility = View.GONE
            iv_toolbar_charge.visibility = View.GONE
            tv_toolbar_percent.visibility = View.GONE
        } else {
            iv_toolbar_battery.visibility = View.VISIBLE
            tv_toolbar_percent.visibility = View.VISIBLE
            if (ProCamera.isCharged) {
                iv_toolbar_charge.visibility = View.VISIBLE
            } else {
                iv_toolbar_charge.visibility = View.GONE
            }
        }
    }

    /**
     * The SD-card sync always runs. After that the first check that returns true ends the chain,
     * so the priority is photo, recording, live reconnecting, live, preview and idle. A system
     * error is only logged.
     */
    private fun checkCameraState() {
        viewModel.syncLiveSwitchBySdCardState()
        if (viewModel.syncTakePhotoingState()) return
        if (syncTakeRecordingState()) return
        if (viewModel.syncLiveReconnectingState()) return
        if (syncTakeLivingState()) return
        if (syncPreviewState()) return
        if (syncIdleState()) return
        if (ProCameraApi.isSysErr()) {
            Timber.i("STATE_SYS_ERR")
        }
    }

    /**
     * An idle camera after a started preview calls syncPreviewExit once, because previewStarted is
     * cleared here. The method returns true for any idle camera.
     */
    private fun syncIdleState(): Boolean {
        if (ProCameraApi.isCameraIdle()) {
            if (previewStarted) {
                previewStarted = false
                viewModel.syncPreviewExit()
            }
            return true
        }
        return false
    }

    /**
     * Previewing: the UI is synced and a completed stream restarted, then work is done per mode.
     * Each marker (left, timestamp) is cleared as soon as it is read, so a thumbnail fetch or
     * timelapse cleanup happens once for each new value.
     */
    private fun syncPreviewState(): Boolean {
        val synced = ProCameraApi.isPreviewing()
        if (synced) {
            viewModel.syncUpdatePreviewUI()
            syncPreviewAndPlay()
            if (currentIconPosition == 0) {
                // Photo mode: a new capture path restarts the stream and fetches the photo
                // thumbnail, unless the activity is finishing.
                val path = viewModel.left.get()
                if (!path.isNullOrBlank()) {
                    viewModel.left.set("")
                    play()
                    if (!isFinishing) {
                        viewModel.getPhotoThumbnail(iv_thumb)
                    }
                }
            } else if (currentIconPosition == 1) {
                // Record mode: a new path fetches the video thumbnail.
                val path = viewModel.left.get()
                if (!path.isNullOrBlank()) {
                    viewModel.left.set("")
                    if (!isFinishing) {
                        viewModel.getVideoThumbnail(iv_thumb)
                    }
                }
                val isEmpty = viewModel.timestamp.get()
                // A non-blank timestamp is consumed here. If the camera has timelapse off but the
                // view model still shows timelapse, the timelapse thumbnail is set, and a
                // still-visible overlay is removed together with its render and tool hiding.
                if (!isEmpty.isNullOrBlank()) {
                    viewModel.timestamp.set("")
                    if (!ProCamera.timelapseEnable) {
                        if (viewModel.isVideoTimelapse()) {
                            showResThumb(R.mipmap.ic_timelapas, iv_thumb)
                            iv_thumb.visibility = View.VISIBLE
                            if (tv_timelapse.visibility == View.VISIBLE) {
                                tv_timelapse.visibility = View.GONE
                                renderModel.setVisible(true)
                                stopPreviewRender = false
                                viewModel.showTools.set(View.VISIBLE)
                                showHistogram()
                            }
                        }
                    }
                }
            } else if (currentIconPosition == 2) {
                // Live mode only clears the timestamp display.
                viewModel.showTimestamp.set(false)
                viewModel.timestamp.set("")
            }
            return true
        }
        return false
    }

    /**
     * While live, the count timer is checked, a completed stream restarted and the live button,
     * live UI and save-file UI synced from camera state.
     */
    private fun syncTakeLivingState(): Boolean {
        if (ProCameraApi.hasLiveState()) {
            viewModel.checkLiveCountTimerState()
            syncPreviewAndPlay()
            viewModel.onIvLiveClicked(true)
            viewModel.syncUpdateLiveUI()
            viewModel.syncUpdateLiveSaveFileUI()
            return true
        }
        return false
    }

    /**
     * Set by the player's completion listener and cleared by syncPreviewAndPlay, so each
     * completion leads to at most one restart.
     */
    private var previewComplete = false

    /**
     * While recording, the count timer is checked, the stream restarted if needed and the
     * recording UI rebuilt from camera state.
     */
    private fun syncTakeRecordingState(): Boolean {
        if (ProCameraApi.isTakeRecording()) {
            viewModel.checkVideoCountTimerState()
            syncPreviewAndPlay()
            viewModel.onIvVideoClicked(true)
            syncUpdateVideoUI()
            return true
        }
        return false
    }

    /**
     * The stream is restarted only after the player has completed and while the user is not
     * exiting; the flag is cleared first so repeated state events do not restart it again.
     */
    private fun syncPreviewAndPlay() {
        if (previewComplete && !isExit) {
            previewComplete = false
            Timber.i("sync player start")
            play()
            viewModel.showPreviewLoading.set(View.VISIBLE)
        }
    }

    /**
     * Rebuilds the recording UI: the timelapse overlay when the camera has timelapse on, the
     * stop-record take image, a hidden thumbnail and the general controls turned off.
     */
    private fun syncUpdateVideoUI() {
        syncUpdateTimelapseUI()
        viewModel.takeBackgroundRes.set(R.drawable.btn_take_record_stop)
        iv_thumb.visibility = View.GONE
        viewModel.toggleGeneralUI(false)
    }

    /**
     * Uses the camera's own timelapseEnable flag, whereas updateTimelapseUI uses the view model's
     * timelapse mode.
     */
    private fun syncUpdateTimelapseUI() {
        if (ProCamera.timelapseEnable) {
            hideToolsAndRenderModel()
            hideHistogram()
            initTvTimelapseWH()
        }
    }

    /**
     * Gives the overlay the same height as setSurfaceHeight gives the surface, half the screen
     * width: a 1080 px wide screen gives 540.
     */
    private fun initTvTimelapseWH() {
        val dm = resources.displayMetrics
        val screenWidth = dm.widthPixels
        val screenHeight = screenWidth / 2
        tv_timelapse.height = screenHeight
        tv_timelapse.visibility = View.VISIBLE
    }

    private fun updateTimelapseUI() {
        if (viewModel.isVideoTimelapse()) {
            hideToolsAndRenderModel()
            hideHistogram()
            initTvTimelapseWH()
        }
    }

    /**
     * Hiding the model and setting stopPreviewRender together changes how taps are handled, and
     * the loading view is hidden so it does not show over the overlay.
     */
    private fun hideToolsAndRenderModel() {
        renderModel.setVisible(false)
        stopPreviewRender = true
        viewModel.showTools.set(View.GONE)
        viewModel.showPreviewLoading.set(View.GONE)
    }

    /**
     * An open template list is closed first and nothing else happens. With the toolbar visible,
     * isExit is set and the camera mode decides: recording shows the recording dialog, live or
     * live-record shows the live dialog, previewing stops the preview and idle closes the screen.
     * With the toolbar hidden, as in full screen, back does nothing.
     */
    override fun onBackPressed() {
        if (layout_template.visibility == View.VISIBLE) {
            hideTemplateListUI()
            return
        }
        if (toolbar_preview.visibility == View.VISIBLE) {
            isExit = true
            if (ProCameraApi.isRecordMask()) {
                viewModel.showRecordingDialog.set(View.VISIBLE)
            } else if (ProCameraApi.isLiveMask()) {
                viewModel.showLivingDialog.set(View.VISIBLE)
            } else if (ProCameraApi.isLiveRecordMask()) {
                viewModel.showLivingDialog.set(View.VISIBLE)
            } else if (ProCameraApi.isPreviewing()) {
                viewModel.stopPreview()
            } else if (ProCameraApi.isIdle()) {
                super.onBackPressed()
            }
        }
    }

    /**
     * The renderer subclass applies player options as soon as a player is created. Frames are
     * drawn only on request (RENDERMODE_WHEN_DIRTY) and capped at 60 fps. The view starts with a
     * planar model, a fisheye strategy and a DoubleScreen. Controllers are registered under their
     * simple class names; head tracking starts disabled, gestures enabled and capture disabled
     * until showHistogram turns it on. Player and source listeners are attached last, once the
     * renderer is initialised.
     */
    private fun initPreview() {
        mRenderer = object : Insta360PanoRenderer(applicationContext) {
            override fun onPlayerInit(player: ISurfacePlayer?) {
                initPlayOptions(player)
            }
        }
        setSurfaceHeight()
        //init render opengl
        panoramaView.setFrameRate(60.0) // opengl es 60fps
        panoramaView.renderMode = GLSurfaceView.RENDERMODE_WHEN_DIRTY
        //init Renderer
        val playDelegateFactory = IPlayerFactory.DefaultPlayerFactory()
        val renderEffectStrategy = FishEyeStrategy()
        renderModel = PlanarModel(mRenderer.getId())
        val viewScreen = DoubleScreen(true)
        mRenderer.init(renderEffectStrategy, playDelegateFactory, renderModel, viewScreen)
        panoramaView.setRenderer(mRenderer)
        headTrackerController = HeadTrackerController(this).apply { isEnabled = false }
        mRenderer.controllerManager.addController(HeadTrackerController::class.java.simpleName, headTrackerController)
        gestureController = GestureController(this, null).apply {
            setVerticalEnabled(true)
            isEnabled = true
            setOnGestureListener(object : GestureDetector.OnGestureListener {
                override fun onShowPress(e: MotionEvent?) {
                }

                // Three cases. With rendering on in the small view, a tap toggles the tools. With
                // rendering stopped in the small view, it only hides the mode controls. In full
                // screen it toggles the mode controls and the small-view button. Returns false in
                // every case.
                override fun onSingleTapUp(e: MotionEvent?): Boolean {
                    if (!stopPreviewRender && !isFullScreen) {
                        if (viewModel.showTools.get() == View.VISIBLE) {
                            viewModel.showTools.set(View.GONE)
                        } else {
                            viewModel.showTools.set(View.VISIBLE)
                        }
                    } else if (stopPreviewRender && !isFullScreen) {
                        layout_mode.visibility = View.GONE
                        iv_small.visibility = View.GONE
                    } else {
                        if (layout_mode.visibility == View.VISIBLE) {
                            layout_mode.visibility = View.GONE
                            iv_small.visibility = View.GONE
                        } else {
                            layout_mode.visibility = View.VISIBLE
                            iv_small.visibility = View.VISIBLE
                        }
                    }
                    return false
                }

                override fun onDown(e: MotionEvent?): Boolean {
                    return false
                }

                override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
                    return false
                }

                override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
                    return false
                }

                override fun onLongPress(e: MotionEvent?) {
                }
            })
        }
        mRenderer.controllerManager.addController(GestureController::class.java.simpleName, gestureController)
        val previewCaptureCallback: CaptureController.OnCaptureCallback = CaptureCallback(this)
        captureController = CaptureController(mRenderer, 1, 500, 250, previewCaptureCallback)
        mRenderer.controllerManager.addController(CaptureController::class.java.simpleName, captureController)
        captureController.setEnabled(false)
        initPlayer()
        initLoadSourceListener()
    }

    /**
     * No looping. Playback starts as soon as the player is prepared, which also sets isStarted.
     * Completion only sets previewComplete, which syncPreviewAndPlay later acts on.
     */
    private fun initPlayer() {
        mRenderer.textureHolder.playerDelegate.apply {
            isLooping = false
            setOnPreparedListener {
                start()
                this@PreviewActivity.isStarted = true
            }
            setOnStateChangedListener(PlayerStateListener())
            setOnCompletionListener {
                Timber.i("onCompletion")
                previewComplete = true
            }
            setOnRendererFpsReportListener(FpsReportListener(this@PreviewActivity))
        }
    }

    private fun initLoadSourceListener() {
        mRenderer.sourceManager.setOnLoadSourceListener(PreviewLoadSourceListener(this))
    }

    /**
     * A null player is ignored; the options must be set here, as the player is created, which is
     * why the renderer's onPlayerInit calls this.
     */
    fun initPlayOptions(player: ISurfacePlayer?) {
        if (player != null) {
            player.setOption("suggest_no_delay", true) // 低延时优先
            // 视频队列大小
            player.setOption("realtime_packet_source_max_video_frames", 30)
            // 音频队列时间
            player.setOption("realtime_audio_player_max_cache_time_ms", 2000)// 2000ms
        }
    }

    /**
     * Full width with a 2:1 aspect: a 1080 px wide screen gives a 540 px tall surface.
     */
    private fun setSurfaceHeight() {
        val dm = resources.displayMetrics
        val screenWidth = dm.widthPixels
        val screenHeight = screenWidth / 2
        val layoutParams = panoramaView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = screenWidth
        layoutParams.height = screenHeight
        panoramaView.layoutParams = layoutParams
    }

    /**
     * Fills the whole display, used in full screen.
     */
    private fun setSurfaceMatchHW() {
        val dm = resources.displayMetrics
        val screenWidth = dm.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        val layoutParams = panoramaView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = screenWidth
        layoutParams.height = screenHeight
        panoramaView.layoutParams = layoutParams
    }

    /**
     * Returns to the portrait layout with head tracking off, the 2:1 surface, all toolbars and
     * tools shown, a planar model, the mode overlay hidden and the histogram shown if it is
     * switched on.
     */
    fun smallPreview(view: View) {
        isFullScreen = false
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        headTrackerController.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR)
        headTrackerController.isEnabled = false
        setSurfaceHeight()
        toolbar_preview.visibility = View.VISIBLE
        layout_bottom.visibility = View.VISIBLE
        viewModel.showTabs.set(View.VISIBLE)
        control.visibility = View.VISIBLE
        viewModel.showTools.set(View.VISIBLE)
        iv_small.visibility = View.GONE
        changeModel(false)
        layout_mode.visibility = View.GONE
        showHistogram()
    }

    /**
     * Hides every control except the small-view button, follows the sensor for orientation and
     * turns the histogram off. It switches to a spherical model with the fisheye strategy and sets
     * iv_mode's tag to "fisheye" so onChangeRenderEffectClick starts its cycle from there.
     */
    fun fullScreenPreview(view: View) {
        isFullScreen = true
        toolbar_preview.visibility = View.GONE
        layout_bottom.visibility = View.GONE
        viewModel.showTabs.set(View.GONE)
        control.visibility = View.GONE
        viewModel.showTools.set(View.GONE)
        iv_small.visibility = View.VISIBLE
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        headTrackerController.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
        headTrackerController.isEnabled = false
        hideHistogram()
        setSurfaceMatchHW()
        changeModel(true)
        mRenderer.setRenderEffectStrategyWithAnimation(FishEyeStrategy())
        iv_mode.setBackgroundResource(R.mipmap.play_ic_vfish_n)
        iv_mode.tag = "fisheye"
        layout_mode.visibility = View.VISIBLE
    }

    /**
     * When full is requested and the model is already spherical, it returns early, keeping the
     * existing camera and holder bindings. Otherwise a new SphericalModel has its camera and first
     * layer bound to the gesture controller and its holders to head tracking. The non-full branch
     * always builds a new PlanarModel and detaches the gesture camera.
     */
    private fun changeModel(full: Boolean) {
        if (full) {
            if (renderModel is SphericalModel) {
                return
            }
            renderModel = SphericalModel(mRenderer.id)
            val camera = renderModel.camera
            gestureController.setCamera(camera)
            headTrackerController.setHolders(renderModel)
            gestureController.setHolders(renderModel.getLayerAt(0));
        } else {
            renderModel = PlanarModel(mRenderer.id)
            gestureController.setCamera(null)
        }
        mRenderer.replaceRenderModel(renderModel, ChangeModelCallback)
    }

    /**
     * Cycles fisheye, then "flat", then "perspective", then "littestar", then fisheye again; any
     * other tag also goes to fisheye. Only "flat" uses the planar model and shows the histogram;
     * the other three are spherical and hide it.
     */
    fun onChangeRenderEffectClick(view: View) {
        val tag = view.tag as String
        if (tag == "fisheye") {
            changeModel(false)
            view.setBackgroundResource(R.mipmap.preview_ic_tile)
            view.tag = "flat"
            showHistogram()
        } else if (tag == "flat") {
            changeModel(true)
            mRenderer.setRenderEffectStrategyWithAnimation(PerspectiveStrategy())
            view.setBackgroundResource(R.mipmap.preview_ic_perspective)
            view.tag = "perspective"
            hideHistogram()
        } else if (tag == "perspective") {
            changeModel(true)
            mRenderer.setRenderEffectStrategyWithAnimation(LittleStarStrategy())
            view.setBackgroundResource(R.mipmap.play_ic_vplanet_n)
            view.tag = "littestar"
            hideHistogram()
        } else {
            changeModel(true)
            mRenderer.setRenderEffectStrategyWithAnimation(FishEyeStrategy())
            view.setBackgroundResource(R.mipmap.play_ic_vfish_n)
            view.tag = "fisheye"
            hideHistogram()
        }
    }

    /**
     * In full screen landscape, the flat mode gets the histogram, a 50 px top padding and the 2:1
     * surface, while the other modes follow the sensor and fill the display. Full screen portrait
     * fills the display. Outside full screen, portrait is forced with the 2:1 surface.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        Timber.i("orientation=" + newConfig.orientation)
        if (isFullScreen) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Timber.i("landscape USER")
                if (iv_mode.tag == "flat") {
                    showHistogram()
                    panoramaView.setPadding(0, 50, 0, 0)
                    setSurfaceHeight()
                } else {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    panoramaView.setPadding(0, 0, 0, 0)
                    setSurfaceMatchHW()
                }

            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                Timber.i("portrait")
                panoramaView.setPadding(0, 0, 0, 0)
                setSurfaceMatchHW()
            }
        } else {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            panoramaView.setPadding(0, 0, 0, 0)
            setSurfaceHeight()
        }
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Ignored while recording or live. The icon is updated locally straight after the option is
     * sent, without waiting for the camera to confirm.
     */
    fun toggleStabilization(view: View) {
        if (ProCameraApi.isRecordMask() || ProCameraApi.isLiveMask()) {
            return
        }
        viewModel.setOptions("stabilization", !isStabilization)
        updateStabilizationIcon(!isStabilization)
    }

    /**
     * Passes the current player volume so the VR screen opens with the same sound level.
     */
    fun goVr(view: View) {
        val volume: Float = mRenderer.textureHolder.playerDelegate.volume
        VrRouter.open(volume, this)
    }

    /**
     * The view's tag is a string "0" or "1"; any other tag leaves it unchanged. showHistogram
     * checks iv_histogram's tag, so it has to be "1" before the chart appears.
     */
    fun toggleHistogram(view: View) {
        val tag = view.tag
        if (tag == "0") {
            view.tag = "1"
            view.setBackgroundResource(R.mipmap.camera_ic_histogram_a)
            showHistogram()
        } else if (tag == "1") {
            view.tag = "0"
            view.setBackgroundResource(R.mipmap.camera_ic_histogram_n)
            hideHistogram()
        }
    }

    /**
     * Enables the capture controller together with the chart, and only when the histogram toggle
     * is on; otherwise both stay as they are.
     */
    private fun showHistogram() {
        if (iv_histogram.tag == "1") {
            chart.visibility = View.VISIBLE
            captureController.setEnabled(true)
        }
    }

    /**
     * Always hides the chart and disables capture, whatever the toggle is set to.
     */
    private fun hideHistogram() {
        chart.visibility = View.GONE
        captureController.setEnabled(false)
    }

    /**
     * Reused on every update: it is cleared and refilled, and the new data set is built over the
     * same list.
     */
    val entries = ArrayList<Entry>()

    /**
     * Builds 257 points, x = 0 to 256, taking y from the map and 0 where a bin is missing. For
     * example, {0:5, 255:12} gives y=5 at x=0, y=12 at x=255 and 0 everywhere else. The line and
     * fill are opaque white (-0x1 is 0xFFFFFFFF), drawn as a filled cubic curve with no axes,
     * legend or values.
     */
    fun updateChartData(map: Map<Int, Int>, w: Int, h: Int) {
        entries.clear()
        var i = 0

        while (i < 256 + 1) {
            if (!map.containsKey(i)) {
                entries.add(Entry(i.toFloat(), 0f))
            } else if (map.containsKey(i)) {
                entries.add(Entry(i.toFloat(), map[i]?.toFloat() ?: 0f))
            }
            i++
        }
        val lineDataSet = LineDataSet(entries, "")
        lineDataSet.setDrawFilled(true)
        lineDataSet.setDrawCircles(false)
        lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        lineDataSet.setDrawCircleHole(false)
        lineDataSet.lineWidth = 0.1f
        lineDataSet.circleRadius = 3f
        lineDataSet.color = -0x1
        lineDataSet.fillAlpha = 0xFF
        lineDataSet.fillColor = -0x1
        lineDataSet.setDrawValues(false)
        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(lineDataSet)
        val lineData = LineData(dataSets)
        chart.setData(lineData)
        chart.legend.isEnabled = false
        chart.xAxis.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.axisLeft.isEnabled = false
    }

    fun closePreviewRenderer(view: View) {
        closePreview()
    }

    /**
     * Hides the render model, flags the renderer as closed in the view model, stops tap toggling
     * and turns off the tools and histogram.
     */
    private fun closePreview() {
        renderModel.setVisible(false)
        viewModel.togglePreviewRenderer.set(true)
        stopPreviewRender = true
        viewModel.showTools.set(View.GONE)
        hideHistogram()
    }

    /**
     * Undoes closePreview; the histogram only reappears if its toggle is on.
     */
    fun openPreviewRenderer(view: View) {
        renderModel.setVisible(true)
        viewModel.togglePreviewRenderer.set(false)
        stopPreviewRender = false
        viewModel.showTools.set(View.VISIBLE)
        showHistogram()
    }

    /**
     * Only the exact values 0.0 and 1.0 are toggled, so any other volume is left alone. The icon's
     * tag records the new state as "1" or "0".
     */
    fun togglePreviewVoice(view: View) {
        val volume = mRenderer.textureHolder.playerDelegate.volume
        if (volume == 0.0f) {
            mRenderer.textureHolder.playerDelegate.volume = 1.0f
            iv_voice.setBackgroundResource(R.mipmap.camera_ic_volume_up)
            iv_voice.tag = "1"
        } else if (volume == 1.0f) {
            mRenderer.textureHolder.playerDelegate.volume = 0.0f
            iv_voice.setBackgroundResource(R.mipmap.camera_ic_volume_off)
            iv_voice.tag = "0"
        }
    }

    /**
     * Restores the saved player volume each time the screen becomes visible; the icon is set only
     * for exactly 0.0 or 1.0.
     */
    override fun onStart() {
        super.onStart()
        mRenderer.textureHolder.playerDelegate.volume = CameraProperty2.playerVolume
        if (CameraProperty2.playerVolume == 0.0f) {
            iv_voice.setBackgroundResource(R.mipmap.camera_ic_volume_off)
        } else if (CameraProperty2.playerVolume == 1.0f) {
            iv_voice.setBackgroundResource(R.mipmap.camera_ic_volume_up)
        }
    }

    /**
     * Mutes the player while the screen is not visible and ends any pending restore query.
     */
    override fun onStop() {
        super.onStop()
        mRenderer.textureHolder.playerDelegate.volume = 0.0f
        compositeDisposable.clear()
    }

    override fun onPause() {
        super.onPause()
        renderPause()
    }

    override fun onResume() {
        super.onResume()
        renderResume()
    }

    /**
     * The save-button state is stored in CameraProperty before the view model is destroyed; then
     * the keyboard listener is removed and the renderer torn down.
     */
    override fun onDestroy() {
        CameraProperty.updateTemplateIconEnabled = viewModel.showSaveButton.get()
        unRegistrar.unregister()
        viewModel.onDestroy()
        mRenderer.onDestroy()
        super.onDestroy()
    }

    /**
     * The mRenderPause guard makes repeated calls do nothing, so the wake lock is acquired once
     * per pause and resume cycle. The player is only resumed once it has been prepared.
     */
    private fun renderResume() {
        if (mRenderPause) {
            if (isStarted && mRenderer.textureHolder?.playerDelegate != null) {
                mRenderer.textureHolder.playerDelegate.resume()
            }
            acquireWakeLock(false)
            mRenderPause = false
        }
    }

    /**
     * Mirror of renderResume: the player is paused only once prepared, the lock released and
     * mRenderPause set so a second call does nothing.
     */
    private fun renderPause() {
        if (!mRenderPause) {
            if (isStarted && mRenderer.textureHolder?.playerDelegate != null) {
                mRenderer.textureHolder.playerDelegate.pause()
            }
            releaseWakeLock()
            mRenderPause = true
        }
    }

    /**
     * true only sets the window's keep-screen-on flag. false creates a new bright-screen wake lock
     * that also keeps the screen on briefly after release (ON_AFTER_RELEASE). A SecurityException
     * is rethrown as IllegalStateException with a message naming the missing WAKE_LOCK permission.
     */
    private fun acquireWakeLock(isScreenOn: Boolean) {
        if (isScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ON_AFTER_RELEASE, "Insta360Pro")
            try {
                mWakeLock.acquire()
            } catch (e: SecurityException) {
                throw IllegalStateException("You have to add\n\t" + "<uses-permission android:name=\"android.permission.WAKE_LOCK\"/>\nto your AndroidManifest.xml !")
            }
        }
    }

    /**
     * isHeld is checked because releasing a lock that is not held throws.
     */
    private fun releaseWakeLock() {
        if (mWakeLock.isHeld) {
            mWakeLock.release()
        }
    }

    /**
     * The live URL can only be edited while the arrow is visible; the editor is opened for a
     * result with the current URL.
     */
    fun goEditLiveUrl(view: View) {
        if (isCanEditUrl()) {
            EditLiveUrlRouter.openForResultWithTake(viewModel.liveUrl, this)
        }
    }

    private fun isCanEditUrl() = iv_live_arrow.visibility == View.VISIBLE

    /**
     * Request 1 refreshes BLC state if the preview is running. A save-params result shows a tip
     * for custom type 0, 1 or 2: with no data nothing is shown, and data without the extra
     * defaults to 0, the picture tip. The list and update results clear tempTemplate before
     * reloading, so the selection is taken again from the stored ids; a create result keeps it. A
     * live-URL result reformats the URL.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            1 -> {
                if (ProCameraApi.hasPreviewState()) {
                    viewModel.getBlcState()
                }
            }
            SaveParamsActivity.REQUEST_CODE_FROM_PREVIEW_LIST -> {
                val customType = data?.getIntExtra(SaveParamsActivity.CUSTOM_TYPE, 0)
                when (customType) {
                    0 -> Alerter.create(this@PreviewActivity)
                            .setText(R.string.set_custom_picture)
                            .show()
                    1 -> Alerter.create(this@PreviewActivity)
                            .setText(R.string.set_custom_record)
                            .show()
                    2 -> Alerter.create(this@PreviewActivity)
                            .setText(R.string.set_custom_live)
                            .show()
                }
            }
            TemplateListActivity.REQUEST_CODE_TEMPLATE_LIST -> {
                tempTemplate = null
                initTemplateList()
            }
            TemplateOpActivity.REQUEST_CODE_CREATE_TEMPLATE -> initTemplateList()
            TemplateOpActivity.REQUEST_CODE_UPDATE_TEMPLATE -> {
                tempTemplate = null
                initTemplateList()
            }
            EditLiveUrlActivity.REQUEST_CODE_LIVE -> viewModel.updateLiveFormatUrl()
        }
    }
}
