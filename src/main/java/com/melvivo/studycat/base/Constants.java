package com.melvivo.studycat.base;

import java.io.File;

/**
 * Paths shared by the network layer.
 */
public class Constants {
    /**
     * OkHttp's disk cache, in the app's cache directory.
     */
    public static final String PATH_CACHE = BaseApp.getInstance().getCacheDir().getAbsolutePath()
            + File.separator + "NetCache";
}
