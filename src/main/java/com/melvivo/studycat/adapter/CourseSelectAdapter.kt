/*
 * Renders the student's courses as tappable labels, highlighting the course flagged as current
 * with a filled background and white text and showing the rest on a pale background with dark
 * text. The list and listener are plain fields set by the caller, and the adapter keeps no
 * selection of its own. Changing the highlighted course therefore means updating isCurrentCourse
 * on the items and notifying the adapter. Taps pass the bound StuCourse to mCourseListener.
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
 * 选课适配器
 */
class CourseSelectAdapter : RecyclerView.Adapter<CourseSelectAdapter.CourseSelectViewHolder>() {

    var mStuCoursesVoList: List<AllCourseInfo.StuCourse?>? = null

    /**
     * 选课监听
     */
    var mCourseListener: CourseSelectListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseSelectViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_course_select, parent, false)
        return CourseSelectViewHolder(view)
    }

    override fun onBindViewHolder(holder: CourseSelectViewHolder, position: Int) {
        mStuCoursesVoList?.let {
            val itemModel = it[position]
            itemModel?.let {
                holder.tvCourse.text = itemModel.coursesName
                // Comparing against true lets a null flag fall through to the unselected style.
                if (true == itemModel.isCurrentCourse) {
                    holder.tvCourse.setBackgroundResource(R.drawable.shape_solid_676ffe_radius_18)
                    holder.tvCourse.setTextColor(Color.parseColor("#ffffff"))
                } else {
                    holder.tvCourse.setBackgroundResource(R.drawable.shape_solid_f1f3ff_radius_18)
                    holder.tvCourse.setTextColor(Color.parseColor("#333333"))
                }

                // The listener is replaced on every bind, so a recycled label reports its new
                // course.
                holder.tvCourse.setOnClickListener {
                    mCourseListener?.selectCourse(itemModel)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return mStuCoursesVoList?.size ?: 0
    }

    class CourseSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvCourse: TextView = itemView.findViewById(R.id.tv_course)
    }

    interface CourseSelectListener {
        fun selectCourse(courseModel: AllCourseInfo.StuCourse)
    }
}
