/*
 * Acts as the main control hub once a camera is connected: it starts preview, album, settings,
 * calibration and other screens, shows battery state, and runs the disconnect and shutdown
 * dialogs. Camera state read from ProCamera decides where each mode button leads: a busy camera
 * sends the user to preview with restore set, while an idle camera offers a restore-or-reset
 * choice. The preview extras are always built by goPreview, which adds the live format and
 * projection lists held by ControlPanelViewModel. The ViewModel reports back through the
 * ControlPanelListener callbacks, and camera state pushes arrive as StateEvent on the main thread.
 * Process-wide settings in Constants and CameraProperty are cleared or reset here before preview
 * opens.
 */
package com.melsatra.pro.component

import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.drawable.LevelListDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.melsatra.insta360.imagecache.cache.DiskLruCache
import com.melsatra.insta360.imagecache.cache.ImageFetcher
import com.melsatra.pro.Constants
import com.melsatra.pro.R
import com.melsatra.pro.api.CameraProperty
import com.melsatra.pro.api.ProCamera
import com.melsatra.pro.bus.event.StateEvent
import com.melsatra.pro.component.base.BaseActivity
import com.melsatra.pro.databinding.ActivityControlPanelBinding
import com.melsatra.pro.extensions.initCps
import com.melsatra.pro.utils.FileSizeUtil
import com.melsatra.pro.utils.GsonUtils
import com.melsatra.pro.viewmodel.ControlPanelViewModel
import com.melsatra.pro.viewmodel.ExposureViewModel
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.prosdk.api.entity.ErrorEntity
import com.melsatra.prosdk.camera.EXPOSURE
import com.tapadoo.alerter.Alerter
import io.reactivex.disposables.CompositeDisposable
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class ControlPanelActivity : BaseActivity(), ControlPanelViewModel.ControlPanelListener {

    companion object {
        /**
         * Mode ids passed to check() and stored under FROM_ID. The key constants below name the
         * extras shared with PreviewActivity and DeviceSettingActivity.
         */
        const val PHOTO = 0
        const val VIDEO = 1
        const val INFOS = "infos"
        const val LIVE = 2
        const val CALIBRATION = 3
        const val FROM_ID = "from_id"
        const val IS_RESTORE = "is_restore"
        const val EXTRA_LIVE_FORMAT = "live_format"
        const val EXTRA_LIVE_PROJECTION = "projection"
    }

    private lateinit var viewModel: ControlPanelViewModel
    private lateinit var disposables: CompositeDisposable
    /**
     * Device info strings received under INFOS and passed unchanged to DeviceSettingActivity.
     */
    private var infos: ArrayList<String> = ArrayList()
    private lateinit var binding: ActivityControlPanelBinding
    private var isDisconnect: Boolean = false

    /**
     * Listener callback from the ViewModel when a disconnect completes: it hides the loading
     * overlay before closing this screen.
     */
    override fun disconnect() {
        viewModel.showLoading.set(View.GONE)
        finish()
    }

    /**
     * Shows the error description in a banner and leaves the activity open, so the user can try
     * again.
     */
    override fun onDisconnectError(errorEntity: ErrorEntity) {
        Alerter.create(this)
            .setText(errorEntity.description)
            .setBackgroundColorRes(R.color.error_color)
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_control_panel)
        // The activity passes itself both as the context and as the ControlPanelListener that
        // receives disconnect results.
        viewModel = ControlPanelViewModel(this, this)
        binding.viewModel = viewModel
        disposables = CompositeDisposable()

        // Any FROM_ID other than -1 sends the user straight on to preview. Without extras, infos
        // stays empty, and the settings button passes it on as it is.
        if (intent.extras == null) {
            processNavigate(-1, false)
        } else {
            processNavigate(intent.extras.getInt(FROM_ID, -1), intent.extras.getBoolean(IS_RESTORE, false))
            // When extras are present they must hold INFOS, because the !! throws on a missing
            // list.
            infos = intent.extras.getStringArrayList(INFOS)!!
        }
        val tvHost = findViewById<TextView>(R.id.tv_host)
        tvHost.text = ServiceFactory.getHost()
        findViewById<Button>(R.id.btn_photo).setOnClickListener {
            check(PHOTO)
        }
        findViewById<Button>(R.id.btn_videos).setOnClickListener {
            check(VIDEO)
        }
        findViewById<Button>(R.id.btn_live_streaming).setOnClickListener {
            check(LIVE)
        }
        findViewById<Button>(R.id.btn_calibration).setOnClickListener {
            check(CALIBRATION)
        }
        // The image cache and the "thumbs" disk cache directory are both emptied before the album
        // opens.
        findViewById<Button>(R.id.btn_storage).setOnClickListener {
            ImageFetcher.getInstance().imageCache.clearCaches()
            FileSizeUtil.deleteFile(DiskLruCache.getDiskCacheDir(this, "thumbs"), false)
            startActivity(Intent(this, AlbumActivity::class.java))
        }
        findViewById<Button>(R.id.btn_settings).setOnClickListener {
            val bundle = Bundle()
            bundle.putStringArrayList(INFOS, infos)
            startActivity(Intent(this, DeviceSettingActivity::class.java).putExtras(bundle))
        }

        // Both requests run after any early preview navigation above, so goPreview reads whatever
        // liveFormat and projection the ViewModel holds at that moment.
        viewModel.getSupportedFunctions()
        viewModel.getAudioType()
    }

    /**
     * Runs on the main thread, so it may touch views directly. The event content is ignored and
     * the battery is redrawn from Constants.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStateSyncEvent(stateEvent: StateEvent) {
        updateBattery()
    }

    private fun processNavigate(fromId: Int, isRestore: Boolean) {
        if (fromId != -1) {
            val bundle = Bundle()
            bundle.putInt(FROM_ID, LIVE)
            bundle.putBoolean(IS_RESTORE, isRestore)
            goPreview(bundle)
        }
    }

    /**
     * Values above 100 set the drawable level to 100, and then the battery, charge and percent
     * views are all hidden. For example, 120 gives level 100, "100%" and everything hidden, while
     * 57 gives level 57, "57%" and visible views, with the charge icon shown only when
     * Constants.showCharge is true.
     */
    private fun updateBattery() {
        val imageView = findViewById<ImageView>(R.id.iv_battery)
        val drawable = imageView.drawable as LevelListDrawable
        if (Constants.batteryLevel > 100) {
            drawable.level = 100
            findViewById<TextView>(R.id.tv_percent).text = "100%"
        } else {
            drawable.level = Constants.batteryLevel
            findViewById<TextView>(R.id.tv_percent).text = "${Constants.batteryLevel}%"
        }
        if (Constants.batteryLevel > 100) {
            findViewById<ImageView>(R.id.iv_battery).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_charge).visibility = View.GONE
            findViewById<TextView>(R.id.tv_percent).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.iv_battery).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_percent).visibility = View.VISIBLE
            if (Constants.showCharge) {
                findViewById<ImageView>(R.id.iv_charge).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.iv_charge).visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    fun closeDisconnectDialog(view: View) {
        viewModel.showDisconnectDialog.set(View.GONE)
    }

    /**
     * The dialog is chosen by camera state, checked in this order: live states 24/25, then
     * recording state 9, then the plain dialog for any other state.
     */
    fun disConnect(view: View) {
        Timber.i("disConnect")
        isDisconnect = true
        // live streaming states
        if (ProCamera.getCameraState().getCurrentCameraState() == 24
            || ProCamera.getCameraState().getCurrentCameraState() == 25
        ) {
            showLiveDialog()
            return
        }

        // recording state
        if (ProCamera.getCameraState().getCurrentCameraState() == 9) {
            showRecordDialog()
            return
        }

        showNormalDialog()
    }

    private fun disconnectAction() {
        viewModel.disconnect()
    }

    /**
     * All three dialogs share the same tip text and three buttons, so each show function must
     * rewrite text, visibility and listeners. The continue button is hidden here because an
     * earlier live or record dialog may have left it visible with its old listener.
     */
    private fun showNormalDialog() {
        findViewById<TextView>(R.id.tv_disconnect_tips).setText(R.string.choose_disconnect_tips)
        findViewById<Button>(R.id.btn_disconnect_exit_and_stop).setText(R.string.disconnect)
        findViewById<Button>(R.id.btn_disconnect_and_continue).visibility = View.GONE
        val btnShutdownAndStop = findViewById<Button>(R.id.btn_shutdown_and_stop)
        btnShutdownAndStop.setText(R.string.disconnect_and_shutdown)
        viewModel.showDisconnectDialog.set(View.VISIBLE)

        findViewById<Button>(R.id.btn_disconnect_exit_and_stop)
            .setOnClickListener { disconnectAction() }

        // Shutdown is requested and the screen closes at once, without waiting for a result.
        findViewById<Button>(R.id.btn_shutdown_and_stop)
            .setOnClickListener {
                viewModel.shutdown()
                finish()
            }
    }

    private fun showLiveDialog() {
        findViewById<TextView>(R.id.tv_disconnect_tips).setText(R.string.disconnect_with_living)
        findViewById<Button>(R.id.btn_disconnect_exit_and_stop).setText(R.string.disconnect_and_stop_living)
        findViewById<Button>(R.id.btn_disconnect_and_continue).setText(R.string.disconnect_and_continue_living)
        findViewById<Button>(R.id.btn_disconnect_and_continue).visibility = View.VISIBLE
        findViewById<Button>(R.id.btn_shutdown_and_stop).setText(R.string.stop_living_and_shutdown)
        viewModel.showDisconnectDialog.set(View.VISIBLE)

        findViewById<Button>(R.id.btn_disconnect_exit_and_stop).setOnClickListener { onDisconnectAndStopLive() }
        // The "continue" choice disconnects without stopping the live stream.
        findViewById<Button>(R.id.btn_disconnect_and_continue).setOnClickListener { viewModel.disconnect() }
        findViewById<Button>(R.id.btn_shutdown_and_stop).setOnClickListener { onStopLiveAndShutdown() }
    }

    private fun showRecordDialog() {
        findViewById<TextView>(R.id.tv_disconnect_tips).setText(R.string.disconnect_with_recording)
        findViewById<Button>(R.id.btn_disconnect_exit_and_stop).setText(R.string.disconnect_and_stop_recording)
        findViewById<Button>(R.id.btn_disconnect_and_continue).setText(R.string.disconnect_and_continue_recording)
        findViewById<Button>(R.id.btn_disconnect_and_continue).visibility = View.VISIBLE
        findViewById<Button>(R.id.btn_shutdown_and_stop).setText(R.string.stop_recording_and_shutdown)
        viewModel.showDisconnectDialog.set(View.VISIBLE)

        findViewById<Button>(R.id.btn_disconnect_exit_and_stop).setOnClickListener { onDisconnectAndStopRecord() }
        // As in the live dialog, "continue" disconnects and leaves recording running.
        findViewById<Button>(R.id.btn_disconnect_and_continue).setOnClickListener { viewModel.disconnect() }
        findViewById<Button>(R.id.btn_shutdown_and_stop).setOnClickListener { onStopRecordAndShutdown() }
    }

    /**
     * The shutdown variants set type 1 and register a callback that finishes the activity. The
     * disconnect-only variants below set type 0 and register no callback.
     */
    private fun onStopLiveAndShutdown() {
        viewModel.setCurrentType(1)
        viewModel.stopLive()
        viewModel.setShutdownCallback {
            finish()
        }
    }

    private fun onStopRecordAndShutdown() {
        viewModel.setCurrentType(1)
        viewModel.stopRecord()
        viewModel.setShutdownCallback {
            finish()
        }
    }

    /**
     * Only the ViewModel's type and stop call differ from the shutdown path, and what follows the
     * stop is left to the ViewModel.
     */
    private fun onDisconnectAndStopLive() {
        viewModel.setCurrentType(0)
        viewModel.stopLive()
    }

    private fun onDisconnectAndStopRecord() {
        viewModel.setCurrentType(0)
        viewModel.stopRecord()
    }

    /**
     * Forgets the selected template for all three modes.
     */
    private fun clearSelected() {
        Constants.photoSelectedTemplateId = ""
        Constants.videoSelectedTemplateId = ""
        Constants.liveSelectedTemplateId = ""
    }

    /**
     * The camera state takes priority over the pressed button. In the capture, record and live
     * states the preview opens in the mode the camera is already in, with restore set, even if
     * another button (calibration included) was pressed. State 134217730 only logs, and any state
     * not listed does nothing.
     */
    private fun check(id: Int) {
        val bundle = Bundle()
        when {
            ProCamera.getCameraState().currentCameraState == 10
                    || ProCamera.getCameraState().currentCameraState == 40
                    || ProCamera.getCameraState().currentCameraState == 2
                    || ProCamera.getCameraState().currentCameraState == 32 -> {
                Timber.i("STATE_TAKE_CAPTURE_IN_PROCESS || STATE_PIC_STITCHING")
                bundle.putInt(FROM_ID, PHOTO)
                bundle.putBoolean(IS_RESTORE, true)
                clearSelected()
                goPreview(bundle)
            }
            ProCamera.getCameraState().currentCameraState == 9
                    || ProCamera.getCameraState().currentCameraState == 1 -> {
                Timber.i("STATE_RECORD")
                bundle.putInt(FROM_ID, VIDEO)
                bundle.putBoolean(IS_RESTORE, true)
                clearSelected()
                goPreview(bundle)
            }
            ProCamera.getCameraState().currentCameraState == 24
                    || ProCamera.getCameraState().currentCameraState == 25
                    || ProCamera.getCameraState().currentCameraState == 16 -> {
                Timber.i("STATE_LIVE")
                bundle.putInt(FROM_ID, LIVE)
                bundle.putBoolean(IS_RESTORE, true)
                clearSelected()
                goPreview(bundle)
            }
            ProCamera.getCameraState().currentCameraState == 134217730 -> {
                Timber.i("STATE_SYS_ERR")
            }
            ProCamera.getCameraState().currentCameraState == 0
                    || ProCamera.getCameraState().currentCameraState == 8 -> {
                Timber.i("STATE_IDLE || STATE_PREVIEW")

                // Only idle or preview states honour the pressed button. Calibration opens its own
                // screen, and the other modes go through the first-install or restore-dialog
                // choice.
                if (id != CALIBRATION) {
                    bundle.putInt(FROM_ID, id)
                    // The first press after install skips the dialog and clears the flag, so every
                    // later press shows the restore choice.
                    if (Constants.firstInstall) {
                        Constants.firstInstall = false
                        bundle.putBoolean(IS_RESTORE, false)
                        goPreview(bundle)
                    } else {
                        viewModel.showRestoreDialog.set(View.VISIBLE)
                        // Both listeners capture this bundle, which already holds FROM_ID.
                        // Pressing either one adds IS_RESTORE and navigates, and goPreview then
                        // hides the dialog.
                        findViewById<Button>(R.id.btn_restore).setOnClickListener {
                            bundle.putBoolean(IS_RESTORE, true)
                            // Keeps the chosen mode's template id and clears the other two. For
                            // example, VIDEO clears the photo and live ids but keeps the video id.
                            when (id) {
                                PHOTO -> {
                                    Constants.videoSelectedTemplateId = ""
                                    Constants.liveSelectedTemplateId = ""
                                }
                                VIDEO -> {
                                    Constants.photoSelectedTemplateId = ""
                                    Constants.liveSelectedTemplateId = ""
                                }
                                LIVE -> {
                                    Constants.photoSelectedTemplateId = ""
                                    Constants.videoSelectedTemplateId = ""
                                }
                            }
                            goPreview(bundle)
                        }
                        findViewById<Button>(R.id.btn_cancel).setOnClickListener {
                            bundle.putBoolean(IS_RESTORE, false)
                            // Cancel resets all camera properties and template ids to defaults
                            // before preview opens without restore.
                            init()
                            goPreview(bundle)

                        }
                    }
                } else {
                    startActivity(Intent(this, CalibrationActivity::class.java))
                }
            }
        }
    }

    /**
     * The live format list is copied in reverse order: [a, b, c] arrives at preview as [c, b, a].
     * The restore dialog is hidden here, so it is closed when the user comes back.
     */
    private fun goPreview(bundle: Bundle) {
        val format = ArrayList<String>()
        for (i in viewModel.liveFormat.reversed()) {
            format.add(i)
        }
        bundle.putStringArrayList(EXTRA_LIVE_FORMAT, format)
        // The projection list is passed as the ViewModel's own list, without copying or
        // reordering.
        bundle.putStringArrayList(EXTRA_LIVE_PROJECTION, viewModel.projection)
        viewModel.showRestoreDialog.set(View.GONE)
        val intent = Intent(this, PreviewActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * Writes default values into every CameraProperty field and template id used by preview, so
     * the next preview starts from defaults instead of the last session. controlPoints is rebuilt
     * from initCps() and stored as a string.
     */
    fun init() {
        ExposureViewModel.modeStr = ""
        CameraProperty.photoMode = 0
        CameraProperty.photoContentType = 0
        CameraProperty.opticalFlow = false
        CameraProperty.delayTimer = 0
        CameraProperty.hdrEvStepAlias = 0f
        CameraProperty.videoMode = 0
        CameraProperty.videoContentType = 0
        CameraProperty.realTimeStitching = false
        CameraProperty.videoResolution = 0
        CameraProperty.videoBitrate = 60
        CameraProperty.videoSingleResolution = 0
        CameraProperty.videoInterval = 2
        CameraProperty.videoFlatColorMode = false
        CameraProperty.liveMode = 0
        CameraProperty.liveContentType = 0
        CameraProperty.projectionType = 0
        CameraProperty.format = 0
        CameraProperty.liveResolution = 0
        CameraProperty.liveStitchBitrate = 15
        CameraProperty.liveSingleResolution = 0
        CameraProperty.liveSaveOrigin = false
        CameraProperty.liveSaveStitch = false
        CameraProperty.aaaModeSelectedIndex = 0
        CameraProperty.aaaMode = EXPOSURE.AAA_MODE_AUTO.value
        CameraProperty.ev = 0
        CameraProperty.isoCap = 0
        CameraProperty.iso = CameraProperty.DEFAULT_PROP_ISO
        CameraProperty.shutter = CameraProperty.DEFAULT_PROP_SHUTTER
        CameraProperty.showLongShutter = false
        CameraProperty.longShutter = 1
        CameraProperty.wb = CameraProperty.DEFAULT_PROP_WB
        CameraProperty.brightness = 0
        CameraProperty.saturation = 64
        CameraProperty.sharpness = 3
        CameraProperty.contrast = 64
        CameraProperty.audioGain = 0
        CameraProperty.gamma = ""
        CameraProperty.controlPoints = GsonUtils.controlPoints2String(initCps())
        Constants.photoSelectedTemplateId = ""
        Constants.videoSelectedTemplateId = ""
        Constants.liveSelectedTemplateId = ""
        CameraProperty.updateTemplateIconEnabled = false
    }

    /**
     * Back returns false before super.onKeyDown runs, so the default back handling that would
     * close this screen never starts. Users must leave through the disconnect dialog instead.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The View parameter matches the signature Android requires for click handlers bound by XML
     * onClick attributes. It is unused here.
     */
    fun goQRCodeGenerator(view: View) {
        startActivity(Intent(this, QRCodeGeneratorActivity::class.java))
    }

    fun goAppSetting(view: View) {
        startActivity(Intent(this, AppSettingsActivity::class.java))
    }
}
