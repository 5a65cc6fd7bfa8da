package com.melvivo.studycat.base;

import android.app.Application;

import com.melvivo.studycat.util.LibUtils;

/**
 * The application: holds the process-wide instance that SpUtil, NetEnvironment and the view models
 * use as their Context.
 */
public class BaseApp extends Application {

    private static BaseApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set before LibUtils.install, so code run there can already call getInstance().
        // Before onCreate it returns null.
        instance = this;
        LibUtils.install(this);
    }

    public static BaseApp getInstance() {
        return instance;
    }

    public static BaseApp get() {
        return instance;
    }
}
