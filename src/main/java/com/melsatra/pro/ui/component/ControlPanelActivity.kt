/*
 * Hosts the control panel for a connected camera and routes the user from it into preview, album,
 * calibration, settings and disconnect flows. onCreate picks one of three layouts from
 * ProCamera.machine, binds a ControlPanelViewModel that calls back into this activity, and can
 * jump straight to preview when launched with a FROM_ID extra. The mode buttons go through
 * check(), which reads the camera state from ProCameraApi. It then resumes an in-progress capture,
 * offers to restore saved settings, or opens calibration, and goPreview() starts the preview
 * activity for the current machine. StateEvent posts refresh the GPS and battery icons.
 * disConnect() fills one shared dialog with live, record or normal wording and wires its buttons
 * to the view model.
 */
package com.melsatra.pro.ui.component

import android.content.Intent
import android.graphics.drawable.LevelListDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.melsatra.pro.Constants
import com.melsatra.pro.R
import com.melsatra.pro.base.bus.event.StateEvent
import com.melsatra.pro.databinding.ActivityControlPanel2Binding
import com.melsatra.pro.databinding.ActivityControlPanelBinding
import com.melsatra.pro.databinding.ActivityControlPanelTitanBinding
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.model.cache.CameraProperty
import com.melsatra.pro.model.cache.CameraProperty2
import com.melsatra.pro.model.cache.CameraPropertyTitan
import com.melsatra.pro.ui.component.base.BaseActivity
import com.melsatra.pro.ui.component.pro1.AlbumActivity
import com.melsatra.pro.ui.component.pro1.PreviewActivity
import com.melsatra.pro.ui.component.pro2.AlbumActivity2
import com.melsatra.pro.ui.component.pro2.PreviewActivity2
import com.melsatra.pro.ui.component.titan.AlbumActivityTitan
import com.melsatra.pro.ui.component.titan.PreviewActivityTitan
import com.melsatra.pro.viewmodel.ControlPanelViewModel
import com.melsatra.pro.viewmodel.pro1.ExposureViewModel
import com.melsatra.pro.viewmodel.pro2.ExposureViewModel2
import com.melsatra.pro.viewmodel.titan.ExposureViewModelTitan
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.prosdk.api.entity.ErrorEntity
import com.tapadoo.alerter.Alerter

import io.reactivex.disposables.CompositeDisposable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

/**
 * 设备连接成功后的控制面板Activity
 */
class ControlPanelActivity : BaseActivity(), ControlPanelViewModel.ControlPanelListener {

    /**
     * FROM_ID, INFOS and IS_RESTORE are the extra keys read in onCreate and written into bundles
     * for preview and settings. PHOTO through CALIBRATION are the ids passed to check() and stored
     * under FROM_ID.
     */
    companion object {
        const val FROM_ID = "from_id"
        const val INFOS = "infos"
        const val IS_RESTORE = "is_restore"

        const val PHOTO = 0
        const val VIDEO = 1
        const val LIVE = 2
        const val CALIBRATION = 3
    }

    /**
     * Only the binding matching ProCamera.machine is assigned in onCreate. Reading either of the
     * other two throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityControlPanelBinding
    private lateinit var binding2: ActivityControlPanel2Binding
    private lateinit var bindingTitan: ActivityControlPanelTitanBinding
    private lateinit var viewModel: ControlPanelViewModel

    private lateinit var disposables: CompositeDisposable
    private var isDisconnect = false
    /**
     * Strings received under INFOS at launch and handed unchanged to DeviceSettingActivity. The
     * list stays empty when the activity is launched without extras or without that list.
     */
    private var infos = ArrayList<String>()

    /**
     * Invoked through ControlPanelListener when the view model reports a disconnect; it hides the
     * loading overlay and closes the panel.
     */
    override fun onDisconnect() {
        viewModel.apply {
            showLoading.set(View.GONE)
        }
        finish()
    }

