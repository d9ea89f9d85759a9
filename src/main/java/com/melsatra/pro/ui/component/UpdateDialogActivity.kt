/*
 * Shows the app's own update dialog on top of the version-check library's VersionDialogActivity,
 * choosing a forced or optional layout from the bundle keys defined in CheckUpdateService.
 * onCreate registers the activity as its own download, dismiss and commit listener. Those
 * callbacks update the shared hasUpdate flag and call forceUpdate, which closes the activity only
 * when the update is forced. The optional dialog can be cancelled, which finishes the activity,
 * and its update button passes the expected MD5 to the library. The forced dialog has only an
 * update button, which calls dealAPK without an MD5.
 */
package com.melsatra.pro.ui.component

import android.content.DialogInterface
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.melsatra.checkversion.callback.CommitClickListener
import com.melsatra.checkversion.callback.DialogDismissListener
import com.melsatra.checkversion.callback.DownloadListener
import com.melsatra.checkversion.core.VersionDialogActivity
import com.melsatra.pro.R
import com.melsatra.pro.manager.update.CheckUpdateService
import com.melsatra.pro.ui.component.base.BaseDialog
import java.io.File

class UpdateDialogActivity : VersionDialogActivity(), DownloadListener, DialogDismissListener, CommitClickListener {

    companion object {
        /**
         * Process-wide flag shared by every instance: cleared on a commit click and set on each
         * dialog dismiss.
         */
        var hasUpdate = false
    }

    override fun onCommitClick() {
        hasUpdate = false
    }

    override fun dialogDismiss(dialog: DialogInterface?) {
        hasUpdate = true
        forceUpdate()
    }

    /**
     * After a successful download, a forced update closes this screen, while an optional one
     * leaves it open.
     */
    override fun onDownloadSuccess(file: File?) {
        forceUpdate()
    }

    override fun onDownloadFail() {

    }

    override fun onDownloading(progress: Int) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stretches the dialog window to fill the screen; the !! requires that versionDialog
        // already has a window after super.onCreate returns.
        val window = versionDialog.window
        val layoutParams = window!!.attributes
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = layoutParams
        //注册下载监听
        setDownloadListener(this)
        setDialogDismissListener(this)
        setCommitClickListener(this)
    }

    /**
     * 实现dialog的显示
     */
    override fun showVersionDialog() {
        val versionParamBundle = getVersionParamBundle()
        // Bundle.getBoolean returns false when the key is absent, so a missing flag shows the
        // optional dialog.
        val forceUpdate = versionParamBundle.getBoolean(CheckUpdateService.FORCE_UPDATE)
        // The version name must be present in the bundle; a missing value throws here.
        val versionName = versionParamBundle.getString(CheckUpdateService.VERSION_NAME)!!
        if (forceUpdate) {
            showForceUpdateDialog(versionName)
        } else {
            showUpdateDialog(versionName)
        }
    }

    /** 显示可选升级对话框 */
    private fun showUpdateDialog(versionName: String) {
        versionDialog = BaseDialog(this, R.style.BaseDialog, R.layout.dialog_update)
        versionDialog.setOnDismissListener(this)
        versionDialog.findViewById<TextView>(R.id.tv_title).text = getString(R.string.new_version_has_released, versionName)
        val tvNote = versionDialog.findViewById<TextView>(R.id.tv_note)
        // 升级说明太多行时可以滚动
        tvNote.movementMethod = ScrollingMovementMethod.getInstance()
        tvNote.text = getVersionUpdateMsg()
        versionDialog.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            versionDialog.dismiss()
            finish()
        }
        versionDialog.findViewById<Button>(R.id.btn_update).setOnClickListener {
            versionDialog.dismiss()
            // The MD5 is read from the bundle when the button is clicked and is null if the key is
            // absent.
            val fileMd5 = getVersionParamBundle().getString(CheckUpdateService.FILE_MD5)
            dealAPKWithCheckMd5(fileMd5)
        }
        versionDialog.show()
    }

    /** 显示强制升级对话框 */
    private fun showForceUpdateDialog(versionName: String) {
        versionDialog = BaseDialog(this, R.style.BaseDialog, R.layout.dialog_force_update)
        versionDialog.setOnDismissListener(this)
        versionDialog.findViewById<TextView>(R.id.tv_force_title).text = getString(R.string.new_version_has_released, versionName)
        val tvForceNote = versionDialog.findViewById<TextView>(R.id.tv_force_note)
        tvForceNote.movementMethod = ScrollingMovementMethod.getInstance()
        tvForceNote.text = getVersionUpdateMsg()
        versionDialog.findViewById<Button>(R.id.btn_force_update).setOnClickListener {
            versionDialog.dismiss()
            dealAPK()
        }
        versionDialog.show()
    }

    /** 强制更新 */
    private fun forceUpdate() {
        val versionParamBundle = getVersionParamBundle()
        val forceUpdate = versionParamBundle.getBoolean(CheckUpdateService.FORCE_UPDATE)
        if (forceUpdate) {
            finish()
        }
    }

}
