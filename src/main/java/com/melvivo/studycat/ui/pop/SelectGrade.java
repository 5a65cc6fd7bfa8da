/*
 * Full-screen grade selection popup with confirm and cancel texts, a close icon and a tappable
 * backdrop. Confirm reports a fixed confirmation string to the listener and closes. The backdrop,
 * the close icon and cancel only close. Outside touches are enabled, so touching beyond the
 * content also dismisses the popup. The listener must be set before confirm is tapped.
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

public class SelectGrade {
    Context context;
    PopupWindow mPopupWindow;
    View popupView;

    public interface OnbtnClickLitener{
        void onBtnClick(String s);
    }
    OnbtnClickLitener listerer;

    public void setOnSelectListener(OnbtnClickLitener listerer){
        this.listerer=listerer;
    }
    public SelectGrade(Context context){
        this.context = context;
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_selectgrade, null);
        mPopupWindow = new PopupWindow(popupView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setTouchable(true);
        // Outside touches dismiss this popup.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {

            }
        });

        FrameLayout flBack=popupView.findViewById(R.id.flBack);
        ImageView iv_close=popupView.findViewById(R.id.iv_close);
        TextView tv_queren=popupView.findViewById(R.id.tv_queren);
        TextView tv_quxiao=popupView.findViewById(R.id.tv_quxiao);


        // Backdrop taps dismiss here, unlike the name popup, where flBack swallows them.
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        // The close icon dismisses without reporting to the listener.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener always receives the same fixed confirmation string, and it is
                // called before the window closes.
                listerer.onBtnClick("确认");
                closePopupWindow();
            }
        });
        // Cancel closes without telling the listener.
        tv_quxiao.setOnClickListener(new View.OnClickListener() {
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
