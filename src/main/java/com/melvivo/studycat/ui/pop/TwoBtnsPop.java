/*
 * Shows a full-screen dialog with a caller-supplied title, message and two button labels, and
 * reports which button was pressed through BtnClickListner. Neither button dismisses the dialog,
 * so the listener has to do that. setBtnClickListner must be called before the first tap, because
 * the click handlers call the listener directly.
 */
package com.melvivo.studycat.ui.pop;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseDialog;
import com.melvivo.studycat.util.NoDoubleClickListener;

public class TwoBtnsPop extends BaseDialog {

    TextView titleTv;

    TextView msgTv;

    TextView cancelTv;

    TextView sureTv;

    private BtnClickListner btnClickListner;

    public BtnClickListner getBtnClickListner() {
        return btnClickListner;
    }

    public void setBtnClickListner(BtnClickListner btnClickListner) {
        this.btnClickListner = btnClickListner;
    }

    public TwoBtnsPop(Context context, String title, String msg, String leftBtnTitle, String rightBtnTitle) {
        super(context);
        setContentView(R.layout.pop_twobtns);
        setCanceledOnTouchOutside(true);
        titleTv = findViewById(R.id.pop_twobtn_title);
        titleTv.setText(title);
        msgTv = findViewById(R.id.pop_twobtn_msg);
        msgTv.setText(msg);
        cancelTv = findViewById(R.id.pop_twobtn_cancel);
        cancelTv.setText(leftBtnTitle);
        // Clicks go through NoDoubleClickListener, and its onNoDoubleClick callback is what
        // forwards the left-button tap.
        cancelTv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                btnClickListner.leftBtnClick();
            }
        });
        sureTv = findViewById(R.id.pop_twobtn_sure);
        sureTv.setText(rightBtnTitle);
        // Same wiring as the left button, but it forwards to rightBtnClick.
        sureTv.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                btnClickListner.rightBtnClick();
            }
        });
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Returning true consumes every key-down, including back, so the dialog's default back
     * handling is skipped. Touching outside still cancels the dialog because of
     * setCanceledOnTouchOutside(true).
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }

    public interface BtnClickListner {
        /**
         * 左边按钮监听事件
         */
        void leftBtnClick();

        /**
         * 右边按钮监听事件
         */
        void rightBtnClick();
    }
}
