/*
 * Robolectric tests of the app settings rows, choosing a language and the restart that follows,
 * the manual opened from camera selection, and the curve view. Native graphics mode makes drawing
 * into a bitmap produce real pixels, which the curve test reads.
 */
package com.melsatra.pro.ui.component

import android.content.Intent
import android.os.Looper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.multi_language.LanguageUtil
import com.melsatra.pro.AppTestRunner
import com.melsatra.pro.R
import com.melsatra.pro.TestActivity
import com.melsatra.pro.base.extensions.getVersionName
import com.melsatra.pro.ui.widget.CatmullRomView
import com.melsatra.pro.view.LanguageActivity
import com.melsatra.pro.waitUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import android.app.AlertDialog
import android.content.DialogInterface

/** App settings and language, the manuals, the curve screen. */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppSettingsActivityTest {

    @Test
    fun settingsShowTheVersionClearTheCacheAndOpenLanguageForumAndFaq() {
        val activity = Robolectric.buildActivity(AppSettingsActivity::class.java).setup().get()
        val rows = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Rows are found by child index, so the checks rely on the rows' fixed order after setup.
        fun row(i: Int) = rows.getChildAt(i)
        assertEquals(activity.getVersionName(), row(0).findViewById<TextView>(R.id.tv_value).text)

        row(1).performClick()
        // onClear is called directly with the row, after the click, and the test then waits for
        // the value to reach "0B".
        activity.onClear(row(1))
        waitUntil { row(1).findViewById<TextView>(R.id.tv_value).text == "0B" }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layout_clear_cache).visibility)

        // Each nextStartedActivity takes one intent off the queue, so every assertion sees the
        // activity its own row started.
        row(2).performClick()
        assertEquals(LanguageActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        row(3).performClick()
        assertEquals("https://forum.example", shadowOf(activity).nextStartedActivity.dataString)
        row(4).performClick()
        assertEquals("https://support.example/supportdetail?name=pro", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun choosingALanguageKeepsItAndRestartsTheApp() {
        val activity = Robolectric.buildActivity(LanguageActivity::class.java).setup().get()
        val list = activity.findViewById<ListView>(R.id.listView)
        list.getChildAt(2).findViewById<CheckBox>(R.id.id_checkbox).performClick()
        val dialog = ShadowAlertDialog.getLatestDialog() as AlertDialog
        // The restart ends in an exit call, which checkExit turns into a SecurityException so the
        // test JVM keeps running; checkPermission allows everything else.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) = throw SecurityException("exit")
            override fun checkPermission(perm: java.security.Permission) {}
        })
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            // Reached only if no exit happened, which fails the test; the catch swallows just the
            // expected SecurityException.
            throw AssertionError("no restart")
        } catch (e: SecurityException) {
        } finally {
            // Restored in finally so later tests run without the exit check.
            System.setSecurityManager(null)
        }
        assertEquals(3, LanguageUtil.getLanguageSetting(activity))
        val restart = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        // The restart must clear the task rather than stack on top of it.
        assertTrue(restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }

    @Test
    fun selectCameraOpensTheManualInTheWebScreen() {
        val select = Robolectric.buildActivity(SelectCameraActivity::class.java).setup().get()
        select.findViewById<View>(R.id.iv_pro2).performClick()
        val intent = shadowOf(select).nextStartedActivity
        // The intent that the selection screen started is handed to WebActivity, which loads the
        // manual and shows the title extra.
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("https://manual.examplecam.example/pro2/en-us/", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        assertEquals(intent.getStringExtra(WebActivity.TITLE), web.findViewById<TextView>(R.id.webview_title).text)
    }

    @Test
    fun curveScreenDrawsItsCurve() {
        val view = Robolectric.buildActivity(TestActivity::class.java).setup().get().findViewById<CatmullRomView>(R.id.catmullRomView)
        // The view already has its size from setup's layout; createBitmap throws if the width or
        // height is zero.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // Any pixel that is not fully transparent shows that the view drew something.
        assertTrue(pixels.any { it != 0 })
    }
}
