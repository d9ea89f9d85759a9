/*
 * Runs the camera preview screen, with its template list, shooting controls, exit choices for live
 * and record sessions, and a static chart. Taps on template list items either apply a template
 * through PreviewViewModel or open SaveParamsActivity or TemplateOpActivity for results. Applying,
 * listing or creating templates first asks viewModel.isCanApplyTemplate(), and shows the busy
 * alert when it returns false. The templateClicked flag links an item tap to the later hiding of
 * the list. viewModel is lateinit, so it must be assigned before any listener installed here
 * fires.
 */
package com.melsatra.pro.component

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.melsatra.pro.R
import com.melsatra.pro.adapter.TemplateAdapter
import com.melsatra.pro.api.CameraProperty
import com.melsatra.pro.api.ProCamera
import com.melsatra.pro.component.base.BaseActivity
import com.melsatra.pro.listener.CameraListener
import com.melsatra.pro.listener.LiveListener
import com.melsatra.pro.listener.PreviewListener
import com.melsatra.pro.listener.RecordListener
import com.melsatra.pro.viewmodel.PreviewViewModel
import com.melsatra.pro.widget.CatmullRomView
import com.melsatra.template.Template
import com.github.mikephil.charting.charts.LineChart
import com.makeramen.roundedimageview.RoundedImageView
import com.tapadoo.alerter.Alerter
import timber.log.Timber

class PreviewActivity : BaseActivity(), LiveListener, RecordListener, PreviewListener, CameraListener {

    /**
     * Both are built along with the activity instance, using it as context, and initRecyclerView
     * attaches this same layout manager.
     */
    private val adapter       = TemplateAdapter()
    private val layoutManager = LinearLayoutManager(this)

    private lateinit var viewModel: PreviewViewModel

    /**
     * hideTemplateListUI passes this value to updateTemplateName, and passes its id, which is null
     * while no template is set, to enableCustomIconByType.
     */
    private var currentTemplate: Template? = null
    /**
     * Set by an applying item tap and cleared in hideTemplateListUI, so the custom icon is
     * disabled once per hide after a template was applied, not on every hide.
     */
    private var templateClicked = false
    /**
     * Becomes true once either exit-and-stop button has called its stop method on the view model.
     */
    private var isStopAndExit   = false

    private fun initRecyclerView() {
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = layoutManager
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be loaded, so the list requires that
        // resource.
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_list_divider)!!
        dividerItemDecoration.setDrawable(drawable)
        recyclerView.addItemDecoration(dividerItemDecoration)
        recyclerView.adapter = adapter

        // The order matters: the flag is set before applyTemplate, so hiding the list later knows
        // a template changed, and custom settings are switched off before the selection is
        // redrawn.
        adapter.setItemClickCallback { _, _, model ->
            if (viewModel.isCanApplyTemplate()) {
                Timber.i("changed: click template:")
                templateClicked = true
                viewModel.applyTemplate(model)
                viewModel.showSetCustomEnabled.set(false)
                initSelectedTemplate()
            } else {
                // Logs the camera state that blocked the template, which helps when the busy alert
                // appears unexpectedly.
                Timber.i("apply template error state: ${ProCamera.cameraState.currentCameraState}")
                Alerter.create(this)
                    .setText(getString(R.string.camera_busy_tip))
                    .show()
            }
        }

        // The value 10000 goes out both as the "from_activity" extra and as the request code, so
        // the opened screen and the returning result both carry the same origin marker.
        adapter.setSendClickCallback { _, _, model ->
            val bundle = Bundle()
            bundle.putInt("from_activity", 10000)
            bundle.putParcelable("template", model)
            val intent = Intent(this, SaveParamsActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, 10000)
        }

