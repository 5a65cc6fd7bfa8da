/*
 * Shows a radar chart of per-skill scores for the stored user, plus a message naming that user.
 * initData reads the token and username from SpUtil and asks the presenter for the report.
 * getToTALtenData parses the JSON reply into totalTenInfo and sets the message text. refreshView
 * draws the chart from totalTenInfo once; after that, it and hideRadar only toggle visibility. Of
 * the TotalReportView callbacks, only getToTALtenData does anything here.
 */
package com.melvivo.studycat.ui.Fragment.TotalReport;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvivo.studycat.MainActivity;
import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseFragment;
import com.melvivo.studycat.bean.TotalTenInfo;
import com.melvivo.studycat.presenter.TotalReportPresenter;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.view.MyRadar;
import com.melvivo.studycat.view.TotalReportView;

import java.util.ArrayList;
import java.util.List;

public class TotalTenFragment extends BaseFragment<TotalReportView, TotalReportPresenter> implements TotalReportView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.total_radar)
    MyRadar mtotal_radar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    /**
     * Stays true until refreshView has data to draw, so the chart is configured only once; a call
     * made before the reply arrives does not use up the first draw.
     */
    boolean isFirstDraw = true;
    private String mtoken;
    private String mname;
    TotalTenInfo totalTenInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_total_ten;
    }


    @Override
    protected TotalReportPresenter initPresenter() {
        return new TotalReportPresenter();
    }

    @Override
    protected void initData() {
        // Both values default to an empty string when nothing is stored; mname is later inserted
        // into the tv_name text.
        mtoken = (String) SpUtil.getParam("token", "");
        mname = (String) SpUtil.getParam("username", "");

        mPresenter.setToTALten("api/business/userReportAtlas/getReportMathematicalLiteracyById",mtoken);
    }

    @Override
    protected void initView() {

    }

    public void refreshView() {
        if (isFirstDraw) {
            if (totalTenInfo != null) {
                List<TotalTenInfo.DataBean> data = totalTenInfo.getData();
                List titles = new ArrayList();

                List currentScores = new ArrayList();
                List fullScores = new ArrayList();
                List highSchoolScores = new ArrayList();
                // Each series gets the score cast to int plus 20; for example, a current value of
                // 72.9 becomes 72 and then 92, and all three series share the same shift.
                for (int i = 0; i < data.size(); i++) {
                    TotalTenInfo.DataBean dataBean = data.get(i);
                    // Newlines in a key are removed so each title is a single line.
                    titles.add(dataBean.getKey().replace("\n", ""));
                    fullScores.add((int) dataBean.getCurrentFullScore() + 20);
                    highSchoolScores.add((int) dataBean.getCurrentHighSchoolFullScore() + 20);
                    currentScores.add((int) dataBean.getCurrentVaule() + 20);
                }
                // Series are added in the order high-school, full, current, and lineColors below
                // is filled in that same order.
                List ss = new ArrayList();
                ss.add(highSchoolScores);
                ss.add(fullScores);
                ss.add(currentScores);
                List lineColors = new ArrayList();
                // These are color resource ids, not resolved color values.
                lineColors.add(R.color.color_478cf6);
                lineColors.add(R.color.color_10da71);
                lineColors.add(R.color.color_fcc500);

                mtotal_radar.setVisibility(View.VISIBLE);
                // The chart is made visible at once, but its styling and data are applied 200 ms
                // later through a Handler on the calling thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {//显示数据
                        mtotal_radar.setTextBg(R.color.color_EEF0FF);
                        mtotal_radar.setTextColor(R.color.color_333333);
                        mtotal_radar.setLineColors(lineColors);
                        mtotal_radar.setData(ss);
                        mtotal_radar.setTitles(titles);
                    }
                }, 200);
                isFirstDraw = false;
            }
        } else {
            mtotal_radar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * INVISIBLE keeps the chart's layout space; after the first draw, refreshView shows it again
     * without resetting the data.
     */
    public void hideRadar() {
        mtotal_radar.setVisibility(View.INVISIBLE);
    }

    /**
     * Left empty: this screen reacts only to getToTALtenData.
     */
    @Override
    public void getBaseUrlData(String s) {

    }

    @Override
    public void getBaseUrlTokenData(String s) {

    }

    @Override
    public void getSkillInfoData(String s) {

    }

    @Override
    public void getSelectGradeData(String s) {

    }

    @Override
    public void getCodeUrlData(String s) {

    }

    @Override
    public void getLogData(String s) {

    }

    @Override
    public void getLogtimeData(String s) {

    }

    @Override
    public void getLogtypeData(String s) {

    }

    @Override
    public void getKnowledgepointData(String s) {

    }

    @Override
    public void getQuestionData(String s) {

    }

    @Override
    public void getToTALOneData(String s) {

    }

    @Override
    public void getToTALTwoData(String s) {

    }

    @Override
    public void getToTALThreeData(String s) {

    }

    @Override
    public void getToTALfourData(String s) {

    }

    @Override
    public void getToTALfiveData(String s) {

    }

    @Override
    public void getToTALSixData(String s) {

    }

    @Override
    public void getToTALSevenData(String s) {

    }

    @Override
    public void getToTALEightData(String s) {

    }

    @Override
    public void getToTALnineData(String s) {

    }
    /**
     * Reads only the code field first, using fastjson. For code 1000 it maps the full reply with
     * GsonUtils into totalTenInfo, and it sets the message only when the mapped flag is true and
     * the mapped code is also 1000. It does not call refreshView itself.
     */
    @Override
    public void getToTALtenData(String s) {
        JSONObject responseJson = JSON.parseObject(s);
        Integer codes = (Integer) responseJson.getInteger("code");
        responseJson.getString("message");
        if (codes==1000){
            // totalTenInfo is stored even if the flag turns out false, so refreshView may still
            // draw from it.
            totalTenInfo = GsonUtils.fromJson(s, TotalTenInfo.class);
            if (totalTenInfo.isFlag() && totalTenInfo.getCode() == 1000) {
                tv_name.setText("\u5f53\u524d" + mname + "\u7684\u7ec3\u4e60\u91cf\u8f83\u5c11\uff0c\u5904\u5728\u5efa\u7acb\n" +
                        "\u6570\u7406\u7d20\u517b\u7684\u521d\u671f\uff0c\u5b66\u63a2\u732b\u4f1a\u5728\u667a\u80fd\u63a8\n" +
                        "\u9898\u4e2d\uff0c\u6301\u7eed\u63d0\u5347\u4f60\u7684\u5404\u9879\u6570\u7406\u7d20\u517b");

            }
        }
    }


    /**
     * Back returns to MainActivity by starting it and then finishing the host activity.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            ActivityUtils.startActivity(MainActivity.class);
            ActivityUtils.finish(getActivity());
        }
    }

}
