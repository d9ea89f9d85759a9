/*
 * Binds a list of camera files to album rows, each showing a type icon, a thumbnail sized to the
 * screen width and the name of the file's directory. Callers fill the list through updateData,
 * addData or clearData, and each of these redraws every row. Callers mark rows selected through
 * mSelectedMap by position. Thumbnails of .mp4 files go through the shared ImageFetcher, whose
 * settings every such bind resets, while others go through Glide. Taps and long presses on the
 * thumbnail reach the two callbacks with the row's view, position and file.
 */
package com.melsatra.pro.adapter

import android.support.v7.widget.RecyclerView
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.melsatra.insta360.arutils.utils.CropRect
import com.melsatra.insta360.imagecache.cache.ImageFetcher
import com.melsatra.insta360.imagecache.cache.ImageWorker
import com.melsatra.pro.GlideApp
import com.melsatra.pro.R
import com.melsatra.pro.model.CameraFile
import com.melsatra.prosdk.api.ServiceFactory
import com.makeramen.roundedimageview.RoundedImageView

import timber.log.Timber

class AlbumAdapter : RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder>() {

    var mDatas: ArrayList<CameraFile> = ArrayList()
    /**
     * Keys are adapter positions; positions without an entry are shown as unselected on bind.
     */
    var mSelectedMap: HashMap<Int, Boolean> = HashMap()

    // display name of a camera directory: its last path segment
    private val dir: (String) -> String = { it.substringAfterLast("/") }

    /**
     * Both callbacks are read at tap time, so setting them after binding still works; with no
     * callback a tap does nothing, and a long press is still reported as consumed.
     */
    var itemClickCallback: ((View, Int, CameraFile) -> Unit)? = null
    var itemLongClickCallback: ((View, Int, CameraFile) -> Unit)? = null

    /**
     * Keeps the caller's list itself rather than a copy, so a later clearData or addData also
     * changes that list.
     */
    fun updateData(datas: ArrayList<CameraFile>) {
        mDatas = datas
        notifyDataSetChanged()
    }

    fun clearData() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    fun addData(datas: ArrayList<CameraFile>) {
        mDatas.addAll(datas)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mDatas.size

    override fun onBindViewHolder(holder: AlbumViewHolder?, position: Int) {
        val cameraFile = mDatas[position]

        // image type
        holder?.ivThumb?.setImageResource(R.mipmap.ic_unknown)
        // The icon is reset to ic_unknown first so a recycled row never keeps the previous file's
        // icon; any type other than the four listed stays ic_unknown unless a thumbnail replaces
        // it.
        when (cameraFile.type) {
            "hdr" -> holder?.ivThumb?.setImageResource(R.mipmap.ic_hdr)
            "raw" -> holder?.ivThumb?.setImageResource(R.mipmap.ic_raw)
            "timelapse" -> holder?.ivThumb?.setImageResource(R.mipmap.ic_timelapas)
            "burst" -> holder?.ivThumb?.setImageResource(R.mipmap.ic_burst)
        }

        // show thumb
        if (cameraFile.thumbnail != null) {
            // For example dir "/DCIM/100" and thumbnail "a.jpg" give baseUrl2 followed by
            // "/DCIM/100/a.jpg".
            val thumbUrl = ServiceFactory.baseUrl2 + cameraFile.dir + "/" + cameraFile.thumbnail
            showThumb(thumbUrl, holder?.ivThumb!!, cameraFile)
        }

        // dir name
        holder?.tvDirName?.text = dir(cameraFile.dir)

        // selected status
        val isSelected = mSelectedMap[position]
        // None of the data methods clear this map, so entries stay on their positions after the
        // list changes.
        holder?.itemView?.isSelected = isSelected ?: false

        holder?.ivThumb?.setOnClickListener {
            itemClickCallback?.invoke(holder.itemView, position, cameraFile)
        }
        holder?.ivThumb?.setOnLongClickListener {
            itemLongClickCallback?.invoke(holder.itemView, position, cameraFile)
            true
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): AlbumViewHolder {
        val view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.activity_album_list_item, parent, false)
        return AlbumViewHolder(view)
    }

    private fun showThumb(thumbUrl: String, imageView: RoundedImageView, cameraFile: CameraFile) {
        // The view is resized to the full screen width and a third of it in height, so 1080 px
        // wide gives 1080 × 360, before either loader runs.
        val dm: DisplayMetrics = imageView.context.resources.displayMetrics
        val targetW = dm.widthPixels
        val targetH = targetW / 3
        val lp = imageView.layoutParams
        lp.width = targetW
        lp.height = targetH
        imageView.layoutParams = lp

        if (thumbUrl.endsWith(".mp4")) {
            // Size, request callback and listener live on the single shared fetcher, so each .mp4
            // bind replaces those of the previous one.
            ImageFetcher.getInstance().setImageSize(600, 300)
            ImageFetcher.getInstance().setOnEnqueueRequestCallback { request ->
                if (cameraFile.isStitch) {
                    request.width = 600
                    request.height = 600
                    request.cropRect = CropRect().apply {
                        left = 0
                        top = 0
                        right = 600
                        bottom = 300
                    }
                }
                Timber.i("stitch=${cameraFile.isStitch}")
            }
            Timber.i("w=$targetW, h=$targetH: ")
            ImageFetcher.getInstance().setOnLoadImageListener(object : ImageWorker.OnLoadImageListener {
                override fun loadBegin(view: ImageView?, url: String?) {
                    Timber.i("loadBegin: ")
                }

                override fun loadFinish(view: ImageView?, url: String?) {
                    Timber.i("loadFinish: ")
                    // The bitmap is read again by the URL's key, first from memory, then from
                    // disk; if both miss, the view is given null.
                    val key = ImageFetcher.getInstance().getFileKey(url)
                    val bitmap = ImageFetcher.getInstance().imageCache.getBitmapFromMemCache(key)
                            ?: ImageFetcher.getInstance().imageCache.getBitmapFromDiskCache(key)
                    view?.setImageBitmap(bitmap)
                }
            })
            // Loaded into the row's view on this thread: the request callback set above is used
            // while the task is made, before the next bind replaces it, and the decode runs on
            // the fetcher's executor.
            ImageFetcher.getInstance().loadImage(thumbUrl, imageView)
        } else {
            // Any other URL goes to Glide, showing ic_unknown while loading and on failure.
            GlideApp.with(imageView.context)
                    .load(thumbUrl)
                    .placeholder(R.mipmap.ic_unknown)
                    .error(R.mipmap.ic_unknown)
                    .into(imageView)
        }
    }

    class AlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivThumb: RoundedImageView = itemView.findViewById(R.id.iv_thumb)
        val tvDirName: TextView = itemView.findViewById(R.id.tv_dir)
    }

}
