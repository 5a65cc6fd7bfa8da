/*
 * Binds one chapter's entries as groups, and each entry's sub-items as children, inside the nested
 * list built by EvaluationExpandAdapter. It handles no clicks itself. The outer adapter pushes the
 * selected entry and sub-item indices through setSelectStatus and calls notifyDataSetChanged, and
 * each bind then shows a check mark on the matching row. Every row is drawn in one of two ways:
 * unlocked, with a truncated score, a score color from ScoreUtils and a three-range indicator; or
 * locked, in grey with a lock icon and all values zero.
 */
package com.melvivo.studycat.adapet;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.EvaluationInfo;
import com.melvivo.studycat.bean.SelectChaperInfo;
import com.melvivo.studycat.bean.StatisticsBean;
import com.melvivo.studycat.util.ScoreUtils;
import com.melvivo.studycat.widght.AutoFixFrameLayout;
import com.melvivo.studycat.widght.ThreeColorIndicator;

import java.util.List;

public class EvaluationExpandAdapter2 extends BaseExpandableListAdapter {
    private Context context;
    private List<EvaluationInfo.DataBean.ListBean.ListTwoBean> firstList;
    private EvaluationExpandAdapter.OnGroupClickListener groClickEvent;
    private List<SelectChaperInfo.DataBean.StuCoursesChapterSectionVoListBean> mgroulist;
    private List<EvaluationInfo.DataBean.ListBean.ListTwoBean> mstuList;

    /**
     * Selection copied from EvaluationExpandAdapter, with -1 meaning none; it is only read while
     * rows are bound.
     */
    private int mSelectGroupIndex = -1;
    private int mSelectChildrenIndex = -1;

    public EvaluationExpandAdapter2(Context context, List<EvaluationInfo.DataBean.ListBean.ListTwoBean> list, EvaluationExpandAdapter.OnGroupClickListener groClickEvent) {
        this.context = context;
        this.firstList = list;
        this.groClickEvent = groClickEvent;
    }

    /**
     * This only stores the indices; the caller must then call notifyDataSetChanged for the check
     * marks to move.
     */
    public void setSelectStatus(int mSelectGroupIndex, int mSelectChildrenIndex) {
        this.mSelectGroupIndex = mSelectGroupIndex;
        this.mSelectChildrenIndex = mSelectChildrenIndex;

    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return firstList.get(groupPosition).getSmallList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Scratch fields overwritten on each bind with the row being drawn. Their values mean
     * something only during the current getGroupView or getChildView call.
     */
    private EvaluationInfo.DataBean.ListBean.ListTwoBean secondItem;
    private EvaluationInfo.DataBean.ListBean.ListTwoBean.SmallListBean thirdItem;
    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        thirdItem = firstList.get(groupPosition).getSmallList().get(childPosition);
        final ThirdViewHolder thirdViewHolder;
        // Views are looked up once per inflated row and cached in the holder stored as its tag, so
        // a recycled convertView reuses them.
        if (convertView == null) {
            thirdViewHolder = new ThirdViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.view_expand_2, null);
            thirdViewHolder.third_name = convertView.findViewById(R.id.tv_third_name);
            thirdViewHolder.third_image = convertView.findViewById(R.id.third_image);
            thirdViewHolder.third_sum = convertView.findViewById(R.id.third_sum);
            thirdViewHolder.third_suo = convertView.findViewById(R.id.third_suo);
            thirdViewHolder.third_progressbar = convertView.findViewById(R.id.third_progressbar);
            thirdViewHolder.indicator_quetion = convertView.findViewById(R.id.indicator_quetion);
            thirdViewHolder.indicator_content = convertView.findViewById(R.id.indicator_content);
            convertView.setTag(thirdViewHolder);
        } else {
            thirdViewHolder = (ThirdViewHolder) convertView.getTag();
        }
        thirdViewHolder.third_name.setText(thirdItem.getKnowledgePointsContent());

