/*
 * Builds the seventh report page, which lists a user's weak exam points with a score summary, a
 * mastery breakdown and a ring chart. initData reads the token and user name from stored
 * preferences, asks the presenter for the error-point report, and sets up the list adapter. The
 * presenter answers through getToTALSevenData, which parses the JSON, picks a summary sentence by
 * score band, and fills the list, the four labels and the chart from the same statistics object.
 * The other TotalReportView callbacks are left empty here.
 */
package com.melvivo.studycat.ui.Fragment.TotalReport;

import android.graphics.Color;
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
import com.melvivo.studycat.adapet.TotalsevenAdapter;
import com.melvivo.studycat.base.BaseFragment;
import com.melvivo.studycat.bean.StatisticsBean;
import com.melvivo.studycat.bean.TotalSevenInfo;
import com.melvivo.studycat.presenter.TotalReportPresenter;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.view.TotalReportView;
import com.melvivo.studycat.widght.PieChartView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts both as the view the presenter reports to and as the host of the bound widgets; the mName
 * and mList fields set in initData are read later by the response callback.
 */
public class TotalSevenFragment extends BaseFragment<TotalReportView, TotalReportPresenter> implements TotalReportView {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_shulian)
    TextView tvShulian;
    @BindView(R.id.tv_jiben)
    TextView tvJiben;
    @BindView(R.id.tv_zhangwo)
    TextView tvZhangwo;
    @BindView(R.id.tv_jiesuo)
    TextView tvJiesuo;
    @BindView(R.id.sum1)
    LinearLayout sum1;
    @BindView(R.id.mPieChart)
    PieChartView mPieChart;
    @BindView(R.id.tv_name)
    TextView mtvname;
    @BindView(R.id.tv_content)
    TextView mtvcontent;
    @BindView(R.id.tv_content2)
    TextView mtvcontent2;
    @BindView(R.id.recycler_tatal_seven)
    RecyclerView mrecyclerTatalSeven;
    private String mtoken;
    private String mname;
    /**
     * Handed to the adapter in initData, and it starts empty; rows arrive through addData when the
     * response comes back.
     */
    private ArrayList<TotalSevenInfo.DataBean.ListErrorBean> mList;
    private TotalsevenAdapter mtotalsevenAdapter;

    /**
     * The click handler is bound only to the back button, but it still checks the id before
     * starting the main activity and closing the current one.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            ActivityUtils.startActivity(MainActivity.class);
            ActivityUtils.finish(getActivity());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_total_seven;
    }

    @Override
    protected TotalReportPresenter initPresenter() {
        return new TotalReportPresenter();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Both values default to an empty string when nothing is stored, so the summary sentences
        // then start with an empty name.
        mtoken = (String) SpUtil.getParam("token", "");
        mname = (String) SpUtil.getParam("username", "");
        Log.e("iniData", "iniData");
        // The token travels with the relative endpoint path. The reply comes back through
        // getToTALSevenData, which depends on mname being set just above.
        mPresenter.setToTALSeven("api/business/userReportAtlas/getReportExaminationPointsListByUserIdByError",mtoken);
        mrecyclerTatalSeven.setLayoutManager(new LinearLayoutManager(getContext()));
        mList = new ArrayList<>(  );
        mtotalsevenAdapter = new TotalsevenAdapter(mList);
        mrecyclerTatalSeven.setAdapter(mtotalsevenAdapter);
        // The footer text does not depend on the response, so it is set straight away from the
        // stored name.
        mtvcontent2.setText(mname + "需要进一步加强对以上考点的练习，学探猫会在每日精练中智能推送薄弱考点、高频考点、重难考点的相关习题");
    }


    @Override
    public void getToTALSevenData(String data) {
        // fastjson reads only the code first, so the full Gson parse below runs only for responses
        // whose code is 1000.
        int code = JSON.parseObject(data).getInteger("code");
        if (code == 1000) {
            TotalSevenInfo totalSevenInfo = GsonUtils.fromJson(data, TotalSevenInfo.class);
            // Both the flag and the parsed code must agree before any widget is touched; otherwise
            // the page keeps its layout defaults.
            if (totalSevenInfo.isFlag() && totalSevenInfo.getCode() == 1000) {
                if (totalSevenInfo != null && totalSevenInfo.getData() != null) {
                    List<TotalSevenInfo.DataBean.ListErrorBean> listError = totalSevenInfo.getData().getListError();
                    StatisticsBean statistics = totalSevenInfo.getData().getStatistics();
                    mtvname.setText(mname +"的薄弱考点：");

                    // The score is truncated toward zero, so 79.9 becomes 79 and falls in the
                    // below-80 band. The bands are under 70, 70 to 79, 80 to 89, and 90 or more.
                    int total = (int)statistics.getScoreDou();
                    // When no points were inferred, the sentence leaves out the inferred count;
                    // any other value adds a clause with that count after the exact count.
                    if (totalSevenInfo.getData().getInferTotal() == 0) {
                        if (total < 70){
                            mtvcontent.setText("根据" + mname + "的学习进度，本次测评精确诊断中考考点" + totalSevenInfo.getData().getContainTotal() + "个，" + mname + "在考点测评方面表现的较差，测评分为" + total + "分");
                        }else if(total < 80 ){
                            mtvcontent.setText("根据" + mname + "的学习进度，本次测评精确诊断中考考点" + totalSevenInfo.getData().getContainTotal() + "个，" + mname + "在考点测评方面表现的一般，测评分为" + total + "分");
                        }else if(total < 90){
                            mtvcontent.setText("根据" + mname + "的学习进度，本次测评精确诊断中考考点" + totalSevenInfo.getData().getContainTotal() + "个，" + mname + "在考点测评方面表现的比较优秀，测评分达到了" + total + "分");
                        }else{
                            mtvcontent.setText("根据" +mname  +"的学习进度，本次测评精确诊断中考考点" + totalSevenInfo.getData().getContainTotal() + "个，"+mname + "在考点测评方面表现的非常优秀，测评分达到了" + total + "分");
                        }
                    } else {
                        if (total < 70){
                            mtvcontent.setText("根据" + mname+ "的学习进度，本次测评精确诊断中考考点" + totalSevenInfo.getData().getContainTotal() + "个，推测诊断" + totalSevenInfo.getData().getInferTotal() + "个，"+ mname +"在考点测评方面表现的较差，测评分为" + total + "分");
                        }else if(total < 80 ){
                            mtvcontent.setText("根据" + mname+ "的学习进度，本次测评精确诊断中考考点" + totalSevenInfo.getData().getContainTotal() + "个，推测诊断" + totalSevenInfo.getData().getInferTotal() + "个，"+ mname +"在考点测评方面表现的一般，测评分为" + total + "分");
                        }else if(total < 90){
                            mtvcontent.setText("根据" + mname+ "的学习进度，本次测评精确诊断中考考点" + totalSevenInfo.getData().getContainTotal() + "个，推测诊断" + totalSevenInfo.getData().getInferTotal() + "个，"+ mname +"在考点测评方面表现的比较优秀，测评分达到了"+total+"分");
                        }else{
                            mtvcontent.setText("根据" + mname+ "的学习进度，本次测评精确诊断中考考点" + totalSevenInfo.getData().getContainTotal() + "个，推测诊断" + totalSevenInfo.getData().getInferTotal() + "个，"+ mname + "在考点测评方面表现的非常优秀，测评分达到了" + total + "分");
                        }
                    }
                    // Appends this response's weak points to the adapter; an empty listError adds
                    // nothing.
                    mtotalsevenAdapter.addData(listError);

                    // The mastery counts are truncated to int the same way as the score. total1 is
                    // the denominator for all four percentages.
                    int baseTotal =(int)statistics.getBaseTotal();
                    int chaTotal = (int)statistics.getChaTotal();
                    int yonghuTotal = (int)statistics.getShulianTotal();
                    int notStartTotal = (int)statistics.getNotStartTotal();
                    int total1 = statistics.getTotal();
                    // getPercent declares a checked Exception, so each call needs a catch. Using
                    // separate blocks means one failing label does not skip the rest.
                    try {
                        tvJiben.setText("基本掌握" + baseTotal + "  占比" +getPercent(baseTotal,total1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        tvZhangwo.setText("还未掌握" + chaTotal + "  占比" +getPercent(chaTotal,total1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        tvShulian.setText("熟练掌握" + yonghuTotal + "  占比" +getPercent(yonghuTotal,total1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        tvJiesuo.setText("还未解锁" + notStartTotal + "  占比" + getPercent(notStartTotal,total1));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The chart is configured before any slices are added: an inner radius of 0.5
                    // makes it a ring, and a text size and padding of 0 leave the slices
                    // unlabeled.
                    mPieChart.setCell(0);
                    mPieChart.setInnerRadius(0.5f);//设置为环形
                    mPieChart.setBackGroundColor(Color.parseColor("#EEF0FF"));
                    mPieChart.setItemTextSize(0);
                    mPieChart.setTextPadding(0);
                    // The slices are added in the order proficient, basic, not mastered and not
                    // started, each sized by its raw count and colored to match its label.
                    mPieChart.addItemType(new PieChartView.ItemType("", yonghuTotal, Color.parseColor("#AFEC37")));
                    mPieChart.addItemType(new PieChartView.ItemType("", baseTotal, Color.parseColor("#FDC450")));
                    mPieChart.addItemType(new PieChartView.ItemType("", chaTotal, Color.parseColor("#FF8484")));
                    mPieChart.addItemType(new PieChartView.ItemType("", notStartTotal, Color.parseColor("#D4D4D4")));

                }

            }
        }
    }

    /**
     * Returns x as a percentage of y, using the default locale's format with at most two fraction
     * digits. For example, 3 of 8 gives 0.375, then 37.5, then "37.5%", and 1 of 3 gives "33.33%".
     * Float division by zero does not throw, so a y of 0 yields an infinite or NaN value that is
     * then formatted.
     */
    private String getPercent(int x, int y) throws Exception {
        String baifenbi;/*接受百分比的值*/
        float baiwanbi;/*接受百分比值的float类型*/
        baiwanbi = (float) x / y;
        NumberFormat nf = NumberFormat.getInstance();
        nf.setMaximumFractionDigits(2);
        /*设置保留几位小数点*/
        baifenbi = nf.format(baiwanbi * 100);
        baifenbi = baifenbi + "%";
        return baifenbi;
    }

    @Override
    public void getBaseUrlData(String date) {

    }

    @Override
    public void getBaseUrlTokenData(String date) {

    }

    @Override
    public void getQuestionData(String date) {

    }

    @Override
    public void getSkillInfoData(String date) {

    }

    @Override
    public void getKnowledgepointData(String date) {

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
    public void getToTALSixData(String date) {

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

}
