// Stands in for the Android device that hosts the app: it starts the camera and server stand-ins,
// lets Robolectric create the Application from the manifest and then the launcher activity, and
// lets its user drive the screen with typed lines (see `help`). Started by ./start, not by the
// tests (its name ends in no "Test").
package com.melsatra.stubs.host

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AbsSeekBar
import android.widget.AbsSpinner
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar
import org.robolectric.RuntimeEnvironment
import com.melsatra.stubs.Camera
import com.melsatra.stubs.CameraServer
import com.melsatra.stubs.OpenApiServer
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {

    companion object {
        private var camera: CameraServer? = null
        private var openApi: OpenApiServer? = null

        /** Before the Application is created, so that its start-up calls find the servers. */
        @JvmStatic
        @BeforeClass
        fun startStandIns() {
            camera = CameraServer(Camera(System.getProperty("camera.machine", "pro2"))).apply { start() }
            openApi = OpenApiServer(Integer.getInteger("openapi.port", OpenApiServer.DEFAULT_PORT)).apply { start() }
            println("camera stand-in (${System.getProperty("camera.machine", "pro2")}) at ${CameraServer.HOST}; open API on port ${openApi!!.port}")
        }

        @JvmStatic
        @AfterClass
        fun stopStandIns() {
            camera?.stop()
            openApi?.stop()
        }
    }

    /** What Android would do when the app calls System.exit: the process ends, the launcher starts it again. */
    private class ExitTrapped : SecurityException()

    private val stack = ArrayList<ActivityController<out Activity>>()
    private val top get() = stack.lastOrNull()?.get()
    private var lastToast: CharSequence? = null

    @Test
    fun run() {
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) = throw ExitTrapped()
            override fun checkPermission(perm: java.security.Permission) {}
        })
        val app = RuntimeEnvironment.getApplication()
        println("application ${app.javaClass.name} created")
        // Android creates the manifest's content providers with the app (OkDownload's keeps the context it saves with)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it.authority)
        }
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        start(launch)

        val lines = LinkedBlockingQueue<String>()
        thread(isDaemon = true) {
            generateSequence(::readLine).forEach { lines.put(it) }
            lines.put("quit")
        }
        help()
        while (true) {
            pump()
            val line = lines.poll(50, TimeUnit.MILLISECONDS)?.trim() ?: continue
            if (line.isEmpty()) continue
            val words = line.split(" ", limit = 3)
            try {
                when (words[0]) {
                    "tap" -> touch(enabled(target(line)))
                    "hold" -> enabled(target(line)).performLongClick()
                    "type" -> (enabled(find(words[1])) as EditText).apply { requestFocus() }.setText(words.getOrElse(2) { "" })
                    "pick" -> (enabled(find(words[1])) as AbsSpinner).setSelection(words[2].toInt())
                    "seek" -> seek(enabled(find(words[1])), words[2].toInt())
                    "camera" -> camera(words[1])
                    "open" -> open(words[1])
                    "back" -> back()
                    "views" -> views()
                    "png" -> png(words.getOrElse(1) { "screen.png" })
                    "wait" -> waitFor(words.getOrElse(1) { "1000" }.toLong())
                    "quit" -> break
                    else -> help()
                }
            } catch (e: ExitTrapped) {
                println("the app ended its process; the launcher starts it again")
            } catch (e: Exception) {
                println("! $e")
            }
            waitFor(300)
            println("> ${top?.javaClass?.simpleName}")
        }
        System.setSecurityManager(null)
    }

    private fun help() = println("""commands: tap <id|text> [n] | hold <id|text> [n] | type <id> <text> | pick <id> <n> | seek <id> <value>
          | camera overheat|off|on | open <Activity> | back | views | png <file> | wait <ms> | quit   (n counts from 0)""")

    /** Runs the main looper with the clock moving as real time does, and follows the activities the app starts and finishes. */
    private fun pump() {
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        } catch (e: ExitTrapped) {
            println("the app ended its process; the launcher starts it again")
        }
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            start(shadowOf(app).nextStartedActivity ?: break)
        }
        while (stack.isNotEmpty() && top!!.isFinishing) {
            val finished = stack.removeAt(stack.size - 1)
            finished.pause().stop().destroy()
            val previous = stack.lastOrNull() ?: continue
            runCatching { shadowOf(previous.get()).receiveResult(finished.get().intent, shadowOf(finished.get()).resultCode, shadowOf(finished.get()).resultIntent) }
            previous.restart().resume()
        }
        val toast = ShadowToast.getTextOfLatestToast()
        if (toast != null && toast != lastToast) println("toast: $toast")
        lastToast = toast
    }

    private fun waitFor(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            pump()
            Thread.sleep(20)
        }
    }

    private fun start(intent: Intent) {
        val name = intent.component?.className
        if (intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) return allow(intent)
        if (name == null) {
            println("opens outside the app: ${intent.action} ${intent.data ?: ""}")
            return
        }
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.reversed().forEach { it.pause().stop().destroy() }
            stack.clear()
        }
        stack.lastOrNull()?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, intent)
        stack.add(controller)
        controller.setup()
        println("> ${name.substringAfterLast('.')}")
    }

    /** The user's "Allow" on Android's permission dialog: the permissions are granted and the result goes back to the screen that asked. */
    private fun allow(request: Intent) {
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES) ?: emptyArray()
        println("permission asked and allowed: ${names.joinToString()}")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
        val result = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { PackageManager.PERMISSION_GRANTED })
        shadowOf(top!!).receiveResult(request, Activity.RESULT_OK, result)
    }

    /** The phone's back key, down then up, through the top window, so that the screen's own key handling runs. */
    private fun back() {
        val window = shownDialogs().lastOrNull()?.window ?: top!!.window
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { window.decorView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
    }

    /** A drag of the seek bar that ends at [value]: its listener sees the start, the change from the user and the stop. */
    private fun seek(view: View, value: Int) {
        if (view is DiscreteSeekBar) {
            val listener = DiscreteSeekBar::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(view) as DiscreteSeekBar.OnProgressChangeListener?
            listener?.onStartTrackingTouch(view)
            DiscreteSeekBar::class.java.getDeclaredMethod("setProgress", Int::class.java, Boolean::class.java).apply { isAccessible = true }.invoke(view, value, true)
            listener?.onStopTrackingTouch(view)
        } else {
            val hidden = { name: String -> AbsSeekBar::class.java.getDeclaredMethod(name).apply { isAccessible = true } }
            hidden("onStartTrackingTouch").invoke(view)
            ProgressBar::class.java.getDeclaredMethod("setProgressInternal", Int::class.java, Boolean::class.java, Boolean::class.java)
                    .apply { isAccessible = true }.invoke(view, value, true, false)
            hidden("onStopTrackingTouch").invoke(view)
        }
    }

    /** The camera is a device: it can get hot, go away and come back. */
    private fun camera(what: String) = when (what) {
        "overheat" -> camera!!.camera.setOverheat(true)
        "off" -> camera!!.stop()
        "on" -> camera!!.start()
        else -> throw IllegalArgumentException("camera overheat|off|on")
    }

    /** Starts an activity that the manifest declares, by its class name or the end of it, as Android's activity manager would. */
    private fun open(name: String) {
        val app = RuntimeEnvironment.getApplication()
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!.map { it.name }
        start(Intent().setClassName(app, declared.firstOrNull { it == name || it.endsWith(".$name") }
                ?: throw IllegalArgumentException("the manifest declares no $name")))
    }

    private fun shownDialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /** The screen's windows, the activity first, the dialogs over it. */
    private fun roots(): List<View> = listOf(top!!.window.decorView) + shownDialogs().map { it.window!!.decorView }

    private fun find(idName: String): View {
        val id = top!!.resources.getIdentifier(idName, "id", top!!.packageName)
        require(id != 0) { "no id $idName" }
        return roots().reversed().mapNotNull { it.findViewById<View>(id) }.firstOrNull { it.isShown }
                ?: roots().reversed().mapNotNull { it.findViewById<View>(id) }.firstOrNull()
                ?: throw IllegalArgumentException("$idName is not on the screen")
    }

    /**
     * A finger's tap: down, then up, at the middle of the view, through its own touch handling (the child under that
     * spot first), so that a click, a tab's selection or a gesture detector's tap (the player's picture) follows.
     */
    private fun touch(view: View) {
        val down = SystemClock.uptimeMillis()
        val send = { action: Int ->
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, view.width / 2f, view.height / 2f, 0)
            view.dispatchTouchEvent(event).also { event.recycle() }
        }
        if (!send(MotionEvent.ACTION_DOWN)) println("nothing there takes a tap")
        send(MotionEvent.ACTION_UP)
    }

    /** A finger does nothing to a disabled view. */
    private fun enabled(view: View) = view.apply { require(isEnabled) { "${runCatching { resources.getResourceEntryName(id) }.getOrDefault("the view")} is disabled" } }

    /** The shown views of the screen, the windows on top first, each in the order of its layout. */
    private fun shown(): List<View> = roots().reversed().flatMap { descendants(it) }.filter { it.isShown }

    private fun descendants(view: View): List<View> =
            listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { descendants(view.getChildAt(it)) } else emptyList()

    /**
     * What "tap"/"hold" <id|text> [n] points at: the n-th shown view with that id, else the n-th shown view whose
     * text it is, or its nearest clickable holder (a row, a tab, a link laid out around the text).
     */
    private fun target(line: String): View {
        val words = line.split(" ").drop(1).filter { it.isNotEmpty() }
        val n = words.last().toIntOrNull()?.takeIf { words.size > 1 }
        val what = (if (n != null) words.dropLast(1) else words).joinToString(" ")
        val id = top!!.resources.getIdentifier(what, "id", top!!.packageName)
        val views = shown()
        val byId = if (id != 0) views.filter { it.id == id } else emptyList()
        val matches = byId.ifEmpty {
            views.filter { (it as? TextView)?.text?.toString()?.trim().equals(what, ignoreCase = true) }
                    .map { view -> generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable || it.isLongClickable } ?: view }
        }
        return matches.getOrNull(n ?: 0) ?: throw IllegalArgumentException(
                if (matches.isNotEmpty()) "only ${matches.size} shown: $what" else if (id != 0) "$what is not shown" else "neither an id nor a text on the screen: $what")
    }

    private fun views() {
        println("${top!!.javaClass.simpleName}:")
        roots().forEach { print(it, 1) }
    }

    private fun print(view: View, depth: Int) {
        if (!view.isShown) return
        val id = if (view.id > 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.let { tv -> tv.text?.toString()?.takeIf { it.isNotEmpty() } ?: tv.hint?.let { "($it)" } }
        val state = listOfNotNull(
                (view as? CompoundButton)?.let { if (it.isChecked) "on" else "off" },
                if (!view.isEnabled) "disabled" else null)
        if (id != null || text != null) {
            println("  ".repeat(depth) + listOfNotNull(view.javaClass.simpleName, id?.let { "#$it" }, text?.let { "\"$it\"" }, state.takeIf { it.isNotEmpty() }?.joinToString(",", "[", "]")).joinToString(" "))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }

    private fun png(path: String) {
        val decor = top!!.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        roots().forEach { root ->
            canvas.save()
            canvas.translate(((decor.width - root.width) / 2).toFloat(), ((decor.height - root.height) / 2).toFloat())
            root.draw(canvas)
            canvas.restore()
        }
        FileOutputStream(File(path)).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("saved ${File(path).absolutePath} (${bitmap.width}x${bitmap.height})")
    }
}
