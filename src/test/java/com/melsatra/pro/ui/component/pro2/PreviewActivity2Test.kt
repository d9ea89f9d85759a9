/*
 * Drives PreviewActivity2 under Robolectric against a CameraServer set up for the pro2 model, and
 * checks both what the screen shows and which commands reach the server. setUp connects and waits
 * for an idle camera with a storage path. Each test then calls open, using from_id 0 when shooting
 * photos, 1 when recording and 2 when streaming. Results are read back through params, which gives
 * the last parameters the server's camera got for a command, and through option, which queries the
 * server's _getOptions. The screen talks to the server asynchronously, so most checks poll with
 * waitUntil rather than asserting at once. tearDown destroys the screen and then stops the server,
 * so every test starts from a fresh camera.
 */
package com.melsatra.pro.ui.component.pro2

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.google.gson.JsonObject
import com.melsatra.pro.AppTestRunner
import com.melsatra.pro.CameraStandIn
import com.melsatra.pro.R
import com.melsatra.pro.base.utils.GsonUtils
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.model.cache.CameraProperty2
import com.melsatra.pro.model.cache.CameraPropertyTitan
import com.melsatra.pro.ui.component.CalibrationActivity
import com.melsatra.pro.ui.component.EditLiveUrlActivity
import com.melsatra.pro.ui.component.VrActivity
import com.melsatra.pro.ui.widget.CatmullRomView
import com.melsatra.pro.viewmodel.pro2.LiveStreamViewModel2
import com.melsatra.pro.viewmodel.pro2.PhotoViewModel2
import com.melsatra.pro.execute
import com.melsatra.pro.field
import com.melsatra.pro.speedTested
import com.melsatra.pro.waitUntil
import com.melsatra.prosdk.camera.WB
import com.melsatra.stubs.Camera
import kotlinx.android.synthetic.main.activity_preview2.tv_timelapse
import com.melsatra.stubs.CameraServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The pro2 preview against the camera stand-in. */
@RunWith(AppTestRunner::class)
class PreviewActivity2Test {

    /**
     * Created anew in every setUp; the helpers below read the camera's state bits and recorded
     * parameters from it.
     */
    private lateinit var server: CameraServer
    /**
     * Assigned only by open, which is why tearDown checks isInitialized before winding it down.
     */
    private lateinit var controller: ActivityController<PreviewActivity2>

    @Before
    fun setUp() {
        server = CameraStandIn.start("pro2")
        CameraStandIn.connect()
        // Waits until the connection has set ProCamera.storagePath and the camera reports idle,
        // before any test opens the screen.
        waitUntil { ProCamera.storagePath != null && ProCameraApi.isCameraIdle() }
    }

    @After
    fun tearDown() {
        // Pauses, stops and destroys the activity before the server stops, so the screen is gone
        // before the camera it talks to.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        CameraStandIn.stop(server)
    }

    /**
     * Builds the activity through the full create-start-resume setup, with is_restore asking it to
     * reapply the saved settings. It then blocks until the fps label has text, which the tests
     * take as the preview having started.
     */
    private fun open(fromId: Int, restore: Boolean = false): PreviewActivity2 {
        val intent = Intent(RuntimeEnvironment.getApplication(), PreviewActivity2::class.java)
            .putExtra("from_id", fromId).putExtra("is_restore", restore)
        controller = Robolectric.buildActivity(PreviewActivity2::class.java, intent).setup()
        val activity = controller.get()
        waitUntil { activity.findViewById<TextView>(R.id.tv_fps).text.isNotEmpty() }
        return activity
    }

