/*
 * Shows answer options in a read-only result list. Each row binds an AnswerBean.QuestItemBean and
 * shows its option label and either HTML-coloured text or a rounded image. It then styles the row
 * by selectState: state 2 gets the 1dd693 background with the right icon, state 3 the ff2d60
 * background with the wrong icon, and any other value the neutral f6f7fb background. Callers
 * assign mList and must notify the adapter themselves, and rows take no clicks.
 */
package com.melvivo.studycat.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.melvivo.studycat.R
import com.melvivo.studycat.bean.AnswerBean
import com.melvivo.studycat.databinding.ItemParseBinding
import com.melvivo.studycat.util.GlideUtil

class ParseAdapter : RecyclerView.Adapter<ParseAdapter.ParseViwHolder>() {

    var mList: List<AnswerBean.QuestItemBean>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParseViwHolder {
        val itemBinding: ItemParseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_parse, parent, false
        )
        return ParseViwHolder(itemBinding)
    }

    override fun getItemCount(): Int = if (mList == null) 0 else mList!!.size

    override fun onBindViewHolder(holder: ParseViwHolder, position: Int) {
        if (mList == null) return
        val itemModel = mList!![position] ?: return
        val context = holder.holderBinding.root.context
        holder.holderBinding.itemModel = itemModel
        // Applies the binding at once instead of on the next frame, so the bound values are in
        // place before the views below are changed by hand.
        holder.holderBinding.executePendingBindings()
        //答案
        holder.holderBinding.tvAnswerOpt.text = "${itemModel.optionIndex}."
        // Rows with an image skip the text. Rows without one show optionContent wrapped in a font
        // tag whose colour suits the row background.
        if (TextUtils.isEmpty(itemModel.image)) {
            val optionContent: String?

            // 2 = right, 3 = wrong
            if (3 == itemModel.selectState || 2 == itemModel.selectState) {
                // Example: selectState 3 with content Paris gives <font
                // color='white'>Paris</font>, so the text is white on the wrong-answer background.
                optionContent = "<font color='white'>${itemModel.optionContent}</font>"
                holder.holderBinding.mvAnswerDesc.setText(optionContent)
            } else {
                optionContent = "<font color='#333333'>${itemModel.optionContent}</font>"
                holder.holderBinding.mvAnswerDesc.setText(optionContent)
            }

            // The block after this if/else repeats these styles. That block runs for image rows
            // too, so it decides the final look.
            if (2 == itemModel.selectState) {
                holder.holderBinding.llItemQue.setBackgroundResource(R.drawable.shape_solid_1dd693_radius_9)
                holder.holderBinding.ivState.setBackgroundResource(R.drawable.icon_right)
                holder.holderBinding.ivState.visibility = View.VISIBLE
                holder.holderBinding.tvAnswerOpt.setTextColor(context.resources.getColor(R.color.white))
            } else if (3 == itemModel.selectState) {
                holder.holderBinding.llItemQue.setBackgroundResource(R.drawable.shape_solid_ff2d60_radius_9)
                holder.holderBinding.ivState.setBackgroundResource(R.drawable.icon_wrong)
                holder.holderBinding.ivState.visibility = View.VISIBLE
                holder.holderBinding.tvAnswerOpt.setTextColor(context.resources.getColor(R.color.white))
            } else {
                holder.holderBinding.llItemQue.setBackgroundResource(R.drawable.shape_solid_f6f7fb_radius_9)
                holder.holderBinding.tvAnswerOpt.setTextColor(context.resources.getColor(R.color.color_333333))
            }
        } else {
            // Loads itemModel.image into ivAnswerDesc through GlideUtil, passing bg_question for
            // both drawable arguments and 9 as the first argument.
            GlideUtil.loadUrlRoundImg(
                9,
                R.mipmap.bg_question,
                R.mipmap.bg_question,
                itemModel.image,
                holder.holderBinding.ivAnswerDesc,
                context
            )
        }

        // Runs for every row. Only its last branch hides ivState, so a recycled holder that showed
        // an icon loses it when rebound to an unanswered option.
        if (2 == itemModel.selectState) {
            holder.holderBinding.llItemQue.setBackgroundResource(R.drawable.shape_solid_1dd693_radius_9)
            holder.holderBinding.ivState.setBackgroundResource(R.drawable.icon_right)
            holder.holderBinding.ivState.visibility = View.VISIBLE
            holder.holderBinding.tvAnswerOpt.setTextColor(context.resources.getColor(R.color.white))
        } else if (3 == itemModel.selectState) {
            holder.holderBinding.llItemQue.setBackgroundResource(R.drawable.shape_solid_ff2d60_radius_9)
            holder.holderBinding.ivState.setBackgroundResource(R.drawable.icon_wrong)
            holder.holderBinding.ivState.visibility = View.VISIBLE
            holder.holderBinding.tvAnswerOpt.setTextColor(context.resources.getColor(R.color.white))
        } else {
            holder.holderBinding.llItemQue.setBackgroundResource(R.drawable.shape_solid_f6f7fb_radius_9)
            holder.holderBinding.ivState.visibility = View.GONE
            holder.holderBinding.tvAnswerOpt.setTextColor(context.resources.getColor(R.color.color_333333))
        }
    }

    class ParseViwHolder(itemBinding: ItemParseBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val holderBinding: ItemParseBinding = itemBinding
    }
}
