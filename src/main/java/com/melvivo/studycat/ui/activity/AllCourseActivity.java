/*
 * Screen shell plugged into the generic BaseActivity model-view-presenter setup: it supplies an
 * AllCourseOptPresenter and the activity_all_course layout, and both initialisation hooks only
 * defer to the base class. The callbacks for payment data, course updates, the course list, the
 * price list and clicks all have empty bodies, so any result the presenter delivers here is
 * dropped.
 */
package com.melvivo.studycat.ui.activity;

import android.view.View;

import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.AllCourseInfo;
import com.melvivo.studycat.bean.UpdateCourse;
import com.melvivo.studycat.bean.WechatPayBean;
import com.melvivo.studycat.model.CoursePriceModel;
import com.melvivo.studycat.presenter.AllCourseOptPresenter;
import com.melvivo.studycat.view.AllCourseOptView;

public class AllCourseActivity extends BaseActivity<AllCourseOptView, AllCourseOptPresenter> implements AllCourseOptView, View.OnClickListener {

    @Override
    protected void initView() {
        super.initView();

    }

    @Override
    protected AllCourseOptPresenter initPresenter() {
        return new AllCourseOptPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_course;
    }


    @Override
    public void onClick(View v) {

    }


    @Override
    public void getWechatPayData(WechatPayBean wechatPayBean) {

    }

    @Override
    public void updateCourse(UpdateCourse updateCourse) {

    }

    @Override
    public void courseList(AllCourseInfo prices) {

    }

    @Override
    public void priceList(CoursePriceModel prices) {

    }
}
