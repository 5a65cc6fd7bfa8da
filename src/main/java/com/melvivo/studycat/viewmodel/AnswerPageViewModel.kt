/*
 * Drives a single-question answer page. Observable fields hold the question number and the
 * visibility or enabled state of the image, explanation, submit and report controls, while two
 * public calls load a question and submit an answer. Both build a JSON body from a map via
 * GsonUtils and pick one of three endpoints by type, and any other type falls back to the
 * knowledge endpoint. Every request runs on RxUtils' schedulers, and each reply becomes one
 * ResultCallBack call under the same code rules, so the six private senders differ only in the
 * apiServer method they call.
 */
package com.melvivo.studycat.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.melvivo.studycat.bean.AnswerBean
import com.melvivo.studycat.bean.ResponseData
import com.melvivo.studycat.bean.SubmitAnswerBean
import com.melvivo.studycat.net.BaseObserver
import com.melvivo.studycat.net.ResultCallBack
import com.melvivo.studycat.net.RxUtils
import com.melvivo.studycat.util.GsonUtils
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.RequestBody

class AnswerPageViewModel(application: Application) : BaseViewModel(application) {

    //序号
    val mNum = ObservableField<String>("")

    //是否显示题目中图片
    val mIsShowQueImg = ObservableBoolean(false)

    //是否显示解析
    val mIsShowParse = ObservableBoolean(false)

    //是否完成选择
    val mIsSubmitEnable = ObservableBoolean(false)

    //是否显示提交
    val mIsShowSubmit = ObservableBoolean(true)

    //是否可以举报
    val mIsReportEnable = ObservableBoolean(false)


