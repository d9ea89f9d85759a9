/*
 * Lists the "Pro2" templates of one type (photo 0, video 1, live 2) and lets the user multi-select
 * and delete them. The starting type comes from the launching intent, and each tab switch loads
 * that type through fetchAllTemplateByTypeInteract into the adapter. The adapter's mSelectedDatas
 * holds the selection; select, selectAll and cancelAll change it, and toggleDeleteIcon then shows
 * whether it is empty. Deletion goes through a confirm dialog and deleteTemplatesInteract, then
 * reloads the tab and leaves selection mode. Results from the update and save-params screens cause
 * a reload or an alert.
 */
package com.melsatra.pro.ui.component.pro2

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsatra.pro.R
import com.melsatra.pro.base.extensions.getDialogPlus
import com.melsatra.pro.base.extensions.getViewFromResId
import com.melsatra.pro.manager.interact.template.DeleteTemplatesInteract
import com.melsatra.pro.manager.interact.template.FetchAllTemplateByTypeInteract
import com.melsatra.pro.ui.adapter.TemplateListAdapter2
import com.melsatra.pro.ui.component.base.BaseActivity
import com.melsatra.pro.ui.router.SaveParams2Router
import com.melsatra.pro.ui.router.TemplateOp2Router
import com.melsatra.template.Template
import com.orhanobut.dialogplus.DialogPlus
import com.tapadoo.alerter.Alerter

import dagger.android.AndroidInjection

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_template_list2.*

import timber.log.Timber

class TemplateListActivity2 : BaseActivity() {

    private var adapter = TemplateListAdapter2()
    /**
     * 类型
     * 0: 照片
     * 1：视频
     * 2：实况
     */
    private var currentTabPosition = 0

    @Inject
    lateinit var fetchAllTemplateByTypeInteract: FetchAllTemplateByTypeInteract
    @Inject
    lateinit var deleteTemplatesInteract: DeleteTemplatesInteract

    /**
     * Holds the current fetch subscription; loadTemplate disposes it before starting a new query,
     * so a late result from an older tab cannot be appended.
     */
    private var disposable: Disposable? = null
    /**
     * Kept so onKeyDown can tell whether the confirm dialog is on screen.
     */
    private var dialog: DialogPlus? = null

    private var mIsSelectedAll: Boolean = false

    companion object {

        const val TYPE = "type"

        const val REQUEST_CODE_TEMPLATE_LIST = 10

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before anything else, because loadTemplate below reads the lateinit
        // interact fields and would throw if they were unset.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_template_list2)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing extra falls back to 0, the photo tab.
        currentTabPosition = intent.getIntExtra(TYPE, 0)
        initTabListener(currentTabPosition)
        initRecyclerView()
        loadTemplate(currentTabPosition)

        iv_select.setOnClickListener {
            showSelectMenu()
        }
        iv_close_select_menu.setOnClickListener {
            hideSelectMenu()
            cancelAll()
        }
        iv_select_all.setOnClickListener {
            // Acts as a toggle: equal sizes (3 loaded, 3 selected, or both empty) clear the
            // selection; otherwise (3 loaded, 1 selected) everything is selected.
            if (adapter.mDatas.size == adapter.mSelectedDatas.size) {
                cancelAll()
            } else {
                selectAll()
            }
        }
        iv_delete_all.setOnClickListener {
            // The confirm dialog only opens when at least one template is selected.
            if (adapter.mSelectedDatas.size > 0) {
                showConfirmDialog()
            }
        }
    }

    private fun loadTemplate(type: Int) {
        // The list is cleared first so rows from the previous tab are not shown while the new
        // query runs.
        adapter.clearData()
        disposable?.dispose()
        disposable = fetchAllTemplateByTypeInteract.queryAllTemplateByType(type, "Pro2")
            .subscribe({ list ->
                // Drop selections that are no longer in the loaded list
                adapter.mSelectedDatas.removeAll { !list.contains(it) }
                // The received list is copied into a new ArrayList before it is handed to the
                // adapter.
                adapter.addData(ArrayList(list))
            }, {
                Timber.e(it, "error: ${it.message}")
            })
    }

