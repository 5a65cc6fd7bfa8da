/*
 * Shows answers as numbered circles in the item_reportcard layout. Each label is the row position
 * plus one, and the circle colour comes from the item's string isCorrect value.
 */
package com.melvivo.studycat.adapet;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.TotalOneInfo;

import java.util.ArrayList;

public class TotalOneAdapter extends BaseQuickAdapter<TotalOneInfo.DataBean.ListBean, BaseViewHolder> {
    public TotalOneAdapter(ArrayList<TotalOneInfo.DataBean.ListBean> list) {
        super(R.layout.item_reportcard,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TotalOneInfo.DataBean.ListBean item) {
        TextView tv_num = helper.getView(R.id.tv_num);
        // A value of "1" or an empty string picks the red oval, and anything else picks the blue
        // one. The value must be non-null, because equals is called on it.
        if (item.getIsCorrect().equals("1")||item.getIsCorrect().isEmpty()){
            helper.setText(R.id.tv_num, ""+(helper.getPosition()+1));
            tv_num.setBackground(mContext.getResources().getDrawable(R.drawable.oval_28_solid_red));
        }else{
            helper.setText(R.id.tv_num, ""+(helper.getPosition()+1));
            tv_num.setBackground(mContext.getResources().getDrawable(R.drawable.oval_28_solid_blue));
        }
    }
}
