/*
 * Fetches the full course order list through PayModel and forwards the raw response string to
 * PayView.getCoursesOrderAll while a view is attached. On failure it only stops the loading
 * indicator. initModel creates and registers the model, and it must run before this request.
 */
package com.melvivo.studycat.presenter;

import com.melvivo.studycat.base.BasePresenter;
import com.melvivo.studycat.model.PayModel;
import com.melvivo.studycat.net.ResultCallBack;
import com.melvivo.studycat.util.LoadingUtils;
import com.melvivo.studycat.view.PayView;

public class PayPresenter extends BasePresenter<PayView> {

    private PayModel mPayModel;

    @Override
    protected void initModel() {
        mPayModel = new PayModel();
        mModels.add(mPayModel);
    }

    /**
     * 订单列表
     */
    public void getCoursesOrderAll(){
        mPayModel.getCoursesOrderAll(new ResultCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                if (mMvpView!=null){
                    mMvpView.getCoursesOrderAll(bean);
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingUtils.stop();
            }
        });
    }
}
