/*
 * Wraps six requests whose responses come back as raw Strings through a ResultCallBack. Five
 * mirror the generic set in EmptyModel: plain, body, select with token, token, and body with a
 * token slot. setBeginNewChapterSection sends a body and token through BaseUrlBodyTokenData,
 * exactly as setBaseUrlBodytokenData does. Every method builds its service from Http2Utils for the
 * fixed base URL, applies the RxUtils transformer and gives its Disposable to the inherited
 * addDisposable. Failures toast ""+e and call onFail; setBaseUrlBodyData is the only one that
 * skips the error log.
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

public class GrowupModel extends Basemodel {


    /**
     * Plain request through BaseUrlData. The outcome reaches the caller only via resultCallBack,
     * since the method returns void.
     */
    public void setBaseUrlData(String SUFFIX_URL, final  ResultCallBack<String> resultCallBack) {
        Http2Utils.getInstance().getApiserver("https://www.studyapp.example/", BaseApiserver.class).BaseUrlData(SUFFIX_URL)
                .compose(RxUtils.<String>rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void subscribe(Disposable d) {
                        // Passes each subscription's Disposable to Basemodel; keep this call when
                        // adding methods so they join the same inherited set.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String resultBean) {
                        Log.e("whs", "onNext: " + resultBean);
                        // A null response is ignored, so neither callback method runs.
                        if (resultBean != null) {
                            resultCallBack.onSuccess(resultBean);
                        }
                    }

                    @Override
                    public void error(String e) {
                        Log.e("whs", "error: " + e);
                        // ""+e gives the toast the text null when e is null, while onFail still
                        // receives the original value.
                        ToastUtils.showToast(""+e);
                        resultCallBack.onFail(e);
                    }
                });

    }

    /**
     * Sends a RequestBody through BaseUrlBodyData without examining it.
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
                        // This error path has no Log.e call, so a failure here leaves only the
                        // toast and the callback as traces.
                        ToastUtils.showToast(""+e);
                        resultCallBack.onFail(e);
                    }
                });

    }

    /**
     * Sends a suffix and token through BaseSelectUrlData; the method keeps the endpoint's
     * capitalised name.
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
                        ToastUtils.showToast(""+e);
                        resultCallBack.onFail(e);
                    }
                });

    }

    /**
     * Takes the same inputs as BaseSelectUrlData above but calls the BaseUrlTokenData endpoint.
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
                        ToastUtils.showToast(""+e);
                        resultCallBack.onFail(e);
                    }
                });

    }

    /**
     * The third parameter is named edition, yet it goes into the token slot of
     * BaseUrlBodyTokenData, as getMaxUserEdition does in EmptyModel.
     */
    public void setBaseUrlBodytokenData(String SUFFIX_URL,RequestBody body ,String edition , final  ResultCallBack<String> resultCallBack) {
        Http2Utils.getInstance().getApiserver("https://www.studyapp.example/", BaseApiserver.class).BaseUrlBodyTokenData(SUFFIX_URL,body,edition)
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
                        ToastUtils.showToast(""+e);
                        resultCallBack.onFail(e);
                    }
                });

    }


    /**
     * Apart from the parameter name token, this is identical to setBaseUrlBodytokenData: same
     * endpoint, same argument order, same error handling.
     */
    public void setBeginNewChapterSection(String SUFFIX_URL, RequestBody body ,String token, final  ResultCallBack<String> resultCallBack) {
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
                            // Only a non-null body reaches onSuccess, as in every wrapper of this
                            // model.
                            resultCallBack.onSuccess(resultBean);
                        }
                    }

                    @Override
                    public void error(String e) {
                        Log.e("whs", "error: " + e);
                        // Toast first, then onFail, matching the order used by the other methods
                        // here.
                        ToastUtils.showToast(""+e);
                        resultCallBack.onFail(e);
                    }
                });

    }


}
