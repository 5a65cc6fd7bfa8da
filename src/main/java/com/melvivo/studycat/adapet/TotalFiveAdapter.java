/*
 * Lists problem-solving skills by name, binding each item's skill content into tv_name of the
 * shared item_report_red row layout.
 */
package com.melvivo.studycat.adapet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.TotalFiveInfo;

import java.util.ArrayList;

public class TotalFiveAdapter extends BaseQuickAdapter<TotalFiveInfo.DataBean.ListBean, BaseViewHolder> {
    public TotalFiveAdapter(ArrayList<TotalFiveInfo.DataBean.ListBean> list) {
        super(R.layout.item_report_red,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TotalFiveInfo.DataBean.ListBean item) {
        // Only the text is bound, so every row shares the layout's styling.
        helper.setText(R.id.tv_name,item.getProblemsSkillContent());
    }
}
