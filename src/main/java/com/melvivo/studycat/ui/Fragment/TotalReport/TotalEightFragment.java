/*
 * Shows a report screen for one account. initData reads the saved token and asks the presenter for
 * the report, and the presenter answers through the TotalReportView callbacks, of which only
 * getToTALEightData does any work. That callback checks the response code with fastjson and maps
 * the same JSON to TotalEightInfo. It then writes the statistics counts and score into the text
 * views and progress ring, and appends the list items to the adapter that initView attached to the
 * RecyclerView. The back button opens MainActivity and finishes the host activity.
 */
package com.melvivo.studycat.ui.Fragment.TotalReport;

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
import com.melvivo.studycat.adapet.TotalEightAdapter;
import com.melvivo.studycat.base.BaseFragment;
import com.melvivo.studycat.bean.StatisticsBean;
import com.melvivo.studycat.bean.TotalEightInfo;
import com.melvivo.studycat.presenter.TotalReportPresenter;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.view.TotalReportView;
import com.melvivo.studycat.widght.CircleProgressAtlasView;

import java.util.ArrayList;
import java.util.List;

public class TotalEightFragment extends BaseFragment<TotalReportView, TotalReportPresenter> implements TotalReportView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_shulian)
    TextView tvShulian;

    @BindView(R.id.tv_jiben)
    TextView tvJiben;
    @BindView(R.id.sum1)
    LinearLayout sum1;

    @BindView(R.id.tv_wei)
    TextView tvWei;
    @BindView(R.id.tv_weijiesuo)
    TextView tvWeijiesuo;
    @BindView(R.id.progress)
    CircleProgressAtlasView progress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;

    @BindView(R.id.recycler_total_eight)
    RecyclerView mrecyclerTotaleight;
    /**
     * Read once in initData and passed to the presenter with the request path.
     */
    private String mtoken;
    /**
     * Handed to the adapter when it is built in initView, and cleared on each response whose code
     * is 1000.
     */
    private ArrayList<TotalEightInfo.DataBean.ListBean> mList;
    private TotalEightAdapter mAdapet;

    @Override
    protected TotalReportPresenter initPresenter() {
        return new TotalReportPresenter();
    }

    @Override
    protected void initData() {
        // Falls back to an empty string when no token was saved, so the request still goes out.
        mtoken = (String) SpUtil.getParam("token", "");
        mPresenter.setToTALEight("api/business/userReportAtlas/getUserReportMotifList", mtoken);

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // MainActivity is started before the host activity is finished, so the user lands
                // there rather than on whatever was below this screen.
                ActivityUtils.startActivity(MainActivity.class);
                ActivityUtils.finish(getActivity());
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_total_eight;
    }

    @Override
    protected void initView() {
        // getToTALEightData calls mList.clear and mAdapet.addData, so both must be created here
        // before a response arrives.
        mList = new ArrayList<>();

        //设置布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mrecyclerTotaleight.setLayoutManager(linearLayoutManager);
//adapter设置
        mAdapet = new TotalEightAdapter(mList);
        mrecyclerTotaleight.setAdapter(mAdapet);

    }

    @Override
    public void getToTALOneData(String data) {

    }

    @Override
    public void getToTALTwoData(String data) {

    }

    @Override
    public void getToTALThreeData(String data) {

    }

    @Override
    public void getToTALfourData(String data) {

    }

    @Override
    public void getToTALfiveData(String data) {

    }

    @Override
    public void getToTALSixData(String data) {

    }

    @Override
    public void getToTALSevenData(String data) {

    }

    @Override
    public void getToTALEightData(String data) {

        // The JSON is parsed once just to read code, and getInteger returns an Integer that ==
        // unboxes, so a response without a code field raises a NullPointerException here.
        if (JSON.parseObject(data).getInteger("code") == 1000) {

            TotalEightInfo info = GsonUtils.fromJson(data, TotalEightInfo.class);
            // Runs for any response with code 1000, even when the flag check below fails.
            mList.clear();
            // The Gson-mapped object must also report flag true and code 1000 before anything is
            // shown.
            if (info.isFlag() && info.getCode() == 1000) {
                StatisticsBean statistics = info.getData().getStatistics();
                tvTotal.setText("初中数学题型总数为" + statistics.getTotal() + "个");
                // Each count is cast to int, which drops the fraction, so 12.0 shows as 12.
                tvJiben.setText("基本掌握" +(int) statistics.getBaseTotal() + "个");
                tvShulian.setText("熟练掌握" + (int)statistics.getShulianTotal() + "个");
                tvWei.setText("还未掌握" + (int)statistics.getChaTotal() + "个");
                tvWeijiesuo.setText("还未解锁" + (int)statistics.getNotStartTotal() + "个");
                // The ring and the label both use the truncated score with 500 as the animation
                // argument, so 86.7 is drawn and printed as 86.
                progress.startAnimProgress((int)statistics.getScoreDou(), 500);
                tvProgress.setText((int)statistics.getScoreDou() + "分");
                if (info == null) return;
                // An empty list returns early, leaving the statistics just written on screen and
                // the adapter unchanged.
                if (info.getData().getList().size() <= 0) return;
                List<TotalEightInfo.DataBean.ListBean> list = info.getData().getList();
                mAdapet.addData(list);
            }
        }
    }

    @Override
    public void getToTALtenData(String data) {

    }

    @Override
    public void getToTALnineData(String data) {

    }

    @Override
    public void getSelectGradeData(String data) {

    }

    @Override
    public void getCodeUrlData(String data) {

    }

    @Override
    public void getBaseUrlTokenData(String data) {

    }

    @Override
    public void getBaseUrlData(String data) {
    }

    @Override
    public void getLogData(String data) {

    }

    @Override
    public void getLogtypeData(String data) {

    }

    @Override
    public void getLogtimeData(String data) {

    }

    @Override
    public void getKnowledgepointData(String data) {

    }

    @Override
    public void getSkillInfoData(String data) {

    }

    @Override
    public void getQuestionData(String data) {

    }
}
