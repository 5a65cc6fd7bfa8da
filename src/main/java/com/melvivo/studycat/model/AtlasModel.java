/*
 * Issues four requests named for atlas questions and exam sites, each returning the raw response
 * String through a ResultCallBack. Two of them send only a suffix path and token through
 * BaseSelectUrlData. The two ById methods add a RequestBody and go through BaseUrlBodyTokenData.
 * All of them use the Http2Utils service for the fixed base URL and the RxUtils transformer, and
 * each Disposable goes to the addDisposable inherited from Basemodel. On failure every method
 * logs, passes the message to ToastUtils.showToast, then calls onFail.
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

public class AtlasModel extends Basemodel {


    /**
     * Sends SUFFIX_URL and token with no body. It is line for line the same as
     * setAtlasExamSiteUrlData, so the two differ only in the suffix the caller supplies.
     */
    public void setAtlasQuestionUrlData(String SUFFIX_URL , String token, final  ResultCallBack<String> resultCallBack) {
        Http2Utils.getInstance().getApiserver("https://www.studyapp.example/", BaseApiserver.class).BaseSelectUrlData(SUFFIX_URL,token)
                .compose(RxUtils.<String>rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void subscribe(Disposable d) {
                        // Every method here registers its Disposable this way; a new method added
                        // to this model needs the same call to join the inherited set.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String resultBean) {
                        Log.e("whs", "onNext: " + resultBean);
                        // Null responses are skipped, so the callback then hears neither success
                        // nor failure.
                        if (resultBean != null) {
                            resultCallBack.onSuccess(resultBean);
                        }
                    }

                    @Override
                    public void error(String e) {
                        Log.e("whs", "error: " + e);
                        // e is passed directly, without the empty-string prefix used in EmptyModel
                        // and GrowupModel. The toast call comes before onFail, so it runs whatever
                        // the callback then does.
                        ToastUtils.showToast(e);
                        resultCallBack.onFail(e);
                    }
                });

    }

    /**
     * Sends a RequestBody together with the token through BaseUrlBodyTokenData. It mirrors
     * setAtlasExamSiteByIdUrlData exactly.
     */
    public void setAtlasQuestionByIdUrlData(String SUFFIX_URL, RequestBody body,String token, final  ResultCallBack<String> resultCallBack) {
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
                        ToastUtils.showToast(e);
                        resultCallBack.onFail(e);
                    }
                });

    }

    /**
     * Same shape as setAtlasQuestionUrlData: a suffix and token through BaseSelectUrlData, with
     * the result or error reaching resultCallBack.
     */
    public void setAtlasExamSiteUrlData(String SUFFIX_URL , String token, final  ResultCallBack<String> resultCallBack) {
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
                        ToastUtils.showToast(e);
                        resultCallBack.onFail(e);
                    }
                });

    }

    /**
     * Body-plus-token variant for exam sites; the arguments are forwarded in the order suffix,
     * body, token.
     */
    public void setAtlasExamSiteByIdUrlData(String SUFFIX_URL, RequestBody body,String token, final  ResultCallBack<String> resultCallBack) {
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
                        // Same ordering as the other methods: toast first, then onFail with the
                        // unchanged message.
                        ToastUtils.showToast(e);
                        resultCallBack.onFail(e);
                    }
                });

    }


}
