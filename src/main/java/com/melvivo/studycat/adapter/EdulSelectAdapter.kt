/*
 * Renders the course's Edul entries as tappable labels: the entry flagged isCurrentCourseEdul is
 * drawn on a filled background with white text, and the others on a pale one with dark text.
 * Highlight state comes only from the items, so the caller changes it by updating those flags and
 * notifying the adapter. Taps hand the bound CourseEdul to mCourseEdulListener. Rows use the same
 * label styling as the course selector but inflate their own layout and view id.
 */
package com.melvivo.studycat.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melvivo.studycat.R
import com.melvivo.studycat.bean.AllCourseInfo

/**
 * Edul 选择适配器
 */
class EdulSelectAdapter : RecyclerView.Adapter<EdulSelectAdapter.EdulSelectViewHolder>() {

    var mStuCoursesEdulList: List<AllCourseInfo.CourseEdul?>? = null

    /**
     * Edul 选择监听
     */
    var mCourseEdulListener: EdulSelectListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EdulSelectViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_edul_select, parent, false)
        return EdulSelectViewHolder(view)
    }

    override fun onBindViewHolder(holder: EdulSelectViewHolder, position: Int) {
        mStuCoursesEdulList?.let {
            val itemModel = it[position]
            itemModel?.let {
                holder.tvCourse.text = itemModel.edulName
                // Both branches set the background and the text color, so a recycled label never
                // keeps the previous entry's highlight.
                if (itemModel.isCurrentCourseEdul) {
                    holder.tvCourse.setBackgroundResource(R.drawable.shape_solid_676ffe_radius_18)
                    holder.tvCourse.setTextColor(Color.parseColor("#ffffff"))
                } else {
                    holder.tvCourse.setBackgroundResource(R.drawable.shape_solid_f1f3ff_radius_18)
                    holder.tvCourse.setTextColor(Color.parseColor("#333333"))
                }

                holder.tvCourse.setOnClickListener {
                    mCourseEdulListener?.selectEdul(itemModel)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mStuCoursesEdulList?.size ?: 0
    }

    class EdulSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCourse: TextView = itemView.findViewById(R.id.tv_edul)
    }

    interface EdulSelectListener {
        fun selectEdul(courseEdulModel: AllCourseInfo.CourseEdul)
    }
}