    /**
     * Shows the error description in a red Alerter banner and leaves the panel open, so the user
     * can retry.
     */
    override fun onDisconnectError(errorEntity: ErrorEntity) {
        Alerter.create(this)
                .setText(errorEntity.description)
                .setBackgroundColorRes(R.color.error_color)
                .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before the machine switch, so onDestroy can clear it even when an unknown
        // machine makes onCreate finish early.
        disposables = CompositeDisposable()

        // Each branch inflates its own layout, but the view IDs looked up afterwards are shared by
        // all three. Only the PRO layout shows the QR code icon.
        when (ProCamera.machine) {
            Constants.PRO -> {
                binding = DataBindingUtil.setContentView(this, R.layout.activity_control_panel)
                viewModel = ControlPanelViewModel(this, this)
                binding.viewModel = viewModel

                findViewById<ImageView>(R.id.iv_qr_code).visibility = View.VISIBLE
                (findViewById<ImageView>(R.id.iv_toolbar_logo)).setBackgroundResource(R.mipmap.logo)
            }

            Constants.PRO2 -> {
                binding2 = DataBindingUtil.setContentView(this, R.layout.activity_control_panel2)
                viewModel = ControlPanelViewModel(this, this)
                binding2.viewModel = viewModel

                findViewById<ImageView>(R.id.iv_qr_code).visibility = View.INVISIBLE
                (findViewById<ImageView>(R.id.iv_toolbar_logo)).setBackgroundResource(R.mipmap.logo2)
            }

            Constants.TITAN -> {
                bindingTitan = DataBindingUtil.setContentView(this, R.layout.activity_control_panel_titan)
                viewModel = ControlPanelViewModel(this, this)
                bindingTitan.viewModel = viewModel

                findViewById<ImageView>(R.id.iv_qr_code).visibility = View.INVISIBLE
                (findViewById<ImageView>(R.id.iv_toolbar_logo)).setBackgroundResource(R.mipmap.logo_titan)
            }

            else -> {
                // The return skips every later view lookup, which would fail because no content
                // view was set.
                finish()
                return
            }
        }

        // processNavigate(-1, false) does nothing, so a plain launch just shows the panel.
        if (intent.extras == null) {
            processNavigate(-1, false)
        } else {
            processNavigate(intent.getIntExtra(FROM_ID, -1), intent.getBooleanExtra(IS_RESTORE, false))
            infos = ArrayList()
            intent.getStringArrayListExtra(INFOS)?.apply {
                infos.addAll(this)
            }
        }

        (findViewById<TextView>(R.id.tv_host)).text = ServiceFactory.getHost()

        findViewById<Button>(R.id.btn_photo).setOnClickListener {
            check(PHOTO)
        }

        findViewById<Button>(R.id.btn_videos).setOnClickListener {
            check(VIDEO)
        }

        findViewById<Button>(R.id.btn_live_streaming).setOnClickListener {
            check(LIVE)
        }

        // The safe call lets a layout without a calibration button skip this listener, while the
        // other buttons are assumed to exist.
        findViewById<Button>(R.id.btn_calibration)?.setOnClickListener {
            check(CALIBRATION)
        }

        findViewById<Button>(R.id.btn_storage).setOnClickListener {
            // A machine value other than the three listed leaves the storage button with no
            // effect.
            when (ProCamera.machine) {
                Constants.PRO -> {
                    startActivity(Intent(this, AlbumActivity::class.java))
                }

                Constants.PRO2 -> {
                    startActivity(Intent(this, AlbumActivity2::class.java))
                }

                Constants.TITAN -> {
                    startActivity(Intent(this, AlbumActivityTitan::class.java))
                }
            }
        }

        findViewById<Button>(R.id.btn_settings).setOnClickListener {
            val bundle = Bundle()
            bundle.putStringArrayList(INFOS, infos)
            val intent = Intent(this, DeviceSettingActivity::class.java)
            intent.putExtras(bundle)
            startActivity(intent)
        }
        // Also called at the start of check(), so each mode tap triggers it again.
        viewModel.getAudioType()
    }

