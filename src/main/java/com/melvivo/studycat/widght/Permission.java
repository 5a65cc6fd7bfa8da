/*
 * Checks the camera and external storage write permissions together for an activity and, when any
 * is missing, requests both in one dialog.
 */
package com.melvivo.studycat.widght;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class Permission {
    /**
     * Activities compare this code in their permission result callback.
     */
    public static final int REQUEST_CODE = 5;
    private static final String[] permission = {Manifest.permission.CAMERA,
    Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static boolean isPermissionGranted(Activity activity) {
        // Below API 23 permissions are granted at install, so the check is skipped and true is
        // returned.
        if (Build.VERSION.SDK_INT >= 23) {
            for(int i = 0; i < permission.length; i++){
                if (ContextCompat.checkSelfPermission(activity, permission[i]) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    public static boolean checkPermission(Activity activity) {
        if (!isPermissionGranted(activity)) {
            // Returns false right away; the user's choice arrives later in the activity's result
            // callback.
            ActivityCompat.requestPermissions(activity, permission, REQUEST_CODE);
            return false;
        }
        return true;
    }

}