    override fun onStop() {
        // A fetch still pending when the screen stops is cancelled; returning from the update
        // screen reloads through onActivityResult.
        disposable?.dispose()
        super.onStop()
    }

    private fun initTabListener(type: Int) {
        // A type outside 0..2 highlights no tab, but loadTemplate is still called with that type.
        when (type) {
            0 -> layout_photo.isSelected = true
            1 -> layout_video.isSelected = true
            2 -> layout_live.isSelected = true
        }
        layout_photo.setOnClickListener {
            loadPhotoTemplate()
        }
        layout_video.setOnClickListener {
            loadVideoTemplate()
        }
        layout_live.setOnClickListener {
            loadLiveTemplate()
        }
    }

    private fun loadPhotoTemplate() {
        // Tab switches are ignored in selection mode, so a selection never mixes templates from
        // two types.
        if (!isSelectMenuShowing()) {
            layout_photo.isSelected = true
            layout_video.isSelected = false
            layout_live.isSelected = false
            currentTabPosition = 0
            loadTemplate(currentTabPosition)
        }
    }

    private fun loadVideoTemplate() {
        if (!isSelectMenuShowing()) {
            layout_photo.isSelected = false
            layout_video.isSelected = true
            layout_live.isSelected = false
            currentTabPosition = 1
            loadTemplate(currentTabPosition)
        }
    }

