/*
 * Exercises the pro1 PreviewActivity against a "pro" CameraServer. It covers preview start, the
 * BLC prompt, restore, photo modes, recording with the storage speed test, timelapse, live modes,
 * image controls, leaving, and local view tools. setUp registers the test on EventBus and
 * connects, then waits for a first StateEvent so that polling is running before any screen opens.
 * open builds each screen with from_id and is_restore extras, keeps its controller in opened for
 * tearDown, and waits until the view model reports preview. Checks read the camera's last received
 * parameters with params, or query it directly with command and option, bypassing the app.
 */
package com.melsatra.pro.ui.component.pro1

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer
import com.melsatra.pro.AppTestRunner
import com.melsatra.pro.CameraStandIn
import com.melsatra.pro.R
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.model.cache.CameraProperty
import com.melsatra.pro.ui.component.BlcActivity
import com.melsatra.pro.ui.component.EditLiveUrlActivity
import com.melsatra.pro.ui.component.VrActivity
import com.melsatra.pro.viewmodel.pro1.LiveStreamViewModel
import com.melsatra.pro.viewmodel.pro1.PhotoViewModel
import com.melsatra.pro.viewmodel.pro1.VideoViewModel
import com.melsatra.pro.field
import com.melsatra.pro.speedTested
import com.melsatra.pro.waitUntil
import com.melsatra.stubs.Camera
import com.melsatra.stubs.CameraServer
import com.melsatra.pro.base.bus.event.StateEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(AppTestRunner::class)
class PreviewActivityTest {

    private lateinit var server: CameraServer
    private val camera get() = server.camera
    /**
     * Holds the controller of every screen opened, so tearDown can pause, stop and destroy each
     * one. runCatching keeps one failing teardown from skipping the rest.
     */
    private val opened = mutableListOf<ActivityController<PreviewActivity>>()
    /**
     * Counts StateEvents received while the test is registered. setUp only needs the count to be
     * above zero.
     */
    private var polls = 0

    @Subscribe
    fun onStateEvent(event: StateEvent) {
        polls++
    }

    @Before
    fun setUp() {
        // The test is registered before connecting, so the first state event after the connect is
        // not missed.
        EventBus.getDefault().register(this)
        server = CameraStandIn.start("pro")
        CameraStandIn.connect()
        waitUntil { polls > 0 }
    }

    @After
    fun tearDown() {
        // The screens are torn down before the test unregisters and the camera stops.
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        EventBus.getDefault().unregister(this)
        CameraStandIn.stop(server)
    }

