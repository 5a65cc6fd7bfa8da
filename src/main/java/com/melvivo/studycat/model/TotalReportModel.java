/*
 * Sends one request per method to the app's generic string endpoints and reports the outcome
 * through a ResultCallBack. Each method gets the BaseApiserver service from the Http2Utils
 * singleton for the same fixed host and calls one endpoint method. It then applies the RxUtils
 * scheduler transformer and subscribes a BaseObserver, which registers its Disposable via
 * addDisposable from Basemodel. All five methods share one error path: log, show the message as a
 * toast, then call onFail. A non-null response goes to onSuccess.
 */
package com.melvivo.studycat.model;

import android.util.Log;

import com.melvivo.studycat.base.Basemodel;
import com.melvivo.studycat.net.BaseApiserver;
import com.melvivo.studycat.net.BaseObserver;
import com.melvivo.studycat.net.Http2Utils;
import com.melvivo.studycat.net.ResultCallBack;
import com.melvivo.studycat.net.RxUtils;
import com.melvivo.studycat.util.ToastUtils;

import io.reactivex.disposables.Disposable;

import okhttp3.RequestBody;

public class TotalReportModel extends Basemodel {
    /**
     * Calls BaseUrlData with only the path. The callback is reached solely through the observer
     * below, never through a return value.
     */
    public void setBaseUrlData(String baseUrl, final ResultCallBack<String> resultCallBack) {
        Http2Utils.getInstance().getApiserver("https://www.studyapp.example/", BaseApiserver.class).BaseUrlData(baseUrl).compose(RxUtils.rxObserableSchedulerHelper()).
                subscribe(new BaseObserver<String>() {
                    @Override
                    public void error(String errorMsg) {
                        // The toast appears before onFail runs, so a caller that also shows the
                        // message will display it twice.
                        Log.e("whs", "error: " + errorMsg);
                        ToastUtils.showToast(errorMsg);
                        resultCallBack.onFail(errorMsg);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        // The Disposable is kept only by handing it to addDisposable; the observer
                        // holds no reference of its own.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String response) {
                        Log.e("whs", "onNext: " + response);
                        // A null response triggers neither onSuccess nor onFail, leaving the
                        // caller with no notification for that request.
                        if (response != null) {
                            resultCallBack.onSuccess(response);
                        }
                    }
                });

    }

    /**
     * Adds a request body through BaseUrlBodyData. Unlike the same-named method in MineModel,
     * errors here are also shown as a toast before onFail.
     */
    public void setBaseUrlBodyData(String baseUrl, RequestBody body, final ResultCallBack<String> resultCallBack){
        Http2Utils.getInstance().getApiserver("https://www.studyapp.example/", BaseApiserver.class).BaseUrlBodyData(baseUrl,body).compose(RxUtils.rxObserableSchedulerHelper()).
                subscribe(new BaseObserver<String>() {
                    @Override
                    public void error(String errorMsg) {
                        Log.e("whs", "error: " + errorMsg);
                        ToastUtils.showToast(errorMsg);
                        resultCallBack.onFail(errorMsg);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String response) {
                        Log.e("whs", "onNext: " + response);
                        if (response != null) {
                            resultCallBack.onSuccess(response);
                        }
                    }
                });

    }

    /**
     * Sends baseUrl and a plain data string, not a RequestBody, through BaseSelectUrlData.
     */
    public void BaseSelectUrlData(String baseUrl,String data, final ResultCallBack<String> resultCallBack){
        Http2Utils.getInstance().getApiserver("https://www.studyapp.example/", BaseApiserver.class).BaseSelectUrlData(baseUrl,data).compose(RxUtils.rxObserableSchedulerHelper()).
                subscribe(new BaseObserver<String>() {
                    @Override
                    public void error(String errorMsg) {
                        Log.e("whs", "error: " + errorMsg);
                        ToastUtils.showToast(errorMsg);
                        resultCallBack.onFail(errorMsg);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String response) {
                        Log.e("whs", "onNext: " + response);
                        if (response != null) {
                            resultCallBack.onSuccess(response);
                        }
                    }
                });

    }

    /**
     * Attaches the caller-supplied token through BaseUrlTokenData; nothing in this class reads or
     * refreshes a stored token.
     */
    public void setBaseUrlTokenData(String baseUrl,String token,final ResultCallBack<String> resultCallBack){
        Http2Utils.getInstance().getApiserver("https://www.studyapp.example/", BaseApiserver.class).BaseUrlTokenData(baseUrl,token)
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new BaseObserver<String>() {
                    @Override
                    public void error(String errorMsg) {
                        Log.e("whs", "error: " + errorMsg);
                        ToastUtils.showToast(errorMsg);
                        resultCallBack.onFail(errorMsg);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String response) {
                        Log.e("whs", "onNext: " + response);
                        if (response != null) {
                            resultCallBack.onSuccess(response);
                        }
                    }
                });
    }
    /**
     * The only method here that passes both a body and a token, through BaseUrlBodyTokenData. It
     * shares the same toast-then-onFail error path as the others.
     */
    public void setBaseUrlBodytokenData(String baseUrl, RequestBody body,String token,final ResultCallBack<String> resultCallBack) {
        Http2Utils.getInstance().getApiserver("https://www.studyapp.example/", BaseApiserver.class).BaseUrlBodyTokenData(baseUrl,body,token)
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new BaseObserver<String>() {
                    @Override
                    public void error(String errorMsg) {
                        Log.e("whs", "error: " + errorMsg);
                        ToastUtils.showToast(errorMsg);
                        resultCallBack.onFail(errorMsg);
                    }

                    @Override
                    protected void subscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String response) {
                        Log.e("whs", "onNext: " + response);
                        if (response != null) {
                            resultCallBack.onSuccess(response);
                        }
                    }
                });
    }

}
