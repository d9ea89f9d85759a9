/*
 * Extension functions on Activity that build and show modal dialogs with ModalView, each inflating
 * its own layout and filling in texts, an icon and button handlers. showCommonDialog is the shared
 * two-button dialog, and the info, success and error variants call it with a different icon.
 * showEstimatedView and showBlcStateTips build on those variants. Confirming the calibration
 * prompt either opens the low-battery dialog or starts BlcActivity, depending on
 * Constants.batteryLevel. Every button handler dismisses its dialog first and only then runs the
 * caller's callback, if one was given.
 */
package com.melsatra.pro.extensions

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.melsatra.pro.Constants
import com.melsatra.pro.R
import com.melsatra.pro.component.BlcActivity
import com.changjiashuai.modalview.ModalView
import com.changjiashuai.modalview.exts.getViewFromResId

/**
 * Shows a fixed one-button notice, and its button only dismisses the dialog, so the caller is
 * never told when it closes.
 */
fun Activity.showNeedHardDriveView() {
    val modalView = getViewFromResId(R.layout.dialog_living_need_usb_hard_drive)
    val btnGotIt = modalView.findViewById<Button>(R.id.btn_live_hard_drive_got_it)
    val modalDialog = ModalView(this)
            .with {
                setContentView(modalView)
            }
    modalDialog.show()
    btnGotIt.setOnClickListener {
        modalDialog.dismiss()
    }
}

/**
 * The estimated text is formatted into the tips string resource. The dialog's confirm button runs
 * startLive after the dialog is dismissed. A null cancelCallback means cancel just closes it.
 */
fun Activity.showEstimatedView(
    estimated: String,
    startLive: () -> Unit,
    cancelCallback: (() -> Unit)? = null
) {
    val tips = getString(R.string.live_estimated_tips, estimated)
    val btnGotItText = getString(R.string.got_it)
    val btnCancel = getString(R.string.cancel)
    showInfoDialog(
        tips,
        btnGotItText,
        btnCancel,
        confirmCallback = {
            startLive()
        },
        cancelCallback = cancelCallback
    )
}

/**
 * Follows the same one-button pattern as showNeedHardDriveView, with a different layout and button
 * id.
 */
fun Activity.showTooSlowView() {
    val modalView = getViewFromResId(R.layout.dialog_living_storage_speed_too_slow)
    val btnGotIt = modalView.findViewById<Button>(R.id.btn_live_too_slow_got_it)
    val modalDialog = ModalView(this)
            .with {
                setContentView(modalView)
            }
    modalDialog.show()
    btnGotIt.setOnClickListener {
        modalDialog.dismiss()
    }
}

/**
 * Shows the calibration prompt as an error dialog. Only the confirm button does anything further,
 * and "next time" just closes it.
 */
fun Activity.showBlcStateTips() {
    val tips = getString(R.string.reset_blc_state_tips)
    val calibrateNow = getString(R.string.calibrate_now)
    val nextTime = getString(R.string.next_time_blc)
    showErrorDialog(
        tips,
        calibrateNow,
        nextTime,
        confirmCallback = {
            // Calibration needs at least 10% battery
            if (Constants.batteryLevel < 10) {
                // The check is strict, so a level of 9 lands here while exactly 10 goes on to
                // calibration.
                showBlcBatteryLowTips()
            } else {
                // The extra "from" is set to 0. Because the activity is started for result, its
                // outcome returns to this Activity's onActivityResult with request code 1.
                val bundle = Bundle()
                bundle.putInt("from", 0)
                val intent = Intent(this, BlcActivity::class.java)
                intent.putExtras(bundle)
                startActivityForResult(intent, 1)
            }
        }
    )
}

/**
 * The confirm button only closes this dialog, and calibration is not retried afterwards.
 */
