/*
 * Shows the selectable answer options of a question. Each row binds an AnswerBean.QuestItemBean,
 * shows its label and either web text or a rounded image, and styles the row from selectState.
 * Taps on enabled options go to mItemClickListener with the item and its bound position. Content
 * is loaded only when a holder first shows an item, tracked through the item's isRendered flag and
 * the holder's itemView tag. Colours are reapplied on every bind, so a change of selectState needs
 * only a rebind.
 */
package com.melvivo.studycat.adapter

import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.melvivo.studycat.R
import com.melvivo.studycat.bean.AnswerBean
import com.melvivo.studycat.databinding.ItemQuestionBinding
import com.melvivo.studycat.util.GlideUtil

class QuestAdapter : RecyclerView.Adapter<QuestAdapter.QuestViewHolder>() {

    /**
     * Assigning this does not notify the adapter, so callers must notify after replacing it; null
     * shows zero rows.
     */
    var mList: List<AnswerBean.QuestItemBean>? = null
    var mItemClickListener: AnswerItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestViewHolder {
        val itemBinding: ItemQuestionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_question, parent, false
        )
        return QuestViewHolder(itemBinding)
    }

    override fun getItemCount(): Int {
        return if (mList == null) 0 else mList!!.size
    }

    /**
     * Returns the item's id, or 0 when the list or the id is null. A position outside the list
     * still throws from get.
     */
    override fun getItemId(position: Int): Long {
        val bean = mList?.get(position)
        return bean?.id ?: 0
    }

    override fun onBindViewHolder(holder: QuestViewHolder, position: Int) {
        if (mList == null) return
        val itemModel = mList!![position] ?: return
        val context = holder.holderBinding.root.context
        holder.holderBinding.itemModel = itemModel
        holder.holderBinding.executePendingBindings()
        //答案
        if (!itemModel.isRendered || holder.itemView.tag !== itemModel) {
            holder.holderBinding.tvAnswerOpt.setText("${itemModel.optionIndex}.")
            if (TextUtils.isEmpty(itemModel.image)) {
                holder.holderBinding.mvAnswerDesc.setText(itemModel.optionContent)
            } else {
                GlideUtil.loadUrlRoundImg(
                    9,
                    R.mipmap.bg_question,
                    R.mipmap.bg_question,
                    itemModel.image,
                    holder.holderBinding.ivAnswerDesc,
                    context
                )
            }
        }

        // Set even when the item has an image, so neither text nor image is loaded again for this
        // item while this holder still shows it.
        itemModel.isRendered = true
        holder.itemView.tag = itemModel
        // 2 = right, 3 = wrong, 1 = selected
        if (2 == itemModel.selectState) {
            holder.holderBinding.llItemQue.setBackgroundResource(R.drawable.shape_solid_1dd693_radius_9)
            holder.holderBinding.ivState.setBackgroundResource(R.drawable.icon_right)
            holder.holderBinding.ivState.visibility = View.VISIBLE
            holder.holderBinding.tvAnswerOpt.setTextColor(context.resources.getColor(R.color.white))
            // evaluateJavascript exists from API 19 (KITKAT), so older versions take the loadUrl
            // branch. The script sets the page text colour to white to match the coloured
            // background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                holder.holderBinding.mvAnswerDesc.evaluateJavascript(
                    "document.body.style.color=\"white\";",
                    null
                )
            } else {
                holder.holderBinding.mvAnswerDesc.loadUrl("document.body.style.color=\"white\";")
            }
        } else if (3 == itemModel.selectState) {
            holder.holderBinding.llItemQue.setBackgroundResource(R.drawable.shape_solid_ff2d60_radius_9)
            holder.holderBinding.ivState.setBackgroundResource(R.drawable.icon_wrong)
            holder.holderBinding.ivState.visibility = View.VISIBLE
            holder.holderBinding.tvAnswerOpt.setTextColor(context.resources.getColor(R.color.white))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                holder.holderBinding.mvAnswerDesc.evaluateJavascript(
                    "document.body.style.color=\"white\";",
                    null
                )
            } else {
                holder.holderBinding.mvAnswerDesc.loadUrl("document.body.style.color=\"white\";")
            }
        } else if (1 == itemModel.selectState) {
            // Selected options get the e9eafb background, and both the label and the page text use
            // #3F66F7.
            holder.holderBinding.llItemQue.setBackgroundResource(R.drawable.shape_solid_e9eafb_radius_9)
            holder.holderBinding.tvAnswerOpt.setTextColor(context.resources.getColor(R.color.color_3f66f7))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                holder.holderBinding.mvAnswerDesc.evaluateJavascript(
                    "document.body.style.color=\"#3F66F7\";",
                    null
                )
            } else {
                holder.holderBinding.mvAnswerDesc.loadUrl("document.body.style.color=\"#3F66F7\";")
            }
        } else {
            // Any other state restores the neutral background and #333333 text. Neither this
            // branch nor the selected one changes ivState.
            holder.holderBinding.llItemQue.setBackgroundResource(R.drawable.shape_solid_f6f7fb_radius_9)
            holder.holderBinding.tvAnswerOpt.setTextColor(context.resources.getColor(R.color.color_333333))
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                holder.holderBinding.mvAnswerDesc.evaluateJavascript(
                    "document.body.style.color=\"#333333\";",
                    null
                )
            } else {
                holder.holderBinding.mvAnswerDesc.loadUrl("document.body.style.color=\"#333333\";")
            }
        }

        // The listener is replaced on every bind and keeps the position from that bind, so it
        // reports that value even if rows move later without a rebind. Options whose clickEnable
        // is false ignore taps.
        holder.holderBinding.llItemQue.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!itemModel.clickEnable) {
                    return
                }
                mItemClickListener?.answerItemClick(itemModel, position)
            }
        })
    }

    interface AnswerItemClickListener {
        fun answerItemClick(itemBean: AnswerBean.QuestItemBean, position: Int)
    }

    class QuestViewHolder(itemBinding: ItemQuestionBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        val holderBinding: ItemQuestionBinding = itemBinding
    }
}
