package com.melvivo.studycat.base;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the presenters: holds the attached view and the models whose requests end on detach.
 */
public abstract class BasePresenter<V extends BaseMvpView> {

    protected V mMvpView;
    protected List<Basemodel> mModels = new ArrayList<>();

    public BasePresenter() {
        // This runs before the subclass's field initialisers, which would overwrite any field that
        // initModel sets.
        initModel();
    }

    protected abstract void initModel();

    public void attachView(V view) {
        mMvpView = view;
    }

    public void detachView() {
        mMvpView = null;
        for (Basemodel model : mModels) {
            model.dispose();
        }
    }
}
