/*
 * Full-screen exit confirmation PopupWindow. Its cancel button closes it, and its sure button
 * hands control to a listener set through setOnSelectListener. Outside touches are turned off, so
 * the window closes only through cancel or through closePopupWindow called by the caller or the
 * listener. The listener must be registered before sure is tapped.
 */
package com.melvivo.studycat.ui.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.melvivo.studycat.R;

/**
 * 退出弹窗
 */
public class ExitPop {
    Context context;
    PopupWindow mPopupWindow;
    View popupView;

    public interface OnbtnClickLitener{
        void onBtnClick();
    }
    OnbtnClickLitener listerer;

    public void setOnSelectListener(OnbtnClickLitener listerer){
        this.listerer=listerer;
    }

    public ExitPop(Context context){
        this.context = context;
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_exit, null);
         mPopupWindow = new PopupWindow(popupView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setTouchable(true);
        // With outside touches off, taps beyond the content do not dismiss the popup.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        // Cancel closes the popup without telling the listener.
        popupView.findViewById(R.id.pop_exit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupWindow();
            }
        });
        // Sure does not close the popup itself; the listener decides what happens next, for
        // example calling closePopupWindow.
        popupView.findViewById(R.id.pop_exit_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listerer.onBtnClick();
            }
        });
    }

    public void showPopupWindow(){
        // Centred with no offset over the screen.
        mPopupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    public void closePopupWindow(){
        mPopupWindow.dismiss();
    }
}
