/*
 * Shows a fragment with the user's weak problem types as a list, a summary sentence, four mastery
 * counts with percentages and a ring chart. initData reads the saved token and username, asks
 * TotalReportPresenter for the error-based report, and then prepares the RecyclerView.
 * getToTALnineData turns the response into labels and chart slices, using getPercent for each
 * share of the total. The other TotalReportView callbacks do nothing. The back arrow returns to
 * MainActivity.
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
import com.melvivo.studycat.adapet.TotalNIneAdapter;
import com.melvivo.studycat.base.BaseFragment;
import com.melvivo.studycat.bean.StatisticsBean;
import com.melvivo.studycat.bean.TotalNineInfo;
import com.melvivo.studycat.presenter.TotalReportPresenter;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.view.TotalReportView;
import com.melvivo.studycat.widght.PieChartView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class TotalNineFragment extends BaseFragment<TotalReportView, TotalReportPresenter> implements TotalReportView {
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
    @BindView(R.id.recycler_tatal_nine)
    RecyclerView mrecyclerTatalnine;
    private String mtoken;
    /**
     * Saved username, placed in the heading and the summary sentence. It is empty when none was
     * stored.
     */
    private String mname;
    private TotalNIneAdapter mtotalNIneAdapter;
    private ArrayList<TotalNineInfo.DataBean.ListBean> mList;


    /**
     * The four mastery counts from the last response, truncated to int. They drive both the
     * percentage labels and the pie slices.
     */
    private int mbaseTotal;
    private int mchaTotal;
    private int mshulianTotal;
    private int mnotStartTotal;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_total_nine;
    }

    @Override
    protected TotalReportPresenter initPresenter() {
        return new TotalReportPresenter();
    }

    @Override
    protected void initData() {
        // Token and username both default to an empty string when missing from SpUtil.
        mtoken = (String) SpUtil.getParam("token", "");
        mname = (String) SpUtil.getParam("username", "");
        Log.e("iniData", "iniData");
        // Sends the request before the adapter is created. getToTALnineData uses
        // mtotalNIneAdapter, so the adapter must exist by the time the response is delivered.
        mPresenter.setToTALnine("api/business/userReportAtlas/getUserReportMotifListByError", mtoken);
        mrecyclerTatalnine.setLayoutManager(new LinearLayoutManager(getContext()));
        mList = new ArrayList<>();
        mtotalNIneAdapter = new TotalNIneAdapter(mList);
        mrecyclerTatalnine.setAdapter(mtotalNIneAdapter);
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

    }

    @Override
    public void getToTALfiveData(String data) {

    }

    @Override
    public void getToTALnineData(String data) {
            // Reads only the code from the raw JSON first. Any code other than 1000 leaves the
            // screen unchanged.
            JSONObject json = JSON.parseObject(data);
        Integer code = json.getInteger("code");
        String message = json.getString("message");
        if (code == 1000) {
              //json转bean
            TotalNineInfo totalNineInfo = GsonUtils.fromJson(data, TotalNineInfo.class);
            //逻辑判断
            if (totalNineInfo.isFlag() && totalNineInfo.getCode() == 1000 && totalNineInfo != null && totalNineInfo.getData() != null) {
               // Unlike the fourth report, this path only needs non-null data, so an empty list
               // still fills the text and chart.
               List<TotalNineInfo.DataBean.ListBean> list = totalNineInfo.getData().getList();
                StatisticsBean statistics = totalNineInfo.getData().getStatistics();
                // The new rows are added to the adapter without clearing mList first.
                mtotalNIneAdapter.addData(list);
                mtvname.setText(mname+"的薄弱题型:");
                DecimalFormat df = new DecimalFormat("##");
                int total = statistics.getTotal();
                 // The score is truncated before the range checks, so 89.9 becomes 89 and takes
                 // the "fairly excellent" branch, not "very excellent".
                 int score = (int) statistics.getScoreDou();
                // The bands are below 70 poor, 70–79 average, 80–89 fairly excellent, and 90 and
                // up very excellent. The sentence wording differs only in this rating word.
                if (score<70){
                    mtvcontent.setText("本次测评共诊断"+total+"类母题题型中的"+totalNineInfo.getData().getContainTotal()+"类，"+mname+"表现的较差，测评分为"+score+"分");
                }else if (score<80){
                    mtvcontent.setText("本次测评共诊断"+total+"类母题题型中的"+totalNineInfo.getData().getContainTotal()+"类，"+mname+"表现的一般，测评分为"+score+"分");

                }else if (score<90){
                    mtvcontent.setText("本次测评共诊断"+total+"类母题题型中的"+totalNineInfo.getData().getContainTotal()+"类，"+mname+"表现的比较优秀，测评分为"+score+"分");
                }else {
                    mtvcontent.setText("本次测评共诊断"+total+"类母题题型中的"+totalNineInfo.getData().getContainTotal()+"类，"+mname+"表现的非常优秀，测评分为"+score+"分");
                }
                // The total is the denominator for all four percentages. The counts are not summed
                // to get it, so the shares need not add up to 100%.
                int totalCount = statistics.getTotal();
                mbaseTotal = (int) statistics.getBaseTotal();
                mchaTotal = (int) statistics.getChaTotal();
                mshulianTotal = (int) statistics.getShulianTotal();
                mnotStartTotal = (int) statistics.getNotStartTotal();

                // Each label is set in its own try block, so an exception while building one
                // percentage still lets the other three labels update.
                try {
                    tvJiben.setText("基本掌握"+mbaseTotal+"  占比"+getPercent(mbaseTotal,totalCount));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    tvZhangwo.setText("还未掌握"+mchaTotal+"  占比"+getPercent(mchaTotal,totalCount));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    tvShulian.setText("熟练掌握"+mshulianTotal+"  占比"+getPercent(mshulianTotal,totalCount));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    tvJiesuo.setText("还未解锁"+mnotStartTotal+"  占比"+getPercent(mnotStartTotal,totalCount));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Configures the ring chart with a 0.5 inner-radius ratio, a fixed background and
                // zero text size and padding. With these settings the empty slice names draw no
                // labels.
                mPieChart.setCell(0);
                mPieChart.setInnerRadius(0.5f);//设置内半径比率
                mPieChart.setBackGroundColor(Color.parseColor("#EEF0FF"));
                mPieChart.setItemTextSize(0);//设置数据显示的字体大小
                mPieChart.setTextPadding(0);
                // The slices are added in a fixed order: proficient, basic, not yet mastered, not
                // yet unlocked. Each has its own color and is sized by its count.
                mPieChart.addItemType(new PieChartView.ItemType("", mshulianTotal, Color.parseColor("#AFEC37")));
                mPieChart.addItemType(new PieChartView.ItemType("", mbaseTotal, Color.parseColor("#FDC450")));
                mPieChart.addItemType(new PieChartView.ItemType("", mchaTotal, Color.parseColor("#FF8484")));
                mPieChart.addItemType(new PieChartView.ItemType("", mnotStartTotal, Color.parseColor("#D4D4D4")));

            }

        }

    }
    //计算x占y的百分比
    private String getPercent(int x,int y) throws Exception{
        // Returns x as a percentage of y with at most two decimals, formatted by the
        // default-locale NumberFormat. For example, x=3 and y=7 gives 42.857…, which prints as
        // "42.86%".
        float baifenbi = 0;
        NumberFormat numberFormat = NumberFormat.getInstance();
        // 设置精确到小数点后2位
        numberFormat.setMaximumFractionDigits(2);
        // Both operands are cast to float so the division keeps its fraction. Integer division
        // would give 0 for any x smaller than y.
        baifenbi = (float) x / (float) y * 100;
        return numberFormat.format(baifenbi) + "%";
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
        // Only iv_back is bound to this handler. It opens MainActivity and then finishes the
        // current host activity.
        if (view.getId() == R.id.iv_back) {
            ActivityUtils.startActivity(MainActivity.class);
            ActivityUtils.finish(getActivity());
        }

    }
}
