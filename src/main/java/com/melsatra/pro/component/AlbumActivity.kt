/*
 * Lists the files on the camera's SD or USB storage, lets the user switch between the two tabs,
 * select and delete entries, open an entry's details and run a storage speed test. initTab queries
 * ProCamera.oscState, fills Constants.sdStorage and usbStorage from the reply, picks a path and
 * tab, then chains viewModel.listFiles, process and parseXml into the shared fileObserver. Storage
 * events from the event bus re-run initSd, initUsb and initEmptyUI, which move the selected tab
 * and reload when a device appears or goes. Selection lives in adapter.mSelectedMap,
 * mSelectedDatas and mIsSelectedAll, which must change together; the delete callback resets all
 * three.
 */
package com.melsatra.pro.component

import android.Manifest
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.Button
import com.melsatra.pro.R
import com.melsatra.pro.Constants
import com.melsatra.pro.adapter.AlbumAdapter
import com.melsatra.pro.api.ProCamera
import com.melsatra.pro.bus.event.StorageEvent
import com.melsatra.pro.component.base.BaseActivity
import com.melsatra.pro.databinding.ActivityAlbumBinding
import com.melsatra.pro.model.CameraFile
import com.melsatra.pro.model.Storage
import com.melsatra.pro.viewmodel.AlbumViewModel
import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.ResponseState
import com.melsatra.prosdk.api.bean.ListFileParam
import com.melsatra.prosdk.api.bean.StorageSpeedTestParam
import com.melsatra.prosdk.api.entity.ErrorEntity
import com.melsatra.prosdk.api.entity.MessageResult
import com.melsatra.prosdk.api.polling.PollingResponse
import com.changjiashuai.modalview.ModalView
import com.changjiashuai.modalview.exts.getViewFromResId
import com.google.gson.Gson
import com.tapadoo.alerter.Alerter
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_album.*
import kotlinx.android.synthetic.main.dialog_storage_file_delete.view.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class AlbumActivity: BaseActivity() {
    
    /**
     * Page index passed to viewModel.parseXml; reloadListFile sets it back to 0 so a new storage
     * starts from its first page.
     */
    var currentPage = 0
    /**
     * Set by selectAll and cleared by cancelAll and the delete callback; showConfirmDialog reads
     * it, together with a size check, to decide between deleting viewModel.fileDirs and deleting
     * only the selected dirs.
     */
    var mIsSelectedAll = false
    
    private lateinit var binding: ActivityAlbumBinding
    /**
     * Holds the loaded items in mDatas and their selected flags in mSelectedMap, keyed by list
     * position.
     */
    val adapter: AlbumAdapter = AlbumAdapter()
    lateinit var viewModel: AlbumViewModel
    /**
     * Lets updateSelectedTab pick a tab only on the first state query; later calls leave the
     * user's tab alone.
     */
    private var isFirstRequest = true
    /**
     * Items the user has picked, in pick order; a separate list from adapter.mDatas that select,
     * selectAll and cancelAll keep in step with mSelectedMap.
     */
    var mSelectedDatas: ArrayList<CameraFile> = arrayListOf()
    /**
     * Kept so onKeyDown can tell whether the delete confirmation is still on screen.
     */
    private var modalView: ModalView? = null
    /**
     * One subscriber shared by the first listing in initTab and by every reloadListFile.
     */
    private val fileObserver = AlbumFileObserver(this)
    /**
     * Subscription of the latest list request, captured in doOnSubscribe so the next reload can
     * dispose it first.
     */
    private var listDisposable: Disposable? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityAlbumBinding>(this, R.layout.activity_album)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        
        // If the user refuses storage write permission, the activity closes.
        RxPermissions(this).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { isGranted ->
                    if (!isGranted) {
                        finish()
                    }
                }
        
        // The callback runs once a delete has finished: it leaves selection mode, clears all three
        // pieces of selection state, reloads the tab that is selected and shows a success banner.
        viewModel = AlbumViewModel(this).apply {
            deleteDirFinishedCallback = {
                hideSelectMenu()
                mIsSelectedAll = false
                mSelectedDatas.clear()
                adapter.mSelectedMap.clear()
                
                when {
                    // Only the selected tab is reloaded; if no tab is selected or its storage is
                    // null, the list is not refreshed.
                    layout_sd.isSelected -> {
                        if (Constants.sdStorage != null) {
                            reloadListFile(Constants.sdStorage!!.path)
                        }
                    }
                    layout_usb.isSelected -> {
                        if (Constants.usbStorage != null) {
                            reloadListFile(Constants.usbStorage!!.path)
                        }
                    }
                }
                
                Alerter.create(this@AlbumActivity)
                        .setText(R.string.delete_dir_success)
                        .setBackgroundColorRes(R.color.christi)
                        .show()
            }
        }
        binding.viewModel = viewModel
        
        // Tab listeners and the list are in place before initTab issues the first request.
        initTabListener()
        initRecyclerView()
        
        // 显示加载
        layout_loading.visibility = View.VISIBLE
        
        // Fetches the storage state and the first page of files for the chosen storage.
        initTab()
        
        // 点击图标, 显示存储卡测速弹窗
        iv_speed_test.setOnClickListener {
            layout_speed_test.visibility = View.VISIBLE
        }
        
        // 点击图标, 显示选择视窗
        iv_select.setOnClickListener {
            showSelectMenu()
        }
        
        // 点击图标, 隐藏选择视窗, 同时清空选中数据
        iv_close_select_menu.setOnClickListener {
            hideSelectMenu()
            cancelAll()
        }
        
        // 点击图标, 全选或取消全选
        iv_select_all.setOnClickListener {
            when {
                // Acts as a toggle based on counts: with 10 items loaded and 10 selected it clears
                // the selection; with 10 loaded and 3 selected it selects all.
                adapter.mDatas.size == mSelectedDatas.size -> cancelAll()
                else -> selectAll()
            }
        }
        
        // 点击图标, 显示删除确认弹窗
        iv_delete_all.setOnClickListener {
            // The confirmation dialog opens only when at least one item is selected.
            if (mSelectedDatas.size > 0) {
                showConfirmDialog()
            }
        }
    }
    
    /**
     * Delivered on the main thread. Each init method acts only when its device's present state
     * differs from its tab's enabled flag, so repeated events with no change do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStorageChangedEvent(storageEvent: StorageEvent) {
        initSd()
        initUsb()
        initEmptyUI()
    }
    
    /**
     * With neither storage present, the no-card panel is shown and both the view model and the
     * adapter are emptied, so no stale list stays on screen.
     */
    private fun initEmptyUI() {
        when {
            Constants.isSD() || Constants.isUsb() -> {
                layout_storage_no_sdcard.visibility = View.GONE
            }
            else -> {
                layout_storage_no_sdcard.visibility = View.VISIBLE
                viewModel.clearFiles()
                adapter.clearData()
            }
        }
    }
    
    /**
     * Runs only on a change in USB presence. It refreshes the label and capacity text, then moves
     * the selection: a removed USB tab that was selected falls back to SD and reloads it. If USB
     * became available while SD is not selected, USB is selected, but a reload starts here only
     * when there is no SD storage.
     */
    private fun initUsb() {
        // USB 状态是否变化
        if (layout_usb.isEnabled != Constants.isUsb()) {
            layout_usb.isEnabled = Constants.isUsb()
            // 更新
            toggleUSBTab()
            
            Timber.i("usb enabled=${layout_usb.isEnabled}")
            Timber.i("usb enabled=${Constants.usbStorage}")
            if (Constants.usbStorage != null) {
                // Values are divided by 1024 and printed with two decimals: total 61440 and free
                // 20480 give used "40.00" and total "60.00".
                val usbUsed = String.format("%.2f", (Constants.usbStorage!!.total - Constants.usbStorage!!.free) / 1024.0)
                val usbTotal = String.format("%.2f", Constants.usbStorage!!.total / 1024.0)
                tv_usb.text = Constants.usbStorage!!.name
                tv_usb_capacity.text = getString(R.string.storage_capacity, usbUsed, usbTotal)
            }
            
            // 如果 USB 被拔出并且选中, 切换到 SD 卡
            if (!layout_usb.isEnabled && layout_usb.isSelected) {
                layout_usb.isSelected = false
                if (Constants.sdStorage != null) {
                    // 切换到 SD 卡
                    layout_sd.isSelected = true
                    reloadListFile(Constants.sdStorage!!.path)
                }
            }
            
            // 如果 USB 可用并且 SD 卡没有选中
            if (layout_usb.isEnabled && !layout_sd.isSelected) {
                layout_usb.isSelected = true
                // With SD also present, the tab is marked but no listing is started here.
                if (Constants.sdStorage == null && Constants.usbStorage != null) {
                    reloadListFile(Constants.usbStorage!!.path)
                }
            }
        }
    }
    
    /**
     * Mirror of initUsb for the SD tab, with USB as the fallback when a selected SD card goes
     * away.
     */
    private fun initSd() {
        // SD 卡状态是否变化
        if (layout_sd.isEnabled != Constants.isSD()) {
            layout_sd.isEnabled = Constants.isSD()
            // 更新
            toggleSDTab()
            
            Timber.i("sd enabled=${Constants.sdStorage}")
            if (Constants.sdStorage != null) {
                val sdUsed = String.format("%.2f", (Constants.sdStorage!!.total - Constants.sdStorage!!.free) / 1024.0)
                val sdTotal = String.format("%.2f", Constants.sdStorage!!.total / 1024.0)
                tv_sd.text = Constants.sdStorage!!.name
                tv_sd_capacity.text = getString(R.string.storage_capacity, sdUsed, sdTotal)
            }
            
            // 如果 SD 卡被拔出并且选中, 切换到 USB
            if (!layout_sd.isEnabled && layout_sd.isSelected) {
                layout_sd.isSelected = false
                if (Constants.usbStorage != null) {
                    layout_usb.isSelected = true
                    // 切换 USB
                    reloadListFile(Constants.usbStorage!!.path)
                }
            }
            
            // 如果 SD 卡可用并且 USB 没有选中
            if (layout_sd.isEnabled && !layout_usb.isSelected) {
                layout_sd.isSelected = true
                // A reload starts here only when USB is absent; with both present, only the tab
                // flag is set.
                if (Constants.sdStorage != null && Constants.usbStorage == null) {
                    reloadListFile(Constants.sdStorage!!.path)
                }
            }
        }
    }
    
    /**
     * 获取卡槽信息
     * 并获取初始目录的文件列表
     */
    private fun initTab() {
        // The reply is handled on an io thread because of the observeOn before flatMap. Each
        // external device entry updates Constants, then the path and tab are chosen before
        // viewModel.listFiles() is called. The reply goes through process and
        // parseXml(currentPage), and the resulting page is delivered to fileObserver on the main
        // thread.
        ProCamera.oscState()
                .observeOn(Schedulers.io())
                .flatMap { state ->
                    // 根据返回的状态信息, 设置 SD, USB 状态
                    state.state?.externalDev?.entries?.forEach { entity ->
                        initStorage(entity)
                    }
                    // 更新当前路径
                    updateCurrentStoragePath()
                    // 刷新 UI
                    updateSelectedTab()
                    // viewModel.currentPath has already been set by updateCurrentStoragePath when
                    // this call is made.
                    viewModel.listFiles()
                }
                .flatMap { Single.just(viewModel.process(it)) }
                .flatMap { Single.just(viewModel.parseXml(currentPage)) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { listDisposable = it }
                .subscribe(fileObserver)
        
    }
    
    /**
     * Only the types "sd" and "usb" are stored; a null type or any other type is ignored. For
     * those two types, type, path and name are read with !!, so each must be non-null.
     */
    private fun initStorage(entity: PollingResponse.StateEntity.ExternalDevEntity.EntriesEntity) {
        entity.type?.let {
            when (it) {
                "sd" -> {
                    Constants.sdStorage = Storage(entity.type!!, entity.path!!, entity.name!!, entity.free, entity.total, entity.test)
                }
                "usb" -> {
                    Constants.usbStorage = Storage(entity.type!!, entity.path!!, entity.name!!, entity.free, entity.total, entity.test)
                }
            }
        }
    }
    
    /**
     * 根据 SD / USB 状态信息, 更新查询路径
     */
    private fun updateCurrentStoragePath() {
        // USB wins when both exist: only USB or both gives the USB path, only SD gives the SD
        // path, and with neither, currentPath keeps its old value.
        when {
            Constants.sdStorage == null && Constants.usbStorage != null -> viewModel.currentPath = Constants.usbStorage!!.path
        }
        when {
            Constants.sdStorage != null && Constants.usbStorage == null -> viewModel.currentPath = Constants.sdStorage!!.path
        }
        when {
            Constants.sdStorage != null && Constants.usbStorage != null -> viewModel.currentPath = Constants.usbStorage!!.path
        }
    }
    
    /**
     * 更新选中的 Tab
     */
    private fun updateSelectedTab() {
        // Posted to the UI thread because initTab calls it from an io thread. It marks the same
        // tab whose path updateCurrentStoragePath chose, with USB preferred when both exist.
        runOnUiThread {
            // 控制指定 Tab 被选中
            if (isFirstRequest) {
                isFirstRequest = false
                when {
                    Constants.sdStorage == null && Constants.usbStorage != null -> layout_usb.isSelected = true
                }
                when {
                    Constants.sdStorage != null && Constants.usbStorage == null -> {
                        layout_sd.isSelected = true
                    }
                }
                when {
                    Constants.sdStorage != null && Constants.usbStorage != null -> {
                        layout_usb.isSelected = true
                    }
                }
            }
        }
    }
    
    // ------------------------------ speed test  ------------------------------
    
    /**
     * 存储卡测速
     */
    private fun storageSpeedTest() {
        // Zips the speed-test request for the current path with StorageSpeedTestSource through
        // StorageSpeedTestCombiner, then maps with StorageSpeedTestMapper. Only a DONE reply whose
        // name is GET_RESULT is examined for a result; ERROR and EXCEPTION replies have their
        // error JSON parsed with Gson and passed to the view model.
        Single.zip(
                ProCamera.storageSpeedTest(StorageSpeedTestParam(viewModel.currentPath)),
                StorageSpeedTestSource,
                StorageSpeedTestCombiner)
                .flatMap(StorageSpeedTestMapper)
                .compose(ProCamera.singleIoMain())
                .subscribe(object : SingleObserver<CameraResponse> {
                    override fun onSuccess(response: CameraResponse) {
                        Timber.i("storageTest=$response")
                        when {
                            response.state == ResponseState.DONE.toString() -> {
                                when {
                                    response.name == CameraRequest.Command.GET_RESULT.toString() -> processStorageTest(response)
                                    else -> {
                                    }
                                }
                            }
                            response.state == ResponseState.ERROR.toString() -> viewModel.error(Gson().fromJson(response.error, ErrorEntity::class.java))
                            response.state == ResponseState.EXCEPTION.toString() -> viewModel.exception(Gson().fromJson(response.error, ErrorEntity::class.java))
                        }
                    }
                    
                    override fun onError(e: Throwable) {
                        Timber.e("onError=$e")
                        // A stream failure hides the testing overlay without showing either result
                        // panel.
                        layout_speed_testing.visibility = View.GONE
                    }
                    
                    override fun onSubscribe(d: Disposable) {
                        Timber.i("onSubscribe=$d")
                    }
                })
    }
    
    /**
     * Reads the first entry of res_array from the results JSON. DONE shows the success panel.
     * ERROR or EXCEPTION sets the failure text, then shows the failure panel. Any other state, or
     * a null entry, leaves the panels unchanged.
     */
    fun processStorageTest(cameraResponse: CameraResponse) {
        val storageTestResult = Gson().fromJson(cameraResponse.results, MessageResult::class.java)
        val result = storageTestResult.res_array?.get(0)
        if (result != null) {
            Timber.i("processStorageTest before=${result.results}")
            val resultState: String? = result.results?.state
            if (resultState == ResponseState.DONE.toString()) {
                showSuccessOrFailed(true)
            } else
            if (resultState == ResponseState.ERROR.toString() || resultState == ResponseState.EXCEPTION.toString()) {
                // Known codes map to fixed strings. Example: "-434" shows
                // storage_speed_insufficient, while an unlisted code shows the error's own
                // description. With no code at all, storage_speed_insufficient is used.
                result.results?.error?.code?.let {
                    when (it) {
                        "-432" -> tv_speed_test_failed.setText(R.string.no_storage_space_left)
                        "-434" -> tv_speed_test_failed.setText(R.string.storage_speed_insufficient)
                        "-433" -> tv_speed_test_failed.setText(R.string.storage_speed_433)
                        "-431" -> tv_speed_test_failed.setText(R.string.storage_speed_431)
                        "-430" -> tv_speed_test_failed.setText(R.string.storage_speed_430)
                        else -> tv_speed_test_failed.setText(result.results?.error?.description)
                    }
                } ?: tv_speed_test_failed.setText(R.string.storage_speed_insufficient)
                showSuccessOrFailed(false)
            }
        }
        
    }
    
    /**
     * Both outcomes hide the testing overlay first, so exactly one result panel replaces it.
     */
    private fun showSuccessOrFailed(isSuccess: Boolean) {
        when {
            isSuccess -> {
                layout_speed_testing.visibility = View.GONE
                layout_speed_test_success.visibility = View.VISIBLE
            }
            else -> {
                layout_speed_testing.visibility = View.GONE
                layout_speed_test_failed.visibility = View.VISIBLE
            }
        }
    }
    
    /**
     * The test starts only when ProCamera reports camera state 0 or 8. In any other state the
     * prompt closes and a warning banner appears instead.
     */
    fun onStorageSpeedTest(view: View) {
        when {
            ProCamera.getCameraState().currentCameraState == 0
                    || ProCamera.getCameraState().currentCameraState == 8 -> {
                layout_speed_test.visibility = View.GONE
                layout_speed_testing.visibility = View.VISIBLE
                
                // 进行测速
                storageSpeedTest()
            }
            else -> {
                layout_speed_test.visibility = View.GONE
                Alerter.create(this)
                        .setText(R.string.speed_test_tips)
                        .setBackgroundColorRes(R.color.error_color)
                        .show()
            }
        }
    }
    
    fun onStorageSpeedTestCancel(view: View) {
        layout_speed_test.visibility = View.GONE
    }
    
    fun onStorageSpeedTestFailed(view: View) {
        layout_speed_test_failed.visibility = View.GONE
    }
    
    fun onStorageSpeedTestSuccess(view: View) {
        layout_speed_test_success.visibility = View.GONE
    }
    
    /**
     * Closes the no-card panel and leaves the activity.
     */
    fun onStorageInsertOk(view: View) {
        layout_storage_no_sdcard.visibility = View.GONE
        finish()
    }
    
    // ------------------------------ file list ------------------------------
    
    private fun reloadListFile(currentPath: String) {
        // Resets everything tied to the previous storage (directory list, path, page, view model
        // files and adapter data), then lists currentPath into the same fileObserver as the first
        // load.
        Timber.i("currentPath=$currentPath")
        Timber.i("sdStorage=${Constants.sdStorage}")
        Timber.i("usbStorage=${Constants.usbStorage}")
        viewModel.fileDirs.clear()
        viewModel.currentPath = currentPath
        // 显示加载
        layout_loading.visibility = View.VISIBLE
        // 加载初始页面
        currentPage = 0
        // 清空数据源
        viewModel.clearFiles()
        adapter.clearData()
        // 获取文件列表
        listDisposable?.dispose()
        // The earlier list subscription is disposed first, so a slower reply for the old path is
        // not delivered after the switch.
        ProCamera
                .listFiles(ListFileParam(currentPath))
                .flatMap { response -> Single.just(viewModel.process(response)) }
                .flatMap { Single.just(viewModel.parseXml(currentPage)) }
                .compose(ProCamera.singleIoMain())
                .doOnSubscribe { listDisposable = it }
                .subscribe(fileObserver)
    }
    
    /**
     * Copies the tab's enabled flag to its texts, so initSd sets layout_sd.isEnabled before
     * calling this.
     */
    @Synchronized
    fun toggleSDTab() {
        tv_sd.isEnabled = layout_sd.isEnabled
        tv_sd_capacity.isEnabled = layout_sd.isEnabled
    }
    
    /**
     * Same as toggleSDTab for the USB texts.
     */
    @Synchronized
    fun toggleUSBTab() {
        tv_usb.isEnabled = layout_usb.isEnabled
        tv_usb_capacity.isEnabled = layout_usb.isEnabled
    }
    
    /**
     * Tab clicks are ignored in selection mode and when the storage is null, so positions in
     * mSelectedMap always refer to the list on screen.
     */
    private fun initTabListener() {
        // 监听 sd tab
        layout_sd.setOnClickListener {
            if (!isSelectMenuShowing() && Constants.sdStorage != null) {
                layout_usb.isSelected = false
                layout_sd.isSelected = true
                Timber.i("sd click")
                reloadListFile(Constants.sdStorage!!.path)
            }
        }
        
        // 监听 usb tab
        layout_usb.setOnClickListener {
            if (!isSelectMenuShowing() && Constants.usbStorage != null) {
                layout_sd.isSelected = false
                layout_usb.isSelected = true
                Timber.i("usb click")
                reloadListFile(Constants.usbStorage!!.path)
            }
        }
    }
    
    private fun initRecyclerView() {
        // LayoutManager
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager
        // Adapter item 点击
        adapter.setItemClickCallback { _, position, item ->
            if (!isSelectMenuShowing()) {
                goToAlbumDetails(item)
            } else {
                select(position, item)
            }
        }
        // Adapter item 长按
        adapter.setItemLongClickCallback { _, position, item ->
            if (!isSelectMenuShowing()) {
                showSelectMenu()
            }
            select(position, item)
        }
        
        recyclerView.adapter = adapter
        
        // 加载更多
        refreshLayout.setEnableRefresh(false)
        refreshLayout.setOnLoadmoreListener(AlbumLoadmoreListener(this))
    }
    
    
    /**
     * 选择 item
     * 在选中 item 的同时, 修改 adapter 中的 [AlbumAdapter.mSelectedMap]
     */
    private fun select(position: Int, item: CameraFile) {
        // Toggles only positions that already have an entry in mSelectedMap; a position without
        // one stays unselected and mSelectedDatas is untouched. Example: map[2] false becomes true
        // and the item is appended; a second tap sets it false and removes the item.
        val isSelected = adapter.mSelectedMap[position]
        isSelected?.let {
            when {
                !it -> {
                    adapter.mSelectedMap[position] = true
                    adapter.notifyItemChanged(position)
                    mSelectedDatas.add(item)
                }
                else -> {
                    adapter.mSelectedMap[position] = false
                    adapter.notifyItemChanged(position)
                    mSelectedDatas.remove(item)
                }
            }
        }
        Timber.i("select: mSelectedDatas=$mSelectedDatas")
        toggleDeleteIcon()
    }
    
    /**
     * 全选
     * 在选中所有 item 的同时, 修改 adapter 中的 [AlbumAdapter.mSelectedMap]
     * [mSelectedDatas] 和 [AlbumAdapter.mDatas] 不是同一个对象, 全选状态由 [mIsSelectedAll] 记录
     */
    private fun selectAll() {
        // Rebuilds mSelectedDatas from scratch, so pressing select-all again adds no duplicates,
        // then redraws the whole list.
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
     * 清空选择
     * 同时, 清空 adapter 中的 [AlbumAdapter.mSelectedMap]
     */
    private fun cancelAll() {
        mIsSelectedAll = false
        // Only positions marked true are cleared, and mSelectedDatas.remove finds each item
        // through CameraFile equality.
        adapter.mDatas.forEachIndexed { index, cameraFile ->
            val isSelected = adapter.mSelectedMap[index]
            isSelected?.let {
                if (it) {
                    adapter.mSelectedMap[index] = false
                    mSelectedDatas.remove(cameraFile)
                }
            }
        }
        adapter.notifyDataSetChanged()
        toggleDeleteIcon()
    }
    
    private fun goToAlbumDetails(item: CameraFile) {
        // Directory and type go in the bundle, but the file list is handed over by assigning
        // AlbumDetailsActivity.files before the start.
        val intent = Intent(this, AlbumDetailsActivity::class.java).apply {
            with(Bundle()) {
                putString("dir", item.dir)
                putString("type", item.type)
                AlbumDetailsActivity.files = item.fileInfos
                Timber.i("size list =${item.fileInfos.size}")
                putExtras(this)
            }
        }
        startActivity(intent)
    }
    
    /**
     * The toolbar Up arrow closes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when(item?.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }
    
    /**
     * Back is swallowed while a speed test runs or the delete dialog is showing. In selection
     * mode, Back leaves the mode and clears the selection instead of closing. Returning false
     * without calling super keeps the default back handling from running.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            when {
                // 测速中不响应销毁事件
                layout_speed_testing.visibility == View.VISIBLE -> return false
                
                // 显示弹窗时不响应销毁事件
                modalView != null && modalView!!.isShowing -> return false
                
                // 显示选择窗时, 不响应销毁事件
                // 返回时应该隐藏选择窗, 并清空选择
                isSelectMenuShowing() -> {
                    hideSelectMenu()
                    cancelAll()
                    return false
                }
                else -> return super.onKeyDown(keyCode, event)
            }
        } else {
            return super.onKeyDown(keyCode, event)
        }
    }
    
    /**
     * Entering selection mode swaps the select icon for the menu; hideSelectMenu reverses both.
     */
    private fun showSelectMenu() {
        toggleDeleteIcon()
        layout_select_menu.visibility = View.VISIBLE
        iv_select.visibility = View.GONE
    }
    
    /**
     * The icon looks disabled while nothing is selected; the click handler separately refuses to
     * open the dialog in that case.
     */
    private fun toggleDeleteIcon() {
        when {
            mSelectedDatas.isEmpty() -> iv_delete_all.setImageResource(R.mipmap.album_ic_delete_disabled)
            else -> iv_delete_all.setImageResource(R.mipmap.album_ic_delete_n)
        }
    }
    
    private fun hideSelectMenu() {
        layout_select_menu.visibility = View.GONE
        iv_select.visibility = View.VISIBLE
    }
    
    /**
     * Selection mode is defined only by this menu's visibility; tab clicks, item clicks and Back
     * all check it.
     */
    private fun isSelectMenuShowing(): Boolean {
        return layout_select_menu.visibility == View.VISIBLE
    }
    
    /**
     * Builds the delete confirmation from its layout and keeps it in modalView. Resetting the
     * selection and reloading happen in the deleteDirFinishedCallback set in onCreate, not here.
     */
    private fun showConfirmDialog() {
        val customInflater = getViewFromResId(R.layout.dialog_storage_file_delete)
        val btnDelete: Button = customInflater.btn_delete
        val btnCancel: Button = customInflater.btn_cancel
        
        modalView = ModalView(this)
                .with(ConfirmDialogContent(customInflater))
        modalView?.show()
        btnDelete.setOnClickListener {
            modalView?.dismiss()
            // Example: with 20 items loaded, select-all and no changes sends every path in
            // viewModel.fileDirs. Select-all followed by one deselect leaves 19 of 20 selected, so
            // only those 19 dirs are sent.
            if (mIsSelectedAll && adapter.mDatas.size == mSelectedDatas.size) {
                viewModel.deleteDir(viewModel.fileDirs.toTypedArray())
            } else {
                val list = arrayListOf<String>()
                mSelectedDatas.forEach { cameraFile ->
                    Timber.i("dir=${cameraFile.dir}")
                    list.add(cameraFile.dir)
                }
                viewModel.deleteDir(list.toTypedArray())
            }
        }
        btnCancel.setOnClickListener {
            modalView?.dismiss()
        }
    }
    
}
