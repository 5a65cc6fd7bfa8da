package com.melvivo.studycat.ui.pop;

import android.content.Context;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseDialog;
import com.melvivo.studycat.widght.CountingTextView;

public class SmartLoadingPop extends BaseDialog {

    private static SmartLoadingPop single = null;

    /**
     * One shared instance per screen; a new one is built for another screen or after the delayed dismiss has cleared it.
     */
    public static SmartLoadingPop getInstance(Context context) {
        if (single == null || single.host != context) {
            single = new SmartLoadingPop(context);
        }
        return single;
    }

    CountingTextView countingTV;

    private final Context host;

    public SmartLoadingPop(Context context) {
        super(context);
        host = context;
        setContentView(R.layout.pop_smart_loading);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        ImageView imageView = findViewById(R.id.pop_smart_loading_iv);
        Glide.with(context).load(R.drawable.gif_chuti).into(imageView);
        countingTV = findViewById(R.id.pop_smart_loading_counting);
    }


    @Override
    public void show() {
        super.show();
        countingTV.setText("0");
        // The text is reset to "0" first so a reopened dialog does not show the last value before
        // the count from 0 to 100 begins.
        countingTV.startNumberDanceAnimation(0, 100);

    }

    @Override
    public void dismiss() {
        // Closing is delayed by 3000 ms; the instance is only cleared once the dialog is really
        // gone, so getInstance returns this same dialog to the same screen until then.
        dismissAfter(3000);
    }

    @Override
    protected void onGone() {
        if (single == this) {
            single = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }


}
