/*
 * Drives the album screens of the pro, pro2 and titan models, plus the album details and player
 * screens, against a camera server started by CameraStandIn. open() starts the server, connects,
 * takes captures with direct commands and records their folders in picture and video. It waits
 * until the app has a storage path and only then builds the album, in a different order for pro1
 * than for pro2 and titan. rows() and thumb() lay out the list so its view holders exist. tearDown
 * undoes the screen, the io scheduler handler and the server that each test set up.
 */
package com.melsatra.pro.ui.component

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melsatra.pro.AppTestRunner
import com.melsatra.pro.CameraStandIn
import com.melsatra.pro.R
import com.melsatra.pro.base.bus.event.StorageEvent
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.manager.thumb.ThumbHandlerThread
import com.melsatra.pro.model.bean.Storage
import com.melsatra.pro.ui.adapter.AlbumAdapter
import com.melsatra.pro.ui.component.pro1.AlbumActivity
import com.melsatra.pro.ui.component.pro2.AlbumActivity2
import com.melsatra.pro.ui.component.titan.AlbumActivityTitan
import com.melsatra.pro.view.PlayerActivity
import com.melsatra.pro.execute
import com.melsatra.pro.field
import com.melsatra.pro.waitUntil
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.stubs.Camera
import com.melsatra.stubs.CameraServer
import com.liulishuo.okdownload.OkDownloadProvider
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors

/** The album of each model against the camera stand-in. */
@RunWith(AppTestRunner::class)
class AlbumTest {

    /**
     * Assigned by open() or takeAPictureOnPro2(); every test calls one of them, so tearDown always
     * has a server to stop.
     */
    private lateinit var server: CameraServer
    /**
     * Folder URLs of the captures, read back from the camera listing; the details and player tests
     * set only picture.
     */
    private lateinit var picture: String
    private lateinit var video: String

    /**
     * Null when a test never opens an album, as the details and player tests do not, so tearDown
     * has nothing to close.
     */
    private var screen: ActivityController<*>? = null

    @After
    fun tearDown() {
        // Tests that destroyed the screen themselves, such as the pro2 and retry tests, are
        // skipped here so the controller is not destroyed twice.
        screen?.takeUnless { it.get().isDestroyed }?.pause()?.stop()?.destroy()
        // Clears the single-thread io handler that open() sets for pro2 and titan, so later tests
        // get the default io scheduler again.
        RxJavaPlugins.setIoSchedulerHandler(null)
        CameraStandIn.stop(server)
    }

    /** Connects to a [machine] camera holding a picture and then a video, and opens [album] on it. */
    private fun <T : Activity> open(machine: String, album: Class<T>, pictures: Int = 1, camera: Camera = Camera(machine)): ActivityController<T> {
        // The camera parameter lets a test pass a subclass such as FailingListings in place of the
        // default Camera for the model.
        server = CameraStandIn.start(machine, camera)
        CameraStandIn.connect()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The pro1 paging test passes 11, so with the video the card holds 12 captures.
        repeat(pictures) { command("_takePicture") }
        command("_startRecording")
        command("_stopRecording")
        // captured() lists the card and takes the first entry whose URL holds the prefix.
        picture = captured("PIC_")
        video = captured("VID_")
        waitUntil { server.camera.camState == 0 }
        // Waits on the app side too, so the album is not built while the connection still lacks a
        // storage path.
        waitUntil { ProCameraApi.isCameraIdle() && ProCamera.storagePath != null }
        // pro2/titan: a poll's storage event that comes before the camera's storage reply lists too; with
        // one io thread what a listing's callbacks hand on runs after them all, as on a busy pool
        if (machine != "pro") return synchronized(server.camera) {
            // Every io task then runs in submission order on one thread; the handler stays in
            // place until tearDown.
            RxJavaPlugins.setIoSchedulerHandler { oneIo }
            Robolectric.buildActivity(album).setup().also {
                screen = it
                EventBus.getDefault().post(StorageEvent(arrayListOf(Storage(0, "sd", "/mnt/sdcard", "SD", 51200.0, 61440.0, false, "nv"))))
            }
        }.also { // the first visit's tip covers the screen until it is tapped away
            it.get().findViewById<View>(R.id.btn_confirm).performClick()
            waitUntil { it.get().findViewById<View>(R.id.btn_confirm) == null }
        }
        // pro1 takes storage events once its first listing is asked for
        val controller = Robolectric.buildActivity(album).create().also { screen = it }
        waitUntil { server.camera.lastParameters("camera.listFiles") != null }
        return controller.start().postCreate(null).resume().visible()
    }

