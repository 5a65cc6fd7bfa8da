/*
 * Shows a skill report as a summary sentence, four counts with percentages, a pie chart and a
 * list. initData reads the token, sends the request and builds the adapter. The presenter then
 * answers through TotalReportView, where only getToTALfiveData does any work. That callback checks
 * the code with fastjson and maps the JSON to TotalFiveInfo. It picks a rating phrase from the
 * score and fills the text views with counts and their shares from getPercent. It also adds four
 * pie slices and appends the list to the adapter. The back button opens MainActivity and finishes
 * the host activity.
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
import com.alibaba.fastjson.JSONObject;
import com.melvivo.studycat.MainActivity;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.TotalFiveAdapter;
import com.melvivo.studycat.base.BaseFragment;
import com.melvivo.studycat.bean.StatisticsBean;
import com.melvivo.studycat.bean.TotalFiveInfo;
import com.melvivo.studycat.presenter.TotalReportPresenter;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.view.TotalReportView;
import com.melvivo.studycat.widght.PieChartView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class TotalFiveFragment extends BaseFragment<TotalReportView, TotalReportPresenter> implements TotalReportView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_skill_title)
    TextView tv_skill_title;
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
    @BindView(R.id.recycler_tatal_five)
    RecyclerView mrecyclerTatalFive;

    @BindView(R.id.mPieChart)
    PieChartView mPieChart;
    /**
     * Read from SpUtil under token and sent with the request.
     */
    private String mtoken;
    private TotalFiveAdapter mtotalFiveAdapter;
    /**
     * Created in initData and handed to the adapter there.
     */
    private ArrayList<TotalFiveInfo.DataBean.ListBean> mList;

    @Override
    protected TotalReportPresenter initPresenter() {
        return new TotalReportPresenter();
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ActivityUtils.startActivity(MainActivity.class);
                // MainActivity is started first, then the host activity is finished.
                ActivityUtils.finish(getActivity());
                break;

        }
    }

    @Override
    protected void initData() {
        mtoken = (String) SpUtil.getParam("token", "");
        Log.e("iniData", "iniData");
        // The request is sent before the adapter is built below. getToTALfiveData uses
        // mtotalFiveAdapter, so the response must arrive after this method returns.
        mPresenter.setToTALfive("api/business/userReportAtlas/getReportProblemsSkillListByError", mtoken);

        mrecyclerTatalFive.setLayoutManager(new LinearLayoutManager(getContext()));

        mList = new ArrayList<>();
        mtotalFiveAdapter = new TotalFiveAdapter(mList);
        mrecyclerTatalFive.setAdapter(mtotalFiveAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_total_five;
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
        JSONObject object = JSON.parseObject(data);
        Integer integer = object.getInteger("code");
        object.getString("message");
        // The Integer from getInteger is unboxed here, so a missing code field throws a
        // NullPointerException.
        if (integer == 1000) {
            TotalFiveInfo info = GsonUtils.fromJson(data, TotalFiveInfo.class);
            // The mapped object must also report flag true and code 1000 before anything is shown.
            if (info.isFlag() && info.getCode() == 1000) {
                if (info != null && info.getData() != null) {
                    // An empty string is used when no username was saved, and it is inserted into
                    // the summary sentence.
                    String param = (String) SpUtil.getParam("username", "");
                    // The score picks the phrase by thresholds 70, 80 and 90. A score of 85 fails
                    // the first two tests and takes the third branch, and exactly 90 falls through
                    // to the last.
                    if (info.getData().getStatistics().getScoreDou() < 70) {
                        // The score is printed truncated to int, so 69.9 shows as 69 while it is
                        // still rated against 70.
                        tv_skill_title.setText("本次测评共诊断" + info.getData().getStatistics().getTotal() + "类解题技巧中的" + info.getData().getContainTotal() + "个，" + param + "表现的较差，测评分达到了" + (int)info.getData().getStatistics().getScoreDou() + "分");
                    } else if (info.getData().getStatistics().getScoreDou() < 80) {
                        tv_skill_title.setText("本次测评共诊断" + info.getData().getStatistics().getTotal() + "类解题技巧中的" + info.getData().getContainTotal() + "个，" + param + "表现的一般，测评分达到了" +  (int)info.getData().getStatistics().getScoreDou()+ "分");
                    } else if (info.getData().getStatistics().getScoreDou() < 90) {
                        tv_skill_title.setText("本次测评共诊断" + info.getData().getStatistics().getTotal() + "类解题技巧中的" + info.getData().getContainTotal() + "个，" + param + "表现的比较优秀，测评分达到了" +(int)info.getData().getStatistics().getScoreDou()  + "分");
                    } else {
                        tv_skill_title.setText("本次测评共诊断" + info.getData().getStatistics().getTotal() + "类解题技巧中的" + info.getData().getContainTotal() + "个，" + param + "表现的非常优秀，测评分达到了" +(int)info.getData().getStatistics().getScoreDou()  + "分");
                    }

                    List<TotalFiveInfo.DataBean.ListBean> list = info.getData().getList();
                    StatisticsBean statistics = info.getData().getStatistics();

                    // The list items are appended to the adapter.
                    mtotalFiveAdapter.addData(list);
                    // Counts are cast to int, dropping any fraction, while total is already an
                    // int.
                    int baseTotal = (int) statistics.getBaseTotal();
                    int chaTotal = (int) statistics.getChaTotal();
                    int shulianTotal = (int) statistics.getShulianTotal();
                    int notStartTotal = (int) statistics.getNotStartTotal();
                    int total = statistics.getTotal();
                    // Each label has its own try, so if getPercent throws for one label, the other
                    // three are still set.
                    try {
                        tvJiben.setText("基本掌握" + baseTotal + "  占比" + getPercent(baseTotal, total) + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {

                        tvZhangwo.setText("还未掌握" + chaTotal + "  占比" + getPercent(chaTotal, total) + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {

                        tvShulian.setText("熟练掌握" + shulianTotal + "  占比" + getPercent(shulianTotal, total) + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {

                        tvJiesuo.setText("还未解锁" + notStartTotal + "  占比" + getPercent(notStartTotal, total) + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    //熟练掌握
                    mPieChart.addItemType(new PieChartView.ItemType("", shulianTotal, Color.parseColor("#AFEC37")));
                    //基本掌握
                    mPieChart.addItemType(new PieChartView.ItemType("", baseTotal, Color.parseColor("#FDC450")));
                    //未掌握
                    mPieChart.addItemType(new PieChartView.ItemType("", chaTotal, Color.parseColor("#FF8484")));
                    //未解锁
                    mPieChart.addItemType(new PieChartView.ItemType("", notStartTotal, Color.parseColor("#D4D4D4")));

                    //set pie cell size 饼的单元格大小  //cell饼格
                    mPieChart.setCell(0);
                    // set pie inner radius scale 饼的内半径比例
                    mPieChart.setInnerRadius(0.5f);
                    //set background color of pie chart 饼图背景颜色
                    mPieChart.setBackGroundColor(Color.parseColor("#EEF0FF"));
                    //set item line text size 设置项目行的文本大小
                    mPieChart.setItemTextSize(0);
                    //set text offset when item is out of pie 项目脱离饼状时的文本偏移
                    mPieChart.setTextPadding(0);
                }

            }
        }
    }

    /**
     * Returns x as a percentage of total with at most two fraction digits, using the default
     * locale's format. For example, 3 of 8 gives 37.5% and 1 of 3 gives 33.33%. A zero total does
     * not throw, because float division yields NaN or infinity, which NumberFormat formats as
     * text.
     */
    private String getPercent(int x, int total) throws Exception {
        NumberFormat format = NumberFormat.getInstance();
        // 设置精确到小数点后2位
        format.setMaximumFractionDigits(2);
        // Both operands are cast to float first, because int division would make 3 / 8 equal 0.
        String result = format.format((float) x / (float) total * 100) + "%";
        return result;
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
