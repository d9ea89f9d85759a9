/*
 * Drives the app from its start up to the control panel under Robolectric. An OpenApiServer shared
 * by the whole class supplies the serial list and takes the statistics uploads. Each test that
 * needs a camera starts a CameraServer through CameraStandIn and stores it in server, so tearDown
 * can stop it. A test either types an address into MainActivity or calls connectedPanel to connect
 * directly and build ControlPanelActivity. It then calls started to pop each intent the screen
 * launches. Background polling is awaited with waitUntil, not checked once.
 */
package com.melsatra.pro.ui.component

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.melsatra.logger.LogbackTree
import com.melsatra.pro.App
import com.melsatra.pro.AppTestRunner
import com.melsatra.pro.CameraStandIn
import com.melsatra.pro.Constants
import com.melsatra.pro.R
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.interact.LoadSerialInteract
import com.melsatra.pro.manager.interact.StatisticalInteract
import com.melsatra.pro.manager.thumb.ThumbHandlerThread
import com.melsatra.pro.ui.component.pro1.PreviewActivity
import com.melsatra.pro.ui.component.pro2.AlbumActivity2
import com.melsatra.pro.ui.component.pro2.PreviewActivity2
import com.melsatra.pro.ui.component.titan.PreviewActivityTitan
import com.melsatra.pro.waitUntil
import com.melsatra.statistical.StatisticalManager
import com.melsatra.stubs.CameraServer
import com.melsatra.stubs.OpenApiServer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import timber.log.Timber

/** The start, the connect screen, polling and its dialogs and the control panel. */
@RunWith(AppTestRunner::class)
class AppStartTest {

    companion object {
        /** On the port that the surefire setting openapi.url names; up before each App is created. */
        private val openApi = OpenApiServer()

        @JvmStatic
        @BeforeClass
        fun startOpenApi() {
            // The serials are set before start, so the first request already gets both. The first
            // test then waits for exactly this comma-joined text in LoadSerialInteract.serial.
            openApi.setSerials("PRO20000001,PRO20000002")
            openApi.start()
        }

        @JvmStatic
        @AfterClass
        fun stopOpenApi() = openApi.stop()
    }

    /**
     * This is nullable because the start-up test never starts a camera. tearDown then skips the
     * stop.
     */
    private var server: CameraServer? = null

    @After
    fun tearDown() {
        server?.let { CameraStandIn.stop(it) }
    }

    /**
     * Starts a camera of the given machine kind and connects to it. Then it builds the panel as
     * the connect screen would, with an INFOS list whose first entry is the serial the camera
     * reported.
     */
    private fun connectedPanel(machine: String): Activity {
        server = CameraStandIn.start(machine)
        // sysInfoResult and sn are asserted non-null, so a connect that returns no system info
        // fails here. The other five entries are fixed text.
        val infos = CameraStandIn.connect().let { arrayListOf(it.sysInfoResult!!.sn!!, "fw", "hw", "pv", "sv", "mv") }
        val intent = Intent(App.instance, ControlPanelActivity::class.java).putStringArrayListExtra(ControlPanelActivity.INFOS, infos)
        return Robolectric.buildActivity(ControlPanelActivity::class.java, intent).setup().get()
    }

