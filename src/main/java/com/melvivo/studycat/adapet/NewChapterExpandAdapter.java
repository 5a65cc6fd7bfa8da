/*
 * Chapters are shown as top-level groups, each with its score and a three-segment indicator. Every
 * chapter has exactly one child row, which is a nested CustomerExpandableListView backed by a
 * fresh NewChapterAdapter2. That nested list shows the sections of the chapter chosen through
 * setChapterGroup. Its group and child click handlers update the selection indices held in this
 * adapter and push them into the nested adapter with setSelectStatus. They then report changes to
 * the OnGroupClickListener as (child index, group index). setChapterGroup must be called before
 * any child row is built, because the child methods index chapter with that value.
 */
package com.melvivo.studycat.adapet;

import android.annotation.SuppressLint;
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
import com.melvivo.studycat.ui.activity.NewChapterActivity;
import com.melvivo.studycat.widght.AutoFixFrameLayout;
import com.melvivo.studycat.widght.CustomerExpandableListView;
import com.melvivo.studycat.widght.ThreeColorIndicator;

import java.util.List;

public class NewChapterExpandAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<EvaluationInfo.DataBean.ListBean> chapter;
    private OnGroupClickListener groClickEvent;

    /**
     * Section and knowledge-point selection shared by every nested list this adapter builds; -1
     * means nothing is selected at that level.
     */
    private int mSelectGroupIndex = -1;
    private int mSelectChildrenIndex = -1;

    /**
     * Set only by setChapterGroup; while it is -1, getChild and getChildView throw
     * IndexOutOfBoundsException.
     */
    private int mSelectChapterIndex = -1;

    /**
     * Id that a section or knowledge point must match to become selectable; it is compared with
     * getSectionId for childless sections and with getSmallId for knowledge points.
     */
    private String mKnowledgePointNext;

    public NewChapterExpandAdapter(NewChapterActivity context, List<EvaluationInfo.DataBean.ListBean> chapter,
                                   OnGroupClickListener groClickEvent, String mKnowledgePointNext) {
        this.context = context;
        this.chapter = chapter;
        this.groClickEvent = groClickEvent;
        this.mKnowledgePointNext = mKnowledgePointNext;
    }


    /**
     * 选中项变化时的回调，参数依次为子项下标和分组下标
     */
    public interface OnGroupClickListener {
        /**
         * The return value is ignored by every call in this adapter; a child index of -1 means a
         * section with no knowledge point was chosen, or the selection was cleared.
         */
        public boolean OnClickListener(int childPosition, int groupPosition);
    }

    /**
     * 创建CustomerExpandableListView，高度按分组数计算
     */
    public CustomerExpandableListView getExpandableListView(int size) {
        // Height is size times 180 pixels, so a chapter with 4 sections gets a 720-pixel nested
        // list.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size * 180);
        CustomerExpandableListView expandableListView = new CustomerExpandableListView(context);
        expandableListView.setLayoutParams(params);
        return expandableListView;
    }

    //得到子item需要关联的数据
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Ignores both positions and returns the whole section list of the selected chapter,
        // matching the single child row per group.
        return chapter.get(mSelectChapterIndex).getListTwo();

    }

    //得到子item的ID
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    //设置子item的组件
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        // A new nested list and adapter are created on every call and convertView is never reused;
        // the nested adapter therefore starts with no selection marked until a click handler calls
        // setSelectStatus.
        CustomerExpandableListView treeView = getExpandableListView(chapter.get(mSelectChapterIndex).getListTwo().size());
        NewChapterAdapter2 newChapterAdapter2 = new NewChapterAdapter2(context, chapter.get(mSelectChapterIndex).getListTwo(), groClickEvent);
        treeView.setAdapter(newChapterAdapter2);

        // Returning true from every branch consumes the click, so the list does not expand or
        // collapse on its own; all expanding and collapsing is done here by hand.
        treeView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long l) {
                // No section is selected yet: the clicked one is expanded. It becomes selected if
                // it has knowledge points, or if it is a childless section whose id matches.
                if (mSelectGroupIndex == -1) {
                    treeView.expandGroup(groupPosition);
                    treeView.setSelectedGroup(groupPosition);
                    // A section with knowledge points is selected just to open it; the listener
                    // hears of it only once a child is picked or the selection changes again.
                    if (chapter.get(mSelectChapterIndex).getListTwo().get(groupPosition).getSmallList().size() > 0) {
                        mSelectGroupIndex = groupPosition;
                    } else {
                        // This branch compares getSectionId, like the two branches below,
                        // against the same value.
                        if (chapter.get(mSelectChapterIndex).getListTwo().get(groupPosition).getSectionId().equals(mKnowledgePointNext)) {
                            mSelectGroupIndex = groupPosition;
                            newChapterAdapter2.setSelectStatus(mSelectGroupIndex, mSelectChildrenIndex);
                            groClickEvent.OnClickListener(mSelectChildrenIndex, mSelectGroupIndex);
                        } else {
                            mSelectGroupIndex = -1;

                        }
                    }
                    newChapterAdapter2.notifyDataSetChanged();
                } else if (mSelectGroupIndex == groupPosition) {
                    // Clicking the selected section again collapses it. A section with knowledge
                    // points is deselected, while a matching childless section stays selected.
                    treeView.collapseGroup(mSelectGroupIndex);
                    if (chapter.get(mSelectChapterIndex).getListTwo().get(groupPosition).getSmallList().size() > 0) {
                        mSelectGroupIndex = -1;
                    } else {
                        if (chapter.get(mSelectChapterIndex).getListTwo().get(groupPosition).getSectionId().equals(mKnowledgePointNext)) {
                            mSelectGroupIndex = groupPosition;
                            newChapterAdapter2.setSelectStatus(mSelectGroupIndex, mSelectChildrenIndex);
                        } else {
                            mSelectGroupIndex = -1;
                        }
                    }
                    newChapterAdapter2.notifyDataSetChanged();
                    // Child selection is cleared before the listener is called, so it always
                    // receives -1 as the child index here.
                    mSelectChildrenIndex = -1;
                    groClickEvent.OnClickListener(mSelectChildrenIndex, mSelectGroupIndex);
                    return true;
                } else {
                    // A different section was clicked: the old one is collapsed before the new one
                    // is expanded, so at most one section is open through these handlers.
                    treeView.collapseGroup(mSelectGroupIndex);
                    treeView.expandGroup(groupPosition);
                    treeView.setSelectedGroup(groupPosition);
                    if (chapter.get(mSelectChapterIndex).getListTwo().get(groupPosition).getSmallList().size() > 0) {
                        mSelectGroupIndex = groupPosition;
                    } else {
                        if (chapter.get(mSelectChapterIndex).getListTwo().get(groupPosition).getSectionId().equals(mKnowledgePointNext)) {
                            mSelectGroupIndex = groupPosition;
                            newChapterAdapter2.setSelectStatus(mSelectGroupIndex, mSelectChildrenIndex);
                        } else {
                            mSelectGroupIndex = -1;

                        }
                    }
                    // The listener hears the new group index, or -1 when a childless section did
                    // not match, together with a cleared child index.
                    mSelectChildrenIndex = -1;
                    groClickEvent.OnClickListener(mSelectChildrenIndex, mSelectGroupIndex);
                }
                // Shared tail for the first and third cases; it resets the child index and redraws
                // the nested list with the final selection.
                mSelectChildrenIndex = -1;
                newChapterAdapter2.setSelectStatus(mSelectGroupIndex, mSelectChildrenIndex);
                newChapterAdapter2.notifyDataSetChanged();
                return true;
            }
        });

        //点击监听事件
        treeView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                EvaluationInfo.DataBean.ListBean.ListTwoBean.SmallListBean smallListBean = (EvaluationInfo.DataBean.ListBean.ListTwoBean.SmallListBean)
                        chapter.get(mSelectChapterIndex).getListTwo().get(groupPosition).getSmallList().get(childPosition);
                // Only a knowledge point whose getIsUnlock() is 1 and whose small id matches
                // becomes selected and notifies the listener; any other click just clears the
                // child selection.
                if (smallListBean.getIsUnlock() == 1 && smallListBean.getSmallId().equals(mKnowledgePointNext)) {
                    mSelectChildrenIndex = childPosition;
                    groClickEvent.OnClickListener(mSelectChildrenIndex, mSelectGroupIndex);
                } else {
                    mSelectChildrenIndex = -1;
                }
                newChapterAdapter2.setSelectStatus(mSelectGroupIndex, mSelectChildrenIndex);
                newChapterAdapter2.notifyDataSetChanged();
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });
        //删除指示器
        treeView.setGroupIndicator(null);
        // Removing the default group indicator and divider leaves the arrow images in
        // NewChapterAdapter2 as the only expand markers.
        treeView.setDivider(null);
        return treeView;
    }


    //获取当前父item下的子item的个数
    @Override
    public int getChildrenCount(int groupPosition) {
        // Every chapter has exactly one child, which is the nested section list built in
        // getChildView.
        return 1;
    }

    //获取当前父item的数据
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

    public void setChapterGroup(int index) {
        // Must be called before the selected chapter's child row is built. It does not redraw, and
        // it does not reset the section or child selection left from another chapter.
        mSelectChapterIndex = index;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        final FirstHolder firstViewHolder;
        View view;
        // Holder recycling works as in NewChapterAdapter2: a new row is inflated only when
        // convertView is null, otherwise its tag holder is reused.
        if (convertView == null) {
            firstViewHolder = new FirstHolder();
            view = LayoutInflater.from(context).inflate(R.layout.view_expand_evaluation0, null);
            firstViewHolder.chapter_arrow = view.findViewById(R.id.img_chapter_arrow);
            firstViewHolder.chapter_name = view.findViewById(R.id.tv_chapter_name);
            firstViewHolder.tv_num = view.findViewById(R.id.tv_num);
            firstViewHolder.indicator = view.findViewById(R.id.indicator_quetion);
            firstViewHolder.indicator_content = view.findViewById(R.id.indicator_content);
            view.setTag(firstViewHolder);
        } else {
            firstViewHolder = (FirstHolder) convertView.getTag();
            view = convertView;
        }


        //判断箭头朝向
        if (chapter.size() > 0) {
            if (isExpanded) {//展开
                firstViewHolder.chapter_arrow.setBackgroundResource(R.mipmap.ic_down);
            } else {
                firstViewHolder.chapter_arrow.setBackgroundResource(R.mipmap.ic_up);
            }
        }
        EvaluationInfo.DataBean.ListBean firstname = chapter.get(groupPosition);
        //设置章节
        firstViewHolder.chapter_name.setText(firstname.getKnowledgePointsContent());

        double baseTotal = chapter.get(groupPosition).getStatistics().getBaseTotal();
        double shulianTotal = chapter.get(groupPosition).getStatistics().getShulianTotal();
        double chaTotal = chapter.get(groupPosition).getStatistics().getChaTotal();
        firstViewHolder.indicator.setMaxProgress(chapter.get(groupPosition).getStatistics().getTotal());

        double score = chapter.get(groupPosition).getStatistics().getScoreDou();
        // intValue truncates each double, so a base total of 3.9 gives a range of 3 and a score of
        // 89.6 gives 89.
        int firstRange = new Double(shulianTotal).intValue();
        int secondRange = new Double(baseTotal).intValue();
        int thirdRange = new Double(chaTotal).intValue();
        int mScore = new Double(score).intValue();

        //分数大于0时按分数段设置颜色
        if (mScore > 0) {
            // Score bands are 1 to 69, 70 to 89 and 90 to 100, each with its own text color.
            firstViewHolder.tv_num.setText(mScore + "");
            if (mScore >= 1 && mScore <= 69) {
                firstViewHolder.tv_num.setTextColor(Color.parseColor("#FF4141"));
            } else if (mScore >= 70 && mScore <= 89) {
                firstViewHolder.tv_num.setTextColor(Color.parseColor("#FFBE15"));
            } else if (mScore >= 90 && mScore <= 100) {
                firstViewHolder.tv_num.setTextColor(Color.parseColor("#1FE87F"));
            }

        } else {
            // A truncated score of 0 or below shows "0" in the grey used for zero scores.
            firstViewHolder.tv_num.setText("0");
            firstViewHolder.tv_num.setTextColor(Color.parseColor("#999999"));
        }
        // The indicator is filled in the same order as the nested rows: shulian, then base, then
        // cha totals over the chapter total.
        firstViewHolder.indicator_content.setRadius(5);
        firstViewHolder.indicator.setMaxProgress(chapter.get(groupPosition).getStatistics().getTotal());
        firstViewHolder.indicator.setFirstRange(firstRange);
        firstViewHolder.indicator.setSecondRange(secondRange);
        firstViewHolder.indicator.setThirdRange(thirdRange);

        return view;
    }

    class FirstHolder {
        ImageView chapter_arrow;
        TextView tv_num;
        TextView chapter_name;
        ThreeColorIndicator indicator;
        AutoFixFrameLayout indicator_content;
    }

    public void setOnGroupClickListener(OnGroupClickListener event) {
        this.groClickEvent = event;
    }

    // 子item是否可以被选择
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }
}
