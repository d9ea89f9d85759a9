/*
 * Checks the four tabs of QRCodeGeneratorActivity, numbered 0 to 3 for photo, video, live and
 * wifi. Each test reads its fragment's content and asserts entries of the "pro" JSON array in it.
 * The activity is built by a property initializer placed after host, so ServiceFactory.host is set
 * before setup runs. select switches tabs and waits for the switch. generate reads the content,
 * taps generate, waits for the bitmap and closes the code again. The texts helper at the end
 * collects the visible strings of a view tree and is shared with the other tests in this package.
 */
package com.melsatra.pro.ui.component

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.melsatra.pro.AppTestRunner
import com.melsatra.pro.R
import com.melsatra.pro.model.cache.CameraProperty
import com.melsatra.pro.waitUntil
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.stubs.CameraServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog

/** Each tab builds its content from the choices on screen and the code is drawn as a bitmap. */
@RunWith(AppTestRunner::class)
class QRCodeGeneratorActivityTest {

    /** The screen opens from a connected pro1's control panel, so the camera's address is set. */
    private val host = CameraServer.HOST.also { ServiceFactory.host = it }
    /**
     * This declaration follows host, so the camera address is already assigned when the activity
     * is set up.
     */
    private val activity = Robolectric.buildActivity(QRCodeGeneratorActivity::class.java).setup().get()
    /**
     * A getter, so the adapter is read anew on each use rather than captured once.
     */
    private val adapter get() = activity.mSectionsPagerAdapter!!

    private fun select(tab: Int) {
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(tab)!!.select()
        // The test waits on selectedTabPosition so the chosen fragment is current before its views
        // or content are used.
        waitUntil { activity.findViewById<TabLayout>(R.id.tabs).selectedTabPosition == tab }
    }

    /** Taps generate and, once the code shows, returns the array under "pro" of the content the choices gave at the tap. */
    private fun generate(content: () -> String): List<String> {
        val text = content()
        activity.findViewById<View>(R.id.btn_generate_qr_code).performClick()
        waitUntil { activity.findViewById<View>(R.id.layout_qr_code).visibility == View.VISIBLE }
        // The cast fails if the image is not a BitmapDrawable.
        assertNotNull((activity.findViewById<ImageView>(R.id.iv_qr_code).drawable as BitmapDrawable).bitmap)
        activity.findViewById<View>(R.id.iv_close_qr_code).performClick()
        // Each element is re-serialised with toString, so strings keep their quotes and numbers
        // stay bare. For example, a wifi name camera-net comes back as "camera-net" while 100
        // stays 100.
        return JsonParser().parse(text).asJsonObject.getAsJsonArray("pro").map { it.toString() }
    }

    @Test
    fun photoTabCodesThePhotoChoicesAndRemindsOfHdr() {
        val pro = generate { adapter.photoFragment.getPhotoQRCodeContent() }
        // With the default choices, the photo tab starts with 100, 1 and 60.
        assertEquals(listOf("100", "1", "60"), pro.take(3))

        // Spinner position 2 makes isHdrOrAEB true. Generating then shows a dialog or the AEB note
        // instead of the code, which is why the code layout stays hidden.
        activity.findViewById<Spinner>(R.id.sp_photo_mode).setSelection(2)
        waitUntil { adapter.photoFragment.isHdrOrAEB() }
        activity.findViewById<View>(R.id.btn_generate_qr_code).performClick()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true || activity.getString(R.string.pro1_aeb_note) in texts(activity.window.decorView) }
        assertTrue(activity.findViewById<View>(R.id.layout_qr_code).visibility != View.VISIBLE)
    }

    @Test
    fun videoTabCodesTheVideoCommand() {
        select(1)
        // The video tab's second entry is 2, where the photo tab's was 1.
        assertEquals(listOf("100", "2"), generate { adapter.videoFragment.getVideoQRCodeContent() }.take(2))
    }

    /** A timelapse interval left blank is coded as the 2 s minimum, as when the keyboard closes. */
    @Test
    fun videoTabCodesABlankTimelapseIntervalAsTheMinimum() {
        select(1)
        activity.findViewById<Spinner>(R.id.sp_video_mode).setSelection(2)
        activity.findViewById<EditText>(R.id.et_video_timelapse_interval).setText("")
        // Clearing the field and generating at once makes the last array element [2].
        assertEquals("[2]", generate { adapter.videoFragment.getVideoQRCodeContent() }.last())
    }

    @Test
    fun liveTabCodesTheCustomServerAndKey() {
        CameraProperty.qrCodeLiveServer = "rtmp://127.0.0.1/app"
        CameraProperty.qrCodeLiveKey = "key1"
        select(2)
        adapter.liveStreamFragment.view!!.findViewById<Spinner>(R.id.sp_live_mode).setSelection(1)
        val pro = generate { adapter.liveStreamFragment.getLiveQRCodeContent() }
        assertEquals(listOf("100", "3"), pro.take(2))
        assertEquals("\"rtmp://127.0.0.1/app/key1\"", pro.last())
    }

    @Test
    fun wifiTabRefusesAnEmptyNameAndCodesNameAndPassword() {
        select(3)
        val fields = mutableListOf<EditText>()
        // A depth-first walk, so fields[0] and fields[1] are the first two EditTexts in layout
        // order. The test uses them as the name and the password.
        fun collect(v: View) { if (v is EditText) fields += v else if (v is android.view.ViewGroup) (0 until v.childCount).forEach { collect(v.getChildAt(it)) } }
        collect(adapter.wifiFragment.view!!)
        fields[0].setText("")
        activity.findViewById<View>(R.id.btn_generate_qr_code).performClick()
        // An empty name sets an error on its field and no code is drawn.
        assertNotNull(fields[0].error)
        assertTrue(activity.findViewById<View>(R.id.layout_qr_code).visibility != View.VISIBLE)

        fields[0].setText("camera-net")
        fields[1].setText("password1")
        assertEquals(listOf("100", "4", "\"camera-net\"", "\"password1\""), generate { adapter.wifiFragment.wifiQRCodeContent })
    }
}

/**
 * Collects text depth-first and skips any view that is not shown. A hidden parent or dialog
 * therefore hides the text of all its children. Buttons and EditTexts count too, since they are
 * TextViews.
 */
internal fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    view is android.widget.TextView -> listOf(view.text.toString())
    else -> emptyList()
}
