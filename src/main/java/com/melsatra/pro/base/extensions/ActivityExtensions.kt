/*
 * Extensions on Activity: a reified helper builds an explicit Intent for the target class, copies
 * any extras and starts it for a result, and the tips dialog uses that helper to open BlcActivity.
 */
package com.melsatra.pro.base.extensions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.melsatra.pro.R
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.ui.component.BlcActivity

inline fun <reified T : Activity> Activity.navigateForResult(bundle: Bundle? = null, requestCode: Int) {
    val intent = Intent(this, T::class.java)
    bundle?.let {
        intent.putExtras(bundle)
    }
    startActivityForResult(intent, requestCode)
}

fun Activity.showBlcStateTips() {
    val resetBlcStateTips = getString(R.string.reset_blc_state_tips)
    val calibrateNow = getString(R.string.calibrate_now)
    val nextTimeBlc = getString(R.string.next_time_blc)
    showErrorDialog(resetBlcStateTips, calibrateNow, nextTimeBlc, {
        // Below 10 the battery tips show instead; otherwise BlcActivity opens with "from" = 0
        // under request code 1, which the caller's onActivityResult receives.
        if (ProCamera.batteryLevel < 10) {
            showBlcBatteryLowTips()
        } else {
            navigateForResult<BlcActivity>(Bundle().apply {
                putInt("from", 0)
            }, 1)
        }
    })
}
