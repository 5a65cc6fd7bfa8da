/*
 * Screen fragment that inflates the fragment_complex_be layout and pairs itself with a new
 * MinePresenter through BaseFragment; every MineView callback it overrides has an empty body, so
 * any result the presenter delivers here is dropped without changing the screen.
 */
package com.melvivo.studycat.ui.Fragment.Complex;

import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseFragment;
import com.melvivo.studycat.presenter.MinePresenter;
import com.melvivo.studycat.view.MineView;

public class ComplexBeFragment extends BaseFragment<MineView, MinePresenter> implements MineView {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_complex_be;
    }

    /**
     * Each call returns a new instance, so this fragment does not share its presenter object with
     * the other fragments that build their own MinePresenter.
     */
    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter();
    }

    @Override
    public void getSelectChapterData(String data) {

    }

    @Override
    public void getStudyData(String data) {

    }

    @Override
    public void getMyAtlasData(String data) {

    }

    @Override
    public void getLittleReportData(String data) {

    }

    @Override
    public void getFeedbackPopData(String data) {

    }

    @Override
    public void getCopleGraspData(String data) {

    }

    @Override
    public void getAnalysisData(String data) {

    }

    @Override
    public void getMyReportData(String data) {

    }

    @Override
    public void getCopleBeData(String data) {

    }

    @Override
    public void getCopleNewData(String data) {

    }

    @Override
    public void getBaseUrlData(String data) {

    }

    @Override
    public void getfeedbackData(String data) {

    }

    @Override
    public void getVipTimeAndUrl(String data) {

    }

    @Override
    public void logout(String data) {

    }

    @Override
    public void noNet() {

    }

}
