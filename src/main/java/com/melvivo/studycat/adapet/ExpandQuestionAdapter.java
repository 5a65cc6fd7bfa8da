/*
 * Feeds a two-level ExpandableListView of question topics. Group rows are QuestionInfo DataBean
 * chapters, each with a truncated score and a ThreeColorIndicator from its statistics. Child rows
 * are ListBean topics with a score and a ProgressBar whose drawable follows score bands. Counts
 * come from chapter and child_list, but child rows read their bean through
 * chapter.get(group).getList(), so both must agree for each group. A child's isUnlock value picks
 * between a scored row and a greyed one, and one selected child, stored by setSelectChildPosition,
 * is marked when rows are bound.
 */
package com.melvivo.studycat.adapet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.QuestionInfo;
import com.melvivo.studycat.ui.activity.QuestionActivity;
import com.melvivo.studycat.util.ScoreUtils;
import com.melvivo.studycat.widght.AutoFixFrameLayout;
import com.melvivo.studycat.widght.ThreeColorIndicator;

import java.util.List;

public class ExpandQuestionAdapter extends BaseExpandableListAdapter {
    /**
     * Group data. Its size is the group count, and each entry's getList() supplies the beans drawn
     * in child rows.
     */
    private List<QuestionInfo.DataBean> chapter;
    /**
     * Per-group child lists, used only for child counts and getChild. They must line up with
     * chapter.get(g).getList().
     */
    private List<List<QuestionInfo.DataBean.ListBean>> child_list;
    /**
     * The activity passed in, used to inflate rows and resolve colors and drawables.
     */
    private Context context;
    private ExpandableListView.OnChildClickListener stvClickEvent;
    /**
     * Marked child position, or -1 until set. Since positions start at 0, -1 marks no row.
     */
    int mSelectChildPosition = -1;
    int mSelectGroupPosition = -1;

    public ExpandQuestionAdapter(QuestionActivity courseUintActivity, List<QuestionInfo.DataBean> chapter,
                                 List<List<QuestionInfo.DataBean.ListBean>> child_list, ExpandableListView.OnChildClickListener stvClickEvent) {
        this.context = courseUintActivity;
        this.chapter = chapter;
        this.stvClickEvent = stvClickEvent;
        this.child_list = child_list;
    }


    /**
     * Only records the mark. Rows show it the next time they are bound, and passing -1 clears it.
     */
    public void setSelectChildPosition(int childPosition, int groupPosition) {
        mSelectChildPosition = childPosition;
        mSelectGroupPosition = groupPosition;
    }

    @Override
    public Object getChild(int arg0, int arg1) {
        // Reads child_list rather than the getList() bean shown in the row.
        return child_list.get(arg0).get(arg1);
    }

