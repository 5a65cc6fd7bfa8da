/*
 * Shows answer-card rows from a list the caller assigns, binding each non-null AnswerInfo into a
 * data-binding layout and reporting taps on the option area by row position. The caller sets mList
 * and then notifies the adapter, and sets mListener to receive clicks; a null list counts as zero
 * rows.
 */
package com.melvivo.studycat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melvivo.studycat.R
import com.melvivo.studycat.bean.ReportAnswerCardBean
import com.melvivo.studycat.databinding.ItemAnswerCardBinding

/**
 * 答题卡adapter
 */
class AnswerCardAdapter : RecyclerView.Adapter<AnswerCardAdapter.AnswerCardViewHolder>() {
    var mList: List<ReportAnswerCardBean.AnswerInfo?>? = null

    var mListener: CardOptClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerCardViewHolder {
        val binding: ItemAnswerCardBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_answer_card, parent, false
        )
        return AnswerCardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnswerCardViewHolder, position: Int) {
        mList?.let {
            val itemModel = it[position]
            itemModel?.let {
                holder.holderBinding.itemModel = itemModel
                // Applies the new model immediately rather than on the next frame, so a recycled
                // row never shows the previous item while being measured.
                holder.holderBinding.executePendingBindings()
                holder.holderBinding.flOpt.setOnClickListener {
                    // Reports the position captured when this row was bound.
                    mListener?.cardOptClick(position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }

    class AnswerCardViewHolder(itemView: ItemAnswerCardBinding) : RecyclerView.ViewHolder(itemView.root) {
        val holderBinding: ItemAnswerCardBinding = itemView
    }

    interface CardOptClickListener {
        fun cardOptClick(position: Int)
    }

}
