/*
 * Callbacks that hand a screen its loaded course list, course prices, course update result and
 * WeChat Pay order data, on top of BaseMvpView's contract.
 */
package com.melvivo.studycat.view

import com.melvivo.studycat.base.BaseMvpView
import com.melvivo.studycat.bean.AllCourseInfo
import com.melvivo.studycat.bean.UpdateCourse
import com.melvivo.studycat.bean.WechatPayBean
import com.melvivo.studycat.model.CoursePriceModel

interface AllCourseOptView : BaseMvpView {

    fun courseList(courses: AllCourseInfo)

    fun priceList(prices: CoursePriceModel)

    fun updateCourse(updateCourse: UpdateCourse)


    fun getWechatPayData(wechatPayBean: WechatPayBean)


}