    /**
     * Runs on the main thread because it touches views. Each StateEvent redraws both indicators
     * from ProCamera's current values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStateSyncEvent(stateEvent: StateEvent) {
        updateGps()
        updateBattery()
    }

    /**
     * 根据启动方式，跳转预览页面
     */
    private fun processNavigate(fromId: Int, isRestore: Boolean) {
        // -1 is the value onCreate passes when there is no FROM_ID. Any other value opens preview
        // at once with the given restore flag, and the forwarded bundle carries FROM_ID 2 whatever
        // fromId held.
        if (fromId != -1) {
            val bundle = Bundle()
            bundle.putInt(FROM_ID, 2)
            bundle.putBoolean(IS_RESTORE, isRestore)
            goPreview(bundle)
        }
    }

    private fun updateGps() {
        // A null state hides the icon entirely.
        if (ProCamera.gpsState != null) {
            findViewById<ImageView>(R.id.iv_toolbar_gps).visibility = View.VISIBLE
            // States 0 and 1 share one image. A value outside 0..3 leaves the icon visible with
            // whatever image it showed before.
            when (ProCamera.gpsState) {
                1, 0 -> {
                    (findViewById<ImageView>(R.id.iv_toolbar_gps)).setImageResource(R.mipmap.iv_gps_0)
                }

                2 -> {
                    (findViewById<ImageView>(R.id.iv_toolbar_gps)).setImageResource(R.mipmap.iv_gps_2)
                }

                3 -> {
                    (findViewById<ImageView>(R.id.iv_toolbar_gps)).setImageResource(R.mipmap.iv_gps_3)
                }
            }
        } else {
            findViewById<ImageView>(R.id.iv_toolbar_gps).visibility = View.GONE
        }
    }

    private fun updateBattery() {
        val batteryLevel = (findViewById<ImageView>(R.id.iv_battery)).drawable
        // The cast requires iv_battery's drawable to be a LevelListDrawable; any other drawable
        // throws ClassCastException here.
        val levelDrawable = batteryLevel as LevelListDrawable
        //计算电池电量
        if (ProCamera.batteryLevel > 100) {
            // Readings above 100 are capped, so 130 gives level 100 and "100%", although the block
            // below then hides these views.
            levelDrawable.level = 100
            (findViewById<TextView>(R.id.tv_percent)).text = "100%"
        } else {
            // For example, 57 sets drawable level 57 and the text "57%".
            levelDrawable.level = ProCamera.batteryLevel
            (findViewById<TextView>(R.id.tv_percent)).text = "${ProCamera.batteryLevel}%"
        }

        //更新是否充电显示
        if (ProCamera.batteryLevel > 100) {
            // A reading above 100 hides all three battery views, so the capped values set above
            // are never visible.
            findViewById<ImageView>(R.id.iv_battery).visibility = View.GONE
            findViewById<ImageView>(R.id.iv_charge).visibility = View.GONE
            findViewById<TextView>(R.id.tv_percent).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.iv_battery).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_percent).visibility = View.VISIBLE
            // The charge icon appears only for readings of 100 or less while isCharged is true.
            if (ProCamera.isCharged) {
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
        // Only hides the dialog; the connection and the listeners set on its buttons stay as they
        // were.
        viewModel.showDisconnectDialog.set(View.GONE)
    }

    fun disConnect(view: View) {
        Timber.i("disConnect")
        isDisconnect = true
        // Live is tested before record, so a state matching both isLiveRecordMask and isRecordMask
        // gets the live wording.
        if (ProCameraApi.isLiveMask() || ProCameraApi.isLiveRecordMask()) {
            showLiveDialog()
        } else if (ProCameraApi.isRecordMask()) {
            showRecordDialog()
        } else {
            showNormalDialog()
        }
    }

    private fun disconnectAction() {
        viewModel.disconnect()
    }

