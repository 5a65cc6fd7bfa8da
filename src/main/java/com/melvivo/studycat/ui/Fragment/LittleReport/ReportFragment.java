/*
 * Fragment that shows two non-scrolling lists from a LittleReportInfo passed under the "report"
 * argument: the red list holds the error examination points and the green list the right ones.
 * initView picks each heading's wording from whether its list is empty, then gives each
 * RecyclerView its own adapter. The presenter is created but every MineView callback overridden
 * here is empty, so nothing loaded later changes the screen.
 */
package com.melvivo.studycat.ui.Fragment.LittleReport;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.ReportrGreenAdapter;
import com.melvivo.studycat.adapet.ReportredAdapter;
import com.melvivo.studycat.base.BaseFragment;
import com.melvivo.studycat.bean.LittleReportInfo;
import com.melvivo.studycat.presenter.MinePresenter;
import com.melvivo.studycat.view.MineView;

import java.util.List;

public class ReportFragment extends BaseFragment<MineView, MinePresenter> implements MineView {
    private List<LittleReportInfo.DataBean.ExaminationPointsErrorBean> mlistError;
    private List<LittleReportInfo.DataBean.ExaminationPointsRightBean> mlistright;
    private ReportredAdapter mreportredAdapter;
    private ReportrGreenAdapter mreportrGreenAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report;
    }

    @BindView(R.id.recycler_red)
    RecyclerView mrecyclerRed;
    @BindView(R.id.recycler_green)
    RecyclerView mrecyclerGreen;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.tv_green)
    TextView tvGreen;


    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initView() {
        // Arguments must be non-null. Without a "report" value both list fields stay null, the
        // headings keep their inflated text, and the adapters below are built with null lists.
        if (getArguments().getSerializable("report") != null) {
            LittleReportInfo  mreport = (LittleReportInfo) getArguments().getSerializable("report");
            // The data object and both lists are used without null checks, so the report must
            // carry them for the isEmpty calls below.
            mlistError = mreport.getData().getExaminationPointsError();
            mlistright = mreport.getData().getExaminationPointsRight();
            // Each heading has one wording for an empty list and another for a non-empty one; the
            // green heading follows the right list and the red heading the error list.
            if (mlistright.isEmpty()){
                tvGreen.setText("未诊断出熟练掌握的考点");
            }else {
                tvGreen.setText("诊断已熟练掌握的考点");
            }
            if (mlistError.isEmpty()){
                tvRed.setText("未诊断出存在问题的考点");
            }else {
                tvRed.setText("诊断出未掌握的考点");
            }


        }
        // Fixed size tells RecyclerView that adapter changes do not resize it; with nested
        // scrolling off and the managers below, these lists do not take vertical scroll.
        mrecyclerRed.setHasFixedSize(true);
        mrecyclerGreen.setHasFixedSize(true);
        mrecyclerRed.setNestedScrollingEnabled(false);
        mrecyclerGreen.setNestedScrollingEnabled(false);
        // Two managers are needed because a LayoutManager can be attached to only one
        // RecyclerView; this one goes to the green list, the next to the red.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager layoutManager=new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mrecyclerRed.setLayoutManager(layoutManager);
        mreportredAdapter=new ReportredAdapter(mlistError);
        mrecyclerRed.setAdapter(mreportredAdapter);
        mrecyclerGreen.setLayoutManager(linearLayoutManager);
        mreportrGreenAdapter=new ReportrGreenAdapter(mlistright);
        mrecyclerGreen.setAdapter(mreportrGreenAdapter);



    }

    /**
     * Empty on purpose of this fragment's flow: all content comes from the arguments read in
     * initView, with no separate loading step.
     */
    @Override
    protected void initData() {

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
}
