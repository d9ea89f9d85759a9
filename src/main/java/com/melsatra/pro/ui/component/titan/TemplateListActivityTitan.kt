/*
 * Shows the Titan templates for one of three tabs (0, 1, 2), taking the starting tab from the
 * launch intent, and lets the user select several templates and delete them. Every load goes
 * through loadTemplate, which clears the adapter, drops the previous fetch and fills the adapter
 * from the fetch interactor. Tab clicks, finished deletions and a return from the update screen
 * all reload through loadTemplate. Selection state lives in the adapter's mSelectedDatas and
 * mIsSelectState, and whether select mode is on is read from the visibility of layout_select_menu.
 */
package com.melsatra.pro.ui.component.titan

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.KeyEvent.KEYCODE_BACK
import android.view.MenuItem
import android.view.View
import android.widget.Button

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.melsatra.pro.R
import com.melsatra.pro.base.extensions.getDialogPlus
import com.melsatra.pro.base.extensions.getViewFromResId
import com.melsatra.pro.manager.interact.template.DeleteTemplatesInteract
import com.melsatra.pro.manager.interact.template.FetchAllTemplateByTypeInteract
import com.melsatra.pro.ui.adapter.TemplateListAdapterTitan
import com.melsatra.pro.ui.component.base.BaseActivity
import com.melsatra.pro.ui.router.SaveParamsTitanRouter
import com.melsatra.pro.ui.router.TemplateOpTitanRouter
import com.melsatra.template.Template
import com.orhanobut.dialogplus.DialogPlus
import com.tapadoo.alerter.Alerter

import dagger.android.AndroidInjection

import io.reactivex.disposables.Disposable

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_template_list2.*

import timber.log.Timber

class TemplateListActivityTitan : BaseActivity() {

    companion object {
        /**
         * Intent extra key for the starting tab, where 0 is photo, 1 is video and 2 is live.
         */
        const val TYPE: String = "type"
        /**
         * Used as the result code on every key press that reaches the default handling in
         * onKeyDown.
         */
        const val REQUEST_CODE_TEMPLATE_LIST: Int = 10
    }

    @Inject
    lateinit var fetchAllTemplateByTypeInteract: FetchAllTemplateByTypeInteract
    @Inject
    lateinit var deleteTemplatesInteract: DeleteTemplatesInteract

    /**
     * Holds only the latest fetch subscription, so a new load or onStop can cancel a query that is
     * still running.
     */
    private var disposable: Disposable? = null

    /**
     * Index of the tab on screen, so that deletions and returning screens reload the same list.
     */
    private var currentTabPosition = 0
    private var adapter = TemplateListAdapterTitan()

    //pop up layout part
    private var dialog: DialogPlus? = null

