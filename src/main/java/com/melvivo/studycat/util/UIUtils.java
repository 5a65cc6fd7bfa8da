package com.melvivo.studycat.util;

import android.content.Context;

import com.melvivo.studycat.base.BaseApp;

/**
 * The application context and its strings, for code that has no context of its own.
 */
public class UIUtils {

    public static Context getContext() {
        return BaseApp.getInstance();
    }

    public static String getString(int resId) {
        // Resolves through the application context, so it works with no activity at hand.
        return getContext().getString(resId);
    }
}
