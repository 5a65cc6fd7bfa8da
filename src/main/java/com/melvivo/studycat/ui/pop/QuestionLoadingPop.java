/*
 * Full-screen loading dialog that plays an animated image while questions load. It is shared
 * through one static instance that dismiss clears. The isShowing flag makes repeated show calls do
 * nothing, and key presses are consumed, so back does not close it.
 */
package com.melvivo.studycat.ui.pop;

import android.content.Context;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseDialog;

public class QuestionLoadingPop extends BaseDialog {
    private static QuestionLoadingPop single = null;
    private boolean isShowing;
    /**
     * The context is not compared here, so the first caller's context is kept until dismiss resets
     * single.
     */
    public static QuestionLoadingPop getInstance(Context context) {
        if (single == null) {
            single = new QuestionLoadingPop(context);
        }
        return single;
    }

    public QuestionLoadingPop(Context context) {
        super(context);
        setContentView(R.layout.pop_question_loading);
        setCanceledOnTouchOutside(true);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ImageView pop_question_loading_iv= findViewById(R.id.pop_question_loading_iv);
        Glide.with(context).load(R.drawable.gif_loading).into(pop_question_loading_iv);

    }

    @Override
    public void show() {
        // Skips a second show while the dialog is already up.
        if (isShowing){
            return;
        }
        isShowing=true;
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        isShowing=false;
        // Clearing single makes the next getInstance build a fresh dialog.
        single=null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return true;
    }
}
