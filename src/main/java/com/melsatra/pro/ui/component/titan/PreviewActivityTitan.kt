/*
 * A Titan camera preview screen. It renders the camera stream through an Insta360PanoRenderer into
 * a GL surface and offers a luminance histogram, a gamma-curve editor, a template list and the
 * take button for photo, record and live. Camera state arrives in two ways: LiveData observers on
 * PreviewViewModelTitan handle preview, record, live, picture, colour mode and errors, and
 * StateEvent bus events are handled on the main thread, where checkCameraState acts on the first
 * matching camera state. play() restarts the stream and is called from many state transitions. A
 * finished stream only sets previewComplete, and the next state sync replays it. Shared flags such
 * as stopPreviewRender, isFullScreen, isExit and isStopAndExit coordinate tap handling, layout,
 * back navigation and the exit-and-stop flows.
 */
package com.melsatra.pro.ui.component.titan

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.LevelListDrawable
import android.opengl.GLSurfaceView
import android.os.Bundle
import android.os.PowerManager
import android.text.TextUtils
import android.util.Base64
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.melsatra.pro.databinding.ActivityPreviewTitanBinding
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.model.cache.CameraPropertyTitan
import com.melsatra.pro.ui.adapter.TemplateAdapter
import com.melsatra.pro.ui.component.CalibrationActivity
import com.melsatra.pro.ui.component.EditLiveUrlActivity
import com.melsatra.pro.ui.component.base.BaseActivity
import com.melsatra.pro.ui.router.EditLiveUrlRouter
import com.melsatra.pro.ui.router.SaveParamsTitanRouter
import com.melsatra.pro.ui.router.TemplateListTitanRouter
import com.melsatra.pro.ui.router.TemplateOpTitanRouter
import com.melsatra.pro.ui.router.VrRouter
import com.melsatra.pro.ui.widget.CatmullRomView
import com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan
import com.melsatra.pro.viewmodel.titan.PreviewViewModelTitan.Companion.currentIconPosition
import com.melsatra.prosdk.api.entity.ErrorEntity
import com.melsatra.template.Curves
import com.melsatra.template.Template
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.tapadoo.alerter.Alerter

import dagger.android.AndroidInjection

import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.rajawali3d.materials.textures.ISurfacePlayer
import org.reactivestreams.Subscriber
import org.reactivestreams.Subscription

import timber.log.Timber

/**
 * Titan 预览页面
 */
class PreviewActivityTitan : BaseActivity() {

    /**
     * Keeps the screen bright while the activity is resumed. renderResume creates and acquires a
     * new lock each time, and renderPause releases it.
     */
    private lateinit var mWakeLock: PowerManager.WakeLock
    /**
     * Built in initPreview. It owns the source manager that play() feeds, the player delegate used
     * for volume, pause and the take button, and the controller manager. onCreate runs initPreview
     * before anything that plays.
     */
    private lateinit var mRenderer: Insta360PanoRenderer
    /**
     * Added to the renderer but disabled on every path shown, including full screen.
     */
    private lateinit var headTrackerController: HeadTrackerController
    /**
     * Its camera and holders follow the current render model through changeModel. A planar model
     * leaves it with no camera.
     */
    private lateinit var gestureController: GestureController
    /**
     * Enabled only while the histogram chart is visible, so no capture work runs when the chart is
     * hidden.
     */
    private lateinit var captureController: CaptureController
    /**
     * A PlanarModel in the small window and a SphericalModel after changeModel(true).
     * setVisible(false) blanks the picture while the stream keeps playing.
     */
    private lateinit var renderModel: RenderModel

    /**
     * Filled by AndroidInjection.inject at the start of onCreate, before super.onCreate and before
     * any use.
     */
    @Inject
    lateinit var viewModel: PreviewViewModelTitan
    private lateinit var binding: ActivityPreviewTitanBinding
    /**
     * Set when back is pressed with the toolbar showing and cleared in onCreate. Once it is set,
     * syncPreviewAndPlay no longer replays a finished stream.
     */
    private var isExit: Boolean = false
    /**
     * Decides both the tap behaviour and the layout chosen in onConfigurationChanged.
     */
    private var isFullScreen = false
    /**
     * Becomes true in the first onPrepared. Until then, renderResume and renderPause leave the
     * player alone.
     */
    private var isStarted = false
    /**
     * The template marked as selected in the list. When it is null, templateValueChangedCallback
     * hides the save button instead of enabling it by id.
     */
    private var tempTemplate: Template? = null
    /**
     * Set when a template is applied from the list. hideTemplateListUI consumes it once to refresh
     * the save button.
     */
    private var templateClicked: Boolean = false

    /**
     * Taken from the is_restore extra. onPreviewStart clears it, so the restore runs on the first
     * preview start only.
     */
    private var isRestore: Boolean = false

    // 播放完成标志，同步状态时据此重新播放
    private var previewComplete: Boolean = false
    /**
     * Set by either exit-and-stop button. When the record or live stop arrives, onRecordStop or
     * onLiveStop then calls stopPreview, and the preview-false observer leaves the screen.
     */
    private var isStopAndExit: Boolean = false
    // 加载失败时的重试次数，PreviewLoadSourceListener 使用
    var count = 0

    /**
     * Starts true so that the first onResume acquires the wake lock. It keeps acquire and release
     * paired when pause or resume repeat.
     */
    private var mRenderPause = true

    /**
     * True while the renderer is hidden during a timelapse or after closePreviewRender. A single
     * tap then only hides the mode buttons instead of toggling the tools.
     */
    private var stopPreviewRender: Boolean = false
    /**
     * The last stabilisation value known here. toggleStabilization sends its negation.
     */
    private var isStabilization = false
    /**
     * Assigned in onCreate and unregistered in onDestroy.
     */
    private lateinit var unRegistrar: Unregistrar
    /**
     * Holds the restore-template query. clear() in onStop disposes it but leaves the container
     * usable for later adds.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Read from the binding on every access, so it is valid only after setContentView.
     */
    private val curvesChart: CatmullRomView get() = binding.layoutCurves.curvesChart

    // 模板列表里不在 binding 中的 view
    private val ivSettingTemplate by lazy { findViewById<View>(R.id.iv_setting_template)!! }
    /**
     * Each lazy view is looked up once, on first use. The !! throws if the id is absent, so first
     * use must come after setContentView.
     */
    private val ivPlusTemplate by lazy { findViewById<View>(R.id.iv_plus_template)!! }
    private val btnCreate by lazy { findViewById<View>(R.id.btn_create)!! }
    private val tvCreateTips by lazy { findViewById<TextView>(R.id.tv_create_tips)!! }
    private val tvType by lazy { findViewById<TextView>(R.id.tv_type)!! }

