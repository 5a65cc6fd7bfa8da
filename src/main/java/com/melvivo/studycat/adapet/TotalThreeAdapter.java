/*
 * Lists knowledge points by name, binding each item's knowledge point content into tv_name of the
 * shared item_report_red row layout.
 */
package com.melvivo.studycat.adapet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.TotalThreeInfo;

import java.util.ArrayList;

public class TotalThreeAdapter extends BaseQuickAdapter<TotalThreeInfo.DataBean.ListBean, BaseViewHolder> {
    public TotalThreeAdapter(ArrayList<TotalThreeInfo.DataBean.ListBean> list) {
        super(R.layout.item_report_red,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TotalThreeInfo.DataBean.ListBean item) {
        // Only the text changes per row; all other appearance comes from the layout.
        helper.setText(R.id.tv_name,item.getKnowledgePointsContent());
    }
}
