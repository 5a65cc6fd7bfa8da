package com.melvivo.studycat.view;

import com.melvivo.studycat.base.BaseMvpView;

/**
 * Answer of the order list call, the raw reply body.
 */
public interface PayView extends BaseMvpView {

    /**
     * Gets the reply body unparsed; the view parses it.
     */
    void getCoursesOrderAll(String bean);
}
