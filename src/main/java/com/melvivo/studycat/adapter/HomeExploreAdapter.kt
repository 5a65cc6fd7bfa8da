/*
 * Fills a RecyclerView of explore rows from mList. Each row shows its base name joined to its name
 * list, then either a kpType icon or an explore-info block, chosen by confAlreadylPoints. Every
 * bind also installs a click listener that opens KnowledgePointListActivity with the row's kpType.
 * The adapter only reads mList, so whoever assigns it must also notify the adapter.
 */
package com.melvivo.studycat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melvivo.studycat.R
import com.melvivo.studycat.bean.HomeExploreBean
import com.melvivo.studycat.databinding.ItemHomeExploreBinding
import com.melvivo.studycat.ui.activity.KnowledgePointListActivity

/**
 * 首页中间的难度列表适配器
 */
class HomeExploreAdapter : RecyclerView.Adapter<HomeExploreAdapter.HomeExploreViewHolder>() {

    /**
     * Read on every bind and by the item count; null counts as zero rows, and a null entry leaves
     * its recycled row showing whatever it held before.
     */
    var mList: List<HomeExploreBean.OuterItem?>? = null

    class HomeExploreViewHolder(itemView: ItemHomeExploreBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        val holderBinding = itemView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeExploreViewHolder {
        return HomeExploreViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_home_explore,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: HomeExploreViewHolder, position: Int) {
        mList?.let { list ->
            val item = list[position]
            item?.let { itemModel ->
                holder.holderBinding.itemModel = item
                // Applies itemModel at once rather than on the next frame, so the bound views are
                // current before the manual view changes below.
                holder.holderBinding.executePendingBindings()

                //小标题和内容文本
                val tvStage = holder.holderBinding.tvStage
                tvStage.text = item.confBaseName + "：" + item.confNameList

                //如果是0,显示难度图标，否则显示探索信息
                if ("0" == item.confAlreadylPoints) {
                    // A null confAlreadylPoints, or any value other than the exact string "0",
                    // takes the else branch; for example, "00" shows the explore info.
                    holder.holderBinding.ivHolder.visibility = View.VISIBLE
                    holder.holderBinding.llExploreInfo.visibility = View.GONE
                    // Only kpType 1, 2 and 3 set an image; any other value leaves ivHolder with
                    // the image last set on this recycled holder.
                    when {
                        1 == item.kpType -> {
                            holder.holderBinding.ivHolder.setImageResource(R.drawable.icon_home_explore_base)
                        }
                        2 == item.kpType -> {
                            holder.holderBinding.ivHolder.setImageResource(R.drawable.icon_home_explore_advanced)
                        }
                        3 == item.kpType -> {
                            holder.holderBinding.ivHolder.setImageResource(R.drawable.icon_home_explore_senior)
                        }
                    }
                } else {
                    holder.holderBinding.ivHolder.visibility = View.GONE
                    holder.holderBinding.llExploreInfo.visibility = View.VISIBLE
                }

                val context = holder.holderBinding.root.context
                // Each bind replaces the listener with one that captures this bind's item and
                // context. kpType 1, 2 or 3 is passed straight through as the launch type; any
                // other value makes the click do nothing.
                holder.holderBinding.llItemExplore.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(p0: View?) {
                        when {
                            1 == item.kpType -> {
                                KnowledgePointListActivity.launchActivity(context,1)
                            }
                            2 == item.kpType -> {
                                KnowledgePointListActivity.launchActivity(context,2)
                            }
                            3 == item.kpType -> {
                                KnowledgePointListActivity.launchActivity(context,3)
                            }
                        }
                    }
                })
            }
        }
    }

    override fun getItemCount(): Int {
        return mList?.size ?: 0
    }
}
