/*
 * Stand-in for the Kotlin Android Extensions' synthetic view properties of the layout
 * activity_app_settings (the compiler plugin works only under Gradle): the properties this app's
 * screens read, each a findViewById of the id the layout carries.
 */
package kotlinx.android.synthetic.main.activity_app_settings

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.pro.R

val Activity.layout_clear_cache: View
    get() = findViewById(R.id.layout_clear_cache)

val Activity.recyclerView: RecyclerView
    get() = findViewById(R.id.recyclerView)
