/*
 * Declares six callbacks, each handing one String result to the implementing view. The interface
 * itself keeps no state and sets no call order.
 */
package com.melvivo.studycat.view;

import com.melvivo.studycat.base.BaseMvpView;

public interface AnswaerView extends BaseMvpView {

    void getAnswaerBodylData(String answaerBodylData);

    void getBaseUrlData(String baseUrlData);

    void getBaseUrlTokenData(String baseUrlTokenData);

    void getCodeUrlData(String codeUrlData);

    void getSelectGradeData(String selectGradeData);

    void getSelectChapterData(String createCourseData);

}
