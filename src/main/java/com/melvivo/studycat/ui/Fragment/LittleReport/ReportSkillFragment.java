/*
 * Shows the skill part of a small report. It takes a LittleReportInfo passed in the fragment
 * arguments under "report" and splits it into a problem-skill list and a mastered-skill list. It
 * sets a heading for each list according to whether that list is empty, then shows each list in
 * its own RecyclerView that does not scroll by itself. The MineView callbacks have empty bodies,
 * so nothing the presenter delivers through them changes this screen.
 */
package com.melvivo.studycat.ui.Fragment.LittleReport;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.ReportrSkillGreenAdapter;
import com.melvivo.studycat.adapet.ReportreSkilldAdapter;
import com.melvivo.studycat.base.BaseFragment;
import com.melvivo.studycat.bean.LittleReportInfo;
import com.melvivo.studycat.presenter.MinePresenter;
import com.melvivo.studycat.view.MineView;

import java.util.List;

public class ReportSkillFragment extends BaseFragment<MineView, MinePresenter> implements MineView {
    @BindView(R.id.recycler_red)
    RecyclerView recyclerRed;
    @BindView(R.id.recycler_green)
    RecyclerView recyclerGreen;
    @BindView(R.id.tv_red)
    TextView tvRed;
    @BindView(R.id.tv_green)
    TextView tvGreen;
    /**
     * Adapter for the red list, built over mlistError, which holds the skills the report marks as
     * problems; the green adapter below gets mlistright.
     */
    private ReportreSkilldAdapter mreportredAdapter;
    private ReportrSkillGreenAdapter mreportrGreenAdapter;
    /**
     * Both lists are taken from the report's data object in initView and passed to the adapters
     * there.
     */
    private List<LittleReportInfo.DataBean.ProblemsSkillErrorBean> mlistError;
    private List<LittleReportInfo.DataBean.ProblemsSkillRightBean> mlistright;


    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_skill;
    }

    @Override
    protected void initView() {
        // getArguments() must be non-null here. When the "report" entry is absent, neither heading
        // is set by this method.
        if (getArguments().getSerializable("report") != null) {
            LittleReportInfo reportInfo = (LittleReportInfo) getArguments().getSerializable("report");
            mlistError = reportInfo.getData().getProblemsSkillError();
            mlistright = reportInfo.getData().getProblemsSkillRight();
            // An empty right list gives the "none mastered" heading and a non-empty one gives the
            // "mastered" heading. The error list picks its heading the same way.
            if (mlistright.isEmpty()) {
                tvGreen.setText("未诊断出熟练掌握的解题技巧");
            } else {
                tvGreen.setText("诊断出熟练掌握的解题技巧");
            }
            if (mlistError.isEmpty()) {
                tvRed.setText("未诊断出存在问题的解题技巧");
            } else {
                tvRed.setText("诊断出未掌握的解题技巧");
            }

        }
        // Fixed size tells RecyclerView that adapter changes do not alter its own dimensions, so
        // it can skip a full relayout when items update.
        recyclerRed.setHasFixedSize(true);
        recyclerGreen.setHasFixedSize(true);
        // Nested scrolling is turned off and the layout managers below refuse vertical scrolling,
        // so neither list scrolls on its own.
        recyclerRed.setNestedScrollingEnabled(false);
        recyclerGreen.setNestedScrollingEnabled(false);
        // Two separate managers are needed because a LayoutManager can be attached to only one
        // RecyclerView at a time.
        LinearLayoutManager linearLayoutManagergren = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        LinearLayoutManager linearLayoutManagerred = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerRed.setLayoutManager(linearLayoutManagerred);
        mreportredAdapter = new ReportreSkilldAdapter(mlistError);

        recyclerRed.setAdapter(mreportredAdapter);
        recyclerGreen.setLayoutManager(linearLayoutManagergren);
        mreportrGreenAdapter = new ReportrSkillGreenAdapter(mlistright);
        recyclerGreen.setAdapter(mreportrGreenAdapter);
    }

    @Override
    public void noNet() {

    }

    @Override
    public void getFeedbackPopData(String s) {

    }

    @Override
    public void getCopleBeData(String s) {

    }

    @Override
    public void getCopleNewData(String s) {

    }

    @Override
    public void getCopleGraspData(String s) {

    }

    @Override
    public void getfeedbackData(String s) {

    }

    @Override
    public void getAnalysisData(String s) {

    }

    @Override
    public void getMyAtlasData(String s) {

    }

    @Override
    public void getBaseUrlData(String s) {

    }

    @Override
    public void getMyReportData(String s) {

    }

    @Override
    public void getLittleReportData(String s) {

    }

    @Override
    public void getVipTimeAndUrl(String s) {

    }

    @Override
    public void getStudyData(String s) {

    }

    @Override
    public void logout(String s) {

    }

    @Override
    public void getSelectChapterData(String s) {

    }
}
