/*
 * Wraps a full-screen PopupWindow that holds two payment options and a close control, and forwards
 * which one was tapped to a listener as an integer code. The constructor inflates the layout,
 * configures the window and registers this object as the click handler for all three views.
 * showPopupWindow centers the window and closePopupWindow dismisses it. onClick never dismisses
 * anything itself, so the listener decides when to call closePopupWindow.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melvivo.studycat.R;

public class TipsPop implements View.OnClickListener {

    Context context;
    View popupView;
    PopupWindow mPopupWindow;
    TipsPop.btnClickLitener listener;

    public TipsPop(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        popupView = inflater.inflate(R.layout.pop_tips, null);
        // The final true makes the window focusable, so it receives key events such as back.
        mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setOutsideTouchable(true);
        // On older platform versions PopupWindow dismisses on an outside touch only when a
        // background is set. An empty bitmap drawable meets that requirement without drawing
        // anything.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        RelativeLayout wechatPayRL = popupView.findViewById(R.id.wechat_pay);
        RelativeLayout aliPayRL = popupView.findViewById(R.id.ali_pay);
        TextView closeTV = popupView.findViewById(R.id.tv_close);
        wechatPayRL.setOnClickListener(this);
        aliPayRL.setOnClickListener(this);
        closeTV.setOnClickListener(this);
    }

    public void showPopupWindow() {
        mPopupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    public void closePopupWindow() {
        mPopupWindow.dismiss();
    }

    public void setOnBtnClickListener(btnClickLitener btnClickLitener) {
        this.listener = btnClickLitener;
    }

    @Override
    public void onClick(View view) {
        // Maps wechat_pay to 0, ali_pay to 1 and tv_close to 2. setOnBtnClickListener must be
        // called first, because listener is used without a null check.
        switch (view.getId()) {
            case R.id.wechat_pay:
                listener.onBtnClick(0);
                break;
            case R.id.ali_pay:
                listener.onBtnClick(1);
                break;
            case R.id.tv_close:
                listener.onBtnClick(2);
                break;
        }
    }

    public interface btnClickLitener {
        void onBtnClick(int value);
    }
}
