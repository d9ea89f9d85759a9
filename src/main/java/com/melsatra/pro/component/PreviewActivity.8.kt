/*
 * Ties the panorama renderer's sound and playback to the activity lifecycle, and holds a
 * screen-bright wake lock only while rendering is active. renderResume and renderPause both check
 * mRenderPause, so repeated onResume or onPause calls neither acquire nor release twice. Two text
 * watchers clamp the long shutter and timelapse interval fields and write the results into the
 * shared CameraProperty values; checkTimelpaseInterval applies the same interval minimum on
 * demand. onActivityResult dispatches on the request code: it rebuilds the template list,
 * refreshes the live URL after goEditLiveUrl (code 1000), or shows an alert for a saved custom
 * type.
 */
package com.melsatra.pro.component

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.PowerManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import com.melsatra.insta360.sdk.render.renderer.Insta360PanoRenderer
import com.melsatra.pro.R
import com.melsatra.pro.api.CameraProperty
import com.melsatra.pro.api.ProCamera
import com.melsatra.pro.component.base.BaseActivity
import com.melsatra.pro.listener.CameraListener
import com.melsatra.pro.listener.LiveListener
import com.melsatra.pro.listener.PreviewListener
import com.melsatra.pro.listener.RecordListener
import com.melsatra.pro.viewmodel.ExposureViewModel
import com.melsatra.pro.viewmodel.LiveStreamViewModel
import com.melsatra.pro.viewmodel.PreviewViewModel
import com.melsatra.template.Template
import com.tapadoo.alerter.Alerter
import io.reactivex.disposables.CompositeDisposable
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar

