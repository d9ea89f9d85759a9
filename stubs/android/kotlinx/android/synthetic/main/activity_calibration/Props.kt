/*
 * Stand-in for the Kotlin Android Extensions' synthetic view properties of the layout
 * activity_calibration (the compiler plugin works only under Gradle): the properties this app's
 * screens read, each a findViewById of the id the layout carries.
 */
package kotlinx.android.synthetic.main.activity_calibration

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.melsatra.insta360.sdk.render.view.PanoramaView
import com.melsatra.pro.R

val Activity.btn_again: Button
    get() = findViewById(R.id.btn_again)

val Activity.btn_restore: Button
    get() = findViewById(R.id.btn_restore)

val Activity.btn_start: Button
    get() = findViewById(R.id.btn_start)

val Activity.iv_back: ImageView
    get() = findViewById(R.id.iv_back)

val Activity.iv_stereo: ImageView
    get() = findViewById(R.id.iv_stereo)

val Activity.layout_yes_no: RelativeLayout
    get() = findViewById(R.id.layout_yes_no)

val Activity.panoramaView: PanoramaView
    get() = findViewById(R.id.panorama_view)

val Activity.pb_preview_loading: ProgressBar
    get() = findViewById(R.id.pb_preview_loading)

val Activity.tv_done: LinearLayout
    get() = findViewById(R.id.tv_done)

val Activity.tv_restore_origin_offset: TextView
    get() = findViewById(R.id.tv_restore_origin_offset)

val Activity.tv_tips: TextView
    get() = findViewById(R.id.tv_tips)

val Activity.tv_toolbar_done: TextView
    get() = findViewById(R.id.tv_toolbar_done)
