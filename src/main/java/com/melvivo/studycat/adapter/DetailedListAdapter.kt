/*
 * Shows the remaining-detail list through a data-binding row layout, passing the tapped
 * SurplusItemModel to mListener. Besides the usual bind path it supplies item ids taken from each
 * model's id, which RecyclerView uses only when stable ids are enabled on the adapter. The caller
 * assigns mList and then notifies the adapter; a null list gives zero rows.
 */
package com.melvivo.studycat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melvivo.studycat.R
import com.melvivo.studycat.bean.DetailedListBean
import com.melvivo.studycat.databinding.ItemDetailedListBinding

/**
 * 剩余详情列表适配器
 */
class DetailedListAdapter : RecyclerView.Adapter<DetailedListAdapter.DetailedListViewHolder>() {
    var mList: List<DetailedListBean.SurplusItemModel?>? = null

    var mListener: DetailedListClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailedListViewHolder {
        val binding: ItemDetailedListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_detailed_list, parent, false
        )
        return DetailedListViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DetailedListViewHolder, position: Int) {
        mList?.let {
            val itemModel = it[position]
            itemModel?.let {
                holder.holderBinding.itemModel = itemModel
                // Forces the binding to apply now, so the row shows this model before it is laid
                // out.
                holder.holderBinding.executePendingBindings()
                holder.holderBinding.llDetailed.setOnClickListener {
                    mListener?.click(itemModel)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    /** 以条目的 id 作为 itemId，取不到时返回 0 */
    override fun getItemId(position: Int): Long {
        // A null list, a null entry or a null id all map to 0, so several rows can report the same
        // id.
        mList?.let {
            val itemModel = it[position]
            itemModel?.let {
                return itemModel.id ?: 0
            }
        }
        return 0
    }

    class DetailedListViewHolder(itemView: ItemDetailedListBinding) : RecyclerView.ViewHolder(itemView.root) {
        val holderBinding: ItemDetailedListBinding = itemView
    }

    interface DetailedListClickListener {
        fun click(model: DetailedListBean.SurplusItemModel)
    }

}
