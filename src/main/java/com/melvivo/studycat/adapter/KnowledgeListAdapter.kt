/*
 * Shows a list of knowledge items, each row filled from a KnowledgeItemBean through data binding,
 * with a two-digit number and a nested list of the item's children. Callers set mList, mType and
 * mItemClickListener. onBindViewHolder reads them at bind time, hands each row's children and
 * mType to a new KnowledgeChildListAdapter, and reports title taps to the listener.
 */
package com.melvivo.studycat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.melvivo.studycat.R
import com.melvivo.studycat.bean.KnowledgeListBean
import com.melvivo.studycat.databinding.ItemKnowledgeBinding

class KnowledgeListAdapter : RecyclerView.Adapter<KnowledgeListAdapter.KnowledgeLisViewHolder>() {

    /**
     * Assigning this does not notify the adapter, so callers must call a notify method after
     * replacing it; null shows zero rows.
     */
    var mList: List<KnowledgeListBean.KnowledgeItemBean>? = null
    var mItemClickListener: KnowledgeItemClickListener? = null
    /**
     * Only passed on to each child adapter here.
     */
    var mType : Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KnowledgeLisViewHolder {
        val itemBinding: ItemKnowledgeBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_knowledge, parent, false
        )
        return KnowledgeLisViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    override fun onBindViewHolder(holder: KnowledgeLisViewHolder, position: Int) {
        if (mList == null) return
        val itemModel = mList!![position] ?: return
        holder.holderBinding.itemBean = itemModel
        holder.holderBinding.executePendingBindings()
        holder.holderBinding.llTitle.setOnClickListener { mItemClickListener?.itemClick(itemModel) }
        // indexes below 10 are shown with a leading zero
        if ((itemModel.index ?: 1) < 10) {
            // Example: index 7 shows as 07 and index 12 as 12; a null index is compared as 1 and
            // so takes this branch.
            holder.holderBinding.tvNum.text = "0${itemModel.index}"
        } else {
            holder.holderBinding.tvNum.text = "${itemModel.index}"
        }
        // With no children the row's child list is cleared.
        if (itemModel.chrilen == null) {
            holder.holderBinding.rvItemChild.adapter = null
            return
        }
        val childList = itemModel.chrilen
        val childCnt = childList!!.size
        // A new child adapter is built on every bind, so the nested list shows this row's current
        // children and mType even in a recycled holder.
        val childAdapter = KnowledgeChildListAdapter()
        childAdapter.mChildList = itemModel.chrilen
        childAdapter.mType = mType
        holder.holderBinding.rvItemChild.adapter = childAdapter
    }

    interface KnowledgeItemClickListener {
        fun itemClick(itemModel: KnowledgeListBean.KnowledgeItemBean)
    }

    class KnowledgeLisViewHolder(itemBinding: ItemKnowledgeBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val holderBinding: ItemKnowledgeBinding = itemBinding
    }

}
