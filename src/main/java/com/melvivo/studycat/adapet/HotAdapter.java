/*
 * Binds hot-topic entries into item_hot rows: an image loaded from a URL when one is given, plus
 * title, details and a labelled creation time.
 */
package com.melvivo.studycat.adapet;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.HotInfo;
import com.melvivo.studycat.util.GlideUtil;

import java.util.ArrayList;

/**
 * 热门话题
 */

public class HotAdapter extends BaseQuickAdapter<HotInfo.DataBean,BaseViewHolder> {

    /**
     * Hands the row layout and the initial list to BaseQuickAdapter, which holds the data.
     */
    public HotAdapter(ArrayList<HotInfo.DataBean> list) {
        super(R.layout.item_hot,list);
    }

    @Override
    protected void convert(BaseViewHolder helper, HotInfo.DataBean item) {
        ImageView view = helper.getView(R.id.iv_pic);
        // An empty URL skips loading, leaving the ImageView as it already is.
        if(!item.getRecommendImage().isEmpty()){
            GlideUtil.loadUrlRoundImg(9,R.mipmap.bg_home_func,R.mipmap.bg_home_func,item.getRecommendImage(),view,mContext);
        }
        // The time field prefixes the raw create-time string with a fixed label.
        helper.setText(R.id.tv_title,item.getRecommendName())
                .setText(R.id.tv_content,item.getRecommendDetails())
                .setText(R.id.tv_time,"时间："+item.getCreateTime());
    }

}
