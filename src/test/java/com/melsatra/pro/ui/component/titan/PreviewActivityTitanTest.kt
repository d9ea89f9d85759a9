/*
 * Drives PreviewActivityTitan under Robolectric against the CameraServer that CameraStandIn starts
 * for "titan", and checks both the screen's state and the parameters the camera last received for
 * each command. setUp starts the server, connects, and waits until a storage path is known and the
 * camera is idle, so every test begins connected and idle. tearDown takes every activity built
 * through open() down and then stops the server. Tests act by tapping views by id and then poll
 * with waitUntil before asserting on results that arrive later.
 */
package com.melsatra.pro.ui.component.titan

import android.content.Intent
import android.view.View
import com.google.gson.JsonObject
import com.melsatra.pro.viewmodel.titan.LiveStreamViewModelTitan
import com.melsatra.pro.viewmodel.titan.PhotoViewModelTitan
import org.junit.Assert.assertNotNull
import com.melsatra.pro.await
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.model.cache.CameraProperty2
import com.melsatra.pro.model.cache.CameraPropertyTitan
import com.melsatra.pro.ui.component.CalibrationActivity
import com.melsatra.pro.ui.component.VrActivity
import com.melsatra.prosdk.api.bean.OptionsParam
import com.melsatra.pro.AppTestRunner
import com.melsatra.pro.CameraStandIn
import com.melsatra.pro.R
import com.melsatra.pro.execute
import com.melsatra.pro.field
import com.melsatra.pro.speedTested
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
import org.robolectric.android.controller.ActivityController

@RunWith(AppTestRunner::class)
class PreviewActivityTitanTest {

    private lateinit var server: CameraServer
    /**
     * A getter, so server.camera is read on each use after setUp has assigned server; an
     * initialised val would read the lateinit server at construction and throw.
     */
    private val camera get() = server.camera

    @Before
    fun setUp() {
        server = CameraStandIn.start("titan")
        CameraStandIn.connect()
        waitUntil { ProCamera.storagePath != null && ProCameraApi.isCameraIdle() }
    }

    @After
    fun tearDown() {
        // runCatching keeps one controller that fails to pause, stop or destroy from skipping the
        // others or CameraStandIn.stop.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        CameraStandIn.stop(server)
    }

    /**
     * Filled by open(), so tearDown can take each activity down however its test ended.
     */
    private val opened = mutableListOf<ActivityController<PreviewActivityTitan>>()

    /**
     * fromId goes into the from_id extra; started = false skips the preview wait for tests that
     * wait on something else.
     */
    private fun open(fromId: Int, started: Boolean = true): PreviewActivityTitan {
        val intent = Intent(RuntimeEnvironment.getApplication(), PreviewActivityTitan::class.java).putExtra("from_id", fromId)
        // The controller is added to opened before setup() runs create, start and resume, so it is
        // still cleaned up if setup throws.
        val activity = Robolectric.buildActivity(PreviewActivityTitan::class.java, intent).also { opened += it }.setup().get()
        // Both conditions must hold: the view model's preview flag and a camera._getImageParam
        // call having reached the camera.
        if (started) waitUntil { activity.viewModel.previewStarted && camera.lastParameters("camera._getImageParam") != null }
        return activity
    }

    /**
     * findViewById gives null for an id not in the layout, and the test then fails with a
     * NullPointerException at performClick.
     */
    private fun PreviewActivityTitan.tap(id: Int) = findViewById<android.view.View>(id).performClick()

    /**
     * Reads the camera's current value through getOptions; results!! fails the test if the reply
     * has none.
     */
    private fun option(name: String) = ProCameraApi.getOptions(OptionsParam(name, null)).await().results!!["value"]

