package com.melvivo.studycat.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the models: keeps the subscriptions of its requests so that they end with the screen.
 */
public class Basemodel {

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    protected void addDisposable(Disposable disposable) {
        mDisposables.add(disposable);
    }

    public void dispose() {
        // clear, not dispose, so the model can still take requests after a detach.
        mDisposables.clear();
    }
}
