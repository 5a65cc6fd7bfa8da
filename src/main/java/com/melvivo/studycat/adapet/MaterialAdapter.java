/*
 * Shows HomeworkQuestionBean items in a multi-type list, where each item's type picks one of two
 * layouts and every row gets the same fixed title.
 */
package com.melvivo.studycat.adapet;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.widght.module.HomeworkQuestionBean;

import java.util.List;

/**
 * 资料单列adapter
 */

public class MaterialAdapter  extends BaseMultiItemQuickAdapter<HomeworkQuestionBean, BaseViewHolder> {

    public MaterialAdapter(List<HomeworkQuestionBean> data) {
        super(data);
        // Types 1, 3 and 5 share item0, and types 2 and 4 share item1. Both layouts need a
        // tv_title view because convert writes to it for every type.
        addItemType(1, R.layout.item0);
        addItemType(2, R.layout.item1);
        addItemType(3, R.layout.item0);
        addItemType(4, R.layout.item1);
        addItemType(5, R.layout.item0);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeworkQuestionBean item) {
        // Switches on the bound row's registered type. A type outside 1 to 5 reaches no case, so
        // its title stays as inflated.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tv_title,"1.我是单选题你知道吗？");
                break;
            case 2:
                helper.setText(R.id.tv_title,"1.我是单选题你知道吗？");
                break;
            case 3:
                helper.setText(R.id.tv_title,"1.我是单选题你知道吗？");
                break;
            case 4:
                helper.setText(R.id.tv_title,"1.我是单选题你知道吗？");
                break;
            case 5:
                helper.setText(R.id.tv_title,"1.我是单选题你知道吗？");
                break;

        }

    }
}
