/*
 * Shows stored templates of one type, chosen by three tabs (0, 1 or 2), in a list, and lets the
 * user multi-select and delete them. onCreate reads the starting type from the intent, wires the
 * tabs and the RecyclerView, and calls loadTemplate, which subscribes to the fetch interact and
 * fills the adapter. Selection state is shared by adapter.mSelectedMap (row position to flag),
 * mSelectedDatas (the chosen templates) and mIsSelectedAll, and each select or cancel method
 * updates them together and then refreshes the delete icon. The select menu's visibility is the
 * mode flag: while it is visible, tab switches are ignored and row clicks toggle selection.
 * Deletion runs through a confirm dialog, and onDeleteFinished then reloads the current tab and
 * leaves select mode.
 */
package com.melsatra.pro.ui.component.pro1

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.pro.R
import com.melsatra.pro.base.extensions.getDialogPlus
import com.melsatra.pro.base.extensions.getViewFromResId
import com.melsatra.pro.manager.interact.template.DeleteTemplatesInteract
import com.melsatra.pro.manager.interact.template.FetchAllTemplateByTypeInteract
import com.melsatra.pro.ui.adapter.TemplateListAdapter
import com.melsatra.pro.ui.component.base.BaseActivity
import com.melsatra.pro.ui.router.SaveParamsRouter
import com.melsatra.pro.ui.router.TemplateOpRouter
import com.melsatra.template.Template
import com.orhanobut.dialogplus.DialogPlus
import com.tapadoo.alerter.Alerter
import dagger.android.AndroidInjection
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_template_list.*
import timber.log.Timber
import javax.inject.Inject

class TemplateListActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra key for the starting tab. A missing extra gives 0.
         */
        const val TYPE = "type"
        /**
         * Also used in onKeyDown as the result code handed back to the caller.
         */
        const val REQUEST_CODE_TEMPLATE_LIST = 10
    }

    @Inject
    lateinit var fetchAllTemplateByTypeInteract: FetchAllTemplateByTypeInteract

    @Inject
    lateinit var deleteTemplatesInteract: DeleteTemplatesInteract

    private var adapter = TemplateListAdapter()
    /**
     * Holds only the latest fetch subscription. It is disposed before each reload and in onStop.
     */
    private var disposable: Disposable? = null
    private var dialog: DialogPlus? = null
    private var currentTabPosition = 0
    /**
     * While true, every reload marks all loaded rows as selected.
     */
    private var mIsSelectedAll = false
    /**
     * The templates passed to deleteTemplates. Every method that changes a flag in mSelectedMap
     * changes this list as well.
     */
    private var mSelectedDatas = ArrayList<Template>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the @Inject fields are set before anything uses
        // them.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_template_list)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A value other than 0, 1 or 2 highlights no tab, but it is still passed to loadTemplate.
        currentTabPosition = intent.getIntExtra(TYPE, 0)
        initTabListener(currentTabPosition)
        initRecyclerView()
        loadTemplate(currentTabPosition)
        iv_select.setOnClickListener { showSelectMenu() }
        iv_close_select_menu.setOnClickListener {
            hideSelectMenu()
            cancelAll()
        }
        // Works as a toggle by comparing counts. With 5 rows and 5 selected it calls cancelAll;
        // with 5 rows and 3 selected it calls selectAll.
        iv_select_all.setOnClickListener { if (adapter.mDatas.size == mSelectedDatas.size) cancelAll() else selectAll() }
        // With nothing selected the tap does nothing, which matches the disabled delete icon.
        iv_delete_all.setOnClickListener { if (mSelectedDatas.size > 0) showConfirmDialog() }
    }

    private fun loadTemplate(type: Int) {
        // Disposing the previous query stops an earlier tab's results from arriving after a
        // switch.
        disposable?.dispose()
        // The list stays empty until the new query emits.
        adapter.clearData()
        disposable = fetchAllTemplateByTypeInteract.queryAllTemplateByType(type).subscribe({
            // Flags are rebuilt for the loaded rows and keyed by their positions; a row stays
            // selected when select-all is on or its template was selected before.
            adapter.mSelectedMap.clear()
            // Ids are captured before the list is cleared. If ids 3 and 7 were selected and the
            // reload yields ids 7 and 9, position 0 becomes true, position 1 becomes false, and
            // only the template with id 7 remains selected.
            val selectedIds = mSelectedDatas.map { template -> template.id }
            mSelectedDatas.clear()
            it.forEachIndexed { i, it ->
                kotlin.run {
                    val selected = mIsSelectedAll || it.id in selectedIds
                    adapter.mSelectedMap.put(i, selected)
                    if (selected) mSelectedDatas.add(it)
                }
            }
            adapter.addData(ArrayList(it))
        }, { t: Throwable -> Timber.e(t, "error: ${t.message}") })
    }

    /**
     * The subscription ends once the activity is no longer visible.
     */
    override fun onStop() {
        disposable?.dispose()
        super.onStop()
    }

    private fun initTabListener(type: Int) {
        when (type) {
            0 -> layout_photo.isSelected = true
            1 -> layout_video.isSelected = true
            2 -> layout_live.isSelected = true
        }
        layout_photo.setOnClickListener { loadPhotoTemplate() }
        layout_video.setOnClickListener { loadVideoTemplate() }
        layout_live.setOnClickListener { loadLiveTemplate() }
    }

    private fun loadPhotoTemplate() {
        // Tabs are locked in select mode, so the positions in mSelectedMap keep matching the rows
        // on screen.
        if (isSelectMenuShowing()) return
        layout_photo.isSelected = true
        layout_video.isSelected = false
        layout_live.isSelected = false
        currentTabPosition = 0
        loadTemplate(0)
    }

    private fun loadVideoTemplate() {
        if (isSelectMenuShowing()) return
        layout_photo.isSelected = false
        layout_video.isSelected = true
        layout_live.isSelected = false
        currentTabPosition = 1
        loadTemplate(1)
    }

    private fun loadLiveTemplate() {
        if (isSelectMenuShowing()) return
        layout_photo.isSelected = false
        layout_video.isSelected = false
        layout_live.isSelected = true
        currentTabPosition = 2
        loadTemplate(2)
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = linearLayoutManager
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be loaded.
        itemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.ic_list_divider)!!)
        recyclerView.addItemDecoration(itemDecoration)
        adapter.itemClickCallback = { _, position: Int, template: Template ->
            run {
                // Outside select mode, a row click has no effect here.
                if (isSelectMenuShowing()) select(position, template)
            }
        }
        // Both routers leave this screen, and their results come back through onActivityResult.
        adapter.sendClickCallback = { _, _, template -> SaveParamsRouter.goToSaveParamsFromTemplateList(template, this) }
        adapter.infoClickCallback = { _, _, template -> TemplateOpRouter.goToUpdateTemplate(template, this) }
        recyclerView.adapter = adapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // After finishing, the event still goes to the default handling.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // Back is swallowed without calling super while the delete dialog is showing.
            if (dialog?.isShowing == true) return false
            // In select mode, back leaves the mode and clears the selection instead of closing the
            // screen.
            if (isSelectMenuShowing()) {
                hideSelectMenu()
                cancelAll()
                return false
            }
            setResult(REQUEST_CODE_TEMPLATE_LIST)
            return super.onKeyDown(keyCode, event)
        }
        // Any other key also sets the same result before the default handling runs.
        setResult(REQUEST_CODE_TEMPLATE_LIST)
        return super.onKeyDown(keyCode, event)
    }

    private fun showSelectMenu() {
        // The icon is set from the current selection before the menu appears.
        toggleDeleteIcon()
        layout_select_menu.visibility = View.VISIBLE
        iv_select.visibility = View.GONE
        adapter.mIsSelectState = true
        // Each existing flag is set to false so rows open unchecked. mSelectedDatas and
        // mIsSelectedAll are left as they are.
        adapter.mSelectedMap.entries.forEach {
            train ->  adapter.mSelectedMap.put(train.key, false)
        }
        adapter.notifyDataSetChanged()
    }

    private fun toggleDeleteIcon() {
        if (mSelectedDatas.isEmpty()) iv_delete_all.setImageResource(R.mipmap.album_ic_delete_disabled)
        else iv_delete_all.setImageResource(R.mipmap.album_ic_delete_n)
    }

    /**
     * Selections are left as they are, so callers follow this with cancelAll.
     */
    private fun hideSelectMenu() {
        layout_select_menu.visibility = View.GONE
        iv_select.visibility = View.VISIBLE
        adapter.mIsSelectState = false
        adapter.notifyDataSetChanged()
    }

    private fun isSelectMenuShowing(): Boolean {
        return layout_select_menu.visibility == View.VISIBLE
    }

    private fun select(position: Int, template: Template) {
        // A position with no flag in the map is ignored, and nothing is added or removed.
        adapter.mSelectedMap[position]?.let {
            if (!it) {
                adapter.mSelectedMap.put(position, true)
                adapter.notifyItemChanged(position)
                mSelectedDatas.add(template)
            } else {
                adapter.mSelectedMap.put(position, false)
                adapter.notifyItemChanged(position)
                // ArrayList.remove drops the first element equal to this template.
                mSelectedDatas.remove(template)
            }
        }
        Timber.i("select: mSelectedDatas=$mSelectedDatas")
        toggleDeleteIcon()
    }

    private fun selectAll() {
        mIsSelectedAll = true
        // Clearing first keeps a template from being added twice when it was already selected.
        mSelectedDatas.clear()
        adapter.mDatas.forEachIndexed { i, template: Template ->
            kotlin.run {
                adapter.mSelectedMap.put(i, true)
                mSelectedDatas.add(template)
            }
        }
        adapter.notifyDataSetChanged()
        toggleDeleteIcon()
    }

    private fun cancelAll() {
        this.mIsSelectedAll = false
        // Only rows flagged true are unflagged and removed from mSelectedDatas.
        adapter.mDatas.forEachIndexed { i, template: Template ->
            kotlin.run {
                adapter.mSelectedMap[i]?.let {
                    if (it) {
                        adapter.mSelectedMap.put(i, false)
                        mSelectedDatas.remove(template)
                    }
                }
            }
        }
        adapter.notifyDataSetChanged()
        toggleDeleteIcon()
    }

    private fun showConfirmDialog() {
        val view: View = getViewFromResId(R.layout.dialog_template_delete)
        val btnDelete = view.findViewById<Button>(R.id.btn_delete)
        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)
        // The dialog is kept in a field so onKeyDown can check whether it is showing.
        dialog = getDialogPlus(view)
        dialog?.show()
        btnDelete.setOnClickListener {
            dialog?.dismiss()
            deleteAllTemplate()
        }
        btnCancel.setOnClickListener { dialog?.dismiss() }
    }

    private fun deleteAllTemplate() {
        // The live selection list is passed in. The returned subscription is not stored.
        val completable = deleteTemplatesInteract.deleteTemplates(mSelectedDatas)
        completable.subscribe(this::onDeleteFinished, { t: Throwable -> Timber.e(t, "error: ${t.message}") })
    }

    private fun onDeleteFinished() {
        // The reload starts first and the selection is emptied last. This keeps the deleted
        // templates' ids out of the selection carried into the next load.
        loadTemplate(currentTabPosition)
        hideSelectMenu()
        cancelAll()
        mSelectedDatas.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Coming back from the edit screen reloads the current tab.
            TemplateOpActivity.REQUEST_CODE_UPDATE_TEMPLATE -> loadTemplate(currentTabPosition)
            SaveParamsActivity.REQUEST_CODE_FROM_TEMPLATE_LIST -> {
                // If data is null, customType is null, no branch matches and no alert is shown. A
                // missing extra gives 0.
                val customType = data?.getIntExtra(SaveParamsActivity.CUSTOM_TYPE, 0)
                when (customType) {
                    0 -> Alerter.create(this).setText(R.string.set_custom_picture).show()
                    1 -> Alerter.create(this).setText(R.string.set_custom_record).show()
                    2 -> Alerter.create(this).setText(R.string.set_custom_live).show()
                }
            }
        }
    }

}
