/*
 * Stand-in for the Kotlin Android Extensions' synthetic view properties of the layout
 * activity_template_list (the compiler plugin works only under Gradle): the properties this app's
 * screens read, each a findViewById of the id the layout carries.
 */
package kotlinx.android.synthetic.main.activity_template_list

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.pro.R

val Activity.iv_close_select_menu: ImageView
    get() = findViewById(R.id.iv_close_select_menu)

val Activity.iv_delete_all: ImageView
    get() = findViewById(R.id.iv_delete_all)

val Activity.iv_select: ImageView
    get() = findViewById(R.id.iv_select)

val Activity.iv_select_all: ImageView
    get() = findViewById(R.id.iv_select_all)

val Activity.layout_live: View
    get() = findViewById(R.id.layout_live)

val Activity.layout_photo: View
    get() = findViewById(R.id.layout_photo)

val Activity.layout_select_menu: View
    get() = findViewById(R.id.layout_select_menu)

val Activity.layout_video: View
    get() = findViewById(R.id.layout_video)

val Activity.recyclerView: RecyclerView
    get() = findViewById(R.id.recyclerView)

val Activity.toolbar: Toolbar
    get() = findViewById(R.id.toolbar)
