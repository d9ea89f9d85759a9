/*
 * Backs a RecyclerView list of Template items. addData appends and clearData empties the list, and
 * each triggers a full refresh. onBindViewHolder shows each template's name, applies any selection
 * flag stored for that position, and wires the row and two icons to optional callbacks. Callbacks
 * are read at click time, so they can be assigned or replaced after rows are bound.
 */
package com.melsatra.pro.adapter

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.melsatra.pro.R
import com.melsatra.template.Template

class TemplateAdapter : RecyclerView.Adapter<TemplateAdapter.TemplateViewHolder>() {

    /**
     * Receives the tapped row view, its bound position and its template; while left null, a tap
     * does nothing.
     */
    var itemClickCallback: ((view: View, position: Int, template: Template) -> Unit)? = null
    var infoClickCallback: ((view: View, position: Int, template: Template) -> Unit)? = null
    var sendClickCallback: ((view: View, position: Int, template: Template) -> Unit)? = null
    var mDatas = ArrayList<Template>()
    /**
     * Selection flags keyed by adapter position; a position with no entry leaves the row's current
     * selected state untouched when it is bound.
     */
    var mSelectedMap = HashMap<Int, Boolean>()

    fun clearData() {
        mDatas.clear()
        notifyDataSetChanged()
    }

    /**
     * Appends rather than replaces, so 3 existing items plus 2 added give 5 rows; call clearData
     * first to swap the whole list.
     */
    fun addData(datas: ArrayList<Template>) {
        mDatas.addAll(datas)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): TemplateAdapter.TemplateViewHolder {
        // Passing false for attachToRoot leaves adding the inflated row to the parent to
        // RecyclerView.
        val view = LayoutInflater.from(parent?.context).inflate(R.layout.template_list_item, parent, false)
        return TemplateViewHolder(view)
    }

    override fun getItemCount(): Int {
        return mDatas.size
    }

    override fun onBindViewHolder(holder: TemplateAdapter.TemplateViewHolder?, position: Int) {
        val template = mDatas[position]
        holder?.tvName?.text = template.name
        val select = mSelectedMap[position]
        if (select != null) {
            holder?.itemView?.isSelected = select
        }
        // Each listener captures position and template at bind time, and every callback receives
        // itemView, even when the send or info icon was tapped.
        holder?.itemView?.setOnClickListener {
            itemClickCallback?.run {
                this(holder!!.itemView, position, template)
            }
        }
        holder?.ivSend?.setOnClickListener {
            sendClickCallback?.run {
                this(holder!!.itemView, position, template)
            }
        }
        holder?.ivInfo?.setOnClickListener {
            infoClickCallback?.run {
                this(holder!!.itemView, position, template)
            }
        }
    }

    class TemplateViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvName: TextView = itemView.findViewById<TextView>(R.id.tv_template_name)
        val ivSend: ImageView = itemView.findViewById<ImageView>(R.id.iv_template_send)
        val ivInfo: ImageView = itemView.findViewById<ImageView>(R.id.iv_template_info)
    }
}
