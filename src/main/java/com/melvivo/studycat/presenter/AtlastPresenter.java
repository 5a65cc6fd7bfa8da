/*
 * Connects the atlas view to AtlasModel through four requests. Two are sent with a data string and
 * two with a request body plus a token. Each method forwards its arguments to one AtlasModel call
 * and routes success to its own AtlastView method, skipped when mMvpView is null. On failure the
 * message is dropped and only LoadingUtils.stop runs.
 */
package com.melvivo.studycat.presenter;

import com.melvivo.studycat.base.BasePresenter;
import com.melvivo.studycat.model.AtlasModel;
import com.melvivo.studycat.net.ResultCallBack;
import com.melvivo.studycat.util.LoadingUtils;
import com.melvivo.studycat.view.AtlastView;

import okhttp3.RequestBody;

public class AtlastPresenter extends BasePresenter<AtlastView> {
    private AtlasModel mAtlasModel;

    /**
     * Creates the AtlasModel that all four methods depend on and registers it in mModels from
     * BasePresenter. Before this runs, mAtlasModel is null.
     */
    @Override
    protected void initModel() {
        mAtlasModel = new AtlasModel();
        mModels.add(mAtlasModel);
    }

    //获取题目
    public void setAtlasQuestionUrl(String baseUrl,String data) {
        // No token is passed here, unlike the body-based requests, which carry one.
        mAtlasModel.setAtlasQuestionUrlData(baseUrl,data, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if(mMvpView != null) {
                    mMvpView.getAtlasQuestionUrlData(response);
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingUtils.stop();
            }
        });
    }

    //获取QuestionById
    public void setAtlasQuestionByIdUrl(String baseUrl, RequestBody body, String token) {
        // Passes body and token through to the model unchanged; this presenter does not build or
        // check either of them.
        mAtlasModel.setAtlasQuestionByIdUrlData(baseUrl,body,token, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if(mMvpView != null) {
                    mMvpView.getAtlasQuestionByIdUrlData(response);
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingUtils.stop();
            }
        });
    }

    //获取SiteUrl
    public void setAtlasExamSiteUrl(String baseUrl,String data) {
        mAtlasModel.setAtlasExamSiteUrlData(baseUrl,data, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if(mMvpView != null) {
                    mMvpView.getAtlasExamSiteUrlData(response);
                }
            }

            @Override
            public void onFail(String msg) {
                // As in every method here, the failure message is discarded and the view is not
                // told the request failed.
                LoadingUtils.stop();
            }
        });
    }

    //获取SiteById
    public void setAtlasExamSiteByIdUrl(String baseUrl, RequestBody body,String token) {
        mAtlasModel.setAtlasExamSiteByIdUrlData(baseUrl,body,token, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                if(mMvpView != null) {
                    mMvpView.getAtlasExamSiteByIdUrlData(response);
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingUtils.stop();
            }
        });
    }

}
