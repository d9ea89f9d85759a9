/*
 * Shows a custom update prompt on top of the version-check dialog activity, choosing an optional
 * or a forced layout from the version parameter bundle. onCreate registers the activity as
 * download, dismiss and confirm listener, so the base activity calls back into it. Every dialog
 * dismissal sets the shared hasUpdate flag and a confirm click clears it. For forced updates, a
 * finished download or a dismissed dialog closes the activity, while the optional dialog closes it
 * only through its cancel button.
 */
package com.melsatra.pro.component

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
import com.melsatra.pro.component.base.BaseDialog

import java.io.File

/**
 * @Description:自定义升级提示界面
 */
class UpdateDialogActivity : VersionDialogActivity(), DownloadListener, DialogDismissListener, CommitClickListener {

    companion object {
        /**
         * Set true in dialogDismiss and false in onCommitClick; as a companion field, one value is
         * shared by all instances.
         */
        var hasUpdate = false
    }

    override fun showVersionDialog() {
        val bundle = versionParamBundle
        val forceUpdate = bundle.getBoolean("isForceUpdate")
        val versionName = bundle.getString("versionName")
        // The forced layout has no cancel button, and versionName is asserted non-null on both
        // paths, so a bundle without it throws.
        if (forceUpdate) {
            showForceUpdateDialog(versionName!!)
        } else {
            showUpdateDialog(versionName!!)
        }
    }

    /**
     * 显示普通升级弹窗
     * @param versionName 版本名
     */
    private fun showUpdateDialog(versionName: String) {
        versionDialog = BaseDialog(this, R.style.BaseDialog, R.layout.dialog_update)
        // With this activity as dismiss listener, each dismiss below, including the ones the
        // buttons trigger, runs dialogDismiss.
        versionDialog?.setOnDismissListener(this)
        val tvTitle: TextView = versionDialog?.findViewById(R.id.tv_title) as TextView
        tvTitle.text = getString(R.string.new_version_has_released, versionName)
        val tvNote: TextView = versionDialog?.findViewById(R.id.tv_note) as TextView
        tvNote.movementMethod = ScrollingMovementMethod.getInstance()
        tvNote.text = versionUpdateMsg
        val btnCancel: Button = versionDialog?.findViewById(R.id.btn_cancel) as Button
        val btnUpdate: Button = versionDialog?.findViewById(R.id.btn_update) as Button
        // Cancel closes both the dialog and the activity, so nothing is downloaded.
        btnCancel.setOnClickListener {
            versionDialog?.dismiss()
            finish()
        }
        // Passes the bundle's fileMd5 value to dealAPKWithCheckMd5, whereas the forced button
        // calls dealAPK with no checksum.
        btnUpdate.setOnClickListener {
            versionDialog?.dismiss()
            val md5 = versionParamBundle.getString("fileMd5")
            dealAPKWithCheckMd5(md5)
        }
        versionDialog?.show()
    }

    /**
     * 显示强制升级弹窗
     * @param versionName 版本名
     */
    private fun showForceUpdateDialog(versionName: String) {
        versionDialog = BaseDialog(this, R.style.BaseDialog, R.layout.dialog_force_update)
        versionDialog?.setOnDismissListener(this)
        val tvTitle: TextView = versionDialog?.findViewById(R.id.tv_force_title) as TextView
        tvTitle.text = getString(R.string.new_version_has_released, versionName)
        val tvNote: TextView = versionDialog?.findViewById(R.id.tv_force_note) as TextView
        tvNote.movementMethod = ScrollingMovementMethod.getInstance()
        tvNote.text = versionUpdateMsg
        val btnForceUpdate: Button = versionDialog?.findViewById(R.id.btn_force_update) as Button
        btnForceUpdate.setOnClickListener {
            versionDialog?.dismiss()
            dealAPK()
        }
        versionDialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // versionDialog is dereferenced without a null check, so it must exist once super.onCreate
        // returns; its window is then stretched to fill the screen.
        val window = versionDialog.window
        val params: WindowManager.LayoutParams = window.attributes
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        params.height = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
        // 设置下载监听，可以实现下载进度条
        setDownloadListener(this)
        // 监听升级对话框消失
        setDialogDismissListener(this)
        // 设置点击确认按钮监听
        setCommitClickListener(this)
    }

    override fun onDownloading(progress: Int) {

    }

    override fun onDownloadFail() {

    }

    /**
     * Finishes the activity only when the update is forced; an optional update leaves it open
     * after downloading.
     */
    override fun onDownloadSuccess(apk: File?) {
        forceUpdate()
    }

    /**
     * 强制更新时，关闭 Activity
     */
    private fun forceUpdate() {
        val bundle = versionParamBundle
        val forceUpdate = bundle.getBoolean("isForceUpdate")
        if (forceUpdate) {
            finish()
        }
    }

    override fun onCommitClick() {
        hasUpdate = false
    }

    /**
     * Runs for every dismissal, marking hasUpdate true and finishing the activity when the update
     * is forced.
     */
    override fun dialogDismiss(dialog: DialogInterface?) {
        hasUpdate = true
        forceUpdate()
    }
}
