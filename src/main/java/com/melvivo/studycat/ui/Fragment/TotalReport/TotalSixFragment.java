/*
 * Builds the sixth report page: the total exam-point count, one count per mastery level, an
 * animated score ring, and a list of exam points. initView prepares the RecyclerView and its
 * adapter, and initData sends the stored token to the presenter. getToTALSixData then fills the
 * labels from the statistics and passes the list items to the adapter. The other TotalReportView
 * callbacks are empty here.
 */
package com.melvivo.studycat.ui.Fragment.TotalReport;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.melvivo.studycat.MainActivity;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.TotalsixAdapter;
import com.melvivo.studycat.base.BaseFragment;
import com.melvivo.studycat.bean.StatisticsBean;
import com.melvivo.studycat.bean.TotalSixInfo;
import com.melvivo.studycat.presenter.TotalReportPresenter;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.view.TotalReportView;
import com.melvivo.studycat.widght.CircleProgressAtlasView;

import java.util.ArrayList;
import java.util.List;

public class TotalSixFragment extends BaseFragment<TotalReportView, TotalReportPresenter> implements TotalReportView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.progress)
    CircleProgressAtlasView progress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.tv_jiben)
    TextView tvJiben;
    @BindView(R.id.tv_shulian)
    TextView tvShulian;
    @BindView(R.id.tv_wei)
    TextView tvWei;
    @BindView(R.id.tv_weijiesuo)
    TextView tvWeijiesuo;
    @BindView(R.id.sum1)
    LinearLayout sum1;
    @BindView(R.id.recycler_total_six)
    RecyclerView mrecyclerTotalSix;
    private String mtoken;
    /**
     * Passed to the adapter in initView and cleared in getToTALSixData before new items are added.
     */
    private List<TotalSixInfo.DataBean.ListBean> mList;
    private TotalsixAdapter mAdapet;

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        int id = view.getId();
        // Back navigation starts the main activity and finishes the host activity, rather than
        // popping the fragment.
        if (id == R.id.iv_back) {
            ActivityUtils.startActivity(MainActivity.class);
            ActivityUtils.finish(getActivity());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_total_six;
    }

    @Override
    protected TotalReportPresenter initPresenter() {
        return new TotalReportPresenter();
    }

    @Override
    protected void initData() {
        // The token defaults to an empty string when none is stored, and it is sent as-is with the
        // exam-points request.
        mtoken = (String) SpUtil.getParam("token", "");
        mPresenter.setToTALSix("api/business/userReportAtlas/getReportExaminationPointsListByUserId",mtoken);
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        // A vertical linear layout shows one exam point per row.
        LinearLayoutManager llIngredients = new LinearLayoutManager(getActivity());
        mrecyclerTotalSix.setLayoutManager(llIngredients);
        mAdapet = new TotalsixAdapter(mList);
        mrecyclerTotalSix.setAdapter(mAdapet);
    }

    @Override
    public void getToTALSixData(String date) {
        // The code is read with fastjson before the Gson parse, so only a code of 1000 leads to a
        // full parse.
        int code = JSON.parseObject(date).getInteger("code");
        if (code == 1000) {
            TotalSixInfo totalSixInfo = GsonUtils.fromJson(date, TotalSixInfo.class);
            if (totalSixInfo.isFlag() && totalSixInfo.getCode() == 1000) {
                StatisticsBean statisticsBean = totalSixInfo.getData().getStatistics();
                // Without statistics, the labels and the ring keep their layout defaults, but the
                // list below can still be filled.
                if (statisticsBean != null) {
                   tvTotal.setText("初中数学考点总数为" + statisticsBean.getTotal() + "个");
                   // The mastery counts and the score are cast to int, which truncates, so a score
                   // of 86.7 shows "86分" and the ring animates to 86.
                   tvJiben.setText("基本掌握" + (int)statisticsBean.getBaseTotal() + "个");
                   tvShulian.setText("熟练掌握" + (int)statisticsBean.getShulianTotal() + "个");
                   tvWei.setText("还未掌握" + (int)statisticsBean.getChaTotal() + "个");
                   tvWeijiesuo.setText("还未解锁" + (int)statisticsBean.getNotStartTotal() + "个");
                   // The ring and the text beside it are both fed the same truncated score, which
                   // keeps them in agreement.
                   progress.startAnimProgress((int)statisticsBean.getScoreDou(), 500);
                   tvProgress.setText((int)statisticsBean.getScoreDou() + "分");

                }
                // Only a non-empty list replaces the rows; an empty list leaves the current rows
                // as they are. getData() is dereferenced here even when statistics was null above.
                if (totalSixInfo != null && totalSixInfo.getData().getList().size() > 0) {
                    List<TotalSixInfo.DataBean.ListBean> list = totalSixInfo.getData().getList();
                    Log.e("getToTALSixData", "getToTALSixData: " + list);
                    // The list given to the adapter is cleared before addData, so a repeated
                    // response replaces the rows instead of adding to them.
                    mList.clear();
                    mAdapet.addData(list);
                }
            }
        }
    }

    @Override
    public void getToTALSevenData(String date) {

    }

    @Override
    public void getQuestionData(String date) {

    }

    @Override
    public void getSkillInfoData(String topicid) {

    }

    @Override
    public void getBaseUrlData(String date) {

    }

    @Override
    public void getBaseUrlTokenData(String date) {

    }

    @Override
    public void getToTALOneData(String date) {

    }

    @Override
    public void getToTALTwoData(String date) {

    }

    @Override
    public void getToTALThreeData(String date) {

    }

    @Override
    public void getToTALfourData(String date) {

    }

    @Override
    public void getToTALfiveData(String date) {

    }

    @Override
    public void getToTALEightData(String date) {

    }

    @Override
    public void getCodeUrlData(String date) {

    }

    @Override
    public void getToTALnineData(String date) {

    }

    @Override
    public void getToTALtenData(String date) {

    }

    @Override
    public void getSelectGradeData(String data) {

    }

    @Override
    public void getLogData(String date) {

    }

    @Override
    public void getLogtimeData(String date) {

    }

    @Override
    public void getLogtypeData(String date) {

    }
    @Override
    public void getKnowledgepointData(String date) {

    }

}
