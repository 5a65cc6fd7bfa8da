/*
 * Builds the weak-knowledge-point page of a report: initData reads the saved username and token,
 * asks the presenter for the report and attaches an empty list adapter to the RecyclerView. The
 * presenter returns the reply through getToTALThreeData, the only TotalReportView callback here
 * with a body. That method parses the JSON, appends the rows to the adapter and writes a summary
 * sentence picked by score band and by whether any points were inferred. It also shows the four
 * mastery counts with percentages and adds the same counts as pie chart slices. mname and
 * mtotalThreeAdapter are set in initData and read in the callback, so initData must run before the
 * reply is handled.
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
import com.melvivo.studycat.adapet.TotalThreeAdapter;
import com.melvivo.studycat.base.BaseFragment;
import com.melvivo.studycat.bean.StatisticsBean;
import com.melvivo.studycat.bean.TotalThreeInfo;
import com.melvivo.studycat.presenter.TotalReportPresenter;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.view.TotalReportView;
import com.melvivo.studycat.widght.PieChartView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

public class TotalThreeFragment extends BaseFragment<TotalReportView, TotalReportPresenter> implements TotalReportView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.recycler_tatal_three)
    RecyclerView mrecyclerTatalThree;

    /**
     * Same three colors as the skilled, basic and not-mastered pie slices added in
     * getToTALThreeData.
     */
    private int[] mColors = {Color.parseColor("#AFEC37"), Color.parseColor("#FDC450"), Color.parseColor("#FF8484")};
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
    PieChartView mpieChart;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_content2)
    TextView tvContent2;
    /**
     * Wraps mList; rows from each successful reply are passed to its addData.
     */
    private TotalThreeAdapter mtotalThreeAdapter;
    /**
     * Saved username; it becomes "" when nothing is stored and is joined into every sentence shown
     * on the page.
     */
    private String mname;
    private ArrayList<TotalThreeInfo.DataBean.ListBean> mList;
    private String mtoken;
    private StatisticsBean mstatistics;
    /**
     * Mastery counts copied from the reply's statistics, each truncated to int by a cast, and
     * reused for the text labels and the pie chart.
     */
    private int mbaseTotal;
    private int mchaTotal;
    private int mshulianTotal;
    private int mnotStartTotal;

    @Override
    protected TotalReportPresenter initPresenter() {
        return new TotalReportPresenter();
    }

    @Override
    protected void initData() {
        // getParam returns Object, so the default "" keeps the String casts valid when no value is
        // saved.
        mname = (String) SpUtil.getParam("username", "");
        mtoken = (String) SpUtil.getParam("token", "");
        Log.e("iniData", "iniData");
        // The reply comes back asynchronously through getToTALThreeData, with the token as the
        // credential.
        mPresenter.setToTALThree("api/business/userReportAtlas/getReportChapterSectionListByUserIdError", mtoken);
        mrecyclerTatalThree.setLayoutManager(new LinearLayoutManager(getContext()));
        mList = new ArrayList<>();
        mtotalThreeAdapter = new TotalThreeAdapter(mList);
        mrecyclerTatalThree.setAdapter(mtotalThreeAdapter);
        // The closing advice sentence depends only on the username, so it is filled in before any
        // data arrives.
        tvContent2.setText(mname + "需要进一步加强对以上知识点的掌握程度，按时完成每日精练可以精准高效的完成相应知识点的补强提升");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_total_three;
    }

    @Override
    public void getCodeUrlData(String response) {

    }

    @Override
    public void getBaseUrlData(String response) {

    }

    @Override
    public void getBaseUrlTokenData(String response) {

    }

    @Override
    public void getSelectGradeData(String response) {

    }

    @Override
    public void getQuestionData(String response) {

    }

    @Override
    public void getToTALTwoData(String response) {

    }

    @Override
    public void getToTALThreeData(String response) {
        // fastjson is used only to read code and data for the gate below; the full body is parsed
        // again with Gson into TotalThreeInfo.
        JSONObject jsonObject = JSON.parseObject(response);
        Integer mcode = jsonObject.getInteger("code");
        String mdata = jsonObject.getString("data");
        // The comparison unboxes mcode, so a reply without a numeric code throws
        // NullPointerException; any code other than 1000, or missing data, leaves the page
        // unchanged.
        if (mcode == 1000)
            if (mdata != null) {
                TotalThreeInfo totalThreeInfo = GsonUtils.fromJson(response, TotalThreeInfo.class);
                // List rows are added only when flag is true and the code is 1000.
                if (totalThreeInfo.isFlag() && totalThreeInfo.getCode() == 1000) {
                    if (totalThreeInfo != null && totalThreeInfo.getData() != null && totalThreeInfo.getData().getList() != null) {
                        List<TotalThreeInfo.DataBean.ListBean> list = totalThreeInfo.getData().getList();
                        mtotalThreeAdapter.addData(list);
                    }
                }
                // The statistics block does not check flag, so it can run even when no rows were
                // added.
                if (totalThreeInfo.getData().getStatistics()!=null) {
                    mstatistics = totalThreeInfo.getData().getStatistics();
                    tvName.setText(mname + "的薄弱知识点:");
                    // An inferTotal of 0 drops the "推测诊断" clause. Scores fall into bands below 70,
                    // 70–79.x, 80–89.x and 90 and up; for example 85.6 picks the "比较优秀" wording
                    // and shows "85" because the int cast truncates.
                    if (totalThreeInfo.getData().getInferTotal() == 0) {
                        if (mstatistics.getScoreDou()<70) {
                            tvContent.setText("在初中数学" + mstatistics.getTotal() + "个知识点中,根据" + mname + "的学习进度，本次测评精确诊断知识点" + totalThreeInfo.getData().getContainTotal() + "个，" + mname + "在知识点测评方面表现的较差，测评分为" + (int)mstatistics.getScoreDou() + "分");
                        }else if (totalThreeInfo.getData().getStatistics().getScoreDou()<80){
                            tvContent.setText("在初中数学" + mstatistics.getTotal() + "个知识点中,根据" + mname + "的学习进度，本次测评精确诊断知识点" + totalThreeInfo.getData().getContainTotal() + "个," + mname + "在知识点测评方面表现的一般，测评分为" + (int)mstatistics.getScoreDou() + "分");
                        }else if (totalThreeInfo.getData().getStatistics().getScoreDou()<90){
                            tvContent.setText("在初中数学" + mstatistics.getTotal() + "个知识点中,根据" + mname + "的学习进度，本次测评精确诊断知识点" + totalThreeInfo.getData().getContainTotal() + "个," + mname + "在知识点测评方面表现的比较优秀，测评分达到了" + (int)mstatistics.getScoreDou() + "分");
                        }else {
                            tvContent.setText("在初中数学" + mstatistics.getTotal() + "个知识点中,根据" + mname + "的学习进度，本次测评精确诊断知识点" + totalThreeInfo.getData().getContainTotal() + "个," + mname + "在知识点测评方面表现的非常优秀，测评分达到了" + (int)mstatistics.getScoreDou() + "分");
                        }

                    } else {
                        if (mstatistics.getScoreDou()<70) {
                            tvContent.setText("在初中数学" + mstatistics.getTotal() + "个知识点中,根据" + mname + "的学习进度，本次测评精确诊断知识点" + totalThreeInfo.getData().getContainTotal() + "个，推测诊断" + totalThreeInfo.getData().getInferTotal() + "个，" + mname + "在知识点测评方面表现的较差，测评分为" + (int)mstatistics.getScoreDou() + "分");
                        }else if (totalThreeInfo.getData().getStatistics().getScoreDou()<80){
                            tvContent.setText("在初中数学" + mstatistics.getTotal() + "个知识点中,根据" + mname + "的学习进度，本次测评精确诊断知识点" + totalThreeInfo.getData().getContainTotal() + "个, 推测诊断" + totalThreeInfo.getData().getInferTotal() + "个，" + mname + "在知识点测评方面表现的一般，测评分为" + (int)mstatistics.getScoreDou() + "分");
                        }else if (totalThreeInfo.getData().getStatistics().getScoreDou()<90){
                            tvContent.setText("在初中数学" + mstatistics.getTotal() + "个知识点中,根据" + mname + "的学习进度，本次测评精确诊断知识点" + totalThreeInfo.getData().getContainTotal() + "个, 推测诊断" + totalThreeInfo.getData().getInferTotal() + "个，" + mname + "在知识点测评方面表现的比较优秀，测评分达到了" + (int)mstatistics.getScoreDou() + "分");
                        }else {
                            tvContent.setText("在初中数学" + mstatistics.getTotal() + "个知识点中,根据" + mname + "的学习进度，本次测评精确诊断知识点" + totalThreeInfo.getData().getContainTotal() + "个, 推测诊断" + totalThreeInfo.getData().getInferTotal() + "个，" + mname + "在知识点测评方面表现的非常优秀，测评分达到了" + (int)mstatistics.getScoreDou() + "分");
                        }
                    }

                    mbaseTotal = (int) mstatistics.getBaseTotal();
                    mchaTotal = (int) mstatistics.getChaTotal();
                    mshulianTotal = (int) mstatistics.getShulianTotal();
                    mnotStartTotal = (int) mstatistics.getNotStartTotal();
                    // total is the denominator for all four percentages below.
                    int total = mstatistics.getTotal();
                    // Each label has its own try, so a failure in one percentage still lets the
                    // other three be set.
                    try {
                        tvJiben.setText("基本掌握" + mbaseTotal + "  占比" + getPercent(mbaseTotal, total));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        tvZhangwo.setText("还未掌握" + mchaTotal + "  占比" + getPercent(mchaTotal, total));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        tvShulian.setText("熟练掌握" + mshulianTotal + "  占比" + getPercent(mshulianTotal, total));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        tvJiesuo.setText("还未解锁" + mnotStartTotal + "  占比" + getPercent(mnotStartTotal, total));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The slice order is skilled, basic, not yet mastered, not unlocked, and each
                    // slice gets a fixed color. The first three match mColors.
                    mpieChart.setCell(0);
                    mpieChart.setInnerRadius(0.5f); // 内环半径，百分比
                    mpieChart.setBackGroundColor(Color.parseColor("#EEF0FF")); // 背景色
                    // Item text size and padding are set to 0, so the slices show no labels; the
                    // four TextViews above carry the numbers instead.
                    mpieChart.setItemTextSize(0); // 数据文字大小
                    mpieChart.setTextPadding(0); // 每个数据文字间隔(为数据文字的间隔预留空间)
                    mpieChart.addItemType(new PieChartView.ItemType("", mshulianTotal, Color.parseColor("#AFEC37")));
                    mpieChart.addItemType(new PieChartView.ItemType("", mbaseTotal, Color.parseColor("#FDC450")));
                    mpieChart.addItemType(new PieChartView.ItemType("", mchaTotal, Color.parseColor("#FF8484")));
                    mpieChart.addItemType(new PieChartView.ItemType("", mnotStartTotal, Color.parseColor("#D4D4D4")));
                }
            }
    }

    @Override
    public void getToTALfourData(String response) {

    }

    @Override
    public void getToTALfiveData(String response) {

    }

    @Override
    public void getToTALSixData(String response) {

    }

    @Override
    public void getToTALSevenData(String response) {

    }

    @Override
    public void getLogData(String response) {

    }

    @Override
    public void getToTALEightData(String response) {

    }

    @Override
    public void getToTALnineData(String response) {

    }

    @Override
    public void getToTALtenData(String response) {

    }

    @Override
    public void getToTALOneData(String response) {

    }

    @Override
    public void getLogtimeData(String response) {

    }

    @Override
    public void getLogtypeData(String response) {

    }

    @Override
    public void getSkillInfoData(String response) {

    }

    @Override
    public void getKnowledgepointData(String response) {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // This handler is bound only to iv_back, yet the id is still checked before acting.
        if (view.getId() == R.id.iv_back) {
            // Opens MainActivity and then finishes the host activity, so back does not return to
            // this page.
            ActivityUtils.startActivity(MainActivity.class);
            ActivityUtils.finish(getActivity());
        }
    }

    /**
     * 计算百分比
     */
    private String getPercent(int x, int total) throws Exception {

        String result = "";
        // getInstance uses the default locale, so the decimal separator and grouping follow the
        // device settings.
        NumberFormat nf = NumberFormat.getInstance();//实例化工具
        nf.setMaximumFractionDigits(2);//设置保留小数位
        float one = (float) x;//计数
        float two = (float) total;//总数
        float tmp = one / two;//计算百分比
        tmp = tmp * 100;
        result = nf.format(tmp) + "%";
        return result;
    }

}
