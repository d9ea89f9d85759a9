/*
 * Binds each list item to a row inflated from one data-binding layout. onCreateViewHolder inflates
 * layoutId and keeps the binding on the ViewHolder, and onBindViewHolder sets the item as variable
 * brId. A null list gives zero rows.
 */
package com.melsatra.pro.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup

class SimpleAdapter<T>(
    private val mDatas: List<T>?,
    private val layoutId: Int,
    private val brId: Int
) : RecyclerView.Adapter<ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )
        val viewHolder = ViewHolder(binding.root)
        viewHolder.binding = binding
        return viewHolder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding!!.setVariable(brId, mDatas!![position])
        // Applies the new value at once rather than on the next frame, so a recycled row does not
        // briefly show its previous item.
        holder.binding!!.executePendingBindings()
    }

    override fun getItemCount(): Int {
        return mDatas?.size ?: 0
    }

}