    @Override
    public long getChildId(int arg0, int arg1) {
        // Same id for the same child index in every group, e.g. 0 for each group's first child.
        return arg1;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ThirdViewHolder holder;
        // First use inflates the layout and caches its views in a holder on the tag, and later
        // binds reuse it. Every property is reset on each bind so a recycled row carries nothing
        // over.
        if (convertView == null) {
            holder = new ThirdViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.view_quetion_expand_1, null);
            holder.img_item1 = convertView.findViewById(R.id.img_item1);
            holder.third_name = convertView.findViewById(R.id.tv_second_name);
            holder.progressbar = convertView.findViewById(R.id.progressbar);
            holder.indicator_quetion = convertView.findViewById(R.id.indicator_quetion);
            holder.third_image = convertView.findViewById(R.id.third_image);
            holder.third_suo = convertView.findViewById(R.id.third_suo);
            holder.score_tv = convertView.findViewById(R.id.score_tv);
            convertView.setTag(holder);
        } else {
            holder = (ThirdViewHolder) convertView.getTag();
        }
        QuestionInfo.DataBean.ListBean threeBean = chapter.get(groupPosition).getList().get(childPosition);
        holder.third_name.setText(threeBean.getMotifContent());
        // Shares the child layout with the knowledge list but shows the progress bar and hides the
        // indicator.
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.indicator_quetion.setVisibility(View.INVISIBLE);
        // An isUnlock of 0 shows the real score. Any other value shows third_suo, greys the name
        // and shows "0" with an empty bar.
        if (threeBean.getIsUnlock() == 0) {
            holder.third_name.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.third_suo.setVisibility(View.INVISIBLE);
            // Truncated for display, e.g. 76.8 shows "76", while the color is picked from the raw
            // 76.8.
            holder.score_tv.setText((int) threeBean.getScore() + "");
            holder.score_tv.setTextColor(context.getResources().getColor(ScoreUtils.getColorByScore(threeBean.getScore())));
            holder.img_item1.setBackgroundResource(R.mipmap.ic_item1_kong);
            // Progress takes the truncated score, but the bands below compare the raw double.
            holder.progressbar.setProgress((int) threeBean.getScore());
            // progress drawable chosen by score band
            if (threeBean.getScore() < 70) {
                // Below 70, e.g. 69.9, which displays as "69".
                holder.progressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_3));
            } else if (threeBean.getScore() < 90) {
                // From 70 up to but not including 90, e.g. 89.9, which still displays as "89".
                holder.progressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_2));
            } else {
                // 90 and above, with no upper limit checked.
                holder.progressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_1));

            }
        } else {
            holder.third_name.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.third_suo.setVisibility(View.VISIBLE);
            holder.score_tv.setText("0");
            holder.score_tv.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.img_item1.setBackgroundResource(R.mipmap.ic_item1_kong_2);

            // Both progress and drawable are reset so a bar recycled from a scored row shows none
            // of its old fill.
            holder.progressbar.setProgress(0);
            holder.progressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_0));
        }
        // Both positions are compared because child indexes repeat across groups.
        if (mSelectChildPosition == childPosition && mSelectGroupPosition == groupPosition) {
            holder.third_image.setVisibility(View.VISIBLE);
        } else {
            holder.third_image.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int arg0) {
        return child_list.get(arg0).size();
    }

    @Override
    public Object getGroup(int arg0) {
        return chapter.get(arg0);
    }

    @Override
    public int getGroupCount() {
        return chapter.size();
    }

    @Override
    public long getGroupId(int arg0) {
        return arg0;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        FirstHolder holder;

        if (convertView == null) {
            holder = new FirstHolder();
            // Inflated once per recycled group row, with its views kept in a FirstHolder.
            convertView = LayoutInflater.from(context).inflate(R.layout.view_expand_0, null);
            holder.chapter_arrow = convertView.findViewById(R.id.img_chapter_arrow);
            holder.chapter_name = convertView.findViewById(R.id.tv_chapter_name);
            holder.threeColorIndicator = convertView.findViewById(R.id.indicator_quetion);
            holder.indicator_content = convertView.findViewById(R.id.indicator_content);
            holder.tv_num = convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (FirstHolder) convertView.getTag();
        }
        // Both arrow branches set an image so a recycled row never keeps the other state's arrow.
        if (chapter.size() > 0) {
            if (isExpanded) {//展开
                holder.chapter_arrow.setBackgroundResource(R.mipmap.ic_down);
            } else {
                holder.chapter_arrow.setBackgroundResource(R.mipmap.ic_up);
            }
        }
        // The group name comes from getMotifContent, the same getter the child rows use.
        holder.chapter_name.setText(chapter.get(groupPosition).getMotifContent());
        // Truncated like child scores, e.g. 64.5 shows "64", and colored from the raw value.
        holder.tv_num.setText((int) chapter.get(groupPosition).getStatistics().getScoreDou()+"");
        holder.tv_num.setTextColor(context.getResources().getColor(ScoreUtils.getColorByScore(chapter.get(groupPosition).getStatistics().getScoreDou())));
        holder.indicator_content.setRadius(5);
        // The maximum is the total count, and the three ranges are the shulian, base and cha
        // totals cast to int.
        holder.threeColorIndicator.setMaxProgress(chapter.get(groupPosition).getStatistics().getTotal());
        holder.threeColorIndicator.setFirstRange((int) chapter.get(groupPosition).getStatistics().getShulianTotal());
        holder.threeColorIndicator.setSecondRange((int) chapter.get(groupPosition).getStatistics().getBaseTotal());
        holder.threeColorIndicator.setThirdRange((int) chapter.get(groupPosition).getStatistics().getChaTotal());
        return convertView;
    }


    @Override
    public boolean hasStableIds() {
        // Tells the list that ids keep naming the same item across data changes.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected.
        return true;
    }

    /**
     * View cache for group rows, kept as the row's tag.
     */
    class FirstHolder {
        ImageView chapter_arrow;
        TextView chapter_name;
        ThreeColorIndicator threeColorIndicator;
        AutoFixFrameLayout indicator_content;
        TextView tv_num;
    }


    class SecondHolder {
        TextView second_name;
        TextView tv_num1;
        ThreeColorIndicator indicator_quetion;
        ImageView img_checked;
    }

    /**
     * View cache for child rows, kept as the row's tag.
     */
    class ThirdViewHolder {
        ImageView img_checked;
        ImageView img_item1;
        TextView third_name;
        TextView score_tv;
        ImageView third_suo;
        ProgressBar progressbar;
        ThreeColorIndicator indicator_quetion;
        ImageView third_image;
    }
}
