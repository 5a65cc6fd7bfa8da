/*
 * Fetches a LearnBean for a points id from one of three endpoints and passes the outcome to a
 * ResultCallBack, while exposing data-binding fields for the learn screen. loadLearnData picks the
 * endpoint from an integer type. Each loader then builds the same JSON body, composes the call
 * with RxUtils.rxObserableSchedulerHelper, and maps the ResponseData code to onSuccess or onFail.
 * Results never flow back into the observable fields here; callers get them only through the
 * callback.
 */
package com.melvivo.studycat.viewmodel

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.melvivo.studycat.bean.LearnBean
import com.melvivo.studycat.bean.ResponseData
import com.melvivo.studycat.net.BaseObserver
import com.melvivo.studycat.net.ResultCallBack
import com.melvivo.studycat.net.RxUtils
import com.melvivo.studycat.util.GsonUtils

import io.reactivex.disposables.Disposable

import okhttp3.MediaType
import okhttp3.RequestBody

class LearnViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Bound text that starts empty; nothing in this class writes it or pointScore, so callers fill
     * both.
     */
    val pointName = ObservableField("")
    val pointScore = ObservableField("")
    /**
     * Starts true, and mIsShowExplore starts false; neither is changed anywhere in this class.
     */
    val mIsCardEmpty = ObservableBoolean(true)
    val mIsShowExplore = ObservableBoolean(false)

    /**
     * Type 1 selects the knowledge endpoint, 2 the method endpoint and 3 the question-type
     * endpoint. Any other value, such as 0 or 4, falls back to the knowledge endpoint, so every
     * type issues some request.
     */
    fun loadLearnData(type: Int, id: String, resultCallBack: ResultCallBack<LearnBean>) {
        if (1 == type) {
            loadKnowledgeData(id, resultCallBack)
        } else if (2 == type) {
            loadMethodData(id, resultCallBack)
        } else if (3 == type) {
            loadQuestData(id, resultCallBack)
        } else {
            loadKnowledgeData(id, resultCallBack)
        }

    }

    fun loadKnowledgeData(id: String, resultCallBack: ResultCallBack<LearnBean>) {

        // The body is a one-key JSON object. For example, id "12" is sent under pointsId as "12",
        // and all three loaders send this same shape.
        val map = mutableMapOf<String, Any?>()
        map["pointsId"] = id
        val string = GsonUtils.mapToJson(map)

        val body = RequestBody.create(MediaType.parse("application/json"), string)
        apiServer.knowledgeLearn(body).compose(RxUtils.rxObserableSchedulerHelper())
            .subscribe(object : BaseObserver<ResponseData<LearnBean>>() {
                override fun onNext(t: ResponseData<LearnBean>) {
                    // Success needs both code 1000 and non-null data. A 1000 response with null
                    // data falls through to the last branch and is reported as a failure carrying
                    // t.message.
                    if (1000 == t.code && t.data != null) {
                        resultCallBack.onSuccess(t.data!!)
                    } else if (10009 == t.code) {
                        // Code 10009 is forwarded as the literal text "10009" instead of the
                        // server message, so callers can match on that code.
                        resultCallBack.onFail("10009")
                    } else {
                        resultCallBack.onFail(t.message)
                    }
                }

                // Failures reported through BaseObserver.error reach the same onFail as
                // server-side codes, so the caller has a single failure path.
                override fun error(msg: String?) {
                    resultCallBack.onFail(msg)
                }

                override fun subscribe(d: Disposable) {
                }
            })
    }

    /**
     * Uses the same request body and result mapping as loadKnowledgeData and differs only in
     * calling apiServer.methodLearn. Because it is private, it is reached only through
     * loadLearnData with type 2.
     */
    private fun loadMethodData(id: String, resultCallBack: ResultCallBack<LearnBean>) {

        val map = mutableMapOf<String, Any?>()
        map["pointsId"] = id
        val string = GsonUtils.mapToJson(map)

        val body = RequestBody.create(MediaType.parse("application/json"), string)
        apiServer.methodLearn(body).compose(RxUtils.rxObserableSchedulerHelper())
            .subscribe(object : BaseObserver<ResponseData<LearnBean>>() {
                override fun onNext(t: ResponseData<LearnBean>) {
                    if (1000 == t.code && t.data != null) {
                        resultCallBack.onSuccess(t.data!!)
                    } else if (10009 == t.code) {
                        resultCallBack.onFail("10009")
                    } else {
                        resultCallBack.onFail(t.message)
                    }
                }

                override fun error(msg: String?) {
                    resultCallBack.onFail(msg)
                }

                override fun subscribe(d: Disposable) {
                }
            })
    }

    /**
     * Uses the same body and mapping as the other loaders, calling apiServer.questTypeLearn. It is
     * reached only through loadLearnData with type 3.
     */
    private fun loadQuestData(id: String, resultCallBack: ResultCallBack<LearnBean>) {

        val map = mutableMapOf<String, Any?>()
        map["pointsId"] = id
        val string = GsonUtils.mapToJson(map)

        val body = RequestBody.create(MediaType.parse("application/json"), string)
        apiServer.questTypeLearn(body).compose(RxUtils.rxObserableSchedulerHelper())
            .subscribe(object : BaseObserver<ResponseData<LearnBean>>() {
                override fun onNext(t: ResponseData<LearnBean>) {
                    if (1000 == t.code && t.data != null) {
                        resultCallBack.onSuccess(t.data!!)
                    } else if (10009 == t.code) {
                        resultCallBack.onFail("10009")
                    } else {
                        resultCallBack.onFail(t.message)
                    }
                }

                override fun error(msg: String?) {
                    resultCallBack.onFail(msg)
                }

                override fun subscribe(d: Disposable) {
                }
            })
    }


}
