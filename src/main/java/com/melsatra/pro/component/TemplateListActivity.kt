/*
 * Lists stored templates of one type, with three tabs that switch between types 0, 1 and 2, and a
 * selection mode for deleting several templates at once. onCreate reads the starting type from the
 * intent, marks its tab, sets up the list and calls loadTemplate, which queries TemplateRepository
 * off the main thread and fills the adapter. Selection is kept in two places that must agree: the
 * adapter's flag map keyed by row position, and mSelectedDatas, which holds the selected Template
 * objects. mIsSelectedAll makes a reload select every row. The confirm dialog leads to
 * deleteAllTemplate, which deletes on an io thread, then reloads and leaves selection mode.
 */
package com.melsatra.pro.component

import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.Button
import com.melsatra.pro.R
import com.melsatra.pro.adapter.TemplateListAdapter
import com.melsatra.pro.component.base.BaseActivity
import com.melsatra.pro.repository.TemplateRepository
import com.melsatra.template.Template
import com.changjiashuai.modalview.ModalView
import com.changjiashuai.modalview.exts.getViewFromResId
import com.tapadoo.alerter.Alerter
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_template_list.*
import timber.log.Timber

class TemplateListActivity : BaseActivity() {

    companion object {
        /**
         * TYPE is the intent extra that picks the starting tab. REQUEST_CODE_TEMPLATE_LIST is
         * passed to setResult in onKeyDown.
         */
        const val TYPE = "type"
        const val REQUEST_CODE_TEMPLATE_LIST = 10
    }

    private var modalView: ModalView? = null
    private var adapter = TemplateListAdapter()

