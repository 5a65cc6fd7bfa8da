/*
 * On start it reads the stored token and asks TotalReportPresenter for the mathematical-literacy
 * atlas; getToTALtenData parses the reply. A successful reply becomes three index-aligned score
 * series (one per radar line) plus the dimension titles, all handed to the MyRadar view. Code
 * 10009 sends the user back to one-key login. Every other TotalReportView callback is empty here,
 * and the back button only finishes the activity.
 */
package com.melvivo.studycat.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.TotalTenInfo;
import com.melvivo.studycat.presenter.TotalReportPresenter;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.view.MyRadar;
import com.melvivo.studycat.view.TotalReportView;

import java.util.ArrayList;
import java.util.List;

/**
 * Literacy atlas (素养图谱): the mathematical-literacy dimensions on a radar, with the high-school
 * full score, the full score and the current value per dimension.
 */
public class ShitsukeActivity extends BaseActivity<TotalReportView, TotalReportPresenter> implements TotalReportView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.total_radar)
    MyRadar mtotal_radar;

    @Override
    protected TotalReportPresenter initPresenter() {
        return new TotalReportPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shitsuke;
    }

    @Override
    protected void initView() {
        tvTitle.setText("素养图谱");
    }

    @Override
    protected void initData() {
        String mtoken = (String) SpUtil.getParam("token", "");
        // Sends the endpoint path together with the stored token, or an empty string when no token
        // is saved.
        mPresenter.setToTALten("api/business/userReportAtlas/getReportMathematicalLiteracyById", mtoken);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void getToTALtenData(String data) {
        JSONObject object = JSON.parseObject(data);
        Integer code = object.getInteger("code");
        // A null code skips both checks and ends in the last branch, which shows the server
        // message.
        if (code != null && code == 1000) {
            TotalTenInfo info = GsonUtils.fromJson(data, TotalTenInfo.class);
            // If the flag is false or there is no data, the radar is left as laid out and no
            // message is shown.
            if (info.isFlag() && info.getData() != null) {
                List<String> titles = new ArrayList<>();
                List<Integer> highSchoolScores = new ArrayList<>();
                List<Integer> fullScores = new ArrayList<>();
                List<Integer> currentScores = new ArrayList<>();
                for (TotalTenInfo.DataBean dataBean : info.getData()) {
                    // Line breaks inside a dimension key are removed, so each radar title is a
                    // single line.
                    titles.add(dataBean.getKey().replace("\n", ""));
                    // Each score is cast to int, which drops any fraction, and then raised by 20,
                    // the same for all three series. For example, 37.8 becomes 37 + 20 = 57, and 0
                    // becomes 20.
                    highSchoolScores.add((int) dataBean.getCurrentHighSchoolFullScore() + 20);
                    fullScores.add((int) dataBean.getCurrentFullScore() + 20);
                    currentScores.add((int) dataBean.getCurrentVaule() + 20);
                }
                // Entry i of each series belongs to title i. The order in lists (high-school full
                // score, full score, current value) matches the order of lineColors below.
                List<List<Integer>> lists = new ArrayList<>();
                lists.add(highSchoolScores);
                lists.add(fullScores);
                lists.add(currentScores);
                // These are colour resource ids, not colour values.
                List<Integer> lineColors = new ArrayList<>();
                lineColors.add(R.color.color_478cf6);
                lineColors.add(R.color.color_10da71);
                lineColors.add(R.color.color_fcc500);
                mtotal_radar.setLineColors(lineColors);
                mtotal_radar.setData(lists);
                mtotal_radar.setTitles(titles);
            }
        } else if (code != null && code == 10009) {
            // Code 10009 ends the session: the quick-login cache and token are cleared, and the
            // login screen starts in a new task with the old task cleared.
            mquickLogin.clearScripCache(this);
            SpUtil.remove(this, "token");
            Intent intent = new Intent(this, OnekeyLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showToast(object.getString("message"));
        }
    }

    /**
     * Callbacks for the other report requests are left empty; this screen only issues the atlas
     * request.
     */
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

    }

    @Override
    public void getToTALnineData(String data) {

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
