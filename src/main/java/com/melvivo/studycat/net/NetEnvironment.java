package com.melvivo.studycat.net;

import android.content.pm.ApplicationInfo;

import com.melvivo.studycat.base.BaseApp;

public class NetEnvironment {

    /**
     * Any failure, such as the app instance not existing yet, is treated as a release build.
     */
    public static boolean isDebug() {
        boolean isDebug = false;
        try {
            isDebug = (BaseApp.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
        }
        return isDebug;
    }

    public static String getBaseUrl() {
        // Api.url captures this value once, so changing it at runtime has no effect on Api.
        // The setting "studycat.baseUrl" points the app at another server, such as a local one.
        return System.getProperty("studycat.baseUrl", "https://www.melvivo.com/");
    }
}