        // A sub-item gets its check mark only when both indices match, so the same child position
        // under another entry stays unmarked.
        if (mSelectGroupIndex == groupPosition && mSelectChildrenIndex == childPosition) {
            thirdViewHolder.third_image.setVisibility(View.VISIBLE);
        } else {
            thirdViewHolder.third_image.setVisibility(View.INVISIBLE);
        }

        // Both branches set every attribute they touch, because a recycled row may still carry the
        // lock icon, colors or ranges of a different item.
        if (thirdItem.getIsUnlock() == 0) {
            StatisticsBean statisticsBean = thirdItem.getStatistics();
            double putongdis = statisticsBean.getScoreDou();
            // The cast truncates toward zero. For example, a score of 72.9 shows as 72, while the
            // color is picked from the untruncated 72.9.
            int putong = (int) putongdis;
            thirdViewHolder.third_name.setTextColor(context.getResources().getColor(R.color.color_333333));
            thirdViewHolder.third_suo.setVisibility(View.INVISIBLE);
            thirdViewHolder.third_sum.setText("" + putong);
            thirdViewHolder.third_sum.setTextColor(context.getResources().getColor(ScoreUtils.getColorByScore(statisticsBean.getScoreDou())));
            thirdViewHolder.indicator_content.setRadius(5);
            // The indicator's scale is the item's total, split into shulian, base and cha ranges
            // in that order, each truncated to int.
            thirdViewHolder.indicator_quetion.setMaxProgress(statisticsBean.getTotal());
            thirdViewHolder.indicator_quetion.setFirstRange((int) statisticsBean.getShulianTotal());
            thirdViewHolder.indicator_quetion.setSecondRange((int) statisticsBean.getBaseTotal());
            thirdViewHolder.indicator_quetion.setThirdRange((int) statisticsBean.getChaTotal());

        } else {
            // Locked sub-item (isUnlock not 0): grey name, score 0 and the lock icon shown, with
            // the indicator zeroed so no stale ranges remain on a recycled row.
            thirdViewHolder.third_name.setTextColor(context.getResources().getColor(R.color.color_999999));
            thirdViewHolder.third_suo.setVisibility(View.VISIBLE);
            thirdViewHolder.third_sum.setText("0");
            thirdViewHolder.third_sum.setTextColor(context.getResources().getColor(R.color.color_999999));
            thirdViewHolder.indicator_content.setRadius(5);
            thirdViewHolder.indicator_quetion.setMaxProgress(0);
            thirdViewHolder.indicator_quetion.setFirstRange(0);
            thirdViewHolder.indicator_quetion.setSecondRange(0);
            thirdViewHolder.indicator_quetion.setThirdRange(0);
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // This is 0 for a leaf entry, so expanding a leaf shows no rows.
        return firstList.get(groupPosition).getSmallList().size();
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
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final SecondHolder secondHolder;
        if (convertView == null) {
            secondHolder = new SecondHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.view_expand_1, null);
            secondHolder.img_item2 = convertView.findViewById(R.id.img_item2);
            secondHolder.second_name = convertView.findViewById(R.id.tv_second_name);
            secondHolder.second_sum = convertView.findViewById(R.id.second_sum);
            secondHolder.second_suo = convertView.findViewById(R.id.second_suo);
            secondHolder.second_image = convertView.findViewById(R.id.second_image);
            secondHolder.second_progressbar = convertView.findViewById(R.id.second_progressbar);
            secondHolder.indicator_quetion = convertView.findViewById(R.id.indicator_quetion);
            secondHolder.indicator_content = convertView.findViewById(R.id.indicator_content);
            convertView.setTag(secondHolder);
        } else {
            secondHolder = (SecondHolder) convertView.getTag();
        }
        // Read only after the holder is ready, and used for every attribute below.
        secondItem = firstList.get(groupPosition);
        secondHolder.second_name.setText(secondItem.getKnowledgePointsContent());

        // Logs each entry's sub-item count at error level on every bind.
        Log.e("getGroupView", "getGroupView: " + secondItem.getSmallList().size());

