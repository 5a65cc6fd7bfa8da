/*
 * Requests a report summary and a paged answer card for an exam type and knowledge id, returning
 * each result to a ResultCallBack, and holds data-binding fields for the report page. Both loaders
 * serialise a map to JSON, post it through apiServer, and apply the same code mapping. Code 1000
 * with data succeeds, 10009 fails with that code as text, and anything else fails with the server
 * message. Nothing in this class writes the observable fields; they start at their defaults until
 * callers set them.
 */
package com.melvivo.studycat.viewmodel

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.melvivo.studycat.bean.ReportAnswerCardBean
import com.melvivo.studycat.bean.ReportBean
import com.melvivo.studycat.bean.ResponseData
import com.melvivo.studycat.net.BaseObserver
import com.melvivo.studycat.net.ResultCallBack
import com.melvivo.studycat.net.RxUtils
import com.melvivo.studycat.util.GsonUtils

import io.reactivex.disposables.Disposable

import okhttp3.MediaType
import okhttp3.RequestBody

class ReportPageViewModel(application: Application) : BaseViewModel(application) {


    //总分
    val mTopScore = ObservableField("")

    //副总分
    val mSubTopScore = ObservableField("")

    //总分颜色
    val mScoreColor = ObservableInt()

    //百分比
    val mPercent = ObservableField("")

    //文字解读
    val mScoreDesc = ObservableField("")

    //进度条
    val mPbPercent = ObservableInt()

    //中得分数
    val mMiddleScore = ObservableField("")

    //中得分数描述
    val mMiddleScoreDesc = ObservableField("")

    //总题
    val mTotal = ObservableField("")

    //正确率
    val mRate = ObservableField("")

    //用时
    val mTime = ObservableField("")

    // 控制中高考的分数/分值是否展示
    val isDisplayHighSchoolScore = ObservableField(1)

    // 等级
    val mIsCDegree = ObservableBoolean(false)
    /**
     * Starts false like mIsCDegree and mIsADegree; the three flags are independent, and nothing
     * here keeps them exclusive.
     */
    val mIsBDegree = ObservableBoolean(false)
    val mIsADegree = ObservableBoolean(false)

    //学习分数
    val mPgScore = ObservableInt(0)

    /**
     * type and knowledgeId may be null and go into the map as they are. Whether a null key appears
     * in the JSON depends on GsonUtils.mapToJson.
     */
    fun loadData(type: Int?, knowledgeId: String?, resultCallBack: ResultCallBack<ReportBean>) {

        val map = mutableMapOf<String, Any?>()
        map["examType"] = type
        map["knowledgeId"] = knowledgeId
        val string = GsonUtils.mapToJson(map)
        val body = RequestBody.create(MediaType.parse("application/json"), string)
        apiServer.reportData(body).compose(RxUtils.rxObserableSchedulerHelper())
            .subscribe(object : BaseObserver<ResponseData<ReportBean>>() {
                override fun onNext(t: ResponseData<ReportBean>) {
                    // Only code 1000 with non-null data succeeds. A 1000 response without data is
                    // reported through onFail with t.message.
                    if (1000 == t.code && t.data != null) {
                        resultCallBack.onSuccess(t.data!!)
                    } else if (10009 == t.code) {
                        // The code itself is passed as text so callers can tell this case apart
                        // from ordinary server messages.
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
     * pageIndex is sent as currentPage and pageNum as numPerPage. For example, pageIndex 2 with
     * pageNum 20 sends currentPage 2 and numPerPage 20, alongside the same examType and
     * knowledgeId filters that loadData uses.
     */
    fun loadCardData(
        pageIndex: Int,
        type: Int?,
        knowledgeId: String?,
        pageNum: Int,
        resultCallBack: ResultCallBack<ReportAnswerCardBean>
    ) {

        val map = mutableMapOf<String, Any?>()
        map["currentPage"] = pageIndex
        map["examType"] = type
        map["knowledgeId"] = knowledgeId
        map["numPerPage"] = pageNum
        val string = GsonUtils.mapToJson(map)


        val body = RequestBody.create(MediaType.parse("application/json"), string)
        apiServer.reportCard(body).compose(RxUtils.rxObserableSchedulerHelper())
            .subscribe(object : BaseObserver<ResponseData<ReportAnswerCardBean>>() {
                override fun onNext(t: ResponseData<ReportAnswerCardBean>) {
                    // Uses the same three-way mapping as loadData, applied to the answer-card
                    // response.
                    if (1000 == t.code && t.data != null) {
                        resultCallBack.onSuccess(t.data!!)
                    } else if (10009 == t.code) {
                        resultCallBack.onFail("10009")
                    } else {
                        resultCallBack.onFail(t.message)
                    }
                }

                // Errors from BaseObserver share the same onFail as server-side failure codes.
                override fun error(msg: String?) {
                    resultCallBack.onFail(msg)
                }

                override fun subscribe(d: Disposable) {
                }
            })
    }
}
