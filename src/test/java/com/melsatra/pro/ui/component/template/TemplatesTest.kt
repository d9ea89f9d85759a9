package com.melsatra.pro.ui.component.template

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.pro.AppTestRunner
import com.melsatra.pro.CameraStandIn
import com.melsatra.pro.R
import com.melsatra.pro.await
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.manager.interact.template.FetchAllTemplateInteract
import com.melsatra.pro.repository.impl.TemplateRepositoryImpl
import com.melsatra.pro.ui.component.pro1.PreviewActivity
import com.melsatra.pro.ui.component.pro1.SaveParamsActivity
import com.melsatra.pro.ui.component.pro1.TemplateListActivity
import com.melsatra.pro.ui.component.pro1.TemplateOpActivity
import com.melsatra.pro.ui.component.pro2.PreviewActivity2
import com.melsatra.pro.ui.component.pro2.SaveParamsActivity2
import com.melsatra.pro.ui.component.pro2.TemplateListActivity2
import com.melsatra.pro.ui.component.pro2.TemplateOpActivity2
import com.melsatra.pro.waitUntil
import com.melsatra.stubs.CameraServer
import com.melsatra.template.Template
import com.melsatra.template.TemplateDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The template jobs J37 and J39 of one camera model, through its preview, template and send screens. */
@RunWith(AppTestRunner::class)
abstract class TemplatesTest(
    private val machine: String,
    private val model: String?,
    private val preview: Class<out Activity>,
    private val op: Class<out Activity>,
    private val list: Class<out Activity>,
    private val save: Class<out Activity>,
) {
    private lateinit var server: CameraServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val repository by lazy { TemplateRepositoryImpl(TemplateDatabase.getInstance(app)) }
    private fun templates() = FetchAllTemplateInteract(repository).queryAllTemplate(model).await()!!

    @Before
    fun setUp() {
        repository.deleteAllTemplates().await()
        server = CameraStandIn.start(machine)
        CameraStandIn.connect()
        waitUntil { ProCameraApi.isCameraIdle() }
    }

    @After
    fun tearDown() = CameraStandIn.stop(server)

    private fun <T : Activity> start(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get()

    private fun preview(fromId: Int): Activity {
        val activity = start(preview, Intent(app, preview).putExtra("from_id", fromId))
        waitUntil { ProCameraApi.isPreviewing() && server.camera.lastParameters("camera._getImageParam") != null }
        return activity
    }

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    /** Taps create on the preview and saves the template under [name] in the screen it opens. */
    private fun create(preview: Activity, name: String): Activity {
        preview.tap(R.id.btn_create)
        val started = shadowOf(preview).nextStartedActivityForResult
        assertEquals(100, started.requestCode)
        val activity = start(op, started.intent)
        activity.findViewById<EditText>(R.id.et_template_name).apply { requestFocus(); setText(name) }
        activity.tap(R.id.btn_template_save)
        return activity
    }

    private fun created(preview: Activity, name: String) = create(preview, name).also { op -> waitUntil { op.isFinishing } }

    private fun Activity.item(position: Int): View {
        val recycler = findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { recycler.adapter!!.itemCount > position }
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun openList(type: Int) = start(list, Intent(app, list).putExtra("type", type))

    @Test
    fun createFromThePreviewRefusesATakenNameOfTheSameType() {
        val first = created(preview(1), "dusk")
        assertEquals(100, shadowOf(first).resultCode)
        val saved = templates().single()
        assertEquals("dusk" to 1, saved.name to saved.type)

        preview(0) // the preview now shows photo; the check follows the screen's own (video) type
        val second = start(op, first.intent)
        second.findViewById<EditText>(R.id.et_template_name).apply { requestFocus(); setText("dusk") }
        second.tap(R.id.btn_template_save)
        waitUntil { ShadowToast.getTextOfLatestToast() == second.getString(R.string.template_name_exist) }
        assertFalse(second.isFinishing)
        assertEquals(1, templates().size)
    }

    @Test
    fun listTabsSelectAllAndDelete() {
        val photo = preview(0)
        created(photo, "p1")
        created(photo, "p2")
        created(preview(1), "v")
        val list = openList(1)
        assertEquals("v", list.item(0).findViewById<TextView>(R.id.tv_template_name).text.toString())

        list.tap(R.id.layout_photo)
        list.item(1)
        list.tap(R.id.iv_select)
        list.tap(R.id.iv_select_all)
        list.tap(R.id.iv_delete_all)
        list.window.decorView.findViewById<View>(R.id.btn_delete).performClick()
        waitUntil { templates().map { it.name } == listOf("v") }
    }
}

class TemplatesPro1Test : TemplatesTest("pro", null, PreviewActivity::class.java, TemplateOpActivity::class.java,
        TemplateListActivity::class.java, SaveParamsActivity::class.java)

class TemplatesPro2Test : TemplatesTest("pro2", Template.MODEL_PRO2, PreviewActivity2::class.java, TemplateOpActivity2::class.java,
        TemplateListActivity2::class.java, SaveParamsActivity2::class.java)
