/*
 * Binds exam log records into item_log rows with the exam name, creation time and total score. A
 * zero score gets one fixed color, and any other score is colored by ScoreUtils.
 */
package com.melvivo.studycat.adapet;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.LogInfo;
import com.melvivo.studycat.util.ScoreUtils;

import java.util.List;

public class LogAdapter extends BaseQuickAdapter<LogInfo.DataBean.RecordsBean, BaseViewHolder> {
    public LogAdapter(List<LogInfo.DataBean.RecordsBean> list) {
        super(R.layout.item_log, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, LogInfo.DataBean.RecordsBean item) {
        helper.setText(R.id.tv_name, item.getExamName())
                .setText(R.id.tv_time, item.getExamCreateTime());
        TextView tv_num = helper.getView(R.id.tv_num);
        // Adding "" passes the score to setText as text.
        tv_num.setText(item.getTotalScore() + "");
        // A zero score skips ScoreUtils and uses the fixed color.
        if (item.getTotalScore() == 0) {
            tv_num.setTextColor(Color.parseColor("#FF4141"));
        } else {
            // Other scores pass through their string form into a double for ScoreUtils, e.g. 85
            // becomes "85", then 85.0.
            tv_num.setTextColor(mContext.getResources().getColor(ScoreUtils.getColorByScore(Double.parseDouble(item.getTotalScore() + ""))));
        }

    }

}
