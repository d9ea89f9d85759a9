/*
 * PreviewActivity runs the camera preview screen: onCreate copies intent extras into the shared
 * PreviewViewModel.currentIconPosition and the activity fields, then builds the view models,
 * charts and preview, and registers a keyboard listener. A curves chart edits gamma control
 * points. Those points are kept as a string in CameraProperty.controlPoints, and the curve is sent
 * to curvesViewModel as Base64 of the chart's Y bytes. Templates come from TemplateRepository
 * through Rx queries that are observed on the main thread. The selected template is the one whose
 * id matches the stored id in Constants for the current icon position, and these subscriptions are
 * collected in compositeDisposable.
 */
package com.melsatra.pro.component

import android.databinding.DataBindingUtil
import android.graphics.PointF
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.widget.EditText
import com.melsatra.pro.Constants
import com.melsatra.pro.R
import com.melsatra.pro.ViewUpdateEventObservable
import com.melsatra.pro.adapter.TemplateAdapter
import com.melsatra.pro.api.CameraProperty
import com.melsatra.pro.api.ProCamera
import com.melsatra.pro.component.base.BaseActivity
import com.melsatra.pro.databinding.ActivityPreviewBinding
import com.melsatra.pro.extensions.initCps
import com.melsatra.pro.listener.CameraListener
import com.melsatra.pro.listener.LiveListener
import com.melsatra.pro.listener.PreviewListener
import com.melsatra.pro.listener.RecordListener
import com.melsatra.pro.repository.TemplateRepository
import com.melsatra.pro.utils.GsonUtils
import com.melsatra.pro.viewmodel.CurvesViewModel
import com.melsatra.pro.viewmodel.PreviewViewModel
import com.melsatra.template.Curves
import com.melsatra.template.Template
import com.changjiashuai.modalview.exts.dip2px
import io.reactivex.BackpressureStrategy
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_preview.*
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar
import timber.log.Timber
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * Implements the camera, preview, live and record listener interfaces; the fields below hold state
 * shared by the click handlers, the chart callbacks and the Rx consumers.
 */
