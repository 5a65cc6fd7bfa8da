/*
 * Feeds a two-level ExpandableListView in which each group is an exam-point chapter and each child
 * is one of its smaller exam points. A group row shows the chapter's truncated score and a
 * three-range indicator built from its statistics. A child row shows a locked or unlocked style
 * with a score and a progress bar colored by score band. It also shows a check image, but only for
 * the one child recorded by setSelectChildPosition. The chapter list drives the group count, and
 * child_list drives child counts and getChild, but child rows take their data from each chapter's
 * own small list, so the two sources must agree in shape. Both row types reuse views through
 * holder objects stored as the view's tag.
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
import com.melvivo.studycat.bean.AtlasExamSiteListInfo;
import com.melvivo.studycat.ui.activity.AtlasExamSiteListActivity;
import com.melvivo.studycat.util.ScoreUtils;
import com.melvivo.studycat.widght.AutoFixFrameLayout;
import com.melvivo.studycat.widght.ThreeColorIndicator;

import java.util.List;

public class AtlasExamSiteListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<AtlasExamSiteListInfo.ListBean> chapter;
    private List<List<AtlasExamSiteListInfo.SmallListBean>> child_list;

    private ExpandableListView.OnChildClickListener stvClickEvent;

    public AtlasExamSiteListAdapter(AtlasExamSiteListActivity context, List<AtlasExamSiteListInfo.ListBean> chapter, List<List<AtlasExamSiteListInfo.SmallListBean>> child_list,
                                    ExpandableListView.OnChildClickListener stvClickEvent) {
        this.context = context;
        this.chapter = chapter;
        this.stvClickEvent = stvClickEvent;
        this.child_list = child_list;
    }
    /**
     * The selected child is stored as a (child, group) pair. Both values start at -1, which never
     * equals a real position, so no check image is shown until a selection is set.
     */
    int mSelectChildPosition=-1;
    int mSelectGroupPosition=-1;
    /**
     * Only stores the pair. Rows already on screen show the new selection only when the list
     * rebinds them, for example after notifyDataSetChanged.
     */
    public void setSelectChildPosition(int childPosition,int groupPosition){
        this.mSelectChildPosition=childPosition;
        this.mSelectGroupPosition=groupPosition;
    }
    @Override
    public Object getChild(int i, int i1) {
        return child_list.get(i).get(i1);
    }

    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public View getChildView(final int i, final int i1, boolean b, View convertView, ViewGroup viewGroup) {
        ThirdViewHolder holder = null;
        if (convertView == null) {
            holder = new ThirdViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.view_quetion_expand_1, null);
            holder.img_item1 = convertView.findViewById(R.id.img_item1);
            holder.third_name = convertView.findViewById(R.id.tv_second_name);
            holder.progressbar=convertView.findViewById(R.id.progressbar);
            holder.indicator_quetion = convertView.findViewById(R.id.indicator_quetion);
            holder.third_image=convertView.findViewById(R.id.third_image);
            holder.third_suo=convertView.findViewById(R.id.third_suo);
            holder.score_tv=convertView.findViewById(R.id.score_tv);
            convertView.setTag(holder);
        } else {
            holder = (ThirdViewHolder) convertView.getTag();
        }
        // Child data comes from chapter.get(i).getSmallList(), not from child_list.
        // getChildrenCount(i) must therefore not exceed the size of that small list, or this get
        // throws IndexOutOfBoundsException.
        AtlasExamSiteListInfo.SmallListBean smallListBean = chapter.get(i).getSmallList().get(i1);
        holder.third_name.setText(smallListBean.getExaminationPointsContent());
        // Child rows always show the progress bar and always hide the three-color indicator,
        // whatever state the recycled view had.
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.indicator_quetion.setVisibility(View.INVISIBLE);
        if (smallListBean.getIsUnlock() == 0) {
//已解锁
            holder.third_name.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.third_suo.setVisibility(View.INVISIBLE);
            // The score is shown as a truncated int, so 89.9 is displayed as "89". ScoreUtils
            // still picks the text color from the unrounded value.
            holder.score_tv.setText(""+(int)smallListBean.getExaminationPointsScore());
            holder.score_tv.setTextColor(context.getResources().getColor(ScoreUtils.getColorByScore(smallListBean.getExaminationPointsScore())));

            holder.img_item1.setBackgroundResource(R.mipmap.ic_item1_kong);
            holder.progressbar.setProgress((int)smallListBean.getExaminationPointsScore());
            // The band is chosen from the unrounded score: below 70 uses progressbar_3, from 70 up
            // to but not including 90 uses progressbar_2, and 90 or above uses progressbar_1. For
            // example, 89.9 gives progress 89 with progressbar_2, and 90.0 switches to
            // progressbar_1.
            if(smallListBean.getExaminationPointsScore()<70){
                holder.progressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_3));
            }else if(smallListBean.getExaminationPointsScore()<90){
                holder.progressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_2));
            }else{
                holder.progressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_1));
            }
        } else {
//未解锁
            holder.third_name.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.third_suo.setVisibility(View.VISIBLE);

            // A locked point always shows a score of 0, an empty bar and progressbar_0, whatever
            // score it has stored.
            holder.score_tv.setText("0");
            holder.score_tv.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.img_item1.setBackgroundResource(R.mipmap.ic_item1_kong_2);
            holder.progressbar.setProgress(0);
            holder.progressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_0));
        }
        // Both indices must match, because the same child index occurs in every group. The else
        // branch clears any check left on a recycled view.
        if(mSelectChildPosition==i1&&mSelectGroupPosition==i){
            holder.third_image.setVisibility(View.VISIBLE);
        }else{
            holder.third_image.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * Ids are plain positions, so they stay tied to the same rows only while the chapter and child
     * lists keep their order.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getChildrenCount(int i) {
        return child_list.get(i).size();
    }

    @Override
    public Object getGroup(int i) {
        return chapter.get(i);
    }

    @Override
    public int getGroupCount() {
        return chapter.size();
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public View getGroupView(final int i, boolean b, View convertView, ViewGroup viewGroup) {
        FirstHolder holder = null;
        if (convertView == null) {
            holder = new FirstHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.view_expand_0, null);
            holder.chapter_arrow = convertView.findViewById(R.id.img_chapter_arrow);
            holder.chapter_name = convertView.findViewById(R.id.tv_chapter_name);
            holder.indicator_quetion = convertView.findViewById(R.id.indicator_quetion);
            holder.indicator_content=convertView.findViewById(R.id.indicator_content);
            holder.tv_num=convertView.findViewById(R.id.tv_num);
            convertView.setTag(holder);
        } else {
            holder = (FirstHolder) convertView.getTag();
        }
        if (chapter.size() > 0) {
            // b is the expanded flag passed by ExpandableListView: an expanded group shows ic_down
            // and a collapsed group shows ic_up.
            if(b){
                holder.chapter_arrow.setBackgroundResource(R.mipmap.ic_down);
            }else{
                holder.chapter_arrow.setBackgroundResource(R.mipmap.ic_up);
            }
        }
        holder.indicator_content.setRadius(5);
        holder.chapter_name.setText(chapter.get(i).getExaminationPointsContent());
        // getStatistics() is read here without a null check, so every chapter must carry
        // statistics. The score is truncated to an int in the same way as the child scores.
        holder.tv_num.setText(""+(int)chapter.get(i).getStatistics().getScoreDou());
        holder.tv_num.setTextColor(context.getResources().getColor(ScoreUtils.getColorByScore(chapter.get(i).getStatistics().getScoreDou())));
        holder.indicator_quetion.setMaxProgress(chapter.get(i).getStatistics().getTotal());
        // Casting the double totals to int drops any fraction, so 12.9 becomes 12.
        holder.indicator_quetion.setFirstRange((int) chapter.get(i).getStatistics().getShulianTotal());
        holder.indicator_quetion.setSecondRange((int) chapter.get(i).getStatistics().getBaseTotal());
        holder.indicator_quetion.setThirdRange((int) chapter.get(i).getStatistics().getChaTotal());
        return convertView;
    }

    /**
     * Holder for child rows; getChildView fills it once per inflated child view.
     */
    class ThirdViewHolder {
        ImageView img_item1,img_checked,third_suo,third_image;
        TextView third_name,score_tv;
        ThreeColorIndicator indicator_quetion;
        ProgressBar progressbar;
    }

    class SecondHolder {
        TextView second_name,tv_num1;
        ImageView img_checked;
        ThreeColorIndicator indicator_quetion;

    }

    /**
     * Holder for group rows; getGroupView fills it once per inflated group view.
     */
    class FirstHolder {
        ImageView chapter_arrow;
        TextView chapter_name,tv_num;
        AutoFixFrameLayout indicator_content;
        ThreeColorIndicator indicator_quetion;

    }

}
