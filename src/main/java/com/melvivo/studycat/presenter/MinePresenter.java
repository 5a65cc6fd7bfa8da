/*
 * Forwards requests from a MineView screen to one MineModel and hands each raw string reply to a
 * matching view method. Every method makes one model call with an anonymous ResultCallBack<String>
 * and checks mMvpView for null before delivering success data. Failure handling differs by method:
 * most only call LoadingUtils.stop(), setLittleReport also calls the view's noNet(), and
 * setBaseUrl does nothing. initModel creates the model every method relies on, so it must run
 * before any request.
 */
package com.melvivo.studycat.presenter;

import com.melvivo.studycat.base.BasePresenter;
import com.melvivo.studycat.model.MineModel;
import com.melvivo.studycat.net.ResultCallBack;
import com.melvivo.studycat.util.LoadingUtils;
import com.melvivo.studycat.view.MineView;

import okhttp3.RequestBody;

public class MinePresenter extends BasePresenter<MineView> {


    /**
     * Created in initModel and also added to the inherited mModels list; null before that.
     */
    private MineModel mMineModel;

    @Override
    protected void initModel() {
        mMineModel = new MineModel();
        mModels.add(mMineModel);
    }

    /**
     * String-payload request via BaseSelectUrlData; setMyAtlas, setCopleBe, setCopleGrasp and
     * setStudy use the same call, each feeding its own view method.
     */
    public void setMyReport(String url, String body) {
        mMineModel.BaseSelectUrlData(url, body, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // With a null view the reply is dropped without error.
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

    public void setMyAtlas(String url, String body) {
        mMineModel.BaseSelectUrlData(url, body, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getMyAtlasData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

    public void setBaseUrl(String url) {
        mMineModel.setBaseUrlData(url, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getBaseUrlData(data);
                }
            }

            // Failure here is ignored: neither LoadingUtils.stop() nor any view method is called,
            // so nothing reacts when this request fails.
            @Override
            public void onFail(String message) {
            }
        });
    }

    /**
     * The String named body fills the model's token position, after the RequestBody.
     */
    public void setFeedbackPop(String url, String body, RequestBody requestBody) {
        mMineModel.setBaseUrlBodytokenData(url, requestBody, body, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getFeedbackPopData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }


    /**
     * Forwards arguments like setFeedbackPop: url, then the RequestBody, then the String body as
     * the token.
     */
    public void setLittleReport(String url, String body , RequestBody requestBody) {
        mMineModel.setBaseUrlBodytokenData(url, requestBody, body, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getLittleReportData(data);
                }
            }

            @Override
            public void onFail(String message) {
                // The only request in this class that tells the view about a failure: noNet() is
                // called when a view is attached, and LoadingUtils.stop() runs either way.
                if (mMvpView != null) {
                    mMvpView.noNet();
                }
                LoadingUtils.stop();
            }
        });
    }

    /**
     * The token comes second here but is passed last to the model; setCopleNew and setfeedback
     * have the same parameter order.
     */
    public void setAnalysis(String url, String token, RequestBody body) {
        mMineModel.setBaseUrlBodytokenData(url, body, token, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getAnalysisData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

    public void setCopleNew(String url,String token, RequestBody body) {
        mMineModel.setBaseUrlBodytokenData(url, body, token, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getCopleNewData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

    public void setCopleBe(String url, String body) {
        mMineModel.BaseSelectUrlData(url, body, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getCopleBeData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

    public void setCopleGrasp(String url, String body) {
        mMineModel.BaseSelectUrlData(url, body, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getCopleGraspData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

    public void setStudy(String url, String body) {
        mMineModel.BaseSelectUrlData(url, body, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getStudyData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

    /**
     * Uses the model's own logout call with a String body; the reply goes to the view's logout
     * method, which shares this method's name.
     */
    public void logout(String url, String body) {
           mMineModel.setLogoutUrlBodytokenData(url, body, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.logout(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

    public void setfeedback(String url,String token, RequestBody body) {
        mMineModel.setBaseUrlBodytokenData(url, body, token, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getfeedbackData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

    /**
     * Named like a getter but returns nothing; the reply arrives later through the view's
     * getVipTimeAndUrl.
     */
    public void getVipTimeAndUrl(String url, String body) {
        mMineModel.setVipTimetokenData(url, body, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getVipTimeAndUrl(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }
}