    /**
     * The three dialog variants share the same buttons, so each variant re-sets texts and
     * listeners and replaces whatever an earlier variant installed.
     */
    private fun showNormalDialog() {
        (findViewById<TextView>(R.id.tv_disconnect_tips)).setText(R.string.choose_disconnect_tips)
        (findViewById<Button>(R.id.btn_disconnect_exit_and_stop)).setText(R.string.disconnect)
        // Nothing is in progress here, so the continue option is hidden.
        findViewById<Button>(R.id.btn_disconnect_and_continue).visibility = View.GONE
        (findViewById<Button>(R.id.btn_shutdown_and_stop)).setText(R.string.disconnect_and_shutdown)
        viewModel.showDisconnectDialog.set(View.VISIBLE)
        (findViewById<Button>(R.id.btn_disconnect_exit_and_stop)).setOnClickListener {
            disconnectAction()
        }
        (findViewById<Button>(R.id.btn_shutdown_and_stop)).setOnClickListener {
            // Shutdown is followed by an immediate finish, unlike the live and record shutdown
            // paths, which finish from shutdownCallback.
            viewModel.shutdown()
            finish()
        }
    }

    private fun showLiveDialog() {
        (findViewById<TextView>(R.id.tv_disconnect_tips)).setText(R.string.disconnect_with_living)
        (findViewById<Button>(R.id.btn_disconnect_exit_and_stop)).setText(R.string.disconnect_and_stop_living)
        (findViewById<Button>(R.id.btn_disconnect_and_continue)).setText(R.string.disconnect_and_continue_living)
        findViewById<Button>(R.id.btn_disconnect_and_continue).visibility = View.VISIBLE
        (findViewById<Button>(R.id.btn_shutdown_and_stop)).setText(R.string.stop_living_and_shutdown)
        // Exit-and-stop stops the live stream with currentType 0, continue disconnects without
        // stopping it, and shutdown stops it with currentType 1.
        viewModel.showDisconnectDialog.set(View.VISIBLE)
        (findViewById<Button>(R.id.btn_disconnect_exit_and_stop)).setOnClickListener {
            onDisconnectAndStopLive()
        }
        (findViewById<Button>(R.id.btn_disconnect_and_continue)).setOnClickListener {
            viewModel.disconnect()
        }
        (findViewById<Button>(R.id.btn_shutdown_and_stop)).setOnClickListener {
            onStopLiveAndShutdown()
        }
    }

    private fun showRecordDialog() {
        // PRO2 and TITAN both read CameraProperty2.iconPosition. A value of 0 selects the photo
        // wording; any other value, or a PRO machine, gets the recording wording.
        if ((Constants.TITAN == ProCamera.machine || Constants.PRO2 == ProCamera.machine)
                && CameraProperty2.iconPosition == 0) {
            (findViewById<TextView>(R.id.tv_disconnect_tips)).setText(R.string.disconnect_with_photoing)
            (findViewById<Button>(R.id.btn_disconnect_exit_and_stop)).setText(R.string.disconnect_and_stop_photoing)
            (findViewById<Button>(R.id.btn_disconnect_and_continue)).setText(R.string.disconnect_and_continue_photoing)
            findViewById<Button>(R.id.btn_disconnect_and_continue).visibility = View.VISIBLE
            (findViewById<Button>(R.id.btn_shutdown_and_stop)).setText(R.string.stop_photoing_and_shutdown)
        } else {
            (findViewById<TextView>(R.id.tv_disconnect_tips)).setText(R.string.disconnect_with_recording)
            (findViewById<Button>(R.id.btn_disconnect_exit_and_stop)).setText(R.string.disconnect_and_stop_recording)
            (findViewById<Button>(R.id.btn_disconnect_and_continue)).setText(R.string.disconnect_and_continue_recording)
            findViewById<Button>(R.id.btn_disconnect_and_continue).visibility = View.VISIBLE
            (findViewById<Button>(R.id.btn_shutdown_and_stop)).setText(R.string.stop_recording_and_shutdown)
        }
        viewModel.showDisconnectDialog.set(View.VISIBLE)
        (findViewById<Button>(R.id.btn_disconnect_exit_and_stop)).setOnClickListener {
            onDisconnectAndStopRecord()
        }
        (findViewById<Button>(R.id.btn_disconnect_and_continue)).setOnClickListener {
            viewModel.disconnect()
        }
        (findViewById<Button>(R.id.btn_shutdown_and_stop)).setOnClickListener {
            onStopRecordAndShutdown()
        }
    }

