/*
 * Wraps each of the app's generic string endpoints in a method that sends one request and reports
 * the result through a ResultCallBack. Every method gets the BaseApiserver service from the
 * Http2Utils singleton against the same fixed host, calls one endpoint method, applies the RxUtils
 * scheduler transformer and subscribes a BaseObserver. That observer registers its subscription
 * through addDisposable inherited from Basemodel. It forwards a non-null response to onSuccess and
 * passes the error text to onFail. Only setBaseUrlData also shows the error as a toast; the other
 * methods just log it.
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

public class MineModel extends Basemodel {
    /**
     * Sends baseUrl to the BaseUrlData endpoint with no body or token. The outcome reaches
     * resultCallBack only through the observer below, never as a return value.
     */
    public void setBaseUrlData(String baseUrl, final ResultCallBack<String> resultCallBack) {
        Http2Utils.getInstance().getApiserver("https://www.studyapp.example/", BaseApiserver.class).BaseUrlData(baseUrl)
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new BaseObserver<String>() {
            @Override
            public void error(String errorMsg) {
                Log.e("whs", "error: " + errorMsg);
                ToastUtils.showToast(errorMsg);
                resultCallBack.onFail(errorMsg);
            }

            @Override
            protected void subscribe(Disposable d) {
                // Handing the Disposable to addDisposable is the only way this observer keeps hold
                // of the subscription; it stores no reference of its own.
                addDisposable(d);
            }

            @Override
            public void onNext(String response) {
                Log.e("whs", "onNext: " + response);
                // A null response calls neither onSuccess nor onFail, so the caller gets no
                // notification for that request.
                if (response != null) {
                    resultCallBack.onSuccess(response);
                }
            }
        });

    }

    /**
     * Follows the same flow as setBaseUrlData but also sends body through BaseUrlBodyData. Unlike
     * that method, an error here is only logged and passed to onFail, with no toast.
     */
    public void setBaseUrlBodyData(String baseUrl, RequestBody body, final ResultCallBack<String> resultCallBack) {
        Http2Utils.getInstance().getApiserver("https://www.studyapp.example/", BaseApiserver.class).BaseUrlBodyData(baseUrl,body)
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new BaseObserver<String>() {
            @Override
            public void error(String errorMsg) {
                Log.e("whs", "error: " + errorMsg);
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
     * Passes url and a plain data string, rather than a RequestBody, to BaseSelectUrlData. Errors
     * are logged and forwarded without a toast.
     */
    public void BaseSelectUrlData(String url,String data, final ResultCallBack<String> resultCallBack) {
        Http2Utils.getInstance().getApiserver("https://www.studyapp.example/", BaseApiserver.class).BaseSelectUrlData(url,data)
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new BaseObserver<String>() {
            @Override
            public void error(String errorMsg) {
                Log.e("whs", "error: " + errorMsg);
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
     * Sends the path together with a caller-supplied token through BaseUrlTokenData; nothing here
     * reads or stores a token itself.
     */
    public void setBaseUrlTokenData(String baseUrl,String token,final ResultCallBack<String> resultCallBack) {
        Http2Utils.getInstance().getApiserver("https://www.studyapp.example/", BaseApiserver.class).BaseUrlTokenData(baseUrl,token)
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new BaseObserver<String>() {
            @Override
            public void error(String errorMsg) {
                Log.e("whs", "error: " + errorMsg);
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
     * This is the only method in this class that passes both a request body and a token, through
     * BaseUrlBodyTokenData.
     */
    public void setBaseUrlBodytokenData(String baseUrl, RequestBody body,String token,final ResultCallBack<String> resultCallBack) {
        Http2Utils.getInstance().getApiserver("https://www.studyapp.example/", BaseApiserver.class).BaseUrlBodyTokenData(baseUrl,body,token)
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new BaseObserver<String>() {
            @Override
            public void error(String errorMsg) {
                Log.e("whs", "error: " + errorMsg);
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

    //退出登录
    public void setLogoutUrlBodytokenData(String baseUrl,String token,final ResultCallBack<String> resultCallBack) {
        // Makes exactly the same service call as setBaseUrlTokenData, so this request differs from
        // it only in the baseUrl and token the caller passes.
        Http2Utils.getInstance().getApiserver("https://www.studyapp.example/", BaseApiserver.class).BaseUrlTokenData(baseUrl,token)
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new BaseObserver<String>() {
            @Override
            public void error(String errorMsg) {
                Log.e("whs", "error: " + errorMsg);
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

    //我的会员
    public void setVipTimetokenData(String baseUrl,String data, final ResultCallBack<String> resultCallBack) {
        // Uses the same BaseSelectUrlData call as the BaseSelectUrlData method above, so which
        // data comes back depends entirely on baseUrl and data.
        Http2Utils.getInstance().getApiserver("https://www.studyapp.example/", BaseApiserver.class).BaseSelectUrlData(baseUrl,data)
                .compose(RxUtils.rxObserableSchedulerHelper()).subscribe(new BaseObserver<String>() {
            @Override
            public void error(String errorMsg) {
                Log.e("whs", "error: " + errorMsg);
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
