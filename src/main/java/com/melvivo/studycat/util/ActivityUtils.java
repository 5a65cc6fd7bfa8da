/*
 * Wraps Activity starts: the overloads without a Context use XActivityManager's current activity,
 * falling back to LibUtils.sContext() when it reports none. Every overload ends in one private
 * method that attaches the extras and starts the Intent.
 */
package com.melvivo.studycat.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts and closes screens; the forms without a Context start from the activity in front.
 */
public class ActivityUtils {

    public static void startActivity(Class<? extends Activity> clz) {
        startActivity(clz, null);
    }

    public static void startActivity(Class<? extends Activity> clz, Bundle bundle) {
        Context context = XActivityManager.get().getCurrentActivity();
        if (context == null) {
            context = LibUtils.sContext();
        }
        startActivity(context, clz, bundle);
    }

    public static void startActivity(Context context, Class<? extends Activity> clz) {
        startActivity(context, clz, null);
    }

    private static void startActivity(Context context, Class<? extends Activity> clz, Bundle bundle) {
        Intent intent = new Intent(context, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or the
        // platform rejects the start.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void finish(Activity activity) {
        // A null activity or one already finishing is skipped, so repeated calls do nothing extra.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
