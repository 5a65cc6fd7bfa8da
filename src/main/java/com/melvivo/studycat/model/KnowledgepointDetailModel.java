/*
 * Sends one request, a RequestBody plus token through BaseUrlBodyTokenData on the fixed base URL,
 * and returns the raw response String through a ResultCallBack. The subscription's Disposable goes
 * to the addDisposable inherited from Basemodel.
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

public class KnowledgepointDetailModel extends Basemodel {


    /**
     * A failure is logged, passed unchanged to ToastUtils.showToast, then forwarded to onFail. A
     * null response calls neither callback method.
     */
    public void setKnowledgepointDetailUrlData(String SUFFIX_URL, RequestBody body,String token , final  ResultCallBack<String> resultCallBack) {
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
                        // e is passed without the empty-string prefix, so a null message reaches
                        // showToast as null.
                        ToastUtils.showToast(e);
                        resultCallBack.onFail(e);
                    }
                });

    }



}
