package com.melvivo.studycat.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request: the subscription goes to subscribe(), a failure to error() with its
 * message.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public abstract void error(String msg);

    protected abstract void subscribe(Disposable d);

    @Override
    public void onSubscribe(Disposable d) {
        subscribe(d);
    }

    @Override
    public void onError(Throwable e) {
        // Some throwables carry no message. toString always gives at least the class name, so
        // error() is never handed null.
        String msg = e.getMessage();
        error(msg == null ? e.toString() : msg);
    }

    @Override
    public void onComplete() {
    }
}
