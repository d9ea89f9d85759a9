/*
 * Shows the app's settings screen as a vertical list of name/value rows (version, thumbnail cache
 * size, language, and forum or FAQ links depending on ChannelConfig.isTitan()) and routes row taps
 * to actions. onCreate builds the list once: initRecyclerView gathers the display values,
 * initSettings turns them into Setting rows in a fixed order, and SettingAdapter binds them and
 * reports taps by position. The click handler's position numbers therefore depend on that row
 * order. Tapping the cache row reveals layout_clear_cache. onClear and onClearCancel hide it
 * again, and onClear first runs clearCache to empty the caches and reset the shown size.
 */
package com.melsatra.pro.ui.component

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsatra.multi_language.LanguageUtil
import com.melsatra.pro.R
import com.melsatra.pro.base.extensions.getVersionName
import com.melsatra.pro.base.utils.ChannelConfig
import com.melsatra.pro.manager.thumb.ThumbHandlerThread
import com.melsatra.pro.model.bean.Setting
import com.melsatra.pro.model.cache.CameraProperty2
import com.melsatra.pro.ui.component.base.BaseActivity
import com.melsatra.pro.view.LanguageActivity
import com.bumptech.glide.Glide

import java.text.DecimalFormat

import kotlinx.android.synthetic.main.activity_app_settings.*

import org.jetbrains.anko.toast

import timber.log.Timber

class AppSettingsActivity : BaseActivity() {

    /**
     * Assigned in initRecyclerView during onCreate; clearCache reads its settings list, so it must
     * not run before that.
     */
    private lateinit var adapter: SettingAdapter

