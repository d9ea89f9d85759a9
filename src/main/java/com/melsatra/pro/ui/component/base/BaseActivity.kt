package com.melsatra.pro.component.base

import android.annotation.TargetApi
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import android.widget.Toast
import com.melsatra.checkversion.UpgradeResultData
import com.melsatra.pro.R
import com.melsatra.pro.bus.event.DisconnectEvent
import com.melsatra.pro.extensions.restartApplication
import com.melsatra.pro.extensions.showUpgradeDialog
import com.melsatra.pro.extensions.updateLanguage
import com.changjiashuai.modalview.ModalView
import com.changjiashuai.modalview.exts.getViewFromResId
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

/**
 * Base for screens that need the app language applied, camera disconnect events while started, and
 * the storage permission that guards the upgrade dialog.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Must be assigned before requestPermissionForDownload runs or a grant arrives, otherwise
     * reading it throws UninitializedPropertyAccessException.
     */
    protected lateinit var upgradeResultData: UpgradeResultData

    /**
     * Subclasses set this to false to suppress the lost-connection dialog.
     */
    protected var needLostConnectTip = true

    companion object {
        /**
         * 请求写权限后的回调请求码
         */
        const val MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate, so it precedes any subclass code that follows its own
        // super call.
        updateLanguage()
    }

    fun requestPermissionForDownload() {
        // 已经获得写外部存储权限时，直接显示升级对话框
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) { //判断是否已经赋予权限
            //如果应用之前请求过此权限但用户拒绝了请求，此方法将返回 true。
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE)
            } else { // 申请权限，第二个参数是一个 字符串数组。然后会自动回调到 回调函数onRequestPermissionsResult()
                ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE), MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE)
            }
        } else {
            showUpgradeDialog(upgradeResultData)
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE -> {
                // An empty grantResults means the request was interrupted, and it is treated as a
                // denial.
                if (grantResults.isNotEmpty() && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED) { // 赋予了对应动作
                    showUpgradeDialog(upgradeResultData)
                } else { //用户拒绝了权限，在此告诉用户你的应用无法获取到权限
                    Toast.makeText(this, getString(R.string.upgrade_write_permission_deny), Toast.LENGTH_LONG).show()
                    // Without the permission the activity closes instead of staying open.
                    finish()
                }
            }
        }
    }


    override fun onStart() {
        super.onStart()
        // Paired with onStop so the activity is registered at most once; EventBus throws on a
        // second register of the same subscriber.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
    }

    /**
     * Delivered on the main thread because the handler inflates and shows views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisconnectEvent(disconnectEvent: DisconnectEvent) {
        Timber.i("onDisconnectEvent")
        // Every event shows a new dialog; nothing prevents stacking several.
        if (needLostConnectTip) {
            val dialogView = getViewFromResId(R.layout.dialog_lost_connect)
            val btnOk = dialogView.findViewById<Button>(R.id.btn_ok)
            btnOk.setOnClickListener {
                // The dialog's only action restarts the whole application.
                restartApplication()
            }
            val modalView = ModalView(this)
            modalView.with {
                setContentView(dialogView)
            }.show()
        }
    }
}