    private fun loadLiveTemplate() {
        if (!isSelectMenuShowing()) {
            layout_photo.isSelected = false
            layout_video.isSelected = false
            layout_live.isSelected = true
            currentTabPosition = 2
            loadTemplate(currentTabPosition)
        }
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        val dividerItemDecoration = DividerItemDecoration(this, LinearLayoutManager.VERTICAL)
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_list_divider)
        dividerItemDecoration.setDrawable(drawable!!)
        recyclerView.addItemDecoration(dividerItemDecoration)
        // Row taps only toggle selection while the select menu is visible; otherwise they do
        // nothing.
        adapter.itemClickCallback = { _, position, template ->
            if (isSelectMenuShowing()) {
                select(position, template)
            }
        }
        // The send and info actions open other screens whose results come back through
        // onActivityResult.
        adapter.sendClickCallback = { _, _, template ->
            SaveParams2Router.goToSaveParamsFromTemplateList(template, this)
        }
        adapter.infoClickCallback = { _, _, template ->
            TemplateOp2Router.goToUpdateTemplate(template, this)
        }
        recyclerView.adapter = adapter
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 监听返回按钮事件
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the confirm dialog is open, back returns early without calling super.onKeyDown
            // or setResult.
            if (dialog != null && dialog!!.isShowing) {
                return false
            }
            // In selection mode, back leaves selection mode and clears the selection instead of
            // leaving the screen.
            if (isSelectMenuShowing()) {
                hideSelectMenu()
                cancelAll()
                return false
            }
        }
        // Any key that reaches this line, not only back, sets the result code to
        // REQUEST_CODE_TEMPLATE_LIST (10) before the default handling.
        setResult(REQUEST_CODE_TEMPLATE_LIST)
        return super.onKeyDown(keyCode, event)
    }


    /**
     * 显示选择菜单
     */
    private fun showSelectMenu() {
        // The delete icon is refreshed on entry, so it shows as disabled until something is
        // selected.
        toggleDeleteIcon()
        layout_select_menu.visibility = View.VISIBLE
        iv_select.visibility = View.GONE
        // Setting the adapter flag and refreshing every row redraws the list in its selectable
        // form.
        adapter.mIsSelectState = true
        adapter.notifyDataSetChanged()
    }

    private fun toggleDeleteIcon() {
        if (adapter.mSelectedDatas.isEmpty()) {
            iv_delete_all.setImageResource(R.mipmap.album_ic_delete_disabled)
        } else {
            iv_delete_all.setImageResource(R.mipmap.album_ic_delete_n)
        }
    }

    /**
     * 隐藏选择菜单
     */
    private fun hideSelectMenu() {
        layout_select_menu.visibility = View.GONE
        iv_select.visibility = View.VISIBLE
        adapter.mIsSelectState = false
        adapter.notifyDataSetChanged()
    }

    /**
     * 菜单是否显示
     */
    private fun isSelectMenuShowing(): Boolean {
        // The select menu's visibility is the flag every other method reads to decide whether
        // selection mode is active.
        return layout_select_menu.visibility == View.VISIBLE
    }

    private fun select(position: Int, template: Template) {
        // Membership is toggled by contains and remove on the Template itself, so it depends on
        // how Template defines equality.
        if (adapter.mSelectedDatas.contains(template)) {
            adapter.notifyItemChanged(position)
            adapter.mSelectedDatas.remove(template)
        } else {
            adapter.notifyItemChanged(position)
            adapter.mSelectedDatas.add(template)
        }
        toggleDeleteIcon()
    }

    private fun selectAll() {
        mIsSelectedAll = true
        adapter.mSelectedDatas.clear()
        // The selection becomes a copy of the currently loaded list, so it matches only the active
        // tab.
        adapter.mSelectedDatas.addAll(adapter.mDatas)
        adapter.notifyDataSetChanged()
        toggleDeleteIcon()
    }

    private fun cancelAll() {
        mIsSelectedAll = false
        adapter.mSelectedDatas.clear()
        adapter.notifyDataSetChanged()
        toggleDeleteIcon()
    }

    private fun showConfirmDialog() {
        val contentView = this.getViewFromResId(R.layout.dialog_template_delete)
        val btnDelete = contentView.findViewById<Button>(R.id.btn_delete)
        val btnCancel = contentView.findViewById<Button>(R.id.btn_cancel)
        dialog = this.getDialogPlus(contentView)
        dialog?.show()
        btnDelete.setOnClickListener {
            dialog?.dismiss()
            deleteAllTemplate()
        }
        btnCancel.setOnClickListener {
            dialog?.dismiss()
        }
    }

    private fun deleteAllTemplate() {
        // The adapter's own selection collection is passed in and is cleared only after success;
        // on error, the selection and menu stay as they were.
        deleteTemplatesInteract.deleteTemplates(adapter.mSelectedDatas)
            .subscribe({
                onDeleteFinished()
            }) {
                Timber.e(it, "error: ${it.message}")
            }
    }

    private fun onDeleteFinished() {
        // The tab is reloaded first, then selection mode is closed and the selection emptied.
        loadTemplate(currentTabPosition)
        hideSelectMenu()
        cancelAll()
        adapter.mSelectedDatas.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // After a template has been edited, the current tab is fetched again to show the
            // change.
            TemplateOpActivity2.REQUEST_CODE_UPDATE_TEMPLATE -> {
                loadTemplate(currentTabPosition)
            }
            SaveParamsActivity2.REQUEST_CODE_FROM_TEMPLATE_LIST -> {
                // Null data gives a null customType, which matches no branch, so no alert is
                // shown; data without the extra defaults to 0 and shows the picture message.
                val customType = data?.getIntExtra(SaveParamsActivity2.CUSTOM_TYPE, 0)
                when (customType) {
                    0 -> {
                        Alerter.create(this)
                            .setText(R.string.set_custom_picture)
                            .show()
                    }
                    1 -> {
                        Alerter.create(this)
                            .setText(R.string.set_custom_record)
                            .show()
                    }
                    2 -> {
                        Alerter.create(this)
                            .setText(R.string.set_custom_live)
                            .show()
                    }
                }
            }
        }
    }
}
