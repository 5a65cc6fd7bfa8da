/*
 * Lists the report's right examination points, binding each ExaminationPointsRightBean's
 * pointsName into tv_name of the shared item_report_red row layout.
 */
package com.melvivo.studycat.adapet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.LittleReportInfo;

import java.util.List;

public class ReportrGreenAdapter extends BaseQuickAdapter<LittleReportInfo.DataBean.ExaminationPointsRightBean, BaseViewHolder> {
    public ReportrGreenAdapter(List<LittleReportInfo.DataBean.ExaminationPointsRightBean> list) {
        super(R.layout.item_report_red,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LittleReportInfo.DataBean.ExaminationPointsRightBean item) {
        // Only the text is bound; colours and background come unchanged from the layout for every
        // row.
        helper.setText(R.id.tv_name,item.getPointsName());
    }
}