    private fun onStopLiveAndShutdown() {
        // Within this class, 1 marks the shutdown paths and 0 marks the disconnect-and-stop paths.
        viewModel.currentType = 1
        viewModel.stopLive()
        // The callback is assigned after stopLive() returns, so it takes effect only if the view
        // model invokes it later.
        viewModel.shutdownCallback = {
            finish()
        }
    }

    private fun onStopRecordAndShutdown() {
        viewModel.currentType = 1
        viewModel.stopRecord()
        // As in the live variant, the callback is set after stopRecord() is called and relies on a
        // later invocation.
        viewModel.shutdownCallback = {
            finish()
        }
    }

    private fun onDisconnectAndStopLive() {
        viewModel.currentType = 0
        viewModel.stopLive()
    }

    private fun onDisconnectAndStopRecord() {
        viewModel.currentType = 0
        viewModel.stopRecord()
    }

    /**
     * Passes true for all three flags. It is used only when check() resumes a capture that is
     * already running.
     */
    private fun clearSelected() {
        when (ProCamera.machine) {
            Constants.PRO -> {
                CameraProperty.clearSelectTemplate(true, true, true)
            }

            Constants.PRO2 -> {
                CameraProperty2.clearSelectTemplate(true, true, true)
            }

            Constants.TITAN -> {
                CameraPropertyTitan.clearSelectTemplate(true, true, true)
            }
        }
    }

    /**
     * 根据相机当前状态跳转预览或校准页面
     *
     * @param id ID
     */
    private fun check(id: Int) {
        // The tapped id matters only on the idle/preview branch, because a running capture
        // overrides the button. For example, tapping Photo while recording opens preview with
        // FROM_ID VIDEO and IS_RESTORE true.
        viewModel.getAudioType()

        val bundle = Bundle()
        if (ProCameraApi.isTakePhotoing()) {
            Timber.i("STATE_TAKE_CAPTURE_IN_PROCESS || STATE_PIC_STITCHING")
            bundle.putInt(FROM_ID, PHOTO)
            bundle.putBoolean(IS_RESTORE, true)
            //如果已经在拍照了，应该保留之前的设置
            clearSelected()
            goPreview(bundle)
            return
        } else if (ProCameraApi.isTakeRecording()) {
            Timber.i("STATE_RECORD")
            bundle.putInt(FROM_ID, VIDEO)
            bundle.putBoolean(IS_RESTORE, true)

            //如果已经在录视频了，应该保留之前的设置
            clearSelected()
            goPreview(bundle)
            return
        } else if (ProCameraApi.isTakeLiving()) {
            Timber.i("STATE_LIVE")
            bundle.putInt(FROM_ID, LIVE)
            bundle.putBoolean(IS_RESTORE, true)

            //如果已经在直播了，应该保留之前的设置
            clearSelected()
            goPreview(bundle)
            return
        } else if (ProCameraApi.isSysErr()) {
            Timber.i("STATE_SYS_ERR")
            //如果状态不对，先不处理
        }

        // When the camera is neither busy nor idle/preview, the tap does nothing.
        if (ProCameraApi.isIdleOrPreview()) {
            Timber.i("STATE_IDLE || STATE_PREVIEW")
            if (id != CALIBRATION) {
                bundle.putInt(FROM_ID, id)
                // The flag is cleared before navigating, so only the first tap after install skips
                // restore handling.
                if (Constants.firstInstall) {
                    Constants.firstInstall = false
                    unRestore(id, bundle)
                } else if (!Constants.restoreLastSetting) {
                    restore(id, bundle)
                } else {
                    // The listeners are reassigned on every tap and capture that tap's id and
                    // bundle, so the latest mode wins. Cancel re-initializes the property caches
                    // before opening preview without restore.
                    viewModel.showRestoreDialog.set(View.VISIBLE)
                    (findViewById<Button>(R.id.btn_restore)).setOnClickListener {
                        restore(id, bundle)
                    }
                    (findViewById<Button>(R.id.btn_cancel)).setOnClickListener {
                        initProperties()
                        unRestore(id, bundle)
                    }
                }
            } else {
                // Calibration bypasses the restore logic and carries no FROM_ID.
                startActivity(Intent(this, CalibrationActivity::class.java))
            }
        }
    }

