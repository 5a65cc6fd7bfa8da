// Stand-in for PictureSelector 2.2 (com.luck.picture.lib, not served): only the members the app calls.
package com.luck.picture.lib.config;

public final class PictureConfig {

    private PictureConfig() {
    }

    /** Media kinds. */
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    /** Selection modes. */
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    /** Request code for picking media. */
    public static final int CHOOSE_REQUEST = 188;
}
