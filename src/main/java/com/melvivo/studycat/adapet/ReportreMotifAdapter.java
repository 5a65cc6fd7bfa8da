/*
 * Lists the report's wrong motifs, writing each MotifErrorBean's motif content into tv_name of the
 * shared item_report_red row layout.
 */
package com.melvivo.studycat.adapet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.LittleReportInfo;

import java.util.List;

public class ReportreMotifAdapter extends BaseQuickAdapter<LittleReportInfo.DataBean.MotifErrorBean, BaseViewHolder> {
    public ReportreMotifAdapter(List<LittleReportInfo.DataBean.MotifErrorBean> list) {
        super(R.layout.item_report_red,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LittleReportInfo.DataBean.MotifErrorBean item) {
        // The text is the only per-item value, so a recycled row shows no stale data.
        helper.setText(R.id.tv_name,item.getMotifContent());
    }
}
