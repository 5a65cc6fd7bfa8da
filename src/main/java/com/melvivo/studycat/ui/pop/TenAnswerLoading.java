package com.melvivo.studycat.ui.pop;

import android.content.Context;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseApp;
import com.melvivo.studycat.base.BaseDialog;
import com.melvivo.studycat.widght.CountingTextTenView;

public class TenAnswerLoading extends BaseDialog {

    private static TenAnswerLoading single = null;

    /**
     * One shared instance per screen; a new one is built for another screen or after the delayed dismiss has cleared it.
     */
    public static TenAnswerLoading getInstance(Context context) {
        if (single == null || single.host != context) {
            single = new TenAnswerLoading(context);
        }
        return single;
    }


    CountingTextTenView countingTextView;

    private final Context host;

    public TenAnswerLoading(Context context) {
        super(context);
        host = context;
        setContentView(R.layout.pop_ten_answer_loading);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);


        //设置动画
        ImageView imageView = findViewById(R.id.pop_report_loading_iv);

        // Glide is bound to the application rather than the dialog's context, so the load is not
        // tied to an activity lifecycle.
        Glide.with(BaseApp.getInstance()).load(R.drawable.gif_report).into(imageView);
       countingTextView = findViewById(R.id.pop_report_loading_counting);
    }


    @Override
    public void show() {
        super.show();
        showAnima();


    }

    /**
     * Closing waits 3000 ms and then clears the shared instance, so getInstance keeps returning
     * this dialog to the same screen until then.
     */
    @Override
    public void dismiss() {
        dismissAfter(3000);
    }

    @Override
    protected void onGone() {
        if (single == this) {
            single = null;
        }
    }


    void showAnima(){
        countingTextView.setText("0");
        // The count from 0 to 100 runs over 7000 ms, longer than the 3000 ms dismiss delay.
        countingTextView.setDuration(7000);
        countingTextView.startNumberDanceAnimation(0, 100);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }


}