    companion object {
        const val IMAGE_CACHE_DIR = "thumbs"

        /**
         * Returned by getItemViewType and checked in onCreateViewHolder to choose between the text
         * row layout and the switch layout.
         */
        const val VIEW_TYPE_TEXT = 0
        const val VIEW_TYPE_SWITCH = 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_settings)
        findViewById<TextView>(R.id.tv_title).setText(R.string.app_setting)
        initRecyclerView()

        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
    }

    private fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }
        recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // Thumbnail cache size in bytes, formatted for display; for example, 2,621,440 bytes
        // becomes "2.50MB".
        val cacheSize = formetFileSize(ThumbHandlerThread.getThumbSize())
        val version = getVersionName()
        val language: String = LanguageUtil.getLanguageSettingStr(this)
        // Index order must match initSettings, which reads values[0] to values[4] as version,
        // cache size, language, forum and FAQ; the blank entries leave the link rows with no value
        // text.
        val values: List<String> = listOf(version, cacheSize, language, "", "", "")
        adapter = SettingAdapter(initSettings(values))
        adapter.onItemClickListener = object : SettingAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Positions follow the list built by initSettings: 0 is the version row (no
                // action), 1 is the cache row and 2 is the language row. Without isTitan the list
                // continues with forum then FAQ, so 3 opens the forum and 4 opens the FAQ. With
                // isTitan the forum row is left out, so position 3 is the FAQ row.
                when (position) {
                    1 -> {
                        // Only reveals the confirmation panel; the cache is cleared later, by
                        // onClear.
                        layout_clear_cache.visibility = View.VISIBLE
                    }
                    2 -> {
                        startActivity(Intent(this@AppSettingsActivity, LanguageActivity::class.java))
                    }
                    3 -> {
                        if (ChannelConfig.isTitan()) {
                            goToFAQ()
                        } else {
                            goToForum()
                        }
                    }
                    4 -> {
                        if (ChannelConfig.isTitan()) {
                            goToIssue()
                        } else {
                            goToFAQ()
                        }
                    }
                    5 -> {
                        goToIssue()
                    }
                }
            }
        }
        recyclerView.adapter = adapter
    }


    /**
     * Chooses the link by channel first. Under isTitan it also picks a Chinese or English manual
     * page from LanguageUtil.isChinese; otherwise one support page is used for every language.
     */
    private fun goToFAQ() {
        var url = ""
        if (ChannelConfig.isTitan()) {
            url = if (LanguageUtil.isChinese(this)) {
                "https://manual.example/titan/zh-cn/faq/common"
            } else {
                "https://manual.example/titan/en-us/faq/common"
            }
        } else {
            url = "https://support.example/supportdetail?name=pro"
        }
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Opens a topic page, choosing the Chinese board or the English forum by the current app
     * language.
     */
    private fun goToIssue() {
        val url: String
        if (LanguageUtil.isChinese(this)) {
            url = "https://bbs.example/topic/38"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            url = "https://forum.example/topic/71"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    /**
     * Makes the same language choice as goToIssue, but opens the forum's front page rather than a
     * topic.
     */
    private fun goToForum() {
        val url: String
        if (LanguageUtil.isChinese(this)) {
            url = "https://bbs.example"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } else {
            url = "https://forum.example"
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
    }

    /**
     * Builds the rows in display order; onItemClick and clearCache (index 1) rely on these
     * positions. Under isTitan the forum row is omitted, giving four rows instead of five.
     */
    private fun initSettings(values: List<String>): List<Setting> {
        val version: Setting = Setting(getString(R.string.app_setting_app_version), values[0])
        val clearCache: Setting = Setting(getString(R.string.app_setting_clear_cache), values[1])
        val language: Setting = Setting(getString(R.string.language), values[2])
        val forum: Setting = Setting(getString(R.string.forum), values[3])
        val faq: Setting = Setting(getString(R.string.faq), values[4])

        val settings: List<Setting>
        if (ChannelConfig.isTitan()) {
            settings = listOf(version, clearCache, language, faq)
        } else {
            settings = listOf(version, clearCache, language, forum, faq)
        }
        return settings
    }

    /**
     * Empties Glide's memory cache and the thumbnail cache, then sets the cache row (index 1) to
     * formetFileSize(0), which is "0B", rather than measuring the size again.
     */
    private fun clearCache() {
        Glide.get(this).clearMemory()
        ThumbHandlerThread.clearCache()
        val cacheSize = formetFileSize(0L)
        adapter.settings[1].value = cacheSize
        adapter.settings[1].notifyChange()
        adapter.notifyDataSetChanged()
        toast(R.string.clear_cache_finish)
    }

    /**
     * Binds each Setting to a row and forwards taps, by adapter position, to onItemClickListener;
     * while no listener is set, taps do nothing.
     */
    class SettingAdapter(val settings: List<Setting>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var onItemClickListener: OnItemClickListener? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Any view type other than VIEW_TYPE_TEXT gets the switch layout.
            if (viewType == VIEW_TYPE_TEXT) {
                val view = inflater.inflate(R.layout.activity_app_settings_list_item, parent, false)
                return SettingViewHolder(view)
            } else {
                val view = inflater.inflate(R.layout.layout_hdr_beta_switch, parent, false)
                return SwitchViewHolder(view)
            }

        }

        override fun getItemViewType(position: Int): Int {
            return VIEW_TYPE_TEXT
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is SettingViewHolder) {
                val setting = settings[position]
                holder.tvName.text = setting.name
                holder.tvValue.text = setting.value
                // Row 0 is the version row, which has no action, so its indicator icon is hidden.
                // Both branches set visibility because recycled holders keep their previous state.
                if (position == 0) {
                    holder.ivUpdate.visibility = View.GONE
                } else {
                    holder.ivUpdate.visibility = View.VISIBLE
                }
                holder.itemView.setOnClickListener {
                    onItemClickListener?.onItemClick(position)
                }
            } else if (holder is SwitchViewHolder) {
                holder.swHdrBeta.isChecked = CameraProperty2.testHdrBeta
            }
        }

        override fun getItemCount() = settings.size

        interface OnItemClickListener {
            fun onItemClick(position: Int)
        }
    }

    class SwitchViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val swHdrBeta: SwitchCompat = itemView.findViewById(R.id.sw_hdr_beta)

        /**
         * Attached once per holder, so it persists across rebinds. Setting isChecked in
         * onBindViewHolder also fires it, which writes the same value back to
         * CameraProperty2.testHdrBeta.
         */
        init {
            swHdrBeta.setOnCheckedChangeListener { buttonView, b ->
                Timber.i("hha: ${swHdrBeta.isChecked}")
                CameraProperty2.testHdrBeta = swHdrBeta.isChecked
            }
        }
    }

    class SettingViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.tv_name)
        var tvValue: TextView = itemView.findViewById(R.id.tv_value)
        var ivUpdate: ImageView = itemView.findViewById(R.id.iv_update)
    }

    /**
     * A public method with a single View parameter is the form an android:onClick attribute in a
     * layout can call. It clears the cache before hiding the panel.
     */
    fun onClear(view: View) {
        clearCache()
        findViewById<View>(R.id.layout_clear_cache).visibility = View.GONE
    }

    fun onClearCancel(view: View) {
        findViewById<View>(R.id.layout_clear_cache).visibility = View.GONE
    }

    /**
     * Picks the largest of B, KB, MB or GB using limits of 1024, 1024² and 1024³, then formats
     * with two decimals: 500 gives "500.00B" and 1536 gives "1.50KB". Zero is special-cased
     * because "#.00" would render it as ".00".
     */
    fun formetFileSize(fileS: Long): String {//转换文件大小
        val df = DecimalFormat("#.00")
        var fileSizeString = ""
        if (fileS == 0L) {
            fileSizeString = "0B"
        } else if (fileS < 1024) {
            fileSizeString = df.format(fileS.toDouble()) + "B"
        } else if (fileS < 1048576) {
            fileSizeString = df.format(fileS.toDouble() / 1024) + "KB"
        } else if (fileS < 1073741824) {
            fileSizeString = df.format(fileS.toDouble() / 1048576) + "MB"
        } else {
            fileSizeString = df.format(fileS.toDouble() / 1073741824) + "GB"
        }
        return fileSizeString
    }

    class AppVersionComparator : Comparator<String> {
        /*
         * 编写代码，用于比较App版本号的大小；
         * 格式：3位数字，以“.”为分隔符，如：3.8.12 或 3.9.4；
         * 思路：遍历两个版本号，如果某位版本号数字大，则判定版本号大。
         */
        override fun compare(lhs: String, rhs: String): Int {
            // Both sides always parse to exactly three numbers, so indexes 0 to 2 are valid for
            // each.
            val ls = parseVersion(lhs)
            val rs = parseVersion(rhs)
            val length = ls.size
            // Compares major, then minor, then patch, and the first difference decides. For
            // "3.8.12" against "3.9.4", index 1 has 8 < 9, so the result is -1 without looking at
            // 12 and 4.
            for (index in 0 until length) {
                if (ls[index] < rs[index]) return -1
                if (ls[index] > rs[index]) return 1
            }
            return 0
        }

        /**
         * Any string that is not exactly three dot-separated integers becomes 0.0.0, so it
         * compares equal to 0.0.0 and to every other malformed string.
         */
        private fun parseVersion(version: String): Array<Long> {
            val result = arrayOf(0L, 0L, 0L)
            var isFormatChecked = true
            // Trailing empty pieces are dropped, so "3.8.12." still yields three parts.
            val array = version.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (array.size != 3) {
                isFormatChecked = false
            }

            // With four or more parts, writing to index 3 throws and is caught here. A non-numeric
            // part, as in "3.x.1", fails in toLong instead. Both cases end with the zero result.
            try {
                for (index in array.indices) {
                    val versionNum = array[index].toLong()
                    result[index] = versionNum
                }
            } catch (e: Exception) {
                e.printStackTrace()
                isFormatChecked = false
            }

            // A two-part string such as "3.8" parses without error, but the size check above still
            // rejects it.
            return if (isFormatChecked) result else arrayOf(0, 0, 0)
        }
    }
}
