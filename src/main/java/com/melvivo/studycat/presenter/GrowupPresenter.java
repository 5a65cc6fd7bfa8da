/*
 * Forwards requests from a GrowupView screen to one GrowupModel and returns each raw string reply
 * to the view. Each public method makes one model call with an anonymous ResultCallBack<String>.
 * Success hands the reply to a single view method if mMvpView is not null; failure drops the
 * message and calls LoadingUtils.stop(). A request takes a url alone, a url with a String payload,
 * or a url with a RequestBody and a token string. initModel must have run first, since every
 * method uses the model field it sets.
 */
package com.melvivo.studycat.presenter;

import com.melvivo.studycat.base.BasePresenter;
import com.melvivo.studycat.model.GrowupModel;
import com.melvivo.studycat.net.ResultCallBack;
import com.melvivo.studycat.util.LoadingUtils;
import com.melvivo.studycat.view.GrowupView;

import okhttp3.RequestBody;

public class GrowupPresenter extends BasePresenter<GrowupView> {

    /**
     * Set once in initModel and also added to the inherited mModels list; until then it is null
     * and any request throws NullPointerException.
     */
    private GrowupModel mgrowupModel;

    @Override
    protected void initModel() {
        mgrowupModel = new GrowupModel();
        mModels.add(mgrowupModel);

    }

    /**
     * Url-only request; the reply goes to getBaseUrlData.
     */
    public void setBaseUrl(String url) {
        mgrowupModel.setBaseUrlData(url, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // With a null view the reply is dropped silently.
                if (mMvpView != null) {
                    mMvpView.getBaseUrlData(data);
                }
            }

            @Override
            public void onFail(String message) {
                // The failure message is discarded; only LoadingUtils.stop() runs, and the view is
                // not informed.
                LoadingUtils.stop();
            }
        });

    }

    /**
     * The String parameter named body is passed in the model's token position, after the
     * RequestBody; setEvaluation, setLogtypeUrlbody and setLogbody forward their arguments the
     * same way.
     */
    public void setSelectChapter(String url, String body, RequestBody requestBody) {
        mgrowupModel.setBaseUrlBodytokenData(url, requestBody, body, new ResultCallBack<String>() {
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

    /**
     * Same model call as setSelectChapter; only the receiving view method, getEvaluationData,
     * differs.
     */
    public void setEvaluation(String url, String body, RequestBody requestBody) {
        mgrowupModel.setBaseUrlBodytokenData(url, requestBody, body, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getEvaluationData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

    /**
     * String-payload request via BaseSelectUrlData; setNewChapter, setLogtimeUrlbody, setQuestion,
     * setSkillInfo and setKnowledgepoint share this call and differ only in the view method they
     * feed.
     */
    public void setSelectGrade(String url, String data) {
        mgrowupModel.BaseSelectUrlData(url, data, new ResultCallBack<String>() {
            // Inside onSuccess, data is the reply and shadows the payload parameter of the same
            // name.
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

    public void setNewChapter(String url, String data) {
        mgrowupModel.BaseSelectUrlData(url, data, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getNewChapterData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

    /**
     * The String body goes through setBaseUrlTokenData rather than BaseSelectUrlData; the reply
     * goes to getBaseUrlTokenData.
     */
    public void setBaseUrlToken(String url, String body) {
        mgrowupModel.setBaseUrlTokenData(url, body, new ResultCallBack<String>() {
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


    public void setLogtypeUrlbody(String url, String body, RequestBody requestBody) {
        mgrowupModel.setBaseUrlBodytokenData(url, requestBody, body, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getLogtypeData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

    /**
     * Despite the Urlbody name, it sends a String payload through BaseSelectUrlData, not a
     * RequestBody.
     */
    public void setLogtimeUrlbody(String url, String data) {
        mgrowupModel.BaseSelectUrlData(url, data, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getLogtimeData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });

    }

    public void setLogbody(String url, String body, RequestBody requestBody) {
        mgrowupModel.setBaseUrlBodytokenData(url, requestBody, body, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getLogData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });

    }

    public void setQuestion(String url, String data) {
        mgrowupModel.BaseSelectUrlData(url, data, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getQuestionData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });

    }

    public void setSkillInfo(String url, String data) {
        mgrowupModel.BaseSelectUrlData(url, data, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getSkillInfoData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });

    }

    public void setKnowledgepoint(String url, String data) {
        mgrowupModel.BaseSelectUrlData(url, data, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getKnowledgepointData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });

    }


    /**
     * Uses its own model method rather than setBaseUrlBodytokenData; the RequestBody comes before
     * the token, in the same order as the model call.
     */
    public void setBeginNewChapterSection(String url, RequestBody body , String token) {
        mgrowupModel.setBeginNewChapterSection(url, body, token, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getBeginNewChapterSection(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }


}
