/*
 * Builds a single-choice homework question and reports the pupil's pick. setData keeps the bean
 * and invalidateData inflates one row per option string into the RadioGroup, showing an image for
 * strings containing "http" and MathJax-converted text for the rest, each labelled from
 * CHOICE_ANSWER. Each row uses this widget as its click listener, so a tap clears every row, marks
 * the tapped one and colours its label red or blue against questionBean's answer. It then posts
 * the selected row indices on EventBus and turns off clicks in the group; restoreResult re-marks
 * rows from saved index strings.
 */
package com.melvivo.studycat.widght;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.event.MessageEvent;
import com.melvivo.studycat.util.GlideUtil;
import com.melvivo.studycat.util.MathJaxUtils;
import com.melvivo.studycat.widght.module.HomeworkQuestionBean;

import io.github.kexanie.library.MathView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 *@description：选择题
 */
public class QuestionHomeworkSingleChoiceWidget extends BaseHomeworkQuestionWidget implements View.OnClickListener {

    //单选框组
    protected RadioGroup radioGroup;
    /**
     * Kept by setData; onClick reads its answer, so setData must run before any tap.
     */
    HomeworkQuestionBean questionBean;

    /**
     * Position 0 to 3 of the last tapped letter; a label other than A to D leaves the previous
     * value, starting at 0.
     */
    private int optionIndex=0;
    public QuestionHomeworkSingleChoiceWidget(Context context) {
        super(context);
    }

    public QuestionHomeworkSingleChoiceWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView(AttributeSet attrs) {

    }

    @Override
    public void setData(HomeworkQuestionBean data, int index, int total) {
        super.setData(data, index, total);
        questionBean=data;
        invalidateData();
    }

    @Override
    protected void invalidateData() {
        // Looked up before any row is built, because initRadioButton passes radioGroup to enable.
        radioGroup = findViewById(R.id.quetion_choice_group);
        // Each string is one option; a null list builds no rows, and rows are appended to whatever
        // the group already holds.
        ArrayList<String> metas = mChildQuestion.getMetas();
        if (null != metas) {
            int size = metas.size();
            for (int i = 0; i < size; i++) {
                String metaStr = metas.get(i);
                View radiobutton = initRadioButton(metaStr, i);
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The row itself is the View that onClick later receives.
                radiobutton.setOnClickListener(this);
                radioGroup.addView(radiobutton, params);
            }
        }
        super.invalidateData();
    }