    private var mIsSelectedAll = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first because loadTemplate, called later in this method, needs the
        // injected interactors.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_template_list2)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // If the extra is missing, 0 is used, which opens the photo tab.
        currentTabPosition = intent.getIntExtra(TYPE, 0)
        initTabListener(currentTabPosition)
        initRecyclerView()
        loadTemplate(currentTabPosition)
        iv_select.setOnClickListener { showSelectMenu() }
        iv_close_select_menu.setOnClickListener {
            hideSelectMenu()
            cancelAll()
        }
        iv_select_all.setOnClickListener {
            // Toggles between all and none. With 5 rows and 5 selected, the tap clears the
            // selection. With 5 rows and 3 selected, it selects all five. An empty list gives 0 ==
            // 0, so it clears.
            if (adapter.mDatas.size == adapter.mSelectedDatas.size) {
                cancelAll()
            } else {
                selectAll()
            }
        }
        iv_delete_all.setOnClickListener {
            // The confirmation only opens when something is selected. With nothing selected, the
            // tap does nothing.
            if (adapter.mSelectedDatas.size > 0) showConfirmDialog()
        }
    }

    private fun loadTemplate(type: Int) {
        adapter.clearData()
        // Disposing the earlier query stops a slower result for the previous tab from being added
        // after the new tab's rows.
        disposable?.dispose()
        // A failed query is logged, and the list stays empty because clearData already ran.
        disposable = fetchAllTemplateByTypeInteract.queryAllTemplateByType(type, "Titan")
                .subscribe({ list ->
                    // Drop selections that are no longer in the loaded list
                    adapter.mSelectedDatas.removeAll { template -> template !in list }
                    adapter.addData(ArrayList(list))
                },
                        { error -> Timber.e(error, "error: ${error.message}") })
    }

    override fun onStop() {
        // Cancels a pending fetch so it cannot fill the adapter after the screen has stopped.
        disposable?.dispose()
        super.onStop()
    }

    private fun initTabListener(type: Int) {
        // This only highlights the starting tab. A value outside 0..2 highlights no tab, but
        // loadTemplate still queries with that value.
        when (type) {
            0 -> layout_photo.isSelected = true
            1 -> layout_video.isSelected = true
            2 -> layout_live.isSelected = true
        }
        layout_photo.setOnClickListener { loadPhotoTemplate() }
        layout_video.setOnClickListener { loadVideoTemplate() }
        layout_live.setOnClickListener { loadLiveTemplate() }
    }

    /**
     * Tab switches are ignored while select mode is on, so a selection never covers more than one
     * tab. The same holds for the video and live tabs.
     */
    private fun loadPhotoTemplate() {
        if (!isSelectMenuShowing()) {
            layout_photo.isSelected = true
            layout_video.isSelected = false
            layout_live.isSelected = false
            currentTabPosition = 0
            loadTemplate(0)
        }
    }

    private fun loadVideoTemplate() {
        if (!isSelectMenuShowing()) {
            layout_photo.isSelected = false
            layout_video.isSelected = true
            layout_live.isSelected = false
            currentTabPosition = 1
            loadTemplate(1)
        }
    }

    private fun loadLiveTemplate() {
        if (!isSelectMenuShowing()) {
            layout_photo.isSelected = false
            layout_video.isSelected = false
            layout_live.isSelected = true
            currentTabPosition = 2
            loadTemplate(2)
        }
    }

    private fun initRecyclerView() {
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = manager
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        val drawable = ContextCompat.getDrawable(this, R.drawable.ic_list_divider)
        // The !! throws at startup if the divider drawable cannot be loaded.
        dividerItemDecoration.setDrawable(drawable!!)
        recyclerView.addItemDecoration(dividerItemDecoration)
        // Row clicks only change the selection in select mode. The send and info buttons below
        // open their screens in either mode.
        adapter.itemClickCallback = { _, position, value ->
            if (isSelectMenuShowing()) {
                select(position, value)
            }
        }
        adapter.sendClickCallback = { _, _, value ->
            SaveParamsTitanRouter.goToSaveParamsFromTemplateList(value, this)
        }
        adapter.infoClickCallback = { _, _, value -> TemplateOpTitanRouter.goToUpdateTemplate(value, this) }
        recyclerView.adapter = adapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning false without calling super skips the default back handling, so the screen
        // stays open. This happens while the delete dialog is up, and when back is used to leave
        // select mode.
        if (keyCode == KEYCODE_BACK) {
            if (dialog?.isShowing == true) {
                return false
            }
            if (isSelectMenuShowing()) {
                hideSelectMenu()
                cancelAll()
                return false
            }
        }
        // Any other key, including back when neither case above applies, sets the result before
        // the default handling.
        setResult(REQUEST_CODE_TEMPLATE_LIST)
        return super.onKeyDown(keyCode, event)
    }

    private fun showSelectMenu() {
        // Runs first so the icon reflects any selection still held when select mode reopens.
        toggleDeleteIcon()
        layout_select_menu.visibility = View.VISIBLE
        iv_select.visibility = View.GONE
        // Every row depends on the adapter's select state, so all rows are redrawn.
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

    private fun hideSelectMenu() {
        layout_select_menu.visibility = View.GONE
        iv_select.visibility = View.VISIBLE
        adapter.mIsSelectState = false
        adapter.notifyDataSetChanged()
    }

    /**
     * Acts as the select-mode flag. Only showSelectMenu and hideSelectMenu change this visibility
     * here.
     */
    private fun isSelectMenuShowing(): Boolean {
        return layout_select_menu.visibility == View.VISIBLE
    }

    /**
     * Toggles one template in or out of the selection. The notify call only schedules a rebind for
     * a later layout pass, so the row still sees the changed set even though it is called before
     * the change.
     */
    private fun select(position: Int, value: Template) {
        if (adapter.mSelectedDatas.contains(value)) {
            adapter.notifyItemChanged(position)
            adapter.mSelectedDatas.remove(value)
        } else {
            adapter.notifyItemChanged(position)
            adapter.mSelectedDatas.add(value)
        }
        toggleDeleteIcon()
    }

    private fun selectAll() {
        mIsSelectedAll = true
        // Clearing first means templates that were already selected are not added a second time.
        adapter.mSelectedDatas.clear()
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
        val view = getViewFromResId(R.layout.dialog_template_delete)
        val btnDelete = view.findViewById<Button>(R.id.btn_delete)
        val btnCancel = view.findViewById<Button>(R.id.btn_cancel)
        // A new dialog is built on every call and kept in the field so onKeyDown can check whether
        // it is showing.
        dialog = getDialogPlus(view)
        dialog?.show()
        btnDelete.setOnClickListener {
            dialog?.dismiss()
            deleteAllTemplate()
        }
        btnCancel.setOnClickListener { dialog?.dismiss() }
    }

    private fun deleteAllTemplate() {
        // Deletes whatever is selected when the button is tapped. This subscription is not stored
        // in the disposable field, so onStop does not cancel it. If the delete fails, the error is
        // only logged and select mode stays on.
        deleteTemplatesInteract.deleteTemplates(adapter.mSelectedDatas)
                .subscribe({ onDeleteFinished() }, { error -> Timber.e(error, "error: ${error.message}") })
    }

    private fun onDeleteFinished() {
        // Reloads the current tab and then leaves select mode with an empty selection.
        loadTemplate(currentTabPosition)
        hideSelectMenu()
        cancelAll()
        adapter.mSelectedDatas.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A return from the update screen reloads the current tab whatever the result code. A
        // return from the save screen shows an alert chosen by the CUSTOM_TYPE extra. A missing
        // extra reads as 0, and null data matches no branch.
        if (requestCode == TemplateOpActivityTitan.REQUEST_CODE_UPDATE_TEMPLATE) {
            loadTemplate(currentTabPosition)
        } else if (requestCode == SaveParamsActivityTitan.REQUEST_CODE_FROM_TEMPLATE_LIST) {
            when (data?.getIntExtra(SaveParamsActivityTitan.CUSTOM_TYPE, 0)) {
                0 -> Alerter.create(this).setText(R.string.set_custom_picture).show()
                1 -> Alerter.create(this).setText(R.string.set_custom_record).show()
                2 -> Alerter.create(this).setText(R.string.set_custom_live).show()
            }
        }
    }
}
