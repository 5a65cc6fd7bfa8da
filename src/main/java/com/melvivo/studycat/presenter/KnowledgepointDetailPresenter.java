/*
 * Forwards a single knowledge-point detail request from a KnowledgepointDetailView to its model,
 * passing the RequestBody and token through in the same order. On success the raw string reply
 * goes to the view if mMvpView is not null. On failure the message is dropped and
 * LoadingUtils.stop() is called.
 */
package com.melvivo.studycat.presenter;

import com.melvivo.studycat.base.BasePresenter;
import com.melvivo.studycat.model.KnowledgepointDetailModel;
import com.melvivo.studycat.net.ResultCallBack;
import com.melvivo.studycat.util.LoadingUtils;
import com.melvivo.studycat.view.KnowledgepointDetailView;

import okhttp3.RequestBody;

public class KnowledgepointDetailPresenter extends BasePresenter<KnowledgepointDetailView> {

    /**
     * Null until initModel runs.
     */
    private KnowledgepointDetailModel knowledgepointDetailModel;

    @Override
    protected void initModel() {
        knowledgepointDetailModel = new KnowledgepointDetailModel();
        mModels.add(knowledgepointDetailModel);

    }

    public void setKnowledgepointDetailModel(String url, RequestBody body , String token ){
        knowledgepointDetailModel.setKnowledgepointDetailUrlData(url, body, token, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getKnowledgepointDetailData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }
}
