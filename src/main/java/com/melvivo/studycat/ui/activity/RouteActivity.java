/*
 * Shows a chat-style run of study advice that depends on a score passed in the launching Intent,
 * and reveals one message panel each time the next button is tapped. initData picks one of four
 * scripts by score band and fills mDataArray with four or five RoutModel entries. It then writes
 * them into the text views, with the listed keyword phrases set in bold. initView hides every
 * panel but the first and wires the back and next buttons. The next handler compares clickNum with
 * mDataArray's size, so its panel mapping must match the one initData uses.
 */
package com.melvivo.studycat.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.base.BasePresenter;
import com.melvivo.studycat.util.GlideUtil;
import com.melvivo.studycat.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Panels route_content_1 to route_content_5 hold the matching route_tv_1 to route_tv_5; headIV is
 * bound to route_head_iv_5 and receives the user's avatar.
 */
public class RouteActivity extends BaseActivity {

    /**
     * Only route_content_1 is visible when the screen opens; the next button reveals the others
     * one at a time.
     */
    @BindView(R.id.route_content_1)
    ConstraintLayout route_content_1;
    @BindView(R.id.route_content_2)
    ConstraintLayout route_content_2;
    @BindView(R.id.route_content_3)
    ConstraintLayout route_content_3;
    @BindView(R.id.route_content_4)
    ConstraintLayout route_content_4;
    @BindView(R.id.route_content_5)
    ConstraintLayout route_content_5;

    /**
     * route_tv_4 receives text only when the script has five entries.
     */
    @BindView(R.id.route_tv_1)
    TextView route_tv_1;
    @BindView(R.id.route_tv_2)
    TextView route_tv_2;
    @BindView(R.id.route_tv_3)
    TextView route_tv_3;
    @BindView(R.id.route_tv_4)
    TextView route_tv_4;
    @BindView(R.id.route_tv_5)
    TextView route_tv_5;

    @BindView(R.id.route_head_iv_5)
    ImageView headIV;

    /**
     * Starts at 80, but initData replaces it with the "score" extra, which defaults to 0 when the
     * extra is absent, so a missing extra selects the lowest band.
     */
    int mScore = 80;

    /**
     * Holds five entries in the below-70 band and four in the others; indexes 0 to 2 go to text
     * views 1 to 3, and the last entry always goes to route_tv_5.
     */
    List<RoutModel> mDataArray = new ArrayList<RoutModel>();

