package com.melvivo.studycat.base;

/**
 * Marker for the views that a BasePresenter talks to.
 */
public interface BaseMvpView {
}
