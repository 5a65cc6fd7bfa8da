/*
 * Lists course price options, each row showing a name, a unit price and a floored total, with its
 * background marking whether the option is selected. Selection state lives in each
 * CourseTimePrice's isSelected flag, which the adapter only reads. A tap on a row hands that
 * option to mPriceListener. Updating isSelected and the list is left to the caller, which then
 * notifies the adapter so rows rebind with the new backgrounds.
 */
package com.melvivo.studycat.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvivo.studycat.R
import com.melvivo.studycat.model.CoursePriceModel
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * 课程价格适配器
 */
class CoursePriceAdapter : RecyclerView.Adapter<CoursePriceAdapter.CoursePriceViewHolder>() {

    var priceInfoList: List<CoursePriceModel.CourseTimePrice?>? = null

    /**
     * 价格选择监听
     */
    var mPriceListener: PriceSelectListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CoursePriceViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_course_price, parent, false)
        return CoursePriceViewHolder(view)
    }

    override fun onBindViewHolder(holder: CoursePriceViewHolder, position: Int) {
        priceInfoList?.let {
            val itemModel = it[position]
            itemModel?.let {
                // Both branches set a background, so a recycled row never keeps the previous
                // option's highlight.
                if (itemModel.isSelected) {
                    holder.llLayout.setBackgroundResource(R.drawable.shape_solid_fef2e2_border_d09852__radius_14)
                } else {
                    holder.llLayout.setBackgroundResource(R.drawable.shape_solid_ffffff_border_dadada__radius_14)
                }

                holder.tvTime.text = itemModel.proName
                holder.tvSinglePrice.text = itemModel.proPrice

                Log.i("haha", "  共计=￥" + itemModel.totalProPrice)
                // A missing total is shown as 0.0.
                val totalPrice = itemModel.totalProPrice ?: 0
                val df = DecimalFormat("0.0")
                // FLOOR cuts off extra digits instead of rounding, so 12.37 shows as "12.3" and
                // 12.99 as "12.9"; the "0.0" pattern always keeps one decimal, so 25 shows as
                // "25.0".
                df.roundingMode = RoundingMode.FLOOR // 向下取整
                holder.tvTotalPrice.text = "共计￥" + df.format(totalPrice)

                holder.llLayout.setOnClickListener {
                    mPriceListener?.priceSelect(itemModel)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return priceInfoList?.size ?: 0
    }

    class CoursePriceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTime: TextView = itemView.findViewById(R.id.tv_time)
        val tvSinglePrice: TextView = itemView.findViewById(R.id.tv_single_price)
        val tvTotalPrice: TextView = itemView.findViewById(R.id.tv_total_price)
        val llLayout: LinearLayout = itemView.findViewById(R.id.ll_layout)
    }

    interface PriceSelectListener {
        fun priceSelect(priceModel: CoursePriceModel.CourseTimePrice)
    }
}
