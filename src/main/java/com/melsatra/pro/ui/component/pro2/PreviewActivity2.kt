/*
 * Runs the preview screen for a panoramic camera. It plays the camera's live stream in a GL
 * renderer, plots a brightness histogram from captured frames, edits a gamma curve on a curves
 * chart, and lists and applies templates for the current mode (0 photo, 1 record, 2 live, matching
 * the strings it picks). onCreate wires the view model, the charts and the renderer, then starts
 * or joins preview based on the state ProCameraApi reports. After that, LiveData observers
 * (preview, record, live, colour mode, error) and EventBus StateEvent syncs drive UI changes and
 * call play() again. Shared flags such as isExit, isStopAndExit, previewComplete,
 * stopPreviewRender and isFullScreen tie together exit handling, replay after the stream
 * completes, and tap behaviour.
 */
package com.melsatra.pro.ui.component.pro2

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
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.ScrollView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsatra.insta360.arutils.source.SourceFactory
import com.melsatra.insta360.arutils.utils.ACallback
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
import com.melsatra.insta360.sdk.render.source.OnLoadSourceListener
import com.melsatra.pro.R
import com.melsatra.pro.ViewUpdateEventObservable
import com.melsatra.pro.base.bus.event.StateEvent
import com.melsatra.pro.base.extensions.dip2px
import com.melsatra.pro.base.extensions.initCps
import com.melsatra.pro.base.extensions.showResThumb
import com.melsatra.pro.base.utils.GsonUtils
import com.melsatra.pro.databinding.ActivityPreview2Binding
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.model.cache.CameraProperty2
import com.melsatra.pro.ui.adapter.TemplateAdapter
import com.melsatra.pro.ui.component.CalibrationActivity
import com.melsatra.pro.ui.component.EditLiveUrlActivity
import com.melsatra.pro.ui.component.base.BaseActivity
import com.melsatra.pro.ui.router.EditLiveUrlRouter
import com.melsatra.pro.ui.router.SaveParams2Router
import com.melsatra.pro.ui.router.TemplateList2Router
import com.melsatra.pro.ui.router.TemplateOp2Router
import com.melsatra.pro.ui.router.VrRouter
import com.melsatra.pro.viewmodel.pro2.PreviewViewModel2
import com.melsatra.pro.viewmodel.pro2.PreviewViewModel2.Companion.currentIconPosition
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

import kotlinx.android.synthetic.main.activity_preview2.*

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
 * 预览页面
 *
 */
class PreviewActivity2 : BaseActivity() {

    /**
     * Assigned only inside acquireWakeLock(false), which renderResume calls. releaseWakeLock reads
     * it from renderPause and onDestroy.
     */
    private lateinit var mWakeLock: PowerManager.WakeLock
    /**
     * Built in initPreview. Player access in this class goes through
     * mRenderer.textureHolder.playerDelegate.
     */
    private lateinit var mRenderer: Insta360PanoRenderer
    /**
     * Added to the renderer's controller manager but kept disabled: initPreview, smallPreview and
     * fullScreenPreview all call setEnabled(false) on it.
     */
    private lateinit var headTrackerController: HeadTrackerController
    private lateinit var gestureController: GestureController
    /**
     * Feeds the histogram. It is enabled only by showHistogram, and only when iv_histogram's tag
     * is "1"; hideHistogram disables it.
     */
    private lateinit var captureController: CaptureController
    /**
     * Swapped between PlanarModel and SphericalModel by changeModel. Its visibility is switched
     * off for timelapse capture and closePreview, and back on when those end.
     */
    private lateinit var renderModel: RenderModel

    /**
     * Filled by AndroidInjection.inject at the top of onCreate, so no code may touch it before
     * that call.
     */
    @Inject
    lateinit var viewModel: PreviewViewModel2
    private lateinit var binding: ActivityPreview2Binding
    /**
     * Cleared in onCreate and set by the stop-and-exit buttons and by onBackPressed's final
     * branch. syncPreviewAndPlay will not replay the stream while it is true.
     */
    private var isExit: Boolean = false
    /**
     * Set by fullScreenPreview and cleared by smallPreview. onSingleTapUp and
     * onConfigurationChanged branch on it.
     */
    private var isFullScreen = false
    /**
     * Becomes true once the player reports prepared. Until then renderPause and renderResume skip
     * pausing or resuming the player.
     */
    private var isStarted = false
    /**
     * Template currently selected for the active mode. initSelectedTemplate resets it to null
     * before rescanning. onActivityResult also clears it after an update or a template-list
     * result.
     */
    private var tempTemplate: Template? = null
    /**
     * Set when a template is applied and consumed once by hideTemplateListUI, so the save-button
     * update there runs only after a real click.
     */
    private var templateClicked: Boolean = false

    /**
     * Read from the "is_restore" extra. onPreviewStart clears it after running the restore path,
     * so restoreAfterPreview runs at most once per activity instance.
     */
    private var isRestore: Boolean = false

    // 播放完成标志，同步状态时据此重新播放
    private var previewComplete: Boolean = false
    /**
     * Set by the exit-and-stop buttons. onRecordStop and onLiveStop then call
     * viewModel.stopPreview() instead of just resetting the UI.
     */
    private var isStopAndExit: Boolean = false
    var count = 0

    /**
     * Starts true so that the first onResume passes renderResume's guard. The guards make repeated
     * pause or resume calls no-ops.
     */
    private var mRenderPause = true

    /**
     * True while renderModel is hidden, either for timelapse capture or after closePreview.
     * onSingleTapUp then hides the mode controls instead of toggling the tools.
     */
    private var stopPreviewRender: Boolean = false
    /**
     * Mirrors the stabilization icon. toggleStabilization sends its inverse to the camera.
     */
    private var isStabilization = false
    /**
     * Returned by the keyboard visibility registration in onCreate and unregistered in onDestroy.
     */
    private lateinit var unRegistrar: Unregistrar
    /**
     * Holds the restore-time template query. onStop clears it, which drops a result that has not
     * arrived yet.
     */
    private var compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection precedes super.onCreate, so viewModel is set before any lifecycle callbacks or
        // base-class setup can reach it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The content view must be set before the findViewById calls and synthetic view accesses
        // that follow.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview2)

        // 曝光模式下拉选择
        viewModel.exposureViewModel.setSpinner(findViewById(R.id.sp_exposure_mode))

        // 判断是否是恢复设置
        isRestore = intent.getBooleanExtra("is_restore", false)
        // Only a restore entry flags exposure restoring; a normal entry leaves the exposure view
        // model's flag as it was.
        if (isRestore) {
            // 恢复曝光设置
            viewModel.exposureViewModel.isRestoreExposure = true
        }

        // 获取应从 home 页面哪一个 tab 点击进入预览页面
        currentIconPosition = intent.getIntExtra("from_id", 0)
        // The tab position is shared through the companion field and CameraProperty2; onDestroy
        // writes it back again.
        CameraProperty2.iconPosition = currentIconPosition

        // 初始化 viewModel、直方图、曲线 chart、播放器
        initPreviewViewModel()
        initHistogramChart()
        initCurvesChart()
        // initPreview must run before checkAndStartPreview, because play() dereferences the
        // lateinit mRenderer.
        initPreview()

        // 根据相机状态开始预览
        checkAndStartPreview()

        // 初始化防抖视频开关状态
        if (ProCameraApi.isNotPhotoMask()) {
            // The stabilization state is queried only when ProCameraApi.isNotPhotoMask() is true.
            initStabilization()
        }

        // 初始化模板列表
        initRecyclerView()

        // 初始化点击事件监听器
        initListener()

        // 是否退出预览页面
        isExit = false

        // 键盘收起时更新间隔或长快门
        unRegistrar = KeyboardVisibilityEvent.registerEventListener(this,
                KeyboardVisibilityEventListener { isOpen -> if (!isOpen) viewModel.updateIntervalOrLongShutter() })

