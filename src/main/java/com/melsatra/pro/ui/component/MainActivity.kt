package com.melsatra.pro.ui.component

import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.format.Formatter

import androidx.databinding.DataBindingUtil

import com.melsatra.pro.App
import com.melsatra.pro.R
import com.melsatra.pro.databinding.ActivityMainBinding
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.ui.adapter.MethodFragmentAdapter
import com.melsatra.pro.ui.component.base.BaseActivity
import com.melsatra.pro.viewmodel.MainViewModel
import com.melsatra.prosdk.api.ServiceFactory
import com.melsatra.prosdk.api.entity.ConnectResult
import com.melsatra.prosdk.api.entity.ErrorEntity
import com.tapadoo.alerter.Alerter
import me.jessyan.retrofiturlmanager.RetrofitUrlManager

import timber.log.Timber

/**
 * Launcher: shows how to connect, connects to the camera at the address entered and then opens the
 * control panel.
 */
class MainActivity : BaseActivity(), MainViewModel.ConnectListener, MainViewModel.DisConnectListener {

    private lateinit var binding: ActivityMainBinding
    private lateinit var viewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        viewModel = MainViewModel(this, this, this)
        binding.viewModel = viewModel

        binding.viewPager.adapter = MethodFragmentAdapter(supportFragmentManager)
        // The camera address is the "host" preference that ServiceFactory builds its URLs from.
        binding.etContent.setText(ServiceFactory.getHost())
        binding.llImage.setOnClickListener {
            connect()
        }
    }

    /**
     * ProCameraApi keeps the base URL of its first use; the global domain points its requests at
     * the address entered on each connect.
     */
    private fun connect() {
        val host = binding.etContent.text.toString().trim()
        if (host.isEmpty()) {
            showError("Enter the camera address")
            return
        }
        ServiceFactory.host = host
        RetrofitUrlManager.getInstance().setGlobalDomain(ServiceFactory.CAMERA_BASE_URL)
        // The phone's address on the camera's network, which the statistics records carry.
        val wifiManager = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        App.instance.ip = Formatter.formatIpAddress(wifiManager.connectionInfo.ipAddress)
        // Enabled again by whichever callback ends the attempt.
        binding.llImage.isEnabled = false
        viewModel.connect()
    }

    override fun onConnect(connectResult: ConnectResult) {
        Timber.i("onConnect: machine=${connectResult.machine}")
        binding.llImage.isEnabled = true
        // The state from the reply, as the polling will report it a second later.
        ProCameraApi.setCameraState(connectResult.camState)

        val bundle = Bundle()
        // A live stream that is still running is reopened with its settings; otherwise the
        // control panel opens no preview.
        val isLiving = ProCameraApi.isTakeLiving()
        bundle.putInt(ControlPanelActivity.FROM_ID, if (isLiving) ControlPanelActivity.LIVE else -1)
        bundle.putBoolean(ControlPanelActivity.IS_RESTORE, isLiving)
        bundle.putStringArrayList(ControlPanelActivity.INFOS, getInfos(connectResult))

        // A black level calibration in progress is shown first; BlcActivity opens the control
        // panel with these same extras when it is left.
        val intent = if (ProCameraApi.isBlcCalibrate()) {
            bundle.putBoolean(BlcActivity.FROM_MAIN, true)
            Intent(this, BlcActivity::class.java)
        } else {
            Intent(this, ControlPanelActivity::class.java)
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onConnectError(errorEntity: ErrorEntity) {
        binding.llImage.isEnabled = true
        showError(errorEntity.description)
    }

    override fun onNetworkError() {
        binding.llImage.isEnabled = true
        showError("Could not reach the camera at ${ServiceFactory.getHost()}")
    }

    override fun onDisConnect() {
        Timber.i("onDisConnect")
    }

    override fun onDisConnectError(errorEntity: ErrorEntity) {
        Timber.i("onDisConnectError: ${errorEntity.description}")
    }

    /**
     * Leaving the app ends a camera session that is still open.
     */
    override fun onDestroy() {
        if (isFinishing && ProCamera.isConnected()) {
            viewModel.disConnect()
        }
        super.onDestroy()
    }

    private fun showError(message: String) {
        Alerter.create(this)
                .setText(message)
                .setBackgroundColorRes(R.color.error_color)
                .show()
    }

    /**
     * In the order InfoActivity reads them: sn, fw (r_v), hw (h_v), pv (p_v), sv (s_v), mv
     * (last_info.moduleVersion). A missing value is sent as "".
     */
    private fun getInfos(connectResult: ConnectResult): ArrayList<String> {
        val sysInfo = connectResult.sysInfoResult
        return arrayListOf(
                sysInfo?.sn ?: "",
                sysInfo?.romVersion ?: "",
                sysInfo?.httpVersion ?: "",
                sysInfo?.proServiceVersion ?: "",
                sysInfo?.serverVersion ?: "",
                connectResult.camStateInfoResult?.moduleVersion ?: "")
    }
}
