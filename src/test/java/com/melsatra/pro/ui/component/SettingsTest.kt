/*
 * Runs DeviceSettingActivity, InfoActivity, CalibrationActivity and BlcActivity against a
 * CameraServer started through CameraStandIn. Every effect is checked by reading the camera back
 * with command, which calls the server directly and not through the app. The settings tests start
 * from openSettings, which forces the speaker off so the screen's first state is known. The
 * calibration and BLC tests connect on their own and wait until ProCameraApi reports the camera
 * idle. server is lateinit and assigned by every test, because tearDown stops it without a check.
 */
package com.melsatra.pro.ui.component

import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.melsatra.pro.AppTestRunner
import com.melsatra.pro.CameraStandIn
import com.melsatra.pro.R
import com.melsatra.pro.execute
import com.melsatra.pro.waitUntil
import com.melsatra.stubs.CameraServer
import com.melsatra.stubs.OpenApiServer
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.model.cache.CameraProperty
import com.google.gson.JsonNull
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Device settings, camera info, stitching and black-level calibration against the camera stand-in. */
@RunWith(AppTestRunner::class)
class SettingsTest {

    private lateinit var server: CameraServer

    @After
    fun tearDown() = CameraStandIn.stop(server)

    /**
     * Returns the "results" object of a direct command, or an empty JsonObject when there is none.
     * setting() on a missing key therefore throws instead of yielding a value.
     */
    private fun command(name: String, parameters: String = "{}") = server.execute(name, parameters).getAsJsonObject("results") ?: JsonObject()

    /**
     * Reads one integer system setting, e.g. 1 or 0 for a switch.
     */
    private fun setting(key: String) = command("_getSysSetting")[key].asInt

    private fun switch(activity: DeviceSettingActivity, id: Int) = activity.findViewById<SwitchCompat>(id)

    /** Connects to a [machine] camera whose speaker is off, and opens the device settings as the control panel does. */
    private fun openSettings(machine: String): DeviceSettingActivity {
        server = CameraStandIn.start(machine)
        val sys = CameraStandIn.connect().sysInfoResult!!
        // The speaker is forced to 0 before the screen opens. The first wait then has a known
        // target, and the factory reset later has a visible change to make.
        command("_setSysSetting", """{"speaker":0}""")
        // The list follows the control panel's order. The last entry is a fixed app version that
        // InfoActivity must show exactly as given.
        val infos = arrayListOf(sys.sn, sys.romVersion, sys.httpVersion, sys.proServiceVersion, sys.serverVersion, "1.0.0")
        val activity = Robolectric.buildActivity(DeviceSettingActivity::class.java, Intent().putStringArrayListExtra("infos", infos))
            .setup().get()
        waitUntil { !switch(activity, R.id.sw_speaker).isChecked }
        return activity
    }

