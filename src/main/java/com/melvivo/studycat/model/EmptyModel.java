/*
 * Collects seven request wrappers, each returning the raw response String through a
 * ResultCallBack. Five are generic, one per BaseApiserver endpoint used here: plain, body, select
 * with token, token, and body with token. setUserInfoByTokenData and getMaxUserEdition reuse two
 * of those endpoints under other names. Each wrapper builds its service from Http2Utils for one
 * fixed base URL, applies the RxUtils transformer and subscribes a BaseObserver whose Disposable
 * is given to the inherited addDisposable. Failures are logged, shown through ToastUtils.showToast
 * as ""+e and then forwarded to onFail; null successes are ignored.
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

public class EmptyModel extends Basemodel {


    /**
     * Requests SUFFIX_URL through BaseUrlData with no body or token. Any result reaches the caller
     * only through resultCallBack.
     */
    public void setBaseUrlData(String SUFFIX_URL, final  ResultCallBack<String> resultCallBack) {
        Http2Utils.getInstance().getApiserver("https://www.studyapp.example/", BaseApiserver.class).BaseUrlData(SUFFIX_URL)
                .compose(RxUtils.<String>rxObserableSchedulerHelper())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    protected void subscribe(Disposable d) {
                        // Registers this subscription with the inherited Basemodel state, like
                        // every other method in the model.
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(String resultBean) {
                        // Logs the raw response at error level under the tag whs before any null
                        // check, so a null response is logged too.
                        Log.e("whs", "onNext: " + resultBean);
                        // When the response is null, neither onSuccess nor onFail is called.
                        if (resultBean != null) {
                            resultCallBack.onSuccess(resultBean);
                        }
                    }

                    @Override
                    public void error(String e) {
                        Log.e("whs", "error: " + e);
                        // Concatenating with an empty string turns a null message into the
                        // four-character text null, so showToast always gets a non-null String.
                        // onFail still receives the original e, which may be null.
                        ToastUtils.showToast(""+e);
                        resultCallBack.onFail(e);
                    }
                });

    }

    /**
     * Sends the RequestBody through BaseUrlBodyData; the body is forwarded untouched.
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
                        ToastUtils.showToast(""+e);
                        resultCallBack.onFail(e);
                    }
                });

    }
    /**
     * Sends a suffix and token through BaseSelectUrlData. setUserInfoByTokenData below does
     * exactly the same.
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
     * Takes the same arguments as BaseSelectUrlData but reaches the BaseUrlTokenData endpoint
     * instead.
     */
    public void  setBaseUrlTokenData(String SUFFIX_URL,String token,final  ResultCallBack<String> resultCallBack) {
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
     * Forwards suffix, body and token, in that order, to BaseUrlBodyTokenData.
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
                        ToastUtils.showToast(""+e);
                        resultCallBack.onFail(e);
                    }
                });

    }

    /**
     * Behaves the same as BaseSelectUrlData above and only the name differs, so a change to one
     * does not reach the other.
     */
    public void setUserInfoByTokenData(String SUFFIX_URL ,String token, final  ResultCallBack<String> resultCallBack){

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
     * Passes edition as the third argument of BaseUrlBodyTokenData, the slot the other methods
     * fill with a token, so the endpoint receives the edition string where it would otherwise get
     * a token.
     */
    public void getMaxUserEdition(String SUFFIX_URL,RequestBody requestBody ,String edition , final  ResultCallBack<String> resultCallBack){
        Http2Utils.getInstance().getApiserver("https://www.studyapp.example/", BaseApiserver.class).BaseUrlBodyTokenData(SUFFIX_URL,requestBody,edition)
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
                        // Toast text and callback follow the same rule as above: "null" is shown
                        // for a null message, while onFail gets e unchanged.
                        resultCallBack.onFail(e);
                    }
                });

    }



}
