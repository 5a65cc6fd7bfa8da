/*
 * Lists the items returned by "api/business/atlas/geMotif" under a summary of mastery counts and a
 * score ring. Tapping an item opens AtlasQuestionListActivity with that item's motif id. initView
 * builds an empty list backed by mList, and initData sends the request with the stored token.
 * getAtlasQuestionUrlData first reads only the code and message. On code 1000 it parses the full
 * reply with Gson, fills the summary and appends the items. Code 10009 clears the login and goes
 * to the login screen, and any other code shows the message as a toast.
 */
package com.melvivo.studycat.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.AtlasQuestionAdapter;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.AtlasQuestionInfo;
import com.melvivo.studycat.bean.StatisticsBean;
import com.melvivo.studycat.presenter.AtlastPresenter;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.view.AtlastView;
import com.melvivo.studycat.widght.CircleProgressAtlasView;

import java.util.ArrayList;
import java.util.List;

public class AtlasQuestionActivity extends BaseActivity<AtlastView, AtlastPresenter> implements AtlastView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_shulian)
    TextView tvShulian;
    @BindView(R.id.tv_jiben)
    TextView tvJiben;
    @BindView(R.id.tv_wei)
    TextView tvWei;
    @BindView(R.id.tv_weijiesuo)
    TextView tvWeijiesuo;
    @BindView(R.id.progress)
    CircleProgressAtlasView progress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.recycler_total_eight)
    RecyclerView mAtlastQuestionRecyclerView;

    @BindView(R.id.sum1)
    LinearLayout sum1;
    private String mtoken;
    private AtlasQuestionAdapter mAdapet;
    /**
     * This is the same list the adapter was built with, so clearing it empties the adapter's
     * items.
     */
    private ArrayList<AtlasQuestionInfo.DataBean.ListBean> mList;


    @Override
    protected AtlastPresenter initPresenter() {
        return new AtlastPresenter();
    }

    @Override
    public void getAtlasExamSiteUrlData(String data) {

    }

    @Override
    public void getAtlasExamSiteByIdUrlData(String data) {

    }

    /**
     * These AtlastView callbacks belong to requests this screen does not make, so they are left
     * empty.
     */
    @Override
    public void getAtlasQuestionByIdUrlData(String data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_atlas_question;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // The list must exist before the adapter is built on the next lines, because the adapter
        // keeps this instance as its data.
        mList = new ArrayList<>();


        mAtlastQuestionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapet = new AtlasQuestionAdapter(mList);
        mAtlastQuestionRecyclerView.setAdapter(mAdapet);

    }

    @Override
    protected void initData() {
        mtoken = (String) SpUtil.getParam("token", "");
        // This request sends no body, only the endpoint path and the token.
        mPresenter.setAtlasQuestionUrl("api/business/atlas/geMotif", mtoken);

    }

    @Override
    public void getAtlasQuestionUrlData(String data) {
        // Only code and message are taken from the raw JSON here. The typed Gson parse below runs
        // only when the code is 1000.
        JSONObject json = JSON.parseObject(data);
        Integer code = json.getInteger("code");
        String message = json.getString("message");
        if(code==1000){
            AtlasQuestionInfo atlasQuestionInfo = GsonUtils.fromJson(data, AtlasQuestionInfo.class);
            // Emptying the shared list before addData means each reply replaces the rows instead
            // of adding to the previous ones.
            mList.clear();
            if (atlasQuestionInfo.getCode() == 1000) {
                List<AtlasQuestionInfo.DataBean.ListBean> list = atlasQuestionInfo.getData().getList();
                StatisticsBean statisticsBean = atlasQuestionInfo.getData().getStatistics();
                tvTotal.setText("初中数学题型总数为" + statisticsBean.getTotal() + "个");
                tvJiben.setText("基本掌握" + (int) statisticsBean.getBaseTotal() + "个");
                tvShulian.setText("熟练掌握" + (int) statisticsBean.getShulianTotal() + "个");
                tvWei.setText("还未掌握" + (int) statisticsBean.getChaTotal() + "个");
                tvWeijiesuo.setText("还未解锁" + (int) statisticsBean.getNotStartTotal() + "个");
                // The score is truncated once and reused for both the ring and the label. For
                // example, 73.9 shows 73分.
                int score = (int) statisticsBean.getScoreDou();
                progress.startAnimProgress(score, 500);
                tvProgress.setText(score + "分");
                mAdapet.addData(list);
                // The click handler reads from the local list captured here. Its positions match
                // the adapter rows because mList was emptied before addData. Each successful reply
                // installs a fresh handler in place of the last one.
                mAdapet.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        AtlasQuestionInfo.DataBean.ListBean listBean = list.get(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("motifId", listBean.getQuMotifId());
                        ActivityUtils.startActivity(AtlasQuestionListActivity.class,bundle);
                    }
                });
            }
        }else if(code==10009){
            // This follows the same logout path as the exam-point screen: clear the quick-login
            // cache and the token, start login in a cleared new task, and finish.
            mquickLogin.clearScripCache(AtlasQuestionActivity.this);
            SpUtil.remove(AtlasQuestionActivity.this,"token");
            Intent intent = new Intent(AtlasQuestionActivity.this, OnekeyLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }else{
            ToastUtils.showToast(message);
        }
    }

}
