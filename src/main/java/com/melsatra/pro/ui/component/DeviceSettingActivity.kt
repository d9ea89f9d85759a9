/*
 * Hosts the camera settings screen. It binds a DeviceSettingViewModel to the layout, resets three
 * spinners to their first entry, then has the view model build the UI and fetch settings. The view
 * model reports back through two callbacks that move the audio-type and stitch-center spinners.
 * Selections the user makes on the stitch-center spinner flow back into the view model. Two rows
 * open other screens: device info, which receives this activity's "infos" list, and BLC, which is
 * blocked below 10% battery.
 */
package com.melsatra.pro.ui.component

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatSpinner
import androidx.databinding.DataBindingUtil
import com.melsatra.pro.R
import com.melsatra.pro.base.extensions.showBlcBatteryLowTips
import com.melsatra.pro.databinding.ActivityDeviceSettingBinding
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.model.cache.CameraProperty
import com.melsatra.pro.ui.component.base.BaseActivity
import com.melsatra.pro.viewmodel.DeviceSettingViewModel

class DeviceSettingActivity : BaseActivity() {

    private lateinit var viewModel: DeviceSettingViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityDeviceSettingBinding>(this, R.layout.activity_device_setting)
        viewModel = DeviceSettingViewModel(this)
        binding.viewModel = viewModel
        // The second argument animates the change. All three spinners sit on index 0 before
        // initSettingUI and getSettings run.
        binding.spFrequency.setSelection(0, true)
        binding.spAudioType.setSelection(0, true)
        binding.spFanLevel.setSelection(0, true)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
        findViewById<RelativeLayout>(R.id.layout_backup_restore_setting).setOnClickListener {
            goToInfo()
        }
        viewModel.initSettingUI()
        viewModel.getSettings()
        // The view model calls this hook to move the audio spinner to the cached
        // CameraProperty.audioType. For example, a cached value of 2 selects the third entry.
        viewModel.updateAudioTypUI = {
            binding.spAudioType.setSelection(CameraProperty.audioType)
        }
        findViewById<RelativeLayout>(R.id.layout_blc).setOnClickListener {
            // calibration needs at least 10% battery
            if (ProCamera.batteryLevel < 10) {
                showBlcBatteryLowTips()
            } else goToBlc()
        }
        viewModel.updateStitchCenter = { centerIndex ->
            findViewById<AppCompatSpinner>(R.id.sp_stitched_image_center).setSelection(centerIndex)
        }
        // The user's picks are passed to the view model. Selections made through
        // updateStitchCenter also reach this listener when they change the index.
        findViewById<AppCompatSpinner>(R.id.sp_stitched_image_center).setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>, view: View?, i: Int, l: Long) {
                viewModel.updateStitchedImageCenter(i)
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {
            }
        })
    }

    private fun goToInfo() {
        // The "infos" list is copied from this activity's launch intent into a fresh bundle. When
        // the extra is absent, a null list is forwarded instead.
        val intent = intent
        val bundle = intent.extras
        val infos = bundle?.getStringArrayList("infos")
        val leaderboardBundle = Bundle()
        leaderboardBundle.putStringArrayList("infos", infos)
        val leaderboardIntent = Intent(this, InfoActivity::class.java)
        leaderboardIntent.putExtras(leaderboardBundle)
        startActivity(leaderboardIntent)
    }

    override fun onDestroy() {
        viewModel.onDestroy()
        super.onDestroy()
    }

    private fun goToBlc() {
        val intent = Intent(this, BlcActivity::class.java)
        startActivity(intent)
    }
}
