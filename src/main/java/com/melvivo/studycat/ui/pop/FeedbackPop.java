/*
 * Full-screen popup window for reporting a problem with a question. The constructor shows the
 * given category string as the title, caps the message at 200 characters with a live counter, and
 * on confirm maps the title to a numeric type. That handler passes the message and type to the
 * listener from setOnSelectListener and then closes the window. The background, the close icon and
 * cancel only close it, and showPopupWindow must be called to display it.
 */
package com.melvivo.studycat.ui.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvivo.studycat.R;

public class FeedbackPop {
    PopupWindow mPopupWindow;
    Context context;
    View popupView;
    /**
     * Category code sent with the feedback, 1 to 4 by title. Because it is a field, it stays at
     * its last value, 0 at first, when the title matches none of the cases.
     */
    private int mtype;


    public FeedbackPop(final Context context, String string) {
        this.context = context;
        // 一个自定义的布局，作为显示的内容
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_feedbackpop, null);
        // 创建PopupWindow对象
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setClippingEnabled(false);//设置无视屏幕区域，可以扩大PopupWindow显示的范围，比如将它扩大到全屏
        mPopupWindow.setTouchable(true);  //设置可触摸弹出框内容
        mPopupWindow.setOutsideTouchable(true); //设置非PopupWindow区域可触摸
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {

            }
        });

        //点击空白处时，隐藏掉pop窗口
        FrameLayout layout = popupView.findViewById(R.id.flBack);
        ImageView closeView = popupView.findViewById(R.id.iv_close);
        final EditText edit_msg = popupView.findViewById(R.id.edit_msg);
        final TextView tv_title = popupView.findViewById(R.id.tv_title);
        TextView tv_ed_num = popupView.findViewById(R.id.tv_ed_num);
        TextView confirmView = popupView.findViewById(R.id.tv_queren);
        TextView cancelView = popupView.findViewById(R.id.tv_quxiao);

        tv_title.setText(string);
        edit_msg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text longer than 200 characters is cut back to its first 200. setText fires this
                // watcher again, and the second pass finds the length in range. For example,
                // pasting into 198 characters to reach 210 leaves 200, and the counter reads
                // 200/200.
                if (edit_msg.getText().length() > 200) {
                    edit_msg.setText(edit_msg.getText().subSequence(0, 200));
                }
                tv_ed_num.setText(edit_msg.getText().length() + "/" + 200);
            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The title set in the constructor selects the type: the four known titles give 1
                // to 4 in the order listed.
                switch (tv_title.getText().toString()) {
                    case "题干错误":
                        mtype = 1;
                        break;
                    case "题目答案/解析错误":
                        mtype = 2;
                        break;
                    case "解析完全不对":
                        mtype = 3;
                        break;
                    case "题目超纲":
                        mtype = 4;
                        break;
                }
                // listerer is called without a null check, so setOnSelectListener has to be called
                // before the user can press confirm.
                listerer.onBtnClick(edit_msg.getText().toString(), mtype);
                closePopupWindow();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                closePopupWindow();
            }
        });
    }

    public interface OnbtnClickLitener {
        void onBtnClick(String string, int type);
    }

    OnbtnClickLitener listerer;

    public void setOnSelectListener(OnbtnClickLitener l) {
        listerer = l;
    }

    /**
     * 展示popupwindow
     */
    public void showPopupWindow() {
        // 设置PopupWindow显示在中央
        mPopupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);

    }

    /**
     * Dismisses the window; confirm and cancel both use it, and the owner can also call it.
     */
    public void closePopupWindow() {
        mPopupWindow.dismiss();
    }


}
