/*
 * Wraps five server requests whose responses come back as raw Strings through a ResultCallBack.
 * Every method gets a BaseApiserver from the Http2Utils singleton for one fixed base URL and calls
 * one endpoint with a suffix path, plus a body, a token or both. It then applies
 * RxUtils.rxObserableSchedulerHelper and subscribes a BaseObserver. Each subscription's Disposable
 * goes to addDisposable inherited from Basemodel, so every request started here shares that
 * inherited state. Unlike the sibling models, a failure here is only logged and forwarded, with no
 * toast.
 */
package com.melvivo.studycat.model;

import android.util.Log;

import com.melvivo.studycat.base.Basemodel;
import com.melvivo.studycat.net.BaseApiserver;
import com.melvivo.studycat.net.BaseObserver;
import com.melvivo.studycat.net.Http2Utils;
import com.melvivo.studycat.net.ResultCallBack;
import com.melvivo.studycat.net.RxUtils;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class AnswerModel extends Basemodel {


    /**
     * Requests SUFFIX_URL with no body or token through BaseUrlData. The method returns void, so
     * the caller learns the outcome only through resultCallBack.onSuccess or onFail.
     */
    public void setBaseUrlData( String SUFFIX_URL,  final  ResultCallBack<String> resultCallBack) {
        // The base URL is fixed, so SUFFIX_URL must be a path relative to it. getApiserver is
        // called again on every request rather than kept in a field.
        Http2Utils.getInstance().getApiserver("https://www.studyapp.example/", BaseApiserver.class).BaseUrlData(SUFFIX_URL)
                .compose(RxUtils.<String>rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void subscribe(Disposable d) {
                        // Hands the Disposable to the inherited addDisposable; without this line
                        // the model keeps no handle on this subscription.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String resultBean) {
                        // Log.e writes at error level under the tag whs, even for successful
                        // responses.
                        Log.e("whs", "onNext: " + resultBean);
                        // A null response is dropped silently: neither onSuccess nor onFail runs,
                        // so a caller waiting for either gets nothing.
                        if (resultBean != null) {
                            resultCallBack.onSuccess(resultBean);
                        }
                    }

                    @Override
                    public void error(String e) {
                        Log.e("whs", "error: " + e);
                        // The message is forwarded unchanged and no toast is shown, so any display
                        // of the failure is left to the callback.
                        resultCallBack.onFail(e);
                    }
                });

    }

    /**
     * Same flow as setBaseUrlData, but the RequestBody is sent through BaseUrlBodyData and passed
     * straight through without being inspected.
     */
    public void setBaseUrlBodyData(String SUFFIX_URL, RequestBody body, final  ResultCallBack<String> resultCallBack) {
        Http2Utils.getInstance().getApiserver("https://www.studyapp.example/", BaseApiserver.class).BaseUrlBodyData(SUFFIX_URL,body)
                .compose(RxUtils.<String>rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void subscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String resultBean) {
                        Log.e("whs", "onNext: " + resultBean);
                        if (resultBean != null) {
                            resultCallBack.onSuccess(resultBean);
                        }
                    }

                    @Override
                    public void error(String e) {
                        Log.e("whs", "error: " + e);
                        resultCallBack.onFail(e);
                    }
                });

    }

    /**
     * Sends a suffix and token through the BaseSelectUrlData endpoint. Unlike its set-prefixed
     * siblings, this method keeps the endpoint's capitalised name.
     */
    public void BaseSelectUrlData(String SUFFIX_URL , String token, final  ResultCallBack<String> resultCallBack) {
        Http2Utils.getInstance().getApiserver("https://www.studyapp.example/", BaseApiserver.class).BaseSelectUrlData(SUFFIX_URL,token)
                .compose(RxUtils.<String>rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void subscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String resultBean) {
                        Log.e("whs", "onNext: " + resultBean);
                        if (resultBean != null) {
                            resultCallBack.onSuccess(resultBean);
                        }
                    }

                    @Override
                    public void error(String e) {
                        Log.e("whs", "error: " + e);
                        resultCallBack.onFail(e);
                    }
                });
    }

    /**
     * Takes the same arguments as BaseSelectUrlData above but goes to the BaseUrlTokenData
     * endpoint; the two differ only in which BaseApiserver method they call.
     */
    public void setBaseUrlTokenData(String SUFFIX_URL, String token, final  ResultCallBack<String> resultCallBack) {
        Http2Utils.getInstance().getApiserver("https://www.studyapp.example/", BaseApiserver.class).BaseUrlTokenData(SUFFIX_URL,token)
                .compose(RxUtils.<String>rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void subscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String resultBean) {
                        Log.e("whs", "onNext: " + resultBean);
                        if (resultBean != null) {
                            resultCallBack.onSuccess(resultBean);
                        }
                    }

                    @Override
                    public void error(String e) {
                        Log.e("whs", "error: " + e);
                        resultCallBack.onFail(e);
                    }
                });

    }

    /**
     * Combines a body and a token through BaseUrlBodyTokenData, in the order suffix, body, token,
     * matching the endpoint call below.
     */
    public void setBaseUrlBodytokenData(String SUFFIX_URL, RequestBody body,String token, final  ResultCallBack<String> resultCallBack) {
        Http2Utils.getInstance().getApiserver("https://www.studyapp.example/", BaseApiserver.class).BaseUrlBodyTokenData(SUFFIX_URL,body,token)
                .compose(RxUtils.<String>rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void subscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String resultBean) {
                        Log.e("whs", "onNext: " + resultBean);
                        if (resultBean != null) {
                            resultCallBack.onSuccess(resultBean);
                        }
                    }

                    @Override
                    public void error(String e) {
                        Log.e("whs", "error: " + e);
                        // As elsewhere in this model, e may reach onFail exactly as the observer
                        // delivered it, including null.
                        resultCallBack.onFail(e);
                    }
                });

    }


}
