/*
 * Shows a RecyclerView list of camera folders, each row pairing a rounded, center-cropped
 * thumbnail sized from the screen width with the last segment of the folder path. The adapter
 * registers itself with ThumbHandlerThread when built. For .mp4 thumbnails with no file on disk
 * yet, it shows a fallback icon and queues a task, and a later success callback on the main thread
 * redraws the whole list, which picks up the new file. destroy() sets the flag that stops image
 * loading, then clears thumbnail tasks and unregisters. Selection state is held by position in
 * mSelectedMap, apart from mDatas.
 */
package com.melsatra.pro.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melsatra.pro.R
import com.melsatra.pro.base.utils.dp2px
import com.melsatra.pro.manager.thumb.ThumbHandlerThread
import com.melsatra.pro.model.bean.CameraFile
import com.melsatra.prosdk.api.ServiceFactory
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import timber.log.Timber

/**
 * 相册列表，用于每个文件夹的展示
 */
class AlbumAdapter : RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder>(), ThumbHandlerThread.ILoadThumbCallback {

    /**
     * Set only by destroy(); once true, loadRoundedImage returns before starting any Glide
     * request.
     */
    var isDestroy = false // 该Adapter是否已挂
    var mDatas = ArrayList<CameraFile>()
    /**
     * Keyed by adapter position, not by file, and neither clearData nor addData touches it, so
     * entries stay tied to positions when the list contents change.
     */
    var mSelectedMap = HashMap<Int, Boolean>()
    var itemClickCallback: ((View, Int, CameraFile) -> Unit)? = null
    var itemLongClickCallback: ((View, Int, CameraFile) -> Unit)? = null
    // 取路径最后一个 "/" 之后的部分作为文件夹名
    private val dir = { it: String? -> it?.substring(it.lastIndexOf("/") + 1) }

    init {
        // Registering at construction keeps this instance in ThumbHandlerThread's callbacks until
        // destroy() is called.
        ThumbHandlerThread.registerCallback(this)
    }

    override fun loadThumbSuccess(originUrl: String, targetUrl: String) {
        Timber.i("export success${Thread.currentThread().name}")
        // The list is redrawn only when the callback arrives on the thread named "main"; a success
        // reported on another thread is logged but does not refresh anything.
        if (Thread.currentThread().name == "main") {
            notifyDataSetChanged()
        }
    }

    override fun loadThumbFailed(originUrl: String, errorCode: Int) {
        Timber.i("export fail${Thread.currentThread().name}")
    }

    fun clearData() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    fun addData(datas: ArrayList<CameraFile>) {
        mDatas.addAll(datas)
        notifyDataSetChanged()
    }

    fun destroy() {
        isDestroy = true
        // The flag is set first, so binds that happen during teardown skip image loading; pending
        // thumbnail tasks are then cleared and the callback removed.
        ThumbHandlerThread.clearAllTask()
        ThumbHandlerThread.unRegisterCallback(this)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.activity_album_list_item, parent, false)
        return AlbumViewHolder(view)
    }

    override fun onBindViewHolder(holder: AlbumViewHolder, position: Int) {
        val data = mDatas[position]
        val dataType = data.type
        // The last path segment becomes the name, e.g. "/DCIM/100" gives "100"; a path with no "/"
        // is kept whole because lastIndexOf returns -1, and a null dir gives a null name.
        val dirName: String? = dir(data.dir)

        holder.tvDirName.text = dirName
        // isSelected follows the map entry for this position. A position with no entry is shown
        // as not selected.
        holder.itemView.isSelected = mSelectedMap[position] ?: false
        // The listeners sit on the thumbnail, but callbacks receive the row's itemView along with
        // the position and file captured at this bind.
        holder.ivThumb.setOnClickListener {
            itemClickCallback?.invoke(holder.itemView, position, data)
        }
        holder.ivThumb.setOnLongClickListener {
            itemLongClickCallback?.invoke(holder.itemView, position, data)
            return@setOnLongClickListener true
        }
        if (null == data.thumbnail) { // 未传入缩略图地址时，显示类型图
            when (dataType) {
                "hdr" -> loadRoundedImage(holder.ivThumb, R.mipmap.ic_hdr)
                "raw" -> loadRoundedImage(holder.ivThumb, R.mipmap.ic_raw)
                "timelapse" -> loadRoundedImage(holder.ivThumb, R.mipmap.ic_timelapas)
                "burst" -> loadRoundedImage(holder.ivThumb, R.mipmap.ic_burst)
                else -> loadRoundedImage(holder.ivThumb, R.mipmap.ic_unknown)
            }
        } else { // 传入了缩略图地址
            val thumbPath = getThumbnailPath(data)
            // A video thumbnail uses its cached file once it exists. Otherwise a fallback icon is
            // shown and a task is queued, and the redraw after loadThumbSuccess rebinds the row.
            if (thumbPath.endsWith(".mp4")) {
                val file = ThumbHandlerThread.getThumbFile(thumbPath)
                if (file.exists()) {
                    loadRoundedImage(holder.ivThumb, file.absolutePath)
                } else {
                    loadRoundedImage(holder.ivThumb, R.mipmap.ic_unknown)
                    ThumbHandlerThread.addTask(thumbPath)
                }
            } else if ("bracket" == data.type) {
                loadRoundedImage(holder.ivThumb, R.mipmap.ic_unknown)
            } else {
                loadRoundedImage(holder.ivThumb, thumbPath)
            }
        }
    }

    /**
     * 获取缩略图路径
     */
    private fun getThumbnailPath(data: CameraFile): String {
        // No separator is added between the base URL and dir; e.g. dir "/DCIM/100" and thumbnail
        // "a.jpg" give CAMERA_FILE_URL + "/DCIM/100/a.jpg".
        return ServiceFactory.CAMERA_FILE_URL + data.dir + "/" + data.thumbnail
    }

    private fun loadRoundedImage(imageView: ImageView, data: Any) {
        if (isDestroy) {
            return
        }
        // The radius is 4 dp converted to pixels, so the corners look the same at any screen
        // density.
        val roundingRadius = dp2px(imageView.context, 4f).toInt()
        Glide
                .with(imageView.context)
                .load(data)
                .error(R.mipmap.ic_unknown)
                .placeholder(R.mipmap.ic_placeholder)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(roundingRadius))) // 圆角 仅可用于CenterCrop
                .into(imageView)
    }

    class AlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivThumb: ImageView = itemView.findViewById(R.id.iv_thumb)
        val tvDirName: TextView = itemView.findViewById(R.id.tv_dir)

        init {
            // Width is the screen width minus this margin on both sides, and height is a third of
            // that; e.g. a 1080 px screen and a 16 px dimension give margin 18, width 1044 and
            // height 348.
            val margin = ivThumb.context.resources.getDimensionPixelSize(R.dimen.margin_storage) + 2 // 边框加外边距
            val width = ivThumb.context.resources.displayMetrics.widthPixels - margin * 2
            val height = width / 3
            val params = ivThumb.layoutParams
            params.width = width
            params.height = height
            ivThumb.layoutParams = params
        }
    }
}