        // 获取缩略图
        if (currentIconPosition == 0) {
            // Photo mode loads the photo thumbnail and record mode the video thumbnail; live mode
            // (2) loads none here.
            viewModel.getPhotoThumbnail(findViewById(R.id.iv_thumb))
        } else if (currentIconPosition == 1) {
            viewModel.getVideoThumbnail(findViewById(R.id.iv_thumb))
        }
    }

    /** 初始化直播录像曲线 chart */
    private fun initCurvesChart() {
        // Chart data is loaded before the event stream is subscribed. The Flowable keeps only the
        // latest pending event (LATEST) and debounces at 30 ms, so a drag emitting at 0, 10 and 20
        // ms causes one updateGammaCurve call at about 50 ms. observeOn(main) keeps that call on
        // the UI thread.
        initCurvesData()
        //初始化发送事件
        ViewUpdateEventObservable(curves_chart).toFlowable(BackpressureStrategy.LATEST)
                .debounce(30L, TimeUnit.MILLISECONDS) //设置30ms为间隔
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }

    /** Curves 图表拖动更新伽玛曲线 */
    private val subscriber = object : Subscriber<Int> {
        // Completion only logs; no state is reset.
        override fun onComplete() {
            Timber.i("subscriber onComplete")
        }

        // Requesting Long.MAX_VALUE gives unbounded demand, so the upstream never waits for
        // further request calls.
        override fun onSubscribe(s: Subscription?) {
            Timber.i("subscriber onSubscribe")
            s?.request(Long.MAX_VALUE)
        }

        // Errors are only logged. Under Reactive Streams rules the stream ends after onError, so
        // later drags stop updating the curve.
        override fun onError(t: Throwable?) {
            Timber.i("onSubscribe onError")
        }

        // The emitted Int is only logged; the chart's current state, not the value, decides what
        // is sent.
        override fun onNext(t: Int?) {
            Timber.i("subscriber t=$t")
            // 刷新 chart
            updateGammaCurve()
        }
    }

    /** 刷新 chart */
    private fun updateGammaCurve() {
        // 只剩默认控制点时重置曲线
        if (curves_chart.mControlPoints.size == 4) {
            // 清空控制点
            CameraProperty2.controlPoints = ""
            // CameraProperty2.controlPoints was just emptied, so the initCurvesData call that
            // follows loads the default points from initCps() rather than parsing saved JSON.
            curves_chart.reset()
            // 重新初始化曲线数据
            initCurvesData()
            viewModel.updateGammaCurve("")
        } else {
            // 获取 Y 值
            val yByteArray = curves_chart.yByteArray
            if (yByteArray != null) {
                // Flag 2 is Android Base64.NO_WRAP, so the encoded curve has no line breaks. When
                // yByteArray is null nothing is sent.
                val curvesURLEncoder = Base64.encodeToString(yByteArray, 2)
                viewModel.updateGammaCurve(curvesURLEncoder)
            }
        }
    }

    /** 撤销 Y 图表点 */
    fun onUndo(view: View) {
        // Y 值改变且保存按钮可用，更新保存按钮状态
        if (curves_chart.hasHistory()) viewModel.notifyCurvesValueChanged()
        // hasHistory is checked before undo, so the undo that consumes the last history entry
        // still notifies the view model.
        curves_chart.undo()
    }

    /** 取消选中点，Y 值改变且保存按钮可用，更新保存按钮状态 */
    fun onCancelPoint(view: View) {
        // The selection is checked before removal, because removeControlPointAt clears what
        // hasSelectControlPoint reports.
        if (curves_chart.hasSelectControlPoint()) {
            viewModel.notifyCurvesValueChanged()
        }
        curves_chart.removeControlPointAt()
    }

    /**
     * Recomputes the chart size and re-points its touch callback on every call. It then loads
     * control points: an exactly empty CameraProperty2.controlPoints selects initCps() defaults,
     * and any other string, blank ones included, is parsed with GsonUtils.string2ControlPoints.
     */
    private fun initCurvesData() {
        // chart 显示图表的宽高
        val curvesWidth = dip2px(240f)
        val curvesHeight = dip2px(180f)
        // 设置 Y 值改变且保存按钮可用时的回调
        curves_chart.touchCallback = { viewModel.notifyCurvesValueChanged() }
        // 传入宽度
        curves_chart.curvesWidth = curvesWidth.toFloat()
        // 传入高度
        curves_chart.curvesHeight = curvesHeight.toFloat()
        // 传入控制点
        if (CameraProperty2.controlPoints == "") {
            curves_chart.setData(initCps())
        } else {
            val controlPointList = GsonUtils.string2ControlPoints(CameraProperty2.controlPoints)
            curves_chart.setData(controlPointList)
        }
    }

    /** 重置伽玛曲线 其编码参数则设置为“”。 */
    fun onResetClick(view: View) {
        // Does nothing unless viewModel.canResetCurves() is true. The view model is notified only
        // when saved points existed before the reset. After that it follows the same reset steps
        // as the default-points branch of updateGammaCurve, sending an empty gamma string.
        if (viewModel.canResetCurves()) {
            // 伽玛重置 Y 值改变且保存按钮可用，更新保存按钮状态
            if (!CameraProperty2.controlPoints.isBlank()) viewModel.notifyCurvesValueChanged()
            // 清空控制点
            CameraProperty2.controlPoints = ""
            curves_chart.reset()
            // 重新初始化曲线数据
            initCurvesData()
            viewModel.updateGammaCurve("")
        }
    }

    /** 更新模板 */
    fun updateTemplate(view: View) {
        // Control points are stored as a GsonUtils JSON string together with the undo history in a
        // Curves object. The Y bytes are sent only if the chart has history, so an untouched curve
        // passes null.
        Timber.i("updateTemplate() tempTemplate=$tempTemplate")
        // 获取控制点和历史位置
        val controlPointsEncoder = GsonUtils.controlPoints2String(curves_chart.mControlPoints)
        val undoHistoryEncoder = curves_chart.undoHistory
        val curves = Curves(controlPointsEncoder, undoHistoryEncoder)
        // 获取 Y 值
        val yValueByteArray = if (curves_chart.hasHistory()) curves_chart.yByteArray else null
        viewModel.updateTemplate(tempTemplate, curves, yValueByteArray)
    }

    /** 显示模板滑动列表 */
    fun showTemplate(view: View) {
        // 当前不允许切换模板列表时直接返回
        if (!viewModel.toggleShowTemplateList) return
        // 显示或隐藏模板列表 UI
        if (layout_template.visibility == View.VISIBLE) {
            // Visible and gone are the only states handled; an INVISIBLE list matches neither
            // branch and the click is ignored.
            hideTemplateListUI()
        } else if (layout_template.visibility == View.GONE) {
            // The data is refreshed before the list is shown, and the mode header is chosen by
            // currentIconPosition. Positions outside 0 to 2 keep the previous text.
            initTemplateList()
            showTemplateListUI()
            when (currentIconPosition) {
                0 -> tv_type.setText(R.string.photo_template_type)
                1 -> tv_type.setText(R.string.record_template_type)
                2 -> tv_type.setText(R.string.live_template_type)
            }
        }
    }

    /** 初始化模板列表 */
    private fun initTemplateList() {
        // 使用 livedata 封装模板设置按钮显示与隐藏状态
        observeTemplateSettingsState()
        // 更新模板列表数据
        viewModel.initTemplateList().subscribe({
            // Results are handled on whatever thread initTemplateList's stream emits on. Errors
            // are only logged, and the list keeps its previous contents.
            onTemplateList(it)
        }, { Timber.e(it) })
    }

    /** 观察模板设置按钮状态 */
    private fun observeTemplateSettingsState() {
        // A null value is ignored; true shows the template settings button and false removes it
        // from layout.
        viewModel.showTemplateSettings.observe(this, object : Observer<Boolean> {
            override fun onChanged(show: Boolean?) {
                if (show != null) {
                    if (show) {
                        iv_setting_template.visibility = View.VISIBLE
                    } else {
                        iv_setting_template.visibility = View.GONE
                    }
                }
            }
        })
    }

    /** 模板改变时更新模板列表数据 */
    private fun onTemplateList(templates: List<Template>) {
        // 判断模板数量
        if (templates.isEmpty()) {
            // 隐藏添加模版按钮，显示创建模板按钮
            iv_plus_template.visibility = View.GONE
            // 模板为空时，创建模板可用
            toggleCrateButton(true)
        } else {
            // 显示添加模板，隐藏创建模板按钮
            iv_plus_template.visibility = View.VISIBLE
            // On a non-empty list, the create prompt is hidden. The adapter's data and its
            // selection map are then fully replaced before the selection is rebuilt. An empty list
            // leaves the old adapter data in place but hides the RecyclerView.
            toggleCrateButton(false)
            adapter.clearData()
            adapter.mSelectedMap.clear()
            adapter.addData(ArrayList(templates))
            initSelectedTemplate()
        }
    }

    /**
     * Marks every row unselected, then selects the row whose id equals the stored selected id for
     * the current mode. Example: ids [5, 7, 9], mode 0 and photoSelectedTemplateId 7 give
     * mSelectedMap {0:false, 1:true, 2:false}, tempTemplate = row 1 and a scroll to 1. With no
     * match tempTemplate stays null and no notifyDataSetChanged is issued here. With duplicates,
     * each match is marked and the last one wins.
     */
    private fun initSelectedTemplate() {
        tempTemplate = null
        for ((index, template) in adapter.mDatas.withIndex()) {
            adapter.mSelectedMap[index] = false
            // 根据模板类型，判断显示哪种模板状态
            when (currentIconPosition) {
                0 -> {
                    if (template.id == CameraProperty2.photoSelectedTemplateId) {
                        updateSelectedState(index, template)
                    }
                }
                1 -> {
                    if (template.id == CameraProperty2.videoSelectedTemplateId) {
                        updateSelectedState(index, template)
                    }
                }
                2 -> {
                    if (template.id == CameraProperty2.liveSelectedTemplateId) {
                        updateSelectedState(index, template)
                    }
                }
            }
        }
    }

    /**
     * Marks one row, scrolls to it, records it as tempTemplate and redraws the whole list.
     */
    private fun updateSelectedState(index: Int, template: Template) {
        adapter.mSelectedMap[index] = true
        recyclerView.scrollToPosition(index)
        tempTemplate = template
        adapter.notifyDataSetChanged()
    }

    /** 恢复设置后查找当前模板并恢复保存按钮状态 */
    private fun initRestoreTemplateName() {
        // 更新当前选中的模板
        compositeDisposable.add(viewModel.queryAllTemplateByType()
                .subscribe({ templateList ->
                    tempTemplate = viewModel.findCurrentTemplate(templateList)
                    // The template found in the queried list decides the restored save-button
                    // state. A null result is passed through as is.
                    viewModel.restoreSaveButtonState(tempTemplate)
                }, { Timber.e(it) }))
    }

    /**
     * Created with the activity instance; initRecyclerView configures both before they are used.
     */
    private val adapter = TemplateAdapter()
    private val layoutManager = LinearLayoutManager(this)

    /** 初始化模板列表 */
    private fun initRecyclerView() {
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(this, R.drawable.ic_list_divider)
        // The divider drawable is force-unwrapped, so a missing resource throws here during
        // onCreate.
        dividerItemDecoration.setDrawable(dividerDrawable!!)
        recyclerView.addItemDecoration(dividerItemDecoration)
        // The item callbacks below route a tap to applyTemplateIfCan and the share and info icons
        // to other screens. Those screens report back through onActivityResult.
        recyclerView.adapter = adapter
        // 单击模板
        adapter.itemClickCallback = { _, _, template ->
            applyTemplateIfCan(template)
        }
        // 分享模板
        adapter.sendClickCallback = { _, _, template ->
            SaveParams2Router.goToSaveParamsFromPreviewList(template, this)
        }
        // 模板详情
        adapter.infoClickCallback = { _, _, template ->
            TemplateOp2Router.goToUpdateTemplate(template, this)
        }
    }

    /** 应用模板前先判断相机的状态 */
    private fun applyTemplateIfCan(template: Template) {
        // Templates apply only when viewModel.isCanApplyTemplate() allows; otherwise a camera-busy
        // alert is shown.
        if (viewModel.isCanApplyTemplate()) {
            // 应用模板前记录模板状态，set 后会触发回调
            Timber.i("changed: click template:")
            // Set before applyTemplate, whose changes fire templateValueChangedCallback.
            // Afterwards the save button is hidden, and the highlight is rebuilt from whatever
            // selected ids CameraProperty2 holds once applyTemplate returns.
            templateClicked = true
            viewModel.applyTemplate(template)
            //关闭保存按钮
            viewModel.showSaveButton.set(false)
            // 更新状态
            initSelectedTemplate()
        } else {
            Alerter.create(this)
                    .setText(getString(R.string.camera_busy_tip))
                    .show()
        }
    }

    /** control page 创建模板按钮显示|隐藏 */
    private fun toggleCrateButton(visible: Boolean) {
        // Showing the create button hides the list. The tip fills the single format argument of
        // the resource with the mode name chosen by currentIconPosition.
        if (visible) {
            btn_create.visibility = View.VISIBLE
            tv_create_tips.visibility = View.VISIBLE
            val res = getString(R.string.create_and_save_parameter_to_a_new_template)
            when (currentIconPosition) {
                0 -> tv_create_tips.text = String.format(res, getString(R.string.little_photo))
                1 -> tv_create_tips.text = String.format(res, getString(R.string.little_video))
                2 -> tv_create_tips.text = String.format(res, getString(R.string.little_live))
            }
            recyclerView.visibility = View.GONE
        } else {
            btn_create.visibility = View.GONE
            tv_create_tips.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    /** 初始化颜色图表 */
    private fun initHistogramChart() {
        // The histogram is display-only: touch, drag and scale are off, with a translucent grid
        // background.
        chart.setDrawGridBackground(true)
        chart.setGridBackgroundColor(Color.parseColor("#4D000000"))
        chart.description.isEnabled = false
        chart.setTouchEnabled(false)
        chart.isDragEnabled = false
        chart.setScaleEnabled(false)
    }

    /**
     * All click handlers are wired once from onCreate. They rely on mRenderer and viewModel
     * already being initialised.
     */
    private fun initListener() {
        iv_back.setOnClickListener {
            onBackPressed()
        }

        // 直播退出并停止
        btn_live_exit_and_stop.setOnClickListener {
            // The flags make onLiveStop call stopPreview. isExit also stops any replay during the
            // shutdown.
            viewModel.onExitAndStopLive()
            isStopAndExit = true
            isExit = true
        }

        // 直播退出但不结束
        btn_live_exit_and_continue.setOnClickListener {
            // Only this screen closes; no stop command is sent, so the camera keeps streaming
            // live.
            finish()
        }

        // 录像退出并停止
        btn_record_exit_and_stop.setOnClickListener {
            // The same flag pattern as for live: onRecordStop will call stopPreview once recording
            // ends.
            viewModel.onExitAndStopRecord()
            isStopAndExit = true
            isExit = true
        }

        // 录像退出但不结束
        btn_record_exit_and_continue.setOnClickListener {
            finish()
        }

        // 点击底部开始采集录像直播
        iv_take.setOnClickListener {
            // The player delegate is passed to viewModel.toggleAction together with the click.
            viewModel.toggleAction(mRenderer.textureHolder.playerDelegate)
        }

        // 点击左下角，跳转到相册界面
        iv_thumb.setOnClickListener {
            // Opens the album screen; the preview stays in the back stack.
            startActivity(Intent(this, AlbumActivity2::class.java))
        }

        // 点击创建模板
        btn_create.setOnClickListener {
            createNewTemplate()
        }

        // 点击加号创建模板
        iv_plus_template.setOnClickListener {
            createNewTemplate()
        }

        // 模板设置按钮
        iv_setting_template.setOnClickListener {
            // The router receives whether templates can currently be applied, together with the
            // mode position.
            TemplateList2Router.goToTemplateListIfCan(viewModel.isCanApplyTemplate(), currentIconPosition, this)
        }

        // 模板列表退出
        iv_template_back.setOnClickListener {
            hideTemplateListUI()
        }

        // 实时拼接按钮
        tv_video_calibrate_stitching_effect.setOnClickListener {
            // Both calibration buttons differ only in the TYPE value they put in the bundle.
            val bundle = Bundle()
            bundle.putString(CalibrationActivity.TYPE, CalibrationActivity.VIDEO)
            goToCalibrate(bundle)
        }

        // 直播拼接按钮
        tv_live_calibrate_stitching_effect.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(CalibrationActivity.TYPE, CalibrationActivity.LIVE)
            goToCalibrate(bundle)
        }
    }

    /**
     * Calibration opens only while the camera is idle or previewing; in any other state the click
     * is ignored without feedback. onResume restarts preview when calibration reports a return.
     */
    private fun goToCalibrate(bundle: Bundle) {
        if (ProCameraApi.isIdleOrPreview()) {
            bundle.putString(CalibrationActivity.FROM, CalibrationActivity.FROM_ACTIVITY_PREVIEW_2)
            val intent = Intent(this, CalibrationActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    /**
     * Gathers the same curve data as updateTemplate, but passes the raw control point list to the
     * create screen instead of a JSON string.
     */
    private fun createNewTemplate() {
        if (viewModel.isCanApplyTemplate()) {
            // 获取 Y 值
            val yValueByteArray = if (curves_chart.hasHistory()) curves_chart.yByteArray else null
            // 获取控制点和历史位置
            val controlPoints = curves_chart.mControlPoints
            val curvesHistory = curves_chart.undoHistory
            TemplateOp2Router.goToCreateNewTemplate(yValueByteArray, controlPoints, curvesHistory, viewModel, this)
        } else {
            Alerter.create(this)
                    .setText(getString(R.string.camera_busy_tip))
                    .show()
        }
    }

    /**
     * Any text typed in the timelapse interval field is committed to the view model when the list
     * opens. An empty field is skipped.
     */
    private fun showTemplateListUI() {
        layout_template.visibility = View.VISIBLE
        //获取 EditText 的内容
        val intervalStr = et_photo_timelapse_interval.text.toString()
        // 间隔时间有效 set
        if (!TextUtils.isEmpty(intervalStr)) viewModel.setPhotoInterval(intervalStr)
    }

    /**
     * The save button is re-evaluated as unchanged only when a template was clicked while the list
     * was open. The template name is refreshed on every close, even when tempTemplate is null.
     */
    private fun hideTemplateListUI() {
        layout_template.visibility = View.GONE
        // 点击过模板时更新保存按钮状态
        if (templateClicked) {
            templateClicked = false
            viewModel.enableSaveButtonByType(tempTemplate?.id, false)
        }
        // 更新模板名
        viewModel.updateTemplateName(tempTemplate)
    }

    /**
     * Passes the context and restore flag to the view model, sets the RAW-stitch alert flag,
     * installs callbacks and data binding, then registers the LiveData observers.
     */
    private fun initPreviewViewModel() {
        viewModel.context = this
        viewModel.isRestore = isRestore

        // 重设预览页提示弹窗标志位
        if (viewModel.isRestore) {
            // 判断是否显示弹窗
            if (CameraProperty2.photoRawEnable && CameraProperty2.opticalFlow) {
                // The RAW-stitch alert flag is cleared only on a restore where photoRawEnable and
                // opticalFlow are both true. Restore with RAW on and optical flow off, or any
                // normal entry, sets it to true.
                CameraProperty2.showAlertRawStitchFlag = false
            } else {
                CameraProperty2.showAlertRawStitchFlag = true
            }
        } else {
            // 非恢复时显示
            CameraProperty2.showAlertRawStitchFlag = true
        }

        // initUI runs before the callbacks below are assigned.
        viewModel.initUI()

        //init livedata call back
        viewModel.templateValueChangedCallback = templateValueChangedCallback

        // 曲线更新后刷新 UI
        viewModel.curvesUpdateChanged = {
            Timber.i("curves: $it")
            curves_chart.resetSelectControlPoint()
            initCurvesData()
            updateGammaCurve()
            curves_chart.undoHistory = it
        }
        // Like the curves callback just above it, which reloads points from CameraProperty2,
        // pushes the gamma curve and only then assigns undoHistory, this callback runs UI work on
        // the activity. Here it updates the stabilization icon and flag.
        viewModel.updateStabilizationCallback = {
            updateStabilizationIcon(it)
        }
        // The tips view is resized whenever the view model requests it; see initCurvesTipsHeight.
        viewModel.updateCurvesTipsUI = {
            initCurvesTipsHeight()
        }

        // Binding is attached after the callbacks, so the layout's first bound read sees a fully
        // wired view model.
        binding.viewModel2 = viewModel

        // Each observer uses the activity as lifecycle owner, so callbacks arrive only while it is
        // at least started.
        observePreviewState()
        observePictureState()
        observeRecordState()
        observeILogState()
        observeLiveState()
        observeErrorState()
    }

    /**
     * A null error is ignored. A real one only resets the UI through showNormalUI; it is not shown
     * to the user here.
     */
    private fun observeErrorState() {
        viewModel.errorLiveData.observe(this, object : Observer<ErrorEntity> {
            override fun onChanged(entity: ErrorEntity?) {
                if (entity != null) {
                    onError(entity)
                }
            }
        })
    }

    private fun onError(error: ErrorEntity) {
        Timber.i("onError=$error")
        viewModel.showNormalUI()
    }

    /**
     * A non-null URL marks the end of a capture: the UI returns to normal and the thumbnail shows
     * the new picture.
     */
    private fun observePictureState() {
        viewModel.picture.observe(this, object : Observer<String> {
            override fun onChanged(thumbUrl: String?) {
                Timber.i("thumbUrl: $thumbUrl")
                if (thumbUrl != null) {
                    viewModel.showNormalUI()
                    viewModel.showPhotoThumbnail(thumbUrl, iv_thumb)
                }
            }
        })
    }

    /**
     * true dispatches to onLiveStart and false to onLiveStop; null is ignored.
     */
    private fun observeLiveState() {
        viewModel.live.observe(this, object : Observer<Boolean> {
            override fun onChanged(live: Boolean?) {
                Timber.i("observer live: $live")
                if (live != null) {
                    if (live) {
                        onLiveStart()
                    } else {
                        onLiveStop()
                    }
                }
            }
        })
    }

    /**
     * true dispatches to onRecordStart and false to onRecordStop; null is ignored.
     */
    private fun observeRecordState() {
        viewModel.record.observe(this, object : Observer<Boolean> {
            override fun onChanged(record: Boolean?) {
                if (record != null) {
                    if (record) {
                        onRecordStart()
                    } else {
                        onRecordStop()
                    }
                }
            }
        })
    }

    private fun observeILogState() {
        viewModel.colorModeChanged.observe(this, object : Observer<Int> {
            override fun onChanged(colorMode: Int?) {
                if (colorMode != null) {
                    Timber.i("colorMode: $colorMode")
                    // 切换 ILog 之后需要更新图像色彩参数
                    viewModel.previewStarted = false
                    viewModel.toggleColorMode(colorMode)
                }
            }
        })
    }

    /**
     * true runs the preview-start path; false closes the screen through onPreviewStop.
     */
    private fun observePreviewState() {
        viewModel.preview.observe(this, object : Observer<Boolean> {
            override fun onChanged(preview: Boolean?) {
                Timber.i("observer preview: $preview")
                if (preview != null) {
                    if (preview) {
                        onPreviewStart()
                    } else {
                        onPreviewStop()
                    }
                }
            }
        })
    }

    /**
     * Acts only while the camera has a preview state. With no selected template the save button is
     * hidden; otherwise it is enabled by the template's id and the changed flag.
     */
    private val templateValueChangedCallback = { changed: Boolean ->
        Timber.i("changed: $changed")
        if (ProCameraApi.hasPreviewState()) {
            if (tempTemplate == null) viewModel.showSaveButton.set(false)
            else viewModel.enableSaveButtonByType(tempTemplate?.id, changed)
        }
    }

    /**
     * The tips view takes layout_curves' height. A height of 0 means it has not been laid out yet,
     * and the root scroll view's height is used instead. The control scroll view is then scrolled
     * to the top.
     */
    private fun initCurvesTipsHeight() {
        val layoutParams = tv_curves_tips.layoutParams
        var height = layout_curves.height
        if (height == 0) height = scrollView_root.height
        layoutParams.height = height
        tv_curves_tips.layoutParams = layoutParams
        control.fullScroll(ScrollView.FOCUS_UP)
    }

    private fun initStabilization() {
        viewModel.queryState()
    }

    /**
     * Three cases. If idle, recording or live, a new preview is requested. If preview is already
     * running, it joins by playing at once and, unless restoring, fetches image parameters. Any
     * other state just drops the loading indicator.
     */
    private fun checkAndStartPreview() {
        if (ProCameraApi.isIdleOrRecordOrLive()) {
            viewModel.startPreview()
        } else if (ProCameraApi.hasPreviewState()) {
            play()
            viewModel.showLoading.set(View.GONE)
            // 非恢复时获取图像参数
            if (!isRestore) viewModel.getImageParam()
        } else {
            viewModel.showLoading.set(View.GONE)
        }
    }

    /** 开始播放预览流 */
    fun play() {
        // Posting to iv_thumb's queue delays the source start until the pending UI work finishes.
        // sourceManager is called null-safely, and the URL comes from the view model on each call.
        Timber.i("Insta start")
        iv_thumb.post { mRenderer.sourceManager?.start(SourceFactory.create(viewModel.getPreviewUrl())) }
    }

    /**
     * The stored flag and the icon change together, so toggleStabilization always inverts what is
     * shown.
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
     * Plays the stream and asks for options and BLC state. On a restore entry it clears isRestore
     * first, so a later preview start takes the getImageParam branch. The restore branch also
     * looks up the current template name.
     */
    private fun onPreviewStart() {
        play()
        viewModel.showPreviewLoading.set(View.VISIBLE)
        viewModel.previewStarted = true
        viewModel.getOptions()
        viewModel.getBlcState()
        if (isRestore) {
            Timber.i("onPreviewStart: ")
            // Clearing here, before restoreAfterPreview, keeps a second preview start in the same
            // activity from repeating the restore.
            isRestore = false
            viewModel.restoreAfterPreview()
            initRestoreTemplateName()
        } else {
            viewModel.getImageParam()
        }
    }

    /**
     * Calls the base onBackPressed, skipping this class's override and its template and dialog
     * handling, so the screen closes directly.
     */
    private fun onPreviewStop() {
        super.onBackPressed()
    }

    /**
     * updateTimelapseUI runs before play(), so during a photo-timelapse recording the render model
     * is already hidden when the stream starts.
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
     * In photo-timelapse mode it brings back the render model, the tools and all UI. showHistogram
     * still respects the user's histogram toggle. When an exit-and-stop was requested, preview is
     * stopped last.
     */
    private fun onRecordStop() {
        Timber.i("onRecordStop()")
        if (viewModel.isPhotoTimelapse()) {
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
        if (viewModel.isPhotoTimelapse()) {
            viewModel.toggleAllUI(true)
        }
        if (isStopAndExit) {
            viewModel.stopPreview()
        }
    }

    /**
     * The stop button background marks live as active; the loading indicator shows until frames
     * arrive.
     */
    private fun onLiveStart() {
        play()
        viewModel.showPreviewLoading.set(View.VISIBLE)
        viewModel.takeBackgroundRes.set(R.drawable.btn_take_live_stop)
        viewModel.takeEnabled.set(true)
        viewModel.getOptions()
    }

    /**
     * Restores the live start button and the general UI. When the exit-and-stop button started
     * this, preview is stopped afterwards.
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
     * ThreadMode.MAIN delivers each StateEvent on the UI thread. The toolbar indicators are
     * refreshed before the camera-state sync and the time labels.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStateSyncEvent(stateEvent: StateEvent) {
        // 状态信号同步处理
        updateGps()
        updateMic()
        updateBattery()
        checkCameraState()
        updateRealTime()
    }

    /**
     * Refreshes the recorded and remaining time labels through the view model on every state sync.
     */
    private fun updateRealTime() {
        viewModel.showRecSec()
        viewModel.showLeftSec()
    }

    /**
     * A null GPS state hides the icon. States 0 and 1 share one icon, 2 and 3 have their own, and
     * any other value keeps the previous icon.
     */
    private fun updateGps() {
        // gps 信号更新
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

    private fun updateMic() {
        // micTypeStr is indexed by the sound type, so the type must be a valid index into it.
        if (ProCamera.sndState != null) {//Mic type update
            val type = ProCamera.sndState!!.type
            tvMic.text = viewModel.micTypeStr[type]
        } else {
            Timber.i(": no mic")
            tvMic.text = ""
        }
    }

    /**
     * The icon drawable must be a LevelListDrawable, or the cast throws. Example: level 80 gives
     * drawable level 80, text "80%", and the charge icon shown only while isCharged is true. Level
     * 150 clamps to 100 and "100%", but the second block then hides the battery, charge and
     * percent views.
     */
    private fun updateBattery() {
        //电池电量
        val levelListDrawable = iv_toolbar_battery.drawable as LevelListDrawable
        if (ProCamera.batteryLevel > 100) {
            levelListDrawable.level = 100
            tv_toolbar_percent.text = "100%"
        } else {
            levelListDrawable.level = ProCamera.batteryLevel
            tv_toolbar_percent.text = ProCamera.batteryLevel.toString() + "%"
        }

        //当电量百分比超过100时隐藏电量和电量百分比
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
     * The SD-card live switch sync always runs first. After it, the checks run in a fixed priority
     * and the first one returning true ends the sync. If several states hold at once, a recording
     * state wins over live, and either wins over plain preview. A system error is only logged.
     */
    private fun checkCameraState() {
        //相机状态变化
        // 根据 SD 卡状态同步直播开关
        viewModel.syncLiveSwitchBySdCardState()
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

    /**
     * Handles the idle state. previewStarted makes syncPreviewExit run once per preview, even
     * though idle states keep arriving.
     */
    private fun syncIdleState(): Boolean {
        if (ProCameraApi.isCameraIdle()) {
            // 预览已开始时同步退出预览
            if (viewModel.previewStarted) {
                viewModel.previewStarted = false
                viewModel.syncPreviewExit()
            }
            return true
        }
        return false
    }

    /**
     * A non-blank left or timestamp value is used as the sign that a capture just ended. Photo:
     * clearing left replays the stream and refreshes the thumbnail unless finishing. Clearing
     * timestamp with timelapse now off and photo timelapse selected shows the timelapse icon and,
     * if the overlay was up, restores rendering. Record: clearing left refreshes the video
     * thumbnail. Live: always hides the timestamp.
     */
    private fun syncPreviewState(): Boolean {
        if (ProCameraApi.isPreviewing()) {
            viewModel.syncUpdatePreviewUI()
            // 同步预览播放
            syncPreviewAndPlay()
            when (currentIconPosition) {
                0 -> {
                    // 剩余数不为空时清空并恢复播放
                    if (!viewModel.left.get().isNullOrBlank()) {
                        viewModel.left.set("")
                        play()
                        // 照片单拍更新缩略图
                        if (!isFinishing) {
                            viewModel.getPhotoThumbnail(iv_thumb)
                        }
                    }
                    // 时间戳不为空时清空并恢复 timelapse 相关 UI
                    if (!viewModel.timestamp.get().isNullOrBlank()) {
                        viewModel.timestamp.set("")
                        if (!ProCamera.timelapseEnable) {
                            if (viewModel.isPhotoTimelapse()) {
                                // 显示 timelapse 缩略图
                                showResThumb(R.mipmap.ic_timelapas, iv_thumb)
                                iv_thumb.visibility = View.VISIBLE
                                // 隐藏 timelapse 提示并恢复渲染
                                if (tv_timelapse.visibility == View.VISIBLE) {
                                    // The overlay being visible is what shows that rendering was
                                    // hidden for timelapse, so rendering is restored only in that
                                    // case.
                                    tv_timelapse.visibility = View.GONE
                                    renderModel.setVisible(true)
                                    stopPreviewRender = false
                                    viewModel.showTools.set(View.VISIBLE)
                                    showHistogram()
                                }
                            }
                        }
                    }
                }
                1 -> {
                    if (!viewModel.left.get().isNullOrBlank()) {
                        viewModel.left.set("")
                        if (!isFinishing) {
                            // 录像停止更新缩略图
                            viewModel.getVideoThumbnail(iv_thumb)
                        }
                    }
                }
                2 -> {
                    // 直播模式隐藏时间戳
                    viewModel.showTimestamp.set(false)
                    viewModel.timestamp.set("")
                }
            }
            return true
        }
        return false
    }

    /**
     * While live, it resumes the stream if it had completed, checks the live timer and refreshes
     * the live and save-file UI.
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
     * While recording, the timer check comes first, then a replay if needed, the recording UI, and
     * the video click state.
     */
    private fun syncTakeRecordingState(): Boolean {
        if (ProCameraApi.isTakeRecording()) {
            // 判断定时器状态
            viewModel.checkVideoCountTimerState()
            syncPreviewAndPlay()
            syncUpdateVideoUI()
            viewModel.onIvVideoClicked(true)
            return true
        }
        return false
    }

    /**
     * Replays only after the player has reported completion and the user is not leaving. The flag
     * is cleared first so the replay happens once per completion.
     */
    private fun syncPreviewAndPlay() {
        // 播放完成且未退出页面时重新播放
        if (previewComplete && !isExit) {
            previewComplete = false
            Timber.i("sync player start")
            play()
            viewModel.showPreviewLoading.set(View.VISIBLE)
        }
    }

    /** 录制视频中同步工具栏状态 */
    private fun syncUpdateVideoUI() {
        syncUpdateTimelapseUI()
        viewModel.takeBackgroundRes.set(R.drawable.btn_take_record_stop)
        iv_thumb.visibility = View.GONE
        viewModel.toggleGeneralUI(false)
    }

    /**
     * Acts only while ProCamera.timelapseEnable is true; otherwise recording keeps the live
     * render.
     */
    private fun syncUpdateTimelapseUI() {
        if (ProCamera.timelapseEnable) {
            hideToolsAndRenderModel()
            hideHistogram()
            initTvTimelapseWH()
            viewModel.syncTimelapse()
        }
    }

    /** 初始化 timelapse 高度与 renderer 相同 */
    private fun initTvTimelapseWH() {
        // The overlay takes the same 2:1 height as the small renderer, so a 1080 px wide screen
        // gives 540 px.
        val width = resources.displayMetrics.widthPixels
        val height = width / 2
        tv_timelapse.height = height
        tv_timelapse.visibility = View.VISIBLE
    }

    /** 拍照 timelapse 停止预览画面 */
    private fun updateTimelapseUI() {
        // Only a photo-timelapse recording replaces the render with the overlay; ordinary video
        // recording keeps rendering.
        if (viewModel.isPhotoTimelapse()) {
            if (viewModel.isPhotoTimelapseRecord()) {
                hideToolsAndRenderModel()
                hideHistogram()
                initTvTimelapseWH()
            }
        }
    }

    /**
     * Hides the render model, marks rendering stopped so taps stop toggling tools, and hides the
     * tools and the loading indicator. onRecordStop or the timelapse branch of syncPreviewState
     * undoes this.
     */
    private fun hideToolsAndRenderModel() {
        // 记录或 timelapse 隐藏 renderer
        renderModel.setVisible(false)
        // 记录或 timelapse 隐藏渲染停止标志
        stopPreviewRender = true
        // 记录或 timelapse 隐藏顶部预览工具
        viewModel.showTools.set(View.GONE)
        // 隐藏预览加载圈
        viewModel.showPreviewLoading.set(View.GONE)
    }

    /**
     * An open template list closes first and consumes the press.
     */
    override fun onBackPressed() {
        if (layout_template.visibility == View.VISIBLE) {
            hideTemplateListUI()
            return
        }
        // Anything else is handled only while the toolbar is visible. fullScreenPreview hides it,
        // so back does nothing in full screen.
        if (toolbar_preview.visibility == View.VISIBLE) {
            // 常规 UI 状态，显示正常退出
            if (ProCameraApi.isRecordMask()) {
                // 录像中退弹窗，对话内容更新
                viewModel.showRecordingDialog.set(View.VISIBLE)
                // timelapse 照片拍摄中退出文字不同于录像
                if (viewModel.isPhotoTimelapseRecord()) {
                    viewModel.exitButContinue.set(getString(R.string.exit_but_continue_photoing))
                    viewModel.exitAndStop.set(getString(R.string.exit_and_stop_photoing))
                    viewModel.exitingAlsoStop.set(getString(R.string.exiting_also_stop_photoing))
                } else {
                    viewModel.exitButContinue.set(getString(R.string.exit_but_continue_recording))
                    viewModel.exitAndStop.set(getString(R.string.exit_and_stop_recording))
                    viewModel.exitingAlsoStop.set(getString(R.string.exiting_also_stop_recording))
                }
            } else if (ProCameraApi.isLiveMask()) {
                viewModel.showLivingDialog.set(View.VISIBLE)
            } else if (ProCameraApi.isLiveRecordMask()) {
                viewModel.showLivingDialog.set(View.VISIBLE)
            } else {
                // On a plain exit, a previewing camera is asked to stop, and the screen closes
                // later through onPreviewStop. An idle camera closes at once. Any other state only
                // sets isExit.
                isExit = true
                if (ProCameraApi.isPreviewing()) {
                    viewModel.stopPreview()
                } else if (ProCameraApi.isIdle()) {
                    super.onBackPressed()
                }
            }
        }
    }

    /**
     * Sets up the whole render pipeline. The renderer starts with a fisheye strategy on a planar
     * model and a double screen. Controllers are added to the renderer's manager, and the player
     * and source listeners are installed last.
     */
    private fun initPreview() {

        // The anonymous subclass hooks onPlayerInit, so every player the renderer creates gets the
        // options from initPlayOptions.
        mRenderer = object : Insta360PanoRenderer(applicationContext) {
            override fun onPlayerInit(player: ISurfacePlayer?) {
                initPlayOptions(player)
            }
        }
        // 设置 renderer 高度
        setSurfaceHeight()

        panoramaView.setFrameRate(60.0)
        // RENDERMODE_WHEN_DIRTY makes GLSurfaceView draw only when a render is requested, not
        // continuously.
        panoramaView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY)

        val playerFactory = IPlayerFactory.DefaultPlayerFactory()
        // 渲染效果处理策略
        val strategy = FishEyeStrategy()

        // 渲染模型
        renderModel = PlanarModel(mRenderer.id)

        //屏幕类型
        val screen = DoubleScreen(true)

        //初始化渲染
        mRenderer.init(strategy, playerFactory, renderModel, screen)

        // mRenderer.init runs before the renderer is attached to the view.
        panoramaView.setRenderer(mRenderer)

        //加速度传感器控制器
        headTrackerController = HeadTrackerController(this)
        headTrackerController.setEnabled(false)
        // Registered under its simple class name; the other controllers follow the same keying.
        mRenderer.controllerManager.addController(HeadTrackerController::class.java.simpleName, headTrackerController)

        //手势控制器
        gestureController = GestureController(this, null)
        gestureController.setVerticalEnabled(true)
        gestureController.setEnabled(true)
        gestureController.setOnGestureListener(object : GestureDetector.OnGestureListener {

            override fun onShowPress(e: MotionEvent?) {
            }

            override fun onSingleTapUp(e: MotionEvent?): Boolean {
                // Four tap cases. Rendering in small mode toggles the tools. Rendering stopped in
                // small mode hides the mode controls. In full screen the mode controls toggle.
                // False is returned so the tap is not consumed.
                if (!stopPreviewRender && !isFullScreen) {
                    // 非全屏且正在渲染时切换工具栏显示
                    if (viewModel.showTools.get() == View.VISIBLE) {
                        viewModel.showTools.set(View.GONE)
                    } else {
                        viewModel.showTools.set(View.VISIBLE)
                    }
                } else if (stopPreviewRender && !isFullScreen) {
                    // 渲染已停止时隐藏模式切换
                    do {
                        layout_mode.visibility = View.GONE
                        iv_small.visibility = View.GONE
                    } while (false)
                } else if (layout_mode.visibility == View.VISIBLE) {
                    // 全屏时切换模式按钮的显示
                    layout_mode.visibility = View.GONE
                    iv_small.visibility = View.GONE
                } else {
                    layout_mode.visibility = View.VISIBLE
                    iv_small.visibility = View.VISIBLE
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
        mRenderer.controllerManager.addController(GestureController::class.java.simpleName, gestureController)

        //抓拍控制器，抓拍画面统计亮度直方图
        captureController = CaptureController(mRenderer, 1, 500, 250, CaptureCallback(this))
        // The capture controller starts disabled; only showHistogram turns sampling on.
        mRenderer.controllerManager.addController(CaptureController::class.java.simpleName, captureController)
        captureController.setEnabled(false)

        // The player is initialised before the source listener is attached.
        initPlayer()

        initLoadSourceListener()
    }

    private fun initPlayer() {
        val player = mRenderer.textureHolder.playerDelegate
        // With looping off the player reaches completion at the end of the stream. onCompletion
        // then sets previewComplete, and the next state sync replays the stream.
        player.setLooping(false)
        player.setOnPreparedListener(object : ISurfacePlayer.OnPreparedListener {

            override fun onPrepared(surfacePlayer: ISurfacePlayer) {
                // 准备完成后开始播放
                player.start()
                isStarted = true
            }
        })
        // State changes, completion and FPS reports go to separate listeners; only completion
        // touches this activity's fields here.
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

    /** 设置数据源加载监听 */
    private fun initLoadSourceListener() {
        // Source load results are handled by PreviewLoadSourceListener, which receives this
        // activity.
        mRenderer.sourceManager.setOnLoadSourceListener(PreviewLoadSourceListener(this))
    }

    /**
     * A null player is ignored. Options are set by key: a no-delay hint and a cap of 30 buffered
     * video frames on the realtime packet source.
     */
    fun initPlayOptions(player: ISurfacePlayer?) {
        if (player != null) {
            player.setOption("suggest_no_delay", true)
            // 实时包源最大缓存视频帧数
            player.setOption("realtime_packet_source_max_video_frames", 30)
        }
    }

    /** 缩小模式设置 renderer 高度 */
    private fun setSurfaceHeight() {
        // The small mode uses full width and half of it as height, so a 1080 px wide screen gives
        // 1080×540.
        val width = resources.displayMetrics.widthPixels
        val height = width / 2
        val params = panoramaView.layoutParams as RelativeLayout.LayoutParams
        params.width = width
        params.height = height
        panoramaView.layoutParams = params
    }

    /** 全屏模式设置 renderer 高度 */
    private fun setSurfaceMatchHW() {
        // Full screen uses the display metrics width and height as they are at this moment.
        val width = resources.displayMetrics.widthPixels
        val height = resources.displayMetrics.heightPixels
        val params = panoramaView.layoutParams as RelativeLayout.LayoutParams
        params.width = width
        params.height = height
        panoramaView.layoutParams = params
    }

    /**
     * Leaves full screen. Orientation is forced to portrait and then locked with NOSENSOR. The
     * tools and bottom area come back, the planar model returns, the mode controls are hidden, and
     * the histogram shows again if toggled on.
     */
    fun smallPreview(view: View) {
        isFullScreen = false
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
        headTrackerController.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR)
        headTrackerController.setEnabled(false)
        //小窗时的工具
        setSurfaceHeight()
        toolbar_preview.visibility = View.VISIBLE
        layout_bottom.visibility = View.VISIBLE
        viewModel.showTabs.set(View.VISIBLE)
        control.visibility = View.VISIBLE
        viewModel.showTools.set(View.VISIBLE)
        iv_small.visibility = View.GONE
        changeModel(false)
        do {
            layout_mode.visibility = View.GONE
        } while (false)
        // showHistogram checks the histogram tag, so a user who turned it off stays off.
        showHistogram()
    }

    /**
     * Enters full screen. Chrome is hidden, orientation follows the sensor, the histogram is
     * hidden, and the view fills the display. A spherical model with fisheye is set, and iv_mode's
     * tag is reset to "fisheye" so the next mode click goes to flat.
     */
    fun fullScreenPreview(view: View) {
        isFullScreen = true
        //全屏时隐藏工具栏与底部控制区
        toolbar_preview.visibility = View.GONE
        layout_bottom.visibility = View.GONE
        viewModel.showTabs.set(View.GONE)
        control.visibility = View.GONE
        viewModel.showTools.set(View.GONE)
        iv_small.visibility = View.VISIBLE

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        headTrackerController.setScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR)
        headTrackerController.setEnabled(false)
        hideHistogram()
        setSurfaceMatchHW()
        changeModel(true)
        mRenderer.setRenderEffectStrategyWithAnimation(FishEyeStrategy())
        iv_mode.setBackgroundResource(R.mipmap.play_ic_vfish_n)
        iv_mode.tag = "fisheye"
        layout_mode.visibility = View.VISIBLE
    }

    /**
     * The spherical path returns early when the model is already spherical, so no replacement
     * happens and the controller bindings stay. The planar path always builds a new PlanarModel
     * and unbinds the gesture camera. Each actual swap goes through replaceRenderModel with an
     * empty callback.
     */
    private fun changeModel(full: Boolean) {
        if (full) {
            if (renderModel is SphericalModel) {
                return
            }
            renderModel = SphericalModel(mRenderer.id)
            gestureController.setCamera(renderModel.camera)
            headTrackerController.setHolders(renderModel)
            gestureController.setHolders(renderModel.getLayerAt(0))
        } else {
            renderModel = PlanarModel(mRenderer.id)
            gestureController.setCamera(null)
        }
        mRenderer.replaceRenderModel(renderModel, ACallback { })
    }

    fun onChangeRenderEffectClick(view: View) {
        // view.tag must be a String. The cycle runs fisheye → flat (planar, histogram allowed) →
        // perspective → "littestar", and any other tag falls to the fisheye case. For example,
        // from "perspective" a click sets LittleStarStrategy and the tag "littestar", and the next
        // click returns to fisheye.
        when (view.tag as String) {
            "fisheye" -> {
                changeModel(false)
                view.setBackgroundResource(R.mipmap.preview_ic_tile)
                view.tag = "flat"
                showHistogram()
            }
            "flat" -> {
                changeModel(true)
                val strategy = PerspectiveStrategy()
                mRenderer.setRenderEffectStrategyWithAnimation(strategy)
                view.setBackgroundResource(R.mipmap.preview_ic_perspective)
                view.tag = "perspective"
                hideHistogram()
            }
            "perspective" -> {
                changeModel(true)
                val littleStarStrategy = LittleStarStrategy()
                mRenderer.setRenderEffectStrategyWithAnimation(littleStarStrategy)
                view.setBackgroundResource(R.mipmap.play_ic_vplanet_n)
                view.tag = "littestar"
                hideHistogram()
            }
            else -> {
                changeModel(true)
                val strategy = FishEyeStrategy()
                mRenderer.setRenderEffectStrategyWithAnimation(strategy)
                view.setBackgroundResource(R.mipmap.play_ic_vfish_n)
                view.tag = "fisheye"
                hideHistogram()
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        Timber.i("orientation=${newConfig.orientation}")
        // Only full screen in landscape with the "flat" mode keeps a histogram, a 50 px top
        // padding and the half-height surface. Other full-screen cases fill the display without
        // padding. Small mode is always forced back to portrait at half height.
        if (isFullScreen) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                Timber.i("landscape USER")
                //平铺模式横屏时显示直方图并使用小窗高度
                val renderModelTag = iv_mode.tag
                if (renderModelTag == "flat") {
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
     * Ignored while recording or live. The camera option and the icon both take the inverse of the
     * current flag.
     */
    fun toggleStabilization(view: View) {
        // 录制和直播中不允许更改防抖
        if (!ProCameraApi.isRecordMask() && !ProCameraApi.isLiveMask()) {
            viewModel.setOptions("stabilization", !isStabilization)
            updateStabilizationIcon(!isStabilization)
        }
    }

    /**
     * The VR screen receives the preview player's current volume.
     */
    fun goVr(view: View) {
        val volume = mRenderer.textureHolder.playerDelegate.volume
        VrRouter.open(volume, this)
    }

    /**
     * Only tags "0" and "1" are handled; any other tag leaves the button unchanged.
     */
    fun toggleHistogram(view: View) {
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

    /**
     * The histogram shows only when the user toggle's tag is "1", so layout changes cannot turn on
     * a histogram the user switched off.
     */
    private fun showHistogram() {
        if (iv_histogram.tag == "1") {
            chart.visibility = View.VISIBLE
            captureController.setEnabled(true)
        }
    }

    /**
     * Hiding always disables frame capture as well, so no histogram samples are taken while the
     * chart is gone.
     */
    private fun hideHistogram() {
        chart.visibility = View.GONE
        captureController.setEnabled(false)
    }

    val entries = ArrayList<Entry>()
    /**
     * Rebuilds the line from the colors map over i = 0..256 inclusive, 257 points, using 0 for
     * missing keys. Example: {0:12, 255:40} gives points (0,12) and (255,40), and every other x
     * gets 0. The shared entries list is cleared and refilled on each call.
     */
    internal fun updateChartData(colors: Map<Int, Int>, w: Int, h: Int) {
        entries.clear()
        // The range is inclusive at both ends, so a key of 256 is plotted as well.
        for (i in 0..256) {
            entries.add(Entry(i.toFloat(), (colors[i] ?: 0).toFloat()))
        }
        val dataSet = LineDataSet(entries, "")
        dataSet.setDrawFilled(true)
        dataSet.setDrawCircles(false)
        dataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
        dataSet.lineWidth = 0.1f
        dataSet.circleRadius = 3f
        dataSet.setDrawCircleHole(false)
        dataSet.color = Color.WHITE
        dataSet.fillAlpha = 255
        dataSet.fillColor = Color.WHITE
        dataSet.setDrawValues(false)
        val lineData = LineData(dataSet)
        chart.data = lineData
        val legend = chart.legend
        legend.isEnabled = false
        val xAxis = chart.xAxis
        xAxis.isEnabled = false
        val axisRight = chart.axisRight
        axisRight.isEnabled = false
        val axisLeft = chart.axisLeft
        axisLeft.isEnabled = false
    }

    fun closePreviewRenderer(view: View) {
        closePreview()
    }

    /**
     * Hiding the render model and setting stopPreviewRender changes tap handling until
     * openPreviewRenderer undoes both.
     */
    private fun closePreview() {
        // 关闭渲染
        renderModel.setVisible(false)
        viewModel.togglePreviewRenderer.set(true)
        // 标记渲染已停止
        stopPreviewRender = true
        // 隐藏所有 tools
        viewModel.showTools.set(View.GONE)
        // 隐藏直方图
        hideHistogram()
    }

    /**
     * The exact reverse of closePreview; the histogram returns only if its toggle is on.
     */
    fun openPreviewRenderer(view: View) {
        // 打开渲染
        renderModel.setVisible(true)
        viewModel.togglePreviewRenderer.set(false)
        // 标记渲染已恢复
        stopPreviewRender = false
        // 显示所有 tools
        viewModel.showTools.set(View.VISIBLE)
        // 显示直方图
        showHistogram()
    }

    fun togglePreviewVoice(view: View) {
        val player = mRenderer.textureHolder.playerDelegate
        when {
            // Only exact volumes 0 and 1 toggle; any other value leaves player, icon and saved
            // volume unchanged. The choice is saved in CameraProperty2.playerVolume.
            player.volume == 0f -> {
                player.volume = 1f
                iv_voice.setBackgroundResource(R.mipmap.camera_ic_volume_up)
                iv_voice.tag = "1"
                CameraProperty2.playerVolume = 1f

            }
            player.volume == 1f -> {
                player.volume = 0f
                iv_voice.setBackgroundResource(R.mipmap.camera_ic_volume_off)
                iv_voice.tag = "0"
                CameraProperty2.playerVolume = 0f
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The volume saved in CameraProperty2.playerVolume is reapplied on every start, undoing
        // the mute from onStop. Icons update only for exactly 0 or 1.
        mRenderer.textureHolder.playerDelegate.volume = CameraProperty2.playerVolume
        if (CameraProperty2.playerVolume == 0f) {
            iv_voice.setBackgroundResource(R.mipmap.camera_ic_volume_off)
        } else if (CameraProperty2.playerVolume == 1f) {
            iv_voice.setBackgroundResource(R.mipmap.camera_ic_volume_up)
        }
    }

    /**
     * The player is muted without changing the saved preference.
     */
    override fun onStop() {
        super.onStop()
        // 静音
        mRenderer.textureHolder.playerDelegate.volume = 0f
        // Clearing drops any pending restore-template query.
        compositeDisposable.clear()
    }

    /**
     * Pausing goes through renderPause, which also releases the wake lock.
     */
    override fun onPause() {
        super.onPause()
        renderPause()
    }

    /**
     * The renderer resumes first; returning from calibration then resets its static flag and
     * restarts preview once.
     */
    override fun onResume() {
        super.onResume()

        renderResume()
        Timber.i("onResume: ${CalibrationActivity.isBackFromCalibration}")
        if (CalibrationActivity.isBackFromCalibration) {
            // 退出拼接页面 reset 状态
            CalibrationActivity.isBackFromCalibration = false
            // 重新开始预览
            viewModel.restartPreview()
        }
    }

    /**
     * The save-button state and tab position are stored before teardown. The keyboard listener,
     * view model and renderer are then released, followed by the wake lock.
     */
    override fun onDestroy() {
        // 保存按钮状态与当前图标位置
        CameraProperty2.updateTemplateIconEnabled = viewModel.showSaveButton.get()
        CameraProperty2.iconPosition = currentIconPosition
        unRegistrar.unregister()
        viewModel.onDestroy()
        mRenderer.onDestroy()
        releaseWakeLock()
        super.onDestroy()
    }

    private fun renderResume() {
        if (mRenderPause) {
            // The player is resumed only after it has prepared once. A new wake lock is acquired
            // on every resume.
            if (isStarted && mRenderer.textureHolder.playerDelegate != null) {
                mRenderer.textureHolder.playerDelegate.resume()
            }
            acquireWakeLock(false)
            mRenderPause = false
        }
    }

    /**
     * Mirrors renderResume: it pauses a prepared player and releases the wake lock, then sets the
     * flag so repeat calls do nothing.
     */
    private fun renderPause() {
        if (!mRenderPause) {
            if (isStarted && mRenderer.textureHolder.playerDelegate != null) {
                mRenderer.textureHolder.playerDelegate.pause()
            }
            releaseWakeLock()
            mRenderPause = true
        }
    }

    /**
     * The only call site passes false, so the window-flag branch is unused here. Each call
     * replaces mWakeLock with a newly created bright-screen lock.
     */
    private fun acquireWakeLock(@Suppress("SameParameterValue") isScreenOn: Boolean) {
        if (isScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            @Suppress("DEPRECATION")
            val wakeLock = pm.newWakeLock(PowerManager.ON_AFTER_RELEASE or PowerManager.SCREEN_BRIGHT_WAKE_LOCK,
                    "Insta360Pro")
            mWakeLock = wakeLock
            // A SecurityException from acquire is rethrown as IllegalStateException, which says
            // the WAKE_LOCK permission must be declared in the manifest.
            try {
                wakeLock.acquire()
            } catch (e: SecurityException) {
                throw IllegalStateException("You have to add\n\t" +
                        "<uses-permission android:name=\"android.permission.WAKE_LOCK\"/>\n" +
                        "to your AndroidManifest.xml !")
            }
        }
    }

    /**
     * Releases only a lock that is still held, so repeated calls do not throw.
     */
    private fun releaseWakeLock() {
        if (mWakeLock.isHeld)
            mWakeLock.release()
    }

    /** 编辑 Live Url */
    fun goEditLiveUrl(view: View) {
        // The live URL editor opens only while the live arrow is visible; its result returns as
        // REQUEST_CODE_LIVE.
        if (isCanEditUrl()) {
            EditLiveUrlRouter.openForResultWithTake(viewModel.getLiveUrl(), this)
        }
    }

    /** 直播中不能打开编辑直播链接页面 */
    private fun isCanEditUrl(): Boolean {
        // The arrow's visibility is the only check; live state itself is not read here.
        return iv_live_arrow.visibility == View.VISIBLE
    }

    /**
     * Branches on requestCode only; resultCode is ignored. Template create, update and list
     * results reload the list, and update and list results also clear tempTemplate first.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            TemplateOpActivity2.REQUEST_CODE_CREATE_TEMPLATE -> initTemplateList()
            TemplateOpActivity2.REQUEST_CODE_UPDATE_TEMPLATE -> {
                tempTemplate = null
                initTemplateList()
            }
            TemplateListActivity2.REQUEST_CODE_TEMPLATE_LIST -> {
                tempTemplate = null
                initTemplateList()
            }
            SaveParamsActivity2.REQUEST_CODE_FROM_PREVIEW_LIST -> {
                // A null data intent gives a null code and no alert. A missing extra defaults to
                // 0, which shows the picture message.
                val tipsCode = data?.getIntExtra(SaveParamsActivity2.CUSTOM_TYPE, 0)
                when (tipsCode) {
                    0 -> Alerter.create(this).setText(R.string.set_custom_picture).show()
                    1 -> Alerter.create(this).setText(R.string.set_custom_record).show()
                    2 -> Alerter.create(this).setText(R.string.set_custom_live).show()
                }
            }
            // Request code 1 refreshes BLC state, but only while a preview state exists.
            1 -> if (ProCameraApi.hasPreviewState()) {
                viewModel.getBlcState()
            }
            EditLiveUrlActivity.REQUEST_CODE_LIVE -> viewModel.updateLiveFormatUrl()
        }
    }
}