    /**
     * Clicks through the view's own listener, so the activity's click handling runs as it would
     * for a tap.
     */
    private fun click(activity: PreviewActivity2, id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * The cast fails if the camera never recorded the command, so this is used only after waiting
     * for it; polls that may run earlier use the null-safe lastParameters chain instead.
     */
    private fun params(command: String) = server.camera.lastParameters(command) as JsonObject

    /**
     * Returns null when the value is absent or JSON null, so waitUntil conditions can compare
     * through ?. without throwing.
     */
    private fun option(key: String) = server.execute("_getOptions", """{"property":"$key"}""")["results"].asJsonObject["value"]?.takeUnless { it.isJsonNull }

    /**
     * Infix and binds tighter than !=, so this reads (camState and bit) != 0; with Camera.RECORD
     * set, has(Camera.RECORD) is true whatever other bits are on.
     */
    private fun has(bit: Int) = server.camera.camState and bit != 0

    @Test
    fun startPreviewPlaysTheStreamAndRestoresTheLastSettings() {
        // Saved values that the restoring open must push to the camera: brightness as an option
        // and gamma through the gamma-curve command.
        CameraProperty2.brightness = 12
        CameraProperty2.gamma = "AAEC"

        val activity = open(0, restore = true)

        assertTrue(server.camera.camState and Camera.PREVIEW != 0)
        // The fps label is formatted with two decimals, so a 30 fps stream reads 30.00 fps.
        assertEquals("30.00 fps", activity.findViewById<TextView>(R.id.tv_fps).text.toString())
        // Brightness reaches the camera after the screen is up, so it is polled rather than
        // asserted.
        waitUntil { option("brightness")?.asInt == 12 }
        assertEquals("AAEC", params("camera._update_gamma_curve")["gamma"].asString)
        assertEquals("rtmp://${CameraServer.HOST}/live/preview", activity.viewModel.getPreviewUrl())
    }

    @Test
    fun takesAPhotoInEachModeAndShowsTheNewThumbnail() {
        val activity = open(0)
        val photo = activity.viewModel.photoViewModel
        // Waits until the thumbnail URL has changed and the shutter is enabled again, so the next
        // mode change starts from an idle screen. It then returns the last _takePicture
        // parameters.
        fun shoot(): JsonObject {
            val before = activity.viewModel.picture.value
            click(activity, R.id.iv_take)
            waitUntil { activity.viewModel.picture.value != before && activity.viewModel.takeEnabled.get() }
            return params("camera._takePicture")
        }
        photo.mode = PhotoViewModel2.PHOTO_MODE_NORMAL
        // In normal mode, raw enabled is expected to send the origin mime as raw+jpeg.
        photo.rawEnable = true
        assertEquals("raw+jpeg", shoot()["origin"].asJsonObject["mime"].asString)
        // Cleared before the mode switch so raw does not carry into the bracket shot.
        photo.rawEnable = false
        photo.mode = PhotoViewModel2.PHOTO_MODE_BRACKET
        assertTrue(shoot()["bracket"].asJsonObject["enable"].asBoolean)
        photo.mode = PhotoViewModel2.PHOTO_MODE_BURST
        assertEquals(10, shoot()["burst"].asJsonObject["count"].asInt)
        // Lists the storage to find the newest file. The screen's picture URL must be that file's
        // URL on port 8000 of the server host, with /thumbnail.jpg appended.
        val listed = server.execute("listFiles", """{"path":"/mnt/sdcard"}""")["results"].asJsonObject["entries"].asJsonArray
        assertEquals("http://${CameraServer.HOST}:8000${listed.last().asJsonObject["fileUrl"].asString}/thumbnail.jpg",
            activity.viewModel.picture.value)
    }

    @Test
    fun recordingAsksForTheSpeedTestFirstThenStartsShowsTimeLeftAndStops() {
        val activity = open(1)
        val vm = activity.viewModel
        // On storage not yet speed tested, the first record tap shows the speed test prompt
        // instead of recording.
        click(activity, R.id.iv_take)
        assertEquals(View.VISIBLE, vm.showStorageSpeedTest.get())

        // The test runs on /mnt/sdcard, and its success text must appear in the result panel.
        click(activity, R.id.btn_speed_test)
        waitUntil { vm.showStorageSpeedTestResult.get() == View.VISIBLE }
        assertEquals("/mnt/sdcard", params("camera._storageSpeedTest")["path"].asString)
        assertEquals(activity.getString(R.string.pro2_speed_test_success), vm.storageSpeedTestResultText.get())
        // Dismissing the result is what sets ProCamera.isStorageSpeedTested; only after that is
        // awaited does the next tap record.
        vm.dismissNormalSpeedTestResult()
        waitUntil { ProCamera.isStorageSpeedTested }

        // The same button now records; the stop drawable shows that the screen has seen the
        // camera's RECORD bit.
        click(activity, R.id.iv_take)
        waitUntil { has(Camera.RECORD) && vm.takeBackgroundRes.get() == R.drawable.btn_take_record_stop }
        // The recording's logMode must equal the saved colour mode.
        assertEquals(CameraProperty2.colorMode, params("camera._startRecording")["origin"].asJsonObject["logMode"].asInt)
        // The time-left label must show a value beginning 01:59: shortly after the start.
        waitUntil { vm.left.get()?.contains("01:59:") == true }
        // A further tap stops: the RECORD bit clears and the shutter goes back to its record
        // drawable.
        click(activity, R.id.iv_take)
        waitUntil { !has(Camera.RECORD) && vm.takeBackgroundRes.get() == R.drawable.btn_take_record }
    }

    /** A photo timelapse is a recording at the photo interval, shown with its count. */
    @Test
    fun photoTimelapseRecordsAtItsIntervalAndStops() {
        // server.speedTested() comes before opening, and the shutter tap then leads straight to
        // recording, with no speed test step here.
        server.speedTested()
        val activity = open(0)
        val vm = activity.viewModel
        vm.photoViewModel.mode = PhotoViewModel2.PHOTO_MODE_TIMELAPSE
        // An interval of 5 set here is expected in the timelapse block as 5000.
        vm.photoViewModel.photoInterval.set(5)
        click(activity, R.id.iv_take)
        waitUntil { ProCameraApi.isRecordMask() && vm.takeBackgroundRes.get() == R.drawable.btn_take_record_stop }
        val timelapse = params("camera._startRecording")["timelapse"].asJsonObject
        assertTrue(timelapse["enable"].asBoolean)
        assertEquals(5000, timelapse["interval"].asInt)
        // tv_timelapse is reached through the synthetic view import and must turn visible while
        // the timelapse runs.
        waitUntil { activity.tv_timelapse.visibility == View.VISIBLE }
        click(activity, R.id.iv_take)
        waitUntil { !has(Camera.RECORD) && vm.takeBackgroundRes.get() == R.drawable.btn_take_record }
    }

    @Test
    fun streamsBuiltInThenToTheEditedCustomServer() {
        val activity = open(2)
        val vm = activity.viewModel
        val live = vm.liveStreamViewModel
        // Starts and stops one stream and returns the stiching block sent with _startLive. Each
        // mode's parameters are then checked after the camera has gone back.
        fun stream(): JsonObject {
            click(activity, R.id.iv_take)
            waitUntil { ProCameraApi.hasCameraState(16) && vm.takeBackgroundRes.get() == R.drawable.btn_take_live_stop }
            val sent = params("camera._startLive")["stiching"].asJsonObject
            click(activity, R.id.iv_take)
            waitUntil { !ProCameraApi.hasCameraState(16) && vm.takeBackgroundRes.get() == R.drawable.btn_take_live }
            return sent
        }
        live.mode = LiveStreamViewModel2.LIVE_MODE_BUILD_IN
        // Built-in mode is expected to send a live URL on the server host, with path live/live.
        assertEquals("rtmp://${CameraServer.HOST}/live/live", stream()["_liveUrl"].asString)
        live.mode = LiveStreamViewModel2.LIVE_MODE_HDMI
        // HDMI mode sets liveOnHdmi in the same block.
        assertTrue(stream()["liveOnHdmi"].asBoolean)

        live.mode = LiveStreamViewModel2.LIVE_MODE_CUSTOM_RTMP
        // The arrow on the URL row appears only after the screen reacts to the mode switch, so it
        // is awaited before tapping the row.
        waitUntil { activity.findViewById<View>(R.id.iv_live_arrow).visibility == View.VISIBLE }
        click(activity, R.id.layout_live_streaming_url)
        // The editor is started for a result but not run by Robolectric. The test builds
        // EditLiveUrlActivity from the same intent, fills in server and key, saves, and hands the
        // result code back with receiveResult.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(EditLiveUrlActivity::class.java.name, started.intent.component!!.className)
        val edit = Robolectric.buildActivity(EditLiveUrlActivity::class.java, started.intent).setup().get()
        edit.findViewById<EditText>(R.id.et_live_server).setText("rtmp://media.example/app")
        edit.findViewById<EditText>(R.id.et_live_key).setText("key1")
        edit.saveLiveServerConfig(edit.findViewById(R.id.et_live_key))
        assertEquals(EditLiveUrlActivity.REQUEST_CODE_LIVE, shadowOf(edit).resultCode)
        shadowOf(activity).receiveResult(started.intent, shadowOf(edit).resultCode, null)
        // Server and key are joined with a slash: a server ending in /app and the key key1 give a
        // URL ending /app/key1.
        assertEquals("rtmp://media.example/app/key1", live.liveUrl)
        // This custom stream must carry the edited URL in _startLive; it is still running when the
        // test returns.
        click(activity, R.id.iv_take)
        waitUntil { ProCameraApi.hasCameraState(16) && vm.takeBackgroundRes.get() == R.drawable.btn_take_live_stop }
        assertEquals("rtmp://media.example/app/key1", params("camera._startLive")["stiching"].asJsonObject["_liveUrl"].asString)
    }

    @Test
    fun imageSettingsAreSentAndReadBack() {
        val activity = open(1)
        val vm = activity.viewModel
        // Sets ev_bias on the server directly, then makes the screen re-read the image parameters;
        // 32 is expected to show as an EV of 1.0.
        server.execute("_setOptions", """{"property":"ev_bias","value":32}""")
        vm.getImageParam()
        waitUntil { vm.exposureViewModel.tvEvValue == 1.0f }
        // the camera's stabilization (on) has been read, so the flip turns it off
        waitUntil { field(activity, "isStabilization") == true }

        // Four changes by four paths: the right EV tap, brightness through the view model, the
        // flip tap and the right gain tap. The camera is expected to end at ev_bias 35, brightness
        // 20, stabilization off and audio_gain 65.
        click(activity, R.id.iv_right_ev)
        vm.propertyViewModel.updateBrightness(20)
        click(activity, R.id.iv_flip)
        click(activity, R.id.iv_right_audio_gain)
        waitUntil { option("ev_bias")?.asInt == 35 && option("brightness")?.asInt == 20 }
        waitUntil { option("stabilization")?.asBoolean == false && option("audio_gain")?.asInt == 65 }

        // The gamma curve goes out as its own command; the null-safe chain lets the poll run
        // before the command has arrived.
        vm.updateGammaCurve("AQID")
        waitUntil { server.camera.lastParameters("camera._update_gamma_curve")?.asJsonObject?.get("gamma")?.asString == "AQID" }
        // A colour mode change is sent by restarting the preview with the new logMode.
        vm.videoViewModel.colorModeSelection = 1
        waitUntil { server.camera.lastParameters("camera._restartPreview")?.asJsonObject?.get("origin")?.asJsonObject?.get("logMode")?.asInt == 1 }
        // The base frame rate selection lands in the system setting prj_fps, read back through
        // _getSysSetting.
        vm.videoViewModel.videoBaseFrameRateSelection = 1
        waitUntil { server.execute("_getSysSetting")["results"].asJsonObject["prj_fps"]?.asInt == 1 }
    }

    /** Undo brings back the curve before the last change, also after a drag that follows an undo, and drops the selected point. */
    @Test
    fun curvesUndoBringsBackTheEarlierCurveAndDropsTheSelection() {
        val activity = open(0)
        val chart = activity.findViewById<CatmullRomView>(R.id.curves_chart)
        // the touch spacing is set on the first draw
        chart.draw(Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)))
        // Sends one gesture: DOWN at the first point, a MOVE for each further point and UP at the
        // last. Two points give DOWN at p0, MOVE at p1 and UP at p1, because the index is clamped
        // to the last point; one point gives DOWN and UP at the same spot.
        fun touch(vararg at: Pair<Float, Float>) {
            val time = SystemClock.uptimeMillis()
            val actions = listOf(MotionEvent.ACTION_DOWN) + List(at.size - 1) { MotionEvent.ACTION_MOVE } + MotionEvent.ACTION_UP
            actions.forEachIndexed { i, action ->
                val (x, y) = at[minOf(i, at.size - 1)]
                chart.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0))
            }
        }
        // Curves are compared as control-point strings, so equal strings mean the same points.
        fun curve() = GsonUtils.controlPoints2String(chart.mControlPoints)

        // A tap on an empty spot adds a point; the curve after it is the baseline every undo below
        // must return to.
        touch(120f to 90f)
        val added = curve()
        // A drag from the added point; the undo must drop only this drag.
        touch(120f to 90f, 130f to 80f)
        activity.onUndo(chart)
        assertEquals(added, curve())
        // A second drag, made after an undo, must undo back to the same baseline.
        touch(120f to 90f, 110f to 100f)
        activity.onUndo(chart)
        assertEquals(added, curve())

        // a second point, selected when added, is gone after the undo, and nothing is left to remove
        touch(180f to 40f)
        activity.onUndo(chart)
        activity.onCancelPoint(chart)
        assertEquals(added, curve())
    }

    /** A finger's drag on a seek bar that ends at [x] on the bar (past either end when outside it). */
    private fun drag(activity: PreviewActivity2, id: Int, x: Float) {
        val bar = activity.findViewById<View>(id)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP)) {
            // All three events share one time and one position, x at the bar's vertical middle, so
            // the bar sees a press and release at x.
            bar.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, bar.height / 2f, 0))
        }
    }

    /** The bars' ranges are the layouts' own (the ± buttons' bounds): a drag reaches a negative EV and no gain past ±30. */
    @Test
    fun seekBarsReachTheirOwnRangeAndNoFurther() {
        CameraProperty2.audioType = CameraProperty2.AUDIO_TYPE_NORMAL
        val activity = open(1)
        // x = -100 lies left of the bar, so the drag pins it at its minimum; the camera is
        // expected to end at ev_bias -160.
        drag(activity, R.id.sb_ev, -100f)
        waitUntil { option("ev_bias")?.asInt == -160 }
        val gain = activity.findViewById<View>(R.id.sb_audio_gain)
        // 100 past the right end: the camera's audio_gain is expected to reach 94, while the saved
        // CameraProperty2.audioGain reads 30.
        drag(activity, R.id.sb_audio_gain, gain.width + 100f)
        waitUntil { option("audio_gain")?.asInt == 94 }
        assertEquals(30, CameraProperty2.audioGain)
    }

    /** A preview restart (a colour mode) ends the stream, as a camera's does; the player's completion plays it again and frees the controls. */
    @Test
    fun controlsComeBackAfterThePreviewRestarts() {
        val activity = open(1)
        val colorMode = activity.findViewById<View>(R.id.sp_flat_color_mode)
        activity.viewModel.videoViewModel.colorModeSelection = 1
        // The disabled state is awaited first, so the next wait cannot pass on the enabled state
        // from before the change.
        waitUntil { !colorMode.isEnabled }
        waitUntil { colorMode.isEnabled && activity.findViewById<View>(R.id.iv_live).isEnabled }
    }

    /** Back in auto exposure, pro2 puts its own saved values back on the camera (not another model's). */
    @Test
    fun autoExposureReappliesThePro2SavedValues() {
        val activity = open(1)
        // Different EV values for pro2 and Titan are saved after opening. The camera must end at
        // 64 from CameraProperty2, not at Titan's -32.
        CameraProperty2.ev = 64
        CameraPropertyTitan.ev = -32
        activity.viewModel.exposureViewModel.updateAAAModeIndexAndSetOption(0)
        waitUntil { option("ev_bias")?.asInt == 64 }
    }

    /** On the photo tab, while not recording, auto exposure puts the saved white balance back too. */
    @Test
    fun autoExposureOnThePhotoTabReappliesTheSavedWhiteBalance() {
        val activity = open(0)
        // Saved after open, so that the auto exposure reapply below is what carries it to the
        // camera.
        CameraProperty2.wb = WB.IP_WB_MODE_INCANDESCENT.value
        activity.viewModel.exposureViewModel.updateAAAModeIndexAndSetOption(0)
        waitUntil { option("wb")?.asInt == WB.IP_WB_MODE_INCANDESCENT.value }
    }

    @Test
    fun showsTheLastCaptureAndOpensTheAlbum() {
        // A picture taken on the server before the screen opens gives the thumbnail something to
        // load.
        server.execute("_takePicture")
        val activity = open(0)
        waitUntil { activity.findViewById<android.widget.ImageView>(R.id.iv_thumb).drawable != null }
        click(activity, R.id.iv_thumb)
        assertEquals(AlbumActivity2::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun resyncsARecordingStartedBeforeTheScreenOpened() {
        // Preview and recording already run on the camera before open, so the restoring screen has
        // to pick them up.
        server.execute("_startPreview")
        server.execute("_startRecording")
        val activity = open(1, restore = true)
        // The screen must show the stop drawable and a timestamp, and must have sent
        // camera._queryState.
        waitUntil { activity.viewModel.takeBackgroundRes.get() == R.drawable.btn_take_record_stop }
        waitUntil { activity.viewModel.timestamp.get()?.isNotEmpty() == true }
        assertTrue(server.camera.lastParameters("camera._queryState") != null)
    }

    @Test
    fun leavingARecordingThroughItsDialogStopsItAndThePreview() {
        server.speedTested()
        val activity = open(1)
        click(activity, R.id.iv_take)
        waitUntil { ProCameraApi.isRecordMask() && activity.viewModel.takeBackgroundRes.get() == R.drawable.btn_take_record_stop }

        // Back during a recording shows the recording dialog instead of leaving.
        activity.onBackPressed()
        assertEquals(View.VISIBLE, activity.viewModel.showRecordingDialog.get())
        // Exit-and-stop must finish the screen and leave the camera state at exactly IDLE, with
        // both recording and preview ended.
        click(activity, R.id.btn_record_exit_and_stop)
        waitUntil { activity.isFinishing && server.camera.camState == Camera.IDLE }
    }

    @Test
    fun viewToolsChangeOnlyTheLocalView() {
        val activity = open(1)
        // Fullscreen hides the toolbar, and the focus tap below brings it back.
        click(activity, R.id.iv_fullscreen)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.toolbar_preview).visibility)
        // One tap from the opened state leaves the control layout tagged flat.
        click(activity, R.id.layout_control)
        assertEquals("flat", activity.findViewById<View>(R.id.layout_control).tag)
        click(activity, R.id.iv_focus)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.toolbar_preview).visibility)
        click(activity, R.id.iv_mode)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.chart_histogram).visibility)
        // After the settings tap, the saved player volume reads 0.
        click(activity, R.id.iv_setting)
        assertEquals(0f, CameraProperty2.playerVolume)

        click(activity, R.id.tv_video_calibrate_stitching_effect)
        val calibrate = shadowOf(activity).nextStartedActivity
        assertEquals(CalibrationActivity::class.java.name, calibrate.component!!.className)
        // Calibration is started with the from extra set to from_activity_preview_2.
        assertEquals("from_activity_preview_2", calibrate.getStringExtra("from"))

        click(activity, R.id.iv_vr)
        val vr = shadowOf(activity).nextStartedActivity
        // VR gets the player volume as the volume extra; the -1 default would show it missing.
        assertEquals(0f, vr.getFloatExtra("volume", -1f))
        // The VR screen is then built from that intent and must hide its loading bar.
        val vrActivity = Robolectric.buildActivity(VrActivity::class.java, vr).setup().get()
        waitUntil { vrActivity.findViewById<View>(R.id.pb_loading).visibility == View.GONE }
    }
}