    /**
     * Order matters here. Injection comes before super.onCreate, the binding before any view
     * access, the observers before checkAndStartPreview can cause state changes, and initPreview
     * before play() uses the renderer.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview_titan)

        // 曝光模式下拉选择
        viewModel.exposureViewModel.setSpinner(binding.layoutExposure.spExposureMode)

        // 判断是否是恢复设置
        isRestore = intent.getBooleanExtra("is_restore", false)
        // Only ever set to true here. A false extra leaves the exposure model's flag as it was.
        if (isRestore) {
            viewModel.exposureViewModel.isRestoreExposure = true
        }

        // 从 home 页面哪一个 tab 进入预览页面
        currentIconPosition = intent.getIntExtra("from_id", 0)
        // Stored both in the companion, which the methods here read, and in the cache. onDestroy
        // writes it to the cache again.
        CameraPropertyTitan.iconPosition = currentIconPosition

        // Observers and callbacks are registered here, before checkAndStartPreview can trigger a
        // preview, record or live change.
        initPreviewViewModel()
        initHistogramChart()
        initCurvesChart()
        initPreview()

        // 根据相机状态开始预览
        checkAndStartPreview()

        // 初始化防抖开关状态
        if (ProCameraApi.isNotPhotoMask()) {
            initStabilization()
        }

        initRecyclerView()
        initListener()

        // Cleared on each creation so that a new screen can replay a finished stream.
        isExit = false

        // 键盘收起时更新间隔或长快门
        unRegistrar = KeyboardVisibilityEvent.registerEventListener(this,
                KeyboardVisibilityEventListener { isOpen -> if (!isOpen) viewModel.updateIntervalOrLongShutter() })

        // 获取缩略图
        if (currentIconPosition == 0) {
            // Only the photo tab (0) and the video tab (1) load a thumbnail. The live tab (2) and
            // any other value leave ivThumb as set by the layout.
            viewModel.getPhotoThumbnail(binding.ivThumb)
        } else if (currentIconPosition == 1) {
            viewModel.getVideoThumbnail(binding.ivThumb)
        }
    }

    /** 初始化曲线 chart */
    private fun initCurvesChart() {
        // The chart needs its points and touch callback before view-update events start flowing.
        initCurvesData()
        // Every chart update event is kept in LATEST mode and debounced by 30 ms. For example, ten
        // drag moves 5 ms apart yield one emission, 30 ms after the last move. The emission is
        // observed on the main thread, so updateGammaCurve touches the chart there.
        ViewUpdateEventObservable(curvesChart).toFlowable(BackpressureStrategy.LATEST)
                .debounce(30L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }

    /** Curves 图表拖动更新伽玛曲线 */
    private val subscriber = object : Subscriber<Int> {
        override fun onComplete() {
            Timber.i("subscriber onComplete")
        }

        override fun onSubscribe(s: Subscription?) {
            Timber.i("subscriber onSubscribe")
            // Requests unbounded demand, so the only throttling is the LATEST buffer and the
            // debounce upstream.
            s?.request(Long.MAX_VALUE)
        }

        override fun onError(t: Throwable?) {
            Timber.i("onSubscribe onError")
        }

        override fun onNext(t: Int?) {
            Timber.i("subscriber t=$t")
            // Runs on the main thread because of observeOn in initCurvesData.
            updateGammaCurve()
        }
    }

    private fun updateGammaCurve() {
        // 只剩默认控制点时重置曲线
        if (curvesChart.mControlPoints.size == 4) {
            // Clearing the stored points makes initCurvesData fall back to initCps() after
            // reset().
            CameraPropertyTitan.controlPoints = ""
            curvesChart.reset()
            initCurvesData()
            viewModel.updateGammaCurve("")
        } else {
            // When the chart yields no byte array, nothing is sent and the camera keeps its
            // previous curve.
            val yByteArray = curvesChart.yByteArray
            if (yByteArray != null) {
                // NO_WRAP keeps the Base64 text on a single line, with no line breaks inside the
                // parameter.
                viewModel.updateGammaCurve(Base64.encodeToString(yByteArray, Base64.NO_WRAP))
            }
        }
    }

    /** 撤销 Y 图表点 */
    fun onUndo(view: View) {
        // The change is reported only when there is history to undo, so an empty undo does not
        // mark the template changed.
        if (curvesChart.hasHistory()) viewModel.notifyCurvesValueChanged()
        curvesChart.undo()
    }

    /** 取消选中点 */
    fun onCancelPoint(view: View) {
        // As with undo, the change is reported only when a point is actually selected for removal.
        if (curvesChart.hasSelectControlPoint()) {
            viewModel.notifyCurvesValueChanged()
        }
        curvesChart.removeControlPointAt()
    }

    private fun initCurvesData() {
        // Every touch on the chart reports a template value change.
        curvesChart.touchCallback = { viewModel.notifyCurvesValueChanged() }
        curvesChart.curvesWidth = dip2px(240f).toFloat()
        curvesChart.curvesHeight = dip2px(180f).toFloat()
        // An empty string means no saved curve. Otherwise the stored string is parsed back into
        // control points.
        if (CameraPropertyTitan.controlPoints == "") {
            curvesChart.setData(initCps())
        } else {
            curvesChart.setData(GsonUtils.string2ControlPoints(CameraPropertyTitan.controlPoints))
        }
    }

    /** 重置伽玛曲线，编码参数设为“” */
    fun onResetClick(view: View) {
        // The whole reset is skipped when the view model refuses it.
        if (viewModel.canResetCurves()) {
            // Only a stored, non-blank curve counts as a change. Resetting a curve that is already
            // default leaves the save button state alone.
            if (!CameraPropertyTitan.controlPoints.isBlank()) viewModel.notifyCurvesValueChanged()
            CameraPropertyTitan.controlPoints = ""
            curvesChart.reset()
            initCurvesData()
            viewModel.updateGammaCurve("")
        }
    }

    /** 更新模板 */
    fun updateTemplate(view: View) {
        Timber.i("updateTemplate() tempTemplate=$tempTemplate")
        // Curves carries the encoded control points together with the undo history. The y bytes go
        // along only when the chart has history, and are null otherwise.
        val controlPointsEncoder = GsonUtils.controlPoints2String(curvesChart.mControlPoints)
        val curves = Curves(controlPointsEncoder, curvesChart.undoHistory)
        val yValueByteArray = if (curvesChart.hasHistory()) curvesChart.yByteArray else null
        viewModel.updateTemplate(tempTemplate, curves, yValueByteArray)
    }

    /** 显示模板滑动列表 */
    fun showTemplate(view: View) {
        // While the view model disallows the list, taps neither open nor close it.
        if (!viewModel.toggleShowTemplateList) return
        if (binding.layoutTemplate.visibility == View.VISIBLE) {
            hideTemplateListUI()
        } else if (binding.layoutTemplate.visibility == View.GONE) {
            // The list is reloaded from the view model every time it opens.
            initTemplateList()
            showTemplateListUI()
            // Picks the type label for the current tab. Positions other than 0 to 2 leave the text
            // unchanged.
            when (currentIconPosition) {
                0 -> tvType.setText(R.string.photo_template_type)
                1 -> tvType.setText(R.string.record_template_type)
                2 -> tvType.setText(R.string.live_template_type)
            }
        }
    }

    private fun initTemplateList() {
        // The settings icon follows showTemplateSettings for as long as this activity's lifecycle
        // allows LiveData delivery.
        observeTemplateSettingsState()
        // Templates go to onTemplateList, and errors go to InitTemplateListErrorConsumer.
        viewModel.initTemplateList().subscribe(FunctionConsumer<List<Template>> {
            onTemplateList(it)
        }, InitTemplateListErrorConsumer)
    }

    private fun observeTemplateSettingsState() {
        viewModel.showTemplateSettings.observe(this, Observer<Boolean> { show ->
            if (show != null) {
                // Null values are ignored and keep the previous visibility.
                ivSettingTemplate.visibility = if (show) View.VISIBLE else View.GONE
            }
        })
    }

    private fun onTemplateList(templates: List<Template>) {
        // An empty result hides the list and the plus icon and shows the create prompt. It does
        // not clear the adapter, whose old rows just stay hidden.
        if (templates.isEmpty()) {
            ivPlusTemplate.visibility = View.GONE
            toggleCrateButton(true)
        } else {
            ivPlusTemplate.visibility = View.VISIBLE
            toggleCrateButton(false)
            adapter.clearData()
            // The selection map is cleared along with the data, so indexes from the old list
            // cannot mark rows in the new one.
            adapter.mSelectedMap.clear()
            adapter.addData(ArrayList(templates))
            initSelectedTemplate()
        }
    }

    private fun initSelectedTemplate() {
        // Reset first so that the selection ends as null when no row matches the saved id for the
        // tab.
        tempTemplate = null
        for ((index, template) in adapter.mDatas.withIndex()) {
            adapter.mSelectedMap[index] = false
            // The saved id is read per tab. If several rows share that id, every one is marked and
            // the last match becomes tempTemplate.
            val selectedId = when (currentIconPosition) {
                0 -> CameraPropertyTitan.photoSelectedTemplateId
                1 -> CameraPropertyTitan.videoSelectedTemplateId
                2 -> CameraPropertyTitan.liveSelectedTemplateId
                else -> null
            }
            if (template.id == selectedId) {
                updateSelectedState(index, template)
            }
        }
    }

    private fun updateSelectedState(index: Int, template: Template) {
        // Marks the row, scrolls to it and redraws every row, because the selection map is not
        // tied to row change events.
        adapter.mSelectedMap[index] = true
        binding.recyclerView.scrollToPosition(index)
        tempTemplate = template
        adapter.notifyDataSetChanged()
    }

    /** 恢复设置后查找当前模板并恢复保存按钮状态 */
    private fun initRestoreTemplateName() {
        // Added to the disposable so that onStop cancels a query still running.
        compositeDisposable.add(viewModel.queryAllTemplateByType()
                .subscribe(FunctionConsumer<List<Template>> { templateList ->
                    tempTemplate = viewModel.findCurrentTemplate(templateList)
                    // The save button is restored against the template found, which may be null.
                    viewModel.restoreSaveButtonState(tempTemplate)
                }, RestoreTemplateNameErrorConsumer))
    }

    private val adapter = TemplateAdapter()
    private val layoutManager = LinearLayoutManager(this)

    private fun initRecyclerView() {
        layoutManager.orientation = RecyclerView.VERTICAL
        binding.recyclerView.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ic_list_divider)!!)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        binding.recyclerView.adapter = adapter
        // A tap on a row applies the template. The send and info buttons open other screens, whose
        // results come back through onActivityResult.
        adapter.itemClickCallback = { _, _, template ->
            applyTemplateIfCan(template)
        }
        adapter.sendClickCallback = { _, _, template ->
            SaveParamsTitanRouter.goToSaveParamsFromPreviewList(template, this)
        }
        adapter.infoClickCallback = { _, _, template ->
            TemplateOpTitanRouter.goToUpdateTemplate(template, this)
        }
    }

    private fun applyTemplateIfCan(template: Template) {
        // When the camera is busy, only an alert is shown and the selection stays unchanged.
        if (viewModel.isCanApplyTemplate()) {
            // Recorded so that closing the list refreshes the save button once.
            templateClicked = true
            viewModel.applyTemplate(template)
            // Right after applying, the values equal the template, so the save button is hidden.
            viewModel.showSaveButton.set(false)
            // Re-reads the saved selection id for the current tab to mark the row.
            initSelectedTemplate()
        } else {
            Alerter.create(this).setText(getString(R.string.camera_busy_tip)).show()
        }
    }

    /** 创建模板按钮显示|隐藏 */
    private fun toggleCrateButton(visible: Boolean) {
        // With no templates, the create button and tips replace the list. The tip text is filled
        // in with the tab's type word.
        if (visible) {
            btnCreate.visibility = View.VISIBLE
            tvCreateTips.visibility = View.VISIBLE
            val res = getString(R.string.create_and_save_parameter_to_a_new_template)
            when (currentIconPosition) {
                0 -> tvCreateTips.text = String.format(res, getString(R.string.little_photo))
                1 -> tvCreateTips.text = String.format(res, getString(R.string.little_video))
                2 -> tvCreateTips.text = String.format(res, getString(R.string.little_live))
            }
            binding.recyclerView.visibility = View.GONE
        } else {
            btnCreate.visibility = View.GONE
            tvCreateTips.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    /** 初始化直方图 */
    private fun initHistogramChart() {
        val chart = binding.chart
        chart.setDrawGridBackground(true)
        // 4D000000 is black at an alpha of 0x4D, about 30 percent, behind the plotted curve.
        chart.setGridBackgroundColor(Color.parseColor("#4D000000"))
        chart.description.isEnabled = false
        // The chart is display only, with touch, drag and scale all turned off.
        chart.setTouchEnabled(false)
        chart.isDragEnabled = false
        chart.setScaleEnabled(false)
    }

    private fun initListener() {
        binding.toolbarPreview.ivBack.setOnClickListener {
            onBackPressed()
        }

        // 直播退出并停止
        findViewById<View>(R.id.btn_live_exit_and_stop)!!.setOnClickListener {
            // The view model stops the live stream. The flag makes the later onLiveStop call
            // stopPreview, which leads out of the screen.
            viewModel.onExitAndStopLive()
            isStopAndExit = true
        }

        // 直播退出但不结束
        findViewById<View>(R.id.btn_live_exit_and_continue)!!.setOnClickListener {
            // Leaves the screen without stopping anything on the camera.
            finish()
        }

        // 录像退出并停止
        findViewById<View>(R.id.btn_record_exit_and_stop)!!.setOnClickListener {
            // Same flow as the live button: once the record stop arrives, onRecordStop stops the
            // preview because of the flag.
            viewModel.onExitAndStopRecord()
            isStopAndExit = true
        }

        // 录像退出但不结束
        findViewById<View>(R.id.btn_record_exit_and_continue)!!.setOnClickListener {
            finish()
        }

        // 拍照、录像、直播
        binding.ivTake.setOnClickListener {
            // The player delegate goes along with the action, so the view model can act on the
            // stream that is playing.
            viewModel.toggleAction(mRenderer.textureHolder.playerDelegate)
        }

        // 跳转到相册
        binding.ivThumb.setOnClickListener {
            startActivity(Intent(this, AlbumActivityTitan::class.java))
        }

        btnCreate.setOnClickListener {
            createNewTemplate()
        }

        ivPlusTemplate.setOnClickListener {
            createNewTemplate()
        }

        ivSettingTemplate.setOnClickListener {
            // The router receives the busy check result together with the current tab.
            TemplateListTitanRouter.goToTemplateListIfCan(viewModel.isCanApplyTemplate(), currentIconPosition, this)
        }

        findViewById<View>(R.id.iv_template_back)!!.setOnClickListener {
            hideTemplateListUI()
        }

        // 曲线、直播地址
        binding.layoutCurves.ivUndo.setOnClickListener { onUndo(it) }
        binding.layoutCurves.ivCancelPoint.setOnClickListener { onCancelPoint(it) }
        findViewById<View>(R.id.btn_reset_curves)!!.setOnClickListener { onResetClick(it) }
        binding.layoutGeneralLive.layoutLiveStreamingUrl.setOnClickListener { goEditLiveUrl(it) }

        // 实时拼接按钮
        binding.layoutGeneralVideo.tvVideoCalibrateStitchingEffect.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(CalibrationActivity.TYPE, CalibrationActivity.VIDEO)
            goToCalibrate(bundle)
        }

        // 直播拼接按钮
        binding.layoutGeneralLive.tvLiveCalibrateStitchingEffect.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(CalibrationActivity.TYPE, CalibrationActivity.LIVE)
            goToCalibrate(bundle)
        }
    }

    private fun goToCalibrate(bundle: Bundle) {
        // Calibration opens only while the camera is idle or previewing. In other states the tap
        // does nothing.
        if (ProCameraApi.isIdleOrPreview()) {
            bundle.putString(CalibrationActivity.FROM, CalibrationActivity.FROM_ACTIVITY_PREVIEW_TITAN)
            val intent = Intent(this, CalibrationActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun createNewTemplate() {
        if (viewModel.isCanApplyTemplate()) {
            // As in updateTemplate, y bytes are passed only when the chart has undo history.
            val yValueByteArray = if (curvesChart.hasHistory()) curvesChart.yByteArray else null
            TemplateOpTitanRouter.goToCreateNewTemplate(yValueByteArray, curvesChart.mControlPoints,
                    curvesChart.undoHistory, viewModel, this)
        } else {
            Alerter.create(this).setText(getString(R.string.camera_busy_tip)).show()
        }
    }

    private fun showTemplateListUI() {
        binding.layoutTemplate.visibility = View.VISIBLE
        // A timelapse interval typed into the field is pushed to the view model when the list
        // opens. An empty field is skipped.
        val intervalStr = binding.layoutGeneralPhoto.etPhotoTimelapseInterval.text.toString()
        if (!TextUtils.isEmpty(intervalStr)) viewModel.setPhotoInterval(intervalStr)
    }

    private fun hideTemplateListUI() {
        binding.layoutTemplate.visibility = View.GONE
        // 点击过模板时更新保存按钮状态
        if (templateClicked) {
            templateClicked = false
            viewModel.enableSaveButtonByType(tempTemplate?.id, false)
        }
        // Runs on every close, with a null tempTemplate passed through as it is.
        viewModel.updateTemplateName(tempTemplate)
    }

    private fun initPreviewViewModel() {
        // The context and restore flag are set before initUI, which runs next.
        viewModel.context = this
        viewModel.isRestore = isRestore

        // 重设预览页提示弹窗标志位
        CameraPropertyTitan.showAlertRawStitchFlag =
                !(viewModel.isRestore && CameraPropertyTitan.photoRawEnable && CameraPropertyTitan.opticalFlow)

        viewModel.initUI()

        // The view model reports value changes through this callback, which decides the save
        // button state.
        viewModel.templateValueChangedCallback = templateValueChangedCallback

        // 曲线更新后刷新 UI
        viewModel.curvesUpdateChanged = {
            Timber.i("curves: $it")
            curvesChart.resetSelectControlPoint()
            initCurvesData()
            updateGammaCurve()
            curvesChart.undoHistory = it
        }
        // The view model reports stabilisation changes through this callback, which updates the
        // icon and isStabilization.
        viewModel.updateStabilizationCallback = {
            updateStabilizationIcon(it)
        }
        // The view model asks through this callback for the curves tip to be resized to the panel
        // height.
        viewModel.updateCurvesTipsUI = {
            initCurvesTipsHeight()
        }

        // The binding gets the view model after its callbacks are in place.
        binding.viewModelTitan = viewModel

        // All six observers use this activity as lifecycle owner, so LiveData delivers to them
        // only while the activity is at least started.
        observePreviewState()
        observePictureState()
        observeRecordState()
        observeILogState()
        observeLiveState()
        observeErrorState()
    }

    private fun observeErrorState() {
        viewModel.errorLiveData.observe(this, Observer<ErrorEntity> { entity ->
            if (entity != null) {
                Timber.i("onError=$entity")
                // Any non-null error returns the screen to its normal UI. The error itself is only
                // logged.
                viewModel.showNormalUI()
            }
        })
    }

    private fun observePictureState() {
        viewModel.picture.observe(this, Observer<String> { thumbUrl ->
            Timber.i("thumbUrl: $thumbUrl")
            if (thumbUrl != null) {
                // A non-null thumbnail URL means a photo finished. The UI returns to normal and
                // the new thumbnail is shown.
                viewModel.showNormalUI()
                viewModel.showPhotoThumbnail(thumbUrl, binding.ivThumb)
            }
        })
    }

    private fun observeLiveState() {
        viewModel.live.observe(this, Observer<Boolean> { live ->
            Timber.i("observer live: $live")
            if (live != null) {
                // Each live value goes to onLiveStart or onLiveStop, and null is ignored.
                if (live) onLiveStart() else onLiveStop()
            }
        })
    }

    private fun observeRecordState() {
        viewModel.record.observe(this, Observer<Boolean> { record ->
            if (record != null) {
                /**
                 * Each record value goes to onRecordStart or onRecordStop, and null is ignored.
                 */
                if (record) onRecordStart() else onRecordStop()
            }
        })
    }

    private fun observeILogState() {
        viewModel.colorModeChanged.observe(this, Observer<Int> { colorMode ->
            if (colorMode != null) {
                Timber.i("colorMode: $colorMode")
                // 切换色彩模式之后需要更新图像色彩参数
                viewModel.previewStarted = false
                // previewStarted is cleared just before, so the preview counts as not started
                // while the colour mode changes.
                viewModel.toggleColorMode(colorMode)
            }
        })
    }

    private fun observePreviewState() {
        viewModel.preview.observe(this, Observer<Boolean> { preview ->
            Timber.i("observer preview: $preview")
            if (preview != null) {
                // Each preview value goes to onPreviewStart or onPreviewStop, and null is ignored.
                if (preview) onPreviewStart() else onPreviewStop()
            }
        })
    }

    private val templateValueChangedCallback = { changed: Boolean ->
        Timber.i("changed: $changed")
        if (ProCameraApi.hasPreviewState()) {
            // Acts only while the camera has a preview state. With no selected template the save
            // button is hidden. Otherwise it is enabled or disabled by the changed flag for that
            // template's id.
            if (tempTemplate == null) viewModel.showSaveButton.set(false)
            else viewModel.enableSaveButtonByType(tempTemplate?.id, changed)
        }
    }

    private fun initCurvesTipsHeight() {
        val tvCurvesTips = binding.layoutCurves.tvCurvesTips
        val layoutParams = tvCurvesTips.layoutParams
        // Before the curves layout is measured its height reads 0, so the scroll view's height is
        // used instead.
        var height = binding.layoutCurves.root.height
        if (height == 0) height = binding.scrollViewRoot.height
        layoutParams.height = height
        tvCurvesTips.layoutParams = layoutParams
        // Scrolls the control area back to the top after the tip has been resized.
        binding.control.fullScroll(ScrollView.FOCUS_UP)
    }

    private fun initStabilization() {
        viewModel.queryState()
    }

    private fun checkAndStartPreview() {
        // Idle, recording or live: the camera is asked to start a preview, and the preview
        // observer plays it later. Already previewing: play at once and hide loading. Any other
        // state only hides loading.
        if (ProCameraApi.isIdleOrRecordOrLive()) {
            viewModel.startPreview()
        } else if (ProCameraApi.hasPreviewState()) {
            play()
            viewModel.showLoading.set(View.GONE)
            // When restoring, image parameters are not fetched here because the restore path
            // supplies them.
            if (!isRestore) viewModel.getImageParam()
        } else {
            viewModel.showLoading.set(View.GONE)
        }
    }

    /** 开始播放预览流 */
    fun play() {
        Timber.i("start preview")
        // Posted to a view so that it runs on the main thread after layout. Each call builds a new
        // source from the current preview URL. The safe call skips the call when the source
        // manager is null.
        binding.ivThumb.post { mRenderer.sourceManager?.start(SourceFactory.create(viewModel.getPreviewUrl())) }
    }

    private fun updateStabilizationIcon(stabilization: Boolean) {
        Timber.i("stabilization=$stabilization")
        isStabilization = stabilization
        if (stabilization) {
            binding.ivAntishake.setBackgroundResource(R.mipmap.camera_ic_antishake_a)
        } else {
            binding.ivAntishake.setBackgroundResource(R.mipmap.camera_ic_antishake_n)
        }
    }

    private fun onPreviewStart() {
        play()
        viewModel.showPreviewLoading.set(View.VISIBLE)
        // previewStarted becomes true here and false again in syncIdleState or on a colour mode
        // change.
        viewModel.previewStarted = true
        viewModel.getOptions()
        viewModel.getBlcState()
        // isRestore is cleared before restoring, so later preview starts fetch image parameters
        // instead.
        if (isRestore) {
            // 只在第一次开始预览时恢复
            isRestore = false
            viewModel.restoreAfterPreview()
            initRestoreTemplateName()
        } else {
            viewModel.getImageParam()
        }
    }

    private fun onPreviewStop() {
        // Calls super directly, bypassing the override's dialogs and checks, so the screen closes.
        super.onBackPressed()
    }

    private fun onRecordStart() {
        // Loading stays hidden while recording starts. updateTimelapseUI may hide the renderer
        // entirely for a photo timelapse.
        viewModel.showPreviewLoading.set(View.GONE)
        updateTimelapseUI()
        play()
        viewModel.takeBackgroundRes.set(R.drawable.btn_take_record_stop)
        viewModel.takeEnabled.set(true)
        viewModel.getOptions()
    }

    private fun onRecordStop() {
        Timber.i("onRecordStop()")
        // A photo timelapse had the renderer hidden, so the picture, tools and render flag come
        // back before play.
        if (viewModel.isPhotoTimelapse()) {
            binding.tvTimelapse.visibility = View.GONE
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
        if (viewModel.isPhotoTimelapse()) {
            viewModel.toggleAllUI(true)
        }
        // The exit-and-stop flow continues here by stopping the preview, which closes the screen
        // through onPreviewStop.
        if (isStopAndExit) {
            viewModel.stopPreview()
        }
    }

    private fun onLiveStart() {
        play()
        viewModel.showPreviewLoading.set(View.VISIBLE)
        viewModel.takeBackgroundRes.set(R.drawable.btn_take_live_stop)
        viewModel.takeEnabled.set(true)
        viewModel.getOptions()
    }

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStateSyncEvent(stateEvent: StateEvent) {
        // 状态信号同步处理
        updateGps()
        // These refresh the toolbar indicators before checkCameraState, so they update whatever
        // state the camera is in.
        updateMic()
        updateBattery()
        checkCameraState()
        updateRealTime()
    }

    private fun updateRealTime() {
        // Updates the recorded and remaining time shown.
        viewModel.showRecSec()
        viewModel.showLeftSec()
    }

    private fun updateGps() {
        val ivGps = binding.toolbarPreview.ivToolbarGps
        // A null GPS state hides the icon. States 0 and 1 share an icon, and any other value keeps
        // the previous image.
        if (ProCamera.gpsState != null) {
            ivGps.visibility = View.VISIBLE
            when (ProCamera.gpsState) {
                0, 1 -> ivGps.setImageResource(R.mipmap.iv_gps_0)
                2 -> ivGps.setImageResource(R.mipmap.iv_gps_2)
                3 -> ivGps.setImageResource(R.mipmap.iv_gps_3)
            }
        } else {
            ivGps.visibility = View.GONE
        }
    }

    private fun updateMic() {
        val sndState = ProCamera.sndState
        if (sndState != null) {
            // The label is indexed by the mic type. No mic state clears the text.
            binding.tvMic.text = viewModel.micTypeStr[sndState.type]
        } else {
            Timber.i(": no mic")
            binding.tvMic.text = ""
        }
    }

    private fun updateBattery() {
        val toolbar = binding.toolbarPreview
        // The battery icon must be a LevelListDrawable whose level selects the image.
        val levelListDrawable = toolbar.ivToolbarBattery.drawable as LevelListDrawable
        // 电量超过 100 时隐藏电量和百分比
        if (ProCamera.batteryLevel > 100) {
            levelListDrawable.level = 100
            toolbar.tvToolbarPercent.text = "100%"
            toolbar.ivToolbarBattery.visibility = View.GONE
            toolbar.ivToolbarCharge.visibility = View.GONE
            toolbar.tvToolbarPercent.visibility = View.GONE
        } else {
            // For example, a battery level of 57 sets the drawable level to 57 and the text to
            // "57%". The charge icon shows only when charged.
            levelListDrawable.level = ProCamera.batteryLevel
            toolbar.tvToolbarPercent.text = ProCamera.batteryLevel.toString() + "%"
            toolbar.ivToolbarBattery.visibility = View.VISIBLE
            toolbar.tvToolbarPercent.visibility = View.VISIBLE
            toolbar.ivToolbarCharge.visibility = if (ProCamera.isCharged) View.VISIBLE else View.GONE
        }
    }

    private fun checkCameraState() {
        // 根据 SD 卡状态同步直播开关
        viewModel.syncLiveSwitchBySdCardState()
        // The first check that returns true wins, so the order sets priority: photo, record, live
        // reconnect, live, preview, then idle. A system error is only logged, and only when none
        // of these matched.
        when {
            viewModel.syncTakePhotoingState() -> return
            syncTakeRecordingState() -> return
            viewModel.syncLiveReconnectingState() -> return
            syncTakeLivingState() -> return
            syncPreviewState() -> return
            syncIdleState() -> return
            ProCameraApi.isSysErr() -> Timber.i("STATE_SYS_ERR")
        }
    }

    private fun syncIdleState(): Boolean {
        if (ProCameraApi.isCameraIdle()) {
            // previewStarted is cleared on the first idle sync, so syncPreviewExit runs once per
            // move to idle.
            if (viewModel.previewStarted) {
                viewModel.previewStarted = false
                viewModel.syncPreviewExit()
            }
            return true
        }
        return false
    }

    private fun syncPreviewState(): Boolean {
        if (ProCameraApi.isPreviewing()) {
            // The preview UI is refreshed and a finished stream is replayed before the
            // tab-specific handling.
            viewModel.syncUpdatePreviewUI()
            syncPreviewAndPlay()
            when (currentIconPosition) {
                0 -> {
                    // A non-blank left value is cleared here, which also restarts the stream and
                    // refreshes the thumbnail unless the screen is finishing.
                    if (!viewModel.left.get().isNullOrBlank()) {
                        viewModel.left.set("")
                        play()
                        if (!isFinishing) {
                            viewModel.getPhotoThumbnail(binding.ivThumb)
                        }
                    }
                    // A non-blank timestamp is cleared. The UI returns from timelapse only when
                    // the camera reports timelapse off and the tab is in photo timelapse.
                    if (!viewModel.timestamp.get().isNullOrBlank()) {
                        viewModel.timestamp.set("")
                        // timelapse 结束后恢复 UI
                        if (!ProCamera.timelapseEnable && viewModel.isPhotoTimelapse()) {
                            showResThumb(R.mipmap.ic_timelapas, binding.ivThumb)
                            binding.ivThumb.visibility = View.VISIBLE
                            if (binding.tvTimelapse.visibility == View.VISIBLE) {
                                binding.tvTimelapse.visibility = View.GONE
                                renderModel.setVisible(true)
                                stopPreviewRender = false
                                viewModel.showTools.set(View.VISIBLE)
                                showHistogram()
                            }
                        }
                    }
                }
                1 -> {
                    // Video tab: a non-blank left value is cleared and the video thumbnail
                    // refreshed unless the screen is finishing.
                    if (!viewModel.left.get().isNullOrBlank()) {
                        viewModel.left.set("")
                        if (!isFinishing) {
                            viewModel.getVideoThumbnail(binding.ivThumb)
                        }
                    }
                }
                2 -> {
                    // The live tab hides and clears the timestamp on every preview sync.
                    viewModel.showTimestamp.set(false)
                    viewModel.timestamp.set("")
                }
            }
            return true
        }
        return false
    }

    private fun syncTakeLivingState(): Boolean {
        if (ProCameraApi.hasLiveState()) {
            // The live branch checks the live count timer, replays the stream if needed, then
            // updates the live UI and its save-file UI.
            viewModel.checkLiveCountTimerState()
            syncPreviewAndPlay()
            viewModel.onIvLiveClicked(true)
            viewModel.syncUpdateLiveUI()
            viewModel.syncUpdateLiveSaveFileUI()
            return true
        }
        return false
    }

    private fun syncTakeRecordingState(): Boolean {
        if (ProCameraApi.isTakeRecording()) {
            // The record branch checks the video count timer, replays the stream if needed and
            // updates the video UI.
            viewModel.checkVideoCountTimerState()
            syncPreviewAndPlay()
            syncUpdateVideoUI()
            viewModel.onIvVideoClicked(true)
            return true
        }
        return false
    }

    private fun syncPreviewAndPlay() {
        // 播放完成且未退出页面时重新播放
        if (previewComplete && !isExit) {
            // Cleared before play, so one completion causes one replay.
            previewComplete = false
            Timber.i("sync player start")
            play()
            viewModel.showPreviewLoading.set(View.VISIBLE)
        }
    }

    /** 录制中同步工具栏状态 */
    private fun syncUpdateVideoUI() {
        // In a timelapse recording the renderer, tools and histogram are hidden and a tip of the
        // same height is shown.
        if (ProCamera.timelapseEnable) {
            hideToolsAndRenderModel()
            hideHistogram()
            initTvTimelapseWH()
            viewModel.syncTimelapse()
        }
        viewModel.takeBackgroundRes.set(R.drawable.btn_take_record_stop)
        // The thumbnail and general UI stay hidden for as long as recording lasts.
        binding.ivThumb.visibility = View.GONE
        viewModel.toggleGeneralUI(false)
    }

    /** timelapse 提示与 renderer 同高 */
    private fun initTvTimelapseWH() {
        // Half the screen width, the same height setSurfaceHeight gives the renderer. On a 1080 px
        // wide screen that is 540.
        binding.tvTimelapse.setHeight(resources.displayMetrics.widthPixels / 2)
        binding.tvTimelapse.visibility = View.VISIBLE
    }

    /** 拍照 timelapse 停止预览画面 */
    private fun updateTimelapseUI() {
        // The renderer is hidden only when both the timelapse mode and its record flag hold.
        if (viewModel.isPhotoTimelapse() && viewModel.isPhotoTimelapseRecord()) {
            hideToolsAndRenderModel()
            hideHistogram()
            initTvTimelapseWH()
        }
    }

    private fun hideToolsAndRenderModel() {
        // The model becomes invisible while the stream keeps playing. stopPreviewRender changes
        // what a single tap does.
        renderModel.setVisible(false)
        stopPreviewRender = true
        viewModel.showTools.set(View.GONE)
        viewModel.showPreviewLoading.set(View.GONE)
    }

    override fun onBackPressed() {
        // An open template list takes the back press and closes first.
        if (binding.layoutTemplate.visibility == View.VISIBLE) {
            hideTemplateListUI()
            return
        }
        // 全屏时工具栏隐藏，返回键不处理
        if (binding.toolbarPreview.root.visibility == View.VISIBLE) {
            // Set even when none of the branches below acts. With the toolbar hidden in full
            // screen, back does nothing at all.
            isExit = true
            // Recording shows the exit dialog, and live shows the living dialog. Previewing stops
            // the preview and leaves through its observer, idle leaves at once, and other states
            // do nothing.
            if (ProCameraApi.isRecordMask()) {
                viewModel.showRecordingDialog.set(View.VISIBLE)
                // timelapse 拍照中退出文字不同于录像
                if (viewModel.isPhotoTimelapseRecord()) {
                    viewModel.exitButContinue.set(getString(R.string.exit_but_continue_photoing))
                    viewModel.exitAndStop.set(getString(R.string.exit_and_stop_photoing))
                    viewModel.exitingAlsoStop.set(getString(R.string.exiting_also_stop_photoing))
                } else {
                    viewModel.exitButContinue.set(getString(R.string.exit_but_continue_recording))
                    viewModel.exitAndStop.set(getString(R.string.exit_and_stop_recording))
                    viewModel.exitingAlsoStop.set(getString(R.string.exiting_also_stop_recording))
                }
            } else if (ProCameraApi.isLiveMask() || ProCameraApi.isLiveRecordMask()) {
                viewModel.showLivingDialog.set(View.VISIBLE)
            } else if (ProCameraApi.isPreviewing()) {
                viewModel.stopPreview()
            } else if (ProCameraApi.isIdle()) {
                super.onBackPressed()
            }
        }
    }

    private fun initPreview() {
        // A subclass, so that player options are set as soon as the renderer creates its player.
        mRenderer = object : Insta360PanoRenderer(applicationContext) {
            override fun onPlayerInit(player: ISurfacePlayer?) {
                initPlayOptions(player)
            }
        }
        setSurfaceHeight()

        // Capped at 60 fps. RENDERMODE_WHEN_DIRTY draws only on a render request rather than
        // continuously.
        binding.panoramaView.setFrameRate(60.0)
        binding.panoramaView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY)

        // Starts in the small window with a planar model and the fisheye strategy.
        renderModel = PlanarModel(mRenderer.id)
        mRenderer.init(FishEyeStrategy(), IPlayerFactory.DefaultPlayerFactory(), renderModel, DoubleScreen(true))
        binding.panoramaView.setRenderer(mRenderer)

        // 加速度传感器控制器
        headTrackerController = HeadTrackerController(this)
        // Disabled here and on every later path shown.
        headTrackerController.setEnabled(false)
        mRenderer.controllerManager.addController(HeadTrackerController::class.java.simpleName, headTrackerController)

        // 手势控制器
        gestureController = GestureController(this, null)
        gestureController.setVerticalEnabled(true)
        gestureController.setEnabled(true)
        gestureController.setOnGestureListener(object : GestureDetector.OnGestureListener {

            override fun onShowPress(e: MotionEvent) {
            }

            // Four cases. Small window while rendering toggles the tools. Small window with the
            // renderer hidden hides the mode buttons. Full screen toggles the mode buttons and the
            // small-window button together.
            override fun onSingleTapUp(e: MotionEvent): Boolean {
                if (!stopPreviewRender && !isFullScreen) {
                    // 非全屏且正在渲染时切换工具栏显示
                    if (viewModel.showTools.get() == View.VISIBLE) {
                        viewModel.showTools.set(View.GONE)
                    } else {
                        viewModel.showTools.set(View.VISIBLE)
                    }
                } else if (stopPreviewRender && !isFullScreen) {
                    binding.layoutMode.visibility = View.GONE
                    binding.ivSmall.visibility = View.GONE
                } else if (binding.layoutMode.visibility == View.VISIBLE) {
                    // 全屏时切换模式按钮的显示
                    binding.layoutMode.visibility = View.GONE
                    binding.ivSmall.visibility = View.GONE
                } else {
                    binding.layoutMode.visibility = View.VISIBLE
                    binding.ivSmall.visibility = View.VISIBLE
                }
                // Returns false, as every other gesture callback here does.
                return false
            }

            override fun onDown(e: MotionEvent): Boolean {
                return false
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                return false
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                return false
            }

            override fun onLongPress(e: MotionEvent) {
            }
        })
        mRenderer.controllerManager.addController(GestureController::class.java.simpleName, gestureController)

        // 抓拍控制器，统计亮度直方图
        captureController = CaptureController(mRenderer, 1, 500, 250, CaptureResultCallback(this))
        mRenderer.controllerManager.addController(CaptureController::class.java.simpleName, captureController)
        // Added disabled and turned on only by showHistogram.
        captureController.setEnabled(false)

        initPlayer()

        // Load results and failures for the sources that play() starts arrive through this
        // listener.
        mRenderer.sourceManager.setOnLoadSourceListener(PreviewLoadSourceListener(this))
    }

    private fun initPlayer() {
        val player = mRenderer.textureHolder.playerDelegate
        // Looping is off, so a finished stream ends in onCompletion and waits for the next state
        // sync to replay.
        player.setLooping(false)
        player.setOnPreparedListener(object : ISurfacePlayer.OnPreparedListener {
            override fun onPrepared(surfacePlayer: ISurfacePlayer) {
                // Playback starts as soon as the player is prepared. isStarted then lets pause and
                // resume reach the player.
                player.start()
                isStarted = true
            }
        })
        player.setOnStateChangedListener(PlayerStateListener())
        player.setOnCompletionListener(object : ISurfacePlayer.OnCompletionListener {
            override fun onCompletion(player: ISurfacePlayer) {
                // 记录播放完成，状态同步时重新播放
                Timber.i("onCompletion")
                previewComplete = true
            }
        })
        player.setOnRendererFpsReportListener(FpsReportListener(this))
    }

    fun initPlayOptions(player: ISurfacePlayer?) {
        if (player != null) {
            // Both options are set by name on each new player. A null player is skipped.
            player.setOption("suggest_no_delay", true)
            // 实时包源最大缓存视频帧数
            player.setOption("realtime_packet_source_max_video_frames", 30)
        }
    }

    /** 小窗模式 renderer 宽高 2:1 */
    private fun setSurfaceHeight() {
        // For example, a 1080 px wide screen gives a 1080 by 540 surface.
        val width = resources.displayMetrics.widthPixels
        val params = binding.panoramaView.layoutParams as RelativeLayout.LayoutParams
        params.width = width
        params.height = width / 2
        binding.panoramaView.layoutParams = params
    }

    /** 全屏模式 renderer 铺满屏幕 */
    private fun setSurfaceMatchHW() {
        // Fills the whole display in both dimensions.
        val params = binding.panoramaView.layoutParams as RelativeLayout.LayoutParams
        params.width = resources.displayMetrics.widthPixels
        params.height = resources.displayMetrics.heightPixels
        binding.panoramaView.layoutParams = params
    }

    fun smallPreview(view: View) {
        isFullScreen = false
        // Forcing portrait first rotates the screen back upright, and NOSENSOR then keeps device
        // rotation from changing it.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        headTrackerController.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR)
        headTrackerController.setEnabled(false)
        // 小窗时的工具
        setSurfaceHeight()
        binding.toolbarPreview.root.visibility = View.VISIBLE
        binding.layoutBottom.visibility = View.VISIBLE
        viewModel.showTabs.set(View.VISIBLE)
        binding.control.visibility = View.VISIBLE
        viewModel.showTools.set(View.VISIBLE)
        binding.ivSmall.visibility = View.GONE
        // Returns to the planar model and shows the histogram only if the user has it switched on.
        changeModel(false)
        binding.layoutMode.visibility = View.GONE
        showHistogram()
    }

    fun fullScreenPreview(view: View) {
        isFullScreen = true
        // 全屏时隐藏工具栏与底部控制区
        binding.toolbarPreview.root.visibility = View.GONE
        binding.layoutBottom.visibility = View.GONE
        viewModel.showTabs.set(View.GONE)
        binding.control.visibility = View.GONE
        viewModel.showTools.set(View.GONE)
        binding.ivSmall.visibility = View.VISIBLE

        // Full screen follows the sensor. onConfigurationChanged then sizes the surface for each
        // orientation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        headTrackerController.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
        headTrackerController.setEnabled(false)
        hideHistogram()
        setSurfaceMatchHW()
        changeModel(true)
        // Full screen always starts in fisheye, with the tag set so the next mode tap goes to
        // flat.
        mRenderer.setRenderEffectStrategyWithAnimation(FishEyeStrategy())
        binding.ivMode.setBackgroundResource(R.mipmap.play_ic_vfish_n)
        binding.ivMode.tag = "fisheye"
        binding.layoutMode.visibility = View.VISIBLE
    }

    private fun changeModel(full: Boolean) {
        if (full) {
            // Already spherical: returns early and does not replace the model. Going to planar
            // always builds a new model.
            if (renderModel is SphericalModel) {
                return
            }
            renderModel = SphericalModel(mRenderer.id)
            // The gesture controller steers the new model's camera and first layer, and the head
            // tracker holds the model.
            gestureController.setCamera(renderModel.camera)
            headTrackerController.setHolders(renderModel)
            gestureController.setHolders(renderModel.getLayerAt(0))
        } else {
            renderModel = PlanarModel(mRenderer.id)
            gestureController.setCamera(null)
        }
        // The model is swapped in the renderer, and ChangeModelCallback is passed as the callback.
        mRenderer.replaceRenderModel(renderModel, ChangeModelCallback)
    }

    /** 渲染效果切换：fisheye → flat → perspective → littestar → fisheye */
    fun onChangeRenderEffectClick(view: View) {
        // The tag must be a String. The else branch handles "littestar" and any other tag, which
        // all lead back to fisheye. Only flat shows the histogram.
        when (view.tag as String) {
            "fisheye" -> {
                changeModel(false)
                view.setBackgroundResource(R.mipmap.preview_ic_tile)
                view.tag = "flat"
                showHistogram()
            }
            "flat" -> {
                changeModel(true)
                mRenderer.setRenderEffectStrategyWithAnimation(PerspectiveStrategy())
                view.setBackgroundResource(R.mipmap.preview_ic_perspective)
                view.tag = "perspective"
                hideHistogram()
            }
            "perspective" -> {
                changeModel(true)
                mRenderer.setRenderEffectStrategyWithAnimation(LittleStarStrategy())
                view.setBackgroundResource(R.mipmap.play_ic_vplanet_n)
                view.tag = "littestar"
                hideHistogram()
            }
            else -> {
                changeModel(true)
                mRenderer.setRenderEffectStrategyWithAnimation(FishEyeStrategy())
                view.setBackgroundResource(R.mipmap.play_ic_vfish_n)
                view.tag = "fisheye"
                hideHistogram()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Timber.i("orientation=${newConfig.orientation}")
        val panoramaView = binding.panoramaView
        if (isFullScreen) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // 平铺模式横屏时显示直方图并使用小窗高度
                if (binding.ivMode.tag == "flat") {
                    showHistogram()
                    panoramaView.setPadding(0, 50, 0, 0)
                    setSurfaceHeight()
                } else {
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
                    panoramaView.setPadding(0, 0, 0, 0)
                    setSurfaceMatchHW()
                }
            } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                panoramaView.setPadding(0, 0, 0, 0)
                setSurfaceMatchHW()
            }
        } else {
            // Any configuration change outside full screen forces portrait and the 2:1 surface.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            panoramaView.setPadding(0, 0, 0, 0)
            setSurfaceHeight()
        }

        super.onConfigurationChanged(newConfig)
    }

    fun toggleStabilization(view: View) {
        // 录制和直播中不允许更改防抖
        if (!ProCameraApi.isRecordMask() && !ProCameraApi.isLiveMask()) {
            // The icon and flag change at once, without waiting for the camera to confirm.
            viewModel.setOptions("stabilization", !isStabilization)
            updateStabilizationIcon(!isStabilization)
        }
    }

    fun goVr(view: View) {
        // The current player volume goes along to the VR screen.
        VrRouter.open(mRenderer.textureHolder.playerDelegate.volume, this)
    }

    fun toggleHistogram(view: View) {
        // The tag flips between "0" and "1" before showHistogram reads it. Any other tag is
        // ignored.
        when (view.tag) {
            "0" -> {
                view.tag = "1"
                view.setBackgroundResource(R.mipmap.camera_ic_histogram_a)
                showHistogram()
            }
            "1" -> {
                view.tag = "0"
                view.setBackgroundResource(R.mipmap.camera_ic_histogram_n)
                hideHistogram()
            }
        }
    }

    private fun showHistogram() {
        // 只有用户打开了直方图（tag "1"）才显示
        if (binding.ivHistogram.tag == "1") {
            binding.chart.visibility = View.VISIBLE
            captureController.setEnabled(true)
        }
    }

    private fun hideHistogram() {
        binding.chart.visibility = View.GONE
        captureController.setEnabled(false)
    }

    /**
     * Reused across calls and cleared at the start of each one.
     */
    private val entries = ArrayList<Entry>()

    /** 亮度直方图数据，CaptureResultCallback 调用 */
    fun updateChartData(map: Map<Int, Int?>, index: Int, size: Int) {
        entries.clear()
        // 0..256 is inclusive, which gives 257 points. A missing or null count plots as 0.
        for (i in 0..256) {
            entries.add(Entry(i.toFloat(), (map[i] ?: 0).toFloat()))
        }
        val dataSet = LineDataSet(entries, "")
        dataSet.setDrawFilled(true)
        dataSet.setDrawCircles(false)
        dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        // A new white, filled cubic curve with no circles, values, legend or axes replaces the
        // chart data on each call.
        dataSet.lineWidth = 0.1f
        dataSet.circleRadius = 3f
        dataSet.setDrawCircleHole(false)
        dataSet.color = Color.WHITE
        dataSet.fillAlpha = 255
        dataSet.fillColor = Color.WHITE
        dataSet.setDrawValues(false)
        val chart = binding.chart
        chart.data = LineData(dataSet)
        chart.legend.isEnabled = false
        chart.xAxis.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.axisLeft.isEnabled = false
    }

    fun closePreviewRenderer(view: View) {
        // 关闭渲染并隐藏工具与直方图
        renderModel.setVisible(false)
        // The flag in the view model swaps the open and close controls, and the histogram and
        // tools hide with the picture.
        viewModel.togglePreviewRenderer.set(true)
        stopPreviewRender = true
        viewModel.showTools.set(View.GONE)
        hideHistogram()
    }

    fun openPreviewRenderer(view: View) {
        // Reverses closePreviewRenderer. The histogram returns only if the user has it switched
        // on.
        renderModel.setVisible(true)
        viewModel.togglePreviewRenderer.set(false)
        stopPreviewRender = false
        viewModel.showTools.set(View.VISIBLE)
        showHistogram()
    }

    fun togglePreviewVoice(view: View) {
        val player = mRenderer.textureHolder.playerDelegate
        // The volume toggles between 0 and 1 and is saved for onStart. Any other volume, such as
        // 0.5, leaves everything unchanged.
        when {
            player.volume == 0f -> {
                player.volume = 1f
                binding.ivVoice.setBackgroundResource(R.mipmap.camera_ic_volume_up)
                binding.ivVoice.tag = "1"
                CameraPropertyTitan.playerVolume = 1f
            }
            player.volume == 1f -> {
                player.volume = 0f
                binding.ivVoice.setBackgroundResource(R.mipmap.camera_ic_volume_off)
                binding.ivVoice.tag = "0"
                CameraPropertyTitan.playerVolume = 0f
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStop 时静音，回到页面时恢复音量
        mRenderer.textureHolder.playerDelegate.volume = CameraPropertyTitan.playerVolume
        // The icon matches the saved volume. A value other than 0 or 1 keeps the icon that was
        // already there.
        if (CameraPropertyTitan.playerVolume == 0f) {
            binding.ivVoice.setBackgroundResource(R.mipmap.camera_ic_volume_off)
        } else if (CameraPropertyTitan.playerVolume == 1f) {
            binding.ivVoice.setBackgroundResource(R.mipmap.camera_ic_volume_up)
        }
    }

    override fun onStop() {
        super.onStop()
        // Muted on stop, and onStart restores the saved volume. compositeDisposable.clear()
        // cancels a restore query still in flight.
        mRenderer.textureHolder.playerDelegate.volume = 0f
        compositeDisposable.clear()
    }

    override fun onPause() {
        super.onPause()
        // Pauses the player and releases the wake lock, once per pause.
        renderPause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes the player if it has started and takes the wake lock.
        renderResume()
        Timber.i("onResume: ${CalibrationActivity.isBackFromCalibration}")
        if (CalibrationActivity.isBackFromCalibration) {
            // 从拼接页面返回后重新开始预览
            CalibrationActivity.isBackFromCalibration = false
            viewModel.restartPreview()
        }
    }

    override fun onDestroy() {
        // 保存按钮状态与当前图标位置
        CameraPropertyTitan.updateTemplateIconEnabled = viewModel.showSaveButton.get()
        CameraPropertyTitan.iconPosition = currentIconPosition
        // Tear-down order: keyboard listener, view model, renderer, then the wake lock before
        // super.onDestroy.
        unRegistrar.unregister()
        viewModel.onDestroy()
        mRenderer.onDestroy()
        releaseWakeLock()
        super.onDestroy()
    }

    private fun renderResume() {
        // Runs only after a pause, or on the very first resume, so the lock is never acquired
        // twice.
        if (mRenderPause) {
            if (isStarted) {
                mRenderer.textureHolder.playerDelegate.resume()
            }
            acquireWakeLock()
            mRenderPause = false
        }
    }

    private fun renderPause() {
        // Runs only when resumed, so the lock is never released twice.
        if (!mRenderPause) {
            if (isStarted) {
                mRenderer.textureHolder.playerDelegate.pause()
            }
            releaseWakeLock()
            mRenderPause = true
        }
    }

    private fun acquireWakeLock() {
        val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
        // The flags keep the screen bright, and ON_AFTER_RELEASE makes it stay on a little longer
        // after the lock is released.
        @Suppress("DEPRECATION")
        mWakeLock = pm.newWakeLock(PowerManager.ON_AFTER_RELEASE or PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                "pro:preview_titan")
        mWakeLock.acquire()
    }

    private fun releaseWakeLock() {
        // Releases only a lock that is held.
        if (mWakeLock.isHeld)
            mWakeLock.release()
    }

    /** 编辑直播地址 */
    fun goEditLiveUrl(view: View) {
        // 直播中箭头隐藏，不能编辑
        if (binding.layoutGeneralLive.ivLiveArrow.visibility == View.VISIBLE) {
            // The current live URL goes along. The result returns through REQUEST_CODE_LIVE in
            // onActivityResult.
            EditLiveUrlRouter.openForResultWithTake(viewModel.getLiveUrl(), this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A new template only reloads the list. Codes 101 and 10 also clear the selection first.
        when (requestCode) {
            TemplateOpActivityTitan.REQUEST_CODE_CREATE_TEMPLATE -> initTemplateList()
            101, 10 -> {
                tempTemplate = null
                initTemplateList()
            }
            SaveParamsActivityTitan.REQUEST_CODE_FROM_PREVIEW_LIST -> {
                // A null intent matches no branch and shows nothing. An intent without the extra
                // reads as 0 and shows the photo message.
                when (data?.getIntExtra(SaveParamsActivityTitan.CUSTOM_TYPE, 0)) {
                    0 -> Alerter.create(this).setText(R.string.set_custom_picture).show()
                    1 -> Alerter.create(this).setText(R.string.set_custom_record).show()
                    2 -> Alerter.create(this).setText(R.string.set_custom_live).show()
                }
            }
            // After this result the BLC state is fetched again, but only while the camera has a
            // preview state.
            1 -> if (ProCameraApi.hasPreviewState()) {
                viewModel.getBlcState()
            }
            // The live URL shown is refreshed after the edit screen returns.
            EditLiveUrlActivity.REQUEST_CODE_LIVE -> viewModel.updateLiveFormatUrl()
        }
    }
}
