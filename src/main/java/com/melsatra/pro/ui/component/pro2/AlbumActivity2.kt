/*
 * Lists the media folders on the camera's external storage and lets the user switch storage, open
 * a folder, or select and delete folders. initStorageItem subscribes to ProCameraApi.oscState(),
 * rebuilds the storage list, picks mSelectedStorage, sets viewModel.currentPath and starts
 * listFilesAsync. Each page arrives through getFilesSuccess, which appends only new dirs through
 * updateSelectedIndex, updates the capacity text and calls queryLeftInfo; its results come back
 * through the leftPhoto and leftTime LiveData. Selection state is shared by adapter.mSelectedMap,
 * mSelectedDatas and mIsSelectedAll, and all three must change together. EventBus handlers react
 * to storage changes, to state syncs that may carry a pending delete result, and to disconnects.
 */
package com.melsatra.pro.ui.component.pro2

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
import com.melsatra.pro.databinding.ActivityAlbum2Binding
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

/**
 * Storage selection, file paging and deletion all go through viewModel, and this class only reacts
 * to its callbacks and LiveData.
 */
class AlbumActivity2 : BaseActivity() {

    /**
     * Set by initStorageItem, initStorageList, onStorageChangedEvent and the storage popup click.
     * Reading it before any of these assigns it throws, which is why initStorageItem checks
     * isInitialized before use.
     */
    lateinit var mSelectedStorage: Storage // 当前选中的存储器
    private lateinit var mPopupMenu: EasyPopup // 存储器列表Menu
    /**
     * Must stay in step with adapter.mSelectedMap: each position marked true there should have its
     * file in this list.
     */
    private var mSelectedDatas = arrayListOf<CameraFile>() // 选中的文件列表
    /**
     * While true, rows appended by later pages are selected on arrival. If no row has been
     * deselected, delete also targets viewModel.fileDirs instead of only the loaded rows.
     */
    private var mIsSelectedAll = false // 是否全选
    /**
     * Cleared and refilled on each oscState emission that carries externalDev.
     */
    private val mStorages: ArrayList<Storage> = arrayListOf() // 保存相机实时返回的存储器

    private val mStorageAdapter = StorageAdapter()

    /**
     * Both values are cached so that each LiveData observer can rebuild the combined tip using the
     * other observer's latest value.
     */
    private var leftTime = "00:00:00"
    private var leftPhoto = "0"

    private val adapter = AlbumAdapter()

    /**
     * Delete confirmation dialog. onKeyDown checks whether it is showing, and showNoSdcard
     * dismisses it.
     */
    private var dialog: DialogPlus? = null
    /**
     * Handle of the oscState subscription, disposed in onDestroy.
     */
    private var mStateDisposable: Disposable? = null

    private lateinit var viewModel: AlbumViewModel

