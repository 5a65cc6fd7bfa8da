/*
 * Feeds a two-level expandable list: each group row shows a chapter's name, its whole-number score
 * and a three-segment circular indicator, and each child row shows one topic with a lock state, a
 * score and a bar. Group counts come from chapter and child counts from child_list, while child
 * rows read their data through each chapter's own nested list, so both sources must have the same
 * shape. The hosting screen calls setSelectChildPosition to mark one child. Views are recycled
 * through holder objects kept in each row's tag.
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
import com.melvivo.studycat.ui.activity.AtlasQuestionListActivity;
import com.melvivo.studycat.util.ScoreUtils;
import com.melvivo.studycat.widght.AutoFixFrameLayout;
import com.melvivo.studycat.widght.ThreeColorIndicator;

import java.util.List;

/**
 * 题目列表
 *
 */
public class AtlasQuestionListAdapter extends BaseExpandableListAdapter {

    /**
     * Used to inflate layouts and look up colours and drawables; the constructor takes the
     * activity type but keeps it only as a Context.
     */
    private Context context;
    private List<QuestionInfo.DataBean> chapter;//一级数据
    /**
     * The outer index is the group position and the inner index is the child position; only
     * getChildrenCount and getChild read it.
     */
    private List<List<QuestionInfo.DataBean.ListBean>> child_list;//二级数据
    private ExpandableListView.OnChildClickListener stvClickEvent;
    public AtlasQuestionListAdapter(AtlasQuestionListActivity context, List<QuestionInfo.DataBean> chapter,
                                    List<List<QuestionInfo.DataBean.ListBean>> child_list,
                                    ExpandableListView.OnChildClickListener stvClickEvent) {
        this.context = context;
        this.chapter = chapter;
        this.stvClickEvent=stvClickEvent;
        this.child_list=child_list;

    }

    /**
     * -1 in either field means nothing is selected, since list positions start at 0.
     */
    int mSelectChildPosition=-1;//二级选中子条目
    int mSelectGroupPosition=-1;//二级选中子条目所在分组
    /**
     * Only stores the pair and does not refresh the list, so the check mark moves only when child
     * views are next rebuilt, for example after notifyDataSetChanged.
     */
    public void setSelectChildPosition(int mSelectChildPosition,int mSelectGroupPosition){
        this.mSelectChildPosition=mSelectChildPosition;
        this.mSelectGroupPosition=mSelectGroupPosition;
    }

