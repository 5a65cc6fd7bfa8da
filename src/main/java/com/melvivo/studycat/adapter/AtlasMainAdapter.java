/*
 * Fills one atlas list row per entry. The entry's type picks the row background and tip colour,
 * then its name, title, content, score and level are written into the row's views. The views are
 * looked up again on every bind and kept in fields, so the fields always point at the most
 * recently bound row.
 */
package com.melvivo.studycat.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.AtlasMainInfo;

import java.util.List;

public class AtlasMainAdapter extends BaseQuickAdapter<AtlasMainInfo.DataBean.DataListBean, BaseViewHolder> {
    /**
     * Overwritten on each convert call, so these refer only to the row bound last, not to any
     * other position.
     */
    Context mContext;
    ConstraintLayout bg_constrantlayout;
    TextView title_tv,msg_tv,tip_tv,score_tv,level_tv;
    ImageView icon_iv;


    public AtlasMainAdapter(Context context,List<AtlasMainInfo.DataBean.DataListBean> data) {
        super(R.layout.adapter_atlas_main,data);
        mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, AtlasMainInfo.DataBean.DataListBean item) {
        bg_constrantlayout = helper.getView(R.id.bg_constrantlayout);
        title_tv = helper.getView(R.id.title_tv);
        msg_tv = helper.getView(R.id.msg_tv);
        tip_tv = helper.getView(R.id.tip_tv);
        score_tv = helper.getView(R.id.score_tv);
        icon_iv = helper.getView(R.id.icon_iv);
        level_tv = helper.getView(R.id.level_tv);

        // Types 1 to 5 each pick their own background. Types 1 to 4 also set their own tip colour,
        // and type 5 sets only the background. Any other value gets the same look as type 1.
        if(item.getAtlasType() == 1) {
            bg_constrantlayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_atlas_main_1));
            tip_tv.setTextColor(mContext.getResources().getColor(R.color.color_5540F2));
        }else  if(item.getAtlasType() == 2) {
            tip_tv.setTextColor(mContext.getResources().getColor(R.color.color_3B72FE));
            bg_constrantlayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_atlas_main_2));
        } else  if(item.getAtlasType() == 3) {
            tip_tv.setTextColor(mContext.getResources().getColor(R.color.color_2DD7B0));
            bg_constrantlayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_atlas_main_3));
        } else  if(item.getAtlasType() == 4) {
            tip_tv.setTextColor(mContext.getResources().getColor(R.color.color_11C8FF));
            bg_constrantlayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_atlas_main_4));
        } else if(item.getAtlasType() == 5) {
            bg_constrantlayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_atlas_main_5));
        } else {
            tip_tv.setTextColor(mContext.getResources().getColor(R.color.color_5540F2));
            bg_constrantlayout.setBackground(mContext.getResources().getDrawable(R.drawable.bg_atlas_main_1));
        }

        title_tv.setText(item.getAtlasName());
        msg_tv.setText(item.getAtlasTitle());
        // Empty content hides the tip with INVISIBLE, which keeps its space so the row layout does
        // not shift. The content must be non-null for isEmpty to work.
        if(item.getAtlasContent().isEmpty()) {
            tip_tv.setVisibility(View.INVISIBLE);
        } else {
            tip_tv.setVisibility(View.VISIBLE);
            tip_tv.setText(item.getAtlasContent());
        }
        // The cast drops any fractional part, so a score of 87.9 would show as "87".
        score_tv.setText(""+(int)item.getAtlasScore());
        item.getAtlasImage().isEmpty();

        // Visibility is reset first because a recycled row may have hidden the label on an earlier
        // bind.
        level_tv.setVisibility(View.VISIBLE);
        // Levels 1, 2 and 3 each map to one label character, and any other level hides the label.
        if(item.getAtlasLevel() == 1) {
            level_tv.setText("初");
        } else if(item.getAtlasLevel() == 2) {
            level_tv.setText("中");
        } else if(item.getAtlasLevel() == 3) {
            level_tv.setText("高");
        } else {
            level_tv.setVisibility(View.INVISIBLE);
        }
    }
}