    /** Sends a command to the stand-in directly, as setup; the app's own requests go over HTTP. */
    private fun command(name: String, parameters: String = "{}") = server.execute(name, parameters).getAsJsonObject("results") ?: JsonObject()

    /** The album's list, laid out so its rows exist. */
    private fun rows(activity: Activity): AlbumAdapter {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Measuring and laying out at exactly 1080 by 1080 makes the RecyclerView bind its visible
        // rows; without a layout pass, findViewHolderForAdapterPosition returns null.
        val spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        list.measure(spec, spec)
        list.layout(0, 0, 1080, 1080)
        return list.adapter as AlbumAdapter
    }

    private fun thumb(activity: Activity, position: Int): View {
        rows(activity)
        // Runs the main-thread work the binding posted within 50 ms, such as the thumbnail
        // requests, before the holder is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // The !! fails the test if the asked position is not among the laid-out rows.
        return activity.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById(R.id.iv_thumb)
    }

    /**
     * Throws NoSuchElementException if no entry URL contains the prefix.
     */
    private fun captured(prefix: String) = command("listFiles", """{"path":"/mnt/sdcard"}""").getAsJsonArray("entries")
        .map { it.asJsonObject["fileUrl"].asString }.first { prefix in it }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun deleteFirst(activity: Activity) {
        // Row 0 is the newest capture, the video. After the delete, the wait below ends only once
        // the reloaded list holds just the picture.
        thumb(activity, 0).performLongClick()
        activity.findViewById<View>(R.id.iv_delete_all).performClick()
        activity.findViewById<View>(R.id.btn_delete).performClick()
        waitUntil { rows(activity).mDatas.map { it.dir } == listOf(picture) }
    }

    @Test
    fun pro2ListsCapturesWithProjectsThumbnailsCapacityAndModulePower() {
        val album = open("pro2", AlbumActivity2::class.java)
        val activity = album.get()
        val adapter = rows(activity)
        // The listing arrives asynchronously, so the adapter starts empty.
        waitUntil { adapter.itemCount > 0 }

        assertEquals("/mnt/sdcard", server.camera.lastParameters("camera._listFiles")!!.asJsonObject["path"].asString)
        // newest first; each pro.prj names its thumbnail, the video's is its preview
        assertEquals(listOf(video, picture), adapter.mDatas.map { it.dir })
        assertEquals(listOf("preview.mp4", "thumbnail.jpg"), adapter.mDatas.map { it.thumbnail })
        assertEquals("video", adapter.mDatas[0].type)
        assertEquals("SD", text(activity, R.id.tv_current_storage))
        assertEquals(activity.getString(R.string.storage_capacity, "10.00", "60.00"), text(activity, R.id.tv_current_capacity))
        // The tips text is filled in later than the storage name and capacity, so it is waited for
        // and not asserted at once.
        waitUntil { text(activity, R.id.tv_current_tips) == activity.getString(R.string.storage_capacity_tips, "02:00:00", "500") }
        // The album sends _modulePowerOn while it is open, and _modulePowerOff after it is
        // destroyed below.
        assertNotNull(server.camera.lastParameters("camera._modulePowerOn"))

        // The row of the video queues its preview on the thumbnail thread, which exports a still
        thumb(activity, 0)
        // Only laying out row 0 is needed: binding the video's row queues its preview, and the
        // test then waits for the exported file that getThumbFile names for that URL.
        waitUntil { ThumbHandlerThread.getThumbFile(ServiceFactory.CAMERA_FILE_URL + "$video/preview.mp4").exists() }

        // Row 1 is the picture; the started details intent carries its folder in "dir".
        thumb(activity, 1).performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(AlbumDetailsActivity::class.java.name, details.component!!.className)
        assertEquals(picture, details.getStringExtra("dir"))
        assertEquals(true, AlbumDetailsActivity.files.contains("origin_6.jpg"))

        album.pause().stop().destroy()
        waitUntil { server.camera.lastParameters("camera._modulePowerOff") != null }
    }

    /** A camera that answers the next [failures] listings with an error, as one busy elsewhere would. */
    private class FailingListings : Camera("pro2") {
        /**
         * Each failure is used up by one listing; the counter may go below zero once the failures
         * run out.
         */
        var failures = 0
        /**
         * Counts every camera._listFiles request, failed ones included; other commands pass
         * straight through.
         */
        var listings = 0

        @Synchronized
        override fun execute(request: JsonObject): JsonObject {
            if (request["name"].asString != "camera._listFiles") return super.execute(request)
            listings++
            if (failures-- <= 0) return super.execute(request)
            return JsonParser().parse("""{"name":"camera._listFiles","state":"error","error":{"code":-1}}""").asJsonObject
        }
    }

