/*
 * Shows a skill list in which each row displays the skill name, a score, a coloured progress bar,
 * a lock icon and a selection tick. The isUnlock flag decides between the score display and the
 * locked display. A caller-set selected position controls the tick, and convert compares that
 * position with each row's adapter position.
 */
package com.melvivo.studycat.adapet;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.SkillInfo;
import com.melvivo.studycat.util.ScoreUtils;

import java.util.List;

public class SkillAdapter extends BaseQuickAdapter<SkillInfo.DataBean.ListBean, BaseViewHolder> {
    /**
     * -1 matches no adapter position, so no tick is shown until a caller sets a selection.
     */
    private int mSelectPosition=-1;
    public SkillAdapter(List<SkillInfo.DataBean.ListBean> list) {
        super(R.layout.item_skill,list);
    }

    /**
     * Only stores the value. The caller must refresh the list, for example with
     * notifyDataSetChanged, before the tick moves.
     */
    public void setmSelectPosition(int selectPosition){
        mSelectPosition = selectPosition;
    }

    public int getmSelectPosition(){
        return mSelectPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, SkillInfo.DataBean.ListBean item) {
        TextView tv_num = helper.getView(R.id.tv_num);
        TextView tv_name = helper.getView(R.id.tv_name);
        ImageView img_xuanzhong = helper.getView(R.id.img_xuanzhong);
        ImageView img_suo = helper.getView(R.id.img_suo);
        ProgressBar progressbar = helper.getView(R.id.progressbar);
        tv_name.setText(item.getProblemsSkillContent());
        // Every view state is set in both branches so that a recycled row never keeps another
        // skill's score, colour or lock icon.
        if (item.getIsUnlock()==0){
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            img_suo.setVisibility(View.INVISIBLE);
            // The cast drops the fraction, so a score of 85.6 shows "85" and sets progress to 85.
            tv_num.setText(""+(int)item.getScore());
            tv_num.setTextColor(mContext.getResources().getColor(ScoreUtils.getColorByScore((int)item.getScore())));
            progressbar.setProgress((int)item.getScore());
            // The thresholds compare the unrounded score: 69.9 gets progressbar_3, 85.6 gets
            // progressbar_2, and 90 or more gets progressbar_1. A displayed "89" from 89.9
            // therefore still falls in the middle band.
            if (item.getScore()<70){
                progressbar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_3));
            }else if (item.getScore()<90){
                progressbar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_2));
            }else{
                progressbar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_1));
            }
        }else{
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_666666));
            img_suo.setVisibility(View.VISIBLE);
            tv_num.setText("0");
            tv_num.setTextColor(mContext.getResources().getColor(R.color.color_999999));
            progressbar.setProgress(0);
            progressbar.setProgressDrawable(mContext.getResources().getDrawable(R.drawable.progressbar_0));
        }
        if (item.getIsUnlock()==0){
            // The tick appears only when the stored position equals this row's adapter position,
            // so at most one unlocked row shows it.
            if (mSelectPosition==helper.getAdapterPosition()){
                img_xuanzhong.setVisibility(View.VISIBLE);
            }else{
                img_xuanzhong.setVisibility(View.INVISIBLE);
            }
        }else {
            // GONE, unlike INVISIBLE, frees the tick's space in locked rows.
            img_xuanzhong.setVisibility(View.GONE);
        }

    }
}
