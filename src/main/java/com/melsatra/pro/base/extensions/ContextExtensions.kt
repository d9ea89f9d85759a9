/*
 * Gathers Kotlin extension helpers on Context, Activity and Fragment for starting screens, reading
 * device and package facts, applying the saved language choice, converting dp and pixels, picking
 * localized strings, loading thumbnails with Glide and showing DialogPlus popups. Language
 * handling runs from LanguageUtil's stored mode through updateLanguage to updateChina or
 * updateEnglish, which rewrite the locale of the receiver's own resources. initResPath and the two
 * string lookups use the same mode to choose between a downloaded string map and bundled
 * resources. Every dialog helper inflates a layout with getViewFromResId, wraps it with
 * getDialogPlus and has each button dismiss the dialog before any callback runs.
 */
package com.melsatra.pro.base.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.PointF
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.melsatra.multi_language.LanguageUtil
import com.melsatra.pro.App
import com.bumptech.glide.Glide
import com.melsatra.pro.R
import com.orhanobut.dialogplus.DialogPlus
import com.orhanobut.dialogplus.ViewHolder
import timber.log.Timber
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Starts activity T from any Context; when a bundle is given, its extras are copied onto the
 * intent.
 */
inline fun <reified T : Activity> Context.navigate(bundle: Bundle? = null) {
    val intent = Intent(this, T::class.java)
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    startActivity(intent)
}

/**
 * The result comes back to this fragment's onActivityResult, tagged with requestCode.
 */
inline fun <reified T : Activity> Fragment.navigateForResult(
        bundle: Bundle? = null,
        requestCode: Int
) {
    val intent = Intent(activity, T::class.java)
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    startActivityForResult(intent, requestCode)
}

/**
 * Starts the package's launch activity with the old task cleared, then ends the process, so
 * in-memory state does not survive.
 */
fun Activity.restartApplication() {
    val intent = packageManager.getLaunchIntentForPackage(packageName)
    intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
    startActivity(intent)
    System.exit(0)
}

fun Context.isWifiEnabled(): Boolean {
    val wm = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    return wm.isWifiEnabled()
}

/**
 * Returns true only when an active network exists and reports itself available; a null active
 * network gives false.
 */
fun Context.isNetworkAvailable(): Boolean {
    val manager = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val info = manager.activeNetworkInfo
    return info != null && info.isAvailable
}

/**
 * Both version getters read the PackageInfo of this app's own package.
 */
fun Context.getVersionName(): String {
    return packageManager.getPackageInfo(packageName, 0).versionName
}

fun Context.getVersionCode(): Int {
    return packageManager.getPackageInfo(packageName, 0).versionCode
}

fun Context.getSystemVersion(): String {
    return Build.VERSION.RELEASE
}

/**
 * The receiver is not used; the address comes from the App singleton.
 */
fun Context.getIp(): String {
    return App.instance.ip
}

/**
 * Modes other than 1, 2 and 3 match no branch, so the configuration is left as it was.
 */
fun Context.updateLanguage(){
    val languageMode = LanguageUtil.getLanguageSetting(this)
    Timber.i("updateLanguage=${languageMode}")
    // 1: follow system, 2: Chinese, 3: English
    when(languageMode){
        1->{
            updateFollowOS()
        }

        2->{
            updateChina()
        }

        3->{
            updateEnglish()
        }
    }
}

/**
 * Changes only the resources of this receiver, so screens already drawn keep their text until they
 * reload it.
 */
fun Context.updateChina(){
    val config = resources.configuration
    val dm = resources.displayMetrics
    // 应用用户选择语言
    config.locale = Locale.CHINA
    resources.updateConfiguration(config, dm)
}

fun Context.updateEnglish(){
    val config = resources.configuration
    val dm = resources.displayMetrics
    // 应用用户选择语言
    config.locale = Locale.ENGLISH
    resources.updateConfiguration(config, dm)
}

/**
 * Only a zh language with the CN country gives Chinese: zh-TW and every non-Chinese system locale
 * fall to English.
 */
fun Context.updateFollowOS(){
    // This reads the system locale, so it is not affected by any locale applied earlier by
    // updateChina or updateEnglish.
    val l = Resources.getSystem().configuration.locale.language
    val c = Resources.getSystem().configuration.locale.country
    Timber.i("updateFollowOS l=${l}, c=${c}")
    if(l == "zh"){
        if(c == "CN"){
            updateChina()
        }else{
            updateEnglish()
        }
    }else{
        updateEnglish()
    }
}

/**
 * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context as well.
 */
