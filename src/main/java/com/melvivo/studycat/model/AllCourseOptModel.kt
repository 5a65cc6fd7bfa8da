/*
 * Wraps four server calls on the shared apiServer: the full course list, a course version's price
 * list, switching the current course, and submitting an order. Each request runs through
 * RxUtils.rxObserableSchedulerHelper and is subscribed with a BaseObserver that turns the response
 * code into a call on the caller's ResultCallBack. Code 1000 is success, code 10009 is passed on
 * as the literal string "10009" so callers can spot an expired login, and any other code forwards
 * the server message. Every subscription's Disposable is handed to addDisposable.
 */
package com.melvivo.studycat.model

import com.alibaba.fastjson.JSON
import com.melvivo.studycat.base.Basemodel
import com.melvivo.studycat.bean.ResponseData
import com.melvivo.studycat.bean.UpdateCourse
import com.melvivo.studycat.bean.WechatPayBean
import com.melvivo.studycat.net.BaseApiserver
import com.melvivo.studycat.net.BaseObserver
import com.melvivo.studycat.net.Http2Utils
import com.melvivo.studycat.net.ResultCallBack
import com.melvivo.studycat.net.RxUtils
import com.melvivo.studycat.util.GsonUtils

import io.reactivex.disposables.Disposable

import okhttp3.MediaType
import okhttp3.RequestBody

class AllCourseOptModel : Basemodel() {
    /**
     * Fetched once per model instance from the Http2Utils singleton and cast, then shared by all
     * four requests.
     */
    val apiServer: BaseApiserver = Http2Utils.getInstance().getApiserver() as BaseApiserver

    fun getAllCourse(resultCallBack: ResultCallBack<String>) {
        // The response arrives as a raw String. It is parsed with fastjson only to read code and
        // message, and the whole unparsed string is what reaches onSuccess, so the caller must
        // parse the data itself.
        apiServer.allCourse.compose(RxUtils.rxObserableSchedulerHelper()).subscribe(object : BaseObserver<String>() {
            override fun onNext(bean: String) {
                val jsonObject = JSON.parseObject(bean)
                val code = jsonObject.getInteger("code")
                val message = jsonObject.getString("message")
                when {
                    // getInteger yields null when the code key is absent. That case falls through
                    // to the else branch and reports message, which may itself be null.
                    code != null && 1000 == code -> {
                        resultCallBack.onSuccess(bean)
                    }
                    // "10009" is a sentinel that the presenter compares against the failure text.
                    // A server message that happened to read "10009" could not be told apart from
                    // it.
                    code != null && 10009 == code -> {
                        // 登录失效
                        resultCallBack.onFail("10009")
                    }
                    else -> resultCallBack.onFail(message)
                }
            }

            // Transport or parse errors reach the same onFail as server-side failures, so the
            // callback cannot distinguish the two.
            override fun error(msg: String?) {
                resultCallBack.onFail(msg)
            }

            override fun subscribe(d: Disposable) {
                addDisposable(d)
            }

        })
    }

    /***
     * 获取课程价格
     */
    fun getPriceList(courseId: String, versionId: String, resultCallBack: ResultCallBack<CoursePriceModel>) {
        // Sends a JSON body of the form {"coursesId": courseId, "coursesVersionId": versionId},
        // whose key names must match what the server expects.
        val map = HashMap<String, Any>()
        map["coursesId"] = courseId
        map["coursesVersionId"] = versionId
        val params = GsonUtils.mapToJson(map)
        val body = RequestBody.create(MediaType.parse("application/json"), params)
        apiServer.getCoursePriceList(body).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(object : BaseObserver<ResponseData<CoursePriceModel?>>() {
                    override fun onNext(t: ResponseData<CoursePriceModel?>) {
                        // Success needs both code 1000 and a non-null data. A 1000 response with
                        // no data falls to the last branch and is reported as a failure carrying
                        // t.message.
                        if (1000 == t.code && t.data != null) {
                            resultCallBack.onSuccess(t.data)
                        } else if (10009 == t.code) {
                            // 登录失效
                            resultCallBack.onFail("10009")
                        } else {
                            resultCallBack.onFail(t.message)
                        }
                    }

                    override fun error(msg: String?) {
                        resultCallBack.onFail(msg)
                    }

                    override fun subscribe(d: Disposable) {
                        addDisposable(d)
                    }

                })
    }

    /***
     * 更新当前课程信息
     */
    fun updateCourse(tempCourseId: String, tempVersionId: String, resultCallBack: ResultCallBack<UpdateCourse>) {
        val map = HashMap<String, Any>()
        map["coursesId"] = tempCourseId
        //设置当前版本id
        map["coursesVersionId"] = tempVersionId
        // Uses the same two-key body as the price request, here naming the course and version to
        // make current.
        val params: String = GsonUtils.mapToJson(map)
        val body = RequestBody.create(
                MediaType.parse("application/json"),
                params
        )
        apiServer.updateCurrentCourse(body).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(object : BaseObserver<ResponseData<UpdateCourse?>>() {
                    override fun onNext(t: ResponseData<UpdateCourse?>) {
                        if (1000 == t.code && t.data != null) {
                            resultCallBack.onSuccess(t.data)
                        } else if (10009 == t.code) {
                            // 登录失效
                            resultCallBack.onFail("10009")
                        } else {
                            resultCallBack.onFail(t.message)
                        }
                    }

                    override fun subscribe(d: Disposable) {
                        addDisposable(d)
                    }

                    override fun error(msg: String?) {
                        resultCallBack.onFail(msg)
                    }
                })
    }

    /***
     * 提交订单
     */
    fun submitOrder(courseId: String, versionId: String, productId: String, resultCallBack: ResultCallBack<WechatPayBean>) {
        // Extends the price-request body with productId, which identifies the chosen price option,
        // for example a CourseTimePrice's productId.
        val map = HashMap<String, Any>()
        map["coursesId"] = courseId
        map["coursesVersionId"] = versionId
        map["productId"] = productId
        val params = GsonUtils.mapToJson(map)
        val body = RequestBody.create(MediaType.parse("application/json"), params)
        apiServer.submitCourseOrder(body).compose(RxUtils.rxObserableSchedulerHelper())
                .subscribe(object : BaseObserver<ResponseData<WechatPayBean?>>() {
                    override fun onNext(t: ResponseData<WechatPayBean?>) {
                        if (1000 == t.code && t.data != null) {
                            // The WechatPayBean in data is handed back unchanged for the caller to
                            // start payment with.
                            resultCallBack.onSuccess(t.data)
                        } else if (10009 == t.code) {
                            // 登录失效
                            resultCallBack.onFail("10009")
                        } else {
                            resultCallBack.onFail(t.message)
                        }
                    }

                    override fun subscribe(d: Disposable) {
                        addDisposable(d)
                    }

                    override fun error(msg: String?) {
                        resultCallBack.onFail(msg)
                    }

                })
    }

}
