/*
 * Shows a user's exam-point mastery summary and a tappable list of exam points. initData reads the
 * saved token and asks the presenter to request the exam-points endpoint. The presenter returns
 * the raw JSON through getAtlasExamSiteUrlData. A code of 1000 fills the summary texts, animates
 * the score ring and appends the list to the adapter. Code 10009 clears the login state and
 * restarts at the login screen, and any other code shows the server message as a toast.
 */
package com.melvivo.studycat.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.AtlasExamSiteAdapter;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.AtlastExamSiteInfo;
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

public class AtlastExamSitectivity extends BaseActivity<AtlastView, AtlastPresenter> implements AtlastView {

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
    @BindView(R.id.recycler_atlas_examsite)
    RecyclerView mrecyclerTotalSix;
    /**
     * Session token read from SpUtil under the key "token" in initData and sent with the
     * exam-points request.
     */
    private String mtoken;
    /**
     * Backing list handed to the adapter in initView, so it must exist before any response
     * arrives.
     */
    private List<AtlastExamSiteInfo.DataBean.ListBean> mList;
    private AtlasExamSiteAdapter mAdapet;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_atlast_exam_sitectivity;
    }


    @Override
    protected AtlastPresenter initPresenter() {
        return new AtlastPresenter();
    }

    @Override
    protected void initData() {
        mtoken = (String) SpUtil.getParam("token", "");
        // The response comes back asynchronously through getAtlasExamSiteUrlData, not as a return
        // value.
        mPresenter.setAtlasExamSiteUrl("api/business/atlas/getExaminationPoints", mtoken);
    }

    @Override
    protected void initView() {
        // From API 23 the content is laid out behind a transparent status bar. The second
        // setSystemUiVisibility call replaces the first call's flags, so the final flags are
        // FULLSCREEN plus LIGHT_STATUS_BAR, which gives dark status icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(AtlastExamSitectivity.this);
        mrecyclerTotalSix.setLayoutManager(manager);
        mAdapet = new AtlasExamSiteAdapter(mList);
        mrecyclerTotalSix.setAdapter(mAdapet);
    }


    @Override
    public void getAtlasExamSiteUrlData(String data) {
        // The code and message are read with fastjson first, so error responses are handled
        // without mapping the whole body to AtlastExamSiteInfo.
        JSONObject object = JSON.parseObject(data);
        Integer codes = object.getInteger("code");
        String messages = object.getString("message");
        if (codes == 1000) {
            // Only on code 1000 is the body fully mapped with Gson. flag must also be true before
            // anything is shown.
            AtlastExamSiteInfo info = GsonUtils.fromJson(data, AtlastExamSiteInfo.class);
            if (info.isFlag() && info.getCode() == 1000) {
                //判断
                //1.判断非空
                //2.判断任务的长度
                if (info != null && info.getData().getList().size() > 0) {
                    List<AtlastExamSiteInfo.DataBean.ListBean> list = info.getData().getList();
                    Log.e("getToTALSixData", "getToTALSixData: " + list);
                    StatisticsBean statistics = info.getData().getStatistics();
                    // Statistics are optional, so a response without them still fills the list and
                    // leaves the summary texts unchanged.
                    if (statistics != null) {
                        tvTotal.setText("初中数学考点总数为" + statistics.getTotal() + "个");
                        // Counts are cast to int, which truncates rather than rounds. For example,
                        // 12.7 is shown as 12.
                        tvJiben.setText("基本掌握" + (int) statistics.getBaseTotal() + "个");
                        tvShulian.setText("熟练掌握" + (int) statistics.getShulianTotal() + "个");
                        tvWei.setText("还未掌握" + (int) statistics.getChaTotal() + "个");
                        tvWeijiesuo.setText("还未解锁" + (int) statistics.getNotStartTotal() + "个");
                        // The same truncated score drives both the ring and the label. For
                        // example, 85.6 animates the ring to 85, with 500 as the second argument,
                        // and tvProgress reads "85分".
                        progress.startAnimProgress((int) statistics.getScoreDou(), 500);
                        tvProgress.setText((int) statistics.getScoreDou() + "分");
                    }
                    // mList is cleared before addData so that repeated responses do not pile up
                    // old rows.
                    mList.clear();
                    mAdapet.addData(list);
                    // The listener is reset on every successful response and indexes into this
                    // response's list. The tapped position therefore picks the matching ListBean.
                    mAdapet.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            AtlastExamSiteInfo.DataBean.ListBean listBean = list.get(position);
                            Bundle bundle = new Bundle();
                            // AtlasExamSiteListActivity receives the exam-point id under "epId"
                            // and its content text under "title".
                            bundle.putString("epId", listBean.getQuExaminationPointsId());
                            bundle.putString("title", listBean.getExaminationPointsContent());
                            ActivityUtils.startActivity(AtlasExamSiteListActivity.class, bundle);
                        }
                    });
                }
            }
        } else if (codes == 10009) {
            // Code 10009 ends the session: the quick-login cache and the stored token are both
            // cleared before the login screen is opened.
            mquickLogin.clearScripCache(AtlastExamSitectivity.this);
            //进行清除SharedPreferences操作
            SpUtil.remove(AtlastExamSitectivity.this, "token");
            Intent intent = new Intent(AtlastExamSitectivity.this, OnekeyLoginActivity.class);
            // 2.用Intent的方法,添加标志位(FLAG_ACTIVITY_CLEAR_TASK)
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

            // 3.再添加标志位(FLAG_ACTIVITY_NEW_TASK),在新的任务栈中开启这个Activity
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            // Any code other than 1000 or 10009 only shows the server message and leaves the
            // screen as it is.
            ToastUtils.showToast(messages);
        }
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only iv_back is bound to this handler. Tapping it closes the screen.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * This screen does not use the remaining AtlastView callbacks, so they are left empty.
     */
    @Override
    public void getAtlasExamSiteByIdUrlData(String data) {

    }

    @Override
    public void getAtlasQuestionByIdUrlData(String data) {

    }

    @Override
    public void getAtlasQuestionUrlData(String data) {

    }


}
