/*
 * Lists the camera's stored files, grouped by directory, for an SD tab and a USB tab, with
 * multi-select deletion and a storage speed test. onCreate wires the views and the view-model
 * callbacks. initTab reads the camera state once, chooses the current path and tab, and calls
 * viewModel.listFiles. Each page of files comes back through getFilesSuccess and is appended by
 * updateSelectedIndex. Selection state lives in three places that must move together:
 * mSelectedDatas, adapter.mSelectedMap (index to flag) and mIsSelectedAll. The speed test chains a
 * test request into a getResult call and reports through overlay panels.
 */
package com.melsatra.pro.ui.component.pro1

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.pro.R
import com.melsatra.pro.base.bus.event.DisconnectEvent
import com.melsatra.pro.base.bus.event.StorageEvent
import com.melsatra.pro.base.extensions.getDialogPlus
import com.melsatra.pro.base.extensions.getViewFromResId
import com.melsatra.pro.databinding.ActivityAlbumBinding
import com.melsatra.pro.manager.camera.ProCamera
import com.melsatra.pro.manager.camera.ProCameraApi
import com.melsatra.pro.manager.interact.StorageSpeedTestInteract
import com.melsatra.pro.model.bean.CameraFile
import com.melsatra.pro.ui.adapter.AlbumAdapter
import com.melsatra.pro.ui.component.AlbumDetailsActivity
import com.melsatra.pro.ui.component.base.BaseActivity
import com.melsatra.pro.viewmodel.AlbumViewModel
import com.melsatra.prosdk.api.CameraRequest
import com.melsatra.prosdk.api.CameraResponse
import com.melsatra.prosdk.api.bean.ResultParam
import com.melsatra.prosdk.api.bean.StorageSpeedTestParam
import com.melsatra.prosdk.api.entity.ErrorEntity
import com.melsatra.prosdk.api.entity.MessageResult
import com.melsatra.prosdk.api.polling.PollingResponse
import com.melsatra.prosdk.api.service.ResponseState
import com.google.gson.Gson
import com.orhanobut.dialogplus.DialogPlus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.tapadoo.alerter.Alerter
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

class AlbumActivity : BaseActivity() {

