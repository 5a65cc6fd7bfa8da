/*
 * Shows chapters as an outer expandable list whose single child per chapter is a nested expandable
 * list of that chapter's sections and their items, drawn by ExpandAdapter2. The click handlers
 * attached to each nested list keep one selection across all chapters in this adapter's fields:
 * the chapter list that owns it, plus the section index and the item index. They push that pair to
 * the owning ExpandAdapter2 through setSelectStatus followed by notifyDataSetChanged. Each change
 * is reported through OnGroupClickListener as (item index, section index), with -1 meaning none.
 * setChapterGroup must name a valid chapter before any section is clicked.
 */
package com.melvivo.studycat.adapet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.SelectChaperInfo;
import com.melvivo.studycat.ui.activity.FirstEvaluationActivity;
import com.melvivo.studycat.widght.CustomerExpandableListView;

import java.util.List;

public class ExpandAdapter extends BaseExpandableListAdapter {

    private Context context;

    private List<SelectChaperInfo.DataBean> chapter;

    /**
     * Read by the click handlers at click time, so a listener installed later through
     * setOnGroupClickListener is the one they call.
     */
    private OnGroupClickListener groClickEvent;

    /**
     * Section and item indices of the current selection inside the owning nested list; -1 means
     * nothing is selected.
     */
    private int mSelectGroupIndex = -1;
    private int mSelectChildrenIndex = -1;

    /** Chapter whose nested list holds the current selection, with that list and its adapter. */
    private int mSelectOwnerGroup = -1;
    private CustomerExpandableListView mSelectTreeView;
    private ExpandAdapter2 mSelectAdapter2;

    /**
     * Chapter index used to look up whether a clicked section has items. It is set only through
     * setChapterGroup and indexes chapter on every section click, so it must be valid by then.
     */
    private int mSelectChapterIndex = -1;

    public ExpandAdapter(FirstEvaluationActivity context, List<SelectChaperInfo.DataBean> chapter, OnGroupClickListener groClickEvent) {
        this.context = context;
        this.chapter = chapter;
        this.groClickEvent = groClickEvent;
    }

