/*
 * Binds exam-point list entries to the shared six-indicator row layout. The entry's content text
 * becomes the row name. When the entry has statistics, they set the maximum and the three ranges
 * of a ThreeColorIndicator, and the indicator's container is given a radius of 5.
 */
package com.melvivo.studycat.adapet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.AtlastExamSiteInfo;
import com.melvivo.studycat.widght.AutoFixFrameLayout;
import com.melvivo.studycat.widght.ThreeColorIndicator;

import java.text.DecimalFormat;
import java.util.List;

public class AtlasExamSiteAdapter extends BaseQuickAdapter<AtlastExamSiteInfo.DataBean.ListBean, BaseViewHolder> {

    public AtlasExamSiteAdapter(List<AtlastExamSiteInfo.DataBean.ListBean> data) {
        super(R.layout.item_total_six, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AtlastExamSiteInfo.DataBean.ListBean listBean) {
        baseViewHolder.setText(R.id.tv_name, listBean.getExaminationPointsContent());
        AutoFixFrameLayout indicator_content=baseViewHolder.getView(R.id.indicator_content);
        indicator_content.setRadius(5);
        ThreeColorIndicator indicator360 = baseViewHolder.getView(R.id.indicator_six);
        // The pattern "#####0" formats a double with no fraction digits, using DecimalFormat's
        // default HALF_EVEN rounding, so 12.5 becomes "12", 13.5 becomes "14" and 12.6 becomes
        // "13". Integer.parseInt then reads the whole-number string back.
        DecimalFormat df = new DecimalFormat("#####0");
        // Without statistics the indicator ranges are cleared so a recycled view shows no progress.
        if (listBean.getStatistics() != null) {
            indicator360.setMaxProgress(listBean.getStatistics().getTotal());
            String total = df.format(listBean.getStatistics().getBaseTotal());
            String total_1 = df.format(listBean.getStatistics().getShulianTotal());
            String total_2 = df.format(listBean.getStatistics().getChaTotal());
            // The first range takes the ShulianTotal figure and the second the BaseTotal figure,
            // the same order used by AtlasExamSiteListAdapter and AtlasQuestionAdapter.
            indicator360.setFirstRange(Integer.parseInt(total_1));
            indicator360.setSecondRange(Integer.parseInt(total));
            indicator360.setThirdRange(Integer.parseInt(total_2));
        } else {
            indicator360.setFirstRange(0);
            indicator360.setSecondRange(0);
            indicator360.setThirdRange(0);
        }
    }
    private String deleteO(String value){
            if(value.contains(".")&&value.endsWith("0")){
                deleteO(value.substring(0,value.length()-1));
                value="";
            }
        return value;
    }
}
