package com.melvivo.studycat.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

/**
 * Base of the pops: a title-less dialog whose window size and background the subclass may set in
 * configParams() and windowBackground().
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
        // requestWindowFeature must come before any content is set, which subclasses such as
        // CommonDialog do in their constructors.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // The default is transparent, so the layout's own background shows instead of the
            // stock dialog frame.
            window.setBackgroundDrawable(windowBackground());
            WindowManager.LayoutParams params = window.getAttributes();
            configParams(window, params);
            // Changes to params take effect only once they are handed back through setAttributes.
            window.setAttributes(params);
        }
    }

    protected void configParams(Window window, WindowManager.LayoutParams params) {
    }

    protected Drawable windowBackground() {
        return new ColorDrawable(Color.TRANSPARENT);
    }
}
