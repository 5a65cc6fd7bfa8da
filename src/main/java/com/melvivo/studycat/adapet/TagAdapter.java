/*
 * Shows grade choices as checkbox tags whose checked state, background and text colour come from
 * each item's check flag. setcheck marks an entry in the same list the adapter displays and then
 * redraws every row.
 */
package com.melvivo.studycat.adapet;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.SelectgradeInfo;

import java.util.ArrayList;

public class TagAdapter extends BaseQuickAdapter<SelectgradeInfo.DataBean, BaseViewHolder> {
    /**
     * Holds the constructor's list, so flags set through it are the ones convert reads.
     */
    private ArrayList<SelectgradeInfo.DataBean> mlist;
    public TagAdapter(ArrayList<SelectgradeInfo.DataBean> list) {
        super(R.layout.item_select_grade,list);
        mlist = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectgradeInfo.DataBean item) {
        CheckBox tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getGradeName());
        // Both branches set the checked state and colours, so a recycled row is fully restyled
        // from the item.
        if (item.isCheck()){
            tv_name.setChecked(true);
            tv_name.setBackground(mContext.getResources().getDrawable(R.drawable.bg_4d60f3));
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_244df0));
        }else{
            tv_name.setChecked(false);
            tv_name.setBackground(mContext.getResources().getDrawable(R.drawable.bg_f2f2f2));
            tv_name.setTextColor(mContext.getResources().getColor(R.color.color_333333));
        }
    }

    /**
     * Only sets the flag to true and never clears other entries, so repeated calls leave several
     * grades checked. The position must be within the list, or get throws.
     */
    public void setcheck(int position){
        mlist.get(position).setCheck(true);
        notifyDataSetChanged();
    }
}
