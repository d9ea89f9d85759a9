/*
 * Shows device details as a vertical list of label and value rows. initRecyclerView reads the
 * "infos" string list from the launch intent. initInfos pairs the first six entries with localized
 * labels. InfoAdapter then binds each resulting Info to a data-bound list item through
 * InfoViewHolder.
 */
package com.melsatra.pro.ui.component

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.pro.R
import com.melsatra.pro.model.bean.Info
import com.melsatra.pro.ui.component.base.BaseActivity

class InfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info)
        initRecyclerView()
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            onBackPressed()
        }
    }

    private fun initRecyclerView() {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
                LinearLayoutManager(this).also {
                    it.orientation = LinearLayoutManager.VERTICAL
                }
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        val values = intent.getStringArrayListExtra("infos")
        // A missing extra becomes an empty list here rather than null.
        val infosTemp = mutableListOf<String>()
        values?.let { infosTemp.addAll(it) }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = InfoAdapter(initInfos(infosTemp))
    }

    /**
     * Position decides the label: index 0 goes with info_sn, 1 with info_fw, and so on through 5
     * with info_mv. The list needs at least six entries. An empty or shorter list throws
     * IndexOutOfBoundsException at the first missing index, and entries past index 5 are ignored.
     */
    private fun initInfos(values: List<String>): List<Info> {
        val infos = mutableListOf<Info>()
        infos.add(Info(getString(R.string.info_sn), values[0]))
        infos.add(Info(getString(R.string.info_fw), values[1]))
        infos.add(Info(getString(R.string.info_hw), values[2]))
        infos.add(Info(getString(R.string.info_pv), values[3]))
        infos.add(Info(getString(R.string.info_sv), values[4]))
        infos.add(Info(getString(R.string.info_mv), values[5]))
        return infos
    }

    class InfoAdapter(val infos: List<Info>) : RecyclerView.Adapter<InfoViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding: ViewDataBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.activity_info_list_item,
                    parent,
                    false)
            return InfoViewHolder(binding)
        }

        override fun getItemCount(): Int {
            return infos.size
        }

        override fun onBindViewHolder(holder: InfoViewHolder, position: Int) {
            holder.bind(infos[position])
        }
    }

    class InfoViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(info: Info) {
            // binding variable id of the item's Info
            binding.setVariable(31, info)
            // Applies the binding immediately, so the row shows this Info before it is drawn
            // rather than on a later frame.
            binding.executePendingBindings()
        }

    }
}
