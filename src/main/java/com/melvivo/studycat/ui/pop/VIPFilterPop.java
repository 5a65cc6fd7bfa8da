/*
 * Shows a full-screen, focusable popup from the VIP filter layout, centred by show(). A tap on the
 * root view closes it with no callback. The tv_ok button, wired through NoDoubleClickListener,
 * calls the registered callback and then closes it. The callback must be set with
 * setOnBtnClickListener before tv_ok is tapped.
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

import com.melvivo.studycat.R;
import com.melvivo.studycat.util.NoDoubleClickListener;

public class VIPFilterPop {

    /**
     * 弹出窗口
     */
    PopupWindow mPopupWindow;
    /**
     * 主View
     */
    View popupView;


    public VIPFilterPop(Context context ) {
        //加载布局
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_vip_filter, null);

        //新建弹出窗口
        mPopupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setClippingEnabled(false);

        // The root view fills the window, so a tap anywhere that no child consumes closes the
        // popup without notifying the listener.
        popupView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));

        // onNoDoubleClick is the hook NoDoubleClickListener calls. The listener is invoked first,
        // and dismiss follows.
        popupView.findViewById(R.id.tv_ok).setOnClickListener(new NoDoubleClickListener(){
            @Override
            protected void onNoDoubleClick(View v) {
                listerer.onBtnClick();
                mPopupWindow.dismiss();
            }
        });

    }

    public void show(){
        mPopupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    OnbtnClickLitener listerer;
    public interface OnbtnClickLitener {
        void onBtnClick();
    }

    /**
     * Replaces any earlier listener, because only one is kept.
     */
    public void setOnBtnClickListener(OnbtnClickLitener listener) {
        this.listerer = listener;
    }


}
