package com.melvivo.studycat.widght.module;

import java.util.ArrayList;

/**
 * The answer given on one page: the chosen option positions, and whether anything is chosen.
 */
public class HomeworkAnswerBean {
    public ArrayList<String> data;
    /**
     * A separate flag; it is not worked out from data.
     */
    public boolean isAnswer;

    public HomeworkAnswerBean() {
    }
}
