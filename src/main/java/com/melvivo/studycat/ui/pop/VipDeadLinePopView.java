/*
 * Shows a full-screen, focusable popup from the deadline layout with a caller-supplied message in
 * tv_msg. A tap on the root view closes it silently. The tv_ok button, through
 * NoDoubleClickListener, calls the registered callback and then closes it. show() centres it, and
 * setOnBtnClickListener must be called before tv_ok is tapped.
 */
package com.melvivo.studycat.ui.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.util.NoDoubleClickListener;

public class VipDeadLinePopView {

    /**
     * 弹出窗口
     */
    PopupWindow mPopupWindow;
    /**
     * 主View
     */
    View popupView;


    /**
     * str is written once into tv_msg at construction. Changing the message means building a new
     * instance.
     */
    public VipDeadLinePopView(Context context,String str ) {
        //加载布局
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_deadline, null);

        //新建弹出窗口
        mPopupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setClippingEnabled(false);

        // Taps on the backdrop that no child consumes close the popup without calling the
        // listener, so only tv_ok reports a confirmation.
        popupView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));

        // Confirmation path: the listener runs first, then the window is dismissed.
        popupView.findViewById(R.id.tv_ok).setOnClickListener(new NoDoubleClickListener(){
            @Override
            protected void onNoDoubleClick(View v) {
                listerer.onBtnClick();
                mPopupWindow.dismiss();
            }
        });

        // The message text is set after the click handlers, and it is never updated later.
        TextView textView=popupView.findViewById(R.id.tv_msg);
        textView.setText(str);
    }

    public void show(){
        mPopupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    OnbtnClickLitener listerer;
    public interface OnbtnClickLitener {
        void onBtnClick();
    }

    public void setOnBtnClickListener(OnbtnClickLitener listener) {
        this.listerer = listener;
    }


}