        // Entries with sub-items show ic_item1_jia while collapsed and ic_item1_jian while
        // expanded, and never show the group check mark; leaf entries get ic_item1_kong.
        if (secondItem.getSmallList().size() >= 1) {
            secondHolder.second_image.setVisibility(View.INVISIBLE);
            secondHolder.img_item2.setBackgroundResource(R.mipmap.ic_item1_jia);
            if (isExpanded) {
                secondHolder.img_item2.setBackgroundResource(R.mipmap.ic_item1_jian);
            } else {
                secondHolder.img_item2.setBackgroundResource(R.mipmap.ic_item1_jia);
            }
        } else {
            // Only leaf entries show the group-level check mark. An entry with sub-items always
            // hides second_image.
            secondHolder.img_item2.setBackgroundResource(R.mipmap.ic_item1_kong);
            // Matches the outer adapter's rule that a group index is kept only for an unlocked
            // leaf or an entry with sub-items, so a check mark here means an unlocked leaf was
            // chosen.
            if (groupPosition == mSelectGroupIndex) {
                secondHolder.second_image.setVisibility(View.VISIBLE);
            } else {
                secondHolder.second_image.setVisibility(View.INVISIBLE);
            }
        }

        secondHolder.second_name.setText(secondItem.getKnowledgePointsContent());

        // Same unlocked/locked split as getChildView, applied to the entry's own statistics; the
        // score 0 and zeroed indicator clear any values left on a recycled row.
        if (secondItem.getIsUnlock() == 0) {
            StatisticsBean statisticsBean = secondItem.getStatistics();
            double putongdis = statisticsBean.getScoreDou();
            int putong = (int) putongdis;
            secondHolder.second_name.setTextColor(context.getResources().getColor(R.color.color_333333));
            secondHolder.second_suo.setVisibility(View.INVISIBLE);
            secondHolder.second_sum.setText("" + putong);
            secondHolder.second_sum.setTextColor(context.getResources().getColor(ScoreUtils.getColorByScore(statisticsBean.getScoreDou())));
            secondHolder.indicator_content.setRadius(5);
            secondHolder.indicator_quetion.setMaxProgress(secondItem.getStatistics().getTotal());
            secondHolder.indicator_quetion.setFirstRange((int) secondItem.getStatistics().getShulianTotal());
            secondHolder.indicator_quetion.setSecondRange((int) secondItem.getStatistics().getBaseTotal());
            secondHolder.indicator_quetion.setThirdRange((int) secondItem.getStatistics().getChaTotal());

        } else {
            secondHolder.second_name.setTextColor(context.getResources().getColor(R.color.color_999999));
            secondHolder.second_suo.setVisibility(View.VISIBLE);
            secondHolder.second_sum.setText("0");
            secondHolder.second_sum.setTextColor(context.getResources().getColor(R.color.color_999999));
            secondHolder.indicator_content.setRadius(5);
            secondHolder.indicator_quetion.setMaxProgress(0);
            secondHolder.indicator_quetion.setFirstRange(0);
            secondHolder.indicator_quetion.setSecondRange(0);
            secondHolder.indicator_quetion.setThirdRange(0);
        }
        return convertView;
    }


    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they change whenever firstList changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Cached views of an entry row, filled once when view_expand_1 is inflated.
     */
    class SecondHolder {
        ImageView img_item2;
        TextView second_name;
        TextView second_sum;
        ImageView second_suo;
        ImageView second_image;
        ProgressBar second_progressbar;
        ThreeColorIndicator indicator_quetion;
        AutoFixFrameLayout indicator_content;
    }

    /**
     * Cached views of a sub-item row, filled once when view_expand_2 is inflated.
     */
    class ThirdViewHolder {
        TextView third_name;
        ImageView third_image;
        TextView third_sum;
        ImageView third_suo;
        ProgressBar third_progressbar;
        ThreeColorIndicator indicator_quetion;
        AutoFixFrameLayout indicator_content;
    }

    class SecondViewHolder {
        ImageView second_arrow;
        TextView second_name;
        TextView score_sum;
    }


}
