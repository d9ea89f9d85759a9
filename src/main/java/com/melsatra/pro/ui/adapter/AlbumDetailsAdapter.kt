/*
 * Shows a list of strings as rows, one name per item layout, and reports row taps by position to
 * an optional listener. updateData swaps in a whole new list and redraws every row, so callers
 * pass the complete list each time rather than single changes.
 */
package com.melsatra.pro.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.pro.R

class AlbumDetailsAdapter : RecyclerView.Adapter<AlbumDetailsAdapter.AlbumDetailsViewHolder>() {

    private var mDatas: List<String> = emptyList()

    /**
     * The list is kept as passed in, so rows show the caller's later edits to it only after the
     * next redraw.
     */
    fun updateData(datas: List<String>) {
        mDatas = datas
        notifyDataSetChanged()
    }

    override fun getItemCount() = mDatas.size

    override fun onBindViewHolder(holder: AlbumDetailsViewHolder, position: Int) {
        val name = mDatas[position]
        holder.tvName?.text = name
        holder.itemView?.setOnClickListener {
            // The listener is looked up at tap time, so one set after binding still receives taps.
            onItemClickListener?.onItemClick(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumDetailsViewHolder {
        val contentView = LayoutInflater.from(parent.context)
            .inflate(R.layout.activity_album_details_list_item, parent, false)
        return AlbumDetailsViewHolder(contentView)
    }

    class AlbumDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView

        init {
            tvName = itemView.findViewById(R.id.tv_name)
        }

    }

    var onItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

}
