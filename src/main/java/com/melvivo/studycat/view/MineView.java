/*
 * Declares fifteen callbacks for the implementing view. Every one takes a single String except
 * noNet, which carries no payload.
 */
package com.melvivo.studycat.view;

import com.melvivo.studycat.base.BaseMvpView;

public interface MineView extends BaseMvpView {

    void getMyReportData(String myReportData);

    void getCopleGraspData(String myReportData);

    void getCopleBeData(String myReportData);

    void getCopleNewData(String myReportData);

    void getStudyData(String myReportData);

    void getfeedbackData(String myReportData);

    void getAnalysisData(String myReportData);

    void getLittleReportData(String myReportData);

    /**
     * The only callback here without an argument, so it can signal an event but not pass any data.
     */
    void noNet();

    void logout(String result);

    void getVipTimeAndUrl(String data);

    void getSelectChapterData(String createCourseData);

    void getMyAtlasData(String myReportData);

    void getFeedbackPopData(String myReportData);

    void getBaseUrlData(String baseUrlData);
}
