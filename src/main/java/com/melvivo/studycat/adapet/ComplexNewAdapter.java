/*
 * Binds each question record to one item_complex_new row: its knowledge-point tags in a flow
 * layout, a reformatted creation time, an optional picture, a stem rendered through MathJaxUtils
 * and up to four answer options. The first option's image decides whether the options go into an
 * image row or a lettered text row. Each bind builds a fresh TagAdapter over one list field that
 * the whole adapter shares.
 */
package com.melvivo.studycat.adapet;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvivo.studycat.R;
import com.melvivo.studycat.bean.ComplexNewInfo;
import com.melvivo.studycat.util.GlideUtil;
import com.melvivo.studycat.util.MathJaxUtils;
import com.melvivo.studycat.util.TimeUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.github.kexanie.library.MathView;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

public class ComplexNewAdapter extends BaseQuickAdapter<ComplexNewInfo.DataBean, BaseViewHolder> {
    /**
     * Shared by every row: each bind clears it and refills it before handing it to that row's
     * TagAdapter.
     */
    private ArrayList<ComplexNewInfo.DataBean.ListKpBean> mLableList =new ArrayList<>();

    public ComplexNewAdapter(List<ComplexNewInfo.DataBean> data) {
        super(R.layout.item_complex_new, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ComplexNewInfo.DataBean item) {

        TextView tv_time=helper.getView(R.id.tv_time);
        TagFlowLayout flowlayout=helper.getView(R.id.flowlayout);
        LinearLayout line_tv =helper.getView(R.id.line_tv);//选择题含有文字 的布局
        LinearLayout line_img =helper.getView(R.id.line_img);//选择题含有图片 的布局



        //标签
        mLableList.clear();
        if (item.getListKp()!=null){
            mLableList.addAll(item.getListKp());
            // The inflater comes from the row's own context and is captured by the anonymous
            // TagAdapter below.
            LayoutInflater mInflater = LayoutInflater.from(helper.convertView.getContext());
            flowlayout.setAdapter(new TagAdapter<ComplexNewInfo.DataBean.ListKpBean>(mLableList) {

                @Override
                public View getView(FlowLayout parent, int position, ComplexNewInfo.DataBean.ListKpBean s) {
                    // Each tag is a TextView inflated from item_dot, with two spaces on each side
                    // of the points name.
                    TextView tv2 = (TextView) mInflater.inflate(R.layout.item_dot,
                            flowlayout, false);
                    LinearLayout linear = (LinearLayout) mInflater.inflate(R.layout.item_complex_new2,
                            flowlayout, false);

                    tv2.setText("  "+s.getPointsName()+"  ");

                    return tv2;
                }
            });
        }

        // The stored time is parsed with the first pattern and written with the second, which
        // keeps only the month, day, hour and minute. A string that fails to parse prints its
        // stack trace and leaves the view's text unchanged.
        if (item.getCreateTime()!=null){
            try {
                tv_time.setText(TimeUtils.getDateStringByFormatterAndDateString(
                        "yyyy-MM-dd HH:mm:ss",
                        "MM/dd HH:mm",
                        item.getCreateTime()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


        //题目图片
        ImageView img_select = helper.getView(R.id.img_complex);
        // getImage must be non-null here; an empty string hides the picture, and GONE also removes
        // the space it took.
        if(!item.getImage().isEmpty()){
            img_select.setVisibility(View.VISIBLE);
            GlideUtil.loadUrlRoundImg(20, R.color.white,R.color.white,
                    item.getImage(),img_select,mContext);
        }else {
            img_select.setVisibility(View.GONE);
        }

        MathView tv_material_stem = helper.getView(R.id.tv_material_stem);//含有公试的富文本
        //答案---------文字------
        MathView tv_title1 = helper.getView(R.id.tv_title1);
        MathView tv_title2 = helper.getView(R.id.tv_title2);
        MathView tv_title3 = helper.getView(R.id.tv_title3);
        MathView tv_title4= helper.getView(R.id.tv_title4);
        //答案---------图片------
        ImageView img_msg1 = helper.getView(R.id.img_msg1);
        ImageView img_msg2 = helper.getView(R.id.img_msg2);
        ImageView img_msg3= helper.getView(R.id.img_msg3);
        ImageView img_msg4 = helper.getView(R.id.img_msg4);
        // When the content is empty, the stem is cleared, so a recycled row shows no old text.
        if (!item.getQuContent().isEmpty()){
            tv_material_stem.setText(MathJaxUtils.convertString(item.getQuContent()));//含公试的富文本
        }else {
            tv_material_stem.setText("");
        }
        //选项：图片或文字
        if(item.getQuestionOptionVoList()!=null&&item.getQuestionOptionVoList().size()>0){
            // Only the first option decides whether the options are shown as images or text. Both
            // branches then read indices 0 to 3, skipping any index past the end of the list.
            int optionCount = item.getQuestionOptionVoList().size();
            // A non-empty image on option 0 selects the picture row and hides the text row;
            // anything else, including null, goes to the text row.
            if(!TextUtils.isEmpty(item.getQuestionOptionVoList().get(0).getImage())){
                //含有图片

            line_img.setVisibility(View.VISIBLE);
            line_tv.setVisibility(View.GONE);

                GlideUtil.loadUrlRoundImg(10, R.mipmap.bg_home_func,R.mipmap.bg_home_func,
                        item.getQuestionOptionVoList().get(0).getImage(),
                        img_msg1,mContext);
                if (optionCount > 1)
                GlideUtil.loadUrlRoundImg(10, R.mipmap.bg_home_func,R.mipmap.bg_home_func,
                        item.getQuestionOptionVoList().get(1).getImage(),
                        img_msg2,mContext);
                if (optionCount > 2)
                GlideUtil.loadUrlRoundImg(10, R.mipmap.bg_home_func,R.mipmap.bg_home_func,
                        item.getQuestionOptionVoList().get(2).getImage(),
                        img_msg3,mContext);
                if (optionCount > 3)
                GlideUtil.loadUrlRoundImg(10, R.mipmap.bg_home_func,R.mipmap.bg_home_func,
                        item.getQuestionOptionVoList().get(3).getImage(),
                        img_msg4,mContext);
            }else {
                //文字
                line_img.setVisibility(View.GONE);
                line_tv.setVisibility(View.VISIBLE);
        // Options past the end of the list become empty strings. For example, a three-option
        // question sets msg4 to an empty string, so tv_title4 is cleared below.
        String msg1=item.getQuestionOptionVoList().get(0).getOptionContent();
        String msg2=optionCount > 1 ? item.getQuestionOptionVoList().get(1).getOptionContent() : "";
        String msg3=optionCount > 2 ? item.getQuestionOptionVoList().get(2).getOptionContent() : "";
        String msg4=optionCount > 3 ? item.getQuestionOptionVoList().get(3).getOptionContent() : "";
        // Each option must be non-null. An empty or missing option clears its view, so recycled
        // rows show no stale text.
        if (!msg1.isEmpty()){
            // Letters follow the position in the list: index 0 is always A and index 3 is D, and a
            // fifth option or later one is never shown.
            tv_title1.setText("A. "+MathJaxUtils.convertString(msg1));//含公试的富文本
        }else {
            tv_title1.setText("");
        }
        if (!msg2.isEmpty()){
            tv_title2.setText("B. "+MathJaxUtils.convertString(msg2));
        }else {
            tv_title2.setText("");
        }
        if (!msg3.isEmpty()){
            tv_title3.setText("C. "+MathJaxUtils.convertString(msg3));
        }else {
            tv_title3.setText("");
        }
        if (!msg4.isEmpty()){
            tv_title4.setText("D. "+MathJaxUtils.convertString(msg4));
        }else {
            tv_title4.setText("");
        }

            }
        }


    }
}