    private fun open(fromId: Int, restore: Boolean = false): PreviewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PreviewActivity::class.java)
                .putExtra("from_id", fromId).putExtra("is_restore", restore)
        val activity = Robolectric.buildActivity(PreviewActivity::class.java, intent).also { opened += it }.setup().get()
        waitUntil { activity.viewModel.preview.value == true }
        return activity
    }

    /** The url the renderer was last given to play. */
    private fun playing(activity: PreviewActivity) =
            field((field(activity, "mRenderer") as Insta360PanoRenderer).sourceManager.currentSource, "mUrl")

    /**
     * Builds a {name, parameters} object and runs it on the camera model directly. Values are
     * added only as strings or numbers, so any other type fails the Number cast.
     */
    private fun command(name: String, vararg pairs: Pair<String, Any>) = camera.execute(JsonObject().apply {
        addProperty("name", name)
        add("parameters", JsonObject().apply { pairs.forEach { (k, v) -> if (v is String) addProperty(k, v) else addProperty(k, v as Number) } })
    })

    private fun tap(activity: android.app.Activity, id: Int) = assertTrue(activity.findViewById<View>(id).performClick())

    private fun params(name: String) = camera.lastParameters(name)!!.asJsonObject

    /**
     * Returns one option's value, or null when it is absent or JSON null. The waits can then
     * compare it through ?. without throwing.
     */
    private fun option(name: String): JsonElement? = command("camera._getOptions", "property" to name)["results"].asJsonObject["value"]?.takeUnless { it.isJsonNull }

    /** The preview starts on the camera, the renderer plays its stream; stabilization and image params are read. */
    @Test
    fun startPreviewPlaysTheCameraStream() {
        val activity = open(0)

        // The PREVIEW bit is set in the camera's state.
        assertEquals(Camera.PREVIEW, camera.camState and Camera.PREVIEW)
        assertNotNull(camera.lastParameters("camera._startPreview"))
        waitUntil { camera.lastParameters("camera._getImageParam") != null && camera.lastParameters("camera._getOptions") != null }
        waitUntil { activity.findViewById<View>(R.id.pb_preview_loading).visibility == View.GONE }
        // The renderer plays the camera host's /live/preview stream.
        assertEquals("rtmp://${CameraServer.HOST}/live/preview", playing(activity))
        // Nothing is launched here, unlike the case below where blc_state is changed.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    /** A camera that reports blc_state other than "1" gets the prompt, whose confirm opens BlcActivity for result. */
    @Test
    fun blcPromptOpensBlcActivity() {
        // blc_state is set on the camera before the screen opens, so the first read finds it.
        command("camera._setOptions", "property" to "blc_state", "value" to "0")
        val activity = open(0)

        waitUntil { activity.findViewById<View>(R.id.btn_confirm) != null }
        activity.findViewById<View>(R.id.btn_confirm).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(BlcActivity::class.java.name, started.intent.component!!.className)
        // The prompt starts BlcActivity with request code 1 and a from extra of 0.
        assertEquals(1, started.requestCode)
        assertEquals(0, started.intent.getIntExtra("from", -1))
    }

    /** Restore: the cached exposure and image properties are sent again instead of reading the camera's. */
    @Test
    fun restoreSendsTheLastSettings() {
        // The cached values are set before opening. With restore, the camera's ev_bias and
        // brightness must end up equal to them.
        CameraProperty.ev = 32
        CameraProperty.brightness = 7
        open(0, restore = true)

        waitUntil { option("ev_bias")?.asInt == 32 && option("brightness")?.asInt == 7 }
        assertNull(camera.lastParameters("camera._getImageParam"))
    }

    /** A normal shot; the poll shows it under way, then the new thumbnail loads, and the thumbnail opens the album. */
    @Test
    fun takePhotoShowsTheNewThumbnailAndOpensTheAlbum() {
        val activity = open(0)
        // The mode is set on the view model directly rather than through its control.
        activity.viewModel.photoViewModel.mode = PhotoViewModel.PHOTO_MODE_NORMAL
        tap(activity, R.id.iv_take)

        waitUntil { camera.lastParameters("camera._takePicture") != null }
        assertEquals("jpeg", params("camera._takePicture")["origin"].asJsonObject["mime"].asString)
        waitUntil { thumbnail(activity) != null }
        // The thumbnail is loaded from the camera host on port 8000, under a PIC_ folder named
        // with digits and underscores.
        assertTrue(thumbnail(activity)!!.matches(Regex("http://${CameraServer.HOST}:8000/mnt/sdcard/PIC_[0-9_]+/thumbnail.jpg")))
        // The test waits for takeEnabled before tapping the thumbnail.
        waitUntil { activity.viewModel.takeEnabled.get() }
        tap(activity, R.id.iv_thumb)
        assertEquals(AlbumActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun thumbnail(activity: PreviewActivity): String? {
        // The tag id is looked up by reflection on Glide's R class. The object tagged on the image
        // has a model field with the url it loaded, which is null until something loads.
        val id = Class.forName("com.bumptech.glide.R\$id").getField("glide_custom_view_target_tag").getInt(null)
        return activity.findViewById<View>(R.id.iv_thumb).getTag(id)?.let { field(it, "model") as? String }
    }

    /** RAW, HDR/AEB and burst each send their own picture parameters. */
    @Test
    fun photoModesSendTheirParameters() {
        val activity = open(0)
        val photo = activity.viewModel.photoViewModel
        // Each mode comes with a predicate on the _takePicture parameters it must send.
        for ((mode, check) in listOf<Pair<Int, (JsonObject) -> Boolean>>(
                PhotoViewModel.PHOTO_MODE_RAW to { p -> p["origin"].asJsonObject["mime"].asString == "raw" },
                PhotoViewModel.PHOTO_MODE_HDR_OR_AEB to { p -> p["hdr"]?.asJsonObject?.get("enable")?.asBoolean == true },
                PhotoViewModel.PHOTO_MODE_BURST to { p -> p["burst"]?.asJsonObject?.get("count")?.asInt == 10 })) {
            photo.mode = mode
            tap(activity, R.id.iv_take)
            // The test waits until the last parameters satisfy this mode's check, because the
            // previous mode's parameters stay recorded until replaced.
            waitUntil { camera.lastParameters("camera._takePicture")?.let { check(it.asJsonObject) } == true }
            // Capture must end and taking must be enabled again before the next mode is tried.
            waitUntil { camera.camState and Camera.CAPTURE == 0 && activity.viewModel.takeEnabled.get() }
        }
    }

    /** Recording asks for the storage speed test first; then it starts (flat colour as log mode) and stops. */
    @Test
    fun recordRunsTheSpeedTestThenStartsAndStops() {
        val activity = open(1)
        val vm = activity.viewModel
        tap(activity, R.id.iv_take)
        // The first tap shows the storage speed-test prompt instead of recording.
        assertEquals(View.VISIBLE, vm.showStorageSpeedTest.get())
        tap(activity, R.id.btn_speed_test)
        // Either result is accepted. Only the test's path, and that ProCamera marks the storage as
        // tested, are checked.
        waitUntil { vm.showStorageSpeedTestSuccess.get() == View.VISIBLE || vm.showStorageSpeedTestFailed.get() == View.VISIBLE }
        assertEquals("/mnt/sdcard", params("camera._storageSpeedTest")["path"].asString)
        waitUntil { ProCamera.isStorageSpeedTested }

        // With flat colour checked, _startRecording is sent with logMode 1.
        vm.videoViewModel.flatColorModeChecked = true
        tap(activity, R.id.iv_take)
        waitUntil { vm.record.value == true }
        assertEquals(Camera.RECORD, camera.camState and Camera.RECORD)
        assertEquals(1, params("camera._startRecording")["origin"].asJsonObject["logMode"].asInt)
        assertEquals(R.drawable.btn_take_record_stop, vm.takeBackgroundRes.get())

        // The test waits for ProCameraApi's record mask before the stopping tap.
        waitUntil { ProCameraApi.isRecordMask() }
        tap(activity, R.id.iv_take)
        waitUntil { vm.record.value == false }
        assertEquals(0, camera.camState and Camera.RECORD)
        assertEquals(R.drawable.btn_take_record, vm.takeBackgroundRes.get())
    }

    /** A timelapse records JPEGs at the set interval; the running count comes back from the camera. */
    @Test
    fun timelapseRecordsAtTheIntervalAndShowsTheCount() {
        // This is called before opening, so the tap starts recording at once; the previous test
        // shows the speed-test prompt when it is not done.
        server.speedTested()
        val activity = open(1)
        val vm = activity.viewModel
        vm.videoViewModel.mode = VideoViewModel.VIDEO_MODE_TIMELAPSE
        vm.setVideoInterval("2")
        tap(activity, R.id.iv_take)

        waitUntil { vm.record.value == true }
        val param = params("camera._startRecording")
        assertEquals("jpeg", param["origin"].asJsonObject["mime"].asString)
        // An interval of "2" reaches the camera as 2000.
        assertEquals(2000, param["timelapse"].asJsonObject["interval"].asInt)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_timelapse).visibility)
        // The shown timestamp is the count in ProCamera.timelapseCount.
        waitUntil { vm.showTimestamp.get() && vm.timestamp.get() == ProCamera.timelapseCount?.toString() }
    }

    /** Opened on a camera that is already recording, the screen picks the recording up and counts its time. */
    @Test
    fun resyncOfARunningRecording() {
        // Recording is started on the camera directly, before the screen exists.
        command("camera._startRecording")
        val activity = open(1, restore = true)
        val vm = activity.viewModel

        waitUntil { vm.showTimestamp.get() && !vm.timestamp.get().isNullOrEmpty() }
        assertEquals(R.drawable.btn_take_record_stop, vm.takeBackgroundRes.get())
        // The thumbnail is hidden while the recording runs.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.iv_thumb).visibility)
        assertNotNull(camera.lastParameters("camera._queryState"))
    }

    /** Built-in live to the camera's own RTMP url; then the custom server and key edited and streamed to. */
    @Test
    fun liveBuiltInThenCustomServerAndKey() {
        val activity = open(2)
        val vm = activity.viewModel
        // Both save options are turned off for the built-in run.
        vm.liveStreamViewModel.saveOriginChecked = false
        vm.liveStreamViewModel.saveStitchChecked = false
        vm.liveStreamViewModel.mode = LiveStreamViewModel.LIVE_MODE_BUILD_IN
        tap(activity, R.id.iv_take)
        // Both the view model and the polled camera state must agree before the next tap.
        waitUntil { vm.live.value == true && ProCameraApi.hasCameraState(16) }
        // The built-in url is the camera host's /live/live.
        assertEquals("rtmp://${CameraServer.HOST}/live/live", params("camera._startLive")["stiching"].asJsonObject["_liveUrl"].asString)
        tap(activity, R.id.iv_take)
        waitUntil { vm.live.value == false && !ProCameraApi.hasCameraState(16) }
        assertEquals(0, camera.camState and Camera.LIVE)

        vm.liveStreamViewModel.mode = LiveStreamViewModel.LIVE_MODE_CUSTOM_RTMP
        waitUntil { activity.findViewById<View>(R.id.iv_live_arrow).visibility == View.VISIBLE }
        tap(activity, R.id.layout_live_streaming_url)
        // The url row opens EditLiveUrlActivity for result with request code 1000.
        val edit = shadowOf(activity).nextStartedActivityForResult
        assertEquals(1000, edit.requestCode)
        val editor = Robolectric.buildActivity(EditLiveUrlActivity::class.java, edit.intent).setup().get()
        editor.findViewById<EditText>(R.id.et_live_server).setText("rtmp://${CameraServer.HOST}/app")
        editor.findViewById<EditText>(R.id.et_live_key).setText("key1")
        editor.saveLiveServerConfig(editor.findViewById(R.id.et_live_key))
        assertTrue(editor.isFinishing)
        // The editor's result code is handed to the preview by hand. The preview then builds
        // liveUrl as the server, a slash and the key.
        shadowOf(activity).receiveResult(edit.intent, shadowOf(editor).resultCode, null)
        assertEquals("rtmp://${CameraServer.HOST}/app/key1", vm.liveUrl)

        tap(activity, R.id.iv_take)
        waitUntil { vm.live.value == true && ProCameraApi.hasCameraState(16) }
        assertEquals("rtmp://${CameraServer.HOST}/app/key1", params("camera._startLive")["stiching"].asJsonObject["_liveUrl"].asString)
    }

    /** HDMI and aerial live; aerial saves the original, so it asks for the estimate first, and streams at the bitrates it fixes. */
    @Test
    fun liveHdmiAndAerial() {
        server.speedTested()
        val activity = open(2)
        val vm = activity.viewModel
        vm.liveStreamViewModel.saveOriginChecked = false
        vm.liveStreamViewModel.mode = LiveStreamViewModel.LIVE_MODE_HDMI
        tap(activity, R.id.iv_take)
        waitUntil { vm.live.value == true && ProCameraApi.hasCameraState(16) }
        assertTrue(params("camera._startLive")["stiching"].asJsonObject["liveOnHdmi"].asBoolean)
        tap(activity, R.id.iv_take)
        waitUntil { vm.live.value == false && !ProCameraApi.hasCameraState(16) }

        vm.liveStreamViewModel.mode = LiveStreamViewModel.LIVE_MODE_AERIAL
        tap(activity, R.id.iv_take)
        // The aerial mode shows a confirm dialog before it starts.
        waitUntil { activity.findViewById<View>(R.id.btn_confirm) != null }
        tap(activity, R.id.btn_confirm)
        waitUntil { vm.live.value == true && ProCameraApi.hasCameraState(16) }
        val origin = params("camera._startLive")["origin"].asJsonObject
        // The aerial stream goes out at bitrate 20000 with saveOrigin true, even though
        // saveOriginChecked was set false above.
        assertEquals(20000, origin["bitrate"].asInt)
        assertTrue(origin["saveOrigin"].asBoolean)
    }

    /** Exposure, image properties with sharpness, tone curve reset, stabilization and audio gain reach the camera. */
    @Test
    fun controlsSetTheCameraOptions() {
        val activity = open(1)
        // Stabilization must be read as on first, so the antishake tap turns it off.
        waitUntil { field(activity, "isStabilization") == true }
        tap(activity, R.id.iv_right_ev)
        tap(activity, R.id.iv_right_brightness)
        tap(activity, R.id.iv_right_sharpness)
        tap(activity, R.id.iv_antishake)
        tap(activity, R.id.iv_right_audio_gain)
        tap(activity, R.id.btn_reset_curves)

        // The camera's brightness and sharpness must equal the values now cached in
        // CameraProperty.
        waitUntil { option("ev_bias")?.asInt == 3 && option("brightness")?.asInt == CameraProperty.brightness && option("sharpness")?.asInt == CameraProperty.sharpness }
        waitUntil { option("stabilization")?.asBoolean == false }
        waitUntil { option("audio_gain")?.asInt == CameraProperty.audioGain + 96 }
        // The curve reset sends an empty gamma text.
        assertEquals("", params("camera._update_gamma_curve")["gamma"].asString)
    }

    /** Back stops the preview and leaves; while recording it asks first, and "stop and exit" stops both. */
    @Test
    fun leaveThePreview() {
        var activity = open(0)
        waitUntil { ProCameraApi.isPreviewing() }
        // Back on an idle preview stops the camera's preview and finishes the screen.
        activity.onBackPressed()
        waitUntil { activity.isFinishing }
        assertEquals(0, camera.camState and Camera.PREVIEW)
        // The first controller is removed and destroyed here, so tearDown does not handle it a
        // second time.
        opened.removeAt(0).pause().stop().destroy()

        server.speedTested()
        activity = open(1)
        tap(activity, R.id.iv_take)
        waitUntil { ProCameraApi.isRecordMask() }
        // Back while recording does not leave the screen; it shows the recording dialog instead.
        activity.onBackPressed()
        assertEquals(View.VISIBLE, activity.viewModel.showRecordingDialog.get())
        tap(activity, R.id.btn_record_exit_and_stop)
        waitUntil { activity.isFinishing }
        // Stop-and-exit leaves the camera fully IDLE, with neither preview nor recording.
        assertEquals(Camera.IDLE, camera.camState)
    }

    /** Full screen and back, render effects, histogram, closing the render, mute, and the VR view. */
    @Test
    fun localViewToolsAndVr() {
        val activity = open(0)
        tap(activity, R.id.iv_fullscreen)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbar_preview).visibility)
        tap(activity, R.id.iv_mode)
        // The mode button switches the render effect, and the view's tag reads flat.
        assertEquals("flat", activity.findViewById<View>(R.id.iv_mode).tag)
        tap(activity, R.id.iv_small)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.toolbar_preview).visibility)
        tap(activity, R.id.iv_histogram)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.chart).visibility)
        tap(activity, R.id.iv_close)
        // Closing the render sets togglePreviewRenderer.
        assertTrue(activity.viewModel.togglePreviewRenderer.get())
        val player = (field(activity, "mRenderer") as Insta360PanoRenderer).textureHolder.playerDelegate
        val volume = player.volume
        tap(activity, R.id.iv_voice)
        // Mute flips the player's volume to 1 minus its old value, e.g. from 1 to 0.
        assertEquals(1f - volume, player.volume, 0f)

        tap(activity, R.id.iv_vr)
        val vr = shadowOf(activity).nextStartedActivity
        assertEquals(VrActivity::class.java.name, vr.component!!.className)
        // VrActivity receives the volume the player has after the mute.
        assertEquals(player.volume, vr.getFloatExtra("volume", -1f), 0f)
    }
}
