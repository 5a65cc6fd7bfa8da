/*
 * Binds a list of course stages into data-bound rows for a RecyclerView and passes a tapped row's
 * stage to an optional listener. The caller sets mStageList and mStageListener directly. Each bind
 * pushes the stage into the binding's stageModel variable and replaces the row's click handler.
 */
package com.melvivo.studycat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.melvivo.studycat.R
import com.melvivo.studycat.bean.AllCourseInfo
import com.melvivo.studycat.databinding.ItemStageSelectBinding

class StageSelectAdapter : RecyclerView.Adapter<StageSelectAdapter.StageSelectViewHolder>() {
    class StageSelectViewHolder(itemView: ItemStageSelectBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val holderBinding = itemView
    }

    /**
     * Assigning a new list does not refresh the view, so the caller has to notify the adapter
     * afterwards; a null list counts as zero rows.
     */
    var mStageList: List<AllCourseInfo.Stage>? = null
    var mStageListener: StageClickListener? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): StageSelectViewHolder {
        val binding=DataBindingUtil.inflate<ItemStageSelectBinding>(LayoutInflater.from(parent.context),R.layout.item_stage_select,parent,false)
        return StageSelectViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StageSelectViewHolder, position: Int) {
        mStageList?.let {
            val itemModel=it.get(position) ?: return
            holder.holderBinding.stageModel=itemModel
            // Forces the binding to apply now, so a recycled row shows the new stage before it is
            // drawn instead of on a later frame.
            holder.holderBinding.executePendingBindings()
            holder.holderBinding.llStage.setOnClickListener {
                mStageListener?.stageClick(itemModel)
            }
        }
    }

    override fun getItemCount(): Int {
        mStageList?.let {
            return it.size
        }
        return 0
    }

    interface StageClickListener {
        fun stageClick(stage: AllCourseInfo.Stage)
    }
}
