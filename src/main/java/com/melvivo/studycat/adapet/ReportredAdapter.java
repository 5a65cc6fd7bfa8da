/*
 * Lists the report's wrong examination points, binding each ExaminationPointsErrorBean's
 * pointsName into tv_name of the shared item_report_red row layout.
 */
package com.melvivo.studycat.adapet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.LittleReportInfo;

import java.util.List;

public class ReportredAdapter extends BaseQuickAdapter<LittleReportInfo.DataBean.ExaminationPointsErrorBean, BaseViewHolder> {
    public ReportredAdapter(List<LittleReportInfo.DataBean.ExaminationPointsErrorBean> list) {
            super(R.layout.item_report_red,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LittleReportInfo.DataBean.ExaminationPointsErrorBean item) {
        // Rebinding replaces only this text, which is the single per-item value the row displays.
        helper.setText(R.id.tv_name,item.getPointsName());
    }
}