    private lateinit var binding: ActivityAlbumBinding
    private lateinit var viewModel: AlbumViewModel
    /**
     * The adapter owns the shown list (mDatas) and mSelectedMap, whose keys are positions in that
     * list; the selection code here reads and writes both directly.
     */
    private val adapter = AlbumAdapter()
    /**
     * Lets updateSelectedTab pick a default tab only on its first run, so later calls never
     * override a tab the user chose.
     */
    private var isFirstRequest = true
    /**
     * Holds the selected files themselves; it should contain exactly the items whose mSelectedMap
     * entry is true, so every toggle updates both.
     */
    private var mSelectedDatas = ArrayList<CameraFile>()
    /**
     * While true, updateSelectedIndex marks each newly loaded page as selected, so select-all
     * still covers items that arrive through load-more.
     */
    private var mIsSelectedAll: Boolean = false
    private val storageSpeedTestInteract = StorageSpeedTestInteract()
    /**
     * Kept as a field so onKeyDown can tell whether the delete confirmation is open.
     */
    private var dialog: DialogPlus? = null
    /**
     * Collects the subscriptions from initTab and storageSpeedTest so onDestroy can cancel any
     * that are still running.
     */
    private val disposables = CompositeDisposable()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_album)

        var toolBar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A denied storage permission finishes the activity; the request completes asynchronously,
        // so the setup below still runs first.
        checkPermission()
        viewModel = AlbumViewModel(this)

        // After a delete, selection mode is left and all three selection states are reset before
        // the list is reloaded, so stale indexes never point into the new list. Only the selected
        // tab's storage is reloaded; if neither tab is selected, the list is not refreshed.
        viewModel.deleteDirFinishedCallback = {
            hideSelectMenu()
            mIsSelectedAll = false
            mSelectedDatas.clear()
            adapter.mSelectedMap.clear()
            if (findViewById<LinearLayout>(R.id.layout_sd).isSelected) { //切换到sd
                ProCamera.sdStorage?.let {
                    reloadListFile(it.path)
                }
            } else if (findViewById<LinearLayout>(R.id.layout_usb).isSelected) {
                ProCamera.usbStorage?.let {
                    reloadListFile(it.path)
                }
            }

            Alerter.create(this)
                .setText(R.string.delete_dir_success)
                .setBackgroundColorRes(R.color.christi)
                .show()

        }
        binding.viewModel = viewModel
        initTabListener()
        initRecyclerView()
        // The loading overlay stays up until getFilesSuccess or getFilesFail hides it.
        findViewById<LinearLayout>(R.id.layout_loading).visibility = View.VISIBLE
        // initTab delivers its result on the main thread, so onNext runs after onCreate returns
        // and the getFilesSuccess and getFilesFail callbacks below are already set.
        initTab()
        // This only opens the confirmation panel; onStorageSpeedTest starts the actual test.
        findViewById<ImageView>(R.id.iv_speed_test).setOnClickListener {
            findViewById<View>(R.id.layout_speed_test).visibility = View.VISIBLE
        }
        findViewById<ImageView>(R.id.iv_select).setOnClickListener {
            showSelectMenu()
        }
        findViewById<ImageView>(R.id.iv_close_select_menu).setOnClickListener {
            hideSelectMenu()
            cancelAll()
        }
        // Equal sizes mean everything loaded is selected, so the button clears the selection. For
        // example, with 5 items and 5 selected it calls cancelAll; with 3 selected it calls
        // selectAll.
        findViewById<ImageView>(R.id.iv_select_all).setOnClickListener {
            if (adapter.mDatas.size == mSelectedDatas.size) {
                cancelAll()
            } else {
                selectAll()
            }
        }
        // The confirmation dialog opens only when at least one file is selected, matching the
        // disabled icon set by toggleDeleteIcon.
        findViewById<ImageView>(R.id.iv_delete_all).setOnClickListener {
            if (mSelectedDatas.size > 0) {
                showConfirmDialog()
            }
        }


        // The callback receives one page of files and runs its UI work through runOnUiThread. A
        // tab is enabled only when its storage object exists and its flag is set; the tab text
        // state and capacities are refreshed before the page is appended.
        viewModel.getFilesSuccess = {
            runOnUiThread {
                findViewById<LinearLayout>(R.id.layout_loading).visibility = View.GONE
                findViewById<LinearLayout>(R.id.layout_sd).isEnabled = ProCamera.sdStorage != null && ProCamera.isSD
                findViewById<LinearLayout>(R.id.layout_usb).isEnabled = ProCamera.usbStorage != null && ProCamera.isUsb
                toggleSDTab()
                toggleUSBTab()
                // formatSdCapacity then formatUsbCapacity each set viewModel.currentPath unless the
                // other tab is selected, so the selected tab's path is the one left.
                formatSdCapacity()
                formatUsbCapacity()
                updateSelectedIndex(it)
                // Ends the load-more spinner only when this page came from a load-more; the first
                // load does not start it.
                if (findViewById<SmartRefreshLayout>(R.id.refreshLayout).isLoading) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
                }
            }
        }
        // On failure the list keeps its current contents; only the loading and load-more
        // indicators are cleared.
        viewModel.getFilesFail = {
            runOnUiThread {
                findViewById<LinearLayout>(R.id.layout_loading).visibility = View.GONE
                if (findViewById<SmartRefreshLayout>(R.id.refreshLayout).isLoading) {
                    findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
                }
            }
        }
    }


    override fun onDestroy() {
        // Subscriptions are cancelled first so that no late result reaches the adapter or view
        // model after they are destroyed.
        disposables.clear()
        adapter.destroy()
        viewModel.destroy()
        super.onDestroy()
    }

    @SuppressLint("CheckResult")
    private fun checkPermission() {
        RxPermissions(this)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { granted: Boolean ->
                if (!granted) finish()
            }
    }

    /*
     *  EventBus to check SDCard status
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStorageChangedEvent(storageEvent: StorageEvent) {
        // SD is reconciled before USB, so an SD insert handled in initSd sees the USB tab's old
        // selection. initEmptyUI runs last, when both flags have their final values.
        initSd()
        initUsb()
        initEmptyUI()
    }

    private fun initEmptyUI() {
        // With neither storage flagged, the no-card panel is shown and both the view-model list
        // and the adapter are emptied, so no files from the removed card remain visible.
        if (!ProCamera.isSD && !ProCamera.isUsb) {
            //如果没有内存卡
            findViewById<View>(R.id.layout_storage_no_sdcard).visibility = View.VISIBLE
            viewModel.clearFiles()
            adapter.clearData()

        } else {
            findViewById<View>(R.id.layout_storage_no_sdcard).visibility = View.GONE
        }

    }

    private fun initUsb() {
        var btnUsb = findViewById<LinearLayout>(R.id.layout_usb)
        // Runs only when the enabled state differs from ProCamera.isUsb, so repeated events with
        // an unchanged state do nothing. Pull-out handling runs before insert handling.
        if (btnUsb.isEnabled != ProCamera.isUsb) {
            btnUsb.isEnabled = ProCamera.isUsb
            toggleUSBTab()
            Timber.i("usb enabled=" + btnUsb.isEnabled)
            Timber.i("usb enabled=" + ProCamera.usbStorage)
            formatUsbCapacity()
            usbPullOut()
            userInsert()
        }
    }

    private fun userInsert() {
        var btnUsb = findViewById<LinearLayout>(R.id.layout_usb)

        // A newly enabled USB tab is selected unless SD is already selected. Its list is loaded
        // only when no SD storage exists; for example, with both present and nothing selected, the
        // tab becomes selected but keeps the current list.
        if (btnUsb.isEnabled && !findViewById<LinearLayout>(R.id.layout_sd).isSelected) {
            btnUsb.isSelected = true
            if (null == ProCamera.sdStorage && null != ProCamera.usbStorage) {
                reloadListFile(ProCamera.usbStorage!!.path)
            }
        }

    }

    private fun usbPullOut() {
        var btnUsb = findViewById<LinearLayout>(R.id.layout_usb)

        // When the selected USB tab becomes disabled, selection falls back to SD and reloads its
        // list. Without SD storage nothing stays selected, and initEmptyUI decides whether to show
        // the no-card panel.
        if (!btnUsb.isEnabled && btnUsb.isSelected) {
            btnUsb.isSelected = false
            if (null != ProCamera.sdStorage) {
                findViewById<LinearLayout>(R.id.layout_sd).isSelected = true
                reloadListFile(ProCamera.sdStorage!!.path)
            }
        }

    }

    private fun initSd() {
        var btnSd = findViewById<LinearLayout>(R.id.layout_sd)
        // Mirrors initUsb for the SD tab: it acts only on a change of ProCamera.isSD, handling
        // removal first and then insertion.
        if (btnSd.isEnabled != ProCamera.isSD) {
            btnSd.isEnabled = ProCamera.isSD
            toggleSDTab()
            Timber.i("sd enabled=" + ProCamera.sdStorage)
            formatSdCapacity()
            sdPullOut()
            sdInsert()
        }
    }

    private fun sdInsert() {
        var btnSd = findViewById<LinearLayout>(R.id.layout_sd)

        // Same rule as userInsert with the roles swapped: SD is selected unless USB already is,
        // and the SD list loads only when there is no USB storage.
        if (btnSd.isEnabled && !findViewById<LinearLayout>(R.id.layout_usb).isSelected) {
            btnSd.isSelected = true
            if (null != ProCamera.sdStorage && null == ProCamera.usbStorage) {
                reloadListFile(ProCamera.sdStorage!!.path)
            }
        }

    }

    private fun sdPullOut() {
        var btnSd = findViewById<LinearLayout>(R.id.layout_sd)
        // When the selected SD tab becomes disabled, the view switches to the USB tab and its list
        // if USB storage exists.
        if (!btnSd.isEnabled && btnSd.isSelected) {
            btnSd.isSelected = false
            if (null != ProCamera.usbStorage) {
                findViewById<LinearLayout>(R.id.layout_usb).isSelected = true
                reloadListFile(ProCamera.usbStorage!!.path)
            }
        }
    }

    private fun initTab() {
        // Queries the camera state once on an io thread and handles the result on the main thread.
        // Any error posts a DisconnectEvent instead of showing an empty list.
        ProCameraApi
            .oscState()
            .toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<PollingResponse> {
                override fun onSubscribe(d: Disposable) {
                    disposables.add(d)
                }

                override fun onNext(t: PollingResponse) {
                    // Any null link in state, externalDev or entries skips the loop without an
                    // error.
                    t.state?.externalDev?.entries?.let {
                        for (entriesEntity in it) {
                            initStorage(entriesEntity)
                        }
                    }
                    // The path must be set before listFiles, which lists the view model's
                    // currentPath; the tab selection is then made to match that path.
                    updateCurrentStoragePath()
                    updateSelectedTab()
                    viewModel.listFiles()
                }

                override fun onError(e: Throwable) {
                    EventBus.getDefault().post(DisconnectEvent())
                }

                override fun onComplete() {

                }

            })

    }

    private fun initStorage(entriesEntity: PollingResponse.StateEntity.ExternalDevEntity.EntriesEntity) {
        when (entriesEntity.type) {
        }
    }

    /**
     * Chooses the path by which storages exist. Only USB gives the USB path, only SD gives the SD
     * path, and both give USB. With neither, currentPath is left unchanged.
     */
    private fun updateCurrentStoragePath() {

        if (null == ProCamera.sdStorage && null != ProCamera.usbStorage) {
            viewModel.currentPath = ProCamera.usbStorage!!.path
        }

        if (null != ProCamera.sdStorage && null == ProCamera.usbStorage) {
            viewModel.currentPath = ProCamera.sdStorage!!.path
        }

        if (null != ProCamera.sdStorage && null != ProCamera.usbStorage) {
            viewModel.currentPath = ProCamera.usbStorage!!.path
        }
    }

    private fun updateSelectedTab() {
        runOnUiThread {
            // Uses the same priority as updateCurrentStoragePath (USB over SD), so on the first
            // load the highlighted tab matches the path being listed.
            if (isFirstRequest) {
                isFirstRequest = false
                if (null == ProCamera.sdStorage && null != ProCamera.usbStorage) {
                    val layout = findViewById<LinearLayout>(R.id.layout_usb)
                    layout.isSelected = true
                }

                if (null != ProCamera.sdStorage && null == ProCamera.usbStorage) {
                    val layout = findViewById<LinearLayout>(R.id.layout_sd)
                    layout.isSelected = true
                }

                if (null != ProCamera.sdStorage && null != ProCamera.usbStorage) {
                    val layout = findViewById<LinearLayout>(R.id.layout_usb)
                    layout.isSelected = true
                }

            }
        }
    }

    private fun storageSpeedTest() {
        // Nothing runs when no current path is set. Otherwise the test request's response is
        // flatMapped into a getResult call, and only that second response reaches onSuccess.
        viewModel.currentPath?.let {
            val single = storageSpeedTestInteract.storageSpeedTest(StorageSpeedTestParam(it))
            single.flatMap {
                getSpeedTestResult(it)
            }.compose(
                ProCameraApi.singleComputationMain()
            ).subscribe(object : SingleObserver<CameraResponse> {
                override fun onSuccess(response: CameraResponse) {
                    Timber.i("storageTest=" + response)
                    val state: String? = response.state
                    // A DONE state is processed only when the response is for the GET_RESULT
                    // command; DONE responses for other commands are ignored.
                    if (state == ResponseState.DONE.toString()) { // 执行成功
                        if (response.name == CameraRequest.Command.GET_RESULT.toString()) {
                            processStorageTest(response)
                        }
                    } else if (state == ResponseState.ERROR.toString()) { // 执行报错
                        // ERROR and EXCEPTION responses carry a JSON error that is parsed into
                        // ErrorEntity for the view model. Any other state is ignored, and the
                        // testing panel stays as it is.
                        viewModel.error(
                            Gson().fromJson(
                                response.error,
                                ErrorEntity::class.java
                            )
                        )
                    } else if (state == ResponseState.EXCEPTION.toString()) { // 执行异常
                        viewModel.exception(
                            Gson().fromJson(
                                response.error,
                                ErrorEntity::class.java
                            )
                        )
                    }
                }

                // Any failure in the chain, including one inside the flatMap, ends here and shows
                // the failed panel.
                override fun onError(e: Throwable) {
                    Timber.e("onError=" + e)
                    showSuccessOrFailed(false)
                }

                override fun onSubscribe(d: Disposable) {
                    Timber.i("onSubscribe=" + d)
                    disposables.add(d)
                }

            })
        }

    }

    /**
     * Asks for the result of the earlier request using its sequence number, wrapped in a
     * one-element array. A null sequence throws inside flatMap, and RxJava routes that to onError.
     */
    private fun getSpeedTestResult(response: CameraResponse): Single<CameraResponse> {
        val sequence = response.sequence
        val params = ResultParam(intArrayOf(sequence!!))
        return ProCameraApi.getResult(params)
    }

    /**
     * Parses results into a MessageResult and reads only the first entry of res_array. DONE shows
     * the success panel; ERROR or EXCEPTION sets a failure message and then shows the failed
     * panel. Any other state leaves the panels unchanged.
     */
    fun processStorageTest(cameraResponse: CameraResponse) {
        val messageResult: MessageResult =
            Gson().fromJson(cameraResponse.results, MessageResult::class.java)
        messageResult.res_array?.let {
            Timber.i(
                "processStorageTest before="
                    + it[0].results
            )
            val state = it[0].results?.state
            if (state == ResponseState.DONE.toString()) { // 执行成功

                showSuccessOrFailed(true)
            } else if (state == ResponseState.ERROR.toString() ||
                state == ResponseState.EXCEPTION.toString()
            ) {
                val errorCode =
                    it[0].results?.error?.code
                // Codes are compared as strings. For example, "-431" selects storage_speed_431, a
                // null code falls back to storage_speed_insufficient, and an unlisted code shows
                // the camera's own description.
                when (errorCode) {
                    null -> {
                        findViewById<TextView>(R.id.tv_speed_test_failed).setText(R.string.storage_speed_insufficient)
                    }
                    "-430" -> {
                        findViewById<TextView>(R.id.tv_speed_test_failed).setText(R.string.storage_speed_430)
                    }
                    "-431" -> {
                        findViewById<TextView>(R.id.tv_speed_test_failed).setText(R.string.storage_speed_431)
                    }
                    "-432" -> {//目标目录没有剩余空间
                        findViewById<TextView>(R.id.tv_speed_test_failed).setText(R.string.no_storage_space_left)
                    }
                    "-433" -> {
                        findViewById<TextView>(R.id.tv_speed_test_failed).setText(R.string.storage_speed_433)
                    }
                    "-434" -> {
                        findViewById<TextView>(R.id.tv_speed_test_failed).setText(R.string.storage_speed_insufficient)
                    }
                    else -> {//未知
                        findViewById<TextView>(R.id.tv_speed_test_failed).text =
                            it[0].results?.error?.description
                    }

                }

                showSuccessOrFailed(false)
            }
        }
    }

    /**
     * Both outcomes hide the testing panel, so the in-progress view never stays up alongside a
     * result.
     */
    private fun showSuccessOrFailed(test: Boolean) {
        if (!test) {
            findViewById<View>(R.id.layout_speed_testing).visibility = View.GONE
            findViewById<View>(R.id.layout_speed_test_failed).visibility = View.VISIBLE

        } else {
            findViewById<View>(R.id.layout_speed_testing).visibility = View.GONE
            findViewById<View>(R.id.layout_speed_test_success).visibility = View.VISIBLE

        }
    }


    /*
     * OnCliCkListener Start
     */
    fun onStorageSpeedTest(view: View) {
        // The test starts only when the camera is idle or previewing; otherwise the panel is
        // closed and an alert explains why.
        if (ProCameraApi.isIdleOrPreview()) {
            findViewById<View>(R.id.layout_speed_test).visibility = View.GONE
            findViewById<View>(R.id.layout_speed_testing).visibility = View.VISIBLE
            storageSpeedTest()
        } else {
            findViewById<View>(R.id.layout_speed_test).visibility = View.GONE
            Alerter.create(this)
                .setText(R.string.speed_test_tips)
                .setBackgroundColorRes(R.color.error_color)
                .show()
        }

    }

    /**
     * These handlers only hide their own panel and change no test or list state.
     */
    fun onStorageSpeedTestCancel(view: View) {
        findViewById<View>(R.id.layout_speed_test).visibility = View.GONE
    }

    fun onStorageSpeedTestFailed(view: View) {
        findViewById<View>(R.id.layout_speed_test_failed).visibility = View.GONE
    }

    fun onStorageSpeedTestSuccess(view: View) {
        findViewById<View>(R.id.layout_speed_test_success).visibility = View.GONE
    }

    /**
     * Confirming the no-card panel also closes the activity, because there is nothing to list.
     */
    fun onStorageInsertOk(view: View) {
        findViewById<View>(R.id.layout_storage_no_sdcard).visibility = View.GONE
        finish()
    }


    /*
     * OnCliCkListener End
     */


    private fun reloadListFile(path: String) {
        // refreshUI shows the loading overlay, empties the adapter and passes the path to
        // viewModel.refreshFiles; only then does listFiles request the new contents.
        refreshUI(path)
        viewModel.listFiles()
    }

    @Synchronized
    fun toggleSDTab() {
        // Copies the tab container's enabled state to its two text views so they render in the
        // matching style; the capacity text itself is set in formatSdCapacity.
        findViewById<TextView>(R.id.tv_sd).isEnabled = findViewById<LinearLayout>(R.id.layout_sd)!!.isEnabled
        findViewById<TextView>(R.id.tv_sd_capacity).isEnabled = findViewById<LinearLayout>(R.id.layout_sd)!!.isEnabled

    }

    @Synchronized
    fun toggleUSBTab() {
        findViewById<TextView>(R.id.tv_usb).isEnabled = findViewById<LinearLayout>(R.id.layout_usb)!!.isEnabled
        findViewById<TextView>(R.id.tv_usb_capacity).isEnabled = findViewById<LinearLayout>(R.id.layout_usb)!!.isEnabled

    }

    fun refreshUI(path: String) {
        findViewById<LinearLayout>(R.id.layout_loading).visibility = View.VISIBLE
        adapter.clearData()
        viewModel.refreshFiles(path)
    }

    fun formatSdCapacity() {
        // Despite their names, the two values are sizes divided by 1024, not percentages. For
        // example, total 61440 and free 20480 give "40.00" and "60.00". String.format uses the
        // default locale, so the decimal separator can vary.
        ProCamera.sdStorage?.let {
            val usedPercent =
                String.format("%.2f", (it.total - it.free) / 1024.0)
            val totalPercent = String.format("%.2f", it.total / 1024.0)
            findViewById<TextView>(R.id.tv_sd).text = it.name
            findViewById<TextView>(R.id.tv_sd_capacity).text =
                getString(R.string.storage_capacity, usedPercent, totalPercent)
            // SD becomes the current path unless the USB tab is selected; formatUsbCapacity uses
            // the mirror rule.
            if (!findViewById<LinearLayout>(R.id.layout_usb).isSelected) {
                viewModel.currentPath = it.path
            }
        }
    }

    fun formatUsbCapacity() {
        ProCamera.usbStorage?.let {
            val usedPercent =
                String.format("%.2f", (it.total - it.free) / 1024.0)
            val totalPercent = String.format("%.2f", it.total / 1024.0)
            findViewById<TextView>(R.id.tv_usb).text = it.name
            findViewById<TextView>(R.id.tv_usb_capacity).text =
                getString(R.string.storage_capacity, usedPercent, totalPercent)
            if (!findViewById<LinearLayout>(R.id.layout_sd).isSelected) {
                viewModel.currentPath = it.path
            }
        }
    }

    fun updateSelectedIndex(it: ArrayList<CameraFile>) {
        // New keys continue from the current map size, which assumes the map already has one entry
        // per shown item. For example, 20 existing entries and a page of 10 give keys 20 to 29. In
        // select-all mode those items are also added to mSelectedDatas, so the size comparisons
        // elsewhere still hold.
        var start = adapter.mSelectedMap.size

        it.forEachIndexed { index, cameraFile ->
            val curIndex = index + start
            adapter.mSelectedMap[curIndex] = mIsSelectedAll
            if (mIsSelectedAll) {
                mSelectedDatas.add(cameraFile)
            }
        }
        adapter.addData(it)
    }

    private fun initTabListener() {
        findViewById<LinearLayout>(R.id.layout_sd).setOnClickListener {
            // Tab switching is ignored while the selection menu is open, so a selection made in
            // one storage's list is never applied to another's.
            if (!isSelectMenuShowing()) {
                if (null != ProCamera.sdStorage) {
                    findViewById<LinearLayout>(R.id.layout_usb).isSelected = false
                    findViewById<LinearLayout>(R.id.layout_sd).isSelected = true
                    Timber.i("sd click")
                    reloadListFile(ProCamera.sdStorage!!.path)
                }
            }
        }

        findViewById<LinearLayout>(R.id.layout_usb).setOnClickListener {
            if (!isSelectMenuShowing()) {
                if (null != ProCamera.usbStorage) {
                    findViewById<LinearLayout>(R.id.layout_sd).isSelected = false
                    findViewById<LinearLayout>(R.id.layout_usb).isSelected = true
                    Timber.i("usb click")
                    reloadListFile(ProCamera.usbStorage!!.path)
                }
            }
        }

    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        // In selection mode a tap toggles the item; otherwise it opens the directory's details. A
        // long press enters selection mode if needed and toggles the item.
        adapter.itemClickCallback = { _, position, item ->
            if (isSelectMenuShowing()) {
                select(position, item)
            } else {
                goToAlbumDetails(item)
            }
        }

        adapter.itemLongClickCallback = { _, position, item ->
            if (!isSelectMenuShowing()) {
                showSelectMenu()
            }
            select(position, item)
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter


        findViewById<SmartRefreshLayout>(R.id.refreshLayout).apply {
            // Pull-to-refresh is off; the only gesture is load-more, whose page arrives through
            // getFilesSuccess, which also ends the spinner.
            setEnableRefresh(false)
            setOnLoadmoreListener {
                viewModel.loadMore()
            }
        }

    }

    private fun select(position: Int, item: CameraFile) {
        // A position with no map entry is left unchanged. Removal from mSelectedDatas matches by
        // equals, not by position.
        val isSelect = adapter.mSelectedMap[position]
        isSelect?.let {
            if (!it) {
                adapter.mSelectedMap[position] = true
                adapter.notifyItemChanged(position)
                mSelectedDatas.add(item)
            } else {
                adapter.mSelectedMap[position] = false
                adapter.notifyItemChanged(position)
                mSelectedDatas.remove(item)
            }
        }
        Timber.i("select: mSelectedDatas=" + mSelectedDatas)
        toggleDeleteIcon()
    }

    private fun selectAll() {
        mIsSelectedAll = true
        // Clearing first stops items from being added twice when some were already selected.
        mSelectedDatas.clear()
        adapter.mDatas.forEachIndexed { index, item ->
            adapter.mSelectedMap[index] = true
            mSelectedDatas.add(item)
        }
        adapter.notifyDataSetChanged()
        toggleDeleteIcon()
    }

    private fun cancelAll() {
        mIsSelectedAll = false
        // Only entries currently marked true are unmarked and removed, and the whole list is
        // redrawn once at the end.
        adapter.mDatas.forEachIndexed { index, item ->
            val isSelect = adapter.mSelectedMap[index]
            isSelect?.let {
                if (it) {
                    adapter.mSelectedMap[index] = false
                    mSelectedDatas.remove(item)
                }
            }

        }
        adapter.notifyDataSetChanged()
        toggleDeleteIcon()
    }


    private fun goToAlbumDetails(item: CameraFile) {
        val bundle = Bundle()
        // Only dir and type go into the Intent extras; the file list is handed over through
        // AlbumDetailsActivity.setFiles before the start.
        bundle.putString("dir", item.dir)
        bundle.putString("type", item.type)
        AlbumDetailsActivity.setFiles(item.fileInfos)
        Timber.i("size list =" + item.fileInfos.size);
        val intent = Intent(this, AlbumDetailsActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up arrow closes this screen; super still runs and decides the return value.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back does nothing while a speed test is running or the delete dialog is open. With the
        // selection menu open, Back leaves selection mode instead of the screen. Skipping
        // super.onKeyDown is what keeps the activity open.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (findViewById<View>(R.id.layout_speed_testing).visibility == View.VISIBLE) {
                return false
            }
            if (dialog != null && dialog!!.isShowing) {
                return false
            }
            if (isSelectMenuShowing()) {
                hideSelectMenu()
                cancelAll()
                return false
            }

        }
        return super.onKeyDown(keyCode, event)

    }

    /*
     * 选择菜单的展示，或收起
     */
    private fun showSelectMenu() {
        // The delete icon is refreshed before the menu appears, so it shows the current selection
        // state.
        toggleDeleteIcon()
        findViewById<View>(R.id.layout_select_menu).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_select).visibility = View.GONE
    }

    private fun toggleDeleteIcon() {

        // The greyed icon matches the click handler, which ignores taps while nothing is selected.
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
        // The menu panel's visibility is the only record of selection mode, and the click, tab and
        // Back handlers all check it here.
        return findViewById<View>(R.id.layout_select_menu).visibility == View.VISIBLE
    }


    private fun showConfirmDialog() {

        var view = getViewFromResId(R.layout.dialog_storage_file_delete)
        var btnDelete = view.findViewById<Button>(R.id.btn_delete)
        var btnCancel = view.findViewById<Button>(R.id.btn_cancel)
        dialog = getDialogPlus(view)
        dialog?.show()
        btnDelete.setOnClickListener {
            dialog?.dismiss()
            // When select-all is on and every loaded item is selected, every directory in
            // viewModel.fileDirs is deleted; otherwise only the selected items' dirs are. The
            // outcome arrives through deleteDirFinishedCallback.
            if (mIsSelectedAll && adapter.mDatas.size == mSelectedDatas.size) {
                viewModel.deleteDir(viewModel.fileDirs.toTypedArray())
            } else {
                val dirs = ArrayList<String>()
                mSelectedDatas.forEach {
                    Timber.i("dir=" + it.dir)
                    dirs.add(it.dir)
                }
                viewModel.deleteDir(dirs.toTypedArray())
            }

        }
        // Cancel only closes the dialog; the selection stays as it was.
        btnCancel.setOnClickListener {
            dialog?.dismiss()

        }

    }


}