    /**
     * The request carries only knowledgeId, and only when it is non-null; otherwise the map is
     * empty when GsonUtils turns it into the body.
     */
    fun loadData(id: String?, knowledgeId: String?, type: Int, resultCallBack: ResultCallBack<AnswerBean>) {
        val map = hashMapOf<String, Any>()
        if (knowledgeId != null) {
            map.put("knowledgeId", knowledgeId)
        }
        val bodyStr = GsonUtils.mapToJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), bodyStr)
        // Type 1 calls knowledgeAnswerData, 2 calls methodAnswerData and 3 calls
        // questTypeAnswerData; any other value, such as 0 or 4, also takes the knowledge endpoint.
        if (1 == type) {
            loadKnowledgeData(requestBody, resultCallBack)
        } else if (2 == type) {
            loadMethodData(requestBody, resultCallBack)
        } else if (3 == type) {
            loadQuestData(requestBody, resultCallBack)
        } else {
            loadKnowledgeData(requestBody, resultCallBack)
        }
    }

    /**
     * Posts the body to knowledgeAnswerData and reports either the AnswerBean or a failure through
     * resultCallBack, once per reply.
     */
    private fun loadKnowledgeData(requestBody: RequestBody, resultCallBack: ResultCallBack<AnswerBean>) {
        apiServer.knowledgeAnswerData(requestBody)
            .compose(RxUtils.rxObserableSchedulerHelper())
            .subscribe(object : BaseObserver<ResponseData<AnswerBean>>() {
                override fun onNext(t: ResponseData<AnswerBean>) {
                    // Success needs both code 1000 and non-null data. 10009 is forwarded as the
                    // string "10009" rather than the server message, so a caller can match that
                    // code. Every other case forwards t.message.
                    if (1000 == t.code && t.data != null) {
                        resultCallBack.onSuccess(t.data!!)
                    } else if (10009 == t.code) {
                        resultCallBack.onFail("10009")
                    } else {
                        resultCallBack.onFail(t.message)
                    }
                }

                // Errors BaseObserver reports as a message end in the same onFail as rejected
                // replies.
                override fun error(msg: String) {
                    resultCallBack.onFail(msg)
                }

                override fun subscribe(d: Disposable) {}
            })
    }

    /**
     * Same flow and code handling as loadKnowledgeData, sent to methodAnswerData.
     */
    private fun loadMethodData(requestBody: RequestBody, resultCallBack: ResultCallBack<AnswerBean>) {
        apiServer.methodAnswerData(requestBody)
            .compose(RxUtils.rxObserableSchedulerHelper())
            .subscribe(object : BaseObserver<ResponseData<AnswerBean>>() {
                override fun onNext(t: ResponseData<AnswerBean>) {
                    if (1000 == t.code && t.data != null) {
                        resultCallBack.onSuccess(t.data!!)
                    } else if (10009 == t.code) {
                        resultCallBack.onFail("10009")
                    } else {
                        resultCallBack.onFail(t.message)
                    }
                }

                override fun error(msg: String) {
                    resultCallBack.onFail(msg)
                }

                override fun subscribe(d: Disposable) {}
            })
    }

    /**
     * Same flow and code handling as loadKnowledgeData, sent to questTypeAnswerData.
     */
    private fun loadQuestData(requestBody: RequestBody, resultCallBack: ResultCallBack<AnswerBean>) {
        apiServer.questTypeAnswerData(requestBody)
            .compose(RxUtils.rxObserableSchedulerHelper())
            .subscribe(object : BaseObserver<ResponseData<AnswerBean>>() {
                override fun onNext(t: ResponseData<AnswerBean>) {
                    if (1000 == t.code && t.data != null) {
                        resultCallBack.onSuccess(t.data!!)
                    } else if (10009 == t.code) {
                        resultCallBack.onFail("10009")
                    } else {
                        resultCallBack.onFail(t.message)
                    }
                }

                override fun error(msg: String) {
                    resultCallBack.onFail(msg)
                }

                override fun subscribe(d: Disposable) {}

            })
    }

    /**
     * Unlike loadData, the map accepts nulls, so all five keys are always put and null values are
     * handed to GsonUtils as they are. time goes out unchanged as duration, so its unit is
     * whatever the caller measured, and submitOpt is sent as answer.
     */
    fun submit(type: Int, submitOpt: String?, time: Long, id: String?, knowledgeId: String?, questionId: String?, resultCallBack: ResultCallBack<SubmitAnswerBean>) {
        val map = hashMapOf<String, Any?>()
        map.put("answer", submitOpt)
        map.put("duration", time)
        map.put("id", id)
        map.put("knowledgeId", knowledgeId)
        map.put("questionId", questionId)

        val bodyStr = GsonUtils.mapToJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), bodyStr)
        // Endpoint choice mirrors loadData: 1 calls submitKnowledge, 2 calls submitMethod, 3 calls
        // submitQuestType, and anything else calls submitKnowledge.
        if (1 == type) {
            submitKnowledgeData(requestBody, resultCallBack)
        } else if (2 == type) {
            submitMethodData(requestBody, resultCallBack)
        } else if (3 == type) {
            submitQuestData(requestBody, resultCallBack)
        } else {
            submitKnowledgeData(requestBody, resultCallBack)
        }
    }

    /**
     * Posts the answer to submitKnowledge and maps the reply to a SubmitAnswerBean or a failure
     * message, using the same 1000 and 10009 rules as the loaders.
     */
    private fun submitKnowledgeData(requestBody: RequestBody, resultCallBack: ResultCallBack<SubmitAnswerBean>) {
        apiServer.submitKnowledge(requestBody)
            .compose(RxUtils.rxObserableSchedulerHelper())
            .subscribe(object : BaseObserver<ResponseData<SubmitAnswerBean>>() {
                override fun onNext(t: ResponseData<SubmitAnswerBean>) {
                    // For example, code 1000 with a null data field does not count as success and
                    // calls onFail with the server message.
                    if (1000 == t.code && t.data != null) {
                        resultCallBack.onSuccess(t.data!!)
                    } else if (10009 == t.code) {
                        resultCallBack.onFail("10009")
                    } else {
                        resultCallBack.onFail(t.message)
                    }
                }

                override fun error(msg: String) {
                    resultCallBack.onFail(msg)
                }

                override fun subscribe(d: Disposable) {}
            })
    }

    /**
     * Same as submitKnowledgeData but posted to submitMethod.
     */
    private fun submitMethodData(requestBody: RequestBody, resultCallBack: ResultCallBack<SubmitAnswerBean>) {
        apiServer.submitMethod(requestBody)
            .compose(RxUtils.rxObserableSchedulerHelper())
            .subscribe(object : BaseObserver<ResponseData<SubmitAnswerBean>>() {
                override fun onNext(t: ResponseData<SubmitAnswerBean>) {
                    if (1000 == t.code && t.data != null) {
                        resultCallBack.onSuccess(t.data!!)
                    } else if (10009 == t.code) {
                        resultCallBack.onFail("10009")
                    } else {
                        resultCallBack.onFail(t.message)
                    }
                }

                override fun error(msg: String) {
                    resultCallBack.onFail(msg)
                }

                override fun subscribe(d: Disposable) {}
            })
    }

    /**
     * Same as submitKnowledgeData but posted to submitQuestType.
     */
    private fun submitQuestData(requestBody: RequestBody, resultCallBack: ResultCallBack<SubmitAnswerBean>) {
        apiServer.submitQuestType(requestBody)
            .compose(RxUtils.rxObserableSchedulerHelper())
            .subscribe(object : BaseObserver<ResponseData<SubmitAnswerBean>>() {
                override fun onNext(t: ResponseData<SubmitAnswerBean>) {
                    if (1000 == t.code && t.data != null) {
                        resultCallBack.onSuccess(t.data!!)
                    } else if (10009 == t.code) {
                        resultCallBack.onFail("10009")
                    } else {
                        resultCallBack.onFail(t.message)
                    }
                }

                // Errors arrive here instead of onNext and also end in onFail, so the callback
                // gets exactly one result either way.
                override fun error(msg: String) {
                    resultCallBack.onFail(msg)
                }

                override fun subscribe(d: Disposable) {}
            })
    }

}
