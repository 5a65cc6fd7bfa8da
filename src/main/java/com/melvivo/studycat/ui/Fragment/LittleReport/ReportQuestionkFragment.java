/*
 * Fragment that shows two non-scrolling lists from a LittleReportInfo passed under the "report"
 * argument, this time the motif error and motif right entries. initView sets the red and green
 * headings by whether each list is empty and then attaches one adapter per RecyclerView, each with
 * its own layout manager. Nothing is fetched: the MinePresenter is created but each MineView
 * callback overridden here is empty.
 */
package com.melvivo.studycat.ui.Fragment.LittleReport;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.ReportrMotifGreenAdapter;
import com.melvivo.studycat.adapet.ReportreMotifAdapter;
import com.melvivo.studycat.base.BaseFragment;
import com.melvivo.studycat.bean.LittleReportInfo;
import com.melvivo.studycat.presenter.MinePresenter;
import com.melvivo.studycat.view.MineView;

import java.util.List;

public class ReportQuestionkFragment extends BaseFragment<MineView, MinePresenter> implements MineView {
    private List<LittleReportInfo.DataBean.MotifErrorBean> mlistError;
    private List<LittleReportInfo.DataBean.MotifRightBean> mlistright;
    private ReportreMotifAdapter mreportredAdapter;
    private ReportrMotifGreenAdapter mreportrGreenAdapter;
    @BindView(R.id.recycler_red)
    RecyclerView recyclerRed;
    @BindView(R.id.recycler_green)
    RecyclerView recyclerGreen;
    @BindView(R.id.rv_red)
    TextView rvRed;
    @BindView(R.id.tv_green)
    TextView tvGreen;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_questionk;
    }

    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter();
    }

    @Override
    protected void initView() {
        // getArguments() must not be null; with no "report" both lists stay null, the headings are
        // left as inflated, and the adapters are built with null.
        if (getArguments().getSerializable("report") != null) {
            LittleReportInfo mreport = (LittleReportInfo) getArguments().getSerializable("report");
            // getData() and both motif lists are used without null checks, so the report must
            // carry them for the isEmpty calls below.
            mlistError = mreport.getData().getMotifError();
            mlistright = mreport.getData().getMotifRight();
            // Empty and non-empty lists get different heading wording; rvRed is the heading for
            // the error list, tvGreen for the right list.
            if (mlistright.isEmpty()){
                tvGreen.setText("未诊断出熟练掌握的题型");
            }else {
                tvGreen.setText("诊断已熟练掌握的题型");
            }
            if (mlistError.isEmpty()){
                rvRed.setText("未诊断出存在问题的题型");
            }else {
                rvRed.setText("诊断出未掌握的题型");
            }
        }
        // These two settings, with the non-scrolling layout managers below, keep the lists from
        // handling vertical scroll themselves.
        recyclerRed.setHasFixedSize(true);
        recyclerGreen.setHasFixedSize(true);
        recyclerRed.setNestedScrollingEnabled(false);
        recyclerGreen.setNestedScrollingEnabled(false);
        // Each RecyclerView gets its own manager since one LayoutManager instance cannot serve two
        // RecyclerViews; this one is for the green list.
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
        // The red list pairs ReportreMotifAdapter with the error entries, the green list
        // ReportrMotifGreenAdapter with the right entries.
        recyclerRed.setLayoutManager(layoutManager);
        mreportredAdapter=new ReportreMotifAdapter(mlistError);
        recyclerRed.setAdapter(mreportredAdapter);
        recyclerGreen.setLayoutManager(linearLayoutManager);
        mreportrGreenAdapter=new ReportrMotifGreenAdapter(mlistright);
        recyclerGreen.setAdapter(mreportrGreenAdapter);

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
