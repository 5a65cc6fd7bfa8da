/*
 * Shows the fragment_study_cat layout backed by an EmptyPresenter. Every EmptyView callback here
 * has an empty body and ignores its json argument, so nothing the presenter delivers changes the
 * screen.
 */
package com.melvivo.studycat.ui.Fragment;

import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseFragment;
import com.melvivo.studycat.presenter.EmptyPresenter;
import com.melvivo.studycat.view.EmptyView;

public class StudyCatFragment extends BaseFragment<EmptyView, EmptyPresenter> implements EmptyView{

    @Override
    protected EmptyPresenter initPresenter() {
        return new EmptyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_study_cat;
    }


    /**
     * Like each callback below, this ignores json; showing data here would mean adding code to the
     * matching method.
     */
    @Override
    public void getBaseUrlData(String json) {

    }

    @Override
    public void getHotData(String json) {

    }

    @Override
    public void getRefiningData(String json) {

    }

    @Override
    public void getAtlasData(String json) {

    }

    @Override
    public void getMyAtlasData(String json) {

    }

    @Override
    public void getUserInfoByToken(String json) {

    }

    @Override
    public void getVerifyCodeUrlData(String json) {

    }

    @Override
    public void getCodeUrlData(String json) {

    }

    @Override
    public void getBaseUrlTokenData(String json) {

    }

    @Override
    public void getUpNameUrlData(String json) {

    }

    @Override
    public void getMaxUserEdition(String json) {

    }

    @Override
    public void getBannerData(String json) {

    }

    @Override
    public void getOneLoginData(String json) {

    }

    @Override
    public void getSelectGradeData(String json) {

    }

    @Override
    public void getSelectChapterData(String json) {

    }

    @Override
    public void getMyReportData(String json) {

    }
}