    /**
     * Templates are cleared according to the chosen mode before preview is opened with IS_RESTORE
     * true.
     */
    private fun restore(id: Int, bundle: Bundle) {
        clearTemplate(id)
        bundle.putBoolean(IS_RESTORE, true)
        goPreview(bundle)
    }

    private fun unRestore(id: Int, bundle: Bundle) {
        bundle.putBoolean(IS_RESTORE, false)
        goPreview(bundle)
    }

    /**
     * 跳转
     *
     * @param bundle bundle
     */
    private fun goPreview(bundle: Bundle?) {
        // The restore dialog is hidden on every navigation, including the direct paths where it
        // was never shown.
        viewModel.showRestoreDialog.set(View.GONE)
        when (ProCamera.machine) {
            Constants.PRO -> {
                val intent = Intent(this, PreviewActivity::class.java)
                bundle?.apply {
                    intent.putExtras(this)
                }
                startActivity(intent)
            }

            Constants.PRO2 -> {
                // Only the PRO2 path calls powerOff() before starting its preview.
                viewModel.powerOff()
                val intent = Intent(this, PreviewActivity2::class.java)
                bundle?.apply {
                    intent.putExtras(this)
                }
                startActivity(intent)
            }

            Constants.TITAN -> {
                val intent = Intent(this, PreviewActivityTitan::class.java)
                bundle?.apply {
                    intent.putExtras(this)
                }
                startActivity(intent)
            }
        }
    }

    /**
     * The tapped mode's position gets false and the other two get true; for example, VIDEO gives
     * (true, false, true). CALIBRATION or any unknown id clears nothing.
     */
    fun clearTemplate(id: Int) {
        when (id) {
            PHOTO -> {
                when (ProCamera.machine) {
                    Constants.PRO -> {
                        CameraProperty.clearSelectTemplate(false, true, true)
                    }

                    Constants.PRO2 -> {
                        CameraProperty2.clearSelectTemplate(false, true, true)
                    }

                    Constants.TITAN -> {
                        CameraPropertyTitan.clearSelectTemplate(false, true, true)
                    }
                }
            }

            VIDEO -> {
                when (ProCamera.machine) {
                    Constants.PRO -> {
                        CameraProperty.clearSelectTemplate(true, false, true)
                    }

                    Constants.PRO2 -> {
                        CameraProperty2.clearSelectTemplate(true, false, true)
                    }

                    Constants.TITAN -> {
                        CameraPropertyTitan.clearSelectTemplate(true, false, true)
                    }
                }
            }

            LIVE -> {
                when (ProCamera.machine) {
                    Constants.PRO -> {
                        CameraProperty.clearSelectTemplate(true, true, false)
                    }

                    Constants.PRO2 -> {
                        CameraProperty2.clearSelectTemplate(true, true, false)
                    }

                    Constants.TITAN -> {
                        CameraPropertyTitan.clearSelectTemplate(true, true, false)
                    }
                }
            }
        }
    }

    /**
     * Empties the exposure modeStr and re-runs init on the current machine's property cache. It is
     * reached from the restore dialog's cancel button.
     */
    fun initProperties() {
        when (ProCamera.machine) {
            Constants.PRO -> {
                ExposureViewModel.modeStr = ""
                CameraProperty.init(this)
            }

            Constants.PRO2 -> {
                ExposureViewModel2.modeStr = ""
                CameraProperty2.init(this)
            }

            Constants.TITAN -> {
                ExposureViewModelTitan.modeStr = ""
                CameraPropertyTitan.init(this)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning false for back without calling super skips the base class's back-key handling
        // in onKeyDown. All other keys go to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    fun goQRCodeGenerator(view: View) {
        startActivity(Intent(this, QRCodeGeneratorActivity::class.java))
    }

    fun goAppSetting(view: View) {
        startActivity(Intent(this, AppSettingsActivity::class.java))
    }
}
