/*
 * Fetches all course orders: getCoursesOrderAll runs the api call through the RxUtils scheduler
 * transformer, registers the subscription with addDisposable, and hands the reply string to
 * onSuccess or the error message to onFail.
 */
package com.melvivo.studycat.model;

import com.melvivo.studycat.base.Basemodel;
import com.melvivo.studycat.net.BaseApiserver;
import com.melvivo.studycat.net.BaseObserver;
import com.melvivo.studycat.net.Http2Utils;
import com.melvivo.studycat.net.ResultCallBack;
import com.melvivo.studycat.net.RxUtils;

import io.reactivex.disposables.Disposable;

/**
 * The order calls: the raw reply body goes to onSuccess.
 */
public class PayModel extends Basemodel {

    /**
     * Taken from the Http2Utils singleton when the model is built.
     */
    private final BaseApiserver mApiserver = Http2Utils.getInstance().getApiserver();

    public void getCoursesOrderAll(final ResultCallBack<String> resultCallBack) {
        // The callback is final so the anonymous observer can still reach it after this method
        // returns.
        mApiserver.getCoursesOrderAll().compose(RxUtils.<String>rxObserableSchedulerHelper()).subscribe(new BaseObserver<String>() {
            @Override
            public void error(String msg) {
                resultCallBack.onFail(msg);
            }

            @Override
            protected void subscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(String response) {
                resultCallBack.onSuccess(response);
            }
        });
    }
}
