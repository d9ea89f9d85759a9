/*
 * Handles each album page load. On success it hides the loading view, enables the SD and USB tabs
 * that were detected, shows their names and capacities, and sets the view model's current path. It
 * then appends the files to the adapter with selection flags. Success and error both end any
 * in-progress load-more. The observer holds no state and writes only into the activity.
 */
package com.melsatra.pro.component

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.melsatra.pro.Constants
import com.melsatra.pro.R
import com.melsatra.pro.model.CameraFile
import com.melsatra.pro.model.Storage
import com.scwang.smartrefresh.layout.SmartRefreshLayout

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

import java.util.ArrayList

import timber.log.Timber

class AlbumFileObserver(private val activity: AlbumActivity) : SingleObserver<ArrayList<CameraFile>> {

    override fun onSubscribe(d: Disposable) {
        Timber.i("fileObserver onSubscribe")
    }

    override fun onSuccess(cameraFiles: ArrayList<CameraFile>) {
        Timber.i("onListFileFinished fileDirs=${activity.viewModel.fileDirs}")
        activity.findViewById<LinearLayout>(R.id.layout_loading).visibility = View.GONE
        // A tab is enabled only when its storage was detected, and both flags are set before
        // toggleSDTab and toggleUSBTab run.
        activity.findViewById<LinearLayout>(R.id.layout_sd).isEnabled =
            Constants.sdStorage != null
        activity.findViewById<LinearLayout>(R.id.layout_usb).isEnabled =
            Constants.usbStorage != null
        activity.toggleSDTab()
        activity.toggleUSBTab()

        Constants.sdStorage?.let {
            // Used and total are divided by 1024 and shown with two decimals, so total 2048 and
            // free 512 give "1.50" of "2.00".
            val usedSize = String.format("%.2f", (it.total - it.free) / 1024.0)
            val totalSize = String.format("%.2f", it.total / 1024.0)
            activity.findViewById<TextView>(R.id.tv_sd).text = it.name
            activity.findViewById<TextView>(R.id.tv_sd_capacity).text =
                activity.getString(R.string.storage_capacity, usedSize, totalSize)
            activity.viewModel.currentPath = it.path
        }
        // When both storages exist this block runs last, so currentPath ends on the USB path.
        Constants.usbStorage?.let {
            val usedSize = String.format("%.2f", (it.total - it.free) / 1024.0)
            val totalSize = String.format("%.2f", it.total / 1024.0)
            activity.findViewById<TextView>(R.id.tv_usb).text = it.name
            activity.findViewById<TextView>(R.id.tv_usb_capacity).text =
                activity.getString(R.string.storage_capacity, usedSize, totalSize)
            activity.viewModel.currentPath = it.path
        }

        Timber.i("cameraFiles=$cameraFiles")
        // New selection flags start after the entries already in the map. With 20 entries and 3
        // files, keys 20, 21 and 22 get the select-all state, and in select-all mode the files
        // also join mSelectedDatas.
        var index = 0
        val selectedMapSize: Int = activity.adapter.mSelectedMap.size
        for (file in cameraFiles) {
            activity.adapter.mSelectedMap[index + selectedMapSize] = activity.mIsSelectedAll
            if (activity.mIsSelectedAll) {
                activity.mSelectedDatas.add(file)
            }
            index++
        }

        activity.adapter.addData(cameraFiles)

        if (activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).isLoading) {
            activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
        }
    }

    override fun onError(e: Throwable) {
        // An error hides the loading view and finishes an active load-more; the list and tabs stay
        // as they were.
        Timber.e(e, "onError")
        activity.findViewById<LinearLayout>(R.id.layout_loading).visibility = View.GONE
        if (activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).isLoading) {
            activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout).finishLoadmore()
        }
    }
}
