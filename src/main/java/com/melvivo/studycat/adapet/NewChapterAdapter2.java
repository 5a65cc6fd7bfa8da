/*
 * Binds a two-level list of sections (groups) and their knowledge points (children) to rows. Each
 * row shows a name, an integer score, a lock icon and a three-segment indicator. Which group and
 * child count as selected comes only from setSelectStatus. NewChapterExpandAdapter builds this
 * adapter and calls setSelectStatus from its click handlers, then calls notifyDataSetChanged so
 * rows are rebound with the new icons. Row views are recycled through view holders stored in each
 * view's tag.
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
import com.melvivo.studycat.bean.StatisticsBean;
import com.melvivo.studycat.util.ScoreUtils;
import com.melvivo.studycat.widght.AutoFixFrameLayout;
import com.melvivo.studycat.widght.ThreeColorIndicator;

import java.util.List;

public class NewChapterAdapter2 extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Section list shared with the creating adapter, not copied; group positions index it
     * directly, and each section's getSmallList() supplies its children.
     */
    private List<EvaluationInfo.DataBean.ListBean.ListTwoBean> firstList;
    /**
     * Both indices start at -1, so a freshly built adapter marks no row as selected until
     * setSelectStatus is called.
     */
    private int mSelectGroupIndex = -1;
    private int mSelectChildrenIndex = -1;
    /**
     * Hold the item bound most recently; each getGroupView or getChildView call overwrites them,
     * so they carry no state between calls.
     */
    private EvaluationInfo.DataBean.ListBean.ListTwoBean secondItem;
    private EvaluationInfo.DataBean.ListBean.ListTwoBean.SmallListBean thirdItem;
    private NewChapterExpandAdapter.OnGroupClickListener groClickEvent;


    /**
     * Only stores the indices and does not redraw; the caller must follow it with
     * notifyDataSetChanged. Passing -1 for either index clears that level of the selection.
     */
    public void setSelectStatus(int index, int index1) {
        mSelectGroupIndex = index;
        mSelectChildrenIndex = index1;
    }

    public NewChapterAdapter2(Context context, List<EvaluationInfo.DataBean.ListBean.ListTwoBean> firstList, NewChapterExpandAdapter.OnGroupClickListener groClickEvent) {
        this.context = context;
        this.firstList = firstList;
        this.groClickEvent = groClickEvent;
    }


    //得到子item需要关联的数据
    @Override
    public Object getChild(int groupPosition, int childPosition) {

        // Throws IndexOutOfBoundsException if either position is outside the current lists, so
        // positions must come from getGroupCount and getChildrenCount.
        return firstList.get(groupPosition).getSmallList().get(childPosition);
    }

    //得到子item的ID
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // IDs are plain positions; since hasStableIds returns false, the list does not rely on
        // them staying with an item after the data changes.
        return childPosition;
    }

    //设置子item的组件
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        final ThirdViewHolder threeHolder;
        // A new row is inflated only when there is nothing to recycle; a recycled row reuses the
        // holder in its tag, so every field below must be set on each call.
        if (null == convertView) {
            threeHolder = new ThirdViewHolder();
            // Inflated with a null parent, so the layout's root layout parameters are not applied
            // from a parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.view_expand_2, null);
            threeHolder.third_name = convertView.findViewById(R.id.tv_third_name);
            threeHolder.third_image = convertView.findViewById(R.id.third_image);
            threeHolder.third_sum = convertView.findViewById(R.id.third_sum);
            threeHolder.third_suo = convertView.findViewById(R.id.third_suo);
            threeHolder.third_progressbar = convertView.findViewById(R.id.third_progressbar);
            threeHolder.indicator_content = convertView.findViewById(R.id.indicator_content);
            threeHolder.indicator_quetion = convertView.findViewById(R.id.indicator_quetion);
            convertView.setTag(threeHolder);
        } else {
            threeHolder = (ThirdViewHolder) convertView.getTag();
        }
        // The cast matches what getChild returns for the same positions.
        thirdItem = (EvaluationInfo.DataBean.ListBean.ListTwoBean.SmallListBean) firstList.get(groupPosition).getSmallList().get(childPosition);
        threeHolder.third_name.setText(thirdItem.getKnowledgePointsContent());
        // A child shows the open-lock icon only when both indices match, so group 2 child 0 is
        // marked only after setSelectStatus(2, 0).
        if (mSelectGroupIndex == groupPosition && mSelectChildrenIndex == childPosition) {//选中
            threeHolder.third_suo.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_jiesuo));
        } else {
            threeHolder.third_suo.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_suo));
        }
        // A value of 0 shows real statistics and hides the lock icon; any other value shows a grey
        // name, "0" and an empty indicator.
        if (thirdItem.getIsUnlock() == 0) {
            StatisticsBean statistics = thirdItem.getStatistics();
            // The cast truncates toward zero, so a score of 87.9 is shown as "87".
            int scoreInt = (int) statistics.getScoreDou();
            threeHolder.third_name.setTextColor(context.getResources().getColor(R.color.color_333333));
            threeHolder.third_suo.setVisibility(View.INVISIBLE);
            threeHolder.third_sum.setText(scoreInt + "");
            // The color is picked from the unrounded double, so it can differ from what the
            // truncated text alone would suggest.
            threeHolder.third_sum.setTextColor(context.getResources().getColor(ScoreUtils.getColorByScore(statistics.getScoreDou())));
            threeHolder.indicator_content.setRadius(5);
            // The indicator's maximum is the total count, and its three ranges are filled in order
            // from the shulian, base and cha totals, each truncated to int.
            threeHolder.indicator_quetion.setMaxProgress(statistics.getTotal());
            threeHolder.indicator_quetion.setFirstRange((int) statistics.getShulianTotal());
            threeHolder.indicator_quetion.setSecondRange((int) statistics.getBaseTotal());
            threeHolder.indicator_quetion.setThirdRange((int) statistics.getChaTotal());

        } else {
            // Every field the other branch sets is reset here, so a recycled row never keeps an
            // earlier item's score, color or indicator ranges.
            threeHolder.third_name.setTextColor(context.getResources().getColor(R.color.color_999999));
            threeHolder.third_suo.setVisibility(View.VISIBLE);
            threeHolder.third_sum.setText("0");
            threeHolder.third_sum.setTextColor(context.getResources().getColor(R.color.color_999999));
            threeHolder.indicator_content.setRadius(5);
            threeHolder.indicator_quetion.setMaxProgress(0);
            threeHolder.indicator_quetion.setFirstRange(0);
            threeHolder.indicator_quetion.setSecondRange(0);
            threeHolder.indicator_quetion.setThirdRange(0);

        }
        return convertView;
    }


    //获取当前父item下的子item的个数
    @Override
    public int getChildrenCount(int groupPosition) {
        // Each section's children are its small list; an empty list gives a group that has no
        // children and cannot expand.
        return firstList.get(groupPosition).getSmallList().size();
    }

    //获取当前父item的数据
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

    //设置父item组件
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final SecondHolder secondViewHolder;
        if (null == convertView) {

            secondViewHolder = new SecondHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.view_expand_1, null);
            secondViewHolder.img_item2 = convertView.findViewById(R.id.img_item2);
            secondViewHolder.second_name = convertView.findViewById(R.id.tv_second_name);
            secondViewHolder.second_sum = convertView.findViewById(R.id.second_sum);
            secondViewHolder.second_suo = convertView.findViewById(R.id.second_suo);
            secondViewHolder.second_image = convertView.findViewById(R.id.second_image);
            secondViewHolder.second_progressbar = convertView.findViewById(R.id.second_progressbar);
            secondViewHolder.indicator_content = convertView.findViewById(R.id.indicator_content);
            secondViewHolder.indicator_quetion = convertView.findViewById(R.id.indicator_quetion);
            convertView.setTag(secondViewHolder);
        } else {
            secondViewHolder = (SecondHolder) convertView.getTag();
        }
        // Groups go through the same holder recycling as children, so every visible field is
        // reassigned on each bind.
        secondItem = firstList.get(groupPosition);
        secondViewHolder.second_name.setText(secondItem.getKnowledgePointsContent());
        Log.e("getGroupView", "getGroupView: " + secondItem.getSmallList().size());


        //判断右侧箭头的状态
        if (secondItem.getSmallList().size() >= 1) {
            // A section with at least one child shows a plus or minus arrow that follows
            // isExpanded.
            secondViewHolder.img_item2.setBackgroundResource(R.mipmap.ic_item1_jia);
            if (isExpanded) {//展开
                secondViewHolder.img_item2.setBackgroundResource(R.mipmap.ic_item1_jian);
            } else {
                secondViewHolder.img_item2.setBackgroundResource(R.mipmap.ic_item1_jia);
            }
        } else {
            // A section with no children shows the empty arrow; only such sections show the open
            // or closed lock for a matching group index, because selection on them is a
            // whole-group choice.
            secondViewHolder.img_item2.setBackgroundResource(R.mipmap.ic_item1_kong);
            if (groupPosition == mSelectGroupIndex) {//选中
                secondViewHolder.second_suo.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_jiesuo));
            } else {
                secondViewHolder.second_suo.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_suo));
            }

        }

        secondViewHolder.second_name.setText(secondItem.getKnowledgePointsContent());
        // Same rule as for children: 0 shows the statistics with the lock icon hidden, and any
        // other value shows grey zeros.
        if (secondItem.getIsUnlock() == 0) {
            StatisticsBean statistics = secondItem.getStatistics();
            int scoreInt = (int) statistics.getScoreDou();
            secondViewHolder.second_name.setTextColor(context.getResources().getColor(R.color.color_333333));
            secondViewHolder.second_suo.setVisibility(View.INVISIBLE);
            secondViewHolder.second_sum.setText(scoreInt + "");

            secondViewHolder.second_sum.setTextColor(context.getResources().getColor(ScoreUtils.getColorByScore(statistics.getScoreDou())));
            secondViewHolder.indicator_content.setRadius(5);
            // With total 10, shulian 4, base 3 and cha 3, the indicator gets maximum 10 and ranges
            // 4, 3 and 3.
            secondViewHolder.indicator_quetion.setMaxProgress(secondItem.getStatistics().getTotal());
            int bj2_tatal = (int) secondItem.getStatistics().getShulianTotal();
            int base_total = (int) secondItem.getStatistics().getBaseTotal();
            int cha_total = (int) secondItem.getStatistics().getChaTotal();
            secondViewHolder.indicator_quetion.setFirstRange(bj2_tatal);
            secondViewHolder.indicator_quetion.setSecondRange(base_total);
            secondViewHolder.indicator_quetion.setThirdRange(cha_total);

        } else {
            secondViewHolder.second_name.setTextColor(context.getResources().getColor(R.color.color_999999));
            secondViewHolder.second_suo.setVisibility(View.VISIBLE);
            secondViewHolder.second_sum.setText("0");
            secondViewHolder.second_sum.setTextColor(context.getResources().getColor(R.color.color_999999));
            secondViewHolder.indicator_content.setRadius(5);
            secondViewHolder.indicator_quetion.setMaxProgress(0);
            secondViewHolder.indicator_quetion.setFirstRange(0);
            secondViewHolder.indicator_quetion.setSecondRange(0);
            secondViewHolder.indicator_quetion.setThirdRange(0);
        }

        return convertView;
    }

    class SecondViewHolder {
        TextView second_name;
        TextView score_sum;
        ImageView second_arrow;
    }

    /**
     * Holder for section rows, filled once when the row is inflated and read back from the view
     * tag after that.
     */
    class SecondHolder {
        ImageView img_item2;
        TextView second_sum;
        ImageView second_image, second_suo;
        ThreeColorIndicator indicator_quetion;
        TextView second_name;
        ProgressBar second_progressbar;
        AutoFixFrameLayout indicator_content;
    }

    /**
     * Holder for knowledge-point rows; only name, sum, lock icon and the indicator views are
     * written by getChildView.
     */
    class ThirdViewHolder {

        TextView third_name, third_sum;

        ImageView third_image, third_suo;
        ThreeColorIndicator indicator_quetion;
        ProgressBar third_progressbar;
        AutoFixFrameLayout indicator_content;
    }

    // 子item是否可以被选择
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }


    @Override
    public boolean hasStableIds() {
        // Returning false tells the list that IDs are positional, which matches getGroupId and
        // getChildId.
        return false;
    }
}
