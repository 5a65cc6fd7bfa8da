/*
 * Binds MotifRightBean rows the same way as the motif list above, writing each motif content into
 * tv_name of the item_report_red layout.
 */
package com.melvivo.studycat.adapet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.LittleReportInfo;

import java.util.List;

public class ReportrReportGreenAdapter extends BaseQuickAdapter<LittleReportInfo.DataBean.MotifRightBean, BaseViewHolder> {
    public ReportrReportGreenAdapter(List<LittleReportInfo.DataBean.MotifRightBean> list) {
        super(R.layout.item_report_red,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LittleReportInfo.DataBean.MotifRightBean item) {
        // The row text is the only per-item value, so rebinding fully replaces what a recycled
        // view showed.
        helper.setText(R.id.tv_name,item.getMotifContent());
    }
}