    @Test
    fun startPreviewThenThumbnailOpensTheAlbum() {
        val activity = open(0)

        // camState is a bit set, so the PREVIEW bit is tested alone, whatever other bits are set.
        assertTrue(camera.camState and Camera.PREVIEW != 0)
        assertEquals("stabilization", camera.lastParameters("camera._getOptions")!!.asJsonObject["property"].asString)
        waitUntil { camera.lastParameters("camera._listFiles") != null }
        activity.tap(R.id.iv_thumb)
        // The album is the intent the thumbnail tap started; nothing else was started before it in
        // this test.
        assertEquals(AlbumActivityTitan::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /** A new titan in the control panel resets the titan's saved settings: its own colour mode, not pro2's. */
    @Test
    fun resettingTheTitanSettingsKeepsThePro2ColourMode() {
        // Both stores are set to 1 first, so the second assert shows whether init also changed
        // CameraProperty2.
        CameraProperty2.colorMode = 1
        CameraPropertyTitan.colorMode = 1
        CameraPropertyTitan.init(RuntimeEnvironment.getApplication())
        assertEquals(CameraPropertyTitan.DEFAULT_COLOR_MODE, CameraPropertyTitan.colorMode)
        assertEquals(1, CameraProperty2.colorMode)
    }

    /** Normal and burst shots with their titan parameters; the new capture's thumbnail is posted. */
    @Test
    fun takesNormalAndBurstPhotosAndPostsTheNewThumbnail() {
        val activity = open(0)
        val vm = activity.viewModel
        fun shoot(mode: Int): JsonObject {
            vm.photoViewModel.mode = mode
            // The picture before the tap is kept so the wait ends only once a new thumbnail is
            // posted and taking is enabled again, which keeps the second shot from starting during
            // the first.
            val before = vm.picture.value
            activity.tap(R.id.iv_take)
            waitUntil { vm.picture.value != before && vm.takeEnabled.get() }
            return camera.lastParameters("camera._takePicture") as JsonObject
        }
        // Gson gives null for a missing member, so a normal shot must send no burst key at all.
        assertEquals(null, shoot(PhotoViewModelTitan.PHOTO_MODE_NORMAL)["burst"])
        assertTrue(shoot(PhotoViewModelTitan.PHOTO_MODE_BURST)["burst"].asJsonObject["enable"].asBoolean)
        assertTrue(vm.picture.value!!.startsWith("http://${CameraServer.HOST}:8000/mnt/sdcard/PIC_"))
    }

    /** The photo timelapse records at the photo interval. */
    @Test
    fun photoTimelapseRecordsAtItsInterval() {
        server.speedTested()
        val activity = open(0)
        activity.viewModel.photoViewModel.mode = PhotoViewModelTitan.PHOTO_MODE_TIMELAPSE
        activity.viewModel.photoViewModel.photoInterval.set(5)
        activity.tap(R.id.iv_take)
        waitUntil { ProCameraApi.isRecordMask() }
        // A photo interval of 5 reaches camera._startRecording as timelapse interval 5000, the set
        // value times 1000.
        assertEquals(5000, (camera.lastParameters("camera._startRecording") as JsonObject)["timelapse"].asJsonObject["interval"].asInt)
        // The second tap on the same button stops the timelapse; the wait checks the camera's
        // RECORD bit clears.
        activity.tap(R.id.iv_take)
        waitUntil { camera.camState and Camera.RECORD == 0 }
    }

    /** Recording asks for the speed test first, records 10-bit H.265, and leaving through the dialog stops it. */
    @Test
    fun recordsTenBitAfterTheSpeedTestAndStopsOnLeaving() {
        val activity = open(1)
        val vm = activity.viewModel
        vm.videoViewModel.tenBitChecked = true
        // With the storage not yet tested, the first tap shows the speed-test prompt instead of
        // recording.
        activity.tap(R.id.iv_take)
        assertEquals(View.VISIBLE, vm.showStorageSpeedTest.get())
        activity.tap(R.id.btn_speed_test)
        waitUntil { vm.showStorageSpeedTestResult.get() == View.VISIBLE }
        // The result is dismissed before waiting, and the flag ProCamera.isStorageSpeedTested is
        // what lets the next tap record.
        vm.dismissNormalSpeedTestResult()
        waitUntil { ProCamera.isStorageSpeedTested }

        activity.tap(R.id.iv_take)
        // Waits for both the camera's record state and the button turning into the stop drawable.
        waitUntil { ProCameraApi.isRecordMask() && vm.takeBackgroundRes.get() == R.drawable.btn_take_record_stop }
        val origin = (camera.lastParameters("camera._startRecording") as JsonObject)["origin"].asJsonObject
        assertEquals(10, origin["bitDepth"].asInt)
        assertEquals("h265", origin["mime"].asString)
        // Back while recording shows the recording dialog instead of finishing.
        activity.onBackPressed()
        assertEquals(View.VISIBLE, vm.showRecordingDialog.get())
        activity.tap(R.id.btn_record_exit_and_stop)
        // camState must equal IDLE, not just lose the RECORD bit, so the preview must have stopped
        // too.
        waitUntil { activity.isFinishing && camera.camState == Camera.IDLE }
    }

    /** The built-in live starts and stops; a stream left through its dialog stops too. */
    @Test
    fun liveStartsAndStops() {
        val activity = open(2)
        activity.viewModel.liveStreamViewModel.mode = LiveStreamViewModelTitan.LIVE_MODE_BUILD_IN
        activity.tap(R.id.iv_take)
        waitUntil { ProCameraApi.hasCameraState(16) }
        assertNotNull(camera.lastParameters("camera._startLive"))
        activity.tap(R.id.iv_take)
        // Stopped means both the app's state check and the camera's LIVE bit are clear.
        waitUntil { !ProCameraApi.hasCameraState(16) && camera.camState and Camera.LIVE == 0 }

        // Leaving a stream through its dialog stops it and the preview
        activity.tap(R.id.iv_take)
        waitUntil { ProCameraApi.hasCameraState(16) }
        activity.onBackPressed()
        assertEquals(View.VISIBLE, activity.viewModel.showLivingDialog.get())
        activity.tap(R.id.btn_live_exit_and_stop)
        waitUntil { activity.isFinishing && camera.camState == Camera.IDLE }
    }

    /** A recording started before the screen opened is picked up with its timer. */
    @Test
    fun resyncsARunningRecording() {
        // Preview and recording are started on the server before the screen exists, so the screen
        // must learn of them itself.
        server.execute("_startPreview")
        server.execute("_startRecording")
        waitUntil { ProCameraApi.isRecordMask() }
        val activity = open(1, started = false)
        waitUntil { activity.viewModel.takeBackgroundRes.get() == R.drawable.btn_take_record_stop }
        waitUntil { activity.viewModel.timestamp.get()?.isNotEmpty() == true }
        // The running recording is found through a camera._queryState call.
        assertNotNull(camera.lastParameters("camera._queryState"))
    }

    @Test
    fun exposurePropertyCurvesStabilizationAudioGainColourModeAndFrameRateReachTheCamera() {
        val activity = open(1)
        val video = activity.viewModel.videoViewModel
        // the camera's stabilization (on) has been read, so the tap turns it off
        waitUntil { field(activity, "isStabilization") == true }

        // One tap each: EV and brightness must rise above 0 and audio gain must reach 65, all read
        // back from the camera through option().
        activity.tap(R.id.iv_right_ev)
        activity.tap(R.id.iv_right_brightness)
        activity.tap(R.id.iv_right_audio_gain)
        activity.tap(R.id.iv_antishake)
        activity.tap(R.id.btn_reset_curves)
        waitUntil { option("ev_bias").asInt > 0 && option("brightness").asInt > 0 && option("audio_gain").asInt == 65 }
        assertFalse(option("stabilization").asBoolean)
        // The curve reset is checked through the gamma field of the last
        // camera._update_gamma_curve call.
        assertEquals("", camera.lastParameters("camera._update_gamma_curve")!!.asJsonObject["gamma"].asString)

        video.colorModeSelection = 1
        // A colour mode change must restart the preview on the camera.
        waitUntil { camera.lastParameters("camera._restartPreview") != null }
        video.videoBaseFrameRateSelection = 4
        // The safe calls keep waiting while no _setSysSetting call or prj_fps key has arrived;
        // selection 4 must arrive as prj_fps 4.
        waitUntil { camera.lastParameters("camera._setSysSetting")?.asJsonObject?.get("prj_fps")?.asInt == 4 }
    }

    @Test
    fun localViewToolsAndVr() {
        val activity = open(1)
        // The fps label shows "30.00 fps" before any tool is tapped.
        waitUntil { activity.findViewById<android.widget.TextView>(R.id.tv_fps).text.toString() == "30.00 fps" }

        activity.tap(R.id.iv_histogram)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.chart).visibility)
        activity.tap(R.id.iv_voice)
        assertEquals("0", activity.findViewById<View>(R.id.iv_voice).tag)
        activity.tap(R.id.iv_fullscreen)
        // Fullscreen hides layout_bottom, and iv_small below brings it back.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_bottom).visibility)
        activity.tap(R.id.iv_mode)
        assertEquals("flat", activity.findViewById<View>(R.id.iv_mode).tag)
        activity.tap(R.id.iv_small)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layout_bottom).visibility)

        activity.tap(R.id.tv_video_calibrate_stitching_effect)
        // nextStartedActivity hands intents out in start order, so this one is the calibration
        // screen and the next one the VR screen.
        val calibrate = shadowOf(activity).nextStartedActivity
        assertEquals(CalibrationActivity.FROM_ACTIVITY_PREVIEW_TITAN, calibrate.getStringExtra(CalibrationActivity.FROM))
        activity.tap(R.id.iv_vr)
        val vr = shadowOf(activity).nextStartedActivity
        assertEquals(VrActivity::class.java.name, vr.component!!.className)
        // Volume 0f follows the iv_voice toggle above; the default of -1f makes a missing extra
        // fail.
        assertEquals(0f, vr.getFloatExtra("volume", -1f))
    }
}
