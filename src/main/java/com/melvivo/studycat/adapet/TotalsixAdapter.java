/*
 * Binds each examination-point item into an item_total_six row: the point's name, plus a
 * three-part indicator sized from the item's statistics. The statistics totals are rounded to
 * whole numbers with a DecimalFormat, parsed back to ints and handed to ThreeColorIndicator as its
 * three ranges, with the plain total as its maximum.
 */
package com.melvivo.studycat.adapet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.TotalSixInfo;
import com.melvivo.studycat.widght.AutoFixFrameLayout;
import com.melvivo.studycat.widght.ThreeColorIndicator;

import java.text.DecimalFormat;
import java.util.List;

public class TotalsixAdapter extends BaseQuickAdapter<TotalSixInfo.DataBean.ListBean, BaseViewHolder> {

    public TotalsixAdapter(List<TotalSixInfo.DataBean.ListBean> data) {
        super(R.layout.item_total_six, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TotalSixInfo.DataBean.ListBean item) {
        helper.setText(R.id.tv_name,item.getExaminationPointsContent());
        AutoFixFrameLayout content_six = helper.getView(R.id.indicator_content);
        // Set on every bind, so each row's frame gets a corner radius of 5 whether it is new or
        // reused.
        content_six.setRadius(5);
        ThreeColorIndicator indicator_six = helper.getView(R.id.indicator_six);
        // The pattern "#####0" keeps no fraction digits and no grouping separator, and
        // DecimalFormat rounds half-even by default. So 12.5 becomes "12", 13.5 becomes "14" and
        // 1234.7 becomes "1235", all plain digit strings that Integer.parseInt can read.
        DecimalFormat decimalFormat = new DecimalFormat("#####0");
        // When statistics are null the ranges are cleared, so a recycled row shows no previous
        // values.
        if (item.getStatistics()!=null){
            // The maximum is passed straight from the total; only the three parts below are
            // rounded first.
            indicator_six.setMaxProgress(item.getStatistics().getTotal());
            // A rounded value above 2147483647 cannot be parsed as an int, and parseInt would
            // throw NumberFormatException.
            String string_base = decimalFormat.format(item.getStatistics().getBaseTotal());
            String string_sl = decimalFormat.format(item.getStatistics().getShulianTotal());
            String string_cho = decimalFormat.format(item.getStatistics().getChaTotal());
            // The ranges are filled in this order: the first takes the shulian total, the second
            // the base total and the third the cha total, which differs from the order the strings
            // were built.
            indicator_six.setFirstRange(Integer.parseInt(string_sl));
            indicator_six.setSecondRange(Integer.parseInt(string_base));
            indicator_six.setThirdRange(Integer.parseInt(string_cho));
        } else {
            indicator_six.setFirstRange(0);
            indicator_six.setSecondRange(0);
            indicator_six.setThirdRange(0);
        }
    }

    private String deleteO(String str){
        if (str.contains(".")){
            if(str.endsWith("0")){
                deleteO(str.substring(0,str.length()-1));
                str = "";
            }
        }
        return str;
    }
}