    private lateinit var binding: ActivityAlbum2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, com.melsatra.pro.R.layout.activity_album2)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // If the storage permission is denied, the activity finishes.
        checkPermission()
        showInfoDialog()
        // The loading overlay stays visible until getFilesSuccess or getFilesFail hides it.
        findViewById<LinearLayout>(R.id.layout_loading).visibility = View.VISIBLE

        viewModel = AlbumViewModel(this)
        // After a delete, leaves select mode, clears all three pieces of selection state, and
        // reloads the current storage from scratch.
        viewModel.deleteDirFinishedCallback = {
            hideSelectMenu()
            mIsSelectedAll = false
            mSelectedDatas.clear()
            adapter.mSelectedMap.clear()
            reloadListFile(mSelectedStorage.path)
            Alerter.create(this).setText(R.string.delete_dir_success).setBackgroundColorRes(R.color.christi).show()
        }
        binding.viewModel = viewModel
        observePhotoCount()
        observeRecordLeftTime()
        // The module is powered on only when the camera is idle, and onDestroy powers it off under
        // the same condition.
        if (ProCameraApi.isCameraIdle()) modulePowerOn()

        initRecyclerView()
        // initPopupMenu must run before initStorageListView, because the latter looks up the
        // RecyclerView inside mPopupMenu.
        initPopupMenu()
        initStorageListView()
        // Started last, so the adapters, the popup and the viewModel callbacks already exist when
        // the first state arrives.
        initStorageItem()

        /*
         * 相册多选
         */
        findViewById<ImageView>(R.id.iv_select).setOnClickListener { showSelectMenu() }
        findViewById<ImageView>(R.id.iv_close_select_menu).setOnClickListener {
            hideSelectMenu()
            cancelAll()
        }
        findViewById<ImageView>(R.id.iv_select_all).setOnClickListener {
            // If every loaded row is selected, the button clears the selection; otherwise it
            // selects all rows.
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
        findViewById<RelativeLayout>(R.id.layout_show_popup_menu).setOnClickListener { showPopupMenu() }

        // runOnUiThread moves these view updates onto the main thread; when already on the main
        // thread it runs them at once.
        viewModel.getFilesFail = {
            runOnUiThread {
                findViewById<LinearLayout>(R.id.layout_loading).visibility = View.GONE
                // 显示加载失败
                findViewById<TextView>(R.id.tv_current_storage).text = getString(R.string.load_file_failed)
                // If the failure came from a load-more, the footer spinner is stopped so the user
                // can pull again.
                if (findViewById<SmartRefreshLayout>(R.id.refreshLayout).isLoading) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
                }
            }
        }
        viewModel.getFilesSuccess = { cameraFiles ->
            runOnUiThread {
                findViewById<LinearLayout>(R.id.layout_loading).visibility = View.GONE
                updateSelectedIndex(cameraFiles)
                // 更新存储容量
                val mCurrentCapacity = String.format("%.2f", (mSelectedStorage.total - mSelectedStorage.free) / 1024.0)
                val mTotalStorage = String.format("%.2f", mSelectedStorage.total / 1024.0)
                val capacity = getString(R.string.storage_capacity, mCurrentCapacity, mTotalStorage)
                // Index 0 shows the plain name; any other index is appended, giving for example
                // "name 2".
                val storageName =
                    if (mSelectedStorage.index == 0) mSelectedStorage.name
                    else mSelectedStorage.name + " " + mSelectedStorage.index
                findViewById<TextView>(R.id.tv_current_storage).text = storageName
                findViewById<TextView>(R.id.tv_current_capacity).text = capacity
                // Remaining photo count and recording time are re-queried after every successful
                // page.
                queryLeftInfo()
                if (findViewById<SmartRefreshLayout>(R.id.refreshLayout).isLoading) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
                }
            }
        }
    }

    private fun modulePowerOn() = viewModel.modulePowerOn()

    private fun modulePowerOff() = viewModel.modulePowerOff()

    private fun initPopupMenu() {
        mPopupMenu = EasyPopup.create()
            .setContentView(this, R.layout.popup_menu_storage)
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setFocusAndOutsideEnable(true)
            .apply()
    }

    private fun initStorageListView() {
        mPopupMenu.findViewById<RecyclerView>(R.id.rv_storage_list).apply {
            layoutManager = LinearLayoutManager(this@AlbumActivity2).apply { orientation = LinearLayoutManager.VERTICAL }
            addItemDecoration(DividerItemDecoration(this@AlbumActivity2, DividerItemDecoration.VERTICAL))
            // Only storages with mounttype "nv" can be chosen. Tapping any other entry just closes
            // the popup.
            mStorageAdapter.itemClickCallback = { _, position, data ->
                if (data.mounttype == "nv") {
                    mStorageAdapter.setSelectedPosition(position)
                    mSelectedStorage = data
                    reloadListFile(mSelectedStorage.path)
                }
                mPopupMenu.dismiss()
            }
            adapter = mStorageAdapter
        }
    }

    private fun showPopupMenu() {
        mPopupMenu.showAsDropDown(findViewById(R.id.layout_show_popup_menu))
    }

    private fun checkPermission() {
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { hasPermission ->
            if (!hasPermission) {
                finish()
            }
        }
    }

    /**
     * A null or empty list shows the no-card layout. Because the loop body always returns, the
     * decision is taken from the first entry of the list alone.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStorageChangedEvent(storageEvent: StorageEvent) {
        if (storageEvent.storages != null) {
            if (storageEvent.storages?.size == 0) {
                showNoSdcard()
                return
            }
            // 判断是否是 U 盘或者 T-Flash
            for (storage in storageEvent.storages!!) {
                val type = storage.type
                if (storage.mounttype == "nv"
                    && (type == "sd" || type == "usb")
                ) {
                    if (findViewById<View>(R.id.layout_storage_no_sdcard).visibility == View.VISIBLE) {
                        findViewById<View>(R.id.layout_storage_no_sdcard).visibility = View.GONE
                    }

                    // The list is rebuilt and reloaded only when the storage count differs from
                    // what the popup already shows. Updates with the same count leave everything
                    // as it is.
                    if (storageEvent.storages?.size != mStorageAdapter.itemCount) {
                        dismissPopupMenu()
                        // initStorageList may replace this choice with the first usb entry.
                        mSelectedStorage = storage
                        initStorageList(storageEvent.storages!!)
                        refreshUI(mSelectedStorage.path)
                        reloadListFile(mSelectedStorage.path)
                    }
                } else {
                    showNoSdcard()
                }
                return
            }
        } else {
            showNoSdcard()
        }
    }

    private fun dismissPopupMenu() {
        if (mPopupMenu.isShowing) mPopupMenu.dismiss()
    }

    /**
     * Resets the page to its empty state: closes the popup and dialog, and clears the viewModel
     * files and both adapters.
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
     * Preselects the first storage of type "usb"; for example, [sd, usb] selects position 1. If
     * there is no usb entry, the selected position and mSelectedStorage stay as they were.
     */
    private fun initStorageList(storages: ArrayList<Storage>) {
        mStorageAdapter.clearData()
        for (i in storages.indices) {
            if (storages[i].type != "usb") continue
            // 默认选中 U 盘
            mStorageAdapter.setSelectedPosition(i)
            mSelectedStorage = storages[i]
            break
        }
        mStorageAdapter.addData(storages)
    }

    /**
     * The request runs on the io scheduler and results are delivered on the main thread. Each
     * emission rebuilds the storage list and starts a new file listing.
     */
    private fun initStorageItem() {
        ProCameraApi.oscState().toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<PollingResponse> {
                override fun onSubscribe(d: Disposable) {
                    mStateDisposable = d
                }

                override fun onNext(response: PollingResponse) {
                    // When externalDev is absent, mStorages keeps its previous content, and
                    // initStorageList below still repopulates the popup from it.
                    if (response.state?.externalDev != null) {
                        mStorages.clear()
                        response.state?.externalDev?.entries?.forEach { entity ->
                            val storage = Storage(
                                entity.index, entity.type!!, entity.path!!, entity.name!!,
                                entity.free, entity.total, entity.test, entity.mounttype
                            )
                            // 获取当前 path
                            if (entity.mounttype == "nv") {
                                // If several entries are "nv", the last one wins here, until
                                // initStorageList possibly picks a usb entry instead.
                                viewModel.currentPath = entity.path!!
                                mSelectedStorage = storage
                            }
                            mStorages.add(storage)
                        }
                    }
                    initStorageList(mStorages)
                    // No storage was ever selected, so there is nothing to list.
                    if (!this@AlbumActivity2::mSelectedStorage.isInitialized) {
                        showNoSdcard()
                        return
                    }
                    // Reset from mSelectedStorage, because it can differ from the "nv" path set in
                    // the loop.
                    viewModel.currentPath = mSelectedStorage.path
                    Timber.i("listFilesAsync initStorage")
                    viewModel.listFilesAsync()
                }

                override fun onError(e: Throwable) {
                    // A failed state request is turned into a DisconnectEvent on the bus.
                    EventBus.getDefault().post(DisconnectEvent())
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Hides the no-card layout and closes the page.
     */
    fun onStorageInsertOk(view: View) {
        findViewById<View>(R.id.layout_storage_no_sdcard).visibility = View.GONE
        finish()
    }

    /**
     * 重新加载文件列表
     */
    private fun reloadListFile(currentPath: String) {
        Timber.i("currentPath=$currentPath")
        // refreshUI clears the adapter, so the next results are all treated as new rows by
        // updateSelectedIndex.
        refreshUI(currentPath)
        viewModel.listFilesAsync()
    }

    /**
     * 刷新列表
     */
    private fun refreshUI(currentPath: String) {
        findViewById<LinearLayout>(R.id.layout_loading).visibility = View.VISIBLE
        adapter.clearData()
        viewModel.refreshFiles(currentPath)
    }

    /**
     * Uses fixed picture and record parameters. The answers arrive asynchronously through
     * viewModel.leftPhoto and viewModel.leftTime.
     */
    internal fun queryLeftInfo() {
        val normalPanoParam =
            PictureParam.Factory.normalParam2(Mime.JPEG, StitchingOptions.Mode.PANO, false, 0, null)
        val recordStereoParam = RecordParam.Factory.normalParam2(
            StitchingOptions.Mode.STEREO,
            2400, 3200, 3840, 3840, 60,
            0f, 0, false,
            null
        )
        viewModel.queryLeftInfo(normalPanoParam, recordStereoParam)
    }

    private fun observePhotoCount() {
        viewModel.leftPhoto.observe(this, androidx.lifecycle.Observer<Int> {
            leftPhoto = it.toString()
            val currentTip = getString(R.string.storage_capacity_tips, leftTime, leftPhoto)
            Timber.i("photo currentTip: $currentTip")
            findViewById<TextView>(R.id.tv_current_tips).text = currentTip

        })
    }

    private fun observeRecordLeftTime() {
        viewModel.leftTime.observe(this, androidx.lifecycle.Observer<Int> {
            // A null value is shown as zero seconds.
            leftTime = formatSecondToString(it?.toLong() ?: 0)
            val currentTip = getString(R.string.storage_capacity_tips, leftTime, leftPhoto)
            Timber.i("record currentTip: $currentTip")
            findViewById<TextView>(R.id.tv_current_tips).text = currentTip
        })
    }

    /**
     * Appends only files whose dir is not already loaded, and gives each one a map entry after the
     * existing ones. For example, with 20 rows and 20 map entries, a page of 20 containing 2 known
     * dirs adds 18 rows at keys 20 to 37, each set to mIsSelectedAll.
     */
    internal fun updateSelectedIndex(cameraFiles: ArrayList<CameraFile>) {
        // Relies on the map holding one entry per loaded row, keyed from 0.
        val startIndex = adapter.mSelectedMap.size

        val incrementFileList = arrayListOf<CameraFile>()
        val dirs = adapter.mDatas.map { it.dir }
        cameraFiles.forEach {
            if (!dirs.contains(it.dir)) {
                incrementFileList.add(it)
            }
        }

        // 设置新增 item
        incrementFileList.forEachIndexed { index, cameraFile ->
            adapter.mSelectedMap[startIndex + index] = mIsSelectedAll
            if (mIsSelectedAll) mSelectedDatas.add(cameraFile)
        }

        adapter.addData(incrementFileList)
    }

    private fun initRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager

        // Outside select mode a tap opens the folder; inside select mode it toggles the row.
        adapter.itemClickCallback = { _, i, cameraFile ->
            if (!isSelectMenuShowing()) {
                goToAlbumDetails(cameraFile)
            } else {
                select(i, cameraFile)
            }
        }

        // A long press enters select mode if needed and toggles the pressed row.
        adapter.itemLongClickCallback = { _, i, cameraFile ->
            if (!isSelectMenuShowing()) showSelectMenu()
            select(i, cameraFile)
        }

        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        // Pull-to-refresh is off. Paging goes through loadMore, whose result ends in
        // getFilesSuccess or getFilesFail, and both of those stop the load-more spinner.
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setEnableRefresh(false)
        findViewById<SmartRefreshLayout>(R.id.refreshLayout).setOnLoadmoreListener {
            viewModel.loadMore()
        }
    }

    /**
     * Positions without a map entry are ignored. Otherwise the flag flips, the row is redrawn, and
     * the file is added to or removed from mSelectedDatas.
     */
    private fun select(position: Int, cameraFile: CameraFile) {
        if (adapter.mSelectedMap[position] != null) {
            if (!adapter.mSelectedMap[position]!!) {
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

    /**
     * Marks every loaded row and sets mIsSelectedAll so that later pages arrive already selected.
     */
    private fun selectAll() {
        mIsSelectedAll = true
        mSelectedDatas.clear()
        adapter.mDatas.forEachIndexed { index, cameraFile ->
            adapter.mSelectedMap[index] = true
            mSelectedDatas.add(cameraFile)
        }
        adapter.notifyDataSetChanged()
        toggleDeleteIcon()
    }

    /**
     * Clears only rows currently marked true and removes their files from mSelectedDatas.
     */
    private fun cancelAll() {
        mIsSelectedAll = false
        adapter.mDatas.forEachIndexed { index, cameraFile ->
            if (adapter.mSelectedMap[index] != null && adapter.mSelectedMap[index]!!) {
                adapter.mSelectedMap[index] = false
                mSelectedDatas.remove(cameraFile)
            }
        }
        adapter.notifyDataSetChanged()
        toggleDeleteIcon()
    }

    /**
     * Only dir and type travel in the intent extras; the file list is handed over through
     * AlbumDetailsActivity.setFiles before the start.
     */
    private fun goToAlbumDetails(cameraFile: CameraFile) {
        val bundle = Bundle()
            .apply {
                putString("dir", cameraFile.dir)
                putString("type", cameraFile.type)
            }
        AlbumDetailsActivity.setFiles(cameraFile.fileInfos)
        Timber.i("size list =" + cameraFile.fileInfos.size)
        val intent = Intent(this@AlbumActivity2, AlbumDetailsActivity::class.java)
            .apply { putExtras(bundle) }
        startActivity(intent)
    }

    /**
     * Home finishes the activity, and the event is still passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false without calling super means the default back handling does not run
            // while the dialog is showing or while select mode is being closed.
            if (dialog?.isShowing == true) return false
            if (isSelectMenuShowing()) {
                // 隐藏多选布局
                hideSelectMenu()
                // 全不选中
                cancelAll()
                return false
            }
        } else {
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 多选
     */
    private fun showSelectMenu() {
        // Updates the icon first, so it matches a selection that may be left over from earlier.
        toggleDeleteIcon()
        findViewById<View>(R.id.layout_select_menu).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_select).visibility = View.GONE
    }

    /**
     * Shows the disabled icon exactly when nothing is selected.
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

    /**
     * Select mode has no flag of its own; it is read from the visibility of the menu layout.
     */
    private fun isSelectMenuShowing() = findViewById<View>(R.id.layout_select_menu).visibility == View.VISIBLE

    private fun showConfirmDialog() {
        val dialogView = getViewFromResId(R.layout.dialog_storage_file_delete)
        val mDelete = dialogView.findViewById<Button>(R.id.btn_delete)
        val mCancel = dialogView.findViewById<Button>(R.id.btn_cancel)
        val mDeleteTips = dialogView.findViewById<TextView>(R.id.tv_delete_tips)

        // With select-all on and no row deselected, the count comes from viewModel.fileDirs rather
        // than from the loaded rows, so it can be larger than what the list shows before every page is loaded.
        val size = if (mIsSelectedAll && adapter.mDatas.size == mSelectedDatas.size) viewModel.fileDirs.size else mSelectedDatas.size
        mDeleteTips.text = getString(R.string.confirm_to_delete_the_selected_content_pro2, size)

        dialog = getDialogPlus(dialogView)
        dialog?.show()

        // The loading overlay appears as soon as the dialog opens. Cancel hides it, while delete
        // leaves it up until the reload after deleteDirFinishedCallback reaches getFilesSuccess.
        findViewById<LinearLayout>(R.id.layout_loading).visibility = View.VISIBLE
        mDelete.setOnClickListener {
            dialog?.dismiss()
            // Same condition as the count shown above, so the dialog text and the deleted set
            // agree.
            if (mIsSelectedAll && adapter.mDatas.size == mSelectedDatas.size) {
                viewModel.deleteDir(viewModel.fileDirs.toTypedArray())
            } else {
                val paths = arrayListOf<String>()
                mSelectedDatas.forEach {
                    val dir = it.dir
                    Timber.i("dir=$dir")
                    paths.add(dir)
                }
                viewModel.deleteDir(paths.toTypedArray())
            }
        }
        mCancel.setOnClickListener {
            dialog?.dismiss()
            findViewById<LinearLayout>(R.id.layout_loading).visibility = View.GONE
        }
    }

    private fun showInfoDialog() {
        // The lambda passed below clears Constants.firstEnterAlbum, so later visits skip this
        // dialog.
        if (!Constants.firstEnterAlbum) return
        showInfoDialog(
            getString(R.string.first_enter_album_tips), getString(R.string.i_know), getString(R.string.do_not_remind_again),
            null, { Constants.firstEnterAlbum = false }, false
        )
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStateSyncEvent(stateEvent: StateEvent) {
        // On each state sync, the delete result is fetched only when a delete is pending and its
        // sequence id appears in ProCamera.msgIds.
        val msgId = viewModel.deleteSequenceId
        if (msgId != null && ProCamera.msgIds?.contains(msgId) == true) {
            viewModel.getResult()
        }
    }

    override fun onDestroy() {
        // Stops the oscState subscription before releasing the adapter and viewModel, then powers
        // the module off under the same idle check used in onCreate.
        mStateDisposable?.dispose()
        adapter.destroy()
        viewModel.destroy()
        if (ProCameraApi.isCameraIdle()) modulePowerOff()
        super.onDestroy()
    }

    @Suppress("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDisconnectEvent(disconnectEvent: DisconnectEvent) {
        // 断开连接时不退出文件页面
        dismissPopupMenu()
    }

}