class PreviewActivity : BaseActivity(), CameraListener, PreviewListener, LiveListener, RecordListener {
    private var isRestore: Boolean = false
    /**
     * Selected template: cleared by initSelectedTemplate, set by updateSelectedState or
     * initRestoreTemplateName, and passed to viewModel.updateTemplate even when it is null.
     */
    private var currentTemplate: Template? = null
    private lateinit var binding: ActivityPreviewBinding
    private lateinit var viewModel: PreviewViewModel
    private lateinit var curvesViewModel: CurvesViewModel
    private var isExit: Boolean = false
    private lateinit var unRegistrar: Unregistrar
    private lateinit var liveFormats: java.util.ArrayList<String>
    private lateinit var liveProjections: java.util.ArrayList<String>
    /**
     * Holds the template query subscriptions created by initTemplateList and
     * initRestoreTemplateName.
     */
    private val compositeDisposable = CompositeDisposable()
    private val adapter = TemplateAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_preview)

        // currentIconPosition lives on PreviewViewModel's companion, not on this instance, so
        // other code reading it sees this value; showTemplate maps 0, 1 and 2 to the photo, record
        // and live template labels.
        PreviewViewModel.currentIconPosition = intent.extras.getInt("from_id", 0)
        isRestore = intent.extras.getBoolean("is_restore", false)

        liveFormats = intent.extras.getStringArrayList("live_format")
        liveProjections = intent.extras.getStringArrayList("projection")
        initViewModel()
        viewModel.initTakeIconState()
        viewModel.initTabUI()
        viewModel.initTabContentUI()
        initVideoUIWithInterval()

        initChart()
        initCurvesChart()

        /**
         * init ProCamera Preview Session
         */
        initPreview()

        /**
         * 初始化参数
         */
        checkAndStartPreview()

        // initStabilization runs only when the camera state is neither 10 nor 40.
        if (ProCamera.cameraState.currentCameraState != 10
            && ProCamera.cameraState.currentCameraState != 40) {
            initStabilization()
        }

        initRecyclerView()

        initListener()

        isExit = false
        // Closing the soft keyboard rechecks the timelapse interval field; unRegistrar keeps the
        // handle needed to remove this listener.
        unRegistrar = KeyboardVisibilityEvent.registerEventListener(this, object : KeyboardVisibilityEventListener {
            override fun onVisibilityChanged(isOpen: Boolean) {
                if (!isOpen) {
                    checkTimelpaseInterval()
                }
            }
        })
    }

    private fun initCurvesChart() {
        initCurvesData()
        // Chart update events use LATEST backpressure and pass through a 30 ms debounce, so a
        // burst of touch events yields only the last one, emitted once the chart has been quiet
        // for 30 ms; the result is delivered to subscriber on the main thread.
        ViewUpdateEventObservable(curves_chart)
                .toFlowable(BackpressureStrategy.LATEST)
                .debounce(30, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }

    private fun updateGammaCurve() {
        // A curve with exactly four control points is handled as a reset; any other count sends
        // the Y bytes as Base64 without line breaks, and nothing is sent if the chart returns null
        // bytes.
        if (curves_chart.getMControlPoints().size == 4) {
            CameraProperty.controlPoints = ""
            curves_chart.reset()
            initCurvesData()
            curvesViewModel.updateGammaCurve("")
        } else {
            val yByteArray: ByteArray? = curves_chart.getYByteArray()
            yByteArray?.let {
                val str = Base64.encodeToString(yByteArray, Base64.NO_WRAP)
                curvesViewModel.updateGammaCurve(str)
            }
        }
    }

    fun onUndo(view: View) {
        // The value is marked changed only when history exists, so an undo with nothing to undo
        // does not mark it dirty; undo() is called either way.
        if (curves_chart.hasHistory()) {
            curvesViewModel.setValueChanged(true)
        }
        curves_chart.undo()
    }

    fun onCancelPoint(view: View) {
        // As with undo, the changed flag is set only when a point is selected, while
        // removeControlPointAt is always called.
        if (curves_chart.hasSelectControlPoint()) {
            curvesViewModel.setValueChanged(true)
        }
        curves_chart.removeControlPointAt()
    }

    private fun initCurvesData() {
        // The chart size is a fixed 240 by 180 dp, converted to pixels for this device.
        val curvesWidth: Int = dip2px(240f)
        val curvesHeight: Int = dip2px(180f)
        curves_chart.setTouchCallback {
            curvesViewModel.setValueChanged(true)
        }
        curves_chart.setCurvesWidth(curvesWidth)
        curves_chart.setCurvesHeight(curvesHeight)

        // An empty stored string loads the points from initCps(); any other string is parsed by
        // GsonUtils into a thread-safe list.
        if (CameraProperty.controlPoints == "") {
            curves_chart.setData(initCps())
        } else {
            val cps: CopyOnWriteArrayList<PointF> = GsonUtils.string2ControlPoints(CameraProperty.controlPoints)

            curves_chart.setData(cps)
        }
    }

    fun onResetClick(view: View) {
        // This check uses isNotBlank while initCurvesData compares with "", so a whitespace-only
        // value is cleared here without setting the changed flag.
        if (CameraProperty.controlPoints.isNotBlank()) {
            curvesViewModel.setValueChanged(true)
        }
        CameraProperty.controlPoints = ""
        curves_chart.reset()
        initCurvesData()
        curvesViewModel.updateGammaCurve("")
    }

    fun updateTemplate(view: View) {
        Timber.i("updateTemplate() currentTemplate=$currentTemplate")

        // The Curves saved with a template carry both the serialized control points and the
        // chart's undo history.
        val cps: String = GsonUtils.controlPoints2String(curves_chart.getMControlPoints())
        val undoControlPoints = curves_chart.getUndoHistory()
        val curves = Curves(cps, undoControlPoints)
        val timelapseInterval: EditText = findViewById(R.id.et_video_timelapse_interval)
        // An empty or non-numeric interval field falls back to the stored interval.
        val timeInterval: Int = timelapseInterval.text.toString().toIntOrNull() ?: CameraProperty.videoInterval.toInt()
        viewModel.updateTemplate(currentTemplate, curves, curves_chart.getYByteArray(), timeInterval)
    }

    fun showTemplate(view: View) {
        // This toggles the list: VISIBLE hides it and GONE loads and shows it; INVISIBLE falls
        // through both checks and nothing happens.
        if (layout_template.visibility == View.VISIBLE) { // 隐藏

            hideTemplateListUI()
        } else {
            if (layout_template.visibility == View.GONE) { // 显示

                initTemplateList()
                showTemplateListUI()

                // Positions other than 0, 1 and 2 leave tv_type unchanged.
                when (PreviewViewModel.currentIconPosition) {
                    0 -> tv_type.setText(R.string.photo_template_type)
                    1 -> tv_type.setText(R.string.record_template_type)
                    2 -> tv_type.setText(R.string.live_template_type)
                }
            }
        }
    }

    /**
     * 初始化模板列表
     */
    private fun initTemplateList() {
        // Each item from queryAllTemplate is discarded and replaced through flatMap by the
        // type-filtered query for the current icon position, so only that list reaches the
        // consumer.
        val disposable = TemplateRepository.queryAllTemplate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { TemplateRepository.queryAllTemplateByType(PreviewViewModel.currentIconPosition) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { list: MutableList<Template> ->
                    if (list.isEmpty()) { // 没有正确的模板
                        // With no templates of this type, the plus icon is hidden and
                        // toggleCrateButton receives true.
                        iv_plus_template.visibility = View.GONE

                        toggleCrateButton(true)

                    } else {
                        iv_plus_template.visibility = View.VISIBLE
                        toggleCrateButton(false)

                        // Both the data and the selection map are cleared before adding, so the
                        // map's indices line up with the new list.
                        adapter.clearData()
                        adapter.mSelectedMap.clear()
                        adapter.addData(ArrayList(list))
                        initSelectedTemplate()
                    }
                }, Consumer<Throwable> {
                    // Query failures are only logged; the list UI is left as it was.
                    Timber.e("initTemplateList(): XdbException , msg=${it.message}")
                })

        compositeDisposable.add(disposable)
    }

    /**
     * Every index is first marked unselected. Each template whose id equals the stored selected id
     * for the current position is marked selected, and if several match, currentTemplate ends as
     * the last one. With no match, currentTemplate stays null.
     */
    private fun initSelectedTemplate() {
        currentTemplate = null
        var index: Int = 0
        adapter.mDatas.forEach {
            val template = it as Template
            adapter.mSelectedMap.put(index, false)
            when (PreviewViewModel.currentIconPosition) {
                0 -> {
                    if (template.id == Constants.photoSelectedTemplateId) {
                        updateSelectedState(index, template)
                    }
                }

                1 -> {
                    if (template.id == Constants.videoSelectedTemplateId) {
                        updateSelectedState(index, template)
                    }

                }
                2 -> {
                    if (template.id == Constants.liveSelectedTemplateId) {
                        updateSelectedState(index, template)
                    }
                }
            }
            index++
        }
    }

    private fun updateSelectedState(index: Int, template: Template) {
        // Scrolls to the matched row and refreshes the whole adapter once for each match.
        adapter.mSelectedMap.put(index, true)
        recyclerView.scrollToPosition(index)
        currentTemplate = template
        adapter.notifyDataSetChanged()
    }

    private fun initRestoreTemplateName() {
        val disposable = TemplateRepository.queryAllTemplateByType(PreviewViewModel.currentIconPosition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { list: MutableList<Template> ->
                    for (template in list) {
                        val id = template.id
                        // This matches against all three stored ids, whatever the current type;
                        // because of the break, the first matching template in list order sets the
                        // name and currentTemplate.
                        if (id == Constants.photoSelectedTemplateId
                                || id == Constants.videoSelectedTemplateId
                                || id == Constants.liveSelectedTemplateId) {
                            viewModel.templateName.set(template.name)
                            currentTemplate = template
                            break
                        }
                    }
                    // With no match, the update-template flag is turned off, and
                    // showSetCustomEnabled always mirrors the flag's final value.
                    if (currentTemplate == null) {
                        CameraProperty.updateTemplateIconEnabled = false
                    }
                    viewModel.showSetCustomEnabled.set(CameraProperty.updateTemplateIconEnabled)
                }, Consumer<Throwable> {
                    Timber.e("initRestoreTemplateName(): XdbException , msg=${it.message}")
                }, Action {
                    Timber.i("initRestoreTemplateName(): none template is selected")
                })
        compositeDisposable.add(disposable)
    }
}