fun Activity.showBlcBatteryLowTips() {
    val modalView = getViewFromResId(R.layout.dialog_blc_battery_low)
    val btnConfirm: Button = modalView.findViewById(R.id.btn_confirm)
    val modalDialog = ModalView(this)
            .with {
                setContentView(modalView)
            }
    modalDialog.show()
    btnConfirm.setOnClickListener {
        modalDialog.dismiss()
    }
}

/**
 * Shows a single-button dialog whose height is set to MATCH_PARENT. The dialog is dismissed before
 * confirmCallback runs, so any dialog the callback opens does not sit under this one.
 */
fun Activity.showErrorConfirmDialog(
    message: String,
    confirmText: String,
    confirmCallback: (() -> Unit)? = null
) {
    val modalView = getViewFromResId(R.layout.dialog_error_confirm)
    val tvTips = modalView.findViewById<TextView>(R.id.tv_message)
    val btnConfirm = modalView.findViewById<Button>(R.id.btn_confirm)
    tvTips.text = message
    btnConfirm.text = confirmText
    val modalDialog = ModalView(this)
            .with {
                setContentView(modalView)
                setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            }
    modalDialog.show()
    btnConfirm.setOnClickListener {
        modalDialog.dismiss()
        confirmCallback?.invoke()
    }
}

/**
 * The logo, message and both button labels all come from the caller. Each button dismisses the
 * dialog, then invokes its own optional callback, and a null callback leaves that button as a
 * plain close.
 */
fun Activity.showCommonDialog(
    logoResId: Int,
    message: String,
    confirmText: String,
    cancelText: String,
    confirmCallback: (() -> Unit)? = null,
    cancelCallback: (() -> Unit)? = null
) {
    val modalView = getViewFromResId(R.layout.dialog_common)
    val ivLogo = modalView.findViewById<ImageView>(R.id.iv_logo)
    val tvMessage = modalView.findViewById<TextView>(R.id.tv_message)
    val btnConfirm = modalView.findViewById<Button>(R.id.btn_confirm)
    val btnCancel = modalView.findViewById<Button>(R.id.btn_cancel)
    ivLogo.setImageResource(logoResId)
    tvMessage.text = message
    btnConfirm.text = confirmText
    btnCancel.text = cancelText
    val modalDialog = ModalView(this)
            .with {
                setContentView(modalView)
                setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
            }
    modalDialog.show()
    btnConfirm.setOnClickListener {
        modalDialog.dismiss()
        confirmCallback?.invoke()
    }
    btnCancel.setOnClickListener {
        modalDialog.dismiss()
        cancelCallback?.invoke()
    }
}

/**
 * Calls showCommonDialog with the info icon, passing every argument through unchanged.
 */
fun Activity.showInfoDialog(
    message: String,
    confirmText: String,
    cancelText: String,
    confirmCallback: (() -> Unit)? = null,
    cancelCallback: (() -> Unit)? = null
) {
    showCommonDialog(
        R.mipmap.ic_info,
        message,
        confirmText,
        cancelText,
        confirmCallback,
        cancelCallback
    )
}

/**
 * Calls showCommonDialog with the succeed icon, passing every argument through unchanged.
 */
fun Activity.showSuccessDialog(
    message: String,
    confirmText: String,
    cancelText: String,
    confirmCallback: (() -> Unit)? = null,
    cancelCallback: (() -> Unit)? = null
) {
    showCommonDialog(
        R.mipmap.ic_succeed,
        message,
        confirmText,
        cancelText,
        confirmCallback,
        cancelCallback
    )
}

/**
 * Calls showCommonDialog with the error icon, passing every argument through unchanged.
 * showBlcStateTips uses it for the calibration prompt.
 */
fun Activity.showErrorDialog(
    message: String,
    confirmText: String,
    cancelText: String,
    confirmCallback: (() -> Unit)? = null,
    cancelCallback: (() -> Unit)? = null
) {
    showCommonDialog(
        R.mipmap.ic_error,
        message,
        confirmText,
        cancelText,
        confirmCallback,
        cancelCallback
    )
}
