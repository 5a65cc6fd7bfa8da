/*
 * Tracks the most recently created or resumed activity through Application lifecycle callbacks and
 * hands it out from a singleton. The activity is held by a weak reference, so this tracking does
 * not keep it alive. init must run once with the Application before anything but null comes back.
 */
package com.melvivo.studycat.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Keeps the activity in front, so helpers that take no Context (ActivityUtils) can start screens.
 */
public class XActivityManager {

    private static final XActivityManager INSTANCE = new XActivityManager();

    private WeakReference<Activity> mCurrent = new WeakReference<>(null);

    public static XActivityManager get() {
        return INSTANCE;
    }

    public void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Recording on creation makes the activity current even before its first onResume.
                mCurrent = new WeakReference<>(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                mCurrent = new WeakReference<>(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // The reference is cleared only when the destroyed activity is the recorded one,
                // so destroying a background activity leaves the front one in place. After the
                // front one is destroyed, nothing is current until another activity is created or
                // resumed.
                if (mCurrent.get() == activity) {
                    mCurrent.clear();
                }
            }
        });
    }

    /**
     * The activity created or resumed last, or null when none is alive.
     */
    public Activity getCurrentActivity() {
        return mCurrent.get();
    }
}
