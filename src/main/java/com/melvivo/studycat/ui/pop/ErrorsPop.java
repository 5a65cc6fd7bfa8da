/*
 * Uses the same full-screen, focusable PopupWindow setup as the tip popup but inflates the error
 * layout. Its tap target reuses the atlasTipPop id, so tapping it closes the window.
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

public class ErrorsPop {
    Context context;
    PopupWindow mPopupWindow;
    View popupView;

    public ErrorsPop(Context context){
        this.context = context;
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_tlas_error, null);
        // MATCH_PARENT in both directions plus focusable true lets the popup cover the screen and
        // take key input.
        mPopupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,true);
        mPopupWindow.setClippingEnabled(false);
        mPopupWindow.setOutsideTouchable(true);
        // A background drawable is set so that outside touches can dismiss the popup.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable(context.getResources(),(Bitmap)null));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                closePopupWindow();
            }
        });
        // Looks up atlasTipPop inside pop_tlas_error, so that layout must define this id.
        popupView.findViewById(R.id.atlasTipPop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePopupWindow();
            }
        });
    }

    public void showPopupWindow(){
        // Centred with no offset.
        mPopupWindow.showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    public void closePopupWindow(){
        mPopupWindow.dismiss();
    }
}
