/*
 * Declares four callbacks on top of BaseMvpView, each passing a single String result to the
 * implementing view.
 */
package com.melvivo.studycat.view;

import com.melvivo.studycat.base.BaseMvpView;

public interface AtlastView extends BaseMvpView {

    void getAtlasExamSiteUrlData(String atlasExamListUrlData);

    void getAtlasQuestionUrlData(String atlasExamListUrlData);

    void getAtlasQuestionByIdUrlData(String atlasExamListByidData);

    void getAtlasExamSiteByIdUrlData(String atlasExamListByidData);
}
