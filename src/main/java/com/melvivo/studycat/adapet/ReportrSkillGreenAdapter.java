/*
 * Lists the report's right problem-solving skills, binding each ProblemsSkillRightBean's skill
 * content into tv_name of the shared item_report_red row layout.
 */
package com.melvivo.studycat.adapet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.LittleReportInfo;

import java.util.List;

public class ReportrSkillGreenAdapter extends BaseQuickAdapter<LittleReportInfo.DataBean.ProblemsSkillRightBean, BaseViewHolder> {
    public ReportrSkillGreenAdapter(List<LittleReportInfo.DataBean.ProblemsSkillRightBean> list) {
        super(R.layout.item_report_red,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, LittleReportInfo.DataBean.ProblemsSkillRightBean item) {
        // Only the text is set here; styling stays as the layout defines it for every row.
        helper.setText(R.id.tv_name,item.getProblemsSkillContent());
    }
}
