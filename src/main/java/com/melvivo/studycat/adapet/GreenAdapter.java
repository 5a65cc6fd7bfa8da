/*
 * Shows ChaperInfo entries as item_report_red rows, writing each entry's name into tv_name.
 */
package com.melvivo.studycat.adapet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.ChaperInfo;

import java.util.ArrayList;

public class GreenAdapter extends BaseQuickAdapter<ChaperInfo,BaseViewHolder> {

    public GreenAdapter(ArrayList<ChaperInfo> list) {
        super(R.layout.item_report_red,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChaperInfo item) {
        helper.setText(R.id.tv_name,item.getName());
    }
}
