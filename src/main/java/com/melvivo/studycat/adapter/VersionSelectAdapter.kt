/*
 * Shows course versions as text rows in a RecyclerView and highlights the one whose
 * isCurrentVersion flag is set. A tapped version is forwarded to an optional listener. The list
 * and the listener are plain properties set by the caller. Each bind rebuilds the row's text,
 * style and click handler from its item.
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

class VersionSelectAdapter : RecyclerView.Adapter<VersionSelectAdapter.VersionSelectViewHolder>() {
    class VersionSelectViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvVersion: TextView

        init {
            tvVersion = itemView.findViewById(R.id.tv_version)
        }
    }

    /**
     * A null list counts as zero rows, and replacing the list shows nothing new until the caller
     * notifies the adapter.
     */
    var mVersionList: List<AllCourseInfo.CourseVersion>? = null
    var mVersionListener: VersionSelectListener? = null
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): VersionSelectViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_version_select, parent, false)
        return VersionSelectViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: VersionSelectViewHolder, position: Int) {
        mVersionList?.let {
            val itemModel = it[position] ?: return
            holder.tvVersion.text = itemModel.coursesVersionName
            // Both branches set the background and the text colour, because a recycled holder
            // would otherwise keep the previous item's highlight.
            if (true == itemModel.isCurrentVersion) {
                holder.tvVersion.setBackgroundResource(R.drawable.shape_solid_676ffe_radius_18)
                holder.tvVersion.setTextColor(Color.parseColor("#ffffff"))
            } else {
                holder.tvVersion.setBackgroundResource(R.drawable.shape_solid_f1f3ff_radius_18)
                holder.tvVersion.setTextColor(Color.parseColor("#333333"))
            }
            // The adapter never changes isCurrentVersion itself, so the highlight only moves once
            // the listener updates the flags and the rows are bound again.
            holder.tvVersion.setOnClickListener {
                mVersionListener?.selectVersion(itemModel)
            }
        }
    }

    override fun getItemCount(): Int {
        mVersionList?.let {
            return it.size
        }
        return 0
    }

    interface VersionSelectListener {
        fun selectVersion(versionModel: AllCourseInfo.CourseVersion)
    }
}
