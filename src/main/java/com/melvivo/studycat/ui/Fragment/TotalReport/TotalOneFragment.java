/*
 * Shows a one-page summary report. initData reads the saved username and token, asks the presenter
 * for the first report with that token, and sets up an empty grid list. getToTALOneData parses the
 * JSON reply. Only when the reply's code is 1000 and its flag is set does refreshView fill in the
 * score ring, the summary text, the difficulty stars, accuracy, question count, elapsed time, the
 * grid items and a three-series radar chart. totalOneInfo is the state the two steps share, so
 * refreshView runs only after a successful parse. The back button opens MainActivity and closes
 * the current activity.
 */
package com.melvivo.studycat.ui.Fragment.TotalReport;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melvivo.studycat.MainActivity;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapet.TotalOneAdapter;
import com.melvivo.studycat.base.BaseFragment;
import com.melvivo.studycat.bean.TotalOneInfo;
import com.melvivo.studycat.presenter.TotalReportPresenter;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.view.MyRadar;
import com.melvivo.studycat.view.TotalReportView;
import com.melvivo.studycat.widght.CircleProgressView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import java.util.List;

public class TotalOneFragment extends BaseFragment<TotalReportView, TotalReportPresenter> implements TotalReportView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_exercise)
    TextView tvExercise;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ratingbar)
    RatingBar ratingbar;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.circle_progress)
    CircleProgressView circleProgress;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.recycler_report)
    RecyclerView mrecyclerReport;
    /**
     * The saved username is inserted into every summary sentence.
     */
    private String mname;
    private String mtoken;
    /**
     * Backing list handed to the adapter. It starts empty, and refreshView adds the report's items
     * through the adapter.
     */
    private ArrayList<TotalOneInfo.DataBean.ListBean> mList;
    private TotalOneAdapter mreportAdapter;
    @BindView(R.id.total_radar)
    MyRadar mtotal_radar;
    /**
     * The last parsed reply. It is set in getToTALOneData and read by refreshView.
     */
    TotalOneInfo totalOneInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_total_one;
    }


    @Override
    protected void initView() {

    }

    @Override
    protected TotalReportPresenter initPresenter() {
        return new TotalReportPresenter();
    }

    @Override
    protected void initData() {
        mname = (String) SpUtil.getParam("username", "");
        mtoken = (String) SpUtil.getParam("token", "");
        Log.e("iniData", "iniData");
        // Sends the report path with the stored token. If no token was saved, the empty default
        // from SpUtil is sent.
        mPresenter.setToTALOne("api/business/userReportAtlas/getReportFirstReport", mtoken);
        mList = new ArrayList<>();
        // The adapter wraps mList. refreshView later appends items through the adapter, not to
        // mList directly. The grid below shows five items per row.
        mreportAdapter = new TotalOneAdapter(mList);
        mrecyclerReport.setAdapter(mreportAdapter);
        mreportAdapter.openLoadAnimation(5);
        mrecyclerReport.setLayoutManager(new GridLayoutManager(getActivity(), 5));

    }

    private void refreshView() {
        //雷达图数据List
        List<TotalOneInfo.DataBean.AtlesProVoBean> atlesProVo = totalOneInfo.getData().getAtlesProVo();
        List<TotalOneInfo.DataBean.ListBean> list = totalOneInfo.getData().getList();

        //圆环总得分
        if (totalOneInfo.getData().getScore().isEmpty()) {
            circleProgress.startAnimProgress(0, 500);
            tvProgress.setText("0" + "分");
        } else {
            int progress = Integer.parseInt(totalOneInfo.getData().getScore());
            tvProgress.setText(totalOneInfo.getData().getScore() + "分");
            circleProgress.startAnimProgress(progress, 500);
            // Picks the summary sentence by score band: up to 69, 70 to 79, 80 to 89, and 90 to
            // 100. For example, 75 takes the second band. A score above 100 matches no band and
            // leaves tvContent unchanged.
            if (progress <= 69) {
                tvContent.setText("学探猫会从五个维度对" + mname + "的初中数学能力进行动态诊断测评，" +
                        "本次测评的综合学探分为" + progress + "分，总体评价较差，" + mname + "需要找到最适合自己的学习路径啦~");
            } else if (progress >= 70 && progress <= 79) {
                tvContent.setText("学探猫会从五个维度对" + mname + "的初中数学能力进行动态诊断测评，" +
                        "本次测评的综合学探分为" + progress + "分，总体评价一般，" + mname + "需要更加精准高效的学习方式啦~");
            } else if (progress >= 80 && progress <= 89) {
                tvContent.setText("学探猫会从五个维度对" + mname + "的初中数学能力进行动态诊断测评，" +
                        "本次测评的综合学探分为" + progress + "分，总体比较优秀，" + mname + "提升学习效率和精准性，" + mname + "会有更好的提升！");

            } else if (progress >= 90 && progress <= 100) {
                tvContent.setText("学探猫会从五个维度对" + mname + "的初中数学能力进行动态诊断测评，" +
                        "本次测评的综合学探分为" + progress + "分，总体评价非常优秀~");
            }

        }

        //平均难度系数
        double difficulty = totalOneInfo.getData().getDifficulty();
        // Lower average difficulty gives more stars, in steps of 0.2. For example, 0.35 gives 4
        // stars and anything from 0.8 up gives 1 star.
        if (difficulty < 0.2) {
            ratingbar.setRating(5);
        } else if (difficulty < 0.4) {
            ratingbar.setRating(4);
        } else if (difficulty < 0.6) {
            ratingbar.setRating(3);
        } else if (difficulty < 0.8) {
            ratingbar.setRating(2);
        } else {
            ratingbar.setRating(1);
        }
        // 正确率
        tvYes.setText("正确率：" + (int) totalOneInfo.getData().getAccuracyRate() + "%");
        //做题的数量
        tvTopic.setText("本次做题：" +
                totalOneInfo.getData().getNumber() + "道题");
        //用时总数
        int timeUse = totalOneInfo.getData().getTimeUse();
        // timeUse is read as milliseconds from the epoch and only minutes and seconds are shown,
        // so 125000 shows 02:05; an hour or more wraps, 3725000 also shows 02:05. It is read in
        // UTC, so a time zone with a non-whole-hour offset does not shift the minutes.
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        String format = sdf.format(new Date(timeUse));
        tvTime.setText("用时：" + format);

        // Appends the report's items to the grid through the adapter.
        mreportAdapter.addData(list);
        //设置雷达图数据
        List<Integer> fullScore = new ArrayList<>();
        List<Integer> hightSchoolScore = new ArrayList<>();
        List<Integer> liverScore = new ArrayList<>();
        List<String> lineTitle = new ArrayList<>();
        // Each radar axis takes its title from key, and every value is raised by 20. For example,
        // a current value of 60 is plotted as 80. Each series gets one entry per axis.
        for (int i = 0; i < atlesProVo.size(); i++) {
            lineTitle.add(atlesProVo.get(i).getKey());
            fullScore.add((int) atlesProVo.get(i).getCurrentFullScore() + 20);
            hightSchoolScore.add((int) atlesProVo.get(i).getCurrentHighSchoolFullScore() + 20);
            liverScore.add((int) atlesProVo.get(i).getCurrentVaule() + 20);
        }
        // Series order is high-school full score, full score, then current value. The colour
        // resources below are added in the same order.
        List<List<Integer>> lineData = new ArrayList<>();
        lineData.add(hightSchoolScore);
        lineData.add(fullScore);
        lineData.add(liverScore);

        List<Integer> mColor = new ArrayList<>();
        mColor.add(R.color.color_478cf6);
        mColor.add(R.color.color_10da71);
        mColor.add(R.color.color_fcc500);
        mtotal_radar.setLineColors(mColor);
        mtotal_radar.setData(lineData);
        mtotal_radar.setTitles(lineTitle);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Starts MainActivity, then finishes the activity that hosts this fragment.
        if (view.getId() == R.id.iv_back) {
            ActivityUtils.startActivity(MainActivity.class);
            ActivityUtils.finish(getActivity());
        }
    }
    /**
     * Only getToTALOneData acts on its message. This callback and the other TotalReportView
     * callbacks below are empty, so their replies are ignored here.
     */
    @Override
    public void getSelectGradeData(String message) {
    }

    @Override
    public void getQuestionData(String message) {

    }

    @Override
    public void getKnowledgepointData(String message) {

    }

    @Override
    public void getLogData(String message) {

    }

    @Override
    public void getLogtypeData(String message) {

    }

    @Override
    public void getSkillInfoData(String message) {

    }

    @Override
    public void getLogtimeData(String message) {

    }

    @Override
    public void getBaseUrlData(String message) {

    }

    @Override
    public void getCodeUrlData(String message) {

    }

    @Override
    public void getBaseUrlTokenData(String message) {

    }

    @Override
    public void getToTALOneData(String message) {
        JSONObject jsonObject = JSON.parseObject(message);
        Integer code = jsonObject.getInteger("code");
        jsonObject.getString("message");
        // The code is read with fastjson before the full Gson parse. A reply with any other code
        // is dropped without building TotalOneInfo.
        if (code == 1000) {
            totalOneInfo = GsonUtils.fromJson(message, TotalOneInfo.class);
            // A false flag leaves the screen as it was.
            if (totalOneInfo.isFlag()) {
                if (totalOneInfo.getCode() == 1000 && totalOneInfo != null && totalOneInfo.getData() != null)
                    refreshView();
            }

        }
    }

    @Override
    public void getToTALTwoData(String message) {

    }

    @Override
    public void getToTALThreeData(String message) {

    }

    @Override
    public void getToTALfourData(String message) {

    }

    @Override
    public void getToTALfiveData(String message) {

    }

    @Override
    public void getToTALSixData(String message) {

    }

    @Override
    public void getToTALSevenData(String message) {

    }

    @Override
    public void getToTALEightData(String message) {

    }

    @Override
    public void getToTALnineData(String message) {

    }

    @Override
    public void getToTALtenData(String message) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The binding class's unbind sets circleProgress to null, so it is checked before destroy
        // is called.
        if (circleProgress != null) {
            circleProgress.destroy();
        }
    }
}
