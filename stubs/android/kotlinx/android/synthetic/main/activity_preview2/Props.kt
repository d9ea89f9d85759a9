/*
 * Stand-in for the Kotlin Android Extensions' synthetic view properties of the layout
 * activity_preview2 (the compiler plugin works only under Gradle): the properties this app's
 * screens read, each a findViewById of the id the layout carries.
 */
package kotlinx.android.synthetic.main.activity_preview2

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.melsatra.insta360.sdk.render.view.PanoramaView
import com.melsatra.pro.R
import com.melsatra.pro.ui.widget.CatmullRomView

/**
 * Each read calls findViewById again, unlike the plugin's properties on an activity, which cache
 * the view they find.
 */
val Activity.btn_create: Button
    get() = findViewById(R.id.btn_create)

val Activity.btn_live_exit_and_continue: Button
    get() = findViewById(R.id.btn_live_exit_and_continue)

val Activity.btn_live_exit_and_stop: Button
    get() = findViewById(R.id.btn_live_exit_and_stop)

val Activity.btn_record_exit_and_continue: Button
    get() = findViewById(R.id.btn_record_exit_and_continue)

val Activity.btn_record_exit_and_stop: Button
    get() = findViewById(R.id.btn_record_exit_and_stop)

/**
 * This property, and control, iv_antishake, iv_histogram, iv_mode, iv_small, iv_voice,
 * layout_bottom, layout_mode, recyclerView and tv_timelapse below, each read an id other than its
 * own name (here chart_histogram), unlike the plugin, whose property reads the view whose id is
 * its name.
 */
val Activity.chart: LineChart
    get() = findViewById(R.id.chart_histogram)

val Activity.control: ScrollView
    get() = findViewById(R.id.scroll_view_exposure_histogram)

val Activity.curves_chart: CatmullRomView
    get() = findViewById(R.id.curves_chart)

val Activity.et_photo_timelapse_interval: EditText
    get() = findViewById(R.id.et_photo_timelapse_interval)

val Activity.iv_antishake: ImageView
    get() = findViewById(R.id.iv_flip)

val Activity.iv_back: ImageView
    get() = findViewById(R.id.iv_back)

val Activity.iv_histogram: ImageView
    get() = findViewById(R.id.iv_mode)

val Activity.iv_live_arrow: ImageView
    get() = findViewById(R.id.iv_live_arrow)

val Activity.iv_mode: ImageView
    get() = findViewById(R.id.layout_control)

val Activity.iv_plus_template: ImageView
    get() = findViewById(R.id.iv_plus_template)

val Activity.iv_setting_template: ImageView
    get() = findViewById(R.id.iv_setting_template)

val Activity.iv_small: ImageView
    get() = findViewById(R.id.iv_focus)

val Activity.iv_take: ImageView
    get() = findViewById(R.id.iv_take)

val Activity.iv_template_back: ImageView
    get() = findViewById(R.id.iv_template_back)

val Activity.iv_thumb: ImageView
    get() = findViewById(R.id.iv_thumb)

val Activity.iv_toolbar_battery: ImageView
    get() = findViewById(R.id.iv_toolbar_battery)

val Activity.iv_toolbar_charge: ImageView
    get() = findViewById(R.id.iv_toolbar_charge)

val Activity.iv_toolbar_gps: ImageView
    get() = findViewById(R.id.iv_toolbar_gps)

val Activity.iv_voice: ImageView
    get() = findViewById(R.id.iv_setting)

val Activity.layout_bottom: LinearLayout
    get() = findViewById(R.id.iv_lock_ae)

val Activity.layout_curves: View
    get() = findViewById(R.id.layout_curves)

val Activity.layout_mode: RelativeLayout
    get() = findViewById(R.id.layout_parameter_tab)

val Activity.layout_template: RelativeLayout
    get() = findViewById(R.id.layout_template)

val Activity.panoramaView: PanoramaView
    get() = findViewById(R.id.preview_view)

val Activity.recyclerView: RecyclerView
    get() = findViewById(R.id.pb_shooting_countdown)

val Activity.scrollView_root: RelativeLayout
    get() = findViewById(R.id.scrollView_root)

val Activity.toolbar_preview: View
    get() = findViewById(R.id.toolbar_preview)

val Activity.tvMic: TextView
    get() = findViewById(R.id.tvMic)

val Activity.tv_create_tips: TextView
    get() = findViewById(R.id.tv_create_tips)

val Activity.tv_curves_tips: TextView
    get() = findViewById(R.id.tv_curves_tips)

val Activity.tv_live_calibrate_stitching_effect: TextView
    get() = findViewById(R.id.tv_live_calibrate_stitching_effect)

val Activity.tv_timelapse: TextView
    get() = findViewById(R.id.iv_close_thumb)

val Activity.tv_toolbar_percent: TextView
    get() = findViewById(R.id.tv_toolbar_percent)

val Activity.tv_type: TextView
    get() = findViewById(R.id.tv_type)

val Activity.tv_video_calibrate_stitching_effect: TextView
    get() = findViewById(R.id.tv_video_calibrate_stitching_effect)
