/*
 * Loads the home screen's course list, explore content and recommend content, and switches the
 * current course, each through one network call that ends in a ResultCallBack. Each request method
 * builds its JSON body from the ids passed in rather than from stored preferences. It sends the
 * body through the shared apiServer with the RxUtils scheduling transformer and folds the server's
 * code into onSuccess or onFail. loadCourseData differs: it receives the raw response string and
 * hands that whole string on success, not an unwrapped data object. The observable fields hold
 * binding state for the course name and the recommend section.
 */
package com.melvivo.studycat.viewmodel

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.alibaba.fastjson.JSON

import com.melvivo.studycat.bean.HomeExploreBean
import com.melvivo.studycat.bean.HomeRecommendBean
import com.melvivo.studycat.bean.ResponseData
import com.melvivo.studycat.bean.UpdateCourse
import com.melvivo.studycat.net.BaseObserver
import com.melvivo.studycat.net.ResultCallBack
import com.melvivo.studycat.net.RxUtils
import com.melvivo.studycat.util.GsonUtils

import io.reactivex.disposables.Disposable

import okhttp3.MediaType
import okhttp3.RequestBody

class HomeViewModel(application: Application) : BaseViewModel(application) {
    /**
     *课程信息
     */
    val mCourseName = ObservableField<String>("")

    val mRecommendDesc = ObservableField<String>("")
    //推荐内容是否完成、成功、为空的状态
    val mIsRecommendComplete = ObservableBoolean(false)
    val mIsRecommendSuc = ObservableBoolean(false)
    val mIsRecommendEmpty = ObservableBoolean(true)

    /**
     * 加载全部课程信息
     */
    fun loadCourseData(resultCallBack: ResultCallBack<String>) {
        // The reply arrives as a plain String, so its code and message are read with fastjson
        // instead of through ResponseData.
        apiServer.allCourse
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(object : BaseObserver<String>() {
                    override fun onNext(response: String) {
                        val jsonObject = JSON.parseObject(response)
                        val code = jsonObject.getInteger("code")
                        val msg = jsonObject.getString("message")
                        // A missing code field gives null, which skips both numbered branches and
                        // reports the message as a failure. On code 1000 the caller receives the
                        // full JSON text, not just its data part.
                        if (code != null && 1000 == code) {
                            resultCallBack.onSuccess(response)
                        } else if (code != null && 10009 == code) {
                            // 10009 becomes the literal "10009" rather than the server message, so
                            // callers can single this code out.
                            resultCallBack.onFail("10009")
                        } else {
                            resultCallBack.onFail(msg)
                        }

                    }

                    // Errors that BaseObserver reports as a message reach the caller through the
                    // same onFail path as server codes.
                    override fun error(msg: String) {
                        resultCallBack.onFail(msg)
                    }

                    override fun subscribe(d: Disposable) {

                    }
                })
    }

    /**
        加载学习练习主页面内容-探索
     */
    fun loadExploreData(courseId: String, versionId: String, stageId: String,
                        resultCallBack: ResultCallBack<HomeExploreBean>) {
        // Explore and recommend send the same three keys, so one course selection yields both
        // parts of the home page.
        val paramsMap = HashMap<String, Any>()
        paramsMap.put("coursesId", courseId)
        paramsMap.put("coursesVersionId", versionId)
        paramsMap.put("coursesVersionStageId", stageId)
        val json = GsonUtils.mapToJson(paramsMap)
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), json)
        apiServer.homeExploreData(body)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(object : BaseObserver<ResponseData<HomeExploreBean>>() {
                    override fun onNext(response: ResponseData<HomeExploreBean>) {
                        // Code 1000 with null data is treated as a failure carrying
                        // response.message, so onSuccess never receives null.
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
        加载学习练习主页面内容-推荐
     */
    fun loadRecommendData(courseId: String, versionId: String, stageId: String,
                        resultCallBack: ResultCallBack<HomeRecommendBean>) {
        val paramsMap = HashMap<String, Any>()
        paramsMap.put("coursesId", courseId)
        paramsMap.put("coursesVersionId", versionId)
        paramsMap.put("coursesVersionStageId", stageId)
        val json = GsonUtils.mapToJson(paramsMap)
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), json)
        apiServer.homeRecommendData(body)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(object : BaseObserver<ResponseData<HomeRecommendBean>>() {
                    override fun onNext(response: ResponseData<HomeRecommendBean>) {
                        // Same mapping as the explore call: 1000 with data succeeds, 10009 fails
                        // with "10009", and any other code fails with the server message.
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
        加载切换课程数据
     */
    fun updateCourseInfo(eduId: String, courseId: String, versionId: String, stageId: String,
                          resultCallBack: ResultCallBack<UpdateCourse>) {
        // Unlike the explore and recommend bodies, this one sends the stage under plain stageId
        // and adds eduStageId taken from eduId.
        val paramsMap = HashMap<String, Any>()
        paramsMap.put("eduStageId", eduId)
        paramsMap.put("coursesId", courseId)
        paramsMap.put("coursesVersionId", versionId)
        paramsMap.put("stageId", stageId)
        val json = GsonUtils.mapToJson(paramsMap)
        val body: RequestBody = RequestBody.create(MediaType.parse("application/json"), json)
        apiServer.updateCurrentCourse(body)
                .compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(object : BaseObserver<ResponseData<UpdateCourse>>() {
                    override fun onNext(response: ResponseData<UpdateCourse>) {
                        // Success here hands back an UpdateCourse. A reply with code 1000 but no
                        // data is still reported through onFail with response.message.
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
}
