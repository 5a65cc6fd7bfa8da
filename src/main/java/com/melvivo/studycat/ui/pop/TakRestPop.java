/*
 * Builds a full-screen, focusable PopupWindow from the take-rest layout and shows it centred. The
 * caller registers a callback with setOnSelectListener and then calls showPopupWindow. Tapping the
 * continue button runs that callback first and then closes the window. closePopupWindow closes it
 * without the callback.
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

public class TakRestPop {
    /**
     * 上下文对象
     */
    Context context;
    /**
     * 弹出窗口
     */
    PopupWindow mPopupWindow;
    /**
     * 主View
     */
    View popupView;


    public TakRestPop(Context context ) {
        this.context = context;
        //加载布局
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_take_rest, null);

        //新建弹出窗口
        mPopupWindow = new PopupWindow(
                popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // With clipping off, the window may extend beyond the screen bounds, so the full-screen
        // layout is not cut short by the system bars.
        mPopupWindow.setClippingEnabled(false);

        mPopupWindow.setTouchable(true);
        // Touches outside the window are not delivered to it, so only the continue button closes
        // it through its own handler.
        mPopupWindow.setOutsideTouchable(false);
        // The BitmapDrawable has no bitmap, so it gives the window a background without drawing
        // anything over the layout.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });


        popupView.findViewById(R.id.take_rest_continue).setOnClickListener(new View.OnClickListener()
              {
                  @Override
                  public void onClick(View view) {
                      // The callback runs while the window is still showing, and closing follows
                      // it.
                      listerer.onBtnClick();
                      closePopupWindow();

                  }
              }
        );


    }

    OnbtnClickLitener listerer;

    public interface OnbtnClickLitener {

        void onBtnClick();
    }

    /**
     * Must be called before the continue button can be tapped, because the click handler calls the
     * stored listener with no check.
     */
    public void setOnSelectListener(OnbtnClickLitener listener) {
        this.listerer = listener;
    }

    /**
     * 显示弹出框
     */
    public void showPopupWindow() {

        mPopupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    /**
     * 关闭弹出框
     */
    public void closePopupWindow() {

        mPopupWindow.dismiss();
    }


}
