/*
 * Lists templates by name with a send icon and an info icon. Row, send and info taps each go to
 * their own optional callback with the row view, position and template. Selection lives in a
 * position-keyed map that binding reads, and clearData or addData redraw every row.
 */
package com.melsatra.pro.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.pro.R
import com.melsatra.template.Template

class TemplateAdapter : RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder>() {

    /**
     * Keys are row positions, not templates, so entries stay tied to positions after the list is
     * cleared or refilled. Editing the map redraws nothing until rows are bound again.
     */
    var mSelectedMap: HashMap<Int, Boolean> = HashMap()
    var mDatas = ArrayList<Template>()

    fun clearData() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    fun addData(datas: ArrayList<Template>) {
        mDatas.addAll(datas)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
        val contentView = LayoutInflater.from(parent.context)
            .inflate(R.layout.template_list_item, parent, false)
        return TemplateViewHolder(contentView)
    }

    override fun getItemCount() = mDatas.size

    override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
        val template = mDatas[position]
        holder.tvName.text = template.name
        val selected = mSelectedMap[position]
        // With no entry for this position, the view keeps whatever selected state it already had.
        if (null != selected) {
            holder.itemView?.isSelected = selected
        }
        holder.itemView?.setOnClickListener {
            itemClickCallback?.invoke(holder.itemView, position, template)
        }

        // The icons take their own click listeners, so a tap on an icon goes to its own callback
        // instead of itemClickCallback.
        holder.ivSend.setOnClickListener {
            sendClickCallback?.invoke(holder.itemView, position, template)
        }

        holder.ivInfo.setOnClickListener {
            infoClickCallback?.invoke(holder.itemView, position, template)
        }
    }

    class TemplateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById(R.id.tv_template_name)
        val ivSend: ImageView = itemView.findViewById(R.id.iv_template_send)
        val ivInfo: ImageView = itemView.findViewById(R.id.iv_template_info)
    }

    var itemClickCallback: ((View, Int, Template) -> Unit)? = null

    var sendClickCallback: ((View, Int, Template) -> Unit)? = null

    var infoClickCallback: ((View, Int, Template) -> Unit)? = null

}
