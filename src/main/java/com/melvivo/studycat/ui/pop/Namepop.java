/*
 * Full-screen popup that asks for a name, checks it and passes the trimmed text to a listener
 * before closing. The user types into ed_neirong and the confirm text validates the input. The
 * close icon or a touch outside the content dismisses the popup without reporting anything.
 * setOnSelectListener must be called before confirm is tapped with non-blank text.
 */
package com.melvivo.studycat.ui.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.util.ToastUtils;

public class Namepop {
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
    public Namepop(Context context){
        this.context = context;
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_name, null);
        mPopupWindow = new PopupWindow(popupView,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setTouchable(true);
        // Outside touches are allowed here and dismiss the window, unlike the exit popup.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override public void onDismiss() {

            }
        });

        FrameLayout flBack=popupView.findViewById(R.id.flBack);
        ImageView iv_close=popupView.findViewById(R.id.iv_close);
        EditText editname=popupView.findViewById(R.id.ed_neirong);
        TextView tv_queren=popupView.findViewById(R.id.tv_queren);


        // An empty handler still makes flBack clickable, so taps on it are consumed and do not
        // close the popup.
        flBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The close icon dismisses without calling the listener.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });
        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blank input, including spaces only, shows a toast and keeps the popup open.
                // Otherwise the trimmed text goes to the listener, for example "  abc " arrives as
                // "abc", and the popup then closes.
                if (editname.getText().toString().trim().isEmpty()){
                    ToastUtils.showToast("请输入姓名");
                }else {
                    listerer.onBtnClick(editname.getText().toString().trim());
                    closePopupWindow();
                }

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