fun Context.openAPUI() {
    try {
        val intent = Intent();
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        // Targets the tethering screen of the Settings app by its class name; on devices without
        // that component the catch opens the general Settings screen.
        val cn = ComponentName("com.android.settings", "com.android.settings.Settings\$TetherSettingsActivity");
        intent.component = cn;
        startActivity(intent);
    } catch (e: ActivityNotFoundException) {
        val intent = Intent(Settings.ACTION_SETTINGS)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        startActivity(intent)
    }
}


/**
 * Builds four points from a 240x180 dp box converted to pixels. At density 2, width is 480 and
 * height is 360, giving (-100, 460), (0, 362), (480, 2) and (580, -98).
 */
fun Context.initCps(): CopyOnWriteArrayList<PointF> {
    var mWidth = dip2px(240f)
    var mHeight = dip2px(180f)

    val cps = CopyOnWriteArrayList<PointF>()
    val dis = 100f

    // The outer points sit 100 px outside the box on each axis; the offsets 2 and -98 are raw
    // pixels and do not scale with density.
    val pt1 = PointF(-dis, mHeight + dis)
    val pt2 = PointF(0f, mHeight + 2f)
    val pt3 = PointF(mWidth + 0f, 2f)
    val pt4 = PointF(mWidth + dis, -98f)

    cps.add(pt1)
    cps.add(pt2)
    cps.add(pt3)
    cps.add(pt4)
    return cps
}

/**
 * Adding 0.5 before truncating rounds positive values to the nearest pixel: 16 dp at density 2.75
 * is 44.0 + 0.5, giving 44.
 */
fun Context.dip2px(dpValue: Float): Int {
    val scale = this.resources.displayMetrics.density
    return (dpValue * scale + 0.5f).toInt()
}

/**
 * Same rounding in reverse: 100 px at density 3 is 33.33 + 0.5, giving 33.
 */
fun Context.px2dip(pxValue: Float): Int {
    val scale = this.resources.displayMetrics.density
    return (pxValue / scale + 0.5).toInt()
}

fun Context.getViewFromResId(layoutId: Int): View {
    val inflater = this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    // With a null root, the layout's own root layout_ attributes are not applied against any
    // parent.
    return inflater.inflate(layoutId, null)
}

/**
 * 初始化选择的资源文件的路径
 */
fun Context.initResPath(prefix: String): String {
    val languageMode = LanguageUtil.getLanguageSetting(this)
    // Mode 1 asks LanguageUtil about the current language, mode 2 means Chinese, and every other
    // mode, unknown ones included, means English.
    val isEng = when(languageMode){
        1->{
            !LanguageUtil.isChinese(this)
        }
        2-> false
        else-> true
    }
    // For example, prefix "strings_" with English gives "strings_en.xml", and with Chinese gives
    // "strings_zh-Hans.xml".
    val result = StringBuilder(prefix)
            .append(if (isEng) "en.xml" else "zh-Hans.xml").toString()
    return result
}

/**
 * 从网络库获取库中的相关文字
 */
fun Context.getStringFromNet(id: Int, stringsMap: HashMap<String, String>?): String {
    return if (stringsMap == null) {
        getString(id)
    } else {
        // The map is keyed by the resource entry name, so R.string.got_it is looked up as
        // "got_it"; a missing key falls back to the bundled string.
        stringsMap[resources.getResourceEntryName(id)] ?: getString(id)
    }
}

fun Context.getFormatStringFromNet(
    id: Int,
    stringsMap: HashMap<String, String>?,
    vararg formatArgs: Any?
): String {
    return if (stringsMap == null) {
        getString(id, *formatArgs)
    } else {
        // The early return uses the bundled formatted string when the map has no entry for this
        // id.
        val value = stringsMap[resources.getResourceEntryName(id)] ?: return getString(id, *formatArgs)
        // A downloaded value is used as the format pattern, so its placeholders must match
        // formatArgs or formatting throws.
        String.format(value, *formatArgs)
    }
}

fun Context.showResThumb(resId: Int, imageView: ImageView){
    Glide.with(this).load(resId).circleCrop().into(imageView)
}

/**
 * The album icon is shown while loading and also when the URL fails to load.
 */
fun Context.showThumbWithUrl(thumbUrl:String, imageView: ImageView){
    Timber.i("Photo: url=${thumbUrl}")
    Glide.with(this).load(thumbUrl)
        .error(R.mipmap.camera_ic_album)
        .placeholder(R.mipmap.camera_ic_album)
        .circleCrop().into(imageView)
}

fun Activity.showBlcBatteryLowTips() {
    val vw = getViewFromResId(R.layout.dialog_blc_battery_low)
    val btnConfirm = vw.findViewById<Button>(R.id.btn_confirm)
    val dialog = getDialogPlus(vw)

    dialog.show()

    btnConfirm.setOnClickListener {
        dialog.dismiss()
    }
}

