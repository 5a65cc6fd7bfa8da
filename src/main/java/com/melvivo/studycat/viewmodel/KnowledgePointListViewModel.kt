/*
 * Loads knowledge point, method and question type lists, plus one page of chart data, with each
 * call reporting through a ResultCallBack. Unlike the other view models here, it extends
 * AndroidViewModel directly and gets its apiServer from the Http2Utils singleton at construction.
 * loadData chooses one of the three list loaders by a numeric type. Each loader, and
 * loadChartData, subscribes with the RxUtils scheduling transformer and a BaseObserver that maps
 * the reply code to onSuccess or onFail.
 */
package com.melvivo.studycat.viewmodel

import androidx.lifecycle.AndroidViewModel

import com.melvivo.studycat.base.BaseApp
import com.melvivo.studycat.bean.ChartBean
import com.melvivo.studycat.bean.KnowledgeListBean
import com.melvivo.studycat.bean.ResponseData
import com.melvivo.studycat.net.BaseApiserver
import com.melvivo.studycat.net.BaseObserver
import com.melvivo.studycat.net.Http2Utils
import com.melvivo.studycat.net.ResultCallBack
import com.melvivo.studycat.net.RxUtils
import com.melvivo.studycat.util.GsonUtils

import io.reactivex.disposables.Disposable

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 知识点/方法/题型列表
 * */
class KnowledgePointListViewModel(baseApp: BaseApp) : AndroidViewModel(baseApp) {
    /**
     * Set once in init from Http2Utils and never reassigned, so every call on this instance uses
     * the same api server reference.
     */
    val apiServer: BaseApiserver

    init {
        apiServer = Http2Utils.getInstance().getApiserver()
    }

    /**
     * type 1:知识点 2:方法 3:题型，其他按知识点加载
     */
    fun loadData(type: Int, resultCallBack: ResultCallBack<KnowledgeListBean>) {
        // Any type other than 2 or 3 loads knowledge points, so 1, 0 and 7 all end in
        // loadKnowledgeListData. All three lists share the KnowledgeListBean result type.
        if (1 == type) {
            loadKnowledgeListData(resultCallBack)
        } else if (2 == type) {
            loadMethodListData(resultCallBack)
        } else if (3 == type) {
            loadQuestData(resultCallBack)
        } else {
            loadKnowledgeListData(resultCallBack)
        }
    }

    /**
     * 加载知识点数据
     */
    fun loadKnowledgeListData(resultCallBack: ResultCallBack<KnowledgeListBean>) {
        // The three list calls take no parameters, unlike loadChartData, which sends a JSON body.
        apiServer.knowledgeList()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(object : BaseObserver<ResponseData<KnowledgeListBean>>() {
                    override fun onNext(response: ResponseData<KnowledgeListBean>) {
                        // Code 1000 with non-null data succeeds and 10009 fails with the literal
                        // "10009". Everything else, including 1000 with null data, fails with
                        // response.message.
                        if (1000 == response.code && response.data != null) {
                            resultCallBack.onSuccess(response.data!!)
                        } else if (10009 == response.code) {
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

    /**
     * 加载方法数据
     */
    fun loadMethodListData(resultCallBack: ResultCallBack<KnowledgeListBean>) {
        // Reached from loadData with type 2. It follows the same flow as loadKnowledgeListData but
        // calls methodList.
        apiServer.methodList()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(object : BaseObserver<ResponseData<KnowledgeListBean>>() {
                    override fun onNext(response: ResponseData<KnowledgeListBean>) {
                        if (1000 == response.code && response.data != null) {
                            resultCallBack.onSuccess(response.data!!)
                        } else if (10009 == response.code) {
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

    /**
     * 加载题型数据
     */
    fun loadQuestData(resultCallBack: ResultCallBack<KnowledgeListBean>) {
        // Reached from loadData with type 3. The question type list is delivered in the same
        // KnowledgeListBean shape as the other two lists.
        apiServer.questTypeList()
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(object : BaseObserver<ResponseData<KnowledgeListBean>>() {
                    override fun onNext(response: ResponseData<KnowledgeListBean>) {
                        if (1000 == response.code && response.data != null) {
                            resultCallBack.onSuccess(response.data!!)
                        } else if (10009 == response.code) {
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

    /**
     * 加载图表数据，type 作为 chartType，取第一页 20 条
     */
    fun loadChartData(type: Int, resultCallBack: ResultCallBack<ChartBean>) {
        // The chart type and a fixed first page of 20 rows make up the whole request. For example,
        // type 2 sends chartType 2, currentPage 1 and numPerPage 20, and this method offers no way
        // to ask for later pages.
        val paramsMap = HashMap<String, Any>()
        paramsMap.put("chartType", type)
        paramsMap.put("currentPage", 1)
        paramsMap.put("numPerPage", 20)
        val json = GsonUtils.mapToJson(paramsMap)
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), json)
        apiServer.chartData(body)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(object : BaseObserver<ResponseData<ChartBean>>() {
                    // A null chart payload under code 1000 reaches onFail, not onSuccess, matching
                    // the list calls.
                    override fun onNext(response: ResponseData<ChartBean>) {
                        if (1000 == response.code && response.data != null) {
                            resultCallBack.onSuccess(response.data!!)
                        } else if (10009 == response.code) {
                            resultCallBack.onFail("10009")
                        } else {
                            resultCallBack.onFail(response.message)
                        }
                    }

                    // Errors that BaseObserver reports as a message go to onFail unchanged.
                    override fun error(msg: String) {
                        resultCallBack.onFail(msg)
                    }

                    override fun subscribe(d: Disposable) {

                    }
                })
    }

}
