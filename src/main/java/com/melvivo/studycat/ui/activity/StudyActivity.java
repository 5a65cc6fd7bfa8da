/*
 * Shows the study report screen: a list of report rows filled from the presenter's reply, and a
 * bar chart filled from the MyReportInfo passed in the launching intent. initView reads the saved
 * token, styles the status bar, sends the study report request to MinePresenter, then sets up the
 * list and chart. The reply comes back through getStudyData, which appends its entries to the list
 * adapter. Tapping any row opens TotalReportActivity with isFrom set to 1.
 */
package com.melvivo.studycat.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.MyReportdapter;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.DoubleBarEntity;
import com.melvivo.studycat.bean.MyReportInfo;
import com.melvivo.studycat.presenter.MinePresenter;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.view.MineView;
import com.melvivo.studycat.widght.DoubleBarChart;

import java.util.ArrayList;
import java.util.List;

public class StudyActivity extends BaseActivity<MineView, MinePresenter> implements MineView {
    /**
     * Chart entries, one DoubleBarEntity per intent entry. They are built once in initView and
     * handed to mbarchart.setData.
     */
    private List<DoubleBarEntity> list =new ArrayList<>();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_study)
    RecyclerView mrecyclerStudy;
    @BindView(R.id.barchart)
    DoubleBarChart mbarchart;
    private MyReportdapter mAdapet;
    /**
     * Backing list handed to MyReportdapter; it starts empty, and rows arrive later through
     * getStudyData.
     */
    private ArrayList<MyReportInfo.DataBean> mList;
    /**
     * Token read from SpUtil under "token", with "" when none is stored; it is sent with the
     * report request.
     */
    private String mtoken;

    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter();
    }



    @Override
    protected void initData() {

    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        if(view.getId()==R.id.iv_back){
            ActivityUtils.finish(this);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_study;
    }

    @Override
    protected void initView() {
        mtoken = (String) SpUtil.getParam("token", "");
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23. The second setSystemUiVisibility call
        // replaces the first, so the flags that remain are LIGHT_STATUS_BAR and LAYOUT_FULLSCREEN.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // The reply is handled in getStudyData, which writes into mAdapet, created a few lines
        // below.
        mPresenter.setStudy("api/business/studyReport/getStudyReport", mtoken);
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mrecyclerStudy.setLayoutManager(layoutManager);
        mAdapet = new MyReportdapter(mList);
        mrecyclerStudy.setAdapter(mAdapet);
        // Every row opens the same screen whatever its position. isFrom=1 tells
        // TotalReportActivity not to show its loading pop on start.
        mAdapet.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("isFrom",1);
                ActivityUtils.startActivity(TotalReportActivity.class,bundle);
            }
        });
        Intent intent=getIntent();
        // MineFragment passes no MyReportInfo when its list has not arrived; the chart is then left empty.
        MyReportInfo myReportInfo= (MyReportInfo) intent.getSerializableExtra("data");
        List<MyReportInfo.DataBean> data = myReportInfo == null ? null : myReportInfo.getData();
        // A missing or empty list returns here, so setData is never called and the chart keeps no
        // data.
        if (data == null || data.size() < 1) {
            return;
        } else {
            for (int i = 0; i <data.size(); i++) {
                // The unlock total is a string. An empty string is charted as 0; any other value
                // goes through Float.parseFloat, so "12" becomes 12.0f and a non-numeric string
                // throws NumberFormatException.
                if (!data.get(i).getUnlockTotal().isEmpty()) {
                    list.add(new DoubleBarEntity(data.get(i).getRepotName(), data.get(i).getSkilledTotal(),
                            Float.parseFloat(data.get(i).getUnlockTotal())));
                } else {
                    list.add(new DoubleBarEntity(data.get(i).getRepotName(), data.get(i).getSkilledTotal(), 0.0f));
                }
            }
            // Passes the whole entry list with two colours, one per bar series.
            mbarchart.setData(list, Color.parseColor("#0ED5E9"),
                    Color.parseColor("#0190F8"));
        }

    }

    /**
     * Of the MineView callbacks, only getStudyData has a body here; the rest, noNet included, do
     * nothing.
     */
    @Override
    public void getMyReportData(String json) {

    }

    @Override
    public void getCopleBeData(String json) {

    }

    @Override
    public void getCopleNewData(String json) {

    }

    @Override
    public void getMyAtlasData(String json) {

    }

    @Override
    public void getSelectChapterData(String json) {

    }

    @Override
    public void getfeedbackData(String json) {

    }

    @Override
    public void getLittleReportData(String json) {

    }

    @Override
    public void noNet() {

    }

    @Override
    public void getStudyData(String json) {
        // fastjson reads only "code" first; only 1000 goes on to the full Gson parse, which then
        // checks both flag and code again.
        Integer code = JSON.parseObject(json).getInteger("code");
        if (code == 1000) {
            MyReportInfo myReportInfo = GsonUtils.fromJson(json, MyReportInfo.class);
            boolean flag = myReportInfo.isFlag();
            int code1 = myReportInfo.getCode();
            if (flag && code1 == 1000) {
                if (myReportInfo != null) {
                    List<MyReportInfo.DataBean> data = myReportInfo.getData();
                    // Clears the chart entry list; the chart itself is not redrawn here.
                    list.clear();
                    // addData appends after any rows already in the adapter, so a second
                    // successful reply adds its entries again.
                    mAdapet.addData(data);
                }
            }
        }
    }

    @Override
    public void getFeedbackPopData(String json) {

    }

    @Override
    public void logout(String json) {

    }

    @Override
    public void getAnalysisData(String json) {

    }

    @Override
    public void getCopleGraspData(String json) {

    }

    @Override
    public void getBaseUrlData(String json) {

    }

    @Override
    public void getVipTimeAndUrl(String json) {

    }
}
