/*
 * Receives one asynchronous outcome: typed data on success, an error string on failure.
 */
package com.melvivo.studycat.net;

public interface ResultCallBack<T> {
    void onSuccess(T data);

    void onFail(String error);
}
