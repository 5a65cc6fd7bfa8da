/*
 * Shows a report card as a grid of numbered circles, one per answer record. Each circle shows its
 * row position plus one, and its colour comes from the record's isCorrect flag.
 */
package com.melvivo.studycat.adapet;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.LittleReportInfo;

import java.util.ArrayList;

public class ReportCardAdapter extends BaseQuickAdapter<LittleReportInfo.DataBean.ExamPaperQuStuAnswersBean, BaseViewHolder> {
    public ReportCardAdapter(ArrayList<LittleReportInfo.DataBean.ExamPaperQuStuAnswersBean> list) {
        super(R.layout.item_reportcard,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LittleReportInfo.DataBean.ExamPaperQuStuAnswersBean item) {
        TextView tv_num = helper.getView(R.id.tv_num);
        // An isCorrect of exactly 1 picks the red oval and any other value picks the blue one. The
        // label is set the same way in both branches, so row 0 always reads "1" whatever the flag.
        if (item.getIsCorrect()==1){
            helper.setText(R.id.tv_num, ""+(helper.getPosition()+1));
            tv_num.setBackground(mContext.getResources().getDrawable(R.drawable.oval_28_solid_red));
        }else{
            helper.setText(R.id.tv_num, ""+(helper.getPosition()+1));
            tv_num.setBackground(mContext.getResources().getDrawable(R.drawable.oval_28_solid_blue));
        }
    }
}
