/*
 * Stores the Application given to install for static access through sContext, and initialises
 * XActivityManager with it. sContext is null until install runs.
 */
package com.melvivo.studycat.util;

import android.app.Application;

public class LibUtils {

    public static void install(Application context) {
        Holder.sContext = context;
        XActivityManager.get().init(context);
    }

    public static Application sContext() {
        return Holder.sContext;
    }

    private static class Holder {
        static Application sContext;
    }
}
