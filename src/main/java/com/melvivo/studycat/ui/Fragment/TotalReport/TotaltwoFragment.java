/*
 * Shows the second report page. initView sets up an empty chapter list in the RecyclerView.
 * initData reads the saved token and requests the knowledge totals. The raw JSON reply arrives in
 * getToTALTwoData, which checks its code, parses it with Gson, fills the five count lines, the
 * score ring and its label from the statistics, and replaces the chapter list. Of the
 * TotalReportView callbacks only page two's is acted on, and the back arrow leaves for
 * MainActivity.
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
import com.melvivo.studycat.adapet.TotaltwoAdapter;
import com.melvivo.studycat.base.BaseFragment;
import com.melvivo.studycat.bean.StatisticsBean;
import com.melvivo.studycat.bean.TotaltwoInfo;
import com.melvivo.studycat.presenter.TotalReportPresenter;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.view.TotalReportView;
import com.melvivo.studycat.widght.CircleProgressAtlasView;

import java.util.ArrayList;
import java.util.List;

/**
 * Report page two: the knowledge-point totals, score ring and the chapter grid.
 */
public class TotaltwoFragment extends BaseFragment<TotalReportView, TotalReportPresenter> implements TotalReportView {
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
    @BindView(R.id.recycler_totaltwo)
    RecyclerView mrecyclerTotaltwo;
    private String mtoken;
    /**
     * Created in initView and handed to the adapter there, so getToTALTwoData depends on initView
     * having run before any reply arrives.
     */
    private List<TotaltwoInfo.DataBean.AtlasMidVoListBean> mList;
    private TotaltwoAdapter mAdapet;

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // The binding routes only iv_back here, so this check always passes for clicks coming
        // through it.
        if (view.getId() == R.id.iv_back) {
            ActivityUtils.startActivity(MainActivity.class);
            // MainActivity is started before the host activity is finished, so the report screen
            // is replaced rather than left on the back stack.
            ActivityUtils.finish(getActivity());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_total_two;
    }

    @Override
    protected TotalReportPresenter initPresenter() {
        return new TotalReportPresenter();
    }

    @Override
    protected void initView() {
        mList = new ArrayList<>();
        mrecyclerTotaltwo.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapet = new TotaltwoAdapter(mList);
        mrecyclerTotaltwo.setAdapter(mAdapet);
    }

    @Override
    protected void initData() {
        // When no token has been saved, the default is an empty string, and the request is sent
        // anyway.
        mtoken = (String) SpUtil.getParam("token", "");
        // This is the only request the page makes, so getToTALTwoData is the only callback below
        // that does anything.
        mPresenter.setToTALTwo("api/business/atlas/getKnowledge", mtoken);
    }

    @Override
    public void getToTALTwoData(String data) {
        // The code is read as a boxed Integer and null-checked before comparing, so a reply
        // without "code" is ignored instead of failing on unboxing. Any reply other than 1000
        // leaves the page unchanged.
        Integer code = JSON.parseObject(data).getInteger("code");
        if (code != null && code == 1000) {
            TotaltwoInfo info = GsonUtils.fromJson(data, TotaltwoInfo.class);
            // A reply with code 1000 is still dropped unless its flag is true and it carries data.
            if (info.isFlag() && info.getData() != null) {
                StatisticsBean statistics = info.getData().getStatistics();
                if (statistics != null) {
                    tvTotal.setText("初中数学知识点总数为" + statistics.getTotal() + "个");
                    // Each (int) cast drops any fraction the getter returns, so 12.0 shows as
                    // "基本掌握12个" rather than "12.0".
                    tvJiben.setText("基本掌握" + (int) statistics.getBaseTotal() + "个");
                    tvShulian.setText("熟练掌握" + (int) statistics.getShulianTotal() + "个");
                    tvWei.setText("还未掌握" + (int) statistics.getChaTotal() + "个");
                    tvWeijiesuo.setText("还未解锁" + (int) statistics.getNotStartTotal() + "个");
                    // The ring animates to the truncated score over the 500 passed here, and the
                    // label below uses the same truncated value. For example, a score of 87.6
                    // gives 87 in both places.
                    progress.startAnimProgress((int) statistics.getScoreDou(), 500);
                    tvProgress.setText((int) statistics.getScoreDou() + "分");
                }
                if (info.getData().getAtlasMidVoList() != null) {
                    // The old chapters are cleared before the new ones are added, so a repeated
                    // reply replaces the grid instead of appending to it. A null chapter list
                    // leaves the previous grid in place.
                    mList.clear();
                    mAdapet.addData(info.getData().getAtlasMidVoList());
                }
            }
        }
    }

    /**
     * This and the callbacks below belong to other report pages on the shared TotalReportView, and
     * this page never requests them.
     */
    @Override
    public void getToTALOneData(String data) {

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

    }

    @Override
    public void getToTALnineData(String data) {

    }

    @Override
    public void getToTALtenData(String data) {

    }

    @Override
    public void getKnowledgepointData(String data) {

    }

    @Override
    public void getQuestionData(String data) {

    }

    @Override
    public void getSkillInfoData(String data) {

    }

    @Override
    public void getLogData(String data) {

    }

    @Override
    public void getCodeUrlData(String data) {

    }

    @Override
    public void getBaseUrlData(String data) {

    }

    @Override
    public void getBaseUrlTokenData(String data) {

    }

    @Override
    public void getSelectGradeData(String data) {

    }

    @Override
    public void getLogtypeData(String data) {

    }

    @Override
    public void getLogtimeData(String data) {

    }
}