    /**
     * Holds the running load query. It is disposed before each new load and in onStop, so an older
     * result cannot fill the list after a tab switch.
     */
    private var disposable: Disposable? = null
    private var currentTabPosition = 0
    private var mSelectedDatas: ArrayList<Template> = ArrayList() // 记录选中的item
    /**
     * Set by selectAll and cleared by cancelAll. While it is true, loadTemplate marks every loaded
     * row as selected.
     */
    private var mIsSelectedAll = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_template_list)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
        }
        // The intent must carry extras, or the !! throws. A missing TYPE key reads as 0, the photo
        // tab.
        currentTabPosition = intent.extras!!.getInt(TYPE)
        initTabListener(currentTabPosition)
        initRecyclerView()
        loadTemplate(currentTabPosition)
        iv_select.setOnClickListener { showSelectMenu() }
        iv_close_select_menu.setOnClickListener { hideSelectMenu();cancelAll() }
        iv_select_all.setOnClickListener {
            // Compares counts. With 5 rows and 5 selected, the button clears the selection. With 5
            // rows and 3 selected, it selects all five.
            if (adapter.getMDatas().size == mSelectedDatas.size) cancelAll() else selectAll()
        }
        iv_delete_all.setOnClickListener {
            // The dialog opens only when at least one template is selected.
            if (mSelectedDatas.size > 0) showConfirmDialog()
        }
    }

    private fun loadTemplate(type: Int) {
        disposable?.dispose()
        // The list is emptied at once, so rows from the previous tab are not shown while the query
        // runs.
        adapter.clearData()
        disposable = TemplateRepository.queryAllTemplateByType(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Flags are rebuilt for the loaded rows and keyed by their positions; a row stays
                    // selected when select-all is on or its template was selected before.
                    adapter.getMSelectedMap().clear()
                    // Ids are read before the list is cleared, so the selection carries across a
                    // reload by template id rather than by object. For example, if templates with
                    // ids 3 and 7 were selected and the reload returns them at positions 0 and 2,
                    // those two positions get true and mSelectedDatas holds the newly loaded
                    // objects.
                    val selectedIds = mSelectedDatas.map { template -> template.id }
                    mSelectedDatas.clear()
                    it.forEachIndexed { index, template ->
                        val selected = mIsSelectedAll || template.id in selectedIds
                        adapter.getMSelectedMap()[index] = selected
                        if (selected) mSelectedDatas.add(template)
                    }
                    adapter.addData(ArrayList(it))
                }, {})
    }

    override fun onStop() {
        disposable?.dispose()
        super.onStop()
    }

    private fun initTabListener(type: Int) {
        // A type outside 0 to 2 marks no tab, but that type is still loaded.
        when (type) {
            0 -> {
                layout_photo.isSelected = true
            }
            1 -> {
                layout_video.isSelected = true
            }
            2 -> {
                layout_live.isSelected = true
            }
        }
        layout_photo.setOnClickListener { loadPhotoTemplate() }
        layout_video.setOnClickListener { loadVideoTemplate() }
        layout_live.setOnClickListener { loadLiveTemplate() }
    }

    private fun loadPhotoTemplate() {
        // Tab switches are ignored while the selection menu is showing, so position-keyed flags
        // never move to another type's list.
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
        recyclerView.layoutManager = LinearLayoutManager(this).apply { orientation = LinearLayoutManager.VERTICAL }
        recyclerView.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
                .apply { setDrawable(ContextCompat.getDrawable(this@TemplateListActivity, R.drawable.ic_list_divider)!!) })
        // A row tap only toggles selection in selection mode. The send and info buttons open other
        // screens in either mode.
        adapter.setItemClickCallback { _, position, data -> if (isSelectMenuShowing()) select(position, data) }
        adapter.setSendClickCallback { _, _, data -> goToTemplateList(data) }
        adapter.setInfoClickCallback { _, _, data -> goToUpdateTemplate(data) }
        recyclerView.adapter = adapter
    }

    /**
     * Opens SaveParamsActivity with request code 10001. onActivityResult handles its result in the
     * 10001 branch.
     */
    private fun goToTemplateList(template: Template) {
        Bundle().apply bundle@{
            putInt("from_activity", 10001)
            putParcelable("template", template)
            Intent(this@TemplateListActivity, SaveParamsActivity::class.java)
                    .apply { putExtras(this@bundle) }
                    .run { startActivityForResult(this, 10001) }
        }
    }

    /**
     * Opens TemplateOpActivity with type 1 and request code 101. onActivityResult reloads the list
     * for 101 so edits show up.
     */
    private fun goToUpdateTemplate(template: Template) {
        Bundle().apply bundle@{
            putInt("type", 1)
            putParcelable("template", template)
            Intent(this@TemplateListActivity, TemplateOpActivity::class.java)
                    .apply { putExtras(this@bundle) }
                    .run { startActivityForResult(this, 101) }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // After finish, the item is still passed to the default handling.
        if (item?.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While the delete dialog is showing, back returns without calling super, so the
            // activity does not close here.
            if (this.modalView != null && this.modalView!!.isShowing) return false
            // In selection mode, back leaves the mode and clears the selection instead of closing.
            if (isSelectMenuShowing()) {
                hideSelectMenu();cancelAll()
                return false
            }
            setResult(REQUEST_CODE_TEMPLATE_LIST)
            return super.onKeyDown(keyCode, event)
        }
        // Keys other than back also set this result code before the default handling.
        setResult(REQUEST_CODE_TEMPLATE_LIST)
        return super.onKeyDown(keyCode, event)
    }

    /**
    * 显示选择菜单
    */
    private fun showSelectMenu() {
        toggleDeleteIcon()
        layout_select_menu.visibility = View.VISIBLE
        iv_select.visibility = View.GONE
        adapter.setMIsSelectState(true)
        // Only keys already in the map are reset. loadTemplate creates one key per loaded row.
        adapter.getMSelectedMap().entries.forEach { entry: MutableMap.MutableEntry<Int, Boolean> ->
            entry.setValue(false)
        }
        adapter.notifyDataSetChanged()
    }

    /**
    * 切换删除 icon 样式
    */
    private fun toggleDeleteIcon() {
        // The disabled icon is shown whenever mSelectedDatas is empty, whatever the adapter flags
        // say.
        if (mSelectedDatas.isEmpty())
            iv_delete_all.setImageResource(R.mipmap.album_ic_delete_disabled)
        else
            iv_delete_all.setImageResource(R.mipmap.album_ic_delete_n)
    }

    /**
    * 隐藏选择菜单
    */
    private fun hideSelectMenu() {
        layout_select_menu.visibility = View.GONE
        iv_select.visibility = View.VISIBLE
        adapter.setMIsSelectState(false)
        adapter.notifyDataSetChanged()
    }

    /**
     * 是否正在显示选择菜单
     * @return Boolean
     */
    private fun isSelectMenuShowing(): Boolean {
        // Selection mode is defined only by the menu's visibility; no separate flag tracks it.
        return layout_select_menu.visibility == View.VISIBLE
    }

    /**
     * 根据选中状态选中或取消，并将数据添加到/移除出选中数据列表
     * @param position Int
     * @param data Template
     */
    private fun select(position: Int, data: Template) {
        val selected = adapter.getMSelectedMap()[position]
        // A position with no entry in the map is not toggled, but the log and icon update still
        // run.
        if (selected != null) {
            if (!selected) {
                adapter.getMSelectedMap()[position] = true
                adapter.notifyItemChanged(position)
                mSelectedDatas.add(data)
            } else {
                adapter.getMSelectedMap()[position] = false
                adapter.notifyItemChanged(position)
                // Removes the first element of mSelectedDatas that is equal to data.
                mSelectedDatas.remove(data)
            }
        }
        Timber.i("select: mSelectedDatas=$mSelectedDatas")
        toggleDeleteIcon()
    }

    private fun selectAll() {
        mIsSelectedAll = true
        // The list is rebuilt from the adapter's rows, so each row appears once even if it was
        // toggled on earlier.
        mSelectedDatas.clear()
        adapter.getMDatas().forEachIndexed { index, template ->
            adapter.getMSelectedMap()[index] = true
            mSelectedDatas.add(template)
        }
        adapter.notifyDataSetChanged()
        toggleDeleteIcon()
    }

    private fun cancelAll() {
        mIsSelectedAll = false
        // Walks the current rows and removes only templates whose flag is true. Entries in
        // mSelectedDatas that match no current row stay in the list.
        adapter.getMDatas().forEachIndexed { index, template ->
            val selected = adapter.getMSelectedMap()[index]
            if (selected != null) {
                if (selected) {
                    adapter.getMSelectedMap()[index] = false
                    mSelectedDatas.remove(template)
                }
            }
        }
        adapter.notifyDataSetChanged()
        toggleDeleteIcon()
    }

    private fun showConfirmDialog() {
        // The dialog view is inflated on every call, so each dialog gets fresh buttons and
        // listeners.
        val view = getViewFromResId(R.layout.dialog_template_delete)
        val btnDelete = view.findViewById<Button>(R.id.btn_delete)
        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)

        modalView = ModalView(this).with {
            setContentView(view)
            height = ModalView.MATCH_PARENT
        }
        modalView?.show()

        btnDelete.setOnClickListener {
            modalView?.dismiss()
            // 删除模版
            deleteAllTemplate()
        }
        btnCancel.setOnClickListener { modalView?.dismiss() }

    }

    private fun deleteAllTemplate() {
        // The copy gives the io-thread delete a fixed list while the main thread goes on changing
        // mSelectedDatas.
        val toDelete = ArrayList(mSelectedDatas)
        Completable
                .fromAction { TemplateRepository.deleteTemplates(toDelete) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // loadTemplate empties the adapter and starts an async query.
                            // hideSelectMenu and cancelAll then run on the empty list, and the
                            // final clear empties the selection. When the query result arrives
                            // later on the main thread, mIsSelectedAll is false and no ids carry
                            // over, so no row is selected.
                            loadTemplate(currentTabPosition)
                            hideSelectMenu()
                            cancelAll()
                            mSelectedDatas.clear()
                        },
                        {
                            // On failure, the list and selection mode are left as they were.
                            Timber.e(it, "error: ${it.message}")
                        }
                )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            10001 -> {
                // Missing result data gives null, which matches no branch. A missing extra gives
                // 0, which shows the picture message.
                val customType = data?.getIntExtra("custom_type", 0)
                when (customType) {
                    0 -> Alerter.create(this).setText(R.string.set_custom_picture).show()
                    1 -> Alerter.create(this).setText(R.string.set_custom_record).show()
                    2 -> Alerter.create(this).setText(R.string.set_custom_live).show()
                }
            }
            // Reloads the current tab, and loadTemplate keeps the selection by template id.
            101 -> loadTemplate(currentTabPosition)
        }
    }
}
