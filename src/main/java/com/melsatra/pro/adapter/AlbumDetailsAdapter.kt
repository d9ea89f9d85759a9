/*
 * Shows directory names as plain text rows and reports a tap on any row to onItemClickListener by
 * its position only.
 */
package com.melsatra.pro.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.melsatra.pro.R

class AlbumDetailsAdapter : RecyclerView.Adapter<AlbumDetailsAdapter.AlbumDetailsViewHolder>() {

    private var mDatas: List<String> = emptyList()
    var onItemClickListener: OnItemClickListener? = null

    /**
     * Replaces the whole list and redraws every row; the given list is kept, not copied.
     */
    fun updateData(datas: List<String>) {
        mDatas = datas
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = mDatas.size

    override fun onBindViewHolder(holder: AlbumDetailsViewHolder?, position: Int) {
        val dir = mDatas[position]

        // dir name
        holder?.tvName?.text = dir

        // The position is the one captured at bind time, and a tap does nothing while no listener
        // is set.
        holder?.itemView?.setOnClickListener {
            onItemClickListener?.onItemClick(position)
        }
    }

    /**
     * Rows are inflated without attaching, since the RecyclerView adds them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): AlbumDetailsViewHolder {
        val view = LayoutInflater.from(parent?.context)
                .inflate(R.layout.activity_album_details_list_item, parent, false)
        return AlbumDetailsViewHolder(view)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class AlbumDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.tv_name)
    }

}
