/*
 * Runs one set of template tests for each camera model. The abstract class takes the machine name
 * passed to CameraStandIn, the template model key (null for pro1), the model's preview, editor,
 * list and send screens, and the id of the preview's template strip. Every test starts from an
 * empty template database and a connected idle camera, and builds its screens itself with start.
 * Results are checked in the database through templates() or on the camera through option and
 * lastParameters. A screen launched by another is not run by Robolectric, so the tests take the
 * started intent from shadowOf and build the next screen from it. The subclasses only bind these
 * parameters, so JUnit runs every inherited test once per model.
 */
package com.melsatra.pro.ui.component.template

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.pro.AppTestRunner
import com.melsatra.pro.CameraStandIn
import com.google.gson.JsonParser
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
import com.melsatra.pro.ui.component.titan.PreviewActivityTitan
import com.melsatra.pro.ui.component.titan.SaveParamsActivityTitan
import com.melsatra.pro.ui.component.titan.TemplateListActivityTitan
import com.melsatra.pro.ui.component.titan.TemplateOpActivityTitan
import com.melsatra.pro.waitUntil
import com.melsatra.prosdk.api.bean.OptionsParam
import com.melsatra.stubs.CameraServer
import com.melsatra.template.Template
import com.melsatra.template.TemplateDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The template jobs of one camera model, through its preview, template and send screens. */
@RunWith(AppTestRunner::class)
abstract class TemplatesTest(
    private val machine: String,
    private val model: String?,
    private val preview: Class<out Activity>,
    private val op: Class<out Activity>,
    private val list: Class<out Activity>,
    private val save: Class<out Activity>,
    private val strip: Int = R.id.recyclerView,
) {
    private lateinit var server: CameraServer
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Built on first use, in setUp, once the test application exists.
     */
    private val repository by lazy { TemplateRepositoryImpl(TemplateDatabase.getInstance(app)) }
    /**
     * Blocks on the query for this class's model and fails on a null result.
     */
    private fun templates() = FetchAllTemplateInteract(repository).queryAllTemplate(model).await()!!

    @Before
    fun setUp() {
        // The database is wiped before the camera starts, so counts only see templates made within
        // the same test.
        repository.deleteAllTemplates().await()
        server = CameraStandIn.start(machine)
        CameraStandIn.connect()
        waitUntil { ProCameraApi.isCameraIdle() }
    }

    /** Started screens, closed after each test so no preview left behind reacts to the next test's camera state. */
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Closed newest first. runCatching stops one screen that fails to wind down from skipping
        // the rest and the server stop.
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        CameraStandIn.stop(server)
    }

    /**
     * The controller is registered before setup, so even a screen whose setup throws is closed in
     * tearDown.
     */
    private fun <T : Activity> start(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).also { started += it }.setup().get()

    private fun preview(fromId: Int): Activity {
        val activity = start(preview, Intent(app, preview).putExtra("from_id", fromId))
        // Waits for previewing and an image-parameter read, so option values are the camera's own
        // before tests compare against them.
        waitUntil { ProCameraApi.isPreviewing() && server.camera.lastParameters("camera._getImageParam") != null }
        return activity
    }

    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

    /** Taps create on the preview and saves the template under [name] in the screen it opens. */
    private fun create(preview: Activity, name: String): Activity {
        preview.tap(R.id.btn_create)
        val next = shadowOf(preview).nextStartedActivityForResult
        // The editor must be started for result with request code 100, the same value the first
        // test checks as its result code.
        assertEquals(100, next.requestCode)
        val activity = start(op, next.intent)
        activity.findViewById<EditText>(R.id.et_template_name).apply { requestFocus(); setText(name) }
        activity.tap(R.id.btn_template_save)
        return activity
    }

    /**
     * Waits for the editor to finish, which the tests take as the template having been saved.
     */
    private fun created(preview: Activity, name: String) = create(preview, name).also { op -> waitUntil { op.isFinishing } }

    private fun Activity.item(position: Int, id: Int = R.id.recyclerView): View {
        val recycler = findViewById<RecyclerView>(id)
        // Waits until the adapter has the position. It then measures and lays out the list at 1080
        // by 1920, because view holders exist only after a layout; without one, the !! below would
        // fail.
        waitUntil { recycler.adapter!!.itemCount > position }
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        return recycler.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Blocks for the reply and fails if the results or the value is missing.
     */
    private fun option(name: String) = ProCameraApi.getOptions(OptionsParam(name, null)).await().results!!["value"].asInt

    /**
     * type takes the same number as the preview's from_id the templates were made on.
     */
    private fun openList(type: Int) = start(list, Intent(app, list).putExtra("type", type))

    @Test
    fun createFromThePreviewRefusesATakenNameOfTheSameType() {
        val first = created(preview(1), "dusk")
        assertEquals(100, shadowOf(first).resultCode)
        // A template made from the video preview is saved under the name dusk with type 1.
        val saved = templates().single()
        assertEquals("dusk" to 1, saved.name to saved.type)

        preview(0) // the preview now shows photo; the check follows the screen's own (video) type
        // Reusing the first editor's intent keeps its video type while the same name is tried
        // again.
        val second = start(op, first.intent)
        second.findViewById<EditText>(R.id.et_template_name).apply { requestFocus(); setText("dusk") }
        second.tap(R.id.btn_template_save)
        // A duplicate name yields the template_name_exist toast, the editor stays open and no
        // second template is stored.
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
        // Two photo templates and one video template; the list opened on type 1 shows v first.
        val list = openList(1)
        assertEquals("v", list.item(0).findViewById<TextView>(R.id.tv_template_name).text.toString())

        // On the photo tab, after its second row is in, select all and the confirmed delete must
        // remove p1 and p2 and keep v.
        list.tap(R.id.layout_photo)
        list.item(1)
        list.tap(R.id.iv_select)
        list.tap(R.id.iv_select_all)
        list.tap(R.id.iv_delete_all)
        list.window.decorView.findViewById<View>(R.id.btn_delete).performClick()
        waitUntil { templates().map { it.name } == listOf("v") }
    }

    @Test
    fun applyFromTheStripThenOverwriteTheCurrentTemplate() {
        val preview = preview(0)
        // The camera's values before any change; the template saved next holds these.
        val (brightness, ev) = option("brightness") to option("ev_bias")
        created(preview, "noon")
        // One right tap raises brightness by one and another moves EV, so the camera now differs
        // from the template.
        preview.tap(R.id.iv_right_brightness)
        preview.tap(R.id.iv_right_ev)
        waitUntil { option("brightness") == brightness + 1 && option("ev_bias") != ev }

        // Opening the strip and tapping its first item must put both values back.
        preview.tap(R.id.tv_template_name)
        preview.item(0, strip).performClick()
        waitUntil { option("brightness") == brightness && option("ev_bias") == ev }

        // A further brightness tap and set-custom overwrite the single template, whose stored
        // property.brightness becomes the raised value.
        preview.tap(R.id.iv_right_brightness)
        preview.tap(R.id.iv_set_custom)
        waitUntil { JsonParser().parse(templates().single().content).asJsonObject["property"].asJsonObject["brightness"].asInt == brightness + 1 }
    }

    @Test
    fun detailsRenameAndDeleteFromTheList() {
        created(preview(2), "live")
        val list = openList(2)

        // The info icon opens the editor for result with request code 101, on the existing
        // template.
        list.item(0).findViewById<View>(R.id.iv_template_info).performClick()
        val started = shadowOf(list).nextStartedActivityForResult
        assertEquals(101, started.requestCode)
        val rename = start(op, started.intent)
        rename.findViewById<EditText>(R.id.et_template_name).apply { requestFocus(); setText("live 2") }
        rename.tap(R.id.btn_template_save)
        // Renaming saves over the same template, so there is still exactly one, now named live 2.
        waitUntil { rename.isFinishing && templates().single().name == "live 2" }

        // A copy of the info intent carries the renamed template, read back from the database, as
        // its template extra.
        val delete = start(op, Intent(started.intent).putExtra("template", templates().single()))
        delete.tap(R.id.btn_template_delete)
        delete.window.decorView.findViewById<View>(R.id.btn_confirm)?.performClick() // pro1/pro2 ask first
        waitUntil { delete.isFinishing && templates().isEmpty() }
    }

    @Test
    fun sendAsCustomPresetFromTheListAndFromThePreview() {
        val preview = preview(1)
        created(preview, "rec")
        val list = openList(1)

        // The send icon starts the model's send screen for result with 10001. Saving finishes it
        // with result code 10001 and a custom_type of 1, the type the template was made with.
        list.item(0).findViewById<View>(R.id.iv_template_send).performClick()
        val started = shadowOf(list).nextStartedActivityForResult
        assertEquals(10001, started.requestCode)
        val send = start(save, started.intent)
        send.tap(R.id.btn_save)
        waitUntil { send.isFinishing }
        assertEquals(10001, shadowOf(send).resultCode)
        assertEquals(1, shadowOf(send).resultIntent.getIntExtra("custom_type", -1))
        // The camera must now hold a custom _startRecording preset with an origin block.
        assertNotNull(server.camera.getCustom("camera._startRecording")!!.asJsonObject["origin"])

        // From the preview's strip, the same send icon uses request code 10000 instead.
        preview.tap(R.id.tv_template_name)
        preview.item(0, strip).findViewById<View>(R.id.iv_template_send).performClick()
        assertEquals(10000, shadowOf(preview).nextStartedActivityForResult.requestCode)
    }
}

/**
 * pro1 templates have no model key, so templates() queries with null.
 */
class TemplatesPro1Test : TemplatesTest("pro", null, PreviewActivity::class.java, TemplateOpActivity::class.java,
        TemplateListActivity::class.java, SaveParamsActivity::class.java)

/**
 * pro2's template strip is found under pb_shooting_countdown rather than recyclerView.
 */
class TemplatesPro2Test : TemplatesTest("pro2", Template.MODEL_PRO2, PreviewActivity2::class.java, TemplateOpActivity2::class.java,
        TemplateListActivity2::class.java, SaveParamsActivity2::class.java, R.id.pb_shooting_countdown)

/**
 * Titan keeps the default strip id.
 */
class TemplatesTitanTest : TemplatesTest("titan", Template.MODEL_TITAN, PreviewActivityTitan::class.java, TemplateOpActivityTitan::class.java,
        TemplateListActivityTitan::class.java, SaveParamsActivityTitan::class.java)