    public void setChapterGroup(int position){
        this.mSelectChapterIndex = position;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Each chapter has exactly one child (see getChildrenCount), so the child is the chapter's
        // whole section list and childPosition plays no part.
        return this.chapter.get(groupPosition).getStuCoursesChapterSectionVoList();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // A fresh nested list and ExpandAdapter2 are built on every call and convertView is
        // ignored, so the new adapter starts with no highlight; the selection that lasts is held
        // in this adapter's fields.
        final CustomerExpandableListView treeView = getExpandableListView(chapter.get(groupPosition).getStuCoursesChapterSectionVoList().size());
        final ExpandAdapter2 expandAdapter2 = new ExpandAdapter2(context, this.chapter.get(groupPosition).getStuCoursesChapterSectionVoList(), groClickEvent);
        treeView.setAdapter(expandAdapter2);
        treeView.setGroupIndicator(null);
        //去掉下划线
        treeView.setDivider(null);
        // Expansion is driven by hand here, and every path returns true, so the list's own expand
        // and collapse never runs.
        treeView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int group2, long id) {
                // A click in another chapter's list first clears the previous owner: its open
                // section is collapsed and its highlight removed, so only one chapter shows a
                // selection at a time.
                if (mSelectOwnerGroup != groupPosition && mSelectTreeView != null) {
                    if (mSelectGroupIndex != -1) {
                        mSelectTreeView.collapseGroup(mSelectGroupIndex);
                    }
                    mSelectAdapter2.setSelectStatus(-1, -1);
                    mSelectAdapter2.notifyDataSetChanged();
                    mSelectGroupIndex = -1;
                    mSelectChildrenIndex = -1;
                }
                mSelectOwnerGroup = groupPosition;
                mSelectTreeView = treeView;
                mSelectAdapter2 = expandAdapter2;
                // Nothing selected yet: the section opens. A section with items is only remembered
                // until one of its items is clicked, while a leaf section is selected and reported
                // at once; tapping leaf section 2 reports (-1, 2).
                if (mSelectGroupIndex == -1) {
                    //设置展开
                    treeView.expandGroup(group2);
                    //设置选择
                    treeView.setSelectedGroup(group2);
                    if (chapter.get(mSelectChapterIndex).getStuCoursesChapterSectionVoList().get(group2).getStuCoursesChapterSectionSmallVo().size() > 0){
                        mSelectGroupIndex = group2;
                    }else {
                        mSelectGroupIndex = group2;
                        expandAdapter2.setSelectStatus(mSelectGroupIndex, mSelectChildrenIndex);
                        groClickEvent.OnClickListener(mSelectChildrenIndex, mSelectGroupIndex);
                    }
                    expandAdapter2.notifyDataSetChanged();
                } else if (mSelectGroupIndex == group2) {
                    //关闭选中状态
                    treeView.collapseGroup(mSelectGroupIndex);
                    // Clicking the open section again collapses it. A section with items drops the
                    // selection to -1, while a leaf section stays selected, and the listener then
                    // hears (-1, section) or (-1, -1).
                    if (chapter.get(mSelectChapterIndex).getStuCoursesChapterSectionVoList().get(group2).getStuCoursesChapterSectionSmallVo().size() > 0){
                        mSelectGroupIndex = -1;
                    }else {
                        mSelectGroupIndex = group2;
                        expandAdapter2.setSelectStatus(mSelectGroupIndex, mSelectChildrenIndex);
                    }
                    expandAdapter2.notifyDataSetChanged();
                    mSelectChildrenIndex = -1;
                    groClickEvent.OnClickListener(mSelectChildrenIndex, mSelectGroupIndex);
                    // Returns early, skipping the shared reset below.
                    return true;
                } else {
                    // A different section in the same list: the old one closes, the new one opens
                    // and becomes the selection, reported as (-1, group2).
                    treeView.collapseGroup(mSelectGroupIndex);
                    treeView.expandGroup(group2);
                    treeView.setSelectedGroup(group2);
                    mSelectGroupIndex = group2;
                    expandAdapter2.setSelectStatus(mSelectGroupIndex, mSelectChildrenIndex);
                    mSelectChildrenIndex = -1;
                    groClickEvent.OnClickListener(mSelectChildrenIndex, mSelectGroupIndex);
                }
                // Both branches that reach this point clear the item index, so changing section
                // never keeps an old item highlighted.
                mSelectChildrenIndex = -1;
                expandAdapter2.setSelectStatus(mSelectGroupIndex, mSelectChildrenIndex);
                expandAdapter2.notifyDataSetChanged();
                return true;
            }
        });

        treeView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The item is reported with mSelectGroupIndex, the section opened by the group
                // handler, rather than this callback's groupPosition. Returning false leaves the
                // click unconsumed.
                mSelectChildrenIndex = childPosition;
                groClickEvent.OnClickListener(mSelectChildrenIndex,mSelectGroupIndex);
                expandAdapter2.setSelectStatus(mSelectGroupIndex, mSelectChildrenIndex);
                expandAdapter2.notifyDataSetChanged();
                return false;
            }
        });


        return treeView;
    }

    public CustomerExpandableListView getExpandableListView(int size) {
        // Height is a fixed 180 pixels per section, so a chapter with 4 sections gets a 720-pixel
        // nested list.
        AbsListView.LayoutParams lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size * 180);
        CustomerExpandableListView treeView = new CustomerExpandableListView(context);
        treeView.setLayoutParams(lp);
        return treeView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return chapter.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return chapter.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        FirstHolder viewHolder;
        // Reuses a recycled row through its holder tag; only new rows are inflated.
        if (convertView == null) {
            viewHolder = new FirstHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.view_firstexpand_0, null);
            viewHolder.chapter_arrow = convertView.findViewById(R.id.img_chapter_arrow);
            viewHolder.chapter_name = convertView.findViewById(R.id.tv_chapter_name);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (FirstHolder) convertView.getTag();
        }
        if (chapter.size() > 0) {
            // The arrow follows the chapter's expanded state: ic_down when open, ic_up when
            // closed.
            if (isExpanded) {
                viewHolder.chapter_arrow.setBackgroundResource(R.mipmap.ic_down);
            }else {
                viewHolder.chapter_arrow.setBackgroundResource(R.mipmap.ic_up);
            }
        }

        SelectChaperInfo.DataBean stuCoursesChapter = chapter.get(groupPosition);
        viewHolder.chapter_name.setText(stuCoursesChapter.getPointsName());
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

    public void setOnGroupClickListener(OnGroupClickListener groupClick){
        this.groClickEvent = groupClick;
    }

    /**
     * Selection callback: the first argument is the item index and the second the section index,
     * with -1 for none. This adapter never reads the returned value.
     */
    public interface  OnGroupClickListener{
        boolean OnClickListener(int childpostion, int groupPosition);
     }

    class FirstHolder{
        TextView chapter_name;
        ImageView chapter_arrow;


    }
}