    /**
     * Counts taps on the next button; compared with mDataArray's size to choose between revealing
     * a panel and closing the screen.
     */
    int clickNum = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_route;
    }

    @Override
    protected BasePresenter initPresenter() {
        // No presenter is used; all content is built locally from the Intent and stored
        // preferences.
        return null;
    }

    @Override
    protected void initView() {
        // These status-bar calls need API 23. The second setSystemUiVisibility call replaces the
        // flags set by the first, so the final state is a fullscreen layout with dark status-bar
        // icons over a transparent bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Later panels stay hidden until the taps below uncover them.
        route_content_2.setVisibility(View.GONE);
        route_content_3.setVisibility(View.GONE);
        route_content_4.setVisibility(View.GONE);
        route_content_5.setVisibility(View.GONE);


        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // mDataArray's size is read at tap time, not when the listener is attached, so the list
        // only needs to be filled before the first tap.
        findViewById(R.id.relative_xiayibu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trace with 5 entries: taps 1 to 4 show panels 2, 3, 4 and 5, and tap 5 finishes.
                // With 4 entries: taps 1 to 3 show panels 2, 3 and 5, and tap 4 finishes.
                clickNum = clickNum + 1;
                if (clickNum == mDataArray.size()) {
                    finish();
                } else {
                    //5条数据
                    if (mDataArray.size() == 5) {
                        if (clickNum == 1) {
                            route_content_2.setVisibility(View.VISIBLE);
                        } else if (clickNum == 2) {
                            route_content_3.setVisibility(View.VISIBLE);
                        } else if (clickNum == 3) {
                            route_content_4.setVisibility(View.VISIBLE);
                        } else if (clickNum == 4) {
                            route_content_5.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // Four-entry scripts skip panel 4 because initData puts their last entry
                        // in route_tv_5, so the third tap goes straight to panel 5.
                        if (clickNum == 1) {
                            route_content_2.setVisibility(View.VISIBLE);
                        } else if (clickNum == 2) {
                            route_content_3.setVisibility(View.VISIBLE);
                        } else if (clickNum == 3) {
                            route_content_5.setVisibility(View.VISIBLE);
                        }
                    }

                }


            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Each band's upper bound is exclusive: below 70 gives five entries, while 70 to 79, 80 to
        // 89 and 90 or above each give four. For example, 75 fails mScore < 70 and passes mScore <
        // 80.
        mScore = intent.getIntExtra("score", 0);

        if (mScore < 70) {
            RoutModel model_1 = new RoutModel();
            // The opening line puts the stored username first, then the score, then a remark that
            // matches the band.
            model_1.setMsg(SpUtil.getParam("username", "") + "同学，你的当前进度综合学探分为：" + mScore + "分，较低，要再接再厉啦~");
            model_1.setLeft(true);
            // Every entry gets a non-null attribute list, even an empty one, because the rendering
            // loops call size() on it without a null check.
            model_1.setAttribute(new ArrayList<String>());
            mDataArray.add(model_1);

            RoutModel model_2 = new RoutModel();
            model_2.setMsg("学探猫会在每日精练智能出题中，优先考查你对基础知识点的掌握情况");
            model_2.setLeft(true);
            // Attribute strings are phrases that appear word for word in the message; the
            // rendering step finds them with indexOf and makes them bold.
            List<String> arr_1 = new ArrayList<String>();
            arr_1.add("基础知识点");
            model_2.setAttribute(arr_1);
            mDataArray.add(model_2);

            RoutModel model_3 = new RoutModel();
            model_3.setMsg("同时本猫建议你，在完成每日精练后学有余力的前提下，参照知识图谱中的知识结构，优先进行前置知识点的章节探诊练习");
            model_3.setLeft(true);
            List<String> arr_2 = new ArrayList<String>();
            arr_2.add("知识结构");
            arr_2.add("前置知识点");
            model_3.setAttribute(arr_2);
            mDataArray.add(model_3);
            RoutModel model_4 = new RoutModel();
            model_4.setMsg("随着基础知识点熟练掌握，较难的考点和技巧就会迎刃而解啦~");
            model_4.setLeft(true);
            model_4.setAttribute(new ArrayList<String>());
            mDataArray.add(model_4);

            RoutModel model_5 = new RoutModel();
            model_5.setMsg("好的，我会加油的！");
            // The final entry of every script is the only one whose left flag is false.
            model_5.setLeft(false);
            model_5.setAttribute(new ArrayList<String>());
            mDataArray.add(model_5);

        } else if (mScore < 80) {
            RoutModel model_1 = new RoutModel();
            model_1.setMsg(SpUtil.getParam("username", "") + "同学，你的当前进度综合学探分为：" + mScore + "分，中等，要更加努力啦~");
            model_1.setLeft(true);
            model_1.setAttribute(new ArrayList<String>());
            mDataArray.add(model_1);

            RoutModel model_2 = new RoutModel();
            model_2.setMsg("学探猫会在每日精练智能出题中，优先考查你遗漏的薄弱知识点，以及未掌握的高频考点");
            model_2.setLeft(true);
            List<String> arr_1 = new ArrayList<String>();
            arr_1.add("薄弱知识点");
            arr_1.add("高频考点");
            model_2.setAttribute(arr_1);
            mDataArray.add(model_2);

            RoutModel model_3 = new RoutModel();
            model_3.setMsg("同时本猫建议你，参照知识图谱中的知识结构，按照不同类别进行整体学习，逐类击破");
            model_3.setLeft(true);
            List<String> arr_2 = new ArrayList<String>();
            arr_2.add("知识结构");
            model_3.setAttribute(arr_2);
            mDataArray.add(model_3);

            RoutModel model_4 = new RoutModel();
            model_4.setMsg("好的，我会加油的！");
            model_4.setLeft(false);
            model_4.setAttribute(new ArrayList<String>());
            mDataArray.add(model_4);

        } else if (mScore < 90) {
            RoutModel model_1 = new RoutModel();
            model_1.setMsg(SpUtil.getParam("username", "") + "同学，你的当前进度综合学探分为：" + mScore + "分，较高，继续冲锋！");
            model_1.setLeft(true);
            model_1.setAttribute(new ArrayList<String>());
            mDataArray.add(model_1);

            RoutModel model_2 = new RoutModel();
            model_2.setMsg("学探猫会在每日精练智能出题中，重点提升你的解题技巧和母题题型掌握情况");
            model_2.setLeft(true);
            List<String> arr_1 = new ArrayList<String>();
            arr_1.add("解题技巧");
            arr_1.add("母题题型");
            model_2.setAttribute(arr_1);
            mDataArray.add(model_2);

            RoutModel model_3 = new RoutModel();
            model_3.setMsg("同时本猫建议你，多关注知识图谱、考点图谱中的知识结构，建立起完整的知识体系框架，融会贯通就会越学越轻松~");
            model_3.setLeft(true);
            List<String> arr_2 = new ArrayList<String>();
            arr_2.add("知识结构");
            arr_2.add("体系框架");
            model_3.setAttribute(arr_2);
            mDataArray.add(model_3);

            RoutModel model_4 = new RoutModel();
            model_4.setMsg("好的，我会加油的！");
            model_4.setLeft(false);
            model_4.setAttribute(new ArrayList<String>());
            mDataArray.add(model_4);

        } else {
            RoutModel model_1 = new RoutModel();
            model_1.setMsg(SpUtil.getParam("username", "") + "同学，你的当前进度综合学探分为：" + mScore + "分，太棒啦，坚持就是胜利~");
            model_1.setLeft(true);
            model_1.setAttribute(new ArrayList<String>());
            mDataArray.add(model_1);

            RoutModel model_2 = new RoutModel();
            model_2.setMsg("学探猫会在每日精练智能出题中智能推送各阶段难题、竞赛题等，提升你应对难题、压轴题的能力");
            model_2.setLeft(true);
            List<String> arr_1 = new ArrayList<String>();
            arr_1.add("难题");
            arr_1.add("竞赛题");
            model_2.setAttribute(arr_1);
            mDataArray.add(model_2);

            RoutModel model_3 = new RoutModel();
            model_3.setMsg("同时本猫也会在智能出题的过程中，专项提升你的各项数理素养，助你越磨砺，越光芒！");
            model_3.setLeft(true);
            List<String> arr_2 = new ArrayList<String>();
            arr_2.add("数理素养");
            model_3.setAttribute(arr_2);
            mDataArray.add(model_3);

            RoutModel model_4 = new RoutModel();
            model_4.setMsg("加油，冲冲冲！");
            model_4.setLeft(false);
            model_4.setAttribute(new ArrayList<String>());
            mDataArray.add(model_4);
        }

        // Each message becomes a SpannableStringBuilder with a bold StyleSpan over each attribute
        // phrase. SPAN_EXCLUSIVE_EXCLUSIVE keeps the bold from spreading to text inserted at
        // either edge. Example: a 4-character phrase found at index 10 is bolded over the range 10
        // to 14.
        RoutModel model_1 = mDataArray.get(0);
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(model_1.getMsg());
        for (int i = 0; i < model_1.getAttribute().size(); i++) {
            // indexOf returns only the first occurrence, so a phrase that appears twice in the
            // message is bolded once.
            int fromIndex1 = model_1.getMsg().indexOf(model_1.getAttribute().get(i));
            int toIndex1 = fromIndex1 + model_1.getAttribute().get(i).length();
            style.setSpan(new StyleSpan(Typeface.BOLD), fromIndex1,
                    toIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        route_tv_1.setText(style);

        RoutModel model_2 = mDataArray.get(1);
        SpannableStringBuilder style1 = new SpannableStringBuilder();
        style1.append(model_2.getMsg());
        for (int i = 0; i < model_2.getAttribute().size(); i++) {
            int fromIndex1 = model_2.getMsg().indexOf(model_2.getAttribute().get(i));
            int toIndex1 = fromIndex1 + model_2.getAttribute().get(i).length();
            style1.setSpan(new StyleSpan(Typeface.BOLD), fromIndex1,
                    toIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        route_tv_2.setText(style1);

        RoutModel model_3 = mDataArray.get(2);
        SpannableStringBuilder style2 = new SpannableStringBuilder();
        style2.append(model_3.getMsg());
        for (int i = 0; i < model_3.getAttribute().size(); i++) {
            int fromIndex1 = model_3.getMsg().indexOf(model_3.getAttribute().get(i));
            int toIndex1 = fromIndex1 + model_3.getAttribute().get(i).length();
            style2.setSpan(new StyleSpan(Typeface.BOLD), fromIndex1,
                    toIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        route_tv_3.setText(style2);
        // Five-entry scripts fill all five text views in order, from index 3 to route_tv_4 and
        // index 4 to route_tv_5.
        if (mDataArray.size() == 5) {
            RoutModel model_4 = mDataArray.get(3);
            SpannableStringBuilder style4 = new SpannableStringBuilder();
            style4.append(model_4.getMsg());
            for (int i = 0; i < model_4.getAttribute().size(); i++) {
                int fromIndex1 = model_4.getMsg().indexOf(model_4.getAttribute().get(i));
                int toIndex1 = fromIndex1 + model_4.getAttribute().get(i).length();
                style4.setSpan(new StyleSpan(Typeface.BOLD), fromIndex1,
                        toIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            route_tv_4.setText(style4);

            RoutModel model_5 = mDataArray.get(4);
            SpannableStringBuilder style5 = new SpannableStringBuilder();
            style5.append(model_5.getMsg());
            for (int i = 0; i < model_5.getAttribute().size(); i++) {
                int fromIndex1 = model_5.getMsg().indexOf(model_5.getAttribute().get(i));
                int toIndex1 = fromIndex1 + model_5.getAttribute().get(i).length();
                style5.setSpan(new StyleSpan(Typeface.BOLD), fromIndex1,
                        toIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            route_tv_5.setText(style5);
        } else {
            // Four-entry scripts put their last entry, index 3, in route_tv_5 and leave route_tv_4
            // without text; this matches the click handler, which never reveals panel 4 in that
            // case.
            RoutModel model_5 = mDataArray.get(3);
            SpannableStringBuilder style5 = new SpannableStringBuilder();
            style5.append(model_5.getMsg());
            for (int i = 0; i < model_5.getAttribute().size(); i++) {
                int fromIndex1 = model_5.getMsg().indexOf(model_5.getAttribute().get(i));
                int toIndex1 = fromIndex1 + model_5.getAttribute().get(i).length();
                style5.setSpan(new StyleSpan(Typeface.BOLD), fromIndex1,
                        toIndex1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            route_tv_5.setText(style5);
        }

        // The stored avatar URL is loaded into headIV as a circular image, with ic_route_logo
        // passed for both image-resource arguments.
        if (SpUtil.getParam("userheader", "") != null) {
            GlideUtil.loadUrlCircleImage(R.mipmap.ic_route_logo, R.mipmap.ic_route_logo, (String) SpUtil.getParam("userheader", ""), headIV, this);
        }
    }

    /**
     * Holds one line of the dialogue: its text, a left flag, and the phrases to set in bold within
     * that text.
     */
    private class RoutModel {
        String msg;
        boolean isLeft;
        List<String> attribute;

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public boolean isLeft() {
            return isLeft;
        }

        public void setLeft(boolean left) {
            isLeft = left;
        }

        public List<String> getAttribute() {
            return attribute;
        }

        public void setAttribute(List<String> attribute) {
            this.attribute = attribute;
        }
    }

}