        // Type 1 with request code 101 opens an existing template, which is kept apart from
        // request code 100, the one used to create a new template.
        adapter.setInfoClickCallback { _, _, model ->
            val bundle = Bundle()
            bundle.putInt("type", 1)
            bundle.putParcelable("template", model)
            val intent = Intent(this, TemplateOpActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, 101)
        }
    }

    private fun hideTemplateListUI() {
        findViewById<RelativeLayout>(R.id.layout_template).visibility = View.GONE
        if (templateClicked) {
            templateClicked = false
            viewModel.enableCustomIconByType(currentTemplate?.id, false)
        }
        // Runs on every hide, whether or not a template was clicked, so the shown name always
        // follows currentTemplate.
        viewModel.updateTemplateName(currentTemplate)
    }

    private fun goToCreateNewTemplate() {
        val curvesChart = findViewById<CatmullRomView>(R.id.curves_chart)
        val listGraph = curvesChart.getYByteArray()
        // An empty or non-numeric interval field falls back to the stored interval.
        val interval  = findViewById<EditText>(R.id.et_video_timelapse_interval).text.toString().toIntOrNull() ?: CameraProperty.videoInterval.toInt()

        // The curve's control points, undo history and sampled Y bytes go into the bundle with the
        // interval; if createBundle returns null, TemplateOpActivity still starts, but with no
        // extras.
        val bundle = viewModel.createBundle(curvesChart.mControlPoints,curvesChart.undoHistory,listGraph,interval)
        val intent = Intent(this, TemplateOpActivity::class.java)
        if (bundle != null) {
            intent.putExtras(bundle)
        }
        startActivityForResult(intent, 100)
    }

    private fun showTemplateListUI() {
        findViewById<RelativeLayout>(R.id.layout_template).visibility = View.VISIBLE
        // Each time the panel opens, the view model is asked to refresh its exposure mode data.
        viewModel.needUpdateExposureModeArray()
    }

    /**
     * true swaps the template list for the create button and its tip, and false restores the list.
     */
    private fun toggleCrateButton(visibility:Boolean) {
        val btnCreate = findViewById<Button>(R.id.btn_create)
        val tvCreateTips = findViewById<TextView>(R.id.tv_create_tips)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        if(visibility) {
            btnCreate.visibility = View.VISIBLE
            tvCreateTips.visibility = View.VISIBLE
            // The string takes one placeholder, filled with the mode word: position 0 gives photo,
            // 1 gives video and 2 gives live. Any other position leaves the tip text as it was.
            val tips:String = getString(R.string.create_and_save_parameter_to_a_new_template)
            when(PreviewViewModel.currentIconPosition) {
                0 -> {
                    tvCreateTips.text = tips.format(getString(R.string.little_photo))
                }
                1 -> {
                    tvCreateTips.text = tips.format(getString(R.string.little_video))
                }
                2 -> {
                    tvCreateTips.text = tips.format(getString(R.string.little_live))
                }
            }
            recyclerView.visibility = View.GONE
        } else {
            btnCreate.visibility = View.GONE
            tvCreateTips.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
        }
    }

    private fun initChart() {
        val chart = findViewById<LineChart>(R.id.chart)
        chart.setDrawGridBackground(true)
        // The ARGB string gives black whose leading byte lowers opacity, so the grid stays
        // semi-transparent over the preview.
        chart.setGridBackgroundColor(Color.parseColor("#4D000000"))
        chart.description.isEnabled = false
        // disable touch gestures
        chart.setTouchEnabled(false)
        // disable scaling and dragging
        chart.isDragEnabled = false
        // All touch, drag and scale input is off, so the chart only displays data.
        chart.setScaleEnabled(false)
    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { onBackPressed() }
        // Both stop buttons record isStopAndExit only after the view model's stop call, while both
        // continue buttons share one handler.
        findViewById<Button>(R.id.btn_live_exit_and_stop).setOnClickListener { viewModel.onExitAndStopLive(); isStopAndExit = true }
        findViewById<Button>(R.id.btn_live_exit_and_continue).setOnClickListener { onExitAndContinue() }
        findViewById<Button>(R.id.btn_record_exit_and_stop).setOnClickListener { viewModel.onExitAndStopRecord(); isStopAndExit = true }
        findViewById<Button>(R.id.btn_record_exit_and_continue).setOnClickListener { onExitAndContinue() }

        findViewById<ImageView>(R.id.iv_take).setOnClickListener {
            // The field holds seconds and is turned into milliseconds, e.g. 5 becomes 5000;
            // empty or non-numeric text falls back to the stored interval.
            val timeInterval = (findViewById<EditText>(R.id.et_video_timelapse_interval).text.toString().toLongOrNull() ?: CameraProperty.videoInterval)*1000
            // The current renderer's player delegate goes with the interval, so the view model
            // decides whether this tap starts or stops the capture.
            viewModel.toggleAction(mRenderer.textureHolder.playerDelegate, timeInterval)
        }

        findViewById<RoundedImageView>(R.id.iv_thumb).setOnClickListener {
            startActivity(Intent(this, AlbumActivity::class.java))
        }

        findViewById<Button>(R.id.btn_create).setOnClickListener { createNewTemplate() }
        findViewById<ImageView>(R.id.iv_plus_template).setOnClickListener { createNewTemplate() }
        // The current icon position becomes the "type" extra, so the list screen opens filtered to
        // photo, video or live; request code 10 identifies its result.
        findViewById<ImageView>(R.id.iv_setting_template).setOnClickListener {
            if (viewModel.isCanApplyTemplate()) {
                val bundle = Bundle()
                bundle.putInt("type", PreviewViewModel.currentIconPosition)
                val intent = Intent(this, TemplateListActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, 10)
            } else {
                Alerter.create(this)
                    .setText(getString(R.string.camera_busy_tip))
                    .show()
            }
        }
        findViewById<ImageView>(R.id.iv_template_back).setOnClickListener { hideTemplateListUI() }

        // Runs only after every listener above has been installed.
        validateLongShutter()
    }

    /**
     * Shared by the create button and the plus icon, so both ask the same busy check before
     * opening the creation screen.
     */
    private fun createNewTemplate(){
        if (viewModel.isCanApplyTemplate()) {
            goToCreateNewTemplate()
        } else {
            Alerter.create(this).setText(getString(R.string.camera_busy_tip)).show()
        }
    }
}
