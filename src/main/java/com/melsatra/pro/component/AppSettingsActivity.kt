/*
 * Builds the app settings screen as a six-row data-bound list of label and value pairs, with an
 * inline confirmation layout for clearing the image cache. The values list, initSettings and the
 * click handler all rely on the same row order: version, cache, language, forum, FAQ and issue.
 * The shared flag UpdateDialogActivity.hasUpdate decides whether row 0 shows its update icon and
 * whether tapping it runs checkUpdate. onUpgrade sets that flag and redraws row 0. Clearing the
 * cache goes through onClear, which empties the caches, measures the directory again and writes
 * the new size into row 1's Setting.
 */
package com.melsatra.pro.component

import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.net.Uri
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.melsatra.checkversion.UpgradeResultData
import com.melsatra.insta360.imagecache.cache.DiskLruCache
import com.melsatra.insta360.imagecache.cache.ImageFetcher
import com.melsatra.multi_language.LanguageUtil
import com.melsatra.pro.BR
import com.melsatra.pro.R
import com.melsatra.pro.component.base.BaseActivity
import com.melsatra.pro.extensions.checkUpdate
import com.melsatra.pro.extensions.getVersionName
import com.melsatra.pro.model.Info
import com.melsatra.pro.model.Setting
import com.melsatra.pro.utils.FileSizeUtil
import com.bumptech.glide.Glide
import java.io.File
import kotlinx.android.synthetic.main.activity_app_settings.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.toast

class AppSettingsActivity : BaseActivity() {
    companion object {
        const val IMAGE_CACHE_DIR = "thumbs"
    }

