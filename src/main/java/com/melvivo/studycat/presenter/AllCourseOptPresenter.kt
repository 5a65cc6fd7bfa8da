/*
 * Connects AllCourseOptView to AllCourseOptModel for loading prices, switching the current course
 * and submitting an order. mCourseModel stays null until initModel runs, and before that every
 * request is silently skipped through the safe call. A non-null result goes to the matching view
 * method. Any failure stops LoadingUtils, and a "10009" failure first notifies mAccountListener.
 */
package com.melvivo.studycat.presenter

import com.melvivo.studycat.base.BasePresenter
import com.melvivo.studycat.bean.UpdateCourse
import com.melvivo.studycat.bean.WechatPayBean
import com.melvivo.studycat.model.AllCourseOptModel
import com.melvivo.studycat.model.CoursePriceModel
import com.melvivo.studycat.net.ResultCallBack
import com.melvivo.studycat.util.LoadingUtils
import com.melvivo.studycat.view.AllCourseOptView

class AllCourseOptPresenter : BasePresenter<AllCourseOptView>() {
    private var mCourseModel: AllCourseOptModel? = null
    /**
     * Set from outside. If it is left null, an expired login only stops the loading indicator.
     */
    var mAccountListener: AccountQuitListener? = null

    override fun initModel() {
        mCourseModel = AllCourseOptModel()
        // Registers the model in the inherited mModels list as well as keeping a typed reference
        // for the calls below.
        mModels.add(mCourseModel)
    }

    /***
     * 获取课程价格列表
     */
    fun loadPriceList(courseId: String, versionId: String) {
        mCourseModel?.getPriceList(courseId, versionId, object : ResultCallBack<CoursePriceModel> {
            override fun onSuccess(bean: CoursePriceModel?) {
                // A null bean is dropped without any view call, and LoadingUtils is not stopped on
                // this success path.
                if (bean != null) {
                    mMvpView?.priceList(bean)
                }
            }

            override fun onFail(msg: String?) {
                if ("10009" == msg) {
                    mAccountListener?.accountQuit()
                }
                LoadingUtils.stop()
            }

        })
    }

    /***
     * 更新当前课程信息
     */
    fun updateCourse(tempCourseId: String, tempVersionId: String) {
        mCourseModel?.updateCourse(tempCourseId, tempVersionId, object : ResultCallBack<UpdateCourse> {
            override fun onSuccess(bean: UpdateCourse?) {
                if (bean != null) {
                    mMvpView?.updateCourse(bean)
                }
            }

            override fun onFail(msg: String?) {
                if ("10009" == msg) {
                    mAccountListener?.accountQuit()
                }
                LoadingUtils.stop()
            }

        })
    }

    /***
     * 提交订单
     */
    fun submitOrder(currentCourseId: String, currentVersionId: String, currentProductId: String) {
        mCourseModel?.submitOrder(currentCourseId, currentVersionId, currentProductId, object : ResultCallBack<WechatPayBean> {
            override fun onSuccess(bean: WechatPayBean?) {
                if (bean != null) {
                    mMvpView?.getWechatPayData(bean)
                }
            }

            override fun onFail(msg: String?) {
                if ("10009" == msg) {
                    mAccountListener?.accountQuit()
                }
                LoadingUtils.stop()
            }

        })
    }

    /**
     * Implemented by whoever must react when the server reports code 10009 for any of the three
     * requests.
     */
    interface AccountQuitListener {
        fun accountQuit()
    }
}
