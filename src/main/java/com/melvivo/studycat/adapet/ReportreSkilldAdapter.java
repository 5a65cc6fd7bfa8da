/*
 * Lists the report's wrong problem-solving skills, binding each ProblemsSkillErrorBean's skill
 * content into tv_name of the shared item_report_red row layout.
 */
package com.melvivo.studycat.adapet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.LittleReportInfo;

import java.util.List;

public class ReportreSkilldAdapter extends BaseQuickAdapter<LittleReportInfo.DataBean.ProblemsSkillErrorBean, BaseViewHolder> {
    public ReportreSkilldAdapter(List<LittleReportInfo.DataBean.ProblemsSkillErrorBean> list) {
        super(R.layout.item_report_red,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LittleReportInfo.DataBean.ProblemsSkillErrorBean item) {
        // Only the text is bound per row; all other appearance comes from the layout itself.
        helper.setText(R.id.tv_name,item.getProblemsSkillContent());
    }
}
