/*
 * Shows the directories stored on a camera's external storage as a selectable list, lets the user
 * switch storage volumes, select several entries and delete them, and shows the remaining
 * capacity. On create it asks for write permission, powers the module on if the camera is idle,
 * then subscribes to the camera state stream. Each state response rebuilds the storage list, picks
 * a storage and asks AlbumViewModel to list files. The view model's success callback appends new
 * entries to AlbumAdapter and starts a query for the remaining photos and record time. Selection
 * is held in two places that must change together: adapter.mSelectedMap, keyed by list position,
 * and mSelectedDatas, which holds the chosen files.
 */
package com.melsatra.pro.ui.component.titan

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melsatra.pro.Constants
import com.melsatra.pro.R
import com.melsatra.pro.base.bus.event.DisconnectEvent
import com.melsatra.pro.base.bus.event.StateEvent
import com.melsatra.pro.base.bus.event.StorageEvent
import com.melsatra.pro.base.extensions.getDialogPlus
import com.melsatra.pro.base.extensions.getViewFromResId
import com.melsatra.pro.base.extensions.showInfoDialog
import com.melsatra.pro.base.utils.formatSecondToString
import com.melsatra.pro.databinding.ActivityAlbumTitanBinding
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.model.bean.CameraFile
import com.melsatra.pro.model.bean.Storage
import com.melsatra.pro.ui.adapter.AlbumAdapter
import com.melsatra.pro.ui.adapter.StorageAdapter
import com.melsatra.pro.ui.component.AlbumDetailsActivity
import com.melsatra.pro.ui.component.base.BaseActivity
import com.melsatra.pro.viewmodel.AlbumViewModel
import com.melsatra.prosdk.api.bean.PictureParam
import com.melsatra.prosdk.api.bean.RecordParam
import com.melsatra.prosdk.api.bean.options.Mime
import com.melsatra.prosdk.api.bean.options.StitchingOptions
import com.melsatra.prosdk.api.polling.PollingResponse
import com.orhanobut.dialogplus.DialogPlus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener
import com.tapadoo.alerter.Alerter
import com.tbruyelle.rxpermissions2.RxPermissions
import com.zyyoona7.popup.EasyPopup

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class AlbumActivityTitan : BaseActivity() {

    private lateinit var binding : ActivityAlbumTitanBinding
    private lateinit var viewModel : AlbumViewModel
    /**
     * Dropdown that lists the storages. initPopupMenu must create it before initStorageListView
     * looks up the RecyclerView inside its content.
     */
    private lateinit var mPopupMenu: EasyPopup
    private val adapter = AlbumAdapter()
    /**
     * Set by selectAll and cleared by cancelAll and after a delete. updateSelectedIndex reads it
     * to mark pages loaded later as already selected, and showConfirmDialog reads it to decide
     * whether to delete viewModel.fileDirs.
     */
    private var mIsSelectedAll = false
    /**
     * Files the user has chosen. Each one should match a true entry in adapter.mSelectedMap.
     * Removal goes through CameraFile equality.
     */
    private var mSelectedDatas = arrayListOf<CameraFile>()
    private val mStorageAdapter = StorageAdapter()
    private val mStorages = arrayListOf<Storage>()
    /**
     * Not initialized until a state response or a storage event picks a volume. The file callbacks
     * and the delete callback read it without checking, so they rely on that having happened
     * first.
     */
    internal lateinit var mSelectedStorage: Storage
    /**
     * The delete confirmation dialog. onKeyDown checks it so Back does not leave the screen while
     * it is open, and showNoSdcard dismisses it.
     */
    private var dialog: DialogPlus? = null
    private var mStateDisposable: Disposable? = null
    /**
     * Holds the last value from each LiveData, so either observer can rebuild the combined tip
     * text with the other value unchanged.
     */
    private var leftTime: String = "00:00:00"
    private var leftPhoto: String = "0"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_album_titan)
        val toolBar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The permission result arrives asynchronously, and the activity finishes only if access
        // is denied.
        checkPermission()
        showInfoDialog()
        // The loading overlay stays visible until the files success or failure callback hides it.
        findViewById<LinearLayout>(R.id.layout_loading).visibility = View.VISIBLE

        viewModel = AlbumViewModel(this)
        // After a delete, this leaves select mode, clears both selection stores and reloads the
        // current storage from scratch, so the list no longer shows the deleted directories.
        viewModel.deleteDirFinishedCallback = {
            hideSelectMenu()
            mIsSelectedAll = false
            mSelectedDatas.clear()
            adapter.mSelectedMap.clear()
            reloadListFile(mSelectedStorage.path)
            Alerter.create(this).setText(R.string.delete_dir_success).setBackgroundColorRes(R.color.christi).show()
        }

        binding.viewModel = viewModel
        // The observers are attached before any capacity query can run, so the first leftPhoto and
        // leftTime values reach the tip text.
        observePhotoCount()
        observeRecordLeftTime()
        // The module is powered on only while the camera reports idle, and onDestroy powers it off
        // under the same condition.
        if (ProCameraApi.isCameraIdle()) {
            modulePowerOn()
        }

        // Order matters here: initPopupMenu must precede initStorageListView, and initStorageItem
        // comes last because it starts the state stream that fills both lists.
        initRecyclerView()
        initPopupMenu()
        initStorageListView()
        initStorageItem()
        findViewById<ImageView>(R.id.iv_select).setOnClickListener { this.showSelectMenu() }
        findViewById<ImageView>(R.id.iv_close_select_menu).setOnClickListener {
            hideSelectMenu()
            cancelAll()
        }
        findViewById<ImageView>(R.id.iv_select_all).setOnClickListener {
            // When every loaded item is already selected, this button clears the selection;
            // otherwise it selects everything.
            if (adapter.mDatas.size == mSelectedDatas.size) {
                cancelAll()
            } else {
                selectAll()
            }
        }
        findViewById<ImageView>(R.id.iv_delete_all).setOnClickListener {
            if (mSelectedDatas.size > 0) {
                showConfirmDialog()
            }
        }
        findViewById<RelativeLayout>(R.id.layout_show_popup_menu).setOnClickListener { this.showPopupMenu() }
        // The failure callback may be invoked off the main thread, so the work is posted to the UI
        // thread. It also ends any pending load-more so the footer spinner stops.
        viewModel.getFilesFail = {
            runOnUiThread {
                findViewById<LinearLayout>(R.id.layout_loading).visibility = View.GONE
                findViewById<TextView>(R.id.tv_current_storage).text = getString(R.string.load_file_failed)
                if (findViewById<SmartRefreshLayout>(R.id.refreshLayout).isLoading) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
                }
            }
        }
        viewModel.getFilesSuccess = { cameraFiles ->
            runOnUiThread {
                findViewById<LinearLayout>(R.id.layout_loading).visibility = View.GONE
                updateSelectedIndex(cameraFiles)
                // Used and total sizes are divided by 1024 and printed with two decimals. For
                // example, total 65536 and free 16384 give "48.00" used of "64.00".
                val useCapacity = String.format("%.2f", (mSelectedStorage.total - mSelectedStorage.free).toDouble() / 1024)
                val totalCapacity = String.format("%.2f", (mSelectedStorage.total).toDouble() / 1024)
                val currentCapacity = getString(R.string.storage_capacity, useCapacity, totalCapacity)
                // Index 0 shows the storage name alone. Otherwise the index is appended, so name
                // "SD" with index 2 shows "SD 2".
                val currentStorage = if (mSelectedStorage.index != 0) {
                    mSelectedStorage.name + " " + mSelectedStorage.index
                } else {
                    mSelectedStorage.name
                }
                findViewById<TextView>(R.id.tv_current_storage).text = currentStorage
                findViewById<TextView>(R.id.tv_current_capacity).text = currentCapacity
                // Remaining photos and record time are queried again after every successful page,
                // so the tips follow the current storage.
                queryLeftInfo()
                if (findViewById<SmartRefreshLayout>(R.id.refreshLayout).isLoading) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
                }

            }
        }
    }

    private fun modulePowerOn() {
        viewModel.modulePowerOn()
    }

    private fun modulePowerOff() {
        viewModel.modulePowerOff()
    }

    private fun initPopupMenu() {
        mPopupMenu = EasyPopup.create()
                .setContentView(this, R.layout.popup_menu_storage)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setFocusAndOutsideEnable(true)
                .apply()
    }

    private fun initStorageListView() {
        mPopupMenu.findViewById<RecyclerView>(R.id.rv_storage_list)
                .apply {
                    val vertical = LinearLayoutManager(this@AlbumActivityTitan)
                    vertical.orientation = LinearLayoutManager.VERTICAL
                    layoutManager = vertical
                    addItemDecoration(DividerItemDecoration(this@AlbumActivityTitan, DividerItemDecoration.VERTICAL))
                }
                .apply {
                    // Only storages whose mounttype is "nv" can be chosen. Tapping any other entry
                    // just closes the popup.
                    mStorageAdapter.itemClickCallback = { _, position, storage ->
                        if (storage.mounttype != null && storage.mounttype == "nv") {
                            mStorageAdapter.setSelectedPosition(position)
                            mSelectedStorage = storage
                            reloadListFile(mSelectedStorage.path)
                        }
                        mPopupMenu.dismiss()
                    }
                }
                .apply { adapter = mStorageAdapter }

    }

    private fun showPopupMenu() {
        mPopupMenu.showAsDropDown(findViewById(R.id.layout_show_popup_menu))
    }

    private fun checkPermission() {
        val rxPermissions = RxPermissions(this)
        // The subscription is not kept, and only a denial has an effect.
        rxPermissions.request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe { granted ->
            if (!granted) {
                finish()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStorageChangedEvent(storageEvent: StorageEvent) {
        // A null or empty storage list is shown as no storage present.
        if (storageEvent.storages == null) {
            showNoSdcard()
            return
        }
        if (storageEvent.storages!!.size == 0) {
            showNoSdcard()
            return
        }
        // forEach is inline, so each return below leaves the whole handler. As a result, only the
        // first storage in the list is ever examined.
        storageEvent.storages!!
                .forEach{
                    val type = it.type
                    //mounttype = nv 并且type = sd/usb表示是数据盘，且不是none盘。
                    if (it.mounttype == "nv" && (type == "sd" || type == "usb")) {
                        if (findViewById<View>(R.id.layout_storage_no_sdcard).visibility == View.VISIBLE) {
                            findViewById<View>(R.id.layout_storage_no_sdcard).visibility = View.GONE
                        }
                        // If the list has as many entries as the popup already shows, it is
                        // treated as unchanged, and nothing is reloaded.
                        if (storageEvent.storages != null && storageEvent.storages!!.size == mStorageAdapter.itemCount) {
                            return
                        }
                        dismissPopupMenu()
                        // This picks the first storage, but initStorageList may replace that with
                        // the first "usb" entry before the reload reads the path.
                        mSelectedStorage = it
                        initStorageList(storageEvent.storages!!)
                        reloadListFile(mSelectedStorage.path)
                    } else {
                        showNoSdcard()
                    }
                    return
                }
    }

    private fun dismissPopupMenu() {
        if (mPopupMenu.isShowing) {
            mPopupMenu.dismiss()
        }
    }

    /**
     * Resets the screen to its empty state: the popup and dialog close, the overlay appears, and
     * the view model, file list and storage list are all cleared.
     */
    private fun showNoSdcard() {
        dismissPopupMenu()
        dialog?.dismiss()
        findViewById<View>(R.id.layout_storage_no_sdcard).visibility = View.VISIBLE
        viewModel.clearFiles()
        adapter.clearData()
        mStorageAdapter.clearData()
    }

    /**
     * Marks the first storage of type "usb" as selected. For [sd, usb, usb], position 1 is chosen.
     * With no "usb" entry, the selected position and mSelectedStorage stay unchanged.
     */
    private fun initStorageList(storages: ArrayList<Storage>) {
        mStorageAdapter.clearData()
        for(i in 0 until storages.size) {
            if (storages[i].type == "usb") {
                mStorageAdapter.setSelectedPosition(i)
                mSelectedStorage = storages[i]
                break
            }
        }
        mStorageAdapter.addData(storages)
    }

    private fun initStorageItem() {
        Timber.i("initStorage:")
        // Each response carries the camera's external devices. The observer runs on the main
        // thread because it touches views and adapters.
        ProCameraApi.oscState().toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<PollingResponse> {
                    override fun onSubscribe(d: Disposable) {
                        mStateDisposable = d

                    }

                    override fun onNext(response: PollingResponse) {
                        // When the response has no externalDev, mStorages is not cleared, so the
                        // previous list is passed on to initStorageList unchanged.
                        if (response.state != null && response.state!!.externalDev != null) {
                            mStorages.clear()
                            response.state!!.externalDev!!.entries
                                ?.forEach {
                                    with(it) {
                                        // type, path and name are required to be non-null here. If
                                        // several entries have mounttype "nv", the last one
                                        // becomes the selection, although initStorageList below
                                        // may still switch to the first "usb" storage.
                                        val storage = Storage(index, type!!, path!!, name!!, free, total, test, mounttype)
                                        if (it.mounttype != null && it.mounttype == "nv") {
                                            viewModel.currentPath = it.path!!
                                            mSelectedStorage = storage
                                        }
                                        mStorages.add(storage)
                                    }
                                }
                        }
                        initStorageList(mStorages)
                        // If no volume has ever been chosen, there is nothing to list, so the
                        // screen shows the no-storage state.
                        if (!this@AlbumActivityTitan::mSelectedStorage.isInitialized) {
                            showNoSdcard()
                            return
                        }
                        viewModel.currentPath = mSelectedStorage.path
                        Timber.i("listFilesAsync initStorage")

                        viewModel.listFilesAsync()
                    }

                    override fun onError(e: Throwable) {
                        // A stream error is reported as a disconnect. This activity's own
                        // onDisconnectEvent handler then closes the popup.
                        EventBus.getDefault().post(DisconnectEvent())
                    }

                    override fun onComplete() {

                    }
                })
    }

    /**
     * Hides the no-storage overlay and closes the screen.
     */
    fun onStorageInsertOk(view: View) {
        findViewById<View>(R.id.layout_storage_no_sdcard).visibility = View.GONE
        finish()
    }

    /**
     * refreshUI must run first so the adapter is empty and the view model points at the new path
     * before listing begins.
     */
    private fun reloadListFile(path: String) {
        Timber.i("currentPath=$path")
        refreshUI(path)
        viewModel.listFilesAsync()
    }

    private fun refreshUI(path: String) {
        findViewById<LinearLayout>(R.id.layout_loading).visibility = View.VISIBLE
        // Clearing here matters because updateSelectedIndex skips directories already shown. Old
        // entries left in place would hide their replacements.
        adapter.clearData()
        viewModel.refreshFiles(path)
    }

    internal fun queryLeftInfo() {
        // The query uses fixed photo and recording parameters. The results come back through the
        // leftPhoto and leftTime LiveData observed below.
        val photoParam = PictureParam.Factory.normalParamTitan(Mime.JPEG, StitchingOptions.Mode.PANO, false, 0, null)
        val recordParam = RecordParam.Factory.normalParamTitan(StitchingOptions.Mode.STEREO, 4800, 3072, null, null, null,
            0.0f, 0, null, false, false)
        viewModel.queryLeftInfo(photoParam, recordParam)
    }

    private fun observePhotoCount() {
        viewModel.leftPhoto.observe(this, androidx.lifecycle.Observer {
            leftPhoto = it.toString()
            val currentTip = getString(R.string.storage_capacity_tips, leftTime, leftPhoto)
            Timber.i("photo currentTip: $currentTip")
            findViewById<TextView>(R.id.tv_current_tips).text = currentTip
        })
    }

    private fun observeRecordLeftTime() {
        viewModel.leftTime.observe(this, androidx.lifecycle.Observer {
            // A null value is treated as zero seconds before formatting.
            leftTime = formatSecondToString(it?.toLong() ?: 0L)
            val currentTip = getString(R.string.storage_capacity_tips, leftTime, leftPhoto)
            Timber.i("record currentTip: $currentTip")
            findViewById<TextView>(R.id.tv_current_tips).text = currentTip
        })
    }

    /**
     * Appends only entries whose dir is not already listed. New entries are given map keys that
     * continue from the current map size. For example, with 20 keys, a page of 10 containing 2
     * known dirs adds 8 entries at keys 20 to 27. This relies on the map size matching the number
     * of rows.
     */
    internal fun updateSelectedIndex(cameraFiles: ArrayList<CameraFile>) {
        val fromIndex = adapter.mSelectedMap.size
        val differents = arrayListOf<CameraFile>()
        val filterDirs = adapter.mDatas.map { it.dir }
        cameraFiles
                .filterTo(differents) { !filterDirs.contains(it.dir) }
                .forEachIndexed { index, cameraFile ->
                    adapter.mSelectedMap[index + fromIndex] = mIsSelectedAll
                    if (mIsSelectedAll) {
                        mSelectedDatas.add(cameraFile)
                    }
                }
        adapter.addData(differents)
    }

    private fun initRecyclerView() {
        val vertical = LinearLayoutManager(this)
        vertical.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = vertical
        // Outside select mode a tap opens the details screen; inside it, the tap toggles the row.
        adapter.itemClickCallback = { _, position, cameraFile ->
            if (!isSelectMenuShowing()) {
                goToAlbumDetails(cameraFile)
            } else {
                select(position, cameraFile)
            }
        }
        run {
            // A long press enters select mode if needed and then toggles the pressed row.
            adapter.itemLongClickCallback = { _, position, cameraFile ->
                if (!isSelectMenuShowing()) {
                    showSelectMenu()
                }
                select(position, cameraFile)
            }
        }.also {
            findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
            // Pull-to-refresh is turned off, and only load-more is active. Its results arrive
            // through getFilesSuccess, which ends the footer's loading state.
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
            findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadmoreListener(OnLoadmoreListener {
                viewModel.loadMore()
            })
        }
    }

    /**
     * A row with no entry in mSelectedMap cannot be toggled. Each change updates the map, the row
     * view and mSelectedDatas together, then refreshes the delete icon.
     */
    private fun select(position: Int, cameraFile: CameraFile) {
        adapter.mSelectedMap[position]?.let {
            if (!it) {
                adapter.mSelectedMap[position] = true
                adapter.notifyItemChanged(position)
                mSelectedDatas.add(cameraFile)
            } else {
                adapter.mSelectedMap[position] = false
                adapter.notifyItemChanged(position)
                mSelectedDatas.remove(cameraFile)
            }
        }
        Timber.i("select: mSelectedDatas=$mSelectedDatas")
        toggleDeleteIcon()
    }

    private fun selectAll() {
        mIsSelectedAll = true
        // The list is cleared first so files that were already selected are not added twice.
        mSelectedDatas.clear()
        adapter.mDatas.forEachIndexed { index, cameraFile ->
            adapter.mSelectedMap.put(index, true)
            mSelectedDatas.add(cameraFile)
        }
        adapter.notifyDataSetChanged()
        toggleDeleteIcon()
    }

    private fun cancelAll() {
        mIsSelectedAll = false
        // Only entries currently marked true are reset and removed from mSelectedDatas.
        // mSelectedDatas itself is not cleared.
        adapter.mDatas.forEachIndexed { index, cameraFile ->
            adapter.mSelectedMap[index]?.let {
                if (it) {
                    adapter.mSelectedMap[index] = false
                    mSelectedDatas.remove(cameraFile)
                }
            }
        }
        adapter.notifyDataSetChanged()
        toggleDeleteIcon()
    }

    private fun goToAlbumDetails(cameraFile: CameraFile) {
        val bundle = Bundle()
        bundle.putString("dir", cameraFile.dir)
        bundle.putString("type", cameraFile.type)
        // The file infos go to the details screen through its static setter, while dir and type
        // travel in the intent extras.
        AlbumDetailsActivity.setFiles(cameraFile.fileInfos)
        Timber.i("size list =" + cameraFile.fileInfos.size)
        val intent = Intent(this@AlbumActivityTitan, AlbumDetailsActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // After finishing, the call still falls through to super.
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // While the delete dialog is showing, Back is consumed here instead of closing the
                // activity.
                if (dialog != null && dialog!!.isShowing) {
                    return false
                }
                // In select mode, Back leaves select mode and clears the selection instead of
                // closing the screen.
                if (isSelectMenuShowing()) {
                    hideSelectMenu()
                    cancelAll()
                    return false
                }
                super.onKeyDown(keyCode, event)
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    private fun showSelectMenu() {
        toggleDeleteIcon()
        findViewById<View>(R.id.layout_select_menu).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_select).visibility = View.GONE
    }

    /**
     * The icon shows as disabled whenever mSelectedDatas is empty, matching the click guard on the
     * delete button.
     */
    private fun toggleDeleteIcon() {
        if (mSelectedDatas.isEmpty()) {
            findViewById<ImageView>(R.id.iv_delete_all).setImageResource(R.mipmap.album_ic_delete_disabled)
        } else {
            findViewById<ImageView>(R.id.iv_delete_all).setImageResource(R.mipmap.album_ic_delete_n)
        }
    }

    private fun hideSelectMenu() {
        findViewById<View>(R.id.layout_select_menu).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_select).visibility = View.VISIBLE
    }

    private fun isSelectMenuShowing(): Boolean {
        return findViewById<View>(R.id.layout_select_menu).visibility == View.VISIBLE
    }

    private fun showConfirmDialog() {
        val contentView = getViewFromResId(R.layout.dialog_storage_file_delete)
        val delete = contentView.findViewById<Button>(R.id.btn_delete)
        val cancel = contentView.findViewById<Button>(R.id.btn_cancel)
        val tvTips = contentView.findViewById<TextView>(R.id.tv_delete_tips)
        // With select-all and every loaded item still selected, the count comes from the view
        // model's dir list rather than from the loaded items.
        val selectedDatas = if (mIsSelectedAll && adapter.mDatas.size == mSelectedDatas.size) viewModel.fileDirs else mSelectedDatas
        val selectedCount = selectedDatas.size
        tvTips.text = getString(R.string.confirm_to_delete_the_selected_content_pro2, selectedCount)
        dialog = getDialogPlus(contentView)
        dialog?.show()
        // The loading overlay appears as soon as the dialog opens. Cancel hides it again, while a
        // confirmed delete leaves it visible for the reload that follows.
        findViewById<LinearLayout>(R.id.layout_loading).visibility = View.VISIBLE
        delete.setOnClickListener {
            dialog?.dismiss()
            // The same test used for the count above chooses what is deleted, so the number shown
            // matches the dirs that are sent.
            if (mIsSelectedAll && adapter.mDatas.size == mSelectedDatas.size) {
                viewModel.deleteDir(viewModel.fileDirs.toTypedArray())
            } else {
                val dirs = arrayListOf<String>()
                for (cameraFile in mSelectedDatas) {
                    val dir = cameraFile.dir
                    Timber.i("dir=$dir")
                    dirs.add(dir)
                }
                viewModel.deleteDir(dirs.toTypedArray())
            }
        }
        cancel.setOnClickListener {
            dialog?.dismiss()
            findViewById<LinearLayout>(R.id.layout_loading).visibility = View.GONE
        }
    }

    private fun showInfoDialog() {
        // The tip appears only while Constants.firstEnterAlbum is set, and the dialog's callback
        // clears that flag.
        if (Constants.firstEnterAlbum) {
            this.showInfoDialog(getString(R.string.first_enter_album_tips), getString(R.string.i_know), getString(R.string.do_not_remind_again), null, { _: Boolean ->
                Constants.firstEnterAlbum = false
            }, false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStateSyncEvent(stateEvent: StateEvent) {
        // This handler acts only while a delete sequence id is pending. The result is fetched once
        // ProCamera.msgIds contains that id.
        val seId = viewModel.deleteSequenceId
        seId?.let {
            val sequenceId = it.toInt()
            if (ProCamera.msgIds != null && ProCamera.msgIds!!.contains(sequenceId)) {
                viewModel.getResult()
            }
        }
    }

    override fun onDestroy() {
        // The state stream is disposed first, so no response can reach views or adapters after
        // they are destroyed.
        mStateDisposable?.dispose()
        adapter.destroy()
        viewModel.destroy()
        if (ProCameraApi.isCameraIdle()) {
            modulePowerOff()
        }
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisconnectEvent(disconnectEvent: DisconnectEvent) {
        // A disconnect only closes the storage popup, and the list is kept as it is.
        dismissPopupMenu()
    }
}
