// Stand-in for PictureSelector 2.2 (com.luck.picture.lib, not served): only the members the app calls.
package com.luck.picture.lib.rxbus2;

/** The thread a {@link Subscribe} method is called on. */
public enum ThreadMode {
    MAIN
}
