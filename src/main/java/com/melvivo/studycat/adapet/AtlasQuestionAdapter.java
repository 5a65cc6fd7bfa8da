/*
 * Binds question-motif entries to the same six-indicator row layout used by AtlasExamSiteAdapter.
 * Each row shows the motif text and passes the entry's statistics to a ThreeColorIndicator. The
 * statistics must be non-null, because they are read without a check.
 */
package com.melvivo.studycat.adapet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.AtlasQuestionInfo;
import com.melvivo.studycat.widght.ThreeColorIndicator;

import java.util.List;

public class AtlasQuestionAdapter  extends BaseQuickAdapter<AtlasQuestionInfo.DataBean.ListBean, BaseViewHolder> {

    public AtlasQuestionAdapter(List<AtlasQuestionInfo.DataBean.ListBean> data) {
        super(R.layout.item_total_six, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AtlasQuestionInfo.DataBean.ListBean motiflist) {
        baseViewHolder.setText(R.id.tv_name,motiflist.getMotifContent());
        ThreeColorIndicator indicator360=baseViewHolder.getView( R.id.indicator_six);
        indicator360.setMaxProgress(motiflist.getStatistics().getTotal());
        double BaseTotal=motiflist.getStatistics().getBaseTotal();
        double ShulianTotal=motiflist.getStatistics().getShulianTotal();
        double ChaTotal=motiflist.getStatistics().getChaTotal();
        // new Double(x).intValue() truncates toward zero instead of rounding, so a ShulianTotal of
        // 12.9 gives 12 here, while the DecimalFormat path in AtlasExamSiteAdapter gives 13.
        int shulian=new Double(ShulianTotal).intValue();
        int Base=new Double(BaseTotal).intValue();
        int cha=new Double(ChaTotal).intValue();
        indicator360.setFirstRange(shulian);
        indicator360.setSecondRange(Base);
        indicator360.setThirdRange(cha);
    }
}
