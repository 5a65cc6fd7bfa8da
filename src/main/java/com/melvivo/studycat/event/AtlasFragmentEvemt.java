package com.melvivo.studycat.event;

/**
 * Asks the atlas page to reload; position 1 is the atlas tab.
 */
public class AtlasFragmentEvemt {
    /**
     * Final and set once; the value is stored as given, with no range check.
     */
    private final int position;

    public AtlasFragmentEvemt(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
