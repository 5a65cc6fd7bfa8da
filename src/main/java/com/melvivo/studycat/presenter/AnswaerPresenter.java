/*
 * Connects the answer view to AnswerModel, and each public method starts one request on the model
 * and routes its outcome. On success the response goes to the matching AnswaerView method, but
 * only while mMvpView is non-null, so a detached view receives nothing. On failure the message is
 * dropped and only LoadingUtils.stop runs.
 */
package com.melvivo.studycat.presenter;

import com.melvivo.studycat.base.BasePresenter;
import com.melvivo.studycat.model.AnswerModel;
import com.melvivo.studycat.net.ResultCallBack;
import com.melvivo.studycat.util.LoadingUtils;
import com.melvivo.studycat.view.AnswaerView;

import okhttp3.RequestBody;

public class AnswaerPresenter extends BasePresenter<AnswaerView> {
    private AnswerModel manswerModel;

    /**
     * Creates the single AnswerModel that every method below uses and adds it to mModels inherited
     * from BasePresenter. Until this runs, manswerModel is null and any request method would fail.
     */
    @Override
    protected void initModel() {
        manswerModel = new AnswerModel();
        mModels.add(manswerModel);
    }

    public void setBaseUrl(String baseUrl) {
        manswerModel.setBaseUrlData(baseUrl, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if(mMvpView != null) {
                    mMvpView.getBaseUrlData(response);
                }
            }

            @Override
            public void onFail(String msg) {
                // Stopping LoadingUtils is the only reaction to a failure; msg is neither shown
                // nor passed to the view.
                LoadingUtils.stop();
            }
        });
    }

    public void setCodeUrlbody(String baseUrl, RequestBody body) {
        manswerModel.setBaseUrlBodyData(baseUrl,body, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if(mMvpView != null) {
                    mMvpView.getCodeUrlData(response);
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingUtils.stop();
            }
        });
    }



    public void setAnswaerBody(String baseUrl, RequestBody body,String token) {
        manswerModel.setBaseUrlBodytokenData(baseUrl,body,token, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if(mMvpView != null) {
                    mMvpView.getAnswaerBodylData(response);
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingUtils.stop();
            }
        });
    }

    /**
     * Makes the same model call as setAnswaerBody and reports to the same getAnswaerBodylData, so
     * the view cannot tell which of the two produced a response.
     */
    public void setAnswaerDataBody(String baseUrl, RequestBody body,String token) {
        manswerModel.setBaseUrlBodytokenData(baseUrl,body,token, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if(mMvpView != null) {
                    mMvpView.getAnswaerBodylData(response);
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingUtils.stop();
            }
        });
    }

}
