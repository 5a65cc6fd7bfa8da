package com.melvivo.studycat.util;

import android.widget.Toast;

import com.melvivo.studycat.base.BaseApp;

/**
 * Short toasts through the application context.
 */
public class ToastUtils {

    public static void showToast(String msg) {
        // The application context keeps the toast from holding an activity.
        Toast.makeText(BaseApp.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
