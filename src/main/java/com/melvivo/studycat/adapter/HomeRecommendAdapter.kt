/*
 * Shows recommended study rows from mList, styles each by its isDiagnosis state and sends clicks
 * either to AnswerPageActivity or to ExchangeCodeActivity. onBindViewHolder first pushes the item
 * into the data-binding layout. It then overrides the icon, state label and strike-through by hand
 * and installs a click listener for the row. Assigning mList does not refresh the list on its own.
 */
package com.melvivo.studycat.adapter

import android.content.Intent
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melvivo.studycat.R
import com.melvivo.studycat.bean.HomeRecommendBean
import com.melvivo.studycat.databinding.ItemHomeRecommendBinding
import com.melvivo.studycat.ui.activity.AnswerPageActivity
import com.melvivo.studycat.ui.activity.ExchangeCodeActivity

/**
 * 推荐学习列表适配器
 */
class HomeRecommendAdapter:RecyclerView.Adapter<HomeRecommendAdapter.HomeRecommendViewHolder>() {

    var mList:List<HomeRecommendBean.OuterItem>?=null

    class HomeRecommendViewHolder(itemView:ItemHomeRecommendBinding):RecyclerView.ViewHolder(itemView.root){
        val holderBinding=itemView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeRecommendViewHolder {
        return HomeRecommendViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.item_home_recommend,parent,false))
    }

    override fun onBindViewHolder(holder: HomeRecommendViewHolder, position: Int) {
        mList?.let {list->
            val item=list[position]
            item?.let {itemModel->
                holder.holderBinding.itemModel=itemModel
                holder.holderBinding.executePendingBindings()

                //如果等于1，代表已完成，2是去消除，3是去学习
                when {
                    1==item.isDiagnosis->{
                        holder.holderBinding.ivRecommend.setImageResource(R.drawable.icon_selected_28)
                        holder.holderBinding.tvRecommendState.text="已完成"
                        // Assigning flags replaces the whole paint flag set with strike-through
                        // alone rather than adding it; the 2 and 3 branches assign 0, so a
                        // recycled row that was struck through loses the line. Any other
                        // isDiagnosis value changes none of the icon, label or flags.
                        holder.holderBinding.tvRecommend.paint.flags= Paint.STRIKE_THRU_TEXT_FLAG
                    }
                    2==item.isDiagnosis->{
                        holder.holderBinding.ivRecommend.setImageResource(R.drawable.icon_exception_28)
                        holder.holderBinding.tvRecommendState.text="去消除"
                        holder.holderBinding.tvRecommend.paint.flags= 0
                    }
                    3==item.isDiagnosis->{
                        holder.holderBinding.ivRecommend.setImageResource(R.drawable.icon_unselected_28)
                        holder.holderBinding.tvRecommendState.text="去学习"
                        holder.holderBinding.tvRecommend.paint.flags= 0
                    }
                }

                val context=holder.holderBinding.root.context
                holder.holderBinding.llItemRecommend.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(p0: View?) {
                        // Completed rows, where isDiagnosis is 1, ignore clicks entirely.
                        if (item.isDiagnosis==1){
                            return
                        }
                        // Only recomIsFree equal to 2 opens the answer page; 1, null or any other
                        // value opens the exchange-code screen instead.
                        if (item.recomIsFree==2){
                            // A missing pointScore is sent as 0 and a missing recomIsType as 1, so
                            // an item with both null launches with score 0 and type 1.
                            AnswerPageActivity.launchActivity(
                                context,item.recomKnowledgeId,
                                item.id, item.recomName,
                                item.pointScore ?:0,item.recomIsType ?: 1
                            )
                        }else{
                            context.startActivity(Intent(context, ExchangeCodeActivity::class.java))
                        }
                    }
                })
            }
        }
    }

    override fun getItemCount(): Int {
        return mList?.size?:0
    }
}