// This file shows one part of the PreviewActivity class: the audio volume handling on start and stop,
// the render pause and resume cycle with its wake lock, the long shutter and timelapse interval inputs,
// the live URL editing entry point, and the activity result handling.
// Members used here but declared in other parts of the class:
//   private val photoViewModel: PhotoViewModel
//   private val videoViewModel: VideoViewModel
//   private fun initTemplateList()
class PreviewActivity : BaseActivity(),
    LiveListener,
    RecordListener,
    PreviewListener,
    CameraListener {

    internal lateinit var viewModel: PreviewViewModel

    private lateinit var unRegistrar: Unregistrar

    /**
     * Gates only the player pause and resume calls; while it is false, renderPause and
     * renderResume still toggle the wake lock and the flag.
     */
    private var isStarted = false

    /**
     * Starts true, so the first onResume acquires the wake lock and renderPause does nothing until
     * then. This keeps releaseWakeLock from touching mWakeLock before it has been assigned.
     */
    private var mRenderPause = true

    /**
     * A new lock is created on every acquire with false and replaces the previous reference, so
     * release must come before the next acquire, as the mRenderPause toggle ensures.
     */
    private lateinit var mWakeLock: PowerManager.WakeLock

    private lateinit var mRenderer: Insta360PanoRenderer

    override fun onStart() {
        super.onStart()
        val view = findViewById<ImageView>(R.id.iv_voice)

        // The voice icon's tag holds "1" for sound on and "0" for muted; any other string leaves
        // the volume unchanged.
        val s = view.tag as String
        if (s == "1") {
            mRenderer.textureHolder.playerDelegate.setVolume(1.0f)
        } else if (s == "0") {
            mRenderer.textureHolder.playerDelegate.setVolume(0.0f)
        }
    }

    override fun onStop() {
        super.onStop()
        // Muted on every stop whatever the icon shows; onStart restores the volume from the tag.
        // clear disposes the subscriptions but leaves the container usable for new ones.
        mRenderer.textureHolder.playerDelegate.setVolume(0.0f)
        compositeDisposable.clear()
    }

    override fun onPause() {
        super.onPause()
        renderPause()
    }

    override fun onResume() {
        super.onResume()
        renderResume()
    }

    override fun onDestroy() {
        // Copies the viewmodel flag into the static CameraProperty before the viewmodel is torn
        // down, so the value remains after this activity is gone.
        CameraProperty.updateTemplateIconEnabled = viewModel.showSetCustomEnabled.get()
        unRegistrar.unregister()
        viewModel.onDestroy()
        mRenderer.onDestroy()
        super.onDestroy()
    }

    private fun renderResume() {
        if (mRenderPause) {
            if (isStarted && mRenderer.textureHolder.playerDelegate != null) {
                mRenderer.textureHolder.playerDelegate.resume()
            }
            // Passing false takes the PowerManager lock path rather than the window keep-screen-on
            // flag.
            acquireWakeLock(false)
            mRenderPause = false
        }
    }

    private fun renderPause() {
        if (!mRenderPause) {
            if (isStarted && mRenderer.textureHolder.playerDelegate != null) {
                mRenderer.textureHolder.playerDelegate.pause()
            }
            releaseWakeLock()
            mRenderPause = true
        }
    }

    @SuppressLint("InvalidWakeLockTag")
    private fun acquireWakeLock(isScreenOn: Boolean) {
        // The true path only sets the window flag and never touches mWakeLock, so releaseWakeLock
        // would not undo it.
        if (isScreenOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            return
        }
        // Create a new wake lock...
        mWakeLock = (getSystemService(Context.POWER_SERVICE) as PowerManager).newWakeLock(
            PowerManager.SCREEN_BRIGHT_WAKE_LOCK or PowerManager.ON_AFTER_RELEASE,
            "Insta360Pro"
        )
        // ... and acquire it.
        try {
            mWakeLock.acquire()
        } catch (e: SecurityException) {
            // Turns a missing WAKE_LOCK permission into a crash whose message names the manifest
            // entry to add.
            throw IllegalStateException(
                "You have to add\n\t<uses-permission android:name=\"android.permission.WAKE_LOCK\"/>\nto your AndroidManifest.xml !"
            )
        }
    }

    private fun releaseWakeLock() {
        // Releasing a reference-counted wake lock that is not held throws, hence the isHeld check.
        if (mWakeLock.isHeld) {
            mWakeLock.release()
        }
    }

    private fun validateLongShutter() {
        // The upper bound depends on camera support: 180 seconds if supported, otherwise 60.
        val maxShutter = if (viewModel.isSupport180Shutter) 180 else 60
        findViewById<EditText>(R.id.et_long_shutter).addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                if (!s.isNullOrBlank()) {
                    val shutter = s.toString().toInt()
                    // setText inside afterTextChanged re-enters this same watcher with the clamped
                    // text. For example, with a maximum of 60, typing 75 writes "60", and the
                    // nested call then stores 60. The later steps therefore reread the field
                    // instead of using shutter.
                    if (shutter < 1) {
                        findViewById<EditText>(R.id.et_long_shutter).setText("${1}")
                    }

                    if (shutter > maxShutter) {
                        findViewById<EditText>(R.id.et_long_shutter).setText("${maxShutter}")
                    }

                    if (findViewById<EditText>(R.id.et_long_shutter).text != null &&
                        !findViewById<EditText>(R.id.et_long_shutter).text.toString().isBlank()
                    ) {
                        // Moves the caret to the end, because setText resets the cursor while the
                        // user is typing.
                        findViewById<EditText>(R.id.et_long_shutter).setSelection(
                            findViewById<EditText>(R.id.et_long_shutter).text.toString().length
                        )
                        CameraProperty.longShutter =
                            findViewById<EditText>(R.id.et_long_shutter).text.toString().toInt()
                    }


                    val longShutter = findViewById<EditText>(R.id.et_long_shutter).text.toString().toLong()
                    var longTimeLapseinterval =
                        findViewById<EditText>(R.id.et_video_timelapse_interval).text.toString().toLongOrNull() ?: 0L
                    // The interval must exceed the shutter by at least 2. For example, a shutter
                    // of 30 with an interval of 20 (or empty, read as 0) sets the interval to 32
                    // and writes it into its field, which also fires that field's watcher.
                    if (longTimeLapseinterval <= longShutter) {
                        longTimeLapseinterval = longShutter + 2
                        findViewById<EditText>(R.id.et_video_timelapse_interval).setText("${longTimeLapseinterval}")
                    }
                    CameraProperty.videoInterval = longTimeLapseinterval

                    photoViewModel.setValueChanged(true)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int,
                count: Int
            ) {

            }
        })
    }

    private fun validateTimelapseInterval() {
        findViewById<EditText>(R.id.et_video_timelapse_interval).addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {
                // Stores the interval without any range check; minimum enforcement happens only in
                // checkTimelpaseInterval or when the shutter changes.
                if (!s.isNullOrBlank()) {
                    if (findViewById<EditText>(R.id.et_video_timelapse_interval).text != null &&
                        !findViewById<EditText>(R.id.et_video_timelapse_interval).text.toString().isBlank()
                    ) {
                        val text = findViewById<EditText>(R.id.et_video_timelapse_interval).text
                        findViewById<EditText>(R.id.et_video_timelapse_interval).setSelection(text.toString().length)
                        // Each accepted keystroke overwrites the shared interval value, so partial
                        // input such as "1" on the way to "15" is stored briefly.
                        CameraProperty.videoInterval = text.toString().toLong()
                    }
                    videoViewModel.setValueChanged(true)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int,
                count: Int
            ) {

            }
        })
    }

    private fun checkTimelpaseInterval() {
        // The interval is at least 2, or the long shutter plus 2 while the long shutter is shown
        var minInterval = 2L
        if (findViewById<EditText>(R.id.et_video_timelapse_interval).text != null &&
            !findViewById<EditText>(R.id.et_video_timelapse_interval).text.toString().isBlank()
        ) {
            val interval = findViewById<EditText>(R.id.et_video_timelapse_interval).text.toString().toInt()
            val longShutter = findViewById<EditText>(R.id.et_long_shutter).text.toString()
            // An empty shutter field counts as 0, so the minimum becomes 2. For example, a shutter
            // of "10" with showLongShutter set gives a minimum of 12, and an interval of 5 is
            // raised to 12.
            val shutterInterval = (if (longShutter.isNotEmpty()) longShutter.toInt() else 0) + 2L
            if (CameraProperty.showLongShutter) {
                minInterval = shutterInterval
            }
            if (interval < minInterval) {
                findViewById<EditText>(R.id.et_video_timelapse_interval).setText("${minInterval}")
                CameraProperty.videoInterval = minInterval
            }
        } else {
            // An empty interval falls back to the minimum of 2, or the stored long shutter plus 2
            // while the long shutter is shown.
            if (CameraProperty.showLongShutter) {
                minInterval = CameraProperty.longShutter + 2L
            }
            findViewById<EditText>(R.id.et_video_timelapse_interval).setText("${minInterval}")
            CameraProperty.videoInterval = minInterval
        }

        if (findViewById<EditText>(R.id.et_long_shutter).text == null ||
            findViewById<EditText>(R.id.et_long_shutter).text.toString().isBlank()
        ) {
            // Refills an empty shutter field from the stored value, so the toInt below has text to
            // parse.
            findViewById<EditText>(R.id.et_long_shutter).setText("${CameraProperty.longShutter}")
        }

        if (CameraProperty.showLongShutter) {
            // Pushes the visible shutter value to the exposure viewmodel only while the long
            // shutter option is shown.
            exposureViewModel.updateLongShutter(findViewById<EditText>(R.id.et_long_shutter).text.toString().toInt())
        }
    }

    private val compositeDisposable = CompositeDisposable()

    private lateinit var exposureViewModel: ExposureViewModel

    private lateinit var liveStreamViewModel: LiveStreamViewModel

    /**
     * Set to null before the template list is rebuilt for request codes 101 and 10. Code 100
     * rebuilds the list and keeps it.
     */
    private var currentTemplate: Template? = null

    fun goEditLiveUrl(view: View) {
        val arrow = findViewById<ImageView>(R.id.iv_live_arrow)
        // The arrow's visibility serves as the enabled state; when it is hidden, the tap does
        // nothing.
        if (arrow.visibility == View.VISIBLE) {
            val bundle = Bundle()
            bundle.putInt("from_id", 0)
            bundle.putString("live_url", liveStreamViewModel.liveUrl)
            val intent = Intent(this, EditLiveUrlActivity::class.java)
            intent.putExtras(bundle)
            // Request code 1000 routes the result to updateLiveFormatUrl in onActivityResult.
            startActivityForResult(intent, 1000)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // resultCode is ignored, so each branch also runs when the launched screen is cancelled.
        when (requestCode) {
            100 -> {
                initTemplateList()
            }

            101 -> {
                currentTemplate = null
                initTemplateList()
            }

            1 -> {
                if (ProCamera.getCameraState().hasCameraState(8)) {
                    viewModel.blcState
                }
            }

            10 -> {
                currentTemplate = null
                initTemplateList()
            }

            1000 -> {
                liveStreamViewModel.updateLiveFormatUrl()
            }

            10000 -> {
                // A null intent gives a null customType that matches no branch, so no alert is
                // shown. An intent without the extra defaults to 0, which shows the picture
                // message.
                val customType = data?.getIntExtra("custom_type", 0)
                when (customType) {
                    0 -> {
                        Alerter.create(this)
                            .setText(R.string.set_custom_picture)
                            .show()
                    }

                    1 -> {
                        Alerter.create(this)
                            .setText(R.string.set_custom_record)
                            .show()
                    }

                    2 -> {
                        Alerter.create(this)
                            .setText(R.string.set_custom_live)
                            .show()
                    }
                }
            }
        }
    }
}
