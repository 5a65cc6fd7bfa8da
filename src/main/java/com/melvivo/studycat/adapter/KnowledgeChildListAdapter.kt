/*
 * Lists child knowledge points, each row with a two-digit index, a score bar and three actions:
 * learn, answer and report. onBindViewHolder binds the model through data binding and styles the
 * report button by isDiagnosis. It then sets click listeners that send rows with isCollectFees
 * equal to 1 to ExchangeCodeActivity. Other rows open LearnActivity, AnswerPageActivity or
 * ReportPageActivity. mType is forwarded to all three of those screens, and the owner must assign
 * mChildList and notify the adapter.
 */
package com.melvivo.studycat.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melvivo.studycat.R
import com.melvivo.studycat.bean.KnowledgeListBean
import com.melvivo.studycat.databinding.ItemKnowledgeChildBinding
import com.melvivo.studycat.ui.activity.AnswerPageActivity
import com.melvivo.studycat.ui.activity.ExchangeCodeActivity
import com.melvivo.studycat.ui.activity.LearnActivity
import com.melvivo.studycat.ui.activity.ReportPageActivity

class KnowledgeChildListAdapter:RecyclerView.Adapter<KnowledgeChildListAdapter.KnowledgeChildListViewHolder>() {

    var mChildList:List<KnowledgeListBean.KnowledgeItemChildBean?>?=null
    /**
     * Type code forwarded to the learn, answer and report screens, defaulting to 1. The listeners
     * read this field when clicked, not when bound, so changing it later affects rows already
     * shown.
     */
    var mType=1

    class KnowledgeChildListViewHolder(itemView:ItemKnowledgeChildBinding):RecyclerView.ViewHolder(itemView.root){
        val holderBinding=itemView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KnowledgeChildListViewHolder {
        return KnowledgeChildListViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.item_knowledge_child,parent,false))
    }

    override fun onBindViewHolder(holder: KnowledgeChildListViewHolder, position: Int) {
        mChildList?.let {list->
            val childItem=list[position]
            childItem?.let {childModel->
                holder.holderBinding.itemChildModel=childModel
                holder.holderBinding.executePendingBindings()

                val context=holder.holderBinding.root.context
                //如果等于3，可以查看报告
                if (childModel.isDiagnosis==null||3!=childModel.isDiagnosis){
                    // A null isDiagnosis or any value other than 3 gets the d3d3d3 style, and only
                    // 3 gets the 676ffe style. This matches the report click handler, which also
                    // ignores every value but 3.
                    holder.holderBinding.tvChildReport.setBackgroundResource(R.drawable.shape_solid_ffffff_border_d3d3d3_radius_5)
                    holder.holderBinding.tvChildReport.setTextColor(context.resources.getColor(R.color.color_d3d3d3))
                }else{
                    holder.holderBinding.tvChildReport.setBackgroundResource(R.drawable.shape_solid_676ffe_radius_5)
                    holder.holderBinding.tvChildReport.setTextColor(context.resources.getColor(R.color.white))
                }

                //点击学习
                holder.holderBinding.tvLearn.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(p0: View?) {
                        val context=holder.holderBinding.root.context
                        // isCollectFees equal to 1 diverts to the exchange-code screen; null or
                        // any other value launches LearnActivity, with a missing score sent as 0
                        // and false as the last argument.
                        if (1==childModel.isCollectFees){
                            context.startActivity(Intent(context, ExchangeCodeActivity::class.java))
                        }else{
                            LearnActivity.launchActivity(
                                context,childModel.knowledgeId,
                                childModel.knowledgeName,childModel.knowledgeScore ?:0,
                                mType,false
                            )
                        }
                    }
                })

                //分数
                holder.holderBinding.pbScore.progress=childModel.knowledgeScore?:0

                //序号
                if (position+1<10){
                    // Pads the 1-based position to two digits: position 0 shows 01 and position 8
                    // shows 09, while position 9 shows 10 from the else branch. From position 99
                    // on, the text has three digits.
                    holder.holderBinding.tvChildNum.text="0"+(position+1)
                }else{
                    holder.holderBinding.tvChildNum.text=(position+1).toString()
                }

                //如果等于0，隐藏学习按钮
                if (childModel.isStudy!=null&&childModel.isStudy==0){
                    // Only an explicit isStudy of 0 hides the learn button; null or any other
                    // value shows it. The else branch restores visibility on recycled rows.
                    holder.holderBinding.tvLearn.visibility=View.GONE
                }else{
                    holder.holderBinding.tvLearn.visibility=View.VISIBLE
                }

                //前往答题页面
                holder.holderBinding.tvAnswer.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(p0: View?) {
                        val context=holder.holderBinding.root.context
                        if (1==childModel.isCollectFees){
                            context.startActivity(Intent(context, ExchangeCodeActivity::class.java))
                        }else{
                            // Unlike the learn action, knowledgeScore is passed through as it is,
                            // without a 0 default, and the row's id goes along with knowledgeId.
                            AnswerPageActivity.launchActivity(
                                context,childModel.knowledgeId,
                                childModel.id,childModel.knowledgeName,
                                childModel.knowledgeScore,mType
                            )
                        }
                    }
                })

                holder.holderBinding.tvChildReport.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(p0: View?) {
                        // Rows whose report button was styled inactive above ignore the click,
                        // including those with a null isDiagnosis; the fee check runs only after
                        // this.
                        if (childModel.isDiagnosis!=3){
                            return
                        }

                        val context=holder.holderBinding.root.context
                        if (1==childModel.isCollectFees){
                            context.startActivity(Intent(context, ExchangeCodeActivity::class.java))
                        }else{
                            //点击报告
                            ReportPageActivity.launchActivity(
                                context,mType,childModel.knowledgeId,
                                childModel.knowledgeName,childModel.id
                            )
                        }
                    }
                })
            }
        }
    }

    override fun getItemCount(): Int {
        return mChildList?.size?:0
    }
}
