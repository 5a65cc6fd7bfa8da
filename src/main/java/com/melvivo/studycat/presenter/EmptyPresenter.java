/*
 * Forwards requests from an EmptyView screen to one EmptyModel and hands each string reply back to
 * the view unparsed. Each public method passes its url and payload to one model call with an
 * anonymous ResultCallBack<String>. On success the raw reply goes to one matching view method if
 * mMvpView is not null. On failure the message is dropped and LoadingUtils.stop() is called.
 * initModel must run before any request, because every method dereferences the model field it
 * sets.
 */
package com.melvivo.studycat.presenter;

import com.melvivo.studycat.base.BasePresenter;
import com.melvivo.studycat.model.EmptyModel;
import com.melvivo.studycat.net.ResultCallBack;
import com.melvivo.studycat.util.LoadingUtils;
import com.melvivo.studycat.view.EmptyView;

import okhttp3.RequestBody;

public class EmptyPresenter extends BasePresenter<EmptyView> {
    /**
     * Set in initModel and null until then, so a request made earlier throws NullPointerException.
     */
    private EmptyModel memptyModel;

    @Override
    protected void initModel() {
        memptyModel = new EmptyModel();
        // Besides being kept in its own field, the model is added to the inherited mModels list.
        mModels.add(memptyModel);
    }

    /**
     * Sends the url alone, with no body or token; the success reply goes to getBaseUrlData.
     */
    public void setBaseUrl(String url) {
        memptyModel.setBaseUrlData(url, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // The view reference is checked on every delivery; if it is null when the reply
                // arrives, the data is dropped without error.
                if (mMvpView != null) {
                    mMvpView.getBaseUrlData(data);
                }
            }

            @Override
            public void onFail(String message) {
                // The failure message is discarded and the view is not told; this and every other
                // request in the class only call LoadingUtils.stop() here.
                LoadingUtils.stop();
            }
        });
    }


    /**
     * Sends a prepared RequestBody without a token; success goes to getCodeUrlData.
     */
    public void setCodeUrlbody(String url, RequestBody requestBody) {
        memptyModel.setBaseUrlBodyData(url, requestBody, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getCodeUrlData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

    /**
     * Token-bearing variant whose own parameter order (url, body, token) matches the model call,
     * so arguments pass straight through.
     */
    public void setUpNameUrlbody(String url, RequestBody requestBody, String token) {
        memptyModel.setBaseUrlBodytokenData(url, requestBody, token, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getUpNameUrlData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

    /**
     * Same model call as setCodeUrlbody; only the receiving view method, getVerifyCodeUrlData,
     * differs.
     */
    public void setVerifyCodeUrlbody(String url, RequestBody requestBody) {
        memptyModel.setBaseUrlBodyData(url, requestBody, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getVerifyCodeUrlData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });

    }

    /**
     * Identical to setVerifyCodeUrlbody in both model call and view callback, so both replies
     * reach getVerifyCodeUrlData and the callback alone does not say which request answered.
     */
    public void setLogCodeUrlbody(String url, RequestBody requestBody) {
        memptyModel.setBaseUrlBodyData(url, requestBody, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getVerifyCodeUrlData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });

    }

    /**
     * Body-only request without a token whose reply goes to getOneLoginData.
     */
    public void setOneLogin(String url, RequestBody requestBody) {
        memptyModel.setBaseUrlBodyData(url, requestBody, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getOneLoginData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

    /**
     * Passes the payload as a plain String through BaseSelectUrlData; setBanner, setHot, setAtlas,
     * setMyReport and setRefining use the same call and differ only in the view method they feed.
     */
    public void setSelectGrade(String url, String data) {
        memptyModel.BaseSelectUrlData(url, data, new ResultCallBack<String>() {
            // In this onSuccess, data names the reply and shadows the outer data parameter, so the
            // request payload is not reachable by that name here.
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getSelectGradeData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

    public void setBanner(String url, String data) {
        memptyModel.BaseSelectUrlData(url, data, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getBannerData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

    public void setHot(String url, String data) {
        memptyModel.BaseSelectUrlData(url, data, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getHotData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

    /**
     * Parameters arrive as url, token, body but the model takes url, body, token; the arguments
     * are reordered on the way through, so callers must pass the token second.
     */
    public void setSelectChapter(String url, String token, RequestBody requestBody) {
        memptyModel.setBaseUrlBodytokenData(url, requestBody, token, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getSelectChapterData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

    public void setAtlas(String url, String data) {
        memptyModel.BaseSelectUrlData(url, data, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getAtlasData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

    public void setMyReport(String url, String data) {
        memptyModel.BaseSelectUrlData(url, data, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getMyReportData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

    public void setRefining(String url, String data) {
        memptyModel.BaseSelectUrlData(url, data, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getRefiningData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

    /**
     * Sends a String body through setBaseUrlTokenData rather than BaseSelectUrlData; the reply
     * goes to getBaseUrlTokenData.
     */
    public void setBaseUrlToken(String url, String body) {
        memptyModel.setBaseUrlTokenData(url, body, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getBaseUrlTokenData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }
    /**
     * Same shape as setBaseUrlToken but goes through setUserInfoByTokenData, and its reply feeds
     * getUserInfoByToken.
     */
    public void setUserInfoByToken(String url, String body) {
        memptyModel.setUserInfoByTokenData(url, body, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getUserInfoByToken(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

    /**
     * Named like a getter but returns nothing; it starts a request whose reply arrives later at
     * the view's getMaxUserEdition.
     */
    public void getMaxUserEdition(String url, RequestBody requestBody, String token) {
        memptyModel.getMaxUserEdition(url, requestBody, token, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getMaxUserEdition(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

}
