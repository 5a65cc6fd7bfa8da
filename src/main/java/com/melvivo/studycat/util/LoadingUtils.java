/*
 * Small loading dialog, 110dp square, with no dim and a rounded translucent-black background,
 * driven by static calls that share one instance. showDialog fetches or rebuilds that instance for
 * the given context and shows it. stop dismisses whatever instance exists. Touching outside does
 * not close it.
 */
package com.melvivo.studycat.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseDialog;

public class LoadingUtils extends BaseDialog {
    //自定义全局
    private static LoadingUtils single;

    /**
     * One shared dialog, made again when another screen asks: a dialog can only show in the
     * window of the activity it was made with.
     */
    private static LoadingUtils getInstance(Context context) {
        // Reuse depends on the dialog's context wrapping the exact object passed in. Another
        // context object, even for the same screen, builds a fresh dialog and replaces single.
        if (single == null || ((ContextWrapper) single.getContext()).getBaseContext() != context) single = new LoadingUtils(context);
        return single;
    }

    private final TextView mTpsTv;

    /**
     * Public constructor. An instance made here is separate from the shared one that the static
     * methods manage.
     */
    public LoadingUtils(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.loading_layout);
        mTpsTv = findViewById(R.id.mTpsTv);
    }


    /**
     * 显示dialog
     *
     * @param context 上下文
     */
    public static void showDialog(Context context) {
        LoadingUtils progressDialog = getInstance(context);
        progressDialog.show();
    }


    public static void stop() {
        // Does nothing before the first showDialog. After dismissing, the instance stays in single
        // for reuse.
        if (single != null)
            single.dismiss();
    }

    public void setTips(CharSequence tips) {
        mTpsTv.setText(tips);
    }

    @Override
    protected void configParams(Window window, WindowManager.LayoutParams params) {
        // A dim amount of 0 leaves the screen behind the dialog undarkened.
        window.setDimAmount(0.0f);
        params.width = SizeUtils.dp2px(110);
        params.height = SizeUtils.dp2px(110);
    }

    @Override
    protected Drawable windowBackground() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(SizeUtils.dp2px(12));
        return bg;
    }
}
