/*
 * Handles the version-check response from the AVersionService base: onResponses takes the data
 * object from the body, and parseData reads the appVersion fields and picks a release note. An
 * UpgradeResultData is posted on the default EventBus only when the server's version name ranks
 * above the installed one. The companion strings are the bundle keys UpdateDialogActivity reads
 * for the version name, force flag and file MD5.
 */
package com.melsatra.pro.manager.update

import com.melsatra.checkversion.UpgradeResultData
import com.melsatra.checkversion.core.AVersionService
import com.melsatra.multi_language.LanguageUtil
import com.melsatra.pro.base.extensions.getVersionName
import com.melsatra.pro.ui.component.AppSettingsActivity
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import timber.log.Timber

class CheckUpdateService : AVersionService() {

    companion object {
        /** 有最新版本更新 */
        const val EVENT_HAS_UPDATE = "event_has_update"

        /** 版本名 */
        const val VERSION_NAME = "versionName"

        /** 是否需要强制更新 */
        const val FORCE_UPDATE = "isForceUpdate"

        /** 文件MD5 */
        const val FILE_MD5 = "fileMd5"
    }

    /** 成功回调 */
    override fun onResponses(service: AVersionService?, response: String?) {
        Timber.i("response=$response")
        val dataObj = JSONObject(response).optJSONObject("data")
        parseData(dataObj)
    }

    /** 比较版本名 */
    private fun diffVersionName(versionName: String): Boolean {
        // True only when the comparator ranks the installed version name below the server's; an
        // equal or lower server version gives false and posts no event.
        return AppSettingsActivity.AppVersionComparator().compare(getVersionName(), versionName) < 0
    }

    /** 解析数据 */
    private fun parseData(data: JSONObject) {
        val appVersion = data.optJSONObject("appVersion")
        val app = appVersion.optString("app")
        val id = appVersion.optInt("id")
        val temp = appVersion.optInt("temp")
        val versionCode = appVersion.optInt("version_code")
        val versionName = appVersion.optString("version")
        val createTime = appVersion.optString("create_time")
        val downloadUrl = appVersion.optString("download_url")
        val forced = appVersion.optBoolean("forced")
        val importantTag = appVersion.optBoolean("important_tag")
        // This reads the same version key as versionName, so both constructor arguments carry the
        // same string.
        val version = appVersion.optString("version")
        val fileMd5 = appVersion.optString("file_md5")
        val fileSize = appVersion.optLong("file_size")
        val descriptions = appVersion.optJSONObject("descriptions")
        // 根据当前系统语言和国家返回不同的升级提示
        val note = when (LanguageUtil.getLanguageSetting(this)) {
            1 -> {
                val locale = Locale.getDefault()
                val language = locale.language
                val country = locale.country
                Timber.i("language=$language, country=$country")
                // Only the exact pair zh and CN picks the Chinese note; zh with TW, for example,
                // gets the English one.
                if (language == "zh" && country == "CN") zhNote(descriptions) else enNote(descriptions)
            }
            2 -> zhNote(descriptions)
            3 -> enNote(descriptions)
            else -> ""
        }
        // 比较版本名，有新版本后才发送事件
        if (diffVersionName(versionName)) {
            val result = UpgradeResultData(
                id, temp, versionCode, versionName, createTime, downloadUrl, forced, note, app, importantTag, version, fileMd5, fileSize
            )
            EventBus.getDefault().post(result)
        }
    }

    /** 中文升级提示 */
    private fun zhNote(descriptions: JSONObject): String {
        // Reads note under the zh_cn key of descriptions; enNote does the same under en_us.
        return descriptions.optJSONObject("zh_cn").optString("note")
    }

    /** 英文升级提示 */
    private fun enNote(descriptions: JSONObject): String {
        return descriptions.optJSONObject("en_us").optString("note")
    }

}
