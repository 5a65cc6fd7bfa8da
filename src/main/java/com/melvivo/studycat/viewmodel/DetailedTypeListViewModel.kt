/*
 * Loads one page of a typed detail list for the course, version and stage saved in SpUtil, and
 * reports the outcome through a ResultCallBack. loadData builds a JSON body and sends it through
 * the shared apiServer with the RxUtils scheduling transformer. A BaseObserver then turns the
 * server's code into onSuccess or onFail.
 */
package com.melvivo.studycat.viewmodel

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.melvivo.studycat.bean.DetailedListBean
import com.melvivo.studycat.bean.ResponseData
import com.melvivo.studycat.net.BaseObserver
import com.melvivo.studycat.net.ResultCallBack
import com.melvivo.studycat.net.RxUtils
import com.melvivo.studycat.util.GsonUtils
import com.melvivo.studycat.util.SpUtil

import io.reactivex.disposables.Disposable

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 明细类型列表
 * */
class DetailedTypeListViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Count texts for binding, all starting as empty strings. loadData never writes them, so
     * whoever receives the callback has to fill them.
     */
    val mTotalNum = ObservableField<String>("")
    val mRemovedNum = ObservableField<String>("")
    val mWaitedRemoveNum = ObservableField<String>("")

    /**
     * Starts false, meaning not empty. Nothing in loadData changes it.
     */
    val mIsEmpty = ObservableBoolean(false)
    /**
     * 加载网络数据
     */
    fun loadData(type: Int, pageIndex: Int, num: Int, resultCallBack: ResultCallBack<DetailedListBean>) {
        // The saved stageId value is sent under the key coursesVersionStageId, so the preference
        // key and the request key differ.
        val coursesId = SpUtil.getParam("coursesId", "") as String
        val coursesVersionId = SpUtil.getParam("coursesVersionId", "") as String
        val stageId = SpUtil.getParam("stageId", "") as String
        val paramsMap = HashMap<String, Any>()
        paramsMap.put("coursesId", coursesId)
        paramsMap.put("coursesVersionId", coursesVersionId)
        paramsMap.put("coursesVersionStageId", stageId)

        // pageIndex, num and type are passed through unchanged, with no range check on this side.
        paramsMap.put("currentPage", pageIndex)
        paramsMap.put("numPerPage", num)
        paramsMap.put("type", type)
        val json = GsonUtils.mapToJson(paramsMap)
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), json)
        apiServer.DetailedList(body)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(object : BaseObserver<ResponseData<DetailedListBean>>() {

                    override fun onNext(response: ResponseData<DetailedListBean>) {
                        // Success needs both code 1000 and non-null data. A 1000 reply with null
                        // data falls through to the last branch and reports response.message as a
                        // failure.
                        if (1000 == response.code && response.data != null) {
                            resultCallBack.onSuccess(response.data!!)
                        } else if (10009 == response.code) {
                            // 10009 is passed on as the literal string "10009" instead of the
                            // server message, so callers can tell this code apart from other
                            // failures.
                            resultCallBack.onFail("10009")
                        } else {
                            resultCallBack.onFail(response.message)
                        }

                    }

                    override fun error(msg: String) {
                        resultCallBack.onFail(msg)
                    }

                    override fun subscribe(d: Disposable) {
                    }
                })
    }


}
