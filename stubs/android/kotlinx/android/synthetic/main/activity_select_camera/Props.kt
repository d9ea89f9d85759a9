/*
 * Stand-in for the Kotlin Android Extensions' synthetic view properties of the layout
 * activity_select_camera (the compiler plugin works only under Gradle): the properties this app's
 * screens read, each a findViewById of the id the layout carries.
 */
package kotlinx.android.synthetic.main.activity_select_camera

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.melsatra.pro.R

val Activity.iv_pro: View
    get() = findViewById(R.id.iv_pro)

val Activity.iv_pro2: View
    get() = findViewById(R.id.iv_pro2)

val Activity.toolbar: Toolbar
    get() = findViewById(R.id.toolbar)
