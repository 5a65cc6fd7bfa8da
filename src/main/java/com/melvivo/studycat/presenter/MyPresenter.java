/*
 * Connects the account screens to MyModel. Each public method passes its arguments to the matching
 * MyModel request, together with an anonymous ResultCallBack<String> that decides the outcome. On
 * success, the raw response string goes unparsed to the MyView method with the same purpose, but
 * only while mMvpView is non-null, so a result that arrives after the view is gone is dropped. On
 * failure, every request only stops the shared loading indicator; the view gets no callback and
 * the message is discarded. initModel must run before any request, because it creates mMyModel.
 */
package com.melvivo.studycat.presenter;

import com.melvivo.studycat.base.BasePresenter;
import com.melvivo.studycat.model.MyModel;
import com.melvivo.studycat.net.ResultCallBack;
import com.melvivo.studycat.util.LoadingUtils;
import com.melvivo.studycat.view.MyView;

import java.util.Map;

public class MyPresenter extends BasePresenter<MyView> {

    /**
     * Set only in initModel. Every request method dereferences it, so calling one before initModel
     * throws a NullPointerException.
     */
    private MyModel mMyModel;

    @Override
    protected void initModel() {
        mMyModel = new MyModel();
        // Registers the model in the inherited mModels list, while this class also keeps a typed
        // reference for the requests below.
        mModels.add(mMyModel);
    }

    //发送登陆
    public void sms_login_send_verification_code(Map<String, Object> map) {
        // The caller's map is handed to the model unchanged; nothing here checks its keys or
        // values.
        mMyModel.sms_login_send_verification_code(map, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                // This null check covers a view that was detached while the request was in flight;
                // without it the callback would throw.
                if (mMvpView != null) {
                    mMvpView.sendCode(bean);
                }
            }

            @Override
            public void onFail(String msg) {
                // The failure message is ignored and only the loading indicator is stopped, so any
                // retry or error text has to come from somewhere other than this presenter.
                LoadingUtils.stop();
            }
        });
    }

    //更新用户信息
    public void updateUser(Map<String, Object> updateUserMap) {
        mMyModel.updateUser(updateUserMap, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                if (mMvpView != null) {
                    mMvpView.updateUserInfo(bean);
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingUtils.stop();
            }
        });
    }

    //验证码登陆
    public void sms_login(Map<String, Object> map) {
        mMyModel.sms_login(map, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                if (mMvpView != null) {
                    mMvpView.codeLogin(bean);
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingUtils.stop();
            }
        });
    }

    //一键登陆
    public void oneLogin(Map<String, Object> map) {
        mMyModel.oneLogin(map, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                if (mMvpView != null) {
                    mMvpView.getOneLoginData(bean);
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingUtils.stop();
            }
        });
    }

    //获取用户信息
    public void getUserByToken() {
        // Unlike the login requests, this one carries no map from the caller.
        mMyModel.getUserByToken(new ResultCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                if (mMvpView != null) {
                    mMvpView.getUserInfoByToken(bean);
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingUtils.stop();
            }
        });
    }

    //获取最新版本号
    public void getMaxUserEdition(Map<String, Object> map) {
        mMyModel.getMaxUserEdition(map, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                if (mMvpView != null) {
                    mMvpView.getMaxUserEdition(bean);
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingUtils.stop();
            }
        });
    }

    //退出登陆
    public void logout() {
        mMyModel.logout(new ResultCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                if (mMvpView != null) {
                    mMvpView.logout(bean);
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingUtils.stop();
            }
        });
    }

    /**
     * 注销账号
     */
    public void cancellation() {
        mMyModel.cancellation(new ResultCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                if (mMvpView != null) {
                    mMvpView.cancellation(bean);
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingUtils.stop();
            }
        });
    }

    /**
     * 保存用户反馈
     */
    public void saveUserFeed(Map<String, Object> userFeedbackSave) {
        mMyModel.saveUserFeed(userFeedbackSave, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                if (mMvpView != null) {
                    mMvpView.saveUserFeedbackData(bean);
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingUtils.stop();
            }
        });
    }

    /**
     * Follows the same pattern as the others: on success the raw string goes to
     * MyView.verificationCode, and on failure only the loading indicator is stopped.
     */
    public void verificationCode(Map<String, Object> verificationCode) {
        mMyModel.verificationCode(verificationCode, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                if (mMvpView != null) {
                    mMvpView.verificationCode(bean);
                }
            }

            @Override
            public void onFail(String msg) {
                LoadingUtils.stop();
            }
        });
    }
}
