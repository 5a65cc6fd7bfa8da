/*
 * Static helpers shared across the app for prices, string, color and drawable resources, a
 * main-thread handler, and a check for one installed package. The resource helpers read from
 * UIUtils.getContext(), not from the context stored by initialize. That stored context and the
 * main-looper Handler are held in static fields, with plain getters and setters around them.
 */
package com.melvivo.studycat.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.melvivo.studycat.R;

import java.util.List;

/**
 * Description: globalMethod
 */
public class GlobalFun {

    private static Context mContext;
    private static Handler mHandler;
    public final static String WX_APP_ID = "YOUR_WX_APP_ID";
    public static String WEXIN_APP_SECRET = "YOUR_WX_APP_SECRET";
    public final static String ZFB_APP_ID = "YOUR_ZFB_APP_ID";

    /**
     * Call this before getmHandler, since the handler field stays null until then; anything posted
     * to that handler runs on the UI thread.
     */
    public static void initialize(Context context) {
        mContext = context;
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static Context getmContext() {
        return mContext;
    }

    public static void setmContext(Context mContext) {
        GlobalFun.mContext = mContext;
    }

    public static Handler getmHandler() {
        return mHandler;
    }

    public static void setmHandler(Handler mHandler) {
        GlobalFun.mHandler = mHandler;
    }

    private static String token;
    private static boolean isLogin;
    private static String shopId;
    private static String userId;

    /**
     * 获取价格相关信息  带  ¥ 符号
     */
    public static String getPrice(String price) {
        // A null or empty price falls back to the fixed zero string; otherwise "12.50" is put into
        // the R.string.price format.
        if (!TextUtils.isEmpty(price))
            return String.format(UIUtils.getString(R.string.price), price);

        return "¥ 0.00";
    }

    public static String getString(int resId) {
        return UIUtils.getContext().getString(resId);
    }

    public static int getColor(int resId) {
        // Context.getColor exists from API 23; older devices go through Resources.
        if (Build.VERSION.SDK_INT >= 23) {
            return UIUtils.getContext().getColor(resId);
        } else {
            return UIUtils.getContext().getResources().getColor(resId);
        }
    }

    public static int setAlpha(int resId, int alpha) {
        // Keeps the resource color's red, green and blue and only swaps the alpha (0–255), so 128
        // on an opaque color gives about half transparency.
        int original = getColor(resId);
        return Color.argb(alpha, Color.red(original), Color.green(original), Color.blue(original));
    }

    public static Drawable getDrawable(int resid) {
        if (Build.VERSION.SDK_INT >= 21) {
            return UIUtils.getContext().getDrawable(resid);
        } else {
            return UIUtils.getContext().getResources().getDrawable(resid);
        }
    }

    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        // Walks every installed package and returns true on the first exact name match; a null
        // list or no match gives false.
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }
}
