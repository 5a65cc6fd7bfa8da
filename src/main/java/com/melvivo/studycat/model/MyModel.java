/*
 * Sends the account requests: every public method turns its arguments into a call on the shared
 * api server and passes the resulting Observable to request. Methods that take a map first encode
 * it as a JSON body with toBody. request applies the scheduler transformer from RxUtils, registers
 * the subscription through addDisposable, and forwards each reply string to onSuccess and each
 * error message to onFail.
 */
package com.melvivo.studycat.model;

import com.melvivo.studycat.base.Basemodel;
import com.melvivo.studycat.net.BaseApiserver;
import com.melvivo.studycat.net.BaseObserver;
import com.melvivo.studycat.net.Http2Utils;
import com.melvivo.studycat.net.ResultCallBack;
import com.melvivo.studycat.net.RxUtils;
import com.melvivo.studycat.util.GsonUtils;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * The account calls: each map goes as a JSON body, and the raw reply body goes to onSuccess, so
 * the screens read its code themselves (10009 included).
 */
public class MyModel extends Basemodel {

    /**
     * Fetched once per model instance from the Http2Utils singleton, so every call of this model
     * goes through the same api server.
     */
    private final BaseApiserver mApiserver = Http2Utils.getInstance().getApiserver();

    public void sms_login_send_verification_code(Map<String, Object> map, ResultCallBack<String> resultCallBack) {
        request(mApiserver.sms_login_send_verification_code(toBody(map)), resultCallBack);
    }

    public void updateUser(Map<String, Object> map, ResultCallBack<String> resultCallBack) {
        request(mApiserver.updateUser(toBody(map)), resultCallBack);
    }

    public void sms_login(Map<String, Object> map, ResultCallBack<String> resultCallBack) {
        request(mApiserver.sms_login(toBody(map)), resultCallBack);
    }

    public void oneLogin(Map<String, Object> map, ResultCallBack<String> resultCallBack) {
        request(mApiserver.oneLogin(toBody(map)), resultCallBack);
    }

    public void getUserByToken(ResultCallBack<String> resultCallBack) {
        request(mApiserver.getUserByToken(), resultCallBack);
    }

    public void getMaxUserEdition(Map<String, Object> map, ResultCallBack<String> resultCallBack) {
        request(mApiserver.getMaxUserEdition(toBody(map)), resultCallBack);
    }

    public void logout(ResultCallBack<String> resultCallBack) {
        request(mApiserver.logout(), resultCallBack);
    }

    public void cancellation(ResultCallBack<String> resultCallBack) {
        request(mApiserver.cancellation(), resultCallBack);
    }

    public void saveUserFeed(Map<String, Object> map, ResultCallBack<String> resultCallBack) {
        request(mApiserver.saveUserFeed(toBody(map)), resultCallBack);
    }

    public void verificationCode(Map<String, Object> map, ResultCallBack<String> resultCallBack) {
        request(mApiserver.verificationCode(toBody(map)), resultCallBack);
    }

    private static RequestBody toBody(Map<String, Object> map) {
        // The media type names no charset, so the OkHttp 3 RequestBody.create encodes the string
        // as UTF-8 and adds charset=utf-8 to the content type.
        return RequestBody.create(MediaType.parse("application/json"), GsonUtils.mapToJson(map));
    }

    private void request(Observable<String> observable, final ResultCallBack<String> resultCallBack) {
        // compose must come before subscribe for the scheduler change to apply to this call, and a
        // new anonymous observer is created for each request.
        observable.compose(RxUtils.<String>rxObserableSchedulerHelper()).subscribe(new BaseObserver<String>() {
            @Override
            public void error(String msg) {
                // Only the message text reaches the caller, so it cannot tell one kind of failure
                // from another by type.
                resultCallBack.onFail(msg);
            }

            @Override
            protected void subscribe(Disposable d) {
                // Registers the subscription with Basemodel through addDisposable, the only place
                // this request's Disposable is kept.
                addDisposable(d);
            }

            @Override
            public void onNext(String response) {
                resultCallBack.onSuccess(response);
            }
        });
    }
}
