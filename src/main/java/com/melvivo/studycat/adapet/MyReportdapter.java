/*
 * Binds report summaries into item_reportl rows with the report name, a skilled-over-unlocked
 * count and a study score.
 */
package com.melvivo.studycat.adapet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.MyReportInfo;

import java.util.List;

public class MyReportdapter extends BaseQuickAdapter<MyReportInfo.DataBean, BaseViewHolder> {

    public MyReportdapter(List<MyReportInfo.DataBean> list) {
        super(R.layout.item_reportl,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyReportInfo.DataBean item) {
        // The middle field joins the two totals with " /", e.g. 3 skilled of 10 unlocked shows "3
        // /10".
        helper.setText(R.id.tv_baogao,item.getRepotName())
                .setText(R.id.tv_tupu,item.getSkilledTotal()+" /"+item.getUnlockTotal())
                .setText(R.id.tv_sum,item.getStudyScore());
    }

}