    /** A failed listing is sent again, three times at most; then the screen reports it. */
    @Test
    fun pro2RetriesAFailedListingThenReportsTheFailure() {
        // One failure gives two listings in all, the failed one and its retry.
        val camera = FailingListings().apply { failures = 1 }
        val first = open("pro2", AlbumActivity2::class.java, camera = camera).get()
        waitUntil { rows(first).itemCount == 2 }
        assertEquals(2, camera.listings)
        // Destroyed here so the second screen below starts with a fresh listing; tearDown then
        // skips this controller.
        screen!!.pause().stop().destroy()

        // Int.MAX_VALUE keeps every later listing failing for as long as this test runs.
        camera.failures = Int.MAX_VALUE
        camera.listings = 0
        val second = Robolectric.buildActivity(AlbumActivity2::class.java).setup().also { screen = it }.get()
        waitUntil { text(second, R.id.tv_current_storage) == second.getString(R.string.load_file_failed) }
        // Four listings: the first request and three retries, after which the failure text is
        // shown.
        assertEquals(4, camera.listings)
    }

    @Test
    fun titanListsItsSdCardAndDeletesOnTheCamerasResult() {
        val activity = open("titan", AlbumActivityTitan::class.java).get()
        waitUntil { rows(activity).itemCount > 0 }
        // Newest first, as on pro2: the video before the picture.
        assertEquals(listOf(video, picture), rows(activity).mDatas.map { it.dir })
        assertEquals("SD", text(activity, R.id.tv_current_storage))
        // pro2/titan: _deleteFile answers a sequence; once a poll lists it, its _getResult has the list reload
        deleteFirst(activity)
        // The delete request names the video, the first row.
        assertEquals(video, server.camera.lastParameters("camera._deleteFile")!!.asJsonObject["fileUrls"].asJsonArray[0].asString)
    }

    @Test
    fun pro1ListsTheSdCardTestsItsSpeedAndDeletes() {
        val activity = open("pro", AlbumActivity::class.java).get()
        waitUntil { rows(activity).itemCount == 2 }
        assertEquals("/mnt/sdcard", server.camera.lastParameters("camera.listFiles")!!.asJsonObject["path"].asString)
        assertEquals(activity.getString(R.string.storage_capacity, "10.00", "60.00"), text(activity, R.id.tv_sd_capacity))

        activity.findViewById<View>(R.id.iv_speed_test).performClick()
        // The child at index 1 of layout_speed_test is what starts the test on the card.
        activity.findViewById<ViewGroup>(R.id.layout_speed_test).getChildAt(1).performClick()
        waitUntil { activity.findViewById<View>(R.id.layout_speed_test_success).visibility == View.VISIBLE }
        assertEquals("/mnt/sdcard", server.camera.lastParameters("camera._storageSpeedTest")!!.asJsonObject["path"].asString)

        deleteFirst(activity)
        // pro1 deletes with camera.delete where titan sends camera._deleteFile.
        assertEquals(video, server.camera.lastParameters("camera.delete")!!.asJsonObject["fileUrls"].asJsonArray[0].asString)
    }

    /** The album shows ten captures a page; scrolled to the end of its list it shows the next page. */
    @Test
    fun pro1ShowsTheNextPageAtTheEndOfTheList() {
        // Twelve captures with ten a page: the first page shows ten rows and the next page adds
        // the remaining two.
        val activity = open("pro", AlbumActivity::class.java, pictures = 11).get()
        waitUntil { rows(activity).itemCount == 10 }
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // A 300-pixel height leaves rows off screen, so the scroll below truly reaches the end of
        // the list.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 300)
        list.scrollBy(0, 100000)
        waitUntil { list.adapter!!.itemCount == 12 }
    }

    companion object {
        /**
         * A single daemon thread, created once for the class, that does not keep the JVM alive
         * after the tests.
         */
        private val oneIo = Schedulers.from(Executors.newSingleThreadExecutor { Thread(it).apply { isDaemon = true } })
    }

    /** Starts the pro2 stand-in, connects, and takes a picture whose folder the details screens open. */
    private fun takeAPictureOnPro2() {
        // Takes no video, so these tests use only picture and never read video.
        server = CameraStandIn.start("pro2")
        CameraStandIn.connect()
        command("_takePicture")
        picture = captured("PIC_")
    }

    /** A capture folder may hold a name with no extension: the details still open, origin files in number order. */
    @Test
    fun detailsOpenWithNamesThatAreNotNumberedOrigins() {
        takeAPictureOnPro2()
        // Set before the screen is built. In string order origin_10 sorts before origin_2, and
        // README carries no number at all.
        AlbumDetailsActivity.setFiles(arrayListOf("origin_10.jpg", "README", "origin_2.jpg"))
        Robolectric.buildActivity(AlbumDetailsActivity::class.java, Intent().putExtra("dir", picture).putExtra("type", "photo")).setup()
        assertTrue(AlbumDetailsActivity.files.indexOf("origin_2.jpg") < AlbumDetailsActivity.files.indexOf("origin_10.jpg"))
    }

