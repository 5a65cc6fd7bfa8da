package com.melvivo.studycat.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the pops: a title-less dialog whose window size and background the subclass may set in
 * configParams() and windowBackground(). A pop may also close after a delay with dismissAfter().
 */
public class BaseDialog extends Dialog {

    /**
     * Bound to the looper of the thread that builds the dialog, so the delayed dismiss runs on
     * that thread.
     */
    private final Handler handler = new Handler();

    /**
     * Calls Dialog's own dismiss, so a subclass override of dismiss() is not run by the timer.
     */
    private final Runnable dismissTask = () -> {
        super.dismiss();
        onGone();
    };

    public BaseDialog(Context context) {
        super(context);
        // Window features must be requested before any content is set, so this has to happen here
        // and not in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // Set before configParams runs, so a subclass can still replace the background through
            // the window it is given.
            window.setBackgroundDrawable(windowBackground());
            WindowManager.LayoutParams params = window.getAttributes();
            // The params are written back only after the subclass has changed them, so the size
            // and gravity it sets take effect in one setAttributes call.
            configParams(window, params);
            window.setAttributes(params);
        }
    }

    protected void configParams(Window window, WindowManager.LayoutParams params) {
    }

    protected Drawable windowBackground() {
        return new ColorDrawable(Color.TRANSPARENT);
    }

    /** Closes after delayMillis; a show() before then, or the window going away, cancels it. */
    protected void dismissAfter(long delayMillis) {
        handler.postDelayed(dismissTask, delayMillis);
    }

    /** Called once a delayed dismiss has closed the dialog, or its window has gone. */
    protected void onGone() {
    }

    @Override
    public void show() {
        // A pending dismiss from an earlier showing would otherwise close this one early.
        handler.removeCallbacks(dismissTask);
        super.show();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Keeps the timer from firing on a dialog whose window is already gone.
        handler.removeCallbacks(dismissTask);
        onGone();
    }
}
