/*
 * Shows evaluation results as a two-tier list. Each chapter is a group row with its score and a
 * three-part indicator. Its single child is a nested expandable list, driven by
 * EvaluationExpandAdapter2, that shows the chapter's entries and their sub-items. Clicks inside a
 * nested list are handled here: they update the selected entry and sub-item indices kept on this
 * adapter, push them into the nested adapter with setSelectStatus, and report them through
 * OnGroupClickListener. The click handlers look chapters up by mSelectChapterIndex, so
 * setChapterGroup has to be called before any click.
 */
package com.melvivo.studycat.adapet;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.EvaluationInfo;
import com.melvivo.studycat.ui.activity.EvaluationActivity;
import com.melvivo.studycat.widght.AutoFixFrameLayout;
import com.melvivo.studycat.widght.CustomerExpandableListView;
import com.melvivo.studycat.widght.ThreeColorIndicator;

import java.util.List;

public class EvaluationExpandAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Chapters in display order; each element is one group, and its ListTwo entries fill the
     * nested list shown under it.
     */
    private List<EvaluationInfo.DataBean.ListBean> chapter;

    private OnGroupClickListener groClickEvent;
    /**
     * Selected entry (nested group) and sub-item (nested child) indices, with -1 meaning none.
     * They live on this adapter, so every nested list built by getChildView reads and writes the
     * same pair.
     */
    private int mSelectGroupIndex = -1;
    private int mSelectChildrenIndex = -1;
    /**
     * Index into chapter that every click handler uses to find the clicked entries; it stays -1
     * until setChapterGroup is called.
     */
    private int mSelectChapterIndex = -1;


    public EvaluationExpandAdapter(EvaluationActivity evaluationActivity, List<EvaluationInfo.DataBean.ListBean> chapter, OnGroupClickListener groClickEvent) {
        this.context = evaluationActivity;
        this.chapter = chapter;
        this.groClickEvent = groClickEvent;
    }
    /**
     * Call this with the index of the chapter whose nested list will be clicked, before any click
     * arrives, because the handlers index chapter with this value rather than with the outer group
     * position.
     */
    public void setChapterGroup(int currentitem) {
        this.mSelectChapterIndex = currentitem;
    }
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Each chapter has exactly one child (see getChildrenCount), so the child object is the
        // chapter's whole entry list and childPosition is not used.
        final List<EvaluationInfo.DataBean.ListBean.ListTwoBean> listTwo = chapter.get(groupPosition).getListTwo();
        return listTwo;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Builds a fresh nested list and EvaluationExpandAdapter2 on every call without reusing
     * convertView. A new nested list therefore starts with all entries collapsed, and its
     * adapter's selection stays at -1 until a click calls setSelectStatus.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, final ViewGroup parent) {
        //获取list数据中一级item的子item
        final List<EvaluationInfo.DataBean.ListBean.ListTwoBean> listTwo = chapter.get(groupPosition).getListTwo();

        //子Item的ListView
        int maxSmall = 0;
        for (EvaluationInfo.DataBean.ListBean.ListTwoBean item : listTwo) {
            maxSmall = Math.max(maxSmall, item.getSmallList().size());
        }
        // Reserves one row per entry plus the rows of the largest sub-item list, since the click
        // handler collapses the previous entry before expanding another. For example, 3 entries
        // whose largest list has 4 sub-items give 7 rows, which getExpandableListView turns into
        // 1260 pixels.
        int num = listTwo.size() + maxSmall;
        final CustomerExpandableListView treeView = getExpandableListView(num);
        final EvaluationExpandAdapter2 expandAdapter2 = new EvaluationExpandAdapter2(context, listTwo, groClickEvent);
        treeView.setAdapter(expandAdapter2);
        treeView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPositions, long id) {

                // Three cases follow: nothing is selected, the selected entry is clicked again, or
                // a different entry is clicked. An entry with sub-items toggles selection together
                // with expansion, a locked entry (isUnlock 1) clears the selection, and an
                // unlocked leaf entry becomes or stays selected.
                if (mSelectGroupIndex == -1) {
                    treeView.expandGroup(groupPositions);
                    treeView.setSelectedGroup(groupPositions);
                    if (chapter.get(mSelectChapterIndex).getListTwo().get(groupPositions).getSmallList().size() > 0) {
                        mSelectGroupIndex = groupPositions;
                    }else if(chapter.get(mSelectChapterIndex).getListTwo().get(groupPositions).getIsUnlock()==1){
                        mSelectGroupIndex = -1;
                    }else{
                        mSelectGroupIndex = groupPositions;
                        expandAdapter2.setSelectStatus(mSelectGroupIndex, mSelectChildrenIndex);
                        // Reports the leaf entry at once; the child index passed is whatever
                        // mSelectChildrenIndex holds now, normally -1 because every group click
                        // resets it.
                        groClickEvent.OnClickListener(mSelectChildrenIndex, mSelectGroupIndex);
                    }
                    expandAdapter2.notifyDataSetChanged();
                } else if (mSelectGroupIndex == groupPositions) {
                    treeView.collapseGroup(mSelectGroupIndex);
                    if (chapter.get(mSelectChapterIndex).getListTwo().get(groupPositions).getSmallList().size() > 0) {
                        mSelectGroupIndex = -1;
                    }else if(chapter.get(mSelectChapterIndex).getListTwo().get(groupPositions).getIsUnlock()==1){
                        mSelectGroupIndex = -1;
                    }else{
                        mSelectGroupIndex = groupPositions;
                        expandAdapter2.setSelectStatus(mSelectGroupIndex, mSelectChildrenIndex);
                    }
                    expandAdapter2.notifyDataSetChanged();
                    mSelectChildrenIndex = -1;
                    groClickEvent.OnClickListener(mSelectChildrenIndex, mSelectGroupIndex);
                    return true;
                }

                else {
                    // When switching entries the previous one is collapsed first, so only the
                    // clicked entry stays open and the list fits the height reserved in
                    // getChildView.
                    treeView.collapseGroup(mSelectGroupIndex);
                    treeView.expandGroup(groupPositions);
                    treeView.setSelectedGroup(groupPositions);
                    if (chapter.get(mSelectChapterIndex).getListTwo().get(groupPositions).getSmallList().size() > 0) {
                        mSelectGroupIndex = groupPositions;
                    }else if(chapter.get(mSelectChapterIndex).getListTwo().get(groupPositions).getIsUnlock()==1){
                        mSelectGroupIndex = -1;
                    }else{
                        mSelectGroupIndex = groupPositions;
                        expandAdapter2.setSelectStatus(mSelectGroupIndex, mSelectChildrenIndex);
                    }
                    mSelectChildrenIndex = -1;
                    groClickEvent.OnClickListener(mSelectChildrenIndex, mSelectGroupIndex);
                }
                // Shared tail for the first and third cases: any sub-item selection is dropped and
                // the nested adapter is redrawn with the new entry index. Returning true stops
                // ExpandableListView's own toggling, since expansion is done explicitly above.
                mSelectChildrenIndex = -1;
                expandAdapter2.setSelectStatus(mSelectGroupIndex, mSelectChildrenIndex);
                expandAdapter2.notifyDataSetChanged();
                return true;
            }

        });
        treeView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPos, int childPos, long id) {
                    // Only an unlocked sub-item (isUnlock 0) becomes selected and is reported as
                    // (childPos, mSelectGroupIndex). A locked one clears the sub-item selection
                    // without calling the listener.
                    if (chapter.get(mSelectChapterIndex).getListTwo().get(groupPos).getSmallList().get(childPos).getIsUnlock() == 0) {
                        mSelectChildrenIndex = childPos;
                        groClickEvent.OnClickListener(mSelectChildrenIndex, mSelectGroupIndex);
                    }else{
                        mSelectChildrenIndex = -1;
                    }
                expandAdapter2.setSelectStatus(mSelectGroupIndex, mSelectChildrenIndex);
                expandAdapter2.notifyDataSetChanged();
                // Returning false leaves the click to the list's default handling once the
                // selection has been updated.
                return false;
            }
        });
        treeView.setGroupIndicator(null);
        treeView.setDivider(null);
        return treeView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child per chapter: the nested list that holds all of its entries.
        return 1;
    }

    /**
     * Height is num times 180 pixels at full parent width, so the nested list gets exactly the
     * rows counted in getChildView.
     */
    public CustomerExpandableListView getExpandableListView(int num) {
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, num * 180);
        CustomerExpandableListView expandableListView = new CustomerExpandableListView(context);
        expandableListView.setLayoutParams(layoutParams);
        return expandableListView;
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // The holder cached in the row's tag lets a recycled convertView skip the findViewById
        // lookups.
        EvaluationExpandAdapter.FirstHolder firstholder;
        if (convertView == null) {
            firstholder = new EvaluationExpandAdapter.FirstHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.view_expand_evaluation0, null);
            firstholder.chapter_arrow = convertView.findViewById(R.id.img_chapter_arrow);
            firstholder.chapter_name = convertView.findViewById(R.id.tv_chapter_name);
            firstholder.tv_num = convertView.findViewById(R.id.tv_num);
            firstholder.indicator = convertView.findViewById(R.id.indicator_quetion);
            firstholder.indicator_content = convertView.findViewById(R.id.indicator_content);
            convertView.setTag(firstholder);
        } else {
            firstholder = (EvaluationExpandAdapter.FirstHolder) convertView.getTag();
        }
        if (chapter.size() > 0) {
            // The arrow shows ic_down while the chapter is expanded and ic_up while it is
            // collapsed.
            if (isExpanded) {
                firstholder.chapter_arrow.setBackgroundResource(R.mipmap.ic_down);
            } else {
                firstholder.chapter_arrow.setBackgroundResource(R.mipmap.ic_up);

            }
        }
        EvaluationInfo.DataBean.ListBean firstItem = chapter.get(groupPosition);
        firstholder.chapter_name.setText(firstItem.getKnowledgePointsContent());

        // The variable names do not follow the getters: jibendou/shuli hold the shulian total and
        // shuliandou/jiben hold the base total. This puts the three ranges below in the same
        // shulian, base, cha order that EvaluationExpandAdapter2 uses.
        double shuliandou = (double) chapter.get(groupPosition).getStatistics().getBaseTotal();
        double jibendou = (double) chapter.get(groupPosition).getStatistics().getShulianTotal();
        double zhuanxiangdou = (double) chapter.get(groupPosition).getStatistics().getChaTotal();
        firstholder.indicator.setMaxProgress(chapter.get(groupPosition).getStatistics().getTotal());
        double putongdis = (double) chapter.get(groupPosition).getStatistics().getScoreDou();
        // The score is truncated to an int before banding. For example, 89.9 becomes 89 and is
        // drawn in #FFBE15 (band 70–89); 90–100 uses #1FE87F and 1–69 uses #FF4141.
        int putotng = new Double(putongdis).intValue();
        int shuli = new Double(jibendou).intValue();
        int jiben = new Double(shuliandou).intValue();
        int zhuanxiang = new Double(zhuanxiangdou).intValue();
        if (putotng > 0) {
            firstholder.tv_num.setText("" + putotng);
            if (putotng >= 1 && putotng <= 69) {
                firstholder.tv_num.setTextColor(Color.parseColor("#FF4141"));
            } else if (putotng >= 70 && putotng <= 89) {
                firstholder.tv_num.setTextColor(Color.parseColor("#FFBE15"));
            } else if (putotng >= 90 && putotng <= 100) {
                firstholder.tv_num.setTextColor(Color.parseColor("#1FE87F"));
            }
        } else {
            // A zero or negative score shows 0 in grey #999999.
            firstholder.tv_num.setText("0");
            firstholder.tv_num.setTextColor(Color.parseColor("#999999"));
        }
        firstholder.indicator_content.setRadius(5);
        // Max progress was set to the chapter total above, so the three ranges are parts of that
        // total.
        firstholder.indicator.setFirstRange(shuli);
        firstholder.indicator.setSecondRange(jiben);
        firstholder.indicator.setThirdRange(zhuanxiang);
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

    class FirstHolder {
        ImageView chapter_arrow;
        TextView chapter_name;
        TextView tv_num;
        ThreeColorIndicator indicator;
        AutoFixFrameLayout indicator_content;
    }

    /**
     * The click handlers read this field at click time, so a replacement applies to later clicks
     * even in nested lists already built. Each EvaluationExpandAdapter2 still holds the listener
     * it was constructed with.
     */
    public void setOnGroupClickListener(OnGroupClickListener groClickEvent) {
        this.groClickEvent = groClickEvent;
    }

    /**
     * Receives selection changes from the nested lists; -1 for either index means nothing is
     * selected at that level. The callers here ignore the returned boolean.
     */
    public interface OnGroupClickListener {
        boolean OnClickListener(int childIndex, int groupIndex);
    }
}