    @Test
    fun detailsOpenTheFileInThePlayerWhichStepsAndSavesToThePhone() {
        takeAPictureOnPro2()
        // Android creates the library's provider (declared in the manifest) before the app; Robolectric leaves it to the test
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, "com.melsatra.pro.com.liulishuo.okdownload")
        // thumbnail.jpg is given too; the player's list checked below holds only the two origin
        // files, in number order.
        AlbumDetailsActivity.setFiles(arrayListOf("origin_2.jpg", "thumbnail.jpg", "origin_1.jpg"))
        val intent = Intent().putExtra("dir", picture).putExtra("type", "photo")
        val details = Robolectric.buildActivity(AlbumDetailsActivity::class.java, intent).setup().get()
        val list = details.findViewById<RecyclerView>(R.id.recyclerView)
        val spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        list.measure(spec, spec)
        list.layout(0, 0, 1080, 1080)
        // Position 0 is origin_1 once the files are put in number order.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val file = ServiceFactory.CAMERA_FILE_URL + "$picture/origin_"
        // peek waits without taking the intent; nextStartedActivity below takes it.
        waitUntil { shadowOf(details).peekNextStartedActivity() != null }
        val play = shadowOf(details).nextStartedActivity
        assertEquals(file + "1.jpg", play.getStringExtra("url"))
        assertEquals(listOf(file + "1.jpg", file + "2.jpg"), PlayerActivity.mFiles)

        // The player is built from the exact intent the details screen started.
        val player = Robolectric.buildActivity(PlayerActivity::class.java, play).setup().get()
        waitUntil { text(player, R.id.tv_filename) == "origin_1.jpg" }
        player.findViewById<View>(R.id.iv_next).performClick()
        waitUntil { text(player, R.id.tv_filename) == "origin_2.jpg" }
        player.findViewById<View>(R.id.layout_save_to_album).performClick()
        // The saved name joins the capture folder's last path segment with the file name, under a
        // folder on external storage.
        val saved = File(Environment.getExternalStorageDirectory(), "Insta360Pro/" + picture.substringAfterLast('/') + "_origin_2.jpg")
        waitUntil { saved.exists() && saved.length() > 0 }
        // The saved bytes must match what the camera holds for that file.
        assertArrayEquals(server.camera.file("$picture/origin_2.jpg"), saved.readBytes())
    }

    /** The player keeps a file that is not in its list on next, and a save that failed leaves the next save free. */
    @Test
    fun playerKeepsAFileOutsideItsListAndSavesAgainAfterAFailedSave() {
        takeAPictureOnPro2()
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, "com.melsatra.pro.com.liulishuo.okdownload")
        val file = ServiceFactory.CAMERA_FILE_URL + "$picture/origin_"
        // The list is set directly on PlayerActivity before the player starts, and the opened
        // origin_9 is not in it.
        PlayerActivity.mFiles = arrayListOf(file + "1.jpg", file + "2.jpg")
        // a file that the camera does not hold: its save fails
        val intent = Intent(RuntimeEnvironment.getApplication(), PlayerActivity::class.java).putExtra("url", file + "9.jpg")
        val player = Robolectric.buildActivity(PlayerActivity::class.java, intent).setup().get()
        waitUntil { field(player, "isLoadingSource") == false }
        // This save fails because the camera does not hold origin_9; next is pressed straight
        // after it.
        player.findViewById<View>(R.id.layout_save_to_album).performClick()
        player.findViewById<View>(R.id.iv_next).performClick()
        waitUntil { field(player, "isLoadingSource") == false }
        // The file outside the list stays shown after next.
        assertEquals("origin_9.jpg", text(player, R.id.tv_filename))

        player.findViewById<View>(R.id.iv_prev).performClick()
        waitUntil { text(player, R.id.tv_filename) == "origin_2.jpg" && field(player, "isLoadingSource") == false }
        // The failed save's downloadTask must be cleared before the second save, or that save
        // would not start.
        waitUntil { field(player, "downloadTask") == null }
        player.findViewById<View>(R.id.layout_save_to_album).performClick()
        val saved = File(Environment.getExternalStorageDirectory(), "Insta360Pro/" + picture.substringAfterLast('/') + "_origin_2.jpg")
        waitUntil { saved.exists() && saved.length() > 0 }
    }
}
