/*
 * Stand-in for the Kotlin Android Extensions' synthetic view properties of the layout
 * activity_save_params (the compiler plugin works only under Gradle): the properties this app's
 * screens read, each a findViewById of the id the layout carries.
 */
package kotlinx.android.synthetic.main.activity_save_params

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.melsatra.pro.R

val Activity.btn_cancel: Button
    get() = findViewById(R.id.btn_cancel)

val Activity.btn_save: Button
    get() = findViewById(R.id.btn_save)

val Activity.imageView: ImageView
    get() = findViewById(R.id.imageView)

val Activity.iv_back: ImageView
    get() = findViewById(R.id.iv_back)

val Activity.tv_tip1: TextView
    get() = findViewById(R.id.tv_tip1)
