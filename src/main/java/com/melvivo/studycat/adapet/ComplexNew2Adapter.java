/*
 * Binds each knowledge-point entry to the item_complex_new2 layout, setting only the tv_name text
 * from its points name through BaseQuickAdapter's convert callback.
 */
package com.melvivo.studycat.adapet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.ComplexNewInfo;

import java.util.List;

public class ComplexNew2Adapter extends BaseQuickAdapter<ComplexNewInfo.DataBean.ListKpBean, BaseViewHolder> {

    public ComplexNew2Adapter(List<ComplexNewInfo.DataBean.ListKpBean> data) {
        super(R.layout.item_complex_new2, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ComplexNewInfo.DataBean.ListKpBean item) {

        helper.setText(R.id.tv_name, item.getPointsName());

    }
}
