/*
 * Binds each error item of a report into an item_report_red row, showing the item's
 * examination-points content as the row's name.
 */
package com.melvivo.studycat.adapet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.TotalSevenInfo;

import java.util.ArrayList;

public class TotalsevenAdapter extends BaseQuickAdapter<TotalSevenInfo.DataBean.ListErrorBean, BaseViewHolder> {

    public TotalsevenAdapter(ArrayList<TotalSevenInfo.DataBean.ListErrorBean> data) {
        super(R.layout.item_report_red, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TotalSevenInfo.DataBean.ListErrorBean item) {
        // convert changes no other view, so the rest of the row stays as the layout inflated it.
        helper.setText(R.id.tv_name,item.getExaminationPointsContent());
    }
}
