/*
 * Full-screen popup for the jinglian layout that can be closed three ways: tapping the backdrop
 * frame, the close icon or the confirm text. Touch outside the content is disabled, so these three
 * views and closePopupWindow are the ways to close it. Each of the three handlers only dismisses
 * the window. setOnSelectListener stores a callback that takes a String.
 */
package com.melvivo.studycat.ui.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvivo.studycat.R;

public class Jinglianpop {
    Context context;
    PopupWindow mPopupWindow;
    View popupView;

    public interface OnbtnClickLitener{
        void onBtnClick(String ss);
    }
    OnbtnClickLitener listerer;

    public void setOnSelectListener(OnbtnClickLitener listerer){
        this.listerer=listerer;
    }

    public Jinglianpop(Context context){
        this.context = context;
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_jinglian, null);
        mPopupWindow = new PopupWindow(popupView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setTouchable(true);
        // Outside-touch dismissal is off, so closing relies on the handlers below.
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        FrameLayout flBack=popupView.findViewById(R.id.flBack);
        ImageView iv_close=popupView.findViewById(R.id.iv_close);
        TextView tv_queren=popupView.findViewById(R.id.tv_queren);
        
        // Tapping flBack dismisses the window directly; closePopupWindow does the same, so all
        // three handlers behave alike.
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // Confirm closes the popup and passes nothing to the listener.
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupWindow();
            }
        });
    }

    public void showPopupWindow(){
        // Shows the popup centred with zero offsets.
        mPopupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    public void closePopupWindow(){
        mPopupWindow.dismiss();
    }
}
