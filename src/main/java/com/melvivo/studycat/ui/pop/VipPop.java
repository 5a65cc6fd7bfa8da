package com.melvivo.studycat.ui.pop;

import android.content.Context;

/**
 * The VIP prompt of the old study hub, for a given kind of paper and grade: the same popup as
 * VIPFilterPop.
 */
public class VipPop extends VIPFilterPop {

    /**
     * These are only stored for the getters; nothing in this class changes the popup by them.
     */
    private final int type;
    private final int grade;

    public VipPop(Context context, int type, int grade) {
        super(context);
        this.type = type;
        this.grade = grade;
    }

    public int getType() {
        return type;
    }

    public int getGrade() {
        return grade;
    }
}
