/*
 * Binds a list of image URL strings to rows of the answer-image layout, loading each URL into the
 * row's single ImageView.
 */
package com.melvivo.studycat.adapet;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.util.GlideUtil;

import java.util.List;

public class AnswerImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AnswerImgAdapter(List data) {
        super(R.layout.adapter_answer_img, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String imgUrl) {
        // The question background drawable is passed in both resource slots, and mContext is the
        // context held by the base adapter.
        GlideUtil.loadUrlImage(R.mipmap.bg_question,R.mipmap.bg_question,imgUrl,((ImageView)baseViewHolder.getView(R.id.img)),mContext);
    }

}
