/*
 * Shows one row per motif, with its text and a three-colour indicator inside a frame with rounded
 * corners. The indicator's maximum and three band lengths come from the item's statistics.
 */
package com.melvivo.studycat.adapet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.TotalEightInfo;
import com.melvivo.studycat.widght.AutoFixFrameLayout;
import com.melvivo.studycat.widght.ThreeColorIndicator;

import java.util.List;

public class TotalEightAdapter extends BaseQuickAdapter<TotalEightInfo.DataBean.ListBean, BaseViewHolder> {
    public TotalEightAdapter(List<TotalEightInfo.DataBean.ListBean> data) {
        super(R.layout.item_total_six,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TotalEightInfo.DataBean.ListBean item) {
        helper.setText(R.id.tv_name,item.getMotifContent());
        AutoFixFrameLayout indicator_content = helper.getView(R.id.indicator_content);
        // The radius is set again on every bind, so recycled frames keep the same corners.
        indicator_content.setRadius(5);
        ThreeColorIndicator indicator_six = helper.getView(R.id.indicator_six);
        // Without statistics the ranges are cleared so a recycled view shows no previous values.
        if (item.getStatistics()!=null){
            // The total becomes the indicator's maximum, and the three counts are truncated to
            // ints, so 12.7 becomes 12. Each count is passed unscaled as the length of its band.
            indicator_six.setMaxProgress(item.getStatistics().getTotal());
            indicator_six.setFirstRange((int)item.getStatistics().getShulianTotal());
            indicator_six.setSecondRange((int)item.getStatistics().getBaseTotal());
            indicator_six.setThirdRange((int)item.getStatistics().getChaTotal());
        } else {
            indicator_six.setFirstRange(0);
            indicator_six.setSecondRange(0);
            indicator_six.setThirdRange(0);
        }
    }
}