    /**
     * Assigned in initRecyclerView, which runs from onCreate, so onUpgrade and clearCache need
     * onCreate to have run first.
     */
    private lateinit var adapter: SettingAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_settings)

        tv_title.setText(R.string.app_setting)

        initRecyclerView()

        iv_back.setOnClickListener { onBackPressed() }
    }

    /**
     * An UpgradeResultData event on the main thread marks an update as available, redraws the
     * version row and passes the data on to the base activity's download flow.
     */
    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpgrade(upgradeResultData: UpgradeResultData) {
        UpdateDialogActivity.hasUpdate = true
        // Rebinding row 0 makes onBindViewHolder read the now-true hasUpdate and show the
        // iv_update icon.
        adapter.notifyItemChanged(0)
        setUpgradeResultData(upgradeResultData)
        requestPermissionForDownload()
    }

    private fun initRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(this).also {
            it.orientation = LinearLayoutManager.VERTICAL
        }
        recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        // The cache size shown in row 1 is measured from the same directory that clearCache
        // deletes and measures again.
        val imageCacheDir: File = DiskLruCache.getDiskCacheDir(this, IMAGE_CACHE_DIR)
        val imageCacheSize = FileSizeUtil.getAutoFileOrFilesSize(imageCacheDir.absolutePath)
        val languageSettingStr = LanguageUtil.getLanguageSettingStr(this)
        // Entries must follow initSettings' order. The last three rows show no value, so each gets
        // an empty string.
        val values = listOf(getVersionName(), imageCacheSize, languageSettingStr, "", "", "")
        adapter = SettingAdapter(initSettings(values))
        adapter.onItemClickListener = object : SettingAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                // Positions index the list built in initSettings, so reordering that list means
                // updating these branches too.
                when (position) {
                    0 -> {
                        // Tapping the version row does nothing unless an update has been flagged.
                        if (UpdateDialogActivity.hasUpdate) {
                            this@AppSettingsActivity.checkUpdate()
                        }
                    }
                    1 -> {
                        // Only reveals the confirmation layout. The actual clearing waits for
                        // onClear, and onClearCancel hides the layout again.
                        layout_clear_cache.visibility = View.VISIBLE
                    }
                    2 -> {
                        startActivity(Intent(this@AppSettingsActivity, LanguageActivity::class.java))
                    }
                    3 -> goToForum()
                    4 -> goToFAQ()
                    5 -> goToIssue()
                }
            }
        }
        recyclerView.adapter = adapter
    }

    private fun goToFAQ() {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("https://support.camera-maker.example/supportdetail?name=pro")
        startActivity(intent)
    }

    private fun goToIssue() {
        val intent = Intent(Intent.ACTION_VIEW)
        // Chinese-language settings open a different forum host than all other languages.
        // goToForum makes the same choice.
        if (LanguageUtil.isChinese(this)) {
            intent.data = Uri.parse("https://bbs.camera-maker.example/topic/38")
        } else {
            intent.data = Uri.parse("https://forum.camera-maker.example/topic/71")
        }
        startActivity(intent)
    }

    private fun goToForum() {
        val intent = Intent(Intent.ACTION_VIEW)
        if (LanguageUtil.isChinese(this)) {
            intent.data = Uri.parse("https://bbs.camera-maker.example")
        } else {
            intent.data = Uri.parse("https://forum.camera-maker.example")
        }
        startActivity(intent)
    }

    /**
     * Reads values by index 0 to 5, so the list needs at least six entries.
     */
    private fun initSettings(values: List<String>): List<Setting> {
        val items = listOf(
                Setting(getString(R.string.app_setting_app_version), values[0]),
                Setting(getString(R.string.app_setting_clear_cache), values[1]),
                Setting(getString(R.string.language), values[2]),
                Setting(getString(R.string.forum), values[3]),
                Setting(getString(R.string.faq), values[4]),
                Setting(getString(R.string.issue_code_and_reason), values[5])
        )
        return items
    }

    private fun clearCache() {
        // Clears Glide's in-memory images, the ImageFetcher caches and the files in the thumbs
        // disk cache directory, in that order.
        Glide.get(this).clearMemory()
        val cache = ImageFetcher.getInstance().imageCache
        cache.clearCaches()
        FileSizeUtil.deleteFile(DiskLruCache.getDiskCacheDir(this, IMAGE_CACHE_DIR), false)

        // Measures again after deleting so row 1 shows the size that is left rather than the old
        // figure.
        val imageCacheDir = DiskLruCache.getDiskCacheDir(this, IMAGE_CACHE_DIR)
        val imageCacheSize = FileSizeUtil.getAutoFileOrFilesSize(imageCacheDir.absolutePath)
        adapter.settings[1].value = imageCacheSize
        // The change is signalled on the Setting itself, not through the adapter.
        adapter.settings[1].notifyChange()

        toast(R.string.clear_cache_finish)
    }

    /**
     * The View parameter is unused. It only gives the method the signature a layout click handler
     * needs.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onClear(view: View) {
        clearCache()
        // The confirmation layout is hidden only after clearing has finished.
        layout_clear_cache.visibility = View.GONE
    }

    @Suppress("UNUSED_PARAMETER")
    fun onClearCancel(view: View) {
        layout_clear_cache.visibility = View.GONE
    }

    /**
     * settings is exposed so clearCache can change row 1's value in place.
     */
    class SettingAdapter(val settings: List<Setting>) : RecyclerView.Adapter<SettingViewHolder>() {

        var onItemClickListener: OnItemClickListener? = null

        override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): SettingViewHolder {
            val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent?.context)
                    ,R.layout.activity_app_settings_list_item
                    ,parent
                    ,false)
            return SettingViewHolder(binding)
        }

        override fun onBindViewHolder(holder: SettingViewHolder?, position: Int) {
            // 37: binding variable id of the item's Setting
            holder?.binding?.setVariable(37, settings[position])
            // Only row 0 touches iv_update, and it sets GONE as well as VISIBLE so a rebound row
            // stays correct after hasUpdate changes.
            if (position == 0) {
                if (UpdateDialogActivity.hasUpdate) {
                    holder?.binding?.root?.findViewById<ImageView>(R.id.iv_update)?.visibility = View.VISIBLE
                } else {
                    holder?.binding?.root?.findViewById<ImageView>(R.id.iv_update)?.visibility = View.GONE
                }
            }
            // The listener captures the position at bind time and sends it to onItemClick in the
            // activity.
            holder?.binding?.root?.setOnClickListener {
                onItemClickListener?.onItemClick(position)
            }
            // Forces the binding to apply now, so the row shows its Setting as soon as it is
            // bound.
            holder?.binding?.executePendingBindings()
        }

        override fun getItemCount(): Int = settings.size

        interface OnItemClickListener {
            fun onItemClick(position: Int)
        }
    }

    class SettingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(info: Info) {
            binding.setVariable(BR.info, info)
            binding.executePendingBindings()
        }
    }
}
