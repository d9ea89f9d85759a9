/*
 * Shows the device settings screen, whose widgets are bound to a DeviceSettingViewModel created
 * for this activity. onCreate selects the first entry of both spinners, then has the view model
 * set up its UI and fetch settings. It also gives the view model a callback for putting the audio
 * spinner back to its first entry. The calibration row opens BlcActivity only when
 * Constants.batteryLevel is 10 or more. onStop calls the view model's onDestroy.
 */
package com.melsatra.pro.component

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import com.melsatra.pro.Constants
import com.melsatra.pro.R
import com.melsatra.pro.component.base.BaseActivity
import com.melsatra.pro.databinding.ActivityDeviceSettingBinding
import com.melsatra.pro.extensions.showBlcBatteryLowTips
import com.melsatra.pro.viewmodel.DeviceSettingViewModel
import kotlinx.android.synthetic.main.activity_device_setting.*

class DeviceSettingActivity : BaseActivity()
{
    private lateinit var viewModel: DeviceSettingViewModel

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        val binding: ActivityDeviceSettingBinding = DataBindingUtil.setContentView(this, R.layout.activity_device_setting)
        viewModel = DeviceSettingViewModel(this)
        binding.viewModel = viewModel

        // Both spinners start at position 0 before the view model fills in any settings.
        binding.spFrequency.setSelection(0, true)
        binding.spAudioType.setSelection(0, true)

        iv_back.setOnClickListener { onBackPressed() }
        layout_camera_info.setOnClickListener { goToInfo() }

        viewModel.initSettingUI()
        viewModel.getSettings()
        // Gives the view model a way to reset the audio type spinner to its first entry whenever
        // it needs to.
        viewModel.setUpdateAudioTypUI { binding.spAudioType.setSelection(0, true) }

        layout_blc.setOnClickListener {
            // A level of 9 shows the low-battery tips, while a level of 10 opens BlcActivity.
            if (Constants.batteryLevel < 10) {
                showBlcBatteryLowTips()
            } else {
                goToBlc()
            }
        }
    }

    private fun goToInfo() {
        val intent = intent
        // The !! throws if this activity was started without extras. The "infos" list is passed on
        // to InfoActivity unchanged.
        val infos = intent.extras!!.getStringArrayList("infos")
        val bundle = Bundle()
        bundle.putStringArrayList("infos", infos)
        val intentInfo = Intent(this, InfoActivity::class.java)
        intentInfo.putExtras(bundle)
        startActivity(intentInfo)
    }

    override fun onStop()
    {
        viewModel.onDestroy()
        super.onStop()
    }

    private fun goToBlc() {
        startActivity(Intent(this, BlcActivity::class.java))
    }
}
