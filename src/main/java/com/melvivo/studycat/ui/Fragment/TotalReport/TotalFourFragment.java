/*
 * Shows a fragment with the user's overall mastery of math problem-solving skills, fetched from a
 * report endpoint. initView builds the RecyclerView and its adapter around mList, and initData
 * reads the saved token and asks TotalReportPresenter for the skill list. The answer comes back
 * through getToTALfourData, which fills the count labels, the score ring and the list. The rest of
 * the TotalReportView callbacks do nothing here. The back arrow returns to MainActivity.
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
import com.alibaba.fastjson.JSONObject;
import com.melvivo.studycat.MainActivity;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.TotalfourAdapter;
import com.melvivo.studycat.base.BaseFragment;
import com.melvivo.studycat.bean.StatisticsBean;
import com.melvivo.studycat.bean.TotalFourInfo;
import com.melvivo.studycat.presenter.TotalReportPresenter;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.view.TotalReportView;
import com.melvivo.studycat.widght.CircleProgressAtlasView;

import java.util.ArrayList;
import java.util.List;

public class TotalFourFragment extends BaseFragment<TotalReportView, TotalReportPresenter> implements TotalReportView {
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
    @BindView(R.id.recycler_totalfour)
    RecyclerView mrecyclerTotalfour;
    /**
     * Session token read from SpUtil when data is first loaded, then passed to the presenter with
     * the request.
     */
    private String mtoken;
    private TotalfourAdapter mAdapet;
    /**
     * Backing list handed to TotalfourAdapter in initView. It must exist before getToTALfourData
     * runs, because that callback clears it.
     */
    private ArrayList<TotalFourInfo.DataBean.ListBean> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_total_four;
    }

    @Override
    protected TotalReportPresenter initPresenter() {
        return new TotalReportPresenter();
    }

    @Override
    protected void initView() {
        // The list and adapter are created here, so getToTALfourData depends on this running
        // before a response arrives.
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        mrecyclerTotalfour.setLayoutManager(manager);
        mAdapet = new TotalfourAdapter(mList);
        mrecyclerTotalfour.setAdapter(mAdapet);
    }

    @Override
    protected void initData() {
        // Falls back to an empty string when no token has been saved, and the request is still
        // sent with it.
        mtoken = (String) SpUtil.getParam("token", "");
        Log.e("iniData", "iniData");
        // Starts the skill-list request. The result is delivered to getToTALfourData, not returned
        // here.
        mPresenter.setToTALfour("api/business/userReportAtlas/getReportProblemsSkillList", mtoken);
    }

    @Override
    public void getBaseUrlTokenData(String data) {

    }

    @Override
    public void getBaseUrlData(String data) {

    }

    @Override
    public void getCodeUrlData(String data) {

    }

    @Override
    public void getLogtimeData(String data) {

    }

    @Override
    public void getLogtypeData(String data) {

    }

    @Override
    public void getSkillInfoData(String data) {

    }

    @Override
    public void getToTALOneData(String data) {

    }

    @Override
    public void getToTALTwoData(String data) {

    }

    @Override
    public void getToTALfourData(String data) {
        // The raw JSON is parsed once just to read the code, before the full Gson mapping into
        // TotalFourInfo.
        JSONObject data1 = JSON.parseObject(data);
        Integer code = data1.getInteger("code");
        String message = data1.getString("message");
        // Any code other than 1000 leaves every label and the list as they were.
        if (code == 1000) {
            //json转bean
            TotalFourInfo totalFourInfo = GsonUtils.fromJson(data, TotalFourInfo.class);
            //逻辑判断
            if (totalFourInfo.isFlag() && totalFourInfo.getCode() == 1000 && totalFourInfo != null && totalFourInfo.getData().getList().size() > 0) {
                // Reached only when the flag is set, the code is 1000 again and the list has at
                // least one row. An empty list leaves the previous header and rows on screen.
                List<TotalFourInfo.DataBean.ListBean> list = totalFourInfo.getData().getList();
                StatisticsBean statistics = totalFourInfo.getData().getStatistics();
                // The header shows the total as returned. The mastery counts below are cast with
                // (int), which truncates toward zero: a value of 12.7 would read as 12.
                tvTotal.setText("初中数学解题技巧总数为" + statistics.getTotal() + "个");
                tvJiben.setText("基本掌握" + (int) statistics.getBaseTotal() + "个");
                tvShulian.setText("熟练掌握" + (int) statistics.getShulianTotal() + "个");
                tvWei.setText("还未掌握" + (int) statistics.getChaTotal() + "个");
                tvWeijiesuo.setText("还未解锁" + (int) statistics.getNotStartTotal() + "个");
                // The ring and the score label use the same truncated score, so a score of 87.6
                // shows as 87 in both.
                progress.startAnimProgress((int) statistics.getScoreDou(), 500);
                tvProgress.setText((int) statistics.getScoreDou() + "分");


                // The old rows are cleared before the new ones are added, so a repeated response
                // replaces the list instead of appending to it.
                mList.clear();
                mAdapet.addData(list);
            }
        }

    }

    @Override
    public void getToTALfiveData(String data) {

    }

    @Override
    public void getToTALnineData(String data) {

    }

    @Override
    public void getToTALtenData(String data) {

    }

    @Override
    public void getSelectGradeData(String data) {

    }

    @Override
    public void getKnowledgepointData(String data) {

    }

    @Override
    public void getQuestionData(String data) {

    }

    @Override
    public void getLogData(String data) {

    }

    @Override
    public void getToTALThreeData(String data) {

    }

    @Override
    public void getToTALSixData(String data) {

    }

    @Override
    public void getToTALSevenData(String data) {

    }

    @Override
    public void getToTALEightData(String data) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Checks the id even though only iv_back is bound, then opens MainActivity and finishes
        // the current host activity.
        if (view.getId() == R.id.iv_back) {
            ActivityUtils.startActivity(MainActivity.class);
            ActivityUtils.finish(getActivity());
        }

    }
}
