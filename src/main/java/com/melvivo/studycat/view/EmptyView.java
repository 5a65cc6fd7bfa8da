/*
 * Declares sixteen callbacks, each passing one String to the implementing view. Several of them,
 * such as getCodeUrlData, getBaseUrlData and getBaseUrlTokenData, share their signatures with
 * AnswaerView, GrowupView and TotalReportView.
 */
package com.melvivo.studycat.view;

import com.melvivo.studycat.base.BaseMvpView;

/**
 * An implementing class must supply every callback here, even ones it never receives, because none
 * has a default body.
 */
public interface EmptyView  extends BaseMvpView {

    void getUpNameUrlData(String upNameUrlData);

    void getCodeUrlData(String codeUrlData);

    void getBaseUrlData(String baseUrlData);

    void getBaseUrlTokenData(String baseUrlTokenData);

    void getOneLoginData(String getOneLoginData);

    void getMyReportData(String myReportData);
    void getUserInfoByToken(String getUserInfoByToken);


    void getRefiningData(String getRefiningData);
    void getBannerData(String bannerData);
    void getMaxUserEdition(String versionCode);
    void getVerifyCodeUrlData(String getVerifyCodeUrlData);
    void getAtlasData(String getAtlasData);
    void getHotData(String getHotData);
    void getMyAtlasData(String getMyAtlasData);
    void getSelectChapterData(String createCourseData);
    void getSelectGradeData(String selectGradeData);


}
