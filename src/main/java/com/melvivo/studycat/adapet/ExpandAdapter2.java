/*
 * Binds one chapter's sections as groups, with each section's items as children, inside the nested
 * list that ExpandAdapter builds. It handles no clicks itself: ExpandAdapter's handlers call
 * setSelectStatus with a (section, item) pair and then notifyDataSetChanged. The bind methods read
 * that pair to show the check image on the selected item, or on a selected section that has no
 * items. Sections with items get a plus or minus icon by expanded state, and those without get
 * ic_item1_kong.
 */
package com.melvivo.studycat.adapet;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.SelectChaperInfo;

import java.util.List;

public class ExpandAdapter2 extends BaseExpandableListAdapter {

    private Context context;

    private List<SelectChaperInfo.DataBean.StuCoursesChapterSectionVoListBean> firstList;
    /**
     * secondItem and thirdItem are scratch fields, overwritten on every bind and read only within
     * that bind.
     */
    private SelectChaperInfo.DataBean.StuCoursesChapterSectionVoListBean secondItem;

    private SelectChaperInfo.DataBean.StuCoursesChapterSectionVoListBean.StuCoursesChapterSectionSmallVoBean thirdItem;

    private ExpandAdapter.OnGroupClickListener groClickEvent;

    /**
     * Selection pushed in by setSelectStatus, with -1 meaning none; a new value only reaches the
     * screen after the caller's notifyDataSetChanged.
     */
    private int mSelectGroupIndex = -1;
    private int mSelectChildrenIndex = -1;

    public ExpandAdapter2(Context context, List<SelectChaperInfo.DataBean.StuCoursesChapterSectionVoListBean> firstList, ExpandAdapter.OnGroupClickListener groClickEvent) {
        this.context = context;
        this.firstList = firstList;
        this.groClickEvent = groClickEvent;
    }

    /**
     * Only stores the pair; redrawing is left to the caller.
     */
    public void setSelectStatus(int selectGroupIndex, int selectChildrenIndex){
        this.mSelectGroupIndex = selectGroupIndex;
        this.mSelectChildrenIndex = selectChildrenIndex;
    }

    @Override

    public Object getChild(int groupPosition, int childPosition) {
        // Returns a single item, unlike ExpandAdapter.getChild, which returns a whole section
        // list.
        return firstList.get(groupPosition).getStuCoursesChapterSectionSmallVo().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Log.e("getChildView", "getChildView: " + isLastChild);
        ThirdViewHolder viewHolder;
        // Reuses a recycled row through its holder tag; only new rows are inflated.
        if (convertView == null) {
            viewHolder = new ThirdViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.view_firstexpand_2, null);
            viewHolder.third_name = convertView.findViewById(R.id.tv_third_name);
            viewHolder.third_image = convertView.findViewById(R.id.third_image);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ThirdViewHolder) convertView.getTag();
        }
        thirdItem = firstList.get(groupPosition).getStuCoursesChapterSectionSmallVo().get(childPosition);
        viewHolder.third_name.setText(thirdItem.getPointsName());
        // The check image shows only when both indices match, so a section-level selection with
        // item -1 marks no item; the pair (1, 0) marks the first item of section 1.
        if (mSelectGroupIndex == groupPosition && mSelectChildrenIndex == childPosition) {
            viewHolder.third_image.setVisibility(View.VISIBLE);
        } else {
            viewHolder.third_image.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A count of zero makes the section a leaf, which ExpandAdapter selects directly on a
        // section click.
        return firstList.get(groupPosition).getStuCoursesChapterSectionSmallVo().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return firstList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return firstList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SecondHolder viewHolder;
        if (convertView == null) {
            viewHolder = new SecondHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.view_firstexpand_1, null);
            viewHolder.second_name = convertView.findViewById(R.id.tv_second_name);

            viewHolder.img_item2 = convertView.findViewById(R.id.img_item2);
            viewHolder.second_image = convertView.findViewById(R.id.second_image);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (SecondHolder) convertView.getTag();
        }

        // item3 and secondItem point at the same section, and the checks below read its item list
        // through secondItem.
        List<SelectChaperInfo.DataBean.StuCoursesChapterSectionVoListBean.StuCoursesChapterSectionSmallVoBean> item3 = firstList.get(groupPosition).getStuCoursesChapterSectionSmallVo();
        secondItem = firstList.get(groupPosition);
        viewHolder.second_name.setText(secondItem.getPointsName());
        Log.e("getGroupView", "getGroupView: " + secondItem.getStuCoursesChapterSectionSmallVo().size());
        // The icon comes from item count and expanded state: ic_item1_jian when open and
        // ic_item1_jia when closed for a section with items, and ic_item1_kong for a section
        // without any.
        if (secondItem.getStuCoursesChapterSectionSmallVo().size() >= 1) {
            viewHolder.second_image.setVisibility(View.INVISIBLE);
            viewHolder.img_item2.setBackgroundResource(R.mipmap.ic_item1_jia);
            if (isExpanded) {
                viewHolder.img_item2.setBackgroundResource(R.mipmap.ic_item1_jian);
            }else {
                viewHolder.img_item2.setBackgroundResource(R.mipmap.ic_item1_jia);
            }
        }else {
            viewHolder.img_item2.setBackgroundResource(R.mipmap.ic_item1_kong);
            // second_image shows only for a selected leaf section. Sections that have items
            // always hide it.
            if (groupPosition == mSelectGroupIndex) {
                viewHolder.second_image.setVisibility(View.VISIBLE);
            } else {
                viewHolder.second_image.setVisibility(View.INVISIBLE);
            }
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    class SecondViewHolder{
        TextView second_name;
        ImageView second_arrow;
    }

    class SecondHolder{
        TextView second_name;
        ImageView second_image;
        ImageView img_item2;
    }

    class ThirdViewHolder{
        TextView tv_chapter_name;
        TextView third_name;
        ImageView third_image;
    }

}
