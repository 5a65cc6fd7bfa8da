/*
 * Feeds a two-level ExpandableListView of knowledge points. Group rows are chapter-level DataBean
 * entries and child rows are LeveTwoBean entries, each drawn with a truncated score and a
 * ThreeColorIndicator built from its statistics. Group and child counts come from chapter and
 * child_list, but child rows read their bean through chapter.get(group).getLeveTwo(), so both
 * sources must hold the same children in the same order. One selected child is kept in two
 * position fields, set by setSelectChildPosition and checked each time a child row is bound. Rows
 * are recycled through view holders stored in each row's tag.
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
import com.melvivo.studycat.bean.KnowledgepointInfo;
import com.melvivo.studycat.ui.activity.KnowledgepointActivity;
import com.melvivo.studycat.util.ScoreUtils;
import com.melvivo.studycat.widght.AutoFixFrameLayout;
import com.melvivo.studycat.widght.ThreeColorIndicator;

import java.util.List;

public class ExpandKnowledgeAdapeter extends BaseExpandableListAdapter {
    /**
     * Group data. Its size is the group count, and each entry also supplies the child beans that
     * getChildView draws.
     */
    private List<KnowledgepointInfo.DataBean> chapter;
    /**
     * Per-group child lists, used only for child counts and getChild. Index g must describe the
     * same children as chapter.get(g).getLeveTwo().
     */
    private List<List<KnowledgepointInfo.DataBean.LeveTwoBean>> child_list;

    /**
     * The activity given to the constructor, used to inflate row layouts and resolve colors.
     */
    private Context context;
    private ExpandableListView.OnChildClickListener stvClickEvent;
    /**
     * Child position of the marked row, or -1 until set. Positions start at 0, so -1 matches no
     * row.
     */
    int mSelectChildPosition = -1;
    int mSelectGroupPosition = -1;

    public ExpandKnowledgeAdapeter(KnowledgepointActivity courseUintActivity, List<KnowledgepointInfo.DataBean> chapter,
                                   List<List<KnowledgepointInfo.DataBean.LeveTwoBean>> child_list, ExpandableListView.OnChildClickListener stvClickEvent) {
        this.context = courseUintActivity;
        this.chapter = chapter;
        this.stvClickEvent = stvClickEvent;
        this.child_list = child_list;
    }


    /**
     * Stores the marked row for later binding. Nothing here refreshes the list, so visible rows
     * keep their old mark until they are bound again. Passing -1 clears the mark.
     */
    public void setSelectChildPosition(int childPosition, int groupPosition) {
        mSelectChildPosition = childPosition;
        mSelectGroupPosition = groupPosition;
    }

    @Override
    public Object getChild(int arg0, int arg1) {
        // Reads child_list, not the getLeveTwo() bean that getChildView draws, so the two must
        // agree for the returned item to match the row.
        return child_list.get(arg0).get(arg1);
    }

    @Override
    public long getChildId(int arg0, int arg1) {
        // The id is only the position inside the group, e.g. the third child of every group gets
        // id 2.
        return arg1;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ThirdViewHolder holder;
        // A new row inflates the layout once and caches its views in a holder on the tag, and a
        // recycled row reuses that holder. Every view property is therefore set on each bind, in
        // both lock branches, so nothing from the previous row stays.
        if (convertView == null) {
            holder = new ThirdViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.view_quetion_expand_1, null);
            holder.img_item1 = convertView.findViewById(R.id.img_item1);
            holder.third_name = convertView.findViewById(R.id.tv_second_name);
            holder.progressbar = convertView.findViewById(R.id.progressbar);
            holder.indicator_quetion = convertView.findViewById(R.id.indicator_quetion);
            holder.indicator_content = convertView.findViewById(R.id.indicator_content);
            holder.third_image = convertView.findViewById(R.id.third_image);
            holder.third_suo = convertView.findViewById(R.id.third_suo);
            holder.score_tv = convertView.findViewById(R.id.score_tv);
            convertView.setTag(holder);
        } else {
            holder = (ThirdViewHolder) convertView.getTag();
        }
        KnowledgepointInfo.DataBean.LeveTwoBean threeBean = chapter.get(groupPosition).getLeveTwo().get(childPosition);
        holder.third_name.setText(threeBean.getExaminationPointsContent());
        // The question list shares this child layout. Here the progress bar is hidden and the
        // three-color indicator shown, the reverse of that list.
        holder.progressbar.setVisibility(View.INVISIBLE);

        holder.indicator_content.setRadius(5);
        holder.indicator_quetion.setVisibility(View.VISIBLE);
        // The indicator's maximum is the total. The three ranges are the shulian, base and cha
        // totals cast to int, so any fraction is dropped.
        holder.indicator_quetion.setMaxProgress(threeBean.getStatistics().getTotal());
        // An isUnlock of 0 draws the real score and ranges. Any other value shows third_suo, greys
        // the text, shows "0" and zeroes all three ranges.
        if (threeBean.getIsUnlock() == 0) {
            holder.third_name.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.third_suo.setVisibility(View.INVISIBLE);
            // The score is truncated before display while the color uses the raw value, e.g. 87.9
            // shows "87" but is colored as 87.9. Adding "" makes the value text for setText.
            holder.score_tv.setText((int) threeBean.getStatistics().getScoreDou() + "");
            holder.score_tv.setTextColor(context.getResources().getColor(ScoreUtils.getColorByScore(threeBean.getStatistics().getScoreDou())));
            holder.img_item1.setBackgroundResource(R.mipmap.ic_item1_kong);
            holder.indicator_quetion.setFirstRange((int) threeBean.getStatistics().getShulianTotal());
            holder.indicator_quetion.setSecondRange((int) threeBean.getStatistics().getBaseTotal());
            holder.indicator_quetion.setThirdRange((int) threeBean.getStatistics().getChaTotal());
        } else {
            holder.third_name.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.third_suo.setVisibility(View.VISIBLE);
            holder.score_tv.setText("0");
            holder.score_tv.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.img_item1.setBackgroundResource(R.mipmap.ic_item1_kong_2);

            holder.indicator_quetion.setFirstRange(0);
            holder.indicator_quetion.setSecondRange(0);
            holder.indicator_quetion.setThirdRange(0);
        }
        // Both positions must match, because the same child index exists in every group.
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
            convertView = LayoutInflater.from(context).inflate(R.layout.view_expand_0, null);
            holder.chapter_arrow = convertView.findViewById(R.id.img_chapter_arrow);
            holder.chapter_name = convertView.findViewById(R.id.tv_chapter_name);
            holder.indicator_quetion = convertView.findViewById(R.id.indicator_quetion);
            holder.indicator_content = convertView.findViewById(R.id.indicator_content);
            holder.tv_num = convertView.findViewById(R.id.tv_num);

            convertView.setTag(holder);
        } else {
            holder = (FirstHolder) convertView.getTag();
        }
        // Both arrow branches set an image because a recycled row may come from a group in the
        // other state.
        if (chapter.size() > 0) {
            if (isExpanded) {//展开
                holder.chapter_arrow.setBackgroundResource(R.mipmap.ic_down);
            } else {
                holder.chapter_arrow.setBackgroundResource(R.mipmap.ic_up);
            }
        }

        holder.chapter_name.setText(chapter.get(groupPosition).getExaminationPointsContent());
        // As for child rows, the chapter score is shown truncated, e.g. 92.6 shows "92", and
        // colored from the raw value.
        holder.tv_num.setText((int) chapter.get(groupPosition).getStatistics().getScoreDou() + "");
        holder.tv_num.setTextColor(context.getResources().getColor(ScoreUtils.getColorByScore(chapter.get(groupPosition).getStatistics().getScoreDou())));
        holder.indicator_content.setRadius(5);
        // Same indicator setup as an unlocked child but from the chapter's statistics. Group rows
        // have no locked state.
        holder.indicator_quetion.setMaxProgress(chapter.get(groupPosition).getStatistics().getTotal());
        holder.indicator_quetion.setFirstRange((int) chapter.get(groupPosition).getStatistics().getShulianTotal());
        holder.indicator_quetion.setSecondRange((int) chapter.get(groupPosition).getStatistics().getBaseTotal());
        holder.indicator_quetion.setThirdRange((int) chapter.get(groupPosition).getStatistics().getChaTotal());
        return convertView;
    }


    @Override
    public boolean hasStableIds() {
        // Tells the list that ids from getGroupId and getChildId keep naming the same item across
        // data changes.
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
        ThreeColorIndicator indicator_quetion;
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
        AutoFixFrameLayout indicator_content;
        ThreeColorIndicator indicator_quetion;
        ImageView third_image;
    }
}
