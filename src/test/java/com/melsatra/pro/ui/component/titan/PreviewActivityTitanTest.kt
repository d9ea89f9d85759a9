package com.melsatra.pro.ui.component.titan

import android.content.Intent
import android.view.View
import com.melsatra.pro.await
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.ui.component.CalibrationActivity
import com.melsatra.pro.ui.component.VrActivity
import com.melsatra.prosdk.api.bean.OptionsParam
import com.melsatra.pro.AppTestRunner
import com.melsatra.pro.CameraStandIn
import com.melsatra.pro.R
import com.melsatra.pro.waitUntil
import com.melsatra.stubs.Camera
import com.melsatra.stubs.CameraServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class PreviewActivityTitanTest {

    private lateinit var server: CameraServer
    private val camera get() = server.camera

    @Before
    fun setUp() {
        server = CameraStandIn.start("titan")
        CameraStandIn.connect()
        waitUntil { ProCameraApi.isCameraIdle() }
    }

    @After
    fun tearDown() = CameraStandIn.stop(server)

    private fun open(fromId: Int): PreviewActivityTitan {
        val intent = Intent(RuntimeEnvironment.getApplication(), PreviewActivityTitan::class.java).putExtra("from_id", fromId)
        val activity = Robolectric.buildActivity(PreviewActivityTitan::class.java, intent).setup().get()
        waitUntil { activity.viewModel.previewStarted && camera.lastParameters("camera._getImageParam") != null }
        return activity
    }

    private fun PreviewActivityTitan.tap(id: Int) = findViewById<android.view.View>(id).performClick()

    private fun option(name: String) = ProCameraApi.getOptions(OptionsParam(name, null)).await().results!!["value"]

    @Test
    fun exposurePropertyCurvesStabilizationAudioGainColourModeAndFrameRateReachTheCamera() {
        val activity = open(1)
        val video = activity.viewModel.videoViewModel

        activity.tap(R.id.iv_right_ev)
        activity.tap(R.id.iv_right_brightness)
        activity.tap(R.id.iv_right_audio_gain)
        activity.tap(R.id.iv_antishake)
        activity.tap(R.id.btn_reset_curves)
        waitUntil { option("ev_bias").asInt > 0 && option("brightness").asInt > 0 && option("audio_gain").asInt == 65 }
        assertFalse(option("stabilization").asBoolean)
        assertEquals("", camera.lastParameters("camera._update_gamma_curve")!!.asJsonObject["gamma"].asString)

        video.colorModeSelection = 1
        waitUntil { camera.lastParameters("camera._restartPreview") != null }
        video.videoBaseFrameRateSelection = 4
        waitUntil { camera.lastParameters("camera._setSysSetting") != null }
        assertEquals(4, camera.lastParameters("camera._setSysSetting")!!.asJsonObject["prj_fps"].asInt)
    }

    @Test
    fun localViewToolsAndVr() {
        val activity = open(1)

        activity.tap(R.id.iv_histogram)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.chart).visibility)
        activity.tap(R.id.iv_voice)
        assertEquals("0", activity.findViewById<View>(R.id.iv_voice).tag)
        activity.tap(R.id.iv_fullscreen)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_bottom).visibility)
        activity.tap(R.id.iv_mode)
        assertEquals("flat", activity.findViewById<View>(R.id.iv_mode).tag)
        activity.tap(R.id.iv_small)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_bottom).visibility)

        activity.tap(R.id.tv_video_calibrate_stitching_effect)
        val calibrate = shadowOf(activity).nextStartedActivity
        assertEquals(CalibrationActivity.FROM_ACTIVITY_PREVIEW_TITAN, calibrate.getStringExtra(CalibrationActivity.FROM))
        activity.tap(R.id.iv_vr)
        val vr = shadowOf(activity).nextStartedActivity
        assertEquals(VrActivity::class.java.name, vr.component!!.className)
        assertEquals(0f, vr.getFloatExtra("volume", -1f))
    }
}
