/*
 * Holds a row view plus the binding SimpleAdapter stores after inflating it.
 */
package com.melsatra.pro.adapter

import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.View

class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var binding: ViewDataBinding? = null
}
