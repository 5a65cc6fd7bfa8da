/*
 * Backs an analysis screen with two observable flags for previous and next enablement, both
 * starting true, and a loader for one page of answer-card data. The request map goes through
 * GsonUtils into a JSON body. It is posted with apiServer.reportCard on the schedulers RxUtils
 * supplies, and each reply becomes one callback call.
 */
package com.melvivo.studycat.viewmodel

import android.app.Application
import androidx.databinding.ObservableBoolean
import com.melvivo.studycat.bean.ReportAnswerCardBean
import com.melvivo.studycat.bean.ResponseData
import com.melvivo.studycat.net.BaseObserver
import com.melvivo.studycat.net.ResultCallBack
import com.melvivo.studycat.net.RxUtils
import com.melvivo.studycat.util.GsonUtils
import io.reactivex.disposables.Disposable
import okhttp3.MediaType
import okhttp3.RequestBody

class AnalysisViewModel(application: Application) : BaseViewModel(application) {

    val mIsPreviousEnable = ObservableBoolean(true)

    val mIsNextEnable = ObservableBoolean(true)

    /**
     * Posts a JSON body with the page index, exam type, knowledge id (or a session's exam id and
     * question ids) and page size. Null values stay in the map and go to GsonUtils as they are.
     */
    fun loadCardData(pageIndex: Int, type: Int?, knowledgeId: String?, examId: String?, ids: List<String>?,pageNum:Int, resultCallBack: ResultCallBack<ReportAnswerCardBean>) {
        val map = hashMapOf<String, Any?>()
        map.put("currentPage", pageIndex)
        map.put("examType", type)
        map.put("examType", type)
        map.put("knowledgeId", knowledgeId)
        map.put("examId", examId)
        map.put("ids", ids)
        map.put("numPerPage", pageNum)
        val bodyStr = GsonUtils.mapToJson(map)
        val requestBody = RequestBody.create(MediaType.parse("application/json"), bodyStr)
        apiServer.reportCard(requestBody)
            .compose(RxUtils.rxObserableSchedulerHelper())
            .subscribe(object : BaseObserver<ResponseData<ReportAnswerCardBean>>() {
                override fun onNext(t: ResponseData<ReportAnswerCardBean>) {
                    // Only code 1000 with non-null data reaches onSuccess. 10009 is passed on as
                    // the literal "10009" so callers can branch on it. Any other code, and 1000
                    // with null data, ends in onFail with the server's message.
                    if (1000 == t.code && t.data != null) {
                        resultCallBack.onSuccess(t.data!!)
                    } else if (10009 == t.code) {
                        resultCallBack.onFail("10009")
                    } else {
                        resultCallBack.onFail(t.message)
                    }
                }

                // Errors that BaseObserver reports as a message reach the same onFail as rejected
                // replies, so callers cannot tell the two apart by channel.
                override fun error(msg: String) {
                    resultCallBack.onFail(msg)
                }

                override fun subscribe(d: Disposable) {}
            })
    }

}
