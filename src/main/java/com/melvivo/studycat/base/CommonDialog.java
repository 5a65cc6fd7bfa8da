package com.melvivo.studycat.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog around a given layout or view, as wide as the screen, placed by setGravity (centred by
 * default); setOnClick wires a click on one of its views.
 */
public class CommonDialog extends BaseDialog {

    private final View mContentView;
    private int mGravity = Gravity.CENTER;

    public CommonDialog(Context context, int layoutId) {
        // The layout is inflated without a parent, so its root's layout_width and layout_height
        // are dropped, and configParams sets the window size.
        this(context, LayoutInflater.from(context).inflate(layoutId, null));
    }

    public CommonDialog(Context context, View view) {
        super(context);
        mContentView = view;
        setContentView(view);
    }

    public void setGravity(int gravity) {
        mGravity = gravity;
        Window window = getWindow();
        if (window != null) {
            // The gravity applies at once when a window exists. mGravity keeps it for configParams
            // when the dialog is created.
            window.setGravity(gravity);
        }
    }

    public void setOnClick(int viewId, View.OnClickListener listener) {
        View view = mContentView.findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }

    @Override
    protected void configParams(Window window, WindowManager.LayoutParams params) {
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = mGravity;
    }
}