    /**
     * Waits until the activity has launched something, then takes that intent off the queue.
     * Successive calls therefore return successive launches in order. A screen that never launches
     * anything leaves waitUntil to fail.
     */
    private fun started(activity: Activity): Intent {
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun startFetchesTheSerialListAndSendsStatisticsKeptFromAFailedUpload() {
        // Checks the start-up wiring: the App is on the default EventBus, a LogbackTree is planted
        // in Timber, the thumbnail thread runs, and the serials arrive.
        val app = App.instance
        assertTrue(EventBus.getDefault().isRegistered(app))
        assertTrue(Timber.forest().any { it is LogbackTree })
        assertTrue(ThumbHandlerThread.isAlive)
        waitUntil { LoadSerialInteract.serial == "PRO20000001,PRO20000002" }

        // While uploads fail, the calibration statistic is kept in StatisticalInteract.statistical
        // instead of being dropped.
        openApi.setFailing(true)
        app.recordStatistic(StatisticalManager.calibrate("PRO20000001", "1.0", "1.0", "15", "pro2", "", null))
        waitUntil { StatisticalInteract.statistical.contains("calibration") }
        openApi.setFailing(false)
        // A null record adds nothing of its own. The wait below shows it also sends what was kept:
        // once the upload succeeds the kept text empties, and the server's last record is the
        // calibration event.
        app.recordStatistic(null)
        waitUntil { StatisticalInteract.statistical == "" }
        assertEquals("calibration", openApi.records.last().get("event").asString)
    }

    @Test
    fun connectOpensTheControlPanelOrShowsTheError() {
        // A titan camera makes ProCamera.machine read titan, and it routes the panel's live button
        // to PreviewActivityTitan.
        server = CameraStandIn.start("titan")
        val launch = App.instance.packageManager.getLaunchIntentForPackage(App.instance.packageName)!!
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // a mistyped address first (nothing listens there), then the right one in the same process
        main.findViewById<EditText>(R.id.et_content).setText("127.0.0.2")
        // ll_image is the connect tap. The failure message names whichever address was typed, and
        // texts finds it among all shown TextViews.
        main.findViewById<View>(R.id.ll_image).performClick()
        waitUntil { texts(main.window.decorView).contains("Could not reach the camera at 127.0.0.2") }
        main.findViewById<EditText>(R.id.et_content).setText(CameraServer.HOST)
        main.findViewById<View>(R.id.ll_image).performClick()

        val panel = started(main)
        assertEquals(ControlPanelActivity::class.java.name, panel.component!!.className)
        assertEquals("TITAN0000001", panel.getStringArrayListExtra(ControlPanelActivity.INFOS)!![0])
        assertEquals("titan", ProCamera.machine)
        // The launched intent is built into a real panel so that its live-streaming button can be
        // followed.
        val titanPanel = Robolectric.buildActivity(ControlPanelActivity::class.java, panel).setup().get()
        titanPanel.findViewById<View>(R.id.btn_live_streaming).performClick()
        assertEquals(PreviewActivityTitan::class.java.name, started(titanPanel).component!!.className)

        // With the camera gone, connecting to the right host must fail with the same form of
        // message.
        CameraStandIn.stop(server!!)
        main.findViewById<View>(R.id.ll_image).performClick()
        waitUntil { texts(main.window.decorView).contains("Could not reach the camera at ${CameraServer.HOST}") }
    }

    @Test
    fun overheatWarnsAndALostCameraShowsTheDialogWhoseOkRestartsTheApp() {
        val panel = connectedPanel("pro2")
        // The overheat flag reaches the panel only through polling, so the tip text is awaited.
        server!!.camera.setOverheat(true)
        waitUntil { panel.getString(R.string.over_heat_tip) in texts(panel.window.decorView) }

        panel.window.decorView.findViewById<View>(R.id.btn_confirm).performClick()
        // DialogPlus shows one dialog at a time: the warning is gone before the camera goes.
        waitUntil { panel.getString(R.string.over_heat_tip) !in texts(panel.window.decorView) }
        // Stopping the server directly loses the camera mid-session, and the panel then shows its
        // OK dialog. tearDown still calls CameraStandIn.stop on the same server afterwards.
        server!!.stop()
        waitUntil { panel.window.decorView.findViewById<View>(R.id.btn_ok)?.isShown == true }
        // The OK action ends the process. A SecurityManager whose checkExit throws turns that exit
        // into a SecurityException that the test catches. checkPermission allows everything else,
        // so installing the manager does not fail on its own.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) = throw SecurityException("exit")
            override fun checkPermission(perm: java.security.Permission) {}
        })
        try {
            panel.window.decorView.findViewById<View>(R.id.btn_ok).performClick()
            // This line is reached only if the click returns without trying to exit.
            throw AssertionError("no restart")
        } catch (e: SecurityException) {
        } finally {
            // The manager is cleared in finally, so the following tests run without it whatever
            // the click did.
            System.setSecurityManager(null)
        }
        // The relaunch was started before the exit attempt, so it is still queued. It must target
        // MainActivity with FLAG_ACTIVITY_CLEAR_TASK set.
        val restart = started(panel)
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun controlPanelOpensTheScreensShowsTheBatteryAndDisconnectsOrShutsDown() {
        val panel = connectedPanel("pro2")
        server!!.camera.setBattery(42, false)
        // The polled level 42 is shown as the text 42%.
        waitUntil { panel.findViewById<TextView>(R.id.tv_percent).text == "42%" }

        panel.findViewById<View>(R.id.btn_photo).performClick()
        val preview = started(panel)
        assertEquals(PreviewActivity2::class.java.name, preview.component!!.className)
        // The photo button opens PreviewActivity2 with FROM_ID 0.
        assertEquals(0, preview.getIntExtra(ControlPanelActivity.FROM_ID, -1))
        // Opening the preview is followed by a _modulePowerOff command that reaches the camera.
        waitUntil { server!!.camera.lastParameters("camera._modulePowerOff") != null }
        panel.findViewById<View>(R.id.btn_storage).performClick()
        assertEquals(AlbumActivity2::class.java.name, started(panel).component!!.className)
        panel.findViewById<View>(R.id.btn_settings).performClick()
        // The settings screen gets the same INFOS list, whose first entry is the camera's serial.
        assertEquals("PRO20000001", started(panel).getStringArrayListExtra(ControlPanelActivity.INFOS)!![0])

        // The disconnect icon offers the choices. Shutdown sends _shutdown to the camera and
        // finishes the panel.
        panel.findViewById<View>(R.id.iv_disconnect).performClick()
        panel.findViewById<View>(R.id.btn_shutdown_and_stop).performClick()
        waitUntil { server!!.camera.lastParameters("camera._shutdown") != null }
        assertTrue(panel.isFinishing)
    }

    @Test
    fun pro1PanelLinksTheQrGeneratorAndDisconnects() {
        // The "pro" machine gives the pro1 panel, which has the QR generator link.
        val panel = connectedPanel("pro")
        panel.findViewById<View>(R.id.iv_qr_code).performClick()
        assertEquals(QRCodeGeneratorActivity::class.java.name, started(panel).component!!.className)
        // Not the first start, and device settings asked for the restore dialog.
        Constants.firstInstall = false
        Constants.restoreLastSetting = true
        // With both flags set, the videos button offers the restore choice. btn_restore then
        // starts PreviewActivity with IS_RESTORE true.
        panel.findViewById<View>(R.id.btn_videos).performClick()
        panel.findViewById<View>(R.id.btn_restore).performClick()
        val preview = started(panel)
        assertEquals(PreviewActivity::class.java.name, preview.component!!.className)
        assertTrue(preview.getBooleanExtra(ControlPanelActivity.IS_RESTORE, false))

        panel.findViewById<View>(R.id.iv_disconnect).performClick()
        // Disconnect-and-exit drops the ProCamera connection, and the camera receives _disconnect.
        panel.findViewById<View>(R.id.btn_disconnect_exit_and_stop).performClick()
        waitUntil { !ProCamera.isConnected() }
        assertTrue(server!!.camera.lastParameters("camera._disconnect") != null)
    }
}