    /**
     * data holds row positions as strings, e.g. ["2"] marks the third row with its label, text and
     * image selected; several entries mark several rows, and unlisted rows are left as they are.
     */
    @Override
    protected void restoreResult(ArrayList<String> data) {
        //这合并的是选项答案的结果，不是提交结果
        int childCount = radioGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = radioGroup.getChildAt(i);
            for (Object index : data) {
                //字符转换匹配数组标示
                if (index.equals(String.valueOf(i))) {
                    TextView tv_meta_num = childAt.findViewById(R.id.tv_meta_num);
                    MathView tv_content = childAt.findViewById(R.id.tv_content);
                    ImageView img_content = childAt.findViewById(R.id.img_content);
                    childAt.setSelected(true);
                    tv_meta_num.setSelected(true);
                    tv_content.setSelected(true);
                    img_content.setSelected(true);
                    break;
                }
            }
        }
    }

    /**
     * 初始化radioButton
     */
    private View initRadioButton(String metaStr,int checkIndex) {
        //动态加载Item的Layout，而不是直接new RadioButton()
        View hwquestionui = LayoutInflater.from(mContext).inflate(R.layout.item_homework_question_checkbox, null);
        // onClick and restoreResult look up these same three ids in every row.
        TextView tv_meta_num = hwquestionui.findViewById(R.id.tv_meta_num);
        MathView tv_content = hwquestionui.findViewById(R.id.tv_content);
        ImageView img_content = hwquestionui.findViewById(R.id.img_content);
        //判断是否为图片地址
        if (metaStr.contains("http"))
        {
            // A URL option shows only the image, loaded through GlideUtil; any other option shows
            // only the converted text.
            img_content.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.GONE);
            GlideUtil.loadUrlRoundImg(10, R.mipmap.bg_home_func,
                    R.mipmap.bg_home_func, metaStr,
                    img_content, mContext);
        } else
        {
            tv_content.setVisibility(View.VISIBLE);
            img_content.setVisibility(View.GONE);
            tv_content.setText(MathJaxUtils.convertString(metaStr));
        }
        // Labelled by position, so CHOICE_ANSWER needs at least as many entries as there are
        // options.
        tv_meta_num.setText(CHOICE_ANSWER[checkIndex]);
        tv_meta_num.setBackgroundResource(R.drawable.sel_homework_radiobutton_bg);
        enable(radioGroup,true);
        return hwquestionui;
    }

    @Override
    public void onClick(View v) {
        // Clearing every row first keeps at most one row selected.
        for (int i = 0; i < radioGroup.getChildCount(); i++)
        {
            View childAt = radioGroup.getChildAt(i);
            TextView tv_meta_num = childAt.findViewById(R.id.tv_meta_num);
            MathView tv_content = childAt.findViewById(R.id.tv_content);
            ImageView img_content = childAt.findViewById(R.id.img_content);
            childAt.setSelected(false);
            tv_meta_num.setSelected(false);
            tv_content.setSelected(false);
            img_content.setSelected(false);
        }
        TextView tv_meta_num = v.findViewById(R.id.tv_meta_num);
        MathView tv_content = v.findViewById(R.id.tv_content);
        ImageView img_content = v.findViewById(R.id.img_content);
        v.findViewById(R.id.checkbox);
        if (v.isSelected())
        {
            v.setSelected(false);
            tv_meta_num.setSelected(false);
            tv_content.setSelected(false);
            img_content.setSelected(false);

        } else
        {
            v.setSelected(true);
            tv_meta_num.setSelected(true);
            tv_content.setSelected(true);
            img_content.setSelected(true);

        }

        // Maps the tapped label back to a position, e.g. "C" gives optionIndex 2.
        if(((TextView) v.findViewById(R.id.tv_meta_num)).getText().toString().equals("A")){
            optionIndex=0;
        }else if(((TextView) v.findViewById(R.id.tv_meta_num)).getText().toString().equals("B")){
            optionIndex=1;

        }else if(((TextView) v.findViewById(R.id.tv_meta_num)).getText().toString().equals("C")){
            optionIndex=2;

        }else if(((TextView) v.findViewById(R.id.tv_meta_num)).getText().toString().equals("D")){
            optionIndex=3;
        }

        // If the answer is "B" and the pupil taps "A", the strings differ and the label turns red;
        // tapping "B" turns it blue.
        if(!CHOICE_ANSWER[optionIndex].equals(questionBean.getOnenswer())){
            tv_meta_num.setBackgroundResource(R.drawable.oval_28_solid_red);
        }else{
            tv_meta_num.setBackgroundResource(R.drawable.oval_28_solid_blue);
        }

        sendMsgToTestpaper();

    }

    /**
     * The Bundle carries mIndex minus one, optionIndex, the question type and the selected row
     * positions, e.g. ["1"] after tapping the second row.
     */
    protected void sendMsgToTestpaper() {
        Bundle bundle = new Bundle();
        bundle.putInt("index", mIndex - 1);
        bundle.putInt("optionIndex",optionIndex);
        bundle.putSerializable("QuestionType", mChildQuestion.getType());
        int childCount = radioGroup.getChildCount();
        ArrayList<String> strings = new ArrayList<>();
        for (int i = 0; i < childCount; i++) {
            View childAt = radioGroup.getChildAt(i);
            if (childAt.isSelected()) {
                strings.add(i + "");
            }
        }
        bundle.putStringArrayList("data", strings);
        //关闭这个布局中的点击事件
        enable(radioGroup,false);
        // Clicks in the group are disabled before the event with code 33 is posted.
        EventBus.getDefault().post(new MessageEvent<Bundle>(bundle, 33));
    }
}
