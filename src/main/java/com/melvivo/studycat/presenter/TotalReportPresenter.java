/*
 * Sends report requests through one GrowupModel and passes each raw response string to a matching
 * method on the attached TotalReportView. initModel creates the model and adds it to the inherited
 * mModels list. Every public set method then hands its url and token to the model with its own
 * callback. On success the callback passes the string unchanged to one view method, if a view is
 * attached. On failure it only stops the shared LoadingUtils indicator, and the view gets no call.
 */
package com.melvivo.studycat.presenter;

import com.melvivo.studycat.base.BasePresenter;
import com.melvivo.studycat.model.GrowupModel;
import com.melvivo.studycat.net.ResultCallBack;
import com.melvivo.studycat.util.LoadingUtils;
import com.melvivo.studycat.view.TotalReportView;

import okhttp3.RequestBody;

public class TotalReportPresenter extends BasePresenter<TotalReportView> {
    /**
     * Assigned only in initModel; a set method called before initModel has run dereferences null.
     */
    private GrowupModel mgrowupModel;
    @Override
    protected void initModel() {
        mgrowupModel = new GrowupModel();
        mModels.add(mgrowupModel);
    }
    public void setBaseUrl(String url) {
        // This request carries only the url, with no token or body, and its result goes to
        // getBaseUrlData.
        mgrowupModel.setBaseUrlData(url, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // When no view is attached at the moment the response arrives, the data is
                // discarded instead of throwing.
                if (mMvpView != null) {
                    mMvpView.getBaseUrlData(data);
                }
            }

            @Override
            public void onFail(String message) {
                // The failure message is ignored, so a screen waiting on this data just sees the
                // loading indicator stop.
                LoadingUtils.stop();
            }
        });
    }

    /**
     * The argument order changes here: this method takes url, token, body, but passes them to the
     * model as url, body, token.
     */
    public void setLogbody(String url, String mtoken, RequestBody mrequestBody) {
        mgrowupModel.setBaseUrlBodytokenData(url,mrequestBody,mtoken,new ResultCallBack<String>() {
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
    public void setToTALOne(String url, String mtoken){
        // This and every method below use the same model call, BaseSelectUrlData with url and
        // token. They differ only in which view method gets the result, so the caller picks the
        // endpoint through url and the view slot through the method name.
        mgrowupModel.BaseSelectUrlData(url, mtoken, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getToTALOneData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }
    public void setToTALTwo(String url, String mtoken){
        // Separate calls have separate callbacks, so several of these requests can be in flight at
        // once and each result lands in its own view method.
        mgrowupModel.BaseSelectUrlData(url, mtoken, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getToTALTwoData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }
    public void setToTALThree(String url, String mtoken){
        mgrowupModel.BaseSelectUrlData(url, mtoken, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getToTALThreeData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }
    public void setToTALfour(String url, String mtoken){
        mgrowupModel.BaseSelectUrlData(url, mtoken, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getToTALfourData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }
    public void setToTALfive(String url, String mtoken){
        // The mixed-case suffixes in this and the four, nine and ten variants must match the
        // view's method names exactly as declared.
        mgrowupModel.BaseSelectUrlData(url, mtoken, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getToTALfiveData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }
    public void setToTALSix(String url, String mtoken){
        mgrowupModel.BaseSelectUrlData(url, mtoken, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getToTALSixData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }
    public void setToTALSeven(String url, String mtoken){
        mgrowupModel.BaseSelectUrlData(url, mtoken, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getToTALSevenData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }
    public void setToTALEight(String url, String mtoken){
        mgrowupModel.BaseSelectUrlData(url, mtoken, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getToTALEightData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }
    public void setToTALnine(String url, String mtoken){
        mgrowupModel.BaseSelectUrlData(url, mtoken, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getToTALnineData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

    public void setToTALten(String url, String mtoken){
        mgrowupModel.BaseSelectUrlData(url, mtoken, new ResultCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                if (mMvpView != null) {
                    mMvpView.getToTALtenData(data);
                }
            }

            @Override
            public void onFail(String message) {
                LoadingUtils.stop();
            }
        });
    }

    public void setSkillInfo(String url, String mtoken){
        // Same pattern; the result is routed to getSkillInfoData.
        mgrowupModel.BaseSelectUrlData(url, mtoken, new ResultCallBack<String>() {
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
    public void setKnowledgepoint(String url, String mtoken){
        // The last routed request: its result goes to getKnowledgepointData, and a failure again
        // only stops the loading indicator.
        mgrowupModel.BaseSelectUrlData(url, mtoken, new ResultCallBack<String>() {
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
}
