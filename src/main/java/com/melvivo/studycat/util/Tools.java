package com.melvivo.studycat.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.melvivo.studycat.base.BaseApp;

/**
 * Facts about the installed app.
 */
public class Tools {

    /**
     * The installed versionCode, or 0 when the package can't be read.
     */
    public static int getVersionCode() {
        try {
            // Flags 0: only the basic package info is read.
            PackageInfo info = BaseApp.getInstance().getPackageManager()
                    .getPackageInfo(BaseApp.getInstance().getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
