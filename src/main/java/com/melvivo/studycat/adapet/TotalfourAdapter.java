/*
 * Binds each skill item into an item_skill row showing its content text, a numeric score, a
 * progress bar and a lock icon. BaseQuickAdapter calls convert for every row it binds, and rows
 * are reused, so both branches set the lock icon visibility and the text colours again each time.
 * In the scored branch the score sets the number's colour, through ScoreUtils, and one of three
 * progress drawables. Any other unlock flag replaces all of that with a grey zero and a fourth
 * drawable.
 */
package com.melvivo.studycat.adapet;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.TotalFourInfo;
import com.melvivo.studycat.util.ScoreUtils;

import java.util.List;

public class TotalfourAdapter extends BaseQuickAdapter<TotalFourInfo.DataBean.ListBean, BaseViewHolder> {

    public TotalfourAdapter(List<TotalFourInfo.DataBean.ListBean> data) {
        super(R.layout.item_skill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TotalFourInfo.DataBean.ListBean item) {
        helper.setText(R.id.tv_name,item.getProblemsSkillContent());
        TextView tv_num = helper.getView(R.id.tv_num);
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView img_suo = helper.getView(R.id.img_suo);
        ProgressBar progressbar = helper.getView(R.id.progressbar);
        // Only a flag of exactly 0 takes the scored path; every other value shows the lock icon.
        if (item.getIsUnlock()==0){
            img_suo.setVisibility(View.INVISIBLE);
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            // The cast truncates, so a score of 85.6 prints "85" and sets progress 85, while the
            // drawable test below still compares 85.6 and picks progressbar_2.
            tv_num.setText((int) item.getScore()+"");
            tv_num.setTextColor(mContext.getResources().getColor(ScoreUtils.getColorByScore(item.getScore())));
            progressbar.setProgress((int) item.getScore());
            // Bands are upper-exclusive: below 70 gives progressbar_3, 70 up to but not including
            // 90 gives progressbar_2, and 90 or more gives progressbar_1.
            if (item.getScore()<70){
                progressbar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_3));
            }else if (item.getScore()<90){
                progressbar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_2));
            } else {
                progressbar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_1));
            }
        }else {
            img_suo.setVisibility(View.VISIBLE);
            tv_num.setText(""+0);
            tv_num.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            progressbar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_0));
            tv_name.setTextColor(Color.parseColor("#666666"));
        }
    }
}
