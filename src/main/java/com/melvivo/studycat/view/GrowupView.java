/*
 * Declares fourteen callbacks, each passing one String to the implementing view. Its last five
 * have the same signatures as in AnswaerView, so a single class can implement both interfaces with
 * one method for each.
 */
package com.melvivo.studycat.view;

import com.melvivo.studycat.base.BaseMvpView;

public interface GrowupView extends BaseMvpView {

    void getEvaluationData(String evaluationData);
    void getSkillInfoData(String skillInfoData);
    void getQuestionData(String questionData);
    void getLogData(String logData);
    void getNewChapterData(String newChapterData);
    void getKnowledgepointData(String knowledgepointData);
    void getLogtypeData(String logtypeData);
    void getLogtimeData(String logtimeData);
    void getBeginNewChapterSection(String beginNewChapterSection);
    /**
     * Same signature as in AnswaerView, EmptyView and TotalReportView, so one implementation
     * serves all of them.
     */
    void getCodeUrlData(String codeUrlData);
    void getBaseUrlData(String baseUrlData);
    void getBaseUrlTokenData(String baseUrlTokenData);
    void getSelectGradeData(String selectGradeData);
    void getSelectChapterData(String createCourseData);

}