fun Activity.showErrorDialog(message: String, confirmText: String, cancelText: String, confirmCallback: ((Boolean) -> Unit)? = null, cancelCallback: ((Boolean) -> Unit)? = null, showRemindText: Boolean = false) {
    showCommonDialog(R.mipmap.ic_error, message, confirmText, cancelText, confirmCallback, cancelCallback, showRemindText)
}

/**
 * Shared body of the error, info and success dialogs; only the logo differs between them.
 */
fun Activity.showCommonDialog(@DrawableRes logoResId: Int, message: String, confirmText: String, cancelText: String, confirmCallback: ((Boolean) -> Unit)? = null, cancelCallback: ((Boolean) -> Unit)? = null, showRemindText: Boolean = false) {
    val vw = getViewFromResId(R.layout.dialog_common)
    val ivLogo = vw.findViewById<ImageView>(R.id.iv_logo)
    val tvMessage = vw.findViewById<TextView>(R.id.tv_message)
    val btnConfirm = vw.findViewById<Button>(R.id.btn_confirm)
    val btnCancel = vw.findViewById<Button>(R.id.btn_cancel)
    val reminderLayout = vw.findViewById<LinearLayout>(R.id.dont_remind_layout)
    val checkRemind = vw.findViewById<CheckBox>(R.id.dont_remind_check)

    ivLogo.setImageResource(logoResId)
    tvMessage.text = message
    btnConfirm.text = confirmText
    btnCancel.text = cancelText
    // Hiding the reminder row does not change what the callbacks receive; they still get the
    // checkbox's current state.
    reminderLayout.visibility = if (showRemindText) View.VISIBLE else View.GONE

    val dialog = getDialogPlus(vw)

    // The dialog is dismissed first, then the callback receives whether the reminder box was
    // ticked.
    btnConfirm.setOnClickListener {
        dialog.dismiss()
        confirmCallback?.invoke(checkRemind.isChecked)
    }

    btnCancel.setOnClickListener {
        dialog.dismiss()
        cancelCallback?.invoke(checkRemind.isChecked)
    }
    dialog.show()
}

fun Activity.showErrorConfirmDialog(message : String, confirmText : String,  confirmCallback: (() -> Unit)? = null){
    val vw = getViewFromResId(R.layout.dialog_error_confirm)
    val tvMessage = vw.findViewById<TextView>(R.id.tv_message)
    val btnConfirm = vw.findViewById<Button>(R.id.btn_confirm)
    tvMessage.text = message
    btnConfirm.text = confirmText
    val dialog = getDialogPlus(vw)
    dialog.show()

    btnConfirm.setOnClickListener {
        dialog.dismiss()
        confirmCallback?.invoke()
        // Only this exact message text restarts the app, and only after the caller's callback has
        // run.
        if(message == "camera not connected") {
            restartApplication()
        }
    }
}

/**
 * The confirm button ignores the reminder flag and just calls startLive; the reminder row stays
 * hidden.
 */
fun Activity.showEstimatedView(estimated: String, startLive: () -> Unit, cancelCallback: ((Boolean) -> Unit)? = null){
    val message = getString(R.string.live_estimated_tips, estimated)
    val confirmText = getString(R.string.got_it)
    val cancelText = getString(R.string.cancel)
    showInfoDialog(message, confirmText, cancelText, { startLive() }, cancelCallback, false)
}

fun Activity.showInfoDialog(message: String, confirmText: String, cancelText: String, confirmCallback: ((Boolean) -> Unit)? = null, cancelCallback: ((Boolean) -> Unit)? = null, showRemindText: Boolean = false){
    showCommonDialog(R.mipmap.ic_info, message, confirmText, cancelText, confirmCallback, cancelCallback, showRemindText)
}

fun Activity.showSuccessDialog(message: String, confirmText: String, cancelText: String, confirmCallback: ((Boolean) -> Unit)? = null, cancelCallback: ((Boolean) -> Unit)? = null, showRemindText: Boolean = false){
    showCommonDialog(R.mipmap.ic_succeed, message, confirmText, cancelText, confirmCallback, cancelCallback, showRemindText)
}

fun Activity.showTooSlowView() {
    val vw = getViewFromResId(R.layout.dialog_living_storage_speed_too_slow)
    val btnConfirm = vw.findViewById<Button>(R.id.btn_live_too_slow_got_it)
    val dialog = getDialogPlus(vw)

    dialog.show()

    btnConfirm.setOnClickListener {
        dialog.dismiss()
    }
}

/**
 * Applies 16 dp of padding on every side and wraps the given view as the dialog's content.
 */
fun Activity.getDialogPlus(view: View): DialogPlus {
    val padding = dip2px(16f)
    return DialogPlus.newDialog(this)
        .setPadding(padding, padding, padding, padding)
        .setContentHolder(ViewHolder(view))
        .create()
}
