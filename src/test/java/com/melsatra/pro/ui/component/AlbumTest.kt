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
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.manager.thumb.ThumbHandlerThread
import com.melsatra.pro.ui.adapter.AlbumAdapter
import com.melsatra.pro.ui.component.pro1.AlbumActivity
import com.melsatra.pro.ui.component.pro2.AlbumActivity2
import com.melsatra.pro.ui.component.titan.AlbumActivityTitan
import com.melsatra.pro.view.PlayerActivity
import com.melsatra.pro.waitUntil
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.stubs.CameraServer
import com.liulishuo.okdownload.OkDownloadProvider
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.time.Duration

/** The album of each model against the camera stand-in (J7, J42-J47). */
@RunWith(AppTestRunner::class)
class AlbumTest {

    private lateinit var server: CameraServer
    private lateinit var picture: String
    private lateinit var video: String

    @After
    fun tearDown() = CameraStandIn.stop(server)

    /** Connects to a [machine] camera holding a picture and then a video, and opens [album] on it. */
    private fun <T : Activity> open(machine: String, album: Class<T>): ActivityController<T> {
        server = CameraStandIn.start(machine)
        CameraStandIn.connect()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        command("_takePicture")
        command("_startRecording")
        command("_stopRecording")
        picture = captured("PIC_")
        video = captured("VID_")
        waitUntil { server.camera.camState == 0 }
        waitUntil { ProCameraApi.isCameraIdle() && ProCamera.storagePath != null }
        // the first listing is asked for before the screen takes storage events: an event that comes first
        // has the screen list the captures twice into one page, as AlbumViewModel.process notes
        val controller = Robolectric.buildActivity(album).create()
        waitUntil { (server.camera.lastParameters("camera._listFiles") ?: server.camera.lastParameters("camera.listFiles")) != null }
        return controller.start().postCreate(null).resume().visible()
    }

    /** Sends a command to the stand-in directly, as setup; the app's own requests go over HTTP. */
    private fun command(name: String, parameters: String = "{}") = server.camera
        .execute(JsonParser().parse("""{"name":"camera.$name","parameters":$parameters}""").asJsonObject)
        .getAsJsonObject("results") ?: JsonObject()

    /** The album's list, laid out so its rows exist. */
    private fun rows(activity: Activity): AlbumAdapter {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        val spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        list.measure(spec, spec)
        list.layout(0, 0, 1080, 1080)
        return list.adapter as AlbumAdapter
    }

    private fun thumb(activity: Activity, position: Int): View {
        rows(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return activity.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById(R.id.iv_thumb)
    }

    private fun captured(prefix: String) = command("listFiles", """{"path":"/mnt/sdcard"}""").getAsJsonArray("entries")
        .map { it.asJsonObject["fileUrl"].asString }.first { prefix in it }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun deleteFirst(activity: Activity) {
        thumb(activity, 0).performLongClick()
        activity.findViewById<View>(R.id.iv_delete_all).performClick()
        activity.findViewById<View>(R.id.btn_delete).performClick()
        waitUntil { rows(activity).mDatas.map { it.dir } == listOf(picture) }
    }

    @Test
    fun pro1ListsTheSdCardTestsItsSpeedAndDeletes() {
        val activity = open("pro", AlbumActivity::class.java).get()
        waitUntil { rows(activity).itemCount == 2 }
        assertEquals("/mnt/sdcard", server.camera.lastParameters("camera.listFiles")!!.asJsonObject["path"].asString)
        assertEquals(activity.getString(R.string.storage_capacity, "10.00", "60.00"), text(activity, R.id.tv_sd_capacity))

        activity.findViewById<View>(R.id.iv_speed_test).performClick()
        activity.findViewById<ViewGroup>(R.id.layout_speed_test).getChildAt(1).performClick()
        waitUntil { activity.findViewById<View>(R.id.layout_speed_test_success).visibility == View.VISIBLE }
        assertEquals("/mnt/sdcard", server.camera.lastParameters("camera._storageSpeedTest")!!.asJsonObject["path"].asString)

        deleteFirst(activity)
        assertEquals(video, server.camera.lastParameters("camera.delete")!!.asJsonObject["fileUrls"].asJsonArray[0].asString)
    }

    @Test
    fun detailsOpenTheFileInThePlayerWhichStepsAndSavesToThePhone() {
        server = CameraStandIn.start("pro2")
        CameraStandIn.connect()
        command("_takePicture")
        picture = captured("PIC_")
        // Android creates the library's provider (declared in the manifest) before the app; Robolectric leaves it to the test
        Robolectric.setupContentProvider(OkDownloadProvider::class.java, "com.melsatra.pro.com.liulishuo.okdownload")
        AlbumDetailsActivity.setFiles(arrayListOf("origin_2.jpg", "thumbnail.jpg", "origin_1.jpg"))
        val intent = Intent().putExtra("dir", picture).putExtra("type", "photo")
        val details = Robolectric.buildActivity(AlbumDetailsActivity::class.java, intent).setup().get()
        val list = details.findViewById<RecyclerView>(R.id.recyclerView)
        val spec = View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY)
        list.measure(spec, spec)
        list.layout(0, 0, 1080, 1080)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val file = ServiceFactory.CAMERA_FILE_URL + "$picture/origin_"
        waitUntil { shadowOf(details).peekNextStartedActivity() != null }
        val play = shadowOf(details).nextStartedActivity
        assertEquals(file + "1.jpg", play.getStringExtra("url"))
        assertEquals(listOf(file + "1.jpg", file + "2.jpg"), PlayerActivity.mFiles)

        val player = Robolectric.buildActivity(PlayerActivity::class.java, play).setup().get()
        waitUntil { text(player, R.id.tv_filename) == "origin_1.jpg" }
        player.findViewById<View>(R.id.iv_next).performClick()
        waitUntil { text(player, R.id.tv_filename) == "origin_2.jpg" }
        player.findViewById<View>(R.id.layout_save_to_album).performClick()
        val saved = File(Environment.getExternalStorageDirectory(), "Insta360Pro/" + picture.substringAfterLast('/') + "_origin_2.jpg")
        waitUntil { saved.exists() && saved.length() > 0 }
        assertArrayEquals(server.camera.file("$picture/origin_2.jpg"), saved.readBytes())
    }
}
