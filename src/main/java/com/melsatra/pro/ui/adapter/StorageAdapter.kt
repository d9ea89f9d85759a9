/*
 * Lists storage entries with a display name and used-versus-total capacity, and highlights one
 * selected row. Callers clear and add entries, then pick the highlighted row by position. Taps go
 * out through itemClickCallback with the row view, position and entry. Each change redraws all
 * rows.
 */
package com.melsatra.pro.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.pro.R
import com.melsatra.pro.model.bean.Storage

class StorageAdapter : RecyclerView.Adapter<StorageAdapter.StorageViewHolder>() {

    private var mDatas = ArrayList<Storage>()
    /**
     * Points into mDatas by position and starts at the first row. It is not checked against the
     * list size.
     */
    private var mSelectedPosition = 0

    fun setSelectedPosition(position: Int) {
        mSelectedPosition = position
        notifyDataSetChanged()
    }

    fun clearData() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    fun addData(datas: ArrayList<Storage>) {
        mDatas.addAll(datas)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StorageViewHolder {
        val contentView =
            LayoutInflater.from(parent.context).inflate(R.layout.storage_list_item, parent, false)
        return StorageViewHolder(contentView)
    }

    override fun getItemCount() = mDatas.size

    override fun onBindViewHolder(holder: StorageViewHolder, position: Int) {
        val storage = mDatas[position]
        val index = storage.index
        // Index 0 keeps the raw name. Any other index, including null, gets the mapped name plus a
        // space and the index, e.g. "tfcard" with index 1 shows "MicroSD 1".
        val name =
            if (index != null && index == 0) storage.name else changeStorageName(storage.name) + " " + index
        holder.tvName.text = name
        // Used space is total minus free, divided by 1024 with two decimals in the default locale,
        // e.g. total 2048 and free 512 give "1.50" of "2.00".
        val remain = String.format("%.2f", (storage.total - storage.free) / 1024.0)
        val total = String.format("%.2f", storage.total / 1024.0)
        holder.tvCapacity.text =
            holder.tvCapacity.context.getString(R.string.storage_capacity, remain, total)
        holder.tvName.isSelected = mSelectedPosition == position
        holder.tvCapacity.isSelected = mSelectedPosition == position
        // Enabled depends only on index 0, while selection depends only on position, so a selected
        // row can still be shown disabled.
        holder.tvName.isEnabled = index != null && index == 0
        holder.tvCapacity.isEnabled = index != null && index == 0
        holder.itemView?.setOnClickListener {
            itemClickCallback?.invoke(holder.itemView, position, storage)
        }
    }

    private fun changeStorageName(name: String): String {
        return if (name == "tfcard") "MicroSD" else name
    }

    class StorageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_name)
        val tvCapacity: TextView = itemView.findViewById(R.id.tv_capacity)
    }

    var itemClickCallback: ((View, Int, Storage) -> Unit)? = null

}