    //重写ExpandableListAdapter中的各个方法
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return child_list.get(groupPosition).get(childPosition);
    }

    /**
     * 子条目
     */
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastchild, View view, ViewGroup parent) {
        final ThirdViewHolder holder;
        // A new row inflates the layout once and caches its views in the holder; a recycled row
        // gets them back from its tag.
        if (view == null) {
            holder = new ThirdViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.view_quetion_expand_1, null);
            holder.img_item1 = view.findViewById(R.id.img_item1);
            holder.third_name = view.findViewById(R.id.tv_second_name);
            holder.progressbar = view.findViewById(R.id.progressbar);
            holder.indicator_quetion = view.findViewById(R.id.indicator_quetion);//圆形进度条
            holder.third_image = view.findViewById(R.id.third_image);//选中标记
            holder.third_suo = view.findViewById(R.id.third_suo);//锁
            holder.score_tv = view.findViewById(R.id.score_tv);//分数

            view.setTag(holder);
        } else {
            holder = (ThirdViewHolder) view.getTag();
        }
        // Reads from chapter, not child_list, so the count from getChildrenCount must stay within
        // this nested list or the get throws.
        QuestionInfo.DataBean.ListBean dataBean=chapter.get(groupPosition).getList().get(childPosition);
        holder.third_name.setText(dataBean.getMotifContent());

        // Every child bind resets these two views, so a recycled view never keeps an earlier
        // state.
        holder.progressbar.setVisibility(View.VISIBLE);//进度条
        holder.indicator_quetion.setVisibility(View.INVISIBLE);//圆形进度条
        //0可用1锁
        if(dataBean.getIsUnlock()==0){
            //进度条
            holder.third_name.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.third_suo.setVisibility(View.INVISIBLE);//锁
            // The cast truncates the score for display, so 89.6 shows as 89; the same cast sets
            // the bar's progress.
            holder.score_tv.setText(""+(int)dataBean.getScore());//分数
            holder.score_tv.setTextColor(context.getResources().getColor(ScoreUtils.getColorByScore(dataBean.getScore())));
            holder.img_item1.setBackgroundResource(R.mipmap.ic_item1_kong);
            holder.progressbar.setProgress((int)dataBean.getScore());

            // The colour band follows the raw score: a score of 85 fails the first test and passes
            // the second, so it gets progressbar_2; 90 and above gets progressbar_1.
            if(dataBean.getScore()<70){
                holder.progressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_3));
            }else if (dataBean.getScore()<90){
                holder.progressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_2));
            }else {
                holder.progressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_1));
            }
        }else {
            //锁
            holder.third_name.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.third_suo.setVisibility(View.VISIBLE);//锁
            // Locked rows ignore the stored score and show 0 with an empty bar, in gray.
            holder.score_tv.setText("0");//分数
            holder.score_tv.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.img_item1.setBackgroundResource(R.mipmap.ic_item1_kong_2);
            holder.progressbar.setProgress(0);
            holder.progressbar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_0));
        }
        // Both indices must match, because the same child index repeats in every group.
        if(mSelectChildPosition==childPosition&&mSelectGroupPosition==groupPosition){
            holder.third_image.setVisibility(View.VISIBLE);
        }else {
            holder.third_image.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return child_list.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return chapter.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return chapter.size();
    }

    //一级菜单
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        FirstHolder holder;
        if (view == null) {
            holder = new FirstHolder();
            view = LayoutInflater.from(context).inflate(R.layout.view_expand_0, null);
            holder.chapter_arrow = view.findViewById(R.id.img_chapter_arrow);
            holder.chapter_name = view.findViewById(R.id.tv_chapter_name);
            holder.threeColorIndicator = view.findViewById(R.id.indicator_quetion);//圆形进度条
            holder.indicator_content = view.findViewById(R.id.indicator_content);//圆形进度条容器
            holder.tv_num = view.findViewById(R.id.tv_num);//分数

            view.setTag(holder);
        } else {
            holder = (FirstHolder) view.getTag();
        }

        if (chapter.size() > 0) {
            if (isExpanded) {//根据展开状态改变图标
                holder.chapter_arrow.setBackgroundResource(R.mipmap.ic_down);
            } else {
                holder.chapter_arrow.setBackgroundResource(R.mipmap.ic_up);
            }
        }
        holder.indicator_content.setRadius(5);
        holder.chapter_name.setText(chapter.get(groupPosition).getMotifContent());
        // Shows getScoreDou truncated to a whole number and coloured by the same ScoreUtils rule
        // as the child scores.
        holder.tv_num.setText(""+(int)chapter.get(groupPosition).getStatistics().getScoreDou());//分数
        holder.tv_num.setTextColor(context.getResources().getColor(ScoreUtils.getColorByScore(chapter.get(groupPosition).getStatistics().getScoreDou())));//分数

        // Total sets the indicator's maximum, and the three counts fill its segments in order;
        // they are cast to int and not checked against the total here.
        holder.threeColorIndicator.setMaxProgress(chapter.get(groupPosition).getStatistics().getTotal());//圆形进度条总数
        holder.threeColorIndicator.setFirstRange((int)chapter.get(groupPosition).getStatistics().getShulianTotal());//圆形进度条第一段
        holder.threeColorIndicator.setSecondRange((int)chapter.get(groupPosition).getStatistics().getBaseTotal());//圆形进度条第二段
        holder.threeColorIndicator.setThirdRange((int)chapter.get(groupPosition).getStatistics().getChaTotal());//圆形进度条第三段

        return view;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The ids are the positions themselves and hasStableIds reports them as stable, so an id
        // keeps pointing at the same item only while nothing is inserted, removed or reordered.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets taps on child rows reach the list's OnChildClickListener.
        return true;
    }

    //一级
    class FirstHolder {
        ImageView  chapter_arrow;
        TextView chapter_name;
        ThreeColorIndicator threeColorIndicator;//圆形进度条
        AutoFixFrameLayout indicator_content;//圆形进度条容器

        TextView tv_num;//分数

    }

    //二级
    class SecondHolder {
        TextView second_name;
        ThreeColorIndicator indicator_quetion;//圆形进度条
        TextView tv_num1;
        ImageView img_checked;

    }


    //二级
    class ThirdViewHolder {
        TextView   third_name;
        ProgressBar progressbar;//进度条
        ThreeColorIndicator indicator_quetion;//圆形进度条
        ImageView third_image;//选中标记
        ImageView third_suo;//锁
        TextView score_tv;//分数

        ImageView img_item1;
        ImageView img_checked;

    }
}
