/*
 * Lists chapter entries by name, one row per ChaperInfo, in the shared item_report_red layout.
 * convert writes only the name into tv_name, so each rebind replaces the text a recycled row held.
 */
package com.melvivo.studycat.adapet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.ChaperInfo;

import java.util.ArrayList;

public class RedAdapter extends BaseQuickAdapter<ChaperInfo, BaseViewHolder> {
    public RedAdapter(ArrayList<ChaperInfo> list) {
        super(R.layout.item_report_red,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChaperInfo item) {
        helper.setText(R.id.tv_name,item.getName());
    }
}
