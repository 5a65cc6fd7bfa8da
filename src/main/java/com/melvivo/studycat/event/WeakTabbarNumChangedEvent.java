/*
 * Holds one mutable int, isOne, given at construction and read or replaced through its accessors.
 */
package com.melvivo.studycat.event;

public class WeakTabbarNumChangedEvent {
    private int isOne;

    public WeakTabbarNumChangedEvent(int isOne) {
        this.isOne = isOne;
    }

    public int getIsOne() {
        return isOne;
    }

    public void setIsOne(int isOne) {
        this.isOne = isOne;
    }
}
