/*
 * Declares a single callback that delivers one String result to the implementing view.
 */
package com.melvivo.studycat.view;

import com.melvivo.studycat.base.BaseMvpView;

public interface KnowledgepointDetailView  extends BaseMvpView {

    void getKnowledgepointDetailData(String knowledgepointDetailData);

}
