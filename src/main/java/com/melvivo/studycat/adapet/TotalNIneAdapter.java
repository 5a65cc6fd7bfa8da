/*
 * Lists motifs by name, binding each item's motif content into tv_name of the shared
 * item_report_red row layout.
 */
package com.melvivo.studycat.adapet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.TotalNineInfo;

import java.util.ArrayList;

public class TotalNIneAdapter extends BaseQuickAdapter<TotalNineInfo.DataBean.ListBean, BaseViewHolder> {
    public TotalNIneAdapter(ArrayList<TotalNineInfo.DataBean.ListBean> list) {
        super(R.layout.item_report_red,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TotalNineInfo.DataBean.ListBean item) {
        // The text is the only per-item value, so rebinding a recycled row leaves nothing stale.
        helper.setText(R.id.tv_name,item.getMotifContent());
    }
}