    @Test
    fun pro2ReadsAndChangesEachSettingResetsAndShowsTheInfo() {
        val activity = openSettings("pro2")
        // Each switch click must change its key. The stored value must then match the switch's
        // checked state, as 1 or 0.
        for ((id, key) in listOf(R.id.sw_speaker to "speaker", R.id.sw_led to "light_on", R.id.sw_gyro to "gyro_on",
                R.id.sw_video_fragment to "video_fragment", R.id.sw_bottom_logo to "set_logo")) {
            val before = setting(key)
            switch(activity, id).performClick()
            // The test waits for a change, not a value, because each setting may start at either 0
            // or 1.
            waitUntil { setting(key) != before }
            assertEquals(if (switch(activity, id).isChecked) 1 else 0, setting(key))
        }
        // flicker 60Hz, image centre lens 2, spatial audio: each position is sent as 1
        for ((id, position, key) in listOf(Triple(R.id.sp_frequency, 1, "flicker"),
                Triple(R.id.sp_stitched_image_center, 1, "image_center"), Triple(R.id.sp_audio_type, 2, "aud_spatial"))) {
            // Passing false to setSelection changes the spinner without animation, and the
            // listener still sends the new value.
            activity.findViewById<Spinner>(id).setSelection(position, false)
            waitUntil { setting(key) == 1 }
        }
        // After spatial audio is chosen, aud_on also reads 1.
        assertEquals(1, setting("aud_on"))
        // the fan level (pro2 firmware with the automatic level): "Auto" goes out as the fan switch's own fan_on
        activity.findViewById<Spinner>(R.id.sp_fan_level).setSelection(2, false)
        waitUntil { setting("fan_on") == 2 }

        // The factory settings come back and are shown
        activity.findViewById<View>(R.id.btn_reset_to_factory).performClick()
        // The reset is complete when the forced-off speaker is on again and flicker is back to 0.
        waitUntil { switch(activity, R.id.sw_speaker).isChecked && setting("flicker") == 0 }
        // The last _setSysSetting sent carries reset_all set to 1.
        assertEquals(1, server.camera.lastParameters("camera._setSysSetting")!!.asJsonObject["reset_all"].asInt)

        // The camera info lists the six values the settings screen was given
        activity.findViewById<View>(R.id.layout_backup_restore_setting).performClick()
        // The intent this click started is built into InfoActivity, so it carries the same infos
        // list.
        val info = Robolectric.buildActivity(InfoActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = info.findViewById<RecyclerView>(R.id.recyclerView)
        // The list is measured and laid out by hand at 1080 by 1920 so the RecyclerView binds its
        // rows. Without layout, findViewHolderForAdapterPosition returns null for all six.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val values = (0 until 6).map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tv_value).text.toString() }
        assertEquals(listOf("PRO20000001", "1.4.0", "1.0", "1.0", "1.0", "1.0.0"), values)
    }

    @Test
    fun pro1TogglesTheFanAndOpensBlcOnlyWithEnoughBattery() {
        val activity = openSettings("pro")
        switch(activity, R.id.sw_fan).performClick()
        // On pro1, the fan is a switch, and turning it off stores fan_on as 0.
        waitUntil { setting("fan_on") == 0 }

        // Each level is awaited in ProCamera.batteryLevel, so the click sees the polled value. At
        // 5 the BLC entry starts nothing; at 80 it opens BlcActivity.
        server.camera.setBattery(5, false)
        waitUntil { com.melsatra.pro.manager.camera.ProCamera.batteryLevel == 5 }
        activity.findViewById<View>(R.id.layout_blc).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        server.camera.setBattery(80, false)
        waitUntil { com.melsatra.pro.manager.camera.ProCamera.batteryLevel == 80 }
        activity.findViewById<View>(R.id.layout_blc).performClick()
        assertEquals(BlcActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun calibrationRecordsItsStatisticRestartsThePreviewAndRestoresTheOffsets() {
        server = CameraStandIn.start("pro2")
        CameraStandIn.connect()
        waitUntil { ProCameraApi.isCameraIdle() }
        // Port 0 lets this OpenApiServer take a free port. The openapi domain is then pointed at
        // it, so the calibration statistic lands in this instance's records.
        val statistics = OpenApiServer(0).apply { start() }
        RetrofitUrlManager.getInstance().putDomain("openapi", "http://${CameraServer.HOST}:${statistics.port}")
        // The offsets are read before the screen opens, to compare with after each restore.
        val saved = command("_getOffset")
        val intent = Intent().putExtra(CalibrationActivity.FROM, CalibrationActivity.FROM_ACTIVITY_PREVIEW_2)
            .putExtra(CalibrationActivity.TYPE, CalibrationActivity.VIDEO)
        val activity = Robolectric.buildActivity(CalibrationActivity::class.java, intent).setup().get()
        // Entering the screen restarts the preview and loads offset_pano_4_3 into the cache.
        waitUntil { server.camera.lastParameters("camera._restartPreview") != null && CameraProperty.offset_pano_4_3 != "" }

        activity.findViewById<View>(R.id.btn_start).performClick()
        waitUntil { activity.findViewById<View>(R.id.layout_yes_no).visibility == View.VISIBLE }
        assertEquals("pano", server.camera.lastParameters("camera._calibration")!!.asJsonObject["mode"].asString)
        // A calibration run changes the camera's offsets.
        assert(command("_getOffset") != saved)
        waitUntil { statistics.records.any { it["event"].asString == "calibration" } }
        // single() also requires that exactly one record arrived. Its type parameter is the VIDEO
        // passed in the intent.
        assertEquals(CalibrationActivity.VIDEO, statistics.records.single()["data"].asJsonObject["parameter"].asJsonObject["type"].asString)
        statistics.stop()

        // The offsets read on entry go back, then the factory ones; each restarts the preview
        activity.findViewById<View>(R.id.btn_restore).performClick()
        waitUntil { command("_getOffset") == saved }
        // The test calibrates again directly so the factory restore has a change to undo. After
        // the restore the offsets again equal those read on entry.
        command("_calibration")
        activity.findViewById<View>(R.id.tv_restore_origin_offset).performClick()
        waitUntil { command("_getOffset") == saved }
        // The factory restore is sent as _setOffset with using_factory_offset true.
        assertEquals(true, server.camera.lastParameters("camera._setOffset")!!.asJsonObject["using_factory_offset"].asBoolean)
        waitUntil { activity.findViewById<View>(R.id.tv_tips).visibility == View.GONE }
    }

    @Test
    fun blcRunsAndResetsWithItsResult() {
        server = CameraStandIn.start("pro")
        CameraStandIn.connect()
        waitUntil { ProCameraApi.isCameraIdle() }
        val activity = Robolectric.buildActivity(BlcActivity::class.java).setup().get()
        waitUntil { ProCameraApi.hasCameraState(8) }
        activity.findViewById<View>(R.id.btn_blc).performClick()
        waitUntil { activity.findViewById<View>(R.id.btn_blc_confirm) != null }
        // The confirm button appears only with the result, and the text shows success.
        assertEquals(activity.getString(R.string.blc_calibration_success), activity.findViewById<TextView>(R.id.tv_blc_result_tips).text.toString())
        // A run sends _calibrationBlc with JSON null as its parameters. The reset below sends the
        // same command with reset true.
        assertEquals(JsonNull.INSTANCE, server.camera.lastParameters("camera._calibrationBlc"))
        activity.findViewById<View>(R.id.btn_blc_confirm).performClick()
        assert(activity.findViewById<View>(R.id.btn_blc).isEnabled)

        waitUntil { ProCameraApi.isIdleOrPreview() }
        activity.findViewById<View>(R.id.tv_reset_blc).performClick()
        // The reset link is disabled while the reset runs, so being enabled again marks the end.
        waitUntil { activity.findViewById<View>(R.id.tv_reset_blc).isEnabled }
        assertEquals(true, server.camera.lastParameters("camera._calibrationBlc")!!.asJsonObject["reset"].asBoolean)
    }
}
