/*
 * Declares twenty callbacks, each passing one String to the implementing view. Apart from the ten
 * numbered ones, every method has the same signature as in GrowupView, so a single class can serve
 * both interfaces.
 */
package com.melvivo.studycat.view;

import com.melvivo.studycat.base.BaseMvpView;

public interface TotalReportView extends BaseMvpView {

    /**
     * The numbered callbacks differ only in name and all take the same single String argument.
     */
    void getToTALOneData(String data);
    void getToTALTwoData(String data);
    void getToTALThreeData(String data);
    void getToTALfourData(String data);
    void getToTALfiveData(String data);
    void getToTALSixData(String data);
    void getToTALSevenData(String data);
    void getToTALEightData(String data);
    void getToTALnineData(String data);
    void getToTALtenData(String data);
    void getKnowledgepointData(String data);
    void getQuestionData(String data);
    void getSkillInfoData(String skillInfoData);
    void getLogData(String logData);

    void getCodeUrlData(String codeUrlData);
    void getBaseUrlData(String baseUrlData);
    void getBaseUrlTokenData(String baseUrlTokenData);
    void getSelectGradeData(String selectGradeData);
    void getLogtypeData(String logtypeData);
    void getLogtimeData(String logtimeData);

}
